/*
 * Gives the app one place to read, write and clear the locally stored inbox notifications, client
 * data, record events and subscriptions, all through a single NotificationDao. Each method is a
 * suspend pass-through to one DAO call, so callers must run it from a coroutine. Read methods turn
 * the DAO's entities into models, while write methods take entities as given. The class keeps no
 * state of its own beyond the DAO.
 */
package data.repository

import app.client.mapping.ClientDataEntity
import app.client.mapping.toClientDataModel
import app.consumo.options.SortOption
import app.dao.NotificationDao
import app.inbox2.InboxNotificationEntity
import app.inbox2.toInboxItemModel
import app.subscription.toSubscription
import records.RecordEventEntity
import records.toRecordEvent

class InboxRepository(
    private val inboxDao: NotificationDao
) {
    suspend fun clearInbox() {
        inboxDao.deleteAllInboxNotifications()
    }

    suspend fun clearClientData() {
        inboxDao.deleteAllClientData()
    }

    /**
     * The id goes to the DAO's by-type delete, so which rows are removed depends on that query's
     * matching column.
     */
    suspend fun deleteMessage(mensajeId: String) {
        inboxDao.deleteInboxByType(mensajeId)
    }

    suspend fun deleteSubscription(id: Int) {
        inboxDao.deleteSubscriptionById(id)
    }

    suspend fun clearRecordEvents() {
        inboxDao.deleteAllRecordEvents()
    }

    suspend fun clearSubscriptions() {
        inboxDao.deleteAllSubscriptions()
    }

    suspend fun getAllMessages() = inboxDao.getInboxNotifications().map {
        it.toInboxItemModel()
    }

    suspend fun getClientData() = inboxDao.getClientData().toClientDataModel()


    /**
     * Picks one of four paged DAO queries, passing limit and offset through unchanged. Any
     * selectedOptionKey other than the DATE_DESC column chooses an ascending query, and isData
     * chooses time over duration. For example, the DATE_DESC key with isData false calls
     * getRecordEventsByDurationDesc. The mapped result is returned as a mutable list.
     */
    suspend fun getRecordEvents(
        ownerNumber: String,
        selectedIndex: Int,
        selectedOptionKey: String,
        limit: Int,
        offset: Int,
        isData: Boolean,
    ) = if (selectedOptionKey != SortOption.DATE_DESC.column) {
        if (isData) inboxDao.getRecordEventsByTimeAsc(
            ownerNumber,
            selectedIndex,
            limit,
            offset,
        ) else inboxDao.getRecordEventsByDurationAsc(
            ownerNumber,
            selectedIndex,
            limit,
            offset,
        )
    } else {
        if (isData) inboxDao.getRecordEventsByTimeDesc(
            ownerNumber,
            selectedIndex,
            limit,
            offset,
        ) else inboxDao.getRecordEventsByDurationDesc(
            ownerNumber,
            selectedIndex,
            limit,
            offset,
        )
    }.map { it.toRecordEvent() }.toMutableList()

    suspend fun getSubscriptions() = inboxDao.getAllSubscriptions().map {
        it.toSubscription()
    }.toMutableList()

    suspend fun insertClientData(entity: ClientDataEntity){
        inboxDao.insertClientData(entity)
    }

    /**
     * Updating goes through insertInboxNotification, so whether an existing row is replaced
     * depends on that insert's conflict handling.
     */
    suspend fun updateMessage(entity: InboxNotificationEntity){
        inboxDao.insertInboxNotification(entity)
    }

    /**
     * Null entries are dropped first, so the DAO only ever sees non-null entities, even when the
     * list it gets is empty.
     */
    suspend fun insertRecordEvents(entity: List<RecordEventEntity?>){
        inboxDao.insertRecordEvents(entity.filterNotNull())
    }

    /**
     * Sets the read flag given by leido on the notification with this id.
     */
    suspend fun updateStatus(leido: Boolean, id: String){
        inboxDao.updateCheckItem(leido,id)
    }
}
