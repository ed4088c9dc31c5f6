package unnamed;

/**
 * Chooses which frames of a stack trace a serialized throwable keeps.
 */
public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
