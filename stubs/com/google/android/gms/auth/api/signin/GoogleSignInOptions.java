/*
 * Stand-in for Google Play services' Google sign-in options (Play services can't be had here):
 * the scopes that a sign-in asks for, kept as JSON by the sign-in store.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleSignInOptions extends com.google.android.gms.common.internal.safeparcel.zza {
    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions e = new GoogleSignInOptions(Collections.singletonList("profile"));

    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override
        public GoogleSignInOptions createFromParcel(Parcel parcel) {
            return new GoogleSignInOptions(parcel.createStringArrayList());
        }

        @Override
        public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    private final List<String> scopes;

    GoogleSignInOptions(List<String> scopes) {
        this.scopes = scopes;
    }

    public static GoogleSignInOptions a(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("scopes");
        List<String> scopes = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            scopes.add(array.getString(i));
        }
        return new GoogleSignInOptions(scopes);
    }

    public final String a() {
        try {
            return new JSONObject().put("scopes", new JSONArray(this.scopes)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.scopes);
    }
}
