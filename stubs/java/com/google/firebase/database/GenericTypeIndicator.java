// Stand-in for the Firebase Realtime Database SDK, which the Maven registry does not serve.
package com.google.firebase.database;

/**
 * Subclassed anonymously to name a generic target type, e.g.
 * {@code new GenericTypeIndicator<List<Foo>>() {}}. A subclass without a type argument reads the
 * plain value (maps, lists, strings, numbers, booleans).
 */
public abstract class GenericTypeIndicator<T> {
}
