/*
 * Splits a URL string into protocol, host, path segments and query parameters, decodes percent
 * escapes, and prints the parts as readable text. parse lowercases the whole input before slicing,
 * so path segments and query keys and values also come out in lower case. query is a Hashtable, so
 * its order is not the input order. baseHost is computed once, when the class loads, from
 * AppConfig's base URL.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;

public final class Url {
    public static final String   baseHost;

    public                String   protocol = "http";
    public                String   host;
    public                String[] path;
    public final          Hashtable<String, String> query = new Hashtable<>();

    static {
        // String.replace removes every occurrence of the prefix, not only a leading one.
        if (AppConfig.getBaseUrl().contains("http://")) {
            baseHost = AppConfig.getBaseUrl().replace("http://", "");
        } else {
            baseHost = AppConfig.getBaseUrl().replace("https://", "");
        }
    }

    private Url() {}

    /**
     * Case-insensitive, e.g. 'b' and 'B' both give 11; -1 marks a non-hex character, which
     * urlDecode rejects.
     */
    private static int hexDigitValue(char i) {
        if ('0' <= i && i <= '9') {
            return i - '0';
        }
        if ('a' <= i && i <= 'f') {
            return i - 'a' + 10;
        }
        if ('A' <= i && i <= 'F') {
            return i - 'A' + 10;
        }
        return -1;
    }

    public static Url parse(final String fullUrl) {
        if (fullUrl == null) {
            throw new NullPointerException("Input URL is null");
        }
        final String url = fullUrl.toLowerCase();
        final Url    res = new Url();

        final int len = fullUrl.length();
        int       pos = 0;
        int       posi;

        // Without "://" the protocol keeps its default and scanning starts at 0.
        posi = url.indexOf("://");
        if (posi != -1) {
            res.protocol = url.substring(0, posi);
            pos = posi + 3;
        }

        if (pos != -1) {
            posi = url.indexOf('/', pos);
            if (posi == -1) {
                posi = len;
            }
            final String host = url.substring(pos, posi);
            // A segment becomes the host only if it contains a dot; otherwise pos stays put and
            // the segment is read as the first path segment, e.g. localhost/a yields no host.
            if (host.contains(".")) {
                res.host = url.substring(pos, posi);
                pos = posi + 1;
            }
        }

        // With no slash after the host, pos is len + 1, so it is clamped to len to give an empty
        // remainder.
        String path = url.substring(pos < len ? pos : len, len);

        res.path = StringSplitter.split(path, '/');
        // Only the last segment is searched for '?'; a '?' in an earlier segment stays part of
        // that segment.
        if (res.path.length > 0) {
            path = res.path[res.path.length - 1];
            posi = path.indexOf('?');
            if (posi != -1) {
                String key;
                String value;

                res.path[res.path.length - 1] = path.substring(0, posi);

                path = path.substring(posi + 1, path.length());
                final String[] query = StringSplitter.split(path, '&');
                try {
                    // Pairs are split on '&': k=v gives k to v, while k= and a bare k both give k
                    // to an empty value, and a repeated key keeps the later value.
                    for (int i = 0; i < query.length; i++) {
                        path = query[i];
                        posi = path.indexOf('=');
                        value = "";
                        if (posi != -1) {
                            key = path.substring(0, posi);
                            if (path.length() > posi + 1) {
                                value = path.substring(posi + 1, path.length());
                            }
                        } else {
                            key = path;
                        }
                        res.query.put(key, value);
                    }
                } catch (Exception e) {
                    // Any failure while reading the query comes back as IllegalArgumentException
                    // carrying the full input.
                    throw new IllegalArgumentException("Malformed URL: unexpected query format : " + fullUrl
                            + "\n   => " + (e.getMessage()));
                }
            }
        }

        return res;
    }

    /**
     * Decodes %XX escapes with the given character encoding and copies every other character
     * unchanged, so '+' stays '+'.
     */
    public static String urlDecode(String s,
                                   String enc) throws UnsupportedEncodingException {

        // Input without '%' comes back as the same string.
        if (s.indexOf('%') == -1) {
            return s;
        }

        StringBuffer    sb    = new StringBuffer(s.length());
        ByteArrayOutputStream buff  = new ByteArrayOutputStream();
        int             i     = 0;
        int             value = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '%') {
                // A run of consecutive escapes goes into one byte buffer and is decoded together,
                // so a character spread over several escapes comes out whole, e.g. %C3%A9 under
                // UTF-8 gives one character.
                do {
                    int hi;
                    int lo;
                    // Two characters must follow '%', so input ending in "%4" throws here instead
                    // of reading past the end.
                    if (i + 2 >= s.length()) {
                        throw new IllegalArgumentException("Incomplete % sequence at: " + i);
                    }

                    hi = hexDigitValue(s.charAt(i + 1));
                    lo = hexDigitValue(s.charAt(i + 2));

                    if (hi != -1 && lo != -1) {
                        // E.g. %2F gives hi 2 and lo 15, so value is 32 + 15 = 47.
                        value = (hi << 4) + lo;
                        buff.write((byte) value);
                        i += 3;
                    } else {
                        throw new IllegalArgumentException("Invalid % sequence " + s.substring(i, i + 3) + " at "
                                + i);
                    }
                } while (i < s.length() && s.charAt(i) == '%');
                // An unknown enc throws UnsupportedEncodingException here; the reset makes the
                // next run start with an empty buffer.
                sb.append(new String(buff.toByteArray(), enc));
                buff.reset();
            } else {
                sb.append(c);
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * Host and path print as NULL when unset, and the path segments are joined again with '/'.
     */
    @Override
    public final String toString() {
        final StringBuffer out = new StringBuffer();

        out.append("Protocol: ");
        out.append(protocol);
        out.append('\n');

        out.append("Host: ");
        out.append(host == null ? "NULL" : host);
        out.append('\n');

        out.append("Path: ");
        if (path == null) {
            out.append("NULL");
        } else {
            for (int i = 0; i < path.length; i++) {
                if (i > 0) {
                    out.append('/');
                }
                out.append(path[i]);
            }
        }
        out.append('\n');

        out.append("Query: ");
        // Each query entry gets its own indented line.
        for (Enumeration<String> e = query.keys(); e.hasMoreElements(); ) {
            String key   = e.nextElement();
            String value = query.get(key);
            out.append("    ");
            out.append(key);
            out.append(" = ");
            out.append(value);
            out.append('\n');
        }

        return out.toString();
    }
}
