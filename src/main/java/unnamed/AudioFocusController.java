package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The preview player's media source: it plays what it is given as it is (a preview is not cached,
 * so no decode is reported to its listeners) and holds the audio focus while a track plays.
 */
public final class AudioFocusController implements PlaybackListener {
    @NonNull
    private final AudioManager audioManager;
    private final List<DecodeListener> listeners = new CopyOnWriteArrayList<>();

    public AudioFocusController(@NonNull Context context) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void registerListener(@NonNull DecodeListener decodeListener) {
        listeners.add(decodeListener);
    }

    @Override
    public void unregisterListener(@NonNull DecodeListener decodeListener) {
        listeners.remove(decodeListener);
    }

    @Override
    public void onTrackPlay(@NonNull QueueEntry entry) {
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @Override
    public void onTrackStop(@Nullable QueueEntry entry) {
        audioManager.abandonAudioFocus(null);
    }

    @Override
    public void onTrackEnd(@NonNull QueueEntry entry) {
        audioManager.abandonAudioFocus(null);
    }
}
