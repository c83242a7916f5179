package cl.wom.transformacion.data.repository

import app.billing3.WomApiRepository as ApiRepository
import fenvoza.FormRequest

class FormRepository(
    private val apiServices: ApiRepository
) {
    /**
     * Pass-through to ApiRepository.getPurchaseHistory, with the rut and request unchanged.
     */
    suspend fun submitForm(rut: String, request: FormRequest) =
        apiServices.getPurchaseHistory(rut, request)
}
