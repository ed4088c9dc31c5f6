/*
 * Keeps app widgets in step with a media session. Once registerReceiver binds a session token
 * while widgets exist, each playback update is copied and handed to an AsyncTask, which calls the
 * view's update listener with the current widget ids. If no widgets are placed, registerReceiver
 * resumes and unregisters instead. Each new update cancels the previous unfinished task, whose
 * doInBackground returns without calling the listener if it sees the cancellation first. release
 * cancels any task, clears the stored state and sends the listener an id-only update for every
 * placed widget.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.concurrent.Executor;

public final class MediaWidgetPresenter<AContext extends MediaContext>
		extends BaseMediaReceiver<AContext, WidgetContracts.WidgetPlayerView<AContext>>
		implements WidgetContracts.PlayerLifecycle<AContext>
{
	private final AppWidgetManager appWidgetManager;
	private final ComponentName widgetComponent;
	private final WidgetContracts.UpdateListener listener;
	/**
	 * Read from the view's getDefaultIconId and used only to pick the executor in
	 * onPlaybackUpdated, with 1, 0 and any other value handled separately.
	 */
	private final int executorMode;

	/**
	 * Created on first use when executorMode is neither 0 nor 1, then reused for every later task.
	 */
	private Executor executor;
	/**
	 * Most recent task; it is cancelled when a newer update arrives or on release.
	 */
	private UpdateTask updateTask;

	/**
	 * Ids of the widgets of this component that are currently placed; callers treat null and empty
	 * alike as none.
	 */
	private int[] getWidgetIds()
	{
		return appWidgetManager.getAppWidgetIds(widgetComponent);
	}

	public MediaWidgetPresenter(@NonNull WidgetContracts.WidgetPlayerView<AContext> view)
	{
		super(view);

		this.appWidgetManager = view.getAppWidgetManager();
		this.widgetComponent = view.getComponentName();
		this.listener = view.getUpdateListener();
		this.executorMode = view.getDefaultIconId();
	}

	@Override
	public final void registerReceiver()
	{
		final AContext context = getContext();
		if (context != null)
		{
			final MediaSessionCompat.Token token = context.getSessionToken();
			if (token != null)
			{
				final int[] appWidgetIds = getWidgetIds();
				// With no widgets placed there is nothing to draw, so the presenter stops
				// listening instead of pushing state.
				if (appWidgetIds == null || appWidgetIds.length <= 0)
				{
					resume();
					unregisterReceiver();

					return;
				}

				// The current state is pushed only when updateToken returns true, using the
				// playbackState and metadata fields inherited from the base class.
				if (updateToken(token))
				{
					suspend();

					// Trigger "playback state changed" method.
					onPlaybackUpdated(playbackState, metadata);
				}
			}
		}
	}

	@Override
	protected final void onPlaybackUpdated(@Nullable PlaybackStateCompat state, @Nullable MediaMetadataCompat metadata)
	{
		super.onPlaybackUpdated(state, metadata);

		// A task still pending or running would draw older state; cancel(true) also interrupts its
		// thread.
		if (this.updateTask != null && !this.updateTask.getStatus().equals(AsyncTask.Status.FINISHED))
		{
			this.updateTask.cancel(true);
		}

		// Builder copies give the background task its own instances rather than the caller's.
		final MediaMetadataCompat metadataCopy = (metadata != null) ? new MediaMetadataCompat.Builder(metadata).build() : null;
		final PlaybackStateCompat stateCopy = (state != null) ? new PlaybackStateCompat.Builder(state).build() : null;

		final UpdateTask.UpdateTaskBuilder builder = new UpdateTask.UpdateTaskBuilder(listener);
		builder.metadata = metadataCopy;
		builder.playbackState = stateCopy;
		this.updateTask = builder.build();

		final Executor executor;
		// With 1 the task runs in parallel on AsyncTask's shared pool, and with 0 one at a time on
		// its serial executor. Any other value uses the single TaskExecutor kept by this
		// presenter.
		switch (executorMode)
		{
			case 1:
			{
				executor = AsyncTask.THREAD_POOL_EXECUTOR;

				break;
			}

			case 0:
			{
				executor = AsyncTask.SERIAL_EXECUTOR;

				break;
			}

			default:
			{
				if (this.executor == null)
				{
					this.executor = new TaskExecutor();
				}
				executor = this.executor;

				break;
			}
		}

		// Widget ids are looked up at execution time and passed as the task's Integer params.
		updateTask.executeOnExecutor(executor, IntArrays.box(getWidgetIds()));
	}

	public final void onReceive(Context context, Intent intent)
	{
		// Nothing to do.
	}

	@Override
	public final void release()
	{
		if (this.updateTask != null)
		{
			this.updateTask.cancel(true);
			this.updateTask = null;
		}

		super.release();

		// Cleared after super.release, so these fields hold no state until they are set again.
		this.metadata = null;
		this.playbackState = null;

		final int[] widgetIds = getWidgetIds();
		if (widgetIds != null && widgetIds.length > 0)
		{
			// The listener runs on the calling thread here, not through a task, so widgets get the
			// id-only update before release returns.
			this.listener.onUpdate(IntArrays.box(widgetIds));
		}
	}

	/**
	 * Carries one snapshot of state and metadata to the listener on an executor thread. The
	 * Boolean result is false only when cancellation was seen before any work.
	 */
	static final class UpdateTask extends AsyncTask<Integer, Void, Boolean>
	{
		private static final String TAG = UpdateTask.class.getSimpleName();

		private final MediaMetadataCompat metadata;
		private final PlaybackStateCompat playbackState;

		private WidgetContracts.UpdateListener listener;

		private UpdateTask(UpdateTaskBuilder builder)
		{
			this.metadata = builder.metadata;
			this.playbackState = builder.playbackState;
			this.listener = builder.listener;
		}

		@Override
		protected final Boolean doInBackground(Integer[] params)
		{
			if (isCancelled()) { return false; }

			// A full update needs both state and metadata and at least one id. Otherwise the
			// id-only update is sent, and that includes the case where params is empty.
			if (metadata != null && playbackState != null && params.length > 0)
			{
				listener.onUpdate(playbackState, metadata, params);
			}
			else listener.onUpdate(params);

			return true;
		}

		@Override
		protected final void onCancelled()
		{
			super.onCancelled();

			Logger2.logDebug();
		}

		@Override
		protected final void onPostExecute(Boolean success)
		{
			super.onPostExecute(success);

			success.booleanValue();
			Logger2.logDebug();
		}

		@Override
		protected final void onPreExecute()
		{
			super.onPreExecute();

			Logger2.logDebug();
		}

		/**
		 * The fields are package-visible and set directly by the presenter before build; metadata
		 * and state may stay null.
		 */
		public static final class UpdateTaskBuilder
		{
			@NonNull final WidgetContracts.UpdateListener listener;

			MediaMetadataCompat metadata;
			PlaybackStateCompat playbackState;

			public UpdateTaskBuilder(@NonNull WidgetContracts.UpdateListener listener)
			{
				this.listener = listener;
			}

			public final UpdateTask build()
			{
				return new UpdateTask(this);
			}
		}
	}
}
