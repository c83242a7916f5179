/*
 * Holds three reassignable resource ids as fixed literals, read statically.
 */
package app.resources4;

public abstract class ResourceIdsM {
    public static int resourceIdMa = 2131820544;

    public static int resourceIdMb = 2131820545;

    public static int resourceIdMc = 2131820548;
}
