package app.network2

import interceptor.RecordSource
import logging.Logger
import app.remote.api.BackendApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import tls.SslConfig
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Keeps one Retrofit per base URL string, built with the RecordSource interceptor.
 */
object CachedRetrofitProvider {
    private val retrofitCache: MutableMap<String, Retrofit> = mutableMapOf()

    private fun getRetrofit(configuredUrl: String): Retrofit {
        // Keyed by the URL the setting resolves it to, so a changed setting gets its own client
        val url = BackendUrl.resolve(configuredUrl)
        // Verifica si ya existe un Retrofit para esta URL
        retrofitCache[url]?.takeIf { it.baseUrl().toString() == BackendUrl.resolve(url) }?.let {
            // Cache hit (built for the base URL the setting gives now): the stored instance is
            // returned and no new client is built.
            Logger.log("Retrofit Interceptor first instance $url")
            return it
        }

        // Crear configuración específica para esta URL
        val retrofit = createRetrofit(url)

        // Guardar en caché
        retrofitCache[url] = retrofit
        Logger.log("Retrofit Interceptor created for $url")

        return retrofit
    }

    private lateinit var serverHostname: String
    private fun createRetrofit(configuredUrl: String): Retrofit {
        val url = BackendUrl.resolve(configuredUrl)
        // Overwritten on each creation, so it holds the host of the last URL built. It selects the
        // SSL factory and trust manager.
        serverHostname = URL(url).host

        // Creamos el OkHttpClient con la misma configuración SSL
        val okHttpClient = ApiClient.instance
            .getClient()
            .newBuilder()
            .sslSocketFactory(SslConfig.getInstance().getSSLSocketFactory(serverHostname), SslConfig.getInstance().getTrustManager(serverHostname))
            .addInterceptor(RecordSource())
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // Creamos el Retrofit con la URL base y converters
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * baseUrl, as BackendUrl resolves it, is both the cache key and Retrofit's base URL, so it must end in "/".
     */
    fun createService(baseUrl: String): BackendApi {
        val retrofit = getRetrofit(baseUrl)
        return retrofit.create(BackendApi::class.java)
    }

}
