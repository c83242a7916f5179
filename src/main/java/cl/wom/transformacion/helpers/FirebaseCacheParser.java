/*
 * Turns a JSON string kept in app preferences into a typed model object, choosing the model class
 * from the preference key. parseFirebaseCache first reads the stored string through
 * PreferencesManager under the key. A switch on that same key then picks the class that a new Gson
 * instance parses into, and several keys fall through to share one class. The result comes back as
 * Object, so callers cast it to the class listed for the key they passed. Keys with no case return
 * null, and the class keeps no state between calls.
 */
package cl.wom.transformacion.helpers;

import android.content.Context;

import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl;
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase;
import cl.wom.multiproducto.domain.model.firebase.RefreshTokenConfig;
import cl.wom.transformacion.appwommobile.enrolamiento.model.to.IntentosEnrolamientoFirebase;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.firebase.Facturas;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.firebase.UrlPago;
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.DebtResponse;
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer;
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.BannerLineasAdicionalesModel;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.EmptyLinesModel;
import cl.wom.transformacion.appwommobile.qualtrics.EncuestasQualtricsFirebase;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaPromocion;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.estadoscarrierbilling.ListaEstados;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.googleplay.GooglePlay;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.ArmaTuBolsaFirebase;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorMiPrepago;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsadestacada.Segmento;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasilimitadas.BolsasIlimitadas;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.WompayPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.WompayTO;
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceWomOnOff;
import cl.wom.transformacion.model.client.ClientDataModel;
import cl.wom.transformacion.model.firebase.cache.CacheServicios;
import cl.wom.transformacion.model.firebase.cache.CacheTTL;
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB;
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones;
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm;
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;
import cl.wom.transformacion.model.firebase.darkside.Darkside;
import cl.wom.transformacion.model.firebase.frasescargando.FrasesCargando;
import cl.wom.transformacion.model.firebase.hardupdate.HardupdateAndroid;
import cl.wom.transformacion.model.firebase.historicalPayment.HistoricalPaymentSwitch;
import cl.wom.transformacion.model.firebase.ilimitados.IlimitadosSwitch;
import cl.wom.transformacion.model.firebase.inbox.InboxNotificationFirebase;
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb;
import cl.wom.transformacion.model.firebase.mantencion.ConfiguracionMantencion;
import cl.wom.transformacion.model.firebase.migracion.MigracionFB;
import cl.wom.transformacion.model.firebase.recargafactura.RecargaFactura;
import cl.wom.transformacion.model.firebase.roaming.TerminosCondicionesRoamingFirebase;
import cl.wom.transformacion.model.firebase.tarifasplan.TarifasPlan;
import cl.wom.transformacion.model.firebase.tutorial.TutorialTO;
import cl.wom.transformacion.model.firebase.versionapp.VersionApp;
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp;
import cl.wom.transformacion.model.firebase.whatsapp.NumerosWhatsapp;
import cl.wom.transformacion.model.firebase.whatsappadmin.WhatsappAdminFirebase;

import com.google.gson.Gson;

import soltetia.SolteTiaInfo;

/**
 * Helper class to convert Firebase JSON cache strings into Gson objects.
 */
public abstract class FirebaseCacheParser extends ResultStatus {

    /**
     * The key does two jobs: it names the preference entry to read and it selects the target
     * class. A new key therefore needs both a stored entry under exactly that name and a case
     * here. Nothing here catches parse errors, so malformed stored JSON reaches the caller as
     * Gson's JsonSyntaxException instead of null. A null stored string makes Gson return null,
     * which looks the same to the caller as the default branch.
     */
    public static Object parseFirebaseCache(Context context, String constante) {
        // The read happens before the switch, so it runs even for keys that have no case, and the
        // stored text is handed to Gson unchanged.
        String stringGuardado = new PreferencesManager(context).getStringPreference(constante);
        switch (constante) {
            // Each case builds a fresh Gson with default settings. JSON field names must match the
            // model's fields, JSON fields the model lacks are ignored, and model fields missing
            // from the JSON keep their Java defaults.
            case "CACHE_FB_FACTURAS":
                return new Gson().fromJson(stringGuardado, Facturas.class);
            case "CACHE_FB_BOLSAS_ROAMING_TEXTO_CARD":
                return new Gson().fromJson(stringGuardado, InformacionRoamingArgentina.class);
            case "CACHE_FB_TERMINOS_Y_CONDICIONES_ROAMING":
                return new Gson().fromJson(stringGuardado, TerminosCondicionesRoamingFirebase.class);
            case "CACHE_FB_FORMULARIO_BOLSAS":
                return new Gson().fromJson(stringGuardado, BagsClaimForm.class);
            case "CACHE_FB_FORMULARIO_RECARGA":
                return new Gson().fromJson(stringGuardado, RechargeClaimForm.class);
            case "CACHE_FB_HOME":
                return new Gson().fromJson(stringGuardado, HomeInicioFb.class);
            case "CACHE_FB_INBOX":
                return new Gson().fromJson(stringGuardado, InboxNotificationFirebase.class);
            case "CACHE_FB_MIGRACION":
                return new Gson().fromJson(stringGuardado, MigracionFB.class);
            case "CACHE_FB_WOMPAY_PAGO_RECURRENTE":
                return new Gson().fromJson(stringGuardado, WompayPagoRecurrenteTO.class);
            case "CACHE_FB_CREDENCIALES_WOMPAY":
                return new Gson().fromJson(stringGuardado, WompayTO.class);
            case "CACHE_FB_SEGUROS_WOM":
                return new Gson().fromJson(stringGuardado, InsuranceWomOnOff.class);
            case "CACHE_FB_CAMBIO_PLAN":
                return new Gson().fromJson(stringGuardado, ObdeRenFB.class);
            // The CACHE_FB_CAMBIO_PLAN family uses four separate keys, each with its own model
            // (ObdeRenFB, Offer, ClientDataModel, DebtResponse). Each is stored and parsed on its
            // own, so reading one never fills the others.
            case "CACHE_FB_CAMBIO_PLAN_OFERTA":
                return new Gson().fromJson(stringGuardado, Offer.class);
            case "CACHE_FB_CAMBIO_PLAN_CLIENTE":
                return new Gson().fromJson(stringGuardado, ClientDataModel.class);
            case "CACHE_FB_CAMBIO_PLAN_DEUDA":
                return new Gson().fromJson(stringGuardado, DebtResponse.class);
            case "CACHE_FB_WHATSAPP_ADMIN":
                return new Gson().fromJson(stringGuardado, WhatsappAdminFirebase.class);
            case "CACHE_FB_ENCUENTAS_PRIRIMEX":
                return new Gson().fromJson(stringGuardado, EncuestasQualtricsFirebase.class);
            case "CACHE_FB_URL_CUSTOME_DE_PAGO":
                return new Gson().fromJson(stringGuardado, UrlPago.class);
            case "CACHE_FB_INTENTOS_ENROLAMIENTO":
                return new Gson().fromJson(stringGuardado, IntentosEnrolamientoFirebase.class);
            case "CACHE_FB_CARRIER_BILLING_OFERTAS":
                return new Gson().fromJson(stringGuardado, FenvoZaOfertas.class);
            case "CACHE_FB_CARRIER_BILLING_CONDICIONES":
                return new Gson().fromJson(stringGuardado, FenvoZaCondiciones.class);
            case "CACHE_FB_CARRIER_BILLING_PROMOCION":
                return new Gson().fromJson(stringGuardado, FenvoZaPromocion.class);
            case "CACHE_FB_EMPTY_LINES":
                return new Gson().fromJson(stringGuardado, EmptyLinesModel.class);
            case "CACHE_FB_BANNER_ADICIONALES":
                return new Gson().fromJson(stringGuardado, BannerLineasAdicionalesModel.class);
            // Keys with or without the CACHE_ prefix are looked up exactly as written. The prefix
            // is part of the stored preference name, not something added here, so "FB_DARKSIDE"
            // and "CACHE_FB_DARKSIDE_URL" are unrelated entries with different models.
            case "FB_DARKSIDE":
                return new Gson().fromJson(stringGuardado, Darkside.class);
            // Four keys fall through to one return, so all four stored entries must hold JSON
            // shaped like NumerosWhatsapp. Moving any one of them to another model means splitting
            // it out of this group.
            case "FB_WHATSAPP_ROAMING":
            case "FB_WHATSAPP_CHAT":
            case "FB_WHATSAPP_DARKSIDE":
            case "FB_WHATSAPP_BOLETA":
                return new Gson().fromJson(stringGuardado, NumerosWhatsapp.class);
            // Same rule as the group above: both keys are read as WhatsappHelp.
            case "FB_WHATSAPP_AYUDA":
            case "FB_WHATSAPP_CAMBIO_PLAN":
                return new Gson().fromJson(stringGuardado, WhatsappHelp.class);

            case "FB_VERSION_APP":
                return new Gson().fromJson(stringGuardado, VersionApp.class);
            // Both keys share FrasesCargando, so a value stored under
            // FB_FRASES_CARGANDO_DYNAMIC_LINK is parsed exactly like one under FB_FRASES_CARGANDO.
            case "FB_FRASES_CARGANDO":
            case "FB_FRASES_CARGANDO_DYNAMIC_LINK":
                return new Gson().fromJson(stringGuardado, FrasesCargando.class);

            case "FB_DATOS_GOOGLE_PLAY":
                return new Gson().fromJson(stringGuardado, GooglePlay.class);
            case "FB_HARDUPDATE_ANDROID":
                return new Gson().fromJson(stringGuardado, HardupdateAndroid.class);
            // This key and CACHE_FB_CONFIGURACIONES_GENERALES_KT look alike but map to different
            // classes, ConfiguracionesGenerales here and ConfigGeneral below. A caller must cast
            // according to the exact key it passed, or the cast fails with ClassCastException.
            case "FB_CONFIGURACIONES_GENERALES":
                return new Gson().fromJson(stringGuardado, ConfiguracionesGenerales.class);
            case "FB_ESTADOS_CARRIER_BILLING":
                return new Gson().fromJson(stringGuardado, ListaEstados.class);

            // Parsed as ConfigGeneral, not ConfiguracionesGenerales; see the similarly named key
            // above.
            case "CACHE_FB_CONFIGURACIONES_GENERALES_KT":
                return new Gson().fromJson(stringGuardado, ConfigGeneral.class);
            case "FB_CONFIGURACION_MANTENCION_ANDROID":
                return new Gson().fromJson(stringGuardado, ConfiguracionMantencion.class);

            // Parsed as CacheTTL; like every other case, the value is only parsed here and nothing
            // in this method acts on it.
            case "CACHE_FB_CICLO_TTL":
                return new Gson().fromJson(stringGuardado, CacheTTL.class);
            case "CACHE_HISTORICAL_PAYMENT_SWITCH":
                return new Gson().fromJson(stringGuardado, HistoricalPaymentSwitch.class);
            case "FB_TUTORIAL":
                return new Gson().fromJson(stringGuardado, TutorialTO.class);
            case "FB_TARIFAS_PLAN":
                return new Gson().fromJson(stringGuardado, TarifasPlan.class);
            case "FB_BOLSAS_DESTACADAS":
                return new Gson().fromJson(stringGuardado, Segmento.class);
            case "FB_SOLTETIA":
                return new Gson().fromJson(stringGuardado, SolteTiaInfo.class);
            case "FB_BOLSAS_ILIMITADAS":
                return new Gson().fromJson(stringGuardado, BolsasIlimitadas.class);
            case "CACHE_FB_ARMA_TU_BOLSA":
                return new Gson().fromJson(stringGuardado, ArmaTuBolsaFirebase.class);
            case "FB_BOLSAS_ROAMING":
                return new Gson().fromJson(stringGuardado, BolsasRoaming.class);
            case "CACHE_FB_CACHE_SERVICIOS":
                return new Gson().fromJson(stringGuardado, CacheServicios.class);
            case "CACHE_FB_DARKSIDE_URL":
                return new Gson().fromJson(stringGuardado, DarkSideFirebaseUrl.class);
            case "CACHE_FB_REFRESHTOKENCONFIG_WOM":
                return new Gson().fromJson(stringGuardado, RefreshTokenConfig.class);
            case "CACHE_FB_LOGIN_HOME":
                return new Gson().fromJson(stringGuardado, LoginHomeFirebase.class);
            case "CACHE_ILIMITADOS_SWITCH":
                return new Gson().fromJson(stringGuardado, IlimitadosSwitch.class);
            // The _PREPAGO variant of this key maps to PririNorMiPrepago rather than
            // PririNorBolsas, so the suffix changes the model and not just the entry.
            case "CACHE_FB_PLAN_RECURRENTE":
                return new Gson().fromJson(stringGuardado, PririNorBolsas.class);
            case "CACHE_FB_PLAN_RECURRENTE_PREPAGO":
                return new Gson().fromJson(stringGuardado, PririNorMiPrepago.class);
            // RECARGA_FACTURA carries neither the CACHE_ nor the FB_ prefix, so it must be stored
            // under exactly this bare name to be found.
            case "RECARGA_FACTURA":
                return new Gson().fromJson(stringGuardado, RecargaFactura.class);
            // Parsed as PririNorInformacion, a different class from both PririNorBolsas and
            // PririNorMiPrepago above.
            case "CACHE_FB_PLAN_ZERO_INFORMACION":
                return new Gson().fromJson(stringGuardado, PririNorInformacion.class);
            // An unknown or misspelled key lands here and yields null. Gson yields the same null
            // for a null stored string, so a null result alone does not show which of the two
            // happened.
            default:
                return null;
        }
    }
}
