/*
 * Callable that builds an onDisplay event as a JSON object, with the artist id and fan group type
 * nested under properties. A null id or type leaves that key out, because org.json's put removes a
 * key when given null.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

final class OnDisplayCallable implements Callable {

  final DisplayTracker owner;
  final String artistId;
  final String fanGroupTypeValue;

  OnDisplayCallable(DisplayTracker owner, String artistId, String fanGroupTypeValue) {
    this.owner = owner;
    this.artistId = artistId;
    this.fanGroupTypeValue = fanGroupTypeValue;
  }

  @Override
  public Object call() throws Exception {
    JSONObject properties = new JSONObject()
        .put("id", artistId)
        .put("type", fanGroupTypeValue);

    return new JSONObject()
        .put("event", "onDisplay")
        .put("properties", properties);
  }
}
