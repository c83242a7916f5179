/*
 * Registers an offer for a phone number through the bolsas repository, returning LiveData that
 * emits loading and then a single success or error ApiResponse on the main dispatcher. A Firebase
 * token is obtained first, and any failure there or in the repository call ends as an error
 * carrying the exception message.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import app.common.ApiResponse
import app.common.ApiResponse.Factory
import cl.wom.transformacion.data.repository.BolsasRepository

class OfferRegistrationViewModel(
    private val bolsasRepository: BolsasRepository
) : BaseViewModel() {

    fun registerPhoneOffer(
           context: Context?, phoneNumber: String, offerCode: String, name: String
    ): LiveData<ApiResponse<Any?>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(Factory.loading(null))

        try {
            // The token must be fetched before the repository call, which takes it as an argument;
            // a failure here skips the call entirely.
            val validToken = getValidTokenFireBase(context, "womvolution_001_consumos")
            val response = bolsasRepository.getBolsasOffers(context, validToken,"App", phoneNumber, offerCode, name )
            emit(Factory.success(response))
        }catch (ex: Exception) {
            emit(Factory.error(null, ex.message ?:"Error Occurred!"))

        }

    }

}
