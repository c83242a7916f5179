/*
 * Loads one activity's detail through GetActivityDetailUseCase and publishes the loading, success
 * or error state as LiveData for the screen to observe. initConfig must run before
 * getActivityDetailById, because it builds the repository and use case from a refreshed token.
 */
package cl.wom.bondabeneficios.detallecontenido.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.activitydetail.domain.GetActivityDetailUseCase
import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse
import app.common.ApiResponse
import cl.wom.bondabeneficios.detallecontenido.data.implementation.ContenidoDetailRepositoryImpl
import cl.wom.core.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ActivityDetailViewModel:BaseViewModel() {
    private lateinit var getActivityDetailByIdUseCase: GetActivityDetailUseCase

    /**
     * Starts in the loading state, so observers see a loading value before any request is made.
     */
    private val _activityDetail = MutableLiveData<ApiResponse<ActivityDetailResponse>>(ApiResponse.loading(null))
    val activityDetail: LiveData<ApiResponse<ActivityDetailResponse>> = _activityDetail

    fun getActivityDetailById(contentId:Int,activityId: Int,descriptionFormat:String = "html"){
        viewModelScope.launch {
            // Each call resets to loading first, so a repeated request clears the previous success
            // or error.
            _activityDetail.value = ApiResponse.loading(null)
            try{
                val activityDetail = getActivityDetailByIdUseCase(
                    contentId,activityId,descriptionFormat
                )
                if(activityDetail!=null)
                    _activityDetail.value = ApiResponse.success(activityDetail)
                else
                    _activityDetail.value = ApiResponse.error(null, "Ocurrió un error al cargar la Data de la Categoria")

            }catch(e:Exception){
                // Any exception ends in the same error state as a null result. This includes
                // reading the lateinit use case before initConfig has set it.
                _activityDetail.value = ApiResponse.error(null, "Ocurrió un error al cargar la Data de la Categoria")
            }
        }

    }

    suspend fun initConfig(context: Context){
        val token = getTokenBFFRefresh(context = context)
        val contenidoDetailRepositoryImpl = ContenidoDetailRepositoryImpl(token)
        getActivityDetailByIdUseCase = GetActivityDetailUseCase(
            contenidoDetailRepositoryImpl
        )

    }
}
