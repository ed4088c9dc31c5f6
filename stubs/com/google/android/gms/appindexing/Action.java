/*
 * Stand-in for Google Play services' App Indexing action (Play services can't be had here): the
 * app only keeps it for the content that it indexes and hands it back to stop indexing.
 */
package com.google.android.gms.appindexing;

public class Action {
}
