/*
 * Builds a help screen that shows a shimmer placeholder, then decides which contact cards to show
 * and wires their clicks to a web view activity. onCreateView inflates the binding and stores
 * WhatsApp schedule days, and onViewCreated needs that binding. onViewCreated reads two sections
 * of the cached "configuracion_app" JSON through getCachedFirebaseConfig, plus the cached customer
 * data. Those values hide the chat card by customer segment and choose between the WhatsApp button
 * and hiding the middle card. After a fixed delay the placeholder is swapped for the loaded rows.
 */
package app.help.chat

import app.analytics.MarcasUtil
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.binding.ShimmerListBinding
import app.help.WhatsappHelpTO
import app.plans.CrossSellingPlan
import store.models.StoreHome
import app.faq2.WhatsappHelpUtil
import app.faq2.WomUrl
import app.utils.ViewUtils
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.webview.HelpSeccionWebViewActivity
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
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
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp as BotonesAyudaWhatsapp
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import com.google.gson.Gson

class ChatOnlineFragment : WomBaseFragment() {
    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException, so
     * onViewCreated and the click handlers depend on onCreateView having run first.
     */
    private lateinit var binding: ShimmerListBinding

    companion object Factory {
        /**
         * Builds the fragment with no arguments; all its data comes from caches and preferences
         * when the view is created.
         */
        fun newInstance(): ChatOnlineFragment = ChatOnlineFragment()
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        binding = ShimmerListBinding.inflate(inflater, container, false)

        // Called once with each flag value, and before the view is returned, so both stored
        // schedules exist before onViewCreated can reach showWhatsappButton.
        WhatsappHelpUtil.storeScheduleDays(requireContext(), true)
        WhatsappHelpUtil.storeScheduleDays(requireContext(), false)

        return binding.root
    }

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each call re-reads and re-parses the whole preference JSON, so these two lines parse it
        // twice; either result is null if the section is missing or parsing fails.
        val configHelp = getCachedFirebaseConfig<HelpNew>()
        val chatOnLine = getCachedFirebaseConfig<ChatOnline>()

        // A null cache entry gives null, but an entry of another type makes this cast throw, and
        // nothing here catches that.
        val dataCliente =
            CacheWomUtil.getCachedData(
                context,
                "CACHE_WOMV_DATOS_CLIENTE"
            ) as WOMVDatosClienteTO?

        if (chatOnLine != null) {
            // With null customer data, tipoSegmento is null, and Kotlin's nullable equals returns
            // false against each literal, so the card keeps its layout visibility. Matching is
            // case-sensitive and only the first true branch runs. For example, "POSTPAID" with
            // postpago false hides cardTop, but "postpaid" or postpago true leaves it visible.
            when {
                dataCliente?.tipoSegmento.equals("HYBRID") &&
                        !chatOnLine.hibrido -> ViewUtils.hide(binding.cardTop)
                dataCliente?.tipoSegmento.equals("POSTPAID") &&
                        !chatOnLine.postpago -> ViewUtils.hide(binding.cardTop)
                dataCliente?.tipoSegmento.equals("PREPAID") &&
                        !chatOnLine.prepago -> ViewUtils.hide(binding.cardTop)
            }

            // Attached only when the chat section exists, even if the card was just hidden; with
            // no chat section the card has no click listener.
            binding.cardTop.setOnClickListener { view ->
                onChatOnlineClick(this, view)
            }
        }
        // With no help section, the contact-centre card keeps its layout visibility.
        if (configHelp != null) {
            // A true switch_whatsapp keeps cardMiddle and hands it to showWhatsappButton; false
            // hides it.
            if (configHelp.switch_whatsapp) showWhatsappButton()
            else ViewUtils.hide(binding.cardMiddle)
        }
        // Wired on every view creation, whatever the configuration holds.
        binding.rowFive.setOnClickListener { onBranchesClick(this, it) }

        // Runs after all visibility decisions, so the rows are already in their final state when
        // they are revealed.
        hideShimmerAfterDelay(binding.shimmer, binding.bodyRow)
    }

    // Lee la configuración "configuracion_app" guardada y devuelve la sección del tipo pedido
    private inline fun <reified T> getCachedFirebaseConfig(): T? {
        // Any exception while reading or parsing becomes a null result. If the preference is
        // missing, Gson returns null, and the first section access throws a NullPointerException
        // that is caught here.
        return try {
            val json = PreferencesManager(context).getStringPreference("configuracion_app")
            val config = Gson().fromJson(json, ConfiguracionApp::class.java)
            // Matches the exact reified class only, which is why the function must be inline. A
            // subclass or any type not listed falls to else and yields null. For example,
            // getCachedFirebaseConfig<ChatOnline>() returns config.chat_ayuda.
            when (T::class) {
                // Returns the whole parsed object rather than one of its sections.
                ConfiguracionApp::class -> config as T?
                HomeInicioFb::class -> config.homeInicio as T?
                TrackingFB::class -> config.tracking as T?
                RecargaFB::class -> config.recarga as T?
                HelpNew::class -> config.seccion_ayuda as T?
                ServicioTecnico::class -> config.servicio_tecnico as T?
                DarkSideFirebaseUrl::class -> config.darkside as T?
                HistoricalLlamdosFb::class -> config.historial_llamados as T?
                ClaimFB::class -> config.formulario_reclamo as T?
                ReleaseClaimForm::class -> config.formulario_despacho as T?
                BagsClaimForm::class -> config.formulario_bolsas as T?
                RechargeClaimForm::class -> config.formulario_recarga as T?
                NetworkClaimForm::class -> config.formulario_problemas_red as T?
                QuaviliaConfig::class -> config.quavilia_config as T?
                LoginHomeFirebase::class -> config.login_home as T?
                ReferenceClientIdClientSecret::class -> config.preferences_keys as T?
                PririNorBolsas::class -> config.plan_recurrente as T?
                UpdateAppGoogle::class -> config.update_app_google as T?
                Beneficios::class -> config.beneficios as T?
                NewMenuItems::class -> config.new_menu_items as T?
                InformacionRoamingArgentina::class -> config.roaming_argentina as T?
                BolsasRoaming::class -> config.bolsas_roaming as T?
                ESimFB::class -> config.esim as T?
                PoliticasPrivacidad::class -> config.politicas_privacidad as T?
                AttachedDocumentsFormat::class -> config.formato_info_documentos_adjuntos as T?
                ChatOnline::class -> config.chat_ayuda as T?
                MigracionFB::class -> config.migracion as T?
                CountryRoaming::class -> config.paises_roaming as T?
                AdvertisingScreen::class -> config.splash_screen as T?
                PagoOnClick::class -> config.pago_oneclick as T?
                ObdeRenFB::class -> config.cambio_plan as T?
                SuscripcionesPremiumFB::class -> config.suscripciones_premium as T?
                BrandsFilters::class -> config.brands_filter as T?
                BolsasBlindadasFB::class -> config.bolsas_blindadas as T?
                ColoresPdpFB::class -> config.colores_pdp as T?
                CatalogoFB::class -> config.catalogo as T?
                StoreHome::class -> config.tienda_new as T?
                CrossSellingPlan::class -> config.cross_selling as T?
                FenvoZaCondiciones::class -> config.carrier_billing_condiciones as T?
                VdiFB::class -> config.vdiCallMe as T?
                ConfigGeneral::class -> config.configuraciones_generales as T?
                PririNorInformacion::class -> config.plan_zero_informacion as T?
                WhatsappHelp::class -> config.whatsapp_ayuda as T?
                ControlComunicaciones::class -> config.control_comunicaciones as T?
                else -> null
            }
        } catch (e: Exception) {
            // Callers cannot tell a parse failure from an absent section, because both end as
            // null.
            e.printStackTrace()
            null
        }
    }

    private fun showWhatsappButton() {
        val whatsappHelp = WhatsappHelpTO()
        // The card comes from a separate cache key, not from "configuracion_app".
        // BotonesAyudaWhatsapp is only an import alias of WhatsappHelp, so it names the same
        // class.
        whatsappHelp.firebaseCard = FirebaseCacheParser.parseFirebaseCache(
            context, "FB_WHATSAPP_AYUDA"
        ) as BotonesAyudaWhatsapp?
        whatsappHelp.currentDay = WhatsappHelpUtil.getDayOfWeek()

        if (whatsappHelp.firebaseCard != null) {
            // The root view is passed with a false flag and this fragment, so the util finds and
            // updates views inside this layout.
            WhatsappHelpUtil.setupSupportButton(
                whatsappHelp, requireContext(),
                binding.root,
                false,
                this
            )
        } else {
            // With no cached card, the same root gets the error state, so the middle card is not
            // left unset.
            WhatsappHelpUtil.showSupportError(whatsappHelp, binding.root)
        }
    }

    private fun hideShimmerAfterDelay(
        shimmerContainer: com.facebook.shimmer.ShimmerFrameLayout,
        loadedView: android.view.View
    ) {
        // startShimmer() always runs, but the delayed swap below is posted only when the shimmer started.
        // Otherwise hideShimmerViews is never called from here.
        shimmerContainer.startShimmer()
        if (shimmerContainer.isShimmerStarted) {
            // The handler posts to the main looper because the views may only be changed on the UI
            // thread. The 1833 ms delay counts from this call, not from when data arrives.
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                { hideShimmerViews(loadedView, shimmerContainer) },
                1833
            )
        }
    }

    private fun onBranchesClick(fragment: ChatOnlineFragment, view: android.view.View) {
        // The chat flag is false here, so the web view is opened as a plain page rather than as
        // chat.
        fragment.openChatWebView(WomUrl.URL_SUCURSALES.url, false)
    }

    private fun onChatOnlineClick(fragment: ChatOnlineFragment, view: android.view.View) {
        // The analytics event is sent before the web view opens, so it is recorded even if
        // starting the activity fails.
        MarcasUtil.sendEvent("CHAT_BTN_CANALES", fragment.requireContext(), false)
        val url = "https://chat.example/livechat/livechat-app/#/chat/"
        // The URL is a non-null literal, so the null check in openChatWebView always passes for
        // this path.
        fragment.openChatWebView(url, true)
    }

    private fun hideShimmerViews(
        loadedView: android.view.View,
        shimmerContainer: com.facebook.shimmer.ShimmerFrameLayout
    ) {
        // Content is shown before the shimmer is hidden, so the screen does not go blank between
        // the two steps.
        ViewUtils.show(loadedView)
        ViewUtils.hide(shimmerContainer)
    }

    private fun openChatWebView(url: String?, isChatOnline: Boolean) {
        // A null URL silently does nothing; otherwise the URL and the chat flag go to
        // HelpSeccionWebViewActivity as the extras "WEBVIEW_URL" and "CHAT_ONLINE".
        if (url != null) {
            val intent = android.content.Intent(
                context,
                HelpSeccionWebViewActivity::class.java
            ).apply {
                putExtra("WEBVIEW_URL", url)
                putExtra("CHAT_ONLINE", isChatOnline)
            }
            // The safe call skips the start when the fragment has no context.
            context?.startActivity(intent)
        }
    }
}
