package com.oblazo.android.commons.api.requests;

import android.content.Context;

import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the parts BaseClient assembles into a call: path placeholders, query params, one header
 * and the JSON body.
 */
public class BaseRequest {

    /**
     * JSON object with the information required for the call
     */
    protected JSONObject body;

    /**
     * Params for the call to the Oblazo servers
     */
    protected String params;

    /**
     * Placeholders of the endpoint path and the values that replace them
     */
    protected Map<String, String> path = new HashMap<>();

    /**
     * Map with extra attributtes and information for the call
     */
    protected Map<String, String> headers = new HashMap<>();

    /**
     * Application context where the call is being made
     */
    protected Context context;

    /**
     * Package Name of the app making the call to the Oblazo servers
     */
    protected String packageName;

    /**
     * App key sent as a parameter of the call
     */
    protected String appKey;

    /**
     * Base for call the request creating the service context, package name and app key
     * @param context service class were the call is being done
     */
    protected BaseRequest(Context context) {
        this.context = context;
        // context must not be null. The app key is read once here, so a key changed in preferences
        // later is not seen by this request.
        this.packageName = context.getPackageName();
        this.appKey = PreferenceUtils.getAppKey(context);
    }

    /**
     * Add Headers
     * <p>
     * Returns the first header that has a non-null value, or null if there is none.
     * <p>
     *
     * @return header name and value to be set on the call
     */
    public String[] addHeaders() {
        Log log = new Log("[IND]api.BaseRequest", context);
        try {
            if (headers != null) {
                // HashMap order is unspecified, so with more than one non-null header, which one
                // gets sent is arbitrary. Null values are skipped, and an empty map gives null.
                for (String key : headers.keySet()) { // Iterator fot the headers
                    String value = headers.get(key);
                    if (value != null) {
                        return new String[]{key, value};
                    }
                }
            }
        } catch (Exception e) { // Catch error on the headers
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.GENERAL_ERROR.getErrorId(), e.getLocalizedMessage()));
        }
        return null;
    }

    /**
     * Get the Body
     * <p>
     * Get the JSON for the body of the request
     *
     * @return JSON for the body
     */
    public String getBody() {
        Log log = new Log("[IND]api.BaseRequest", context);
        String bodyStr = "";
        try {
            // A null body yields "", so a POST or PUT then sends an empty body. Otherwise it is
            // pretty-printed with a four-space indent.
            if (body != null) {
                try { // Try to mkae de JSON as String
                    bodyStr = body.toString(4);
                } catch (JSONException ex) {
                    bodyStr = body.toString();
                }
            }
        } catch (Exception e) { // Catch error on the Body
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.GENERAL_ERROR.getErrorId(), e.getLocalizedMessage()));
        }
        return bodyStr;
    }

    /**
     * Get the context of where the request is being done
     * @return context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Get the package name
     * @return package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * Create the param for the call with the app key and additional params if required
     * @return the query string of the call
     */
    public String getParams() {
        // Neither appKey nor params is URL-encoded here. params must already be a query fragment
        // without a leading "&". For example, params "a=1" with key K gives "?appKey=K&a=1", and a
        // null appKey gives "?appKey=null".
        return "?appKey=" + appKey + (params != null ? "&" + params : "");
    }

    /**
     * Create the path for make the call, replacing each key of the path map with its value.
     * @param template of the path to overwrite if necessary.
     * @return the path to make the call as a string
     */
    public String getPath(String template) {
        String path;
        Log log = new Log("[IND]api.BaseRequest", context);
        try {
            path = template;
            if (this.path != null) {
                for (String key : this.path.keySet()) { // Iterator for the paths in the context
                    String value = this.path.get(key);
                    if (value != null) {
                        // Each key is replaced literally wherever it occurs. For example, template
                        // "/devices/{id}" with "{id}" mapped to "42" gives "/devices/42". Keys are
                        // applied in HashMap order, so a key contained in another key gives
                        // unpredictable results.
                        path = path.replace(key, this.path.get(key));
                    }
                }
            }
            return path;
        } catch (Exception e) { // Catch for any error in the StringPath
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.GENERAL_ERROR.getErrorId(), e.getLocalizedMessage()));
        }
        // On failure "" is returned, and the URL then consists of the query string alone.
        return "";
    }
}
