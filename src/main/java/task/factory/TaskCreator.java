/*
 * Builds a cancellable task from a source, name and options.
 */
package task.factory;

import operation.Cancellable;
import source.Source;

public interface TaskCreator {

    TaskCreator DEFAULT = NoOpTasks::create;

    Cancellable create(Source source, String name, TaskOptions options);
}
