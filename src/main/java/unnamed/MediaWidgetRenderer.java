/*
 * Draws a media player into app widgets through RemoteViews, acting as a
 * WidgetContracts.UpdateListener. When there is no active playback state, or when only ids are
 * given, each widget gets the default look: app name, placeholder art and a play icon. Otherwise
 * each widget gets fresh views with text, the buttons its session's action bits allow, click
 * intents and album art scaled by the configured factor. Views, launch intents and retry decisions
 * come from small strategy interfaces passed to the constructor. If sending fails with a cause the
 * retry policy accepts, one more attempt is made with the art at quarter size.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.TransactionTooLargeException;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import java.lang.ref.WeakReference;

import static android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE;
import static android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY;
import static android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
import static android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
import static android.support.v4.media.session.PlaybackStateCompat.STATE_NONE;
import static android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING;
import static android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

final class MediaWidgetRenderer implements WidgetContracts.UpdateListener
{
	private static final String TAG = WidgetContracts.UpdateListener.class.getSimpleName();

	/**
	 * Held weakly so the renderer does not keep the Context alive; every update stops early once
	 * it is cleared.
	 */
	@NonNull private final WeakReference<Context> contextRef;

	@NonNull private final AppWidgetManager appWidgetManager;
	@LayoutRes private final int layoutId;

	/**
	 * The next, previous and play/pause intents are attached to their buttons only when the
	 * session's actions allow them.
	 */
	@NonNull private final PendingIntent nextIntent;
	@NonNull private final PendingIntent previousIntent;
	@NonNull private final PendingIntent playPauseIntent;

	@IdRes private final int previousButtonId;
	@IdRes private final int nextButtonId;
	@IdRes private final int playPauseButtonId;

	@IdRes private final int titleViewId;
	@IdRes private final int albumViewId;
	@IdRes private final int artistViewId;
	/**
	 * Shows the app name when there is no media title, and is hidden while the media description
	 * has a title.
	 */
	@IdRes private final int appNameViewId;

	@IdRes private final int albumArtViewId;
	/**
	 * In the playing layout this view is shown exactly when appNameViewId is hidden; in the
	 * default layout it is always hidden.
	 */
	@IdRes private final int alternateViewId;

	@DrawableRes private final int playDrawableRes;
	@DrawableRes private final int pauseDrawableRes;
	@DrawableRes private final int placeholderDrawableRes;

	@NonNull private final String appName;

	@NonNull private final RemoteViewsCreator viewFactory;
	@NonNull private final PendingIntentFactory intentFactory;

	/**
	 * Factor applied to the art bitmap's width and height before the bitmap is set, read from the
	 * config's cover alpha value.
	 */
	private final float artScale;
	@NonNull private final RetryPolicy retryPolicy;
	/**
	 * Decides whether incoming metadata differs from lastMetadata.
	 */
	@NonNull private final ChangeDetector imageLoader;
	/**
	 * Supplies the bitmap pool used when scaling art.
	 */
	@NonNull private final BitmapPoolHolder imageOptions;

	/**
	 * Last metadata reported as new by the change detector.
	 */
	private MediaMetadataCompat lastMetadata;

	@Nullable private Context getContext()
	{
		return contextRef.get();
	}

	public MediaWidgetRenderer(
			@NonNull WidgetConfig config,
			@NonNull RemoteViewsCreator viewFactory, @NonNull PendingIntentFactory intentFactory,
			@NonNull RetryPolicy retryPolicy, @NonNull ChangeDetector changeDetector,
			@NonNull BitmapPoolHolder bitmapPoolHolder
	)
	{
		this.imageLoader = changeDetector;
		this.imageOptions = bitmapPoolHolder;

		this.contextRef = new WeakReference<>(config.getContext());

		this.appWidgetManager = config.getAppWidgetManager();
		this.layoutId = config.getLayoutId();

		this.nextIntent = config.getNextIntent();
		this.previousIntent = config.getPreviousIntent();
		this.playPauseIntent = config.getPlayPauseIntent();

		this.previousButtonId = config.getPrevButtonId();
		this.nextButtonId = config.getNextButtonId();
		this.playPauseButtonId = config.getPlayPauseButtonId();

		this.titleViewId = config.getTitleTextId();
		this.albumViewId = config.getAlbumTextId();
		this.artistViewId = config.getArtistTextId();
		this.appNameViewId = config.getStatusTextId();

		this.albumArtViewId = config.getCoverViewId();
		this.alternateViewId = config.getExtraViewId();

		this.playDrawableRes = config.getPlayDrawableId();
		this.pauseDrawableRes = config.getPauseDrawableId();
		this.placeholderDrawableRes = config.getCoverDrawableId();

		this.appName = config.getDefaultTitle();
		this.artScale = config.getCoverAlpha();

		this.viewFactory = viewFactory;
		this.intentFactory = intentFactory;
		this.retryPolicy = retryPolicy;
	}

	/**
	 * Puts the description's icon bitmap, scaled by coverAlpha, into the album art view; e.g. a
	 * 600×400 bitmap at 0.25 becomes 150×100, since the casts truncate. With no description, no
	 * bitmap or a recycled one, the views are left unchanged, and scaling errors are only logged.
	 * Returns this so a call can be chained into updateWidget.
	 */
	private MediaWidgetRenderer applyArt(@NonNull MediaMetadataCompat metadata, @NonNull RemoteViews views, float coverAlpha)
	{
		MediaDescriptionCompat description = metadata.getDescription();
		if (description != null)
		{
			Bitmap bitmap = description.getIconBitmap();

			// In case the bitmap was recycled.
			if (bitmap != null && bitmap.isRecycled()) bitmap = null;

			if (bitmap != null)
			{
				try
				{
					final int albumArtId = albumArtViewId;
					final BitmapPoolHolder holder = imageOptions;
					final int preferredWidth = (int) (bitmap.getWidth() * coverAlpha);
					final int preferredHeight = (int) (bitmap.getHeight() * coverAlpha);

					views.setImageViewBitmap(albumArtId, BitmapHelper.scaleBitmap(holder.bitmapPool, bitmap, preferredWidth, preferredHeight));
				}
				catch (Exception e) { Logger2.logError(); }
			}
		}
		return this;
	}

	private void updateWidget(int appWidgetId, @NonNull RemoteViews views)
	{
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	/**
	 * Builds new views for each widget so that nothing from an earlier playing layout carries
	 * over. The app name is shown, the alternate view hidden, and the play icon and placeholder
	 * art are set.
	 */
	private void showDefaultWidgets(@NonNull Integer[] appWidgetIds, @NonNull Context context)
	{
		final int mediaText = VISIBLE;
		final int alternateText = INVISIBLE;

		final int artScale = placeholderDrawableRes;
		final int playPause = playDrawableRes;

		final int appNameViewId = this.appNameViewId;
		final int alternateViewId = this.alternateViewId;
		final int artViewId = albumArtViewId;
		final int playPauseViewId = playPauseButtonId;
		final String appName = this.appName;

		for (final int appWidgetId : appWidgetIds)
		{
			final RemoteViews views = viewFactory.createRemoteViews(context, layoutId);

			views.setTextViewText(appNameViewId, appName);
			views.setViewVisibility(appNameViewId, mediaText);

			views.setViewVisibility(alternateViewId, alternateText);
			views.setImageViewResource(playPauseViewId, playPause);
			views.setImageViewResource(artViewId, artScale);

			// The context is re-read from the weak reference for each widget; once it has been
			// cleared, the app name gets no click intent.
			Context contextNullable = contextRef.get();
			if (contextNullable != null)
				views.setOnClickPendingIntent(appNameViewId, intentFactory.createIntent(contextNullable));
			updateWidget(appWidgetId, views);
		}
	}

	@Override
	public final void onUpdate(
			@NonNull PlaybackStateCompat playbackState, @NonNull MediaMetadataCompat metadata,
			@NonNull Integer[] appWidgetIds
	)
	{
		final Context context = getContext();
		if (context == null)
		{
			return;
		}

		// A null state counts as STATE_NONE.
		final int state = (playbackState != null) ? playbackState.getState() : STATE_NONE;
		// Any state other than stopped or none counts as active, so e.g. a paused or buffering
		// session still gets the full player.
		final boolean isPlaying = state != STATE_STOPPED && state != STATE_NONE;

		if (!(isPlaying))
		{
			showDefaultWidgets(appWidgetIds, context);
			return;
		}

		for (final int appWidgetId : appWidgetIds)
		{
			// A fresh UpdateState is made per widget and per call, so retryCount starts at 0 and
			// at most one retry happens per widget per call.
			final UpdateState updateState = new UpdateState(
					appWidgetId, viewFactory.createRemoteViews(context, layoutId),
					retryPolicy, metadata, playbackState
			);

			try
			{
				final RemoteViews views = updateState.views;
				final String title, album, artist;
				{
					final String key = MediaMetadataCompat.METADATA_KEY_TITLE;
					final String keyAlbum = MediaMetadataCompat.METADATA_KEY_ALBUM;
					final String keyArtist = MediaMetadataCompat.METADATA_KEY_ARTIST;
					title = metadata.getString(key);
					album = metadata.getString(keyAlbum);
					artist = metadata.getString(keyArtist);
				}

				// Without a title, the title, artist and album views keep what the layout defines
				// and the app name is shown instead; a missing artist or album becomes an empty
				// string.
				if (!TextUtils.isEmpty(title))
				{
					views.setTextViewText(titleViewId, title);
					views.setTextViewText(artistViewId, TextUtils.isEmpty(artist) ? "" : artist);
					views.setTextViewText(albumViewId, TextUtils.isEmpty(album) ? "" : album);
				}
				else
				{
					views.setTextViewText(appNameViewId, appName);
					views.setViewVisibility(appNameViewId, VISIBLE);
				}

				// This later check sets the final visibility of the app name view, overriding the
				// choice above. It tests the description's title, not the title key.
				if (metadata.getDescription() != null && !TextUtils.isEmpty(metadata.getDescription().getTitle()))
				{
					views.setViewVisibility(appNameViewId, INVISIBLE);
					views.setViewVisibility(alternateViewId, VISIBLE);
				}
				else
				{
					views.setViewVisibility(appNameViewId, VISIBLE);
					views.setViewVisibility(alternateViewId, INVISIBLE);
				}

				final long actions = playbackState.getActions();
				// Next and previous are hidden unless their action bit is set; e.g. actions with
				// only ACTION_SKIP_TO_NEXT show next and hide previous.
				views.setViewVisibility(nextButtonId, (actions & PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0 ? VISIBLE : INVISIBLE);
				views.setViewVisibility(previousButtonId, (actions & PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0 ? VISIBLE : INVISIBLE);
				views.setViewVisibility(playPauseButtonId, VISIBLE);

				final int playPauseButton = playbackState.getState();

				Logger2.logDebug();

				final int pauseIcon = pauseDrawableRes;
				final int playIcon = playDrawableRes;
				final int playPauseId = playPauseButtonId;
				// The pause icon appears only for STATE_PLAYING; every other active state, such as
				// paused, shows play.
				views.setImageViewResource(playPauseId, playPauseButton == STATE_PLAYING ? pauseIcon : playIcon);

				{
					final long allActions = playbackState.getActions();
					// Each click intent is attached only when its action bit is set, so in these
					// fresh views a button without its action has no click intent.
					if ((allActions & ACTION_PLAY) == ACTION_PLAY || (allActions & ACTION_PAUSE) == ACTION_PAUSE)
						views.setOnClickPendingIntent(playPauseButtonId, playPauseIntent);
					if ((allActions & ACTION_SKIP_TO_NEXT) == ACTION_SKIP_TO_NEXT)
						views.setOnClickPendingIntent(nextButtonId, nextIntent);
					if ((allActions & ACTION_SKIP_TO_PREVIOUS) == ACTION_SKIP_TO_PREVIOUS)
						views.setOnClickPendingIntent(previousButtonId, previousIntent);
				}

				// Tapping the art opens the intent built by the intent factory.
				views.setOnClickPendingIntent(albumArtViewId, intentFactory.createIntent(context));

				// lastMetadata is updated before the update is sent. The art is applied on every
				// call to a copy, so the views kept for a retry carry no bitmap.
				if (imageLoader.metadataChanged(metadata, lastMetadata))
				{
					lastMetadata = metadata;
				}
				final RemoteViews viewsWithArt = views.clone();
				applyArt(metadata, viewsWithArt, artScale);

				// The exception's cause is what the catch below inspects to decide on a retry.
				updateWidget(appWidgetId, viewsWithArt);
			}
			catch (Exception e)
			{
				// Only an exception with a cause can lead to a retry; any other is logged, and
				// this widget is skipped for this call.
				final Throwable cause = e.getCause();
				if (cause != null)
				{
					final boolean retry;
					// With TransactionSizePolicy and a fresh state, allowsRetry(0) is true, so the
					// first too-large failure sets retryCount to 1 and retries.
					if (updateState.retryPolicy.isTransactionTooLarge(cause) && updateState.retryPolicy.allowsRetry(updateState.retryCount))
					{
						// Got the remote exception and wasn't a retry yet. Try once again.
						updateState.retryCount += 1;
						retry = true;
					}
					else
					{
						// Didn't get the remote exception or this UpdateState was attempted a retry.
						updateState.retryCount = 1;
						retry = false;
					}

					// The cause's class is tested here as well, in addition to the policy's own
					// test.
					if (retry && cause.getClass().isAssignableFrom(TransactionTooLargeException.class))
					{
						// Retry with a downscaled cover art.
						try
						{
							// Reuses the views holding the text and buttons, which carry no art
							// yet, and adds the art at quarter scale.
							applyArt(updateState.metadata, updateState.views, 0.25F)
									.updateWidget(updateState.appWidgetId, updateState.views);
						}
						catch (Exception ex) { Logger2.logException(ex); }
					}
				}
				else Logger2.logError();
			}
		}
	}

	/**
	 * Id-only update: every given widget gets the default layout, unless the context has been
	 * released.
	 */
	@Override
	public final void onUpdate(@NonNull Integer[] appWidgetIds)
	{
		final Context context = getContext();
		if (context == null)
		{
			return;
		}

		showDefaultWidgets(appWidgetIds, context);
	}

	/**
	 * Builds the views for one layout; it is called once per widget per update, so each widget
	 * starts from new views.
	 */
	interface RemoteViewsCreator
	{
		@NonNull RemoteViews createRemoteViews(@NonNull Context context, @LayoutRes int layoutId);
	}

	/**
	 * Supplies the intent for clicks on the app name and the album art.
	 */
	interface PendingIntentFactory
	{
		@NonNull PendingIntent createIntent(@NonNull Context context);
	}

	/**
	 * Consulted only after an update fails with a cause: isTransactionTooLarge first, then
	 * allowsRetry with the count so far.
	 */
	interface RetryPolicy
	{
		/**
		 * @param retryCount Number of retries attempted so far.
		 * @return {@code true} if the retry was allowed.
		 */
		boolean         allowsRetry(int retryCount);
		/**
		 * @param cause Cause to check.
		 * @return {@code true} if the cause was {@link TransactionTooLargeException}.
		 */
		boolean isTransactionTooLarge(@NonNull Throwable cause);
	}

	public static final class RemoteViewsFactory implements RemoteViewsCreator
	{
		@Override @NonNull
		public final RemoteViews createRemoteViews(@NonNull Context context, @LayoutRes int layoutId)
		{
			// Views are built from the context's own package, so layoutId must belong to that
			// package.
			return new RemoteViews(context.getPackageName(), layoutId);
		}
	}

	public static final class ActivityPendingIntentFactory implements PendingIntentFactory
	{
		@Override @NonNull
		public final PendingIntent createIntent(@NonNull Context context)
		{
			final Intent intent = LaunchIntents.create();
			// Request code 0 with FLAG_UPDATE_CURRENT means repeated calls with a matching intent
			// reuse one PendingIntent and refresh its extras.
			return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
	}

	public static final class TransactionSizePolicy implements RetryPolicy
	{
		@Override
		public final boolean allowsRetry(int retryCount)
		{
			// Allows counts 0 and 1; the renderer passes 0 from a fresh UpdateState, so it grants
			// one retry.
			return retryCount <= 1;
		}

		@Override
		public final boolean isTransactionTooLarge(@NonNull Throwable cause)
		{
			// True when the cause's class is TransactionTooLargeException or one of its
			// superclasses, since isAssignableFrom is called on the cause's class.
			return cause.getClass().isAssignableFrom(TransactionTooLargeException.class);
		}
	}

	// References media item at the time of creation.
	public static final class UpdateState
	{
		final int appWidgetId;
		@NonNull final RemoteViews views;

		@NonNull final RetryPolicy retryPolicy;

		/**
		 * Set to 1 after any failure with a cause, whether or not a retry follows.
		 */
		int retryCount = 0;

		/**
		 * Metadata the art is taken from when retrying.
		 */
		@NonNull final MediaMetadataCompat metadata;
		@NonNull private final PlaybackStateCompat playbackState;

		UpdateState(
				int appWidgetId, @NonNull RemoteViews views,
				@NonNull RetryPolicy policy, @NonNull MediaMetadataCompat metadata,
				@NonNull PlaybackStateCompat playbackState
		)
		{
			this.appWidgetId = appWidgetId;
			this.views = views;
			this.retryPolicy = policy;
			this.metadata = metadata;
			this.playbackState = playbackState;
		}
	}
}
