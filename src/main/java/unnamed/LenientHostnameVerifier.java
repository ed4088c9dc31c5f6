package unnamed;

import android.support.annotation.NonNull;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Hostname verifier that delegates to a default verifier, unless every host is allowed.
 */
public final class LenientHostnameVerifier implements HostnameVerifier {

    /**
     * When true, every hostname is accepted and the delegate is never called.
     */
    public boolean trustAll = false;
    private final HostnameVerifier delegate;

    /**
     * The default delegate is OkHttp's OkHostnameVerifier.INSTANCE. The delegating constructor is
     * private.
     */
    public LenientHostnameVerifier() {
        this(OkHostnameVerifier.INSTANCE);
    }

    private LenientHostnameVerifier(@NonNull final HostnameVerifier delegate) {
        this.delegate = delegate;
    }
    @Override
    public final boolean verify(final String hostname, final SSLSession session) {
        if (trustAll) {
            return true;
        }
        return delegate.verify(hostname, session);
    }
}
