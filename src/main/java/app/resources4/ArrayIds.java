package app.resources4;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class ArrayIds {
    public static int months = R.array.months;
}
