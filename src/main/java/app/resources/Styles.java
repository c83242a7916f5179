package app.resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class Styles {
    public static int bottomSheetStyle = R.style.bottomSheetStyle;
}
