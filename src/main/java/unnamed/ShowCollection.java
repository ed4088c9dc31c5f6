package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The talk shows of a page, all of them: its total count is its size.
 */
public class ShowCollection extends ItemList<TalkShow> {
    private ShowCollection(List<? extends TalkShow> items) {
        super(items, items.size());
    }

    /** The talk shows, none for no list. */
    public static ShowCollection of(List<? extends TalkShow> items) {
        return new ShowCollection(items == null ? new ArrayList<TalkShow>() : items);
    }
}
