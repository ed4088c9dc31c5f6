package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The API's answer to the check of an e-mail address: whether it is free, the address that it
 * suggests instead, and whether its domain may register.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class EmailCheckResponse {
    @JsonProperty("available")
    public boolean mIsEmailAvailable;
    @JsonProperty("suggestion")
    public String mSuggestion;
    @JsonProperty("domain_valid")
    public boolean mIsDomainValid;
    @JsonProperty("domain")
    public String mDomain;
}
