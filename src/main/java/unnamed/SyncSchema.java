package unnamed;

/**
 * The tables of the sync database (synchro_info.db): the synced containers, their media, the links
 * between the two and the last use of each media.
 */
public final class SyncSchema {
    private SyncSchema() {
    }

    public static final class ContainerTable {
        public static final String CREATE_SQL = "CREATE TABLE CONTAINER (ID INTEGER PRIMARY KEY AUTOINCREMENT, SYNC_ID TEXT, "
                + "TYPE TEXT, STATUS TEXT, USER_ID TEXT, CHECKSUM TEXT, TIMESTAMP INTEGER)";
    }

    public static final class MediaTable {
        public static final String CREATE_SQL = "CREATE TABLE MEDIA (ID INTEGER PRIMARY KEY AUTOINCREMENT, MEDIA_ID TEXT, "
                + "MEDIA_TYPE TEXT, STATUS TEXT, MEDIA_URL TEXT, MEDIA_QUALITY INTEGER, MEDIA_METADATA TEXT, "
                + "UNIQUE (MEDIA_ID, MEDIA_TYPE, MEDIA_QUALITY))";
    }

    public static final class RelationshipTable {
        public static final String CREATE_SQL = "CREATE TABLE RELATIONSHIP (ID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "MEDIA_ID INTEGER, PARENT_ID INTEGER, RELATIONSHIP TEXT, UNIQUE (MEDIA_ID, PARENT_ID, RELATIONSHIP))";
    }

    public static final class UsageTable {
        public static final String CREATE_SQL = "CREATE TABLE USAGE (ID INTEGER PRIMARY KEY, TIMESTAMP INTEGER)";
    }
}
