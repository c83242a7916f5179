/*
 * Serves a customer's balance, bag categories, invoice history, inbox messages, renewal and
 * subscriber data to the UI. refreshBalance pushes LoadState values into a StateFlow from an IO
 * coroutine, while the other loaders return LiveData that emits loading first, then success or
 * error. Several remote loads go through fetchDataWithCache from BaseViewModel, each with its own
 * cache key and expiry. Flags stored in PreferencesManager for a top-up, bag purchase or bill
 * payment are read, cleared, and used to pass cacheTypeMode 0 instead of 3 on the next matching
 * load.
 */
package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import app.cynerix.CyneRixResponse
import app.model.balance.BalanceDetail
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse
import cl.wom.transformacion.data.remote.model.renewal.RenewalResponse
import cl.wom.transformacion.data.repository.BolsasRepository
import cl.wom.transformacion.data.repository.CustomerRepository
import cl.wom.transformacion.data.repository.DetailBalanceRepository
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import data.repository.InboxRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import obvora.BalanceDetailMapper
import state.LoadState
import java.lang.reflect.Type

class BalanceViewModel(
    private val balanceRepository: DetailBalanceRepository,
    private val bolsasRepository: BolsasRepository,

    /*** Comienzo Inbox ***/
    private var womDBRepository: InboxRepository,
    /*** Final Inbox ***/
    private val homeRepository: CustomerRepository
) : BaseViewModel() {

    /**
     * Holds null until refreshBalance first runs, and after that only refreshBalance and the
     * balanceSetter callback it hands on write to it.
     */
    private val _state = MutableStateFlow<LoadState?>(null)
    val state: StateFlow<LoadState?> = _state

    // Tipo de datos esperado
    val type: Type = BalanceDetail::class.java


    fun fetchBalanceByPhone(context: Context?, phoneNumber: String): LiveData<ApiResponse<Any?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(ApiResponse.loading(null)) // Emite un estado de carga inicial
            try {
                // The token is fetched inside the try, so a failure here also ends in the error
                // emission instead of escaping the LiveData block.
                val token = getValidTokenFireBase(context, "womvolution_035_categoria_bolsas")
                val response = bolsasRepository.getPlanCategories(
                    context = context,
                    authorization = token,
                    channel = "App",
                    phoneNumber = phoneNumber
                )
                emit(ApiResponse.success(response)) // Emite la respuesta exitosa
            } catch (e: Exception) {
                // An exception with a null message still produces an error state, with the fixed
                // text "Error Occurred!".
                emit(ApiResponse.error(null, message = e.message ?: "Error Occurred!")) // Maneja errores
            }
        }

    /**
     * force lets a caller ask for a fresh load without any stored flag. For example, with both
     * flags false and force true, forceRefresh is true and cacheTypeMode is 0, but no preference
     * is written.
     */
    fun refreshBalance(context: Context, force: Boolean = false) {
        val sharedPrefs = PreferencesManager(context)

        // Obtener flags de compra o recarga
        val compraRecarga = sharedPrefs.getBooleanPreference("cliente_recarga", false)
        val compraBolsa = sharedPrefs.getBooleanPreference("cliente_compra_bolsa", false)

        // The purchase flags are shared with fetchBalance. Whichever of the two methods reads a
        // set flag first clears it, so the other method then sees false.
        val forceRefresh = compraRecarga || compraBolsa || force
        if (forceRefresh) {
            if (compraRecarga) {
                sharedPrefs.setPreference("cliente_recarga", false)
            }
            if (compraBolsa) {
                sharedPrefs.setPreference("cliente_compra_bolsa", false)
            }
        }

        // Loading is set synchronously before the coroutine starts, so collectors see it even
        // before the IO work begins.
        _state.value = LoadState.Loading(null) // Mostrar estado "Cargando"

        // Lanza la operación en una corrutina
        viewModelScope.launch(Dispatchers.IO) {
            // Ejecuta la función para obtener y mapear los datos
            fetchAndMapNewBalanceWithCache(
                context = context,
                cacheKey = "bff_new_balance",
                expirationTime = 900000L,
                getCustomerBalance = { msisdn ->
                    with(BalanceDetailMapper) { homeRepository.getCustomerBalance(msisdn).toBalanceDetail() } // Llama al repositorio
                },
                type = type,
                cacheTypeMode = if (forceRefresh) 0 else 3,
                balanceSetter = { result -> _state.value = result }
            )
        }
    }



    // Carga los mensajes del inbox
    fun fetchUserState(): LiveData<ApiResponse<Any?>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            // This LiveData runs on Dispatchers.IO, so the repository read happens off the main
            // thread.
            emit(ApiResponse.loading(null)) // Emite un estado de carga inicial
            try {
                val inboxMessages = womDBRepository.getAllMessages()
                emit(ApiResponse.success(inboxMessages)) // Emite la respuesta exitosa
            } catch (e: Exception) {
                emit(ApiResponse.error(null, message = e.message ?: "Error Occurred!")) // Maneja errores
            }
        }

    /**
     * Always passes force = true, so this call picks cacheTypeMode 0 whatever the stored flags
     * say.
     */
    fun refreshBalanceNow(context: Context) {
        refreshBalance(context, true)
    }

    fun fetchBalance(context: Context): LiveData<ApiResponse<Any?>> {

        val sharedPrefs = PreferencesManager(context)

        // Obtener flags de compra o recarga
        val compraRecarga = sharedPrefs.getBooleanPreference("cliente_recarga", false)
        val compraBolsa = sharedPrefs.getBooleanPreference("cliente_compra_bolsa", false)

        // Unlike refreshBalance, this method has no force parameter and clears both flags whenever
        // either one is set.
        val forceRefresh = compraRecarga || compraBolsa
        if (forceRefresh) {
            sharedPrefs.setPreference("cliente_recarga", false)
            sharedPrefs.setPreference("cliente_compra_bolsa", false)
        }

        return fetchDataWithCache(
            context = context,
            cacheKey = "bff_balance",
            expirationTime = 900000L,
            apiCall = { token -> homeRepository.getSubscriberDetailedBalance(token) },
            type = DetailBalanceResponse::class.java,
            cacheTypeMode = if (forceRefresh) 0 else 3
        )
    }

    fun fetchHistoricalInvoice(context: Context, page: Int, accountCode: String): LiveData<ApiResponse<Any?>> {

        val sharedPrefs = PreferencesManager(context)

        // Obtener flag de pago de cuenta
        val compraPagoFactura = sharedPrefs.getBooleanPreference("cliente_paga_cuenta", false)

        // Only a stored bill-payment flag forces mode 0. The flag is cleared here, so only the
        // first history load after a payment is forced.
        val forceRefresh = compraPagoFactura
        if (forceRefresh) {
            if (compraPagoFactura) {
                sharedPrefs.setPreference("cliente_paga_cuenta", false)
            }
        }

        // Each account and page gets its own cache entry. For example, accountCode "A1" and page 2
        // give the key "bff_historical_invoice_A1_2".
        return fetchDataWithCache(
            context = context,
            cacheKey = "bff_historical_invoice_${accountCode}_$page",
            expirationTime = 900000L, // Expiración en ms
            apiCall = { token -> homeRepository.getInvoiceHistory(token, page, accountCode) },
            type = ClienteFacturaHistoricoObtenerOpResponse::class.java,
            cacheTypeMode = if (forceRefresh) 0 else 3
        )
    }


    /**
     * No cacheTypeMode is passed here, so whatever default fetchDataWithCache declares applies. No
     * purchase flag affects this load.
     */
    fun fetchCyneRix(context: Context): LiveData<ApiResponse<Any?>> =
        fetchDataWithCache(
            context = context,
            cacheKey = "bff_mini_news",
            expirationTime = 900000L,
            apiCall = { token -> homeRepository.getHomeCyneRix(token, "APP") },
            type = CyneRixResponse::class.java
        )


    /**
     * This call uses an expirationTime of 3600000, four times the 900000 used by the other loads.
     * Read as milliseconds, like the invoice call's own comment says, that is 60 minutes against
     * 15.
     */
    fun fetchRenewal(context: Context):LiveData<ApiResponse<Any?>> =
        fetchDataWithCache(
            context = context,
            cacheKey = "bff_renewal",
            expirationTime = 3600000L,
            apiCall = { token -> homeRepository.getRenewalAvailability(token) },
            type = RenewalResponse::class.java
        )


    /**
     * Subscriber data is cached under "bff_subscriber" with the 900000 expiry and the default
     * cacheTypeMode.
     */
    fun fetchSubscriber(context: Context):LiveData<ApiResponse<Any?>> =
        fetchDataWithCache(
            context = context,
            cacheKey = "bff_subscriber",
            expirationTime = 900000L,
            apiCall = { token -> homeRepository.getSubscriberClient(token) },
            type = CentroCostoNewResponse::class.java
        )


}
