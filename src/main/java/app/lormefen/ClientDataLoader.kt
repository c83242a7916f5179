/*
 * Builds a LiveData that emits loading, then success with the repository's client data, or an
 * error when that data is null or reading it throws.
 */
package app.lormefen

import android.content.Context
import androidx.lifecycle.liveData
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

fun loadClientData(context: Context?) = liveData {
    emit(ApiResponse.loading(null))
    try {
        // A null context throws at the !! check and is caught below.
        val liveData = InboxRepository(NotificationDataBase.getDatabase(context!!).getNotificationDao()).getClientData()
        emit(liveData?.let { ApiResponse.success(it) } ?: ApiResponse.error(null, "Error Occurred!"))
    } catch (exception: Exception) {
        emit(ApiResponse.error(null, "Error Occurred!"))
    }
}
