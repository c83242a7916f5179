/*
 * Lazily builds one Preferences DataStore per delegate instance the first time the property is
 * read, then returns that same store on every later read. The file name, migrations, corruption
 * handler and scope come from the constructor, and the file is resolved through the application
 * context.
 */
package datastore.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A lazy delegate for preference data store.
 * Data store is a singleton by every property delegate.
 *
 * @param name name of the preferences file
 */
class PreferencesDataStoreProperty(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    private val lock = Any()

    /**
     * Volatile so the unlocked read in getValue sees a store that another thread has published.
     */
    @Volatile
    private var cachedDataStore: DataStore<Preferences>? = null
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        // Once the store is set, reads skip the lock. The second null check stops two threads that
        // both passed the first check from each creating a store over the same file.
        return cachedDataStore ?: synchronized(lock) {
            if (cachedDataStore == null) {
                val applicationContext = thisRef.applicationContext
                cachedDataStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = { applicationContext.preferencesDataStoreFile(name) }
                )
            }
            cachedDataStore!!
        }
    }
}
