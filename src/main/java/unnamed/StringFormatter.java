package unnamed;

import java.util.Locale;

/**
 * Text helpers.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    /** The text's UTF-8 bytes. */
    public static byte[] toBytes(String text) {
        return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** The bytes read as UTF-8 text; "" for none. */
    public static String fromBytes(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Joins the parts with the separator, leaving out empty parts unless keepEmpty is set. */
    public static String join(String separator, boolean keepEmpty, String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (keepEmpty || (part != null && !part.isEmpty())) {
                if (joined.length() > 0) {
                    joined.append(separator);
                }
                joined.append(part);
            }
        }
        return joined.toString();
    }

    /** The text as a string; "" for none. */
    public static String format(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /** The text as a string; "" for none. */
    public static String asString(CharSequence text) {
        return format(text);
    }

    /** The text, or the fallback for none. */
    public static String defaultIfNull(String text, String fallback) {
        return text == null ? fallback : text;
    }

    /** A progress: its number and unit, such as "40%". */
    public static final Template PROGRESS_FORMAT = new Template("%d%s");

    /** A format that values are put in. */
    public static final class Template {
        private final String format;

        Template(String format) {
            this.format = format;
        }

        public final String format(Object... args) {
            return StringFormatter.format(this.format, args);
        }
    }
}
