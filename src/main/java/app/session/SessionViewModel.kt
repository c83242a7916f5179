/*
 * Exposes several remote calls as LiveData streams. Each stream emits a loading state, then either
 * a success that wraps the repository result or an error that carries a message. Every method
 * builds its own liveData block, so the calls share no mutable state and none depends on another
 * being called first. Some blocks run on Dispatchers.IO and others on the viewModelScope context
 * with the Main dispatcher. Token-based calls send the token with a "Bearer " prefix, and each
 * method turns failures into messages in its own way: as an HTTP status code, as an error body, or
 * as the exception message.
 */
package app.session

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import app.remote.RemoteSourceDelegate
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.transformacion.data.repository.ClientInformationRepository
import cl.wom.transformacion.data.repository.MigrationRepository
import cl.wom.transformacion.data.repository.SubscriptionRepository
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.WomException
import data.repository.LoginRepository
import retrofit2.HttpException

/**
 * The repositories come in through the constructor, and loginRepository overrides a member that
 * BaseViewModel declares.
 */
class SessionViewModel(
    private val repository: RemoteSourceDelegate,
    override val loginRepository: LoginRepository,
    private val obderenRepository: ClientInformationRepository,
    private val migracionRepository: MigrationRepository,
    private val subsRepository: SubscriptionRepository,
) : BaseViewModel() {

    /**
     * The liveData block starts only once the returned LiveData gets an active observer. Each
     * observation of a new call to this method therefore triggers a new request.
     */
    fun getSubscriptions(token: String): LiveData<ApiResponse<Any>> {
        return liveData(context = Dispatchers.IO) {
            // Loading is emitted before the suspending call so that observers can show progress
            // while the request is pending.
            emit(ApiResponse.factory.loading<Any>(null))
            try {
                val response = subsRepository.getSubscription("Bearer $token")
                emit(ApiResponse.factory.success<Any>(response))
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Any failure, HTTP or not, reaches this branch, and the fallback text is used
                // only when the exception has no message.
                emit(ApiResponse.factory.error<Any>(null, ex.message ?: "Error Occurred!"))
            }
        }
    }
    fun getAccountProfile(token: String): LiveData<ApiResponse<Any>> {
        // Adding Dispatchers.Main to the viewModelScope context replaces that context's
        // dispatcher, so emissions run on the main thread.
        return liveData(context = viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(ApiResponse.factory.loading<Any>(null))
            try {
                val response = repository.getPurchasableBundles("Bearer $token", "APP")
                emit(ApiResponse.factory.success<Any>(response))
            } catch (httpEx: HttpException) {
                // Only the status code is reported, so a 404 response produces the message "404".
                val msg = httpEx.code().toString()
                emit(ApiResponse.factory.error<Any>(null, msg))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error<Any>(null, ex.message ?: "Error Occurred!"))
            }
        }
    }
    fun getPlanDetails(token: String): LiveData<ApiResponse<Any>> {
        return liveData(context = viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(ApiResponse.factory.loading<Any>(null))
            try {
                // Follows the same loading, success, status-code and message pattern as
                // getAccountProfile, with a different remote call.
                val response = repository.getCyneRixStore("Bearer $token","APP")
                emit(ApiResponse.factory.success<Any>(response))
            } catch (httpEx: HttpException) {
                val msg = httpEx.code().toString()
                emit(ApiResponse.factory.error<Any>(null, msg))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error<Any>(null, ex.message ?: "Error Occurred!"))
            }
        }
    }
    fun getContracts(token: String): LiveData<ApiResponse<Any>> {
        return liveData(context = viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(ApiResponse.factory.loading<Any>(null))
            try {
                // Follows the same pattern again, with the same "APP" second argument.
                val response = repository.getMarketplaceFenvoZaOffers("Bearer $token","APP")
                emit(ApiResponse.factory.success<Any>(response))

            } catch (httpEx: HttpException) {
                val msg = httpEx.code().toString()
                emit(ApiResponse.factory.error<Any>(null, msg))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error<Any>(null, ex.message ?: "Error Occurred!"))
            }
        }
    }

    fun  loginWithSso(context: Context): LiveData<ApiResponse<Any>>  {
        return liveData (context = viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(ApiResponse.factory.loading<Any>(null))
            try {
                // The SSO token is obtained inside the try, so a failure here is emitted as an
                // error just like a failure in authenticate.
                val ssoToken = getValidTokenSSO(context)
                val authBffRequest = AuthBffRequest(ssoToken, "APP")

                val response = loginRepository.authenticate(authBffRequest)

                emit(ApiResponse.factory.success<Any>(response))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error<Any>(null, ex.message ?: "Error Occurred!"))
            }
        }
    }

    fun changePlan(token: String): LiveData<ApiResponse<Any>> {
        // Runs on IO, and for HTTP failures it reports the server's error body instead of the
        // status code.
        return liveData (context = Dispatchers.IO) {
            emit(ApiResponse.factory.loading<Any>(null))
            try {
                val response = obderenRepository.loadChangePlanOffers("Bearer $token")
                emit(ApiResponse.factory.success<Any>(response))
            } catch (httpEx: HttpException) {
                val msg = try {
                    // Each !! throws when there is no response or no error body, and that
                    // exception is caught below.
                    httpEx.response()!!.errorBody()!!.string()
                } catch (ex: Exception) {
                    // When reading the body fails, the message of that inner exception is used
                    // instead.
                    ex.message
                }
                emit(ApiResponse.factory.error<Any>(null, " lala $msg"))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error<Any>(null, ex.message ?: "Error Occurred!"))
            }
        }
    }
    fun migrateAccount(token: String): LiveData<ApiResponse<Any>> {
        return liveData(context = Dispatchers.IO) {
            emit(ApiResponse.factory.loading<Any>(null))
            try {
                val response = migracionRepository.getMigrationOffers("Bearer $token")
                emit(ApiResponse.factory.success<Any>(response))
            }

            catch (womEx: WomException) {
                emit(ApiResponse.factory.error<Any>(null, womEx.message ?: "Error Occurred!"))
            }
            catch (ex: Exception) {
                try {
                    if(ex is HttpException) {
                        // When the response or its error body is missing, the result is null and
                        // the fixed HTTP fallback text is emitted.
                        val errorBody = ex.response()?.errorBody()?.string()
                        emit(
                            ApiResponse.factory.error<Any>(null, errorBody ?: "HTTP Error Occurred!")
                        )
                    } else {
                        // Exceptions that are not HTTP failures report their own message, or a
                        // generic text when they have none.
                        emit(ApiResponse.factory.error<Any>(null, ex.message ?: "An unexpected error occurred"))
                    }
                } catch (innerEx: Exception) {
                    // Failures while reading the error body or emitting are only logged
                    AppLogger.logError("lala", "error: ${innerEx.message}")
                }
            }
        }
    }
}
