/*
 * Exposes each backend operation as a LiveData built with the liveData coroutine builder. Each
 * method first emits a loading ApiResponse, then makes one repository call, then emits either
 * success with the result or error with a message, so observers see at most two values per call.
 * Many methods first get a token through helpers such as fetchTokenBFF, getValidTokenSSO or
 * getValidTokenFireBase, all called inside the try so that token failures are reported like
 * request failures. The class keeps no mutable state; every call builds a fresh LiveData, so the
 * request runs again for each new LiveData that gets observed.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.errors.ErrorLoginSso
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.smsvdi.SendSMSVDIRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.ChangePlanRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimRequest
import cl.wom.transformacion.data.repository.ClientInformationRepository
import cl.wom.transformacion.model.vdi.InitVDIRequest
import app.common.ApiResponse
import com.google.gson.Gson
import data.repository.LoginRepository
import kotlin.io.readText
import retrofit2.HttpException

/**
 * Both repositories are shared by every method; loginRepository overrides a property declared in a
 * supertype, so the base class can reach the same instance.
 */
class TransformationViewModel(
    internal val repository: ClientInformationRepository,
    override val loginRepository: LoginRepository
) : BaseViewModel() {

    /**
     * Takes a ready token from the caller and skips the token step that initVdi performs; both
     * methods pass it to the same repository.initVdi call.
     */
    fun initVdiWithToken(tokenBffAuth: String, request: InitVDIRequest) = liveData(Dispatchers.IO) {
        emit(ApiResponse.factory.loading(null))
        try {
            val response = repository.initVdi(request, tokenBffAuth)
            emit(ApiResponse.factory.success(response))
        } catch (e: Exception) {
            // An exception with a null message still produces an error, carrying the fixed "Error
            // Occurred!" text.
            emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun initVdi(context: Context?, request: InitVDIRequest) = liveData(Dispatchers.IO) {
        emit(ApiResponse.factory.loading(null))
        try {
            // If the token cannot be obtained, initVdi is never called and the catch below reports
            // the failure.
            val token = fetchTokenBFF(context)
            val response = repository.initVdi(request, token)
            emit(ApiResponse.factory.success(response))
        } catch (e: Exception) {
            emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Adding viewModelScope's context ties the block to the view model's job, so it is cancelled
     * when the view model is cleared. Dispatchers.Main then replaces that scope's dispatcher.
     */
    fun loginWithBff(context: Context) = liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
        emit(ApiResponse.factory.loading(null))
        try {
            val tokenSSO = getValidTokenSSO(context)
            // The SSO token is sent together with the fixed channel value "APP".
            val request = AuthBffRequest(tokenSSO, "APP")
            val response = loginRepository.authenticate(request)
            emit(ApiResponse.factory.success(response))
        } catch (e: Exception) {
            emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun fetchAccountInfo(context: Context?) = liveData(Dispatchers.IO) {
        emit(ApiResponse.factory.loading(null))
        try {
            val tokenBff = fetchTokenBFF(context)
            val response = repository.getCustomerInformation(tokenBff)
            emit(ApiResponse.factory.success(response))
        } catch (e: Exception) {
            // The cast succeeds only for an HttpException; any other exception makes the cast
            // throw, and the inner catch falls back to e.message. If the error body is missing, or
            // the message is null, errorMsg is null and the generic text is used.
            val errorMsg = try {
                (e as retrofit2.HttpException).response()?.errorBody()?.string()
            } catch (ex: Exception) {
                e.message
            }
            emit(ApiResponse.factory.error(null, errorMsg ?: "Error Occurred!"))
        }
    }

    fun authorizeBearer(tokenBffAuth: String) = liveData(Dispatchers.IO) {
        emit(ApiResponse.factory.loading(null))
        try {
            // This method adds the "Bearer " prefix itself, so callers must pass the bare token.
            // For example, "abc" is sent as "Bearer abc".
            val response = repository.getDebtStatus("Bearer $tokenBffAuth")
            emit(ApiResponse.factory.success(response))
        } catch (e: Exception) {
            emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun requestChangePlan(context: Context?, request: ChangePlanRequest) = liveData(Dispatchers.IO) {
        emit(ApiResponse.factory.loading(null))
        try {
            val tokenBff = fetchTokenBFF(context)
            val response = repository.changePlan(tokenBff, request)
            emit(ApiResponse.factory.success(response))
        } catch (e: Exception) {
            emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun verifyChangePlanCode(request: VerificarCodigoRequest, context: Context?) = liveData(Dispatchers.IO) {
        emit(ApiResponse.factory.loading(null))
        try {
            // Uses a Firebase token requested for the "solicitar_codigo_cambio_plan" key instead
            // of the BFF token used by the neighbouring methods.
            val tokenFirebase = getValidTokenFireBase(context, "solicitar_codigo_cambio_plan")
            val response = repository.verifyPlanCode(request, tokenFirebase)
            emit(ApiResponse.factory.success(response))
        } catch (e: Exception) {
            emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun fetchVdiInfo(context: Context?, typeFlux: String, rut: String) =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val token = fetchTokenBFF(context)
                val response = repository.getVdiStatus(typeFlux, rut, token)
                emit(ApiResponse.factory.success(response))
            } catch (e: Exception) {
                emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
            }
        }

    fun submitClaim(context: Context?, request: FormClaimRequest) =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val token = fetchTokenBFF(context)
                val response = repository.submitVdiClaim(token, request)
                emit(ApiResponse.factory.success(response))
            } catch (e: Exception) {
                emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
            }
        }

    /**
     * Emits nothing directly: the loading, success and error values all come from
     * solicitarCodigoCoroutine, which receives this view model explicitly.
     */
    fun contactSupport(contact: String, context: Context?): LiveData<ApiResponse<Any?>> =
        liveData(Dispatchers.IO) { solicitarCodigoCoroutine(contact, this@TransformationViewModel, context) }

    fun sendSmsVdi(context: Context?, request: SendSMSVDIRequest) =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val token = fetchTokenBFF(context)
                val response = repository.sendVdiSms(request, token)
                emit(ApiResponse.factory.success(response))
            } catch (e: Exception) {
                emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
            }
        }

    fun loginSso(request: Any, imapiKey: String) =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val response = loginRepository.initLogin(request, imapiKey)
                emit(ApiResponse.factory.success(response))
            } catch (e: HttpException) {
                try {
                    // Both !! operators throw when the response or its error body is absent. The
                    // inner catch then reports "Error Occurred!" joined to that exception's
                    // message.
                    val errorJson = e.response()!!.errorBody()!!.charStream().readText()
                    val errorResponse = Gson().fromJson(errorJson, ErrorLoginSso::class.java)
                    // A body that parses but has no reason field falls back to the generic text.
                    emit(ApiResponse.factory.error(null, errorResponse.reason ?: "Error Occurred!"))
                } catch (ex: Exception) {
                    emit(ApiResponse.factory.error(null, "Error Occurred!" + ex.message))
                }
            } catch (e: Exception) {
                // Non-HTTP failures, such as network errors, carry no detail at all, unlike the
                // methods that forward e.message.
                emit(ApiResponse.factory.error(null, "Error Occurred!"))
            }

    }

    fun refreshSsoLogin(request: Any, imapiKey: String) =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val response = loginRepository.otpLogin(request, imapiKey)
                emit(ApiResponse.factory.success(response))
            } catch (e: HttpException) {
                try {
                    // Gson reads the error body straight from its Reader rather than from a String
                    // first. Any parse failure ends in the inner catch.
                    val res = Gson().fromJson(e.response()?.errorBody()?.charStream(), ErrorLoginSso::class.java)
                    emit(ApiResponse.factory.error(null, res.reason ?:  "Error Occurred!"))
                } catch (ex: Exception) {
                    // This fallback has a space before the message, so the text differs slightly
                    // from loginSso's version.
                    emit(ApiResponse.factory.error(null, "Error Occurred! " + ex.message))
                }
            } catch (e: Exception) {
                emit(ApiResponse.factory.error(null, "Error Occurred!"))
            }
        }

    fun getCustomerByToken(tokenBffAuth: String) : LiveData<ApiResponse<Any?>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // Despite the method name, this requests change-plan offers with the token passed
                // in unchanged, without a "Bearer " prefix.
                val response = repository.getChangePlanOffers(tokenBffAuth)
                emit(ApiResponse.factory.success(response))
            } catch (exception: Exception) {
                emit(ApiResponse.factory.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    fun validateToken(tokenBffAuth: String): LiveData<ApiResponse<Any?>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // Calls the same registerCredit endpoint as sendChangePlan, but with a token
                // supplied by the caller instead of one fetched here.
                val response = repository.registerCredit(tokenBffAuth)
                emit(ApiResponse.factory.success(response))
            } catch (exception: Exception) {
                emit(ApiResponse.factory.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * forceRefresh defaults to true and is passed through to the repository unchanged.
     */
    fun requestSmsCode(context: Context, phoneNumber: String, forceRefresh: Boolean = true) =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(ApiResponse.factory.loading(null))
            try {
                // The Firebase token is requested for the "womvolution_008_info_cliente" key. The
                // client information call then also receives the Context, the source value "App"
                // and the phone number.
                val tokenFirebase = getValidTokenFireBase(context, "womvolution_008_info_cliente")
                val response =
                    repository.getClientInformation(context, tokenFirebase, "App", phoneNumber, forceRefresh)
                emit(ApiResponse.factory.success(response))
            } catch (exception: Exception) {
                // Only this method prints the stack trace before emitting the error; the others
                // report the message alone.
                exception.printStackTrace()
                emit(ApiResponse.factory.error(null, exception.message ?: "Error Occurred!"))
            }
        }

    /**
     * Registers the plan change's credit once the identity check passed (the VDI step's last
     * call before the change itself).
     */
    fun sendChangePlan(context: Context?): LiveData<ApiResponse<Any?>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // The BFF token is fetched here, so a token failure surfaces as an error before
                // registerCredit is called.
                val token = fetchTokenBFF(context)
                val response = repository.registerCredit(token)
                emit(ApiResponse.factory.success(response))
            } catch (e: Exception) {
                emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
            }
        }
}
