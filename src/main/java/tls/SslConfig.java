package tls;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up per server host: each host gets its own socket factory and the trust manager that
 * goes with it, both built once and kept. Trust is the platform's trusted CAs, with the full chain
 * and host checks that HTTPS performs.
 */
public final class SslConfig {

    private static final SslConfig INSTANCE = new SslConfig();

    private final Map<String, SSLContext> contexts = new HashMap<>();
    private final Map<String, X509TrustManager> trustManagers = new HashMap<>();

    private SslConfig() {
    }

    public static SslConfig getInstance() {
        return INSTANCE;
    }

    private synchronized void init(String host) {
        if (contexts.containsKey(host)) return;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) throw new IllegalStateException("No X509TrustManager for " + host);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            contexts.put(host, context);
            trustManagers.put(host, trustManager);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("TLS set-up failed for " + host, e);
        }
    }

    public SSLSocketFactory getSSLSocketFactory(String host) {
        init(host);
        return contexts.get(host).getSocketFactory();
    }

    /** Same factory as getSSLSocketFactory, for HttpsURLConnection callers. */
    public SSLSocketFactory getSocketFactory(String host) {
        return getSSLSocketFactory(host);
    }

    public X509TrustManager getTrustManager(String host) {
        init(host);
        return trustManagers.get(host);
    }
}
