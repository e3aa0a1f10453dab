package task.factory;

/**
 * How a TaskCreator should run a task.
 */
public class TaskOptions {
}
