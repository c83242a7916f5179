package app.widgets;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class SpinnerRes {
    public static int dropDownItem = R.layout.dropDownItem;
}
