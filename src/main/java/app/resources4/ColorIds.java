/*
 * Exposes int identifiers as mutable public static fields. Four literals are named colorA to
 * colorD, and the rest copy entries from the imported class's color and animator groups.
 */
package app.resources4;

import cl.wom.transformacion.appwommobile.R;

public abstract class ColorIds {

    public static int colorA = 2130837505;
    public static int colorB = 2130837506;
    public static int colorC = 2130837507;
    public static int colorD = 2130837508;

    public static int brand_orange = R.color.brand_orange;
    public static int colorAccent = R.color.colorAccent;
    public static int colorPrimary = R.color.colorPrimary;
    /**
     * The four fragment fields read the animator group, not the color group, even though they sit
     * in this holder with color neighbours.
     */
    public static int fragmentEnter = R.animator.fragmentEnter;
    public static int fragmentExit = R.animator.fragmentExit;
    public static int fragmentPopEnter = R.animator.fragmentPopEnter;
    public static int fragmentPopExit = R.animator.fragmentPopExit;
    public static int linkColor = R.color.linkColor;
    public static int textBody = R.color.textBody;
    public static int text_disabled = R.color.text_disabled;
    public static int text_gray = R.color.text_gray;
    public static int wom_color = R.color.wom_color;
}
