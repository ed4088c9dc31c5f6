/*
 * Event describing a queue track change. state and the current track are final and set through
 * create or createWithPosition. Position, seek time, the previous and next tracks, encoding and
 * the PlaybackOptions describing the change are public fields set afterwards; they start at 0 or
 * null. toString lists every field for logging.
 */
package unnamed;

import android.support.annotation.Nullable;

public final class QueueTrackEvent {

    public final int state;
    public int position;
    public int seekMediaTimeMillis;
    @Nullable
    public final QueueEntry track;
    @Nullable
    public QueueEntry previousTrack;
    @Nullable
    public QueueEntry nextTrack;
    public int encoding = 0;
    @Nullable
    public PlaybackOptions trackChangeInfo;

    private QueueTrackEvent(int state, @Nullable QueueEntry track) {
        this.state = state;
        this.track = track;
    }

    public static QueueTrackEvent create(int state, @Nullable QueueEntry track) {
        return new QueueTrackEvent(state, track);
    }

    /**
     * Same as create followed by setting position; the seek time and neighbouring tracks still
     * have to be assigned separately.
     */
    public static QueueTrackEvent createWithPosition(int state, @Nullable QueueEntry track, int position) {
        QueueTrackEvent event = create(state, track);
        event.position = position;
        return event;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("QueueTrackEvent{mState=");
        stringBuilder.append(this.state);
        stringBuilder.append(", mPosition=");
        stringBuilder.append(this.position);
        stringBuilder.append(", mSeekMediaTimeMillis=");
        stringBuilder.append(this.seekMediaTimeMillis);
        stringBuilder.append(", mTrack=");
        stringBuilder.append(this.track);
        stringBuilder.append(", mPreviousTrack=");
        stringBuilder.append(this.previousTrack);
        stringBuilder.append(", mNextTrack=");
        stringBuilder.append(this.nextTrack);
        stringBuilder.append(", mEncoding=");
        stringBuilder.append(this.encoding);
        stringBuilder.append(", mTrackChangeInfo=");
        stringBuilder.append(this.trackChangeInfo);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
