/*
 * Gives the app one Room database, stored under the name "notificationInbox", through which
 * NotificationDao is reached. getDatabase returns the cached instance when there is one, and
 * otherwise builds and caches it while holding the companion's lock. A migration from version 4 to
 * 5 adds the ownerNumber column to RecordEventEntity only when that column is absent.
 */
package cl.wom.multiproducto.data.local.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.NotificationDao
import logging.Logger

abstract class NotificationDataBase : RoomDatabase() {

    abstract fun getNotificationDao(): NotificationDao

    companion object {
        /**
         * Volatile, so a thread reading the unlocked fast path sees an instance that another
         * thread has just published.
         */
        @Volatile
        private var appDatabaseInstance: NotificationDataBase? = null

        fun getDatabase(context: Context): NotificationDataBase {
            appDatabaseInstance?.let {
                return it
            }
            return synchronized(this) {
                val database = Room.databaseBuilder(
                    context.applicationContext,
                    NotificationDataBase::class.java,
                    "notificationInbox"
                ).fallbackToDestructiveMigration()
                    .build()
                appDatabaseInstance = database
                database
            }
        }

        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {

                try {
                    var existecolumna: Boolean = false
                    // LIMIT 0 returns no rows, but the cursor still reports the table's column
                    // names.
                    val query = "SELECT * FROM RecordEventEntity LIMIT 0"
                    val cursor = database.query(query)
                    // getColumnIndex returns -1 when the column is not present.
                    if (cursor.getColumnIndex("ownerNumber") != -1) {
                        existecolumna = true
                    }
                    Logger.log("existe: $existecolumna")
                    if (!existecolumna) {
                        database.execSQL("ALTER TABLE RecordEventEntity ADD COLUMN ownerNumber TEXT")
                    }
                } catch (e: Exception) {
                    // Any error is printed and swallowed, so migrate returns normally even when
                    // the column was not added.
                    e.printStackTrace()
                }


            }
        }
    }
}
