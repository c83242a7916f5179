/*
 * Turns one benefits categories response into either of two response models that differ only in
 * the element type given to highlights. Code, categories, the contentful flag and the count are
 * copied as they are, and benefits are mapped one by one through BenefitDomainMapper.
 */
package app.solvalor.mapper

import app.benefits.response.SolvalorCategoriesResponse
import app.benefits.response.ContentfulCategoriesResponse
import app.benefits2.BenefitsCategoriesResponse
import app.domain.model.NewBeneficioDomainModel
import app.benefits.response.HighlightDomainModel

object SolvalorHomeMapper {

    fun toSolvalorModel(response: BenefitsCategoriesResponse): SolvalorCategoriesResponse {
        return SolvalorCategoriesResponse(
            code = response.code,
            categories = response.categories,
            highlights = if (response.highlights.isNullOrEmpty()) {
                emptyList()
            } else {
                response.highlights as List<NewBeneficioDomainModel>
            },
            contentfulOK = response.contentfulOK,
            benefitCount = response.benefitCount,
            benefits = response.benefits.map { BenefitDomainMapper.toDomainModel(it) }
        )
    }

    /**
     * Same as toSolvalorModel, except that highlights are typed as HighlightDomainModel.
     */
    fun toContentFulModel(response: BenefitsCategoriesResponse): ContentfulCategoriesResponse {
        return ContentfulCategoriesResponse(
            code = response.code,
            categories = response.categories,
            highlights = if (response.highlights.isNullOrEmpty()) {
                emptyList()
            } else {
                response.highlights as List<HighlightDomainModel>
            },
            contentfulOK = response.contentfulOK,
            benefitCount = response.benefitCount,
            benefits = response.benefits.map { BenefitDomainMapper.toDomainModel(it) }
        )
    }
}
