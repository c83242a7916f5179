/*
 * Describes a benefits-categories response for Gson mapping: each property binds to the JSON key
 * in its SerializedName, and nested benefits deserialize into NewBeneficioDTO items.
 */
package app.benefits2

import cl.wom.bondabeneficios.home.domain.models.NewCategoria
import com.google.gson.annotations.SerializedName

data class BenefitsCategoriesResponse(
    @SerializedName("code")
    val code: Int?= 200,

    @SerializedName("categories")
    val categories: List<NewCategoria>?,

    @SerializedName("highlights")
    val highlights: List<Any>?,

    @SerializedName("contentfulOK")
    val contentfulOK: Boolean?,

    @SerializedName("benefitCount")
    val benefitCount:Int,

    @SerializedName("benefits")
    val benefits: List<NewBeneficioDTO>
) {
    override fun toString(): String =
        "BeneficiosCategoriasResponseDTO(code=$code, categories=$categories, highlights=$highlights, contentfulOK=$contentfulOK, benefitCount=$benefitCount, benefits=$benefits)"
}
