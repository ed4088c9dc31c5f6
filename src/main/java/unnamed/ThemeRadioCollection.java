package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The theme radios of a page, all of them: its total count is its size.
 */
public class ThemeRadioCollection extends ItemList<ThemeRadio> {
    private ThemeRadioCollection(List<? extends ThemeRadio> items) {
        super(items, items.size());
    }

    /** The theme radios, none for no list. */
    public static ThemeRadioCollection of(List<? extends ThemeRadio> items) {
        return new ThemeRadioCollection(items == null ? new ArrayList<ThemeRadio>() : items);
    }
}
