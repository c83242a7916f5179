package delegate

import androidx.room.RoomDatabase

/**
 * Base of the app's Room databases.
 */
abstract class AppDatabase : RoomDatabase()
