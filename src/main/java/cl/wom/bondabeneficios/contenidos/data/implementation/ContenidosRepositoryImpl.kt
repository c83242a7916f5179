/*
 * Fetches activities and benefits through a ContenidosDataSource built from the given token and
 * turns each HTTP response into a response object or null. For activities, the UI content type
 * label is translated before the request. A 404 becomes an empty result, other failures become
 * null, and exceptions are logged and swallowed. For benefits, every unsuccessful response becomes
 * an empty result that carries the status code, and exceptions are not caught.
 */
package cl.wom.bondabeneficios.contenidos.data.implementation

import app.activities.model.ActivitiesResponse
import app.benefits.BenefitSubcategoryResponse
import datasource.ContenidosDataSource
import repository.ContenidosRepository
import cl.wom.transformacion.helpers.AppLogger

/**
 * Repository implementation backed by ContenidosDataSource.
 */
class ContenidosRepositoryImpl (
    token: String,
) : ContenidosRepository {
    /**
     * The data source is created once per repository, so every call made by this instance uses the
     * token passed at construction.
     */
    private val datasource = ContenidosDataSource(token)

    override suspend fun getActivitiesByParams(
        pageNumber: Int,
        categoryId: Int?,
        tipo: String?,
        texto: String?,
        activity: Int,
    ): ActivitiesResponse? {
        return try {
            // Maps the UI content type labels to the values the API expects
            val tipoFiltro = when(tipo) {
                "Nota" -> "text"
                "Video" -> "video"
                else -> tipo
            }

            val response = datasource.getActivitiesByParams(pageNumber, categoryId, tipoFiltro, texto, activity)

            if (response.isSuccessful) {
                response.body()
            } else {
                // A 404 is treated as "no matches" and returned as an empty response that keeps
                // the code, so callers can tell an empty search apart from a failure, which yields
                // null.
                if (response.code() == 404) {
                    ActivitiesResponse(
                        responseCode = response.code(),
                        categories = listOf(),
                        activitiesFound = 0,
                        activities = listOf())
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            AppLogger.log("verificar", "ERROR: ${e.message}")
            null
        }
    }

    /**
     * Unlike getActivitiesByParams, there is no try/catch here, so exceptions from the data source
     * reach the caller, and failures return a response instead of null.
     */
    override suspend fun getBenefitsByCategoryId(
        page: Int,
        category: Int,
    ): BenefitSubcategoryResponse? {
        val response = datasource.getBenefitsByCategoryId(page, category)

        if (response.isSuccessful) {
            // A successful response can still give a null body, which is returned as is.
            return response.body()
        } else {
            return BenefitSubcategoryResponse(
                code = response.code(),
                benefitCount = 0,
                subCategoryList = listOf(),
                benefits = listOf()
            )
        }
    }
}
