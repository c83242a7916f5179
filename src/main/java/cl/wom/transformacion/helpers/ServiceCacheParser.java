/*
 * Converts cached web-service responses, stored as JSON in preferences, into typed response
 * objects. The public getCachedData and getCachedDataWithSuffix each read the raw string through
 * PreferencesManager, log it, and pass it to the private parseServiceCache. That method picks the
 * response class by the base key and parses with Gson. Malformed JSON is caught, logged and turned
 * into null, as are unknown keys, so callers get either an object to cast or null.
 */
package cl.wom.transformacion.helpers;

import android.content.Context;
import android.util.Log;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.ClienteInformacionObtenerResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.DatosClienteFacturaResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.DetalleClienteFacturaResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.productosuscriptortraficototalizadoobtener.ProductoSuscriptorTraficoTotalizadoObtenerResponse;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_plan.DetallePlanResponse;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.suscriptor_bolsas_obtener_op.SuscriptorBolsasObtenerOpResponse;
import cl.wom.transformacion.appwommobile.micuenta.historialbolsas.model.json.ultimabolsacomprada.UltimaBolsaCompradaResponse;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.suscriptorrecargasobtenerop.SuscriptorRecargasObtenerOpReturn;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.BolsasPromoResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.armatubolsa.ArmaTuBolsaResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.validacionroaming.GetServiciosComplementariosResponse;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear.SuscriptorPrestamoCrearResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.news.model.json.NewsResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.GetAllTwPkResponse;
import cl.wom.transformacion.data.remote.model.misequipos.MisEquiposResponse;
import cl.wom.transformacion.data.remote.model.multilinea.RespuestaMultilinea;
import cl.wom.transformacion.model.ClientInformationResponse;
import cl.wom.transformacion.model.balance.DetailBalanceResponse;
import cl.wom.transformacion.model.roaming.RoamingConsultResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 * Helper class to convert WS JSON cache strings into Gson objects.
 */
public abstract class ServiceCacheParser extends ResultStatus {

    /**
     * The key here only selects the model class, because the JSON arrives already read. This lets
     * both public methods share one switch even though they read different preference entries. The
     * result is null for unmapped keys, for JSON that fails to parse, and, through Gson, for a
     * null string.
     */
    private static Object parseServiceCache(String constante, String stringGuardado) {

        try {
            switch (constante) {
                case "CACHE_NEWS_POR_LINEA":
                    return new Gson().fromJson(stringGuardado, NewsResponse.class);
                case "CACHE_CENTRO_COSTO":
                    return new Gson().fromJson(stringGuardado, CentroCostoResponse.class);
                case "CACHE_CENTRO_COSTO_NEW":
                    return new Gson().fromJson(stringGuardado, CentroCostoNewResponse.class);
                case "CACHE_DATOS_CLIENTE_FACTURA":
                    return new Gson().fromJson(stringGuardado, DatosClienteFacturaResponse.class);
                case "CACHE_DETALLE_CLIENTE_FACTURA":
                    return new Gson().fromJson(stringGuardado, DetalleClienteFacturaResponse.class);
                case "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA":
                    return new Gson().fromJson(stringGuardado, ClienteFacturaHistoricoObtenerOpResponse.class);
                case "CACHE_WOMVOLUTION_013_HISTORIAL_BOLSAS":
                    // Only this entry uses a GsonBuilder with a date pattern. Date fields in that
                    // model are read as two-digit month, space, two-digit day, comma, four-digit
                    // year and 24-hour time, while every other case keeps Gson's default date
                    // handling.
                    return new GsonBuilder().setDateFormat("MM dd, yyyy HH:mm:ss")
                        .create().fromJson(stringGuardado, SuscriptorBolsasObtenerOpResponse.class);
                case "CACHE_WOMVOLUTION_077_ULTIMA_BOLSA_COMPRADA":
                    return new Gson().fromJson(stringGuardado, UltimaBolsaCompradaResponse.class);

                // The 008 entry and its _HIJO variant both parse into
                // ClienteInformacionObtenerResponse, and so does CACHE_BFF_CLIENT_INFO below. The
                // 008 _NEW variant uses ClientInformationResponse instead.
                case "CACHE_WOMVOLUTION_008_INFO_CLIENTE":
                case "CACHE_WOMVOLUTION_008_INFO_CLIENTE_HIJO":
                    return new Gson().fromJson(stringGuardado, ClienteInformacionObtenerResponse.class);
                case "CACHE_BFF_CLIENT_INFO":
                    return new Gson().fromJson(stringGuardado, ClienteInformacionObtenerResponse.class);
                case "CACHE_SERVICIOS_ACTIVOS":
                    return new Gson().fromJson(stringGuardado, GetServiciosComplementariosResponse.class);
                case "CACHE_WOMVOLUTION_010_TRAFICO_TOTALIZADO":
                    return new Gson().fromJson(stringGuardado, ProductoSuscriptorTraficoTotalizadoObtenerResponse.class);
                case "CACHE_WOMVOLUTION_012_HISTORIAL_RECARGAS":
                    return new Gson().fromJson(stringGuardado, SuscriptorRecargasObtenerOpReturn.class);
                case "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS":
                    return new Gson().fromJson(stringGuardado, PlanCategoriasObtenerResponse.class);
                case "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO":
                    return new Gson().fromJson(stringGuardado, BolsasPromoResponse.class);
                case "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS":
                    return new Gson().fromJson(stringGuardado, OfertaBolsaResponse.class);
                case "CACHE_WOMVOLUTION_002_QUAVILIA":
                    return new Gson().fromJson(stringGuardado, SuscriptorPrestamoCrearResponse.class);
                case "CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS":
                    return new Gson().fromJson(stringGuardado, RoamingConsultResponse.class);
                case "CACHE_ARMA_TU_BOLSA":
                    return new Gson().fromJson(stringGuardado, ArmaTuBolsaResponse.class);
                case "CACHE_WOMPAY_TARJETAS":
                    return new Gson().fromJson(stringGuardado, MetodoPagoByMisdnResponse.class);
                case "CACHE_DETALLE_PLAN":
                    return new Gson().fromJson(stringGuardado, DetallePlanResponse.class);
                case "CACHE_CARRIER_BILLING_OFFER":
                    return new Gson().fromJson(stringGuardado, FenvoZaOfferResponse.class);
                case "CACHE_WOMVOLUTION_001_CONSUMOS":
                    return new Gson().fromJson(stringGuardado, ProductoSuscriptorBalanceDetalladoObtenerResponse.class);
                // The _NEW variant maps to DetailBalanceResponse, a different class from the base
                // CACHE_WOMVOLUTION_001_CONSUMOS key, so callers must cast according to which key
                // they used.
                case "CACHE_WOMVOLUTION_001_CONSUMOS_NEW":
                    return new Gson().fromJson(stringGuardado, DetailBalanceResponse.class);
                case "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW":
                    return new Gson().fromJson(stringGuardado, ClientInformationResponse.class);
                case "CACHE_NORVAVIK_GET_ALL":
                    return new Gson().fromJson(stringGuardado, GetAllTwPkResponse.class);
                case "CACHE_WOMVOLUTION_082_INFO_MULTILINEA":
                    return new Gson().fromJson(stringGuardado, RespuestaMultilinea.class);
                case "CACHE_WOM_40475_MIS_EQUIPOS":
                    return new Gson().fromJson(stringGuardado, MisEquiposResponse.class);
                // An unmapped key returns null before any parsing, so a misspelled key looks the
                // same to callers as an empty cache entry.
                default:
                    return null;
            }
        } catch (JsonSyntaxException e) {
            Log.e("MobileApp", "[CacheServiciosUtil] error la transformar :" + stringGuardado + "en objeto", e);
        }

        return null;
    }

    /**
     * Reads the entry whose name is exactly key, passes key and raw value to WomUtil.logDebug,
     * then parses using the same key.
     */
    public static Object getCachedData(Context context, String key) {
        String stringGuardado = new PreferencesManager(context).getStringPreference(key);
        WomUtil.logDebug("MobileApp", "[CacheFirebaseUtil] obtenerDatosCache : [" + key + "] : [" + stringGuardado + "]");
        return parseServiceCache(key, stringGuardado);
    }

    // The stored entry is read under key + suffix, but parsed by the base key
    public static Object getCachedDataWithSuffix(Context context, String key, String suffix) {
        // For example, key "CACHE_NEWS_POR_LINEA" with suffix "_2" reads the preference
        // "CACHE_NEWS_POR_LINEA_2" but still parses it as NewsResponse, since only key reaches the
        // switch. A null suffix would be joined as the text "null".
        String stringGuardado = new PreferencesManager(context).getStringPreference(key + suffix);
        WomUtil.logDebug("MobileApp", "[CacheFirebaseUtil] obtenerDatosCache : [" + key + suffix + "] : [" + stringGuardado + "]");
        return parseServiceCache(key, stringGuardado);
    }
}
