package appresources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class AppDrawableIds {
    public static int drawableCollapsed = R.drawable.drawableCollapsed;
    public static int drawableExpanded = R.drawable.drawableExpanded;
}
