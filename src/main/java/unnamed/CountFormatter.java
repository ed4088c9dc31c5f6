package unnamed;

import java.util.Locale;

/** A count as a list row shows it: as it is below a thousand, else in thousands (K) or millions (M) with one decimal. */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static CharSequence format(int count) {
        if (count < 1000) {
            return Integer.toString(count);
        }
        boolean millions = count >= 1000000;
        double value = count / (millions ? 1000000d : 1000d);
        String text = String.format(Locale.US, "%.1f", value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        return text + (millions ? "M" : "K");
    }
}
