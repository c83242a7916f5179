package app.livedata.observers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceRequest
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceResponse
import cl.wom.transformacion.data.repository.CreditRepository
import cl.wom.transformacion.data.repository.DetailBalanceRepository
import kotlinx.coroutines.Dispatchers

/**
 * Recharge against the invoice: the credit the RUT has, the line's detailed balance, and the
 * recharge itself. Each call gives a new LiveData: loading, then one success or error.
 */
class RechargeViewModel(
    private val repository: CreditRepository,
    private val balanceRepository: DetailBalanceRepository
) : BaseViewModel() {

    fun checkCredit(context: Context, rut: String) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            emit(ApiResponse.success(repository.getClientByRut(context, rut)))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun fetchPhoneInvoice(context: Context?, phone: String?) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val token = getValidTokenFireBase(context, "womvolution_001_consumos")
            emit(ApiResponse.success(balanceRepository.getDetailBalance(context!!, token, "App", phone ?: "")))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun submitRechargeInvoice(
        context: Context,
        request: RechargeInvoiceRequest
    ): LiveData<ApiResponse<RechargeInvoiceResponse>> = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val token = getValidTokenFireBase(context, "recarga_contra_factura")
            emit(ApiResponse.success(repository.rechargeInvoice(request, token)))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
