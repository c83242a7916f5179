package app.resources4;

public abstract class ColorIds {

    /**
     * These four values are consecutive, 2130837505 through 2130837508, one apart each.
     */
    public static int colorA = 2130837505;
    public static int colorB = 2130837506;
    public static int colorC = 2130837507;
    public static int colorD = 2130837508;
}
