/*
 * Describes one plan, with every field optional and null by default; numeric-looking values such
 * as precio, totalDatos, deductPercent and cantidadMesesDescuento are Strings, so any arithmetic
 * must parse them first.
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor;
 * descripcion and description are separate fields, each set on its own.
 */
@Keep
data class DetallePlan(
        var identificador: String? = null,
        var descripcion: String? = null,
        var precio: String? = null,
        var totalVoz: String? = null,
        var tipoTraficoVoz: String? = null,
        var totalSMS: String? = null,
        var totalDatos: String? = null,
        var tipoTraficoDatos: String? = null,
        var promociones: ArrayList<Promocione>? = null,
        var deductId: String? = null,
        var deductPercent: String? = null,
        var description: String? = null,
        var cantidadMesesDescuento: String? = null
)
