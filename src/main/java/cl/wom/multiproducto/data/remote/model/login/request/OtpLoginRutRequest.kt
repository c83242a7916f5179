package cl.wom.multiproducto.data.remote.model.login.request

import com.google.gson.annotations.SerializedName

//Inicio de sesion con rut y otp

data class OtpLoginRutRequest(
    @SerializedName("@type") var type: String?,
    @SerializedName("rut") var phoneNumber: String?,
    @SerializedName("otp") var otp: String?
)
