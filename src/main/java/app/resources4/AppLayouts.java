/*
 * Maps caller-facing names to the app's layout resource ids. Each field is a public, non-final
 * static int copied from R.layout when the class initializes. The abstract class is used only
 * through these fields and is never instantiated.
 */
package app.resources4;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class AppLayouts {
    /**
     * Most fields keep the name of the layout they point to, so a new alias should normally follow
     * the same pattern unless a caller already uses another name.
     */
    public static int activity_detailscreen = R.layout.activity_detailscreen;
    public static int autofitDetail = R.layout.autofitDetail;
    public static int autofitRow = R.layout.autofitRow;
    public static int backToolbar = R.layout.backToolbar;
    public static int buttonPanel = R.layout.buttonPanel;
    public static int buttonRow6 = R.layout.buttonRow6;
    /**
     * Because the fields are not final, an assignment anywhere in the app changes what every later
     * reader inflates. Reads that happen before such an assignment keep the R value.
     */
    public static int buttons = R.layout.buttons_sheet; // an action bottom sheet (ButtonsSheetBinding); ButtonsBinding (form_field's include) keeps buttons
    /**
     * This is a different id from app.res.AppLayouts.cardItem, which points to card_item_result,
     * so callers must import the right class.
     */
    public static int cardItem = R.layout.cardItem;
    public static int cardLayout = R.layout.cardLayout;
    public static int card_item = R.layout.card_item_migration; // a migration plan card (CardItemMigrationBinding); ActivityRcBolsaBinding keeps card_item
    public static int constraintLayout = R.layout.constraintLayout;
    public static int contentScroll = R.layout.contentScroll;
    public static int detailPanel = R.layout.detailPanel;
    public static int detailSummary = R.layout.detailSummary;
    public static int dialogActions2 = R.layout.dialogActions2;
    public static int dualButton = R.layout.dualButton;
    public static int empty_state = R.layout.empty_state;
    public static int errorShimmer = R.layout.errorShimmer;
    /**
     * This also differs from app.res.AppLayouts.form, which points to claim_dispatch_order.
     */
    public static int form = R.layout.form;
    public static int formPanel = R.layout.formPanel;
    public static int frameLayout = R.layout.frameLayout;
    public static int guidedCard = R.layout.guidedCard;
    public static int header = R.layout.header;
    public static int homeScreen = R.layout.homeScreen;
    public static int iconText = R.layout.iconText;
    public static int imageCaption = R.layout.imageCaption;
    public static int imageItem = R.layout.imageItem;
    public static int includeCard = R.layout.includeCard;
    public static int infoRow = R.layout.infoRow;
    public static int itemButton = R.layout.itemButton;
    public static int itemCard = R.layout.itemCard;
    public static int itemCard6 = R.layout.itemCard6;
    public static int itemCompact = R.layout.itemCompact;
    public static int itemDetail = R.layout.item_detail_offer; // the change-plan offer card (ItemDetailOfferBinding); the other itemDetail aliases are other layouts
    public static int itemPhoto = R.layout.itemPhoto;
    public static int itemRow = R.layout.itemRow;
    public static int itemShimmer = R.layout.itemShimmer;
    public static int listItem2 = R.layout.listItem2;
    public static int listPanel = R.layout.listPanel;
    public static int list_item = R.layout.list_item;
    public static int mainActivity = R.layout.mainActivity;
    public static int mainScreen = R.layout.mainScreen;
    public static int nestedScrollLayout = R.layout.nestedScrollLayout;
    public static int optionRow = R.layout.optionRow;
    public static int profileHeader2 = R.layout.profileHeader2;
    public static int profile_screen = R.layout.profile_screen;
    public static int screenForm = R.layout.screenForm;
    public static int scroll = R.layout.scroll;
    public static int scrollLayout = R.layout.scrollLayout;
    public static int searchForm = R.layout.searchForm;
    public static int search_screen = R.layout.search_screen;
    public static int sections = R.layout.sections;
    public static int statusItem = R.layout.statusItem;
    public static int stepper = R.layout.stepper;
    public static int tabbedPager = R.layout.tabbedPager;
    public static int tabbedShimmer = R.layout.tabbedShimmer;
    public static int twoText = R.layout.twoText;
    /**
     * These four keep their R names as they stand. Only the layouts themselves show what they
     * contain.
     */
    public static int viewIdJ5 = R.layout.viewIdJ5;
    public static int viewIdLq2 = R.layout.viewIdLq2;
    public static int viewIdLr3 = R.layout.viewIdLr3;
    public static int viewIdX6 = R.layout.viewIdX6;
    /**
     * Adding a field needs the matching layout in R, or the class will not compile.
     */
    public static int webContent = R.layout.webContent;
}
