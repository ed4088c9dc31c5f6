package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;

/**
 * Utility class to create jukebox {@link Message}s.
 */
public final class MessageFactory {

    /**
     * Creates a new duration {@link Message}.
     */
    public static Message createDurationMessage(final int duration) {
        // The bundle size is only an initial capacity hint; createPlayMessage puts four values in
        // a bundle sized for two.
        final Bundle b = new Bundle(1);
        b.putInt("duration", duration);

        // 105 must match the duration case in JukeboxMessageHandler2, which reads the same
        // "duration" key.
        final Message message = Message.obtain(null, 105);
        message.setData(b);

        return message;
    }

    /**
     * Creates a new user rights {@link Message}.
     *
     * @param rightsModel The user rights to set.
     */
    public static Message createUserRightsMessage(@NonNull final PolicyState rightsModel) {
        final Bundle b = new Bundle(1);
        b.putParcelable("user_rights_policy", rightsModel);

        // 300 is read by the handler's user rights case, which requires the "user_rights_policy"
        // key to be present.
        final Message message = Message.obtain(null, 300);
        message.setData(b);

        return message;
    }


    /**
     * @param resumeAfterPhoneCall {@code true} if the music should be resumed after handling a
     *                             phone call.
     * @return a new {@link Message} to set the {@code resumeAfterPhoneCall} value in the queue
     * service.
     */
    public static Message createResumeMessage(boolean resumeAfterPhoneCall) {
        final Bundle b = new Bundle(1);
        b.putBoolean("resume_after_phone_call", resumeAfterPhoneCall);

        // Handled as what 50, which copies this flag to the service's phone call state.
        final Message message = Message.obtain(null, 50);
        message.setData(b);

        return message;
    }


    public static Message createPlayMessage(boolean startInstantly, int startPosition,
            int startTrackMediaTime, int streamType) {
        final Bundle b = new Bundle(2);
        b.putBoolean("start_instantly", startInstantly);
        b.putInt("position", startPosition);
        b.putInt("media_time", startTrackMediaTime);
        b.putInt("stream_type", streamType);

        // Handled as what 100; the handler defaults a missing position to -1, media time to 0 and
        // stream type to STREAM_MUSIC.
        final Message message = Message.obtain(null, 100);
        message.setData(b);

        return message;
    }

}
