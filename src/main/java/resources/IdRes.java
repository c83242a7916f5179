package resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class IdRes {
    public static int catalog_store = R.id.catalog_store;
}
