package source;

/**
 * The configuration of a task's source, supplied to a TaskInstance on demand.
 */
public interface SourceConfig {
}
