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

public abstract class CacheWomUtil extends CacheWomUtil2 {

    private static Object parseCachedValue(String key, String jsonStringCache) {
        Object resultado = null;
        Gson gsonObject = new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss").create();
        //noinspection EmptyCatchBlock
        try {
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

    public static Object getCachedData(Context context, String key) {
        PreferencesManager prefManager = new PreferencesManager(context);
        String jsonStringCache = prefManager.getStringPreference(key);
        WomUtil.logDebug("AppWomMobile", "[CacheWomUtil] obtenerDatosCache : [" + key + "] : [" + jsonStringCache + "]");
        return parseCachedValue(key, jsonStringCache);

    }

    public static Object getCachedDataWithSuffix(Context context, String key, String suffix) {
        PreferencesManager prefManager = new PreferencesManager(context);
        String jsonStringCache = prefManager.getStringPreference(key + suffix);
        WomUtil.logDebug("AppWomMobile", "[CacheWomUtil] obtenerDatosCache : [" + key + suffix + "] : [" + jsonStringCache + "]");
        return parseCachedValue(key, jsonStringCache);

    }

    public static Object getCachedAppData(Context context, String key, String appName) {
        PreferencesManager prefManager = new PreferencesManager(context, appName);
        String jsonStringCache = prefManager.getStringPreference(key);
        WomUtil.logDebug("AppWomMobile", "[CacheWomUtil] obtenerDatosCacheApp : [" + key + "] : [" + jsonStringCache + "]");
        return parseCachedValue(key, jsonStringCache);

    }

}
