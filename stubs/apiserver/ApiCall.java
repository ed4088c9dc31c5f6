package apiserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

/**
 * One call to the API replacement server (see {@link ApiServer}): its verb, path, parameters (the
 * path pattern's {name} parts, the query and a form body) and JSON body.
 */
public final class ApiCall {
    public final String verb;
    public final String path;
    public final Map<String, String> params;
    /** The JSON body, or null. */
    public final JsonNode body;

    ApiCall(String verb, String path, Map<String, String> params, JsonNode body) {
        this.verb = verb;
        this.path = path;
        this.params = params;
        this.body = body;
    }

    /** The parameter, or a 400 failure when it is missing. */
    public String param(String name) {
        String value = this.params.get(name);
        if (value == null) {
            throw new ApiServer.Failure(400, "ParameterException", "missing parameter " + name);
        }
        return value;
    }

    /** The parameter as a number, or the fallback when it is missing; a 400 failure when it is no number. */
    public int intParam(String name, int fallback) {
        String value = this.params.get(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiServer.Failure(400, "ParameterException", "parameter " + name + " is not a number");
        }
    }
}
