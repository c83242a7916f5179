/*
 * Shows the user's premium SMS subscriptions and lets them cancel one, switching between loading,
 * list, empty, retry and error views. Each resume shows the loading view and asks the view model
 * for a cached list. A non-empty list is shown at once; an empty result or an error goes to
 * requestWithToken. requestWithToken either reuses the stored bearer token or signs in through
 * SSO, whose handler re-enters the class through the companion functions, and then fetches the
 * list or cancels a subscription. A successful cancel removes the row, shows a timed toast and,
 * two seconds after reading the stored app configuration, asks for an in-app review or shows a
 * fallback dialog. The binding and view model are set in onCreate and used everywhere; the adapter
 * exists only once a list has been shown.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import app.home.BoletasHomeFragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.data.remote.model.subscription.Subscription
import cl.wom.transformacion.data.remote.model.subscription.SubscriptionResponse
import cl.wom.transformacion.data.remote.model.subscription.UnsubscribeRequest
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ReviewPrompter
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.ayuda.ServicioTecnico
import cl.wom.transformacion.model.firebase.beneficios.Beneficios
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBlindadasFB
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.model.firebase.claimForms.NetworkClaimForm
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.claimForms.ReleaseClaimForm
import cl.wom.transformacion.model.firebase.esim.ESimFB
import cl.wom.transformacion.model.firebase.quavilia.QuaviliaConfig
import cl.wom.transformacion.model.firebase.helpNew.HelpNew
import cl.wom.transformacion.model.firebase.historialllamadas.HistoricalLlamdosFb
import cl.wom.transformacion.model.firebase.home.AdvertisingScreen
import cl.wom.transformacion.model.firebase.home.NewMenuItems
import cl.wom.transformacion.model.firebase.home.UpdateAppGoogle
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import cl.wom.transformacion.viewmodel.SubscriptionViewModel

import com.google.gson.Gson

import app.analytics.MarcasUtil
import app.utils.hide
import app.utils.isSsoCacheValid
import app.utils.show
import resources.R
import app.binding.MainScreenBinding
import app.dialogs.subscription.PremiumSmsTermsDialog
import app.dialogs.subscription.UnsubscribeDialog as SubscriptionBottomSheet
import app.common.ResultStatus
import app.fenvoza.adapter.SubscriptionAdapter
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository as ApiRepository
import app.api2.AuthApi
import app.viewmodel2.AppViewModelFactory
import app.network2.RetrofitProvider
import store.models.StoreHome
import app.plans.CrossSellingPlan

/**
 * Single screen activity; all view state lives in the inflated binding, so views are switched by
 * showing and hiding its children rather than by changing fragments.
 */
class SubscriptionsActivity : FragmentActivity() {

    // ═══════════════════════════════════════════════════════════════════════════
    // DEPENDENCIES
    // ═══════════════════════════════════════════════════════════════════════════

    private lateinit var viewModel: SubscriptionViewModel

    /**
     * Inflated in onCreate and read by every other method, so none of them may run before
     * onCreate.
     */
    lateinit var binding: MainScreenBinding
    /**
     * Assigned only in showSubscriptions, so the empty and error paths leave it uninitialised;
     * performUnsubscribe checks isInitialized before touching it.
     */
    private lateinit var adapter: SubscriptionAdapter

    // ═══════════════════════════════════════════════════════════════════════════
    // INITIALIZATION
    // ═══════════════════════════════════════════════════════════════════════════

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setContentView below, which uses binding.root.
        binding = MainScreenBinding.inflate(layoutInflater)
        // The provider keeps the same view model across configuration changes; the factory is
        // handed the API repository and the SSO session client it needs.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                ApiRepository(SelfcareApiClient.service),
                session = AuthApi(RetrofitProvider)
            )
        ).get(SubscriptionViewModel::class.java)
        setContentView(binding.root)
        // Sent once per activity creation, not on every resume.
        MarcasUtil.sendEvent("SMS_PREMIUM_ACTIVOS_ONLOAD", this, false)
    }

    /**
     * Every return to the foreground repeats the whole load, starting from the loading view, so
     * the list is refreshed after leaving and coming back.
     */
    override fun onResume() {
        super.onResume()
        setLoading(true)
        loadInitialData()
        setupClickListeners()
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // CLICK LISTENERS
    // ═══════════════════════════════════════════════════════════════════════════

    private fun setupClickListeners() {
        // The top icon simply closes the screen.
        binding.iconTwo.setOnClickListener { finish() }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // DATA LOADING
    // ═══════════════════════════════════════════════════════════════════════════

    private fun loadInitialData() {
        // One listener serves the terms row, link and icon, so a tap on any of them opens the same
        // terms dialog.
        val termsListener = View.OnClickListener {
            PremiumSmsTermsDialog().show(supportFragmentManager, "")
        }
        binding.llTerms.setOnClickListener(termsListener)
        binding.termsLink.setOnClickListener(termsListener)
        binding.termsIcon.setOnClickListener(termsListener)
        loadNotifications()
    }

    /**
     * First source of the list: the view model's getNotifications result, observed for the life of
     * the activity.
     */
    private fun loadNotifications() {
        viewModel.getNotifications(this)
            .observe(this) { res ->
                when {
                    // Null results and any state other than SUCCESS or ERROR are ignored, so the
                    // loading view stays until a later emission.
                    res == null -> null
                    res.state == ResultStatus.SUCCESS -> {
                        // The payload is treated as a list; only a non-null, non-empty one is
                        // shown directly, while an empty or null one falls back to the remote
                        // fetch.
                        if ((res.payload as List<*>?)?.isNotEmpty() == true) {
                            // Copied into an ArrayList because showSubscriptions and its adapter
                            // take that type.
                            val profiles = ArrayList<Subscription>().apply {
                                addAll(res.payload as Collection<Subscription>)
                            }
                            showSubscriptions(profiles)
                        } else {
                            // Fetches from the remote service with the default three attempts.
                            requestWithToken(false)
                        }
                    }
                    res.state == ResultStatus.ERROR -> {
                        requestWithToken(false)
                    }
                    else -> null
                }
            }
    }

    /**
     * Runs only after the last row has been cancelled, passing that subscription's id to the view
     * model.
     */
    private fun syncSubscription(sub: Subscription) {
        viewModel.syncBd(this, sub.id)
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // AUTHENTICATION & API CALLS
    // ═══════════════════════════════════════════════════════════════════════════

    private fun requestWithToken(
        isUnsubscribe: Boolean,
        sub: Subscription? = null,
        position: Int? = null,
        dialog: SubscriptionBottomSheet? = null,
        retries: Int = 3
    ) {
        // Holds the stored token, and is passed on to the sign-in handler so it can read and store
        // it too.
        val prefs = PreferencesManager(this)

        // Log in again unless the stored token is still valid
        if (!isSsoCacheValid(this, "BFF_AUTH_TOKEN_TIME_TO_EXPIRE_SECONDS", 600)) {
            // The observer wraps AuthResultHandler with every argument of this call, so after
            // sign-in it can resume either the fetch or the cancel with the same subscription,
            // position, dialog and retry count.
            viewModel.loginWithSso(this)
                .observe(this, SubscriptionsFunctionObserver(AuthResultHandler(prefs, isUnsubscribe, this, retries, sub, position, dialog)))
        } else {
            // Builds the Authorization header value from the stored token.
            val token = "Bearer " + prefs.getStringPreference("BFF_AUTH_TOKEN")
            if (!isUnsubscribe) {
                fetchSubscriptions(token, retries)
            } else {
                // Only performUnsubscribe calls with isUnsubscribe true, and it always passes a
                // subscription and position, so the non-null assertions hold on that path.
                performUnsubscribe(sub!!, position!!, dialog, token)
            }
        }
    }

    /**
     * Retry counting: starting at 3, a failed call shows the retry view with 2; retrying and
     * failing gives 1; a third failure reaches retries > 1 false and shows the error view. So
     * three failed attempts end on the error view.
     */
    private fun fetchSubscriptions(accessToken: String, retries: Int) {
        viewModel.fetchSubscription(accessToken).observe(this) { resource ->
            when {
                resource == null -> null
                resource.state == ResultStatus.ERROR -> {
                    if (retries > 1) showRetryState(retries - 1) else showErrorState()
                }
                resource.state == ResultStatus.SUCCESS -> {
                    // A null payload or null or empty profile list shows the empty view rather
                    // than an error.
                    val subs = (resource.payload as SubscriptionResponse?)?.profile
                    if (!subs.isNullOrEmpty()) showSubscriptions(subs)
                    else showNoSubscriptions()
                }
                else -> null
            }
        }
    }

    /**
     * Internal so code outside the class can start a cancel; the blocker view covers the screen
     * until the call succeeds or fails.
     */
    internal fun performUnsubscribe(
        sub: Subscription,
        position: Int,
        dialog: SubscriptionBottomSheet?,
        accessToken: String = ""
    ) {
        binding.vBlocker.show()
        // The default empty token means no token has been obtained yet; requestWithToken gets one
        // and calls back here with it, so this branch runs at most once per cancel.
        if (accessToken.isEmpty()) {
            requestWithToken(true, sub, position, dialog)
        } else {
            // The service identifies the subscription by product id and short code, not by its id.
            val request = UnsubscribeRequest(sub.productId, sub.shortcode)
            viewModel.unsubscribe(accessToken, request)
                .observe(this) { resource ->
                    when {
                        resource == null -> null
                        resource.state == ResultStatus.SUCCESS -> {
                            showToast(true)
                            if (this::adapter.isInitialized) {
                                // Removes the row at the position given by the caller, so the
                                // position must still match the adapter's current list.
                                adapter.removeItem(position)
                                // Only when the last row is gone does the screen switch to the
                                // empty view, clear the application's photoPending flag and sync
                                // the subscription.
                                if (adapter.itemCount == 0) {
                                    showNoSubscriptions()
                                    (applicationContext as VariablesGlobales?)?.photoPending = false
                                    binding.rvSms.hide()
                                    syncSubscription(sub)
                                }
                            }
                            dialog?.dismiss()
                            // Leads to the review prompt or fallback dialog two seconds after a
                            // successful cancel.
                            loadGeneralConfig()
                            binding.vBlocker.hide()
                            MarcasUtil.sendEvent("SMS_PREMIUM_ELIMINAR_EXITO", this, false)
                        }
                        resource.state == ResultStatus.ERROR -> {
                            // On failure the list is left unchanged; only the dialog, blocker and
                            // error toast change.
                            dialog?.dismiss()
                            showToast(false)
                            binding.vBlocker.hide()
                            MarcasUtil.sendEvent("SMS_PREMIUM_ELIMINAR_ERROR", this, false)
                        }
                        else -> null
                    }
                }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // UI STATE MANAGEMENT
    // ═══════════════════════════════════════════════════════════════════════════

    private fun setLoading(isLoading: Boolean) {
        // Shows the loading view and hides the subscriptions container, or the reverse; each state
        // view ends by calling this with false.
        if (isLoading) {
            binding.sflLoading.show()
            binding.clSubscriptions.hide()
        } else {
            binding.sflLoading.hide()
            binding.clSubscriptions.show()
        }
    }

    /**
     * Builds a new adapter on every call, replacing any earlier list, and hides the retry view in
     * case this follows a retry.
     */
    private fun showSubscriptions(subscriptions: ArrayList<Subscription>) {
        binding.cvSms.show()
        binding.rvSms.show()
        binding.cvRetry.hide()
        adapter = SubscriptionAdapter(
            subscriptions,
            this.layoutInflater,
            this,
            UnsubscribeFunctionReference(this)
        )
        // Layout manager and adapter are set again each time because the adapter is recreated.
        binding.rvSms.layoutManager = LinearLayoutManager(this)
        binding.rvSms.adapter = adapter
        binding.llTerms.show()

        setLoading(false)
    }

    /**
     * Terminal state after the retries run out; the main button opens the home fragment in
     * HomeActivity and closes this screen.
     */
    private fun showErrorState() {
        binding.rvSms.hide()
        binding.cvNoSms.hide()
        binding.cvRetry.hide()
        binding.cvError.show()

        binding.primaryButton.setOnClickListener {
            HomeActivity.getInstance().showFragment(0, BoletasHomeFragment.newInstance(0), "INICIO")
            finish()
        }
        setLoading(false)
        MarcasUtil.sendEvent("SMS_PREMIUM_ERROR_SERVICIO2", this, false)
    }

    /**
     * The button in the empty view closes the screen; the analytics event marks that no active
     * services were found.
     */
    private fun showNoSubscriptions() {
        binding.cvSms.hide()
        binding.cvNoSms.show()
        binding.cvRetry.hide()
        binding.cvError.hide()

        binding.rowOne.setOnClickListener { finish() }
        setLoading(false)
        MarcasUtil.sendEvent("SMS_PREMIUM_SIN_SERVICIOS_ACTIVOS", this, false)
    }

    /**
     * Receives the retries still left, already reduced by one in fetchSubscriptions.
     */
    private fun showRetryState(retries: Int) {
        binding.rvSms.hide()
        binding.cvNoSms.hide()
        binding.cvRetry.show()
        binding.cvError.hide()

        val title = getString(R.string.retry_go_home)
        val spannable = SpannableString(title)
        // Underlines the whole title, from index 0 to its length, so it reads as a link home.
        spannable.setSpan(
            UnderlineSpan(), 0, title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.titleText.text = spannable
        binding.titleText.setOnClickListener {
            HomeActivity.getInstance().showFragment(0, BoletasHomeFragment.newInstance(0), "INICIO")
            finish()
        }
        binding.secondaryButton.setOnClickListener {
            setLoading(true)
            // Shows the loading view and retries with the remaining count, going through
            // requestWithToken so the token is checked again.
            requestWithToken(false, retries = retries)
        }

        setLoading(false)
        MarcasUtil.sendEvent("SMS_PREMIUM_ERROR_SERVICIO1", this, false)
    }

    /**
     * A success message uses the bottom toast and an error uses the top one; both hide themselves
     * after 3000 ms unless closed first.
     */
    private fun showToast(isSuccess: Boolean) {
        binding.flToast.show()
        if (isSuccess) {
            binding.includedBottom.message.text = getString(R.string.unsubscribe_success_message)
            binding.includedBottom.toastContainer.show()
            binding.includedBottom.ivClose.show()
            binding.includedBottom.ivClose.setOnClickListener {
                binding.includedBottom.toastContainer.hide()
                binding.flToast.hide()
            }
            // The looper is the current thread's, which here is the main thread because this is
            // called from a LiveData observer.
            Handler(Looper.myLooper()!!).postDelayed({
                binding.includedBottom.toastContainer.hide()
                binding.flToast.hide()
            }, 3000)
        } else {
            binding.includedTop.message.text = getString(R.string.unsubscribe_error_message)
            binding.includedTop.toastContainer.show()
            binding.includedTop.ivClose.show()
            binding.includedTop.ivClose.setOnClickListener {
                binding.includedBottom.toastContainer.hide()
                binding.flToast.hide()
            }
            Handler(Looper.myLooper()!!).postDelayed({
                binding.includedTop.toastContainer.hide()
                binding.flToast.hide()
            }, 3000)
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // CONFIGURATION
    // ═══════════════════════════════════════════════════════════════════════════

    private fun loadGeneralConfig() {
        var config: ConfigGeneral? = null
        try {
            val prefsManager = PreferencesManager(this)
            val jsonConfig: String = prefsManager.getStringPreference("configuracion_app")
            // Gson maps the stored JSON onto ConfiguracionApp; a missing or malformed string
            // throws and is caught below.
            val contenedor: ConfiguracionApp =
                Gson().fromJson(
                    jsonConfig, ConfiguracionApp::class.java
                )

            // Picks the configuration section that matches the requested type
            config = when (ConfigGeneral::class) {
                // The subject is the fixed class ConfigGeneral, so the result comes from the first
                // branch whose class equals it, the ConfigGeneral branch giving
                // configuraciones_generales unless an earlier listed class is that same class.
                ConfiguracionApp::class -> contenedor
                HomeInicioFb::class -> contenedor.homeInicio
                TrackingFB::class -> contenedor.tracking
                RecargaFB::class -> contenedor.recarga
                HelpNew::class -> contenedor.seccion_ayuda
                ServicioTecnico::class -> contenedor.servicio_tecnico
                DarkSideFirebaseUrl::class -> contenedor.darkside
                HistoricalLlamdosFb::class -> contenedor.historial_llamados
                ClaimFB::class -> contenedor.formulario_reclamo
                ReleaseClaimForm::class -> contenedor.formulario_despacho
                BagsClaimForm::class -> contenedor.formulario_bolsas
                RechargeClaimForm::class -> contenedor.formulario_recarga
                NetworkClaimForm::class -> contenedor.formulario_problemas_red
                QuaviliaConfig::class -> contenedor.quavilia_config
                LoginHomeFirebase::class -> contenedor.login_home
                ReferenceClientIdClientSecret::class -> contenedor.preferences_keys
                PririNorBolsas::class -> contenedor.plan_recurrente
                UpdateAppGoogle::class -> contenedor.update_app_google
                Beneficios::class -> contenedor.beneficios
                NewMenuItems::class -> contenedor.new_menu_items
                InformacionRoamingArgentina::class -> contenedor.roaming_argentina
                BolsasRoaming::class -> contenedor.bolsas_roaming
                ESimFB::class -> contenedor.esim
                PoliticasPrivacidad::class -> contenedor.politicas_privacidad
                AttachedDocumentsFormat::class -> contenedor.formato_info_documentos_adjuntos
                ChatOnline::class -> contenedor.chat_ayuda
                MigracionFB::class -> contenedor.migracion
                CountryRoaming::class -> contenedor.paises_roaming
                AdvertisingScreen::class -> contenedor.splash_screen
                PagoOnClick::class -> contenedor.pago_oneclick
                ObdeRenFB::class -> contenedor.cambio_plan
                SuscripcionesPremiumFB::class -> contenedor.suscripciones_premium
                BrandsFilters::class -> contenedor.brands_filter
                BolsasBlindadasFB::class -> contenedor.bolsas_blindadas
                ColoresPdpFB::class -> contenedor.colores_pdp
                CatalogoFB::class -> contenedor.catalogo
                StoreHome::class -> contenedor.tienda_new
                CrossSellingPlan::class -> contenedor.cross_selling
                FenvoZaCondiciones::class -> contenedor.carrier_billing_condiciones
                VdiFB::class -> contenedor.vdiCallMe
                ConfigGeneral::class -> contenedor.configuraciones_generales
                PririNorInformacion::class -> contenedor.plan_zero_informacion
                WhatsappHelp::class -> contenedor.whatsapp_ayuda
                ControlComunicaciones::class -> contenedor.control_comunicaciones
                else -> null
            } as ConfigGeneral?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppLogger.e("lala", config.toString())
        // A val copy lets the delayed lambda smart-cast after the null check, which a captured var
        // would not allow.
        val finalConfig: ConfigGeneral? = config
        // Runs 2000 ms later on the main looper. Only inAppReview equal to true requests a review;
        // null config, null flag or false shows the fallback dialog, and errors from either are
        // swallowed.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (finalConfig?.inAppReview != null && finalConfig.inAppReview) ReviewPrompter.requestReview(
                    this,
                    this
                )
                else ReviewPrompter.showFallbackDialog(this)
            } catch (e: Exception) {
            }
        }, 2000)
    }

    // The sign-in result handler (AuthResultHandler) continues the flow through these
    companion object {
        /**
         * As members of the class, these functions can reach its private methods, exposing fetch,
         * cancel, retry and error display to code in the same module.
         */
        internal fun proceedWithToken(activity: SubscriptionsActivity, token: String, attempts: Int) =
            activity.fetchSubscriptions(token, attempts)

        internal fun unsubscribeWithToken(activity: SubscriptionsActivity, sub: Subscription, position: Int, dialog: SubscriptionBottomSheet, token: String) =
            activity.performUnsubscribe(sub, position, dialog, token)

        internal fun retryAuth(activity: SubscriptionsActivity, attempts: Int) = activity.requestWithToken(false, retries = attempts)

        internal fun showAuthError(activity: SubscriptionsActivity) = activity.showErrorState()
    }
}
