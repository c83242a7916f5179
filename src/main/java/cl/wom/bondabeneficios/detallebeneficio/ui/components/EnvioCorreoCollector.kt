package cl.wom.bondabeneficios.detallebeneficio.ui.components

import kotlinx.coroutines.CoroutineScope

// Observes the e-mail send result for the lifetime of this sheet's view.
internal fun CouponSendBottomSheet.EnvioCorreoCollector(scope: CoroutineScope) {
    // Each call registers another handler, so call once per view.
    viewModel.envioCorreoCliente.observe(
        viewLifecycleOwner,
        EnvioCorreoResultHandler(this)::invoke
    )
}
