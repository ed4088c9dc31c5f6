/*
 * Announces the start and end of an audio session to the system audio effect framework by sending
 * broadcast intents that carry the session id and this application's package name. The two methods
 * share no state beyond the stored context, so each call sends exactly one broadcast, independent
 * of earlier calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.support.annotation.NonNull;

/**
 * Implementation of {@link AudioEffectControl} broadcasting {@link android.media.audiofx.AudioEffect} Intents.
 */
public class AudioEffectBroadcaster implements AudioEffectControl
{
    private static final String TAG = AudioEffectBroadcaster.class.getSimpleName();

    @NonNull
    private Context context;

    public AudioEffectBroadcaster(@NonNull Context context)
    {
        this.context = context;
    }

    @Override
    public final void closeSession(int audioSessionId)
    {
        Intent closeIntent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        // The package name is read from the application context, so it is the same whichever
        // context was passed in.
        closeIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.getApplicationContext().getPackageName());
        closeIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId);
        Log2.e();
        context.sendBroadcast(closeIntent);
    }

    @Override
    public final void openSession(int audioSessionId, boolean isMusic)
    {
        Intent openIntent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        openIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, audioSessionId);

        // Only two content types are ever sent: music when isMusic is true and voice otherwise.
        int contentType = isMusic ?
                AudioEffect.CONTENT_TYPE_MUSIC :
                AudioEffect.CONTENT_TYPE_VOICE;

        openIntent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, contentType);
        openIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, context.getApplicationContext().getPackageName());

        Log2.e();
        context.sendBroadcast(openIntent);
    }
}
