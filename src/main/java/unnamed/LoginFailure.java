package unnamed;

/**
 * A login that failed: the API refused the credentials, or could not be asked; its message tells
 * the user which.
 */
public final class LoginFailure extends Exception {
    public final ErrorConverter error;

    public LoginFailure(ErrorConverter error) {
        super(error.getMessage());
        this.error = error;
    }
}
