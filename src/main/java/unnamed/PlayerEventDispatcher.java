/*
 * Turns the state changes of one player slot into listener callbacks and starts or stops the
 * progress timer through a TimerCallback. AudioPlayer owns one dispatcher per slot and enables
 * only the current slot's, so events from preloading or fading-out players are dropped. Both the
 * listener and the timer callback default to no-op objects, so neither needs null checks.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class PlayerEventDispatcher implements JukeboxPlayer.StateListener {
   private static final String TAG;
   /**
    * Set by AudioPlayer.setCurrentPlayerIndex; a disabled dispatcher drops every state change.
    */
   boolean enabled;
   @NonNull
   private final PlaybackListener2 defaultListener;
   @NonNull private PlaybackListener2 listener;
   @NonNull private TimerCallback timerCallback;

   /**
    * Without a callback, timer requests go to a no-op.
    */
   public PlayerEventDispatcher() {
      this.defaultListener = new PlayerEventDispatcher.NoOpListener();
      this.listener = this.defaultListener;
      this.enabled = true;
      this.timerCallback = new PlayerEventDispatcher.NoOpTimerCallback();
   }

   public PlayerEventDispatcher(@NonNull TimerCallback timerCallback) {
      this.defaultListener = new PlayerEventDispatcher.NoOpListener();
      this.listener = this.defaultListener;
      this.enabled = true;
      this.timerCallback = timerCallback;
   }

   /**
    * Ignores repeated states. States 0, 1 and 7 report a pause and stop the timer, then leave the
    * switch to reach onTrackRemoved; state 3 reports only onTrackRemoved; state 2 reports
    * preparation; states 4, 5 and 6 report their event and return without onTrackRemoved; other
    * values are ignored.
    */
   @Override
   public final void onStateChanged2(int oldState, int newState, @NonNull QueueEntry track, int currentPosition) {
      if (oldState != newState && this.enabled) {
         Logger2.debug();
         switch (newState) {
            case 0:
            case 1:
            case 7:
               this.listener.onTrackPaused(track);
               this.timerCallback.onTimerStop();
               break;
            case 2:
               this.listener.onTrackPrepared(track);
               return;
            case 3:
               break;
            case 4:
               this.listener.onTrackPositionChanged(track, currentPosition);
               // The timer runs only during state 4 and is stopped on states 0, 1, 5, 6 and 7.
               this.timerCallback.onTimerStart();
               return;
            case 5:
               this.listener.onTrackEnded2(track);
               this.timerCallback.onTimerStop();
               return;
            case 6:
               this.listener.onTrackStarted(track);
               this.timerCallback.onTimerStop();
               return;
            default:
               return;
         }

         this.listener.onTrackRemoved(track);
      }
   }

   /**
    * Null restores the no-op listener, so the listener field is never null.
    */
   public final void setListener(@Nullable PlaybackListener2 listener) {
      if (listener != null) {
         this.listener = listener;
      } else {
         this.listener = this.defaultListener;
      }

   }

   static {
      TAG = PlayerEventDispatcher.class.getSimpleName();
   }

   /**
    * Implemented by AudioPlayer to start and stop its progress timer.
    */
   public interface TimerCallback {
      void onTimerStart();

      void onTimerStop();
   }

   static final class NoOpTimerCallback implements PlayerEventDispatcher.TimerCallback {
      @Override
      public final void onTimerStart() {
      }

      @Override
      public final void onTimerStop() {
      }
   }

   /**
    * Default listener that ignores every event.
    */
   static final class NoOpListener implements PlaybackListener2 {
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
}
