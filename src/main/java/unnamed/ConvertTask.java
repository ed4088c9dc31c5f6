/*
 * Converts the Response stored on a CachedRequest into the request's result type with the shared
 * Converter, running as a CacheTask on whichever executor the dispatcher picks. It stamps the
 * request's CacheNode with the response's last-modified time before converting. On success it sets
 * cacheRead to true and stores the result. On failure it sets cacheRead to false, closes the
 * request's response and results, and rethrows the error as a SpongeException. The response is
 * closed on both paths.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.garlemex.core.sponge.exceptions.SpongeException;

import lombok.SneakyThrows;

/**
 * Given a {@link Response}, converts the response to the {@link Request3}'s defined result type.
 */

public final class ConvertTask<T> extends CacheTask<T> {
    private Converter converter;

    public ConvertTask(@NonNull Dispatcher dispatcher, @NonNull Converter converter,
                       @NonNull CachedRequest<T> cachedRequest) {
        super(dispatcher, cachedRequest);
        this.converter = converter;
    }

    @Override
    @SneakyThrows
    protected final void executeRequest() {
        CachedRequest<T> cachedRequest = request;

        final CacheNode mLoaderInfo = cachedRequest.tracer;
        Response response = cachedRequest.response;
        final Request3<T> request = cachedRequest.request;
        // No conversion is attempted without a response, and the timestamp is left untouched in
        // that case.
        if(null == response) {
            throw new SpongeException("Response null, cannot convert");
        }
        // Set before convert so the converter receives a CacheNode that already carries the
        // response's timestamp.
        mLoaderInfo.setTimestamp(response.getLastModified());
        try {
            T result = converter.convert(request, response, mLoaderInfo);
            logger.debug("convert task succeeded for request %s", request.getTag());
            cachedRequest.state.setCacheRead(true);
            cachedRequest.setResult(result);
        } catch(Exception io) {
            cachedRequest.state.setCacheRead(false);
            logger.warn("ConvertTask", io, "Convert task failed for request %s", request.getTag());
            cachedRequest.recycle();

            final SpongeException error = SpongeException.from(io);
            throw error;
        } finally {
            Closeables.closeQuietly(response);
        }
    }

    @Override
    protected final void onCancelled() {
        // Here request is the wrapped CachedRequest, so recycle closes its response, result and
        // pendingResult.
        request.recycle();
    }

}
