/*
 * Shows cross-selling plan offers to a signed-in customer, falling back to a configured base plan
 * or a no-offers screen when the backend returns none. onCreate builds the AuthViewModel and reads
 * cached client data, then startLoading chains two observed calls: authenticateSso yields a token,
 * and validateToken(token) yields a CrossSellingResponse whose campaigns are rendered as cards.
 * Both calls share the same error path, which uses the companion retryCount to pick between a
 * retryable error panel and a final one. Every branch hides the loading header once a result
 * arrives, and most branches send an analytics event.
 */
package cl.wom.transformacion.appwommobile.micuenta.belrotix

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.ViewUtils
import app.analytics.MarcasUtil
import app.resources4.DrawableIds
import res.StringRes
import app.binding.ContentScrollBinding
import app.binding.IconTextBinding
import app.binding.ConstraintLayoutBinding
import app.auth4.AuthViewModel
import app.viewmodel2.AppViewModelFactory
import app.billing3.WomApiRepository
import app.remote2.SelfcareApiClient
import app.api2.AuthApi
import app.network2.RetrofitProvider
import app.shopping2.PlanAdapter
import app.common.ResultStatus
import app.plans.CrossSellingPlan
import cl.wom.core.activity.BaseActivity
import store.models.StoreHome
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.belrotix.Campaign
import cl.wom.transformacion.model.belrotix.CrossSellingResponse
import cl.wom.transformacion.model.belrotix.DetailPlan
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
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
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
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlin.reflect.KClass
import catalog.ColoresPdpFB
import catalog.CatalogoFB
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Portrait-only screen whose content lives entirely in ContentScrollBinding; the included sections
 * (headerSection, itemOne, itemTwo, itemThree, bodySection) are toggled on and off instead of
 * switching layouts.
 */
class HomeNewPLanCs : BaseActivity() {

    /**
     * Assigned in onCreate before any method below touches a view, so every later call depends on
     * onCreate having run first.
     */
    private lateinit var binding: ContentScrollBinding
    /**
     * Built through AppViewModelFactory and scoped to this activity, so it survives configuration
     * changes while the observers below are re-registered on each call.
     */
    private lateinit var viewModel: AuthViewModel
    
    /**
     * Null when nothing is cached under the key; the base-plan fallback then treats the customer
     * as not type "A".
     */
    private var clientData: WOMVDatosClienteTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Orientation is locked before inflation, so the layout is only ever built for portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ContentScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WomUtil.setStatusBarStyle(this, false)
        val factory = AppViewModelFactory(
            WomApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider)
        )
        // ViewModelProvider returns the existing instance for this owner if one exists, so the
        // factory only matters on first creation.
        viewModel = ViewModelProvider(this, factory)[AuthViewModel::class.java]
        // The unsafe-nullable cast accepts a missing cache entry as null, but a cached object of
        // another type would throw here.
        clientData = CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        startLoading()
        setupBackButton()
    }

    private fun setupBackButton() {
        // Going through onBackPressedDispatcher lets any registered back callbacks run, instead of
        // finishing the activity directly.
        binding.frameContainer.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun startLoading() {
        // The header section acts as the loading state; each success or error branch hides it
        // again.
        ViewUtils.show(binding.headerSection.root)
        loadSsoToken()
        MarcasUtil.sendEvent("VENTAS_HOME_ONLOAD", this, false)
    }

    private fun loadSsoToken() {
        // Each call adds a new observer on whatever LiveData authenticateSso returns, so retries
        // register fresh observers rather than reusing one.
        viewModel.authenticateSso(applicationContext).observe(this) { dataResult ->
            when (dataResult.state) {
                ResultStatus.SUCCESS -> {
                    // A null payload still counts as success and yields an empty token, which is
                    // passed on to validateToken unchanged.
                    val bff = dataResult.payload as BffAuthResponse?
                    val token = bff?.token ?: ""
                    loadCrossSellingPlans(token)
                }

                ResultStatus.ERROR -> {
                    ViewUtils.hide(binding.nsvPlansContainer)
                    ViewUtils.hide(binding.headerSection.root)
                    // retryCount starts at 3 and drops by one per tap on retry, so failures seen
                    // at 3, 2 and 1 offer retry, and the failure seen at 0 shows the final screen.
                    if (retryCount != 0) showFirstErrorState()
                    else showSecondErrorState()
                }

                else -> {}
            }
        }
    }

    private fun loadCrossSellingPlans(token: String) {
        // The SUCCESS payload here is read as a CrossSellingResponse; a null payload is handled as
        // "no campaigns".
        viewModel.validateToken(token).observe(this) { dataResult ->
            when (dataResult.state) {
                ResultStatus.SUCCESS -> {
                    var basePlan: CrossSellingPlan? = null
                    try {
                        // The app configuration is stored as a JSON string in preferences and
                        // parsed on every successful load.
                        val rawConfigJson =
                            PreferencesManager(this@HomeNewPLanCs).getStringPreference(
                                "configuracion_app"
                            )
                        // Gson returns null for a null string, and config is then dereferenced in
                        // the when below; that NPE, like a JsonSyntaxException from malformed
                        // JSON, lands in the catch and leaves basePlan null.
                        val config = Gson().fromJson(
                            rawConfigJson, ConfiguracionApp::class.java
                        )
                        // Picks the configuration section whose type matches the cross-selling plan
                        val planClass: KClass<*> = CrossSellingPlan::class
                        // planClass is fixed to CrossSellingPlan::class, so the match lands on the
                        // CrossSellingPlan branch and basePlan becomes config.cross_selling.
                        basePlan = when (planClass) {
                            ConfiguracionApp::class -> config as Any? as CrossSellingPlan?
                            HomeInicioFb::class -> config.homeInicio as Any? as CrossSellingPlan?
                            TrackingFB::class -> config.tracking as Any? as CrossSellingPlan?
                            RecargaFB::class -> config.recarga as Any? as CrossSellingPlan?
                            HelpNew::class -> config.seccion_ayuda as Any? as CrossSellingPlan?
                            ServicioTecnico::class -> config.servicio_tecnico as Any? as CrossSellingPlan?
                            DarkSideFirebaseUrl::class -> config.darkside as Any? as CrossSellingPlan?
                            HistoricalLlamdosFb::class -> config.historial_llamados as Any? as CrossSellingPlan?
                            ClaimFB::class -> config.formulario_reclamo as Any? as CrossSellingPlan?
                            ReleaseClaimForm::class -> config.formulario_despacho as Any? as CrossSellingPlan?
                            BagsClaimForm::class -> config.formulario_bolsas as Any? as CrossSellingPlan?
                            RechargeClaimForm::class -> config.formulario_recarga as Any? as CrossSellingPlan?
                            NetworkClaimForm::class -> config.formulario_problemas_red as Any? as CrossSellingPlan?
                            QuaviliaConfig::class -> config.quavilia_config as Any? as CrossSellingPlan?
                            LoginHomeFirebase::class -> config.login_home as Any? as CrossSellingPlan?
                            ReferenceClientIdClientSecret::class -> config.preferences_keys as Any? as CrossSellingPlan?
                            PririNorBolsas::class -> config.plan_recurrente as Any? as CrossSellingPlan?
                            UpdateAppGoogle::class -> config.update_app_google as Any? as CrossSellingPlan?
                            Beneficios::class -> config.beneficios as Any? as CrossSellingPlan?
                            NewMenuItems::class -> config.new_menu_items as Any? as CrossSellingPlan?
                            InformacionRoamingArgentina::class -> config.roaming_argentina as Any? as CrossSellingPlan?
                            BolsasRoaming::class -> config.bolsas_roaming as Any? as CrossSellingPlan?
                            ESimFB::class -> config.esim as Any? as CrossSellingPlan?
                            PoliticasPrivacidad::class -> config.politicas_privacidad as Any? as CrossSellingPlan?
                            AttachedDocumentsFormat::class -> config.formato_info_documentos_adjuntos as Any? as CrossSellingPlan?
                            ChatOnline::class -> config.chat_ayuda as Any? as CrossSellingPlan?
                            MigracionFB::class -> config.migracion as Any? as CrossSellingPlan?
                            CountryRoaming::class -> config.paises_roaming as Any? as CrossSellingPlan?
                            AdvertisingScreen::class -> config.splash_screen as Any? as CrossSellingPlan?
                            PagoOnClick::class -> config.pago_oneclick as Any? as CrossSellingPlan?
                            ObdeRenFB::class -> config.cambio_plan as Any? as CrossSellingPlan?
                            SuscripcionesPremiumFB::class -> config.suscripciones_premium as Any? as CrossSellingPlan?
                            BrandsFilters::class -> config.brands_filter as Any? as CrossSellingPlan?
                            BolsasBlindadasFB::class -> config.bolsas_blindadas as Any? as CrossSellingPlan?
                            ColoresPdpFB::class -> config.colores_pdp as Any? as CrossSellingPlan?
                            CatalogoFB::class -> config.catalogo as Any? as CrossSellingPlan?
                            StoreHome::class -> config.tienda_new as Any? as CrossSellingPlan?
                            CrossSellingPlan::class -> config.cross_selling
                            FenvoZaCondiciones::class -> config.carrier_billing_condiciones as Any? as CrossSellingPlan?
                            VdiFB::class -> config.vdiCallMe as Any? as CrossSellingPlan?
                            ConfigGeneral::class -> config.configuraciones_generales as Any? as CrossSellingPlan?
                            PririNorInformacion::class -> config.plan_zero_informacion as Any? as CrossSellingPlan?
                            WhatsappHelp::class -> config.whatsapp_ayuda as Any? as CrossSellingPlan?
                            ControlComunicaciones::class -> config.control_comunicaciones as Any? as CrossSellingPlan?

                            else -> null
                        }
                    } catch (e: Exception) {
                        // Any failure while reading the configuration only disables the base-plan
                        // fallback; the campaign handling below still runs.
                        e.printStackTrace()
                    }

                    ViewUtils.hide(binding.headerSection.root)
                    // The cast is nullable, so a null payload gives an empty campaign list instead
                    // of throwing.
                    val response = dataResult.payload as CrossSellingResponse?
                    val campaigns: List<Campaign> = response?.campaignList.orEmpty()

                    if (dataResult.payload == null || campaigns.isEmpty()) {
                        // The Kotlin String?.equals extension returns false for a null receiver,
                        // so missing client data or a missing tipoCliente goes to the no-offers
                        // view. The base plan needs type "A" (any case), a non-null plan and
                        // switch exactly true; a null switch counts as off.
                        if (clientData?.tipoCliente.equals("A", ignoreCase = true) &&
                            basePlan != null && basePlan.switch == true
                        ) {

                            // Sent before binding, so the event is recorded even if binding the
                            // plan later fails.
                            MarcasUtil.sendEvent("VENTAS_PLAN_BASE", this@HomeNewPLanCs, false)
                            bindPlanOffer(basePlan)
                        } else {
                            // The no-offers branch covers both a non-eligible customer and a
                            // missing or switched-off base plan.
                            MarcasUtil.sendEvent("VENTAS_HOME_SIN_OFERTAS", this@HomeNewPLanCs, false)
                            showNoOffersView()
                        }
                    } else renderCampaignList(campaigns)
                }

                ResultStatus.ERROR -> {
                    // Unlike the SSO error path, this path also sends an analytics event before
                    // choosing the error panel with the same retryCount rule.
                    MarcasUtil.sendEvent("VENTAS_HOME_ERROR", this@HomeNewPLanCs, false)
                    ViewUtils.hide(binding.headerSection.root)
                    ViewUtils.hide(binding.nsvPlansContainer)
                    if (retryCount != 0) showFirstErrorState()
                    else showSecondErrorState()
                }

                else -> {}
            }
        }
    }

    /**
     * Builds one expandable card per campaign in the order received. Clearing first keeps repeated
     * successful loads from stacking duplicate cards.
     */
    private fun renderCampaignList(campaigns: List<Campaign>) {
        binding.listLayout.removeAllViews()
        // The caller only passes non-empty lists, so this guard just leaves the cleared container
        // empty.
        if (campaigns.isEmpty()) return

        for (plan in campaigns) {
            val container = ConstraintLayoutBinding.inflate(
                layoutInflater, binding.listLayout, false
            )
            // Without an offer name, the gradient header view is hidden instead of showing a blank
            // title.
            if (!plan.offerName.isNullOrEmpty()) container.text6.text = plan.offerName
            else ViewUtils.hide(container.viHeadDegrade)

            // offerPrice is a string; a missing or non-numeric value becomes 0.0 and is shown as
            // "GRATIS". For example, "9990" parses to 9990.0 and goes through
            // formatCurrencyDouble, while "abc" shows "GRATIS".
            val priceValue = plan.information?.offerPrice?.toDoubleOrNull() ?: 0.0
            if (priceValue == 0.0) container.text2.text = "gratis".uppercase()
            else container.text2.text = WomUtil.formatCurrencyDouble(priceValue)
            container.text4.text = plan.name
            ViewUtils.hide(container.tviOffer)
            // The regular monthly price defaults to 0 when information or price is missing, and it
            // still appears in the "Desde el mes" line.
            val price = plan.information?.price ?: 0
            val planCurrency = WomUtil.formatCurrency(price)
            container.text1.text = "Desde el mes ${plan.billingCycleCount} pagas: $planCurrency"
            container.image.setBackgroundResource(DrawableIds.icChevronDown)
            // Collects up to five feature rows in a fixed order (voice, data, roaming, social
            // networks, music). Each row is added only when its text is non-null and non-empty.
            // Voice and data get their own icons; the other three share the generic feature icon.
            val detailPlanList: MutableList<DetailPlan> = ArrayList()
            if (plan.information?.voiceFeature != null && plan.information.voiceFeature.isNotEmpty()) {
                detailPlanList.add(
                    DetailPlan(
                        emptyList(), DrawableIds.icVoice, plan.information.voiceFeature
                    )
                )
            }
            if (plan.information?.dataServiceFeature != null && plan.information.dataServiceFeature.isNotEmpty()) {
                detailPlanList.add(
                    DetailPlan(emptyList(), DrawableIds.icData, plan.information.dataServiceFeature)
                )
            }
            if (plan.information?.roamingServiceFeature != null && plan.information.roamingServiceFeature.isNotEmpty()) {
                detailPlanList.add(
                    DetailPlan(emptyList(), DrawableIds.icFeature, plan.information.roamingServiceFeature)
                )
            }
            if (plan.information?.socialNetworkFeature != null && plan.information.socialNetworkFeature.isNotEmpty()) {
                detailPlanList.add(
                    DetailPlan(emptyList(), DrawableIds.icFeature, plan.information.socialNetworkFeature)
                )
            }
            if (plan.information?.app_music_feature != null && plan.information.app_music_feature.isNotEmpty()) {
                detailPlanList.add(
                    DetailPlan(emptyList(), DrawableIds.icFeature, plan.information.app_music_feature)
                )
            }
            // Every card gets its own vertical LinearLayoutManager, since a layout manager cannot
            // be shared between RecyclerViews.
            container.recycler.layoutManager = LinearLayoutManager(
                applicationContext, RecyclerView.VERTICAL, false
            )
            container.recycler.adapter = PlanAdapter(detailPlanList, applicationContext)
            val detailLabel = container.text5
            container.list2.setOnClickListener {
                // The current visibility of the detail area decides the direction, so the chevron
                // and label stay in step with what the user sees no matter how many times it is
                // tapped.
                if (container.claMainItemCss.visibility == View.VISIBLE) {
                    WomUtil.collapseView(container.claMainItemCss, 300)
                    container.image.setBackgroundResource(DrawableIds.icChevronDown)
                    detailLabel.text = getString(StringRes.seeDetail)
                } else {
                    WomUtil.expandView(container.claMainItemCss, 300, true)
                    container.image.setBackgroundResource(DrawableIds.icArrowUp)
                    detailLabel.text = getString(StringRes.hideDetail)
                }
            }

            container.button.setOnClickListener {
                // The whole Campaign travels to the detail screen as an intent extra, so it must
                // remain Parcelable or Serializable for this putExtra overload to compile.
                val intent = Intent(this@HomeNewPLanCs, OfferDetailCs::class.java)
                intent.putExtra("CROSS_SELLING_PLAN", plan)
                startActivity(intent)
            }

            // The card is added only after all its listeners are set, so it is interactive as soon
            // as it appears.
            binding.listLayout.addView(container.root)
        }
    }

    /**
     * Retryable error panel. Each call replaces the previous click listeners, so repeated failures
     * never stack handlers.
     */
    private fun showFirstErrorState() {
        ViewUtils.hide(binding.nsvPlansContainer)
        ViewUtils.show(binding.itemOne.firstError)
        binding.itemOne.closeButton.setOnClickListener { finish() }
        binding.itemOne.retryButton.setOnClickListener {
            ViewUtils.show(binding.headerSection.root)
            // Retry reshows the loading header and restarts from the SSO step, since the plan
            // request needs a fresh token.
            this@HomeNewPLanCs.loadSsoToken()
            // retryCount lives in the companion object, so the decrement carries over to later
            // visits to this screen.
            retryCount--
        }
    }

    /**
     * Final error panel with only a close action; it is reached once retryCount has hit 0.
     */
    private fun showSecondErrorState() {
        ViewUtils.show(binding.itemThree.secondError)
        binding.itemThree.closeButton.setOnClickListener { finish() }
    }

    /**
     * Fills the itemTwo section from the configured base plan and hides the campaign options card.
     * The discount card and discount conditions are only made visible when their texts are
     * non-empty; nothing here hides them again.
     */
    private fun bindPlanOffer(plan: CrossSellingPlan?) {
        ViewUtils.hide(binding.cvOffersOptions)
        ViewUtils.show(binding.itemTwo.root)
        plan?.let {
            if (!plan.budget_oferta.isNullOrEmpty()) {
                ViewUtils.show(binding.itemTwo.cvDiscountCard)
                binding.itemTwo.tvDiscountBudget.text = plan.budget_oferta
            }
            binding.itemTwo.tvPlanName.text = plan.nombre_plan
            binding.itemTwo.tvPrice.text = plan.precio
            if (!plan.condiciones_descuento.isNullOrEmpty()) {
                ViewUtils.show(binding.itemTwo.tvDiscountPlanValue)
                binding.itemTwo.tvDiscountPlanValue.text = plan.condiciones_descuento
            }
            binding.itemTwo.button.setOnClickListener {
                val manager = PreferencesManager(this@HomeNewPLanCs)
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    "${plan.url_redireccion}#${manager.getStringPreference("SSO_REFRESH_TOKEN")}".toUri()
                )
                WomUtil.startActivityOrShowError(this@HomeNewPLanCs, it, webIntent, this@HomeNewPLanCs)
            }
            // One icon-and-text row is appended per informacion_plan entry. Glide with
            // DiskCacheStrategy.ALL caches both the downloaded and the resized icon on disk.
            for (info in plan.informacion_plan) {
                val infoBinding = IconTextBinding.inflate(layoutInflater)
                infoBinding.textView.text = info.descripcion
                Glide.with(this).load(info.icono).diskCacheStrategy(DiskCacheStrategy.ALL).into(infoBinding.imageView)
                binding.itemTwo.clQueIncluyeContainer.addView(infoBinding.root)
            }
            // The expanded state is kept in a local variable captured by the listener, so the
            // first tap always takes the show branch.
            var isExpanded = false
            binding.itemTwo.toggleIncludes.setOnClickListener {
                if (isExpanded) {
                    binding.itemTwo.tvToggleInfo.text = "VER LO QUE INCLUYE"
                    binding.itemTwo.ivArrow.setImageResource(DrawableIds.icArrowDown)
                    ViewUtils.hide(binding.itemTwo.clQueIncluyeContainer)
                    isExpanded = false
                } else {
                    binding.itemTwo.tvToggleInfo.text = "OCULTAR INFORMACIÓN"
                    binding.itemTwo.ivArrow.setImageResource(DrawableIds.icArrowUp)
                    ViewUtils.show(binding.itemTwo.clQueIncluyeContainer)
                    isExpanded = true
                }
            }
        }
    }

    /**
     * Reuses bodySection as a no-offers page. The default button and image are swapped for the
     * custom ones, and the underlined "volver" link closes the screen.
     */
    private fun showNoOffersView() {
        binding.bodySection.title.text = this.getString(StringRes.noOffersTitle)
        binding.bodySection.subtitle.text = this.getString(StringRes.noOffersSubtitle)
        ViewUtils.hide(binding.bodySection.btnAgain)
        ViewUtils.hide(binding.cvOffersOptions)
        binding.bodySection.btnAgainCustom.text = this.getString(StringRes.noOffersButton)
        ViewUtils.show(binding.bodySection.btnAgainCustom)
        ViewUtils.hide(binding.bodySection.ivDefault)
        ViewUtils.show(binding.bodySection.ivCustom)
        ViewUtils.show(binding.bodySection.volver)
        // OR-ing the flag adds the underline while keeping any paint flags already set on the
        // view.
        binding.bodySection.volver.paintFlags = binding.bodySection.volver.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.bodySection.volver.setOnClickListener { this.finish() }
        binding.bodySection.btnAgainCustom.setOnClickListener {
            val preferencesManager = PreferencesManager(this)
            // Opens the store plans page through the auth redirect URL built here, with the SSO
            // refresh token appended after '#' in the same way as the base-plan button.
            WomUtil.startActivityOrShowError(
                this,
                it,
                Intent(
                    Intent.ACTION_VIEW,
                    ("https://auth.telco.example/portal-redirect/?path=https://store.telco.example/planes/?utm_source=App&utm_medium=Home_ventas&utm_id=Belrotix#" +
                        preferencesManager.getStringPreference("SSO_REFRESH_TOKEN")).toUri()
                ),
                this
            )
        }
        // The section is shown last, after all its texts, visibilities and listeners are set.
        ViewUtils.show(binding.bodySection.root)
    }

    /**
     * Being private to the companion object, retryCount can only change in this class. It is
     * shared by every instance of the activity in the process, and nothing here resets it, so a
     * new visit starts with whatever earlier visits left.
     */
    companion object {
        // Retries left before the final error screen is shown
        private var retryCount = 3
    }
}
