package unnamed;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A list's item converted to its model, with the kind of item that it is.
 */
public class TypedItem {
    /** The kinds of item that a list holds, each with the class that its entry's value is read as. */
    public enum ItemKind {
        TRACK_DTO(TrackDto.class),
        ALBUM(AlbumDto.class),
        SIMPLE_PLAYLIST(ItemRecord.class),
        TRACK(TrackRecord.class),
        SHOW(ShowDto.class),
        RADIO(RadioRecord.class),
        USER(UserRecord.class),
        RAW(JsonNode.class),
        PASSTHROUGH(JsonNode.class);

        public final Class<?> modelClass;

        ItemKind(Class<?> modelClass) {
            this.modelClass = modelClass;
        }
    }

    public final ItemKind kind;
    public final Object item;

    public TypedItem(ItemKind kind, Object item) {
        this.kind = kind;
        this.item = item;
    }
}
