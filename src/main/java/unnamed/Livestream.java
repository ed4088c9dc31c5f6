package unnamed;

/** A live radio stream. */
public class Livestream {
    public final String id;
    public String title;

    public Livestream(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
