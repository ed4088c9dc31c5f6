package unnamed;

/**
 * The content cache's table of artists (TrackDto records).
 */
public final class ArtistTable extends BaseTable<TrackDto> {

    public ArtistTable() {
        super("artist", TrackDto.class, record -> record.id, ColumnNames.ARTIST);
    }

    public static final class ColumnNames {
        public static final Column ARTIST = new Column("artist");
    }
}
