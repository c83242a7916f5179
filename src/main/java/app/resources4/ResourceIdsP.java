/*
 * Keeps resource ids as reassignable static ints on an abstract class. It has fifteen fixed
 * literals, then style ids copied from the generated R class when the class first initializes, so
 * only the style fields follow R.
 */
package app.resources4;

public abstract class ResourceIdsP {
    /**
     * The literals climb from 2132082700 for resourceIdPa to 2132083986 for resourceIdPo.
     */
    public static int resourceIdPa = 2132082700;

    public static int resourceIdPb = 2132082701;

    public static int resourceIdPc = 2132082702;

    public static int resourceIdPd = 2132082982;

    public static int resourceIdPe = 2132082983;

    public static int resourceIdPf = 2132082987;

    public static int resourceIdPg = 2132082999;

    public static int resourceIdPh = 2132083050;

    public static int resourceIdPi = 2132083053;

    public static int resourceIdPj = 2132083210;

    public static int resourceIdPk = 2132083211;

    public static int resourceIdPl = 2132083212;

    public static int resourceIdPm = 2132083454;

    public static int resourceIdPn = 2132083958;

    public static int resourceIdPo = 2132083986;

    /**
     * Several style fields have names unlike the style they read: bottom_sheet_dialog reads
     * bottomSheetDialog and termsDialogStyle reads dialogTheme, so search R by the name on the
     * right.
     */
    public static int bottomSheetStyle = cl.wom.transformacion.appwommobile.R.style.bottomSheetStyle;

    public static int bottom_sheet_dialog = cl.wom.transformacion.appwommobile.R.style.bottomSheetDialog;

    public static int paymentDialogTheme = cl.wom.transformacion.appwommobile.R.style.paymentDialogTheme;
    public static int fragmentTheme = cl.wom.transformacion.appwommobile.R.style.fragmentTheme;
    public static int termsDialogStyle = cl.wom.transformacion.appwommobile.R.style.dialogTheme;
    public static int BottomSheetDialogTheme = cl.wom.transformacion.appwommobile.R.style.BottomSheetDialogTheme;
    // The FAQ dialog of the carrier-billing subscription flow
    public static int FullscreenTheme = cl.wom.transformacion.appwommobile.R.style.FullscreenTheme;
    public static int AppTheme_Animated = cl.wom.transformacion.appwommobile.R.style.AppTheme_Animated;
}
