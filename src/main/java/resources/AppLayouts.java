/*
 * Copies layout resource ids from the app's R into static fields named after each layout, for
 * callers that inflate by these names. The class shares its simple name with res.AppLayouts and
 * resources4.AppLayouts, so the import a caller uses decides which id it gets.
 */
package resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class AppLayouts {
    public static int actionCard = R.layout.actionCard;
    public static int actionItem = R.layout.actionItem;
    public static int actions = R.layout.actions;
    public static int bannerWeb = R.layout.bannerWeb;
    public static int buttonRow = R.layout.buttonRow;
    public static int checkCard = R.layout.checkCard;
    /**
     * detailLayout and detailScreen hold the same ids as their namesakes in res.AppLayouts.
     */
    public static int detailLayout = R.layout.detailLayout;
    public static int detailScreen = R.layout.detailScreen;
    public static int dualRowLayout = R.layout.dualRowLayout;
    /**
     * This reads the formLayout layout itself, while res.AppLayouts.formLayout reads
     * form_migration_address, so the two same-named fields inflate different screens.
     */
    public static int formLayout = R.layout.formLayout;
    public static int formPanelLayout = R.layout.formPanelLayout;
    public static int formStep = R.layout.formStep;
    public static int formStepLayout = R.layout.formStepLayout;
    public static int formSummary = R.layout.formSummary;
    public static int headerCard = R.layout.headerCard;
    public static int imagePair = R.layout.imagePair;
    public static int imageTextLayout = R.layout.imageTextLayout;
    public static int itemDetail = R.layout.itemDetail;
    public static int itemHeader = R.layout.itemHeader;
    /**
     * This reads the listItem layout, while resources4.AppLayouts.listItem reads
     * list_item_invoice.
     */
    public static int listItem = R.layout.listItem;
    public static int listScreen = R.layout.listScreen;
    public static int loginForm = R.layout.loginForm;
    public static int orderDetail = R.layout.orderDetail;
    public static int pagerScreen = R.layout.pagerScreen;
    public static int profileCard = R.layout.profileCard;
    public static int scrollPage = R.layout.scrollPage;
    public static int shimmerItem = R.layout.shimmerItem;
    public static int summaryCard = R.layout.summaryCard;
    public static int webPageLayout = R.layout.webPageLayout;
}
