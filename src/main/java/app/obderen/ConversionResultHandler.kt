/*
 * Checks a client-information response after a plan conversion by comparing the fragment's cached
 * plan code with the subscriber plan code in the payload. An unchanged code or an error hands
 * control back to the fragment with the count lowered by one. A changed code shows the info view,
 * updates the shared globals and sends an analytics event.
 */
package app.obderen

import app.common.ApiResponse
import app.common.ResultStatus
import app.utils.hide
import app.utils.show
import app.analytics.MarcasUtil
import cl.wom.transformacion.appwommobile.micuenta.obderen.activity.ObdeRenActivity
import cl.wom.transformacion.model.ClientInformationResponse

// Retries with one attempt fewer until the subscribed plan code differs from the current one.
internal class ConversionResultHandler(
    private val fragment: ObdeRenResultFragment,
    private val retryCount: Int
) : (ApiResponse<*>?) -> Unit {

    override fun invoke(apiResponse: ApiResponse<*>?) {
        // A null response is ignored, so no retry is started.
        if (apiResponse == null) return
        when (apiResponse.state) {
            ResultStatus.SUCCESS -> {
                val planCodigo1 = fragment.clientData?.codigoPlan
                val model = apiResponse.payload as ClientInformationResponse?
                val planCodigo2 = model?.informacionSuscriptor?.codigoPlanSuscripcion
                // Two nulls also count as equal, for example missing client data together with a
                // null payload, and that leads to a retry.
                if (planCodigo1 == planCodigo2) {
                    fragment.retryObdeRen(retryCount - 1)
                } else {
                    fragment.binding.run {
                        svInfo.show()
                        cvInProgress.hide()
                        cvRetry.hide()
                        cvError.hide()
                    }
                    fragment.globals?.isPromoEnabled = true
                    fragment.globals?.isMaintenanceMode = false
                    MarcasUtil.sendEvent("CAMBIO_PLAN_CONVERSION", fragment.context, false)
                    (fragment.activity as ObdeRenActivity?)?.setLoadingVisible(false)
                }
            }
            // Any state other than success or error does nothing.
            ResultStatus.ERROR -> fragment.retryObdeRen(retryCount - 1)
            else -> {}
        }
    }
}
