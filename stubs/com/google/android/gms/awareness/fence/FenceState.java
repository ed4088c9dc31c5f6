/*
 * Stand-in for Google Play services' Awareness fence state (Play services can't be had here): the
 * state of one fence as the fence broadcast carries it, in the extras "fence_key" (the key given
 * when the fence was registered) and "fence_state" (one of the constants below).
 */
package com.google.android.gms.awareness.fence;

import android.content.Intent;

public class FenceState {
    public static final int UNKNOWN = 0;
    public static final int FALSE = 1;
    public static final int TRUE = 2;

    private final String fenceKey;
    private final int currentState;

    private FenceState(String fenceKey, int currentState) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
    }

    /** Reads the fence state that a fence broadcast carries. */
    public static FenceState a(Intent intent) {
        return new FenceState(intent.getStringExtra("fence_key"), intent.getIntExtra("fence_state", UNKNOWN));
    }

    /** The fence's current state. */
    public int a() {
        return this.currentState;
    }

    /** The fence's key. */
    public String b() {
        return this.fenceKey;
    }
}
