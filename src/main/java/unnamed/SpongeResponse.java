/*
 * Immutable Response that holds a stream, a body, a content length, a status code, a last-modified
 * time and a cache-control age, with value-style equals, hashCode and toString. Its Builder
 * collects the parts. Before it creates the instance, build checks that length, statusCode and
 * serverTimestamp were set; the stream, body and softTtl may stay null. The constructor is
 * private, so the Builder is the only way to create one.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.io.InputStream;

import okhttp3.ResponseBody;

final class SpongeResponse extends Response {
    private final InputStream in;
    private final ResponseBody body;
    private final long length;
    private final int statusCode;
    /**
     * Returned by getLastModified and set by setLastModified.
     */
    private final long serverTimestamp;
    /**
     * Returned by getCacheControl and set by setMaxAge.
     */
    private final MediaTime softTtl;

    private SpongeResponse(@Nullable InputStream in, @Nullable ResponseBody body, long length, int statusCode,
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
    public final InputStream getStream() {
        return in;
    }

    @Override
    @Nullable
    public final ResponseBody getBody() {
        return body;
    }

    @Override
    public final long getContentLength() {
        return length;
    }

    @Override
    public final int getStatusCode() {
        return statusCode;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Response can match, not only this class, because the comparison goes through the
        // Response getters. The null-checked comparisons treat two null streams, two null bodies
        // or two null ages as equal.
        if (o instanceof Response) {
            Response that = (Response) o;
            return (in == null ? that.getStream() == null : in.equals(that.getStream()))
                    && (body == null ? that.getBody() == null : body.equals(that.getBody()))
                    && length == that.getContentLength()
                    && statusCode == that.getStatusCode()
                    && serverTimestamp == that.getLastModified()
                    && (softTtl == null ? that.getCacheControl() == null : softTtl.equals(that.getCacheControl()));
        }
        return false;
    }

    @Override
    public final long getLastModified() {
        return serverTimestamp;
    }

    @Override
    @Nullable
    public final MediaTime getCacheControl() {
        return softTtl;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field, in the same order as equals.
        int h = 1;
        h *= 1000003;
        h ^= (in == null) ? 0 : in.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : body.hashCode();
        h *= 1000003;
        // A long is folded to an int by XORing its high and low halves: 4294967297 (2^32 + 1) has
        // both halves equal to 1, so it contributes 0.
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
        // The stream and the body appear through their own toString.
        return "SpongeResponse{in=" + in + ", body=" + body + ", length=" + length + ", statusCode=" + statusCode
                + ", serverTimestamp=" + serverTimestamp + ", softTtl=" + softTtl + "}";
    }

    /**
     * The fields are boxed so that build can tell a required value that was never set (null) from
     * one set to zero.
     */
    static final class Builder extends Response.Builder {
        private InputStream in;
        private ResponseBody body;
        private Long length;
        private Integer statusCode;
        private Long serverTimestamp;
        private MediaTime softTtl;

        /**
         * Each setter returns this builder so calls can be chained; a later call overwrites an
         * earlier one.
         */
        @Override
        final Response.Builder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        @Override
        final Response.Builder setContentLength(long length) {
            this.length = length;
            return this;
        }

        @Override
        final Response.Builder setMaxAge(@Nullable MediaTime softTtl) {
            this.softTtl = softTtl;
            return this;
        }

        @Override
        final Response.Builder setBody(@Nullable ResponseBody body) {
            this.body = body;
            return this;
        }

        @Override
        final Response.Builder setStream(@Nullable InputStream in) {
            this.in = in;
            return this;
        }

        @Override
        final Response.Builder setLastModified(long serverTimestamp) {
            this.serverTimestamp = serverTimestamp;
            return this;
        }

        /**
         * With only statusCode set, for example, the message reads "Missing required properties:
         * length serverTimestamp".
         */
        @Override
        final Response build() {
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
            // The checks above ensure that length, statusCode and serverTimestamp are non-null
            // when they are unboxed here.
            return new SpongeResponse(in, body, length, statusCode, serverTimestamp, softTtl);
        }
    }
}
