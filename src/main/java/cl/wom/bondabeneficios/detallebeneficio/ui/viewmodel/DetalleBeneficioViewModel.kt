/*
 * Backs a benefit detail screen by loading a benefit's detail, claiming its coupon and emailing
 * the client, publishing each result as an ApiResponse in its own LiveData. initConfig must finish
 * first, because it builds one repository from a refreshed BFF token and creates all three use
 * cases on it. Each action posts loading, then success or a fixed error message, and catches
 * exceptions into that error state, including the one from a use case that is still uninitialized.
 */
package cl.wom.bondabeneficios.detallebeneficio.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.benefit.BeneficioDetailResponse
import app.benefit.ErrorClaim
import app.common.ApiResponse
import claim.GetBenefitByIdUseCase
import claim.NotifyClientUseCase
import claim.PostClaimBenefitUseCase
import cl.wom.bondabeneficios.detallebeneficio.data.implementation.BeneficioRepositoryImpl
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.helpers.AppLogger
import kotlinx.coroutines.launch

class DetalleBeneficioViewModel : BaseViewModel() {

    // Use cases are created in initConfig once the BFF token is available
    private lateinit var getBeneficioByIdUseCase: GetBenefitByIdUseCase
    private lateinit var claimCouponByIdUseCase: claim.PostClaimBenefitUseCase
    private lateinit var enviarCorreoClienteUseCase: claim.NotifyClientUseCase
    private val _detalleBeneficioById = MutableLiveData<ApiResponse<BeneficioDetailResponse>>(ApiResponse.loading(null))
    val detalleBeneficioById: LiveData<ApiResponse<BeneficioDetailResponse>> = _detalleBeneficioById

    /**
     * The idle state carries ErrorClaim(999), while an in-flight claim carries null, so observers
     * can tell a reset from a running request.
     */
    private val _claimBeneficioById = MutableLiveData<ApiResponse<Any?>>(ApiResponse.loading(
        ErrorClaim(code = 999)))
    val claimBeneficioById: LiveData<ApiResponse<Any?>> = _claimBeneficioById

    private val _envioCorreoCliente = MutableLiveData<ApiResponse<Boolean?>>(ApiResponse.loading(null))
    val envioCorreoCliente: LiveData<ApiResponse<Boolean?>> = _envioCorreoCliente

    fun claimCouponById(id: Int) {
        viewModelScope.launch {
            _claimBeneficioById.value = ApiResponse.loading(null)
            try {
                claimCouponByIdUseCase(id).let {
                    // A null result gets the same error message as a thrown exception, so
                    // observers cannot distinguish the two.
                    if (it != null) {
                        _claimBeneficioById.value = ApiResponse.success(it)
                    } else {
                        _claimBeneficioById.value = ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
                    }
                }

            } catch (e: Exception) {
                _claimBeneficioById.value = ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
            }
        }
    }

    /**
     * Restores exactly the initial value set on the field, so the screen can return to its idle
     * claim state after handling a result.
     */
    fun resetClaim(){
        _claimBeneficioById.value = ApiResponse.loading(ErrorClaim(999))
    }


    fun enviarCorreoCliente(email: String, couponId: Int, discountCode: String, expiration: String) {
        viewModelScope.launch {
            _envioCorreoCliente.value = ApiResponse.loading(null)
            try {
                // Unlike the other two actions, there is no null check here, so a null result is
                // posted as success(null).
                enviarCorreoClienteUseCase(email, couponId, discountCode, expiration).let {
                        _envioCorreoCliente.value = ApiResponse.success(it)
                }

            } catch (e: Exception) {
                _envioCorreoCliente.value = ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
            }
        }
    }



    /**
     * descriptionFormat is passed straight to the use case and defaults to "html".
     */
    fun getDetallesBeneficioById(id: Int, descriptionFormat: String = "html") {
        viewModelScope.launch {
            _detalleBeneficioById.value = ApiResponse.loading(null)
            try {
                getBeneficioByIdUseCase(id, descriptionFormat).let {
                    if(it != null) {
                        _detalleBeneficioById.value = ApiResponse.success(it)
                    } else {
                        _detalleBeneficioById.value = ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
                    }

                }

            } catch (e: Exception) {
                // Only this action logs the exception message before posting the error.
                AppLogger.e("verificar","EX: ${e.message}")
                _detalleBeneficioById.value = ApiResponse.error(null, "Ocurrió un error al cargar los Beneficios")
            }
        }
    }

    /**
     * Suspends while the token is refreshed. Calling it again replaces all three use cases with
     * ones bound to the new token.
     */
    suspend fun initConfig(context: Context) {
        val tokenBFF = getTokenBFFRefresh(context)
        val repository = BeneficioRepositoryImpl(token = tokenBFF)
        getBeneficioByIdUseCase = GetBenefitByIdUseCase(repository)
        claimCouponByIdUseCase = claim.PostClaimBenefitUseCase(repository)
        enviarCorreoClienteUseCase = claim.NotifyClientUseCase(repository)

    }


}
