package unnamed;

/**
 * Registers a new account at the API (its e-mail, encrypted password, name, age and phone); its
 * callback hears how it ends, through the client that sends it.
 */
public final class RegisterRequest extends RequestSpec {
    final BaseRequestCallback callback;
    final ApiClient client;

    public RegisterRequest(BaseRequestCallback callback, ApiClient client, String email, String password, String userName, int age, String phoneNumber) {
        super(HttpMethod.POST, "/user/register");
        this.callback = callback;
        this.client = client;
        param("mail", email);
        param("password", password);
        param("name", userName);
        param("age", age);
        param("phone", phoneNumber);
    }
}
