package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * For tests: a user of the API server logs in through the app's own login (UserConnection.login),
 * so that his session holds the licence that the server answers. A test that needs music on demand
 * grants it on the server first (ApiServer.grantMusicOnDemand).
 */
public final class AppLogin {
    private AppLogin() {
    }

    /** The server holds the user (his id, with these unpaid permissions), and he logs in. */
    public static void logIn(ApiServer server, String userId, String... permissions) throws InterruptedException {
        ObjectNode user = ApiServer.JSON.createObjectNode().put("id", userId).put("email", userId + "@example.org").put("password", "secret");
        for (String permission : permissions) {
            user.withArray("permissions").add(permission);
        }
        server.table("users").put(userId, user);
        logIn(userId + "@example.org", "secret");
    }

    /** The user that the server holds under this e-mail logs in with the password, on a thread of his own as the login screen does. */
    public static void logIn(String email, String password) throws InterruptedException {
        final LoginFailure[] failure = new LoginFailure[1];
        Thread login = new Thread(() -> {
            try {
                UserConnection.login(email, password);
            } catch (LoginFailure e) {
                failure[0] = e;
            }
        });
        login.start();
        // the answer is delivered through the main looper
        while (login.isAlive()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }
}
