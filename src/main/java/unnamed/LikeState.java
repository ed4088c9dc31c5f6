package unnamed;

import java.text.NumberFormat;
import java.util.List;

/**
 * A choice's likes and artists as the choice page shows them.
 */
public final class LikeState {
    private static final String[] UNITS = {"", "K", "M", "B"};

    private final int likes;
    private final List<String> artists;

    public LikeState(int likes, List<String> artists) {
        this.likes = likes;
        this.artists = artists;
    }

    /**
     * The likes as text: the whole number with grouping ("12,345"), or abbreviated to thousands,
     * millions or billions with the given number of decimals ("12.3K").
     */
    public final String getLikeSummary(boolean abbreviated, int decimals) {
        if (!abbreviated) {
            return NumberFormat.getIntegerInstance().format(this.likes);
        }
        double value = this.likes;
        int unit = 0;
        while (Math.abs(value) >= 1000 && unit < UNITS.length - 1) {
            value /= 1000;
            unit++;
        }
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(unit == 0 ? 0 : decimals);
        return format.format(value) + UNITS[unit];
    }

    /** How many artists the choice names; none when it names no list. */
    public final int getArtistCount() {
        return this.artists == null ? 0 : this.artists.size();
    }
}
