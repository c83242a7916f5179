package cl.wom.transformacion.helpers

import android.content.Context

import app.credentials.ClientCredentials

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.transformacion.model.TokenTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp

import com.google.gson.Gson

import java.util.ArrayList

/**
 * Both lookups read and parse the "configuracion_app" preference again on every call.
 */
object ServiceTokenProvider {
    // Copies the credentials of the matching service into the token request
    private fun fillCredentials(credentials: ClientCredentials?, to: TokenTO) =
        to.apply {
            // A null credentials object sets all four fields to null, overwriting whatever the
            // request already held.
            clientId = credentials?.clientId
            clientSecret = credentials?.clientSecret
            username = credentials?.username
            password = credentials?.password
        }

    fun loadTokenForService(
        nameServices: String,
        context: Context?,
        tokenTO: TokenTO,
    ): TokenTO {
        var configuracion: ReferenceClientIdClientSecret? = null
        try {
            val prefManager = PreferencesManager(context)
            val config = prefManager.getStringPreference("configuracion_app")
            configuracion = Gson().fromJson(config, ConfiguracionApp::class.java).preferences_keys
        } catch (e: Exception) {
            // Any failure while reading or parsing the stored configuration is only logged, which
            // leaves configuracion null.
            e.printStackTrace()
        }

        val prod = configuracion?.prod
        val arrayTokens: ArrayList<ClientCredentials>? =
            if (prod == null) {
                null
            } else {
                val list = arrayListOf<ClientCredentials>()
                for (item in prod) {
                    if (item.nameservices == nameServices) {
                        list.add(item)
                    }
                }
                list
            }
        // Only the first entry whose nameservices matches is used. Without a loaded configuration
        // or a matching entry, null credentials are passed on. The token is then asked for and kept
        // under the TokenTO's key, where the callers read it.
        return fillCredentials(arrayTokens?.firstOrNull(), tokenTO).also { AuthHeaders.getToken(context, it) }
    }

    @Throws(WomException::class)
    fun getServiceUrl(
        nameServices: String,
        context: Context?,
    ): String {
        var configuracion: ReferenceClientIdClientSecret? = null
        try {
            val prefManager = PreferencesManager(context)
            val config = prefManager.getStringPreference("configuracion_app")
            configuracion = Gson().fromJson(config, ConfiguracionApp::class.java).preferences_keys
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The first matching service supplies the URL. Without a loaded configuration or a
        // matching entry there is no URL, and the call fails as a WomException.
        val arrayTokens: ArrayList<ClientCredentials> =
            configuracion?.prod.orEmpty().filter { it.nameservices == nameServices }
                .toCollection(arrayListOf())
        return (arrayTokens.firstOrNull() ?: throw WomException()).urlservices.toString()
    }
}
