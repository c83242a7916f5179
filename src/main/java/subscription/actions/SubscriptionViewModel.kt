/*
 * Holds screen state for viewing and managing a subscription service: detail, FAQ and offer lists,
 * a locally paged subscription history, and order-status polling after an action. Repository calls
 * run in viewModelScope and publish through private MutableLiveData exposed as read-only LiveData.
 * Login, OTP and management requests instead return their own liveData builders that emit loading
 * and then a success or error. buildKeyForAction reads state left by loadDetail and
 * setOfferDetail, and performAction matches polled keys against it. History paging keeps its
 * cursor and cached lists in plain fields shared by loadHistory, switchHistoryTab and
 * loadNextPage.
 */
package subscription.actions

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.errors.ErrorLoginSso
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ActionType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.FenvoZaServiceDetailResponse
import cl.wom.storesection.fenvoza.features.subscription.domain.model.FaqItem
import cl.wom.storesection.fenvoza.features.subscription.domain.model.HistoryType
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageDates
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ManageSubscriptionRequest
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ValidateOrderStatusResponse as OrderStatusResponse
import cl.wom.storesection.fenvoza.features.subscription.domain.model.ServiceOfferDetail
import cl.wom.storesection.fenvoza.features.subscription.domain.model.SubscriptionHistoryItem
import cl.wom.storesection.fenvoza.features.subscription.domain.model.TemporarySubscriptionData

import com.google.gson.Gson

import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

import app.common.ApiResponse
import common.SuccessMarker
import app.remote.subscription.SubscriptionRepository
import app.ui.FormUtils
import data.repository.LoginRepository
import kotlinx.coroutines.Dispatchers

import retrofit2.HttpException

/**
 * loginRepository overrides a member of BaseViewModel; the login, OTP and SSO flows below call it
 * directly.
 */
class SubscriptionViewModel(
    override val loginRepository: LoginRepository,
    private val subscriptionRepository: SubscriptionRepository
) : BaseViewModel() {

    // ======= LiveData públicos =======
    private val _attemptCount = MutableLiveData(0)
    /**
     * Starts at 0; performAction overwrites it with the current attempt number (1 to 5),
     * incrementAttemptCount adds one, and resetAttemptCount returns it to 0.
     */
    val attemptCount: LiveData<Int> get() = _attemptCount

    private val _userName = MutableLiveData<String?>()
    val userName: LiveData<String?> get() = _userName

    private val _progress = MutableLiveData<Int>()       // progreso de paso
    val progress: LiveData<Int> get() = _progress

    private val _title = MutableLiveData<String?>()      // display title
    val title: LiveData<String?> get() = _title

    private val _detailState = MutableLiveData<FenvoZaServiceDetailResponse?>()
    val detailState: LiveData<FenvoZaServiceDetailResponse?> get() = _detailState

    private val _detailError = MutableLiveData<Boolean>()
    val detailError: LiveData<Boolean> get() = _detailError

    private val _active = MutableLiveData<Boolean>()
    val active: LiveData<Boolean> get() = _active

    private val _forbidden = MutableLiveData<Boolean>()
    val forbidden: LiveData<Boolean> get() = _forbidden

    // Loading del detalle
    private val _detailLoading = MutableLiveData<Boolean>()

    private val _selectedOffer = MutableLiveData<List<ServiceOfferDetail>>()
    val selectedOffer: LiveData<List<ServiceOfferDetail>> get() = _selectedOffer
    private val _faqItems = MutableLiveData<List<FaqItem>>()
    val faqItems: LiveData<List<FaqItem>> get() = _faqItems

    // Selección pendiente
    private val _pendingSelection = MutableLiveData<String?>()
    val pendingSelection: LiveData<String?> get() = _pendingSelection
    private var pendingCancel: Boolean = false

    private val _loading = MutableLiveData<Boolean>()
    /**
     * When true, loadDetail throws before calling the repository, so observers receive detailError
     * instead of data.
     */
    var simulateDetailError = false

    // ========= HISTORIAL ==========
    private val _success = MutableLiveData<SuccessMarker<Unit>?>()
    val success: LiveData<SuccessMarker<Unit>?> get() = _success
    private val _offerDetail = MutableLiveData<ServiceOfferDetail?>()
    private val _temporaryData = MutableLiveData<TemporarySubscriptionData?>()
    val temporaryData: LiveData<TemporarySubscriptionData?> get() = _temporaryData
    /**
     * Public and mutable; manageSubscription posts the order field of its response here from the
     * IO dispatcher.
     */
    val detailTitle = MutableLiveData<String?>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Each history page holds three items; pageIndex counts the pages already appended to
     * pagedItems.
     */
    private val pageSize = 3
    private var pageIndex = 0
    private val historyFlag = false
    /**
     * Set once a history load succeeds or returns 404. After that, loadHistory returns immediately
     * until setHistoryBusy(false) clears it.
     */
    private var historyBusy: Boolean = false

    private val _historyError = MutableLiveData<Boolean>()
    val historyError: LiveData<Boolean> get() = _historyError

    /**
     * Full history cached by action type. historyItems holds a copy of whichever list the current
     * tab shows, and paging reads only historyItems.
     */
    private val activationItems = mutableListOf<SubscriptionHistoryItem>()
    private val deactivationItems = mutableListOf<SubscriptionHistoryItem>()
    private val historyItems = mutableListOf<SubscriptionHistoryItem>()

    private val _pagedItems = MutableLiveData<List<SubscriptionHistoryItem>>()
    val pagedItems: LiveData<List<SubscriptionHistoryItem>> get() = _pagedItems

    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> get() = _hasMore

    // ==== Otros LiveData ====
    private val _otp = MutableLiveData<String>()
    val otp: LiveData<String> get() = _otp

    private val _dates = MutableLiveData<ManageDates?>()
    val dates: LiveData<ManageDates?> get() = _dates

    // ===== Progreso/UX
    fun setProgress(step: Int) { _progress.value = step }
    fun setUserName(name: String) { _userName.value = name }
    fun setTemporaryData(data: TemporarySubscriptionData?) {
        _temporaryData.value = data
    }
    fun showLoading() { _loading.value = true }
    /**
     * Hides loading after two seconds whatever happened meanwhile, so it can also hide a loading
     * state started by a later showLoading.
     */
    fun showLoadingBriefly() {
        _loading.value = true
        viewModelScope.launch {
            delay(2000)  // esperar 2 segundos
            _loading.value = false // ocultar loading
        }
    }
    fun hideLoading() { _loading.value = false }

    fun resetPendingState() {
        _pendingSelection.value = null
        pendingCancel = false
    }

    /**
     * Switching tabs restarts paging from the cached lists without a network call. pagedItems is
     * emptied first because loadNextPage appends to its current value.
     */
    fun switchHistoryTab(type: HistoryType) {
        pageIndex = 0
        historyItems.clear()
        val list = when (type) {
            HistoryType.ACTIVATION -> activationItems
            HistoryType.DEACTIVATION -> deactivationItems
        }
        historyItems.addAll(list)
        _pagedItems.value = emptyList()
        loadNextPage()
    }

    fun deactivateWithRetry(token: String,context: Context, orderNumber: String, offerCode: String,
                            onCompleted: (OrderStatusResponse?) -> Unit,
                            onInProcessTimeout: () -> Unit,
                            onError: () -> Unit) {
        // performAction starts its own coroutine and returns at once. This try/catch therefore
        // sees only failures raised while launching; errors during polling reach onError through
        // performAction's own catch.
        viewModelScope.launch {
            try {
                performAction(token = token,
                    orderNumber = orderNumber,
                    offerCode = offerCode,
                    actionType = ActionType.DEACTIVATE,
                    onInProcessTimeout = onInProcessTimeout,
                    onError = onError,
                    onCompleted = onCompleted
                )
            } catch (e: Exception) {
                onError()
            }
        }
    }
    /**
     * Polls the order status up to five times, two seconds apart, and reports through one of the
     * callbacks. Call it after loadDetail, and for ACTIVATE also after setOfferDetail, because the
     * expected key is built from that state; a null key never matches.
     */
    fun performAction(
        token: String,
        orderNumber: String,
        offerCode: String,
        actionType: ActionType,
        onCompleted: (OrderStatusResponse?) -> Unit,
        onInProcessTimeout: () -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch {

            var attempts = 0
            val maxAttempts = 5
            val delayMs = 2000L
            var latestStatus: OrderStatusResponse? = null

            try {
                while (attempts < maxAttempts) {
                    // viewModelScope dispatches on Main, so setting the value here is allowed and
                    // observers can show the current attempt number.
                    attempts++
                    _attemptCount.value = attempts

                    // Llamada al endpoint de estado
                    latestStatus = subscriptionRepository.validateFenvoZaOrder(token, orderNumber, offerCode)

                    // An offer code equal to 5466 is treated as success: unless the
                    // duplicated-error check fires, it completes on the first response whatever
                    // its status or key.
                    val success = offerCode.equals("5466", ignoreCase = true)
                    val key = buildKeyForAction(actionType)

                    val statusCB = latestStatus.statusCB

                    val valid = keysMatch(statusCB.key, key)

                    // Checked before the success branch, so even offer 5466 reports onError when
                    // the order status is ERROR and the key is DUPLICATED_PROCESSING.
                    val duplicated = statusCB.key == "DUPLICATED_PROCESSING"

                    // With a matching key, this branch and the one below together cover both
                    // I_0001 and every other status. A valid response therefore completes on its
                    // first poll, and only a non-matching key keeps the loop polling.
                    if (!success && statusCB.status == "I_0001" && valid) {
                        onCompleted(latestStatus)
                        return@launch
                    }

                    if (statusCB.order.orderStatus == "ERROR" && duplicated) {
                        onError()
                        return@launch
                    }
                    // Read as success || (status != I_0001 && valid), because && binds tighter
                    // than ||.
                    if (success || statusCB.status != "I_0001"&& valid) {
                        onCompleted(latestStatus)
                        return@launch
                    }

                    // Also runs after the fifth attempt, so a full timeout spends about ten
                    // seconds in delays (5 × 2000 ms) before onInProcessTimeout.
                    delay(delayMs) // reintentar
                }

                // Si se agotaron los reintentos en I_0001
                onInProcessTimeout()

            } catch (t: Throwable) {
                // Catching Throwable routes repository and HTTP failures here. It also catches the
                // CancellationException raised when viewModelScope is cancelled during delay,
                // which then calls onError.
                onError()
            }
        }
    }

    /**
     * An unset value counts as 0, so the first call on a fresh value returns 1.
     */
    fun incrementAttemptCount():Int {
        val next = (_attemptCount.value ?: 0) + 1
        _attemptCount.value = next
        return next
    }

    private fun keysMatch(pollKey: String?, logKey: String?): Boolean {
        // Acepta cuando coincide exacto o cuando ambos comparten el prefijo único del servicio
        if (pollKey == null || logKey == null) return false
        // Example: A_1 and A_2 match on the shared prefix A. substringBefore returns the whole key
        // when it has no underscore, so A also matches A_2.
        return pollKey == logKey || pollKey.substringBefore("_") == logKey.substringBefore("_")
    }

    /**
     * Example with 7 items: page 0 appends items 0..2 and hasMore is 3 < 7, true; page 1 appends
     * 3..5 and hasMore is 6 < 7, true; page 2 appends item 6 and hasMore is 9 < 7, false. A
     * further call finds from = 9 ≥ 7 and only sets hasMore to false.
     */
    fun loadNextPage() {
        val from = pageIndex * pageSize
        val to = minOf(from + pageSize, historyItems.size)
        if (from >= historyItems.size) {
            _hasMore.value = false
            return
        }
        // Appends to the current value instead of replacing it, which is why callers reset
        // pagedItems to empty before the first page.
        val currentList = _pagedItems.value?.toMutableList() ?: mutableListOf()
        currentList.addAll(historyItems.subList(from, to))
        _pagedItems.value = currentList
        pageIndex++
        _hasMore.value = (pageIndex * pageSize) < historyItems.size
    }

    fun loadHistory(token: String, offerCode: String) {
        // The error flag is cleared even when the call is then skipped because historyBusy is
        // already set.
        _historyError.value = false
        if (historyBusy) return
        viewModelScope.launch {
            showLoading()
            try {
                if (historyFlag) {
                    throw Exception("Error simulado")
                }
                pageIndex = 0
                _pagedItems.value = emptyList()
                _hasMore.value = false
                historyItems.clear()
                // The whole history is fetched once and pages are cut locally. Items whose
                // actionType is neither Activación nor Baja (ignoring case) appear in neither tab.
                val list = subscriptionRepository.getSubscriptionHistory(token, offerCode)
                val activation = list.filter {
                    it.actionType.equals("Activación", ignoreCase = true)
                }
                val deactivation = list.filter {
                    it.actionType.equals("Baja", ignoreCase = true)
                }
                activationItems.clear()
                deactivationItems.clear()
                activationItems.addAll(activation)
                deactivationItems.addAll(deactivation)
                // From here on, repeated loadHistory calls return early until
                // setHistoryBusy(false) is called.
                historyBusy = true
                // After a load, the activation tab is shown first.
                historyItems.addAll(activationItems)
                loadNextPage()
            } catch (e: HttpException) {
                // A 404 counts as an empty history rather than an error, and it also marks the
                // history as loaded.
                if (e.code() == 404) {
                    _pagedItems.value = emptyList()
                    _hasMore.value = false
                    historyBusy = true
                } else {
                    _historyError.value = true
                }
            } catch (e: Exception) {
                _historyError.value = true
            } finally {
                hideLoading()
            }
        }
    }

    fun loadSubscriptionsByOffers(
        token: String,
        offerCodes: List<String>
    ) {
        // Only the offer loader clears this flag, after every code has been tried.
        _detailLoading.value = true
        viewModelScope.launch {
            // Consulta cada oferta; las que fallan se saltan
            ServiceOffersLoader(offerCodes, this@SubscriptionViewModel, mutableListOf(), token).load()
        }
    }

    /**
     * Null until a detail with at least one detailCB entry has loaded.
     */
    fun getDetailOfferCode(): String? =
        _detailState.value?.detailCB?.firstOrNull()?.offerCode

    fun loadDetail(token: String, offerCode: String) {
        viewModelScope.launch {
            _detailLoading.value = true

            try {
                // Simulación de error para pruebas
                if (simulateDetailError) {
                    throw RuntimeException("Simulación de error en detalle")
                }
                // Llamada al repositorio
                val resp = subscriptionRepository.getFenvoZaDetail(token, offerCode)

                // Only the first detailCB entry is used for the title and FAQ; a missing entry
                // gives an empty title and an empty FAQ list.
                _title.value = resp.detailCB?.firstOrNull()?.title.orEmpty()
                // True only for the exact lowercase string active; any other value or a null
                // statusCB gives false.
                _active.value = resp.statusCB == "active"
                _detailState.value = resp
                _faqItems.value = resp.detailCB?.firstOrNull()?.faq.orEmpty()

            } catch (e: HttpException) {
                // A 403 sets forbidden and every other HTTP code sets detailError; the finally
                // block clears loading on all paths.
                if (e.code() == 403) _forbidden.value = true else _detailError.value = true
            } catch (e: Exception) {
                _detailError.value = true
            } finally {
                _detailLoading.value = false
            }
        }
    }

    /**
     * Joins the first detail's offer code and its active plan code with an underscore, e.g. offer
     * S and plan P give S_P. Returns null when either part is null or empty.
     */
    fun buildActivePlanKey(): String? {
        val offer = _detailState.value?.detailCB?.firstOrNull()?.offerCode
        val plan = _detailState.value?.detailCB?.firstOrNull()?.activePlanDetail?.planCode

        return if (!offer.isNullOrEmpty() && !plan.isNullOrEmpty()) {
            "${offer}_${plan}"
        } else null
    }

    /**
     * Same shape as buildActivePlanKey, but the second part is the offer chosen through
     * setOfferDetail, so both loadDetail and setOfferDetail must have run.
     */
    fun buildActivateKey(): String? {
        val offer = _detailState.value?.detailCB?.firstOrNull()?.offerCode
        val offerCode = _offerDetail.value?.offerCode

        return if (!offer.isNullOrEmpty() && !offerCode.isNullOrEmpty()) {
            "${offer}_${offerCode}"
        } else null
    }

    fun getTitleValue(): String = _title.value.orEmpty()
    /**
     * Falls back to UNKNOWN only when the title is null; an empty title is still passed to
     * normalizeCode.
     */
    fun getTitleLabel(): String = title.value?.let { FormUtils.normalizeCode(it) } ?: "UNKNOWN"

    fun setOtp(otp: String) {
        _otp.value = otp
    }

    fun setManageDates(start: String?, end: String?) {
        // Null dates are stored as empty strings, so ManageDates receives non-null values.
        _dates.value = ManageDates(start.orEmpty(), end.orEmpty())
    }

    fun setOfferDetail(plan: ServiceOfferDetail) {
        _offerDetail.value = plan
    }

    fun setTitle(title: String) {
        _title.value = (title)
    }

    fun emitSuccess() {
        // postValue allows calls off the main thread; several calls before the main thread runs
        // may deliver only the last marker.
        _success.postValue(SuccessMarker(Unit))
    }

    fun getOfferDetail(): ServiceOfferDetail? {
        return _offerDetail.value
    }

    /**
     * A null key from either builder makes keysMatch return false, so performAction keeps polling
     * unless another branch ends it.
     */
    fun buildKeyForAction(actionType: ActionType): String? =
        when (actionType) {
            ActionType.ACTIVATE   -> buildActivateKey()
            ActionType.DEACTIVATE,
            ActionType.REACTIVATE -> buildActivePlanKey()
        }

    /**
     * An HttpException has its error body parsed for a reason; any other failure gets the generic
     * message. A missing response or error body, or an unparsable body, falls to the generic message.
     */
    fun initLogin(request: InitLoginRequest,imapiKey: String): LiveData<ApiResponse<Any?>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val response = loginRepository.initLogin(request,imapiKey)
            emit(ApiResponse.success(response))
        } catch (error: HttpException) {
            try {
                val gson = Gson()
                val body = error.response()!!.errorBody()!!.charStream().readText()
                val objError: ErrorLoginSso = gson.fromJson(body, ErrorLoginSso::class.java)
                // A parsed body without a reason still produces the generic message.
                emit(ApiResponse.error(null,objError.reason ?: "Error Occurred!"))
            } catch (exception: Exception) {
                emit(ApiResponse.error(null,"Error Occurred!"))
            }
        } catch (exception: Exception) {
            emit(ApiResponse.error(null,"Error Occurred!"))
        }
    }

    /**
     * Every HTTP failure becomes HTTP_ followed by its status code, e.g. 409 gives HTTP_409, so
     * callers match on that string. Other failures carry the exception message or a fixed
     * fallback.
     */
    fun manageSubscription(token: String,request: ManageSubscriptionRequest): LiveData<ApiResponse<Any?>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            val response = subscriptionRepository.manageSubscription(token,request)
            // postValue is needed because this block runs on Dispatchers.IO, where setValue
            // throws.
            detailTitle.postValue(response.order)
            emit(ApiResponse.success(response))

        } catch (e: HttpException) {
            when (e.code()) {
                403 -> emit(ApiResponse.error(null,"HTTP_403"))
                409 -> emit(ApiResponse.error(null,"HTTP_409"))
                else -> emit(ApiResponse.error(null,"HTTP_${e.code()}"))
            }

        } catch (e: Exception) {
            emit(ApiResponse.error(null,e.message ?: "Error desconocido"))
        }
    }

    fun verifyCode(request: Any,imapiKey: String): LiveData<ApiResponse<Any?>> =  liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(null))
            try {
                val response =
                    loginRepository.otpLogin(request,imapiKey)
                emit(ApiResponse.success(response))
            }  catch (error: HttpException) {
                try {
                    val gson = Gson()
                    val body = error.response()?.errorBody()?.charStream()
                    // The error body reader goes straight to Gson. Unlike initLogin, a parse
                    // failure appends the exception message to the generic text.
                    val objError = gson.fromJson(body, ErrorLoginSso::class.java)
                    emit(ApiResponse.error(null,objError.reason ?: "Error Occurred!"))
                } catch (exception: Exception) {
                    emit(ApiResponse.error(null,"Error Occurred! " + exception.message))
                 }
            } catch (exception: Exception) {
                emit(ApiResponse.error(null,"Error Occurred!"))
             }

    }

    fun requestSsoLogin(context: Context): LiveData<ApiResponse<Any?>> = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        emit(ApiResponse.loading(null))
        try {
            // Any failure, including getting the SSO token, is reported with the exception's
            // message, or the generic text when the message is null.
            val ssoToken = getValidTokenSSO(context)
            val response = loginRepository.authenticate(AuthBffRequest(ssoToken,"APP"))
            emit(ApiResponse.success(response))
        } catch(e: Exception) {
            emit(ApiResponse.error(null,e.message ?: "Error Occurred!"))
        }
    }

    fun resetAttemptCount() {
            _attemptCount.value = 0
        }

    fun setHistoryBusy(status: Boolean) {
        // Passing false lets the next loadHistory call fetch the history again.
        historyBusy = status
    }

    /**
     * Tries each offer code in order and collects their offers. loadSubscriptionsByOffers passes
     * the token as planCode, which load sends as the first argument of getFenvoZaDetail.
     */
    private class ServiceOffersLoader(
        private val serviceCodes: List<String>,
        private val viewModel: SubscriptionViewModel,
        private val collectedOffers: MutableList<ServiceOfferDetail>,
        private val planCode: String,
    ) {
        suspend fun load() {
            for (code in serviceCodes) {
                try {
                    val response = viewModel.subscriptionRepository.getFenvoZaDetail(planCode, code)
                    // A response with null offers adds nothing; a failing code leaves the list
                    // unchanged.
                    response.offers?.let { collectedOffers.addAll(it) }
                } catch (e: Exception) {
                    // a failing code is skipped, the rest are still loaded
                }
            }
            // Published once after the loop, so observers get a single list, empty when every code
            // failed. load runs on the launching coroutine's Main dispatcher, so setValue is
            // allowed.
            viewModel._selectedOffer.value = collectedOffers
            viewModel._detailLoading.value = false
        }
    }

    /**
     * Polls validateFenvoZaOrder with its three string arguments in order and decides on
     * statusOrder rather than on statusCB.
     */
    private class OrderStatusPoller(
        private val viewModel: SubscriptionViewModel,
        private val first: String,
        private val second: String,
        private val third: String,
        private val actionType: ActionType,
        private val onCompleted: (OrderStatusResponse) -> Unit,
        private val onError: () -> Unit,
        private val onDone: () -> Unit,
    ) {
        private val maxWaitMillis    = 5000L
        private val intervalMillis   = 2000L

        // Polls the order status until it settles or the wait limit runs out
        suspend fun poll() {
            var elapsed = 0L
            // With a 5000 ms limit and a 2000 ms interval, polls happen at elapsed 0, 2000 and
            // 4000 ms, so there are at most three calls before giving up.
            while (elapsed < maxWaitMillis) {
                try {
                    // runCatching turns any repository failure into onError. The outer catch
                    // therefore handles only failures thrown by the callbacks or by delay.
                    val response = runCatching {
                        viewModel.subscriptionRepository
                            .validateFenvoZaOrder(first, second, third)
                    }.getOrElse { onError(); return }
                    when (response.statusOrder) {
                        "Completed" -> { onCompleted(response); return }
                        "Cancel", "Error" -> { onError(); return }
                        else -> {
                            delay(intervalMillis)
                            elapsed += intervalMillis
                        }
                    }
                } catch (e: Exception) {
                    onError(); return
                }
            }
            // Reached only when the wait runs out without Completed, Cancel or Error; each of the
            // three action types then calls onDone.
            when (actionType) {
                ActionType.ACTIVATE, ActionType.DEACTIVATE, ActionType.REACTIVATE -> onDone()
                else -> Unit
            }
        }
    }
}
