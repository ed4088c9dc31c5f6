package unnamed;

/** The toasts that tell how an action ended. */
public final class ToastMessages {
    final String success;
    final String failure;

    private ToastMessages(String success, String failure) {
        this.success = success;
        this.failure = failure;
    }

    public static ToastMessages of(String success, String failure) {
        return new ToastMessages(success, failure);
    }
}
