/*
 * Immutable result of a forward skip, holding the target position, whether to move there and
 * whether the queue ended. equals compares through the SkipResult getters, so it can match any
 * SkipResult implementation with the same three values.
 */
package unnamed;

final class NextPosition extends QueueNavigator.SkipResult {

    private final int newPosition;
    private final boolean play;
    private final boolean onQueueEnded;

    NextPosition(final int newPosition, final boolean play, final boolean onQueueEnded) {
        this.newPosition = newPosition;
        this.play = play;
        this.onQueueEnded = onQueueEnded;
    }

    @Override
    public final int getPosition() {
        return newPosition;
    }

    @Override
    public final boolean shouldMove() {
        return play;
    }

    @Override
    public final boolean isEndOfQueue() {
        return onQueueEnded;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Null fails the instanceof test, so equals(null) returns false.
        if (!(o instanceof QueueNavigator.SkipResult)) {
            return false;
        }
        final QueueNavigator.SkipResult that = (QueueNavigator.SkipResult) o;
        return this.newPosition == that.getPosition()
            && this.play == that.shouldMove()
            && this.onQueueEnded == that.isEndOfQueue();
    }

    @Override
    public final int hashCode() {
        // For each field, multiplies by 1000003 and then XORs in the field; booleans map to 1231
        // or 1237, as Boolean.hashCode does.
        int h = 1;
        h *= 1000003;
        h ^= newPosition;
        h *= 1000003;
        h ^= play ? 1231 : 1237;
        h *= 1000003;
        h ^= onQueueEnded ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "Next{"
            + "newPosition=" + newPosition
            + ", play=" + play
            + ", onQueueEnded=" + onQueueEnded
            + "}";
    }
}
