/*
 * Loads client data from the local notification database and emits a loading state, then one
 * success or error state, into the LiveData scope. The DAO and repository are built anew on each
 * call.
 */
package app.client.notification

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

class ClientFetchCoroutine(private val context : Context?) {
    suspend operator fun invoke(
        liveDataScope: LiveDataScope<ApiResponse<ClientDataModel>>
    ) {
        liveDataScope.emit(ApiResponse.loading(null))
        try {
                // A null context throws here; the catch below emits the error state.
                val customerDao = NotificationDataBase.getDatabase(context!!).getNotificationDao()
                val inboxRepository = InboxRepository(customerDao)
                val response: ClientDataModel? = inboxRepository.getClientData()

                // A null result emits the same error as a thrown exception.
                response?.let {
                    liveDataScope.emit(
                        ApiResponse.success(it)
                    )
                } ?: liveDataScope.emit(ApiResponse.error(null, message = "Error Occurred!"))

        } catch (exception: Exception) {
            liveDataScope.emit(
                ApiResponse.error(
                    null,
                    message = "Error Occurred!"
                )
            )
        }
    }
}
