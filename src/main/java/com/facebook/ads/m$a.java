package com.facebook.ads;

import org.json.JSONObject;

public final class m$a {

    public final int c;
    public final String a;
    public final int b;

    public m$a(String url, int width, int height) {
        a = url;
        b = width;
        c = height;
    }

    // Reads an image from its JSON form; returns null without a JSON object.
    public static m$a a(JSONObject obj) {
        m$a imageInfo = null;
        if (obj != null) {
            String url = obj.optString("url");
            // optString never returns null, so any JSON object yields an image, with an empty url
            // when the key is absent.
            if (url != null) {
                imageInfo = new m$a(url, obj.optInt("width", 0), obj.optInt("height", 0));
            }
        }
        return imageInfo;
    }
}
