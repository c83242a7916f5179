/*
 * Forwards inbox changes to the repository as background jobs on the IO dispatcher, tied to this
 * ViewModel's scope. The write methods return nothing to the caller. Reading goes through LiveData
 * that reports loading, then success or error.
 */
package app.inbox.viewmodel

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import app.inbox2.InboxNotificationEntity
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.repository.InboxRepository

class InboxViewModel(private val repository: InboxRepository) : BaseViewModel() {

    /**
     * Passes the given type to the repository's deleteMessage. It is not awaited, so the caller
     * cannot tell when it finishes.
     */
    fun saveTypeInbox(typeInbox: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteMessage(typeInbox)
        }
    }

    fun saveNotification(inboxNotificationEntity: InboxNotificationEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateMessage(inboxNotificationEntity)
        }
    }

    /**
     * Each call builds a new LiveData whose block runs once it is observed. The block emits
     * loading first, then either the messages or the exception's message, with a fallback text
     * when that message is null.
     */
    fun getNotificationFlow() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val notifications = repository.getAllMessages()
            emit(ApiResponse.success(notifications))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    fun updateTypeInbox(status: Boolean, typeInbox: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateStatus(status, typeInbox)
        }
    }
}
