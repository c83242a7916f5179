/*
 * Stores app data in preferences as JSON strings and reads it back as typed objects through a
 * single key-to-type switch. Most writers serialize with Gson, and every writer except the
 * namespace variant also stores the write time under the key plus "_CACHE_FECHA". Freshness checks
 * parse that timestamp, add a number of seconds and compare the result with the current time. A
 * separate "_MARCA" entry lets callers record and test a moment independently of any data. The
 * Gson date pattern and the timestamp pattern are each shared between the writers and the readers,
 * so changing one side alone breaks the round trip.
 */
package cl.wom.transformacion.helpers;

import android.content.Context;

import cl.wom.transformacion.appwommobile.enrolamiento.model.json.suscriptoregmentoobtenerop.SuscriptorSegmentoObtenerOpResponse;
import cl.wom.transformacion.appwommobile.enrolamiento.model.to.LineasEnroladasTO;
import cl.wom.transformacion.appwommobile.miapp.favoritos.model.Lineas;
import cl.wom.transformacion.appwommobile.miapp.favoritos.model.MenuAplicacion;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.boletashome.InvoiceClaimData;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO;
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.OfertaObdeRenResponse;
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.to.ListaSesion;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO;
import cl.wom.transformacion.appwommobile.micuenta.inbox.model.ListadoNotificacionesTO;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.ListadoMultilinea;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.ListaCuenta;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.model.womv.Respuesta;
import cl.wom.transformacion.appwommobile.micuenta.planrecurrente.model.to.BolsaRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsasDestacadasTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.PaisTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.news.model.ListadoNotificacionesInbox;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * All members are static; declaring the class abstract keeps it from being instantiated directly.
 */
public abstract class CacheWomUtil {

    /**
     * Deserializes the JSON into the type the key maps to, and returns null for an unlisted key,
     * for JSON that Gson rejects, or when Gson yields null for a null or empty string. Callers
     * must cast the result to the type the key implies. The key must not be null, because a switch
     * on a null String throws NullPointerException.
     */
    private static Object parseCachedValue(String key, String jsonStringCache) {
        Object resultado = null;
        // This date pattern matches the one used by the save methods; if the two differ, Date
        // fields written there may not read back here.
        Gson gsonObject = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create();
        //noinspection EmptyCatchBlock
        try {
            // Several keys share one type, for example both client-data keys map to
            // WOMVDatosClienteTO. A newly cached type needs a case here, or every read of it
            // returns null.
            switch (key) {
                case "CACHE_WOMV_DATOS_CLIENTE":
                case "CACHE_WOMV_DATOS_CLIENTE_HIJO":
                    resultado = gsonObject.fromJson(jsonStringCache, WOMVDatosClienteTO.class);
                    break;
                case "CACHE_WOM_TRAFICO_CLIENTE":
                    resultado = gsonObject.fromJson(jsonStringCache, TraficoClienteTO.class);
                    break;
                case "CACHE_WOM_DATOS_CAMBIO_PLAN":
                case "MIGRACION_PLAN":
                    resultado = gsonObject.fromJson(jsonStringCache, ListaSesion.class);
                    break;
                case "CACHE_WOM_FACTURA_CLIENTE":
                    resultado = gsonObject.fromJson(jsonStringCache, BoletasTO.class);
                    break;
                case "CACHE_PLANES_CAMBIO_PLAN":
                    resultado = gsonObject.fromJson(jsonStringCache, OfertaObdeRenResponse.class);
                    break;
                case "LISTADO_NOTIFICACIONES":
                    resultado = gsonObject.fromJson(jsonStringCache, ListadoNotificacionesTO.class);
                    break;
                case "LISTADO_NOTIFICACIONES_NEW":
                    resultado = gsonObject.fromJson(jsonStringCache, ListadoNotificacionesInbox.class);
                    break;
                case "CACHE_NOMBRES_MULTILINEAS":
                case "CACHE_PROMOCIONES_VISITADAS":
                    // Generic collections are read through a TypeToken so that Gson knows the key
                    // and value types at runtime, which erasure would otherwise lose.
                    resultado = gsonObject.fromJson(jsonStringCache, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    break;
                case "LISTADO_MULTILINEAS":
                    resultado = gsonObject.fromJson(jsonStringCache, ListadoMultilinea.class);
                    break;
                case "LISTADO_MULTILINEAS_WOMV":
                    resultado = gsonObject.fromJson(jsonStringCache, ListaCuenta.class);
                    break;
                case "LISTADO_CUENTAS_WOMV":
                    resultado = gsonObject.fromJson(jsonStringCache, Respuesta.class);
                    break;
                case "LISTADO_NOMBRE_MULTILINEAS_WOMV":
                    resultado = gsonObject.fromJson(jsonStringCache, ListaCuenta.class);
                    break;
                case "BOLSAS_DESTACADAS":
                    resultado = gsonObject.fromJson(jsonStringCache, BolsasDestacadasTO.class);
                    break;
                case "CACHE_FAVORITOS":
                    resultado = gsonObject.fromJson(jsonStringCache, Lineas.class);
                    break;
                case "MENU_APLICACION":
                    resultado = gsonObject.fromJson(jsonStringCache, MenuAplicacion.class);
                    break;
                case "PLAN_RECURRENTE":
                    resultado = gsonObject.fromJson(jsonStringCache, BolsaRecurrenteTO.class);
                    break;
                case "CENTRO_COSTO_PAGO_RECURRENTE":
                    resultado = gsonObject.fromJson(jsonStringCache, ListadoPagoRecurrenteTO.class);
                    break;
                case "CACHE_PAISES":
                    resultado = gsonObject.fromJson(jsonStringCache, PaisTO.class);
                    break;
                case "CACHE_INTENTOS_ENROLAMIENTO":
                    resultado = gsonObject.fromJson(jsonStringCache, LineasEnroladasTO.class);
                    break;
                case "CACHE_SEGMENTO_LINEA":
                    resultado = gsonObject.fromJson(jsonStringCache, SuscriptorSegmentoObtenerOpResponse.class);
                    break;
                case "CACHE_CLAIM":
                    // The element type InvoiceClaimData reaches Gson only through the TypeToken; a
                    // plain ArrayList.class would produce untyped map elements.
                    resultado = gsonObject.fromJson(jsonStringCache, new TypeToken<ArrayList<InvoiceClaimData>>() {
                    }.getType());
                    break;
                case "CACHE_BOLSAS_BLINDADAS_EVALUATED":
                    resultado = gsonObject.fromJson(jsonStringCache, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    break;
                case "CACHE_BOLSAS_BLINDADAS":
                    resultado = gsonObject.fromJson(jsonStringCache, new TypeToken<ArrayList<BolsaConsumoTO>>() {
                    }.getType());
                    break;
                case "CACHE_BOLSAS_BLINDADAS_CLOSED":
                    resultado = gsonObject.fromJson(jsonStringCache, Boolean.class);
                    break;
                case "CACHE_BOLSAS_BLINDADAS_CLOSED_MI_PLAN":
                    resultado = gsonObject.fromJson(jsonStringCache, Boolean.class);
                    break;
            }
        } catch (JsonSyntaxException ignored) {

        }
        return resultado;
    }

    /**
     * Reads from the default preferences store and writes the raw stored string to the debug log
     * before parsing it.
     */
    public static Object getCachedData(Context context, String key) {
        PreferencesManager prefManager = new PreferencesManager(context);
        String jsonStringCache = prefManager.getStringPreference(key);
        WomUtil.logDebug("AppWomMobile", "[CacheWomUtil] obtenerDatosCache : [" + key + "] : [" + jsonStringCache + "]");
        return parseCachedValue(key, jsonStringCache);

    }

    /**
     * The entry is fetched under key+suffix but parsed by key alone, so per-line variants share
     * the base key's type. For example, key "CACHE_FAVORITOS" with suffix "_5" reads
     * "CACHE_FAVORITOS_5" as Lineas. This pairs with saveCacheWithSuffix.
     */
    public static Object getCachedDataWithSuffix(Context context, String key, String suffix) {
        PreferencesManager prefManager = new PreferencesManager(context);
        String jsonStringCache = prefManager.getStringPreference(key + suffix);
        WomUtil.logDebug("AppWomMobile", "[CacheWomUtil] obtenerDatosCache : [" + key + suffix + "] : [" + jsonStringCache + "]");
        return parseCachedValue(key, jsonStringCache);

    }

    /**
     * Reads from the preferences store named by appName, which is where saveCacheInNamespace
     * writes; no timestamp is involved.
     */
    public static Object getCachedAppData(Context context, String key, String appName) {
        PreferencesManager prefManager = new PreferencesManager(context, appName);
        String jsonStringCache = prefManager.getStringPreference(key);
        WomUtil.logDebug("AppWomMobile", "[CacheWomUtil] obtenerDatosCacheApp : [" + key + "] : [" + jsonStringCache + "]");
        return parseCachedValue(key, jsonStringCache);

    }


    /**
     * Checks whether the mark stored for the key is still within the given number of seconds.
     *
     * @param storageKey key used to locate stored data
     * @return true while the mark has not expired
     */

    public static boolean isMarcaValid( Context context, String storageKey, int validitySeconds) {

        PreferencesManager preferencesManager = new PreferencesManager(context);
        Date now;
        String fechaCacheRaw;
        WomUtil.logDebug("AppWomMobile", "CACHE FECHA KEY : [" + storageKey + "]");
        // The mark is kept under the key plus "_MARCA" and is written by setMarcaTime, separately
        // from the data timestamp.
        fechaCacheRaw = preferencesManager.getStringPreference(storageKey+"_MARCA");
        WomUtil.logDebug("AppWomMobile", "FECHA CACHE: [" + fechaCacheRaw + "] SEGUNDO : [" + validitySeconds + "]");

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Calendar fechaCache = Calendar.getInstance();
            // A missing entry makes parse throw, and the exception is caught below, so an unset
            // mark reads as expired.
            fechaCache.setTime(sdf.parse(fechaCacheRaw));
            fechaCache.add(Calendar.SECOND, validitySeconds);
            now = new Date();
            // compareTo < 1 means now is at or before the stored time plus validitySeconds. For
            // example, a mark at 10:00:00 with 300 seconds stays valid through 10:05:00 and fails
            // at 10:05:01.
            return now.compareTo(fechaCache.getTime())<1;

        } catch (Exception ignored) {

        }
        // Reached only when parsing or date arithmetic throws.
        return false;
    }

    /**
     * Checks whether the cache date stored for the key is still within the given number of seconds.
     *
     * @param storageKey key used to locate stored data
     * @return true while the cache has not expired
     */
    public static boolean isCacheValid( Context context, String storageKey, int validitySeconds) {

        PreferencesManager preferencesManager = new PreferencesManager(context);
        Date now;
        String fechaCacheRaw;
        WomUtil.logDebug("AppWomMobile", "CACHE FECHA KEY : [" + storageKey + "]");
        // Reads the timestamp that saveCache, saveCacheGson, saveCacheRaw and expireCache write.
        fechaCacheRaw = preferencesManager.getStringPreference(storageKey+"_CACHE_FECHA");
        WomUtil.logDebug("AppWomMobile", "FECHA CACHE: [" + fechaCacheRaw + "] SEGUNDO : [" + validitySeconds + "]");

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Calendar fechaCache = Calendar.getInstance();
            fechaCache.setTime(sdf.parse(fechaCacheRaw));
            fechaCache.add(Calendar.SECOND, validitySeconds);
            now = new Date();

            AppLogger.logInfo("","FECHA CACHE: [" + fechaCacheRaw + "] SEGUNDO : [" + validitySeconds + "]");
            // Uses the same inclusive rule as isMarcaValid: equal to the expiry instant still
            // counts as valid.
            return now.compareTo(fechaCache.getTime())<1;

        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Appends keys to storageKey before checking, matching the combined key saveCacheWithSuffix
     * stores under. For example, "PLAN_RECURRENTE" with "_A" checks
     * "PLAN_RECURRENTE_A_CACHE_FECHA".
     */
    public static boolean isCacheValidForKeys( Context context, String storageKey, String keys, int validitySeconds) {
        return isCacheValid( context, storageKey+keys, validitySeconds);
    }
    /**
     * Checks whether the cache date stored for the key is still within the given number of seconds.
     *
     * @param storageKey key used to locate stored data
     * @return true while the cache has not expired
     */

    public static boolean isCategoriaCacheValid( Context context, String storageKey, int validitySeconds) {

        // Performs the same check as isCacheValid over the same "_CACHE_FECHA" entry; only the
        // info log tag differs.
        PreferencesManager preferencesManager = new PreferencesManager(context);
        Date now;
        String fechaCacheRaw;
        WomUtil.logDebug("AppWomMobile", "CACHE FECHA KEY : [" + storageKey + "]");
        fechaCacheRaw = preferencesManager.getStringPreference(storageKey+"_CACHE_FECHA");
        WomUtil.logDebug("AppWomMobile", "FECHA CACHE: [" + fechaCacheRaw + "] SEGUNDO : [" + validitySeconds + "]");

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Calendar fechaCache = Calendar.getInstance();
            fechaCache.setTime(sdf.parse(fechaCacheRaw));
            fechaCache.add(Calendar.SECOND, validitySeconds);
            now = new Date();

            AppLogger.logInfo("CategoriasTienda","FECHA CACHE: [" + fechaCacheRaw + "] SEGUNDO : [" + validitySeconds + "]");
            return now.compareTo(fechaCache.getTime())<1;

        } catch (Exception ignored) {

        }
        return false;
    }


    /**
     * Saves the supplied data using the specified storage key.
     *
     * @param data       domain data to persist
     * @param storageKey key under which the entry is stored
     */
    public static void saveCache(Context ctx, Object data, String storageKey) {

        // Writes the JSON first and then the timestamp under key+"_CACHE_FECHA". isCacheValid
        // depends on that timestamp, so data written without it counts as expired.
        PreferencesManager preferencesManager = new PreferencesManager(ctx);
        Gson gson = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create();
        String json = gson.toJson(data);
        preferencesManager.setPreference(storageKey, json);
        // The timestamp pattern must match the one the validity checks parse with; Locale.US makes
        // the formatting independent of the device locale.
        SimpleDateFormat ft =
                new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.US);
        preferencesManager.setPreference(storageKey+"_CACHE_FECHA",ft.format(new Date()));
    }

    /**
     * Stores under storageKey+keys, so the timestamp lands at storageKey+keys+"_CACHE_FECHA". Read
     * it back with getCachedDataWithSuffix and check it with isCacheValidForKeys.
     */
    public static void saveCacheWithSuffix(Context ctx, Object data, String storageKey, String keys) {
        saveCache(ctx, data, storageKey+keys);
    }

    public static void saveCacheInNamespace(Context ctx, Object data, String storageKey, String namespace) {

        // Writes to the preferences store named by namespace and stores no timestamp, so
        // isCacheValid cannot judge these entries; read them with getCachedAppData.
        PreferencesManager preferencesManager = new PreferencesManager(ctx,namespace);
        Gson gson = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create();
        String json = gson.toJson(data);
        // Logs a pretty-printed copy of the data, while the compact JSON is what gets stored.
        WomUtil.logDebug("AppWomMobile", "[CacheWomUtil] guardarCacheApp : ["+storageKey+"] : ["+WomUtil.toPrettyJson(data)+"]");
        preferencesManager.setPreference(storageKey, json);
    }
    /**
     * Saves the supplied data using the specified storage key.
     *
     * @param data       domain data to persist
     * @param storageKey key under which the entry is stored
     */
    public static void saveCacheGson(Context ctx, Object data, String storageKey) {

        // Behaves the same as saveCache: compact JSON plus a "_CACHE_FECHA" timestamp.
        PreferencesManager preferencesManager = new PreferencesManager(ctx);
        Gson gson = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create();
        String json = gson.toJson(data);
        preferencesManager.setPreference(storageKey, json);
        SimpleDateFormat ft =
                new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.US);
        preferencesManager.setPreference(storageKey+"_CACHE_FECHA",ft.format(new Date()));
    }

    /**
     * Saves the supplied data using the specified storage key.
     *
     * @param data       domain data to persist
     * @param storageKey key under which the entry is stored
     */
    public static void saveCacheRaw(Context ctx, Object data, String storageKey) {

        PreferencesManager preferencesManager = new PreferencesManager(ctx);
        // The object is handed to setPreference as is, without Gson, so it is in the JSON form
        // parseCachedValue expects only if the caller already passed a JSON string.
        preferencesManager.setPreference(storageKey, data);
        SimpleDateFormat ft =
                new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.US);
        preferencesManager.setPreference(storageKey+"_CACHE_FECHA",ft.format(new Date()));
    }

    /**
     * Checks that data is cached for the key and that its cache date is still within the given number of seconds.
     *
     * @param storageKey key used to locate stored data
     * @return true when data is stored and the cache has not expired
     */
    public static boolean isCacheStoredAndValid( Context context, String storageKey, int validitySeconds) {
        // Looks up the data through ServiceCacheParser and uses the result as a String. Both a
        // null result and the literal text "null", which Gson writes for a null object, count as
        // no data.
        Object dataObj = ServiceCacheParser.getCachedData(context, storageKey);
        if (dataObj != null && !((String)dataObj).equalsIgnoreCase("null")) {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            Date now;
            String fechaCacheRaw;
            WomUtil.logDebug("AppWomMobile", "CACHE FECHA KEY : [" + storageKey + "]");
            fechaCacheRaw = preferencesManager.getStringPreference(storageKey+"_CACHE_FECHA");
            WomUtil.logDebug("AppWomMobile", "FECHA CACHE: [" + fechaCacheRaw + "] SEGUNDO : [" + validitySeconds + "]");

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Calendar fechaCache = Calendar.getInstance();
                fechaCache.setTime(sdf.parse(fechaCacheRaw));
                fechaCache.add(Calendar.SECOND, validitySeconds);
                now = new Date();

                // Uses the same inclusive comparison as isCacheValid; a parse failure falls
                // through to false.
                return now.compareTo(fechaCache.getTime()) < 1;

            } catch (Exception ignored) {

            }
        }
        return false;
    }

    /**
     * Backdates the cache timestamp by one day instead of deleting the data, so the stored value
     * stays readable while any check with fewer than 86400 seconds reports it expired. For
     * example, with 3600 seconds, now minus one day plus one hour is already in the past.
     */
    public static void expireCache( Context context, String storageKey) {
        SimpleDateFormat ft =
                new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date dt=new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(dt);
        c.add(Calendar.DATE, -1);
        dt=c.getTime();

        PreferencesManager preferencesManager = new PreferencesManager(context);

        preferencesManager.setPreference(storageKey+"_CACHE_FECHA",ft.format(dt));
    }

    /**
     * Records the current time under key+"_MARCA" for isMarcaValid; the Calendar round trip leaves
     * the time unchanged.
     */
    public static void setMarcaTime( Context context, String storageKey) {
        SimpleDateFormat ft =
                new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date dt=new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(dt);

        dt=c.getTime();

        PreferencesManager preferencesManager = new PreferencesManager(context);

        preferencesManager.setPreference(storageKey+"_MARCA",ft.format(dt));
    }
}
