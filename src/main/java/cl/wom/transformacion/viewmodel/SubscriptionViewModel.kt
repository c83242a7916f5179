/*
 * Exposes subscription lookup, unsubscription, single sign-on login and locally stored
 * subscription notifications as LiveData streams built with the liveData builder, plus a local
 * delete that reports nothing back. Each LiveData method first emits a loading state, then a
 * success or an error ApiResponse, turning any thrown Exception into an error carrying its
 * message. Remote calls go through SubscriptionRepository and loginRepository, while local reads
 * and deletes go through NotificationDataBase and the base class repository.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.transformacion.data.remote.model.subscription.UnsubscribeRequest
import cl.wom.transformacion.data.repository.SubscriptionRepository
import app.common.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.repository.InboxRepository
import data.repository.LoginRepository

class SubscriptionViewModel(
    private val repository: SubscriptionRepository,
    override val loginRepository: LoginRepository
) : BaseViewModel() {

    /**
     * The block runs on Dispatchers.IO once the LiveData gets an active observer; a null id makes
     * the !! throw a NullPointerException, which the catch turns into an error response rather
     * than a crash.
     */
    fun fetchSubscription(id: String?): LiveData<ApiResponse<*>> = liveData(
        context = Dispatchers.IO,
        block = {
            emit(ApiResponse.factory.loading(null))
            try {
                val response = repository.getSubscription(id!!)
                emit(ApiResponse.factory.success(response))
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(
                    ApiResponse.factory.error(
                        null,
                        exception.message ?: "Error Occurred!"
                    )
                )
            }
        })

    /**
     * Follows the same loading, success or error sequence as fetchSubscription, forwarding request
     * to repository.unsubscribe together with the id, so a null id also ends as an error response.
     */
    fun unsubscribe(id: String?, request: UnsubscribeRequest): LiveData<ApiResponse<*>> =
        liveData(
            context = Dispatchers.IO,
            block = {
                emit(ApiResponse.factory.loading(null))
                try {
                    val response = repository.unsubscribe(id!!, request)
                    emit(ApiResponse.factory.success(response))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    emit(
                        ApiResponse.factory.error(
                            null,
                            exception.message ?: "Error Occurred!"
                        )
                    )
                }
            })

    /**
     * Runs on the main dispatcher inside viewModelScope; the token from getValidTokenSSO is passed
     * to loginRepository.authenticate with the literal "APP" as second argument, and a failure in
     * either step is caught and emitted as an error.
     */
    fun loginWithSso(context: Context): LiveData<ApiResponse<*>> = liveData(
        context = viewModelScope.coroutineContext + Dispatchers.Main,
        block = {
            emit(ApiResponse.factory.loading(null))
            try {
                val validToken = getValidTokenSSO(context)
                val ssoToken = validToken
                val response = loginRepository.authenticate(
                    AuthBffRequest(
                        ssoToken,
                        "APP"
                    )
                )
                emit(ApiResponse.factory.success(response))
            } catch (exception: Exception) {
                emit(
                    ApiResponse.factory.error(
                        null,
                        exception.message ?: "Error Occurred!"
                    )
                )
            }
        })

    fun getNotifications(context: Context): LiveData<ApiResponse<*>> = liveData(
        context = viewModelScope.coroutineContext + Dispatchers.IO,
        block = {
            emit(ApiResponse.factory.loading(null))
            try {
                val notificationDatabase = NotificationDataBase.getDatabase(context)
                val notificationDao = notificationDatabase.getNotificationDao()
                val result = InboxRepository(notificationDao).getSubscriptions()
                // A null or empty list is reported through the error state, so a success emitted
                // here always holds at least one element.
                if (!result.isNullOrEmpty()) {
                    emit(ApiResponse.factory.success(result))
                } else {
                    emit(ApiResponse.factory.error(null, "Lista vacia!"))
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                emit(
                    ApiResponse.factory.error(
                        null,
                        "Error Occurred! ${exception.message}"
                    )
                )
            }
        })

    /**
     * checkBDInitialization runs synchronously before the launch; the delete then runs on an IO
     * coroutine tied to viewModelScope, so it is cancelled if the ViewModel is cleared first, and
     * callers get no completion signal.
     */
    fun syncBd(context: Context?, id: Int) {
        checkBDInitialization(context)
        viewModelScope.launch(Dispatchers.IO) {
            getBdRepository().deleteSubscription(id)
        }
    }
}
