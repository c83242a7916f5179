/*
 * Wraps two LoginRepository calls for an Amazon hiring flow: hiring an offer with a
 * caller-supplied token, and BFF authentication with an SSO token. Each call returns a new
 * liveData that, once observed, runs on the main dispatcher and emits loading, then one success
 * with the repository result or one error.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.RequestAmazonHiring
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.SubscriberOfferRequest
import data.repository.LoginRepository

class AmazonHiringViewModel(
    private val valRepo: LoginRepository
) : BaseViewModel() {

    fun hireAmazonSubscriber(token: String, offerId: String, request: SubscriberOfferRequest?): LiveData<ApiResponse<Any?>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(ApiResponse.loading(null))
        try {
            val hiring = RequestAmazonHiring(offerId = offerId)
            val result = valRepo.hireAmazon(token, hiring)
            emit(ApiResponse.success(result))
        } catch (e: Exception) {
            // A null exception message falls back to a fixed text, so the error state always
            // carries a message.
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun loginBff(context: Context): LiveData<ApiResponse<Any?>> = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(ApiResponse.loading(null))
        try {
            // Token lookup sits inside the try, so if it fails the observer gets an error emission
            // instead of a crash.
            val ssoToken = getValidTokenSSO(context)
            val request = AuthBffRequest(ssoToken, "APP")
            val result = valRepo.authenticate(request)
            emit(ApiResponse.success(result))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
