/*
 * Carries ten nullable text answers for a personal details and address form, compared and copied
 * field by field.
 */
package cl.wom.transformacion.appwommobile.tienda.seguros_wom.model

import androidx.annotation.Keep

/**
 * Keep preserves member names through shrinking; no field's format is checked here.
 */
@Keep
data class FormInsuranceStep1(
    val name: String? ,
    val lastName: String? ,
    val rut: String? ,
    val dateOfBirth: String? ,
    val phone: String? ,
    val email: String? ,
    val region: String? ,
    val city: String? ,
    val streetAndNumber: String? ,
    val floorOrApartment: String? ,
)
