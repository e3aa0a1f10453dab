/*
 * Produces a new TaskInstance on each get() by pulling a fresh Task from one supplier and pairing
 * it with the source supplier.
 */
package task.factory;

import factory.ValueFactory;
import source.SourceConfig;
import supplier.ValueSupplier;

public final class InstanceProvider implements ValueFactory<TaskInstance> {

    private final ValueSupplier<Task> taskProvider;
    private final ValueSupplier<SourceConfig> sourceProvider;

    public InstanceProvider(ValueSupplier<Task> taskProvider, ValueSupplier<SourceConfig> sourceProvider) {
        this.taskProvider = taskProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static InstanceProvider create(ValueSupplier<Task> taskProvider,
                                          ValueSupplier<SourceConfig> sourceProvider) {
        return new InstanceProvider(taskProvider, sourceProvider);
    }

    public static TaskInstance createInstance(Task task,
                                                        ValueSupplier<SourceConfig> source) {
        return new TaskInstance(task, source);
    }

    @Override
    public TaskInstance get() {
        // The source supplier itself is passed, not its current value, so sourceProvider.get() is
        // not called here.
        return createInstance(taskProvider.get(), sourceProvider);
    }
}
