/*
 * Gives the app's string resource ids stable names for callers that cannot use R directly. The
 * fields are public static and not final, so each one holds R's value from class initialization,
 * but any code can still reassign it.
 */
package app.resources;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class StringRes {
    public static int adminOnlyMessage = R.string.adminOnlyMessage;
    public static int deliveryTabTitle = R.string.deliveryTabTitle;
    public static int finishEmailMessage = R.string.finishEmailMessage;
    public static int goHomeButton = R.string.goHomeButton;
    public static int noActivityFound = R.string.noActivityFound;
    public static int noPaymentsMessage = R.string.noPaymentsMessage;
    public static int noPaymentsTitle = R.string.noPaymentsTitle;
    public static int pickupTabTitle = R.string.pickupTabTitle;
    public static int retryButton = R.string.retryButton;
    public static int serviceErrorMessage = R.string.serviceErrorMessage;
    public static int serviceErrorTitle = R.string.serviceErrorTitle;
    public static int whatsappAdminMessage = R.string.whatsappAdminMessage;
    public static int whatsappButton = R.string.whatsappButton;
}
