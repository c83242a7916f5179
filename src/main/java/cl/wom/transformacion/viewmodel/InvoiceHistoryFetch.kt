/*
 * Runs inside a liveData builder to fetch a customer's invoice history. It emits loading, builds
 * the request from the document number and a date window derived from months, and then emits the
 * repository result or an error. The token and the repository both come from the passed view
 * model.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import app.boletas.service.BoletasServiceUtil
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoByRutRequest

/**
 * Emite el estado de carga y luego el historial de facturas del cliente, o el error ocurrido.
 */
internal suspend fun LiveDataScope<ApiResponse<Any>>.InvoiceHistoryFetch(
    viewModel: TransformacionViewModel,
    context: Context?,
    documentNumber: String?,
    months: Int,
) {
    emit(ApiResponse.loading(null))
    try {
        val request = ClienteFacturaHistoricoByRutRequest().apply {
            this.numeroDocumento = documentNumber
            // The query type and the invoice count are fixed string values, not parameters of this
            // function.
            this.consultaFactura = "3"
            this.cantidadFactura = "23"
            // Both bounds come from the same helper with the same months value. False is passed
            // for the start field and true for the end field.
            this.fechaInicio = BoletasServiceUtil.getFechaInicioMeses(false, months)
            this.fechaFin = BoletasServiceUtil.getFechaInicioMeses(true, months)
        }
        // The token is fetched only after the request object is built, and any failure in either
        // step ends in the catch below.
        emit(
            ApiResponse.success(
                viewModel.repository.getBillingHistory(
                    request = request,
                    token = viewModel.getValidTokenFireBase(context, "womvolution_020_factura_historica"),
                    channel = "App"
                )
            )
        )
    } catch (exception: Exception) {
        emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
    }
}
