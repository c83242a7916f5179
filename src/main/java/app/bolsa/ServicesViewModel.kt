/*
 * Exposes bag, roaming, balance, client and credit requests as LiveData. Each method returns a new
 * liveData block that emits loading, then either success with the repository result or error with
 * the exception message, falling back to "Error Occurred!" when there is none. Most methods first
 * fetch a token through getValidTokenFireBase with a per-service key. A block starts when its
 * LiveData gets an active observer, so callers retry by calling the method again and observing the
 * new instance.
 */
package app.bolsa

import android.content.Context
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.data.repository.BolsasRepository
import cl.wom.transformacion.data.repository.CreditRepository
import cl.wom.transformacion.data.repository.CustomerRepository
import cl.wom.transformacion.data.repository.DetailBalanceRepository
import cl.wom.transformacion.data.repository.ServiceRequestRepository
import kotlinx.coroutines.Dispatchers
import cl.wom.transformacion.data.remote.model.credit.CreditRequestBody

class ServicesViewModel(
    private val repository: CreditRepository,
    private val balanceRepository: DetailBalanceRepository,
    private val bagRepository: BolsasRepository,
    private val roamingRepository: ServiceRequestRepository,
    private val homeRepo: CustomerRepository


    ) : BaseViewModel() {

    //region balance detallado
    fun loadBalance(context: Context?, phoneNumber: String) = liveData(Dispatchers.IO) {
        // This block uses Dispatchers.IO alone, so it is cancelled when its LiveData has had no
        // observers for a while, not when the ViewModel is cleared.
        emit(ApiResponse.loading(data = null))
        try {
            val token = getValidTokenFireBase(context, "womvolution_001_consumos")
            // context!! is inside the try, so a null context that reaches it ends as an error
            // emission instead of escaping the block.
            emit(
                ApiResponse.success(
                    data = balanceRepository.getDetailBalance(
                        context!!,
                        token,
                        "App",
                        phoneNumber
                    )
                )
            )
        } catch (exception: Exception) {
            emit(ApiResponse.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    //endregion

    //region bolsa de mobi
    fun loadBagDetails(
        context: Context?, phoneNumber: String
    ) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        // Adding viewModelScope.coroutineContext makes the ViewModel's Job the parent, so this
        // block is also cancelled when the ViewModel is cleared.
        emit(ApiResponse.loading(data = null))
        try {
            // Same token key and repository call as loadBagCategoriesAlt; only the coroutine
            // context differs.
            val token = getValidTokenFireBase(context, "womvolution_40393_categoria_bolsas")
            emit(
                ApiResponse.success(
                    data = bagRepository.getPromoPlanCategories(
                        context!!,
                        token,
                        phoneNumber
                    )
                )
            )
        } catch (exception: Exception) {
            emit(ApiResponse.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    //endregion

    //region desuscribir de bolsa de datos

    fun unSubscribeBagOfData(
        context: Context?, phoneNumber: String, offerCode: String, name: String
    ) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(data = null))
        try {
            // Uses the same token key as loadBalance and emits bagRepository.getBolsasOffers for
            // the line, offer code and name. cargarOfertasCombo in the fragment builds its offer
            // lists from this.
            val token = getValidTokenFireBase(context, "womvolution_001_consumos")
            emit(
                ApiResponse.success(
                    data = bagRepository.getBolsasOffers(
                        context!!,
                        token,
                        "App",
                        phoneNumber, offerCode, name
                    )
                )
            )
        } catch (exception: Exception) {
            emit(ApiResponse.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    //endregion

    //region obtener informacion de roaming

    fun loadRoamingStatus(
        context: Context,
        numeroSuscriptor: String,
        roamingType: String
    ) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(data = null))
        try {
            // roamingType selects the service being queried; the fragment passes the DATOS and
            // VOZ_SMS codes in separate calls.
            val token = getValidTokenFireBase(context, "womvolution_023_roaming")
            emit(
                ApiResponse.success(
                    data = roamingRepository.getServiceDetails(numeroSuscriptor, roamingType, token, "App"),
                )
            )
        } catch (exception: Exception) {
            emit(ApiResponse.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    //endregion

    // region ofertas de bolsas (Principal)
    fun loadBagCategories(context: Context?, phoneNumber: String) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(data = null))
        try {
            // Uses the womvolution_035 key and getPlanCategories, unlike the two promo-category
            // methods.
            val token = getValidTokenFireBase(context, "womvolution_035_categoria_bolsas")
            emit(
                ApiResponse.success(
                    data = bagRepository.getPlanCategories(
                        context!!,
                        token,
                        "App",
                        phoneNumber
                    )
                )
            )
        } catch (exception: Exception) {
            emit(ApiResponse.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
  // endregion

    // region ofertas de bolsas (Acceso)
    fun loadBagCategoriesAlt(
        context: Context?, phoneNumber: String
    ) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(data = null))
        try {
            // Same request as loadBagDetails but on Dispatchers.IO alone, so it is not cancelled
            // when the ViewModel is cleared.
            val token = getValidTokenFireBase(context, "womvolution_40393_categoria_bolsas")
            emit(
                ApiResponse.success(
                    data = bagRepository.getPromoPlanCategories(
                        context!!,
                        token,
                        phoneNumber
                    )
                )
            )
        } catch (exception: Exception) {
            emit(ApiResponse.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    //endregion

    // region crédito prepago
    fun fetchClientByRut(context: Context, rutClient: String) = liveData(Dispatchers.IO) {
        emit(ApiResponse.loading(data = null))
        try {
            // The only request in this class made without a token.
            emit(ApiResponse.success(data = repository.getClientByRut(context, rutClient)))
        } catch (exception: Exception) {
            emit(ApiResponse.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    //endregion

    //region obtener informacion del cliente
    fun loadClientInfo(
        context: Context,
        phoneNumber: String,
        forceUpdate: Boolean = true

    ) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(data = null))
        try {
            // forceUpdate, true by default, is passed straight to loadClientDetails; failures are
            // also printed before the error is emitted.
            val token = getValidTokenFireBase(context, "womvolution_008_info_cliente")
            emit(
                ApiResponse.success(
                    data = homeRepo.loadClientDetails(
                        context,
                        token,
                        "App",
                        phoneNumber,
                        forceUpdate
                    )
                )
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(ApiResponse.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
    //endregion


    fun creditCheck(context: Context, inputValue: String) = liveData {
        // liveData without a context argument runs the block on the main dispatcher, so the token
        // fetch and submitCreditRequest start there rather than on IO.
        emit(ApiResponse.loading(null))
        try {
            // The request body carries only inputValue, and the token for it is fetched with the
            // engine_credit_check key.
            val requestBody = CreditRequestBody().withInputValue(inputValue)
            val response = repository.submitCreditRequest(requestBody, getValidTokenFireBase(context, "engine_credit_check"))
            emit(ApiResponse.success(response))
        }catch (e: Exception){
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
