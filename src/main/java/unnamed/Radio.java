package unnamed;

/** A radio of the user's, listed beside the theme radios. */
public class Radio implements Labeled {
    public final String id;

    public Radio(String id) {
        this.id = id;
    }

    /** The radio of the id, as a share names it. */
    public static Radio fromId(String id) {
        return new Radio(id);
    }
}
