/*
 * Emits loading, then the client data stored in the local notification database as success, or an
 * error when that data is null or any exception is thrown; the LiveDataScope receives the states
 * in that order.
 */
package cl.wom.transformacion.appwommobile.home.activity

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

class NotificationLoader(private val context: Context?) {
    suspend fun load(collector: LiveDataScope<ApiResponse<ClientDataModel>>) {
        collector.emit(ApiResponse.loading(null))
        try {
            // A null context throws here and is reported through the catch.
            val lastNotification = getProcessedData<ClientDataModel>(context!!)
            if (lastNotification != null) {
                collector.emit(ApiResponse.success(lastNotification))
            } else {
                collector.emit(ApiResponse.error(null, "Error Occurred!"))
            }
        } catch (exception: Exception) {
            collector.emit(ApiResponse.error(null, "Error Occurred!"))
        }
    }

    /**
     * Chooses the source by the reified type: only ClientDataModel reads from the inbox
     * repository, and any other type gives null.
     */
    suspend inline fun <reified T> getProcessedData(context: Context): T? = when (T::class) {
        ClientDataModel::class -> InboxRepository(
            NotificationDataBase.getDatabase(context).getNotificationDao()
        ).getClientData() as T
        else -> {
            null
        }
    }
}
