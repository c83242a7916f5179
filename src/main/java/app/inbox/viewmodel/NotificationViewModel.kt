/*
 * Builds its own repository from the notification database in the application context and offers
 * one background action that clears the inbox.
 */
package app.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.repository.InboxRepository

class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: InboxRepository

    init {
        val dao = NotificationDataBase.getDatabase(application).getNotificationDao()
        repository = InboxRepository(dao)
    }

    /**
     * Runs on the IO dispatcher without waiting for the result. The job is cancelled if the
     * ViewModel is cleared first.
     */
    fun clearNotifications() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.clearInbox()
        }
    }

}
