/*
 * Holds the state of a benefits list screen in three LiveData streams: a benefit count, the
 * subcategories of a category, and the benefits themselves. The lists are wrapped in ApiResponse
 * loading, success or error states. Each fetch method starts a coroutine in viewModelScope, first
 * sets the loading state, then calls one use case and publishes its result. initConfig must finish
 * before any fetch, because it builds the shared repository and assigns the lateinit use cases.
 * The search text kept here feeds the applied filters and is cleared when its filter is removed.
 */
package cl.wom.bondabeneficios.beneficios.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cl.wom.bondabeneficios.beneficios.data.implementation.BenefitsRepositoryImpl
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.PreferencesManager
import app.common.ApiResponse
import app.filters.FilterType
import app.activities.model.FilterApplied
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.benefits.BenefitListResponse
import app.benefits.SubcategoryModel
import beneficios.usecase.GetBenefitsByCategoryUseCase
import beneficios.usecase.GetListBeneficiosUseCase
import beneficios.usecase.GetListadoBeneficiosByParamsUseCase
import beneficios.usecase.GetListadoBeneficiosByQueryUseCase

class BeneficiosViewModel : BaseViewModel() {
    private lateinit var administradorPreferencias: PreferencesManager
    private lateinit var getBenefitsByCategoryIdUseCase: GetBenefitsByCategoryUseCase
    private lateinit var getBenefitsByParamsUseCase: GetListadoBeneficiosByParamsUseCase
    private lateinit var getBeneficiosByQueryUseCase: GetListadoBeneficiosByQueryUseCase
    private var getBeneficiosByIdSubcategoriaUseCase: GetListBeneficiosUseCase? = null

    /**
     * Starts at 0 and is overwritten with benefitCount by every successful fetch.
     */
    private val _cantidadBeneficiosSubcategorias = MutableLiveData(0)
    val cantidadBeneficiosSubcategorias: LiveData<Int> = _cantidadBeneficiosSubcategorias

    /**
     * Starts in loading so observers show a loading state before the first fetch completes.
     */
    private val _listadoSubCategoriasByCategoria =
        MutableLiveData<ApiResponse<List<SubcategoryModel>?>>(ApiResponse.loading(null))
    val listadoSubCategoriasByCategoria: LiveData<ApiResponse<List<SubcategoryModel>?>> =
        _listadoSubCategoriasByCategoria

    private val _listadoBeneficiosByCategoria =
        MutableLiveData<ApiResponse<List<Any>?>>(ApiResponse.loading(null))
    val listadoBeneficiosByCategoria: LiveData<ApiResponse<List<Any>?>> =
        _listadoBeneficiosByCategoria

    private var currentSearchText: String? = null
    /**
     * Last non-null subcategory list received, reused when a later response carries none.
     */
    private var currentListadoSubcategorias: List<SubcategoryModel> = emptyList()

    fun getCurrentSearchText(): String? = currentSearchText

    fun setCurrentSearchText(text: String) {
        currentSearchText = text
    }

    fun clearCurrentSearchText() {
        // Clears to an empty string rather than null; getFiltrosAplicados treats both as "no text
        // filter".
        currentSearchText = ""
    }

    /**
     * Precondition: currentSearchText must be set, or the non-null assertion throws;
     * getFiltrosAplicados checks this before calling.
     */
    fun createFiltroTexto(): FilterApplied {
        val filtro = SolvalorSubcategoriaFiltro(0, currentSearchText!!, 0)
        return FilterApplied(FilterType.TEXTO, filtro)
    }

    fun getBeneficiosByQuery(
        page: Int,
        categoryId: Int,
        subcategoryId: Int?,
        query: String?,
        isError: Boolean = false
    ) {
        viewModelScope.launch {
            // Uses an empty list as the loading payload, while the other fetch methods pass null.
            _listadoBeneficiosByCategoria.value = ApiResponse.loading(emptyList())

            // Shows the error state after a short pause without querying the use case
            if (isError) {
                // With isError the use case is never called: after 2000 ms the stream moves
                // straight from loading to error.
                delay(2000)
                _listadoBeneficiosByCategoria.value =
                    ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
                return@launch
            }

            try {
                val benefitsList =
                    getBeneficiosByQueryUseCase.invoke(page, categoryId, subcategoryId, query)
                if (benefitsList != null) {
                    // The count is published before the list, so it is already current when the
                    // list updates.
                    _cantidadBeneficiosSubcategorias.value = benefitsList.benefitCount
                    _listadoBeneficiosByCategoria.value = ApiResponse.success(benefitsList.benefits)
                } else {
                    _listadoBeneficiosByCategoria.value =
                        ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
                }
            } catch (ex: Exception) {
                _listadoBeneficiosByCategoria.value =
                    ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
            }
        }
    }

    fun getBenefitsByCategoryId(page: Int, categoria: Int) {
        viewModelScope.launch {
            // Both streams are reset to loading, because this call refreshes subcategories as well
            // as benefits.
            _listadoBeneficiosByCategoria.value = ApiResponse.loading(null)
            _listadoSubCategoriasByCategoria.value = ApiResponse.loading(null)

            try {
                val benefitsList = getBenefitsByCategoryIdUseCase.invoke(page, categoria)
                if (benefitsList != null) {
                    _cantidadBeneficiosSubcategorias.value = benefitsList.benefitCount

                    val subCategoriesList = benefitsList.subCategoryList
                    if (subCategoriesList != null) {
                        _listadoSubCategoriasByCategoria.value = ApiResponse.success(subCategoriesList)
                        currentListadoSubcategorias = subCategoriesList
                    } else {
                        // Keeps the subcategories on screen when a response omits them, for
                        // example page 1 returning [A, B] and page 2 returning null still emits
                        // [A, B].
                        _listadoSubCategoriasByCategoria.value =
                            ApiResponse.success(currentListadoSubcategorias)
                    }

                    _listadoBeneficiosByCategoria.value = ApiResponse.success(benefitsList.benefits)
                } else {
                    // On a null response or an exception only the subcategory stream gets the
                    // error, so the benefit list stays in the loading state set above.
                    _listadoSubCategoriasByCategoria.value =
                        ApiResponse.error(null, "Ocurrió un error al cargar las subcategorias")
                }
            } catch (ex: Exception) {
                // If initConfig has not run, the lateinit access throws inside this try and ends
                // up here as an error state.
                AppLogger.log("verificar", "EX: ${ex.message}")
                _listadoSubCategoriasByCategoria.value =
                    ApiResponse.error(null, "Ocurrió un error al cargar las subcategorias")
            }
        }
    }

    fun getBenefitsByParams(
        page: Int,
        categoryId: Int,
        subcategoryId: Int?) {
        viewModelScope.launch {

            // Only the benefit list is reset, so the subcategories and their cache stay as they
            // were.
            _listadoBeneficiosByCategoria.value = ApiResponse.loading(null)

            try {
                var benefitsList: BenefitListResponse? = null

                benefitsList = getBenefitsByParamsUseCase.invoke(page, categoryId, subcategoryId)

                if (benefitsList != null) {
                    _cantidadBeneficiosSubcategorias.value = benefitsList.benefitCount
                    // Returns the same error message as a thrown exception, so observers cannot
                    // tell the two cases apart.
                    _listadoBeneficiosByCategoria.value = ApiResponse.success(benefitsList.benefits)
                } else {
                    _listadoBeneficiosByCategoria.value =
                        ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
                }
            } catch (ex: Exception) {
                _listadoBeneficiosByCategoria.value =
                    ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
            }
        }
    }

    /**
     * Returns a new list on each call, holding at most one text filter.
     */
    fun getFiltrosAplicados(): MutableList<FilterApplied> {
        val filtrosAplicados: MutableList<FilterApplied> = mutableListOf()

        if (!currentSearchText.isNullOrEmpty()) {
            val filtroTexto = createFiltroTexto()
            filtrosAplicados.add(filtroTexto)
        }

        return filtrosAplicados
    }

    fun handleFiltro(filtro: SolvalorSubcategoriaFiltro, type: FilterType) {
        when (type) {
            FilterType.TEXTO -> {
                // The search is cleared only when the removed filter's name equals the current
                // text; other filter types are ignored.
                if (currentSearchText == filtro.name) clearCurrentSearchText()
            }
            else -> {}
        }
    }

    /**
     * Suspends while getTokenBFFRefresh obtains the token. All four use cases share a single
     * repository built with that token, so each call replaces every use case.
     */
    suspend fun initConfig(context: Context) {
        administradorPreferencias = PreferencesManager(context)
        val token = getTokenBFFRefresh(context)

        BenefitsRepositoryImpl(token).apply {
            getBenefitsByCategoryIdUseCase = GetBenefitsByCategoryUseCase(this)
            getBeneficiosByIdSubcategoriaUseCase = GetListBeneficiosUseCase(this)
            getBeneficiosByQueryUseCase = GetListadoBeneficiosByQueryUseCase(this)
            getBenefitsByParamsUseCase = GetListadoBeneficiosByParamsUseCase(this)
        }
    }
}
