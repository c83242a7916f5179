/*
 * Gson-mapped customer details for a migration, each property bound by @SerializedName to a JSON
 * key of the same name and defaulting to null, so absent keys leave fields null.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin also generates a no-argument constructor, so an empty
 * instance can be built and then filled through the var properties.
 */
data class MigracionCustomerInformation(
    @SerializedName("firstName") var firstName : String?= null,
    @SerializedName("lastName") var lastName    : String? = null,
    @SerializedName("documentType") var documentType    : String? = null,
    @SerializedName("document") var document    : String? = null,
    @SerializedName("numberSerie") var numberSerie: String? = null,
    @SerializedName("email") var email    : String? = null,
    @SerializedName("custCode") var custCode  : String? = null,
    @SerializedName("custType") var custType  : String? = null,
    @SerializedName("segmentType") var segmentType: String?= null,
    @SerializedName("accountCode") var accountCode: String? = null,
    @SerializedName("industryCode") var industryCode: String? = null,
    @SerializedName("custSubSegment") var custSubSegment: String? = null,
    @SerializedName("gender") var gender: String? = null
)
