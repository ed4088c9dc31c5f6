/*
 * Stand-in for Google Play services' call result (Play services can't be had here): a result
 * carries its status.
 */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
