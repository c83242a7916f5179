package repository

import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse

/** The benefits of one category: its subcategories, its pages of benefits and searches in it. */
interface BenefitsRepository {
    suspend fun getListadoBeneficiosByParams(id: Int, from: Int?, to: Int?): BenefitListResponse?
    suspend fun getListadoBeneficiosByQuery(id: Int, from: Int?, to: Int?, query: String?): BenefitListResponse?
    suspend fun getBenefitsByCategoryId(categoryId: Int, pageNumber: Int): BenefitSubcategoryResponse?
    suspend fun getListBeneficios(category: Int, subcategory: Int, pageNumber: Int): BenefitListResponse?
}
