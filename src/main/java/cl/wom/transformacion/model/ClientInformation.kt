/*
 * Carries a client's identity, contact, segment and subscription data as twelve nullable Strings
 * that Gson fills from the JSON keys in @SerializedName, and keys missing from the payload keep
 * the null default. Because every property has a default, the class can also be built with no
 * arguments, and @Keep and Serializable serve as in the other models.
 */
package cl.wom.transformacion.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key comes from the annotation, so renaming a Kotlin property does not change which key
 * is read, but editing the annotation string does.
 */
@Keep
data class ClientInformation(
    @SerializedName("numeroDocumento")
    var numeroDocumento: String?=null,
    @SerializedName("codigoCliente")
    var codigoCliente: String?=null,
    @SerializedName("nombre")
    var nombre: String?=null,
    @SerializedName("apellido")
    var apellido: String?=null,
    @SerializedName("email")
    var email: String?=null,
    @SerializedName("fechaCreacion")
    var fechaCreacion: String?=null,
    @SerializedName("administrador")
    var administrador: String?=null,
    @SerializedName("marcaMultilinea")
    var marcaMultilinea: String?=null,
    @SerializedName("segmentoNegocio")
    var segmentoNegocio: String?=null,
    @SerializedName("ejecutivoCuenta")
    var ejecutivoCuenta: String?=null,
    @SerializedName("categoriaCliente")
    var categoriaCliente: String?=null,
    @SerializedName("totalSuscripciones")
    var totalSuscripciones: String?=null
) : Serializable {
    /**
     * Fields appear in declaration order, and totalSuscripciones is a String, so a count of 3
     * prints as totalSuscripciones='3'.
     */
    override fun toString(): String {
        return "InformacionCliente{" +
                "numeroDocumento='" + numeroDocumento + '\''.toString() +
                ", codigoCliente='" + codigoCliente + '\''.toString() +
                ", nombre='" + nombre + '\''.toString() +
                ", apellido='" + apellido + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", fechaCreacion='" + fechaCreacion + '\''.toString() +
                ", administrador='" + administrador + '\''.toString() +
                ", marcaMultilinea='" + marcaMultilinea + '\''.toString() +
                ", segmentoNegocio='" + segmentoNegocio + '\''.toString() +
                ", ejecutivoCuenta='" + ejecutivoCuenta + '\''.toString() +
                ", categoriaCliente='" + categoriaCliente + '\''.toString() +
                ", totalSuscripciones='" + totalSuscripciones + '\''.toString() +
                '}'.toString()
    }
}
