package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * One item of a dynamic page: its id, type, title and data, read as the type's model class.
 */
public class DynamicPageItem {
    /** The kinds of item a page holds, each with the class that its data is read as. */
    public enum Type {
        ALBUM(AlbumDto.class),
        ARTIST(ArtistDto.class),
        PLAYLIST(ItemRecord.class),
        TRACK(TrackDto.class),
        SHOW(ShowDto.class),
        RAW(JsonNode.class),
        RADIO(RadioRecord.class),
        CHAPTER(UserRecord.class),
        USER(UserRecord.class);

        public final Class<?> modelClass;

        Type(Class<?> modelClass) {
            this.modelClass = modelClass;
        }
    }

    public final String id;
    public final Type type;
    public final String title;
    /** The label that the item's card shows ("new", "on-air"), if any. */
    public final String label;
    public Object data;

    @JsonCreator
    public DynamicPageItem(@JsonProperty("id") String id, @JsonProperty("type") Type type,
                           @JsonProperty("title") String title, @JsonProperty("data") JsonNode data,
                           @JsonProperty("label") String label) {
        if (type == null) {
            throw new IllegalArgumentException("A page item needs a type");
        }
        this.id = id;
        this.type = type;
        this.title = title;
        this.label = label;
        this.data = data == null ? null : ContentApi.MAPPERS.get().convertValue(data, type.modelClass);
    }
}
