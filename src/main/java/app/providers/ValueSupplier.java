/*
 * Supplies one untyped value on demand through a single no-argument method.
 */
package app.providers;

public interface ValueSupplier {
    Object get();
}
