/*
 * Holds two int literals, itemSpacing and iconSize, as reassignable public statics.
 */
package dimens;

public abstract class Dimens {
    public static int itemSpacing = 2131165274;
    public static int iconSize = 2131165275;
}
