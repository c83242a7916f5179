// Stand-in for the Google Places SDK (address search), which the Maven registry does not serve.
// It asks the back-end stand-in (system property backend.url) under /places for the addresses of
// its data file; without that property every request fails, as with no service.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs each request on a background thread; the task's listeners run on the main thread. */
public class PlacesClient {

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "places");
        t.setDaemon(true);
        return t;
    });

    /**
     * Unlike the Places SDK, where PlacesClient is an interface obtained from Places.createClient
     * after initializing with an API key, this stub is built directly and needs neither.
     */
    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return run(() -> {
            StringBuilder q = new StringBuilder("places/autocomplete?input=").append(enc(request.getQuery()));
            if (!request.getCountries().isEmpty()) q.append("&countries=").append(enc(String.join(",", request.getCountries())));
            List<AutocompletePrediction> list = new ArrayList<>();
            for (JsonElement e : get(q.toString()).getAsJsonArray("predictions")) {
                JsonObject p = e.getAsJsonObject();
                list.add(new AutocompletePrediction(p.get("placeId").getAsString(), p.get("primaryText").getAsString(),
                        p.get("secondaryText").getAsString()));
            }
            return new FindAutocompletePredictionsResponse(list);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return run(() -> {
            JsonObject o = get("places/details?placeId=" + enc(request.getPlaceId()));
            List<AddressComponent> components = new ArrayList<>();
            if (request.getPlaceFields().contains(Place.Field.ADDRESS_COMPONENTS)) {
                for (JsonElement e : o.getAsJsonArray("addressComponents")) {
                    JsonObject c = e.getAsJsonObject();
                    List<String> types = new ArrayList<>();
                    for (JsonElement t : c.getAsJsonArray("types")) types.add(t.getAsString());
                    components.add(new AddressComponent(c.get("name").getAsString(), types));
                }
            }
            return new FetchPlaceResponse(new Place(o.get("placeId").getAsString(),
                    components.isEmpty() ? null : new AddressComponents(components)));
        });
    }

    private static <T> Task<T> run(Callable<T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        IO.execute(() -> {
            try {
                source.setResult(call.call());
            } catch (Exception e) {
                // Failures reach the task as the raw IOException, Gson or other runtime exception,
                // rather than as the ApiException the Places SDK reports them in.
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static JsonObject get(String pathAndQuery) throws IOException {
        String base = System.getProperty("backend.url");
        if (base == null || base.trim().isEmpty()) throw new IOException("Places service unavailable");
        HttpURLConnection c = (HttpURLConnection) new URL(base.trim().replaceAll("/+$", "") + "/" + pathAndQuery).openConnection();
        try {
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status >= 400) throw new IOException("Places " + status + ": " + body);
            return JsonParser.parseString(body).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
