package evnevik;

import android.content.Context;

import app.services.HttpServices;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.comprabolsa.CompraBolsaWompayRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.comprabolsa.CompraBolsaWompayResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.eliminarmediodepago.EliminarMedioPagoRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.eliminarmediodepago.EliminarMedioPagoResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMsisdnErrorResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMsisdnRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request.SubscriptionIdRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.response.SubscriptionIdResponse;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.SessionHelper;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.services.HttpServicesException;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calls of the Wompay card service (enrolled cards of a line): list, enrol, unlink, and buy a bag
 * with an enrolled card. Each loads the token of its service key, reads the URL from configuration
 * and calls it; on an authorization failure with retries left it refreshes the session and calls
 * itself with retryCount - 1. Other failures become WomException.
 */
public abstract class WompayCardService {

    private static final String TAG = "AppWomMobile";
    private static final String TOKEN_KEY = "TOKEN_WOMPAY";

    private static Object call(Context context, String serviceKey, String method, String url, Object request,
                               Class<?> responseType) throws HttpServicesException, WomException {
        TokenTO tokenTO = new TokenTO(TOKEN_KEY, "", "password");
        ServiceTokenProvider.INSTANCE.loadTokenForService(serviceKey, context, tokenTO);
        String token = AuthHeaders.getToken(context, TOKEN_KEY);
        String body = request == null ? "" : WomUtil.toPrettyJson(request);
        WomUtil.logDebug(TAG, "[WompayCardService] [SERVICE] " + serviceKey + ": " + method + " " + url);
        return new HttpServices(context).callWithoutToken(method, url, body, token, responseType, 100000, "application/json");
    }

    private static String url(Context context, String serviceKey) throws WomException {
        return ServiceTokenProvider.INSTANCE.getServiceUrl(serviceKey, context);
    }

    private static boolean isUnauthorized(HttpServicesException e) {
        String status = e.getStatusCode();
        return status != null && (status.startsWith("401") || status.startsWith("403"));
    }

    /**
     * Lists the line's enrolled cards and saves the answer under CACHE_WOMPAY_TARJETAS, where the
     * callers read it. A line without cards (404) is saved as an answer with that error and an empty list.
     */
    public static MetodoPagoByMisdnResponse fetchCardsByMsisdn(MetodoPagoByMsisdnRequest request, int retryCount,
                                                               Context context) throws WomException {
        MetodoPagoByMisdnResponse response = new MetodoPagoByMisdnResponse();
        try {
            String serviceUrl = url(context, "wompay_listar_tarjetas")
                    + "?msisdn=" + request.getMsisdn() + "&type=" + request.getType();
            SubscriptionIdResponse[] cards = (SubscriptionIdResponse[]) call(context, "wompay_listar_tarjetas", "GET",
                    serviceUrl, null, SubscriptionIdResponse[].class);
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // Both card shapes carry the same fields, so the list converts field by field.
            response.setListadoTarjetasEnroladas(Arrays.asList(mapper.convertValue(cards == null ? new SubscriptionIdResponse[0] : cards,
                    cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.ListadoMetodoPagoByMisdnResponse[].class)));
        } catch (HttpServicesException e) {
            if (retryCount > 0 && isUnauthorized(e)) {
                SessionHelper.refreshSession(context, false);
                return fetchCardsByMsisdn(request, retryCount - 1, context);
            } else if (e.getStatusCode() != null && e.getStatusCode().startsWith("404")) {
                MetodoPagoByMsisdnErrorResponse error = new MetodoPagoByMsisdnErrorResponse();
                error.setCodigoError("404");
                error.setMensajeError("NO existe suscripcion para el msisdn " + request.getMsisdn());
                response.setErrorResponse(error);
                response.setListadoTarjetasEnroladas(Arrays.asList());
            } else {
                throw new WomException(e);
            }
        }
        CacheWomUtil.saveCache(context, response, "CACHE_WOMPAY_TARJETAS");
        return response;
    }

    /** Enrols (tokenizes) a card for the line; the answer carries the new card's id. */
    public static SubscriptionIdResponse enrollCard(SubscriptionIdRequest request, int retryCount, Context context)
            throws WomException {
        try {
            return (SubscriptionIdResponse) call(context, "wompay_enrolar_tarjeta", "POST",
                    url(context, "wompay_enrolar_tarjeta"), request, SubscriptionIdResponse.class);
        } catch (HttpServicesException e) {
            if (retryCount > 0 && isUnauthorized(e)) {
                SessionHelper.refreshSession(context, false);
                return enrollCard(request, retryCount - 1, context);
            }
            throw new WomException(e);
        }
    }

    /** Unlinks the card; true when the service answered with the unlinked card. */
    public static Boolean deleteCard(EliminarMedioPagoRequest request, int retryCount, Context context)
            throws WomException {
        try {
            EliminarMedioPagoResponse response = (EliminarMedioPagoResponse) call(context, "wompay_eliminar_tarjeta",
                    "DELETE", url(context, "wompay_eliminar_tarjeta").replace("{id}", request.getId()), null,
                    EliminarMedioPagoResponse.class);
            return response != null;
        } catch (HttpServicesException e) {
            if (retryCount > 0 && isUnauthorized(e)) {
                SessionHelper.refreshSession(context, false);
                return deleteCard(request, retryCount - 1, context);
            }
            throw new WomException(e);
        }
    }

    /** Buys a bag charging an enrolled card (card id and CVV in the request). */
    public static CompraBolsaWompayResponse purchaseBolsa(CompraBolsaWompayRequest request, Context context)
            throws WomException {
        try {
            return (CompraBolsaWompayResponse) call(context, "wompay_compra_bolsa", "POST",
                    url(context, "wompay_compra_bolsa"), request, CompraBolsaWompayResponse.class);
        } catch (HttpServicesException e) {
            throw new WomException(e);
        }
    }

    /**
     * Exchanges the card's data (number, holder, expiry MM/YY, CVV) for a card token at the card
     * gateway; the token is what the enrolment sends.
     */
    public static String tokenizeCard(TarjetaDeCredito card, Context context) throws WomException {
        Map<String, String> request = new LinkedHashMap<>();
        request.put("number", card.getNroTarjeta() == null ? "" : card.getNroTarjeta().replace(" ", ""));
        request.put("name", card.getNombreApellido());
        String[] expiry = card.getVigencia() == null ? new String[0] : card.getVigencia().split("/");
        request.put("expiryMonth", expiry.length > 0 ? expiry[0] : "");
        request.put("expiryYear", expiry.length > 1 ? expiry[1] : "");
        request.put("cvv", card.getCodigoCvv());
        try {
            TokenResponse response = (TokenResponse) call(context, "wompay_tokenizar_tarjeta", "POST",
                    url(context, "wompay_tokenizar_tarjeta"), request, TokenResponse.class);
            return response == null ? null : response.token;
        } catch (HttpServicesException e) {
            throw new WomException(e);
        }
    }

    /** The card gateway's answer: the card token. */
    public static class TokenResponse {
        public String token;
    }
}
