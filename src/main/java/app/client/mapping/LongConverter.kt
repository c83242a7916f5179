package app.client.mapping

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room converter of the client's dates (activation, billing cycle start and end), kept in their
 * INTEGER columns as epoch milliseconds.
 */
class LongConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
