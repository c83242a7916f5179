/*
 * Holds nine int literals, styleA to styleI, followed by fields copied from the imported class's
 * style and array groups. Both kinds are mixed in one name-sorted list of mutable statics.
 */
package app.resources4;

import cl.wom.transformacion.appwommobile.R;

public abstract class StyleIds {

    public static int styleA = 2130903042;
    public static int styleB = 2130903046;
    public static int styleC = 2130903048;
    public static int styleD = 2130903051;
    public static int styleE = 2130903053;
    public static int styleF = 2130903055;
    public static int styleG = 2130903056;
    public static int styleH = 2130903057;
    public static int styleI = 2130903058;

    public static int airplaneModeItems = R.array.airplaneModeItems;
    public static int bottomSheetDialog = R.style.bottomSheetDialog;
    public static int bottomSheetStyle = R.style.bottomSheetStyle;
    public static int bottom_sheet_theme = R.style.bottom_sheet_theme;
    /**
     * certificates and trusted_certificates read two separately named array entries. This class
     * neither relates nor merges them, so each field reflects only its own entry.
     */
    public static int certificates = R.array.certificates;
    public static int dialogStyle = R.style.dialogStyle;
    public static int mobileDataItems = R.array.mobileDataItems;
    public static int monthNames = R.array.monthNames;
    public static int trusted_certificates = R.array.trusted_certificates;
    public static int wifiItems = R.array.wifiItems;
}
