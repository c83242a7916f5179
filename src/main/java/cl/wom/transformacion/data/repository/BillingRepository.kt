package cl.wom.transformacion.data.repository

import api.ApiRepository

class BillingRepository(
    private val apiServices: ApiRepository
) {
    /**
     * Pass-through to getCustomerContracts with the rut and token unchanged.
     */
    suspend fun fetchBilling(rut:String, token:String) =
        apiServices.getCustomerContracts(rut, token)
}
