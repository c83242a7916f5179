/*
 * Groups four ConfigurationParameters entries; @SerializedName binds each to a same-named JSON
 * key, and each defaults to an instance whose fields are all null.
 */
package store.models

import com.google.gson.annotations.SerializedName

data class TabsHome(
    @SerializedName("equipos")
    var equipos: ConfigurationParameters?=ConfigurationParameters(),
    @SerializedName("internet")
    var internet: ConfigurationParameters?=ConfigurationParameters(),
    @SerializedName("servicios")
    var servicios: ConfigurationParameters?=ConfigurationParameters(),
    @SerializedName("telefonia")
    var telefonia: ConfigurationParameters?=ConfigurationParameters()
)
