// Stand-in for the Firebase Realtime Database SDK, which the Maven registry does not serve.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * The whole database tree, read from a JSON data file: the file named by the system property
 * {@value #FILE_PROPERTY}, else the app asset {@value #ASSET}. Values keep the database's forms:
 * objects become maps ordered by key, arrays lists, whole numbers Long, other numbers Double.
 * Listeners get the value at their path on the main looper, as the real SDK delivers them.
 */
public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    static final String ASSET = "firebase/database.json";

    /** Database key order: keys that are 32-bit integers first, by number, then the others. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static FirebaseDatabase instance;

    private final Set<Registration> registrations = new HashSet<>();
    private Object root;
    private boolean loaded;
    private String loadedFrom;

    private FirebaseDatabase() {
    }

    /**
     * Unlike the SDK, getting the instance needs no initialized FirebaseApp or database URL; the
     * app is touched only when the tree is read from the asset.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        synchronized (registrations) {
            registrations.add(registration);
        }
        // Each registration gets a single delivery, posted to the main looper; nothing writes the
        // tree, so a listener is never called again, whereas the SDK calls it on every later
        // change at its path.
        new Handler(Looper.getMainLooper()).post(() -> deliver(registration));
    }

    void removeListener(List<String> path, ValueEventListener listener) {
        synchronized (registrations) {
            registrations.remove(new Registration(path, listener));
        }
    }

    private void deliver(Registration registration) {
        synchronized (registrations) {
            if (!registrations.contains(registration)) return;
        }
        Object value;
        try {
            value = valueAt(root(), registration.path);
        } catch (IOException | RuntimeException e) {
            removeListener(registration.path, registration.listener);
            // Cancellation here comes only from a tree that cannot be read, and the listener is
            // removed before it is told; the SDK cancels for causes such as denied permission.
            registration.listener.onCancelled(new DatabaseError("Cannot read the database file: " + e));
            return;
        }
        String key = registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1);
        registration.listener.onDataChange(new DataSnapshot(key, value));
    }

    /** Read again whenever the setting names another file; a file that cannot be read fails the read. */
    private synchronized Object root() throws IOException {
        String file = System.getProperty(FILE_PROPERTY);
        if (!loaded || !Objects.equals(file, loadedFrom)) {
            loaded = false;
            try (InputStream in = file != null && !file.isEmpty()
                    ? new FileInputStream(file)
                    : FirebaseApp.getInstance().getApplicationContext().getAssets().open(ASSET);
                 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                root = plain(JsonParser.parseReader(reader));
            }
            loaded = true;
            loadedFrom = file;
        }
        return root;
    }

    static Object valueAt(Object node, List<String> path) {
        for (String segment : path) {
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(segment);
            } else if (node instanceof List) {
                Integer index = asIndex(segment);
                List<?> list = (List<?>) node;
                node = index != null && index < list.size() ? list.get(index) : null;
            } else {
                return null;
            }
        }
        return node;
    }

    static List<String> segments(List<String> base, String path) {
        List<String> result = new ArrayList<>(base);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) result.add(segment);
        }
        return Collections.unmodifiableList(result);
    }

    static Integer asIndex(String key) {
        if (key.isEmpty() || key.length() > 10) return null;
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) return null;
        }
        long n = Long.parseLong(key);
        return n <= Integer.MAX_VALUE ? (int) n : null;
    }

    /** JSON to the database's plain values; null and empty nodes are absent, as in the database. */
    private static Object plain(JsonElement json) {
        if (json == null || json.isJsonNull()) return null;
        if (json.isJsonObject()) {
            TreeMap<String, Object> sorted = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) json).entrySet()) {
                Object value = plain(entry.getValue());
                if (value != null) sorted.put(entry.getKey(), value);
            }
            return sorted.isEmpty() ? null : new LinkedHashMap<>(sorted);
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement element : (JsonArray) json) list.add(plain(element));
            return list.isEmpty() ? null : list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        BigDecimal number = primitive.getAsBigDecimal();
        try {
            return number.longValueExact();
        } catch (ArithmeticException notWhole) {
            return number.doubleValue();
        }
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Registration && ((Registration) o).listener == listener
                    && ((Registration) o).path.equals(path);
        }

        @Override
        public int hashCode() {
            return Objects.hash(path, System.identityHashCode(listener));
        }
    }
}
