package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import deezer.android.app.DZMidlet;

import unnamed.PlayableItem.ContextType;

/**
 * Opens the app's links (deezer://, http(s):// app links and deezer-query:// searches) on their
 * screens, and puts the app's base screen in the task on start.
 */
public final class ExternalLinkOpener {
    /** The user the app's screens were last set up for, and the one of the stored session. */
    private String initializedFor;
    private String preparedFor;

    ExternalLinkOpener() {
    }

    public static ExternalLinkOpener getInstance() {
        return DZMidlet.instance.getAppComponent().linkOpener;
    }

    /** Reads the user that the stored session holds now ("" when logged out). */
    public static void prepare(Context context) {
        User user = SessionProvider.getUser();
        ExternalLinkOpener opener = getInstance();
        synchronized (opener) {
            opener.preparedFor = AccountUtils.isLoggedIn(user) ? user.getId() : "";
        }
    }

    /**
     * True until the app's screens are set up for the session's user: on first start, and after a
     * login or logout.
     */
    public static boolean needsInitialization(Context context) {
        ExternalLinkOpener opener = getInstance();
        synchronized (opener) {
            return opener.initializedFor == null || !opener.initializedFor.equals(opener.preparedFor);
        }
    }

    /** Opens the app's base screen: home for a logged-in user, else login. */
    public static void initialize(Activity activity) {
        ExternalLinkOpener opener = getInstance();
        synchronized (opener) {
            opener.initializedFor = opener.preparedFor;
        }
        if (AccountUtils.isLoggedIn(SessionProvider.getUser())) {
            EventLoggerBuilder.with(activity).withBuilder(HomeLogRequestBuilder.forSettings(AppContainer.get(activity).getHomeSettings())).send();
        } else {
            EventLoggerBuilder.with(activity).withRequest(new LogRequest(BaseLogRequestBuilder.LOGIN, new Bundle(), 0)).send();
        }
    }

    /** Opens the screen that the link names, or home for a link that names none. */
    public static void open(Context context, String link) {
        open(context, link, null);
    }

    /**
     * Opens the screen that the link names with the extras that came with the link, such as a
     * playlist's action=autoplay or the supported-by-ads pages' trialend_data.
     */
    public static void open(Context context, String link, Bundle extras) {
        Uri uri = Uri.parse(link);
        List<String> segments = uri.getPathSegments();
        String type = segments.isEmpty() ? "" : segments.get(0);
        String id = segments.size() > 1 ? segments.get(1) : null;
        BaseLogRequestBuilder builder;
        if ("deezer-query".equals(uri.getScheme())) {
            SearchLogRequestBuilder search = new SearchLogRequestBuilder(uri.getQueryParameter("query"));
            search.type = "search".equals(type) ? null : type;
            builder = search;
        } else if (segments.size() > 2 && ("artist".equals(type) || "profile".equals(type) || "user".equals(type))) {
            // A list of the artist's or user's, such as deezer://www.garlemex.com/artist/27/top_track.
            builder = new ContentLogRequestBuilder("com.garlemex.android.ui.activity.SimpleListActivity",
                    "content_type", "artist".equals(type) ? "artist" : "profile", "sub_page", segments.get(2), "contentId", id);
        } else if ("album".equals(type)) {
            builder = new AlbumLogRequestBuilder(id);
        } else if ("artist".equals(type)) {
            builder = new ArtistLogRequestBuilder(id);
        } else if ("playlist".equals(type)) {
            builder = new PlaylistLogRequestBuilder(id);
        } else if ("profile".equals(type) || "user".equals(type)) {
            builder = new UserLogRequestBuilder(id);
        } else if ("page".equals(type)) {
            builder = new ContentLogRequestBuilder("com.garlemex.android.ui.activity.DynamicPageActivity", "page_key", id);
        } else if ("app".equals(type)) {
            builder = new ContentLogRequestBuilder("com.garlemex.android.ui.activity.AppStudioActivity", "contentId", id);
        } else if ("lyrics".equals(type)) {
            builder = new ContentLogRequestBuilder("com.garlemex.android.ui.lyrics.LyricsActivity", "contentId", id);
        } else if ("show".equals(type)) {
            builder = new ContentLogRequestBuilder("com.garlemex.android.ui.activity.TalkShowActivity", "contentId", id);
        } else if ("radio".equals(type)) {
            builder = new RadioLogRequestBuilder(id, ContextType.UNKNOWN);
        } else if ("search".equals(type)) {
            builder = new SearchLogRequestBuilder(id != null ? id : uri.getQueryParameter("query"));
        } else if ("offer".equals(type)) {
            // An offer opens in the user's offers dialog, which fetches how it is reached.
            builder = new ContentLogRequestBuilder("com.garlemex.android.ui.activity.UserOffersDialogActivity",
                    "EXTRA_OFFER_ID", id, "EXTRA_ORIGIN", uri.getQueryParameter("origin"));
        } else if ("supported_by_ads".equals(type)) {
            builder = new ContentLogRequestBuilder("com.garlemex.android.ui.activity.SupportedByAdsActivity");
        } else {
            builder = HomeLogRequestBuilder.forSettings(AppContainer.get(context).getHomeSettings());
        }
        LogRequest request = builder.build();
        if (extras != null) {
            request.extras.putAll(extras);
        }
        EventLoggerBuilder.with(context).withRequest(request).send();
    }

    /** True while the stored session was not read yet: nothing of the app ran before. */
    public static boolean needsRefresh(Context context) {
        ExternalLinkOpener opener = getInstance();
        synchronized (opener) {
            return opener.preparedFor == null;
        }
    }

    /** Reads the stored session, when forced or not read yet. */
    public static void refresh(Context context, boolean force) {
        if (force || needsRefresh(context)) {
            prepare(context);
        }
    }

    /** Forgets the user that the app's screens were set up for, so that they are set up again. */
    public static void clear() {
        ExternalLinkOpener opener = getInstance();
        synchronized (opener) {
            opener.initializedFor = null;
            opener.preparedFor = null;
        }
    }

    /**
     * Opens an address outside the app, such as a store's page, in the app that views it; a link
     * of the app's own opens on its screen when inApp is set.
     */
    public static void openUrl(String url, boolean inApp) {
        if (inApp) {
            open(DZMidlet.instance, url);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DZMidlet.instance.startActivity(intent);
    }

    /** The app's user agent: its package and version, and the device's system and model. */
    public static String getUserAgent() {
        String version;
        try {
            version = DZMidlet.instance.getPackageManager().getPackageInfo(DZMidlet.instance.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            version = null;
        }
        return DZMidlet.instance.getPackageName() + "/" + version + " (Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL + ")";
    }

    /** Opens the page of the offers that the user may take: its texts are the offer page's own. */
    public static void openOffer() {
        Bundle extras = new Bundle();
        extras.putParcelable("reason", new RestrictionReason(ConfigKeys.OFFER_PAGE,
                com.garlemex.core.data.model.policy.LicenceParser.LicenceTerms.LicenceType.TYPE_SUBSCRIPTION, null));
        EventLoggerBuilder.with(DZMidlet.instance).withRequest(new LogRequest("com.garlemex.android.ui.activity.OfferPageActivity", extras, 0)).send();
    }

    /** The day of his use of the app that the user is on: 1 on the day that the app was installed. */
    public static int getDay() {
        try {
            long installed = DZMidlet.instance.getPackageManager().getPackageInfo(DZMidlet.instance.getPackageName(), 0).firstInstallTime;
            return 1 + (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - installed);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** Opens the offers of the key's origin on the user's offers dialog; false when it can't be opened. */
    public static boolean open(ConfigKeys key) {
        return openOffers(null, key);
    }

    /** Opens the offer of the trial's licence, for the key's origin, on the user's offers dialog. */
    public static boolean openForTrial(ConfigKeys key, com.garlemex.core.data.model.policy.LicenceParser.LicenceTerms terms) {
        return openOffers(terms.offer == null ? null : terms.offer.id, key);
    }

    private static boolean openOffers(String offerId, ConfigKeys key) {
        try {
            new UpsellDialog(DZMidlet.instance).show(offerId, key.origin.getName());
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }
}
