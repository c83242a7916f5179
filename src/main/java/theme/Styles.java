package theme;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class Styles {
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
    public static int dialogTheme = R.style.dialogTheme;
}
