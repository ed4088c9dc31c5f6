package unnamed;

/**
 * A talk show as the API sends it.
 */
public class ShowDto {
    public String id;
    public String title;
    public String description;
    public boolean subscribed;
}
