package unnamed;

/**
 * The content cache's table of shows (ShowDto records).
 */
public final class TalkShowTable extends BaseTable<ShowDto> {

    public TalkShowTable() {
        super("show", ShowDto.class, record -> record.id, ColumnNames.SHOW);
    }

    public static final class ColumnNames {
        public static final Column SHOW = new Column("show");
    }
}
