// Stand-in for the Realm SDK (io.realm), which the Maven registry does not serve and whose storage
// runs only on Android devices. Keeps each configuration's objects in memory for the life of the
// process; writes happen inside a transaction, which a cancel rolls back.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private Map<Class<?>, List<Object>> snapshot;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration(RealmConfiguration.DEFAULT_REALM_NAME);
        }
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        STORES.computeIfAbsent(configuration.getRealmFileName(), name -> new LinkedHashMap<>());
        return new Realm(configuration);
    }

    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        return STORES.remove(configuration.getRealmFileName()) != null;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(rows(clazz));
    }

    public void beginTransaction() {
        checkOpen();
        if (snapshot != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        snapshot = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : store().entrySet()) {
            snapshot.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        snapshot = null;
    }

    public void cancelTransaction() {
        checkInTransaction();
        synchronized (Realm.class) {
            STORES.put(configuration.getRealmFileName(), snapshot);
        }
        snapshot = null;
    }

    public boolean isInTransaction() {
        return snapshot != null;
    }

    public void deleteAll() {
        checkInTransaction();
        store().clear();
    }

    /** Adds one object of the class for each element of the JSON array the stream holds. */
    public <E extends RealmObject> void createAllFromJson(Class<E> clazz, InputStream inputStream) throws IOException {
        checkInTransaction();
        JsonElement json;
        try (InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            json = JsonParser.parseReader(reader);
        } catch (RuntimeException e) {
            throw new IOException("Failed to read JSON: " + e.getMessage(), e);
        }
        JsonArray array = json.getAsJsonArray();
        Gson gson = new Gson();
        List<Object> rows = store().computeIfAbsent(clazz, c -> new ArrayList<>());
        for (JsonElement element : array) {
            rows.add(gson.fromJson(element, clazz));
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    @SuppressWarnings("unchecked")
    private <E> List<E> rows(Class<E> clazz) {
        List<Object> rows = store().get(clazz);
        return rows == null ? new ArrayList<>() : (List<E>) rows;
    }

    private Map<Class<?>, List<Object>> store() {
        synchronized (Realm.class) {
            return STORES.computeIfAbsent(configuration.getRealmFileName(), name -> new LinkedHashMap<>());
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (snapshot == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
