package app.resources4;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class LayoutRes {
    public static int item_inbox = R.layout.item_inbox;
    public static int item_news = R.layout.item_news;
}
