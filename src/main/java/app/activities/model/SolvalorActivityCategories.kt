/*
 * Names one activity category together with its id and its item count.
 */
package app.activities.model

data class SolvalorActivityCategories(
    val id: Int,
    val name: String,
    val count: Int
)
