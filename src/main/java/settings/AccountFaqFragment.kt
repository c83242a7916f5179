/*
 * Shows a scrolling list of FAQ entries taken from the app configuration, which is stored as JSON
 * in preferences, and has a button that opens an account settings web page. onCreateView parses
 * the stored configuration with Gson and keeps its communications-control section. It then builds
 * a FaqAdapter from that section's faqs and wires the button. onViewCreated attaches the adapter
 * to the list afterwards, so it relies on onCreateView having run first. The stored SSO refresh
 * token is read once while the view is built and is handed to openAccountSettings on each tap.
 */
package settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MarcasUtil
import app.binding.ScrollPanelBinding
import app.plans.CrossSellingPlan
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.PreferencesManager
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
import com.google.gson.Gson
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import store.models.StoreHome
import faq.FaqAdapter

class AccountFaqFragment : BaseFragment() {

    /**
     * Set in onCreateView and read again in onViewCreated; reading it before onCreateView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScrollPanelBinding

    private lateinit var preferences: PreferencesManager
    private lateinit var infoAdapter: FaqAdapter
    /**
     * Stays null when the stored configuration is missing, cannot be parsed or has no such
     * section, and the FAQ list is then empty.
     */
    private var controlComunicaciones: ControlComunicaciones? = null

    /**
     * Records the analytics event first and then starts an ACTION_VIEW intent for the portal URL
     * through the given fragment. The event is therefore sent even if startActivity then throws
     * because no app can open the link.
     */
    private fun openAccountSettings(
        ssoToken: String?,
        fragment: AccountFaqFragment,
        view: View
    ) {
        // The refresh token is passed in the URL fragment to the web portal
        val url =
            "https://auth.portal.example/portal-redirect/?path=https://account.portal.example/configuraciones#$ssoToken"
        val intent = Intent(Intent.ACTION_VIEW).setData(
            Uri.parse(url)
        )
        MarcasUtil.sendEvent(
            "BTN_MIWOM_PREFIJO",
            fragment.requireContext(),
            false
        )
        fragment.startActivity(intent)
    }


    /**
     * Does all the setup: parsing, building the adapter and the click listener. All of it must
     * finish before onViewCreated uses infoAdapter.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with the fragment's own layoutInflater and not attached to container; the
        // returned root is what the fragment shows.
        this.binding = ScrollPanelBinding.inflate(layoutInflater)

        // Used below to read the SSO token; the configuration parse creates its own
        // PreferencesManager.
        preferences = PreferencesManager(requireContext())

        // Any exception during parsing or the section lookup is printed and yields null, so the
        // screen still opens. Examples are a JsonSyntaxException from malformed JSON, or a
        // NullPointerException when the preference is absent, Gson returns null and t is then
        // dereferenced.
        controlComunicaciones = try {
            val t = Gson().fromJson(
                PreferencesManager(requireContext()).getStringPreference("configuracion_app"),
                ConfiguracionApp::class.java
            )

            // Picks the section of the stored app configuration that matches the requested type
            when (ControlComunicaciones::class) {
                // The subject is the fixed ControlComunicaciones::class, and two KClass values are
                // equal only for the same class. Every earlier branch is therefore skipped, and
                // the result is always t.control_comunicaciones.
                ConfiguracionApp::class -> t
                HomeInicioFb::class -> t.homeInicio
                TrackingFB::class -> t.tracking
                RecargaFB::class -> t.recarga
                HelpNew::class -> t.seccion_ayuda
                ServicioTecnico::class -> t.servicio_tecnico
                DarkSideFirebaseUrl::class -> t.darkside
                HistoricalLlamdosFb::class -> t.historial_llamados
                ClaimFB::class -> t.formulario_reclamo
                ReleaseClaimForm::class -> t.formulario_despacho
                BagsClaimForm::class -> t.formulario_bolsas
                RechargeClaimForm::class -> t.formulario_recarga
                NetworkClaimForm::class -> t.formulario_problemas_red
                QuaviliaConfig::class -> t.quavilia_config
                LoginHomeFirebase::class -> t.login_home
                ReferenceClientIdClientSecret::class -> t.preferences_keys
                PririNorBolsas::class -> t.plan_recurrente
                UpdateAppGoogle::class -> t.update_app_google
                Beneficios::class -> t.beneficios
                NewMenuItems::class -> t.new_menu_items
                InformacionRoamingArgentina::class -> t.roaming_argentina
                BolsasRoaming::class -> t.bolsas_roaming
                ESimFB::class -> t.esim
                PoliticasPrivacidad::class -> t.politicas_privacidad
                AttachedDocumentsFormat::class -> t.formato_info_documentos_adjuntos
                ChatOnline::class -> t.chat_ayuda
                MigracionFB::class -> t.migracion
                CountryRoaming::class -> t.paises_roaming
                AdvertisingScreen::class -> t.splash_screen
                PagoOnClick::class -> t.pago_oneclick
                ObdeRenFB::class -> t.cambio_plan
                SuscripcionesPremiumFB::class -> t.suscripciones_premium
                BrandsFilters::class -> t.brands_filter
                BolsasBlindadasFB::class -> t.bolsas_blindadas
                ColoresPdpFB::class -> t.colores_pdp
                CatalogoFB::class -> t.catalogo
                StoreHome::class -> t.tienda_new
                CrossSellingPlan::class -> t.cross_selling
                FenvoZaCondiciones::class -> t.carrier_billing_condiciones
                VdiFB::class -> t.vdiCallMe
                ConfigGeneral::class -> t.configuraciones_generales
                PririNorInformacion::class -> t.plan_zero_informacion
                WhatsappHelp::class -> t.whatsapp_ayuda
                // If the configuration JSON has no such key, the field stays null and the nullable
                // cast passes that null through without an exception.
                ControlComunicaciones::class -> t.control_comunicaciones
                else -> null
            } as ControlComunicaciones?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }


        // Falls back to an empty list, so the adapter always gets a non-null list even when the
        // section or its faqs are null.
        val faqList = controlComunicaciones?.faqs ?: listOf()

        // requireContext does not throw here, because onCreateView only runs while the fragment is
        // attached.
        infoAdapter = FaqAdapter(
            requireContext(),
            faqList
        )

        // Read only once for each view creation; a token saved later is not seen by the click
        // listener until the view is created again.
        val ssoToken: String? =
            preferences.getStringPreference("SSO_REFRESH_TOKEN")

        // Captures the token read above and passes this fragment, so each tap logs the event and
        // opens the portal again.
        binding.actionButton.setOnClickListener {
            openAccountSettings(ssoToken, this, it)
        }


        return binding.root
    }

    /**
     * Runs after onCreateView returns, so binding and infoAdapter are already set when they are
     * used here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default LinearLayoutManager is vertical, so the FAQ rows are laid out in a single
        // column.
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = infoAdapter
        }
    }
}
