package datastore.preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

/**
 *
 * Preferences DataStore delegate for [Context], example of usage:
 * ```
 * val Context.myPreferences by preferencesDataStore("name")
 * ```
 *
 * @param name of preference file
 * @param corruptionHandler handler for reading data corruption
 * @param produceMigrations receives application context to produce migrations
 * and returns list of data migrations to perform on data read. Empty list by default
 * @param scope coroutines scope, uses IO dispatcher with a supervisor job by default
 *
 * @return [PreferencesDataStoreProperty]
 *
 */
fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<@JvmSuppressWildcards DataMigration<Preferences>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    // Each call makes a separate delegate with its own cached store and default scope. Declare it
    // once per file name, because two delegates for one name would open two DataStore instances
    // over the same file.
    return PreferencesDataStoreProperty(name, corruptionHandler, produceMigrations, scope)
}
