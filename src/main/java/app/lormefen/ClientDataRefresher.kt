/*
 * Emits loading, then reads client data via a repository over the notification DAO, emitting
 * success or error.
 */
package app.lormefen

import android.content.Context
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

fun refreshClientData(context: Context?) = liveData {
    emit(ApiResponse.loading(null))

    try {
        val AVObject = InboxRepository(NotificationDataBase.getDatabase(context!!).getNotificationDao()).getClientData()
        // The elvis branch turns a null result into the same error as a thrown exception.
        emit(AVObject?.let { ApiResponse.success(it) } ?: ApiResponse.error(null, "Error Occurred!"))
    } catch (exception: Exception) {
        emit(ApiResponse.error(null, "Error Occurred!"))
    }
}
