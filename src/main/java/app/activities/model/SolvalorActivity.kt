/*
 * Describes one activity item for display; its duration is the only nullable field.
 */
package app.activities.model

data class SolvalorActivity(
    val id: Int,
    val title: String,
    val shortDescription: String,
    val image: String,
    val type: String,
    val category: String,
    val duration: Int?
)
