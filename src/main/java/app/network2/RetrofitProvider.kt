/*
 * Turns an endpoint key into a BackendApi service. createService sends the key through getConfig
 * to a fixed base URL. getRetrofit resolves that URL with BackendUrl and takes its host for
 * SslConfig's per-host socket factory and trust manager. It then builds on ApiClient's client
 * through newBuilder, adding an AnalyticsTracker interceptor and 30-second timeouts. Nothing is
 * cached, so each call builds a fresh OkHttpClient and Retrofit and overwrites host and lastUrl,
 * which therefore describe only the latest call.
 */
package app.network2

import interceptor.AnalyticsTracker
import app.remote.api.BackendApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import tls.SslConfig
import java.net.URL
import java.util.concurrent.TimeUnit

object RetrofitProvider {
    /** The provider itself, for callers that take it as `RetrofitProvider.instance`. */
    val instance: RetrofitProvider get() = this

    /**
     * Stays "" until the first getRetrofit call, then holds the host of the most recently resolved
     * URL.
     */
    private var host: String = ""
    private var lastUrl: URL? = null

    private fun getRetrofit(configuredUrl: String): Retrofit {
        val url = BackendUrl.resolve(configuredUrl)
        lastUrl = URL(url)
        host = lastUrl?.host ?: ""

        // The factory and trust manager are both looked up by the same host, so the socket setup
        // matches the server this Retrofit's base URL points at.
        val sslSocketFactory = SslConfig.getInstance().getSSLSocketFactory(host)
        val sslTrustManager = SslConfig.getInstance().getTrustManager(host)

        // Crear OkHttpClient con la configuración SSL
        val okHttpClient = ApiClient.instance
            .getClient()
            .newBuilder()
            .sslSocketFactory(sslSocketFactory, sslTrustManager)
            .addInterceptor(AnalyticsTracker())
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Construir y devolver Retrofit
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Several keys share one base: "URL_TRACKING_API" and any unmatched key, for example "X", get
     * the same literal as "URL_BASE_WOMV_API". Each literal ends in "/", as Retrofit requires of a
     * base URL.
     */
    private fun getConfig(urlKey: String): Retrofit {
        return when (urlKey) {
            "URL_BASE_WOMV_API" -> getRetrofit("https://apicast-selfcare.example:443/")
            "URL_TRACKING_API" -> getRetrofit("https://apicast-selfcare.example:443/")
            "URL_BASE_LOGIN_SSO" -> getRetrofit("https://api-digital.example/prod/")
            "URL_ENCRIPTACION_DEVETEL_PRD_API" -> getRetrofit("https://services.example/")
            "URL_SSO_AMP_WOMV_API" -> getRetrofit("https://sso-amp.example/")
            "URL_CARRIER_BILLING_WOMV_API" -> getRetrofit("https://apicast-carrier-billing.example:443/")
            else -> getRetrofit("https://apicast-selfcare.example:443/")
        }
    }

    /**
     * Each known key is passed on unchanged. An unknown key is replaced by "URL_BASE_WOMV_API"
     * before getConfig is called, which gives the same base as getConfig's own else branch. Each
     * call builds a new client.
     */
    fun createService(urlKey: String): BackendApi {
        when (urlKey) {
            "URL_BASE_WOMV_API" -> {
                val retrofitInstance = getConfig("URL_BASE_WOMV_API")
                return retrofitInstance.create(BackendApi::class.java)
            }
            "URL_TRACKING_API" -> {
                val retrofitInstance = getConfig("URL_TRACKING_API")
                return retrofitInstance.create(BackendApi::class.java)
            }
            "URL_BASE_LOGIN_SSO" -> {
                val retrofitInstance = getConfig("URL_BASE_LOGIN_SSO")
                return retrofitInstance.create(BackendApi::class.java)
            }
            "URL_ENCRIPTACION_DEVETEL_PRD_API" -> {
                val retrofitInstance = getConfig("URL_ENCRIPTACION_DEVETEL_PRD_API")
                return retrofitInstance.create(BackendApi::class.java)
            }
            "URL_SSO_AMP_WOMV_API" -> {
                val retrofitInstance = getConfig("URL_SSO_AMP_WOMV_API")
                return retrofitInstance.create(BackendApi::class.java)
            }
            "URL_CARRIER_BILLING_WOMV_API" -> {
                val retrofitInstance = getConfig("URL_CARRIER_BILLING_WOMV_API")
                return retrofitInstance.create(BackendApi::class.java)
            }
            else -> {
                val retrofitInstance = getConfig("URL_BASE_WOMV_API")
                return retrofitInstance.create(BackendApi::class.java)
            }
        }
    }
}
