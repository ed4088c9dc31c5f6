package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * One entry of a list that the API answers: its type, and its value read as the type's record
 * class.
 */
public class ListEntry {
    /** The kinds of entry a list holds, each with the class that its value is read as. */
    public enum Type {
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

        Type(Class<?> modelClass) {
            this.modelClass = modelClass;
        }
    }

    public final Type type;
    public final Object value;

    @JsonCreator
    public ListEntry(@JsonProperty("type") Type type, @JsonProperty("value") JsonNode value) {
        if (type == null) {
            throw new IllegalArgumentException("A list entry needs a type");
        }
        this.type = type;
        this.value = value == null ? null : JsonSupport.JsonMappers.getObjectMapper().convertValue(value, type.modelClass);
    }
}
