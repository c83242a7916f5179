/*
 * Loads client data through an inbox repository over the local notification database and emits
 * loading, then success or error, to a live-data collector.
 */
package cl.wom.core.viewmodel

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

@Suppress("UNCHECKED_CAST")
class LoadNotificationsLambda(
    private val context: Context?
) {
    suspend operator fun invoke(collector: LiveDataScope<ApiResponse<Any>>) {
        collector.emit(ApiResponse.loading(null))

        try {
            // A null context throws here and is caught below, giving the same error response as a
            // failed query.
            val database = NotificationDataBase.getDatabase(context!!)
            val repository = InboxRepository(database.getNotificationDao())
            val result = when(ClientDataModel::class) {
                ClientDataModel::class -> repository.getClientData()
                else -> null
            }

            // A null result from the repository also yields the generic error.
            result?.let {
                collector.emit(ApiResponse.success(it as Any))
            } ?: collector.emit(ApiResponse.error(null, "Error Occurred!"))

        } catch (e: Exception) {
            collector.emit(ApiResponse.error(null, "Error Occurred!"))
        }
    }
}
