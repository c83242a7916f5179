package resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class StyleIds {
    public static int AppTheme_SlideDialog = R.style.AppTheme_SlideDialog;
    public static int FullScreenBottomSheetDialog = R.style.FullScreenBottomSheetDialog;
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int errorTextAppearance = R.style.errorTextAppearance;
    public static int filterBottomSheetStyle = R.style.filterBottomSheetStyle;
}
