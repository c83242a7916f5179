/*
 * RestTemplate subclass built on a private request factory. The public constructor installs one
 * interceptor that sets channel, version and bearer headers on every request. doExecute rewrites
 * each target URL through BackendUrl.resolve before Spring runs the request. For HTTPS
 * connections, the factory installs the socket factory that SslConfig gives for the connection's
 * host. setTimeout reaches the same factory instance after construction.
 */
package app.rest;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;

import javax.net.ssl.HttpsURLConnection;

import org.springframework.http.HttpMethod;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.web.client.RequestCallback;
import org.springframework.web.client.ResponseExtractor;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

import app.network2.BackendUrl;
import cl.wom.transformacion.helpers.WomUtil;
import tls.SslConfig;

/**
 * The legacy services' REST client (AuthHeaders.createRestClient): a RestTemplate that sends the
 * app's channel headers and, when it has one, the service's client token as a bearer token, over
 * the TLS set-up of each host. A non-2xx answer throws RestClientException ("401 Unauthorized"...).
 */
public class RestClient extends RestTemplate {

    /**
     * The same object passed to super, so it can be changed after the template is built.
     */
    private final Factory factory;

    public RestClient(Context context, String token) {
        this(new Factory());
        // A null context gives an empty Version header value. The null check on the next step
        // covers getAppVersionName returning null.
        final String version = context == null ? "" : WomUtil.getAppVersionName(context);
        // Each set replaces any value the request already had for that header.
        getInterceptors().add((request, body, execution) -> {
            request.getHeaders().set("ChannelCode", "App");
            request.getHeaders().set("canal", "App");
            request.getHeaders().set("Marked", "NimboAppAndroid");
            if (version != null) request.getHeaders().set("Version", version);
            // A null or empty token sends no Authorization header at all.
            if (!TextUtils.isEmpty(token)) request.getHeaders().set("Authorization", "Bearer " + token);
            return execution.execute(request, body);
        });
    }

    /**
     * Private, so every instance goes through the public constructor and gets the header
     * interceptor.
     */
    private RestClient(Factory factory) {
        super(factory);
        this.factory = factory;
    }

    /** Connect and read timeout of this client, in milliseconds. */
    public void setTimeout(int millis) {
        // Both timeouts take the same value. They are read when a connection is opened, so they
        // apply to requests made after this call.
        factory.setConnectTimeout(millis);
        factory.setReadTimeout(millis);
    }

    /**
     * Returns the raw Object from getForObject, so the caller must cast it to responseType.
     */
    public Object get(String url, Class<?> responseType) throws RestClientException {
        return getForObject(url, responseType);
    }

    @Override
    protected <T> T doExecute(URI url, HttpMethod method, RequestCallback requestCallback,
                              ResponseExtractor<T> responseExtractor) throws RestClientException {
        // The resolved string must still be a valid URI, because URI.create throws
        // IllegalArgumentException otherwise.
        return super.doExecute(URI.create(BackendUrl.resolve(url.toString())), method, requestCallback,
                responseExtractor);
    }

    private static final class Factory extends SimpleClientHttpRequestFactory {
        @Override
        protected void prepareConnection(HttpURLConnection connection, String httpMethod) throws IOException {
            super.prepareConnection(connection, httpMethod);
            // Plain HTTP connections keep the default socket. The host is taken from the resolved
            // URL, so the socket factory matches the real target.
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(
                        SslConfig.getInstance().getSocketFactory(connection.getURL().getHost()));
            }
        }
    }
}
