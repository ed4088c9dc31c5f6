package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's analytics tracker: queues the events that the app logs until they are sent.
 */
public final class Tracker implements TimeProvider {
    private final List<Event> queue = new ArrayList<>();
    private String appId;
    /** The app's configuration. */
    public Config config;
    /** The settings that the user's offer sets. */
    public final OfferSettings settings = new OfferSettings();
    public final OfferSettings offerSettings = settings;
    /** The path of the page that the user is on. */
    public String pagePath;
    /** Shares items with the service's users. */
    public final ShareManager shareManager = new ShareManager();
    /** The users that a user follows. */
    public final UserListRepository userListRepository = new UserListRepository();

    public static void trackDeepLink(String link) {
        AnalyticsProvider.getTracker().logEvent("deeplink", new JSONObject(Collections.singletonMap("url", link)));
    }

    public final synchronized void logEvent(String name, JSONObject params) {
        if (this.appId != null) {
            try {
                params.put("app_id", this.appId);
            } catch (JSONException e) {
                ErrorReporter.report(e);
            }
        }
        this.queue.add(new Event(name, params));
        AnalyticsProvider.getStatsLogger().scheduleFlush();
    }

    public final void track(Event event) {
        logEvent(event.name, event.params);
    }

    public final void trackEvent(String name) {
        logEvent(name, new JSONObject());
    }

    public final void trackEventWithData(String name, JSONObject data) {
        logEvent(name, data);
    }

    /** The app id that an install campaign gave: every later event carries it. */
    public final synchronized void setAppId(String appId) {
        this.appId = appId;
    }

    /** The events logged and not yet sent, oldest first. */
    public final synchronized List<Event> getPending() {
        return new ArrayList<>(this.queue);
    }

    /** Takes the events logged and not yet sent out of the queue, oldest first. */
    public final synchronized List<Event> takePending() {
        List<Event> pending = new ArrayList<>(this.queue);
        this.queue.clear();
        return pending;
    }

    public final void track(String name, JSONObject params) {
        logEvent(name, params);
    }

    /** Logs an event whose parameters are given as key, value, key, value... */
    public final void log(String name, String[] keyValues) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        logEvent(name, params);
    }

    public final void trackEvent(String name, String[] keyValues) {
        log(name, keyValues);
    }

    public final void logEvent(String name, String[] keyValues) {
        log(name, keyValues);
    }

    /** The source type that the user actions' events carry. */
    public String sourceType;

    /** The settings of the app's ads. */
    public final AdSettings adSettings = new AdSettings();

    /** Sends the events logged and not yet sent now, without waiting for the flush delay. */
    public final Dispatcher dispatcher = new Dispatcher();

    /** The offers that the app shows (their texts, from the API) and the special offer among them. */
    public final OfferSettings offers = this.settings;
    public final OfferSettings subscriptions = this.settings;
    /** The user's account type and offers, as the offers' config gave them. */
    public final ConfigData configData = new ConfigData();

    /** Tells the account's status to the screens that follow it. */
    public final StatusDispatcher statusDispatcher = new StatusDispatcher();

    /** The app's content sources (the media browser's), for the lists that read them from here. */
    public MediaSources events;

    /** The logged-in user's favourite albums, for the lists that show them. */
    public final FavouritesManager favouritesManager = new FavouritesManager();

    /** The dynamic pages that the app shows. */
    public final DynamicPageManager dynamicPages = new DynamicPageManager();

    /** The session, whose profile is the account's current status. */
    public SessionProvider statusStore;

    /** Hands the events that the screens dispatch to their observers. */
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    /** Logs the plays of media items and tracks. */
    public final Tracker itemEvents = this;
    public final Tracker trackEvents = this;

    public final void logItemPlay(MediaItem item) {
        log("item_play", new String[]{"id", item.getId(), "type", item.getType()});
    }

    public final void logTrackPlay(Track track) {
        log("track_play", new String[]{"id", track.getId()});
    }

    public static final class Dispatcher {
        public final void flush() {
            AnalyticsProvider.getStatsLogger().flush();
        }
    }

    /** The time that the tracker's events are taken at, in milliseconds. */
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
