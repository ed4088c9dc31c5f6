/*
 * Stand-in for Google Play services' sign-in client (Play services can't be had here): the intent
 * that starts its sign-in.
 */
package com.google.android.gms.internal;

import android.content.Intent;

import com.google.android.gms.common.api.Api$zze;

public interface zzbai extends Api$zze {
    Intent zzrs();
}
