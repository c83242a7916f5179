/*
 * Holds one traffic response mapped by Gson: totals as strings and separate event lists for voice,
 * SMS and data. Every field defaults to null, so any key missing from the JSON stays null.
 */
package cl.wom.transformacion.model.record

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping this class, which Gson fills by reflection.
 */
@Keep
data class TrafficList (

    @SerializedName("cantidadTotalDatos"    ) var cantidadTotalDatos    : String?                = null,
    @SerializedName("cantidadTotalVoz"      ) var cantidadTotalVoz      : String?                = null,
    @SerializedName("cantidadTotalSMS"      ) var cantidadTotalSMS      : String?                = null,
    @SerializedName("voz"                   ) var voz                   : ArrayList<RecordEvent>? = null,
    @SerializedName("sms"                   ) var sms                   : ArrayList<RecordEvent>? = null,
    @SerializedName("datos"                 ) var datos                 : ArrayList<RecordEvent>? = null

)
