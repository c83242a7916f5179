package app.brands

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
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
import catalog.ColoresPdpFB
import catalog.CatalogoFB
import store.models.StoreHome
import app.plans.CrossSellingPlan
import java.util.Locale

class StoreFragment : WomBaseFragment() {

    /**
     * Builds the set of brand names from the app configuration stored in preferences under
     * "configuracion_app". Names are upper-cased with Locale.ROOT, so the result does not depend
     * on the device language. Case variants merge and null names are dropped: "Apple", "APPLE" and
     * a null name give {"APPLE"}. Any failure returns an empty set, so callers cannot tell a
     * failed read from a configuration with no brands.
     */
    private fun loadBrandNames(): Set<String> {
        // Null while the fragment is not attached.
        val context = this.context
        return try {
            val preferencesManager = PreferencesManager(context)
            val configuracionAppJSon =
                preferencesManager.getStringPreference("configuracion_app")
            // A malformed stored string makes Gson throw. A missing one gives a null
            // configuration, and reading its property below then throws. Both end in the catch.
            val configuracionApp =
                Gson().fromJson(configuracionAppJSon, ConfiguracionApp::class.java)

            // Always BrandsFilters::class, so the when below always takes the brands_filter branch
            // and never reaches the others.
            val tipoClase = BrandsFilters::class
                // Every branch's result is cast to BrandsFilters?. If tipoClase named another
                // class, that branch's non-null value would fail the cast with ClassCastException,
                // and the catch would turn it into an empty set.
                val configNoNull = when (tipoClase) { // 'when' como expresión y manejo de todos los casos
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
                    else -> null // Devuelve null si el tipo no coincide con ninguna clase en la lista
                } as BrandsFilters?

                // Nombres de las marcas en mayúsculas, sin repetir
                configNoNull?.brands?.mapNotNull { it.name?.uppercase(Locale.ROOT) }?.toSet()
                    ?: emptySet()
        } catch (e: Exception) {
            // Only prints the trace; the exception is not rethrown.
            e.printStackTrace()
            return emptySet()
        }
    }

}
