/*
 * Fetches benefit lists, categories and localizations from a BenefitsService built with the given
 * token, as a BondaRepository. Each method makes one service call and reduces the response to a
 * nullable result. On success that is the body; on failure it is either an empty response carrying
 * the HTTP status code or null, depending on the method. Four of the five methods catch exceptions
 * and return null, but getBenefitsByCategoryIdUseCase has no try, so its exceptions reach the
 * caller.
 */
package cl.wom.bondabeneficios.home.data.implementation

import android.util.Log
import app.benefits.BenefitListResponse
import app.benefits.BenefitSubcategoryResponse
import benefits2.BenefitsService
import app.benefits3.SolvalorCategoriesResult
import repository.BondaRepository
import app.solvalor.mapper.SolvalorHomeMapper
import app.domain.model.LocalizationsResponse
import java.io.IOException
import java.net.UnknownHostException

class SolvalorRepositoryImpl(
    token: String,
) : BondaRepository {
    private val datasource = BenefitsService(token)

    override suspend fun getBeneficiosByFilters(
        page: Int,
        categoryId: Int?,
        subcategoryId: Int?,
        orderId: Int?,
        query: String?
    ): BenefitListResponse? {
        return try {
            val response = datasource.getBeneficiosByFilters(page, categoryId, subcategoryId, orderId, query)
            if (response.isSuccessful) {
                response.body() // Retorna el cuerpo de la respuesta
            } else {
                // A failure status becomes an empty list carrying the status code. For example, a
                // 500 yields code 500, benefitCount 0 and no benefits, so callers can tell it
                // apart from a network failure, which returns null.
                BenefitListResponse(
                    code = response.code(), // Incluye el código de estado
                    benefitCount = 0, // Ejemplo, ajusta según tus necesidades
                    benefits = emptyList() // Lista vacía
                )
            }
        } catch (e: UnknownHostException) {
            // Captura específica de error de dominio no encontrado
            Log.d("verificar", "HTTP EX: " + e.message)
            // UnknownHostException is an IOException, so its clause must stay ahead of the
            // IOException clause to be reached; all three clauses log and return null.
            null
        } catch (e: IOException) {
            // Captura otros errores de I/O (ej. problemas de conexión)
            Log.d("verificar", "HTTP EX: " + e.message)
            null
        } catch (e: Exception) {
            // Captura otros errores generales
            Log.d("verificar", "EX: " + e.message)
            null
        }
    }


    override suspend fun getBenefitsByCategoryIdUseCase(
        categoryId: Int,
        page: Int
    ): BenefitSubcategoryResponse? {
        val response = datasource.getSolvalorSubcategoriasByIdCategoria(categoryId, page)
        return if (response.isSuccessful) {
            response.body()
        } else {
            // Like getBeneficiosByFilters, a failure status becomes an empty response with the
            // status code, here also with an empty subcategory list.
            BenefitSubcategoryResponse(
                code = response.code(),
                benefitCount = 0,
                subCategoryList = emptyList(),
                benefits = emptyList()
            )
        }
    }

    override suspend fun getBenefitsByQUery(page: Int, query: String?): BenefitListResponse? {
        return try {
            val response = datasource.getBenefitsByQuery(page, query)
            if (response.isSuccessful) {
                // If a successful response has no body, !! throws and the catch below returns
                // null.
                response.body()!! // Retorna el cuerpo de la respuesta
            } else if (response.code() == 404) {
                BenefitListResponse(
                    code = response.code(), // Incluye el código de estado
                    benefitCount = 0, // Ejemplo, ajusta según tus necesidades
                    benefits = emptyList() // Lista vacía
                )
            } else {
                null
            }
        } catch (e: Exception) {
            Log.d("verificar", "Error inesperado: ${e.message}")
            null
        }
    }

    override suspend fun getSolvalorCategorias(page: Int, filtrarContentful: Boolean): SolvalorCategoriesResult? {
        return try {
            val response = datasource.getSolvalorCategorias(page)
            if (response.isSuccessful) {
                // contentfulOK is compared with true, so a null flag counts as false. The
                // contentful mapping is chosen when the flag is true or filtrarContentful is set.
                // For example, a false flag with filtrarContentful false maps through
                // toSolvalorModel.
                if (response.body()!!.contentfulOK == true || filtrarContentful) {
                    SolvalorHomeMapper.toContentFulModel(response.body()!!)
                }else{
                    val solvalorModel = SolvalorHomeMapper.toSolvalorModel(response.body()!!)
                    solvalorModel
                }


            } else {
                null
            }
        } catch (e: Exception) {
            Log.d("verificar", "Error inesperado: ${e.message}")
            null
        }
    }


    override suspend fun getLocalizations(): LocalizationsResponse? {
        return try {
            val response = datasource.getLocalizations()
            if (response.isSuccessful) {
                response.body() // Retorna el cuerpo de la respuesta
            } else {
                null
            }
        } catch (e: Exception) {
            // Exceptions here return null without logging, unlike the other catching methods.
            null
        }
    }

}
