package unnamed;

/**
 * What the user's dialog actions carry.
 */
public final class DialogPayloads {
    private DialogPayloads() {
    }

    /** The user's answer to a dialog: accepted or refused. */
    public static final class Answer {
        public final boolean accepted;

        public Answer(boolean accepted) {
            this.accepted = accepted;
        }
    }
}
