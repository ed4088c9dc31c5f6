package unnamed;

/**
 * A talk show as an item of a list.
 */
public class ShowItemDto {
    public String id;
    public String title;
}
