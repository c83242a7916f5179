package app.brands

import android.os.Bundle
import android.graphics.Typeface
import android.view.View
import app.billing.ActivityConfigurator
import app.binding.ObdeRenMigraItemBinding
import app.binding.ContentBinding2
import app.binding.DevicesBinding
import app.binding.HeaderBinding
import app.binding.ShimmerBinding
import app.drawer.DrawerAdapter
import app.cynerix.AdditionalServicesResponse
import app.plans.CrossSellingPlan
import app.utils.ViewUtils
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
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
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import com.google.gson.Gson
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import store.models.StoreHome

/**
 * Store screen. Which sections it fills depends on the "configuracion_app" preference and on the
 * client's segment.
 */
class StoreFragment : WomBaseFragment() {


    /**
     * flag lives in the companion, so every StoreFragment shares it and it keeps its value across
     * instances for the life of the process.
     */
    companion object {
        private var flag = false

        fun isEnabled(): Boolean = flag

        /**
         * Writes only when the value differs; setting the current value changes nothing.
         */
        fun setFlag(value: Boolean) {
            if (flag!= value){
               flag = value
            }
        }

        /**
         * Only tipo goes into the arguments bundle. flagW and bannerVisible are set as plain
         * properties, so an instance the system recreates from its arguments starts with their
         * default values.
         */
        fun newInstance(tipo: Int, flagW: Boolean = false, bannerVisible: Boolean = false): StoreFragment {
            return StoreFragment().apply {
                val bundle = Bundle().apply {
                    putInt("KEY_TIPO_HEADER", tipo)
                }
                this.flagW = flagW
                arguments = bundle
                this.bannerVisible = bannerVisible
            }
        }
    }


    private lateinit var binding: DevicesBinding
    private lateinit var headerBinding: HeaderBinding
    private lateinit var contentBinding: ContentBinding2
    private lateinit var binding2: ObdeRenMigraItemBinding
    private var clientData: WOMVDatosClienteTO? = null
    private var navigator : AdditionalServicesResponse? = null
    private var flagW = false
    private var contentBinding2: ShimmerBinding? = null
    private var cachedFlags: Array<Boolean>? = null

    /**
     * The "change_email" listener is bound to viewLifecycleOwner, so it is dropped when the view
     * is destroyed and registered again each time the view is created. Results must be set on
     * parentFragmentManager under that same key to reach it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "change_email" -> Recibiremos el resultado
        parentFragmentManager.setFragmentResultListener("change_email", viewLifecycleOwner) { requestKey, bundle ->
            onEmailResult(this, requestKey, bundle)
        }

        // REDIRECCION is cleared in the arguments bundle before it is acted on. The arguments
        // outlive the view, so without this reset a recreated view would redirect again.
        if (arguments != null && requireArguments().getBoolean("REDIRECCION", false)) {
            requireArguments().putBoolean("REDIRECCION", false)
            // "BOLSAS" is used when no PAGER was passed; the value only reaches navigateTo in the
            // branch where flagW is false.
            val pager = requireArguments().getString("PAGER", "BOLSAS")
            // The replacement fragment from newInstance carries only KEY_TIPO_HEADER, so it has no
            // REDIRECCION flag and does not repeat this redirect.
            if(flagW){
              // The host activity must be a HomeActivity, or this cast throws ClassCastException.
              // The adapter cast gives null when the list has no adapter.
              val fragmentNav = (activity as HomeActivity).cRecyclerView().adapter as DrawerAdapter?
                (activity as HomeActivity).bottomNavigation.selectedItemId = R.id.layoutDynamicContainer
                (activity as HomeActivity).setHeaderVisible(false)
                // With no adapter, the bottom navigation selection and the hidden header still
                // apply, but no fragment is placed in fl_sp.
                if (fragmentNav != null){
                    (activity as HomeActivity).supportFragmentManager.beginTransaction()
                        .replace(R.id.fl_sp, newInstance(fragmentNav.findItemPosition("TIENDA", "TIENDA"), true))
                        .addToBackStack(null)
                        .commit()
                }
            }
          else{
                navigateTo(pager)
            }
        }
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")
        ActivityConfigurator.setupToolbar(2, activity, font, requireContext().getString(R.string.store_title))
        var configStore: StoreHome? = null
        // Malformed JSON makes Gson throw. A null string makes fromJson return null, so the
        // property read below throws. Either way the catch leaves configStore null and the store
        // sections further down are skipped.
        try {
            // Each of the four blocks reads and parses "configuracion_app" again, so a change to
            // that key or its model has to be made in all four.
            val configAppString = PreferencesManager(context).getStringPreference("configuracion_app")
            val configApp = Gson().fromJson(configAppString, ConfiguracionApp::class.java)
            // The subject is the fixed class literal StoreHome::class, so only the
            // StoreHome::class branch can match. configStore becomes configApp.tienda_new when
            // that value is a StoreHome, and null otherwise. The other branches never run here.
            configStore = when (StoreHome::class) {
                ConfiguracionApp::class -> configApp as? StoreHome
                HomeInicioFb::class -> configApp.homeInicio as? StoreHome

                TrackingFB::class -> configApp.tracking as? StoreHome
                RecargaFB::class -> configApp.recarga as? StoreHome
                HelpNew::class -> configApp.seccion_ayuda as? StoreHome
                ServicioTecnico::class -> configApp.servicio_tecnico as? StoreHome
                DarkSideFirebaseUrl::class -> configApp.darkside as? StoreHome
                HistoricalLlamdosFb::class -> configApp.historial_llamados as? StoreHome
                ClaimFB::class -> configApp.formulario_reclamo as? StoreHome
                ReleaseClaimForm::class -> configApp.formulario_despacho as? StoreHome
                BagsClaimForm::class -> configApp.formulario_bolsas as? StoreHome
                RechargeClaimForm::class -> configApp.formulario_recarga as? StoreHome
                NetworkClaimForm::class -> configApp.formulario_problemas_red as? StoreHome
                QuaviliaConfig::class -> configApp.quavilia_config as? StoreHome
                LoginHomeFirebase::class -> configApp.login_home as? StoreHome
                ReferenceClientIdClientSecret::class -> configApp.preferences_keys as? StoreHome
                PririNorBolsas::class -> configApp.plan_recurrente as? StoreHome
                UpdateAppGoogle::class -> configApp.update_app_google as? StoreHome
                Beneficios::class -> configApp.beneficios as? StoreHome
                NewMenuItems::class -> configApp.new_menu_items as? StoreHome
                InformacionRoamingArgentina::class -> configApp.roaming_argentina as? StoreHome
                BolsasRoaming::class -> configApp.bolsas_roaming as? StoreHome
                ESimFB::class -> configApp.esim as? StoreHome
                PoliticasPrivacidad::class -> configApp.politicas_privacidad as? StoreHome
                AttachedDocumentsFormat::class -> configApp.formato_info_documentos_adjuntos as? StoreHome
                ChatOnline::class -> configApp.chat_ayuda as? StoreHome
                MigracionFB::class -> configApp.migracion as? StoreHome
                CountryRoaming::class -> configApp.paises_roaming as? StoreHome
                AdvertisingScreen::class -> configApp.splash_screen as? StoreHome
                PagoOnClick::class -> configApp.pago_oneclick as? StoreHome
                ObdeRenFB::class -> configApp.cambio_plan as? StoreHome
                SuscripcionesPremiumFB::class -> configApp.suscripciones_premium as? StoreHome
                BrandsFilters::class -> configApp.brands_filter as? StoreHome
                BolsasBlindadasFB::class -> configApp.bolsas_blindadas as? StoreHome
                ColoresPdpFB::class -> configApp.colores_pdp as? StoreHome
                CatalogoFB::class -> configApp.catalogo as? StoreHome
                StoreHome::class -> configApp.tienda_new as? StoreHome
                CrossSellingPlan::class -> configApp.cross_selling as? StoreHome
                FenvoZaCondiciones::class -> configApp.carrier_billing_condiciones as? StoreHome
                VdiFB::class -> configApp.vdiCallMe as? StoreHome
                ConfigGeneral::class -> configApp.configuraciones_generales as? StoreHome
                PririNorInformacion::class -> configApp.plan_zero_informacion as? StoreHome
                WhatsappHelp::class -> configApp.whatsapp_ayuda as? StoreHome
                ControlComunicaciones::class -> configApp.control_comunicaciones as? StoreHome
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            configStore = null
        }
        var configBrands: CatalogoFB? = null
        // The catch does not reset configBrands, but it is only assigned once the when-expression
        // completes, so a failure still leaves it null.
        try {
            val configAppString = PreferencesManager(context).getStringPreference("configuracion_app")
            val configApp = Gson().fromJson<ConfiguracionApp>(configAppString, ConfiguracionApp::class.java)
            // Same pattern with CatalogoFB::class as the subject. The result is configApp.catalogo
            // when it is a CatalogoFB, else null.
            configBrands = when (CatalogoFB::class) {
                ConfiguracionApp::class -> configApp as? CatalogoFB
                HomeInicioFb::class -> configApp.homeInicio as? CatalogoFB
                TrackingFB::class -> configApp.tracking as? CatalogoFB
                RecargaFB::class -> configApp.recarga as? CatalogoFB
                HelpNew::class -> configApp.seccion_ayuda as? CatalogoFB
                ServicioTecnico::class -> configApp.servicio_tecnico as? CatalogoFB
                DarkSideFirebaseUrl::class -> configApp.darkside as? CatalogoFB

                HistoricalLlamdosFb::class -> configApp.historial_llamados as? CatalogoFB
                ClaimFB::class -> configApp.formulario_reclamo as? CatalogoFB
                ReleaseClaimForm::class -> configApp.formulario_despacho as? CatalogoFB
                BagsClaimForm::class -> configApp.formulario_bolsas as? CatalogoFB
                RechargeClaimForm::class -> configApp.formulario_recarga as? CatalogoFB
                NetworkClaimForm::class -> configApp.formulario_problemas_red as? CatalogoFB
                QuaviliaConfig::class -> configApp.quavilia_config as? CatalogoFB
                LoginHomeFirebase::class -> configApp.login_home as? CatalogoFB
                ReferenceClientIdClientSecret::class -> configApp.preferences_keys as? CatalogoFB
                PririNorBolsas::class -> configApp.plan_recurrente as? CatalogoFB
                UpdateAppGoogle::class -> configApp.update_app_google as? CatalogoFB
                Beneficios::class -> configApp.beneficios as? CatalogoFB
                NewMenuItems::class -> configApp.new_menu_items as? CatalogoFB
                InformacionRoamingArgentina::class -> configApp.roaming_argentina as? CatalogoFB
                BolsasRoaming::class -> configApp.bolsas_roaming as? CatalogoFB
                ESimFB::class -> configApp.esim as? CatalogoFB
                PoliticasPrivacidad::class -> configApp.politicas_privacidad as? CatalogoFB
                AttachedDocumentsFormat::class -> configApp.formato_info_documentos_adjuntos as? CatalogoFB
                ChatOnline::class -> configApp.chat_ayuda as? CatalogoFB
                MigracionFB::class -> configApp.migracion as? CatalogoFB
                CountryRoaming::class -> configApp.paises_roaming as? CatalogoFB
                AdvertisingScreen::class -> configApp.splash_screen as? CatalogoFB
                PagoOnClick::class -> configApp.pago_oneclick as? CatalogoFB
                ObdeRenFB::class -> configApp.cambio_plan as? CatalogoFB
                SuscripcionesPremiumFB::class -> configApp.suscripciones_premium as? CatalogoFB
                BrandsFilters::class -> configApp.brands_filter as? CatalogoFB
                BolsasBlindadasFB::class -> configApp.bolsas_blindadas as? CatalogoFB
                ColoresPdpFB::class -> configApp.colores_pdp as? CatalogoFB
                CatalogoFB::class -> configApp.catalogo as? CatalogoFB
                StoreHome::class -> configApp.tienda_new as? CatalogoFB
                CrossSellingPlan::class -> configApp.cross_selling as? CatalogoFB
                FenvoZaCondiciones::class -> configApp.carrier_billing_condiciones as? CatalogoFB
                VdiFB::class -> configApp.vdiCallMe as? CatalogoFB
                ConfigGeneral::class -> configApp.configuraciones_generales as? CatalogoFB
                PririNorInformacion::class -> configApp.plan_zero_informacion as? CatalogoFB
                WhatsappHelp::class -> configApp.whatsapp_ayuda as? CatalogoFB
                ControlComunicaciones::class -> configApp.control_comunicaciones as? CatalogoFB
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var confighome: HomeInicioFb? = null
        try {
            val configAppString = PreferencesManager(context).getStringPreference("configuracion_app")
            val configApp = Gson().fromJson(configAppString, ConfiguracionApp::class.java)
            // The subject HomeInicioFb::class selects configApp.homeInicio. Because of `as?`, a
            // value of another type gives null instead of throwing.
            confighome = when (HomeInicioFb::class) {
                ConfiguracionApp::class -> configApp as? HomeInicioFb
                HomeInicioFb::class -> configApp.homeInicio as? HomeInicioFb
                TrackingFB::class -> configApp.tracking as? HomeInicioFb
                RecargaFB::class -> configApp.recarga as? HomeInicioFb
                HelpNew::class -> configApp.seccion_ayuda as? HomeInicioFb
                ServicioTecnico::class -> configApp.servicio_tecnico as? HomeInicioFb
                DarkSideFirebaseUrl::class -> configApp.darkside as? HomeInicioFb
                HistoricalLlamdosFb::class -> configApp.historial_llamados as? HomeInicioFb
                ClaimFB::class -> configApp.formulario_reclamo as? HomeInicioFb
                ReleaseClaimForm::class -> configApp.formulario_despacho as? HomeInicioFb
                BagsClaimForm::class -> configApp.formulario_bolsas as? HomeInicioFb
                RechargeClaimForm::class -> configApp.formulario_recarga as? HomeInicioFb
                NetworkClaimForm::class -> configApp.formulario_problemas_red as? HomeInicioFb
                QuaviliaConfig::class -> configApp.quavilia_config as? HomeInicioFb
                LoginHomeFirebase::class -> configApp.login_home as? HomeInicioFb
                ReferenceClientIdClientSecret::class -> configApp.preferences_keys as? HomeInicioFb
                PririNorBolsas::class -> configApp.plan_recurrente as? HomeInicioFb
                UpdateAppGoogle::class -> configApp.update_app_google as? HomeInicioFb
                Beneficios::class -> configApp.beneficios as? HomeInicioFb
                NewMenuItems::class -> configApp.new_menu_items as? HomeInicioFb
                InformacionRoamingArgentina::class -> configApp.roaming_argentina as? HomeInicioFb
                BolsasRoaming::class -> configApp.bolsas_roaming as? HomeInicioFb
                ESimFB::class -> configApp.esim as? HomeInicioFb
                PoliticasPrivacidad::class -> configApp.politicas_privacidad as? HomeInicioFb
                AttachedDocumentsFormat::class -> configApp.formato_info_documentos_adjuntos as? HomeInicioFb
                ChatOnline::class -> configApp.chat_ayuda as? HomeInicioFb
                MigracionFB::class -> configApp.migracion as? HomeInicioFb
                CountryRoaming::class -> configApp.paises_roaming as? HomeInicioFb
                AdvertisingScreen::class -> configApp.splash_screen as? HomeInicioFb
                PagoOnClick::class -> configApp.pago_oneclick as? HomeInicioFb
                ObdeRenFB::class -> configApp.cambio_plan as? HomeInicioFb
                SuscripcionesPremiumFB::class -> configApp.suscripciones_premium as? HomeInicioFb
                BrandsFilters::class -> configApp.brands_filter as? HomeInicioFb
                BolsasBlindadasFB::class -> configApp.bolsas_blindadas as? HomeInicioFb
                ColoresPdpFB::class -> configApp.colores_pdp as? HomeInicioFb
                CatalogoFB::class -> configApp.catalogo as? HomeInicioFb
                StoreHome::class -> configApp.tienda_new as? HomeInicioFb
                CrossSellingPlan::class -> configApp.cross_selling as? HomeInicioFb
                FenvoZaCondiciones::class -> configApp.carrier_billing_condiciones as? HomeInicioFb
                VdiFB::class -> configApp.vdiCallMe as? HomeInicioFb
                ConfigGeneral::class -> configApp.configuraciones_generales as? HomeInicioFb
                PririNorInformacion::class -> configApp.plan_zero_informacion as? HomeInicioFb
                WhatsappHelp::class -> configApp.whatsapp_ayuda as? HomeInicioFb
                ControlComunicaciones::class -> configApp.control_comunicaciones as? HomeInicioFb
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            confighome = null
        }
        var configTab: ObdeRenFB? = null
        try {
            val configAppString = PreferencesManager(context).getStringPreference("configuracion_app")
            val configApp = Gson().fromJson<ConfiguracionApp>(configAppString, ConfiguracionApp::class.java)
            // The subject ObdeRenFB::class selects configApp.cambio_plan, cast with `as?`, so a
            // mismatched type yields null.
            configTab = when (ObdeRenFB::class) {
                ConfiguracionApp::class -> configApp as? ObdeRenFB
                HomeInicioFb::class -> configApp.homeInicio as? ObdeRenFB
                TrackingFB::class -> configApp.tracking as? ObdeRenFB
                RecargaFB::class -> configApp.recarga as? ObdeRenFB
                HelpNew::class -> configApp.seccion_ayuda as? ObdeRenFB
                ServicioTecnico::class -> configApp.servicio_tecnico as? ObdeRenFB
                DarkSideFirebaseUrl::class -> configApp.darkside as? ObdeRenFB
                HistoricalLlamdosFb::class -> configApp.historial_llamados as? ObdeRenFB
                ClaimFB::class -> configApp.formulario_reclamo as? ObdeRenFB
                ReleaseClaimForm::class -> configApp.formulario_despacho as? ObdeRenFB
                BagsClaimForm::class -> configApp.formulario_bolsas as? ObdeRenFB
                RechargeClaimForm::class -> configApp.formulario_recarga as? ObdeRenFB
                NetworkClaimForm::class -> configApp.formulario_problemas_red as? ObdeRenFB
                QuaviliaConfig::class -> configApp.quavilia_config as? ObdeRenFB
                LoginHomeFirebase::class -> configApp.login_home as? ObdeRenFB
                ReferenceClientIdClientSecret::class -> configApp.preferences_keys as? ObdeRenFB
                PririNorBolsas::class -> configApp.plan_recurrente as? ObdeRenFB
                UpdateAppGoogle::class -> configApp.update_app_google as? ObdeRenFB
                Beneficios::class -> configApp.beneficios as? ObdeRenFB
                NewMenuItems::class -> configApp.new_menu_items as? ObdeRenFB
                InformacionRoamingArgentina::class -> configApp.roaming_argentina as? ObdeRenFB
                BolsasRoaming::class -> configApp.bolsas_roaming as? ObdeRenFB
                ESimFB::class -> configApp.esim as? ObdeRenFB
                PoliticasPrivacidad::class -> configApp.politicas_privacidad as? ObdeRenFB
                AttachedDocumentsFormat::class -> configApp.formato_info_documentos_adjuntos as? ObdeRenFB
                ChatOnline::class -> configApp.chat_ayuda as? ObdeRenFB
                MigracionFB::class -> configApp.migracion as? ObdeRenFB
                CountryRoaming::class -> configApp.paises_roaming as? ObdeRenFB
                AdvertisingScreen::class -> configApp.splash_screen as? ObdeRenFB
                PagoOnClick::class -> configApp.pago_oneclick as? ObdeRenFB
                ObdeRenFB::class -> configApp.cambio_plan as? ObdeRenFB
                SuscripcionesPremiumFB::class -> configApp.suscripciones_premium as? ObdeRenFB
                BrandsFilters::class -> configApp.brands_filter as? ObdeRenFB
                BolsasBlindadasFB::class -> configApp.bolsas_blindadas as? ObdeRenFB
                ColoresPdpFB::class -> configApp.colores_pdp as? ObdeRenFB
                CatalogoFB::class -> configApp.catalogo as? ObdeRenFB
                StoreHome::class -> configApp.tienda_new as? ObdeRenFB
                CrossSellingPlan::class -> configApp.cross_selling as? ObdeRenFB
                FenvoZaCondiciones::class -> configApp.carrier_billing_condiciones as? ObdeRenFB
                VdiFB::class -> configApp.vdiCallMe as? ObdeRenFB
                ConfigGeneral::class -> configApp.configuraciones_generales as? ObdeRenFB
                PririNorInformacion::class -> configApp.plan_zero_informacion as? ObdeRenFB
                WhatsappHelp::class -> configApp.whatsapp_ayuda as? ObdeRenFB
                ControlComunicaciones::class -> configApp.control_comunicaciones as? ObdeRenFB
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            configTab = null
        }

        // All three configs must be present. If any is null, none of the tabs, plans, store cards,
        // device data or featured bags are set up, while the insurance and tracking cards below
        // are still wired.
        if (configStore != null && confighome != null && configTab != null) {
            populateTabs(configStore)
            renderInternetPlans(configStore)
            bindStoreCards(confighome, configTab)
            configStore.equipos.orEmpty()
            // Device data loads only when clientData is set; the rest of the block runs either
            // way.
            clientData?.let {
                loadDeviceData(requireContext(), it.linea, 3)
            }
            setupFeaturedBags()
            loadMigrationConfig()
            // String?.equals with ignoreCase returns false for a null tipoSegmento or a null
            // clientData. A missing client therefore falls into the else branch and is handled as
            // not prepaid.
            if (clientData?.tipoSegmento.equals("PREPAID", true)) showChangePlanCard()
            else {
                clearTopMargin(binding.sectionBlock.llBolsasDestacdasContainer)
                showPlanChangeCard()
            }
        }
        // Same case-insensitive test as above. A null clientData again lands in the else branch,
        // so only cvPostpaidInsurance is shown.
        if (clientData?.tipoSegmento.equals("prepaid", ignoreCase = true)) {
            ViewUtils.show(binding.cvPrepaidInsurance)
            ViewUtils.show(binding.cvQuaviLia)
            binding.cvPrepaidInsurance.setOnClickListener { onSegurosClick(this, it) }
            binding.cvQuaviLia.setOnClickListener { onSaldoClick(this, it) }
        } else {
            ViewUtils.show(binding.cvPostpaidInsurance)
            binding.cvPostpaidInsurance.setOnClickListener { onSegurosInfoClick(this, it) }
        }

        // The tracking card is wired in every case, even when the configs above failed to load.
        binding.secondCard.setOnClickListener { onTrackingClick(this, it) }



        setupClickListeners()
        observeViewModels()

    }


    /**
     * Parses numberString and adds one, falling back to ini when the text is not a valid Int. "7"
     * gives 8. "abc" with ini 3 gives 4. "2147483648" is out of Int range, so it also gives ini +
     * 1. "2147483647" overflows to Int.MIN_VALUE, as does an ini of Int.MAX_VALUE when used as the
     * fallback.
     */
    fun parseAndIncrement(numberString: String, ini: Int): Int = (numberString.toIntOrNull() ?: ini).plus(1)
}
