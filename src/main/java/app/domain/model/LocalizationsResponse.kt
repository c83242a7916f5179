/*
 * Gson maps the JSON keys "regions" and "communes" into a region list and a map from string keys
 * to commune lists.
 */
package app.domain.model

import cl.wom.bondabeneficios.core.domain.models.Localization
import com.google.gson.annotations.SerializedName

data class LocalizationsResponse(
    @SerializedName("regions")
    val regiones: List<Localization>,
    @SerializedName("communes")
    val comunas: Map<String, List<Localization>>
)
