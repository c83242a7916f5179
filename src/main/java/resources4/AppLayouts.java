package resources4;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class AppLayouts {
    public static int form = R.layout.form;
    public static int listItem = R.layout.list_item_invoice; // the pay-on-your-bill option (ListItemInvoiceBinding); ListItemBinding (the insurance page) keeps listItem
    public static int shimmerCard = R.layout.shimmerCard;
    public static int tabbedPage = R.layout.tabbedPage;
    public static int webPage = R.layout.webPage;
}
