/*
 * Supplies InboxViewModel to ViewModelProvider, wired to an InboxRepository over the given
 * NotificationDao; it rejects any other requested class.
 */
package app.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dao.NotificationDao
import app.inbox.viewmodel.InboxViewModel
import data.repository.InboxRepository

/**
 * Builds the inbox view model over the notification DAO of the local database.
 */
class DaoViewModelFactory(private val dao: NotificationDao) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of InboxViewModel.
        if (modelClass.isAssignableFrom(InboxViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return InboxViewModel(InboxRepository(dao)) as T
        }
        // Any other class throws, so a wrong factory fails when the view model is first requested.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
