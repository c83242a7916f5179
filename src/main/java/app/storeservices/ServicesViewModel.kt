/*
 * Loads carrier offers for a services screen and exposes the result, loading, emptiness and error
 * state as LiveData. loadServices2 marks loading, requests offers in viewModelScope and, on
 * success, publishes them with toolbox offers enabled only for private accounts. A failed Result
 * or a thrown exception goes to loadFallbackFromRoom instead, which counts attempts, picks a first
 * or second error type and shows cached offers. resetErrors clears the attempt count and error
 * type.
 */
package app.storeservices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.offers.CarrierOffer
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.storesection.fenvoza.common.error.model.LoadErrorType
import cl.wom.transformacion.helpers.AppLogger
import kotlinx.coroutines.launch
import offers.repository.OffersRepositoryImpl

class ServicesViewModel(
    private val repository: OffersRepositoryImpl
) : BaseViewModel() {

    private val servicesData = MutableLiveData<List<CarrierOffer>>()
    val services: LiveData<List<CarrierOffer>> = servicesData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    private val errorMessageData = MutableLiveData<String?>()
    private val errorMessage: LiveData<String?> = errorMessageData

    private val fallbackAttemptsData = MutableLiveData<Int>()
    private val fallbackAttempts: LiveData<Int> = fallbackAttemptsData

    private val errorTypeData = MutableLiveData<LoadErrorType>(LoadErrorType.NONE)
    val errorType: LiveData<LoadErrorType> = errorTypeData

    private val hasResultData = MutableLiveData<Boolean>(false)
    val hasResult: LiveData<Boolean> get() = hasResultData

    private val fromRoomData = MutableLiveData<Boolean>(false)
    private val emptyData = MutableLiveData<Boolean>(false)
    val empty: LiveData<Boolean> = emptyData

    private val MAX_FALLBACK_ATTEMPTS = 4

    /**
     * Marks a successful load: clears the fallback count and error type and ends loading, so the
     * next failure counts from 1 again; empty is true only for an empty list.
     */
    private fun publishServices(list: List<CarrierOffer>) {
        servicesData.value = list
        hasResultData.value = true
        fallbackAttemptsData.value = 0
        errorTypeData.value = LoadErrorType.NONE
        loadingData.value = false
        fromRoomData.value = false
        emptyData.value = list.isEmpty()
    }

    private suspend fun loadFallbackFromRoom() {

        // The count carries across calls until a publish or resetErrors sets it to 0; a null value
        // counts as 0.
        val newAttempts = (fallbackAttemptsData.value ?: 0) + 1

        AppLogger.debug("CB_Debug", "Fallback llamado, intento: $newAttempts")

        fallbackAttemptsData.value = newAttempts

        // e.g. attempts 1 to 3 give FIRST_ERROR, and the fourth and later give SECOND_ERROR.
        if (newAttempts >= MAX_FALLBACK_ATTEMPTS) {
            errorTypeData.value = LoadErrorType.SECOND_ERROR
        } else {
            errorTypeData.value = LoadErrorType.FIRST_ERROR
        }

        val cached = repository.readCachedOffers()

        if (cached.isNotEmpty()) {

            AppLogger.debug("CB_Debug", "Fallback desde Room: ${cached.size}")

            // Cached toolbox offers are always disabled, whatever the account type, unlike the
            // remote path.
            val adjusted = cached.map { o ->
                if (o.isToolbox==true) o.copy(isEnabled = false) else o.copy(isEnabled = true)
            }

            servicesData.value = adjusted
            fromRoomData.value = true

        } else {

            AppLogger.debug("CB_Debug", "Fallback vacío")

            // An empty cache sets an empty message rather than null, and servicesData keeps
            // whatever it held before.
            errorMessageData.value = ""
        }

        hasResultData.value = true
        loadingData.value = false
    }


    fun loadServices2(
        token: String,
        isPrivateAccount: Boolean
    ) {
        // Error state is cleared before each request, but the fallback count is not, so repeated
        // failures keep moving toward MAX_FALLBACK_ATTEMPTS.
        loadingData.postValue(true)
        errorMessageData.postValue(null)
        errorTypeData.postValue(LoadErrorType.NONE)

        viewModelScope.launch {
            try {
                val remote = repository.getOffers2(token)

                if (remote.isSuccess) {

                    // A null success value becomes an empty list; toolbox offers follow
                    // isPrivateAccount and all others are enabled.
                    val sanitized = (remote.getOrNull() ?: emptyList()).map { r ->
                        if (r.isToolbox==true) r.copy(isEnabled = isPrivateAccount)
                        else r.copy(isEnabled = true)
                    }

                    AppLogger.debug("CB_Debug", "Se obtuvo data del backend: ${sanitized.size}")

                    // An empty remote list is published directly, setting empty to true, without
                    // reading the cache.
                    if (sanitized.isEmpty()) {
                        AppLogger.debug("CB_Debug", "Backend respondió vacío → fallback a Room")
                        publishServices(emptyList())
                        return@launch
                    }

                    publishServices(sanitized)
                    return@launch
                }

                AppLogger.debug("CB_Debug", "Result.failure recibido → fallback")
                loadFallbackFromRoom()
                return@launch
            } catch (e: Exception) {
                AppLogger.debug("CB_Debug", "Excepción en loadServices(): ${e.message}")
                loadFallbackFromRoom()
            }
        }
    }

    fun resetErrors() {
        fallbackAttemptsData.postValue(0)
        errorTypeData.postValue(LoadErrorType.NONE)
    }

}
