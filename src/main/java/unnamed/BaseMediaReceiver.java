package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * A part of the player's media context (its notification, its widgets) that follows the player's
 * media session: once attached to the session's token it keeps the session's state and metadata and
 * is told of each change (onPlaybackUpdated); its controls go to the session. It is suspended while
 * attached, and it receives the broadcasts of its intent filter (the player's stop foreground).
 */
public abstract class BaseMediaReceiver<AContext extends MediaContext, V extends Injector<AContext>> extends BroadcastReceiver
        implements Injector<AContext> {
    static final String ACTION_STOP_FOREGROUND = "com.garlemex.jukebox.stop_foreground";

    @NonNull
    protected final V view;
    @Nullable
    private AContext context;
    @Nullable
    protected MediaSessionCompat.Token token;
    @Nullable
    protected MediaControllerCompat.TransportControls controller;
    @Nullable
    protected PlaybackStateCompat playbackState;
    @Nullable
    protected MediaMetadataCompat metadata;
    @Nullable
    private MediaControllerCompat mediaController;
    private boolean suspended;
    private boolean registered;

    private final MediaControllerCompat.Callback callback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            playbackState = state;
            onPlaybackUpdated(state, metadata);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat changed) {
            metadata = changed;
            onPlaybackUpdated(playbackState, changed);
        }
    };

    protected BaseMediaReceiver(@NonNull V view) {
        this.view = view;
    }

    /** Serves the given media context from now on, and hands it to the part's view. */
    @Override
    public void inject(@NonNull AContext target) {
        this.context = target;
        this.view.inject(target);
    }

    /** Attaches to the session of the context's token, if there is one; the subclasses say when. */
    public abstract void registerReceiver();

    @Nullable
    public final AContext getContext() {
        return this.context;
    }

    public final boolean isSuspended() {
        return this.suspended;
    }

    public final void suspend() {
        this.suspended = true;
    }

    public final void resume() {
        this.suspended = false;
    }

    /** Receives the player's stop foreground broadcast in the media context. */
    public final void buildIntentFilter() {
        if (!this.registered && this.context != null) {
            this.context.registerReceiver(this, new IntentFilter(ACTION_STOP_FOREGROUND));
            this.registered = true;
        }
    }

    /** Stops receiving broadcasts and session changes. */
    public final void unregisterReceiver() {
        if (this.registered && this.context != null) {
            this.context.unregisterReceiver(this);
            this.registered = false;
        }
        if (this.mediaController != null) {
            this.mediaController.unregisterCallback(this.callback);
            this.mediaController = null;
            this.controller = null;
        }
    }

    /** Follows the session of the token, taking its state and metadata; false when it can't be reached. */
    public final boolean updateToken(@NonNull MediaSessionCompat.Token token) {
        if (this.context == null) {
            return false;
        }
        if (this.mediaController != null && token.equals(this.token)) {
            return true;
        }
        try {
            MediaControllerCompat mediaController = new MediaControllerCompat(this.context, token);
            if (this.mediaController != null) {
                this.mediaController.unregisterCallback(this.callback);
            }
            this.token = token;
            this.mediaController = mediaController;
            this.controller = mediaController.getTransportControls();
            this.playbackState = mediaController.getPlaybackState();
            this.metadata = mediaController.getMetadata();
            mediaController.registerCallback(this.callback);
            return true;
        } catch (RemoteException e) {
            Logger2.logException(e);
            return false;
        }
    }

    /** Keeps the session's state and metadata; the subclasses show them. */
    protected void onPlaybackUpdated(@Nullable PlaybackStateCompat state, @Nullable MediaMetadataCompat metadata) {
        this.playbackState = state;
        this.metadata = metadata;
    }

    /** Stops following the session. */
    public void release() {
        unregisterReceiver();
        resume();
    }
}
