/*
 * Parses a regions JSON string with Gson into a Regions object and returns its regiones list; one
 * Gson instance is created per data source and reused on every call.
 */
package app.checkout.data

import app.checkout.repository.RegionsRepository
import cl.wom.transformacion.data.remote.model.location.Regions
import com.google.gson.Gson

class RegionsRemoteDataSource: RegionsRepository {

    private val gson: Gson = Gson()
    override fun parseRegions(jsonString: String): List<*> {
        return try {
            gson.fromJson(jsonString, Regions::class.java).regiones
        }catch (e: Exception) {
            // Unparseable JSON yields no regions
            emptyList<Any>()
        }
    }
}
