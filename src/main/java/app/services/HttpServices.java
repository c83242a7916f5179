/*
 * Sends one HTTP request per call to a backend address and turns a successful JSON reply into an
 * object of the requested class. Each public method resolves the path through BackendUrl and opens
 * a Firebase-instrumented connection. It sets a per-host TLS socket factory and timeouts, then
 * registers a local receiver for "Report". Headers, method and optional body follow in that order,
 * then the reply is read and the status checked. The helpers share the connection field, so calls
 * on one instance must not overlap. Error statuses throw HttpServicesException, while timeouts,
 * I/O failures and nulls yield null.
 */
package app.services;

import report.ReportPayload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.TokenTO;
import cl.wom.transformacion.services.HttpServicesException;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import app.network2.BackendUrl;
import tls.SslConfig;

public class HttpServices {
    /**
     * Set by each call method and read by every private helper; it holds the latest call's
     * connection, or null when that call's URL was malformed.
     */
    private HttpURLConnection connection;
    /**
     * Supplies the app version for the Version header and the LocalBroadcastManager instance.
     */
    private Context context;

    /**
     * Logs the data of a ReportPayload sent as the "Report" extra; it is registered only while a
     * call method runs.
     */
    class ReportReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ReportPayload reportPayload = (ReportPayload) intent.getSerializableExtra("Report");
            Log.d("reporte ", reportPayload.getData().toString());
        }
    }

    public HttpServices(Context context) {
        this.context = context;
    }

    /**
     * setea los headers
     */
    private void applyAppHeaders(String token) {
        // These headers mark the request as coming from the App channel; Version is read from the
        // installed app through context.
        connection.setRequestProperty("ChannelCode", "App");
        connection.setRequestProperty("canal", "App");
        connection.setRequestProperty("Marked", "NimboAppAndroid");
        connection.setRequestProperty("Version", WomUtil.getAppVersionName(this.context));

        // TextUtils.isEmpty covers both null and "", so a missing token sends no Authorization
        // header instead of "Bearer null".
        if (!TextUtils.isEmpty(token))
            connection.setRequestProperty("Authorization", "Bearer " + token);
    }

    private void applyAmazonHeaders(String token) {
        // Same pattern as applyAppHeaders but for the AMAZON channel: it sends Username and
        // Password headers and leaves out canal and Marked.
        this.connection.setRequestProperty("ChannelCode", "AMAZON");
        this.connection.setRequestProperty("Username", "YOUR_USERNAME");
        this.connection.setRequestProperty("Password", "YOUR_PASSWORD");
        this.connection.setRequestProperty("Version", WomUtil.getAppVersionName(this.context));

        if (!TextUtils.isEmpty(token))
            this.connection.setRequestProperty("Authorization", "Bearer " + token);
    }

    /**
     * agrega el Content-Type y escribe el body del request
     */
    private void writeBody(String requestBody, String contentType) {
        try {
            // Content-Type is set before getOutputStream because request headers can no longer be
            // changed once the connection has been opened.
            this.connection.setRequestProperty("Content-Type", contentType);
            OutputStream outputStream = this.connection.getOutputStream();
            // Length is counted in UTF-8 bytes, not characters: "año" has 3 characters but 4
            // bytes, and all 4 are written.
            byte[] byteString = requestBody.getBytes(StandardCharsets.UTF_8);

            outputStream.write(byteString, 0, byteString.length);
        } catch (Exception e) {
            // Any failure is only logged, and the caller goes on to read the response as if the
            // body had been sent.
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] error al agregar un request. request enviado: " + requestBody + " error: " + e.getMessage());
        }
    }

    /**
     * obtiene la respuesta del servicio
     */
    private String readResponse() {
        // Returns "" when neither stream yields text, so callers test isEmpty rather than null.
        String responseService = "";

        // Opening the input stream sends the request, so headers, method and body must already be
        // set. For error statuses such as 404 or 500, HttpURLConnection throws an IOException
        // here, which sends control to the error stream.
        try (Scanner scanner = new Scanner(connection.getInputStream(), StandardCharsets.UTF_8.name())) {
            // The regex \A matches only at the start of input, so the single token that next()
            // returns is the whole body.
            scanner.useDelimiter("\\A");
            // hasNext turns a successful reply with an empty body into "" instead of a
            // NoSuchElementException.
            responseService = scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            // A null error stream or an empty error body raises an exception that is caught below,
            // which leaves responseService as "".
            try (Scanner scanner = new Scanner(connection.getErrorStream(), StandardCharsets.UTF_8.name())) {
                responseService = scanner.useDelimiter("\\A").next();
            } catch (Exception e2) {
                WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] error al obtener el response. " + e2.getMessage());
            }
        }

        return responseService;
    }

    /**
     * setea el TipoMetodo para la conexion http
     */
    private void setMethod(String methodType) {
        try {
            // An unsupported method name raises ProtocolException, which is only logged, so the
            // connection keeps its default GET.
            connection.setRequestMethod(methodType);

            // The comparison is case-sensitive. Only these three names enable output, which
            // writeBody needs, so setMethod must run before writeBody.
            if (methodType.equals("POST") || methodType.equals("PUT") || methodType.equals("DELETE")) {
                connection.setDoOutput(true);
            }
        } catch (ProtocolException e) {
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] error al agregar requestMethod. MethodType enviado: " + methodType + " error: " + e.getMessage());
        }
    }

    /**
     * Desconecta del servicio, de acuerdo al statusCode y el statusResponse mas un @urlServicio
     * y dispara una HttpServicesException
     */
    private void throwHttpError(HttpServicesStatus httpServicesStatus, String responseService, String urlService) throws HttpServicesException {

        // Disconnects first, then stores the body on the status so the exception carries both,
        // e.g. "422" with the server's error text.
        connection.disconnect();
        httpServicesStatus.setStatusResponse(responseService);
        WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] error : " + httpServicesStatus.getStatusCode() + " " +
                httpServicesStatus.getStatusResponse() + " en la siguiente URL: " + urlService);
        throw new HttpServicesException(httpServicesStatus.getStatusCode(),
                httpServicesStatus.getStatusResponse());
    }

    /**
     * llamada comun de un servicio invocando con un token y las credenciales del cliente
     */
    public Object callWithToken(String methodType, String urlService, String requestBody, String token, TokenTO tokenTO, Class<?> objectResponse, int connectionTimeOut, String contentType) throws HttpServicesException {

        // Each call creates a fresh receiver, and the finally block unregisters it on every exit
        // from the main try, including a thrown HttpServicesException.
        ReportReceiver receiver = new ReportReceiver();

        Object object = null;
        URL url = null;
        String responseService = "";

        try {
            // A malformed URL is only logged. url stays null and connection is set to null below,
            // so the first header call throws a NullPointerException that the last catch turns
            // into a null result.
            url = new URL(BackendUrl.resolve(urlService));
        } catch (MalformedURLException e1) {
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] error. Url no valida : " + urlService);
        }

        try {
            if (url != null) {
                // instrument wraps the connection so Firebase Performance Monitoring can record
                // the request, and the wrapped result is stored in the shared field for the
                // helpers.
                this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                String serverHostname = url.getHost();
                Log.d("testav serverHostname: ", serverHostname);

                if (connection != null) {
                    // The socket factory is chosen per host. One value is used for both the
                    // connect and read timeouts, in milliseconds, where 0 means no limit.
                    // A plain-http URL (the backend.url stand-in) has no TLS to set up.
                    if (connection instanceof HttpsURLConnection)
                        ((HttpsURLConnection) this.connection).setSSLSocketFactory(SslConfig.getInstance().getSocketFactory(serverHostname));
                    this.connection.setConnectTimeout(connectionTimeOut);
                    this.connection.setReadTimeout(connectionTimeOut);
                }
            } else {
                this.connection = null;
            }

            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("Report"));

            applyAppHeaders(token);
            // The client id and secret from tokenTO are sent as Username and Password headers; a
            // null tokenTO throws a NullPointerException, and the call returns null.
            connection.setRequestProperty("Username", tokenTO.getClientId());
            connection.setRequestProperty("Password", tokenTO.getClientSecret());

            // Must run before writeBody, since it enables output for POST, PUT and DELETE.
            setMethod(methodType);

            // An empty body skips writing; a null requestBody throws a NullPointerException, and
            // the call returns null.
            if (!requestBody.isEmpty())
                writeBody(requestBody, contentType);
            // The body is read before the status code, so getResponseCode reuses the response that
            // has already arrived.
            responseService = readResponse();

            HttpServicesStatus httpServicesStatus = new HttpServicesStatus();
            // The code is compared as text, e.g. 404 becomes "404".
            httpServicesStatus.setStatusCode(Integer.toString(connection.getResponseCode()));

            // 404 or 422 with a body throw at once. The final condition reduces to "status is
            // neither 200 nor 201", whatever the body, so 204 with an empty body or 500 with text
            // also throws. Only 200 or 201 reach fromJson.
            if (httpServicesStatus.getStatusCode().equals("404") && !responseService.isEmpty())
                throwHttpError(httpServicesStatus, responseService, urlService);
            else if (httpServicesStatus.getStatusCode().equals("422") && !responseService.isEmpty())
                throwHttpError(httpServicesStatus, responseService, urlService);
            else if (httpServicesStatus.getStatusCode().equals("401 Unauthorized") && !responseService.isEmpty())
                throwHttpError(httpServicesStatus, responseService, urlService);

            else if ((!httpServicesStatus.getStatusCode().equals("200") &&
                    !httpServicesStatus.getStatusCode().equals("201") && responseService.isEmpty())
                    || ((!httpServicesStatus.getStatusCode().equals("200") &&
                    !httpServicesStatus.getStatusCode().equals("201") && !responseService.isEmpty())))
                throwHttpError(httpServicesStatus, responseService, urlService);
            else
                object = WomUtil.fromJson(responseService, objectResponse);

        } catch (SocketTimeoutException e) {
            // This handler comes before the IOException one because SocketTimeoutException is its
            // subclass, and Java rejects a catch already covered by an earlier, broader one. A
            // timeout returns null instead of throwing.
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio SocketTimeoutException : " + e.getMessage());
            return object = null;
        } catch (IOException e) {
            // Other I/O failures, such as getResponseCode failing, disconnect here and then fall
            // through to the disconnect and return below with object still null.
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio : " + urlService);
            this.connection.disconnect();
        } catch (NullPointerException e) {
            // Covers a malformed URL, a null tokenTO or requestBody, and any null inside the
            // helpers; each gives a null result.
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio NullPointerException : " + e.getMessage());
            return object = null;
        } finally {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        // Reached on success or after an IOException; the connection is released before the parsed
        // object, or null, is returned.
        connection.disconnect();
        return object;
    }

    /**
     * llamada comun de un servicio sin las credenciales del cliente
     */
    public Object callWithoutToken(String methodType, String urlService, String requestBody, String token, Class<?> objectResponse, int connectionTimeOut, String contentType) throws HttpServicesException {

        // Same flow as callWithToken without the client id and secret headers, so no TokenTO is
        // needed.
        ReportReceiver receiver = new ReportReceiver();

        Object object = null;
        URL url = null;
        String responseService = "";

        try {
            url = new URL(BackendUrl.resolve(urlService));
        } catch (MalformedURLException e1) {
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] error. Url no valida : " + urlService);
        }

        try {
            if (url != null) {
                this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                String serverHostname = url.getHost();
                Log.d("testav serverHostname: ", serverHostname);

                if (connection != null) {
                    // A plain-http URL (the backend.url stand-in) has no TLS to set up.
                    if (connection instanceof HttpsURLConnection)
                        ((HttpsURLConnection) this.connection).setSSLSocketFactory(SslConfig.getInstance().getSocketFactory(serverHostname));
                    this.connection.setConnectTimeout(connectionTimeOut);
                    this.connection.setReadTimeout(connectionTimeOut);
                }
            } else {
                this.connection = null;
            }

            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("Report"));

            // Only the App headers and an optional bearer token identify the caller here.
            applyAppHeaders(token);
            setMethod(methodType);

            if (!requestBody.isEmpty())
                writeBody(requestBody, contentType);
            responseService = readResponse();

            HttpServicesStatus httpServicesStatus = new HttpServicesStatus();
            httpServicesStatus.setStatusCode(Integer.toString(connection.getResponseCode()));

            // Same status mapping as callWithToken: only 200 or 201 are parsed, and any other code
            // throws HttpServicesException.
            if (httpServicesStatus.getStatusCode().equals("404") && !responseService.isEmpty())
                throwHttpError(httpServicesStatus, responseService, urlService);
            else if (httpServicesStatus.getStatusCode().equals("422") && !responseService.isEmpty())
                throwHttpError(httpServicesStatus, responseService, urlService);
            else if (httpServicesStatus.getStatusCode().equals("401 Unauthorized") && !responseService.isEmpty())
                throwHttpError(httpServicesStatus, responseService, urlService);
            else if ((!httpServicesStatus.getStatusCode().equals("200") &&
                    !httpServicesStatus.getStatusCode().equals("201") && responseService.isEmpty())
                    || ((!httpServicesStatus.getStatusCode().equals("200") &&
                    !httpServicesStatus.getStatusCode().equals("201") && !responseService.isEmpty())))
                throwHttpError(httpServicesStatus, responseService, urlService);
            else
                object = WomUtil.fromJson(responseService, objectResponse);

        } catch (SocketTimeoutException e) {
            // A timeout returns null instead of throwing.
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio SocketTimeoutException : " + e.getMessage());
            return object = null;
        } catch (IOException e) {
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio : " + urlService);
            this.connection.disconnect();
        } catch (NullPointerException e) {
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio NullPointerException : " + e.getMessage());
            return object = null;
        } finally {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        connection.disconnect();
        return object;
    }

    /**
     * llamada a un servicio con los headers del canal AMAZON
     */
    public Object callAmazonService(String methodType, String urlService, String requestBody, String token, Class<?> objectResponse, int timeOut, String contentType) throws HttpServicesException {

        // Same flow as callWithoutToken, but headers come from applyAmazonHeaders, and timeOut
        // sets both the connect and read limits.
        ReportReceiver reportReceiver = new ReportReceiver();

        Object object = null;
        URL url = null;
        try {
            url = new URL(BackendUrl.resolve(urlService));
        } catch (MalformedURLException e1) {
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] error. Url no valida : " + urlService);
        }
        try {
            if (url != null) {
                HttpURLConnection httpsURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                String serverHostname = url.getHost();
                Log.d("testav serverHostname: ", serverHostname);
                this.connection = httpsURLConnection;

                if (this.connection != null) {
                    // A plain-http URL (the backend.url stand-in) has no TLS to set up.
                    if (connection instanceof HttpsURLConnection)
                        ((HttpsURLConnection) this.connection).setSSLSocketFactory(SslConfig.getInstance().getSocketFactory(serverHostname));
                    this.connection.setConnectTimeout(timeOut);
                    this.connection.setReadTimeout(timeOut);
                }
            } else {
                this.connection = null;
            }
            LocalBroadcastManager.getInstance(this.context).registerReceiver(reportReceiver, new IntentFilter("Report"));
            applyAmazonHeaders(token);
            setMethod(methodType);
            if (!requestBody.isEmpty()) {
                writeBody(requestBody, contentType);
            }
            String readResponse = readResponse();
            HttpServicesStatus httpServicesStatus = new HttpServicesStatus();
            httpServicesStatus.setStatusCode(Integer.toString(this.connection.getResponseCode()));
            // The condition before fromJson is worded differently but matches the other methods.
            // It reads (ok || !empty) && (ok || empty), where ok means 200 or 201, and this holds
            // only when ok holds. E.g. 500 with body "x" gives (false || true) && (false ||
            // false), which is false, so the else branch throws.
            if (httpServicesStatus.getStatusCode().equals("404") && !readResponse.isEmpty()) {
                throwHttpError(httpServicesStatus, readResponse, urlService);
            } else if (httpServicesStatus.getStatusCode().equals("422") && !readResponse.isEmpty()) {
                throwHttpError(httpServicesStatus, readResponse, urlService);
            } else if (httpServicesStatus.getStatusCode().equals("401 Unauthorized") && !readResponse.isEmpty()) {
                throwHttpError(httpServicesStatus, readResponse, urlService);
            } else if ((httpServicesStatus.getStatusCode().equals("200") ||
                    httpServicesStatus.getStatusCode().equals("201") || !readResponse.isEmpty()) &&
                    (httpServicesStatus.getStatusCode().equals("200") ||
                            httpServicesStatus.getStatusCode().equals("201") || readResponse.isEmpty())) {
                object = WomUtil.fromJson(readResponse, objectResponse);
            } else {
                throwHttpError(httpServicesStatus, readResponse, urlService);
            }
        } catch (SocketTimeoutException e) {
            // As in the other methods, a timeout returns null rather than an exception.
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio SocketTimeoutException : " + e.getMessage());
            return null;
        } catch (IOException e) {

            // The I/O failure disconnects, then falls through past the finally block to return
            // null.
            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio : " + urlService);
            this.connection.disconnect();
        } catch (NullPointerException e) {

            WomUtil.logDebug("AppNimboMobile", "[HttpServices] [SERVICE] Error al invocar el servicio NullPointerException : " + e.getMessage());
            return null;
        } finally {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(reportReceiver);
        }
        this.connection.disconnect();
        return object;
    }
}
