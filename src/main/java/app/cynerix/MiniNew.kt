/*
 * Holds one entry of the cyneRix list; only callToActionUrl can be reassigned.
 */
package app.cynerix

data class MiniNew(
    val title: String,
    val image: String,
    val callToActionType: List<String>,
    var callToActionUrl: String,
    val availableFromDate: String,
    val id: String,
    val updatedAt: String
)
