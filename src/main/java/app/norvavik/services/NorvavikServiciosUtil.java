/*
 * Wraps remote HTTP POST services for the Twin_Pack_F offer: extending it for a document, linking
 * and unlinking lines, changing peer numbers, and querying status by line or by document. Each
 * service method runs the same sequence: load a token and a URL from ServiceTokenProvider under
 * one service key, build headers with AuthHeaders, fill a request object, and POST it through
 * HttpServices. It then maps custOrderNbr or result into a codError on an Estado object wrapped in
 * the returned response. The four update methods expire the CACHE_NORVAVIK_GET_ALL entry on
 * success, and checkSolteTiaStatus is the only method that checks and saves that entry. On an
 * HttpServicesException whose message contains "401 Unauthorized", each method marks the session
 * inactive and calls itself again with reintento lowered by one; other such failures are logged,
 * and methods with a return value return null.
 */
package app.norvavik.services;

import android.content.Context;
import android.util.Log;

import app.services.HttpServices;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.AddRUTTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.ContinueTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.EstadoAddRUTTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.EstadoContinueTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.EstadoSolteTiaResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.EstadoModifyATwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.EstadoOffTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.EstadoRegisterResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.GetAllTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.ModifyATwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.OffTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.RegisterTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.addtwpknbrex.AddTwPkNbrExRequest;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.addtwpknbrex.AddTwPkNbrExResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.extendtwpkex.ExtendTwPkExRequest;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.extendtwpkex.ExtendTwPkExResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.gettwpkinfor.GetTwPkInforByDocRequest;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.gettwpkinfor.GetTwPkInforRequest;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.gettwpkinfor.GetTwPkInforResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.modifytwpknbrex.ModifyTwPkNbrExRequest;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.modifytwpknbrex.ModifyTwPkNbrExResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.setsupservice.SetSupServiceRequest;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.setsupservice.SetSupServiceResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.setsupservice.SupServiceChgDtoList;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.model.firebase.cache.CacheServicios;
import cl.wom.transformacion.services.HttpServicesException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.client.RestClientException;

/**
 * Clase para invocar los servicios de Norvavik (Friend Chip).
 */
public abstract class NorvavikServiciosUtil {

    /**
     * TAG and TAG_PREFIX start every log line of the class; the bracketed labels after them are
     * validar names rather than the Java method names, so search the logs by those labels.
     */
    private static final String TAG = "ClienteMovil";
    private static final String TAG_PREFIX = "[ServiciosNorvavikUtil]";
    /**
     * Passed as the timeout argument to every HttpServices call in this class; 100000 is 100
     * seconds if it is read as milliseconds, as the name says.
     */
    private static final int TIMEOUT_MILLIS = 100000;


    /**
     * Sets codError on resp from a by-document reply: a result equal to "2034" or "2032", compared
     * ignoring case, gives "0", and any other result, for example "500", gives "9999".
     * registerSolteTia calls it only when result is non-empty, and resp is changed in place rather
     * than returned.
     */
    public static void mapRegisterResult(EstadoRegisterResponse resp, GetTwPkInforResponse respService) {
        String res = respService.getResult();
        if (WomUtil.equalsIgnoreCaseNullSafe("2034", res)
                || WomUtil.equalsIgnoreCaseNullSafe("2032", res)) {
            resp.setCodError("0");
        } else {
            resp.setCodError("9999");
        }
    }


    /**
     * Extiende la duración del Norvavik de una línea.
     */
    public static AddRUTTwPkResponse addRutSolteTia(Context ctx, int reintento,
                                                      String tipoDocumento, String numeroDocumento, String numeroCel) throws WomException {
        //Invocar servicio
        AddRUTTwPkResponse resp = new AddRUTTwPkResponse();
        HttpServices service = new HttpServices(ctx);
        EstadoAddRUTTwPkResponse response = new EstadoAddRUTTwPkResponse();
        try {

            // The PropertiesReader instance is not kept; it is built with the services file name
            // before the token and URL lookups, and every service method in the class repeats this
            // step at the same point.
            new PropertiesReader(ctx, ServicesConfig.servicesFileName);

            // Every service method builds this same fixed TokenTO request; the calls differ only
            // in the service key, and each method passes that identical key string to both
            // loadTokenForService and getServiceUrl, so change both together.
            TokenTO tokenRequest = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            TokenTO tokenResponde = tokenProvider.loadTokenForService(
                    "womvolution_extiende_duracion_norvavik", ctx, tokenRequest);

            String urlService = tokenProvider.getServiceUrl("womvolution_extiende_duracion_norvavik", ctx);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarAddRutSolteTia] [SERVICE] URL: " + urlService);

            // Headers come from the token loaded above; a retry repeats the load and this step
            // from scratch because the whole method is called again.
            String headers = AuthHeaders.buildHeaders(ctx, tokenResponde);

            //Rellenado de JSON
            ExtendTwPkExRequest requestTwPk = new ExtendTwPkExRequest();
            // numeroCel is the line sent as serviceNumber; Twin_Pack_F is the same fixed offer
            // code that the link and unlink requests send.
            requestTwPk.setServiceNumber(numeroCel);
            requestTwPk.setOfferCode("Twin_Pack_F");
            requestTwPk.setExtendMode("1");

            // tipoDocumento "1" sends certType RUT and "2" sends PASSPORT, compared ignoring case;
            // any other value leaves certType unset and the request is still sent.
            // registerSolteTia repeats this mapping.
            if (WomUtil.equalsIgnoreCaseNullSafe("1", tipoDocumento)) {
                requestTwPk.setCertType("RUT");
            } else if (WomUtil.equalsIgnoreCaseNullSafe("2", tipoDocumento)) {
                requestTwPk.setCertType("PASSPORT");
            }
            // A null document number leaves certNo unset. Otherwise SolteTiaUtils zero-pads it
            // before it is sent.
            if (numeroDocumento != null) {
                requestTwPk.setCertNo(SolteTiaUtils.padNumberWithZeros(numeroDocumento));
            }

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarAddRutSolteTia] [SERVICE] request: " + WomUtil.toPrettyJson(requestTwPk));

            // The body is the pretty-printed JSON of the request, and the reply class passed here
            // matches the cast; no TokenTO is passed to callWithoutToken, only the headers built
            // from it.
            ExtendTwPkExResponse responseTwPk = (ExtendTwPkExResponse) service.callWithoutToken("POST", urlService, WomUtil.toPrettyJson(requestTwPk), headers, ExtendTwPkExResponse.class, TIMEOUT_MILLIS, "application/json");

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarAddRutSolteTia]  [SERVICE]responseString: " + WomUtil.toPrettyJson(responseTwPk));
            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarAddRutSolteTia] [SERVICE] response: " + WomUtil.toPrettyJson(responseTwPk));

            // A non-empty custOrderNbr is the success signal. The Norvavik cache is then expired
            // so the next checkSolteTiaStatus call fetches fresh data. Otherwise a non-empty
            // result maps to "9999" here, while the other update methods copy result as the error
            // code. With neither field, codError stays unset.
            if (responseTwPk != null && responseTwPk.getCustOrderNbr() != null && !responseTwPk.getCustOrderNbr().isEmpty()) {
                response.setCodError("0");
                CacheWomUtil.expireCache(ctx, "CACHE_NORVAVIK_GET_ALL");
            } else if (responseTwPk != null && responseTwPk.getResult() != null && !responseTwPk.getResult().isEmpty()) {
                response.setCodError("9999");
            }
            // The wrapper is filled and returned even when no codError was set, so a non-null
            // return is not by itself success; callers must check for codError "0".
            resp.setResponse(response);
            return resp;
        } catch (HttpServicesException e) {
            // Retry bound, traced: with reintento 2, a 401 leads to calls with 1 and then 0, and a
            // 401 at 0 falls to the else branch, so at most three requests are made. Any other
            // HttpServicesException, or a 401 with reintento 0, returns null at once.
            if (reintento > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(TAG, TAG_PREFIX + "[validarAddRutSolteTia][SERVICE] : sin autorizacion para invocar servicio");
                WomUtil.logDebug(TAG, TAG_PREFIX + "[validarAddRutSolteTia][SERVICE] : Reintento numero " + reintento);
                SessionHelper.setSessionActive(ctx, false);
                // The session is marked inactive before the recursive call starts its own token
                // load; the retry's result, null included, is kept in resp and returned by the
                // final statement.
                resp = addRutSolteTia(ctx, (reintento - 1), tipoDocumento, numeroDocumento, numeroCel);
            } else {
                Log.e(TAG, TAG_PREFIX + "[validarAddRutSolteTia]: error al invocar servicio", e);
                // Callers must handle null here; only HttpServicesException is caught, so other
                // exceptions from the steps above reach the caller.
                return null;
            }
        }
        return resp;
    }

    /**
     * Vincula una línea al Norvavik de otra línea.
     */
    public static ContinueTwPkResponse continueSolteTia(Context ctx, int reintento, String codigoOperacion,
                                                          String cliente, String transaccion, String origen) throws WomException {

        ContinueTwPkResponse resp = new ContinueTwPkResponse();
        HttpServices service = new HttpServices(ctx);
        EstadoContinueTwPkResponse response = new EstadoContinueTwPkResponse();
        try {

            // PreferencesManager is built and discarded before the token load, as in every service
            // method here except addRutSolteTia, which skips this step.
            new PreferencesManager(ctx);

            new PropertiesReader(ctx, ServicesConfig.servicesFileName);

            TokenTO tokenRequest = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            TokenTO tokenResponde = tokenProvider.loadTokenForService(
                    "womvolution_vincula_norvavik", ctx, tokenRequest);

            String urlService = tokenProvider.getServiceUrl("womvolution_vincula_norvavik", ctx);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarContinueSolteTia] URL: " + urlService);

            String headers = AuthHeaders.buildHeaders(ctx, tokenResponde);

            AddTwPkNbrExRequest requestTwPk = new AddTwPkNbrExRequest();
            // codigoOperacion is sent as the line's serviceNumber and cliente as fellowISDN with
            // fellowType TWPK; chargeFlag is always Y for this request.
            requestTwPk.setServiceNumber(codigoOperacion);
            requestTwPk.setFellowType("TWPK");
            requestTwPk.setFellowISDN(cliente);
            requestTwPk.setOfferCode("Twin_Pack_F");
            requestTwPk.setChargeFlag("Y");
            // origen selects the certificate type and transaccion is sent as the certificate
            // number, with the same rules as addRutSolteTia.
            if (WomUtil.equalsIgnoreCaseNullSafe("1", origen)) {
                requestTwPk.setCertType("RUT");
            } else if (WomUtil.equalsIgnoreCaseNullSafe("2", origen)) {
                requestTwPk.setCertType("PASSPORT");
            }
            if (transaccion != null) {
                requestTwPk.setCertNo(SolteTiaUtils.padNumberWithZeros(transaccion));
            }

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarContinueSolteTia] [SERVICE] request: " + WomUtil.toPrettyJson(requestTwPk));

            // This call goes through callWithToken with the loaded token, while addRutSolteTia
            // and removeSolteTia use callWithoutToken with the same kind of headers.
            AddTwPkNbrExResponse responseTwPk = (AddTwPkNbrExResponse) service.callWithToken("POST", urlService, WomUtil.toPrettyJson(requestTwPk), headers, tokenResponde, AddTwPkNbrExResponse.class, TIMEOUT_MILLIS, "application/json");


            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarContinueSolteTia] [SERVICE] responseString: " + WomUtil.toPrettyJson(responseTwPk));
            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarContinueSolteTia] [SERVICE] response: " + WomUtil.toPrettyJson(responseTwPk));

            // custOrderNbr is tested first, so a reply carrying both a custOrderNbr and a result
            // counts as success and its result is ignored; the same order holds in all four update
            // methods.
            if (responseTwPk != null && responseTwPk.getCustOrderNbr() != null && !responseTwPk.getCustOrderNbr().isEmpty()) {
                response.setCodError("0");
                CacheWomUtil.expireCache(ctx, "CACHE_NORVAVIK_GET_ALL");
            } else if (responseTwPk != null && responseTwPk.getResult() != null && !responseTwPk.getResult().isEmpty()) {
                response.setCodError(responseTwPk.getResult());
            }

            resp.setResponse(response);
            return resp;
        } catch (HttpServicesException e) {
            // Same bound as addRutSolteTia: after marking the session inactive, the method calls
            // itself with reintento minus one and returns whatever that call returns.
            if (reintento > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(TAG, TAG_PREFIX + "[validarContinueSolteTia][SERVICE] : sin autorizacion para invocar servicio");
                WomUtil.logDebug(TAG, TAG_PREFIX + "[validarContinueSolteTia][SERVICE] : Reintento numero " + reintento);
                SessionHelper.setSessionActive(ctx, false);
                resp = continueSolteTia(ctx, (reintento - 1), codigoOperacion, cliente, transaccion, origen );
            } else {
                Log.e(TAG, TAG_PREFIX + "[validarContinueSolteTia][SERVICE] : error al invocar servicio", e);
                // Any other HTTP failure gives callers null rather than a response with an error
                // code.
                return null;

            }
        }
        return resp;
    }

    /**
     * Crea la petición para desvincular un NorvaVik.
     */
    public static OffTwPkResponse removeSolteTia(Context ctx, int reintento, String codigoOperacion) throws WomException {

        OffTwPkResponse resp = new OffTwPkResponse();
        EstadoOffTwPkResponse response = new EstadoOffTwPkResponse();

        HttpServices service = new HttpServices(ctx);
        try {
            new PreferencesManager(ctx);

            new PropertiesReader(ctx, ServicesConfig.servicesFileName);

            TokenTO tokenRequest = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            TokenTO tokenResponde = tokenProvider.loadTokenForService(
                    "womvolution_desvincula_norvavik", ctx, tokenRequest);

            String urlService = tokenProvider.getServiceUrl("womvolution_desvincula_norvavik", ctx);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarEliminarSolteTia] [SERVICE] URL: " + urlService);

            String headers = AuthHeaders.buildHeaders(ctx, tokenResponde);
            //Rellenado de JSON
            SetSupServiceRequest requestTwPk = new SetSupServiceRequest();
            // The request carries a one-element list whose single entry names offer Twin_Pack_F
            // with action "0"; the list is created fresh, so that entry is the only change sent.
            SupServiceChgDtoList supServiceChgDtoList = new SupServiceChgDtoList();
            supServiceChgDtoList.setOfferCode("Twin_Pack_F");
            supServiceChgDtoList.setAction("0");

            List<SupServiceChgDtoList> supServiceChgDtoLists = new ArrayList<SupServiceChgDtoList>();
            supServiceChgDtoLists.add(supServiceChgDtoList);

            // codigoOperacion is the line the supplementary service change applies to.
            requestTwPk.setServiceNumber(codigoOperacion);
            requestTwPk.setSupServiceChgDtoList(supServiceChgDtoLists);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarEliminarSolteTia] [SERVICE] request: " + WomUtil.toPrettyJson(requestTwPk));

            SetSupServiceResponse responseTwPk = (SetSupServiceResponse) service.callWithoutToken("POST", urlService, WomUtil.toPrettyJson(requestTwPk), headers, SetSupServiceResponse.class, TIMEOUT_MILLIS, "application/json");

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarEliminarSolteTia] [SERVICE] response: " + WomUtil.toPrettyJson(responseTwPk));
            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarEliminarSolteTia]  [SERVICE]responseString: " + WomUtil.toPrettyJson(responseTwPk));

            if (responseTwPk != null && responseTwPk.getCustOrderNbr() != null && !responseTwPk.getCustOrderNbr().isEmpty()) {
                response.setCodError("0");
                CacheWomUtil.expireCache(ctx, "CACHE_NORVAVIK_GET_ALL");
            } else if (responseTwPk != null && responseTwPk.getResult() != null && !responseTwPk.getResult().isEmpty()) {
                response.setCodError(responseTwPk.getResult());
            }
            // As in the other update methods, a reply with result "E01" and no custOrderNbr leaves
            // codError "E01", and the cache is not expired.
            resp.setResponse(response);
            return resp;
        } catch (HttpServicesException e) {
            if (reintento > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(TAG, TAG_PREFIX + " [SERVICE] validarEliminarSolteTia: sin autorizacion para invocar servicio");
                WomUtil.logDebug(TAG, TAG_PREFIX + " [SERVICE] validarEliminarSolteTia: Reintento numero " + reintento);
                SessionHelper.setSessionActive(ctx, false);
                // Retry with one fewer attempt after marking the session inactive; the recursive
                // result, possibly null, is returned below.
                resp = removeSolteTia(ctx, (reintento - 1), codigoOperacion);
            } else {
                Log.e(TAG, TAG_PREFIX + " [SERVICE] validarEliminarSolteTia: error al invocar servicio", e);
                // A non-401 failure, or a 401 with no attempts left, returns null.
                return null;
            }
        }
        return resp;
    }


    /**
     * Consulta el estado del SolteTia de una línea y lo guarda en caché si la caché no es válida.
     */
    public static void checkSolteTiaStatus(Context ctx, int reintento, String linea) throws WomException {

        // The cast throws ClassCastException if the parser returns any other type; a null result
        // is allowed and handled in the validity check below.
        CacheServicios twpColl = (CacheServicios) FirebaseCacheParser.parseFirebaseCache(ctx, "CACHE_FB_CACHE_SERVICIOS");
        // With no Firebase cache entry, 0 is passed as the Norvavik setting. A valid
        // CACHE_NORVAVIK_GET_ALL entry ends the method before any network call.
        boolean valido = CacheWomUtil.isCacheValid(ctx, "CACHE_NORVAVIK_GET_ALL", twpColl != null ? twpColl.getTwinkpack() : 0);
        // The only output of this method is what it saves under CACHE_NORVAVIK_GET_ALL, so an
        // early return here leaves the existing entry in place and makes no request.
        if (valido) {
            return;
        }

        //Invocar servicio
        String json;
        // resp starts empty and is what gets saved when the body is null or when parsing
        // recognises neither result nor serviceNumber1.
        GetAllTwPkResponse resp = new GetAllTwPkResponse();
        EstadoSolteTiaResponse response = new EstadoSolteTiaResponse();
        HttpServices service = new HttpServices(ctx);

        try {

            new PreferencesManager(ctx);

            new PropertiesReader(ctx, ServicesConfig.servicesFileName);

            TokenTO tokenRequest = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            TokenTO tokenResponde = tokenProvider.loadTokenForService(
                    "womvolution_consulta_estado_norvavik", ctx, tokenRequest);

            String urlService = tokenProvider.getServiceUrl("womvolution_consulta_estado_norvavik", ctx);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarEstadoSolteTia] [SERVICE] URL: " + urlService);

            String headers = AuthHeaders.buildHeaders(ctx, tokenResponde);
            //Rellenado de JSON
            GetTwPkInforRequest requestTwPk = new GetTwPkInforRequest();
            // Only the line number goes into this request.
            requestTwPk.setServiceNumber(linea);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarEstadoSolteTia] [SERVICE] request: " + WomUtil.toPrettyJson(requestTwPk));

            // Asking for String.class keeps the raw body, so parseSolteTiaStatus can test it as
            // text for the empty-reply forms before deserializing it.
            json = (String) service.callWithToken("POST", urlService, WomUtil.toPrettyJson(requestTwPk), headers, tokenResponde, String.class, TIMEOUT_MILLIS, "application/json");

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarEstadoSolteTia]  [SERVICE] responseString: " + WomUtil.toPrettyJson(json));

            if (json != null) {
                // parseSolteTiaStatus may return a new object built by SolteTiaUtils, so resp must
                // be reassigned here, not just mutated.
                resp = parseSolteTiaStatus(linea, resp, response, json);
            }

            // The save comes after parsing, so an IOException from parsing skips it; a call that
            // completes without an exception always writes the entry, even with an empty resp.
            CacheWomUtil.saveCache(ctx, resp, "CACHE_NORVAVIK_GET_ALL");
        } catch (RestClientException
                | HttpServicesException
                | IOException e) {
            // Unlike the other methods, this catch also covers RestClientException and the
            // IOException from parsing, and all three pass through the same 401 test.
            if (reintento > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(TAG, TAG_PREFIX + " validarEstadoSolteTia: [SERVICE] sin autorizacion para invocar servicio");
                WomUtil.logDebug(TAG, TAG_PREFIX + " validarEstadoSolteTia: [SERVICE] Reintento numero " + reintento);
                SessionHelper.setSessionActive(ctx, false);
                // The recursive call starts by checking the cache again and has no return value;
                // its only effect is the entry it may save.
                checkSolteTiaStatus(ctx, (reintento - 1), linea);

            } else {
                // Errors other than a retried 401 end the method with nothing saved, and no
                // exception reaches the caller.
                Log.e(TAG, TAG_PREFIX + " [SERVICE] validarEstadoSolteTia: error al invocar servicio", e);
                e.printStackTrace();
            }
        }
    }


    /**
     * Crea una petición para modificar los números de SolteTia de una línea.
     */
    public static ModifyATwPkResponse modifySolteTiaNumbers(Context ctx, int reintento, String linea, String origen,
                                                              String transaccion) throws WomException {

        ModifyATwPkResponse resp = new ModifyATwPkResponse();
        EstadoModifyATwPkResponse response = new EstadoModifyATwPkResponse();

        HttpServices service = new HttpServices(ctx);
        try {
            new PreferencesManager(ctx);

            new PropertiesReader(ctx, ServicesConfig.servicesFileName);

            TokenTO tokenRequest = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            TokenTO tokenResponde = tokenProvider.loadTokenForService(
                    "womvolution_modifica_numeros_norvavik", ctx, tokenRequest);

            String urlService = tokenProvider.getServiceUrl("womvolution_modifica_numeros_norvavik", ctx);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarModifySolteTia] [SERVICE] URL: " + urlService);

            String headers = AuthHeaders.buildHeaders(ctx, tokenResponde);
            ModifyTwPkNbrExRequest requestTwPk = new ModifyTwPkNbrExRequest();
            // linea is the line whose peer number is being changed.
            requestTwPk.setServiceNumber(linea);
            // origen is sent as the old peer number and transaccion as the new one. extendMode is
            // fixed at "1", as in addRutSolteTia.
            requestTwPk.setOldPeerNumber(origen);
            requestTwPk.setNewPeerNumber(transaccion);
            requestTwPk.setExtendMode("1");

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarModifySolteTia] [SERVICE] request: " + WomUtil.toPrettyJson(requestTwPk));

            // Like continueSolteTia, this goes through callWithToken and passes the loaded token
            // as well as the headers.
            ModifyTwPkNbrExResponse responseTwPk = (ModifyTwPkNbrExResponse) service.callWithToken("POST", urlService, WomUtil.toPrettyJson(requestTwPk), headers, tokenResponde, ModifyTwPkNbrExResponse.class, TIMEOUT_MILLIS, "application/json");

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarModifySolteTia] [SERVICE] responseString: " + WomUtil.toPrettyJson(requestTwPk));
            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarModifySolteTia] [SERVICE] response: " + WomUtil.toPrettyJson(responseTwPk));

            // custOrderNbr wins over result here too; only a success expires the cached status.
            if (responseTwPk != null && responseTwPk.getCustOrderNbr() != null && !responseTwPk.getCustOrderNbr().isEmpty()) {
                response.setCodError("0");
                CacheWomUtil.expireCache(ctx, "CACHE_NORVAVIK_GET_ALL");
            } else if (responseTwPk != null && responseTwPk.getResult() != null && !responseTwPk.getResult().isEmpty()) {
                response.setCodError(responseTwPk.getResult());
            }
            resp.setResponse(response);
            return resp;
        } catch (HttpServicesException e) {
            // Retry as in the other methods: at most reintento further attempts, each after
            // marking the session inactive.
            if (reintento > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(TAG, TAG_PREFIX + "[validarModifySolteTia] [SERVICE] sin autorizacion para invocar servicio");
                WomUtil.logDebug(TAG, TAG_PREFIX + "[validarModifySolteTia][SERVICE] : Reintento numero " + reintento);
                SessionHelper.setSessionActive(ctx, false);
                resp = modifySolteTiaNumbers(ctx, (reintento - 1), linea, origen, transaccion);
            } else {
                Log.e(TAG, TAG_PREFIX + "[validarModifySolteTia][SERVICE] : error al invocar servicio", e);
                // Returns null on other HTTP failures or when no retries remain.
                return null;
            }
        }
        return resp;
    }




    /**
     * Consulta si un documento ya tiene un Norvavik registrado.
     */
    public static RegisterTwPkResponse registerSolteTia(Context ctx, int reintento, String tipoDocumento,
                                                          String numeroDocumento) throws WomException {
        //Invocar servicio
        RegisterTwPkResponse resp = new RegisterTwPkResponse();
        EstadoRegisterResponse response = new EstadoRegisterResponse();
        HttpServices service = new HttpServices(ctx);
        try {

            new PreferencesManager(ctx);

            new PropertiesReader(ctx, ServicesConfig.servicesFileName);

            TokenTO tokenRequest = new TokenTO("TOKEN_WOMVOLUTION", "", "password");

            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            // Same service key and endpoint as checkSolteTiaStatus, but the query is by document
            // rather than by line, and the cache is neither read nor written.
            TokenTO tokenResponde = tokenProvider.loadTokenForService(
                    "womvolution_consulta_estado_norvavik", ctx, tokenRequest);

            String urlService = tokenProvider.getServiceUrl("womvolution_consulta_estado_norvavik", ctx);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarRegisterSolteTia] [SERVICE] URL: " + urlService);

            String headers = AuthHeaders.buildHeaders(ctx, tokenResponde);
            // This request is keyed by document only; no serviceNumber is set.
            GetTwPkInforByDocRequest requestTwPk = new GetTwPkInforByDocRequest();

            //Rellenado de JSON
            if (WomUtil.equalsIgnoreCaseNullSafe("1", tipoDocumento)) {
                requestTwPk.setCertType("RUT");
            } else if (WomUtil.equalsIgnoreCaseNullSafe("2", tipoDocumento)) {
                requestTwPk.setCertType("PASSPORT");
            }
            // certNo is zero-padded as in addRutSolteTia and stays unset when numeroDocumento is
            // null.
            if (numeroDocumento != null) {
                requestTwPk.setCertNo(SolteTiaUtils.padNumberWithZeros(numeroDocumento));
            }

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarRegisterSolteTia] [SERVICE] request: " + WomUtil.toPrettyJson(requestTwPk));

            // The reply is deserialized straight into GetTwPkInforResponse, with no text test for
            // an empty "{}" body as in the by-line query.
            GetTwPkInforResponse responseTwPk = (GetTwPkInforResponse) service.callWithToken("POST", urlService, WomUtil.toPrettyJson(requestTwPk), headers, tokenResponde, GetTwPkInforResponse.class, TIMEOUT_MILLIS, "application/json");

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarRegisterSolteTia] [SERVICE] responseString: " + WomUtil.toPrettyJson(requestTwPk));
            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarRegisterSolteTia] [SERVICE] response: " + WomUtil.toPrettyJson(responseTwPk));

            // A non-empty result goes to mapRegisterResult and wins over serviceNumber1; only with
            // no result does a non-empty serviceNumber1 give codError "8", and with neither,
            // codError stays unset. For example, result "2032" gives "0", and an empty result with
            // serviceNumber1 set gives "8".
            if (responseTwPk != null && responseTwPk.getResult() != null && !responseTwPk.getResult().isEmpty()) {
                mapRegisterResult(response, responseTwPk);
            } else if (responseTwPk != null && responseTwPk.getServiceNumber1() != null && !responseTwPk.getServiceNumber1().isEmpty()) {
                response.setCodError("8");
            }
            resp.setResponse(response);
            return resp;
        } catch (HttpServicesException e) {
            if (reintento > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(TAG, TAG_PREFIX + " [SERVICE] validarEstadoSolteTia: sin autorizacion para invocar servicio");
                WomUtil.logDebug(TAG, TAG_PREFIX + " [SERVICE] validarEstadoSolteTia: Reintento numero " + reintento);
                SessionHelper.setSessionActive(ctx, false);
                // Retry by calling itself with reintento minus one after marking the session
                // inactive; its result is returned below.
                resp = registerSolteTia(ctx, (reintento - 1), tipoDocumento, numeroDocumento);

            } else {
                Log.e(TAG, TAG_PREFIX + " [SERVICE] validarEstadoSolteTia: error al invocar servicio", e);
                // Other HTTP failures, or a 401 with no attempts left, return null.
                return null;
            }

        }
        return resp;
    }


    /**
     * Parsea la respuesta json del servicio para comprobar si la línea tiene SolteTia.
     */
    private static GetAllTwPkResponse parseSolteTiaStatus(String linea, GetAllTwPkResponse resp, EstadoSolteTiaResponse response, String json) throws IOException {
        // A body equal to "{}" (ignoring case), or one containing the exact text "null" : null, is
        // read as a line without Norvavik and gets fixed values: out false, estado "P", codError
        // "1", origen "1". The test is textual, so a differently spaced "null":null goes to the
        // parsing branch instead.
        if (WomUtil.equalsIgnoreCaseNullSafe(json, "{}") || json.contains("\"null\" : null")) {
            // Respuesta vacía: la línea no tiene Norvavik
            response.setOut(false);
            response.setEstado("P");
            response.setCodError("1");
            response.setOrigen("1");
            // The fixed reply is attached to the resp object passed in, so this branch returns the
            // caller's own object.
            resp.setResponse(response);
        } else {
            // An IOException from this branch propagates to checkSolteTiaStatus, which catches it
            // without saving; a null parse result leaves resp as it was passed in.
            GetTwPkInforResponse responseTwPk = WomUtil.fromJson(json, GetTwPkInforResponse.class);

            WomUtil.logDebug(TAG, TAG_PREFIX + "[validarEstadoSolteTia] [SERVICE] response: " + WomUtil.toPrettyJson(responseTwPk));

            // result is checked first, so a reply with a non-empty result goes to
            // buildStatusFromInfo even if serviceNumber1 is also filled.
            if (responseTwPk != null && responseTwPk.getResult() != null && !responseTwPk.getResult().isEmpty()) {
                resp = SolteTiaUtils.buildStatusFromInfo(responseTwPk);
            } else if (responseTwPk != null && responseTwPk.getServiceNumber1() != null && !responseTwPk.getServiceNumber1().isEmpty()) {
                // Only this branch passes the queried linea on to SolteTiaUtils.
                resp = SolteTiaUtils.buildSolteTiaResponse(responseTwPk, linea);
            }
        }
        // When neither field is non-empty, the unchanged resp comes back and checkSolteTiaStatus
        // saves it as is.
        return resp;
    }

}
