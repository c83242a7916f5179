package resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class DrawableRes {
    public static int ic_star_yellow = R.drawable.ic_star_yellow;
}
