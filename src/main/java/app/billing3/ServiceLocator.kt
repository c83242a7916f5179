/*
 * Builds one billing API service the first time the object is used. That service is bound to an
 * HTTP client carrying the TLS settings for the gateway host, and every getService call returns
 * that same instance.
 */
package app.billing3

import network.ApiService as BillingApiService
import app.network2.ApiClient
import app.network2.BackendUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import tls.SslConfig
import java.net.URL

object ServiceLocator {

    private val client: OkHttpClient
    private val service: BillingApiService
    /**
     * Declared above init so it is set by the time init reads it; Kotlin runs property
     * initializers and init blocks in source order.
     */
    private val host: String = URL("https://billing-gateway.example:443/").host

    init {
        // The client uses the TLS settings registered for the billing host
        client = ApiClient.instance.getClient().newBuilder()
            .sslSocketFactory(
                SslConfig.getInstance().getSSLSocketFactory(host),
                SslConfig.getInstance().getTrustManager(host)
            )
            .build()
        val retrofit = createRetrofit()
        service = retrofit.create(BillingApiService::class.java)
    }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BackendUrl.resolve("https://billing-gateway.example:443/"))
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun getService(): BillingApiService = service
}
