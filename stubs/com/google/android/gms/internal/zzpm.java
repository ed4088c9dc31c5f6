/*
 * Stand-in for Google Play services' ads preferences (Play services can't be had here): the
 * preferences that the first commit's tasks (zzpm$1 to zzpm$18) read and write.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class zzpm {
    static SharedPreferences a(Context context) {
        return context.getSharedPreferences("admob", Context.MODE_PRIVATE);
    }
}
