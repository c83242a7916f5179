/*
 * Holds one reassignable resource id given as a literal integer.
 */
package app.resources4;

public abstract class ResourceIdsR {
    public static int resourceIdR = 2132213765;
}
