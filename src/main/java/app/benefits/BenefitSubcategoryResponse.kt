/*
 * Carries benefits, a nullable subcategory list and a separately passed count; code defaults to
 * 200 when left out.
 */
package app.benefits

import app.domain.model.NewBeneficioDomainModel

data class BenefitSubcategoryResponse(
    val code: Int?= 200,
    val benefitCount: Int,
    val subCategoryList: List<SubcategoryModel>?,
    val benefits: List<NewBeneficioDomainModel>
){
    override fun toString(): String {
        return "BeneficiosSubcategoriasResponse(code=$code, benefitCount=$benefitCount, subCategoryList=$subCategoryList, benefits=$benefits)"
    }
}
