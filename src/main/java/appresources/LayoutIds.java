package appresources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class LayoutIds {
    public static int layoutChildItem = R.layout.layoutChildItem;
    public static int layoutGroupItem = R.layout.layoutGroupItem;
}
