package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The API's answer to a login: the user's id, the token of the session that it opened, the
 * rights of the user's licence, the user's offer and subscription (null when he has none) and the
 * settings that UserSettings reads (false or null when not set).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LoginResponse {
    public final String userId;
    public final String token;
    public final List<String> permissions;
    /** Set on the user's first session. */
    public final boolean firstLogin;
    public final String offerId;
    public final String subscriptionType;
    public final boolean flowTab;
    public final boolean jukeboxMode;
    public final String accountStatus;
    public final boolean recentlyPlayed;

    @JsonCreator
    public LoginResponse(@JsonProperty("id") String userId, @JsonProperty("token") String token, @JsonProperty("permissions") List<String> permissions, @JsonProperty("first_login") boolean firstLogin,
            @JsonProperty("offer_id") String offerId, @JsonProperty("subscription_type") String subscriptionType,
            @JsonProperty("flow_tab") boolean flowTab, @JsonProperty("jukebox_mode") boolean jukeboxMode,
            @JsonProperty("account_status") String accountStatus, @JsonProperty("recently_played") boolean recentlyPlayed) {
        this.userId = userId;
        this.token = token;
        this.permissions = permissions;
        this.firstLogin = firstLogin;
        this.offerId = offerId;
        this.subscriptionType = subscriptionType;
        this.flowTab = flowTab;
        this.jukeboxMode = jukeboxMode;
        this.accountStatus = accountStatus;
        this.recentlyPlayed = recentlyPlayed;
    }
}
