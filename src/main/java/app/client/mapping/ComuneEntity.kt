/*
 * Holds a commune and province pair that ClientDataEntity embeds as columns.
 */
package app.client.mapping

import androidx.room.Entity

@Entity(tableName = "comuneTableEntity")
data class ComuneEntity(
    val commune: String?,
    val province: String?
)
