/*
 * Event for a change to the queue list. state is fixed by create; the added tracks, position and
 * shuffle flag are public fields the sender fills in afterwards. toString prints all four for
 * logging.
 */
package unnamed;

import java.util.List;

public final class QueueListEvent {
    public final int state;
    public List<? extends QueueEntry> addedTracks;
    public int position;
    public boolean isShuffled;

    private QueueListEvent(int state) {
        this.state = state;
    }

    /**
     * Factory over the private constructor; addedTracks stays null until assigned.
     */
    public static QueueListEvent create(int state) {
        return new QueueListEvent(state);
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("QueueListEvent{mState=");
        stringBuilder.append(this.state);
        stringBuilder.append(", mAddedTracks=");
        stringBuilder.append(this.addedTracks);
        stringBuilder.append(", mPosition=");
        stringBuilder.append(this.position);
        stringBuilder.append(", mIsShuffled=");
        stringBuilder.append(this.isShuffled);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
