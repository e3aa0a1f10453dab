package source;

/**
 * Where a task comes from, as a TaskCreator is told.
 */
public interface Source {
}
