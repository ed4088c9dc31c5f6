/*
 * Entry activity that turns an incoming intent into navigation, playback or logging and then
 * finishes. onStart loads the session, gives the user to analytics, prepares ExternalLinkOpener
 * and broadcasts an install-referrer intent. It then optionally checks Google Play services, so
 * initialization starts at once, or only after the error dialog is cancelled or returns with
 * request code 999. startInitialization runs on a new thread, initializes ExternalLinkOpener when
 * required, dispatches the launch intent through handleIntent and finishes. onNewIntent dispatches
 * later intents directly, and handleIntent sends platform search actions on to handleSearchIntent.
 */
package com.garlemex.android.ui.activity;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.garlemex.analytics.CampaignTrackingBroadcastReceiver;
import com.google.android.gms.common.GoogleApiAvailability;

import deezer.android.app.DZMidlet;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppComponent;
import unnamed.AnalyticsProvider;
import unnamed.AppContainer;
import unnamed.AccountUtils;
import unnamed.ErrorReporter;
import unnamed.ExternalLinkOpener;
import unnamed.LicenceManager;
import unnamed.Logger2;
import unnamed.PlayerController;
import unnamed.PlayableItem.ContextType;
import unnamed.PlayRequest;
import unnamed.LicencePermission;
import unnamed.SessionProvider;
import unnamed.ShortcutIntents;
import unnamed.PlayRequestFactory;
import unnamed.EventFactory;
import unnamed.GooglePlayConfig;
import unnamed.Tracker;
import unnamed.HomeLogRequestBuilder;
import unnamed.BaseLogRequestBuilder;
import unnamed.EventLoggerBuilder;
import unnamed.LogRequest;
import unnamed.ArtistLogRequestBuilder;
import unnamed.AlbumLogRequestBuilder;
import unnamed.PlaylistLogRequestBuilder;
import unnamed.SearchLogRequestBuilder;
import unnamed.UserLogRequestBuilder;
import unnamed.RadioLogRequestBuilder;
import unnamed.PlaybackStarter;

public class LauncherActivity extends FragmentActivity {
    /**
     * Runs off the main thread, so initialization and dispatch of the launch intent happen in the
     * background. The activity finishes after handleIntent returns, whatever it did.
     */
    private void startInitialization() {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Logger2.debug();
                LauncherActivity activity = LauncherActivity.this;
                // ExternalLinkOpener is initialized only when it reports it needs to be or when
                // this activity is the root of its task; otherwise dispatch follows at once.
                if (ExternalLinkOpener.needsInitialization(activity) || LauncherActivity.this.isTaskRoot()) {
                    long middleTime = SystemClock.elapsedRealtime();
                    StringBuilder middleMessage = new StringBuilder("Middle Initialization : ");
                    middleMessage.append(middleTime - elapsedRealtime);
                    Logger2.debug();
                    ExternalLinkOpener.initialize(activity);
                }
                long endTime = SystemClock.elapsedRealtime();
                StringBuilder endMessage = new StringBuilder("End Initialization : ");
                endMessage.append(endTime - elapsedRealtime);
                Logger2.debug();
                LauncherActivity.this.handleIntent(LauncherActivity.this.getIntent());
                LauncherActivity.this.finish();
            }
        }).start();
    }

    private void handleIntent(Intent intent) {
        Logger2.verbose();
        Logger2.info();
        Adjust.appWillOpenUrl(intent.getData());
        String action = intent.getAction();
        Logger2.verbose();
        // An EXIT extra set to true makes the launcher handle nothing and just finish.
        if (!intent.getBooleanExtra("EXIT", false)) {
            if (TextUtils.equals(intent.getAction(), "deezer.android.app.SHORTCUT")) {
                Logger2.verbose();
                String target = intent.getStringExtra("target");
                if (!TextUtils.isEmpty(target)) {
                    // Shortcuts are ignored when the target is empty or the user is not logged in.
                    boolean loggedIn = AccountUtils.isLoggedIn(SessionProvider.getUser());
                    if (loggedIn) {
                        // "flow" maps to 0 and opens home with the current home settings, and
                        // "search" maps to 1 and opens an empty search. Any other target keeps -1
                        // and returns without action.
                        int shortcut = -1;
                        if (target.equals("flow")) {
                            shortcut = 0;
                        } else if (target.equals("search")) {
                            shortcut = 1;
                        }
                        switch (shortcut) {
                            case 0:
                                openShortcut(HomeLogRequestBuilder.forSettings(AppContainer.get(this).getHomeSettings()), target);
                                return;
                            case 1:
                                openShortcut(new SearchLogRequestBuilder(""), target);
                                return;
                            default:
                                return;
                        }
                    }
                }
            } else if (TextUtils.equals(intent.getAction(), ShortcutIntents.create().getAction())) {
                // Playback is started only when nothing is playing, so a running track is not
                // restarted.
                if (!PlayerController.getInstance().isPlaying()) {
                    PlaybackStarter.start(true);
                }
            } else if ("android.intent.action.VIEW".equals(action) || "android.intent.action.MAIN".equals(action) || (action != null && action.startsWith("com.facebook")) || intent.getDataString() != null) {
                String dataString = intent.getDataString();
                Logger2.verbose();
                if (dataString != null) {
                    Tracker.trackDeepLink(dataString);
                    String link = dataString;
                    if (action != null) {
                        boolean startsWith = action.startsWith("com.facebook");
                        link = dataString;
                        if (startsWith) {
                            link = dataString.replace("http://", "deezer://").replace("https://", "deezer://");
                        }
                    }
                    ExternalLinkOpener.open(this, link, intent.getExtras());
                }
            } else if ("android.intent.action.SEARCH".equals(action)) {
                handleSearchIntent(intent, "search");
            } else if ("android.media.action.MEDIA_PLAY_FROM_SEARCH".equals(action)) {
                handleSearchIntent(intent, "play");
            } else if ("android.intent.action.MEDIA_SEARCH".equals(action)) {
                // MEDIA_SEARCH passes no type, so handleSearchIntent chooses the path from the
                // focus extra.
                handleSearchIntent(intent, null);
            }
        }
    }

    /**
     * Records an app_shortcut analytics event whose id is the target, then sends the builder's
     * request. A JSON failure is reported but does not stop the navigation.
     */
    private void openShortcut(BaseLogRequestBuilder builder, String target) {
        Tracker tracker = AnalyticsProvider.getTracker();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("id", target);
            tracker.logEvent("app_shortcut", jSONObject);
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        EventLoggerBuilder.with(this).withBuilder(builder).send();
    }

    /**
     * Returns false when the query is missing or empty, or when the data key names no known case;
     * every other path opens or plays something and returns true.
     */
    private boolean handleSearchIntent(Intent intent, @Nullable String type) {
        String userQuery;
        String query = intent.getStringExtra("query");
        String referrer = intent.getStringExtra("referrer");
        String dataKey = intent.getStringExtra("intent_extra_data_key");
        intent.getBundleExtra("app_data");
        String focus = intent.getStringExtra("android.intent.extra.focus");
        boolean hasVoiceResults = intent.hasExtra("android.speech.extra.RESULTS");
        if (TextUtils.isEmpty(query)) {
            return false;
        }
        // A non-empty data key picks the page by number: 1 album, 2 artist, 3 radio or play, 4
        // playlist, 5 user, 0 plain search, each given the query.
        if (!TextUtils.isEmpty(dataKey)) {
            Bundle extras = intent.getExtras();
            // user_query falls back to an empty string; only the radio case uses it, as the first
            // argument to PlayRequestFactory.create.
            if (extras == null || extras.get("user_query") == null) {
                userQuery = "";
            } else {
                userQuery = extras.get("user_query").toString();
            }
            switch (Integer.parseInt(dataKey)) {
                case 1:
                    EventLoggerBuilder.with(this).withRequest(new AlbumLogRequestBuilder(query).build()).send();
                    return true;
                case 2:
                    EventLoggerBuilder.with(this).withRequest(new ArtistLogRequestBuilder(query).build()).send();
                    return true;
                case 3:
                    LicenceManager licenceManager = SessionProvider.getLicenceManager();
                    // MOD permission opens a radio page. Failing that, RADIO permission plays
                    // directly and skips a null request; with neither, the case is reported and
                    // true is still returned.
                    if (licenceManager.hasPermission(LicencePermission.MOD)) {
                        LogRequest radioRequest = new RadioLogRequestBuilder(query, ContextType.SEARCH).build();
                        EventLoggerBuilder.with(getApplicationContext()).withRequest(radioRequest).send();
                    } else if (licenceManager.hasPermission(LicencePermission.RADIO)) {
                        PlayRequest playRequest = PlayRequestFactory.create(userQuery, ContextType.SEARCH, query, true, false);
                        if (playRequest != null) {
                            PlayerController.getInstance().play(playRequest);
                        }
                    } else {
                        ErrorReporter.report(new RuntimeException("User found having no MOD and no Radio permissions"));
                    }
                    return true;
                case 4:
                    EventLoggerBuilder.with(this).withRequest(new PlaylistLogRequestBuilder(query).build()).send();
                    return true;
                case 5:
                    EventLoggerBuilder.with(this).withRequest(new UserLogRequestBuilder(query).build()).send();
                    return true;
                case 0:
                    EventLoggerBuilder.with(this).withRequest(new SearchLogRequestBuilder(query).build()).send();
                    return true;
                default:
                    return false;
            }
        } else {
            String path = type;
            if (type == null && focus != null) {
                if (focus.equals(MediaStore.Audio.Albums.ENTRY_CONTENT_TYPE)) {
                    path = "album";
                } else if (focus.equals(MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE)) {
                    path = "artist";
                }
            }
            String scheme = "deezer-query";
            String authority = "www.garlemex.com";
            Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(authority).appendPath(path).appendQueryParameter("query", query);
            ExternalLinkOpener.open(this, builder.appendQueryParameter("referrer", referrer).toString());
            // When voice recognition results are present, the system search UI is stopped 2000 ms
            // later on the main thread.
            if (hasVoiceResults) {
                new Handler(Looper.getMainLooper()).postDelayed(new StopSearchRunnable(), 2000);
            }
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 999 is the request code given to the Play services error dialog in onStart, so returning
        // from that flow resumes the deferred initialization.
        if (requestCode == 999) {
            startInitialization();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clicks on the headphone awareness notification are tracked on creation, before any
        // intent is handled.
        if (getIntent().getBooleanExtra("EXTRA_AWARENESS_HEADPHONE_NOTIFICATION", false)) {
            AppComponent component = AppContainer.get(this);
            component.getEventTracker().track(EventFactory.create(component.getSessionInfo(), "notification_click"));
        }
    }

    @Override
    protected void onDestroy() {
        Logger2.verbose();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Later intents reaching a running instance are handled without the initialization step,
        // then the activity finishes.
        handleIntent(intent);
        finish();
    }

    @Override
    protected void onRestart() {
        Logger2.verbose();
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger2.verbose();
        SessionProvider.ensureLoaded();
        AnalyticsProvider.getServices().userState.setUser(SessionProvider.getUser());
        ExternalLinkOpener.prepare(getApplicationContext());
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER");
        // The class name makes the intent explicit, so the broadcast reaches only
        // CampaignTrackingBroadcastReceiver in this package.
        intent.setClassName(DZMidlet.instance.getApplicationContext().getPackageName(), CampaignTrackingBroadcastReceiver.class.getName());
        DZMidlet.instance.sendBroadcast(intent);
        boolean dialogShown = false;
        if (GooglePlayConfig.isPlayServicesCheckEnabled()) {
            GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
            // A non-zero default, so an IllegalStateException from the check is treated as
            // unavailable and takes the dialog path.
            int status = 2;
            try {
                status = instance.isGooglePlayServicesAvailable(this);
            } catch (IllegalStateException ignored) {
            }
            // When the services are unavailable, initialization waits for the dialog: cancelling
            // it or returning with request code 999 starts it. dialogShown is reset when no dialog
            // can be built, so initialization still runs below.
            if (status != 0 && !isFinishing()) {
                dialogShown = true;
                Dialog errorDialog = instance.getErrorDialog(this, status, 999, new DialogInterface.OnCancelListener() {
                    @Override
                    public final void onCancel(DialogInterface dialogInterface) {
                        LauncherActivity.this.startInitialization();
                    }
                });
                if (errorDialog != null) {
                    errorDialog.show();
                } else {
                    dialogShown = false;
                }
            }
        }
        if (!dialogShown) {
            startInitialization();
        }
    }

    @Override
    protected void onStop() {
        Logger2.verbose();
        super.onStop();
    }

    /**
     * Stops the platform search UI; handleSearchIntent posts it for voice searches.
     */
    static final class StopSearchRunnable implements Runnable {
        @Override
        public final void run() {
            ((SearchManager) DZMidlet.instance.getSystemService("search")).stopSearch();
        }
    }
}
