package app.plans

/**
 * One entry of "terminos_condiciones" in the "cross_selling" node.
 */
data class TermsConditions(
    var titulo: String? = null,
    var texto: String? = null,
)
