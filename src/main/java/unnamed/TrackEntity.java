package unnamed;

/**
 * A track built from what the API sent about it.
 */
public class TrackEntity extends Track {
    public TrackEntity(String id) {
        super(id);
    }

    private Object details;

    /** What the API sent about the page that this entity stands for. */
    public final void setDetails(Object details) {
        this.details = details;
    }
}
