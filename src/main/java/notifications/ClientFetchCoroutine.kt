package notifications

import android.content.Context
import androidx.lifecycle.LiveDataScope
import app.common.ApiResponse
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.model.client.ClientDataModel
import data.repository.InboxRepository

/**
 * Emits a loading state, then the client data read from the local notification database as a
 * success state, or an error state when no data is found or the read fails.
 */
suspend fun LiveDataScope<ApiResponse<ClientDataModel>>.clientFetchCoroutine(context: Context?) {
    // Loading is always emitted first, before any database access.
    this.emit(ApiResponse.loading(null))

    try {
        // A null context throws here, and the catch below reports it as the error state.
        val database = NotificationDataBase.getDatabase(context!!)
        val repository = InboxRepository(database.getNotificationDao())
        val queryReturn = repository.getClientData()

        val clientModel = queryReturn

        // A missing row and a row of another type both end in the same error state.
        if (clientModel != null) {
            // If the model is not null, emit a success state with the data.
            this.emit(ApiResponse.success(clientModel))
        } else {
            // If there's no data in the local DB, emit an error state.
            this.emit(ApiResponse.error(null, "Error Occurred!"))
        }
    } catch (e: Exception) {
        // Catch any other exceptions during the database operation and emit an error state.
        this.emit(
            ApiResponse.error(
                null,
                "Error Occurred!"
            )
        )
    }
}
