/*
 * Builds one OkHttpClient on first use and keeps it, with TLS trust taken from CA certificates
 * bundled as raw resources. getClient calls buildClient once. buildClient sets up a default trust
 * manager factory, then calls loadCertificates, which replaces that shared factory with one built
 * over the bundled certificates. The socket factory is made only after that replacement. If the
 * build throws, getClient returns null and tries again on the next call.
 */
package app.benefits5

import android.content.Context
import android.content.res.Resources
import app.resources4.StyleIds
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object HttpClientProvider {
    private var client: OkHttpClient? = null
    /**
     * Shared between buildClient and loadCertificates, so the factory that buildClient reads after
     * loadCertificates is whichever one was set last.
     */
    private var trustManagerFactory: TrustManagerFactory? = null

    /**
     * Delegates every check to the platform's default HTTPS hostname verifier.
     */
    private fun createHostnameVerifier(): HostnameVerifier {
        return HostnameVerifier { hostname: String?, session: SSLSession? ->
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        }
    }

    @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class)
    private fun buildClient(context: Context?): OkHttpClient {
        trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // This factory stays in use only if loadCertificates fails before its final assignment.
        trustManagerFactory!!.init(keyStore)

        loadCertificates(context?.packageName, context?.resources)

        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagerFactory!!.trustManagers, SecureRandom())

        val sslSocketFactory = sslContext.socketFactory
        return OkHttpClient.Builder()
            .sslSocketFactory(
                sslSocketFactory,
                trustManagerFactory!!.trustManagers[0] as X509TrustManager
            )
            .hostnameVerifier(createHostnameVerifier())
            .build()
    }

    fun getClient(context: Context?): OkHttpClient? {
        if (client == null) {
            try {
                client = buildClient(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return client
    }

    /*
     * Builds the trust store from the raw CA certificate files listed in the
     * trusted certificates string array and re-creates the trust manager factory from it.
     */
    fun loadCertificates(application: String?, resources: Resources?) {
        try {
            val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null input creates an empty store, so only the bundled certificates are
            // trusted.
            trustStore.load(null, null)
            val certificateFactory = CertificateFactory.getInstance("X.509")

            val trustedCAs: Array<String>? =
                resources?.getStringArray(StyleIds.trusted_certificates)
            if (trustedCAs != null) {
                // Each array entry is resolved as a raw resource name inside the given package and
                // stored under the alias "ca_" plus that name, so a repeated name overwrites its
                // earlier entry.
                for (CA in trustedCAs) {
                    val inputStream =
                        resources!!.openRawResource(
                            resources.getIdentifier(
                                CA,
                                "raw",
                                application
                            )
                        )
                    val certificate: Certificate
                    try {
                        certificate = certificateFactory.generateCertificate(inputStream)
                    } finally {
                        // Closes the stream even when parsing the certificate throws.
                        inputStream.close()
                    }
                    trustStore.setCertificateEntry("ca_$CA", certificate)
                }
            }

            // The factory is replaced only after every certificate has loaded. Any exception skips
            // this step, leaving the previous factory in place.
            trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory!!.init(trustStore)
        } catch (ignored: Exception) {
        }
    }
}
