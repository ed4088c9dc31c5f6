package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How an offer is reached, as the API answers it: the kind of page and its address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class OfferAccess {
    @JsonProperty("type")
    public String mType;
    @JsonProperty("url")
    public String mUrl;
}
