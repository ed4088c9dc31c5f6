package unnamed;

/**
 * The e-mail and password that the user logs in with, and the token that the last login gave.
 */
public final class Credentials {
    public String email;
    public String password;
    public String token;

    public Credentials(String email, String password, String token) {
        this.email = email;
        this.password = password;
        this.token = token;
    }
}
