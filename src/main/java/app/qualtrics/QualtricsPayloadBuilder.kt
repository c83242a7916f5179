/*
 * Builds the Base64-encoded JSON payload that is set as a Qualtrics property. Line, plan and
 * client type come from the passed model and fall back to the cached client record or "SIN DATOS".
 * The segment comes from a stored preference, and the profile comes from the access token's
 * payload via TokenProfileParser. Any encoding failure is reported and yields an empty string.
 */
package app.qualtrics

import android.content.Context
import app.analytics.MarcasUtil
import app.auth2.TokenStorage
import app.codec.Base64Encoder
import cl.wom.transformacion.appwommobile.qualtrics.TokenProfile
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import org.json.JSONObject

class QualtricsPayloadBuilder(
    private val context: Context,
    private val clientData: ClientDataModel?
) {
    private var segment = "SIN DATOS"
    private var status = "SIN DATOS"
    private var profile = "SIN DATOS"

    private val cacheHelper = PreferencesManager(context)
    /**
     * Parsed once at construction, so a token refreshed later is not seen by this instance.
     */
    private val tokenProfile: TokenProfile? =
        TokenProfileParser.parseToken(TokenStorage(context).getAccessToken() ?: "")

    fun buildEncodedPayload(): String {
        val defaultValue = "SIN DATOS"
        val map = HashMap<String, String>()
        val cachedData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?

        try {
            // Line prefers the model, then the cached record, then a fixed literal, so this key is
            // never "SIN DATOS".
            map["NUMERO_LINEA"] = clientData?.linea ?: cachedData?.linea ?: "56912345678"
            map["PLAN"] = clientData?.codigoPlan ?: defaultValue
            map["TIPO_CLIENTE"] = clientData?.tipoCliente?.uppercase() ?: defaultValue
        } catch (e: Exception) {
            MarcasUtil.sendMessageEvent("PRIRIMEX_CLIENTE_NULL", context, e.message)
            // The catch reports the failure and rebuilds all three keys from cache and defaults,
            // dropping any model values already written.
            map["NUMERO_LINEA"] = cachedData?.linea ?: "56912345678"
            map["PLAN"] = defaultValue
            map["TIPO_CLIENTE"] = defaultValue
        }

        segment = cacheHelper.getStringPreference("HOME_ACTIVO") ?: defaultValue
        profile = tokenProfile?.profile ?: defaultValue

        map["SEGMENTO"] = segment.uppercase()
        map["APP_INFO_VERSION"] = "3.7.0"
        map["SISTEMA_OPERATIVO"] = Constant.PLATAFORMA
        map["PERFILAMIENTO"] = profile.uppercase()

        val jsonObject = JSONObject(map as Map<String, String>?)

        return try {
            // The indent of 4 pretty-prints the JSON, so the Base64 text also encodes the newlines
            // and spaces.
            val encodedText = jsonObject.toString(4)
            Base64Encoder.encodeBase64(encodedText.toByteArray()).toString(Charsets.UTF_8)
        } catch (e: Exception) {
            MarcasUtil.sendMessageEvent("PRIRIMEX_ENCODE_ERROR", context, e.message)
            ""
        }
    }

    companion object
}
