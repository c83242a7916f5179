/*
 * Emits a loading state, then reads client data from the local notification database through
 * InboxRepository and emits success, or the same generic error when the result is null or anything
 * throws.
 */
package app.notification.client

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

suspend fun loadClientDataBlock(collector: LiveDataScope<ApiResponse<ClientDataModel>>, context: Context?) {
    collector.emit(ApiResponse.loading(null))
    try {
        // A null context fails on !! here, and the catch below turns that into the generic error
        // emission.
        val repository = InboxRepository(
            NotificationDataBase.getDatabase(context!!).getNotificationDao()
        )
        val result = repository.getClientData() as ClientDataModel?
        if (result != null) {
            collector.emit(ApiResponse.success(result))
        } else {
            collector.emit(ApiResponse.error(null, "Error Occurred!"))
        }
    } catch (ex: Exception) {
        collector.emit(ApiResponse.error(null, "Error Occurred!"))
    }
}
