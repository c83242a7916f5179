/*
 * Gson-mapped request body pairing a subscriber number with complementary services; the service
 * list starts empty, never null, unless reassigned.
 */
package cl.wom.transformacion.model.roaming

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class RoamingTwoActivationRequest(
                @SerializedName("numeroSuscriptor") var numeroSuscriptor:String?=null,
                @SerializedName("servicioComplementario") var servicioComplementario:ArrayList<ServicioComplementario> = arrayListOf()
              )
