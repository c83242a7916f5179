package app.resources4;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class NavigationGraphIds {
    public static int subscriptionGraph = R.navigation.subscriptionGraph;
}
