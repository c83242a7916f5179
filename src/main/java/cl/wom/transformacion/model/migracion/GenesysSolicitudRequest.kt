/*
 * Gson-mapped request body; the annotations bind camelCase properties to snake_case JSON keys, so
 * renaming a property leaves the wire format unchanged.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

/**
 * customerNumber, numeroContacto and numeroMigrar are Long and the price and duration fields Int,
 * so Gson writes them as unquoted JSON numbers.
 */
data class GenesysSolicitudRequest (
  @SerializedName("_customer_number")
  var customerNumber: Long? = null,

  @SerializedName("opc_menu")
  var opcMenu: String? = null,

  @SerializedName("nombre")
  var nombre: String? = null,

  @SerializedName("numero_contacto")
  var numeroContacto: Long? = null,

  @SerializedName("numero_migrar")
  var numeroMigrar: Long? = null,

  @SerializedName("codigo_plan")
  var codigoPlan: String? = null,

  @SerializedName("precio_descuento")
  var precioDescuento: Int? = null,

  @SerializedName("precio")
  var precio: Int? = null,

  @SerializedName("descuento")
  var descuento: String? = null,

  @SerializedName("duracion_descuento")
  var duracionDescuento: Int? = null
)
