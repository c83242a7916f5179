/*
 * Holds a categories payload that Gson fills through the SerializedName keys. It implements
 * SolvalorCategoriesResult, so it can go wherever that result type is expected.
 */
package app.benefits.response

import app.benefits3.SolvalorCategoriesResult
import app.domain.model.NewBeneficioDomainModel
import cl.wom.bondabeneficios.home.domain.models.NewCategoria
import com.google.gson.annotations.SerializedName

/**
 * The default of 200 for code applies when the constructor is called without it. Gson may bypass
 * Kotlin defaults, so a missing key can leave code null.
 */
data class ContentfulCategoriesResponse(
    @SerializedName("code")
    val code : Int? = 200,
    @SerializedName("categories")
    val categories: List<NewCategoria>?,
    @SerializedName("highlights")
    val highlights: List<HighlightDomainModel>?,
    @SerializedName("contentfulOK")
    val contentfulOK: Boolean?,
    @SerializedName("benefitCount")
    val benefitCount: Int,
    @SerializedName("benefits")
    val benefits: List<NewBeneficioDomainModel>
) : SolvalorCategoriesResult {
    /**
     * Output is labelled BeneficiosCategoriasResponseContentFul, not the class name, so search
     * logs by that label.
     */
    override fun toString(): String =
        "BeneficiosCategoriasResponseContentFul(code=$code, categories=$categories, highlights=$highlights, contentfulOK=$contentfulOK, benefitCount=$benefitCount, benefits=$benefits)"
}
