package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of a page, all of them: its total count is its size.
 */
public class UserCollection extends ItemList<User> {
    private UserCollection(List<? extends User> items) {
        super(items, items.size());
    }

    /** The users, none for no list. */
    public static UserCollection of(List<? extends User> items) {
        return new UserCollection(items == null ? new ArrayList<User>() : items);
    }
}
