/*
 * Adapts an OkHttp response into this library's Response. fromResponse copies body, stream,
 * length, status code, a timestamp from the Date header and the Cache-Control max-age into a
 * SpongeResponse through the abstract Builder. Readers take the payload through getContent(), and
 * close() releases the body.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.ResponseBody;

public abstract class Response implements ResourceHolder.Resource<Closeable>, Closeable {


    /**
     * Returns epoch milliseconds, or 0 when the string is null, empty or cannot be parsed, so
     * those cases all read as 0.
     */
    private static long parseDate(@Nullable final String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }

        try {
            return DateParser.parse(dateString).getTime();
        } catch (ParseException e) {
            Logger2.logError();
        }

        return 0;
    }

    @NonNull
    public static Response fromResponse(@NonNull final okhttp3.Response response) {
        final Builder builder = new SpongeResponse.Builder();
        // Body and stream come from the same ResponseBody; OkHttp reports a length of -1 when it
        // is unknown.
        if (response.body() != null) {
            builder.setBody(response.body());
            builder.setStream(response.body().byteStream());
            builder.setContentLength(response.body().contentLength());
        } else {
            // No body: length 0, with body and stream left unset.
            builder.setContentLength(0);
        }

        // The lastModified value is the response's Date header, the time the server sent it.
        builder.setLastModified(parseDate(response.header("Date")));
        Headers headers = response.headers();

        if (headers != null) {
            CacheControl parsed = CacheControl.parse(headers);
            // OkHttp gives -1 when max-age is absent, which becomes null. Example: max-age=60
            // gives MediaTime.of(60, SECONDS); max-age=0 gives zero seconds, not null.
            int maxAge = parsed.maxAgeSeconds();
            MediaTime cacheAge = maxAge >=0 ? MediaTime.of(maxAge, TimeUnit.SECONDS) : null;
            builder.setMaxAge( cacheAge);
        } else {
            builder.setMaxAge(null);
        }


        return builder
                .setStatusCode(response.code())
                .build();
    }



    public final Object getContent() {
        final ResponseBody body = getBody();
        // Prefers the body; the raw stream is returned only when no body is set.
        return body != null ? body : getStream();
    }


    @Nullable
    public abstract InputStream getStream();


    @Nullable
    public abstract ResponseBody getBody();


    @Override
    public void close() {
        // Closes the body, which in fromResponse also backs the stream.
        Closeables.closeQuietly(getBody());
    }


    public abstract long getLastModified();

    public abstract int getStatusCode();

    public abstract long getContentLength();

    @Nullable
    public abstract MediaTime getCacheControl();

    abstract static class Builder {
        abstract Builder setStatusCode(int statusCode);

        abstract Builder setContentLength(long contentLength);

        abstract Builder setMaxAge(@Nullable MediaTime maxAge);

        abstract Builder setBody(@Nullable ResponseBody body);

        abstract Builder setStream(@Nullable InputStream stream);

        abstract Builder setLastModified(long lastModified);


        abstract Response build();
    }

}
