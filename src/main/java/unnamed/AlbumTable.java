package unnamed;

/**
 * The content cache's table of albums (AlbumDto records).
 */
public final class AlbumTable extends BaseTable<AlbumDto> {

    public AlbumTable() {
        super("album", AlbumDto.class, record -> record.id, ColumnNames.ALBUM);
    }

    public static final class ColumnNames {
        public static final Column ALBUM = new Column("album");
    }
}
