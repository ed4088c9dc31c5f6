/*
 * Builds a home-screen widget player. The nested Builder collects the layout, view and drawable
 * resource IDs and checks the required ones. It fills in default button intents, a retry policy, a
 * change detector and a bitmap pool, and wires them into a MediaWidgetRenderer. The resulting
 * AppWidgetPlayer only holds the widget manager, component name, default icon ID and that
 * renderer, which it returns as its update listener. build() must run before the player is
 * created, because the player's constructor copies the listener that build() stores on the
 * Builder.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class AppWidgetPlayer<AContext extends MediaContext> extends InjectorBase<AContext> implements WidgetContracts.WidgetPlayerView<AContext> {
    private final WidgetContracts.UpdateListener updateListener;
    private final AppWidgetManager appWidgetManager;
    private final int defaultIconId;
    @NonNull
    private final ComponentName componentName;

    /**
     * Reads every value from the Builder, so updateListener is null here unless build() has
     * already assigned it.
     */
    public AppWidgetPlayer(@NonNull Builder<AContext> data) {
        super(data);
        this.updateListener = data.updateListener;
        this.appWidgetManager = data.appWidgetManager;
        this.defaultIconId = data.defaultIconId;
        this.componentName = data.componentName;
    }

    @NonNull
    @Override
    public final AppWidgetManager getAppWidgetManager() {
        return this.appWidgetManager;
    }

    @Override
    public final int getDefaultIconId() {
        return this.defaultIconId;
    }

    @NonNull
    @Override
    public final WidgetContracts.UpdateListener getUpdateListener() {
        return this.updateListener;
    }

    @NonNull
    @Override
    public final ComponentName getComponentName() {
        return this.componentName;
    }

    /**
     * The caller sets the public resource-ID fields directly before calling build(). build()
     * rejects any required one left unset, but coverViewId, extraViewId and defaultIconId are not
     * checked.
     */
    public static final class Builder<AContext extends MediaContext> extends InjectorBase.InjectorBuilder<AContext, WidgetContracts.WidgetPlayerView<AContext>, Builder<AContext>> {
        final AppWidgetManager appWidgetManager;
        /**
         * Not final: it stays null until build() creates the renderer and parks it here for the
         * player's constructor.
         */
        WidgetContracts.UpdateListener updateListener;
        @NonNull
        final ComponentName componentName;
        @LayoutRes
        public int layoutId;
        @IdRes
        public int playPauseButtonId;
        @IdRes
        public int nextButtonId;
        @IdRes
        public int prevButtonId;
        @IdRes
        public int titleTextId;
        @IdRes
        public int albumTextId;
        @IdRes
        public int artistTextId;
        @IdRes
        public int statusTextId;
        @IdRes
        public int coverViewId;
        @IdRes
        public int extraViewId;
        @DrawableRes
        public int playDrawableId;
        @DrawableRes
        public int pauseDrawableId;
        @DrawableRes
        public int coverDrawableId;
        private String defaultTitle = "Open Tunebox";
        /**
         * If this stays null, build() substitutes a key-code intent from PendingIntentFactory, and
         * the same holds for the two intents below.
         */
        private PendingIntent nextIntent;
        private PendingIntent previousIntent;
        private PendingIntent playPauseIntent;
        /**
         * If this stays null, build() wraps Glide's bitmap pool for the context instead.
         */
        private BitmapPoolHolder bitmapPoolHolder;
        private MediaWidgetRenderer.RetryPolicy updateStrategy;
        private ChangeDetector dataProvider;
        private float coverAlpha;
        public int defaultIconId;

        /**
         * Sets the defaults that build() relies on: icon ID 0, a TransactionSizePolicy, a
         * DefaultChangeDetector and cover alpha 0.5. The widget manager and component name are
         * fixed here for the Builder's lifetime.
         */
        public Builder(@NonNull AContext context, AppWidgetManager appWidgetManager, @NonNull ComponentName componentName) {
            super(context);
            this.defaultIconId = 0;
            this.updateStrategy = new MediaWidgetRenderer.TransactionSizePolicy();
            this.dataProvider = new DefaultChangeDetector();
            this.coverAlpha = 0.5F;
            this.appWidgetManager = appWidgetManager;
            this.componentName = componentName;
        }

        @Override
        public final WidgetContracts.WidgetPlayerView<AContext> build() {
            // All checks run before anything is created, so one missing resource fails the build
            // with its message and nothing is wired up.
            Preconditions.checkDrawableRes(coverDrawableId, "You must assign a default cover drawable id");
            Preconditions.checkDrawableRes(pauseDrawableId, "You must assign a pause button drawable id");
            Preconditions.checkDrawableRes(playDrawableId, "You must assign a play button drawable id");
            Preconditions.checkArgument(layoutId != 0, "You must assign an id for the widget layout");
            Preconditions.checkIdRes(albumTextId, "You must assign an id for the album text view");
            Preconditions.checkIdRes(artistTextId, "You must assign an id for the artist text view");
            Preconditions.checkIdRes(titleTextId, "You must assign an id for the title text view");
            Preconditions.checkIdRes(statusTextId, "You must assign an id for the status text view");
            Preconditions.checkIdRes(nextButtonId, "You must assign an id for the next button view");
            Preconditions.checkIdRes(prevButtonId, "You must assign an id for the prev button view");
            Preconditions.checkIdRes(playPauseButtonId, "You must assign an id for the play/pause button view");
            AppWidgetManager manager = this.appWidgetManager;
            MediaContext context = this.context;
            // An intent the caller supplied wins; otherwise key code 87, 88 or 85 is handed to
            // PendingIntentFactory for next, previous and play/pause.
            PendingIntent nextIntent = this.nextIntent != null ? this.nextIntent : PendingIntentFactory.forKeyCode(context, 87);
            PendingIntent previousIntent = this.previousIntent != null ? this.previousIntent : PendingIntentFactory.forKeyCode(context, 88);
            PendingIntent playPauseIntent = this.playPauseIntent != null ? this.playPauseIntent : PendingIntentFactory.forKeyCode(context, 85);
            // Arguments are positional and mostly ints, so this order must match the
            // WidgetConfigImpl constructor exactly; a swap would still compile.
            WidgetConfig config = new WidgetConfigImpl(manager, context, nextIntent, previousIntent, playPauseIntent, layoutId, playPauseButtonId, nextButtonId, prevButtonId, titleTextId, albumTextId, artistTextId, statusTextId, coverViewId, extraViewId, playDrawableId, pauseDrawableId, coverDrawableId, defaultTitle, coverAlpha);
            MediaWidgetRenderer.RemoteViewsFactory factory = new MediaWidgetRenderer.RemoteViewsFactory();
            MediaWidgetRenderer.ActivityPendingIntentFactory intentFactory = new MediaWidgetRenderer.ActivityPendingIntentFactory();
            MediaWidgetRenderer.RetryPolicy retryPolicy = updateStrategy;
            ChangeDetector dataProvider = this.dataProvider;
            // Glide is asked for its pool only when a context exists; otherwise the holder carries
            // null.
            BitmapPoolHolder poolHolder = this.bitmapPoolHolder != null ? this.bitmapPoolHolder : new BitmapPoolHolder(context != null ? Glide.get(context).getBitmapPool() : null);
            // Each build() call creates a fresh renderer, and the player built next takes it from
            // this field.
            this.updateListener = new MediaWidgetRenderer(config, factory, intentFactory, retryPolicy, dataProvider, poolHolder);
            return new AppWidgetPlayer<AContext>(this);
        }
    }

}
