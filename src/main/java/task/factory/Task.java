package task.factory;

/**
 * A unit of work, as TaskProvider makes them.
 */
public class Task {
}
