/*
 * Sends one HTTP request described by a BaseRequest and hands the result to a BaseResponse. call
 * picks a threading strategy from a stored preference and runs callHttp under it. callHttp builds
 * the URL from the request's path and query, opens an instrumented HTTPS connection, and writes
 * the body for non-GET methods. It then reads and parses the reply, logs it, and passes the code,
 * message and JSON to response.processData. Any exception inside callHttp becomes a processData
 * call carrying an error code instead of escaping to the caller.
 */
package com.oblazo.android.commons.api;

import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.models.ExecutorType;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.commons.utils.PreferenceUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseClient {

    /**
     * Call HTTP with info and validating the url, define the case.
     *
     * @param method   GET, PUT, POST, ....
     * @param endPoint URL for the call depending on the type of call
     * @param request  Body with Params and Header information
     * @param response Class for handling the response of the call
     */
    public static void call(final String method, final String endPoint, final BaseRequest request, final BaseResponse response) {
        // One log instance is shared by the chosen branch and by callHttp, so all lines of a call
        // go out under one tag.
        final Log log = new Log("[IND]api.BaseClient", request.getContext());
        // Only the runnable-based branches use this wrapper; the two AsyncTask subclass branches
        // call callHttp directly.
        final Runnable asyncTask = new Runnable() {
            @Override
            public void run() {
                callHttp(log, method, endPoint, request, response);
            }
        };
        // The executor type is read from preferences on every call, so changing the preference
        // affects the next request without restarting anything.
        ExecutorType type = PreferenceUtils.getExecutorType(request.getContext());
        switch (type) {
            // execute() uses AsyncTask's default serial executor, so requests queue one after
            // another, while the next case uses the thread pool and lets requests overlap.
            case ASYNC_BACKGROUND: // AsyncTask (backGround)
                log.d("ASYNC_BACKGROUND");
                log.writeLog();
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... unused) {
                        callHttp(log, method, endPoint, request, response);
                        return null;
                    }
                }.execute();
                break;
            case ASYNC_EXECUTOR:  // AsyncTask (executor)
                log.d("ASYNC_EXECUTOR");
                log.writeLog();
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... unused) {
                        callHttp(log, method, endPoint, request, response);
                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case ASYNC_RUNNABLE:  // AsyncTask (runnable)
                log.d("ASYNC_RUNNABLE");
                log.writeLog();
                AsyncTask.execute(asyncTask);
                break;
            // This Executor runs the command inline, so callHttp runs synchronously on whatever
            // thread invoked call.
            case EXECUTOR_RUNNABLE:  // runnable
                log.d("EXECUTOR_RUNNABLE");
                log.writeLog();
                new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        command.run();
                    }
                }.execute(asyncTask);
                break;
            case THREAD:
                log.d("THREAD");
                log.writeLog();
                new Thread(asyncTask).start();
                break;
            // There is no break here, so EXECUTOR_THREAD logs and then falls into default; any
            // other type starts a new thread without writing a log line.
            case EXECUTOR_THREAD: // executor thread
                log.d("EXECUTOR_THREAD");
                log.writeLog();
            default:
                new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Thread(command).start();
                    }
                }.execute(asyncTask);
        }
    }

    /**
     * Call HTTP with GET, POST, PUT
     *
     * @param log      log configure from the call where is being executed
     * @param method   GET, PUT, POST,... for the call
     * @param endPoint url for calling the oblazo servers
     * @param request  and answer to the call of the server
     * @param response Class for handle the response
     */
    @SuppressWarnings("ConstantConditions")
    public static void callHttp(Log log, String method, String endPoint, BaseRequest request, BaseResponse response) {
        try {
            // The path placeholders are replaced first, then the appKey query is appended; e.g.
            // template "/d/{id}" with path {"{id}":"42"} and key K gives "/d/42?appKey=K".
            URL url = new URL(request.getPath(endPoint) + request.getParams());
            // The connection is wrapped for Firebase Performance monitoring, and the wrapper
            // result is cast back to URLConnection.
            URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            // Only HTTPS connections are handled; for any other scheme the else branch logs a
            // warning and the response is never notified.
            if (urlConnection instanceof HttpsURLConnection) {
                HttpsURLConnection conn = (HttpsURLConnection) urlConnection;
                // Set the body request with parameters required
                conn.setRequestMethod(method);
                // Output is enabled only for non-GET methods, matching the body write after
                // connect.
                conn.setDoOutput(!"GET".equals(method));
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setRequestProperty("x-app-android", request.getPackageName());
                String[] headers = request.addHeaders();
                // addHeaders returns at most one key/value pair, so only a single custom header is
                // ever set here.
                if (headers != null) {
                    conn.setRequestProperty(headers[0], headers[1]);
                }
                conn.connect();
                // getBody returns "" when no body is set, so a POST without a body still writes an
                // empty payload.
                if (!"GET".equals(method)) {
                    OutputStream out = new BufferedOutputStream(conn.getOutputStream());
                    out.write(request.getBody().getBytes());
                    out.flush();
                }
                int responseCode = conn.getResponseCode();
                String responseMessage = conn.getResponseMessage();
                String logMessage;
                JSONObject dataReturn;
                // For a non-2xx code the body is not read, and processData receives null data
                // along with the status message.
                if ((responseCode < 200) || (responseCode >= 300)) { // Catch error of the call
                    dataReturn = null;
                    log.i("Method: " + method + "\n" +
                            "URL: " + url.toString() + "\n");
                    logMessage = "GET".equals(method) ? 
                            "" : ("Request Body: " + request.getBody() + "\n");
                    log.d(logMessage);
                    log.i("Response Code: " + responseCode + "\n" +
                            "Error: " + responseMessage + "\n");
                } else {
                    // The stream is read through urlConnection, which is the same object as conn.
                    BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder data = new StringBuilder();
                    String line;
                    while ((line = br.readLine()) != null) {
                        data.append(line).append("\n");
                    }
                    br.close();
                    String dataStr;
                    // An empty or non-JSON body falls into the catch and yields an empty
                    // JSONObject, so a 2xx reply never passes null data.
                    try {
                        dataReturn = new JSONObject(data.toString());
                        dataStr = dataReturn.toString(4);
                    } catch (JSONException ex) {
                        dataStr = "";
                        dataReturn = new JSONObject();
                    }
                    log.i("Method: " + method + "\n" +
                            "URL: " + url.toString() + "\n");
                    logMessage = "GET".equals(method) ? 
                            "" : ("Request Body: " + request.getBody() + "\n");
                    log.d(logMessage);
                    log.i("Response Code: " + responseCode + "\n" +
                            "Response Message: " + responseMessage + "\n");
                    log.d("Response Body: " + dataStr);
                }
                // The log is flushed before disconnecting, so the entries are written even if
                // processData later throws.
                log.writeLog();
                // processData runs on the same background thread after disconnect, so callbacks
                // must not assume they are on the main thread.
                conn.disconnect();
                if (response != null) { // Execute the callback from the response of the class
                    response.processData(responseCode, responseMessage, dataReturn);
                }
            } else {
                log.w("Is not a HttpsConnection: " + url.toString());
                log.writeLog();
            }
        } catch (Exception e) { // Catch for some exception of the call
            // Every exception is reported under the API_PARAMETER_MISSING id, whatever its cause,
            // for example a malformed URL or an I/O failure.
            log.e(ErrorUtils.INSTANCE.apiError(ErrorCode.API_PARAMETER_MISSING.getErrorId(), e.getLocalizedMessage()));
            log.writeLog();
            e.printStackTrace();
            if (response != null) {
                // If that error id is null, the fixed code 600 is used instead, so processData
                // always receives a numeric code and an empty JSON object.
                if (ErrorCode.API_PARAMETER_MISSING.getErrorId() != null) { // Code validation is not nul
                    response.processData(ErrorCode.API_PARAMETER_MISSING.getErrorId(), e.getLocalizedMessage(), new JSONObject());
                } else { // Code validation is null
                    response.processData(600, e.getLocalizedMessage(), new JSONObject());
                }

            }
        }
    }

    /**
     * get, post and put only fix the method name and share every other step of call.
     */
    protected static void get(String endPoint, BaseRequest request, BaseResponse response) {
        call("GET", endPoint, request, response);
    }

    protected static void post(String endPoint, BaseRequest request, BaseResponse response) {
        call("POST", endPoint, request, response);
    }

    protected static void put(String endPoint, BaseRequest request, BaseResponse response) {
        call("PUT", endPoint, request, response);
    }
}
