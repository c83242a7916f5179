package cl.wom.transformacion.appwommobile.tienda.seguros_wom.activity

/**
 * Lets SegurosDrActivity.onBackPressed be passed wherever a Function0<Unit> is expected.
 */
private class BackFunctionReference(private val receiver: SegurosDrActivity) :
    Function0<Unit> {
    override fun invoke() = receiver.onBackPressed()
}
