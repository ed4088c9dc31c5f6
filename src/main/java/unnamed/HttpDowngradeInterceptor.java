package unnamed;

/**
 * Rewrites request URLs from https to http while forceHttp is set.
 */
public final class HttpDowngradeInterceptor implements fwa {
    public boolean forceHttp = false;

    @Override
    public final fwh a(final fwa$a chain) {
        fwf originalRequest = chain.a();
        if (forceHttp) {
            // Every "https" in the URL text is replaced, not only the scheme.
            originalRequest = originalRequest.a().a(originalRequest.a.toString().replace("https", "http")).build();
        }
        return chain.a(originalRequest);
    }

}
