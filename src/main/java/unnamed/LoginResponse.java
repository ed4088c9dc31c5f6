package unnamed;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The API's answer to a login: the user's id, the token of the session that it opened and the
 * rights of the user's licence.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LoginResponse {
    public final String userId;
    public final String token;
    public final List<String> permissions;
    /** Set on the user's first session. */
    public final boolean firstLogin;

    @JsonCreator
    public LoginResponse(@JsonProperty("id") String userId, @JsonProperty("token") String token, @JsonProperty("permissions") List<String> permissions, @JsonProperty("first_login") boolean firstLogin) {
        this.userId = userId;
        this.token = token;
        this.permissions = permissions;
        this.firstLogin = firstLogin;
    }
}
