/*
 * Pairs a plan name and an integer icon with the plan's list of free apps.
 */
package cl.wom.transformacion.model.belrotix

data class DetailPlan(val freeApps: List<FreeApp>, val icon: Int, val name: String)
