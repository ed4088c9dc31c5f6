/*
 * Immutable WidgetConfig that AppWidgetPlayer.Builder.build() creates once per build. The
 * constructor stores each value and every getter returns its field unchanged, so the renderer sees
 * exactly what build() validated and defaulted. The cover view and extra view IDs are not checked
 * by the Builder and may arrive as 0. The three intents come either from the caller or from
 * key-code intents made by PendingIntentFactory.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

final class WidgetConfigImpl implements WidgetConfig {
    @LayoutRes
    private final int layoutId;
    @IdRes
    private final int nextButtonId;
    @IdRes
    private final int prevButtonId;
    @IdRes
    private final int playPauseButtonId;
    @IdRes
    private final int albumTextId;
    @IdRes
    private final int artistTextId;
    @IdRes
    private final int titleTextId;
    @IdRes
    private final int statusTextId;
    /**
     * Set from the constructor's coverImageId parameter; the Builder does not validate it, so 0
     * can pass through.
     */
    @IdRes
    private final int coverViewId;
    /**
     * Like coverViewId, this is not checked by the Builder and may be 0.
     */
    @IdRes
    private final int extraViewId;
    @DrawableRes
    private final int playDrawableId;
    @DrawableRes
    private final int pauseDrawableId;
    /**
     * Set from defaultCoverImageId; the Builder refuses to build without it.
     */
    @DrawableRes
    private final int coverDrawableId;
    @NonNull
    private final String defaultTitle;
    /**
     * The Builder's MediaContext, stored here as a plain Context.
     */
    @NonNull
    private final Context context;
    @NonNull
    private final AppWidgetManager appWidgetManager;
    /**
     * Either the caller's intent or a key-code fallback, so it is non-null whenever it comes from
     * the Builder; the same holds for the two intents below.
     */
    @NonNull
    private final PendingIntent nextIntent;
    @NonNull
    private final PendingIntent previousIntent;
    @NonNull
    private final PendingIntent playPauseIntent;
    /**
     * Copied from the Builder, which starts it at 0.5.
     */
    private final float coverAlpha;

    /**
     * Parameters are positional and nearly all ints, so the call in
     * AppWidgetPlayer.Builder.build() must keep this exact order. Several parameter names differ
     * from the fields they fill: previousButtonId fills prevButtonId, coverImageId fills
     * coverViewId, playIconId and pauseIconId fill the play and pause drawable IDs, and
     * defaultCoverImageId fills coverDrawableId.
     */
    protected WidgetConfigImpl(@NonNull AppWidgetManager appWidgetManager, @NonNull Context context, @NonNull PendingIntent nextIntent, @NonNull PendingIntent previousIntent, @NonNull PendingIntent playPauseIntent, @LayoutRes int layoutId, @IdRes int playPauseButtonId, @IdRes int nextButtonId, @IdRes int previousButtonId, @IdRes int titleTextId, @IdRes int albumTextId, @IdRes int artistTextId, @IdRes int statusTextId, @IdRes int coverImageId, @IdRes int extraViewId, @DrawableRes int playIconId, @DrawableRes int pauseIconId, @DrawableRes int defaultCoverImageId, @NonNull String defaultTitle, float coverAlpha) {
        this.appWidgetManager = appWidgetManager;
        this.context = context;
        this.nextIntent = nextIntent;
        this.previousIntent = previousIntent;
        this.playPauseIntent = playPauseIntent;
        this.layoutId = layoutId;
        this.playPauseButtonId = playPauseButtonId;
        this.nextButtonId = nextButtonId;
        this.prevButtonId = previousButtonId;
        this.titleTextId = titleTextId;
        this.albumTextId = albumTextId;
        this.artistTextId = artistTextId;
        this.statusTextId = statusTextId;
        this.coverViewId = coverImageId;
        this.extraViewId = extraViewId;
        this.playDrawableId = playIconId;
        this.pauseDrawableId = pauseIconId;
        this.coverDrawableId = defaultCoverImageId;
        this.defaultTitle = defaultTitle;
        this.coverAlpha = coverAlpha;
    }

    @NonNull
    @Override
    public final PendingIntent getPlayPauseIntent() {
        // The intent the widget's play/pause button fires.
        return this.playPauseIntent;
    }

    @NonNull
    @Override
    public final PendingIntent getNextIntent() {
        return this.nextIntent;
    }

    @NonNull
    @Override
    public final PendingIntent getPreviousIntent() {
        return this.previousIntent;
    }

    @Override
    public final int getNextButtonId() {
        return this.nextButtonId;
    }

    @Override
    public final int getPrevButtonId() {
        return this.prevButtonId;
    }

    @Override
    public final int getPlayPauseButtonId() {
        return this.playPauseButtonId;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final int getArtistTextId() {
        return this.artistTextId;
    }

    @Override
    public final int getAlbumTextId() {
        return this.albumTextId;
    }

    @Override
    public final int getTitleTextId() {
        return this.titleTextId;
    }

    @Override
    public final int getStatusTextId() {
        return this.statusTextId;
    }

    @Override
    public final int getCoverViewId() {
        return this.coverViewId;
    }

    @Override
    public final int getExtraViewId() {
        return this.extraViewId;
    }

    @Override
    public final int getPlayDrawableId() {
        return this.playDrawableId;
    }

    @Override
    public final int getPauseDrawableId() {
        return this.pauseDrawableId;
    }

    /**
     * The default cover drawable, not the cover view ID.
     */
    @Override
    public final int getCoverDrawableId() {
        return this.coverDrawableId;
    }

    @NonNull
    @Override
    public final String getDefaultTitle() {
        return this.defaultTitle;
    }

    @NonNull
    @Override
    public final Context getContext() {
        return this.context;
    }

    @NonNull
    @Override
    public final AppWidgetManager getAppWidgetManager() {
        return this.appWidgetManager;
    }

    @Override
    public final float getCoverAlpha() {
        return this.coverAlpha;
    }
}
