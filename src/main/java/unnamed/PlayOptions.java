package unnamed;

import android.media.AudioManager;

/**
 * Options to be used when playing a track.
 */
public final class PlayOptions {

    /**
     * Whether the current track should be played instantly or not
     */
    public final boolean startInstantly;

    /**
     * Where the track playback will start
     */
    public final int startMediaTime;

    /**
     * Not read in this class besides equals, hashCode and toString.
     */
    public final boolean useTransition;

    public final int streamType;

    public PlayOptions() {
        this(true, 0, false, AudioManager.STREAM_MUSIC);
    }

    /**
     * The argument is ignored; gives the same defaults as the no-argument constructor.
     */
    public PlayOptions(byte unused) {
        this(true, 0, false, AudioManager.STREAM_MUSIC);
    }

    /**
     * @param startInstantly Whether the current track should be played instantly or not
     */
    public PlayOptions(boolean startInstantly, int startMediaTime, boolean useTransition, int streamType) {
        this.startInstantly = startInstantly;
        this.startMediaTime = startMediaTime;
        this.useTransition = useTransition;
        this.streamType = streamType;
    }

    /**
     * streamType is not compared, so options differing only in stream type are equal; hashCode
     * agrees by leaving it out too.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlayOptions that = (PlayOptions) o;

        if (startInstantly != that.startInstantly) return false;
        if (startMediaTime != that.startMediaTime) return false;
        return useTransition == that.useTransition;

    }

    @Override
    public final int hashCode() {
        int result = (startInstantly ? 1 : 0);
        // Example: instant, start 5, no transition gives (1*31+5)*31+0 = 1116.
        result = 31 * result + startMediaTime;
        result = 31 * result + (useTransition ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "{" +
                "startInstantly=" + startInstantly +
                ", startMediaTime=" + startMediaTime +
                ", useTransition=" + useTransition +
                ", streamType=" + streamType +
                '}';
    }
}
