/*
 * Stand-in for Google Play services' object wrapper (Play services can't be had here): it wraps an
 * object so that it can be handed on as a binder, and gives it back.
 */
package com.google.android.gms.dynamic;

public final class zzd extends IObjectWrapper.zza {
    private final Object object;

    private zzd(Object object) {
        this.object = object;
    }

    public static IObjectWrapper a(Object object) {
        return new zzd(object);
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(IObjectWrapper wrapper) {
        return wrapper == null ? null : (T) ((zzd) wrapper).object;
    }
}
