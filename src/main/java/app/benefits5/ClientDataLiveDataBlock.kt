/*
 * Emits a loading state, then reads client data through an InboxRepository built on the
 * notification database DAO. It emits success with the model, or an error when the result is not a
 * ClientDataModel or any step throws.
 */
package app.benefits5

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

internal class ClientDataLiveDataBlock(context: Context?) {
    val context = context;
    suspend fun LiveDataScope<ApiResponse<ClientDataModel>>.load() {
        emit(ApiResponse.loading(null))
        try {
            // context!! throws when the constructor got null; the catch below turns that into the
            // same error emission.
            val dao = NotificationDataBase.getDatabase(context!!).getNotificationDao()
            val repository = InboxRepository(
                dao
            )
            val response = repository.getClientData()
            val model: ClientDataModel? = if(response is ClientDataModel) response else null;
            if (model != null) {
                emit(ApiResponse.success(model));
            } else {
                emit(ApiResponse.error(null, "Error Occurred!"))
            }
        } catch (e: Exception) {
            emit(ApiResponse.error(null, "Error Occurred!"))
        }
    }
}
