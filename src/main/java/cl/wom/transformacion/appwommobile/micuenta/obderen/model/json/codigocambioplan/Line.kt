/*
 * Holds one line's plan change as nullable strings; only changeType starts non-null, as
 * "homologacion".
 */
package cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan

data class Line(
    var cellphone: String? = null,
    var currentPlan: String? = null,
    var newPlan: String? = null,
    var newPlanName: String? = null,
    var newPlanPrice: String? = null,
    var changeType: String? = "homologacion"
)
