/*
 * Holds the filter state for a content listing screen (selected category, selected type and search
 * text) and publishes activity and benefit results through two LiveData streams. initConfig has to
 * finish before either fetch runs, because it builds the shared repository from a refreshed token
 * and assigns both lateinit use cases. If a fetch comes first, the use case is uninitialised and
 * the fetch ends in the error state. getActivitiesByParams reads the three filters when its
 * request runs. getFiltrosAplicados turns them into chips, and handleFiltro clears the one whose
 * chip was removed.
 */
package cl.wom.bondabeneficios.contenidos.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activities.model.ActivitiesResponse
import app.activities.model.SolvalorActivityCategories
import app.activities.model.FilterApplied
import app.filters.FilterType
import app.benefits.BenefitSubcategoryResponse
import app.common.ApiResponse
import app.content.usecase.GetActivitiesByParamsUseCase
import app.content.usecase.GetBenefitsByCategoryUseCase
import cl.wom.bondabeneficios.contenidos.data.implementation.ContenidosRepositoryImpl
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.helpers.AppLogger
import kotlinx.coroutines.launch

class ContenidosViewModel : BaseViewModel() {


    /**
     * Both use cases are assigned only in initConfig, so reading them earlier throws inside the
     * fetch's try block.
     */
    private lateinit var getActivitiesByParamsUseCase: GetActivitiesByParamsUseCase
    private lateinit var contenidosGetBenefitsByCategoryIdUseCase: GetBenefitsByCategoryUseCase


    /**
     * Starts in loading with null data, so observers see loading before any request is made.
     */
    private val _activitiesList = MutableLiveData<ApiResponse<ActivitiesResponse>>(ApiResponse.loading(null))
    val activitiesList: LiveData<ApiResponse<ActivitiesResponse>> = _activitiesList

    private val _benefitsList = MutableLiveData<ApiResponse<BenefitSubcategoryResponse>>(ApiResponse.loading(null))
    val benefitsList: LiveData<ApiResponse<BenefitSubcategoryResponse>> = _benefitsList

    private var isModalFiltrosFirstOpen = true


    private var currentItemSelectedBottomSheetContentCategories: SolvalorActivityCategories? = null

    private var currentItemSelectedBottomSheetTypeContenidoCategories: SolvalorActivityCategories? = null

    /**
     * Null means the text was never set, while clearCurrentSearchText leaves "" instead.
     * getFiltrosAplicados treats both as no text, but getActivitiesByParams passes either one
     * through unchanged as search.
     */
    private var currentSearchText: String? = null


    fun getIsModalFiltrosFirstOpen(): Boolean {
        return isModalFiltrosFirstOpen
    }

    fun setIsModalFiltrosFirstOpen(isModalFiltrosFirstOpen: Boolean) {
        this.isModalFiltrosFirstOpen = isModalFiltrosFirstOpen
    }

    fun geCurrentItemSelectedBottomSheetContentCategories(): SolvalorActivityCategories? {
        return currentItemSelectedBottomSheetContentCategories
    }

    fun setCurrentItemSelectedBottomSheetContentCategories(currentItemSelectedBottomSheetContentCategories: SolvalorActivityCategories?) {
        this.currentItemSelectedBottomSheetContentCategories = currentItemSelectedBottomSheetContentCategories
    }

    fun geCurrentItemSelectedBottomSheetTypeContenidoCategories(): SolvalorActivityCategories? {
        return currentItemSelectedBottomSheetTypeContenidoCategories
    }

    fun setCurrentItemSelectedBottomSheetTypeContenidoCategories(currentItemSelectedBottomSheetTypeContenidoCategories: SolvalorActivityCategories?) {
        this.currentItemSelectedBottomSheetTypeContenidoCategories = currentItemSelectedBottomSheetTypeContenidoCategories
    }

    fun getCurrentSearchText(): String? {
        return currentSearchText
    }

    fun setCurrentSearchText(text: String) {
        currentSearchText = text
    }


    /**
     * Each call builds one new repository and gives it to both use cases, so the two fetches
     * always share the same token.
     */
    suspend fun initConfig(context: Context) {
        val tokenBFF = getTokenBFFRefresh(context)

        val repository = ContenidosRepositoryImpl(
            tokenBFF
        )

        contenidosGetBenefitsByCategoryIdUseCase = GetBenefitsByCategoryUseCase(
            repository
        )

        getActivitiesByParamsUseCase = GetActivitiesByParamsUseCase(
            repository
        )

    }

    /**
     * Clears a stored filter only when the chip's name equals the stored one's name, and only in
     * the slot chosen by type. For example, a TIPO chip named like the selected category leaves
     * the category untouched. FilterType values other than these three do nothing.
     */
    fun handleFiltro(filtro: SolvalorActivityCategories, type: FilterType) {
        when (type) {
            FilterType.CATEGORIA -> {
                if (currentItemSelectedBottomSheetContentCategories?.name == filtro.name) {
                    clearCurrentItemSelectedBottomSheetContentCategories()
                }
            }

            FilterType.TIPO -> {
                if (currentItemSelectedBottomSheetTypeContenidoCategories?.name == filtro.name) {
                    clearCurrentItemSelectedBottomSheetTypeContenidoCategories()
                }
            }

            FilterType.TEXTO -> {
                if (currentSearchText == filtro.name) {
                    clearCurrentSearchText()
                }
            }

            else -> {}
        }
    }

    fun clearCurrentItemSelectedBottomSheetContentCategories() {
        currentItemSelectedBottomSheetContentCategories = null
    }

    fun clearCurrentItemSelectedBottomSheetTypeContenidoCategories() {
        currentItemSelectedBottomSheetTypeContenidoCategories = null
    }

    /**
     * Sets "" rather than null. Both count as no text in getFiltrosAplicados, but "" is what gets
     * sent as search afterwards.
     */
    fun clearCurrentSearchText() {
        currentSearchText = ""
    }

    /**
     * Builds a fresh list on every call, in the order category, type, text, so it holds at most
     * three entries. A null or empty search text adds no chip.
     */
    fun getFiltrosAplicados(): MutableList<FilterApplied> {
        val listFiltros = mutableListOf<FilterApplied>()


        currentItemSelectedBottomSheetContentCategories?.let {
            listFiltros.add(
                FilterApplied(FilterType.CATEGORIA, it)
            )
        }

        currentItemSelectedBottomSheetTypeContenidoCategories?.let {
            listFiltros.add(
                FilterApplied(
                    FilterType.TIPO, it
                )
            )
        }

        if (!currentSearchText.isNullOrEmpty()) {
            listFiltros.add(createFiltroTexto())
        }

        return listFiltros

    }

    /**
     * Only call this while currentSearchText is non-null, or the !! throws. getFiltrosAplicados
     * guards it with isNullOrEmpty. The search text goes into name so the TEXTO branch of
     * handleFiltro can match it; id and count are 0.
     */
    fun createFiltroTexto(): FilterApplied {
        return FilterApplied(
            tipo = FilterType.TEXTO,
            contenido = SolvalorActivityCategories(
                id = 0,
                name = currentSearchText!!,
                count = 0
            )
        )
    }


    /**
     * page defaults to 1. Every call first posts loading with null data, then success or one fixed
     * error message.
     */
    fun getBenefitsByIdCategory(categoryId: Int, page: Int = 1) {
        viewModelScope.launch {
            _benefitsList.postValue(ApiResponse.loading(null))
            try {
                val result = contenidosGetBenefitsByCategoryIdUseCase.invoke(
                    page = page,
                    category = categoryId
                )

                // A null result from the use case is reported the same way as a thrown exception,
                // but without a log line.
                result?.let {
                    _benefitsList.postValue(ApiResponse.success(it))
                } ?: run {
                    _benefitsList.postValue(ApiResponse.error(null, "Ocurrió un error al cargar las Categorias"))
                }

            } catch (e: Exception) {

                // The exception is logged and then replaced by the generic message, so observers
                // never see its details.
                AppLogger.log("verificar", "ERROR: $e")
                _benefitsList.postValue(ApiResponse.error(null, "Ocurrió un error al cargar las Categorias"))
            }

        }
    }

    /**
     * Posts to the same activitiesList on every call, so two quick calls can finish in either
     * order and the last one posted wins.
     */
    fun getActivitiesByParams(activityId: Int, page: Int = 1) {
        viewModelScope.launch {
            // Loading state carries an empty response
            _activitiesList.postValue(
                ApiResponse.loading(ActivitiesResponse(0, emptyList(), 0, emptyList()))
            )
            try {

                // Filter fields are read when the coroutine reaches this call, not when the method
                // was called. Category is sent by id and type by name. Search goes raw, so it may
                // be null or "".
                val result = getActivitiesByParamsUseCase.invoke(
                    page = page,
                    activity = activityId,
                    category = currentItemSelectedBottomSheetContentCategories?.id,
                    type = currentItemSelectedBottomSheetTypeContenidoCategories?.name,
                    search = currentSearchText,
                )
                // Null is mapped to the error state, just as in getBenefitsByIdCategory.
                result?.let {
                    _activitiesList.postValue(ApiResponse.success(it))
                } ?: run {
                    _activitiesList.postValue(ApiResponse.error(null, "Ocurrió un error al cargar las Categorias"))
                }
            } catch (e: Exception) {
                // This also catches the failure from reading the use case before initConfig has
                // assigned it.
                AppLogger.log("verificar", "ERROR: $e")
                _activitiesList.postValue(ApiResponse.error(null, "Ocurrió un error al cargar las Categorias"))
            }
        }
    }

}
