package unnamed;

import android.content.Context;

import deezer.android.app.DZMidlet;

/**
 * The session that the app's requests are made in: the logged-in user and the token that the login
 * stored.
 */
public final class Session {
    public final String userToken;

    Session(String userToken) {
        this.userToken = userToken;
    }

    /** The session as stored now. */
    static Session stored() {
        return new Session(DZMidlet.instance.getSharedPreferences("session", Context.MODE_PRIVATE).getString("user_token", null));
    }

    /** The id of the device that the requests come from. */
    public final String getDeviceId() {
        return new RequestOrigin(DZMidlet.instance).deviceId;
    }

    public final User getUser() {
        return SessionProvider.getUser();
    }
}
