/*
 * Holds one mutable static drawable resource id.
 */
package app.drawable;

/**
 * Resource id.
 */
public abstract class ResourceIds {

    public static int drawable = 2131231990;
}
