package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An item of a cached list, as its answer holds it under "item".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ItemWrapper<T> {
    @JsonProperty("item")
    private T item;

    public final T item() {
        return this.item;
    }
}
