/*
 * Holds the state of a benefits screen. It loads categories, highlights and benefit lists through
 * use cases and publishes each result as LiveData wrapped in an ApiResponse loading, success or
 * error state. initConfig must run first, because it builds the preference manager and the use
 * cases that every loader reads; it then starts getData and loadLocalizations. After a successful
 * getData, category ids found by name are written to preferences, including a subcategory id
 * fetched by a second request. The view model also keeps the chosen category, region, commune and
 * search text, which getFiltrosAplicados turns into FilterApplied entries and handleFiltro removes
 * one at a time.
 */
package cl.wom.bondabeneficios.home.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activities.model.FilterApplied
import app.benefits.BenefitListResponse
import app.benefits.response.SolvalorCategoriesResponse
import app.benefits.response.ContentfulCategoriesResponse
import app.common.ApiResponse
import app.domain.model.LocalizationsResponse
import app.domain.model.NewBeneficioDomainModel
import benefits.BenefitsByCategoryFetcher
import benefits3.BenefitsByFiltersUseCase
import benefits3.BenefitsByQueryUseCase
import benefits3.SolvalorCategoriesUseCase
import benefits3.LocalizationsUseCase
import cl.wom.bondabeneficios.beneficios.domain.models.SolvalorSubcategoriaFiltro
import types.CategoryKey
import app.filters.FilterType
import cl.wom.bondabeneficios.home.data.implementation.SolvalorRepositoryImpl
import cl.wom.bondabeneficios.home.domain.models.NewCategoria
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.helpers.PreferencesManager
import kotlinx.coroutines.launch

class BeneficiosViewModel: BaseViewModel(){

    /**
     * Current filter selections, changed only through the setters, the clear methods and
     * handleFiltro, and read by getFiltrosAplicados. currentSearchText starts as null, but
     * clearing it sets an empty string; both count as no text filter.
     */
    private var categoryFilter : SolvalorSubcategoriaFiltro? = null
    private var regionFilter : SolvalorSubcategoriaFiltro? = null
    private var communeFilter : SolvalorSubcategoriaFiltro? = null
    private var currentSearchText: String? = null

    /**
     * Assigned only inside initConfig's coroutine, so every loader depends on initConfig having
     * run first; reading one of these earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var administradorPreferencias: PreferencesManager
    private lateinit var getAllBeneficiosUseCase: SolvalorCategoriesUseCase
    private lateinit var getBenefitsByCategoryIdUseCase: BenefitsByCategoryFetcher
    private lateinit var getBeneficiosByQueryUseCase: BenefitsByQueryUseCase
    private lateinit var getLocalizationsUseCase: LocalizationsUseCase
    private lateinit var getBeneficiosByFiltrosUseCase: BenefitsByFiltersUseCase

    /**
     * Total benefit count from the latest successful getData or getBenefitsByQuery; a failed
     * request leaves the last value in place.
     */
    private val _cantidadBeneficios = MutableLiveData(0)
    val cantidadBeneficios: LiveData<Int> = _cantidadBeneficios

    /**
     * Typed as List<Any?> because it receives the highlights of either response type. It is
     * overwritten only when a response has a non-empty highlights list, so earlier highlights
     * survive a reload that has none.
     */
    private val _beneficiosDestacadosState = MutableLiveData<ApiResponse<List<Any?>?>>(ApiResponse.loading(null))
    val beneficiosDestacadosState: LiveData<ApiResponse<List<Any?>?>> = _beneficiosDestacadosState

    /**
     * Records which response type the last getData produced; getData also reads it as the
     * with-images flag for its next request.
     */
    private val _isContentfulHighlights = MutableLiveData(false)
    val isContentfulHighlights: LiveData<Boolean> = _isContentfulHighlights

    private val _listadoCategorias =
        MutableLiveData<ApiResponse<List<NewCategoria>?>>(ApiResponse.loading(null))
    val listadoCategorias: LiveData<ApiResponse<List<NewCategoria>?>> = _listadoCategorias

    private val _allBeneficios =
        MutableLiveData<ApiResponse<List<NewBeneficioDomainModel?>?>>(ApiResponse.loading(null))
    val allBeneficios: LiveData<ApiResponse<List<NewBeneficioDomainModel?>?>> = _allBeneficios

    private val _localizations =
        MutableLiveData<ApiResponse<LocalizationsResponse?>>(ApiResponse.loading(null))
    val localizations: LiveData<ApiResponse<LocalizationsResponse?>> = _localizations

    private val _listadoBeneficiosFiltrados =
        MutableLiveData<ApiResponse<BenefitListResponse?>>(ApiResponse.loading(null))
    val listadoBeneficiosFiltrados: LiveData<ApiResponse<BenefitListResponse?>> =
        _listadoBeneficiosFiltrados

    /**
     * Count for the filtered list, kept apart from cantidadBeneficios and set only when a filtered
     * search succeeds.
     */
    private val _cantidadBeneficiosFiltrados = MutableLiveData(0)
    val cantidadBeneficiosFiltrados: LiveData<Int> = _cantidadBeneficiosFiltrados

    // The "Bienestar" id is a subcategory of "Belleza y Salud", so it is looked up from that category's benefits
    private fun searchBienestarId() {
        viewModelScope.launch {
            // Reads the categories published by getData, so a match is only possible after getData
            // has set _listadoCategorias; if the category is absent, the coroutine returns without
            // making a request.
            val beautyAndHealth = _listadoCategorias.value?.payload?.firstOrNull { c ->
                c.name == "Belleza y Salud"
            } ?: return@launch
            val foundBenefits = getBenefitsByCategoryIdUseCase(1, beautyAndHealth.id.toInt())

            // If no subcategory has exactly this name, or the fetch returns null, no preference is
            // written.
            val bienestar = foundBenefits?.subCategoryList.orEmpty().firstOrNull { sc ->
                sc.name == "Bienestar"
            }

            if (bienestar != null) {
                setIdByKey(CategoryKey.BIENESTAR, bienestar.id)
            }
        }
    }

    /**
     * Writes a category id to preferences under a fixed name for each CategoryKey, with
     * BELLEZA_Y_SALUD going under "IdSubcategoriaBellezaYSalud"; keys without a branch are
     * ignored.
     */
    private fun setIdByKey(key: CategoryKey, id: Int) {
        when(key) {
            CategoryKey.GASTRONOMIA -> {
                administradorPreferencias.setPreference(
                    "IdCategoriaGastronomia",
                    id)
            }
            CategoryKey.EDUCACION -> {
                administradorPreferencias.setPreference(
                    "IdCategoriaEducacion",
                    id)
            }
            CategoryKey.BIENESTAR -> {
                administradorPreferencias.setPreference(
                    "IdCategoriaBienestar",
                    id)
            }
            CategoryKey.BELLEZA_Y_SALUD -> {
                administradorPreferencias.setPreference(
                    "IdSubcategoriaBellezaYSalud",
                    id)
            }
            else -> {}
        }
    }

    /**
     * Matches categories by exact display name, accents included, so a category whose name differs
     * writes no id. LiveData.setValue updates value synchronously, so the list read here is the
     * one getData has just set. It then starts the separate Bienestar lookup.
     */
    private fun setIdCategorias() {
        listadoCategorias.value?.payload?.forEach {
            when(it.name) {
                "Educación" ->  setIdByKey(CategoryKey.EDUCACION, it.id.toInt())
                "Gastronomía" -> setIdByKey(CategoryKey.GASTRONOMIA,it.id.toInt())
                "Belleza y Salud" ->  {
                    setIdByKey(CategoryKey.BELLEZA_Y_SALUD, it.id.toInt())
                }}
        }
        searchBienestarId()
    }

    fun clearCategoryFilter() {
        categoryFilter = null
    }

    fun clearCommuneFilter() {
        communeFilter = null
    }

    /**
     * Sets an empty string rather than null; getFiltrosAplicados treats both the same and adds no
     * text filter.
     */
    fun clearCurrentSearchText() {
        currentSearchText = ""
    }

    fun clearRegionFilter() {
        regionFilter = null
    }

    /**
     * Wraps the search text in a filter whose ids are zero. currentSearchText must be non-null
     * here or the !! throws NullPointerException; getFiltrosAplicados calls this only after
     * checking that the text is non-empty.
     */
    fun createFiltroTexto(): FilterApplied {
        val filtro = SolvalorSubcategoriaFiltro(0, name = currentSearchText!!, 0)
        return FilterApplied(FilterType.TEXTO, filtro)
    }

    /**
     * isCargaPrincipal picks the loading payload. True publishes loading(null); false publishes
     * loading with an empty BenefitListResponse, so observers can tell a first load from a later
     * page by whether the payload is null. A null response and an exception both end in the same
     * error message, and the filtered count changes only on success.
     */
    fun getBeneficiosByFiltros(
        page: Int = 1,
        categoryId: Int?,
        regionId: Int?,
        communeId: Int?,
        searchTerm: String?,
        isCargaPrincipal: Boolean = true
    ) {
        viewModelScope.launch {
            if (isCargaPrincipal) {
                _listadoBeneficiosFiltrados.value = ApiResponse.loading(null)
            } else {
                _listadoBeneficiosFiltrados.value =
                    ApiResponse.loading(BenefitListResponse(0, 0, emptyList()))
            }
            try {

                val response =
                    getBeneficiosByFiltrosUseCase(page, categoryId, regionId, communeId, searchTerm)
                if (response != null) {
                    _cantidadBeneficiosFiltrados.value = response.benefitCount
                    _listadoBeneficiosFiltrados.value = ApiResponse.success(response)
                } else {
                    _listadoBeneficiosFiltrados.value =
                        ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
                }
            } catch (e: Exception) {
                _listadoBeneficiosFiltrados.value =
                    ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
            }
        }
    }

    fun getBenefitsByQuery(page: Int = 1, query: String) {
        viewModelScope.launch {
            // Publishes loading with an empty list, unlike getData's loading(null). On success it
            // replaces both the benefit list and the shared total count with the query's results.
            _allBeneficios.value = ApiResponse.loading(emptyList())
            try {
                val response = getBeneficiosByQueryUseCase.invoke(page, query)
                if (response != null) {
                    _cantidadBeneficios.value = response.benefitCount
                    _allBeneficios.value = ApiResponse.success(response.benefits)
                } else {
                    _allBeneficios.value =
                        ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
                }
            } catch (e: Exception) {
                _allBeneficios.value =
                    ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
            }
        }
    }


    /**
     * Loads categories, highlights and benefits for a page, then branches on the concrete response
     * type.
     */
    fun getData(page: Int = 1) {
        viewModelScope.launch {
            _allBeneficios.value = ApiResponse.loading(null)
            try {
                // The flag comes from the previous response. On the first call it is false; if
                // that response is Contentful the flag becomes true, so the next call requests
                // with true, and a Solvalor response sets it back to false.
                val withImages = _isContentfulHighlights.value == true
                val response = getAllBeneficiosUseCase.invoke(
                    page, withImages
                )

                if (response != null)
                {
                    val data = response
                    when(data) {
                        is SolvalorCategoriesResponse -> {
                            _cantidadBeneficios.value = data.benefitCount
                            _isContentfulHighlights.value = false
                            // Categories are published only when non-null, so a response without
                            // them keeps the previous list.
                            data.categories?.let { ApiResponse.success(it) }?.let {
                                _listadoCategorias.value = it
                            }
                            if (!data.highlights.isNullOrEmpty()) {
                                _beneficiosDestacadosState.value =
                                    ApiResponse.success(data.highlights)
                            }
                            _allBeneficios.value = ApiResponse.success(data.benefits)
                        }
                        else -> {
                            // Any non-null response that is not a SolvalorCategoriesResponse is cast
                            // to ContentfulCategoriesResponse. Any other type throws here, and the
                            // catch below turns that into the error state.
                            val contentfulData = data as ContentfulCategoriesResponse
                            _isContentfulHighlights.value = true
                            _cantidadBeneficios.value = contentfulData.benefitCount
                            contentfulData.categories?.let { ApiResponse.success(it) }?.let {
                                _listadoCategorias.value = it
                            }
                            if (!contentfulData.highlights.isNullOrEmpty()) {
                                _beneficiosDestacadosState.value =
                                    ApiResponse.success(contentfulData.highlights)
                            }
                            _allBeneficios.value = ApiResponse.success(contentfulData.benefits)
                        }
                    }

                    // Runs only for a non-null response and after the category list is published,
                    // because setIdCategorias reads that list.
                    setIdCategorias()
                } else {
                    _allBeneficios.value =
                        ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
                }

            } catch (e: Exception) {
                _allBeneficios.value =
                    ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
            }
        }
    }

    /**
     * Builds the applied filters in a fixed order: category, then region or commune, then text.
     * Commune wins over region: with both set only a COMUNA entry is added, and with only a region
     * a REGION entry. Example: category, region and commune set with text "pizza" gives
     * [CATEGORIA, COMUNA, TEXTO].
     */
    fun getFiltrosAplicados(): List<FilterApplied> {
        val filtrosAplicados = mutableListOf<FilterApplied>()

        if (categoryFilter != null) {
            filtrosAplicados.add(FilterApplied(FilterType.CATEGORIA, categoryFilter!!))
        }

        if (regionFilter != null && communeFilter == null) {
            filtrosAplicados.add(FilterApplied(FilterType.REGION, regionFilter!!))
        } else if (communeFilter != null) {
            filtrosAplicados.add(FilterApplied(FilterType.COMUNA, communeFilter!!))
        }

        // Null and empty text both skip the text filter, which also keeps null away from the !! in
        // createFiltroTexto.
        if (currentSearchText != null && currentSearchText?.isEmpty() == false) {
            filtrosAplicados.add(createFiltroTexto())
        }
        return filtrosAplicados
    }

    /**
     * Clears the stored filter of the given type only when its name equals the given filter's
     * name; ids are not compared. A name mismatch, or a type without a branch, leaves every filter
     * unchanged.
     */
    fun handleFiltro(filtro: SolvalorSubcategoriaFiltro, type: FilterType) {
        when (type) {
            FilterType.TEXTO -> {
                if (currentSearchText == filtro.name) {
                    clearCurrentSearchText()
                }
            }

            FilterType.REGION -> {
                if (regionFilter?.name == filtro.name) {
                    clearRegionFilter()
                }
            }

            FilterType.COMUNA -> {
                if (communeFilter?.name == filtro.name) {
                    clearCommuneFilter()
                }
            }

            FilterType.CATEGORIA -> {
                if (categoryFilter?.name == filtro.name) {
                    clearCategoryFilter()
                }
            }

            else -> {}
        }
    }


    fun initConfig(context: Context) {
        // Everything runs in one coroutine, so the use cases are assigned before getData and
        // loadLocalizations read them. All use cases share one repository built from the token.
        // Calling this again replaces the preference manager and every use case.
        viewModelScope.launch {
            administradorPreferencias = PreferencesManager(context)
            val token = getTokenBFFRefresh(context)
            val repository = SolvalorRepositoryImpl(token)
            getAllBeneficiosUseCase =
                SolvalorCategoriesUseCase(repository)
            getBenefitsByCategoryIdUseCase =
                BenefitsByCategoryFetcher(repository)
            getBeneficiosByQueryUseCase =
                BenefitsByQueryUseCase(repository)
            getLocalizationsUseCase = LocalizationsUseCase(repository)
            getBeneficiosByFiltrosUseCase =
                BenefitsByFiltersUseCase(repository)
            getData()
            loadLocalizations()
        }
    }

    fun setCategoryFilter(category: SolvalorSubcategoriaFiltro) {
        categoryFilter = category
    }

    fun setCommuneFilter(commune: SolvalorSubcategoriaFiltro) {
        communeFilter = commune
    }

    fun getCurrentSearchText(): String? = currentSearchText

    fun setCurrentSearchText(text: String) {
        currentSearchText = text
    }


    fun setRegionFilter(region: SolvalorSubcategoriaFiltro) {
        regionFilter = region
    }

    /**
     * Publishes loading, then success with the response, or an error message when the use case
     * returns null.
     */
    fun loadLocalizations() {
        viewModelScope.launch {
            _localizations.value = ApiResponse.loading(null)
            val response = getLocalizationsUseCase.invoke()
            if (response != null)
                _localizations.value = ApiResponse.success(response)
            else
                _localizations.value =
                    ApiResponse.error(null, "Ocurrió un error al cargar las localizaciones")
        }
    }
}
