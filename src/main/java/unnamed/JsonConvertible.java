/*
 * Lets an implementer render itself as a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJson();
}
