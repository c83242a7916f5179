/*
 * Holds two mutable static resource identifiers for title and subtitle views.
 */
package app.framemetrics;

public abstract class ResourceIds {
    public static int titleResId = 2131365807;
    public static int subtitleResId = 2131365808;
}
