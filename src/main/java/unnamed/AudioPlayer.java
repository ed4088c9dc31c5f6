/*
 * Plays a queue through three player slots, so that the next track can be preloaded and two tracks
 * can overlap during a crossfade. The tracks array mirrors the slots, and three indices (current,
 * next, previous) mark the role of each slot. transitionTo is the main entry point: it reuses a
 * slot that already holds the requested track or claims a free one. It then either switches at
 * once (state 1) or sets state 2 and lets CrossfadeHandler ramp the volumes on its looper, after
 * which the old slot is cleared and the state returns to 1. A 300 ms timer thread reports
 * positions, while PlayerCallback and a PlayerEventDispatcher per slot route slot events to the
 * single listener.
 */
package unnamed;

import android.os.Looper;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class AudioPlayer implements JukeboxController, PlayerEventDispatcher.TimerCallback {
   private static final String TAG = AudioPlayer.class.getSimpleName();
   /**
    * Stands in whenever no real listener is set, including after release, so callbacks never need
    * a null check.
    */
   @NonNull private final PlaybackListener2 emptyListener = new NoOpTrackListener();
   /**
    * players[i] and tracks[i] describe the same slot; a slot whose index is held by none of
    * currentPlayerIndex, nextPlayerIndex or previousPlayerIndex counts as free for
    * findFreePlayerIndex.
    */
   @NonNull private final JukeboxPlayer[] players;
   @NonNull private final QueueEntry[] tracks = new QueueEntry[3];
   /**
    * 0 means nothing is loaded, 1 means one track plays from the current slot, and 2 means a
    * crossfade runs from the previous slot to the current one; any other value makes
    * getCurrentPlayer and getCurrentTrack throw.
    */
   @VisibleForTesting
   int state;
   /**
    * When true, each progress timer tick returns without doing anything.
    */
   @VisibleForTesting
   boolean suspended;
   @NonNull
   private PlaybackListener2 listener;
   private PlayerEventDispatcher[] playerListeners;
   /**
    * Slot roles, -1 when unset; during a crossfade previous is the slot fading out and current is
    * the one fading in.
    */
   private int currentPlayerIndex;
   private int nextPlayerIndex;
   private int previousPlayerIndex;
   /**
    * Set once the timer has signalled the end of the current track, so that the signal is sent
    * only once; each transitionTo clears it.
    */
   private boolean transitionBlocked;
   /**
    * Target volume from 0 to 1; the crossfade handler reads it on every step, so a change made
    * mid-fade is picked up.
    */
   private float volume;
   /**
    * The fade started by fadeIn or fadeOutAndPause, kept apart from the crossfade handler.
    */
   private AnimatedHandler transition;
   private final AnimatedHandler handler;
   /**
    * Track to preload once the running crossfade finishes; CrossfadeHandler.onFinish reads it.
    */
   private QueueEntry pendingNextTrack;
   /**
    * Crossfade length, compared against millisecond positions and durations; values under 250 turn
    * crossfades off in transitionTo.
    */
   private MediaTime clock;
   private final ScheduledThreadPoolExecutor timerExecutor;
   private ScheduledFuture<?> timerFuture;
   /**
    * Last position sent to onTrackBuffered, so the timer reports only positions that have changed.
    */
   private int lastReportedPosition;

   /**
    * The slots must exist before initPlayers runs, and initPlayers must run before
    * setCurrentPlayerIndex, which loops over the dispatchers that initPlayers creates; passing -1
    * leaves every dispatcher disabled until a track is chosen.
    */
   public AudioPlayer(@NonNull PlayerFactory factory, Looper looper) {
      this.listener = this.emptyListener;
      this.volume = 1.0F;
      this.clock = MediaTime.of(0L, TimeUnit.MILLISECONDS);
      // With a single timer thread, progress ticks never overlap.
      this.timerExecutor = new ScheduledThreadPoolExecutor(1,
                                                           new ThreadFactory() {
                                                              @Override
                                                              public final Thread newThread(@NonNull Runnable runnable) {
                                                                 return new Thread(runnable, "AudioPlayerTimer");
                                                              }
                                                           });
      this.suspended = false;
      this.players = new JukeboxPlayer[3];

      for (int i = 0; i < 3; ++i) {
         this.players[i] = factory.createPlayer(i);
      }

      this.initPlayers();
      this.setCurrentPlayerIndex(-1);
      this.nextPlayerIndex = -1;
      this.previousPlayerIndex = -1;
      this.transitionBlocked = false;
      this.state = 0;
      this.handler = new AudioPlayer.CrossfadeHandler(this, looper);
   }

   /**
    * Routes a slot's error by the slot's role: an error on the current slot goes to the listener
    * with fatal set to true, an error on the fading-out slot ends the crossfade, and any other
    * slot is simply emptied, with nextPlayerIndex reset if it was the preloaded slot.
    */
   private void onPlayerError(int playerIndex, @Nullable QueueEntry track, @NonNull Exception e, boolean fatal, JukeboxPlayer player) {
      synchronized (this) {
         Logger2.warn();
         if (playerIndex == this.currentPlayerIndex) {
            Logger2.warn();
            this.listener.onTrackError(track, e, true);
         } else if (playerIndex == this.previousPlayerIndex) {
            Logger2.info();
            this.abortPreparedTransition();
         } else {
            Logger2.info();
            player.clearTrack();
            this.tracks[playerIndex] = null;
            if (playerIndex == this.nextPlayerIndex) {
               Logger2.info();
               this.nextPlayerIndex = -1;
            }
         }
      }
   }

   /**
    * Loads the track into a free slot at position 0 without starting it. It acts only when the
    * given index is negative and differs from nextPlayerIndex, so -2 (track found in no slot)
    * triggers preparation while the index of a slot already holding the track does not.
    */
   private void prepareNextPlayer(@NonNull QueueEntry track, int nextPlayerIndex, int startPos) {
      Logger2.debug();
      if (nextPlayerIndex != this.nextPlayerIndex && nextPlayerIndex < 0) {
         this.nextPlayerIndex = this.findFreePlayerIndex();
         Logger2.debug();
         this.tracks[this.nextPlayerIndex] = track;
         JukeboxPlayer toScrub = this.players[this.nextPlayerIndex];
         toScrub.prepare2(track, 0, false, startPos);
      }

   }

   /**
    * Drops the preloaded slot unless it holds keep[0] or keep[1]; the loop reads exactly those two
    * entries, so callers must pass at least two, nulls allowed. A slot serving as current or
    * previous is never touched, and pendingNextTrack is always cleared.
    */
   private void cancelObsoleteNextPlayer(QueueEntry... keep) {
      Logger2.debug();
      this.pendingNextTrack = null;
      if (this.nextPlayerIndex >= 0 && this.nextPlayerIndex != this.currentPlayerIndex && this.nextPlayerIndex != this.previousPlayerIndex) {
         Logger2.debug();
         QueueEntry nextTrack = this.tracks[this.nextPlayerIndex];

         for (int i = 0; i < 2; ++i) {
            QueueEntry trackToKeep = keep[i];
            if (trackToKeep != null && trackToKeep.equals(nextTrack)) {
               Logger2.debug();
               return;
            }
         }

         this.tracks[this.nextPlayerIndex] = null;
         this.players[this.nextPlayerIndex].clearTrack();
         this.nextPlayerIndex = -1;
      }

   }

   /**
    * Passing -1 disables every dispatcher; playerListeners must already be filled.
    */
   private void setCurrentPlayerIndex(int currentPlayerIndex) {
      this.currentPlayerIndex = currentPlayerIndex;

      // only the dispatcher of the current player forwards state changes
      for (int i = 0; i < this.playerListeners.length; ++i) {
         this.playerListeners[i].enabled = i == currentPlayerIndex;
      }

   }

   /**
    * Gives each slot its own dispatcher for state changes and a PlayerCallback bound to its index
    * for track events.
    */
   private void initPlayers() {
      this.playerListeners = new PlayerEventDispatcher[3];

      for (int i = 0; i < 3; ++i) {
         PlayerEventDispatcher listener = new PlayerEventDispatcher(this);
         this.players[i].stateListener = listener;
         this.players[i].trackListener = new PlayerCallback(i);
         this.playerListeners[i] = listener;
      }

   }

   /**
    * Assumes currentPlayerIndex is a valid slot whenever state is 1 or 2; during a crossfade this
    * is the incoming player.
    */
   @Nullable
   private JukeboxPlayer getCurrentPlayer() {
      synchronized (this) {
         switch (state) {
            case 0:
               return null;
            case 1:
               return players[currentPlayerIndex];
            case 2:
               return players[currentPlayerIndex];
            default:
               throw new IllegalStateException("Current state not supported : " + state);
         }
      }
   }

   /**
    * Stops only a fade that is neither stopping nor finished, so that a new fade never runs
    * alongside an old one.
    */
   private void cancelTransition() {
      if (this.transition != null && !this.transition.stopping && !this.transition.finished) {
         this.transition.stop(false, false);
      }

   }

   /**
    * Does nothing outside state 2; clearing previousPlayerIndex lets findFreePlayerIndex hand out
    * that slot again.
    */
   private void abortPreparedTransition() {
      if (this.state == 2) {
         this.handler.stop(true, true);
         this.previousPlayerIndex = -1;
      }
   }

   /**
    * Returns the lowest slot that holds no role; for example, with current 0 and next 2 it returns
    * 1. It throws only when all three roles point at three different slots.
    */
   private int findFreePlayerIndex() {
      int freeIndex = -2;

      for (int i = 0; i < 3; ++i) {
         if (i != this.currentPlayerIndex && i != this.nextPlayerIndex && i != this.previousPlayerIndex) {
            freeIndex = i;
            break;
         }
      }

      if (freeIndex == -2) {
         throw new IllegalStateException("No free player available");
      } else {
         return freeIndex;
      }
   }

   /**
    * Any running crossfade is aborted as well; seekTo does the same.
    */
   @Override
   public final void pause() {
      synchronized (this) {
         JukeboxPlayer player = this.getCurrentPlayer();
         if (player != null) {
            player.pause();
         }

         this.abortPreparedTransition();
      }
   }

   /**
    * The new value is applied at once only in state 1; in state 2 the crossfade handler picks it
    * up, and in state 0 it is used when the next track starts.
    */
   @Override
   public final void setVolume(@FloatRange(
      from = 0.0D,
      to = 1.0D
   ) float volume) {
      synchronized (this) {
         Logger2.verbose();
         this.volume = volume;
         switch (this.state) {
            case 1:
               JukeboxPlayer player = this.getCurrentPlayer();

               assert player != null;

               player.setVolume(this.volume);
               break;
            default:
         }

      }
   }

   @Override
   public final void seekTo(int repositionMs) {
      synchronized (this) {
         JukeboxPlayer player = this.getCurrentPlayer();
         if (player != null) {
            player.seekTo(repositionMs);
         }

         this.abortPreparedTransition();
      }
   }

   /**
    * Replaces any running fade with a CrossfadeTransition that starts from the current volume,
    * passing mode to start unchanged; unlike most methods it takes no lock on the instance.
    */
   @Override
   public final void fadeOutAndPause(@IntRange(
      from = 0L
   ) int mode, boolean enabled) {
      this.cancelTransition();
      this.transition = new CrossfadeTransition(this, this.volume, enabled);
      this.transition.start(mode);
   }

   @Override
   public final void setCrossfadeDuration(MediaTime clock) {
      this.clock = clock;
   }

   /**
    * Makes trackToPlay current and, if given, preloads trackToPrepare. It first drops a preloaded
    * slot that holds neither track, then finds any slots already holding them, then either seeks
    * in place or switches to a reused or newly claimed slot, at once (state 1) or by crossfade
    * (state 2).
    */
   @Override
   public final void transitionTo(@NonNull QueueEntry trackToPlay, @Nullable QueueEntry trackToPrepare, @NonNull PlayOptions options) {
      synchronized (this) {
         Logger2.debug();
         this.cancelObsoleteNextPlayer(new QueueEntry[]{trackToPlay, trackToPrepare});
         // -2 means the track sits in no slot; if several slots hold it, the last index wins.
         int preparedIndex = -2;
         int playIndex = -2;

         boolean transitionToPrepared;
         int i;
         for (int index = 0; index < 3; ++index) {
            if (trackToPlay.equals(this.tracks[index])) {
               playIndex = index;
            }

            if (trackToPrepare != null && trackToPrepare.equals(this.tracks[index])) {
               preparedIndex = index;
            }
         }

         Logger2.debug();
         // crossfade only when enabled, not already fading and a fade duration of at least 250 ms is set
         if (options.useTransition && this.state != 2 && this.currentPlayerIndex >= 0 && this.clock.getValue() >= 250L) {
            transitionToPrepared = true;
         } else {
            transitionToPrepared = false;
         }

         Logger2.debug();
         JukeboxPlayer player;
         QueueEntry oldTrack;
         // Same track as now: it only seeks and plays or pauses, with no switch event. Since
         // currentPlayerIndex is -1 when idle and playIndex is -2 when unmatched, an idle player
         // never takes this path.
         if (playIndex == this.currentPlayerIndex) {
            Logger2.debug();
            player = this.getCurrentPlayer();
            if (player != null) {
               Logger2.debug();
               player.seekTo(options.startMediaTime);
               if (options.startInstantly) {
                  player.play();
                  player.setVolume(this.volume);
               } else {
                  player.pause();
               }
            } else {
               Logger2.error();
            }
         } else {
            int startPos;
            if (playIndex >= 0) {
               Logger2.debug();
               if (transitionToPrepared) {
                  Logger2.debug();
                  // The outgoing slot becomes previous, so that the handler can fade it out while
                  // the preloaded slot fades in from volume 0.
                  this.previousPlayerIndex = this.currentPlayerIndex;
                  player = this.getCurrentPlayer();

                  assert player != null;

                  oldTrack = this.getCurrentTrack();
                  this.listener.onTrackSwitched(oldTrack, trackToPlay);
                  // Live streams always start at 0, and options.startMediaTime is ignored for
                  // them.
                  if (trackToPlay.isLiveStream()) {
                     startPos = 0;
                  } else {
                     startPos = options.startMediaTime;
                  }

                  this.setCurrentPlayerIndex(playIndex);
                  JukeboxPlayer nextPlayer = this.players[this.currentPlayerIndex];
                  // If the slot's player no longer holds the track, it is prepared again with
                  // autoplay.
                  if (trackToPlay.equals(nextPlayer.currentTrack)) {
                     nextPlayer.seekTo(startPos);
                     nextPlayer.setVolume(0.0F);
                     nextPlayer.resume();
                  } else {
                     Logger2.warn();
                     nextPlayer.prepare2(trackToPlay, startPos, true, options.streamType);
                  }

                  this.state = 2;
                  // Value passed to handler.start: the crossfade setting, limited to the time left
                  // on the outgoing track and to a third of the new track's length. For example, a
                  // setting of 8000 with 5000 left and a new track 12000 long gives min(8000,
                  // 5000) = 5000, then min(5000, 4000) = 4000.
                  long delay = Math.min(this.clock.getValue(), player.getDuration() - player.getPosition());
                  if (trackToPlay.getDurationMs() > 0L) {
                     delay = Math.min(delay, trackToPlay.getDurationMs() / 3L);
                  }
                  this.handler.start(delay);
               } else {
                  // A crossfade still running is ended before a switch without one.
                  if (this.state == 2) {
                     this.abortPreparedTransition();
                  }
                  Logger2.debug();
                  i = this.currentPlayerIndex;
                  if (i < 0) {
                     oldTrack = null;
                  } else {
                     oldTrack = this.tracks[this.currentPlayerIndex];
                  }

                  this.listener.onTrackSwitched(oldTrack, trackToPlay);
                  if (trackToPlay.isLiveStream()) {
                     startPos = 0;
                  } else {
                     startPos = options.startMediaTime;
                  }

                  this.setCurrentPlayerIndex(playIndex);
                  JukeboxPlayer targetPlayer = this.players[this.currentPlayerIndex];
                  if (trackToPlay.equals(targetPlayer.currentTrack)) {
                     targetPlayer.seekTo(startPos);
                     targetPlayer.setVolume(this.volume);
                     targetPlayer.resume();
                  } else {
                     Logger2.warn();
                     targetPlayer.prepare2(trackToPlay, startPos, true, options.streamType);
                     targetPlayer.setVolume(this.volume);
                  }

                  this.state = 1;
                  Logger2.debug();
                  // The old slot is freed only after the new one has started, and only if there
                  // was an old slot.
                  if (i >= 0) {
                     this.players[i].clearTrack();
                     this.tracks[i] = null;
                  }

               }
            } else {
               Logger2.debug();
               if (transitionToPrepared) {
                  Logger2.debug();
                  this.previousPlayerIndex = this.currentPlayerIndex;
                  player = this.getCurrentPlayer();

                  assert player != null;

                  oldTrack = this.getCurrentTrack();
                  this.listener.onTrackSwitched(oldTrack, trackToPlay);
                  // A free slot is chosen while the old slot is still held as previous, so the two
                  // never coincide.
                  this.setCurrentPlayerIndex(this.findFreePlayerIndex());
                  this.tracks[this.currentPlayerIndex] = trackToPlay;
                  this.players[this.currentPlayerIndex].prepare2(trackToPlay, options.startMediaTime, options.startInstantly, options.streamType);
                  this.players[this.currentPlayerIndex].setVolume(0.0F);
                  this.state = 2;
                  long delay = Math.min(this.clock.getValue(), player.getDuration() - player.getPosition());
                  if (trackToPlay.getDurationMs() > 0L) {
                     delay = Math.min(delay, trackToPlay.getDurationMs() / 3L);
                  }

                  this.handler.start(delay);
               } else {
                  if (this.state == 2) {
                     this.abortPreparedTransition();
                  }

                  Logger2.debug();
                  i = this.currentPlayerIndex;
                  oldTrack = this.getCurrentTrack();
                  this.listener.onTrackSwitched(oldTrack, trackToPlay);
                  // Clearing the old slot and setting the index to -1 before findFreePlayerIndex
                  // frees that slot for reuse; for example, with slot 0 current and slot 1 still
                  // preloaded, the new track goes back into slot 0.
                  if (i >= 0) {
                     this.tracks[i] = null;
                     this.players[i].clearTrack();
                     this.setCurrentPlayerIndex(-1);
                  }

                  this.setCurrentPlayerIndex(this.findFreePlayerIndex());
                  this.tracks[this.currentPlayerIndex] = trackToPlay;
                  this.players[this.currentPlayerIndex].prepare2(trackToPlay, options.startMediaTime, options.startInstantly, options.streamType);
                  this.players[this.currentPlayerIndex].setVolume(this.volume);
                  this.state = 1;
               }
            }
         }

         // Lets the progress timer signal the end of this new track.
         this.transitionBlocked = false;
         player = this.getCurrentPlayer();
         // When the track is not started at once, the listener gets the start position and
         // duration right away; lastReportedPosition is set one below the start, so the first tick
         // after playback begins reports that start.
         if (player != null && !options.startInstantly) {
            this.lastReportedPosition = options.startMediaTime - 1;
            this.listener.onTrackBuffered(trackToPlay, options.startMediaTime, player.getDuration());
            this.listener.onTrackEnded2(trackToPlay);
         }

         // No preloading is needed when there is no next track or when the next track is the one
         // now playing.
         if (trackToPrepare == null || trackToPrepare.equals(trackToPlay)) {
            this.pendingNextTrack = null;
            this.nextPlayerIndex = -1;
         } else if (this.state == 1) {
            this.prepareNextPlayer(trackToPrepare, preparedIndex, options.streamType);
            this.pendingNextTrack = null;
         } else {
            // prepared once the crossfade has finished
            this.pendingNextTrack = trackToPrepare;
            this.nextPlayerIndex = -1;
         }
         // Restarts the progress timer for the new track.
         this.onTimerStart();
      }
   }

   /**
    * Replaces, rather than adds to, the single listener and hands it to every slot's dispatcher.
    */
   @Override
   public final void addListener(@NonNull PlaybackListener2 listener) {
      this.listener = listener;

      for (PlayerEventDispatcher playerListener : this.playerListeners) {
         playerListener.setListener(this.listener);
      }

   }

   /**
    * Forwards the flag to the current player's updateNotification and does nothing when idle.
    */
   @Override
   public final void setEqualizerEnabled(boolean shuffleOn) {
      JukeboxPlayer player = this.getCurrentPlayer();
      if (player != null) {
         player.updateNotification(shuffleOn);
      }
   }

   /**
    * Works like fadeOutAndPause but with a FadeInTask; repeatMode goes to start unchanged.
    */
   @Override
   public final void fadeIn(@IntRange(
      from = 0L
   ) int repeatMode) {
      this.cancelTransition();
      this.transition = new FadeInTask(this, this.volume);
      this.transition.start(repeatMode);
   }

   /**
    * True whenever state is 1 or 2, because then a current track exists.
    */
   @Override
   public final boolean isReady() {
      QueueEntry track = this.getCurrentTrack();
      return track != null;
   }

   /**
    * True only when the current track is radio or a live stream; false when idle.
    */
   @Override
   public final boolean isPaused() {
      QueueEntry track = this.getCurrentTrack();
      return track != null && (track.isRadio() || track.isLiveStream());
   }

   /**
    * Does nothing when idle, so the timer is never restarted without a track.
    */
   @Override
   public final void resume() {
      JukeboxPlayer player = this.getCurrentPlayer();
      if (player != null) {
         player.play();
         this.onTimerStart();
      }

   }

   /**
    * Returns the current player's stop result, or false when idle; the crossfade and the timer are
    * stopped in either case.
    */
   @Override
   public final boolean stop() {
      Logger2.debug();
      boolean canceled = false;
      JukeboxPlayer player = this.getCurrentPlayer();
      if (player != null) {
         canceled = player.stop();
      }

      this.abortPreparedTransition();
      this.onTimerStop();
      return canceled;
   }

   /**
    * After shutdown, onTimerStart returns early, so nothing reschedules the timer; resetting the
    * listener leaves the dispatchers forwarding to the no-op only.
    */
   @Override
   public final void release() {
      this.onTimerStop();
      this.timerExecutor.shutdown();
      for (JukeboxPlayer player : this.players) {
         player.release();
      }

      this.addListener(this.emptyListener);
   }

   /**
    * Returns 0 when idle, as getBufferedPercent does.
    */
   @Override
   public final int getPosition() {
      JukeboxPlayer player = this.getCurrentPlayer();
      return player == null ? 0 : player.getPosition();
   }

   @Override
   public final int getBufferedPercent() {
      JukeboxPlayer player = this.getCurrentPlayer();
      return player == null ? 0 : player.bufferedPercent;
   }

   /**
    * Mirrors getCurrentPlayer, so during a crossfade it returns the incoming track.
    */
   @Override
   @Nullable
   public final QueueEntry getCurrentTrack() {
      synchronized (this) {
         switch (this.state) {
            case 0:
               return null;
            case 1:
               return this.tracks[this.currentPlayerIndex];
            case 2:
               return this.tracks[this.currentPlayerIndex];
            default:
               throw new IllegalStateException("Current state not supported : " + this.state);
         }
      }
   }

   @Override
   public final boolean isPlaying() {
      JukeboxPlayer player = this.getCurrentPlayer();
      return player != null && player.isPlaying();
   }

   @Override
   public final boolean canCrossfade() {
      return true;
   }

   /**
    * Cancels the earlier schedule, then ticks every 300 ms starting at once.
    */
   @Override
   public final void onTimerStart() {
      Logger2.debug();
      // A released player's timer is shut down and takes no task.
      if (this.timerExecutor.isShutdown()) {
         return;
      }
      AudioPlayer.ProgressTimerTask task = new AudioPlayer.ProgressTimerTask();
      this.onTimerStop();
      this.timerFuture = this.timerExecutor.scheduleAtFixedRate(task, 0L, 300L, TimeUnit.MILLISECONDS);
   }

   @Override
   public final void onTimerStop() {
      Logger2.debug();
      if (this.timerFuture != null) {
         // cancel(false) lets a tick that is already running finish.
         this.timerFuture.cancel(false);
         this.timerFuture = null;
      }
   }

   /**
    * Ignores every callback; it serves as the default listener.
    */
   public static final class NoOpTrackListener implements PlaybackListener2 {
      @Override
      public final void onTrackEnded2(@NonNull QueueEntry track) {
      }

      @Override
      public final void onVolumeChanged(@NonNull QueueEntry track, float currentPosition) {
      }

      @Override
      public final void onTrackProgress(@NonNull QueueEntry track, int currentPosition) {
      }

      @Override
      public final void onTrackBuffered(QueueEntry track, long currentPosition, int duration) {
      }

      @Override
      public final void onTrackSwitched(@Nullable QueueEntry oldTrack, @NonNull QueueEntry newTrack) {
      }

      @Override
      public final void onTrackError(@Nullable QueueEntry track, @NonNull Exception ex, boolean fatal) {
      }

      @Override
      public final void onTrackPlayingChanged(@NonNull QueueEntry track, boolean playing) {
      }

      @Override
      public final void onPlaybackChanged(boolean playing) {
      }

      @Override
      public final void onTrackPrepared(@NonNull QueueEntry track) {
      }

      @Override
      public final void onTrackPositionChanged(@NonNull QueueEntry track, int currentPosition) {
      }

      @Override
      public final void onTrackStarted(@NonNull QueueEntry track) {
      }

      @Override
      public final void onTrackPaused(@NonNull QueueEntry track) {
      }

      @Override
      public final void onTrackRemoved(@NonNull QueueEntry track) {
      }
   }

   /**
    * Receives track events from one slot; at each event, the fixed playerIndex is compared with
    * the current roles to decide whether to forward it.
    */
   final class PlayerCallback implements JukeboxPlayer.TrackListener {
      private final int playerIndex;

      private PlayerCallback(int playerIndex) {
         this.playerIndex = playerIndex;
      }

      @Override
      public final void onTrackStopped(@NonNull QueueEntry track) {
         // Reports only for the current or the fading-out slot. Case 1 falls through to default,
         // so in state 1 playing is true exactly when the current slot stopped, and in any other
         // state it is false.
         synchronized (this) {
            if (this.playerIndex == AudioPlayer.this.currentPlayerIndex || this.playerIndex == AudioPlayer.this.previousPlayerIndex) {
               Logger2.debug();
               boolean play = false;
               switch (AudioPlayer.this.state) {
                  case 1:
                     play = this.playerIndex == AudioPlayer.this.currentPlayerIndex;
                  default:
                     AudioPlayer.this.listener.onTrackPlayingChanged(track, play);
                     break;
               }
            }

         }
      }

      /**
       * Only the current slot's buffering and progress events reach the listener; preloaded and
       * fading-out slots stay silent.
       */
      @Override
      public final void onTrackBuffering(@NonNull QueueEntry track, float percent) {
         if (this.playerIndex != AudioPlayer.this.currentPlayerIndex) {
         } else {
            Logger2.verbose();
            AudioPlayer.this.listener.onVolumeChanged(track, percent);
         }
      }

      @Override
      public final void onBufferPercent(@NonNull QueueEntry track, int percentage) {
         if (this.playerIndex != AudioPlayer.this.currentPlayerIndex) {
         } else {
            Logger2.debug();
            AudioPlayer.this.listener.onTrackProgress(track, percentage);
         }
      }

      /**
       * Errors always go on as fatal, and onPlayerError then decides by the slot's role.
       */
      @Override
      public final void onTrackError(@Nullable QueueEntry track, @NonNull Exception ex) {
         JukeboxPlayer player = AudioPlayer.this.players[this.playerIndex];
         if (player == null) {
            Logger2.warn();
         } else {
            AudioPlayer.this.onPlayerError(this.playerIndex, track, ex, true, player);
         }
      }
   }

   /**
    * Runs the crossfade on the given looper: onStart captures the outgoing (previous) and incoming
    * (current) players, onProgress moves their volumes in opposite directions, and onFinish frees
    * the outgoing slot. The AudioPlayer is held only weakly, and once it has been collected the
    * callbacks stop the handler.
    */
   static final class CrossfadeHandler extends AnimatedHandler {
      private final WeakReference<AudioPlayer> playerRef;
      private JukeboxPlayer nextPlayer;
      private JukeboxPlayer currentPlayer;

      CrossfadeHandler(AudioPlayer player, Looper looper) {
         super(looper);
         this.playerRef = new WeakReference<>(player);
      }

      @Override
      protected final void onStart() {
         Logger2.debug();
         AudioPlayer player = this.playerRef.get();
         if (player == null) {
            Logger2.warn();
            this.stop(false, true);
         } else {
            // Both roles must be set; a crossfade that was aborted before starting stops here.
            if (player.currentPlayerIndex >= 0 && player.previousPlayerIndex >= 0) {
               this.currentPlayer = player.players[player.previousPlayerIndex];
               this.nextPlayer = player.players[player.currentPlayerIndex];
            } else {
               this.stop(false, true);
            }

         }
      }

      @Override
      protected final void onProgress(float progress) {
         new StringBuilder("onTransitionProgress : progress = [").append(progress).append("]");
         Logger2.verbose();
         AudioPlayer player = this.playerRef.get();
         if (player == null) {
            Logger2.warn();
            this.stop(false, true);
         } else {
            // The outgoing volume is interpolated from player.volume toward 0 and the incoming one
            // the reverse way, reading player.volume at each step.
            this.currentPlayer.setVolume(this.interpolate(player.volume, 0.0F));
            this.nextPlayer.setVolume(this.interpolate(0.0F, player.volume));
         }

      }

      @Override
      protected final void onStop() {
         Logger2.warn();
      }

      @Override
      protected final void onFinish() {
         Logger2.debug();
         // The outgoing player is silenced and cleared even when the AudioPlayer is gone.
         this.currentPlayer.setVolume(0.0F);
         this.currentPlayer.clearTrack();
         AudioPlayer player = this.playerRef.get();
         if (player == null) {
            Logger2.warn();
         } else {
            this.nextPlayer.setVolume(player.volume);
            if (player.previousPlayerIndex >= 0) {
               player.tracks[player.previousPlayerIndex] = null;
            }
            player.previousPlayerIndex = -1;

            // Returning to state 1 lets transitionTo prepare next tracks directly again.
            player.state = 1;
            if (player.pendingNextTrack != null) {
               // -2 makes prepareNextPlayer load the deferred track into a free slot.
               player.prepareNextPlayer(player.pendingNextTrack, -2, 3);
            }

         }
      }
   }

   /**
    * Runs every 300 ms on the timer thread: it stops the timer when nothing is current, reports
    * changed positions while playing, and signals the listener once near the end of a regular
    * track.
    */
   final class ProgressTimerTask implements Runnable {
      @Override
      public final void run() {
         if (AudioPlayer.this.suspended) {
         } else {
            QueueEntry track = AudioPlayer.this.getCurrentTrack();
            if (track == null) {
               AudioPlayer.this.onTimerStop();
            } else {
               JukeboxPlayer player = getCurrentPlayer();
               if (player == null) {
                  onTimerStop();
               } else {
                  int position = player.getPosition();
                  int duration = player.getDuration();
                  if (position != lastReportedPosition && player.isPlaying()) {
                     lastReportedPosition = position;
                     listener.onTrackBuffered(track, lastReportedPosition, duration);
                     if (track.isRadio() || track.isLiveStream() || state != 1) {
                     } else {

                        // position at which the next track should be requested
                        boolean crossfading = false;
                        long start;
                        // The signal comes 750 ms before the fade would begin: for a 200000 ms
                        // track with a 6000 ms fade, start = 200000 - min(6000, 66666) - 750 =
                        // 193250, and without a fade it is 199250.
                        if (clock.getValue() > 250L) {
                           start = duration - Math.min(clock.getValue(), duration / 3L) - 750L;
                           crossfading = true;
                        } else {
                           start = duration - 750L;
                        }
                        // Gapless tracks never signal, and transitionBlocked holds the signal to
                        // one per track until the next transitionTo.
                        if (lastReportedPosition > start && !track.isGapless() && !transitionBlocked) {
                           Logger2.debug();
                           listener.onPlaybackChanged(crossfading);
                           transitionBlocked = true;
                        }
                     }
                  }
               }
            }
         }
      }

   }
}
