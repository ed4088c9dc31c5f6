/*
 * Immutable result of a backward step, holding the target position and whether to move there.
 * equals compares through the BackStepResult getters, so it can match any implementation with the
 * same position and move flag.
 */
package unnamed;

final class PreviousPosition extends QueueNavigator.BackStepResult {

    private final int newPosition;
    private final boolean play;

    PreviousPosition(int newPosition, boolean play) {
        this.newPosition = newPosition;
        this.play = play;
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
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QueueNavigator.BackStepResult)) {
            return false;
        }
        final QueueNavigator.BackStepResult that = (QueueNavigator.BackStepResult) o;
        return this.newPosition == that.getPosition()
            && this.play == that.shouldMove();
    }

    @Override
    public final int hashCode() {
        // For each field, multiplies by 1000003 and then XORs in the field, with booleans as 1231
        // or 1237; equal instances of this class get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= newPosition;
        h *= 1000003;
        h ^= play ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        return "Previous{"
            + "newPosition=" + newPosition
            + ", play=" + play
            + "}";
    }
}
