package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Google sign-in of a screen: the screen is told the account that the user picked.
 */
public final class GoogleSignInHelper {

    private GoogleSignInHelper() {
    }

    /** Told the Google account that a sign-in gave. */
    public interface Callback {
        void onAccountSelected(GoogleSignInAccount googleSignInAccount);
    }
}
