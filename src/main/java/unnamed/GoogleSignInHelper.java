package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Google sign-in of a screen: opens Play services' sign-in, and tells the screen the account that
 * the user picked; signing out forgets it.
 */
public final class GoogleSignInHelper {
    public static final int REQUEST_SIGN_IN = 9001;

    private final Activity activity;
    private final Callback callback;
    private final GoogleApiClient client;

    GoogleSignInHelper(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        this.client = new GoogleApiClient.Builder(activity).addApi(Auth.f, GoogleSignInOptions.e).build();
    }

    /** Opens the sign-in; its result comes back to the screen's onActivityResult. */
    public final void signIn() {
        this.activity.startActivityForResult(Auth.k.a(this.client), REQUEST_SIGN_IN);
    }

    /** The sign-in's result: the callback is told the account, when the sign-in gave one. */
    public final boolean onActivityResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_SIGN_IN) {
            return false;
        }
        GoogleSignInResult result = Auth.k.a(data);
        if (result.isSuccess() && this.callback != null) {
            this.callback.onAccountSelected(result.getSignInAccount());
        }
        return true;
    }

    public final void signOut() {
        if (this.client.isConnected() || this.client.blockingConnect().isSuccess()) {
            Auth.k.b(this.client);
        }
    }

    /** Told the Google account that a sign-in gave. */
    public interface Callback {
        void onAccountSelected(GoogleSignInAccount googleSignInAccount);
    }
}
