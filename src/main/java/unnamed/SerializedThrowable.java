/*
 * Copies a throwable's class name, localized message and filtered stack trace into plain fields.
 * It does the same for the cause chain by recursion, building one level per cause.
 */
package unnamed;

final class SerializedThrowable {
    public final String className;
    public final SerializedThrowable cause;
    public final String message;
    public final StackTraceElement[] stackTrace;

    public SerializedThrowable(final Throwable t, final StackTraceFilter stackTraceFilter) {
        this.message = t.getLocalizedMessage();
        this.className = t.getClass().getName();
        // Each level's own trace goes through the same filter, causes included.
        this.stackTrace = stackTraceFilter.filter(t.getStackTrace());
        final Throwable cause = t.getCause();
        SerializedThrowable cause2;
        if (cause != null) {
            cause2 = new SerializedThrowable(cause, stackTraceFilter);
        }
        else {
            cause2 = null;
        }
        this.cause = cause2;
    }
}
