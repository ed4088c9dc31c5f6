package unnamed;

import android.app.Activity;

/**
 * Makes the sign-in component of a screen, with the callback that the sign-in tells.
 */
public final class SignInModule {
    private SignInModule() {
    }

    public static final class Builder {
        private final Activity activity;
        public GoogleSignInHelper.Callback callback;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public final SignInComponent build() {
            return new SignInComponent(new GoogleSignInHelper(this.activity, this.callback));
        }
    }
}
