package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository as ApiRepository

class BillingRepository(
    private val apiServices: ApiRepository
) {
    /**
     * Pass-through to getBenefits with the token and phone unchanged.
     */
    suspend fun getBenefits(token:String, phone:String) =
        apiServices.getBenefits(token, phone)
}
