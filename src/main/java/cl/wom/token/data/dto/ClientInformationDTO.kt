/*
 * Holds a client's profile as Gson reads it from JSON, mapping each Spanish wire key onto an
 * English property; every field is a nullable String defaulting to null, so absent keys stay null.
 */
package cl.wom.token.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Admin, multiline and subscription-count values arrive as raw strings, so callers needing
 * booleans or numbers must parse them and handle null.
 */
@Keep
data class ClientInformationDTO(
    @SerializedName("numeroDocumento")
    val rutClient: String? = null,
    @SerializedName("codigoCliente")
    val clientCode: String? = null,
    @SerializedName("nombre")
    val clientName: String? = null,
    @SerializedName("apellido")
    val clientLastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("fechaCreacion")
    val creationDate: String? = null,
    @SerializedName("administrador")
    val isAdmin: String? = null,
    @SerializedName("marcaMultilinea")
    val isMultiline: String? = null,
    @SerializedName("segmentoNegocio")
    val businessSegment: String? = null,
    @SerializedName("totalSuscripciones")
    val totalSubscriptions: String? = null
)
