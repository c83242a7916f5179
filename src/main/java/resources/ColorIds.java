/*
 * Copies colour resource ids from the app's R into static fields under their resource names. Each
 * field is a resource id, not an ARGB value, so it must go through ContextCompat.getColor or
 * Resources before it is set on a view.
 */
package resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class ColorIds {
    public static int accent = R.color.accent;
    public static int buttonTextActive = R.color.buttonTextActive;
    public static int buttonTextInactive = R.color.buttonTextInactive;
    /**
     * checked and colorChecked are two separate resources with separate ids, as are error and
     * colorError. Changing one leaves the other as it is.
     */
    public static int checked = R.color.checked;
    public static int colorChecked = R.color.colorChecked;
    public static int colorError = R.color.colorError;
    public static int colorHighlight = R.color.colorHighlight;
    public static int colorNeutral = R.color.colorNeutral;
    public static int colorPrimary = R.color.colorPrimary;
    public static int colorSecondary = R.color.colorSecondary;
    /**
     * The four compra_color fields sit in alphabetical order, not first-to-fourth order, so choose
     * them by name, not by position.
     */
    public static int compra_color_cuarto = R.color.compra_color_cuarto;
    public static int compra_color_primero = R.color.compra_color_primero;
    public static int compra_color_segundo = R.color.compra_color_segundo;
    public static int compra_color_tercero = R.color.compra_color_tercero;
    public static int error = R.color.error;
    public static int inactiveText = R.color.inactiveText;
    public static int neutral = R.color.neutral;
    public static int resendEnabled = R.color.resendEnabled;
    public static int saldoColor = R.color.saldoColor;
    public static int selectedItemBackground = R.color.selectedItemBackground;
    public static int strokeDefault = R.color.strokeDefault;
    /**
     * strokeDefault, strokeError and strokeFocused are three independent ids; nothing here ties
     * them to the state of a view.
     */
    public static int strokeError = R.color.strokeError;
    public static int strokeFocused = R.color.strokeFocused;
    public static int textSelected = R.color.textSelected;
    public static int textUnselected = R.color.textUnselected;
    public static int text_disabled = R.color.text_disabled;
    public static int unlimitedText = R.color.unlimitedText;
    public static int verMasIcon = R.color.verMasIcon;
}
