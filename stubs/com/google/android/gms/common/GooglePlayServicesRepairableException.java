/*
 * Stand-in for Google Play services' exception thrown when Play services need a user's repair
 * (update, enable); the stand-in client never throws it.
 */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
