/*
 * Parses commune and region JSON strings with one shared Gson instance. Each method builds a
 * TypeToken for its target list type, and malformed JSON makes fromJson throw.
 */
package cl.wom.transformacion.data.repository

import cl.wom.transformacion.data.remote.model.location.CommuneList
import cl.wom.transformacion.data.remote.model.location.RegionList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LocationRepository {
    private val gson = Gson()

    fun getCommunes(jsonString: String): CommuneList {
        val type = object : TypeToken<CommuneList>(){}.type
        return gson.fromJson(jsonString, type)
    }

    fun getRegions(jsonString: String): RegionList {
        val type = object : TypeToken<RegionList>(){}.type
        return gson.fromJson(jsonString, type)
    }
}
