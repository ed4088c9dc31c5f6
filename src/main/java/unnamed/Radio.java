package unnamed;

/** A radio of the user's, listed beside the theme radios. */
public class Radio {
    public final String id;

    public Radio(String id) {
        this.id = id;
    }
}
