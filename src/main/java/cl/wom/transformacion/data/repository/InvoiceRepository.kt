package cl.wom.transformacion.data.repository

import app.billing3.BillingRemoteDataSource
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoByRutRequest
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.RequestHistorialDePago
import cl.wom.transformacion.data.remote.model.boleta.InvoiceDetailRequest

/**
 * getSubscriberAccounts, getNewsByMsisdn and getCostCenters keep the data source's names; the
 * other methods here have names of their own.
 */
class InvoiceRepository(private val source: BillingRemoteDataSource) {

    suspend fun getSubscriberAccounts(token: String, channel: String, rut: String) =
        source.getSubscriberAccounts(token, channel, rut)

    /**
     * The type goes in the third slot of getNewsByMsisdn, where the other calls pass a
     * channel.
     */
    suspend fun getNewsByMsisdn(token: String, msisdn: String, type: String) =
        source.getNewsByMsisdn(token, msisdn, type)

    suspend fun getCostCenters(documentNumber: String, token: String, channel: String) =
        source.getCostCenters(documentNumber, token, channel)

    suspend fun getInvoiceDetail(request: InvoiceDetailRequest, token: String, channel: String) =
        source.fetchInvoiceDetail(request, token, channel)

    suspend fun getPaymentHistory(request: RequestHistorialDePago, token: String, channel: String) =
        source.fetchPaymentHistory(request, token, channel)

    suspend fun getBillingHistory(request:ClienteFacturaHistoricoByRutRequest, token: String, channel: String)  =
        source.fetchInvoiceHistory(request, token, channel)
}
