package app.remote2

import app.network2.ApiClient
import app.network2.BackendUrl
import network.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import tls.SslConfig
import java.net.URL

/**
 * The one ApiService of the selfcare gateway (3scale token, OCP/OSB and digital services), built
 * once with the TLS set-up of its host.
 */
object SelfcareApiClient {
    private const val BASE_URL = "https://apicast-selfcare.example:443/"

    val instance: SelfcareApiClient get() = this

    private var built: Pair<String, ApiService>? = null

    /** Built once for the URL the setting resolves the base to (again when the setting changes). */
    val service: ApiService
        get() = BackendUrl.resolve(BASE_URL).let { url ->
            built?.takeIf { it.first == url }?.second ?: create(url).also { built = url to it }
        }

    private fun create(url: String): ApiService {
        val host = URL(url).host
        val client = ApiClient.instance.getClient().newBuilder()
            .sslSocketFactory(SslConfig.getInstance().getSSLSocketFactory(host), SslConfig.getInstance().getTrustManager(host))
            .build()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
