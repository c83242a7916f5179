/*
 * Calls three remote services for a line and turns each answer into its response type. The two
 * queries send the line as numeroSuscriptor in a GET query string with an empty body, while
 * crearPrestamo writes its request to JSON and POSTs it with an empty query. All three go through
 * call, which looks up a token and base URL by service name, appends the query and sends the
 * request with auth headers. A null answer and any exception both reach the caller as
 * WomException.
 */
package cl.wom.transformacion.appwommobile.tienda.quavilia.service;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.services.HttpServices;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryeligibledebit.QueryEligibleDebitResponse;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryunpaidemergency.QueryUnpaidEmergencyResponse;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear.SuscriptorPrestamoCrearRequest;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear.SuscriptorPrestamoCrearResponse;
import cl.wom.transformacion.helpers.AuthHeaders;
import cl.wom.transformacion.helpers.ServiceTokenProvider;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;

/**
 * Extra balance (emergency credit) services of a prepaid line: its offers (queryeligibledebit),
 * its unpaid emergency balance (queryunpaidemergency) and the loan of an offer
 * (suscriptorprestamocrear). Any failure is a WomException.
 */
public abstract class QuaviLiaService {

    private static final String TAG = "AppWomMobile";
    /**
     * Log lines join TAG, this prefix and the service name, e.g.
     * [QuaviLiaService][queryeligibledebit] URL: followed by the address.
     */
    private static final String TAG_PREFIX = "[QuaviLiaService]";
    /**
     * Passed unchanged to callWithToken as its timeout argument.
     */
    private static final int TIMEOUT_MILLIS = 100000;

    public static QueryEligibleDebitResponse queryEligibleDebit(Context ctx, String linea) throws WomException {
        // linea is appended to the URL as is, with no encoding, so it must already be valid in a
        // query string; line L gives ?numeroSuscriptor=L.
        return (QueryEligibleDebitResponse) call(ctx, "queryeligibledebit", "GET", "?numeroSuscriptor=" + linea, "", QueryEligibleDebitResponse.class);
    }

    public static QueryUnpaidEmergencyResponse queryUnpaidEmergency(Context ctx, String linea) throws WomException {
        // Same GET shape as queryEligibleDebit; only the service name and the response type
        // differ.
        return (QueryUnpaidEmergencyResponse) call(ctx, "queryunpaidemergency", "GET", "?numeroSuscriptor=" + linea, "", QueryUnpaidEmergencyResponse.class);
    }

    public static SuscriptorPrestamoCrearResponse crearPrestamo(Context ctx, SuscriptorPrestamoCrearRequest request) throws WomException {
        try {
            // Writing the body before call means a Jackson failure is wrapped into WomException by
            // the catch below and no request is sent.
            String body = new ObjectMapper().writeValueAsString(request);
            return (SuscriptorPrestamoCrearResponse) call(ctx, "suscriptorprestamocrear", "POST", "", body, SuscriptorPrestamoCrearResponse.class);
        } catch (WomException e) {
            // WomException from call is rethrown unchanged so the generic catch doesn't wrap it a
            // second time.
            throw e;
        } catch (Exception e) {
            throw new WomException(e);
        }
    }

    private static Object call(Context ctx, String service, String method, String query, String body, Class<?> type) throws WomException {
        try {
            ServiceTokenProvider tokenProvider = ServiceTokenProvider.INSTANCE;
            // Token and URL are both looked up by the same service name, so the name strings used
            // above must be ones the provider knows.
            TokenTO token = tokenProvider.loadTokenForService(service, ctx, new TokenTO("TOKEN_WOMVOLUTION", "", "password"));
            // The POST passes an empty query, so its URL is the base one.
            String url = tokenProvider.getServiceUrl(service, ctx) + query;
            WomUtil.logDebug(TAG, TAG_PREFIX + "[" + service + "] URL: " + url);
            Object response = new HttpServices(ctx).callWithToken(method, url, body, AuthHeaders.buildHeaders(ctx, token), token,
                    type, TIMEOUT_MILLIS, "application/json");
            // A null answer is turned into a failure, so callers never get null back.
            if (response == null) {
                throw new WomException();
            }
            return response;
        } catch (WomException e) {
            // Lets the WomException for a null answer pass without being logged or wrapped again.
            throw e;
        } catch (Exception e) {
            // Only exceptions other than WomException are logged, together with the service name,
            // before being wrapped.
            Log.e(TAG, TAG_PREFIX + "[" + service + "] error al invocar servicio", e);
            throw new WomException(e);
        }
    }
}
