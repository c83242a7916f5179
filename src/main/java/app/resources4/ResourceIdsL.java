/*
 * Holds one reassignable resource id as a fixed integer literal.
 */
package app.resources4;

public abstract class ResourceIdsL {
    public static int resourceIdL = 2131755023;
}
