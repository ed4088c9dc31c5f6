/*
 * Stand-in for Google Play services' signed-in Google account (Play services can't be had here):
 * the account that a sign-in gave, kept as JSON by the sign-in store. No account is made up: only
 * a sign-in result that carries one gives one.
 */
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String idToken;

    public GoogleSignInAccount(String id, String email, String displayName, String idToken) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.idToken = idToken;
    }

    public static GoogleSignInAccount a(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new GoogleSignInAccount(object.getString("id"), object.optString("email", null),
                object.optString("displayName", null), object.optString("idToken", null));
    }

    public final String a() {
        try {
            return new JSONObject().put("id", this.id).put("email", this.email)
                    .put("displayName", this.displayName).put("idToken", this.idToken).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getId() {
        return this.id;
    }

    public String getEmail() {
        return this.email;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getIdToken() {
        return this.idToken;
    }
}
