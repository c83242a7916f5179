/*
 * Describes one benefit through nullable text, flag and end-date fields. As a data class, it gets
 * `equals`, `hashCode`, `copy` and `toString` from all properties.
 */
package cl.wom.transformacion.model.firebase.beneficios

import androidx.annotation.Keep

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
@Keep
data class BeneficioItem(
    var descripcion: String? = null,
    var nombre: String? = null,
    var boton: String? = null,
    var urlBoton: String? = null,
    var urlImagen: String? = null,
    var params: String? = null,
    var flag: Boolean? = null,
    var game: Boolean? = null,
    var titulo: String? = null,
    var destacado: Boolean? = null,
    var forHybrid: Boolean? = null,
    var forPrepaid: Boolean? = null,
    var forPostpaid: Boolean? = null,
    var fechaFin: String? = null,
    var horaFin: String? = null,
    var tipoCliente: String? = null,
    var redireccion: String? = null,
    var marca: String? = null
)
