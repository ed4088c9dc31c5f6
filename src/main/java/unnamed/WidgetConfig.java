/*
 * Read-only view of everything needed to draw the widget: layout, view and drawable IDs, the three
 * button intents, the default title, cover alpha, context and widget manager.
 * AppWidgetPlayer.Builder creates it as a WidgetConfigImpl and hands it to MediaWidgetRenderer.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

interface WidgetConfig {
    @NonNull
    PendingIntent getPlayPauseIntent();

    @NonNull
    PendingIntent getNextIntent();

    @NonNull
    PendingIntent getPreviousIntent();

    @IdRes
    int getNextButtonId();

    @IdRes
    int getPrevButtonId();

    @IdRes
    int getPlayPauseButtonId();

    @LayoutRes
    int getLayoutId();

    @IdRes
    int getArtistTextId();

    @IdRes
    int getAlbumTextId();

    @IdRes
    int getTitleTextId();

    @IdRes
    int getStatusTextId();

    @IdRes
    int getCoverViewId();

    @IdRes
    int getExtraViewId();

    @DrawableRes
    int getPlayDrawableId();

    @DrawableRes
    int getPauseDrawableId();

    @DrawableRes
    int getCoverDrawableId();

    @NonNull
    String getDefaultTitle();

    @NonNull
    Context getContext();

    @NonNull
    AppWidgetManager getAppWidgetManager();

    /**
     * Starts at 0.5 when built through AppWidgetPlayer.Builder.
     */
    float getCoverAlpha();
}
