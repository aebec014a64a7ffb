package app.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A {@link HostnameVerifier} that checks host names with the platform's default verifier.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    /**
     * Captured once when the class loads, so a later change to the platform default does not
     * affect this verifier.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(final String hostname, final SSLSession sslSession) {
        // Host names are checked by the platform's default verifier
        return PLATFORM_VERIFIER.verify(hostname, sslSession);
    }
}
