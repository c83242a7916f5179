package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository as ApiRepository

class BillingRepository(
    private val apiServices: ApiRepository
) {
    /**
     * Pass-through to getBenefits with the rut and token unchanged.
     */
    suspend fun fetchBilling(rut:String, token:String) =
        apiServices.getBenefits(rut, token)
}
