package unnamed;

import java.util.Comparator;

/**
 * Orders theme radios by title, ignoring case.
 */
public final class RadioComparator implements Comparator<ThemeRadio> {
    @Override
    public int compare(ThemeRadio first, ThemeRadio second) {
        return String.valueOf(first.title).compareToIgnoreCase(String.valueOf(second.title));
    }
}
