/*
 * Holds a single reassignable resource id, fixed as a literal integer.
 */
package app.resources4;

public abstract class ResourceIdsN {
    public static int resourceIdN = 2131951647;
}
