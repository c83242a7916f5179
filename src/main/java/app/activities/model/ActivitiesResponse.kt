/*
 * Holds one activity search result: the categories with their counts, plus the activities found.
 */
package app.activities.model

data class ActivitiesResponse(
    val responseCode: Int?,
    val categories: List<SolvalorActivityCategories>,
    val activitiesFound: Int,
    val activities: List<SolvalorActivity>
)
