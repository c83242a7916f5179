package repository

import app.activities.model.ActivitiesResponse
import app.benefits.BenefitSubcategoryResponse

/** The contents (notes and videos) of an activity, and the benefits of its category. */
interface ContenidosRepository {
    suspend fun getActivitiesByParams(pageNumber: Int, categoryId: Int?, tipo: String?, texto: String?, activity: Int): ActivitiesResponse?
    suspend fun getBenefitsByCategoryId(page: Int, category: Int): BenefitSubcategoryResponse?
}
