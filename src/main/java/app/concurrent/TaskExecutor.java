package app.concurrent;

/**
 * Marker interface for task executors.
 */
public interface TaskExecutor {
}
