package support;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class SupportLayouts {
    public static int layout_spinner = R.layout.layout_spinner;
}
