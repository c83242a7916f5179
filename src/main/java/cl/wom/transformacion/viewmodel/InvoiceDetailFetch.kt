/*
 * Runs inside a liveData builder to fetch one customer's invoice detail. It emits loading, builds
 * an InvoiceDetailRequest from the rut, account and date range, and then emits the repository
 * result or an error. The repository and the token both come from the passed view model.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.transformacion.data.remote.model.boleta.InvoiceDetailRequest

/**
 * Emite el estado de carga y luego el detalle de la factura, o el error ocurrido.
 */
internal suspend fun LiveDataScope<ApiResponse<Any>>.InvoiceDetailFetch(
    viewModel: TransformacionViewModel,
    context: Context?,
    rut: String?,
    account: String?,
    startDate: String?,
    endDate: String?,
) {
    emit(ApiResponse.loading(null))
    try {
        val request = InvoiceDetailRequest(
            rutCliente = rut,
            cuentaCliente = account,
            fechaInicio = startDate,
            fechaTermino = endDate
        )
        // The token is obtained while the arguments are evaluated, before getInvoiceDetail runs,
        // so a token failure skips the request and reaches the catch.
        emit(
            ApiResponse.success(
                viewModel.repository.getInvoiceDetail(
                    request = request,
                    token = viewModel.getValidTokenFireBase(context, "factura_detalle_cliente"),
                    channel = "App"
                )
            )
        )
    } catch (exception: Exception) {
        emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
    }
}
