package cl.wom.transformacion.data.remote.model.location

import androidx.annotation.Keep

@Keep
data class Commune(
    val commune: String,
    val province: String,
)
