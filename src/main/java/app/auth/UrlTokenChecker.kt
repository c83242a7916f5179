/*
 * Decides whether a token should go with a request to a given URL, using app configuration stored
 * as JSON in preferences. The stored configuracion_app string is parsed with Gson into
 * ConfiguracionApp, and a when keyed on a class picks the value to inspect. Only a
 * ConfiguracionApp result supplies its compartir_token list. Each entry of that list is matched
 * against the URL by substring, and any match whose enviar_token is true makes the answer true. An
 * exception while reading or parsing is printed and leads to false.
 */
package app.auth

import android.content.Context

import store.models.StoreHome

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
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
import cl.wom.transformacion.model.firebase.compartotoken.SharedTokenFirebase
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
import cl.wom.transformacion.helpers.PreferencesManager

import app.plans.CrossSellingPlan

import catalog.ColoresPdpFB
import catalog.CatalogoFB

import com.google.gson.Gson

import kotlin.reflect.KClass

/**
 * Carries no state of its own; the check lives in the companion object, so callers use it without
 * creating an instance.
 */
abstract class UrlTokenChecker {

    companion object {
        @JvmStatic
        fun shouldSendToken(url: String, context: Context): Boolean {
            // Fresh holder whose compartir_token list is filled below, so nothing carries over
            // between calls.
            val compartirTokenDef = SharedTokenFirebase()
            val validate = try {
                // The whole app configuration is read from preferences as one JSON string under
                // the key configuracion_app.
                val configString = PreferencesManager(context).getStringPreference("configuracion_app")
                // Gson maps the JSON onto ConfiguracionApp. Malformed JSON throws here, which the
                // catch below turns into a null validate.
                val config = Gson().fromJson(configString, ConfiguracionApp::class.java)
                // configType is set to ConfiguracionApp::class, so the when below resolves to its
                // first branch and yields the whole parsed config.
                val configType: KClass<*> = ConfiguracionApp::class
                when (configType) {
                    // validate becomes the entire ConfiguracionApp, the only result type from
                    // which compartir_token is read afterwards.
                    ConfiguracionApp::class -> {
                        config
                    }
                    // Each remaining branch pairs a model class with the ConfiguracionApp field of
                    // that section. Whatever such a branch returns fails the ConfiguracionApp test
                    // below, so no token list is taken from it.
                    HomeInicioFb::class -> {
                        config.homeInicio
                    }
                    TrackingFB::class -> {
                        config.tracking
                    }
                    RecargaFB::class -> {
                        config.recarga
                    }
                    HelpNew::class -> {
                        config.seccion_ayuda
                    }
                    ServicioTecnico::class -> {
                        config.servicio_tecnico
                    }
                    DarkSideFirebaseUrl::class -> {
                        config.darkside
                    }
                    HistoricalLlamdosFb::class -> {
                        config.historial_llamados
                    }

                    ClaimFB::class -> {
                        config.formulario_reclamo
                    }
                    ReleaseClaimForm::class -> {
                        config.formulario_despacho
                    }
                    BagsClaimForm::class -> {
                        config.formulario_bolsas
                    }
                    RechargeClaimForm::class -> {
                        config.formulario_recarga
                    }
                    NetworkClaimForm::class -> {
                        config.formulario_problemas_red
                    }
                    QuaviliaConfig::class -> {
                        config.quavilia_config
                    }
                    LoginHomeFirebase::class -> {
                        config.login_home
                    }
                    ReferenceClientIdClientSecret::class -> {
                        config.preferences_keys
                    }
                    PririNorBolsas::class -> {
                        config.plan_recurrente
                    }
                    UpdateAppGoogle::class -> {
                        config.update_app_google
                    }
                    Beneficios::class -> {
                        config.beneficios
                    }
                    NewMenuItems::class -> {
                        config.new_menu_items
                    }
                    InformacionRoamingArgentina::class -> {
                        config.roaming_argentina
                    }
                    BolsasRoaming::class -> {
                        config.bolsas_roaming
                    }
                    ESimFB::class -> {
                        config.esim
                    }
                    PoliticasPrivacidad::class -> {
                        config.politicas_privacidad
                    }
                    AttachedDocumentsFormat::class -> {
                        config.formato_info_documentos_adjuntos
                    }
                    ChatOnline::class -> {
                        config.chat_ayuda
                    }
                    MigracionFB::class -> {
                        config.migracion
                    }
                    CountryRoaming::class -> {
                        config.paises_roaming
                    }
                    AdvertisingScreen::class -> {
                        config.splash_screen
                    }
                    PagoOnClick::class -> {
                        config.pago_oneclick
                    }
                    ObdeRenFB::class -> {
                        config.cambio_plan
                    }
                    SuscripcionesPremiumFB::class -> {
                        config.suscripciones_premium
                    }
                    BrandsFilters::class -> {
                        config.brands_filter
                    }
                    BolsasBlindadasFB::class -> {
                        config.bolsas_blindadas
                    }
                    ColoresPdpFB::class -> {
                        config.colores_pdp
                    }
                    CatalogoFB::class -> {
                        config.catalogo
                    }
                    StoreHome::class -> {
                        config.tienda_new
                    }
                    CrossSellingPlan::class -> {
                        config.cross_selling
                    }
                    FenvoZaCondiciones::class -> {
                        config.carrier_billing_condiciones
                    }
                    VdiFB::class -> {
                        config.vdiCallMe
                    }
                    ConfigGeneral::class -> {
                        config.configuraciones_generales
                    }
                    PririNorInformacion::class -> {
                        config.plan_zero_informacion
                    }
                    WhatsappHelp::class -> {
                        config.whatsapp_ayuda
                    }
                    ControlComunicaciones::class -> {
                        config.control_comunicaciones
                    }
                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                // The stack trace is printed and null is returned, so a failure to read or parse
                // the configuration does not crash the caller and counts as "do not send the
                // token".
                e.printStackTrace()
                null
            }
            // The is check both filters out null or section-level results and smart-casts
            // validate, so compartir_token can be read without a cast.
            compartirTokenDef.compartir_token = when(validate) {
                is ConfiguracionApp -> validate.compartir_token
                else -> null
            }
            // Starts false and is only ever set to true, so a single matching entry decides the
            // result.
            var isOkResult = false
            // A null list skips the loop through the safe call and leaves the result false. An
            // empty list behaves the same.
            compartirTokenDef.compartir_token?.forEach { sharedToken ->
                if (url.contains("${sharedToken.url}")) {
                    // Comparing with true means an enviar_token of false or null does not allow
                    // sending, even when the URL matches.
                    if (sharedToken.enviar_token == true) {
                        isOkResult = true
                        // This label return only leaves the lambda for the current entry; forEach
                        // still visits the remaining entries, but none of them can reset the
                        // result to false.
                        return@forEach
                    }
                }
            }
            // True only when the parsed configuration has at least one entry whose url occurs in
            // the given URL and whose enviar_token is true.
            return isOkResult
        }
    }
}
