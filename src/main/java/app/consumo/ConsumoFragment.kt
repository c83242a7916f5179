package app.consumo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.GuidelineListBinding
import app.binding.HomeScreenBinding
import app.binding.HomeSectionBinding
import app.binding.ProgressItemBinding2
import app.binding.RecyclerListBinding
import app.binding.ScrollLayoutBinding
import app.binding.TabbedShimmerBinding
import app.plans.CrossSellingPlan
import qualtrics.RecordSource
import resources.StringRes
import app.utils.ViewUtils
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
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
import cl.wom.transformacion.model.firebase.inicio.MensajeContextual
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import cl.wom.transformacion.viewmodel.BalanceViewModel
import store.models.StoreHome
import com.bumptech.glide.Glide
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.inbox.task.InboxTask
import spans.TypefaceSpan
import kotlin.reflect.KClass
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.appwommobile.tienda.news.model.InboxItemModel
import cl.wom.transformacion.model.firebase.inicio.Action
import android.graphics.Typeface
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import app.account.view.BolsaTacometroFactory
import app.account.view.ConsumoStatus
import app.account.view.TacometroLottieUtil
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TacometroTO
import app.beneficios.BolsaPagerAdapter
import app.tacometro.TacometroCalculator
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO
import cl.wom.transformacion.model.balance.BalanceList
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import android.os.Build
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import com.airbnb.lottie.LottieAnimationView
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beneficios.ActionsPagerAdapter
import app.news.listeners.NewsCardAdapter
import app.resources4.StringIds
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import app.account.view.ConsumosUtil
import app.billing.ClientDataLoader
import app.bolsas.CompraBolsaUtil
import app.cynerix.CyneRixResponse
import app.cynerix.MiniNew
import cl.wom.transformacion.appwommobile.inicio.model.CarruselBeneficiosItem
import app.resources4.R
import app.binding.BalanceRowBinding
import cl.wom.transformacion.appwommobile.inicio.model.Actions
import cl.wom.transformacion.model.bolsas.PlanCategoriesResponse
import java.text.SimpleDateFormat
import java.util.Locale
import android.content.res.ColorStateList
import android.widget.TextView
import app.beneficios.BeneficiosCarouselAdapter
import app.billing.ActivityConfigurator
import app.fragment.timeout.MantencionUtil
import app.refresh.RefreshHelper
import cl.wom.bondabeneficios.core.ui.adapter.CarouselIndicatorAdapter
import cl.wom.transformacion.helpers.ReviewPrompter
import cl.wom.transformacion.helpers.VariablesGlobales
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.billing3.ServiceLocator
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import app.navigation.RumTracker
import app.network2.RetrofitProvider
import app.perf.TraceFactory
import app.remote2.SelfcareApiClient
import app.screen.HomeScreen
import app.viewmodel2.AppViewModelFactory
import androidx.recyclerview.widget.PagerSnapHelper

class ConsumoFragment : WomBaseFragment() {
    /**
     * The factories put the header type under KEY_TIPO_HEADER and optionally the client segment
     * under SEGMENTO_NEWS_HOME, and onCreateView reads both back. The remaining members let
     * listeners, callbacks and the Firebase callback read or write the fragment's private
     * carousel, scroll and section state.
     */
    companion object {
        /**
         * Without a segment, onCreateView turns the missing SEGMENTO_NEWS_HOME value into the text
         * "null", because it calls toString() on the nullable result.
         */
        fun newInstance(tipoHeader: Int): ConsumoFragment {
            val fragment = ConsumoFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", tipoHeader)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds exactly the same bundle as newInstanceWithSegment; the two factories differ only
         * in name.
         */
        fun newInstance(tipoHeader: Int, segmentoCliente: String): ConsumoFragment {
            val fragment = ConsumoFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", tipoHeader)
            bundle.putString("SEGMENTO_NEWS_HOME", segmentoCliente)
            fragment.arguments = bundle
            return fragment
        }


        /**
         * Crea una instancia con el tipo de header y el segmento del cliente
         */
        fun newInstanceWithSegment(tipo: Int, segmentoCliente: String): ConsumoFragment {
            val fragment = ConsumoFragment()

            val args = Bundle()
            args.putInt("KEY_TIPO_HEADER", tipo)
            args.putString("SEGMENTO_NEWS_HOME", segmentoCliente)

            fragment.arguments = args

            return fragment
        }

        /**
         * @param posicion posición seleccionada del carrusel
         */
        fun setSelectedPosition(fragment: ConsumoFragment, posicion: Int) {
            // prioridad is the card position that setupBenefitsCarousel restores with
            // scrollToPosition the next time the carousel is rebuilt.
            fragment.prioridad = posicion
        }

        /**
         * @param total
         */
        fun setLastPosition(fragment: ConsumoFragment, total: Int) {
            // Writes alertCount, the same field observeInbox recomputes from the inbox and the
            // carousel's idle handler reads back as the selected dot position.
            fragment.alertCount = total
        }

        /**
         * @param configGeneral Datos globales de configuración
         */
        private fun requestInAppReview(configGeneral: ConfigGeneral?, fragment: ConsumoFragment) {
            // Runs from the 2000 ms delayed post in showPopUpReviewApp, so the fragment may
            // already be detached; requireActivity then throws IllegalStateException, the catch
            // swallows it and no prompt or dialog appears.
            try {
                // Mostrar una Opinion
                if (configGeneral?.inAppReview == true) {
                    ReviewPrompter.requestReview(fragment.requireActivity(), fragment.context)
                } else {
                    // Reached when configGeneral is null or inAppReview is false or missing, so a
                    // missing configuration still ends in the fallback dialog rather than no
                    // prompt.
                    ReviewPrompter.showFallbackDialog(fragment.requireActivity())
                }
            } catch (ignored: Exception) {
                // ignored
            }
        }

        /**
         * @param flag we want to save
         */
        fun setUserScrolling(fragment: ConsumoFragment, flag: Boolean) {
            // flag marks a user drag in progress: the carousel listener sets it on
            // SCROLL_STATE_DRAGGING and clears it at the end of its idle handling, so scrolls that
            // start without a drag do not change the selected card.
            fragment.flag = flag
        }

        /**
         * Reached from the carousel subtitle click; the view argument is not read and the
         * destination pair is fixed.
         */
        private fun openBenefitsHome(fragment: ConsumoFragment, view: View) {
            val activity = fragment.requireActivity()
            HomeActivity.navigate(activity, "BENEFICIOS", "BENEFICIOS")
        }

        private fun revealContent(view: View, shimerLayout: ShimmerFrameLayout) {
            ViewUtils.show(view)
            ViewUtils.hide(shimerLayout)
        }

        private fun openBolsasStore(fragment: ConsumoFragment, view: View) {
            // The activity is read once and checked, so the navigation is skipped instead of
            // throwing when the fragment has no host.
            val activity = fragment.activity
            if (activity != null) {
                HomeActivity.navigate(activity, "BOLSAS", "TIENDA")
            }
        }

        fun getFlag(fragment: ConsumoFragment): Boolean = fragment.flag

        fun getTotalCount(fragment: ConsumoFragment): Int = fragment.alertCount

        fun handleHomeInicio(fragment: ConsumoFragment, homeInicio: HomeInicioFb?) {
            // A null snapshot skips bindOptions, so the options section keeps the state it had
            // when inflated and its shimmers are never started.
            if (homeInicio != null) fragment.bindOptions(homeInicio)
        }

        /**
         * Takes an untyped list; setupBenefitsCarousel later casts it to
         * List<CarruselBeneficiosItem> when it builds the adapter.
         */
        fun setNewsListFromBridge(fragment: ConsumoFragment, list: List<*>) = fragment.setupBenefitsCarousel(list)

        fun showContextualMessage(fragment: ConsumoFragment, mensaje: MensajeContextual) =
            fragment.bindContextualMessage(mensaje)
    }


    private var cachedText = ""
    /**
     * HOME_TACOMETROS trace: started in setupConsumoSection and stopped in setupConsumo or
     * showBalances, whichever the consumption load reaches.
     */
    private var dataTrace: Trace? = null
    /**
     * Holds the InboxTask that loadContent creates and executes; every reload replaces it with a
     * new task.
     */
    private var analytics: InboxTask? = null
    private var balanceViewModel: BalanceViewModel? = null
    private var balanceLabel: String? = null
    private var bagsCount = 0
    /**
     * Shared counter: observeInbox stores unchecked minus checked inbox items here (or 1 for an
     * empty inbox), setLastPosition can overwrite it, and the carousel idle handler copies it into
     * the dots' selected position.
     */
    private var alertCount = 0
    private var segmentoCliente: String? = null
    private var flag = false
    /**
     * Carousel position of the last card settled after a user drag; it stays 0 until the first
     * such drag.
     */
    private var prioridad: Int = 0
    /**
     * Result of ClientDataLoader.computeBalance after a successful balance load; it is formatted
     * into the consumo_header text and decides through isOn whether the contextual message shows.
     * It stays 0 before the first successful load.
     */
    private var tipoHeader = 0
    /**
     * Kept across loop iterations and across calls: a balance whose remaining or initial amount is
     * zero does not update it, so the band checks reuse the percentage left by an earlier balance.
     */
    private var ultimoPercent = 0
    /**
     * Chooses the notification animation argument in loadConsumo: validar (0) while this is 0 or
     * less, otherwise 1.
     */
    private var alertaConsumo = 0
    /**
     * Created in onCreateView; every preference read or write in this class goes through it,
     * except the two configuration lookups that build their own PreferencesManager.
     */
    private lateinit var adm: PreferencesManager
    private lateinit var viewModel: BalanceViewModel
    /**
     * Client line from the cached client data, or "-" when nothing is cached; loadCategories sends
     * it to fetchBalanceByPhone.
     */
    private lateinit var phoneNumber: String
    private var rutCliente: String? = null

    /**
     * UI
     * */
    private lateinit var binding: ScrollLayoutBinding
    /**
     * Created by setupConsumoSection; loadConsumo, setupConsumo, both toggles and both claim links
     * need it, and each reload replaces it with a fresh inflation.
     */
    private lateinit var bindingConsumo: HomeSectionBinding
    /**
     * Inflated in onCreateView but attached to binding.layout only when loadContent runs.
     */
    private lateinit var bindingNews: RecyclerListBinding
    private lateinit var bindingBolsasDestacadas: HomeScreenBinding
    private lateinit var bindingOptions: TabbedShimmerBinding
    /**
     * Re-inflated on every carousel bind; the isInitialized check in setupBenefitsCarousel removes
     * the previous instance from the layout first.
     */
    private lateinit var bindingCarruselBeneficios: GuidelineListBinding

    /**
     * Cached client data, read in onCreateView and read again from the cache by every
     * createBalanceRow call. loadCategories and loadBalanceDetail dereference it with !!, so those
     * paths throw while it is null.
     */
    private var clientData: WOMVDatosClienteTO? = null
    /**
     * Filled from the same CACHE_WOMV_DATOS_CLIENTE key each time loadConsumo runs.
     */
    private var datos: WOMVDatosClienteTO? = null

    /**
     * Monitoring
     **/
    private var balanceTrace: Trace? = null


    /**
     * Sections are appended in a fixed order: news, consumption, options, then featured bags,
     * because setupOptionsSection adds the bags section right after the options. removeAllViews
     * first drops every section of an earlier load, including any benefits carousel.
     */
    private fun loadContent() {

        balanceTrace?.start()

        binding.layout.removeAllViews()
        binding.layout.addView(bindingNews.root)

        // A new InboxTask is built with the current cachedText and executed on every reload.
        analytics = InboxTask(context, this, cachedText)
        analytics!!.execute()

        setupConsumoSection()
        setupOptionsSection()
    }


    private fun reloadData() {

        loadContent()

        RecordSource(context).execute()
        FirebaseUtil.refreshCacheByKey(context, "CACHE_FB_ENCUENTAS_PRIRIMEX", "")
    }

    /**
     * Runs each time the news details expand: reads the cached configuracion_app JSON for the bags
     * claim form switch, rebuilds the styled access text and decides whether the right-hand claim
     * column and its separator show.
     */
    private fun setupBagsClaimForm() {

        var bagsClaimForm: BagsClaimForm? = null
        try {
            // If the stored JSON parses to null, reading formulario_bolsas in the selected branch
            // throws NullPointerException; the catch leaves bagsClaimForm null, so the on_off
            // check at the end is skipped.
            val cacheString =
                PreferencesManager(context)
                    .getStringPreference("configuracion_app")
            val gson = Gson()
            val configuracionApp =
                gson.fromJson(cacheString, ConfiguracionApp::class.java)

            // The when subject is the constant BagsClaimForm class, so the branches are compared
            // in order until the BagsClaimForm entry, which yields formulario_bolsas; the cast
            // after the when only types that result.
            bagsClaimForm =
                when (BagsClaimForm::class as KClass<*>) {
                    ConfiguracionApp::class -> configuracionApp
                    HomeInicioFb::class -> configuracionApp.homeInicio
                    TrackingFB::class -> configuracionApp.tracking
                    RecargaFB::class -> configuracionApp.recarga
                    HelpNew::class -> configuracionApp.seccion_ayuda
                    ServicioTecnico::class -> configuracionApp.servicio_tecnico
                    DarkSideFirebaseUrl::class -> configuracionApp.darkside
                    HistoricalLlamdosFb::class -> configuracionApp.historial_llamados
                    ClaimFB::class -> configuracionApp.formulario_reclamo
                    ReleaseClaimForm::class -> configuracionApp.formulario_despacho
                    BagsClaimForm::class -> configuracionApp.formulario_bolsas
                    RechargeClaimForm::class -> configuracionApp.formulario_recarga
                    NetworkClaimForm::class -> configuracionApp.formulario_problemas_red
                    QuaviliaConfig::class -> configuracionApp.quavilia_config
                    LoginHomeFirebase::class -> configuracionApp.login_home
                    ReferenceClientIdClientSecret::class -> configuracionApp.preferences_keys
                    PririNorBolsas::class -> configuracionApp.plan_recurrente
                    UpdateAppGoogle::class -> configuracionApp.update_app_google
                    Beneficios::class -> configuracionApp.beneficios
                    NewMenuItems::class -> configuracionApp.new_menu_items
                    InformacionRoamingArgentina::class -> configuracionApp.roaming_argentina
                    BolsasRoaming::class -> configuracionApp.bolsas_roaming
                    ESimFB::class -> configuracionApp.esim
                    PoliticasPrivacidad::class -> configuracionApp.politicas_privacidad
                    AttachedDocumentsFormat::class -> configuracionApp.formato_info_documentos_adjuntos
                    ChatOnline::class -> configuracionApp.chat_ayuda
                    MigracionFB::class -> configuracionApp.migracion
                    CountryRoaming::class -> configuracionApp.paises_roaming
                    AdvertisingScreen::class -> configuracionApp.splash_screen
                    PagoOnClick::class -> configuracionApp.pago_oneclick
                    ObdeRenFB::class -> configuracionApp.cambio_plan
                    SuscripcionesPremiumFB::class -> configuracionApp.suscripciones_premium
                    BrandsFilters::class -> configuracionApp.brands_filter
                    BolsasBlindadasFB::class -> configuracionApp.bolsas_blindadas
                    ColoresPdpFB::class -> configuracionApp.colores_pdp
                    CatalogoFB::class -> configuracionApp.catalogo
                    StoreHome::class -> configuracionApp.tienda_new
                    CrossSellingPlan::class -> configuracionApp.cross_selling
                    FenvoZaCondiciones::class -> configuracionApp.carrier_billing_condiciones
                    VdiFB::class -> configuracionApp.vdiCallMe
                    ConfigGeneral::class -> configuracionApp.configuraciones_generales
                    PririNorInformacion::class -> configuracionApp.plan_zero_informacion
                    WhatsappHelp::class -> configuracionApp.whatsapp_ayuda
                    ControlComunicaciones::class -> configuracionApp.control_comunicaciones
                    else -> null
                } as BagsClaimForm?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The range 52 to 75 is a fixed character offset into bags_form_access_text, so bold,
        // underline and color land on whatever characters sit there; a text shorter than 75
        // characters makes setSpan throw IndexOutOfBoundsException, which nothing here catches.
        val text =
            SpannableString(
                getString(StringRes.bags_form_access_text)
            )
        text.setSpan(
            TypefaceSpan(fontBold),
            52,
            75,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(UnderlineSpan(), 52, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#E92070")),
            52,
            75,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // When the decrypted suspended_line preference equals "D" the right column ends up hidden
        // for either ESTADO_BOLETA value; any other value shows it.
        if (adm.getDecryptedPreference("suspended_line").equals("D")) {
            if (adm.getBooleanPreference("ESTADO_BOLETA", false)) {
                ViewUtils.hide(bindingConsumo.rightColumn)
            } else if (!adm.getBooleanPreference("ESTADO_BOLETA", false)) {
                ViewUtils.hide(bindingConsumo.rightColumn)
            } else {
                ViewUtils.show(bindingConsumo.rightColumn)
            }
        } else {
            ViewUtils.show(bindingConsumo.rightColumn)
        }

        // The listener is on the whole TextView, so a tap anywhere in the text opens the form, not
        // only on the styled range.
        bindingConsumo.timeText.text = text
        bindingConsumo.timeText.setOnClickListener { openBagsClaimActivity(it) }

        // A null form (missing or unreadable configuration) leaves both views as set above; only
        // an explicit on_off of false hides the separator and the column, and nothing in this
        // class shows them again afterwards.
        if (bagsClaimForm != null) {
            if (!bagsClaimForm.on_off) {
                bindingConsumo.separatorThree.visibility = View.GONE
                bindingConsumo.rightColumn.visibility = View.GONE
            }
        }
    }

    private fun openBagsClaimActivity(view: View) {
        val intent = Intent(context, BagsClaimFormActivity::class.java)
        startActivity(intent)
    }

    /**
     * Reached through showContextualMessage from the Firebase callback, and only when
     * mensaje_contextual.isOn returns true for the header type.
     */
    private fun bindContextualMessage(contextual: MensajeContextual) {
        bindingConsumo.run {
            titleLayout.visibility = View.VISIBLE
            dateText.text = contextual.titulo
            // Image loading errors, including requireContext throwing on a detached fragment, are
            // swallowed; the title stays visible without an icon.
            try {
                Glide.with(requireContext())
                    .load(
                        contextual.url_imagen
                    )
                    .into(iconThree)
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    /**
     * Turns a progress row into a section header: the footer text, background image and divider
     * are shown, the row's own header is hidden, and the row is appended to the container.
     * addBolsaRows and addEmptyBolsasRow both begin their section with it.
     */
    private fun addSummaryRow(
        row: ProgressItemBinding2,
        textRes: Int,
        backgroundRes: Int,
        container: LinearLayoutCompat
    ) {
        row.footerText.text = getString(textRes)
        row.image.setBackgroundResource(backgroundRes)

        row.footerText.visibility = View.VISIBLE
        row.image.visibility = View.VISIBLE
        row.dividerC.visibility = View.VISIBLE
        row.header.visibility = View.GONE
        container.addView(row.root)
    }

    /**
     * Returns totalVigente as a whole percentage of totalBolsa; for example totalVigente 250 of
     * totalBolsa 1000 gives 25. When totalBolsa truncates to 0 it returns 100 instead of dividing
     * by zero.
     */
    private fun percentConsumed(bolsa: BolsaConsumoTO): Int {
        return if (bolsa.totalBolsa.toInt() == 0) {
            100
        } else {
            (bolsa.totalVigente * 100 / bolsa.totalBolsa).toInt()
        }
    }


    /**
     * Shows or hides the Plan Zero footer inside bindingConsumo. loadConsumo calls it only when
     * the consumption detail has a planRecurrente; bolsas is the cached plan_recurrente
     * configuration, and its disclaimer_enabled_android switch decides which branch runs.
     */
    private fun configurePririNor(bolsas: PririNorBolsas?) {
        // When includedFooter or its rootView is null the method does nothing at all, not even the
        // final log.
        if (this.bindingConsumo.includedFooter != null && this.bindingConsumo.includedFooter.rootView != null) {

            val urlPortalWebLimpia = "portal.example" // Esta es la parte a la que haremos el clic
            val textoCompletoDelSubtitulo = "Cambia, detiene o renueva \nanticipadamente tu Plan Zero desde \n$urlPortalWebLimpia"

            // URL del portal con el token SSO
            var ssoToken = adm.getStringPreference("SSO_REFRESH_TOKEN")
            // The link target embeds the stored SSO_REFRESH_TOKEN preference after the '#'; it is
            // built before the branch, so it is computed even when the footer ends up hidden.
            var ssoUrl = "https://auth.example/portal-redirect/?path=https://portal.example?ref=https://app.example/home#$ssoToken"

            // A null configuration or a false disclaimer_enabled_android takes the else branch,
            // which hides the footer.
            if (bolsas != null && bolsas.disclaimer_enabled_android) {
                try {
                    // --- PASO 1: HACER VISIBLE EL LAYOUT COMPLETO ---
                    this.bindingConsumo.includedFooter.rootView.visibility = View.VISIBLE

                    // El texto de "Plan Zero" en la parte superior
                    this.bindingConsumo.includedFooter.messageView?.let { titleTextView ->
                        titleTextView.text = "Plan Zero"
                    }

                    // --- PASO 2: CONSTRUIR EL TEXTO DEL SUBTÍTULO CON COLORES Y AISLAR LA URL CON UN HIPERVÍNCULO ---

                    val fullSpannableSubtitle = SpannableString(textoCompletoDelSubtitulo)
                    val colorSecundario = Color.parseColor("#494C66")
                    val colorPrimario = Color.parseColor("#494C66")
                    val colorMarca = Color.parseColor("#4D008C")

                    // Aplicar colores y estilos a las partes fijas del subtítulo
                    val startCambia = textoCompletoDelSubtitulo.indexOf("Cambia, detiene o renueva ")
                    val endCambia = startCambia + "Cambia, detiene o renueva ".length
                    // indexOf yields -1 for an absent phrase; each guard keeps a negative index
                    // from reaching setSpan, which would throw.
                    if (startCambia != -1) {
                        fullSpannableSubtitle.setSpan(ForegroundColorSpan(colorSecundario), startCambia, endCambia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        fullSpannableSubtitle.setSpan(StyleSpan(Typeface.BOLD), startCambia, endCambia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    val startAnticipated = textoCompletoDelSubtitulo.indexOf("anticipadamente tu Plan Zero desde ")
                    val endAnticipated = startAnticipated + "anticipadamente tu Plan Zero desde ".length
                    if (startAnticipated != -1) {
                        fullSpannableSubtitle.setSpan(ForegroundColorSpan(colorPrimario), startAnticipated, endAnticipated, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // Encontrar y aplicar el hipervínculo solo a la URL del subtítulo
                    val startIndexPortalWebLimpia = textoCompletoDelSubtitulo.indexOf(urlPortalWebLimpia)
                    val endIndexPortalWebLimpia = startIndexPortalWebLimpia + urlPortalWebLimpia.length

                    // Only the portal text receives the PririNorLinkSpan built from ssoUrl, plus
                    // the brand color and bold, so the rest of the subtitle carries no link span.
                    if (startIndexPortalWebLimpia != -1) {
                        // Aplicar el ClickableSpan (el hipervínculo)
                        fullSpannableSubtitle.setSpan(PririNorLinkSpan(ssoUrl, colorMarca), startIndexPortalWebLimpia, endIndexPortalWebLimpia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        fullSpannableSubtitle.setSpan(ForegroundColorSpan(colorMarca), startIndexPortalWebLimpia, endIndexPortalWebLimpia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        fullSpannableSubtitle.setSpan(StyleSpan(Typeface.BOLD), startIndexPortalWebLimpia, endIndexPortalWebLimpia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    } else {
                        Log.w("PririNorDebug", "configurePririNor: La URL a hacer clickeable \"$urlPortalWebLimpia\" no se encontró en el subtítulo completo.")
                    }

                    // Asignar el SpannableString completo al TextView
                    this.bindingConsumo.includedFooter.messageView.text = fullSpannableSubtitle
                    // LinkMovementMethod is what routes touches on a TextView to its clickable
                    // spans; without it the link span in the subtitle would not receive taps.
                    this.bindingConsumo.includedFooter.messageView.movementMethod = LinkMovementMethod.getInstance()

                    // Removes any click listener earlier set on the footer root, leaving the link
                    // span as the tap target configured by this method.
                    bindingConsumo.includedFooter.rootView.setOnClickListener(null)

                } catch (e: Exception) {
                    Log.e("PririNorDebug", "configurePririNor: ERROR al configurar las vistas del Plan Zero: ${e.message}", e)
                }
            } else {
                Log.d("PririNorDebug", "configurePririNor: disclaimer_enabled_android es FALSE. Ocultando el Plan Zero.")
                try {
                    this.bindingConsumo.includedFooter.rootView.visibility = View.GONE
                    bindingConsumo.includedFooter.rootView.setOnClickListener(null)
                } catch (e: Exception) {
                    Log.e("PririNorDebug", "configurePririNor: ERROR al ocultar las vistas del Plan Zero: ${e.message}", e)
                }
            }
            Log.d("PririNorDebug", "configurePririNor: Función finalizada.")
        }
    }

    /**
     * Runs each time the consumption details expand and mirrors setupBagsClaimForm for the
     * recharge claim: reads the cached configuracion_app JSON, takes formulario_recarga, styles a
     * fixed range of recharge_claim_text and wires the tap to RechargeClaimFormActivity.
     */
    private fun configureClaimLink() {
        val context = this.context
        var form: RechargeClaimForm? = null

        try {
            // --- INICIO DE LA LÓGICA DE RECUPERACIÓN ---
            val pm = PreferencesManager(context)
            val jsonConfigAppStr = pm.getStringPreference("configuracion_app")
            // If the stored JSON parses to null, the property read in the selected branch throws
            // NullPointerException and the catch below leaves form null.
            val configuracionApp = Gson().fromJson(jsonConfigAppStr, ConfiguracionApp::class.java)

            // With the constant RechargeClaimForm class as subject, the formulario_recarga branch
            // is the one selected.
            val finalObject = when (RechargeClaimForm::class) {
                ConfiguracionApp::class -> configuracionApp
                HomeInicioFb::class -> configuracionApp.homeInicio
                TrackingFB::class -> configuracionApp.tracking
                RecargaFB::class -> configuracionApp.recarga
                HelpNew::class -> configuracionApp.seccion_ayuda
                ServicioTecnico::class -> configuracionApp.servicio_tecnico
                DarkSideFirebaseUrl::class -> configuracionApp.darkside
                HistoricalLlamdosFb::class -> configuracionApp.historial_llamados
                ClaimFB::class -> configuracionApp.formulario_reclamo
                ReleaseClaimForm::class -> configuracionApp.formulario_despacho
                BagsClaimForm::class -> configuracionApp.formulario_bolsas
                RechargeClaimForm::class -> configuracionApp.formulario_recarga
                NetworkClaimForm::class -> configuracionApp.formulario_problemas_red
                QuaviliaConfig::class -> configuracionApp.quavilia_config
                LoginHomeFirebase::class -> configuracionApp.login_home
                ReferenceClientIdClientSecret::class -> configuracionApp.preferences_keys
                PririNorBolsas::class -> configuracionApp.plan_recurrente
                UpdateAppGoogle::class -> configuracionApp.update_app_google
                Beneficios::class -> configuracionApp.beneficios
                NewMenuItems::class -> configuracionApp.new_menu_items
                InformacionRoamingArgentina::class -> configuracionApp.roaming_argentina
                BolsasRoaming::class -> configuracionApp.bolsas_roaming
                ESimFB::class -> configuracionApp.esim
                PoliticasPrivacidad::class -> configuracionApp.politicas_privacidad
                AttachedDocumentsFormat::class -> configuracionApp.formato_info_documentos_adjuntos
                ChatOnline::class -> configuracionApp.chat_ayuda
                MigracionFB::class -> configuracionApp.migracion
                CountryRoaming::class -> configuracionApp.paises_roaming
                AdvertisingScreen::class -> configuracionApp.splash_screen
                PagoOnClick::class -> configuracionApp.pago_oneclick
                ObdeRenFB::class -> configuracionApp.cambio_plan
                SuscripcionesPremiumFB::class -> configuracionApp.suscripciones_premium
                BrandsFilters::class -> configuracionApp.brands_filter
                BolsasBlindadasFB::class -> configuracionApp.bolsas_blindadas
                ColoresPdpFB::class -> configuracionApp.colores_pdp
                CatalogoFB::class -> configuracionApp.catalogo
                StoreHome::class -> configuracionApp.tienda_new
                CrossSellingPlan::class -> configuracionApp.cross_selling
                FenvoZaCondiciones::class -> configuracionApp.carrier_billing_condiciones
                VdiFB::class -> configuracionApp.vdiCallMe
                ConfigGeneral::class -> configuracionApp.configuraciones_generales
                PririNorInformacion::class -> configuracionApp.plan_zero_informacion
                WhatsappHelp::class -> configuracionApp.whatsapp_ayuda
                ControlComunicaciones::class -> configuracionApp.control_comunicaciones
                else -> null
            }
            // The as? cast yields null for anything that is not a RechargeClaimForm instead of
            // throwing ClassCastException.
            form = finalObject as? RechargeClaimForm
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // --- LÓGICA DE INTERFAZ DE USUARIO ---

        val defaultText = getString(StringRes.recharge_claim_text)
        val ss = SpannableString(defaultText)

        // Rango fijo del enlace dentro del texto
        val start = 53
        // 53 to 76 are fixed offsets into recharge_claim_text; the resource must be at least 76
        // characters long, or setSpan throws IndexOutOfBoundsException outside the try above.
        val end = 76

        // 1. Aplicamos la fuente en negrita
        ss.setSpan(TypefaceSpan(fontBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 2. Aplicamos el subrayado
        ss.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 3. Aplicamos el color del enlace
        val originalColor = Color.parseColor("#E92070")
        ss.setSpan(ForegroundColorSpan(originalColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Asignamos el texto final al TextView.
        bindingConsumo.stockText.text = ss

        // Asignamos el listener al TextView.
        bindingConsumo.stockText.setOnClickListener {
            openClaimForm()
        }

        // Only an explicit on_off of false hides separatorFour and infoRow; a null form leaves
        // them as they are, and nothing in this class shows them again once hidden.
        if (form != null) {
            if (!form.on_off) {
                bindingConsumo.separatorFour.visibility = View.GONE
                bindingConsumo.infoRow.visibility = View.GONE

            }
        }
        } // CIERRE DE LA FUNCIÓN configureClaimLink

    // Abre el formulario de reclamo de recarga
    private fun openClaimForm() {

        val intent = Intent(context, RechargeClaimFormActivity::class.java)
        startActivity(intent)
    }


    /**
     * Fills the two prepaid gauges, datos from the traffic object's data bags and voz from its
     * voice bags, both built by BolsaTacometroFactory even when trafico is null. Visibility is
     * first reset to the full layout and then narrowed according to ConsumoStatus.
     */
    private fun showConsumption(status: ConsumoStatus, trafico: TraficoClienteTO?) {
        val datos = BolsaTacometroFactory.tacometroDatosPrepago(context, trafico?.bolsasDeDatos)
        val voz = BolsaTacometroFactory.tacometroVozPrepago(context, trafico?.bolsasDeVoz)

        // ESTADO_DATOS is only ever set to true, here, when the data gauge reports exactly "0"
        // remaining; nothing in this class clears it.
        if (datos.txtRestantes == "0") {
            adm.setPreference("ESTADO_DATOS", true)
        }

        bindingConsumo.priceLayout.visibility = View.VISIBLE
        bindingConsumo.imageLayout.visibility = View.VISIBLE
        bindingConsumo.dividerView.visibility = View.GONE

        // No bags hides the price block and shows the divider; the next check can hide the image
        // block as well, and then both blocks are gone while the divider stays visible.
        if (!status.hasBolsas()) {
            bindingConsumo.priceLayout.visibility = View.GONE
            bindingConsumo.dividerView.visibility = View.VISIBLE
        }

        if (!status.hasPlan() || status.isSinConsumo() || status.isSuspendido()) {
            bindingConsumo.imageLayout.visibility = View.GONE
            bindingConsumo.dividerView.visibility = View.VISIBLE
        }

        // Unlimited data switches to descriptionText and ratingText and shows firstAnimation;
        // otherwise oldPriceText, sellerText and priceText get txtTeQuedan, txtTotales and
        // txtRestantes and introAnimation shows. The voice block below follows the same pattern
        // with its own views.
        if (datos.isIlimitada) {
            bindingConsumo.oldPriceText.visibility = View.GONE
            bindingConsumo.sellerText.visibility = View.GONE
            bindingConsumo.descriptionText.visibility = View.VISIBLE
            bindingConsumo.ratingText.text = datos.txtTotales
            bindingConsumo.ratingText.visibility = View.VISIBLE
            bindingConsumo.priceText.typeface = fontRegular
            bindingConsumo.priceText.text = datos.txtRestantes
            ViewUtils.show(bindingConsumo.firstAnimation)
            ViewUtils.hide(bindingConsumo.introAnimation)
        } else {
            bindingConsumo.oldPriceText.text = datos.txtTeQuedan
            bindingConsumo.sellerText.text = datos.txtTotales
            bindingConsumo.priceText.text = datos.txtRestantes
            ViewUtils.hide(bindingConsumo.firstAnimation)
            ViewUtils.show(bindingConsumo.introAnimation)
        }
        if (voz.isIlimitada) {
            bindingConsumo.categoryText.visibility = View.GONE
            bindingConsumo.locationText.visibility = View.GONE
            bindingConsumo.reviewCountText.visibility = View.VISIBLE
            bindingConsumo.distanceText.text = voz.txtTotales
            bindingConsumo.distanceText.visibility = View.VISIBLE
            bindingConsumo.discountText.typeface = fontRegular
            bindingConsumo.discountText.text = voz.txtRestantes
            ViewUtils.show(bindingConsumo.secondAnimation)
            ViewUtils.hide(bindingConsumo.outroAnimation)
        } else {
            bindingConsumo.categoryText.text = voz.txtTeQuedan
            bindingConsumo.locationText.text = voz.txtTotales
            bindingConsumo.discountText.text = voz.txtRestantes
            ViewUtils.hide(bindingConsumo.secondAnimation)
            ViewUtils.show(bindingConsumo.outroAnimation)
        }
        // Slot 0 is the data gauge and slot 1 the voice gauge; TacometroCallback binds the same
        // slots again when onResume's calculation completes.
        TacometroLottieUtil.bindTacometro(binding.scrollView, datos, 0, true)
        TacometroLottieUtil.bindTacometro(binding.scrollView, voz, 1, true)
    }


    /**
     * Sums the plan's balances by name into four BalanceList accumulators, each starting at "0",
     * so the rows appear even with no matching balance. The argument orders matter: mergeBalances
     * receives voz, cuentas, punto, claro as reward, eme, plan, mainBalance, and showBalances then
     * shows claro, voz and cuentas in its minutes, GB and bags rows. So the minutes row carries
     * mainbalance totals, the GB row reward plus plan_initial, the bags row emergency_credit;
     * punto is summed but not shown.
     */
    private fun buildBalances(respuestaTO: DetailBalanceResponse?) {
        var claro = BalanceList()
        claro.balanceInicial = "0"
        var voz = BalanceList()
        voz.balanceInicial = "0"
        var cuentas = BalanceList()
        cuentas.balanceInicial = "0"
        var punto = BalanceList()
        punto.balanceInicial = "0"
        // Example: balances named mainbalance 1000 and mainbalance 500 leave claro at "1500";
        // reward 200 and plan_initial 300 leave voz at "500" and punto at "300".
        if (respuestaTO?.plan?.listaBalance != null) {
            for (balance in respuestaTO.plan?.listaBalance!!) {
                // Skip balances with an empty expiration date and no activation date
                if (balance.fechaExpiracion.equals("") && balance.fechaActivacion == null) {
                    continue
                }
                mergeBalances(voz, cuentas, punto, claro, balance)
            }
        }
        showBalances(claro, voz, cuentas)
    }


    /**
     * A non-empty list fills the pager through BolsaPagerAdapter; null or empty hides the pager
     * and shows a retry row whose header restarts the shimmer and calls loadCategories again with
     * a full set of retries. Either way the shimmer gives way to contentLayout 1.5 s later.
     */
    private fun showBolsasDestacadas(bolsas: List<BolsaTO>?) {
        if (bolsas != null && !bolsas.isEmpty()) {
            val adapter = BolsaPagerAdapter(context, bolsas, activity, this)
            bindingBolsasDestacadas.viewPager.adapter = adapter
            bindingBolsasDestacadas.tabLayout.setupWithViewPager(
                bindingBolsasDestacadas.viewPager,
                true
            )
        } else {
            bindingBolsasDestacadas.viewPager.visibility = View.GONE
            bindingBolsasDestacadas.tabLayout.visibility = View.GONE
            bindingBolsasDestacadas.listRow.visibility = View.VISIBLE
            bindingBolsasDestacadas.headerRow.setOnClickListener { view: View? ->
                startShimmer(
                    bindingBolsasDestacadas.shimmerContainer
                )
                bindingBolsasDestacadas.listRow.visibility = View.GONE
                loadCategories()
            }
        }
        revealContentAfterDelay(
            bindingBolsasDestacadas.shimmerContainer,
            bindingBolsasDestacadas.contentLayout
        )
    }


    /**
     * Renders the consumption section from the caches that loadBalanceDetail has just written, so
     * it must run after those saveCache calls. Order: Plan Zero footer, header text and listeners,
     * gauges, fair-use alerts, then data and voice bag rows; any exception in the alert or row
     * phase falls back to setupConsumo, with rows added before the failure left in place.
     */
    private fun loadConsumo() {
        // The animation argument used while alertaConsumo is not positive.
        val validar = 0
        val consumoStatus = ConsumoStatus(context, false)
        val trafico = CacheWomUtil.getCachedData(context, "CACHE_WOM_TRAFICO_CLIENTE") as TraficoClienteTO?
        val resultRoaming = FirebaseCacheParser.parseFirebaseCache(context, "FB_BOLSAS_ROAMING") as BolsasRoaming?
        val results = ServiceCacheParser.getCachedData(context, "CACHE_WOMVOLUTION_001_CONSUMOS_NEW") as DetailBalanceResponse?
        datos = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val resultPlanRecu = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_PLAN_RECURRENTE") as PririNorBolsas?

        val planRecurrente = results?.planRecurrente
        // The footer is considered only when the consumption detail has a planRecurrente;
        // configurePririNor then lets the Firebase switch decide.
        if (planRecurrente != null) {
            configurePririNor(resultPlanRecu)
        } else {
            ViewUtils.hide(bindingConsumo.includedFooter.rootView)
        }

        // tipoHeader, computed by loadBalanceDetail just before this method is called, is
        // formatted as currency into the consumo_header pattern.
        bindingConsumo.shippingText.text =
            String.format(this.resources.getString(res.StringRes.consumo_header), WomUtil.formatCurrency(tipoHeader))
        bindingConsumo.actionButton.setOnClickListener {
            openRecargas(this, it)
        }

        // Each consumption load reads homeInicio from Firebase again, which rebinds the options
        // pager and rebuilds the benefits carousel.
        loadHomeConfig(tipoHeader)

        bindingConsumo.slotOne.setOnClickListener { v ->
            toggleConsumoDetails(this, v)
        }
        bindingConsumo.badgeLayout.setOnClickListener { v ->
            toggleNewsDetails(this, v)
        }

        bindingConsumo.includedCard.buttonTitle.setTypeface(fontBold)
        bindingConsumo.includedCard.buttonMessage.setTypeface(fontRegular)
        bindingConsumo.includedCard.textButton.setTypeface(fontBold)

        bindingConsumo.statusLayout.visibility = View.VISIBLE
        bindingConsumo.leftColumn.visibility = View.GONE
        bindingConsumo.statusLayout.visibility = View.VISIBLE

        showConsumption(consumoStatus, trafico)
        bindingConsumo.statusLayout.visibility = View.VISIBLE
        revealContentAfterDelay(bindingConsumo.shimmerLayout, bindingConsumo.bodyLayout)

        // Both chip rows are emptied first, so a repeated load does not stack a second copy of the
        // bag rows.
        bindingConsumo.chipRow.removeAllViews()
        bindingConsumo.chipRowTwo.removeAllViews()

        try {
            // listaBalance and consumo_razonable are dereferenced with !!; when either is null the
            // NullPointerException goes to the catch and setupConsumo runs, after the gauges above
            // have already been bound.
            val listaBalance = results?.plan?.listaBalance!!
            for (balance in listaBalance) {
                for (bol in resultRoaming!!.consumo_razonable!!) {
                    // The percentage changes only when both the remaining and the initial balance
                    // parse to non-zero integers; Integer.parseInt throws NumberFormatException on
                    // other text, which also ends in the catch.
                    if (Integer.parseInt(balance.balance!!) != 0 && Integer.parseInt(balance.balanceInicial!!) != 0) {
                        val inicial = Integer.parseInt(balance.balanceInicial!!)
                        val actual = Integer.parseInt(balance.balance!!)
                        ultimoPercent = calculatePercent(inicial, actual)
                    }
                    // A match needs the balance's codigoOferta equal to the code of an active
                    // DATOS fair-use entry. 60 to 79 percent used writes the simple inbox
                    // notification, 80 to 99 the link one: initial 1000 and balance 300 give 100 -
                    // 30 = 70, the first band, while balance 150 gives 85, the second.
                    if (balance.codigoOferta == bol.code && ultimoPercent >= 60 && ultimoPercent <= 79 && bol.active && bol.type.equals("DATOS")) {
                        if (alertaConsumo <= 0) {
                            // On API 28 and later requireViewById throws IllegalArgumentException
                            // when animation_view_tilde is not in the activity, sending control to
                            // the catch and setupConsumo; the findViewById path passes null
                            // instead. A null activity passes null on both paths.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), validar)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), validar)
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), 1)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), 1)
                            }
                        }
                        // The two bands write different preference keys, so setting one does not
                        // clear the other.
                        adm.setPreference("INBOX_NOTIFICATION_SIMPLE", "consumo_razonable_simple")
                    }
                    if (balance.codigoOferta == bol.code && ultimoPercent >= 80 && ultimoPercent < 100 && bol.active && bol.type.equals("DATOS")) {
                        if (alertaConsumo <= 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), validar)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), validar)
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), 1)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(ResourceIds.animation_view_tilde), 1)
                            }
                        }
                        adm.setPreference("INBOX_NOTIFICATION_LINK", "consumo_razonable_link")
                    }
                }
            }

            // A null trafico skips every bag row, leaving both chip rows empty after the clears
            // above.
            if (trafico != null) {
                if (trafico.bolsasDeDatos != null) {
                    if (trafico.bolsasDeDatos.bolsasPromo != null && !trafico.bolsasDeDatos.bolsasPromo.isEmpty()) {
                        // Drop bolsas of an active fair-use offer whose balance is still the initial one
                        for (bolsa in trafico.bolsasDeDatos.bolsasPromo.toList()) {
                            // The outer loop walks a toList() copy, so removing from bolsasPromo
                            // inside it does not disturb the iteration; a repeated match calls
                            // remove on an already removed bag, which leaves the list unchanged.
                            for (balance in results!!.plan?.listaBalance!!) {
                                val nombreComercial = balance.nombreComercial
                                if (nombreComercial != null && nombreComercial.contains(bolsa.nombreBolsa)) {
                                    for (bol in resultRoaming?.consumo_razonable!!) {
                                        // The amount test is an equals on the two amount texts, so
                                        // balance and balanceInicial must match exactly as text.
                                        if (balance.codigoOferta.equals(bol.code) && balance.balance.equals(balance.balanceInicial) && bol.active) {
                                            trafico.bolsasDeDatos.bolsasPromo.remove(bolsa)
                                        }
                                    }
                                }
                            }
                        }
                        // Promo rows appear only if some promo bag survives the filter; an emptied
                        // promo list adds nothing, not even the store row.
                        if (!trafico.bolsasDeDatos.bolsasPromo.isEmpty()) {
                            addBolsaRows(trafico.bolsasDeDatos.bolsasPromo, bindingConsumo.chipRow, res.StringRes.bolsas_promo_title, DrawableIds.bolsa_icon)
                        }
                    }
                    // Bought data bags that survive get rows; an absent, empty or fully filtered
                    // list gets the store-access row instead, whatever happened to the promo bags.
                    if (trafico.bolsasDeDatos.bolsasCompradas != null && !trafico.bolsasDeDatos.bolsasCompradas.isEmpty()) {
                        for (bolsa in trafico.bolsasDeDatos.bolsasCompradas.toList()) {
                            for (balance in results!!.plan?.listaBalance!!) {
                                val nombreComercial = balance.nombreComercial
                                if (nombreComercial != null && nombreComercial.contains(bolsa.nombreBolsa)) {
                                    for (bol in resultRoaming?.consumo_razonable!!) {
                                        if (balance.codigoOferta.equals(bol.code) && balance.balance.equals(balance.balanceInicial) && bol.active) {
                                            trafico.bolsasDeDatos.bolsasCompradas.remove(bolsa)
                                        }
                                    }
                                }
                            }
                        }
                        if (!trafico.bolsasDeDatos.bolsasCompradas.isEmpty()) {
                            addBolsaRows(trafico.bolsasDeDatos.bolsasCompradas, bindingConsumo.chipRow, res.StringRes.bolsas_compradas_title, DrawableIds.bolsa_datos_icon)
                        } else {
                            addEmptyBolsasRow(bindingConsumo.chipRow, res.StringRes.bolsas_compradas_title, DrawableIds.bolsa_datos_icon)
                        }
                    } else if (trafico.bolsasDeDatos.bolsasCompradas == null || trafico.bolsasDeDatos.bolsasCompradas.isEmpty()) {
                        addEmptyBolsasRow(bindingConsumo.chipRow, res.StringRes.bolsas_compradas_title, DrawableIds.bolsa_datos_icon)
                    }
                }

                // Voice bags use the same filter, but sinPromo changes the empty case: with no
                // bought voice bags the store row is added only when there were no promo voice
                // bags either, while a bought list emptied by the filter always gets it.
                if (trafico.bolsasDeVoz != null) {
                    var sinPromo = true
                    if (trafico.bolsasDeVoz.bolsasPromo != null && !trafico.bolsasDeVoz.bolsasPromo.isEmpty()) {
                        for (bolsa in trafico.bolsasDeVoz.bolsasPromo.toList()) {
                            for (balance in results!!.plan?.listaBalance!!) {
                                val nombreComercial = balance.nombreComercial
                                if (nombreComercial != null && nombreComercial.contains(bolsa.nombreBolsa)) {
                                    for (bol in resultRoaming?.consumo_razonable!!) {
                                        if (balance.codigoOferta.equals(bol.code) && balance.balance.equals(balance.balanceInicial) && bol.active) {
                                            trafico.bolsasDeVoz.bolsasPromo.remove(bolsa)
                                        }
                                    }
                                }
                            }
                        }
                        if (!trafico.bolsasDeVoz.bolsasPromo.isEmpty()) {
                            addBolsaRows(trafico.bolsasDeVoz.bolsasPromo, bindingConsumo.chipRowTwo, res.StringRes.bolsas_promo_title, DrawableIds.bolsa_icon)
                        }
                        // sinPromo turns false once the promo list was non-empty, even if the
                        // filter removed every promo bag.
                        sinPromo = false
                    }
                    if (trafico.bolsasDeVoz.bolsasCompradas != null && !trafico.bolsasDeVoz.bolsasCompradas.isEmpty()) {
                        for (bolsa in trafico.bolsasDeVoz.bolsasCompradas.toList()) {
                            for (balance in results!!.plan?.listaBalance!!) {
                                val nombreComercial = balance.nombreComercial
                                if (nombreComercial != null && nombreComercial.contains(bolsa.nombreBolsa)) {
                                    for (bol in resultRoaming?.consumo_razonable!!) {
                                        if (balance.codigoOferta.equals(bol.code) && balance.balance.equals(balance.balanceInicial) && bol.active) {
                                            trafico.bolsasDeVoz.bolsasCompradas.remove(bolsa)
                                        }
                                    }
                                }
                            }
                        }
                        if (!trafico.bolsasDeVoz.bolsasCompradas.isEmpty()) {
                            addBolsaRows(trafico.bolsasDeVoz.bolsasCompradas, bindingConsumo.chipRowTwo, res.StringRes.bolsas_compradas_title, DrawableIds.bolsa_icon)
                        } else {
                            addEmptyBolsasRow(bindingConsumo.chipRowTwo, res.StringRes.bolsas_compradas_title, DrawableIds.bolsa_icon)
                        }
                    } else if (sinPromo) {
                        addEmptyBolsasRow(bindingConsumo.chipRowTwo, res.StringRes.bolsas_compradas_title, DrawableIds.bolsa_icon)
                    }
                }
            }
        } catch (e: Exception) {
            // Any missing or malformed cached data falls back to the default consumption setup
            setupConsumo()
        }

        // The data tab starts active because titleText is passed first; the listeners below switch
        // between the data and voice views.
        styleTextViews(bindingConsumo.titleText, bindingConsumo.subtitleText)

        bindingConsumo.titleText.setOnClickListener {
            showDatosView(this, it)
        }

        bindingConsumo.subtitleText.setOnClickListener {
            showMinutosView(this, it)
        }
    }


    /**
     * Data view: data chips and slotTwo visible, voice chips and slotThree gone; showMinutosView
     * below sets the exact opposite.
     */
    private fun showDatosView(fragment: ConsumoFragment, view: View) {
        val activeText = fragment.bindingConsumo.titleText
        val inactiveText = fragment.bindingConsumo.subtitleText
        fragment.styleTextViews(activeText, inactiveText)

        fragment.bindingConsumo.chipRow.visibility = View.VISIBLE
        fragment.bindingConsumo.chipRowTwo.visibility = View.GONE

        fragment.bindingConsumo.slotTwo.visibility = View.VISIBLE
        fragment.bindingConsumo.slotThree.visibility = View.GONE
    }

    private fun showMinutosView(fragment: ConsumoFragment, view: View) {
        val activeText = fragment.bindingConsumo.subtitleText
        val inactiveText = fragment.bindingConsumo.titleText
        fragment.styleTextViews(activeText, inactiveText)

        fragment.bindingConsumo.chipRow.visibility = View.GONE
        fragment.bindingConsumo.chipRowTwo.visibility = View.VISIBLE

        fragment.bindingConsumo.slotTwo.visibility = View.GONE
        fragment.bindingConsumo.slotThree.visibility = View.VISIBLE
    }

    /**
     * The extras carry funcionalidad with the home recharge button's value; startActivity receives
     * a copy made by Intent's copy constructor, which keeps those extras.
     */
    private fun openRecargas(fragment: ConsumoFragment, view: View) {
        val bundle = Bundle()
        bundle.putString("funcionalidad", "RECARGAS_ONLOAD/BTN_HOME_RECARGAS")

        val intent = Intent(fragment.context, RecargaActivity::class.java)
        intent.putExtras(bundle)
        fragment.startActivity(Intent(intent))
    }

    /**
     * Expanding runs configureClaimLink again each time, so the recharge claim configuration is
     * re-read from the cache and its spans and listener are applied again; collapsing only hides.
     * The tint is reapplied in both cases while a context is attached.
     */
    private fun toggleConsumoDetails(fragment: ConsumoFragment, view: View) {
        if (fragment.bindingConsumo.detailLayout.visibility == View.VISIBLE) {
            fragment.bindingConsumo.detailLayout.visibility = View.GONE
            fragment.bindingConsumo.iconOne.setImageResource(DrawableIds.u1)
            fragment.bindingConsumo.separatorOne.visibility = View.GONE
        } else {
            fragment.bindingConsumo.detailLayout.visibility = View.VISIBLE
            fragment.bindingConsumo.iconOne.setImageResource(DrawableIds.A1)
            fragment.bindingConsumo.separatorOne.visibility = View.VISIBLE
            fragment.configureClaimLink()
        }

        fragment.context?.let {
            fragment.bindingConsumo.iconOne.setColorFilter(
                ContextCompat.getColor(fragment.requireContext(), StringIds.Q)
            )
        }
    }

    /**
     * Same toggle pattern for metaRow: expanding swaps the badge text to F4 and runs
     * setupBagsClaimForm again, collapsing restores G4.
     */
    private fun toggleNewsDetails(fragment: ConsumoFragment, view: View) {
        if (fragment.bindingConsumo.metaRow.visibility == View.VISIBLE) {
            fragment.bindingConsumo.metaRow.visibility = View.GONE
            fragment.bindingConsumo.iconTwo.setImageResource(DrawableIds.u1)
            fragment.bindingConsumo.badgeText.text = fragment.getString(app.resources4.StringRes.G4)
            fragment.bindingConsumo.separatorTwo.visibility = View.GONE
        } else {
            fragment.bindingConsumo.metaRow.visibility = View.VISIBLE
            fragment.bindingConsumo.iconTwo.setImageResource(DrawableIds.A1)
            fragment.bindingConsumo.badgeText.text = fragment.getString(app.resources4.StringRes.F4)
            fragment.setupBagsClaimForm()
        }

        fragment.bindingConsumo.iconTwo.setColorFilter(-1)
    }

    /**
     * Groups the prepaid calls to action three per page. With at least one page the pager gets an
     * ActionsPagerAdapter and hideOptionsShimmer swaps the placeholders for it 1500 ms later; with
     * none the whole options section is gone. The adapter needs the host to be a HomeActivity,
     * since its bottomNavigation is cast out and passed in.
     */
    private fun bindOptions(homeInicio: HomeInicioFb) {
        val actions = buildActionGroups(homeInicio)

        // All four shimmers start before the emptiness check, so with no actions they run inside a
        // root that is then hidden.
        bindingOptions.shimmerOne.startShimmer()
        bindingOptions.shimmerTwo.startShimmer()
        bindingOptions.shimmerThree.startShimmer()
        bindingOptions.shimmerFour.startShimmer()

        if (actions.isNotEmpty()) {
            // Without an activity the adapter is null and the pager stays empty, while the delayed
            // swap below still runs.
            val adapter =
                activity?.let {
                    ActionsPagerAdapter(context, actions, it, (activity as HomeActivity).bottomNavigation)
                }

            bindingOptions.viewPager.adapter = adapter
            bindingOptions.tabLayout.setupWithViewPager(bindingOptions.viewPager, true)

            // The shimmer is cleared 1500 ms later.
            val handler = Handler(Looper.getMainLooper())
            val fragment = this
            // The post is not cancelled when the view goes away; hideOptionsShimmer reads
            // fragment.bindingOptions when it fires, so it acts on whichever options binding is
            // current at that moment.
            handler.postDelayed({ hideOptionsShimmer(fragment) }, 1500L)
            if (actions.size == 1) {
                bindingOptions.tabLayout.setVisibility(View.GONE)
            }
        } else {
            bindingOptions.root.setVisibility(View.GONE)
        }
    }

    /**
     * Shows the pager and tabs and hides linearContainer and shimmerFour; shimmerOne to
     * shimmerThree are not referenced here.
     */
    private fun hideOptionsShimmer(fragment: ConsumoFragment) {
        ViewUtils.show(fragment.bindingOptions.viewPager)
        ViewUtils.show(fragment.bindingOptions.tabLayout)
        ViewUtils.hide(fragment.bindingOptions.linearContainer)
        ViewUtils.hide(fragment.bindingOptions.shimmerFour)
    }

    /**
     * Called from observeNews on success; each call installs a new horizontal layout manager and
     * adapter and hides the header shimmer.
     */
    private fun setupNewsList(list: List<MiniNew>) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bindingNews.recyclerView.layoutManager = layoutManager

        val adapter = NewsCardAdapter(list, this)
        bindingNews.recyclerView.adapter = adapter
        bindingNews.headerBinding.shimmerLayout.visibility = View.GONE
    }

    /**
     * Fallback layout used when consumption data is missing, unreadable or still failing after the
     * retries: it still loads the home configuration, reveals the body after the shimmer delay,
     * hides the discount, footer, separatorSix, slotFour and slotFive blocks, and makes textButton
     * start a reload. It also stops the HOME_TACOMETROS trace.
     */
    private fun setupConsumo() {
        // ===== HOME CONFIG =====
        loadHomeConfig(tipoHeader)

        // ===== FONTS =====
        bindingConsumo.includedCard.buttonTitle.typeface = fontBold
        bindingConsumo.includedCard.buttonMessage.typeface = fontRegular
        bindingConsumo.includedCard.textButton.typeface = fontBold

        // ===== UI INITIAL STATE =====
        bindingConsumo.statusLayout.visibility = View.VISIBLE
        bindingConsumo.leftColumn.visibility = View.GONE

        bindingConsumo.bodyLayout.apply {
            revealContentAfterDelay(bindingConsumo.shimmerLayout,bindingConsumo.bodyLayout)
        }

        bindingConsumo.discountLayout.visibility = View.GONE
        bindingConsumo.footerLayout.visibility = View.GONE
        bindingConsumo.separatorSix.visibility = View.GONE
        bindingConsumo.slotFour.visibility = View.GONE

        bindingConsumo.slotFive.visibility = View.GONE

        // ===== LISTENERS =====
        bindingConsumo.includedCard.textButton.setOnClickListener { rootView ->
            refreshConsumoOnClick(this, rootView)
        }

        dataTrace?.stop()
    }

    /**
     * Hides the status block and left column, restarts the shimmer and calls loadBalanceDetail
     * 1000 ms later; success then runs loadConsumo, while another failure lands in setupConsumo
     * again.
     */
    private fun refreshConsumoOnClick(fragment: ConsumoFragment, view: View) {
        fragment.bindingConsumo.statusLayout.visibility = View.GONE
        fragment.bindingConsumo.leftColumn.visibility = View.GONE

        fragment.startShimmer(fragment.bindingConsumo.shimmerLayout)
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ reloadConsumoDelayed(fragment) }, 1000L)
    }

    private fun reloadConsumoDelayed(fragment: ConsumoFragment) {
        fragment.loadBalanceDetail("CONSUMO")
    }


    /**
     * Percentage used, in integer arithmetic: 100 minus remaining as a percentage of initial, so
     * initial 1000 and remaining 300 give 100 - 300*100/1000 = 70. initial 0 throws
     * ArithmeticException, which loadConsumo avoids by calling this only with non-zero values;
     * remaining above initial gives a negative result, and remaining above 21474836 overflows
     * remaining*100.
     */
    private fun calculatePercent(initial: Int, remaining: Int): Int {
        return 100 - remaining * 100 / initial
    }

    /**
     * icon_consumo_whatsapp and every unknown name both resolve to the not-available icon.
     */
    private fun getIconResource(name: String): Int {
        return when (name) {
            "icon_consumo_ilimitada" -> R.drawable.wom_ic_consumos_ilimitados
            "icon_consumo_voz" -> R.drawable.wom_ic_consumos_voz
            "icon_consumo_4g" -> R.drawable.wom_ic_consumos_4g
            "icon_consumo_5g" -> R.drawable.wom_ic_consumos_5g
            "icon_consumo_netflix" -> R.drawable.wom_ic_consumos_netflix
            "icon_consumo_roaming" -> R.drawable.wom_ic_consumos_roaming
            "icon_consumo_whatsapp" -> R.drawable.wom_ic_consumos_no_disponible
            else -> R.drawable.wom_ic_consumos_no_disponible
        }
    }

    /**
     * Rebuilds listLayout from scratch. Each row is added only when its balanceInicial parses to a
     * non-negative integer; a null or non-numeric value, or a failure inside createBalanceRow,
     * skips that row alone, since each row has its own try. Only the third row is built with
     * highlightZero.
     */
    private fun showBalances(voz: BalanceList, datos: BalanceList, bolsas: BalanceList) {
        bindingConsumo.listLayout.removeAllViews()
        try {
            if (voz.balanceInicial!!.toInt() >= 0) {
                bindingConsumo.listLayout.addView(
                    createBalanceRow(voz, R.drawable.header_voz, R.string.get_string_text_minutos)
                )
            }
        } catch (e: Exception) {}
        try {
            if (datos.balanceInicial!!.toInt() >= 0) {
                bindingConsumo.listLayout.addView(
                    createBalanceRow(datos, R.drawable.header_datos, R.string.get_string_text_gb)
                )
            }
        } catch (e: Exception) {}
        try {
            if (bolsas.balanceInicial!!.toInt() >= 0) {
                bindingConsumo.listLayout.addView(
                    createBalanceRow(bolsas, R.drawable.header_bolsas, R.string.get_string_text_bolsas, true)
                )
            }
        } catch (e: Exception) {}
        dataTrace?.stop()
    }

    /**
     * Inflates one balance row with listLayout as parent for layout params but unattached;
     * showBalances adds it. For the bags row (highlightZero), a zero amount replaces the amount
     * and expiry with an underlined link that opens the EXTRA_SALDO store section.
     */
    private fun createBalanceRow(
        balance: BalanceList,
        backgroundRes: Int,
        labelRes: Int,
        highlightZero: Boolean = false
    ): View {
        val balanceBinding = BalanceRowBinding.inflate(layoutInflater, bindingConsumo.listLayout, false)
        // toInt throws NumberFormatException for non-numeric text; showBalances' try blocks absorb
        // it and skip the row.
        val initial = balance.balanceInicial?.toInt()
        balanceBinding.balanceHeader.setBackgroundResource(backgroundRes)
        balanceBinding.balanceTitle.setText(labelRes)
        balanceBinding.balanceAmount.setText(if (initial != null) WomUtil.formatCurrency(initial) else null)
        if (initial != null && initial == 0 && highlightZero) {
            val textView = balanceBinding.rechargeLink
            val html = SpannableString(textView.text)
            html.setSpan(UnderlineSpan(), 0, balanceBinding.rechargeLink.text.length, 0)
            balanceBinding.rechargeLink.text = html
            balanceBinding.rechargeLink.setOnClickListener {
                activity?.let {
                    HomeActivity.navigate(it, "EXTRA_SALDO", "TIENDA")
                }
            }
            balanceBinding.rechargeLink.visibility = View.VISIBLE
            balanceBinding.balanceExpiry.visibility = View.GONE
            balanceBinding.balanceAmount.visibility = View.GONE
        }
        // Every row reads clientData again from the cache and overwrites the field; the minutes
        // row takes its vigenciaSaldo.
        clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val date = balance.fechaActivacion
        // An expiry line needs an activation date and an amount that is not zero; a null amount
        // still qualifies.
        if (date != null && (initial == null || initial != 0)) {
            // The date source depends on the row: the bags row reformats fechaExpiracion from
            // yyyy-MM-dd'T'HH:mm:ss to dd/MM/yyyy, the minutes row uses vigenciaSaldo as text, and
            // the GB row passes fechaActivacion to WomUtil.formatDateAdding.
            val sdf = if (highlightZero) {
                WomUtil.formatDate(
                    WomUtil.parseDate(balance.fechaExpiracion, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)),
                    SimpleDateFormat("dd/MM/yyyy", Locale.US)
                )
            } else if (labelRes == R.string.get_string_text_minutos) {
                try {
                    // A null vigenciaSaldo becomes the text "null" here, which the check below
                    // treats like an empty result.
                    clientData?.vigenciaSaldo.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                WomUtil.formatDateAdding(
                    WomUtil.parseDate(balance.fechaActivacion, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)),
                    true,
                    SimpleDateFormat("dd/MM/yyyy", Locale.US),
                    5,
                    180
                )
            }
            // A usable date replaces the {fecha} placeholder of item_fecha_hasta; otherwise the
            // expiry view is hidden, but only while the fragment still has a view.
            if (sdf != null && sdf.isNotEmpty() && !sdf.equals("null", ignoreCase = true)) {
                // A null lookup result makes !! throw NullPointerException, which showBalances'
                // try absorbs by dropping the row.
                balanceBinding.balanceExpiry.text = WomUtil.getStringByName(context, "item_fecha_hasta")!!
                    .replace("{fecha}", sdf)
            } else if (view != null) {
                balanceBinding.balanceExpiry.visibility = View.GONE
            }
        } else {
            balanceBinding.balanceExpiry.visibility = View.GONE
        }
        return balanceBinding.root
    }

    /**
     * Sorts callToAction in place with ActionComparator, then packs only items with forPrepago
     * true into groups of at most three, in sorted order. Seven prepaid items yield groups of 3, 3
     * and 1; exactly six yield two full groups and no empty third, because the leftover group is
     * added only when count is 1 or 2.
     */
    private fun buildActionGroups(data: HomeInicioFb?): List<Actions> {
        val actionList = mutableListOf<Actions>()
        var group = Actions()
        var count = 0
        val items = data?.callToAction
        // sortWith works on the list in place, so the order inside the HomeInicioFb object passed
        // in changes as well.
        if (items != null) {
            (items as MutableList<Action>).sortWith(ActionComparator())
            for (item in items) {
                // A new group starts whenever count is back at 0, that is before the first item
                // and after each full group.
                if (count == 0) {
                    group = Actions()
                }
                if (item.forPrepago == true) {
                    group.actionList.add(item)
                    count++
                    if (group.actionList.size == 3) {
                        actionList.add(group)
                        count = 0
                    }
                }
            }
        }
        if (count in 1..2) {
            actionList.add(group)
        }
        return actionList
    }

    /**
     * On every resume fetchUserState is observed again with viewLifecycleOwner. On success
     * alertCount becomes unchecked items minus checked ones: 3 unchecked and 1 checked give 2,
     * which turns the communications animation on with argument 1, while 0 or less passes 0. An
     * empty inbox sets alertCount to 1 and leaves the animation untouched.
     */
    private fun observeInbox() {
        viewModel.fetchUserState().observe(viewLifecycleOwner) {
            when (it.state) {
                app.common.ResultStatus.SUCCESS -> {
                    alertCount = 0
                    if ((it.payload as List<*>).isNotEmpty()) {
                        for (item in it.payload as List<InboxItemModel>) {
                            if (item.checkItem) {
                                alertCount--
                            } else if (!item.checkItem) {
                                alertCount++
                            }
                        }
                        if (alertCount > 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(R.id.ll_home_center_comunicaciones), 1)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(R.id.ll_home_center_comunicaciones), 1)
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(R.id.ll_home_center_comunicaciones), 0)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(R.id.ll_home_center_comunicaciones), 0)
                            }
                        }
                    } else {
                        alertCount = 1
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Success with a payload fills the news list through setupNewsList; a null payload changes
     * nothing, and an error hides the whole news container.
     */
    private fun observeNews() {
        viewModel.fetchCyneRix(requireContext()).observe(viewLifecycleOwner) {
            when (it.state) {
                app.common.ResultStatus.SUCCESS -> {
                    val cyneRix: CyneRixResponse? = it.payload as CyneRixResponse?
                    cyneRix?.let {
                        setupNewsList(cyneRix.cyneRix)
                    }
                }
                app.common.ResultStatus.ERROR -> {
                    ViewUtils.hide(bindingNews.listContainer)
                }
                else -> {}
            }
        }
    }

    /**
     * Fetches plan bag categories for phoneNumber and observes with the fragment itself as owner,
     * not viewLifecycleOwner. Success caches the payload under two keys suffixed with clientData's
     * line and converts it to featured bags. An error calls this again with one retry fewer: the
     * default 3 allows four fetches in all, after which showBolsasDestacadas(null) shows the retry
     * row.
     */
    private fun loadCategories(retryCount: Int = 3) {
        viewModel.fetchBalanceByPhone(context, phoneNumber).observe(this) {
            it?.let {
                when (it.state) {
                    app.common.ResultStatus.SUCCESS -> {
                        CacheWomUtil.saveCache(context, it.payload, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS" + clientData!!.linea)
                        CacheWomUtil.saveCache(context, it.payload, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_NEW" + clientData!!.linea)
                        showBolsasDestacadas(CompraBolsaUtil.getBolsasDesdePlan(context, it.payload as PlanCategoriesResponse, clientData, "home", false) as List<BolsaTO>)
                    }
                    app.common.ResultStatus.ERROR -> {
                        if (retryCount > 0) {
                            loadCategories(retryCount - 1)
                        } else {
                            showBolsasDestacadas(null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * clientPhone is not used by the fetch, only passed on to the retry call. Success with a
     * balance list saves the detail, a traffic object built from it and clientData before
     * loadConsumo runs, because loadConsumo reads all three back from the cache; tipoHeader is
     * computed first for the same reason. A null payload, a detail without listaBalance, or four
     * failed fetches in a row fall back to setupConsumo.
     */
    private fun loadBalanceDetail(clientPhone: String, retryCount: Int = 3) {
        // throws early when the fragment view does not exist yet
        viewLifecycleOwner
        viewModel.fetchBalance(requireContext()).observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.state) {
                app.common.ResultStatus.SUCCESS -> {
                    val detail: DetailBalanceResponse = it.payload as DetailBalanceResponse? ?: run {
                        setupConsumo()
                        return@observe
                    }
                    if (detail.plan?.listaBalance != null) {
                        CacheWomUtil.saveCache(context, detail, "CACHE_WOMVOLUTION_001_CONSUMOS_NEW")
                        CacheWomUtil.saveCache(context, detail, "CACHE_WOMVOLUTION_001_CONSUMOS")
                        CacheWomUtil.saveCache(context, ConsumosUtil.buildTraficoFromDetail(detail as DetailBalanceResponse?), "CACHE_WOM_TRAFICO_CLIENTE")
                        CacheWomUtil.saveCache(context, clientData, "CACHE_WOMV_DATOS_CLIENTE")
                        // computeBalance receives clientData through !!, so this throws while
                        // clientData is null.
                        tipoHeader = ClientDataLoader.computeBalance(clientData!!, detail, context)
                        loadConsumo()
                        this@ConsumoFragment.buildBalances(detail)
                    } else {
                        setupConsumo()
                    }
                    // PLAN_ZERO is written on every successful response, including one that took
                    // the setupConsumo branch, from whether planRecurrente is present.
                    if (detail.planRecurrente != null) {
                        adm.setPreference("PLAN_ZERO", "PLAN_ZERO")
                    } else {
                        adm.setPreference("PLAN_ZERO", "NO_PLAN_ZERO")
                    }
                }
                app.common.ResultStatus.ERROR -> {
                    if (retryCount > 0) {
                        loadBalanceDetail(clientPhone, retryCount - 1)
                    } else {
                        setupConsumo()
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Carga la data de Firebase
     */
    private fun loadHomeConfig(tipo: Int) {
        // Reads configuracion_app/homeInicio once. The callback caches the snapshot as
        // CACHE_FB_HOME, then binds the options pager, the benefits carousel and, when isOn(tipo)
        // holds, the contextual message; tipo is the tipoHeader value when this method was called.
        val firebaseDatabase = FirebaseDatabase.getInstance()

        val db = firebaseDatabase.getReference()

        val key = "configuracion_app/homeInicio"

        val databaseReference = db.child(key)

        databaseReference.addListenerForSingleValueEvent(object : ValueEventListener {
            // A cancelled read is ignored, leaving options, carousel and message as they were.
            override fun onCancelled(databaseError: DatabaseError) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                try {
                    // Mensajes fb
                    val fbHomeInicio: HomeInicioFb? = dataSnapshot.getValue(HomeInicioFb::class.java)
                    // Guarda
                    CacheWomUtil.saveCache(context, fbHomeInicio,"CACHE_FB_HOME")
                    handleHomeInicio(this@ConsumoFragment, fbHomeInicio)


                    // Missing carruselBeneficios or beneficios gives an empty list, which
                    // setupBenefitsCarousel returns on without touching the layout.
                    val beneficios = fbHomeInicio?.carruselBeneficios?.beneficios ?: emptyList()

                    setNewsListFromBridge(this@ConsumoFragment, beneficios)

                    val mensajeContextual = fbHomeInicio?.mensaje_contextual

                    if(mensajeContextual != null) {
                        if (mensajeContextual.isOn(tipo)) {
                            showContextualMessage(this@ConsumoFragment, mensajeContextual)
                        }
                    }

                } catch (e: DatabaseException) {
                    // Both handlers only log; anything bound before the exception stays bound and
                    // the later steps are skipped.
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e)
                } catch (e: NullPointerException) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e)
                }
            }
        })
    }


    /**
     * Adds newBalance.balance into whichever accumulators its lowercase name selects: reward,
     * rew_mix and plan_nextel into reward; emergency_credit into eme, which also takes the expiry
     * date; plan_initial into both plan and reward; mainbalance into mainBalance. Each match
     * overwrites the accumulator's activation date, so the last matching balance wins; other names
     * change nothing.
     */
    private fun mergeBalances(
        reward: BalanceList,
        eme: BalanceList,
        plan: BalanceList,
        mainBalance: BalanceList,
        newBalance: BalanceList
    ) {
        // Se pasa el nombre a minúsculas y se guardan los datos por tipo
        var nombre = newBalance.nombreBalance

        if (newBalance.nombreBalance != null) {
            nombre = newBalance.nombreBalance!!.lowercase(Locale.US)
        }

        // In this branch and the next two, a null or non-numeric balance throws out through
        // buildBalances, since only the mainbalance branch catches NumberFormatException.
        if (WomUtil.equalsIgnoreCaseNullSafe("reward", nombre)
            || WomUtil.equalsIgnoreCaseNullSafe("rew_mix", nombre)
            || WomUtil.equalsIgnoreCaseNullSafe("plan_nextel", nombre)
        ) {
            // se suma incremental al balance inicial
            reward.balanceInicial =
                (reward.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()

            // Se asigna la fecha de inicio
            reward.fechaActivacion = newBalance.fechaActivacion
        }

        if (WomUtil.equalsIgnoreCaseNullSafe("emergency_credit", nombre)) {
            // se suma incremental al balance inicial
            eme.balanceInicial =
                (eme.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()

            // Se asigna la fecha de incio
            eme.fechaActivacion = newBalance.fechaActivacion

            // Se asigna la fecha de expiración
            eme.fechaExpiracion = newBalance.fechaExpiracion
        }

        if (WomUtil.equalsIgnoreCaseNullSafe("plan_initial", nombre)) {
            // se suma incremental al balance inicial
            plan.balanceInicial =
                (plan.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()

            // Se asigna la fecha de incio
            plan.fechaActivacion = newBalance.fechaActivacion

            // se guarda en el saldo como saldo principal
            reward.balanceInicial =
                (reward.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()

            // agrega fecha inicio
            reward.fechaActivacion = newBalance.fechaActivacion
        }

        if (WomUtil.equalsIgnoreCaseNullSafe("mainbalance", nombre)) {
            try {
                // Obtener el balance main para guardarlo
                mainBalance.balanceInicial =
                    (mainBalance.balanceInicial!!.toInt() + newBalance.balance!!.toInt()).toString()
            } catch (nfe: NumberFormatException) {
                // A non-numeric value resets the main total to "0", discarding what earlier
                // mainbalance entries had added.
                mainBalance.balanceInicial = "0"
            }

            mainBalance.fechaActivacion = newBalance.fechaActivacion
        }
    }


    /**
     * Abre el popup de valorar la App
     */
    private fun showPopUpReviewApp(configGeneral: ConfigGeneral?) {
        // The prompt runs 2000 ms later through requestInAppReview; the post is not tied to the
        // view lifecycle, which is why that method catches every exception.
        Handler(Looper.getMainLooper()).postDelayed(
            { requestInAppReview(configGeneral, this) },
            2000
        )
    }

    /**
     * Iniciar Shimmer
     */
    private fun startShimmer(layout: ShimmerFrameLayout) {
        layout.startShimmer()
    }

    /**
     * Carusel de beneficios
     */
    private fun setupBenefitsCarousel(beneficios: List<*>) {
        // Returns early when the fragment is not added or the list is empty; in that case any
        // carousel already in the layout stays as it was.
        if (!isAdded || beneficios.isEmpty()) return

        // One dot per pair of cards, rounded up: 5 cards give 3 dots, 4 cards give 2.
        val dotCount = if (beneficios.size % 2 == 0) beneficios.size / 2 else beneficios.size / 2 + 1
        

        val dotAdapter = CarouselIndicatorAdapter(dotCount, 0L)

        // Inflamos el binding del carrusel
        val inflater = layoutInflater
        if (::bindingCarruselBeneficios.isInitialized) {
            binding.layout.removeView(bindingCarruselBeneficios.root)
        }
        bindingCarruselBeneficios = GuidelineListBinding.inflate(inflater, binding.layout, false)
        // The binding is inflated without attaching and then added here, replacing any earlier
        // carousel in binding.layout.
        binding.layout.addView(bindingCarruselBeneficios.root)

        val rv = bindingCarruselBeneficios.primaryList

        val layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)

        val snapHelper = PagerSnapHelper()
        // A RecyclerView takes only one OnFlingListener and attachToRecyclerView throws
        // IllegalStateException when another is already set, hence the check before attaching.
        if (rv.onFlingListener == null) {
            snapHelper.attachToRecyclerView(rv)
        }

        // Configuramos el adaptador principal
        rv.layoutManager = layoutManager
        // The unchecked cast needs every element to be a CarruselBeneficiosItem; a wrong element
        // type fails only when the adapter reads that element.
        rv.adapter = BeneficiosCarouselAdapter(beneficios as List<CarruselBeneficiosItem>, BeneficioClickListener(rv, this))

        // Each rebuild inflates a new RecyclerView, so this listener is added once per list.
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        setUserScrolling(this@ConsumoFragment, true)
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // permitir solo si o solo si se usa el deslizamiento del usuario
                        if (!getFlag(this@ConsumoFragment)) {
                            return
                        }

                        // centrado del carrusel con índice
                        val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                        // A missing snap view returns here, before the flag is cleared.
                        val index = recyclerView.layoutManager?.getPosition(centerView ?: return)

                        // -1 si no hay una posición válida
                        if (index != null && index != -1) {
                            setSelectedPosition(this@ConsumoFragment, index)

                            // The dots' selection comes from getTotalCount, that is alertCount,
                            // not from the snapped index.
                            val lastSelectedPosition = getTotalCount(this@ConsumoFragment)
                            dotAdapter.selectedPosition = lastSelectedPosition
                        }

                        setUserScrolling(this@ConsumoFragment, false)
                    }
                }
            }
        })

        // Restores the card settled by the last user drag, kept in prioridad across rebuilds.
        rv.scrollToPosition(prioridad)

        bindingCarruselBeneficios.listSubtitle.setOnClickListener { view ->
            openBenefitsHome(this, view)
        }

        val dotsLayout = bindingCarruselBeneficios.secondaryList

        dotsLayout.layoutManager = LinearLayoutManager(dotsLayout.context, LinearLayoutManager.HORIZONTAL, false)
        dotsLayout.adapter = dotAdapter

    }

    /**
     * Muestra las animaciones
     */
    private fun revealContentAfterDelay(shimerLayout: ShimmerFrameLayout, view: View) {
        // The content is shown and the shimmer hidden 1.5 s later.
        Handler(Looper.getMainLooper()).postDelayed(
            { revealContent(view, shimerLayout) },
            1500
        )
    }

    /**
     * Agrega la sección de bolsas destacadas con su shimmer
     */
    private fun setupBolsasView() {
        // Appended right after the options section; loadCategories later resolves its shimmer
        // through showBolsasDestacadas.
        bindingBolsasDestacadas = HomeScreenBinding.inflate(layoutInflater, binding.layout, false)
        binding.layout.addView(bindingBolsasDestacadas.root)

        startShimmer(bindingBolsasDestacadas.shimmerContainer)

        loadCategories()
    }

    /**
     * Estilos de los titulos
     */
    private fun styleTextViews(textView1: TextView, textView2: TextView) {
        // Rebuilding each text from toString drops any spans the TextView held; the first view
        // then gets the primaryText color and the second the secondaryText color.
        val spannedString = SpannableString(textView1.text.toString())
        textView1.text = spannedString
        textView1.setTextColor(ContextCompat.getColor(textView1.context, StringIds.primaryText))

        val spannedString2 = SpannableString(textView2.text.toString())
        textView2.text = spannedString2
        textView2.setTextColor(ContextCompat.getColor(textView2.context, StringIds.secondaryText))
    }

    /**
     * Agrega el resumen y una fila por cada bolsa
     */
    private fun addBolsaRows(bolsas: List<BolsaConsumoTO>, compat: LinearLayoutCompat, start: Int, end: Int) {
        // start is used as the summary's text resource and end as its background resource. Each
        // bag row then shows its name, the TacometroCalculator.formatConsumo text, percentConsumed
        // as progress, an icon from iconoBolsa and its fechaTermino inside the fechaTerminoBolsa
        // string.
        val summaryBinding = ProgressItemBinding2.inflate(layoutInflater, compat, false)
        addSummaryRow(summaryBinding, start, end, compat)

        for (bolsa in bolsas) {
            val item = ProgressItemBinding2.inflate(layoutInflater, compat, false)
            item.titleText.text = bolsa.nombreBolsa
            item.subtitleText.text = TacometroCalculator.formatConsumo(bolsa)
            item.progressBar.progress = percentConsumed(bolsa)

            val iconoBolsa = bolsa.iconoBolsa
            var icon = getIconResource(iconoBolsa)
            if (icon == 0) {
                // Icono por defecto si no hay uno para la bolsa
                icon = DrawableIds.defaultBolsaIcon
            }
            item.icon.setImageResource(icon)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                item.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor("#4D008C"))
            } else {
                item.progressBar.progressTintList = ColorStateList.valueOf(Color.parseColor("#4D008C"))
            }
            item.progressBar.setBackgroundColor(Color.GREEN)

            val fecha = getString(app.resources4.StringRes.fechaTerminoBolsa, bolsa.fechaTermino)
            item.detailText.text = fecha

            compat.addView(item.root)
        }
    }

    /**
     * Agrega la sección de consumo con su shimmer
     */
    private fun setupConsumoSection() {
        // Starts HOME_TACOMETROS, inflates a new consumption section, starts its shimmer and
        // fetches the balance; the new binding replaces any earlier one, so later callbacks work
        // on this inflation.
        dataTrace?.start()

        bindingConsumo = HomeSectionBinding.inflate(layoutInflater, binding.layout, false)
        binding.layout.addView(bindingConsumo.root)

        startShimmer(bindingConsumo.shimmerLayout)

        loadBalanceDetail("CONSUMO")
    }

    /**
     * Agrega el resumen sin bolsas, con acceso a la tienda
     */
    private fun addEmptyBolsasRow(compat: LinearLayoutCompat, start: Int, end: Int) {
        // Shows the store-access parts of the row and makes its content open the BOLSAS store
        // section, then turns it into the section header through addSummaryRow.
        val item = ProgressItemBinding2.inflate(layoutInflater, compat, false)
        item.linearLayout.visibility = View.VISIBLE
        item.actionButton.visibility = View.VISIBLE
        item.content.setOnClickListener { view -> openBolsasStore(this, view) }

        addSummaryRow(item, start, end, compat)
    }


    /**
     * Estructura las opciones y agrega las bolsas si existen
     */
    private fun setupOptionsSection() {
        // Crear y añadir el layout
        bindingOptions = TabbedShimmerBinding.inflate(layoutInflater, binding.layout, false)
        // The options section is added before featured bags, which fixes their order in
        // binding.layout.
        binding.layout.addView(bindingOptions.root)
        setupBolsasView()
    }


    /**
     * Inicia los datos
     */
    fun checkConnectionAndPromos() {

        // Public and not called from inside this class. In maintenance mode it returns right after
        // RefreshHelper.refresh, before any section is built; without network only a
        // non-cancellable NoInternetDialog appears and no section is built.
        if (WomUtil.isNetworkAvailable(context)) {
            if ( context != null) {
                RefreshHelper.refresh(requireContext(),this);

                if (MantencionUtil.isInMaintenance(requireContext())) {
                    return
                }

                    // Only a HomeActivity host gets its bottom navigation made visible and set up
                    // with item 0.
                    if(activity is HomeActivity) {
                        ((activity) as HomeActivity).bottomNavigation.visibility = View.VISIBLE
                        ActivityConfigurator.setupBottomNavigation(0, (activity as HomeActivity).bottomNavigation, context)
                    }

                    // The flag is cleared before navigating, so the jump to NORVAVIK/TIENDA
                    // happens only once while the flag stays false. reloadData still runs
                    // afterwards.
                    if((requireContext().applicationContext as VariablesGlobales).isAppRunning()) {
                        (requireContext().applicationContext as VariablesGlobales).setAppRunning(false)
                        HomeActivity.navigate(requireActivity(), "NORVAVIK", "TIENDA")
                    }
                    reloadData()
            }
        } else {
            val noInternetDialog = NoInternetDialog()
            noInternetDialog.setTargetFragment(this, 0)
            // isCancelable false keeps the dialog open on back press and outside touches.
            noInternetDialog.isCancelable = false
            noInternetDialog.show(parentFragmentManager, "ERROR_INTERNET")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Creates the root and news bindings, the BalanceViewModel and the preference helper, and
        // reads cached client data with "-" defaults for subscriber id, RUT and line. The header
        // argument only configures ActivityConfigurator.setupHeader here; tipoHeader stays 0 until
        // loadBalanceDetail computes it. The host must be a HomeActivity, since it is cast below
        // to call observeClientData.
        binding = ScrollLayoutBinding.inflate(inflater, container, false)

        bindingNews = RecyclerListBinding.inflate(layoutInflater, binding.layout, false)

        val client = WomApiClient(RetrofitProvider.instance)
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                apiHelper = WomApiRepository(SelfcareApiClient.instance.service),
                preferences = getDao(),
                configProvider = client
            )
        )[BalanceViewModel::class.java]
        adm = PreferencesManager(context)

        clientData =
            CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val idSubs = clientData?.idSuscriptor ?: "-"
        balanceLabel = idSubs
        rutCliente = clientData?.rutCompleto ?: "-"
        phoneNumber = clientData?.linea ?: "-"
        // Both traces are created here and started later: HOME_CYNERIX in loadContent,
        // HOME_TACOMETROS in setupConsumoSection.
        balanceTrace = TraceFactory.createTrace("HOME_CYNERIX", requireContext())
        dataTrace = TraceFactory.createTrace("HOME_TACOMETROS", requireContext())

        // The header is set up only when arguments, activity and context are all present.
        arguments?.let { args ->
            activity?.let { activity ->
                context?.let { _ ->
                    val tipo = args.getInt("KEY_TIPO_HEADER")
                    segmentoCliente = (args.getString("SEGMENTO_NEWS_HOME") as String?).toString()


                    ActivityConfigurator.setupHeader(
                        tipo,
                        activity,
                        null,
                        null
                    )

                }
            }
        }

        MarcasUtil.sendEvent("HOME_ONLOAD", context, false)

        (activity as HomeActivity).observeClientData()

        // The scrollView becomes the fragment's view, so fragment.view, which TacometroCallback
        // binds into, is this view.
        return binding.scrollView

    }



    override fun onPause() {
        super.onPause()
        // Pairs with the startRumView call in onResume.
        RumTracker.stopRumView(HomeScreen.Prepaid)
    }


    override fun onResume() {
        super.onResume()

        // Every resume observes inbox and news again and recomputes the gauges, which arrive
        // through TacometroCallback.
        observeInbox()
        observeNews()
        ActivityConfigurator.setCurrentSection(activity, "INICIO")
        ActivityConfigurator.setCurrentSection(activity, "INICIO")
        TacometroCalculator.calculate(context, activity, this, TacometroCallback(this)
        )
        RumTracker.startRumView(HomeScreen.Prepaid)

        //Dialogo de revision de app se muestra al iniciar
        try {

            // Only the first true flag, checked in the order BOLSA_COMPRADA, MIGRATION_CORRECT,
            // OBDEREN_CORRECT, schedules a prompt and is cleared; the others wait for later
            // resumes. With a bought bag and a migration both flagged, the first resume prompts
            // for the bag and the next one for the migration.
            val isBuyBag = adm.getBooleanPreference("BOLSA_COMPRADA", false) //true cuando se compre una bolsa
            val isCorrectMgr = adm.getBooleanPreference("MIGRATION_CORRECT", false) //true cuando se migre correctamente
            val isCorrectChangedPlan = adm.getBooleanPreference("OBDEREN_CORRECT", false) //true cuando se cambia el plan correctamente
            // parsedConfig may be null; requestInAppReview then shows the fallback dialog.
            val parsedConfig =
                FirebaseCacheParser.parseFirebaseCache(activity, "CACHE_FB_CONFIGURACIONES_GENERALES_KT") as ConfigGeneral?


                if (isBuyBag) {
                    showPopUpReviewApp(parsedConfig)
                    adm.setPreference("BOLSA_COMPRADA", false)

                } else if (isCorrectMgr) {
                    showPopUpReviewApp(parsedConfig)
                    adm.setPreference("MIGRATION_CORRECT", false)
                } else if (isCorrectChangedPlan) {
                    showPopUpReviewApp(parsedConfig)
                    adm.setPreference("OBDEREN_CORRECT", false)
                }
            }

        catch (exception: Exception) {
            Log.e("AppWomMobile", "Error OnResume review")
        }

    }

    /** Opens the benefits section when a benefit of the home carousel is tapped. */
    class BeneficioClickListener(
        private val recyclerView: RecyclerView,
        private val fragment: ConsumoFragment
    ) : (Int) -> Unit {
        /**
         * The id argument is not read: every tap goes to the same destination, and nothing happens
         * while the fragment has no activity.
         */
        override fun invoke(id: Int) {
            fragment.activity?.let { HomeActivity.navigate(it, "BENEFICIOS", "BENEFICIOS") }
        }
    }

    /** Binds the data (slot 0) and voice (slot 1) gauges computed on resume. */
    class TacometroCallback(private val fragment: ConsumoFragment) : (TacometroTO, TacometroTO) -> Unit {
        override fun invoke(datos: TacometroTO, voz: TacometroTO) {
            // fragment.view is null outside the view lifecycle; the callback then binds nothing.
            val root = fragment.view ?: return
            TacometroLottieUtil.bindTacometro(root, datos, 0, true)
            TacometroLottieUtil.bindTacometro(root, voz, 1, true)
        }
    }
}
