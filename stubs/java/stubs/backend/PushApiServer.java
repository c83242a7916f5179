/*
 * Stand-in for the push SDK's server (com.oblazo.android: the device-api and inapp-api hosts), not
 * the real service: a small HTTPS server on 127.0.0.1 (the SDK's client speaks HTTPS only) holding
 * the applications of stubs/push-data.json and the devices registered with them, in memory. It
 * answers an application's configuration, registers a device (a new id), updates it (push token,
 * enabled, topics) and records the events the SDK reports (visits, pushes, locations, network,
 * in-app clicks) on the device, and hands a device its application's in-app message as FCM data. An unknown app key is refused (401), an unknown device is not found
 * (404). Its certificate is a self-signed one for 127.0.0.1; start() makes this process's HTTPS
 * connections trust it, as a device holding the server's CA would, and stop() undoes that.
 * Point the SDK at it with the system property oblazo.url (see com.oblazo.android.commons.utils.ApiUrl).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PushApiServer {

    /** The data file; overridable with the system property push.data. */
    public static final String DEFAULT_DATA = "stubs/push-data.json";

    // A self-signed certificate for 127.0.0.1 / localhost (EC P-256) and its key, made for this stand-in.
    private static final String CERT = "MIIBnDCCAUGgAwIBAgIUP4FXsL/GT0kS8GpG+e4wad7TCs4wCgYIKoZIzj0EAwIwFDESMBAGA1UEAwwJMTI3LjAuMC4xMCAXDTI2MTIxMzE5NDUzNVoYDzIxMjYxMTE5MTk0NTM1WjAUMRIwEAYDVQQDDAkxMjcuMC4wLjEwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAR630YtjxQZBIpp5Uaq1m50kDmrtJ0iroKLbNAzedd+k4KCjLl2EsyU1f4ZIKH0XulZAwI9T/eJQl1DNWdsqUFGo28wbTAdBgNVHQ4EFgQUMmFf/2ejpKxg7kJJxtYIP3Gf81kwHwYDVR0jBBgwFoAUMmFf/2ejpKxg7kJJxtYIP3Gf81kwDwYDVR0TAQH/BAUwAwEB/zAaBgNVHREEEzARhwR/AAABgglsb2NhbGhvc3QwCgYIKoZIzj0EAwIDSQAwRgIhAPGM16mCH+mQlCQIutZrGLLoAjqQow+1KtZSCnv4Pcr/AiEAptZtF/+2928aDGlC2piTs7ZcTqX2KHTzOHgml1swaNI=";
    private static final String KEY = "MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQgV47UuyzTI7k3AW7jxTFB2gcO9fcOsW716WaeLDmbk2KhRANCAAR630YtjxQZBIpp5Uaq1m50kDmrtJ0iroKLbNAzedd+k4KCjLl2EsyU1f4ZIKH0XulZAwI9T/eJQl1DNWdsqUFG";

    private static HttpsServer server;
    private static SSLSocketFactory previousFactory;
    private static JsonObject applications;
    private static final Map<String, JsonObject> devices = new LinkedHashMap<>();

    private PushApiServer() {
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) and returns the port it bound. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        String file = System.getProperty("push.data", DEFAULT_DATA);
        applications = JsonParser.parseString(new String(Files.readAllBytes(new File(file).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("applications");
        devices.clear();
        try {
            SSLContext[] contexts = sslContexts();
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(contexts[0]));
            previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(contexts[1].getSocketFactory());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server.createContext("/", PushApiServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    /** Stops outside the lock: stop(0) waits for the dispatcher thread, which may be waiting for the lock in serve. */
    public static void stop() {
        HttpsServer stopping;
        synchronized (PushApiServer.class) {
            stopping = server;
            server = null;
        }
        if (stopping != null) {
            stopping.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
        }
    }

    /** https://127.0.0.1:port of the running server. */
    public static String url() {
        return "https://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The devices registered so far (copies), oldest first. */
    public static synchronized List<JsonObject> devices() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices.values()) list.add(d.deepCopy());
        return list;
    }

    /** The application's in-app message for a device, as the FCM data message it sends: its app key and each field as text. */
    public static synchronized Map<String, String> inAppMessage(String deviceId) {
        String appKey = devices.get(deviceId).get("appKey").getAsString();
        Map<String, String> data = new LinkedHashMap<>();
        data.put("appKey", appKey);
        for (Map.Entry<String, JsonElement> field : applications.getAsJsonObject(appKey).getAsJsonObject("inAppMessage").entrySet()) {
            data.put(field.getKey(), field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString());
        }
        return data;
    }

    /** The server's side (key manager) and the clients' side (trusting its certificate). */
    private static SSLContext[] sslContexts() throws GeneralSecurityException, IOException {
        Certificate cert = CertificateFactory.getInstance("X.509", "SUN")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
        PrivateKey key = KeyFactory.getInstance("EC", "SunEC")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY)));
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        keys.setKeyEntry("server", key, new char[0], new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, new char[0]);
        SSLContext serverSide = SSLContext.getInstance("TLS", "SunJSSE");
        serverSide.init(kmf.getKeyManagers(), null, null);
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("server", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(trusted);
        SSLContext clientSide = SSLContext.getInstance("TLS", "SunJSSE");
        clientSide.init(null, tmf.getTrustManagers(), null);
        return new SSLContext[]{serverSide, clientSide};
    }

    private static void serve(HttpExchange ex) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonObject answer;
        synchronized (PushApiServer.class) {
            answer = handle(ex.getRequestMethod(), ex.getRequestURI().getPath(), query, body);
        }
        int status = answer.get("statusCode").getAsInt();
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static JsonObject handle(String method, String path, Map<String, String> query, String body) {
        JsonObject app = applications.getAsJsonObject(String.valueOf(query.get("appKey")));
        if (app == null) return answer(401, "appKey not valid", null);
        JsonObject sent;
        try {
            JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            sent = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return answer(400, "body is not JSON", null);
        }
        if (method.equals("GET") && path.equals("/v1/application/all")) {
            JsonObject data = new JsonObject();
            data.add("configuration", app.get("configuration").deepCopy());
            return answer(200, "OK", data);
        }
        if (method.equals("POST") && path.equals("/v1/device")) {
            JsonObject device = sent.deepCopy();
            device.addProperty("deviceId", UUID.randomUUID().toString());
            device.addProperty("appKey", query.get("appKey"));
            device.addProperty("enabled", true);
            device.add("topics", new JsonArray());
            device.add("events", new JsonArray());
            devices.put(device.get("deviceId").getAsString(), device);
            return answer(200, "Device registered", view(device));
        }
        // Every other call names a device of this application, in the query or in its body
        String deviceId = query.containsKey("deviceId") ? query.get("deviceId")
                : sent.has("deviceId") ? sent.get("deviceId").getAsString() : null;
        JsonObject device = deviceId == null ? null : devices.get(deviceId);
        if (device == null || !device.get("appKey").getAsString().equals(query.get("appKey"))) {
            return answer(404, "device not found", null);
        }
        if (method.equals("PUT") && path.equals("/v1/device")) {
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                if (!field.getKey().equals("deviceId")) device.add(field.getKey(), field.getValue());
            }
            return answer(200, "Device updated", view(device));
        }
        if (method.equals("POST") && path.equals("/v1/device/topics")) {
            device.add("topics", sent.has("topics") ? sent.get("topics") : new JsonArray());
            return answer(200, "Topics updated", view(device));
        }
        if (method.equals("POST") && (path.startsWith("/v1/event/") || path.equals("/v2/push/event/click"))) {
            JsonObject event = sent.deepCopy();
            event.addProperty("type", path.substring(path.lastIndexOf('/') + 1));
            device.getAsJsonArray("events").add(event);
            return answer(200, "Event registered", null);
        }
        return answer(404, "No such endpoint: " + method + " " + path, null);
    }

    /** The device as the SDK reads it back: its id, enabled flag and topics (code, subscribed). */
    private static JsonObject view(JsonObject device) {
        JsonObject v = new JsonObject();
        v.add("deviceId", device.get("deviceId"));
        v.add("enabled", device.get("enabled"));
        JsonArray topics = new JsonArray();
        for (JsonElement code : device.getAsJsonArray("topics")) {
            JsonObject topic = new JsonObject();
            topic.add("code", code);
            topic.addProperty("subscribed", true);
            topics.add(topic);
        }
        v.add("topics", topics);
        return v;
    }

    private static JsonObject answer(int status, String message, JsonObject data) {
        JsonObject a = new JsonObject();
        a.addProperty("statusCode", status);
        a.addProperty("message", message);
        if (data != null) a.add("data", data);
        return a;
    }
}
