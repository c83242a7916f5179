package cl.wom.transformacion.helpers

import cl.wom.transformacion.model.firebase.ConfiguracionApp

// Devuelve el valor de la configuración que corresponde a la sección indicada
fun ConfiguracionApp.resolveField(name: ShopSection): Any? {
    // The when has no else branch, so every ShopSection value needs a branch here for this to
    // compile.
    return when (name) {
        ShopSection.CARRIER_BILLING_CONDICIONES -> carrier_billing_condiciones
        ShopSection.CICLO_FACTURACION -> ciclo_facturacion
        ShopSection.PROMOCIONES_INTERNAS -> promociones_internas
        ShopSection.TIENDA_NEW -> tienda_new
        ShopSection.PAGO_ONCLICK -> pago_oneclick
        ShopSection.CATALOGO -> catalogo
    }
}
