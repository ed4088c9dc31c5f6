/*
 * Maps a channel code string to a readable channel name: null and "-1" give "undefined", and codes
 * 3 to 6 have their own names.
 */
package unnamed;

public final class ChannelNames {

    public static String getChannelName(String channel) {
        if (channel == null || "-1".equals(channel)) {
            return "undefined";
        } else if ("3".equals(channel)) {
            return "talk";
        } else if ("4".equals(channel)) {
            return "external";
        } else if ("5".equals(channel)) {
            return "livestream";
        } else if ("6".equals(channel)) {
            return "live";
        }
        // Any other value falls back to "song".
        return "song";
    }

}
