package unnamed;

import android.support.annotation.Nullable;

/**
 * What a list row shows of a content beside its title: a badge after the title and its cover's
 * address.
 */
public class ListItemData {
    @Nullable
    public CharSequence badge;
    @Nullable
    public String cover;
}
