/*
 * Holds three fixed int literals, menuA to menuC, as reassignable statics.
 */
package app.resources4;

public abstract class FontIds {

    public static int menuA = 2131296258;
    public static int menuB = 2131296261;
    public static int menuC = 2131296262;
}
