package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a string at each occurrence of a character, keeping empty pieces.
 */
public final class StringSplitter {
    private StringSplitter() {
    }

    public static String[] split(String text, char separator) {
        List<String> pieces = new ArrayList<>();
        int start = 0;
        for (int end = text.indexOf(separator); end != -1; end = text.indexOf(separator, start)) {
            pieces.add(text.substring(start, end));
            start = end + 1;
        }
        pieces.add(text.substring(start));
        return pieces.toArray(new String[0]);
    }
}
