package app.checkout.repository

/** Regions (with their communes) read from the configuration's JSON. */
interface RegionsRepository {
    fun parseRegions(jsonString: String): List<*>
}
