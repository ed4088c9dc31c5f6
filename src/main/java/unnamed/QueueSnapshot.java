/*
 * Value object describing one queue state: a kind, counts, a position and flags. The factories
 * create kind 1 snapshots, with position -1 marking a skipped snapshot and -2 a cleared one.
 * equals and hashCode use the same fields and leave out mode and index, so two snapshots that
 * differ only in those are equal.
 */
package unnamed;

public final class QueueSnapshot {

    final int kind;

    public int count;
    public int position;
    /**
     * Starts at 3 rather than 0; this field plays no part in equals or hashCode.
     */
    public int mode = 3;
    public boolean repeat;
    public boolean skip;
    public boolean locked;

    public int index;
    public int maxCount;

    boolean cleared;

    public QueueSnapshot(int kind) {
        this.kind = kind;
    }

    public static QueueSnapshot createSkipped() {
        QueueSnapshot snapshot = createDefault();
        // A negative position keeps a skipped snapshot unequal to a default one, whose position is
        // 0.
        snapshot.position = -1;
        snapshot.skip = true;
        return snapshot;
    }

    public static QueueSnapshot createCleared() {
        QueueSnapshot snapshot = createDefault();
        // Position -2 together with cleared sets this apart from both the default and the skipped
        // snapshot.
        snapshot.position = -2;
        snapshot.cleared = true;
        return snapshot;
    }

    public static QueueSnapshot createDefault() {
        return new QueueSnapshot(1);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QueueSnapshot that = (QueueSnapshot) o;

        if (kind != that.kind) return false;
        if (repeat != that.repeat) return false;
        if (skip != that.skip) return false;
        if (locked != that.locked) return false;
        if (cleared != that.cleared) return false;
        if (position != that.position) return false;
        if (count != that.count) return false;
        return maxCount == that.maxCount;

    }

    @Override
    public final int hashCode() {
        // Combines the same fields that equals compares, with the usual 31 multiplier.
        int result = kind;
        result = 31 * result + (repeat ? 1 : 0);
        result = 31 * result + (skip ? 1 : 0);
        result = 31 * result + (locked ? 1 : 0);
        result = 31 * result + (cleared ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + count;
        result = 31 * result + maxCount;
        return result;
    }

}
