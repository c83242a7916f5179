/*
 * Refreshes billing-related data held in a local cache. Each refresh method reads its TTL from the
 * Firebase-parsed CACHE_FB_CACHE_SERVICIOS entry, using 0 when that entry is missing, and asks
 * CacheWomUtil whether its key plus suffix is still valid. Only when it is not does the method
 * load a token and URL from ServiceTokenProvider, call the service through HttpServices, parse the
 * JSON body with Gson and save the result under the same key and suffix. Every refresh method
 * returns void, so results reach callers only through that cache. A failure whose message contains
 * "401 Unauthorized" marks the session inactive and, while reintentos is above zero, reruns the
 * same method with reintentos minus one. The two date helpers return yyyy-MM-dd strings, and
 * getFechaInicioFactura sets the window of the history request.
 */
package app.boletas.service;

import android.content.Context;
import android.util.Log;

import app.services.HttpServices;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoByRutRequest;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.FacturacionSrv20;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.HistorialFactura;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoRequest;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.DatosClienteFacturaRequest;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.DatosClienteFacturaResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.DetalleClienteFacturaRequest;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.DetalleClienteFacturaResponse;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.cache.CacheServicios;
import cl.wom.transformacion.services.HttpServicesException;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Abstract and made up only of static members, so it is used without an instance.
 */
public abstract class BoletasServiceUtil {

    /**
     * Fetches cost centres for request.getRut() with a GET and converts the CentroCostoNewResponse
     * into a CentroCostoResponse before caching it. When Gson yields null, as it does for an empty
     * body, result stays null and null is what gets saved. This is the only refresh method here
     * that also retries on IllegalStateException, and the only one that ends on any other
     * exception with nothing logged.
     */
    public static void refreshCentroCostos(Context mContext, int reintentos, CentroCostoRequest request) throws WomException {
        CentroCostoResponse result = null;
        CacheServicios itemCaches = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(mContext, "CACHE_FB_CACHE_SERVICIOS");
        HttpServices service = new HttpServices(mContext);
        int ttl = 0;
        //Obtenemos el ttl desde el firebase
        if (itemCaches != null) {
            ttl = itemCaches.getBoletasCentroCostos();
        }
        // Checked under CACHE_CENTRO_COSTO with the rut suffix, the same pair the save below
        // writes, so this check sees what an earlier call stored.
        boolean isFirebaseOutOfDate = !CacheWomUtil.isCacheValidForKeys(mContext, "CACHE_CENTRO_COSTO", request.getRut(), ttl);

        if (isFirebaseOutOfDate) {
            try {
                PreferencesManager preferencesManager = new PreferencesManager(mContext);
                PropertiesReader propertiesReader = new PropertiesReader(mContext, ServicesConfig.servicesFileName);
                // Template token passed with the service name to loadTokenForService; every
                // refresh method here builds it from the same three values.
                TokenTO t = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

                TokenTO tokenReponse = ServiceTokenProvider.
                        INSTANCE.loadTokenForService("centro_costo_new",mContext, t);

                String endpoint = ServiceTokenProvider.
                        INSTANCE.getServiceUrl("centro_costo_new", mContext);
                // Fills the path placeholder with the rut: a URL ending in /{documento} with rut
                // 11111111-1 becomes one ending in /11111111-1.
                endpoint = endpoint.replace("{documento}", request.getRut());
                String value = (String) service.callWithoutToken("GET", endpoint,
                        "", AuthHeaders.buildAuthHeader(mContext,tokenReponse), String.class, 100000,
                        "application/json");

                CentroCostoNewResponse newResponse = new Gson().fromJson(value, CentroCostoNewResponse.class);
                if(newResponse != null){
                    result = newResponse.toCentroCostoResponse();
                }
                CacheWomUtil.saveCacheWithSuffix(mContext, result, "CACHE_CENTRO_COSTO", request.getRut());
                WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil]  [SERVICE] obtenerCentrosDeCosto: RESPONSE " + WomUtil.toPrettyJson(result));
            } catch (IllegalStateException e) {
                // Retries only for a 401 while attempts remain. Called with reintentos 1, a first
                // 401 leads to one recursive call with 0, and a second 401 there falls to the else
                // branch and is only logged, so at most reintentos + 1 requests are made.
                if (reintentos > 0 && e.getMessage().contains("401 Unauthorized")) {
                    WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] obtenerCentrosDeCosto: sin autorizacion para invocar servicio");
                    WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] obtenerCentrosDeCosto: Reintento numero " + reintentos);
                    // The session flag is cleared before recursing, and the recursive call reruns
                    // the whole method, including the cache check and token loading.
                    SessionHelper.setSessionActive(mContext,false);
                    refreshCentroCostos(mContext, reintentos - 1, request);
                } else {
                    Log.e("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] obtenerCentrosDeCosto: error al invocar servicio", e);
                }
            }catch(HttpServicesException e){
                // Handled exactly like the IllegalStateException branch above.
                if (reintentos > 0 && e.getMessage().contains("401 Unauthorized")) {
                    WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] obtenerCentrosDeCosto: sin autorizacion para invocar servicio");
                    WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] obtenerCentrosDeCosto: Reintento numero " + reintentos);
                    SessionHelper.setSessionActive(mContext,false);
                    refreshCentroCostos(mContext, reintentos - 1, request);
                } else {
                    Log.e("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] obtenerCentrosDeCosto: error al invocar servicio", e);
                }
            }
            catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Returns today in the default time zone when isNow is true, otherwise the date 200 calendar
     * days earlier. refreshFacturaHistorica passes false for its start and true for its end.
     */
    public static String getFechaInicioFactura(boolean isNow) {
        Calendar now = Calendar.getInstance();
        Date date = new Date();
        now.setTime(date);
        if (!isNow) now.add(Calendar.DATE, -200);
        return (WomUtil.formatDate(now.getTime(), new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Works like getFechaInicioFactura but steps back meses months, and meses 0 gives today.
     * Calendar clamps the day, so the 31st minus one month into a 30-day month lands on the 30th.
     */
    public static String getFechaInicioMeses(boolean isNow, int meses) {
        Calendar now = Calendar.getInstance();
        Date date = new Date();
        now.setTime(date);
        if (!isNow) now.add(Calendar.MONTH, -meses);
        return (WomUtil.formatDate(now.getTime(), new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Posts a DatosClienteFacturaRequest built from the parameters and cached client data. The
     * parsed reply is cached under CACHE_DATOS_CLIENTE_FACTURA with numeroDocumento as suffix,
     * while the request itself carries rutCompletoConGuion. Only HttpServicesException is caught,
     * so other exceptions reach the caller and nothing is cached for them.
     */
    public static void refreshDatosCliente(Context mContext, int reintentos, String numeroDocumento, String rutCompletoConGuion, String codigoCuenta) throws WomException {
        DatosClienteFacturaResponse result;
        CacheServicios itemCaches = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(mContext, "CACHE_FB_CACHE_SERVICIOS");
        HttpServices service = new HttpServices(mContext);
        int ttl = 0;
        //Obtenemos el ttl desde el firebase
        if (itemCaches != null) {
            ttl = itemCaches.getBoletasDatosClienteFactura();
        }
        // Validity is checked on the key with the same numeroDocumento suffix that the save below
        // adds.
        boolean isFirebaseOutOfDate = !CacheWomUtil.isCacheValidForKeys(mContext, "CACHE_DATOS_CLIENTE_FACTURA", numeroDocumento, ttl);

        if (isFirebaseOutOfDate) {
            try {
                PreferencesManager preferencesManager = new PreferencesManager(mContext);
                PropertiesReader propertiesReader = new PropertiesReader(mContext, ServicesConfig.servicesFileName);
                TokenTO t = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

                TokenTO tokenReponse = ServiceTokenProvider.
                        INSTANCE.loadTokenForService("factura_datos_cliente",mContext, t);

                String endpoint = ServiceTokenProvider.
                        INSTANCE.getServiceUrl("factura_datos_cliente", mContext);

                WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(mContext, "CACHE_WOMV_DATOS_CLIENTE");
                DatosClienteFacturaRequest peticion = new DatosClienteFacturaRequest();
                // A non-empty codigoCuenta wins; otherwise the account from the cached
                // CACHE_WOMV_DATOS_CLIENTE entry is used, and if both are missing cuenta is left
                // unset.
                if(codigoCuenta != null && !codigoCuenta.isEmpty()) {
                    peticion.setCuenta(codigoCuenta);
                }else if(datosCliente != null) {
                    peticion.setCuenta(datosCliente.getCodigoCuenta());
                }
                // Fixed request values on every call: Qdoctos "6" and AplicaFactura "Y".
                peticion.setQdoctos("6");
                peticion.setRut(rutCompletoConGuion);
                peticion.setAplicaFactura("Y");

                WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDatosCliente: REQUEST " + WomUtil.toPrettyJson(peticion));

                String value = (String) service.callWithoutToken("POST", endpoint,
                        WomUtil.toPrettyJson(peticion), AuthHeaders.buildAuthHeader(mContext,tokenReponse),
                        String.class, 100000, "application/json");

                result = new Gson().fromJson(value, DatosClienteFacturaResponse.class);
                WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDatosCliente: [SERVICE] RESPONSe " + WomUtil.toPrettyJson(result));
                // Saved even when Gson returned null.
                CacheWomUtil.saveCacheWithSuffix(mContext, result, "CACHE_DATOS_CLIENTE_FACTURA", numeroDocumento);

            } catch (HttpServicesException e) {
                // Same retry rule as refreshCentroCostos, with all four arguments passed unchanged
                // to the retry.
                if (reintentos > 0 && e.getMessage().contains("401 Unauthorized")) {
                    WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDatosCliente: sin autorizacion para invocar servicio");
                    WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDatosCliente: Reintento numero " + reintentos);
                    SessionHelper.setSessionActive(mContext,false);
                    refreshDatosCliente(mContext, reintentos - 1, numeroDocumento, rutCompletoConGuion, codigoCuenta);
                } else {
                    Log.e("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDatosCliente: error al invocar servicio", e);
                }
            }
        }
    }


    /**
     * Posts the caller's DetalleClienteFacturaRequest unchanged as pretty-printed JSON and caches
     * the parsed reply under CACHE_DETALLE_CLIENTE_FACTURA. The suffix is request.getDocumento()
     * for both the validity check and the save. As in refreshDatosCliente, only
     * HttpServicesException is caught.
     */
    public static void refreshDetalleCliente(Context mcontext, int reintentos, DetalleClienteFacturaRequest request) throws WomException {
        DetalleClienteFacturaResponse result = null;
        CacheServicios itemCaches = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(mcontext, "CACHE_FB_CACHE_SERVICIOS");
        HttpServices service = new HttpServices(mcontext);
        int ttl = 0;
        //Obtenemos el ttl desde el firebase
        if (itemCaches != null) {
            ttl = itemCaches.getBoletasDetalleClienteFactura();
        }
        boolean isFirebaseOutOfDate = !CacheWomUtil.isCacheValidForKeys(mcontext, "CACHE_DETALLE_CLIENTE_FACTURA", request.getDocumento(), ttl);

        if (isFirebaseOutOfDate) {
            try {

                PreferencesManager preferencesManager = new PreferencesManager(mcontext);
                PropertiesReader propertiesReader = new PropertiesReader(mcontext, ServicesConfig.servicesFileName);

                TokenTO t = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

                TokenTO tokenReponse = ServiceTokenProvider.
                        INSTANCE.loadTokenForService("factura_detalle_cliente",mcontext, t);

                String endpoint = ServiceTokenProvider.
                        INSTANCE.getServiceUrl("factura_detalle_cliente", mcontext);


                String value = (String) service.callWithoutToken("POST", endpoint,
                        WomUtil.toPrettyJson(request), AuthHeaders.buildAuthHeader(mcontext,tokenReponse),
                        String.class, 100000,"application/json");

                // Logged after the call returns, so a request whose call throws is not logged
                // here.
                WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDetalleCliente: REQUEST " + WomUtil.toPrettyJson(request));

                result = new Gson().fromJson(value, DetalleClienteFacturaResponse.class);

                CacheWomUtil.saveCacheWithSuffix(mcontext, result, "CACHE_DETALLE_CLIENTE_FACTURA", request.getDocumento());
                WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil]  [SERVICE] servicioDetalleCliente: RESPONSE " + WomUtil.toPrettyJson(result));

            } catch (HttpServicesException e) {
                // Same 401 retry rule as the other refresh methods, passing the same request
                // object again.
                if (reintentos > 0 && e.getMessage().contains("401 Unauthorized")) {
                    WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDetalleCliente: sin autorizacion para invocar servicio");
                    WomUtil.logDebug("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDetalleCliente: Reintento numero " + reintentos);
                    SessionHelper.setSessionActive(mcontext,false);
                    refreshDetalleCliente(mcontext, reintentos - 1, request);
                } else {
                    Log.e("PortalMovil", "[ServiciosBoletasUtil] [SERVICE] servicioDetalleCliente: error al invocar servicio", e);
                }
            }
        }
    }

    /**
     * Posts a history request covering the last 200 days, then keeps only entries of the cached
     * account and sorts the invoice list of the first remaining entry before caching under
     * CACHE_WOMVOLUTION_020_FACTURA_HISTORICA. rutCompletoConGuion serves only as the cache
     * suffix; the request's document number comes from the cached client data.
     */
    public static void refreshFacturaHistorica(Context mContext, int reintentos, String rutCompletoConGuion) throws WomException {
        ClienteFacturaHistoricoObtenerOpResponse result = null;
        CacheServicios itemCaches = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(mContext, "CACHE_FB_CACHE_SERVICIOS");
        HttpServices service = new HttpServices(mContext);
        int ttl = 0;
        //Obtenemos el ttl desde el firebase
        if (itemCaches != null) {
            ttl = itemCaches.getBoletasFacturaHistorico();
        }
        boolean isFirebaseOutOfDate = !CacheWomUtil.isCacheValidForKeys(mContext, "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA", rutCompletoConGuion, ttl);

        if (isFirebaseOutOfDate) {
            //Transaccion 020WomvolutionObtenerOp
            try {

                PropertiesReader propertiesReader = new PropertiesReader(mContext, ServicesConfig.servicesFileName);
                TokenTO t = new TokenTO("TOKEN_WOMVOLUTION", "", "password");
                TokenTO tokenReponse = ServiceTokenProvider.
                        INSTANCE.loadTokenForService("womvolution_020_factura_historica",mContext, t);
                String endpoint = ServiceTokenProvider.
                        INSTANCE.getServiceUrl("womvolution_020_factura_historica", mContext);

                WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(mContext, "CACHE_WOMV_DATOS_CLIENTE");
                ClienteFacturaHistoricoByRutRequest request020 = new ClienteFacturaHistoricoByRutRequest();
                // Without cached client data, numeroDocumento stays unset and the request is still
                // sent.
                if (datosCliente != null) {
                    request020.setNumeroDocumento(datosCliente.getRutCompleto());
                }
                // Fixed values sent on every call: ConsultaFactura "3" and CantidadFactura "23".
                request020.setConsultaFactura("3");
                request020.setCantidadFactura("23");

                // Start is 200 days back and end is today, both as yyyy-MM-dd.
                String fechaInicio = getFechaInicioFactura(false);
                String fechaFin = getFechaInicioFactura(true);

                request020.setFechaInicio(fechaInicio);
                request020.setFechaFin(fechaFin);

                String value = (String) service.callWithoutToken("POST", endpoint,
                        WomUtil.toPrettyJson(request020), AuthHeaders.buildAuthHeader(mContext,tokenReponse),
                        String.class, 100000, "application/json");

                result = new Gson().fromJson(value, ClienteFacturaHistoricoObtenerOpResponse.class);
                // Null results, a null list and an empty list all skip filtering and sorting and
                // go straight to the save.
                if (result != null && result.historialFactura != null && (result.historialFactura.size() > 0)) {
                    //Se borran todas las facturas de cuentas que no son la cuenta principal del usuario
                    for (int i = result.historialFactura.size() - 1; i >= 0; i--) {
                        // The loop runs from the last index down, so removing an element only
                        // shifts entries already visited and none is skipped.
                        HistorialFactura h = result.historialFactura.get(i);
                        // There is no filtering when the cached account code is missing. An entry
                        // whose own codigoCuenta is null is kept. The comparison ignores case, so
                        // abc1 and ABC1 match.
                        if (datosCliente != null && datosCliente.getCodigoCuenta() != null) {
                            if (h.codigoCuenta != null && !h.codigoCuenta.equalsIgnoreCase(datosCliente.getCodigoCuenta())) {
                                result.historialFactura.remove(h);
                            }
                        }
                    }

                    //Ordenar las facturas lista FacturacionSrv20 de la factura mas actual (indice 0)
                    if (!result.historialFactura.isEmpty()) {
                        // Only the first remaining entry's facturacionSrv20 list is sorted; other
                        // entries keep the order the service sent.
                        if (result.historialFactura.get(0) != null && result.historialFactura.get(0).facturacionSrv20 != null && (result.historialFactura.get(0).facturacionSrv20.size() > 0)) {
                            List<FacturacionSrv20> listFactura = result.historialFactura.get(0).facturacionSrv20;
                            //Se ordena el arraylist utilizando una clase anonima para generar el comparador
                            Collections.sort(listFactura, new Comparator<FacturacionSrv20>() {
                                // The arguments are swapped to get descending order, so dates A <
                                // B < C come out as C, B, A.
                                public int compare(FacturacionSrv20 o1, FacturacionSrv20 o2) {
                                    //Ordena en orden inverso para que quede de reciente a mas antigua.
                                    int res = o2.getFechaGeneracionFactura().compareTo(o1.getFechaGeneracionFactura());
                                    return res;
                                }
                            });
                            // listFactura is the same list that was sorted in place, handed back
                            // through setFacturacion.
                            result.historialFactura.get(0).setFacturacion(listFactura);
                        }
                    }
                }
                // Saved whatever the filtering left, including null when the body parsed to null.
                CacheWomUtil.saveCacheWithSuffix(mContext, result, "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA", rutCompletoConGuion);

            } catch (HttpServicesException e) {
                // Retries only on a 401 while attempts remain, with no logging. Any other
                // HttpServicesException, or a 401 with reintentos at 0, ends the method silently
                // with nothing cached.
                if (reintentos > 0) {
                    if (e.getMessage().contains("401 Unauthorized")) {
                        SessionHelper.setSessionActive(mContext,false);
                        refreshFacturaHistorica(mContext, reintentos - 1, rutCompletoConGuion);
                    }
                }
            }
        }
    }
}
