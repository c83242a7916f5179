package cl.wom.transformacion.data.repository

import app.billing3.BillingRemoteDataSource
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoByRutRequest
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.RequestHistorialDePago
import cl.wom.transformacion.data.remote.model.boleta.InvoiceDetailRequest

/**
 * Method names here differ from the data source's. fetchInvoices calls fetchInvoicesByRut, and
 * fetchInvoiceSummary calls fetchInvoices.
 */
class InvoiceRepository(private val source: BillingRemoteDataSource) {

    suspend fun fetchInvoices(rut: String, accessToken: String, channel: String) =
        source.fetchInvoicesByRut(rut, accessToken, channel)

    /**
     * The invoiceId goes in the third slot of fetchBillingHistory, where the other calls pass a
     * channel.
     */
    suspend fun fetchInvoicePdf(rut: String, token: String, invoiceId: String) =
        source.fetchBillingHistory(rut, token, invoiceId)

    suspend fun fetchInvoiceSummary(rut: String, accessToken: String, channel: String) =
        source.fetchInvoices(rut, accessToken, channel)

    suspend fun getInvoiceDetail(request: InvoiceDetailRequest, token: String, channel: String) =
        source.fetchInvoiceDetail(request, token, channel)

    suspend fun getPaymentHistory(request: RequestHistorialDePago, token: String, channel: String) =
        source.fetchPaymentHistory(request, token, channel)

    suspend fun getBillingHistory(request:ClienteFacturaHistoricoByRutRequest, token: String, channel: String)  =
        source.fetchInvoiceHistory(request, token, channel)
}
