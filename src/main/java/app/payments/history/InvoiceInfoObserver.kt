/*
 * Handles the historical invoice lookup made for a cost-center response from an earlier call,
 * updating PaymentHistoryFragment. On SUCCESS with a non-empty account list, it reads the cached
 * BoletasTO, hands it with the cost centers and the payload to BillingHelper.setNewCostCenterList,
 * then builds the account spinner from that same object. Otherwise it hides the account title and
 * falls back to retrying the payment history. On ERROR it retries the accounts call while attempts
 * remain, and once none do it hides the account title, layout and loading views before retrying
 * the payment history.
 */
package app.payments.history

import android.util.Log
import app.boletas.service.BillingHelper
import app.common.ApiResponse
import app.common.ResultStatus
import app.utils.ViewUtils
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.helpers.CacheWomUtil

private class InvoiceInfoObserver(
    private val response: CentroCostoNewResponse?,
    private val fragment: PaymentHistoryFragment,
    private val retries: Int,
) : (ApiResponse<*>?) -> Unit {

    override fun invoke(apiResponse: ApiResponse<*>?) {

         if (apiResponse == null) return
         when(apiResponse.state) {
            ResultStatus.SUCCESS -> {

                if (response != null && response!!.listaCuenta != null && response!!.listaCuenta.isNotEmpty()) {
                    // One cached object is passed both to the cost-center setup and to the
                    // spinner, so both work on the same instance.
                    val boletasTO =
                        CacheWomUtil.getCachedData(
                            fragment.context,
                            "CACHE_WOM_FACTURA_CLIENTE"
                        ) as BoletasTO

                    BillingHelper.setNewCostCenterList(
                        response!!,
                        fragment.context, boletasTO,
                        apiResponse.payload as ClienteFacturaHistoricoObtenerOpResponse?

                    )

                    fragment.setupAccountSpinner(
                            fragment.context,
                            boletasTO
                        )


                } else {
                    ViewUtils.hide(fragment.binding.txtTitleCuenta)
                    // A null or empty account list counts as no accounts, so the title is hidden
                    // and only the payment history is retried.
                    fragment.retryPaymentHistory()
                }
            }
            ResultStatus.ERROR -> {
                // e.g. retries 2 calls retryAccounts with 1, then 0, after which the else branch
                // stops; the early return skips the log below, so it is written only once attempts
                // run out.
                if (retries > 0) {
                    // sigue intentando
                    fragment.retryAccounts(response, retries - 1)
                    return
                } else {
                    //historial de pagos no disponible
                    ViewUtils.hide(fragment.binding.txtTitleCuenta)
                    ViewUtils.hide(fragment.binding.relativeLayout)
                    ViewUtils.hide(fragment.binding.cargandoHistorialPagos)
                    fragment.retryPaymentHistory()
                }

                Log.e(
                    "CarrierPortal",
                    "[BoletasFragment] [SERVICE] servicioInvoiceInformation: error al invocar servicio"
                )
            }
             else -> {

             }
        }

    }
}
