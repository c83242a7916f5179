package repository

import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse

/** The benefits of one category: its subcategories, its pages of benefits and searches in it. */
interface BenefitsRepository {
    suspend fun getListadoBeneficiosByParams(page: Int, category: Int?, subcategory: Int?): BenefitListResponse?
    suspend fun getListadoBeneficiosByQuery(page: Int, category: Int?, subcategory: Int?, query: String?): BenefitListResponse?
    suspend fun getBenefitsByCategoryId(page: Int, category: Int): BenefitSubcategoryResponse?
    suspend fun getListBeneficios(page: Int, category: Int, subcategory: Int): BenefitListResponse?
}
