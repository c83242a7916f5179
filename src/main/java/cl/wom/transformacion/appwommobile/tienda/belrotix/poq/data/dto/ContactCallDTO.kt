package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Capa Data --- Remote -- datos de respuesta a una llamada de contacto
 */
@Keep
data class ContactCallDTO(
  @SerializedName("newLineRegister")
  val isNewLineRegistered : Boolean
)
