package unnamed;

import android.support.annotation.Nullable;

import java.io.InputStream;

/**
 * Immutable response; length, status code and server timestamp are required, while the stream,
 * body and soft ttl may be null.
 */
final class SpongeResponse extends Response {
    private final InputStream in;
    private final SocketReader body;
    private final long length;
    private final int statusCode;
    private final long serverTimestamp;
    private final MediaTime softTtl;

    private SpongeResponse(@Nullable InputStream in, @Nullable SocketReader body, long length, int statusCode,
                           long serverTimestamp, @Nullable MediaTime softTtl) {
        this.in = in;
        this.body = body;
        this.length = length;
        this.statusCode = statusCode;
        this.serverTimestamp = serverTimestamp;
        this.softTtl = softTtl;
    }

    @Override
    @Nullable
    public final InputStream in() {
        return in;
    }

    @Override
    @Nullable
    public final SocketReader body() {
        return body;
    }

    @Override
    public final long length() {
        return length;
    }

    @Override
    public final int statusCode() {
        return statusCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Response with the same values is equal, not just a SpongeResponse.
        if (o instanceof Response) {
            Response that = (Response) o;
            // The stream and body are compared with their own equals, so streams usually match
            // only when they are the same object.
            return (in == null ? that.in() == null : in.equals(that.in()))
                    && (body == null ? that.body() == null : body.equals(that.body()))
                    && length == that.length()
                    && statusCode == that.statusCode()
                    && serverTimestamp == that.serverTimestamp()
                    && (softTtl == null ? that.softTtl() == null : softTtl.equals(that.softTtl()));
        }
        return false;
    }

    @Override
    public final long serverTimestamp() {
        return serverTimestamp;
    }

    @Override
    @Nullable
    public final MediaTime softTtl() {
        return softTtl;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and xoring; longs are folded to 32 bits
        // first, high half xor low half.
        int h = 1;
        h *= 1000003;
        h ^= (in == null) ? 0 : in.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        h ^= (int) ((length >>> 32) ^ length);
        h *= 1000003;
        h ^= statusCode;
        h *= 1000003;
        h ^= (int) ((serverTimestamp >>> 32) ^ serverTimestamp);
        h *= 1000003;
        h ^= (softTtl == null) ? 0 : softTtl.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "SpongeResponse{in=" + in + ", body=" + body + ", length=" + length + ", statusCode=" + statusCode
                + ", serverTimestamp=" + serverTimestamp + ", softTtl=" + softTtl + "}";
    }

    static final class Builder extends Response.Builder {
        private InputStream in;
        private SocketReader body;
        /**
         * Boxed types let build() tell an unset value from zero.
         */
        private Long length;
        private Integer statusCode;
        private Long serverTimestamp;
        private MediaTime softTtl;

        @Override
        final Response.Builder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        @Override
        final Response.Builder setLength(long length) {
            this.length = length;
            return this;
        }

        @Override
        final Response.Builder setSoftTtl(@Nullable MediaTime softTtl) {
            this.softTtl = softTtl;
            return this;
        }

        @Override
        final Response.Builder setBody(@Nullable SocketReader body) {
            this.body = body;
            return this;
        }

        @Override
        final Response.Builder setIn(@Nullable InputStream in) {
            this.in = in;
            return this;
        }

        @Override
        final Response.Builder setServerTimestamp(long serverTimestamp) {
            this.serverTimestamp = serverTimestamp;
            return this;
        }

        @Override
        final Response build() {
            // Lists every missing required field in one message, for example "Missing required
            // properties: length statusCode".
            String missing = "";
            if (length == null) {
                missing += " length";
            }
            if (statusCode == null) {
                missing += " statusCode";
            }
            if (serverTimestamp == null) {
                missing += " serverTimestamp";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed values unbox safely here because of the null checks above.
            return new SpongeResponse(in, body, length, statusCode, serverTimestamp, softTtl);
        }
    }
}
