package unnamed;

/**
 * The columns of the audio queue's tracks that the track readers sort and read by.
 */
public final class TrackContract {
    private TrackContract() {
    }

    public enum Columns {
        /** The track's place in the play order. */
        ORDER(QueueTable.QueueColumns.positionColumn.name);

        public final String columnName;

        Columns(String columnName) {
            this.columnName = columnName;
        }
    }
}
