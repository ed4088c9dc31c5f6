package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * An item of the web: its id is its address, and url the same address to open.
 */
public final class CacheMediaItem {
    public final String id;
    public final URL url;

    public CacheMediaItem(String id) {
        this.id = id;
        try {
            this.url = new URL(id);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
