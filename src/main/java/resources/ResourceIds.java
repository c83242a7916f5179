/*
 * Single mutable resource identifier, equal to the one entry of ResourceArrayIds.layoutIds.
 */
package resources;

public abstract class ResourceIds {
    public static int layoutId = 2130968824;
}
