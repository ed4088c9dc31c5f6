/*
 * Stand-in for Google Play services' App Indexing API (Play services can't be had here): b() stops
 * indexing an action through the client.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface AppIndexApi {
    PendingResult<Status> b(GoogleApiClient client, Action action);
}
