/*
 * Holds the same payload shape as ContentfulCategoriesResponse, filled by Gson through the
 * SerializedName keys. Here highlights is a list of NewBeneficioDomainModel rather than
 * HighlightDomainModel, and both classes implement SolvalorCategoriesResult.
 */
package app.benefits.response

import app.benefits3.SolvalorCategoriesResult
import app.domain.model.NewBeneficioDomainModel
import cl.wom.bondabeneficios.home.domain.models.NewCategoria
import com.google.gson.annotations.SerializedName

/**
 * The default of 200 for code only applies on direct construction. Nothing here keeps benefitCount
 * equal to the size of benefits.
 */
data class SolvalorCategoriesResponse(
    @SerializedName("code")
    val code : Int? = 200,
    @SerializedName("categories")
    val categories: List<NewCategoria>?,
    @SerializedName("highlights")
    val highlights: List<NewBeneficioDomainModel>?,
    @SerializedName("contentfulOK")
    val contentfulOK: Boolean?,
    @SerializedName("benefitCount")
    val benefitCount: Int,
    @SerializedName("benefits")
    val benefits: List<NewBeneficioDomainModel>
) : SolvalorCategoriesResult {
    /**
     * Output is labelled BeneficiosCategoriasResponseSolvalor, not the class name, so search logs by
     * that label.
     */
    override fun toString(): String =
        "BeneficiosCategoriasResponseSolvalor(code=$code, categories=$categories, highlights=$highlights, contentfulOK=$contentfulOK, benefitCount=$benefitCount, benefits=$benefits)"
}
