package unnamed;

import com.garlemex.core.sponge.exceptions.NetworkException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error that the app's API answered: its type and the message that it gives the user.
 */
public class ServerError extends ErrorConverter {
    /** FATAL: the user can't go on; UNLINKED_NUMBER: no account has the phone number. */
    public enum Type {
        FATAL, UNLINKED_NUMBER, OTHER
    }

    private static final String OUTPUT = "full output = ";

    public final Type type;
    private final String message;

    public ServerError(Type type, String message) {
        this.type = type;
        this.message = message;
    }

    /** The error that the server answered, as the network layer reports it; null for other errors. */
    static ServerError from(Exception error) {
        String report = String.valueOf(error.getMessage());
        if (!(error instanceof NetworkException) || !((NetworkException) error).wasCausedBy(8) || !report.contains(OUTPUT)) {
            return null;
        }
        try {
            JSONObject answer = new JSONObject(report.substring(report.indexOf(OUTPUT) + OUTPUT.length())).getJSONObject("error");
            // a phone number that no user has is not linked to an account
            Type type = "UserNotFoundException".equals(answer.optString("type")) ? Type.UNLINKED_NUMBER : Type.OTHER;
            for (Type known : Type.values()) {
                type = known.name().equals(answer.optString("type")) ? known : type;
            }
            return new ServerError(type, answer.optString("message"));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
