package unnamed;

/**
 * The content cache's table of flows (UserRecord records).
 */
public final class FlowTable extends BaseTable<UserRecord> {

    public FlowTable() {
        super("flow", UserRecord.class, record -> record.id, ColumnNames.FLOW);
    }

    public static final class ColumnNames {
        public static final Column FLOW = new Column("flow");
    }
}
