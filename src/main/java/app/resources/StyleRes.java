package app.resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class StyleRes {
    public static int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;
}
