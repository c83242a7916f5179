package app.res;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class ViewIds {
    public static int bottomSheet = R.id.design_bottom_sheet;
}
