package app.res;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class AppLayouts {
    public static int cardItem = R.layout.card_item_result;
    public static int form = R.layout.claim_dispatch_order;
    public static int home = R.layout.home;
    public static int summaryItem = R.layout.summaryItem;
    public static int viewer = R.layout.viewer;
}
