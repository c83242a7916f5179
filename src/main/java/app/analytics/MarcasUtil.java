/*
 * Turns app interactions into Firebase Analytics events. Each public static method builds a
 * parameter Bundle through AnalyticsFactory.createBundle, adds keys drawn from its arguments,
 * transfer objects or the stored SSO_PARAM preference, and calls logEvent with the given event
 * name. Many methods first ask CacheWomUtil.isMarcaValid whether that name is still marked (window
 * argument 10); if it is not, they record the name with setMarcaTime and then send, so repeated
 * calls while the mark stays valid produce one event. The other methods send on every call. When
 * AnalyticsFactory returns no FirebaseAnalytics instance the event is dropped, and some methods
 * log that case.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.factory.AnalyticsFactory;

import cl.wom.multiproducto.data.remote.model.errors.ErrorLoginRefreshSso;
import cl.wom.transformacion.appwommobile.marcas.model.MarcaMedioPagoTO;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasAyudaTO;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasBoletasTO;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasCompraBolsaTO;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasQuaviLiaTO;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasNewsTO;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasServiciosAdicionalesTO;
import cl.wom.transformacion.appwommobile.marcas.model.MarcasWompayTO;
import cl.wom.transformacion.helpers.AppLogger;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.migracion.MigracionPlan;
import cl.wom.transformacion.model.migracion.MigracionPlanDetail;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

/**
 * Declared abstract and holding only static members, so it acts as a namespace of helpers rather
 * than a type to instantiate.
 */
public abstract class MarcasUtil {
    /**
     * Shared mutable static state. Within this class it is only ever reset to empty, by
     * sendFuncionalidadEvent when a matching state string is consumed.
     */
    public static String pendingFuncionalidad = "";

    /**
     * Not throttled, and always builds a single-line bundle (createBundle with false). The same
     * stored SSO_PARAM value is reported under a different key depending on isNroLinea.
     */
    public static void sendSsoEvent(String funcionalidad, boolean isNroLinea, Context context) {
        Bundle params = AnalyticsFactory.createBundle(context, false);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        PreferencesManager preferencesManager = new PreferencesManager(context);
        // Read on every call rather than cached, so the event carries whatever value is stored at
        // the moment it is sent; a missing preference flows into the bundle as returned.
        final String ssoParam = preferencesManager.getStringPreference("SSO_PARAM");
        if (isNroLinea) {
            params.putString("linea", ssoParam);
        } else {
            params.putString("rut", ssoParam);
        }
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseSSO] " + funcionalidad + ", " + isNroLinea + ", " + ssoParam);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * Not throttled. The serviciosAdicionales argument must be non-null because getModalidad is
     * called on it directly; only a null modalidad is skipped, while an empty string is still
     * sent.
     */
    public static void sendServiciosAdicionalesEvent(String funcionalidad, MarcasServiciosAdicionalesTO serviciosAdicionales, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        if (serviciosAdicionales.getModalidad() != null) {
            params.putString("modalidad", serviciosAdicionales.getModalidad());
        }
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseServiciosAdicionales] funcionalidad: " + funcionalidad + ", isMultilinea " + isMultilinea);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * Throttled like sendEvent, but the whole body sits in a try/catch. Any exception from the
     * cache check, bundle creation or logging is printed and swallowed, so the caller never sees a
     * failure.
     */
    public static void sendPedidoEvent(String funcionalidad, Context context, String estadoPedido) {
        try {
            // When the mark is still valid nothing happens at all, not even a log line.
            if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
                // The mark is recorded before the bundle is built and sent, so a later failure in
                // this block still counts as a sent event for throttling.
                CacheWomUtil.setMarcaTime(context, funcionalidad);
                Bundle params = AnalyticsFactory.createBundle(context, false);
                params.putString("estado_pedido", estadoPedido);
                FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad);
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent(funcionalidad, params);
                } else {
                    AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null transfer object is allowed and yields an event with only the base bundle. Otherwise
     * putWompayParams copies over just the non-empty fields.
     */
    public static void sendWompayEvent(String funcionalidad, MarcasWompayTO marcasWompayTO, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        if (marcasWompayTO != null) {
            putWompayParams(marcasWompayTO, params);
        }
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseWompay] funcionalidad: " + funcionalidad + ", isMultilinea " + isMultilinea);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * Fixed-name wrappers around sendEvent, so they share its throttle and always use the
     * single-line bundle.
     */
    public static void sendLineasAdicionalesEmptyEvent(Context context) {
        String funcionalidad = "LINEAS_ADICIONALES_EMPTY";
        sendEvent(funcionalidad, context, false);
    }

    public static void sendAmazonNoAplicaEvent(Context context) {
        String funcionalidad = "AMAZON_NO_APLICA";
        sendEvent(funcionalidad, context, false);
    }

    public static void sendLineasAdicionalesPlanBaseEvent(Context context) {
        String funcionalidad = "LINEAS_ADICIONALES_PLAN_BASE";
        sendEvent(funcionalidad, context, false);
    }

    /**
     * Each field is copied only when TextUtils.isEmpty reports it non-empty, so null and "" are
     * both left out. Several keys differ from the getter names: the error code goes under
     * code_error and the error message under comentario_error.
     */
    private static void putWompayParams(MarcasWompayTO wompayTO, Bundle bundle) {
        if (!TextUtils.isEmpty(wompayTO.getTipoTrafico())) {
            bundle.putString("tipo_trafico", wompayTO.getTipoTrafico());
        }
        // Monto is also skipped when it equals "0". For example, "0" is omitted, "1500" is sent,
        // and a null monto never reaches the equality check.
        if (!TextUtils.isEmpty(wompayTO.getMonto()) &&
                !WomUtil.equalsIgnoreCaseNullSafe(wompayTO.getMonto(), "0")) {
            bundle.putString("monto", wompayTO.getMonto());
        }
        if (!TextUtils.isEmpty(wompayTO.getMedioPago())) {
            bundle.putString("medio_pago", wompayTO.getMedioPago());
        }
        if (!TextUtils.isEmpty(wompayTO.getIdProducto())) {
            bundle.putString("id_producto", wompayTO.getIdProducto());
        }
        if (!TextUtils.isEmpty(wompayTO.getCodigoError())) {
            bundle.putString("code_error", wompayTO.getCodigoError());
        }
        if (!TextUtils.isEmpty(wompayTO.getMensajeError())) {
            bundle.putString("comentario_error", wompayTO.getMensajeError());
        }
        if (!TextUtils.isEmpty(wompayTO.getStatus())) {
            bundle.putString("status", wompayTO.getStatus());
        }
    }

    /**
     * Sends on every call with no throttle and no log line. The key is the capitalised "Plan",
     * unlike the lowercase "plan" used by sendMigracionEvent and sendPlanLineaEvent.
     */
    public static void sendPlanEvent(String funcionalidad, String plan, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        params.putString("Plan", plan);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    public static void sendObdeRenBusinessEvent(Context context) {
        String funcionalidad = "CAMBIO_PLAN_BUSINESS";
        sendEvent(funcionalidad, context, false);
    }

    public static void sendBeneficiosRecargarEvent(Context context) {
        String funcionalidad = "BTN_BENEFICIOS_RECARGAR";
        sendEvent(funcionalidad, context, false);
    }

    /**
     * Central throttled sender that the fixed-name wrappers and sendEventSinUi delegate to. The
     * bundle carries only what createBundle puts in it.
     */
    public static void sendEvent(String funcionalidad, Context context, boolean isMultilinea) {
        // When isMarcaValid is true for this name the call returns silently. Otherwise
        // setMarcaTime records the name first, so a second call with the same name while the mark
        // is valid is dropped.
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad + ", isMultilinea " + isMultilinea);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);

            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * firebaseState must be non-null because isEmpty is called on it directly. The state is
     * expected as "NAME/estado".
     */
    public static void sendFuncionalidadEvent(String funcionalidad, String firebaseState, Context context, boolean isMultilinea) {
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
            if (!firebaseState.isEmpty()) {
                // Only an exact two-part split whose first part matches the event name ignoring
                // case adds the extra key. For example, funcionalidad "RECARGA" with state
                // "recarga/ok" puts funcionalidad=ok. With "otra/ok" or "a/b/c" nothing is added
                // and pendingFuncionalidad is left as it was.
                String[] array = firebaseState.split("/");
                if (array.length == 2) {
                    if (array[0].equalsIgnoreCase(funcionalidad)) {
                        String estado = array[1];
                        params.putString("funcionalidad", estado);
                        // The pending value is cleared only on a match, after the state has been
                        // used for this event.
                        pendingFuncionalidad = "";
                    }
                }
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad + ", isMultilinea " + isMultilinea);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);

            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }

    }

    /**
     * Not throttled. marcasAyudaTO must be non-null; only a null tipo_producto is skipped.
     */
    public static void sendAyudaEvent(String funcionalidad, MarcasAyudaTO marcasAyudaTO, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        if (marcasAyudaTO.getTipoProducto() != null) {
            params.putString("tipo_producto", marcasAyudaTO.getTipoProducto());
        }
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseAyuda] funcionalidad: " + funcionalidad + ", isMultilinea " + isMultilinea);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * Gated by CacheWomUtil.isCacheValid rather than isMarcaValid, and the mark time is written
     * after the bundle is filled, just before sending. The three strings are put as given, null
     * included.
     */
    public static void sendBeneficiosEvent(String funcionalidad, Context context, String titulo, String url_imagen, String url_boton, boolean isMultilinea) {
        if (!CacheWomUtil.isCacheValid(context, funcionalidad, 10)) {
            Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
            params.putString("titulo_beneficio", titulo);
            params.putString("url_imagen", url_imagen);
            params.putString("url_boton", url_boton);
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseBeneficios] funcionalidad: " + funcionalidad + ", titulo_beneficio: " + titulo + ", url_imagen: " + url_imagen + ", url_boton: " + url_boton + ", isMultilinea " + isMultilinea);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);
            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * Not throttled. boletasTO must be non-null because isPat and toString are called on it; the
     * flag is sent as a boolean, not a string.
     */
    public static void sendBoletasEvent(String funcionalidad, MarcasBoletasTO boletasTO, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        params.putBoolean("boleta_pat", boletasTO.isPat());
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseNews] marca boletas " + funcionalidad + " " + boletasTO.toString());
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * The parameter keys are chosen by the caller. If param1 and param2 are the same key, the
     * Bundle keeps only value2.
     */
    public static void sendParamsEvent(String funcionalidad, String param1, String value1, String param2, String value2, Context context, boolean isMultilinea) {
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
            params.putString(param1, value1);
            params.putString(param2, value2);
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad + ", isMultilinea " + isMultilinea + ", params " + params);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);
            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * Single-key version of sendParamsEvent with the same throttle. A null value is still put
     * under the given key.
     */
    public static void sendSingleParamEvent(String funcionalidad, String param, String value, Context context, boolean isMultilinea) {
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
            params.putString(param, value);
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad + ", isMultilinea " + isMultilinea + ", params " + params);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);
            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * Throttled on the evento name. The service name is trimmed before it is put, so " Musica " is
     * sent as "Musica"; a null or empty name leaves the key out, although the log line shows the
     * untrimmed value.
     */
    public static void sendCBEvent(String evento, String nombreServicio, Context context, boolean isMultilinea) {
        if (!CacheWomUtil.isMarcaValid(context, evento, 10)) {
            CacheWomUtil.setMarcaTime(context, evento);
            Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
            if (!TextUtils.isEmpty(nombreServicio)) {
                params.putString("nombre_servicio", nombreServicio.trim());
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseCB] evento: " + evento +
                    ", nombre_servicio: " + nombreServicio + ", isMultilinea: " + isMultilinea);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(evento, params);
            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseCB] firebaseAnalytics is null");
            }
        }
    }

    /**
     * Not throttled. compraBolsaTO must be non-null. Traffic type goes under the key trafficType,
     * while other methods use tipo_trafico.
     */
    public static void sendCompraBolsaEvent(String funcionalidad, MarcasCompraBolsaTO compraBolsaTO, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        params.putString("trafficType", compraBolsaTO.getTipoTrafico());
        params.putString("monto", compraBolsaTO.getMonto());
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseCompraBolsa] " + funcionalidad + ", " + compraBolsaTO.toString());
        // This is a substring test, so any event name containing this marker, including longer
        // prefixed or suffixed names, also gets the payment, product and status keys.
        if (funcionalidad.contains("COMPRA_BOLSA_PASO_CONVERSION_EXITO")) {
            params.putString("medio_pago", compraBolsaTO.getMedioPago());
            params.putString("id_pcrf_product", compraBolsaTO.getIdProducto());
            params.putString("status", compraBolsaTO.getStatus());
        }

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * The most minimal sender: no throttle, no log, and a single caller-chosen key.
     */
    public static void sendKeyValueEvent(String evento, String key, String value, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        params.putString(key, value);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(evento, params);
        }
    }

    /**
     * Not throttled. compraBolsaTO must be non-null; its three values are put without checks, so
     * null values are stored as null strings.
     */
    public static void sendCompraBolsaNewEvent(String funcionalidad, MarcaMedioPagoTO compraBolsaTO, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        params.putString("credito", compraBolsaTO.getCreditType());
        params.putString("nombre_bolsa", compraBolsaTO.getName());
        params.putString("precio_bolsa", compraBolsaTO.getAmount());
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseCompraBolsaNew] " + funcionalidad + ", " + compraBolsaTO.toString());
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * A null error is allowed and yields a bundle without the error keys. The stored SSO_PARAM
     * value is always added under "linea".
     */
    public static void sendErrorSsoEvent(String funcionalidad, ErrorLoginRefreshSso errorLoginRefreshSso, Context context) {
        Bundle params = AnalyticsFactory.createBundle(context, false);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        if (errorLoginRefreshSso != null) {
            params.putString("type", errorLoginRefreshSso.getType());
            // The status is put as an int only when present. The other error fields are put even
            // when they are null.
            if (errorLoginRefreshSso.getStatus() != null) {
                params.putInt("status", errorLoginRefreshSso.getStatus());
            }
            params.putString("code", errorLoginRefreshSso.getCode());
            params.putString("reason", errorLoginRefreshSso.getReason());
            params.putString("path", errorLoginRefreshSso.getPath());
        }

        PreferencesManager preferencesManager = new PreferencesManager(context);
        final String ssoParam = preferencesManager.getStringPreference("SSO_PARAM");
        params.putString("linea", ssoParam);
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseErrorSso] " + funcionalidad + ", " + errorLoginRefreshSso);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * The numeric rating is stored as a string, for example 4 becomes "4", alongside the bag code.
     */
    public static void sendCalificacionEvent(String funcionalidad, Context context, String codigoBolsa, int calificacion) {
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, false);
            params.putString("calificacion", Integer.toString(calificacion));
            params.putString("codigoBolsa", codigoBolsa);
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);
            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * quaviLiaTO must be non-null; both product values are put without checks.
     */
    public static void sendQuaviLiaEvent(String funcionalidad, MarcasQuaviLiaTO quaviLiaTO, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        params.putString("id_producto", quaviLiaTO.getIdProducto());
        params.putString("tipo_producto", quaviLiaTO.getTipoProducto());
        // The transfer object's toString goes into the log line, so whatever that method prints
        // appears in the app log.
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseQuaviLia] " + funcionalidad + ", " + quaviLiaTO.toString());
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * Not throttled. All nine values are put as given, with no empty or null filtering, and the
     * log line shows only the event name and the multiline flag.
     */
    public static void sendInconvenienteEvent(String funcionalidad, Context context, boolean isMultilinea, String region, String comuna, String direccion, String depto, String piso, String email, String fecha, String hora, String tipoInconveniente) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        params.putString("region", region);
        params.putString("comuna", comuna);
        params.putString("direccion", direccion);
        params.putString("depto", depto);
        params.putString("piso", piso);
        params.putString("email", email);
        params.putString("fecha", fecha);
        params.putString("hora", hora);
        params.putString("tipoInconveniente", tipoInconveniente);
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseNews] funcionalidad " + funcionalidad + " , isMultilinea: " + isMultilinea);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * Throttled, and always uses the single-line bundle whatever the client type.
     */
    public static void sendMigracionEvent(String funcionalidad, Context context, MigracionPlan detallePlan, boolean isClienteExistente, boolean timeValidationRequired) {
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, false);
            // A null plan is allowed and sends no plan keys. A plan whose getDetallePlan returns
            // null makes requireNonNull throw after setMarcaTime has already run, so that event
            // name stays marked without an event being sent.
            if (detallePlan != null) {
                MigracionPlanDetail planDetail = detallePlan.getDetallePlan();
                Objects.requireNonNull(planDetail);
                params.putString("plan", planDetail.getDescripcion());
                params.putString("descuento", detallePlan.getDeductId());
                params.putString("duracion", detallePlan.getCantidadMesesDescuento());
                params.putString("precio", detallePlan.getDetallePlan().getPrecio());
            }
            // The tipo_cliente key is added only when timeValidationRequired is set. For example,
            // true with isClienteExistente false gives tipo_cliente=nuevo.
            if (timeValidationRequired) {
                params.putString("tipo_cliente", isClienteExistente ? "existente" : "nuevo");
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);

            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * Not throttled. migracionPlan must be non-null, and requireNonNull throws when it has no
     * detail or the detail has no description, before anything is sent.
     */
    public static void sendMigracionNewsEvent(String funcionalidad, Context context, boolean isMultilinea, MigracionPlan migracionPlan) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        MigracionPlanDetail planDetail = migracionPlan.getDetallePlan();
        Objects.requireNonNull(planDetail);
        params.putString("pricePlan", planDetail.getPrecio());
        String descripcion = migracionPlan.getDetallePlan().getDescripcion();
        Objects.requireNonNull(descripcion);
        params.putString("namePlan", descripcion);
        params.putString("codePlan", migracionPlan.getOfferId());
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseNews] marcar  " + funcionalidad);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    /**
     * covidMarcas is a boxed Boolean, so passing null throws when it is unboxed. newsTO must be
     * non-null. Both branches send nombre_promocion; only the true branch adds the image and
     * button values.
     */
    public static void sendNewsEvent(String funcionalidad, MarcasNewsTO newsTO, Context context, boolean isMultilinea, String imagenAndroid, String urlBoton, Boolean covidMarcas) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        if (covidMarcas) {
            params.putString("nombre_promocion", newsTO.getNombrePromocion());
            params.putString("imagenAndroid", imagenAndroid);
            params.putString("UrlBoton", urlBoton);
        } else {
            params.putString("nombre_promocion", newsTO.getNombrePromocion());
        }
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseNews] marcar news " + funcionalidad + " " + newsTO.getNombrePromocion());
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    public static void sendPlanLineaEvent(String funcionalidad, Context context, String plan, String linea, String segmento) {
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, false);
            // Linea and segmento are added only together with a non-null plan. A null plan sends
            // the base bundle even if linea and segmento are set.
            if (plan != null) {
                params.putString("linea", linea);
                params.putString("segmento", segmento);
                params.putString("plan", plan);
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);

            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * Throttled single-key sender for a message string, which is put as given.
     */
    public static void sendMessageEvent(String funcionalidad, Context context, String message) {
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, false);
            params.putString("message", message);
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);

            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * Not throttled. The amount goes under monto here, while sendCompraBolsaNewEvent puts the same
     * getter under precio_bolsa.
     */
    public static void sendRecargaSaldoEvent(String funcionalidad, MarcaMedioPagoTO compraBolsaTO, Context context, boolean isMultilinea) {
        Bundle params = AnalyticsFactory.createBundle(context, isMultilinea);
        FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
        params.putString("credito", compraBolsaTO.getCreditType());
        params.putString("monto", compraBolsaTO.getAmount());
        AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebaseRecargaSaldo] " + funcionalidad + ", " + compraBolsaTO.toString());
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(funcionalidad, params);
        }
    }

    public static void sendTipoServicioEvent(String funcionalidad, Context context, boolean tieneDatos, boolean tieneVozOSms) {
        if (!CacheWomUtil.isMarcaValid(context, funcionalidad, 10)) {
            CacheWomUtil.setMarcaTime(context, funcionalidad);
            Bundle params = AnalyticsFactory.createBundle(context, false);
            // The two flags map to one label: both true gives "ambos", only datos gives "datos",
            // only voz/sms gives "voz y sms", and neither gives "ninguno".
            String tipoServicio = tieneDatos && tieneVozOSms ? "ambos" : (tieneDatos) ? "datos" : (tieneVozOSms) ? "voz y sms" : "ninguno";
            params.putString("tipo_servicio", tipoServicio);
            FirebaseAnalytics firebaseAnalytics = AnalyticsFactory.getFirebaseAnalytics(context);
            AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] funcionalidad: " + funcionalidad);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(funcionalidad, params);
            } else {
                AppLogger.log("ExampleCarrierApp", "[MarcasUtil] [eventoFirebase] firebaseAnalytics is null ");
            }
        }
    }

    /**
     * An event sent from a screen's start-up or flow rather than from a tap (the Netflix screens);
     * it is logged and throttled like any other event.
     */
    public static void sendEventSinUi(String funcionalidad, Context context, boolean isMultilinea) {
        // Delegating to sendEvent means these calls share its mark and throttle with any tap event
        // of the same name.
        sendEvent(funcionalidad, context, isMultilinea);
    }
}
