/*
 * Calls backend services for offers, categories, offer activation and complementary services, one
 * static method per call. Each method loads a token and URL for a named service from
 * ServiceTokenProvider, builds a RestClient through AuthHeaders, sends the request and parses the
 * JSON body with WomUtil.fromJson. When an exception message contains "401 Unauthorized", the
 * method calls SessionHelper.updateSession and then calls itself with intentos reduced by one, so
 * intentos is the number of retries left. obtenerOfertas and obtenerServiciosComplementarios
 * return nothing. They write their results to CacheWomUtil entries and skip the network while the
 * stored entry is still valid.
 */
package app.bolsas;

import android.content.Context;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.activarserviciocomplementario.ActivarServicioComplementarioResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.crearbolsaop.PegarOfertaRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.servicioscomplementarios.ServicioComplementarioResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.servicioscomplementarios.ServicioSuplementarios;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.cache.CacheServicios;
import cl.wom.transformacion.model.roaming.RoamingConsultResponse;
import cl.wom.transformacion.model.roaming.ServiciosSuplementario;
import app.rest.RestClient;

import java.io.IOException;
import java.util.ArrayList;

import org.springframework.web.client.RestClientException;

/**
 * Abstract and holding only static methods, so it is used without instances.
 */
public abstract class CompraBolsaService {

    /**
     * Posts the request as JSON to the "womvolution_004_crear_oferta" service and returns whatever
     * fromJson yields for the body. With intentos = 2, a 401 leads to a call with 1, a second 401
     * to a call with 0, and a third 401 is wrapped in WomException.
     */
    public static ActivarServicioComplementarioResponse activarOferta(final Context context, final PegarOfertaRequest request, final int intentos) throws WomException {
        ActivarServicioComplementarioResponse responseEntity = null;
        try {
            // Both objects are discarded at once, so only the effects of their constructors matter
            // here, and they run before the token lookup.
            new PreferencesManager(context);
            new PropertiesReader(context, ServicesConfig.servicesFileName);
            // Default token passed to loadTokenForService, whose result replaces it for this
            // service.
            TokenTO tokenSesion = new TokenTO("TOKEN_WOMVOLUTION","","password");
            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            tokenSesion = tokenProvider.loadTokenForService("womvolution_004_crear_oferta",context,tokenSesion);
            String url = tokenProvider.getServiceUrl("womvolution_004_crear_oferta",context);
            
            RestClient restClient = AuthHeaders.createRestClient(context,tokenSesion);
            // Sets a timeout value of 30000 on this client before the POST. The other methods here
            // do not set one.
            WomUtil.setRequestTimeout(restClient, 30 * 1000);
            
            WomUtil.logDebug("AppWomMobile", "[ServiciosCompraBolsaWomvUtil] activarOfertaOp: [SERVICE] REQUEST " + WomUtil.toPrettyJson(request));
            String serviceResponseEntity = restClient.postForObject(url,request,String.class);
            responseEntity = WomUtil.fromJson(serviceResponseEntity, ActivarServicioComplementarioResponse.class);
        } catch (RestClientException | IOException e) {
            // On an expired token, refresh the session and retry while attempts remain
            if (intentos > 0 && e.getMessage() != null && e.getMessage().contains("401 Unauthorized")) {
                // The session is updated before the recursive call, and each attempt loads its
                // token again from the start.
                SessionHelper.updateSession(context,false);
                responseEntity = activarOferta(context,request, intentos - 1);
            } else {
                // Failures that are not 401, and a 401 once intentos reaches 0, go to the caller
                // as WomException.
                throw new WomException(e);
            }
        }
        return responseEntity;
    }

    /**
     * Fills in missing parts of a services response so that the traditional-services list can be
     * read and appended to without null checks. A null argument yields a new response, and parts
     * that are already non-null are kept.
     */
    private static ServicioComplementarioResponse ensureServicioComplementarioLists(ServicioComplementarioResponse response) {
        if (response == null)
            response = new ServicioComplementarioResponse();
        if (response.getServicioSuplementarios() == null) {
            response.setServicioSuplementarios(new ServicioSuplementarios());
        }
        if (response.getServicioSuplementarios().getServicioSuplementarioTradicionales() == null) {
            response.getServicioSuplementarios().setServicioSuplementarioTradicionales(new ArrayList<>());
        }
        return response;
    }

    /**
     * Same repair for a roaming response: a null response, a null ServiciosSuplementario or a null
     * traditional-services list is each replaced with a new one, and the repaired object is
     * returned.
     */
    public static  RoamingConsultResponse ensureRoamingServiciosLists(RoamingConsultResponse response) {
        if (response == null)
            response = new RoamingConsultResponse();
        if (response.getServiciosSuplementarios() == null) {
            response.setServiciosSuplementarios(new ServiciosSuplementario());
        }
        if (response.getServiciosSuplementarios().getServicioSuplementarioTradicionales() == null) {
            response.getServiciosSuplementarios().setServicioSuplementarioTradicionales(new ArrayList<>());
        }
        return response;
    }
    public static PlanCategoriasObtenerResponse consultarCategoriasBolsas(final Context context, final WOMVDatosClienteTO cliente, final int intentos) throws WomException {
        PlanCategoriasObtenerResponse response = null;
        CacheServicios cacheServicios = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS");
        try {

            TokenTO tokenSesion = new TokenTO("TOKEN_WOMVOLUTION","","password");
            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            tokenSesion = tokenProvider.loadTokenForService("womvolution_035_categoria_bolsas",context,tokenSesion);
            String url = tokenProvider.getServiceUrl("womvolution_035_categoria_bolsas",context);
            // Only this method passes its URL through applyTokenToUrl, before the {linea}
            // placeholder is replaced.
            url = AuthHeaders.applyTokenToUrl(url,tokenSesion);
            
            RestClient restClient = AuthHeaders.createRestClient(context,tokenSesion);
            
            // Every "{linea}" in the URL becomes the line. A null line makes String.replace throw
            // NullPointerException, and the catch below does not handle that.
            url = url.replace("{linea}", cliente.getLinea());
            WomUtil.logDebug("AppWomMobile", "[ServiciosCompraBolsaWomvUtil] categoriaBolsas [SERVICE] URL : " + url);
            
            String serviceResponseEntity = restClient.getForObject(url,String.class);
            
            response = WomUtil.fromJson(serviceResponseEntity, PlanCategoriasObtenerResponse.class);
            // The cache is written before the null check, so a null parse result is also passed to
            // saveCache.
            CacheWomUtil.saveCache(context, response, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS" + cliente.getLinea());
            if (response != null) {
                WomUtil.logDebug("AppWomMobile", "[ServiciosCompraBolsaWomvUtil] [SERVICE] categoriaBolsas: RESPONSE " + " " + WomUtil.toPrettyJson(response));
            }
        } catch (RestClientException | IOException e) {
            // Same retry rule as activarOferta, with debug logs that show how many retries were
            // left.
            if (intentos > 0 && e.getMessage() != null && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug("AppWomMobile", "[ServiciosCompraBolsaWomvUtil] [SERVICE] categoriaBolsas: sin autorizacion para invocar servicio");
                WomUtil.logDebug("AppWomMobile", "[ServiciosCompraBolsaWomvUtil] [SERVICE] categoriaBolsas: Reintento numero " + intentos);
                SessionHelper.updateSession(context,false);
                response = consultarCategoriasBolsas(context,cliente, intentos - 1);
            } else {
                throw new WomException(e);
            }
        }
        return response;
    }

    /**
     * Looks up a single offer for a line and returns it without caching. After the placeholder
     * replacement, "&codigoOferta=" and the code are appended unencoded, so the configured URL
     * must already carry a query string. With oferta "X1" the URL ends in &codigoOferta=X1.
     */
    public static OfertaBolsaResponse consultarOfertaBolsa(final Context context, final String linea, final String oferta, final int intentos) throws WomException {

        OfertaBolsaResponse response = null;
        try {

            TokenTO tokenSesion = new TokenTO("TOKEN_WOMVOLUTION","","password");
            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            tokenSesion = tokenProvider.loadTokenForService("womvolution_003_ofertas_bolsas",context,tokenSesion);
            String url = tokenProvider.getServiceUrl("womvolution_003_ofertas_bolsas",context);
            
            RestClient restClient = AuthHeaders.createRestClient(context,tokenSesion);
            
            url = url.replace("{linea}", linea);

            url += "&codigoOferta=" + oferta;
            
            String serviceResponseEntity = restClient.getForObject(url,String.class);
            
            response = WomUtil.fromJson(serviceResponseEntity, OfertaBolsaResponse.class);
        } catch (RestClientException | IOException e) {
            if (intentos > 0 && e.getMessage() != null && e.getMessage().contains("401 Unauthorized")) {
                SessionHelper.updateSession(context,false);
                response = consultarOfertaBolsa(context,linea, oferta, intentos - 1);
            } else {
                throw new WomException(e);
            }
        }
        return response;
    }


    /**
     * Refreshes the cached offers for a subscriber and category instead of returning them: the
     * parsed response is only written to the cache.
     */
    public static void obtenerOfertas(final Context context, final OfertaBolsaRequest request, final int intentos) throws WomException {
        CacheServicios cacheServicios = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS");
        // The validity window in minutes comes from the parsed cache configuration. When no
        // configuration is parsed, 0 is passed.
        int minutos = cacheServicios != null ? cacheServicios.getBolsasOferta() : 0;

        // The whole fetch is skipped while the entry for this subscriber number and category code
        // is still valid for minutos.
        if (!CacheWomUtil.isCacheValidForKeys(context, "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + request.getNumeroSuscriptor(), request.getCodigoCategoria(), minutos)) {
            OfertaBolsaResponse clienteOfertaBolsaResponse = null;
            try {
                TokenTO tokenSesion = new TokenTO("TOKEN_WOMVOLUTION","","password");
                ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
                tokenSesion = tokenProvider.loadTokenForService("womvolution_003_ofertas_bolsas",context,tokenSesion);
                String url = tokenProvider.getServiceUrl("womvolution_003_ofertas_bolsas",context);
                
                RestClient restClient = AuthHeaders.createRestClient(context,tokenSesion);
                
                url = url.replace("{linea}", request.getNumeroSuscriptor());

                // The category code and name are appended unencoded as extra query parameters.
                url += "&codigoCategoria=" + request.getCodigoCategoria();
                url += "&nombreCategoria=" + request.getNombreCategoria();
                WomUtil.logDebug("AppWomMobile", "[ServiciosCompraBolsaWomvUtil] obtenerOfertas [SERVICE] URL : " + url);
                
                String serviceResponseEntity = restClient.getForObject(url,String.class);
                
                clienteOfertaBolsaResponse = WomUtil.fromJson(serviceResponseEntity, OfertaBolsaResponse.class);

                // The save key joins prefix, subscriber number and category code, e.g. number
                // 56911 with category 7 gives the prefix followed by 569117.
                CacheWomUtil.saveCache(context, clienteOfertaBolsaResponse, "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS" + request.getNumeroSuscriptor() + request.getCodigoCategoria());
                if(clienteOfertaBolsaResponse!=null)
                {
                    WomUtil.logDebug("AppWomMobile", "[ServiciosCompraBolsaWomvUtil] [SERVICE] obtenerOfertas: RESPONSE " + " " + WomUtil.toPrettyJson(clienteOfertaBolsaResponse));
                }
            } catch (Exception e) {
                // This catch takes any Exception, so parse failures and runtime errors also go
                // through the 401 test. The outcome of a retry shows only in the cache, since
                // nothing is returned.
                if (intentos > 0 && e.getMessage() != null && e.getMessage().contains("401 Unauthorized")) {
                    SessionHelper.updateSession(context,false);
                    obtenerOfertas(context, request, intentos - 1);
                } else {
                    throw new WomException(e);
                }
            }
        }
    }

    /**
     * Builds the complementary services for a line from two GET calls, a main service and a voice
     * service, and caches the merged response under the prefix plus the line. Unlike the methods
     * above, a failure that is not 401 is not thrown. An empty response is cached instead.
     */
    public static void obtenerServiciosComplementarios(final Context context, final WOMVDatosClienteTO cliente, final int intentos) throws WomException {
        ServicioComplementarioResponse response;
        CacheServicios cacheServicios = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CACHE_SERVICIOS");

        int minutos = cacheServicios!=null ? cacheServicios.getServiciosComplementarios() : 0;

        // Both calls are skipped while the stored entry for the line is valid for minutos.
        if(!CacheWomUtil.isCacheStoredAndValid(context, "CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS" + cliente.getLinea(), minutos))
        {
            try {
                new PreferencesManager(context);
                new PropertiesReader(context, ServicesConfig.servicesFileName);
                
                TokenTO tokenSesion = new TokenTO("TOKEN_WOMVOLUTION","","password");
                ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
                tokenSesion = tokenProvider.loadTokenForService("womvolution_023_obtener_servicios_complementarios",context,tokenSesion);
                String url = tokenProvider.getServiceUrl("womvolution_023_obtener_servicios_complementarios",context);
                
                RestClient restClient = AuthHeaders.createRestClient(context,tokenSesion); 
                url = url.replace("{linea}", cliente.getLinea());
                
                String serviceResponseEntity = restClient.getForObject(url,String.class);
                response = WomUtil.fromJson(serviceResponseEntity, ServicioComplementarioResponse.class);
                
                // A new default token is the input here, so the voice service's token is loaded
                // from the same starting point as the first call, not from the main service's
                // token.
                tokenSesion = new TokenTO("TOKEN_WOMVOLUTION","","password");
                tokenSesion = tokenProvider.loadTokenForService("womvolution_023_obtener_servicios_complementarios_voz",context,tokenSesion);
                String urlVoz = tokenProvider.getServiceUrl("womvolution_023_obtener_servicios_complementarios_voz",context);
                RestClient restClientVoz = AuthHeaders.createRestClient(context,tokenSesion);
                urlVoz = urlVoz.replace("{linea}", cliente.getLinea());
                String serviceResponseVoz = restClientVoz.getForObject(urlVoz,String.class);
                ServicioComplementarioResponse responseVoz = WomUtil.fromJson(serviceResponseVoz, ServicioComplementarioResponse.class);
                // Merge the voice services into the main list
                if (response != null && response.getServicioSuplementarios() != null && response.getServicioSuplementarios().getServicioSuplementarioTradicionales() != null && responseVoz != null && responseVoz.getServicioSuplementarios() != null && responseVoz.getServicioSuplementarios().getServicioSuplementarioTradicionales() != null) {
                    // Reached only when both lists exist. Voice entries go after the main ones,
                    // e.g. main [A,B] and voice [C] give [A,B,C].
                    response.getServicioSuplementarios().getServicioSuplementarioTradicionales().addAll(responseVoz.getServicioSuplementarios().getServicioSuplementarioTradicionales());
                } else if (responseVoz != null && responseVoz.getServicioSuplementarios() != null && responseVoz.getServicioSuplementarios().getServicioSuplementarioTradicionales() != null) {
                    // Only the voice list exists here, so the main response, possibly null, is
                    // repaired before the append. If the voice list is missing as well, neither
                    // branch runs and the main response is cached as parsed.
                    response = ensureServicioComplementarioLists(response);
                    response.getServicioSuplementarios().getServicioSuplementarioTradicionales().addAll(responseVoz.getServicioSuplementarios().getServicioSuplementarioTradicionales());
                }
                CacheWomUtil.saveCache(context, response, "CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS" + cliente.getLinea());
            } catch (RestClientException | IOException e) {
                if (intentos > 0 && e.getMessage() != null && e.getMessage().contains("401 Unauthorized")) {
                    SessionHelper.updateSession(context,false);
                    // The recursive call does its own cache check and write. This method adds
                    // nothing after it.
                    obtenerServiciosComplementarios(context,cliente, intentos - 1);
                } else {
                    // Any other failure, including a 401 with no retries left, ends here: an empty
                    // response is cached for the line and no exception leaves the method.
                    CacheWomUtil.saveCache(context, new ServicioComplementarioResponse(), "CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS" + cliente.getLinea());
                }
            }
        }
    }
}
