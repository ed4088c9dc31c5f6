package unnamed;

/**
 * The sign-in of a screen: its Google sign-in client.
 */
public final class SignInComponent {
    private final GoogleSignInHelper signInClient;

    SignInComponent(GoogleSignInHelper signInClient) {
        this.signInClient = signInClient;
    }

    public final GoogleSignInHelper getSignInClient() {
        return this.signInClient;
    }
}
