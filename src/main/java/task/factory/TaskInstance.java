package task.factory;

import source.SourceConfig;
import supplier.ValueSupplier;

/**
 * A task together with the supplier of its source configuration, which is asked only when the
 * configuration is needed.
 */
public final class TaskInstance {
    private final Task task;
    private final ValueSupplier<SourceConfig> source;

    public TaskInstance(Task task, ValueSupplier<SourceConfig> source) {
        this.task = task;
        this.source = source;
    }
}
