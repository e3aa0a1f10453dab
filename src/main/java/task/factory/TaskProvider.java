package task.factory;

import factory.ValueFactory;

/**
 * Provides new instances of {@link Task}.
 */
public final class TaskProvider implements ValueFactory<Task> {

	/**
	 * Creates (if necessary) and then returns an instance of {@link TaskProvider}.
	 *
	 * @return an instance of {@link TaskProvider}
	 */
	public static TaskProvider getInstance() {
		// The JVM initializes InstanceHolder once, on first access, so concurrent callers share
		// one provider.
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Creates a new instance of the {@link Task}.
	 *
	 * @return a new instance of the {@link Task}.
	 */
	public static Task newTask() {
		return new Task();
	}

	/**
	 * Static inner class to provide lazy initialization of the {@link TaskProvider}.
	 * <p>
	 * This class will only be loaded when {@link TaskProvider#getInstance()} is called.
	 */
	private static final class InstanceHolder {
		private static final TaskProvider INSTANCE = new TaskProvider();
	}

	@Override
	public Task get() {
		// Each call returns a new Task; only the provider itself is shared.
		return newTask();
	}
}
