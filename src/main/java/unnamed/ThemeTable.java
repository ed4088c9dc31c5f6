package unnamed;

/**
 * The content cache's table of themes (RadioRecord records).
 */
public final class ThemeTable extends BaseTable<RadioRecord> {

    public ThemeTable() {
        super("theme", RadioRecord.class, record -> record.id, ColumnNames.THEME);
    }

    public static final class ColumnNames {
        public static final Column THEME = new Column("theme");
    }
}
