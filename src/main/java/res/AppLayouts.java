package res;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class AppLayouts {
    public static int detailLayout = R.layout.detailLayout;
    public static int detailScreen = R.layout.detailScreen;
    public static int formLayout = R.layout.form_migration_address; // the migration's client data (FragmentMigracionFormBinding); form_layout stays the coupon sheet's
    public static int itemCard = R.layout.itemCard;
    public static int resultsScreen = R.layout.resultsScreen;
}
