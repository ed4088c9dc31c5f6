/*
 * Runs the jukebox service's commands on the looper it is given: each Message.what code picks a
 * block that reads its arguments from the message Bundle and acts on the service's player, queue
 * manager, rights manager, session or timer. handleMessage casts the target object to
 * JukeboxService and passes it to dispatch, which returns true for every known code and false
 * otherwise. Some codes depend on each other through shared service fields, for example the
 * crossfade duration kept in durationSetting is reapplied whenever the player is rebuilt, and the
 * countdown runnable is replaced on every timer message.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.garlemex.core.jukebox.JukeboxService;

import java.util.concurrent.TimeUnit;

/**
 * The queue message handler.
 */
public class JukeboxMessageHandler2 extends WeakHandler<JukeboxService> {

    /**
     * Logger tag.
     */
    private static final String TAG = JukeboxMessageHandler2.class.getSimpleName();


    /**
     * Creates a new message handler on the specified Looper.
     *
     * @param looper The looper used to process messages.
     */
    public JukeboxMessageHandler2(@NonNull final Looper looper,
            @NonNull final JukeboxService target) {
        super(looper, target);
    }

    /**
     * Each case returns true even when its Bundle is missing or incomplete, so a malformed message
     * for a known code still counts as handled.
     */
    private static boolean dispatch(@NonNull Message message, @NonNull final JukeboxService target) {
        switch (message.what) {
            case -20: {
                // Reposted instead of run inline, so the refresh happens later on the service
                // handler and reads target.playbackStatus at that moment, not when the message
                // arrived.
                target.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        target.refreshPlaybackState(target.playbackStatus);
                    }
                });
                return true;
            }

            case -9: {
                target.stopSelf();
                return true;
            }

            case 1: {
                final Messenger clientMessenger = message.replyTo;
                // Stores the sender's reply Messenger so the service can reach that client later.
                target.clients.add(clientMessenger);
                return true;
            }

            case 2: {
                final Bundle b = message.getData();
                Logger2.debug();
                if (b == null) {
                    Logger2.warn();
                    return true;
                }

                // A Bundle needs the right class loader to unparcel a custom Parcelable such as
                // TrackSource; without it getParcelable cannot rebuild the object.
                b.setClassLoader(TrackSource.class.getClassLoader());

                final TrackSource trackQueueFactory = b.getParcelable("track_url_factory");
                // When the bundle or the factory is missing, the previous urlFactory stays in
                // place.
                if (trackQueueFactory == null) {
                    Logger2.warn();
                    return true;
                }
                final String logTag = JukeboxService.TAG;
                Logger2.debug();
                target.urlProvider.urlFactory = trackQueueFactory;
                return true;
            }

            case 3: {
                final Messenger replyTo = message.replyTo;
                Logger2.debug();
                if (replyTo == null) {
                    Logger2.warn();
                    return true;
                }
                // The reply uses code 4 and carries the session token under "media_session_token".
                final Bundle outBundle = new Bundle(1);
                outBundle.putParcelable("media_session_token", target.mediaSessionToken);
                Message msg = Message.obtain(null, 4);
                msg.setData(outBundle);
                try {
                    replyTo.send(msg);
                } catch (final RemoteException e) {
                    // A RemoteException from the client is only logged; the handler carries on.
                    Logger2.info();
                }
                return true;
            }

            case 50: {
                final Bundle b = message.getData();
                final boolean resumeAfterPhoneCall = b.getBoolean("resume_after_phone_call");
                target.phoneCallState.resumeAfterFocus = resumeAfterPhoneCall;
                return true;
            }

            case 100: {
                final Bundle outBundle = message.getData();

                // Each key has a default, so a message built by MessageFactory.createPlayMessage,
                // which never sets "key_load_at_start_up", loads with keepCurrentTrackIfExist
                // false.
                final boolean startInstantly = outBundle.getBoolean("start_instantly", false);
                final int startPosition = outBundle.getInt("position", -1);
                final int startTrackMediaTime = outBundle.getInt("media_time", 0);
                final int streamType = outBundle.getInt("stream_type", AudioManager.STREAM_MUSIC);
                final boolean keepCurrentTrackIfExist = outBundle.getBoolean("key_load_at_start_up", false);

                new StringBuilder("refreshQueue(").append(startInstantly).append(", ").append(startPosition).append(")");
                Logger2.debug();
                target.queueManager.refreshQueue(startInstantly, startPosition, startTrackMediaTime, streamType, keepCurrentTrackIfExist);

                return true;
            }

            case 101: {
                final Bundle b = message.getData();

                final int position = b.getInt("position", -1);
                final boolean saveBookmark = b.getBoolean("save_bookmark", false);
                final String source = b.getString("generic_tag", "");

                final String logTag = JukeboxService.TAG;
                new StringBuilder("handleGoToTrackAtPosition(").append(position).append(")");
                Logger2.debug();

                // With no current entry the position passed on is -1.
                final int currentPosition = target.queueManager.currentEntry == null
                        ? -1 : target.rightsManager.indexOfTrack(target.queueManager.currentEntry);
                // Check if the track can be skipped or not.
                final int skipPermission = target.rightsManager.removeAt(currentPosition);

                // Any non-zero result denies the skip: onSkipDenied receives the code, and neither
                // the bookmark nor the track jump happens.
                if (skipPermission != 0) {
                    target.onSkipDenied(skipPermission);
                    return true;
                }
                // The bookmark is saved before the jump, while the old entry is still
                // queueManager.currentEntry.
                if (saveBookmark) {
                    target.saveBookmark();
                }

                // Go to that track.
                target.queueManager.goToTrackAtPosition(position, true, source);
                return true;
            }

            case 102: {
                final Bundle b = message.getData();
                // Bundle.getInt yields 0 when "duration" is absent, so a message without it fades
                // over zero time.
                final int duration = b.getInt("duration");
                target.player.fadeOutAndPause(duration, false);
                return true;
            }

            case 103: {
                final Bundle b = message.getData();
                final int duration = b.getInt("duration");
                target.player.fadeIn(duration);
                return true;
            }

            case 104: {
                final Bundle b = message.getData();
                final boolean blindTest = b.getBoolean("blind_test_enabled");

                // Enabling copies all four texts from the bundle; disabling clears them all to
                // null. Either way the metadata and playback state are refreshed, so clients see
                // the change at once.
                if (blindTest) {
                    final String track = b.getString("blind_test_track");
                    final String album = b.getString("blind_test_album");
                    final String artist = b.getString("blind_test_artist");
                    final String cover = b.getString("blind_test_cover");

                    target.blindTestEnabled = blindTest;
                    target.blindTestTrack = track;
                    target.blindTestAlbum = album;
                    target.blindTestArtist = artist;
                    target.blindTestCover = cover;

                    QueueEntry currentTrack = target.queueManager.currentEntry;
                    // With no current track only the fields change; clients get the new texts at
                    // the next metadata update.
                    if (currentTrack != null) {
                        target.updateMetadata(currentTrack, null, null, true);
                        target.updatePlaybackState(target.playbackStatus, currentTrack);
                    }
                } else {
                    target.blindTestEnabled = false;
                    target.blindTestTrack = null;
                    target.blindTestAlbum = null;
                    target.blindTestArtist = null;
                    target.blindTestCover = null;

                    QueueEntry currentTrack = target.queueManager.currentEntry;
                    if (currentTrack != null) {
                        target.updateMetadata(currentTrack, null, null, true);
                        target.updatePlaybackState(target.playbackStatus, currentTrack);
                    }

                }

                return true;
            }

            case 105: {
                final Bundle b = message.getData();

                // Stored on the service before any rebuild, so the duration can be reapplied to a
                // newly created player below.
                target.durationSetting = MediaTime.of(b.getInt("duration"), TimeUnit.MILLISECONDS);

                // Recreate the player if it no longer matches the required player type.
                final boolean missingDurationPlayer = target.needsDurationPlayer(target.getApplicationContext())
                        && !target.player.canCrossfade();
                // The player is rebuilt only when its crossfade ability disagrees with what is
                // needed. Example: needsDurationPlayer true and canCrossfade false rebuild; false
                // and true also rebuild; equal values just update the duration and return.
                if (!missingDurationPlayer) {
                    final boolean extraDurationPlayer = !target.needsDurationPlayer(target.getApplicationContext())
                            && target.player.canCrossfade();
                    if (!extraDurationPlayer) {
                        target.player.setCrossfadeDuration(target.durationSetting);
                        return true;
                    }
                }

                // Read before releasePlayer, since the old player is released next.
                final QueueEntry queueEntry = target.player.getCurrentTrack();

                // Release the players and create a new controller.
                target.releasePlayer();

                // The new controller is built with the current needsDurationPlayer answer, so its
                // crossfade ability matches what the check above required.
                final JukeboxControllerFactory jukeboxControllerFactory = new JukeboxControllerFactory(target.getApplicationContext(),
                        target.needsDurationPlayer(target.getApplicationContext()), target.urlProvider, target.playerListener);
                target.player = jukeboxControllerFactory.createController();

                if (queueEntry != null) {
                    // Only when the old player had a track is the state reported for it.
                    target.notifyState(12, queueEntry);
                }
                // Reapplied because the new controller knows nothing of the old one's duration.
                target.player.setCrossfadeDuration(target.durationSetting);

                return true;
            }

            case 106: {
                final Bundle b = message.getData();
                final boolean equalizerEnabled = b.getBoolean("equalizer_enabled");
                target.player.setEqualizerEnabled(equalizerEnabled);
                return true;
            }

            case 107: {
                // "duration" is the fade length passed to fadeIn when the countdown fires;
                // "timer_duration" is the delay in milliseconds until then.
                final int duration = message.getData().getInt("duration");
                final long triggerAt = message.getData().getLong("timer_duration");

                final CountdownTimer timer = target.getCountdownTimer();
                final TimeUnit unit = TimeUnit.MILLISECONDS;
                // Handler.postDelayed measures its delay on the uptime clock, so taking startedAt
                // from SystemClock.uptimeMillis keeps the timer's start consistent with the posted
                // runnable.
                timer.startedAt = SystemClock.uptimeMillis();
                // Converting milliseconds to milliseconds leaves triggerAt unchanged; for example
                // 60000 stays 60000.
                timer.durationMs = TimeUnit.MILLISECONDS.convert(triggerAt, unit);
                timer.update();

                // Update the status and notify.
                QueueEntry currentTrack = target.queueManager.currentEntry;
                if (currentTrack != null) {
                    target.updateMetadata(currentTrack, null, null, false);
                    target.updatePlaybackState(target.playbackStatus, currentTrack);
                }

                // Removing before posting leaves only one countdown pending when the timer is
                // restarted. The runnable is rebuilt for each timer message, so it captures that
                // message's fade duration.
                target.handler.removeCallbacks(target.countdownRunnable);
                target.countdownRunnable = new Runnable() {
                    @Override
                    public void run() {
                        target.player.fadeIn(duration);
                    }
                };
                target.handler.postDelayed(target.countdownRunnable, triggerAt);
                return true;
            }

            case 108: {
                target.cancelCountdown();
                return true;
            }

            case 207: {
                final Bundle b = message.getData();

                // A missing bundle or a missing "next_track" makes this message a no-op.
                if (b != null) {
                    final ContentItem track = b.getParcelable("next_track");
                    if (track != null) {
                        final String logTag = JukeboxService.TAG;
                        new StringBuilder("handleInsertAddTrack() called with: track = [").append(track)
                                .append("]");
                        Logger2.debug();

                        final TrackQueue trackQueue = target.queueManager.trackQueue;
                        final String queueTag = TrackQueue.TAG;
                        new StringBuilder("insertAdTrack : track = [").append(track).append("]");
                        Logger2.debug();

                        // The ad context uses the track id for its name, context id and container
                        // id, and marks listen, context and container type as advertisement.
                        final AudioContextEntity trackContext = new AudioContextEntity();
                        trackContext.contextName = track.getId();
                        trackContext.listenType = PlayableItem.ListenType.AD;
                        trackContext.contextType = PlayableItem.ContextType.ADVERTISEMENT;
                        trackContext.contextId = track.getId();
                        trackContext.containerType = PlayableItem.ContainerType.Ad;
                        trackContext.containerId = track.getId();

                        final QueueTrackEntity item = new QueueTrackEntity(track);
                        item.audioContext = trackContext;
                        // The entry is added to the pending queue first, then loaded.
                        trackQueue.pending.offer(item);

                        // Load the track unless it is already loaded.
                        final Boolean loaded = trackQueue.loadingStates.get(item.uniqueId);
                        // null means no loading state has been recorded for this entry yet, and
                        // false means it is not loaded; both trigger a load, and only true skips
                        // it.
                        if (loaded == null || !loaded) {
                            trackQueue.loader.load(item);
                        }
                    }
                }

                return true;
            }

            case 209: {
                target.queueManager.reset();
                return true;
            }

            case 212: {
                final Bundle b = message.getData();
                // The TrackSource class loader is also used to unparcel the PlaybackExtensions
                // value.
                b.setClassLoader(TrackSource.class.getClassLoader());
                final PlaybackExtensions interceptor = b.getParcelable("key_playback_state_interceptor");
                // Without a session connector the interceptor read from the bundle is discarded.
                if (target.sessionConnector != null) {
                    target.sessionConnector.stateBuilder.mExtensions = interceptor;
                }
                return true;
            }

            case 213: {
                final Bundle b = message.getData();
                if (target.mediaSession != null) {
                    // The whole message bundle becomes the session extras unchanged.
                    target.mediaSession.setExtras(b);
                }
                return true;
            }

            case 214: {
                final Bundle b = message.getData();
                final String error = b.getString("error");
                target.reportError(error);
                return true;
            }

            case 215: {
                target.refreshPlaybackState(target.playbackStatus);
                return true;
            }

            case 216: {
                final Bundle b = message.getData();
                final Constraint constraint = b.getParcelable("channel_policy");
                // Assigned even when null, which clears a previous policy; prepare is only called
                // on a non-null one.
                target.channelPolicy = constraint;
                if (target.channelPolicy != null) {
                    target.channelPolicy.prepare(target);
                }
                return true;
            }

            case 300: {
                final Bundle b = message.getData();
                Logger2.debug();

                // The three checks cover a missing bundle, a bundle without the key (logged as an
                // error), and a key holding null. Each one stops before the rights manager is
                // touched.
                if (b == null) {
                    Logger2.warn();
                    return true;
                }
                b.setClassLoader(PolicyState.class.getClassLoader());

                if (!b.containsKey("user_rights_policy")) {
                    Logger2.error();
                    return true;
                }

                final PolicyState rightsModel = b.getParcelable("user_rights_policy");
                if (rightsModel == null) {
                    Logger2.warn();
                    return true;
                }

                final String logTag = JukeboxService.TAG;
                new StringBuilder("refreshUserRightsPolicy()model = [").append(rightsModel).append("]");
                Logger2.debug();

                // The state is refreshed right after adding the policy, so published state
                // reflects the new rights.
                target.rightsManager.add(rightsModel);
                target.refreshPlaybackState(target.playbackStatus);

                return true;
            }

            case 303: {
                target.rightsManager.clear();
                return true;
            }

            case 400: {
                // Stops playback, drops a pending countdown, disables the connectivity monitor,
                // clears rights and resets the queue.
                target.player.stop();

                // Cancel the pending countdown.
                if (target.countdown != null) {
                    target.cancelCountdown();
                }

                target.connectivityMonitor.setEnabled(false);

                target.rightsManager.clear();
                target.queueManager.reset();

                // Added after clear; in the opposite order clear would remove the default policy
                // again.
                target.rightsManager.add(PolicyState.createDefault());
                return true;
            }

            case 401: {
                target.setOffline(message.getData().getBoolean("is_offline"));
                return true;
            }

            case 500: {
                target.start();
                return true;
            }

            default:
                // Unknown codes are reported as not handled, and handleMessage returns that
                // result.
                return false;
        }
    }


    @Override
    public final boolean handleMessage(@NonNull Message message, @NonNull Object object) {
        // The cast throws ClassCastException if the handler's target is not a JukeboxService.
        return dispatch(message, (JukeboxService) object);
    }
}
