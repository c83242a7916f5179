package app.auth4

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.transformacion.data.repository.SourceRepository
import app.common.ApiResponse
import kotlinx.coroutines.Dispatchers
import data.repository.LoginRepository
import retrofit2.HttpException

/**
 * ViewModel encargado de centralizar las llamadas a los repositorios de autenticación.
 *
 * Esta clase expone métodos que invocan los repositorios, con control
 * de estado mediante LiveData (loading, success, error).
 *
 * @param repository Repositorio que expone la llamada a la función getCrossSellingCampaign.
 * @param valRepo Repositorio usado para la autenticación SSO y el enrolamiento.
 */
class AuthViewModel(
    private val repository: SourceRepository,
    private val valRepo: LoginRepository
) : BaseViewModel() {

    /**
     * Llama al método getCrossSellingCampaign(token, channelCode) del repositorio.
     * Retorna un LiveData que se puede observar en la vista.
     * Estados posibles:
     *  - Loading
     *  - Success con los datos
     *  - Error con un mensaje (el código HTTP si la llamada falla con HttpException)
     */
    fun validateToken(token: String): LiveData<ApiResponse<out Any?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // Loading is emitted before any IO, so observers can show progress. The block runs on
            // Dispatchers.IO and stops when the ViewModel is cleared.
            emit(ApiResponse.loading(null))
            try {
                // The caller passes the bare token and the prefix is added here, so a token that
                // already starts with "Bearer " would be sent with the prefix twice.
                val tokenBearer = "Bearer $token"
                val dato = repository.getCrossSellingCampaign(token = tokenBearer, channelCode = "APP")
                emit(ApiResponse.success(dato))
            } catch (exception: HttpException) {
                // HttpException is caught before the general Exception, so HTTP failures report
                // only the status code as their message, for example "401".
                emit(ApiResponse.error(null, exception.code().toString()))
            } catch (exception: Exception) {
                emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Obtiene un token SSO válido y autentica con él contra el BFF.
     */
    fun authenticateSso(context: Context): LiveData<ApiResponse<out Any?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))

            try {

                // Token retrieval is inside the try, so a failure to get the token becomes an
                // Error instead of escaping the LiveData block.
                val token = getValidTokenSSO(context)

                val request = AuthBffRequest(
                    accessToken = token,
                    canal = "APP"
                )
                val response = valRepo.authenticate(request)

                emit(ApiResponse.success(response))

            } catch (exception: Exception) {
                // Here HTTP failures are not separated, so they carry the exception message rather
                // than the status code. A null message falls back to "Error Occurred!".
                emit(ApiResponse.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Obtiene un token de Firebase válido y solicita el OTP para el número indicado.
     */
    fun enrollPhoneNumber(context: Context, phoneNumber: String): LiveData<ApiResponse<out Any?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.loading(null))
            try {

                val token = getValidTokenFireBase(context, "womvolution_017_enrolamiento")

                val response = valRepo.getSubscriberSegment(
                    phoneNumber = phoneNumber,
                    token = token,
                    channel = "App"
                )

                emit(ApiResponse.success(response))

            } catch (e: Exception) {
                emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
            }
        }
}
