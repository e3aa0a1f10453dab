/*
 * Task creation that ignores its arguments and returns a Cancellable whose cancel() does nothing.
 */
package task.factory;

import operation.Cancellable;
import source.Source;

public final class NoOpTasks {

    static {
        TaskCreator creator = TaskCreator.DEFAULT;
    }

    public static Cancellable create(Source source, String name, TaskOptions options) {
        // A new object is made on each call.
        return new Cancellable() {
            @Override
            public void cancel() {
            }
        };
    }
}
