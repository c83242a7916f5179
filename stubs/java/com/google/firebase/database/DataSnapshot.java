// Stand-in for the Firebase Realtime Database SDK, which the Maven registry does not serve.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The value at one location when it was read; absent locations hold null. */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The snapshot of a relative path such as "a/b" below this one. */
    public DataSnapshot child(String path) {
        List<String> segments = FirebaseDatabase.segments(Collections.emptyList(), path);
        String childKey = segments.isEmpty() ? key : segments.get(segments.size() - 1);
        return new DataSnapshot(childKey, FirebaseDatabase.valueAt(value, segments));
    }

    /** The direct children in key order; a leaf or absent value has none. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) children.add(new DataSnapshot(String.valueOf(i), list.get(i)));
            }
        }
        return children;
    }

    /** The value mapped onto the class by property name; Object.class gives the plain value. */
    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.convert(value, valueType);
    }

    /** The value mapped onto the indicator's type argument; without one, the plain value. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        Type superclass = typeIndicator.getClass().getGenericSuperclass();
        Type type = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0]
                : Object.class;
        return (T) ValueMapper.convert(value, type);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
