package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * One entry of a list that the API answers: its kind, and its value read as the kind's record
 * class.
 */
public class ListEntry {
    public final TypedItem.ItemKind type;
    public final Object value;

    @JsonCreator
    public ListEntry(@JsonProperty("type") TypedItem.ItemKind type, @JsonProperty("value") JsonNode value) {
        if (type == null) {
            throw new IllegalArgumentException("A list entry needs a type");
        }
        this.type = type;
        this.value = value == null ? null : JsonSupport.JsonMappers.getObjectMapper().convertValue(value, type.modelClass);
    }
}
