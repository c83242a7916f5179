/*
 * Shows a payment-history response on PaymentHistoryFragment, or on error decides between
 * retrying, loading cost centers or reloading, based on the error text and the remaining retry
 * count.
 */
package app.payments.history

import android.util.Log
import app.common.ApiResponse
import app.common.ResultStatus
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.HistorialDePagosResponse

private class HistorialObserver(
    private val retries: Int,
    private val fragment: PaymentHistoryFragment,
) : (ApiResponse<*>?) -> Unit {

    override fun invoke(apiResponse: ApiResponse<*>?) {


         if (apiResponse == null) return
         when(apiResponse.state) {
             ResultStatus.SUCCESS -> {
                val response = apiResponse.payload as HistorialDePagosResponse?
                if (null != response) {
                    if (response.historyResponse != null) {
                        fragment.showPayments(response.historyResponse!!)
                    }
                }
            }

            ResultStatus.ERROR -> {
                // Any error whose text lacks "404" is retried while retries is positive, each time
                // with three fewer; e.g. retries 3 reloads with 0, so a later "400" error reaches
                // the last branch.
                if (retries > 0 && !apiResponse.errorText!!.contains("404")) {
                    fragment.loadPaymentHistory(retries - 3)
                    return
                } else if (apiResponse.errorText!!.contains("No hay") || apiResponse.errorText!!
                        .contains("404")
                ) {
                    // Reached when no retries remain or the text has "404"; "No hay" or "404"
                    // switches the screen to cost centers.
                    fragment.loadCostCenters()
                } else if (apiResponse.errorText!!.contains("400") && retries == 0) {
                    fragment.loadPaymentHistory()
                    Log.d("Historial de pagos", "error : " + apiResponse.errorText)
                }
            }

            else -> {

            }
        }


    }//[END] invoke
}//[END] HistorialObserver
