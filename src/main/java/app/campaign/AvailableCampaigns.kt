/*
 * Pairs a code string with the list of campaigns that come with it.
 */
package app.campaign

data class AvailableCampaigns(val code: String, val campaigns: List<Campaign>)
