package layouts;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class LayoutIds {
    public static int spinnerDropdownItem = R.layout.spinnerDropdownItem;
}
