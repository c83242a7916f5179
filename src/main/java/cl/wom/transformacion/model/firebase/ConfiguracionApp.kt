/*
 * Holds one application-wide configuration snapshot as a single mutable data class, with one
 * nullable property per feature section such as recharge, roaming, claim forms, store, help and
 * the various terms and conditions. The class has no behavior of its own: other code creates or
 * fills an instance, and each feature reads only the section it needs. Every parameter defaults to
 * null, so a section that is absent from the source stays null and each reader must null-check it
 * before use. Sections that are lists can likewise be null rather than empty.
 */
package cl.wom.transformacion.model.firebase

import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.plans.CrossSellingPlan
import store.models.StoreHome

import androidx.annotation.Keep

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.multiproducto.domain.model.firebase.SwitchBotonesProducto
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.terminoscondicionesfox.TerminosCondicionesFox
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.model.firebase.ayuda.ServicioTecnico
import cl.wom.transformacion.model.firebase.beneficios.Beneficios
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBlindadasFB
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones
import cl.wom.transformacion.model.firebase.ciclofacturacion.CicloFacturacion
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.model.firebase.claimForms.NetworkClaimForm
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.claimForms.ReleaseClaimForm
import cl.wom.transformacion.model.firebase.compartotoken.SharedToken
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
import cl.wom.transformacion.model.firebase.promociones.PromocionesFB
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.store.PromocionInterna
import cl.wom.transformacion.model.firebase.terminoscondicionesamazon.TerminosCondicionesAmazon
import cl.wom.transformacion.model.firebase.terminoscondicionesnetflix.TerminosCondicionesNetflix
import cl.wom.transformacion.model.firebase.terminosycondicioneszappingtv.TerminosCondicionesZappingTv
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp

/**
 * Keep makes the keep rules shipped with androidx.annotation stop R8 or ProGuard from removing or
 * renaming this class and its members, so the snake_case property names stay exactly as written
 * for any name-based mapping. Because every constructor parameter has a default, Kotlin on the JVM
 * also emits a no-argument constructor, so an instance can start empty and be filled later.
 * preferences_keys, login_home, plan_recurrente, update_app_google and carrier_billing_condiciones
 * are val, so they get no setter and can be set only through the constructor or copy(); the rest
 * are var.
 */
@Keep
data class ConfiguracionApp(
        var homeInicio : HomeInicioFb?=null,
        var tracking : TrackingFB?=null,
        var recarga : RecargaFB?=null,
        var seccion_ayuda : HelpNew?=null,
        var servicio_tecnico : ServicioTecnico?=null,
        var  darkside : DarkSideFirebaseUrl?=null,
        var  historial_llamados : HistoricalLlamdosFb?=null,
        var formulario_despacho : ReleaseClaimForm ?=null,
        var formulario_bolsas : BagsClaimForm ?=null,
        var formulario_recarga: RechargeClaimForm?=null,
        var formulario_problemas_red : NetworkClaimForm ?=null,
        var  quavilia_config: QuaviliaConfig?=null,
        val preferences_keys: ReferenceClientIdClientSecret? = null,
        val login_home: LoginHomeFirebase? = null,
        val plan_recurrente: PririNorBolsas? = null,
        val update_app_google: UpdateAppGoogle? = null,
        var beneficios: Beneficios? = null,
        var new_menu_items: NewMenuItems? = null,
        var roaming_argentina: InformacionRoamingArgentina?=null,
        var bolsas_roaming: BolsasRoaming?=null,
        var paises_roaming: CountryRoaming?=null,
    val carrier_billing_condiciones:FenvoZaCondiciones?=null,
        var politicas_privacidad: PoliticasPrivacidad?=null,
        var formulario_reclamo : ClaimFB?=null,
   var  migracion  : MigracionFB?=null,
    var  cambio_plan  : ObdeRenFB?=null,
    var  chat_ayuda  : ChatOnline?=null,
    var formato_info_documentos_adjuntos :AttachedDocumentsFormat?=null,
    var esim :ESimFB?=null,
    var  splash_screen : AdvertisingScreen?=null,
    var pago_oneclick: PagoOnClick?=null,
    var suscripciones_premium: SuscripcionesPremiumFB?=null,
    var brands_filter : BrandsFilters?=null,
    var bolsas_blindadas: BolsasBlindadasFB?=null,
    var terminos_condiciones_zapping: ArrayList<TerminosCondicionesZappingTv>?=null,
    var cambio_plataforma: ArrayList<SwitchBotonesProducto>? = null,
    var compartir_token: ArrayList<SharedToken>? = null,
    var ciclo_facturacion: ArrayList<CicloFacturacion>? = null,
    var promociones_internas : PromocionInterna?=null,
    var promociones: PromocionesFB? = null,
    var terminos_condiciones_fox: ArrayList<TerminosCondicionesFox>?=null,
    var terminos_condiciones_netflix: ArrayList<TerminosCondicionesNetflix>?=null,
    var terminos_condiciones_spotify: ArrayList<TerminosCondicionesNetflix>?=null,
    var terminos_condiciones_amazon: ArrayList<TerminosCondicionesAmazon>?=null,
    var colores_pdp: ArrayList<ColoresPdpFB>?=null,
    var catalogo: CatalogoFB?=null,
    var tienda_new: StoreHome? = null,
    var cross_selling: CrossSellingPlan? = null,
    var vdiCallMe: VdiFB? = null,
    var configuraciones_generales: ConfigGeneral? = null,
    var whatsapp_ayuda: WhatsappHelp? = null,
    var control_comunicaciones: ControlComunicaciones? = null,
    var plan_zero_informacion: PririNorInformacion? = null,
)
