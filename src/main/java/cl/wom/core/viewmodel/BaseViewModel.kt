package cl.wom.core.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.api2.AuthApi
import app.common.ApiResponse
import app.common.PrefsJsonCache
import app.model.balance.BalanceDetail
import app.common.RetryCounter
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import auth.TokenRefresher
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.multiproducto.data.remote.model.login.request.RefreshLoginRequest
import cl.wom.multiproducto.data.remote.model.login.response.RefreshLoginResponse
import cl.wom.transformacion.helpers.AuthHeaders
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceTokenProvider
import cl.wom.transformacion.model.TokenTO
import data.repository.InboxRepository
import data.repository.LoginRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import state.LoadState
import app.auth.LoginBundleHelper as ApiKeyProvider
import java.net.URLEncoder
import java.lang.reflect.Type
import androidx.lifecycle.viewModelScope
import app.client.mapping.ClientDataEntity
import app.inbox2.InboxNotificationEntity
import app.subscription.SubscriptionEntity
import records.RecordEventEntity
import kotlinx.coroutines.launch

/**
 * Base of the app's view-models: the session and service tokens every request needs, the local
 * notification store, and the cached fetch with retry that the screens share.
 */
abstract class BaseViewModel : ViewModel() {

    /** Client credentials of the last legacy service whose token was asked for. */
    var tokenTO: TokenTO = TokenTO()

    open val loginRepository: LoginRepository by lazy { LoginRepository(AuthApi(RetrofitProvider)) }

    @get:JvmName("bdRepository") @set:JvmName("bdRepository")
    lateinit var bdRepository: InboxRepository

    fun checkBDInitialization(context: Context?) {
        if (!::bdRepository.isInitialized) {
            bdRepository = InboxRepository(NotificationDataBase.getDatabase(context!!).getNotificationDao())
        }
    }

    /** The local store; checkBDInitialization must have run first. */
    fun getBdRepository(): InboxRepository = bdRepository

    fun getRetryCounter(context: Context) = RetryCounter(context)

    /** "Bearer <BFF token>", refreshed through the SSO refresh token when it is about to expire. */
    suspend fun getTokenBFFRefresh(context: Context): String =
        TokenRefresher().refreshToken(context).getOrThrow()

    /** A new BFF session token from the login-manager access token; stored as BFF_AUTH_TOKEN. */
    suspend fun fetchTokenBFF(context: Context?): String = withContext(Dispatchers.IO) {
        val preferencesManager = PreferencesManager(context)
        val auth = loginRepository.authenticate(AuthBffRequest(getValidTokenSSO(context), "APP"))
        preferencesManager.setPreference("BFF_AUTH_TOKEN", auth?.token)
        "Bearer ${auth?.token}"
    }

    /**
     * A fresh login-manager access token from the stored SSO refresh token; the new refresh token
     * replaces the stored one.
     */
    suspend fun getValidTokenSSO(context: Context?): String = withContext(Dispatchers.IO) {
        val preferencesManager = PreferencesManager(context)
        val refreshToken = preferencesManager.getStringPreference("SSO_REFRESH_TOKEN")
        val response = loginRepository.refreshLogin(RefreshLoginRequest(refreshToken), ApiKeyProvider.getKey())
            as RefreshLoginResponse
        preferencesManager.setPreference("SSO_REFRESH_TOKEN", response.refreshToken)
        response.accessToken ?: ""
    }

    /** The 3scale token of a legacy service, with the client credentials Firebase holds for it. */
    suspend fun getValidTokenFireBase(context: Context? = null, typeFireBase: String): String {
        tokenTO = withContext(Dispatchers.IO) {
            ServiceTokenProvider.loadTokenForService(typeFireBase, context, TokenTO(typeFireBase, "", "password"))
        }
        return AuthHeaders.getToken(context, tokenTO.id) ?: requestToken(tokenTO)
    }

    suspend fun callValidTokenFireBase(context: Context?, id: String): String =
        "Bearer " + getValidTokenFireBase(context, id)

    /** Password grant against the 3scale token endpoint with the service's client credentials. */
    suspend fun requestToken(token: TokenTO): String = withContext(Dispatchers.IO) {
        val form = listOf(
            "grant_type" to token.grantType, "client_id" to token.clientId,
            "client_secret" to token.clientSecret, "username" to token.username, "password" to token.password
        ).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v ?: "", "UTF-8") }
        val response = SelfcareApiClient.service.fetchToken(form)
        response.body()?.accessToken ?: throw HttpException(response)
    }

    suspend fun emitError(collector: LiveDataScope<ApiResponse<Any?>>, cached: Any?, message: String) {
        collector.emit(ApiResponse.error(cached, message))
    }

    /**
     * Serves the cached value up to cacheTypeMode times, then fetches again with the BFF token
     * (always when cacheTypeMode is 0); the fetched value is cached for expirationTime ms.
     */
    fun fetchDataWithCache(
        context: Context,
        cacheKey: String,
        expirationTime: Long,
        apiCall: suspend (String) -> Any?,
        type: Type,
        cacheTypeMode: Int = 3
    ): LiveData<ApiResponse<Any?>> = liveData(
        Dispatchers.IO,
        block = FetchDataWithRetryLambda(context, this, cacheKey, type, cacheTypeMode, apiCall, expirationTime)
    )

    /** fetchDataWithCache typed by responseClass: key cached for ttlMs ms, served up to 3 times. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fetchDataWithCache(
        context: Context,
        key: String,
        ttlMs: Long,
        apiCall: suspend (String) -> T?,
        responseClass: Class<T>
    ): LiveData<ApiResponse<T>> =
        fetchDataWithCache(context, key, ttlMs, apiCall, responseClass as Type) as LiveData<ApiResponse<T>>

    /**
     * The balance as LoadState for balanceSetter: Loading, then the cached BalanceDetail while it
     * is valid and served fewer than cacheTypeMode times, else a fresh one from getCustomerBalance
     * with the BFF token (cached for expirationTime ms). A failed fetch falls back to the cached
     * value, or reports a retryable network error when there is none.
     */
    suspend fun fetchAndMapNewBalanceWithCache(
        context: Context,
        cacheKey: String,
        expirationTime: Long,
        getCustomerBalance: suspend (String) -> BalanceDetail,
        type: Type,
        cacheTypeMode: Int,
        balanceSetter: (LoadState) -> Unit
    ) {
        val bdStore = PrefsJsonCache(context)
        val retryCounter = getRetryCounter(context)
        withContext(Dispatchers.Main) { balanceSetter(LoadState.Loading(null)) }
        val cached = bdStore.get<Any?>(cacheKey, type) as BalanceDetail?
        if (cached == null || bdStore.isExpired(cacheKey) || retryCounter.getAttemptCount(cacheKey) >= cacheTypeMode) {
            retryCounter.reset(cacheKey)
            runCatching {
                getCustomerBalance(getTokenBFFRefresh(context)).also { bdStore.put(cacheKey, it, expirationTime) }
            }.fold(
                onSuccess = { withContext(Dispatchers.Main, EmitSuccessStateLambdaB(balanceSetter, it)) },
                onFailure = { error ->
                    if (cached != null) withContext(Dispatchers.Main, EmitSuccessStateLambdaC(balanceSetter, cached))
                    else withContext(Dispatchers.Main, EmitNetworkErrorLambda(balanceSetter, error))
                }
            )
        } else {
            retryCounter.increment(cacheKey)
            withContext(Dispatchers.Main, EmitSuccessStateLambda(balanceSetter, cached))
        }
    }

    /**
     * Empties the local table of the given entity (client data, call records, inbox notifications,
     * subscriptions); without a context nothing is deleted.
     */
    fun delete(context: Context?, entity: Class<*>) {
        val dao = NotificationDataBase.getDatabase(context ?: return).getNotificationDao()
        viewModelScope.launch(Dispatchers.IO) {
            when (entity) {
                ClientDataEntity::class.java -> dao.deleteAllClientData()
                RecordEventEntity::class.java -> dao.deleteAllRecordEvents()
                InboxNotificationEntity::class.java -> dao.deleteAllInboxNotifications()
                SubscriptionEntity::class.java -> dao.deleteAllSubscriptions()
            }
        }
    }
}
