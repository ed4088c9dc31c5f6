/*
 * Event describing a player error by exception class name, a fatal flag and the queue entry
 * involved, if any. Only isFatal is public; the name and entry are exposed just through toString.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class PlayerErrorEvent {
    @Nullable
    private final QueueEntry track;
    @NonNull
    private final String exceptionClassName;
    public final boolean isFatal;

    public PlayerErrorEvent(@NonNull String exceptionClassName, boolean isFatal, @Nullable QueueEntry track) {
        this.exceptionClassName = exceptionClassName;
        this.isFatal = isFatal;
        this.track = track;
    }

    /**
     * With no entry attached, the output looks like PlayerErrorEvent{mTrack=null,
     * mExceptionClassName='X', mIsFatal=true}.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PlayerErrorEvent{mTrack=");
        stringBuilder.append(this.track);
        stringBuilder.append(", mExceptionClassName='");
        stringBuilder.append(this.exceptionClassName);
        stringBuilder.append('\'');
        stringBuilder.append(", mIsFatal=");
        stringBuilder.append(this.isFatal);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
