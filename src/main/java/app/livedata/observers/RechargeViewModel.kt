package app.livedata.observers

import android.content.Context
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceRequest
import cl.wom.transformacion.data.repository.CreditRepository
import cl.wom.transformacion.data.repository.DetailBalanceRepository
import kotlinx.coroutines.Dispatchers

/**
 * Recharge against the invoice: the credit the client may use, the line's balance and the
 * recharge itself. Each call gives a new LiveData that emits loading, then one success or error.
 */
class RechargeViewModel(
    private val creditRepository: CreditRepository,
    private val balanceRepository: DetailBalanceRepository
) : BaseViewModel() {

    /** The credit authorised for the RUT (CreditResponse). */
    fun checkCredit(context: Context, rut: String) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            emit(ApiResponse.success(creditRepository.getClientByRut(context, rut)))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /** The detailed balance of the line (DetailBalanceResponse), whose plan the payment list shows. */
    fun fetchPhoneInvoice(context: Context?, phone: String?) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val token = getValidTokenFireBase(context, "womvolution_001_consumos")
            emit(ApiResponse.success(balanceRepository.getDetailBalance(context!!, token, "App", phone ?: "")))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /** Sends the recharge charged to the invoice. */
    fun submitRechargeInvoice(context: Context, request: RechargeInvoiceRequest) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val token = getValidTokenFireBase(context, "recarga_factura")
            emit(ApiResponse.success(creditRepository.rechargeInvoice(request, token)))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
