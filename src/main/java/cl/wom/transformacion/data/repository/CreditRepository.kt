package cl.wom.transformacion.data.repository

import android.content.Context
import app.billing3.WomApiRepository
import cl.wom.transformacion.data.remote.model.credit.CreditRequestBody
import cl.wom.transformacion.data.remote.model.recargacontrafactura.RechargeInvoiceRequest
import cl.wom.transformacion.helpers.AuthHeaders
import cl.wom.transformacion.helpers.ServiceTokenProvider
import cl.wom.transformacion.model.TokenTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/** Prepaid credit: the credit score the engine authorises for a RUT. */
class CreditRepository(private val api: WomApiRepository) {

    suspend fun submitCreditRequest(body: CreditRequestBody, token: String) =
        withContext(Dispatchers.IO) { api.service.authorizeCredit(body, token).await() }

    /** The same request for the RUT, with the engine's client token. */
    suspend fun getClientByRut(context: Context, rut: String) = withContext(Dispatchers.IO) {
        val tokenTO = ServiceTokenProvider.loadTokenForService(
            "engine_credit_check", context, TokenTO("engine_credit_check", "", "password")
        )
        submitCreditRequest(CreditRequestBody().withInputValue(rut), AuthHeaders.getToken(context, tokenTO) ?: "")
    }

    /** A recharge charged to the line's next invoice. */
    suspend fun rechargeInvoice(request: RechargeInvoiceRequest, token: String) =
        withContext(Dispatchers.IO) { api.service.rechargeAgainstInvoice(request, token).await() }
}
