/*
 * Stand-in for Google Play services' ads utilities (Play services can't be had here): it opens an
 * address in the browser.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class zzpo {
    public static void a(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
