package app;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class AppLayouts {
    public static int detailsLayout = R.layout.detailsLayout;
    public static int editorDialogLayout = R.layout.editorDialogLayout;
    public static int headerLayout = R.layout.headerLayout;
    public static int itemDetail = R.layout.item_detail_balance; // the bag purchase's pay-with-balance option (ItemDetailBalanceBinding); item_detail is the insurance contract's
    public static int shimmerList = R.layout.shimmerList;
}
