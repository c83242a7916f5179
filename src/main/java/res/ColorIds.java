package res;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class ColorIds {
    public static int link = R.color.link;
}
