package unnamed;

/**
 * The context that the app's requests are made in: the user that they are made for, the one logged
 * in when the request factory was made.
 */
public final class ApiContext {
    public final String userId;

    public ApiContext(String userId) {
        this.userId = userId;
    }
}
