package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository as ApiRepository
import fenvoza.FormRequest

class FormRepository(
    private val apiServices: ApiRepository
) {
    /**
     * Pass-through to ApiRepository.getPurchaseHistory, with the token and request unchanged.
     */
    suspend fun getPurchaseHistory(token: String, request: FormRequest) =
        apiServices.getPurchaseHistory(token, request)
}
