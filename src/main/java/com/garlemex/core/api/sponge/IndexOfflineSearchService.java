package com.garlemex.core.api.sponge;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger2;

/**
 * Indexes the user's refreshed data for the offline search, after a sync of his data. The offline
 * search index is not part of the build yet: the service only records that it ran.
 */
public class IndexOfflineSearchService extends IntentService {

    public IndexOfflineSearchService() {
        super(IndexOfflineSearchService.class.getSimpleName());
    }

    public static void start(Context context) {
        context.startService(new Intent(context, IndexOfflineSearchService.class));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger2.debug();
    }
}
