package cl.wom.transformacion.helpers

import android.content.Context
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

/**
 * The client data kept in the app's database, as a response the screens observe: success with
 * the stored client, or error when there is no context or nothing stored.
 */
object ClientDataHelper {

    suspend fun getClientData(context: Context?): ApiResponse<ClientDataModel> =
        try {
            val dao = NotificationDataBase.getDatabase(context!!).getNotificationDao()
            ApiResponse.success(InboxRepository(dao).getClientData())
        } catch (exception: Exception) {
            ApiResponse.error(null, "Error Occurred!")
        }
}
