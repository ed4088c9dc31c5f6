package unnamed;

/** A request to open an app page: its path and type. */
public class PageRequest {
    private final String path;
    private final String type;

    public PageRequest(String path, String type) {
        this.path = path;
        this.type = type;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getType() {
        return this.type;
    }
}
