/*
 * Static helpers that each call one recurring-payment or debt endpoint and turn the reply into a
 * response object. Every method follows the same path: it loads a token for a service key through
 * the shared ServiceTokenProvider.INSTANCE, reads that service's URL, gets an auth token under
 * tokenKey, serializes the request to JSON and hands all of it to HttpServices.callWithoutToken.
 * On an authorization failure with retryCount above zero, a method calls
 * SessionHelper.refreshSession and then calls itself with retryCount - 1. The shared provider and
 * the refreshed session are the only state carried from one attempt to the next. Two families of
 * error handling exist: actualizar, eliminar and obtener switch on Spring's
 * HttpStatusCodeException status, while the voucher, MiviRel, debt and subscribe methods match
 * text in the HttpServicesException message.
 */
package evnevik;

import org.springframework.http.HttpStatus;

import android.content.Context;
import android.util.Log;

import app.services.HttpServices;

import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente.ActualizarDataPagoRecurrenteRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.actualizardatapagorecurrente.ActualizarDataPagoRecurrenteResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda.ConsultaDeudaRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda.ConsultaDeudaResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.eliminopagorecurrente.EliminoDataPagoRecurrenteResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.enviarvoucherpago.EnviarVoucherRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.enviarvoucherpago.EnviarVoucherResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel.MiviRelRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.mivirel.MiviRelResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.pagorecurrenteactivo.PagoRecurrenteActivoResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente.SuscribirseAPagoRecurrenteRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente.SuscribirseAPagoRecurrenteResponse;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.services.HttpServicesException;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.web.client.HttpStatusCodeException;

/**
 * Abstract and holds only static members, so callers invoke the methods on the class itself.
 */
public abstract class PagoRecurrenteServices {

    /**
     * Single tag shared by every Log and debug call in the class.
     */
    private static final String TAG = "ExampleApp";

    /**
     * Sends request as a PUT to the "actualizar_data_pago_recurrente" URL with {rut} filled in. It
     * returns the deserialized reply on success, or the result of a retry on 401/403 while retries
     * remain. For 400/404/500 it returns the error body parsed into the same type, and for any
     * other status it returns null. JsonProcessingException can escape from parsing an error body,
     * and HttpServicesException is rethrown wrapped.
     */
    public static ActualizarDataPagoRecurrenteResponse actualizarDataPagoRecurrente(
            Context context, ActualizarDataPagoRecurrenteRequest request, String rut, int retryCount)
            throws WomException, JsonProcessingException {
        // Starts null, and every catch path that does not assign it returns null.
        ActualizarDataPagoRecurrenteResponse response = null;

        // A new HttpServices is built on each invocation, recursive retries included.
        HttpServices httpServices = new HttpServices(context);

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            PropertiesReader serviceConfig =
                    new PropertiesReader(context, ServicesConfig.servicesFileName);

            // The same key builds the TokenTO and is read back by AuthHeaders.getToken below.
            // Changing one without the other makes the two steps use different keys.
            String tokenKey = "TOKEN_CONSULTA_PAGO_RECURRENTE";
            TokenTO tokenTO = new TokenTO(tokenKey, "", "password");
            ServiceTokenProvider serviceTokenProvider = ServiceTokenProvider.INSTANCE;

            serviceTokenProvider.loadTokenForService(
                    "actualizar_data_pago_recurrente", context, tokenTO);

            // String.replace swaps every literal "{rut}". A template without the placeholder is
            // sent unchanged, and a null rut makes replace throw NullPointerException, which
            // neither catch handles.
            String serviceUrl =
                    serviceTokenProvider
                            .getServiceUrl("actualizar_data_pago_recurrente", context)
                            .replace("{rut}", rut);

            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] actualizarDataPagoRecurrente: URL "
                            + serviceUrl);

            String tokenGenerado = AuthHeaders.getToken(context, tokenKey);

            // The body is sent as this string, built once before the call; a retry rebuilds it
            // from the same request object.
            String requestMails = WomUtil.toPrettyJson(request);

            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(
                    DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                    false);

            // callWithoutToken receives the expected class, and the cast assumes the returned
            // object is an instance of it.
            response =
                    (ActualizarDataPagoRecurrenteResponse)
                            httpServices.callWithoutToken(
                                    "PUT",
                                    serviceUrl,
                                    requestMails,
                                    tokenGenerado,
                                    ActualizarDataPagoRecurrenteResponse.class,
                                    100000,
                                    "application/json");

        } catch (HttpStatusCodeException e) {
            // Logged before branching, so a status that is then retried or parsed still produces
            // an error log entry.
            Log.e(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] actualizarDataPagoRecurrente: error al invocar"
                            + " servicio",
                    e);

            // Only UNAUTHORIZED or FORBIDDEN with retries left triggers another attempt. Each
            // attempt passes retryCount - 1, so 2 allows up to three calls and two session
            // refreshes. BAD_REQUEST, NOT_FOUND and INTERNAL_SERVER_ERROR are not retried; the
            // text from e.getResponseBodyAsString() is parsed into the response type instead. Any other status leaves
            // the response null.
            if (retryCount > 0
                    && (e.getStatusCode() == HttpStatus.UNAUTHORIZED
                    || e.getStatusCode() == HttpStatus.FORBIDDEN)) {
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] actualizarDataPagoRecurrente: sin"
                                + " autorizacion para invocar servicio");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] actualizarDataPagoRecurrente: Reintento"
                                + " numero "
                                + retryCount);

                // The refresh runs before the recursive call. The new attempt repeats
                // loadTokenForService and getToken, so it picks up whatever the refresh stored.
                // With retryCount 1, a first 401 refreshes and recurses with 0. A second 401 then
                // skips this branch, is not among the parsed statuses, and returns null.
                SessionHelper.refreshSession(context, false);

                // An exception thrown by the recursive call leaves this catch block. It is not
                // caught by the sibling HttpServicesException catch, so a wrapped failure from the
                // retry reaches the caller.
                response =
                        actualizarDataPagoRecurrente(
                                context, request, rut, retryCount - 1);

            } else if (e.getStatusCode() == HttpStatus.BAD_REQUEST
                    || e.getStatusCode() == HttpStatus.NOT_FOUND
                    || e.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR) {
                // Jackson rejects an empty error body with a JsonProcessingException subclass.
                // Because the method declares that type, the exception propagates instead of
                // yielding null.
                String json = e.getResponseBodyAsString();

                ObjectMapper mapper = new ObjectMapper();
                // With unknown properties tolerated, extra fields in the error JSON are ignored,
                // and fields it lacks keep the response type's defaults.
                mapper.configure(
                        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false);

                response = mapper.readValue(json, ActualizarDataPagoRecurrenteResponse.class);
            }

        } catch (HttpServicesException e) {
            // No retry happens on this path, whatever the cause; the exception is only wrapped.
            throw new WomException(e);
        }

        return response;
    }

    /**
     * Issues a DELETE to the "elimino_suscripcion_pago_recurrente" URL with {rut} filled in. It
     * handles errors with the same status rules as actualizarDataPagoRecurrente: retry on 401/403
     * while retries remain, parse the error body on 400/404/500, and return null otherwise.
     */
    public static EliminoDataPagoRecurrenteResponse eliminarDataPagoRecurrente(
            Context context, String rut, int retryCount)
            throws WomException, JsonProcessingException {
        EliminoDataPagoRecurrenteResponse response = null;

        HttpServices httpServices = new HttpServices(context);

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            PropertiesReader serviceConfig =
                    new PropertiesReader(context, ServicesConfig.servicesFileName);

            String tokenKey = "TOKEN_CONSULTA_PAGO_RECURRENTE";
            TokenTO tokenTO = new TokenTO(tokenKey, "", "password");
            ServiceTokenProvider serviceTokenProvider = ServiceTokenProvider.INSTANCE;

            serviceTokenProvider.loadTokenForService(
                    "elimino_suscripcion_pago_recurrente", context, tokenTO);

            // Same placeholder rule as the update call: each "{rut}" is replaced, and a null rut
            // throws before any request.
            String serviceUrl =
                    serviceTokenProvider
                            .getServiceUrl("elimino_suscripcion_pago_recurrente", context)
                            .replace("{rut}", rut);

            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] actualizarDataPagoRecurrente: URL "
                            + serviceUrl);

            String tokenGenerado = AuthHeaders.getToken(context, tokenKey);


            // The DELETE carries an empty string as its body.
            response =
                    (EliminoDataPagoRecurrenteResponse)
                            httpServices.callWithoutToken(
                                    "DELETE",
                                    serviceUrl,
                                    "",
                                    tokenGenerado,
                                    EliminoDataPagoRecurrenteResponse.class,
                                    100000,
                                    "application/json");

        } catch (HttpStatusCodeException e) {
            Log.e(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] actualizarDataPagoRecurrente: error al invocar"
                            + " servicio",
                    e);

            // UNAUTHORIZED or FORBIDDEN with retries left refreshes the session and recurses. The
            // three listed error statuses parse e.getResponseBodyAsString() into the response, and other statuses return
            // null.
            if (retryCount > 0
                    && (e.getStatusCode() == HttpStatus.UNAUTHORIZED
                    || e.getStatusCode() == HttpStatus.FORBIDDEN)) {
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] actualizarDataPagoRecurrente: sin"
                                + " autorizacion para invocar servicio");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] actualizarDataPagoRecurrente: Reintento"
                                + " numero "
                                + retryCount);

                // The session refresh precedes the recursion so the retried DELETE reloads its
                // token.
                SessionHelper.refreshSession(context, false);

                // Only rut and the decremented count are passed on; each level repeats the full
                // token and URL lookup.
                response =
                        eliminarDataPagoRecurrente(
                                context, rut, retryCount - 1);

            } else if (e.getStatusCode() == HttpStatus.BAD_REQUEST
                    || e.getStatusCode() == HttpStatus.NOT_FOUND
                    || e.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR) {
                // The error body goes through the same lenient parse as the update call. An empty
                // body throws JsonProcessingException to the caller.
                String json = e.getResponseBodyAsString();

                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(
                        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false);

                response = mapper.readValue(json, EliminoDataPagoRecurrenteResponse.class);
            }

        } catch (HttpServicesException e) {
            // HttpServicesException is wrapped without any retry.
            throw new WomException(e);
        }

        return response;
    }

    /**
     * POSTs the voucher request to the "envio_voucher_pago_recurrente" URL. Only
     * HttpServicesException is caught, so an HttpStatusCodeException, being unchecked, would pass
     * through unchanged. Retry depends on the exception message, not a status object. Any failure
     * that is not a retryable 401 is logged and thrown wrapped, so this method returns null only
     * if the call itself returns null.
     */
    public static EnviarVoucherResponse enviarVoucherMiviRel(
            Context context, EnviarVoucherRequest request, int retryCount)
            throws WomException {
        EnviarVoucherResponse response = null;

        HttpServices httpServices = new HttpServices(context);

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            PropertiesReader serviceConfig =
                    new PropertiesReader(context, ServicesConfig.servicesFileName);

            String tokenKey = "TOKEN_CONSULTA_PAGO_RECURRENTE";

            TokenTO tokenTO = new TokenTO(tokenKey, "", "password");
            ServiceTokenProvider serviceTokenProvider = ServiceTokenProvider.INSTANCE;

            serviceTokenProvider.loadTokenForService(
                    "envio_voucher_pago_recurrente", context, tokenTO);

            // No placeholder substitution: the configured URL is used as read.
            String serviceUrl =
                    serviceTokenProvider.getServiceUrl("envio_voucher_pago_recurrente", context);
            String tokenGenerado = AuthHeaders.getToken(context, tokenKey);

            String requestvoucher = WomUtil.toPrettyJson(request);

            response =
                    (EnviarVoucherResponse)
                            httpServices.callWithoutToken(
                                    "POST",
                                    serviceUrl,
                                    requestvoucher,
                                    tokenGenerado,
                                    EnviarVoucherResponse.class,
                                    100000,
                                    "application/json");

            // Both debug lines run only after a successful call, because an exception skips
            // straight to the catch.
            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] enviarVoucherMiviRel: RESPONSE"
                            + " STRING "
                            + WomUtil.toPrettyJson(response));
            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] enviarVoucherMiviRel: RESPONSE "
                            + WomUtil.toPrettyJson(response));

        } catch (HttpServicesException e) {
            // The match is a substring test on the message text. A 403 is not retried here, unlike
            // the status-based methods. With retryCount 1 and two 401 replies, the first refreshes
            // and recurses with 0, and the second falls to the else branch and throws.
            if (retryCount > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] enviarVoucherMiviRel: sin"
                                + " autorizacion para invocar servicio");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] enviarVoucherMiviRel: Reintento"
                                + " numero "
                                + retryCount);

                // The refresh must come first so the recursive call's loadTokenForService and
                // getToken see the new session.
                SessionHelper.refreshSession(context, false);

                response = enviarVoucherMiviRel(context, request, retryCount - 1);

            } else {
                Log.e(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] enviarVoucherMiviRel: error al"
                                + " invocar servicio",
                        e);
                // Every other failure, including a 401 with no retries left, ends here as a thrown
                // wrapper.
                throw new WomException(e);
            }
        }

        return response;
    }

    /**
     * Unlike enviarVoucherMiviRel, some failures here return null instead of throwing; see the
     * second branch of the catch.
     */
    public static MiviRelResponse miviRelPagoRecurrente(
            Context context, MiviRelRequest request, int retryCount)
            throws WomException {
        MiviRelResponse response = null;

        HttpServices httpServices = new HttpServices(context);

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            PropertiesReader serviceConfig =
                    new PropertiesReader(context, ServicesConfig.servicesFileName);

            String tokenKey = "TOKEN_CONSULTA_PAGO_RECURRENTE";

            TokenTO tokenTO = new TokenTO(tokenKey, "", "password");
            ServiceTokenProvider serviceTokenProvider = ServiceTokenProvider.INSTANCE;

            // Uses its own service key but shares tokenKey with the other recurring-payment calls,
            // so they all read the same token entry.
            serviceTokenProvider.loadTokenForService(
                    "pago_boleta_pago_recurrente", context, tokenTO);

            String serviceUrl =
                    serviceTokenProvider.getServiceUrl("pago_boleta_pago_recurrente", context);
            String tokenGenerado = AuthHeaders.getToken(context, tokenKey);

            String requestvoucher = WomUtil.toPrettyJson(request);

            // This call passes 30000 where every other call in the class passes 100000.
            response =
                    (MiviRelResponse)
                            httpServices.callWithoutToken(
                                    "POST",
                                    serviceUrl,
                                    requestvoucher,
                                    tokenGenerado,
                                    MiviRelResponse.class,
                                    30000,
                                    "application/json");

            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] miviRelPagoRecurrente: RESPONSE"
                            + " STRING "
                            + WomUtil.toPrettyJson(response));
            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] miviRelPagoRecurrente: RESPONSE "
                            + WomUtil.toPrettyJson(response));

        } catch (HttpServicesException e) {
            // Same message-based 401 test and retry as the voucher call.
            if (retryCount > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] miviRelPagoRecurrente: sin"
                                + " autorizacion para invocar servicio");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] miviRelPagoRecurrente:"
                                + " Reintento numero "
                                + retryCount);

                SessionHelper.refreshSession(context, false);

                // The retry's result, including a null from the second branch, becomes this call's
                // result.
                response = miviRelPagoRecurrente(context, request, retryCount - 1);

            } else if (retryCount > 0
                    && e.getMessage().contains("404")
                    || e.getMessage().contains(String.valueOf(HttpStatus.BAD_REQUEST.value()))
                    || e.getMessage()
                    .contains(String.valueOf(HttpStatus.INTERNAL_SERVER_ERROR.value()))) {
                // By Java precedence, the condition above groups as (retryCount > 0 && "404") ||
                // "400" || "500". A message containing "400" or "500" reaches this branch even
                // with no retries left. A "404" with retryCount 0 falls to the else and throws. No
                // recursive call is made here, so the method returns the still-null response.
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] miviRelPagoRecurrente: error"
                                + " 404 : sin pago recurrente activo");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] miviRelPagoRecurrente:"
                                + " Reintento numero "
                                + retryCount);

            } else {
                Log.e(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] miviRelPagoRecurrente: error"
                                + " al invocar servicio",
                        e);
                // Any message matching none of the substrings is logged and thrown wrapped.
                throw new WomException(e);
            }
        }

        return response;
    }

    /**
     * Takes retryCount before the request, unlike the other methods. It uses its own token key
     * "TOKEN_CONSULTA_DEUDA" and service "consulta_deuda", and it caches the response after a
     * successful POST. The second catch branch needs retryCount > 0 as well. A message containing
     * "400" with no retries left therefore falls to the else branch and is thrown instead of
     * returning null.
     */
    public static ConsultaDeudaResponse servicioConsultaDeuda(
            Context context, int retryCount, ConsultaDeudaRequest consultaDeudaRequest)
            throws WomException {
        ConsultaDeudaResponse response = null;

        HttpServices httpServices = new HttpServices(context);
        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            String tokenKey = "TOKEN_CONSULTA_DEUDA";

            TokenTO tokenTO = new TokenTO(tokenKey, "", "password");
            ServiceTokenProvider serviceTokenProvider = ServiceTokenProvider.INSTANCE;
            serviceTokenProvider.loadTokenForService("consulta_deuda", context, tokenTO);

            String serviceUrl =
                    serviceTokenProvider.getServiceUrl("consulta_deuda", context);
            String tokenGenerado = AuthHeaders.getToken(context, tokenKey);

            // The debt request is serialized once here and sent as the POST body.
            String jsonPlan = WomUtil.toPrettyJson(consultaDeudaRequest);

            response =
                    (ConsultaDeudaResponse)
                            httpServices.callWithoutToken(
                                    "POST",
                                    serviceUrl,
                                    jsonPlan,
                                    tokenGenerado,
                                    ConsultaDeudaResponse.class,
                                    100000,
                                    "application/json");

            // The cache write runs only after a successful call. The 400 branch and thrown
            // failures never reach it, and on a retry the recursive call does the write.
            CacheWomUtil.saveCache(context, response, "consulta_deuda");

            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] servicioConsultaDeuda: RESPONSE STRING"
                            + " "
                            + WomUtil.toPrettyJson(response));
            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] servicioConsultaDeuda: RESPONSE "
                            + WomUtil.toPrettyJson(response));

        } catch (HttpServicesException e) {
            // Substring test on the message, as in the voucher call; 403 is not retried.
            if (retryCount > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] servicioConsultaDeuda: sin"
                                + " autorizacion para invocar servicio");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] servicioConsultaDeuda: Reintento"
                                + " numero "
                                + retryCount);

                SessionHelper.refreshSession(context, false);

                // Arguments keep this method's order: retryCount before the request.
                response = servicioConsultaDeuda(context, retryCount - 1, consultaDeudaRequest);

            } else if (retryCount > 0 && e.getMessage().contains("400")) {
                // bad request: no debt data, the response stays null
            } else {
                Log.e(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] servicioConsultaDeuda: error al"
                                + " invocar servicio",
                        e);
                // Reached for any other message and for a 401 or 400 once retries are exhausted.
                throw new WomException(e);
            }
        }
        return response;
    }

    /**
     * GETs the active recurring payment for rut. The body is fetched as a String and parsed with a
     * mapper that ignores unknown fields. Two catches apply: an HttpStatusCodeException follows
     * the status rules with retry, while an HttpServicesException never retries. For the latter,
     * status "404" or "500" has its body parsed, and any other status is thrown wrapped.
     */
    public static PagoRecurrenteActivoResponse obtenerPagoRecurrenteActivo(
            Context context, int retryCount, String rut)
            throws WomException, JsonProcessingException {
        PagoRecurrenteActivoResponse response = null;

        HttpServices httpServices = new HttpServices(context);

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            PropertiesReader serviceConfig =
                    new PropertiesReader(context, ServicesConfig.servicesFileName);

            String tokenKey = "TOKEN_CONSULTA_PAGO_RECURRENTE";
            TokenTO tokenTO = new TokenTO(tokenKey, "", "password");
            ServiceTokenProvider serviceTokenProvider = ServiceTokenProvider.INSTANCE;

            serviceTokenProvider.loadTokenForService(
                    "pago_recurrente_activo", context, tokenTO);

            String serviceUrl =
                    serviceTokenProvider
                            .getServiceUrl("pago_recurrente_activo", context)
                            .replace("{rut}", rut);

            String tokenGenerado = AuthHeaders.getToken(context, tokenKey);

            // A GET carries no payload, so an empty string is passed as the body.
            String requestMails = "";

            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(
                    DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                    false);

            // Requesting String.class lets this method parse with its own lenient mapper instead
            // of relying on the call's conversion.
            String json =
                    (String)
                            httpServices.callWithoutToken(
                                    "GET",
                                    serviceUrl,
                                    requestMails,
                                    tokenGenerado,
                                    String.class,
                                    100000,
                                    "application/json");

            // An empty reply body makes readValue throw a JsonProcessingException subclass, which
            // the method declares and neither catch handles.
            response = mapper.readValue(json, PagoRecurrenteActivoResponse.class);

        } catch (HttpStatusCodeException e) {
            Log.e(TAG, "[ServiciosObdeRenUtil] verificarCodigo: error al invocar servicio", e);

            // UNAUTHORIZED or FORBIDDEN with retries left refreshes the session and recurses.
            // BAD_REQUEST, NOT_FOUND and INTERNAL_SERVER_ERROR parse e.getResponseBodyAsString() into the response, and
            // other statuses leave it null.
            if (retryCount > 0
                    && (e.getStatusCode() == HttpStatus.UNAUTHORIZED
                    || e.getStatusCode() == HttpStatus.FORBIDDEN)) {
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosObdeRenUtil] verificarCodigo: sin autorizacion para invocar"
                                + " servicio");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosObdeRenUtil] verificarCodigo: Reintento numero "
                                + retryCount);

                // The session refresh precedes the recursive lookup so the retried GET reloads its
                // token.
                SessionHelper.refreshSession(context, false);

                response =
                        obtenerPagoRecurrenteActivo(
                                context, retryCount - 1, rut);

            } else if (e.getStatusCode() == HttpStatus.BAD_REQUEST
                    || e.getStatusCode() == HttpStatus.NOT_FOUND
                    || e.getStatusCode() == HttpStatus.INTERNAL_SERVER_ERROR) {
                // Error bodies for 400/404/500 are parsed the same lenient way as a success body.
                String json = e.getResponseBodyAsString();

                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(
                        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false);

                response = mapper.readValue(json, PagoRecurrenteActivoResponse.class);

            }

        } catch (HttpServicesException e) {

            // The status is compared as text, so only an exact "404" matches. The body read from
            // getStatusResponse is then parsed into the response type.
            if (e.getStatusCode().equals(String.valueOf(404))) {
                String json = e.getStatusResponse();

                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(
                        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false);

                response = mapper.readValue(json, PagoRecurrenteActivoResponse.class);

            } else if (e.getStatusCode().equals(String.valueOf(500))) {
                String json = e.getStatusResponse();

                ObjectMapper mapper = new ObjectMapper();
                mapper.configure(
                        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                        false);

                response = mapper.readValue(json, PagoRecurrenteActivoResponse.class);

            } else {
                // Every other status, 400 and 401 included, is thrown wrapped. retryCount plays no
                // part on this path.
                throw new WomException(e);
            }
        }

        return response;
    }

    /**
     * POSTs the subscription request to the "suscribirse_a_pago_recurrente" URL. A 401 message
     * with retries left refreshes the session and retries. A "404" message with retries left
     * returns null. Everything else is logged and thrown wrapped; with retryCount 0, a 404 also
     * throws.
     */
    public static SuscribirseAPagoRecurrenteResponse suscribirseAPagoRecurrente(
            Context context, SuscribirseAPagoRecurrenteRequest request, int retryCount)
            throws WomException {
        SuscribirseAPagoRecurrenteResponse response = null;

        HttpServices httpServices = new HttpServices(context);

        try {
            PreferencesManager preferencesManager = new PreferencesManager(context);
            PropertiesReader serviceConfig =
                    new PropertiesReader(context, ServicesConfig.servicesFileName);

            String tokenKey = "TOKEN_CONSULTA_PAGO_RECURRENTE";

            TokenTO tokenTO = new TokenTO(tokenKey, "", "password");
            ServiceTokenProvider serviceTokenProvider = ServiceTokenProvider.INSTANCE;

            serviceTokenProvider.loadTokenForService(
                    "suscribirse_a_pago_recurrente", context, tokenTO);

            String serviceUrl =
                    serviceTokenProvider.getServiceUrl(
                            "suscribirse_a_pago_recurrente", context);
            // The token is read under the shared recurring-payment key loaded just above.
            String tokenGenerado = AuthHeaders.getToken(context, tokenKey);

            // The request is serialized once per attempt and sent as the POST body.
            String requestvoucher = WomUtil.toPrettyJson(request);

            response =
                    (SuscribirseAPagoRecurrenteResponse)
                            httpServices.callWithoutToken(
                                    "POST",
                                    serviceUrl,
                                    requestvoucher,
                                    tokenGenerado,
                                    SuscribirseAPagoRecurrenteResponse.class,
                                    100000,
                                    "application/json");

            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] suscribirseAPagoRecurrente: RESPONSE"
                            + " STRING "
                            + WomUtil.toPrettyJson(response));
            WomUtil.logDebug(
                    TAG,
                    "[ServiciosPagoRecurrenteUtil] [SERVICE] suscribirseAPagoRecurrente: RESPONSE "
                            + WomUtil.toPrettyJson(response));

        } catch (HttpServicesException e) {
            // Substring test on the message; 403 and other codes go to the else branch unless the
            // text also contains "404".
            if (retryCount > 0 && e.getMessage().contains("401 Unauthorized")) {
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] suscribirseAPagoRecurrente: sin"
                                + " autorizacion para invocar servicio");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] suscribirseAPagoRecurrente:"
                                + " Reintento numero "
                                + retryCount);

                SessionHelper.refreshSession(context, false);

                // The recursive call passes the same request, so a retry resends identical
                // content.
                response =
                        suscribirseAPagoRecurrente(
                                context, request, retryCount - 1);

            } else if (retryCount > 0
                    && (e.getMessage().contains("404"))) {
                // Reached only for a message containing "404" while retryCount > 0. No recursion
                // happens, and response was never set because the call threw, so null is returned.
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] suscribirseAPagoRecurrente: error"
                                + " 404 : sin pago recurrente activo");
                WomUtil.logDebug(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] suscribirseAPagoRecurrente:"
                                + " Reintento numero "
                                + retryCount);

            } else {
                Log.e(
                        TAG,
                        "[ServiciosPagoRecurrenteUtil] [SERVICE] suscribirseAPagoRecurrente: error"
                                + " al invocar servicio",
                        e);
                // Every remaining failure, including a 401 or 404 once retries are exhausted, is
                // thrown wrapped.
                throw new WomException(e);
            }
        }

        return response;
    }
}
