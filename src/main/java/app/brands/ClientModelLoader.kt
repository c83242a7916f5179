/*
 * Reads the stored client record from the local notification database and reports progress to a
 * LiveData scope. It emits loading first, then success with the record, or an error when the
 * record is null or any exception is thrown.
 */
package app.brands

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

class ClientModelLoader(private val context: Context?) {

    suspend fun load(liveDataCollector: LiveDataScope<ApiResponse<ClientDataModel>>) {
        liveDataCollector.emit(ApiResponse.loading(null))
        try {
            // A null context makes the !! throw inside the try, so it ends as the error emission
            // below.
            val database = NotificationDataBase.getDatabase(context = context!!)
            val recordSource = InboxRepository(database.getNotificationDao())
            val clientModelDb = recordSource.getClientData()
            // A missing record gets the same message as a thrown exception, so observers cannot
            // tell the two apart.
            if (clientModelDb == null) {
                liveDataCollector.emit(ApiResponse.error(null, message = "Error Occurred!"))
            } else
                liveDataCollector.emit(ApiResponse.success(data = clientModelDb))
        } catch (e: Exception) {
            liveDataCollector.emit(ApiResponse.error(null, message = "Error Occurred!"))
        }
    }
}
