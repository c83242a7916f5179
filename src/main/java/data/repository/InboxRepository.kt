package data.repository

import app.client.mapping.ClientDataEntity
import app.client.mapping.toClientDataModel
import app.consumo.options.SortOption
import app.dao.NotificationDao
import app.inbox2.InboxNotificationEntity
import app.inbox2.toInboxItemModel
import records.RecordEventEntity
import records.toRecordEvent
import app.subscription.SubscriptionMapper

class InboxRepository(
    private val inboxDao: NotificationDao
) {
    suspend fun clearInbox() {
        inboxDao.deleteAllInboxNotifications()
    }

    suspend fun clearRead() {
        inboxDao.deleteAllClientData()
    }

    suspend fun deleteMessage(mensajeId: String) {
        inboxDao.deleteInboxByType(mensajeId)
    }

    /**
     * Takes an Int id, while deleteMessage and updateStatus take String ids.
     */
    suspend fun markRead(id: Int) {
        inboxDao.deleteSubscriptionById(id)
    }

    suspend fun markAllAsRead() {
        inboxDao.deleteAllRecordEvents()
    }

    suspend fun archiveAll() {
        inboxDao.deleteAllSubscriptions()
    }

    suspend fun getAllMessages() = inboxDao.getInboxNotifications().map {
        it.toInboxItemModel()
    }

    suspend fun getMessage() = inboxDao.getClientData().toClientDataModel()


    /**
     * Only an exact match with SortOption.DATE_DESC.column selects the Desc queries, and any other
     * key, empty or unknown, uses the plain ones. isData picks data over duration queries, and
     * limit and offset page the result.
     */
    suspend fun getFilteredMessages(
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

    /**
     * Returns a new mutable list with one subscription per summary row.
     */
    suspend fun getSummaries() = inboxDao.getAllSubscriptions().map {
        SubscriptionMapper.toSubscription(it)
    }.toMutableList()

    /**
     * Stores a ClientDataEntity through insertClientData, not an inbox notification entity.
     */
    suspend fun insertMessage(entity: ClientDataEntity){
        inboxDao.insertClientData(entity)
    }

    suspend fun updateMessage(entity: InboxNotificationEntity){
        inboxDao.insertInboxNotification(entity)
    }

    suspend fun insertMessages(entity: List<RecordEventEntity>){
        inboxDao.insertRecordEvents(entity)
    }

    suspend fun updateStatus(leido: Boolean, id: String){
        inboxDao.updateCheckItem(leido,id)
    }
}
