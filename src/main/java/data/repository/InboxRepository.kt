package data.repository

import app.client.mapping.ClientDataEntity
import app.client.mapping.toClientDataModel
import app.consumo.options.SortOption
import app.dao.NotificationDao
import app.inbox2.InboxNotificationEntity
import app.inbox2.toInboxItemModel
import app.records.toRecordEvent
import app.subscription.SubscriptionMapper

class InboxRepository(
    private val inboxDao: NotificationDao
) {
    suspend fun clearInbox() {
        inboxDao.clearInbox()
    }

    suspend fun clearRead() {
        inboxDao.clearRead()
    }

    suspend fun deleteMessage(mensajeId: String) {
        inboxDao.deleteMessage(mensajeId)
    }

    /**
     * Takes an Int id, while deleteMessage and updateStatus take String ids.
     */
    suspend fun markRead(id: Int) {
        inboxDao.markRead(id)
    }

    suspend fun markAllAsRead() {
        inboxDao.markAllAsRead()
    }

    suspend fun archiveAll() {
        inboxDao.archiveAll()
    }

    suspend fun getAllMessages() = inboxDao.getAllMessages().map {
        it.toInboxItemModel()
    }

    suspend fun getMessage() = inboxDao.getMessage().toClientDataModel()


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
        if (isData) inboxDao.getFilteredWithData(
            ownerNumber,
            selectedIndex,
            limit,
            offset,
        ) else inboxDao.getFilteredWithDuration(
            ownerNumber,
            selectedIndex,
            limit,
            offset,
        )
    } else {
        if (isData) inboxDao.getFilteredWithDataDesc(
            ownerNumber,
            selectedIndex,
            limit,
            offset,
        ) else inboxDao.getFilteredWithDurationDesc(
            ownerNumber,
            selectedIndex,
            limit,
            offset,
        )
    }.map { it.toRecordEvent() }.toMutableList()

    /**
     * Returns a new mutable list with one subscription per summary row.
     */
    suspend fun getSummaries() = inboxDao.getSummaries().map {
        SubscriptionMapper.toSubscription(it)
    }.toMutableList()

    /**
     * Stores a ClientDataEntity through insertClientData, not an inbox notification entity.
     */
    suspend fun insertMessage(entity: ClientDataEntity){
        inboxDao.insertClientData(entity)
    }

    suspend fun updateMessage(entity: InboxNotificationEntity){
        inboxDao.updateMessage(entity)
    }

    suspend fun insertMessages(entity: List<InboxNotificationEntity>){
        inboxDao.insertMessages(entity)
    }

    suspend fun updateStatus(leido: Boolean, id: String){
        inboxDao.updateStatus(leido,id)
    }
}
