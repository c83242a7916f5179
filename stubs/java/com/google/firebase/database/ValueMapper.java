// Stand-in for the Firebase Realtime Database SDK, which the Maven registry does not serve.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the database's plain values (maps, lists, String, Long, Double, Boolean) onto Java types.
 * A class is filled through its no-argument constructor, then for each key of the stored object
 * through the setter named for it ("url" → setUrl), else the field of that name, in the class or
 * its superclasses; keys with neither are skipped. Setter and field types drive the conversion.
 */
final class ValueMapper {

    private ValueMapper() {
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        return (T) convert(value, (Type) type);
    }

    static Object convert(Object value, Type type) {
        if (value == null) return null;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            // Any Collection type is filled, a concrete one through its no-argument constructor,
            // whereas the SDK accepts only Lists and rejects other collection types.
            if (Collection.class.isAssignableFrom(raw)) return toList(value, arguments[0], raw);
            // The key type argument is not checked and keys stay strings, whereas the SDK rejects
            // a Map whose key type is not String.
            if (Map.class.isAssignableFrom(raw)) return toMap(value, arguments[1], raw);
            return toBean(value, raw);
        }
        if (type instanceof WildcardType) return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) return convert(value, ((TypeVariable<?>) type).getBounds()[0]);
        if (type instanceof GenericArrayType) throw new DatabaseException("Arrays are not supported, use Lists: " + type);
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class) return copy(value);
        if (cls == String.class) return expect(value, String.class, cls);
        if (cls == Boolean.class || cls == boolean.class) return expect(value, Boolean.class, cls);
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls)) return toNumber(value, cls);
        if (cls.isEnum()) return toEnum(value, cls);
        if (cls.isArray()) throw new DatabaseException("Arrays are not supported, use Lists: " + cls.getName());
        if (Collection.class.isAssignableFrom(cls)) return toList(value, Object.class, cls);
        if (Map.class.isAssignableFrom(cls)) return toMap(value, Object.class, cls);
        return toBean(value, cls);
    }

    private static Object copy(Object value) {
        if (value instanceof Map) return toMap(value, Object.class, Map.class);
        if (value instanceof List) return toList(value, Object.class, List.class);
        return value;
    }

    private static Object expect(Object value, Class<?> stored, Class<?> target) {
        if (!stored.isInstance(value)) throw mismatch(value, target);
        return value;
    }

    private static DatabaseException mismatch(Object value, Type target) {
        return new DatabaseException("Failed to convert a value of type " + value.getClass().getName()
                + " to " + target.getTypeName());
    }

    private static Object toNumber(Object value, Class<?> cls) {
        if (!(value instanceof Number)) throw mismatch(value, cls);
        Number number = (Number) value;
        if (cls == Double.class || cls == double.class) return number.doubleValue();
        if (cls == Float.class || cls == float.class) return number.floatValue();
        if (cls == Number.class) return number;
        double d = number.doubleValue();
        if (value instanceof Double && d != Math.rint(d)) throw mismatch(value, cls);
        long n = number.longValue();
        if (cls == Long.class || cls == long.class) return n;
        if ((cls == Integer.class || cls == int.class) && n == (int) n) return (int) n;
        if ((cls == Short.class || cls == short.class) && n == (short) n) return (short) n;
        if ((cls == Byte.class || cls == byte.class) && n == (byte) n) return (byte) n;
        throw mismatch(value, cls);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object toEnum(Object value, Class<?> cls) {
        if (!(value instanceof String)) throw mismatch(value, cls);
        try {
            return Enum.valueOf((Class<Enum>) cls, (String) value);
        } catch (IllegalArgumentException e) {
            throw new DatabaseException("No enum constant " + value + " in " + cls.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object toList(Object value, Type elementType, Class<?> raw) {
        if (!(value instanceof List)) throw mismatch(value, raw);
        Collection<Object> list = raw.isInterface() || raw.isAssignableFrom(ArrayList.class)
                ? new ArrayList<>()
                : (Collection<Object>) instantiate(raw);
        for (Object element : (List<?>) value) list.add(convert(element, elementType));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static Object toMap(Object value, Type valueType, Class<?> raw) {
        Map<String, Object> map = raw.isInterface() || raw.isAssignableFrom(LinkedHashMap.class)
                ? new LinkedHashMap<>()
                : (Map<String, Object>) instantiate(raw);
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) map.put(String.valueOf(i), convert(list.get(i), valueType));
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), convert(entry.getValue(), valueType));
            }
        } else {
            throw mismatch(value, raw);
        }
        return map;
    }

    private static Object toBean(Object value, Class<?> cls) {
        if (!(value instanceof Map)) throw mismatch(value, cls);
        Object bean = instantiate(cls);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            String key = (String) entry.getKey();
            try {
                Method setter = findSetter(cls, key);
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = findField(cls, key);
                if (field != null) {
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                } else {
                    Log.w("FirebaseDatabase", "No setter/field for " + key + " found on class " + cls.getName());
                }
            } catch (DatabaseException e) {
                throw new DatabaseException(e.getMessage() + " (property " + key + " of " + cls.getName() + ")", e);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new DatabaseException("Cannot set " + key + " on " + cls.getName() + ": " + e, e);
            } catch (InvocationTargetException e) {
                throw new DatabaseException("Setter for " + key + " on " + cls.getName() + " failed: " + e.getCause(), e.getCause());
            }
        }
        return bean;
    }

    private static Object instantiate(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot create " + cls.getName() + ": " + e, e);
        }
    }

    private static Method findSetter(Class<?> cls, String key) {
        String name = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 1
                        && !Modifier.isStatic(method.getModifiers()) && !method.isBridge()) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    private static Field findField(Class<?> cls, String key) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (field.getName().equals(key) && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }
}
