/*
 * Holds one literal layout identifier and three fields copied from the imported class's layout
 * group, all as reassignable public statics.
 */
package app.resources4;

import cl.wom.transformacion.appwommobile.R;

public abstract class LayoutIds {

    public static int layoutA = 2131166126;

    public static int fragment_historial_recarga2 = R.layout.fragment_historial_recarga2;
    public static int fragment_mi_cuenta_tabs2 = R.layout.fragment_mi_cuenta_tabs2;
    public static int spinnerDropdown = R.layout.spinnerDropdown;
}
