/*
 * Computes the next position in a queue, either by a repeat rule or by skipping past entries that
 * share a group, reading entries through a ChannelProvider.
 */
package unnamed;

final class QueueNavigator {
    private ChannelProvider mQueueSource;

    public QueueNavigator(ChannelProvider source) {
        mQueueSource = source;
    }

    public static int getNextIndex(int repeat, int oldPosition, int playlistCount, boolean isPlaying) {
        // When not playing, the repeat value is ignored and the call behaves as repeat 0.
        switch (!isPlaying ? 0 : repeat) {
        case 1: {
            // Wraps to the start; with 3 items, position 2 gives 0 and position 1 gives 2.
            return oldPosition < playlistCount - 1 ? oldPosition + 1 : 0;
        }
        case 2: {
            return oldPosition;
        }
        case 0: {
            // Stops at the end; with 3 items, position 2 gives -1, which callers must treat as no
            // next item.
            return oldPosition < playlistCount - 1 ? oldPosition + 1 : -1;
        }
        default: {
            return oldPosition;
        }
        }
    }

    /**
     * Returns the first index past the run of entries sharing the group of the entry at mPosition;
     * with groups A, A, A, B and position 0 the result is 3. Without entrance reporting, or when
     * no entry exists at mPosition, it is simply mPosition + 1.
     */
    final int getNextGroupIndex(int mPosition, boolean shouldReportEntrance) {
        int nextPosition = mPosition + 1;

        QueueTrackEntity entry = mQueueSource.getChannelItem(mPosition);

        if (shouldReportEntrance && entry != null) {
            Integer groupId = entry.group;
            int i = nextPosition;
            do {
                entry = mQueueSource.getChannelItem(i);
                // If the group runs to the end of the queue, the result falls back to mPosition +
                // 1 rather than the end; groups A, A at position 0 give 1.
                if (entry == null) {
                    return nextPosition;
                } else if (entry.group.equals(groupId)) {
                    i++;
                } else {
                    // i is the first position whose group differs from the starting entry's group.
                    return i;
                }
            } while (true);
        } else {
            return nextPosition;
        }
    }

    public static abstract class BackStepResult {
        public abstract int getPosition();

        public abstract boolean shouldMove();
    }

    public static abstract class SkipResult {
        public abstract int getPosition();

        public abstract boolean shouldMove();

        public abstract boolean isEndOfQueue();
    }
}
