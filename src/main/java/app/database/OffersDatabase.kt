/*
 * Wraps a single Room database instance and exposes its service DAO. getInstance creates it lazily
 * with double-checked locking.
 */
package app.database

import android.content.Context
import androidx.room.Room
import cl.wom.storesection.fenvoza.features.additionalservices.data.local.db.FenvoZaServiceDatabase
import dao.ServiceDao

/**
 * The offers cache: one FenvoZaServiceDatabase (table carrier_billing_services) for the whole app,
 * built on the application context.
 */
class OffersDatabase private constructor(private val database: FenvoZaServiceDatabase) {

    fun offersDao(): ServiceDao = database.getServiceDao()

    companion object {
        @Volatile
        private var instance: OffersDatabase? = null

        fun getInstance(context: Context): OffersDatabase {
            // This fast path takes no lock. @Volatile makes an already published instance visible
            // to every thread.
            instance?.let { return it }
            return synchronized(this) {
                // The instance is checked again inside the lock, so two threads that both pass the
                // fast path build only one database.
                instance ?: OffersDatabase(
                    Room.databaseBuilder(
                        context.applicationContext,
                        FenvoZaServiceDatabase::class.java,
                        "carrier_billing_services"
                    ).build()
                ).also { instance = it }
            }
        }
    }
}
