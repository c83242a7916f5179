/*
 * Declares Room's queries over four tables: inbox notifications, client data, record events and
 * subscriptions. Inserts of notifications and client data skip rows whose key already exists.
 * Record event inserts use Room's default ABORT strategy, so a duplicate key fails the whole call.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.client.mapping.ClientDataEntity
import app.inbox2.InboxNotificationEntity
import app.subscription.SubscriptionEntity
import records.RecordEventEntity

/** The local store's queries: inbox notifications, the client's data, call records, subscriptions (implemented by AppDatabaseDao). */
@Dao
interface NotificationDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertInboxNotification(inboxNotification: InboxNotificationEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertClientData(clientData: ClientDataEntity)

    @Query("SELECT * FROM ClientDataEntity")
    suspend fun getClientData(): ClientDataEntity

    @Query("DELETE FROM inboxNotificationEntity WHERE typeInbox=?")
    suspend fun deleteInboxByType(typeInbox: String)

    /**
     * Sets checkItem on every notification of the given type at once.
     */
    @Query("UPDATE inboxNotificationEntity SET checkItem = ? WHERE typeInbox = ?")
    suspend fun updateCheckItem(checkItem: Boolean, typeInbox: String)

    @Query("DELETE FROM InboxNotificationEntity")
    suspend fun deleteAllInboxNotifications()

    @Query("DELETE FROM ClientDataEntity")
    suspend fun deleteAllClientData()

    /**
     * This query is not suspend, so it blocks. Room rejects it on the main thread unless the
     * database allows main-thread queries.
     */
    @Query("SELECT * FROM InboxNotificationEntity")
    fun getInboxNotifications(): List<InboxNotificationEntity>

    @Query("DELETE FROM RecordEventEntity")
    suspend fun deleteAllRecordEvents()

    @Insert
    suspend fun insertRecordEvents(recordEvents: List<RecordEventEntity>)

    /**
     * Pages one owner's events of one type by call duration, longest first. The offset counts rows
     * to skip, so page n with a size of 20 uses limit 20 and offset 20 times n.
     */
    @Query("SELECT * FROM RecordEventEntity WHERE ownerNumber=? AND eventType=? ORDER BY callDuration DESC LIMIT ? OFFSET ?")
    suspend fun getRecordEventsByDurationDesc(ownerNumber: String, event: Int, limit: Int, offset: Int): List<RecordEventEntity>

    @Query("SELECT * FROM RecordEventEntity WHERE ownerNumber=? AND eventType=? ORDER BY callDuration ASC LIMIT ? OFFSET ?")
    suspend fun getRecordEventsByDurationAsc(ownerNumber: String, event: Int, limit: Int, offset: Int): List<RecordEventEntity>

    /**
     * The time-ordered variants page the same way, and Asc returns the oldest first.
     */
    @Query("SELECT * FROM RecordEventEntity WHERE ownerNumber=? AND eventType=? ORDER BY time DESC LIMIT ? OFFSET ?")
    suspend fun getRecordEventsByTimeDesc(ownerNumber: String, event: Int, limit: Int, offset: Int): List<RecordEventEntity>

    @Query("SELECT * FROM RecordEventEntity WHERE ownerNumber=? AND eventType=? ORDER BY time ASC LIMIT ? OFFSET ?")
    suspend fun getRecordEventsByTimeAsc(ownerNumber: String, event: Int, limit: Int, offset: Int): List<RecordEventEntity>

    @Query("DELETE FROM SubscriptionEntity")
    suspend fun deleteAllSubscriptions()

    /**
     * Deleting an id that is not stored changes nothing.
     */
    @Query("DELETE FROM SubscriptionEntity WHERE id = ?")
    suspend fun deleteSubscriptionById(id: Int)

    @Query("SELECT * FROM SubscriptionEntity")
    suspend fun getAllSubscriptions(): List<SubscriptionEntity>
}
