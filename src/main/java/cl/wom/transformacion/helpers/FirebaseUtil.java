/*
 * Pulls app configuration from nodes under configuracion_app in Firebase Realtime Database and
 * writes each decoded model into the local cache through the cache helper's saveCache, under a
 * cache key string per loader. loadCacheTtl is the start of the chain: it stores the TTL table as
 * CACHE_FB_CICLO_TTL and then calls loadConfigurations, which feeds key strings to
 * refreshCacheByKey, and that dispatcher routes each key to its loader with the matching TTL value
 * as ciclo. Many loaders first ask isCacheValid and skip the read while the entry is still good.
 * One-shot loaders remove their listener after the first answer, or after five seconds through a
 * Timer if none came, sharing a one-element flag array between the two callbacks. The other
 * loaders keep their listener attached so each remote change rewrites the cache, and the static
 * listener field is told when loadBannerAdicionales, loadEmptyLines or loadWhatsappAdmin has
 * stored data.
 */
package cl.wom.transformacion.helpers;

import android.content.Context;
import android.util.Log;

import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl;
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase;
import cl.wom.multiproducto.domain.model.firebase.RefreshTokenConfig;
import cl.wom.transformacion.appwommobile.enrolamiento.model.to.IntentosEnrolamientoFirebase;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.firebase.Facturas;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.firebase.UrlPago;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.BannerLineasAdicionalesModel;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.EmptyLinesModel;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.PlanDetailsModel;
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import soltetia.SolteTiaInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Abstract and made only of static members, so it is used through the class name and never
 * instantiated. The static listener slot is the only state kept between calls; each fetch
 * otherwise holds its flag, database reference and Timer in local variables that its own callbacks
 * capture.
 */
abstract public class FirebaseUtil {

    /** Told when a load that a screen waits for has reached the cache. */
    public interface ConfigListener {
        /**
         * Runs on the thread that delivers Firebase callbacks, which on Android is the main thread
         * by default. It follows one finished read in loadBannerAdicionales or loadEmptyLines, and
         * every change seen by loadWhatsappAdmin. It is not called on cancellation or on the
         * timeout, so a waiting screen hears nothing in those cases and should fall back to
         * whatever the cache holds.
         */
        void onComplete();
    }

    /**
     * A single slot shared by all three notifying loaders: setListener replaces any earlier value,
     * so only the last registered listener hears completions. Each notifier checks for null before
     * calling, so leaving it unset only means no one is told.
     */
    private static ConfigListener listener;

    /**
     * Reads configuracion_app/hardupdate_android as HardupdateAndroid into FB_HARDUPDATE_ANDROID,
     * but only when isCacheValid reports the entry stale for ciclo, which refreshCacheByKey takes
     * from the hardupdateAndroid value of the TTL table. loadConfigurations asks for this key only
     * in its ciclo 0 batch. The read is one-shot, ended either by the first answer or by the
     * five-second timer.
     */
    private static void loadHardUpdate(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_HARDUPDATE_ANDROID", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] hardUpdate SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            // A one-element array instead of a plain boolean, because the anonymous listener and
            // TimerTask may only capture effectively final locals yet must share a value that
            // changes. true means no answer has arrived yet.
            boolean[] isFirebaseOffline = {true};
            // Held in a local so the listener and the timer both remove the listener from exactly
            // the reference it was added to.
            DatabaseReference ref = databaseReference.child("configuracion_app/hardupdate_android");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        // getValue returns null when the node does not exist and throws
                        // DatabaseException when the stored data cannot be mapped onto the model.
                        // The exception lands in the catch and leaves the previous cache entry
                        // untouched.
                        HardupdateAndroid dato = snapshot.getValue(HardupdateAndroid.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] hardUpdate DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_HARDUPDATE_ANDROID");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    // Set after the try, so it is cleared on success and on a caught failure
                    // alike; the timer then sees false and does nothing but end.
                    isFirebaseOffline[0] = false;
                    // Removing the listener inside its first callback turns addValueEventListener
                    // into a single read, so later edits to the node do not rewrite the cache
                    // until this method runs again.
                    ref.removeEventListener(this);
                }

                // Empty: after a cancel the flag stays true, so the timer still attempts its
                // removal at five seconds and the cache keeps its last value.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            // A new Timer, and with it a new background thread, for every fetch; cancelling the
            // timer from inside its own task lets that thread finish once the task returns.
            Timer timer = new Timer();
            // The delay is 5000 ms, five seconds. An answer arriving later finds the listener
            // already removed and is never cached, so a slow network leaves the old entry in
            // place.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            // Attached after the timer is scheduled; the order does not change the outcome because
            // both sides only look at the shared flag.
            ref.addValueEventListener(valueEventListener);
        } else {
            // A valid entry means no network request at all, not even a background refresh.
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] hardUpdate SE UTILIZA CACHE");
        }
    }

    /**
     * Reads configuracion_app/historial_de_pagos into CACHE_HISTORICAL_PAYMENT_SWITCH with no
     * validity check, no timeout and no removal. The listener stays attached, so the cache is
     * written once for the current value and again after each remote change. Every call attaches
     * another listener of its own; loadConfigurations asks for this key only in the ciclo 0 batch.
     */
    public static void loadHistoricalPaymentSwitch(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/historial_de_pagos").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    HistoricalPaymentSwitch dato = snapshot.getValue(HistoricalPaymentSwitch.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_HISTORICAL_PAYMENT_SWITCH");
                } catch (DatabaseException | NullPointerException e) {
                    // A conversion failure is only logged; the cached switch keeps the last value
                    // that was stored.
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase roamingText : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Reads configuracion_app/migracion into CACHE_FB_MIGRACION (the migration screens read which
     * forms it offers) with a listener that stays attached, as loadInbox does.
     */
    private static void loadMigracion(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/migracion").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    // getValue is chained straight into saveCache, so a model that fails to
                    // convert never reaches the cache.
                    CacheWomUtil.saveCache(context, snapshot.getValue(MigracionFB.class), "CACHE_FB_MIGRACION");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] loadMigracion : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Keeps a listener on configuracion_app/inbox for the life of the process, so CACHE_FB_INBOX
     * follows the node; no TTL value is consulted. It is in the common batch of
     * loadConfigurations, so each run of that batch adds one more listener.
     */
    public static void loadInbox(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/inbox").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    InboxNotificationFirebase dato = snapshot.getValue(InboxNotificationFirebase.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_INBOX");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Sends the refreshCacheByKey requests that follow a TTL read. Twenty-six keys are requested
     * on every call, and ciclo then picks a second batch: 0 adds sixteen more, 2 adds
     * FB_BOLSAS_ROAMING and FB_WHATSAPP_ROAMING, 3 adds only FB_WHATSAPP_ROAMING, and any other
     * value adds nothing. This ciclo is not a TTL; the loaders take theirs from the cached TTL
     * table. Each request is asynchronous, so the method returns before any data arrives and the
     * loaders finish in whatever order Firebase answers.
     */
    private static void loadConfigurations(Context context, int ciclo) {
        // dynamicLink is passed empty for every key here; only FB_FRASES_CARGANDO and
        // FB_BOLSAS_DESTACADAS read it, and neither appears in these lists.
        refreshCacheByKey(context, "CACHE_FB_CACHE_SERVICIOS", "");
        refreshCacheByKey(context, "FB_CONFIGURACIONES_GENERALES", "");
        refreshCacheByKey(context, "CACHE_FB_CONFIGURACIONES_GENERALES_KT", "");
        refreshCacheByKey(context, "CACHE_FB_CREDENCIALES_WOMPAY", "");
        refreshCacheByKey(context, "CACHE_FB_ENCUENTAS_PRIRIMEX", "");
        refreshCacheByKey(context, "CACHE_FB_CARRIER_BILLING_OFERTAS", "");
        refreshCacheByKey(context, "CACHE_FB_SEGUROS_WOM", "");
        refreshCacheByKey(context, "CACHE_FB_LOGIN_HOME", "");
        refreshCacheByKey(context, "CACHE_FB_TERMINOS_Y_CONDICIONES_ROAMING", "");
        refreshCacheByKey(context, "CACHE_FB_BOLSAS_ROAMING_TEXTO_CARD", "");
        refreshCacheByKey(context, "CACHE_FB_HOME", "");
        refreshCacheByKey(context, "CACHE_FB_WHATSAPP_ADMIN", "");
        refreshCacheByKey(context, "CACHE_FB_REFRESHTOKENCONFIG_WOM", "");
        refreshCacheByKey(context, "RECARGA_FACTURA", "");
        refreshCacheByKey(context, "CACHE_FB_INBOX", "");
        refreshCacheByKey(context, "CACHE_FB_MIGRACION", "");
        refreshCacheByKey(context, "FB_BOLSAS_ROAMING", "");
        refreshCacheByKey(context, "CACHE_FB_DARKSIDE_URL", "");
        refreshCacheByKey(context, "CACHE_FB_FORMULARIO_BOLSAS", "");
        refreshCacheByKey(context, "CACHE_FB_FORMULARIO_RECARGA", "");
        refreshCacheByKey(context, "CACHE_FB_BANNER_ADICIONALES", "");
        refreshCacheByKey(context, "CACHE_FB_EMPTY_LINES", "");
        refreshCacheByKey(context, "CACHE_FB_PLAN_RECURRENTE", "");
        refreshCacheByKey(context, "CACHE_FB_PLAN_ZERO_INFORMACION", "");
        refreshCacheByKey(context, "CACHE_FB_PLAN_RECURRENTE_PREPAGO", "");
        refreshCacheByKey(context, "CACHE_FB_CARRIER_BILLING_CONDICIONES", "");

        // Worked example: loadCacheTtl(context, 0) leads to 26 + 16 = 42 requests,
        // loadCacheTtl(context, 2) to 28, loadCacheTtl(context, 3) to 27, and
        // loadCacheTtl(context, 1) to the common 26 only.
        if (ciclo == 0) {
            refreshCacheByKey(context, "CACHE_HISTORICAL_PAYMENT_SWITCH", "");
            refreshCacheByKey(context, "CACHE_ILIMITADOS_SWITCH", "");
            refreshCacheByKey(context, "FB_DARKSIDE", "");
            refreshCacheByKey(context, "FB_HARDUPDATE_ANDROID", "");
            refreshCacheByKey(context, "FB_CONFIGURACION_MANTENCION_ANDROID", "");
            refreshCacheByKey(context, "FB_TUTORIAL", "");
            refreshCacheByKey(context, "FB_VERSION_APP", "");
            refreshCacheByKey(context, "FB_WHATSAPP_AYUDA", "");
            refreshCacheByKey(context, "FB_WHATSAPP_DARKSIDE", "");
            refreshCacheByKey(context, "FB_TARIFAS_PLAN", "");
            refreshCacheByKey(context, "CACHE_FB_WOMPAY_PAGO_RECURRENTE", "");
            refreshCacheByKey(context, "CACHE_FB_FACTURAS", "");
            refreshCacheByKey(context, "FB_SOLTETIA", "");
            refreshCacheByKey(context, "CACHE_FB_ARMA_TU_BOLSA", "");
            refreshCacheByKey(context, "CACHE_FB_CARRIER_BILLING_PROMOCION", "");
            refreshCacheByKey(context, "CACHE_FB_INTENTOS_ENROLAMIENTO", "");
        } else if (ciclo == 2) {
            refreshCacheByKey(context, "FB_BOLSAS_ROAMING", "");
            refreshCacheByKey(context, "FB_WHATSAPP_ROAMING", "");
        } else if (ciclo == 3) {
            refreshCacheByKey(context, "FB_WHATSAPP_ROAMING", "");
        }
    }

    /**
     * Keeps a listener on configuracion_app/cambio_plan and writes each value as ObdeRenFB into
     * CACHE_FB_CAMBIO_PLAN. loadConfigurations does not ask for this key, so it loads only when
     * refreshCacheByKey is called with CACHE_FB_CAMBIO_PLAN directly.
     */
    private static void loadObdeRenFB(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/cambio_plan").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    ObdeRenFB dato = snapshot.getValue(ObdeRenFB.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_CAMBIO_PLAN");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase loadObdeRenFB : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * One-shot read of configuracion_app/mantencion_android as ConfiguracionMantencion into
     * FB_CONFIGURACION_MANTENCION_ANDROID, skipped while that entry is valid for the
     * mantencionAndroid TTL value. Requested only in the ciclo 0 batch of loadConfigurations.
     */
    private static void loadMantencionAndroid(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_CONFIGURACION_MANTENCION_ANDROID", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] mantencionAndroid SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/mantencion_android");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        ConfiguracionMantencion dato = snapshot.getValue(ConfiguracionMantencion.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] mantencionAndroid DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_CONFIGURACION_MANTENCION_ANDROID");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    // Cleared whether the try stored data or caught an exception, so the timer
                    // never removes a listener that has already answered.
                    isFirebaseOffline[0] = false;
                    // After this, later changes to mantencion_android are not seen until the
                    // method runs again with a stale entry.
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] mantencionAndroid SE UTILIZA CACHE");
    }

    /**
     * Keeps a listener on configuracion_app/login_home and rewrites CACHE_FB_LOGIN_HOME with each
     * remote change. There is no TTL gate; the key is in the common batch of loadConfigurations,
     * so every run of that batch adds one more listener.
     */
    public static void loadLoginHome(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/login_home").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    LoginHomeFirebase dato = snapshot.getValue(LoginHomeFirebase.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_LOGIN_HOME");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * One-shot read of configuracion_app/carrier_billing_ofertas as FenvoZaOfertas into
     * CACHE_FB_CARRIER_BILLING_OFERTAS. There is no validity check, so each call goes to the
     * network; the five-second timer still bounds how long the listener stays attached.
     */
    private static void loadFenvoZaOfertas(Context context) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/carrier_billing_ofertas");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    FenvoZaOfertas dato = snapshot.getValue(FenvoZaOfertas.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_CARRIER_BILLING_OFERTAS");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                }
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
        ref.addValueEventListener(valueEventListener);
    }

    /**
     * One-shot read of configuracion_app/cache_servicios as CacheServicios into
     * CACHE_FB_CACHE_SERVICIOS, with no validity check. A caught exception writes nothing to the
     * log and leaves the earlier entry, so a malformed node shows up only as an unchanged cache.
     */
    private static void loadCacheServicios(Context context) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/cache_servicios");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    CacheServicios dato = snapshot.getValue(CacheServicios.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_CACHE_SERVICIOS");
                } catch (DatabaseException | NullPointerException e) {
                }
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
        ref.addValueEventListener(valueEventListener);
    }

    /**
     * One-shot read of configuracion_app/carrier_billing_promocion as FenvoZaPromocion into
     * CACHE_FB_CARRIER_BILLING_PROMOCION, without a validity check. loadConfigurations asks for it
     * only in the ciclo 0 batch, and being public it can also be called without going through
     * refreshCacheByKey.
     */
    public static void loadFenvoZaPromocion(Context context) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/carrier_billing_promocion");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    FenvoZaPromocion dato = snapshot.getValue(FenvoZaPromocion.class);
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerFenvoZaPromocion  DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_CARRIER_BILLING_PROMOCION");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerFenvoZaPromocion  : Error al obtener los datos Firebase, se utiliza CACHE.", e);
                }
                // Cleared after the try so a caught failure still counts as an answer and the
                // timer leaves the listener alone.
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        // Here the listener is attached before the timer starts; either order gives the same
        // five-second window because both sides only read the flag.
        ref.addValueEventListener(valueEventListener);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
    }

    /**
     * Routes one cache key to the loader that fills it. Nothing happens for any key until
     * loadCacheTtl has stored CACHE_FB_CICLO_TTL, because the TTL table supplies each loader's
     * ciclo. Keys are matched exactly and case-sensitively, and an unknown key only logs.
     * dynamicLink matters only for FB_FRASES_CARGANDO and FB_BOLSAS_DESTACADAS, where it is
     * lower-cased and must not be null; every other case ignores it.
     */
    public static void refreshCacheByKey(Context context, String claveArchivoCache, String dynamicLink) {
        // The cast expects FirebaseCacheParser to hand back a CacheTTL for this key; a null result
        // skips the whole switch without any log line.
        CacheTTL cacheCicloTTL = (CacheTTL) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CICLO_TTL");
        // Guards every case, including the loaders that take no ciclo, so even those wait for a
        // stored TTL table.
        if (cacheCicloTTL != null) {
            switch (claveArchivoCache) {
                // The loaders in this first group take no ciclo and run no validity check, so each
                // dispatch of one of these keys goes to the network.
                case "CACHE_FB_LOGIN_HOME":
                    loadLoginHome(context);
                    break;
                case "CACHE_FB_HOME":
                    loadHome(context);
                    break;
                case "CACHE_FB_BOLSAS_ROAMING_TEXTO_CARD":
                    loadRoamingArgentina(context);
                    break;
                case "CACHE_FB_TERMINOS_Y_CONDICIONES_ROAMING":
                    loadTerminosCondicionesRoaming(context);
                    break;
                case "RECARGA_FACTURA":
                    loadRecargaFactura(context);
                    break;
                case "CACHE_FB_DARKSIDE_URL":
                    loadDarksideUrl(context);
                    break;
                case "CACHE_FB_CAMBIO_PLAN":
                    loadObdeRenFB(context);
                    break;
                case "CACHE_FB_WHATSAPP_ADMIN":
                    loadWhatsappAdmin(context);
                    break;
                case "CACHE_HISTORICAL_PAYMENT_SWITCH":
                    loadHistoricalPaymentSwitch(context);
                    break;
                case "CACHE_FB_FORMULARIO_BOLSAS":
                    loadFormularioBolsas(context);
                    break;
                case "CACHE_FB_FORMULARIO_RECARGA":
                    loadFormularioRecarga(context);
                    break;
                case "CACHE_FB_INBOX":
                    loadInbox(context);
                    break;
                case "CACHE_FB_MIGRACION":
                    loadMigracion(context);
                    break;
                case "CACHE_FB_REFRESHTOKENCONFIG_WOM":
                    loadRefreshTokenConfig(context);
                    break;
                case "CACHE_FB_CACHE_SERVICIOS":
                    loadCacheServicios(context);
                    break;

                // The cases below that take a ciclo pull it from a CacheTTL getter; each loader
                // decides for itself whether to pass it to isCacheValid.
                case "CACHE_FB_ENCUENTAS_PRIRIMEX":
                    loadEncuestasQualtrics(context, cacheCicloTTL.getEncuentasPririmex());
                    break;
                case "CACHE_FB_CARRIER_BILLING_OFERTAS":
                    loadFenvoZaOfertas(context);
                    break;
                case "CACHE_FB_URL_CUSTOME_DE_PAGO":
                    loadUrlCustomeDePago(context, cacheCicloTTL.getUrlCustome());
                    break;

                case "CACHE_FB_CARRIER_BILLING_PROMOCION":
                    loadFenvoZaPromocion(context);
                    break;

                case "FB_CONFIGURACIONES_GENERALES":
                    // FB_CONFIGURACIONES_GENERALES and the _KT key below share the
                    // configuracionesGenerales TTL value but are cached and validated separately.
                    loadConfiguracionesGenerales(context, cacheCicloTTL.getConfiguracionesGenerales());
                    break;

                case "CACHE_FB_CONFIGURACIONES_GENERALES_KT":
                    // Same TTL getter as the case above: both keys read the
                    // configuraciones_generales node, into two different model classes.
                    loadConfigGeneral(context, cacheCicloTTL.getConfiguracionesGenerales());
                    break;

                case "FB_HARDUPDATE_ANDROID":
                    loadHardUpdate(context, cacheCicloTTL.getHardupdateAndroid());
                    break;

                case "FB_DARKSIDE":
                    loadDarkside(context, cacheCicloTTL.getDarkside());
                    break;

                case "FB_CONFIGURACION_MANTENCION_ANDROID":
                    loadMantencionAndroid(context, cacheCicloTTL.getMantencionAndroid());
                    break;

                case "FB_FRASES_CARGANDO":
                    loadFrasesCargando(context, cacheCicloTTL.getFrasesCargando(), dynamicLink.toLowerCase(Locale.US));
                    break;

                case "FB_TUTORIAL":
                    loadTutorial(context, cacheCicloTTL.getTutorial());
                    break;

                case "FB_VERSION_APP":
                    loadVersionApp(context, cacheCicloTTL.getVersionApp());
                    break;

                case "FB_WHATSAPP_AYUDA":
                    loadWhatsappAyuda(context, cacheCicloTTL.getWhatsappAyuda());
                    break;

                case "FB_WHATSAPP_BOLETA":
                    loadWhatsappBoleta(context, cacheCicloTTL.getWhatsappBoleta());
                    break;

                case "FB_WHATSAPP_CAMBIO_PLAN":
                    loadWhatsappObdeRen(context, cacheCicloTTL.getWhatsappObdeRen());
                    break;

                case "FB_WHATSAPP_CHAT":
                    loadWhatsappChat(context, cacheCicloTTL.getWhatsappChat());
                    break;
                case "FB_WHATSAPP_DARKSIDE":
                    loadWhatsappDarkside(context, cacheCicloTTL.getWhatsappDarkside());
                    break;
                case "FB_WHATSAPP_ROAMING":
                    loadWhatsappRoaming(context, cacheCicloTTL.getWhatsappRoaming());
                    break;

                case "FB_TARIFAS_PLAN":
                    loadTarifasPlan(context, cacheCicloTTL.getTarifasPlan());
                    break;

                case "FB_FRASES_CARGANDO_DYNAMIC_LINK":
                    // Forces an empty dynamicLink, so the phrases come from
                    // frases_cargando/deeplink and saveFrasesCargando also stores them under
                    // FB_FRASES_CARGANDO_DYNAMIC_LINK, besides FB_FRASES_CARGANDO.
                    loadFrasesCargando(context, cacheCicloTTL.getFrasesCargando(), "");
                    break;

                case "FB_BOLSAS_DESTACADAS":
                    // Example: dynamicLink "Hogar" becomes "hogar" and the read targets
                    // configuracion_app/bolsas_destacadas/hogar.
                    loadBolsasDestacadas(context, cacheCicloTTL.getBolsasDestacadas(), dynamicLink.toLowerCase(Locale.US));
                    break;

                case "FB_BOLSAS_ROAMING":
                    // loadBolsasRoaming runs no validity check, so this key reaches the network on
                    // every dispatch.
                    loadBolsasRoaming(context, cacheCicloTTL.getBolsasRoaming());
                    break;

                case "CACHE_ILIMITADOS_SWITCH":
                    loadIlimitadosSwitch(context);
                    break;

                case "FB_BOLSAS_ILIMITADAS":
                    loadBolsasIlimitadas(context, cacheCicloTTL.getBolsasIlimitadas());
                    break;

                case "FB_ESTADOS_CARRIER_BILLING":
                    loadEstadosFenvoZa(context, cacheCicloTTL.getEstadosFenvoZa());
                    break;

                case "CACHE_FB_CREDENCIALES_WOMPAY":
                    loadWompay(context, cacheCicloTTL.getWompay());
                    break;

                case "CACHE_FB_WOMPAY_PAGO_RECURRENTE":
                    loadWompayPagoRecurrente(context, cacheCicloTTL.getWompay());
                    break;

                case "CACHE_FB_SEGUROS_WOM":
                    loadSegurosWom(context, cacheCicloTTL.getFrasesCargando());
                    break;

                case "FB_DATOS_GOOGLE_PLAY":
                    loadGooglePlay(context, cacheCicloTTL.getGooglePlay());
                    break;

                case "CACHE_FB_FACTURAS":
                    loadFacturas(context, cacheCicloTTL.getFacturas());
                    break;

                case "FB_SOLTETIA":
                    loadSolteTia(context, cacheCicloTTL.getSolteTia());
                    break;

                case "CACHE_FB_ARMA_TU_BOLSA":
                    loadArmaTuBolsa(context, cacheCicloTTL.getArmaTuBolsa());
                    break;
                case "CACHE_FB_INTENTOS_ENROLAMIENTO":
                    loadIntentosEnrolamiento(context, cacheCicloTTL.getIntentosEnrolamiento());
                    break;
                case "CACHE_FB_BANNER_ADICIONALES":
                    loadBannerAdicionales(context, cacheCicloTTL.getBannerAdicionales());
                    break;
                case "CACHE_FB_EMPTY_LINES":
                    loadEmptyLines(context, cacheCicloTTL.getEmptyLines());
                    break;
                case "CACHE_FB_PLAN_RECURRENTE":
                    loadPlanRecurrente(context, cacheCicloTTL.getEmptyLines());
                    break;
                case "CACHE_FB_PLAN_RECURRENTE_PREPAGO":
                    loadPririNorHome(context, cacheCicloTTL.getZeroPrepago());
                    break;
                case "CACHE_FB_CARRIER_BILLING_CONDICIONES":
                    loadFenvoZaCondiciones(context, cacheCicloTTL.getEmptyLines());
                    break;
                default:
                    // A key with no case only produces this debug line; no loader runs and no
                    // cache entry changes.
                    WomUtil.logDebug("AppWomMobile", "Concepto Firebase no corresponde");
                    break;
            }
        }
    }


    /**
     * One-shot read of configuracion_app/arma_tu_bolsa as ArmaTuBolsaFirebase into
     * CACHE_FB_ARMA_TU_BOLSA. No validity check comes before the read, so every call reaches the
     * network; loadConfigurations asks for it only in the ciclo 0 batch.
     */
    public static void loadArmaTuBolsa(Context context, int ciclo) {
        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosArmaTuBolsa SE UTILIZA RED");
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/arma_tu_bolsa");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    ArmaTuBolsaFirebase dato = snapshot.getValue(ArmaTuBolsaFirebase.class);
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosArmaTuBolsa DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_ARMA_TU_BOLSA");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosArmaTuBolsa : Error al obtener los datos Firebase, se utiliza CACHE.", e);
                }
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        // The listener is attached first and the five-second timer scheduled right after.
        ref.addValueEventListener(valueEventListener);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
    }

    /**
     * Reads encuestas_pririmex into CACHE_FB_ENCUENTAS_PRIRIMEX. ciclo is not read, so the node
     * is fetched on every call. The listener is never removed and has no timeout, so later changes
     * to the node keep rewriting the cache.
     */
    public static void loadEncuestasQualtrics(Context context, int ciclo) {
        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] encuestas_pririmex SE UTILIZA RED");
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/encuestas_pririmex").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    // Logs the raw snapshot before conversion, so the node's content is visible
                    // even when mapping to the model fails.
                    Log.d("PririmexWom", snapshot.toString());
                    EncuestasQualtricsFirebase dato = snapshot.getValue(EncuestasQualtricsFirebase.class);
                    // dato.toString() throws NullPointerException when the node is missing and
                    // getValue returned null; the catch takes it, so a missing node leaves the
                    // earlier entry instead of caching null.
                    Log.d("PririmexWom", "data procesada ==> " + dato.toString());
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_ENCUENTAS_PRIRIMEX");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosEncuestasPririmex : Error al obtener los datos Firebase, se utiliza CACHE.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * One-shot read of configuracion_app/facturas as Facturas into CACHE_FB_FACTURAS, skipped
     * while that entry is valid for the facturas TTL value. Requested only in the ciclo 0 batch of
     * loadConfigurations.
     */
    private static void loadFacturas(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "CACHE_FB_FACTURAS", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosFacturas SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/facturas");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        Facturas dato = snapshot.getValue(Facturas.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosFacturas DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        // On success the whole model replaces the earlier entry under the same
                        // key.
                        CacheWomUtil.saveCache(context, dato, "CACHE_FB_FACTURAS");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] configuracionesGenerales SE UTILIZA CACHE");
        }
    }

    /**
     * Start of the load chain: reads configuracion_app/cache_ttl once, stores it as
     * CACHE_FB_CICLO_TTL, and only then calls loadConfigurations, so every refreshCacheByKey call
     * that follows can find a TTL table. ciclo here is not a TTL; it is passed on to choose the
     * extra batch. If no answer comes within five seconds the listener is removed and
     * loadConfigurations does not run for this call.
     */
    public static void loadCacheTtl(Context context, int ciclo) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/cache_ttl");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    // Failures in this conversion are swallowed without a log line, so a bad TTL
                    // node leaves the previously stored table in place.
                    CacheTTL cacheCicloTTL = snapshot.getValue(CacheTTL.class);
                    CacheWomUtil.saveCache(context, cacheCicloTTL, "CACHE_FB_CICLO_TTL");
                } catch (DatabaseException | NullPointerException e) {
                }
                // loadConfigurations still runs when the TTL read failed; refreshCacheByKey then
                // works from whatever table was stored before, or does nothing when none ever was.
                isFirebaseOffline[0] = false;
                // Removed before the chain starts, so a later change to cache_ttl does not restart
                // loadConfigurations while the app runs.
                ref.removeEventListener(this);
                // Con el TTL ya guardado se consultan las demás configuraciones
                loadConfigurations(context, ciclo);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        // Unlike most loaders this timer logs nothing when it fires, so a TTL timeout is silent
        // apart from no configuration being refreshed.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);

        ref.addValueEventListener(valueEventListener);
    }

    /**
     * Picks the phrases node: an empty dynamicLink maps to frases_cargando/deeplink, anything else
     * is appended as a child path, so "promo" gives frases_cargando/promo. A null dynamicLink
     * throws NullPointerException at equals.
     */
    private static DatabaseReference buildFrasesCargandoRef(String dynamicLink, DatabaseReference databaseReference) {
        return dynamicLink.equals("") ? databaseReference.child("configuracion_app/frases_cargando/deeplink") : databaseReference.child("configuracion_app/frases_cargando/" + dynamicLink);
    }

    /**
     * One-shot read of configuracion_app/intentos_enrolamiento as IntentosEnrolamientoFirebase
     * into CACHE_FB_INTENTOS_ENROLAMIENTO, skipped while the entry is valid for the
     * intentosEnrolamiento TTL value. Public, and requested by loadConfigurations only in the
     * ciclo 0 batch.
     */
    public static void loadIntentosEnrolamiento(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "CACHE_FB_INTENTOS_ENROLAMIENTO", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosIntentosDeEnrolamiento SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/intentos_enrolamiento");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        IntentosEnrolamientoFirebase dato = snapshot.getValue(IntentosEnrolamientoFirebase.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosIntentosDeEnrolamiento DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "CACHE_FB_INTENTOS_ENROLAMIENTO");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosIntentosDeEnrolamiento : Error al obtener los datos Firebase, se utiliza CACHE.", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            };
            // Attached before the timer, giving the same five-second window as the other one-shot
            // loaders.
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosIntentosDeEnrolamiento SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of configuracion_app/wompay as WompayTO into the credentials key, with no
     * validity check before it. The key is in the common batch, so each run of loadConfigurations
     * fetches it again.
     */
    public static void loadWompay(Context context, int ciclo) {
        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosWompay SE UTILIZA RED");
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/wompay");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    WompayTO dato = snapshot.getValue(WompayTO.class);
                    // Las credenciales no se escriben en el log
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosCredencialesWompay DATOS_FIREBASE : ");
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_CREDENCIALES_WOMPAY");
                } catch (DatabaseException | NullPointerException e) {
                    // Only the exception is logged on failure, never the payload, and the earlier
                    // cache entry stays.
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosCredencialesWompay : Error al obtener los datos Firebase, se utiliza CACHE.", e);
                }
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        ref.addValueEventListener(valueEventListener);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
    }

    /**
     * One-shot read of configuracion_app/wompay_pago_recurrente as WompayPagoRecurrenteTO into
     * CACHE_FB_WOMPAY_PAGO_RECURRENTE, with no validity check. Requested only in the ciclo 0 batch
     * of loadConfigurations.
     */
    public static void loadWompayPagoRecurrente(Context context, int ciclo) {
        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosWompayPagoRecurrente SE UTILIZA RED");
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/wompay_pago_recurrente");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    WompayPagoRecurrenteTO dato = snapshot.getValue(WompayPagoRecurrenteTO.class);
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosWompayPagoRecurrente DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_WOMPAY_PAGO_RECURRENTE");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerDatosWompayPagoRecurrente : Error al obtener los datos Firebase, se utiliza CACHE.", e);
                }
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        ref.addValueEventListener(valueEventListener);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
    }

    /**
     * One-shot read of configuracion_app/url_pago as UrlPago into CACHE_FB_URL_CUSTOME_DE_PAGO,
     * skipped while valid for the urlCustome TTL value. loadConfigurations does not ask for this
     * key, so it runs only through a direct refreshCacheByKey call or a direct call here.
     */
    public static void loadUrlCustomeDePago(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "CACHE_FB_URL_CUSTOME_DE_PAGO", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerUrlCustomeDePago SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/url_pago");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        UrlPago dato = snapshot.getValue(UrlPago.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerUrlCustomeDePago DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        // The cache key keeps the model's own naming rather than the node path
                        // url_pago, so a search by node name will not find it.
                        CacheWomUtil.saveCache(context, dato, "CACHE_FB_URL_CUSTOME_DE_PAGO");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase obtenerUrlCustomeDePago : Error al obtener los datos Firebase, se utiliza CACHE.", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            };
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] obtenerUrlCustomeDePago SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of configuracion_app/refresh_token_login_manager as RefreshTokenConfig into
     * its refresh-token cache key, with no validity check; in the common batch of
     * loadConfigurations. The timer removes the listener silently when no answer comes.
     */
    private static void loadRefreshTokenConfig(Context context) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/refresh_token_login_manager");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    RefreshTokenConfig dato = snapshot.getValue(RefreshTokenConfig.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_REFRESHTOKENCONFIG_WOM");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                }
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
        ref.addValueEventListener(valueEventListener);
    }

    /**
     * One-shot read of the insurance switch node as InsuranceWomOnOff into its cache key, with no
     * validity check before it; in the common batch of loadConfigurations.
     */
    private static void loadSegurosWom(Context context, int ciclo) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/seguros_wom");
        ValueEventListener valueEventListener;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    InsuranceWomOnOff dato = snapshot.getValue(InsuranceWomOnOff.class);
                    // A caught exception here is not logged, so a failed read shows up only as the
                    // earlier value staying cached.
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_SEGUROS_WOM");
                } catch (DatabaseException | NullPointerException e) {
                }
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
        ref.addValueEventListener(valueEventListener);
    }

    /**
     * Replaces the single shared listener; null stops notifications. Register it before the TTL
     * chain starts when the first completion matters, because a completion fired while the slot is
     * empty is not replayed later.
     */
    public static void setListener(ConfigListener configListener) {
        listener = configListener;
    }

    /**
     * One-shot read of configuracion_app/tarifas_plan as TarifasPlan into FB_TARIFAS_PLAN, skipped
     * while valid for the tarifasPlan TTL value. Requested only in the ciclo 0 batch.
     */
    private static void loadTarifasPlan(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_TARIFAS_PLAN", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] tarifasPlan SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/tarifas_plan");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        TarifasPlan dato = snapshot.getValue(TarifasPlan.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] tarifasPlan DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_TARIFAS_PLAN");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    // Cleared on both the stored and the caught path, so the timer only acts when
                    // onDataChange never ran.
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] tarifasPlan SE UTILIZA CACHE");
        }
    }

    /**
     * Keeps a listener on configuracion_app/terminos_condiciones_roaming and rewrites
     * CACHE_FB_TERMINOS_Y_CONDICIONES_ROAMING on every change. There is no TTL gate, and each run
     * of the common batch adds a further listener.
     */
    public static void loadTerminosCondicionesRoaming(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/terminos_condiciones_roaming").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    TerminosCondicionesRoamingFirebase dato = snapshot.getValue(TerminosCondicionesRoamingFirebase.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_TERMINOS_Y_CONDICIONES_ROAMING");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * One-shot read of configuracion_app/tutorial as TutorialTO into FB_TUTORIAL, skipped while
     * valid for the tutorial TTL value. Requested only in the ciclo 0 batch.
     */
    private static void loadTutorial(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_TUTORIAL", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] tutorial SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/tutorial");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        TutorialTO dato = snapshot.getValue(TutorialTO.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] tutorial DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_TUTORIAL");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] tutorial SE UTILIZA CACHE");
        }
    }

    /**
     * Keeps a listener on configuracion_app/ilimitados_prepago and rewrites
     * CACHE_ILIMITADOS_SWITCH on every change, with no TTL gate. loadConfigurations asks for it
     * only in the ciclo 0 batch.
     */
    public static void loadIlimitadosSwitch(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/ilimitados_prepago").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    IlimitadosSwitch dato = snapshot.getValue(IlimitadosSwitch.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_ILIMITADOS_SWITCH");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase roamingText : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    /**
     * One-shot read of configuracion_app/version_app as VersionApp into FB_VERSION_APP, skipped
     * while valid for the versionApp TTL value. Unlike its neighbours it does not log the fetched
     * data. Requested only in the ciclo 0 batch.
     */
    private static void loadVersionApp(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_VERSION_APP", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] versionApp SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/version_app");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        VersionApp dato = snapshot.getValue(VersionApp.class);
                        CacheWomUtil.saveCache(context, dato, "FB_VERSION_APP");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] versionApp SE UTILIZA CACHE");
        }
    }

    /**
     * Reads whatsapp_ayuda as WhatsappHelp into FB_WHATSAPP_AYUDA, skipped while the entry
     * is valid for ciclo.
     */
    private static void loadWhatsappAyuda(Context context, int ciclo) {
        // ciclo is the whatsappAyuda TTL value; loadConfigurations asks for this key only in its
        // ciclo 0 batch.
        if (!CacheWomUtil.isCacheValid(context, "FB_WHATSAPP_AYUDA", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappAyuda SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/whatsapp_ayuda");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        // A node that cannot be mapped onto WhatsappHelp throws DatabaseException,
                        // caught below, and the previous help entry stays.
                        WhatsappHelp dato = snapshot.getValue(WhatsappHelp.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappAyuda DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_WHATSAPP_AYUDA");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            // Listener first, timer second; the five-second limit is the same either way.
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappAyuda SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of configuracion_app/whatsapp_boleta as NumerosWhatsapp into
     * FB_WHATSAPP_BOLETA, skipped while valid for the whatsappBoleta TTL value. loadConfigurations
     * does not request this key, so it loads only through a direct refreshCacheByKey call.
     */
    private static void loadWhatsappBoleta(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_WHATSAPP_BOLETA", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappBoleta SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/whatsapp_boleta");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        NumerosWhatsapp dato = snapshot.getValue(NumerosWhatsapp.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappBoleta DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_WHATSAPP_BOLETA");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappBoleta SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of one segment under configuracion_app/bolsas_destacadas as Segmento into
     * FB_BOLSAS_DESTACADAS, skipped while that entry is valid. The cache key holds one entry for
     * every segment, so validity is checked without regard to which segment dynamicLink names.
     * Reached only through a direct refreshCacheByKey call.
     */
    private static void loadBolsasDestacadas(Context context, int ciclo, String dynamicLink) {
        if (!CacheWomUtil.isCacheValid(context, "FB_BOLSAS_DESTACADAS", ciclo)) {
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            // dynamicLink arrives lower-cased from refreshCacheByKey; example: "hogar" gives
            // configuracion_app/bolsas_destacadas/hogar.
            DatabaseReference ref = databaseReference.child("configuracion_app/bolsas_destacadas/" + dynamicLink);
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        Segmento dato = snapshot.getValue(Segmento.class);
                        // Errors in this conversion are ignored without a log line, and the timer
                        // below also removes the listener silently.
                        CacheWomUtil.saveCache(context, dato, "FB_BOLSAS_DESTACADAS");
                    } catch (DatabaseException | NullPointerException ignored) {
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        }
    }

    /**
     * Reads whatsapp_cambio_plan as WhatsappHelp, the same model as whatsapp_ayuda. The
     * other WhatsApp nodes use NumerosWhatsapp, so a node here must have the shape of the help
     * buttons.
     */
    private static void loadWhatsappObdeRen(Context context, int ciclo) {
        // ciclo is the whatsappObdeRen TTL value. FB_WHATSAPP_CAMBIO_PLAN is a separate key from
        // CACHE_FB_CAMBIO_PLAN, which loadObdeRenFB fills from the cambio_plan node; this key is
        // reached only by a direct refreshCacheByKey call.
        if (!CacheWomUtil.isCacheValid(context, "FB_WHATSAPP_CAMBIO_PLAN", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappObdeRen SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/whatsapp_cambio_plan");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        WhatsappHelp dato = snapshot.getValue(WhatsappHelp.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappObdeRen DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_WHATSAPP_CAMBIO_PLAN");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            // Same five-second window as the other one-shot loaders, attached before the timer
            // starts.
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappObdeRen SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of configuracion_app/bolsas_ilimitadas, skipped while FB_BOLSAS_ILIMITADAS is
     * valid for the bolsasIlimitadas TTL value. The node is read as a list and wrapped in a new
     * BolsasIlimitadas through setCategoriasIlimitadas before caching. Reached only through a
     * direct refreshCacheByKey call.
     */
    private static void loadBolsasIlimitadas(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_BOLSAS_ILIMITADAS", ciclo)) {
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/bolsas_ilimitadas");
            ValueEventListener valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Built fresh on each answer, so the cached object holds only what this read
                    // put into it.
                    BolsasIlimitadas formBolsasIlimitadas = new BolsasIlimitadas();
                    try {
                        GenericTypeIndicator genericTypeIndicator = new GenericTypeIndicator() {
                        };

                        List dataBolsasIlimitadas = (List) snapshot.getValue(genericTypeIndicator);
                        formBolsasIlimitadas.setCategoriasIlimitadas(dataBolsasIlimitadas);
                        // Caught exceptions here are not logged; the earlier wrapped list then
                        // stays in the cache.
                        CacheWomUtil.saveCache(context, formBolsasIlimitadas, "FB_BOLSAS_ILIMITADAS");
                    } catch (DatabaseException | NullPointerException e) {
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] bolsasIlimitadas SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of configuracion_app/whatsapp_chat as NumerosWhatsapp into FB_WHATSAPP_CHAT,
     * skipped while valid for the whatsappChat TTL value. Reached only through a direct
     * refreshCacheByKey call.
     */
    private static void loadWhatsappChat(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_WHATSAPP_CHAT", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappChat SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/whatsapp_chat");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        NumerosWhatsapp dato = snapshot.getValue(NumerosWhatsapp.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappChat DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_WHATSAPP_CHAT");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappChat SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of configuracion_app/bolsas_roaming as BolsasRoaming into FB_BOLSAS_ROAMING
     * with no validity check, so each dispatch of the key reaches the network. It is in the common
     * batch and is also added by the ciclo 2 batch of loadConfigurations.
     */
    private static void loadBolsasRoaming(Context context, int ciclo) {

        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] bolsasRoaming SE UTILIZA RED");
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/bolsas_roaming");
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    BolsasRoaming dato = snapshot.getValue(BolsasRoaming.class);
                    CacheWomUtil.saveCache(context, dato, "FB_BOLSAS_ROAMING");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                }
                // Set after the try, so a caught failure also stops the timer from acting.
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
        ref.addValueEventListener(valueEventListener);
    }

    /**
     * One-shot read of configuracion_app/whatsapp_darkside as NumerosWhatsapp into
     * FB_WHATSAPP_DARKSIDE, skipped while valid for the whatsappDarkside TTL value. Requested only
     * in the ciclo 0 batch.
     */
    private static void loadWhatsappDarkside(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_WHATSAPP_DARKSIDE", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappDarkside SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/whatsapp_darkside");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        NumerosWhatsapp dato = snapshot.getValue(NumerosWhatsapp.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappDarkside DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_WHATSAPP_DARKSIDE");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappDarkside SE UTILIZA CACHE");
        }
    }

    /**
     * Keeps a listener on configuracion_app/roaming_argentina and rewrites the cache on every
     * change. The key, CACHE_FB_BOLSAS_ROAMING_TEXTO_CARD, does not follow the node name, so look
     * up this method when tracing that entry. It is in the common batch, and each run adds another
     * listener.
     */
    public static void loadRoamingArgentina(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/roaming_argentina").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    InformacionRoamingArgentina dato = snapshot.getValue(InformacionRoamingArgentina.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_BOLSAS_ROAMING_TEXTO_CARD");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase roamingText : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * One-shot read of configuracion_app/whatsapp_roaming as NumerosWhatsapp into
     * FB_WHATSAPP_ROAMING, skipped while valid for the whatsappRoaming TTL value.
     * loadConfigurations asks for it only when its ciclo is 2 or 3.
     */
    private static void loadWhatsappRoaming(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_WHATSAPP_ROAMING", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappRoaming SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/whatsapp_roaming");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        NumerosWhatsapp dato = snapshot.getValue(NumerosWhatsapp.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappRoaming DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_WHATSAPP_ROAMING");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            ref.addValueEventListener(valueEventListener);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] whatsappRoaming SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of configuracion_app/configuraciones_generales as ConfiguracionesGenerales
     * into FB_CONFIGURACIONES_GENERALES, skipped while valid for the configuracionesGenerales TTL
     * value. In the common batch of loadConfigurations.
     */
    private static void loadConfiguracionesGenerales(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_CONFIGURACIONES_GENERALES", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] configuracionesGenerales SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/configuraciones_generales");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        ConfiguracionesGenerales dato = snapshot.getValue(ConfiguracionesGenerales.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] configuracionesGenerales DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_CONFIGURACIONES_GENERALES");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] configuracionesGenerales SE UTILIZA CACHE");
    }

    /**
     * Reads the same configuraciones_generales node as loadConfiguracionesGenerales, but maps it
     * onto ConfigGeneral and caches it under CACHE_FB_CONFIGURACIONES_GENERALES_KT. Each key is
     * checked for validity on its own, so one may be refetched while the other is served from
     * cache, which costs a second read of one node.
     */
    private static void loadConfigGeneral(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "CACHE_FB_CONFIGURACIONES_GENERALES_KT", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] configuracionesGenerales SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/configuraciones_generales");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        ConfigGeneral dato = snapshot.getValue(ConfigGeneral.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] configuracionesGenerales DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        // Only this model's key is written; FB_CONFIGURACIONES_GENERALES is left
                        // as it was.
                        CacheWomUtil.saveCache(context, dato, "CACHE_FB_CONFIGURACIONES_GENERALES_KT");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] configuracionesGenerales SE UTILIZA CACHE");
        }
    }

    /**
     * One-shot read of configuracion_app/darkside as Darkside into FB_DARKSIDE, skipped while
     * valid for the darkside TTL value. Requested only in the ciclo 0 batch. loadDarksideUrl reads
     * the same node into a different model and key.
     */
    private static void loadDarkside(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_DARKSIDE", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] darkSide SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/darkside");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        Darkside dato = snapshot.getValue(Darkside.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] darkSide DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_DARKSIDE");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] darkSide SE UTILIZA CACHE");
        }
    }

    /**
     * Keeps a listener on configuracion_app/darkside and writes it as DarkSideFirebaseUrl into
     * CACHE_FB_DARKSIDE_URL on every change. This is the same node loadDarkside reads once, so the
     * two entries can hold different snapshots of one node. No TTL gate; in the common batch.
     */
    public static void loadDarksideUrl(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/darkside").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    DarkSideFirebaseUrl dato = snapshot.getValue(DarkSideFirebaseUrl.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_DARKSIDE_URL");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * One-shot read of configuracion_app/estados_carrier_billing, skipped while
     * FB_ESTADOS_CARRIER_BILLING is valid for the estadosFenvoZa TTL value. The node is read as a
     * list and wrapped in a new ListaEstados before caching. Reached only through a direct
     * refreshCacheByKey call.
     */
    private static void loadEstadosFenvoZa(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_ESTADOS_CARRIER_BILLING", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] estadosFenvoZa SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/estados_carrier_billing");
            ValueEventListener valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    ListaEstados listaEstados = new ListaEstados();
                    try {
                        GenericTypeIndicator genericTypeIndicator = new GenericTypeIndicator() {
                        };
                        List datos = (List) snapshot.getValue(genericTypeIndicator);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] estadosFenvoZa DATOS_FIREBASE : " + WomUtil.toPrettyJson(datos));
                        listaEstados.setListaEstados(datos);
                        // The wrapper, not the bare list, is what reaches the cache, so readers of
                        // this key get a ListaEstados.
                        CacheWomUtil.saveCache(context, listaEstados, "FB_ESTADOS_CARRIER_BILLING");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] estadosFenvoZa SE UTILIZA CACHE");
        }
    }
    /**
     * One-shot read of configuracion_app/banner_lineas_adicionales as BannerLineasAdicionalesModel
     * into CACHE_FB_BANNER_ADICIONALES, returning at once while the entry is valid for ciclo. A
     * node that is missing stores an empty model, so readers see an empty banner rather than an
     * older one. It is one of the three loaders that notify the shared listener, and it is in the
     * common batch.
     */
    private static void loadBannerAdicionales(Context context, Integer ciclo) {

        // A valid entry returns before any Firebase work, so onComplete is not called on this path
        // either.
        if (CacheWomUtil.isCacheValid(context, "CACHE_FB_BANNER_ADICIONALES", ciclo)) {
            Log.i("BANNER_FLOW", "fetchAndCacheBannerAdicionales: Caché válido. No se requiere llamada a Firebase.");
            return;
        }

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true}; // true significa que está offline/esperando

        // Ruta de Firebase para el banner
        DatabaseReference ref = databaseReference.child("configuracion_app/banner_lineas_adicionales");

        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    // Intenta deserializar los datos a la clase de modelo BannerLineasAdicionalesModel
                    BannerLineasAdicionalesModel data = snapshot.getValue(BannerLineasAdicionalesModel.class);

                    // Example: with the node deleted, getValue returns null and an empty
                    // BannerLineasAdicionalesModel replaces whatever was cached before.
                    if (data != null) {
                        // Si la data no es nula, la guarda en el caché
                        CacheWomUtil.saveCache(context, data, "CACHE_FB_BANNER_ADICIONALES");
                    } else {
                        // Si es nula, se avisa con un Log.w
                        Log.w("BANNER_FLOW", "fetchAndCacheBannerAdicionales: La data del banner es nula en Firebase.");
                        // Se guarda un modelo vacío
                        CacheWomUtil.saveCache(context, new BannerLineasAdicionalesModel(), "CACHE_FB_BANNER_ADICIONALES");
                    }
                } catch (DatabaseException | NullPointerException e) {
                    // Captura errores de deserialización o datos nulos y los registra con Log.e
                    Log.e("BANNER_FLOW", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE] fetchAndCacheBannerAdicionales: " + e.getMessage(), e);
                }
                isFirebaseOffline[0] = false; // Ya no está en modo "offline"
                ref.removeEventListener(this);
                // Called after the flag and the removal, whether the read stored data, stored an
                // empty model or hit a caught exception; a screen that waits on it should read the
                // cache rather than assume fresh data arrived.
                if (listener != null) listener.onComplete();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Si la conexión es cancelada o falla, imprime un error con Log.e
                Log.e("BANNER_FLOW", "[FirebaseUtil] [FIREBASE SIN CONEXION] fetchAndCacheBannerAdicionales: " + databaseError.getMessage());
                // Clearing the flag makes the timer skip its removal; Firebase drops a cancelled
                // listener itself, and no completion is sent on this path.
                isFirebaseOffline[0] = false; // Ya no está esperando
            }
        };

        // Timer para manejar el escenario en que Firebase nunca responde
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    // Si la bandera sigue en `true` después del tiempo de espera, significa que no hubo respuesta.
                    Log.e("BANNER_FLOW", "[FirebaseUtil] [FIREBASE SIN CONEXION] (timeout) fetchAndCacheBannerAdicionales");
                    // The listener is removed without notifying the shared listener, so a timeout
                    // leaves waiting screens uninformed.
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000); // Espera máxima de 5 segundos por una respuesta.
        ref.addValueEventListener(valueEventListener);
    }
    /**
     * One-shot read of configuracion_app/carrier_billing_condiciones as FenvoZaCondiciones into
     * CACHE_FB_CARRIER_BILLING_CONDICIONES, returning at once while the entry is valid for ciclo.
     * A missing node stores an empty model. In the common batch.
     */
    private static void loadFenvoZaCondiciones(Context context, Integer ciclo) {
        if (CacheWomUtil.isCacheValid(context, "CACHE_FB_CARRIER_BILLING_CONDICIONES", ciclo)) {
            Log.i("BILLING_FLOW", "fetchAndCacheFenvoZaCondiciones: Caché válida. No se requiere llamada a Firebase.");
            return;
        }

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/carrier_billing_condiciones");

        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Este Log te ayudará a ver exactamente lo que llega de Firebase.
                Log.d("BILLING_FLOW", "Datos crudos recibidos de Firebase: " + snapshot.toString());

                try {
                    FenvoZaCondiciones data = snapshot.getValue(FenvoZaCondiciones.class);

                    if (data != null) {
                        // Este Log confirma que el objeto fue creado correctamente.
                        Log.d("BILLING_FLOW", "Objeto deserializado con éxito: " + data.getCondiciones_post_pago());
                        // These debug lines run before saveCache; an exception they raise would
                        // reach the catch or finally and skip the save.
                        Log.d("BILLING_FLOW", "Iconos deserializados: " + data.getIconos());

                        // Replaces the whole earlier entry with the freshly mapped object.
                        CacheWomUtil.saveCache(context, data, "CACHE_FB_CARRIER_BILLING_CONDICIONES");
                    } else {
                        Log.w("BILLING_FLOW", "fetchAndCacheFenvoZaCondiciones: La data es nula en Firebase, el objeto deserializado también es nulo.");
                        CacheWomUtil.saveCache(context, new FenvoZaCondiciones(), "CACHE_FB_CARRIER_BILLING_CONDICIONES");
                    }
                } catch (DatabaseException | NullPointerException e) {
                    // Si hay un error de deserialización, se imprime con Log.e para identificarlo fácilmente.
                    Log.e("BILLING_FLOW", "Error de excepción: Error de deserialización o nulo: " + e.getMessage(), e);
                } finally {
                    // Aseguramos que el flag se actualice y el listener se remueva siempre.
                    isFirebaseOffline[0] = false;
                    // Inside finally, so even an exception the catch does not name still clears
                    // the flag and removes the listener before it propagates.
                    ref.removeEventListener(this);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("BILLING_FLOW", "Error de conexión: fetchAndCacheFenvoZaCondiciones: " + databaseError.getMessage());
                // Prevents the timer from trying to remove a listener that Firebase already
                // dropped after cancelling it.
                isFirebaseOffline[0] = false;
            }
        };

        Timer timer = new Timer();
        // This loader waits 10000 ms, ten seconds, twice as long as the others, before giving up.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    Log.e("BILLING_FLOW", "Error de conexión: (timeout) fetchAndCacheFenvoZaCondiciones");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 10000);

        ref.addValueEventListener(valueEventListener);
    }
    /**
     * One-shot read of configuracion_app/lineas_adicionales_empty into CACHE_FB_EMPTY_LINES,
     * returning at once while the entry is valid for ciclo. The snapshot is mapped field by field
     * instead of through getValue on the whole model, so one bad item in the informacion list is
     * skipped on its own. It notifies the shared listener and is in the common batch.
     */
    private static void loadEmptyLines(Context context, Integer ciclo) {
        // Se usa una clave de caché específica para las tarjetas "Otras Líneas".
        if (CacheWomUtil.isCacheValid(context, "CACHE_FB_EMPTY_LINES", ciclo)) {
            return;
        }

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true}; // true significa que está offline/esperando

        // Ruta de Firebase para la tarjeta "Otras Líneas" y sus detalles
        DatabaseReference ref = databaseReference.child("configuracion_app/lineas_adicionales_empty");

        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    Log.d("EMPTY_LINES_FLOW", "DataSnapshot recibido: " + snapshot.toString());

                    // Mapeo manual del snapshot al modelo.
                    EmptyLinesModel data = null;
                    // exists() is false when the node is missing, and that path stores an empty
                    // EmptyLinesModel further down.
                    if (snapshot.exists()) {
                        // Se crea una instancia del modelo
                        data = new EmptyLinesModel();

                        // Obtenemos los datos principales de la tarjeta
                        data.setBajadaTexto(snapshot.child("bajadaTexto").getValue(String.class));
                        // getValue(String.class) gives null for an absent child and throws
                        // DatabaseException when the child holds a non-string value; that
                        // exception skips the save through the outer catch.
                        data.setBugetOferta(snapshot.child("bugetOferta").getValue(String.class));
                        data.setNombrePlan(snapshot.child("nombrePlan").getValue(String.class));
                        data.setPrecio(snapshot.child("precio").getValue(String.class));
                        data.setUrl(snapshot.child("url").getValue(String.class));
                        Boolean isEncendido = snapshot.child("encendido").getValue(Boolean.class);
                        // A missing or null encendido flag becomes false, so the card is treated
                        // as off unless the node turns it on.
                        data.setEncendido(isEncendido != null ? isEncendido : false);

                        // Ahora, obtenemos y deserializamos la lista 'información' manualmente.
                        DataSnapshot infoSnapshot = snapshot.child("informacion");
                        List<PlanDetailsModel> informacionList = new ArrayList<>();
                        // When informacion is absent the list stays empty rather than null, so
                        // readers can iterate it without a check.
                        if (infoSnapshot.exists()) {
                            for (DataSnapshot child : infoSnapshot.getChildren()) {
                                try {
                                    // Each child is mapped separately; example: three children
                                    // where the second is malformed give a list of two, in node
                                    // order.
                                    PlanDetailsModel planDetail = child.getValue(PlanDetailsModel.class);
                                    if (planDetail != null) {
                                        informacionList.add(planDetail);
                                    }
                                } catch (DatabaseException e) {
                                    // Only this element is lost; the loop goes on with the next
                                    // child.
                                    Log.e("EMPTY_LINES_FLOW", "Error al deserializar un elemento de la lista 'informacion'.", e);
                                }
                            }
                        }
                        // Set even when empty, so the stored model never carries a list left over
                        // from an earlier read.
                        data.setInformacion(informacionList);
                    } else {
                        Log.w("EMPTY_LINES_FLOW", "La data de la tarjeta es nula en Firebase. No existe el snapshot.");
                        data = null;
                    }

                    // data is non-null only when the snapshot existed; otherwise the else branch
                    // stores an empty model.
                    if (data != null) {
                        // Si la data no es nula, la guarda en el caché.
                        CacheWomUtil.saveCache(context, data, "CACHE_FB_EMPTY_LINES");
                        Log.i("EMPTY_LINES_FLOW", "fetchAndCacheNoAdditionalLinesCard: Datos de Firebase obtenidos y guardados en caché.");
                    } else {
                        // Si es nula, se guarda un modelo vacío.
                        Log.w("EMPTY_LINES_FLOW", "fetchAndCacheNoAdditionalLinesCard: La data de la tarjeta es nula. Se guarda un modelo vacío.");
                        CacheWomUtil.saveCache(context, new EmptyLinesModel(), "CACHE_FB_EMPTY_LINES");
                    }
                } catch (DatabaseException | NullPointerException e) {
                    // Captura errores de deserialización o datos nulos y los registra con Log.e
                    Log.e("EMPTY_LINES_FLOW", "Excepción en fetchAndCacheNoAdditionalLinesCard: " + e.getMessage(), e);
                }
                isFirebaseOffline[0] = false; // Ya no está en modo "offline"
                ref.removeEventListener(this);
                // Notifies after the listener is removed, on the stored, empty-model and
                // caught-exception paths alike.
                if (listener != null) listener.onComplete();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Si la conexión es cancelada o falla, imprime un error con Log.e
                Log.e("EMPTY_LINES_FLOW", "Error de conexión a Firebase: " + databaseError.getMessage());
                // Clears the flag so the timer skips removal; no completion is sent after a
                // cancel.
                isFirebaseOffline[0] = false;
            }
        };

        // Timer para manejar el escenario en que Firebase nunca responde
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    // Si la bandera sigue en `true` después del tiempo de espera, significa que no hubo respuesta.
                    Log.e("EMPTY_LINES_FLOW", "Timeout: fetchAndCacheNoAdditionalLinesCard. La conexión a Firebase tardó demasiado.");
                    // The timeout logs and removes the listener but sends no completion.
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000); // Espera máxima de 5 segundos por una respuesta.

        ref.addValueEventListener(valueEventListener);
    }
    /**
     * Reads plan_recurrente as PririNorBolsas into CACHE_FB_PLAN_RECURRENTE and returns early
     * while the entry is valid for ciclo. A null result stores an empty PririNorBolsas, and a
     * caught exception keeps the previous entry.
     */
    private static void loadPlanRecurrente(Context context, Integer ciclo) {
        // CACHE_FB_PLAN_RECURRENTE is in the common batch of loadConfigurations.
        if (CacheWomUtil.isCacheValid(context, "CACHE_FB_PLAN_RECURRENTE", ciclo)) {
            return;
        }

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true};
        DatabaseReference ref = databaseReference.child("configuracion_app/plan_recurrente");

        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    PririNorBolsas pririNor = snapshot.getValue(PririNorBolsas.class);
                    if (pririNor != null) {
                        CacheWomUtil.saveCache(context, pririNor, "CACHE_FB_PLAN_RECURRENTE");
                    } else {
                        // Usa Log.d para indicar que la data es nula, pero no es un error de excepción.
                        Log.d("FirebaseUtil", "fetchAndCachePlanRecurrenteConfig: La configuración de Plan Recurrente es nula en Firebase.");
                        // Example: with plan_recurrente deleted, the cache holds an empty
                        // PririNorBolsas instead of the last stored plan.
                        CacheWomUtil.saveCache(context, new PririNorBolsas(), "CACHE_FB_PLAN_RECURRENTE");
                    }
                } catch (DatabaseException | NullPointerException e) {
                    // Usa Log.e para registrar los errores de excepción.
                    Log.e("FirebaseUtil", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE] fetchAndCachePlanRecurrenteConfig: " + e.getMessage(), e);
                }
                isFirebaseOffline[0] = false;
                ref.removeEventListener(this);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Usa Log.e para registrar el error de conexión.
                Log.e("FirebaseUtil", "[FirebaseUtil] [FIREBASE SIN CONEXION] fetchAndCachePlanRecurrenteConfig: " + databaseError.getMessage());
                // Clears the flag so the timer does not attempt its removal after a cancel.
                isFirebaseOffline[0] = false;
            }
        };

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    // Usa Log.e para registrar el error por timeout.
                    Log.e("FirebaseUtil", "[FirebaseUtil] [FIREBASE SIN CONEXION] (timeout) fetchAndCachePlanRecurrenteConfig");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
        ref.addValueEventListener(valueEventListener);
    }
    /**
     * Reads plan_recurrente_prepago as PririNorMiPrepago into CACHE_FB_PLAN_RECURRENTE_PREPAGO and
     * returns early while the entry is valid for ciclo. Only DatabaseException is caught. Any
     * other exception leaves onDataChange after the finally block has cleared the flag and removed
     * the listener.
     */
    private static void loadPririNorHome(Context context, Integer ciclo) {
        // Se verifica si la caché es válida. Si lo es, no se realiza la llamada a Firebase.
        if (CacheWomUtil.isCacheValid(context, "CACHE_FB_PLAN_RECURRENTE_PREPAGO", ciclo)) {
            // Returns before any listener or Timer is created, so a valid entry costs no network
            // work. CACHE_FB_PLAN_RECURRENTE_PREPAGO is in the common batch.
            Log.d("FirebaseUtil", "fetchAndCachePririNorHomeConfig: Caché válido. No se requiere nueva consulta.");
            return;
        }

        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        boolean[] isFirebaseOffline = {true}; // `true` significa esperando la respuesta

        // Ruta de Firebase para la configuración del Plan Zero prepago.
        DatabaseReference ref = databaseReference.child("configuracion_app/plan_recurrente_prepago");

        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    // Se intenta obtener el objeto de los datos de Firebase.
                    PririNorMiPrepago data = snapshot.getValue(PririNorMiPrepago.class);
                    if (data != null) {
                        // Se guarda la data en el caché si no es nula.
                        CacheWomUtil.saveCache(context, data, "CACHE_FB_PLAN_RECURRENTE_PREPAGO");
                        Log.d("FirebaseUtil", "fetchAndCachePririNorHomeConfig: Configuración obtenida y guardada en caché.");

                        // Bloque para la impresión del objeto completo en formato JSON.
                        String jsonLog = new Gson().toJson(data);
                        Log.d("FirebaseUtil", "Datos Plan Zero Home: " + jsonLog);

                    } else {
                        // Se guarda un objeto vacío si la data es nula.
                        Log.d("FirebaseUtil", "fetchAndCachePririNorHomeConfig: La configuración en Firebase es nula. Guardando objeto vacío.");
                        // A deleted node stores an empty PririNorMiPrepago, replacing the previous
                        // entry.
                        CacheWomUtil.saveCache(context, new PririNorMiPrepago(), "CACHE_FB_PLAN_RECURRENTE_PREPAGO");
                    }
                } catch (DatabaseException e) {
                    Log.e("FirebaseUtil", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE] fetchAndCachePririNorHomeConfig: " + e.getMessage(), e);
                } finally {
                    // Se asegura de que la bandera se actualice y el listener se remueva.
                    isFirebaseOffline[0] = false;
                    // In finally, so the listener is gone even when an exception other than
                    // DatabaseException leaves the method.
                    ref.removeEventListener(this);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Log de error si la conexión a Firebase falla.
                Log.e("FirebaseUtil", "[FirebaseUtil] [FIREBASE SIN CONEXION] fetchAndCachePririNorHomeConfig: " + databaseError.getMessage());
                // Clears the flag so the timer skips removal after a cancel.
                isFirebaseOffline[0] = false;
            }
        };

        // Se define un `Timer` para manejar el caso de que Firebase no responda.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                if (isFirebaseOffline[0]) {
                    Log.e("FirebaseUtil", "[FirebaseUtil] [FIREBASE SIN CONEXION] (timeout) fetchAndCachePririNorHomeConfig");
                    ref.removeEventListener(valueEventListener);
                }
            }
        }, 5000);
        ref.addValueEventListener(valueEventListener);
    }
    /**
     * Keeps a listener on configuracion_app/formulario_bolsas and writes each value as
     * BagsClaimForm into CACHE_FB_FORMULARIO_BOLSAS. No TTL gate; in the common batch, and each
     * run adds another listener.
     */
    public static void loadFormularioBolsas(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/formulario_bolsas").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    BagsClaimForm dato = snapshot.getValue(BagsClaimForm.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_FORMULARIO_BOLSAS");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase formulario bolsas: Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Keeps a listener on configuracion_app/formulario_recarga and writes each value as
     * RechargeClaimForm into CACHE_FB_FORMULARIO_RECARGA. No TTL gate; in the common batch, and
     * each run adds another listener.
     */
    public static void loadFormularioRecarga(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/formulario_recarga").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    RechargeClaimForm dato = snapshot.getValue(RechargeClaimForm.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_FORMULARIO_RECARGA");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase formulario recarga: Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * One-shot read of a loading-phrases list, skipped while FB_FRASES_CARGANDO is valid for the
     * frasesCargando TTL value. Both the FB_FRASES_CARGANDO and the
     * FB_FRASES_CARGANDO_DYNAMIC_LINK dispatch cases pass through this same check, so either is
     * skipped while FB_FRASES_CARGANDO is valid. The node comes from buildFrasesCargandoRef.
     */
    private static void loadFrasesCargando(Context context, int ciclo, String dynamicLink) {
        if (!CacheWomUtil.isCacheValid(context, "FB_FRASES_CARGANDO", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] frasesCargando SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            // An empty dynamicLink selects frases_cargando/deeplink, any other value its own child
            // node.
            DatabaseReference ref = buildFrasesCargandoRef(dynamicLink, databaseReference);
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        GenericTypeIndicator genericTypeIndicator = new GenericTypeIndicator() {
                        };
                        List frasesCargandoList = (List) snapshot.getValue(genericTypeIndicator);
                        // The list is wrapped in a new FrasesCargando through setFrases before
                        // caching, since the node is read as a list.
                        FrasesCargando frasesCargando = new FrasesCargando();
                        frasesCargando.setFrases(frasesCargandoList);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] frasesCargando DATOS_FIREBASE : " + WomUtil.toPrettyJson(frasesCargandoList));
                        // Always written first; example: dynamicLink "" then also stores the same
                        // object under FB_FRASES_CARGANDO_DYNAMIC_LINK, while "promo" writes
                        // FB_FRASES_CARGANDO a second time.
                        CacheWomUtil.saveCache(context, frasesCargando, "FB_FRASES_CARGANDO");
                        saveFrasesCargando(dynamicLink, context, frasesCargando);
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError error) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] frasesCargando SE UTILIZA CACHE");
        }
    }

    /**
     * Reads configuracion_app/solteTia into FB_SOLTETIA, skipped while the entry is valid for
     * ciclo. loadConfigurations requests it only in the ciclo 0 batch.
     */
    private static void loadSolteTia(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_SOLTETIA", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] solteTia SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/solteTia");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        // A missing solteTia node gives null here; what saveCache does with null
                        // is up to the cache helper.
                        SolteTiaInfo dato = snapshot.getValue(SolteTiaInfo.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] solteTia DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_SOLTETIA");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] solteTia SE UTILIZA CACHE");
        }
    }

    /**
     * Keeps a listener on configuracion_app/homeInicio and writes each value as HomeInicioFb into
     * CACHE_FB_HOME. No TTL gate; in the common batch, and each run adds another listener.
     */
    public static void loadHome(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/homeInicio").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    HomeInicioFb dato = snapshot.getValue(HomeInicioFb.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_HOME");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Keeps a listener on configuracion_app/recargaFactura and writes each value as RecargaFactura
     * into the RECARGA_FACTURA key, which has no CACHE_FB prefix. No TTL gate; in the common
     * batch.
     */
    public static void loadRecargaFactura(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/recargaFactura").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    RecargaFactura dato = snapshot.getValue(RecargaFactura.class);
                    CacheWomUtil.saveCache(context, dato, "RECARGA_FACTURA");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getRecargaFactura : Error al obtener los datos Firebase.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Keeps a listener on configuracion_app/whatsapp_cambio_administrador, writes each value as
     * WhatsappAdminFirebase into CACHE_FB_WHATSAPP_ADMIN, and notifies the shared listener every
     * time. No TTL gate; in the common batch.
     */
    public static void loadWhatsappAdmin(Context context) {
        FirebaseDatabase.getInstance().getReference().child("configuracion_app/whatsapp_cambio_administrador").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                try {
                    WhatsappAdminFirebase dato = snapshot.getValue(WhatsappAdminFirebase.class);
                    CacheWomUtil.saveCache(context, dato, "CACHE_FB_WHATSAPP_ADMIN");
                } catch (DatabaseException | NullPointerException e) {
                    Log.e("AppWomMobile", "[FirebaseUtil] obtenerDatosFirebase getTrackingInfo : Error al obtener los datos Firebase.", e);
                }
                // Runs on every change while the listener stays attached, and also after a caught
                // conversion failure, so the shared listener can be told more than once per load.
                if (listener != null) listener.onComplete();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * One-shot read of configuracion_app/google_play as GooglePlay into FB_DATOS_GOOGLE_PLAY,
     * skipped while valid for the googlePlay TTL value. Reached only through a direct
     * refreshCacheByKey call.
     */
    private static void loadGooglePlay(Context context, int ciclo) {
        if (!CacheWomUtil.isCacheValid(context, "FB_DATOS_GOOGLE_PLAY", ciclo)) {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] googlePlay SE UTILIZA RED");
            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
            boolean[] isFirebaseOffline = {true};
            DatabaseReference ref = databaseReference.child("configuracion_app/google_play");
            ValueEventListener valueEventListener;
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        GooglePlay dato = snapshot.getValue(GooglePlay.class);
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] googlePlay DATOS_FIREBASE : " + WomUtil.toPrettyJson(dato));
                        CacheWomUtil.saveCache(context, dato, "FB_DATOS_GOOGLE_PLAY");
                    } catch (DatabaseException | NullPointerException e) {
                        Log.e("AppWomMobile", "[FirebaseUtil] [Error al obtener los datos Firebase, se utiliza CACHE]", e);
                    }
                    isFirebaseOffline[0] = false;
                    ref.removeEventListener(this);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (isFirebaseOffline[0]) {
                        WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] [FIREBASE SIN CONEXION]");
                        ref.removeEventListener(valueEventListener);
                    }
                }
            }, 5000);
            ref.addValueEventListener(valueEventListener);
        } else {
            WomUtil.logDebug("AppWomMobile", "[FirebaseUtil] googlePlay SE UTILIZA CACHE");
        }
    }

    /**
     * Second write after loadFrasesCargando has already stored FB_FRASES_CARGANDO. Example:
     * dynamicLink "" stores the phrases under FB_FRASES_CARGANDO_DYNAMIC_LINK too; a non-empty
     * link such as "promo" writes FB_FRASES_CARGANDO once more, so the dynamic-link key changes
     * only when the deeplink node was read.
     */
    private static void saveFrasesCargando(String dynamicLink, Context context, FrasesCargando frasesCargando) {
        if (dynamicLink.equals("")) {
            CacheWomUtil.saveCache(context, frasesCargando, "FB_FRASES_CARGANDO_DYNAMIC_LINK");
        }else {
            CacheWomUtil.saveCache(context, frasesCargando, "FB_FRASES_CARGANDO");
        }
    }

}
