package app.plans

import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.PlanDetailsModel

/**
 * Firebase node "cross_selling": the base plan offered when the customer has no campaign, and
 * the terms shown before hiring.
 */
data class CrossSellingPlan(
    var switch: Boolean? = false,
    var nombre_plan: String? = null,
    var precio: String? = null,
    var budget_oferta: String? = null,
    var condiciones_descuento: String? = null,
    var url_redireccion: String? = null,
    var informacion_plan: List<PlanDetailsModel> = listOf(),
    var terminos_condiciones: List<TermsConditions>? = null,
)
