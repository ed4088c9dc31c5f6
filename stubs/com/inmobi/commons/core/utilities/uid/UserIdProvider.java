/*
 * Stand-in for InMobi's user id provider (the ad SDK can't be had here): the ids that an ad
 * request carries for the user, as the app gave them.
 */
package com.inmobi.commons.core.utilities.uid;

import java.util.HashMap;
import java.util.Map;

public class UserIdProvider {
    private final Map<String, String> ids = new HashMap<>();

    public void put(String key, String id) {
        this.ids.put(key, id);
    }

    public Map<String, String> getIds() {
        return new HashMap<>(this.ids);
    }
}
