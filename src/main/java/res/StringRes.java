/*
 * Copies string resource ids from the app's R into static fields, one per string, under the
 * resource's own name. Callers pass these ids to calls such as getString. The fields are not
 * final, so they are not compile-time constants: callers read them at run time and cannot use them
 * as switch case labels or annotation values.
 */
package res;

import cl.wom.transformacion.appwommobile.R;

/** Resource ids of the app, read from its R under the names the callers use. */
public abstract class StringRes {
    /**
     * The name is kept exactly as the resource spells it, double underscore included, because the
     * field must match R.string.
     */
    public static int SERVICIO_TECNICO__MESSAGE = R.string.SERVICIO_TECNICO__MESSAGE;
    public static int backButton = R.string.backButton;
    public static int bagsClaimMessage = R.string.bagsClaimMessage;
    public static int bamDialogFooter = R.string.bamDialogFooter;
    public static int bolsas_compradas_title = R.string.bolsas_compradas_title;
    public static int bolsas_promo_title = R.string.bolsas_promo_title;
    public static int closeLinkHtml = R.string.closeLinkHtml;
    public static int consumo_header = R.string.consumo_header;
    public static int darkSideDialogFooter = R.string.darkSideDialogFooter;
    public static int dataStatusWarning = R.string.dataStatusWarning;
    public static int emergencyCreditTitle = R.string.emergencyCreditTitle;
    public static int errorSsoDialogFooter = R.string.errorSsoDialogFooter;
    public static int hideDetail = R.string.hideDetail;
    public static int loginWithPhoneLabel = R.string.loginWithPhoneLabel;
    public static int mainBalanceTitle = R.string.mainBalanceTitle;
    public static int noActivityFound = R.string.noActivityFound;
    public static int noOffersButton = R.string.noOffersButton;
    public static int noOffersSubtitle = R.string.noOffersSubtitle;
    public static int noOffersTitle = R.string.noOffersTitle;
    public static int phoneNumberTitle = R.string.phoneNumberTitle;
    public static int requestedSubtitle = R.string.requestedSubtitle;
    public static int requestedTitle = R.string.requestedTitle;
    public static int rewardBalanceTitle = R.string.rewardBalanceTitle;
    public static int rutInputError = R.string.rutInputError;
    public static int seeDetail = R.string.seeDetail;
    public static int solteTiaInactiveText = R.string.solteTiaInactiveText;
    public static int solteTiaPendingTitle = R.string.solteTiaPendingTitle;
    public static int successSubtitle = R.string.successSubtitle;
    /**
     * Each value comes straight from R, so renaming or deleting a string resource breaks the build
     * here instead of at the callers.
     */
    public static int successTitle = R.string.successTitle;
}
