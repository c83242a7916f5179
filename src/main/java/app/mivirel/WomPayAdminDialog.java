/*
 * Shows a bottom sheet built entirely from a Serializable payload in the arguments: its title,
 * HTML body, optional icon, info block, close button and a button-type code decide what appears
 * and what the primary button does. configureButtons maps each known code to a label and one of
 * four actions: dismiss (which also refreshes a CardMethodsFragment target), open HomeActivity,
 * run DeleteCardTask, or run BuyBundleWompayTask. The tasks are built with the target fragment and
 * with the subscription id and last four digits read from the payload. The caller must therefore
 * set both the arguments and a target fragment before showing the sheet.
 */
package app.mivirel;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.DatosCompraBolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.DialogoWomPayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.ListadoMetodoPagoByMisdnResponse;
import cl.wom.transformacion.helpers.WomUtil;

import app.payment.task.BuyBundleWompayTask;
import app.payment.task.DeleteCardTask;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import resources.R;

public class WomPayAdminDialog extends BottomSheetDialogFragment {

    /**
     * Both fonts are loaded from assets in onCreateView and stay null when the context or
     * arguments are missing.
     */
    private Typeface boldFont;
    View dialogView;
    private Typeface regularFont;
    private DialogoWomPayTO dialogData;
    /**
     * The bundle offered for purchase; null unless the payload carries one.
     */
    private BolsaTO bolsa;
    /**
     * Read from the payload after the buttons are wired; the listeners read this field and
     * lastFour only at click time, so that order does not matter.
     */
    private String subscriptionId;
    private String lastFour;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Routing the cancel through dismissWithRefresh gives a tap outside the sheet the same
        // refresh as the dismiss buttons.
        dismissWithRefresh();
    }

    /**
     * Only a CardMethodsFragment target gets onResume called directly so it can reload. Any other
     * target is just dismissed.
     */
    private void dismissWithRefresh() {
        if (getTargetFragment() instanceof CardMethodsFragment) {
            getTargetFragment().onResume();
        }
        dismiss();
    }

    /**
     * Starts HomeActivity with a plain intent that carries no flags, then closes the sheet.
     */
    private void goHome(View v) {
        startActivity(new Intent(getContext(), HomeActivity.class));
        dismiss();
    }

    /**
     * Bound only for the BTN_DESVINCULAR_WOM_PAY code. It closes the sheet first and then runs
     * DeleteCardTask for the payload's subscription id, with the target fragment.
     */
    private void retryPurchase(View v) {
        dismiss();
        DeleteCardTask task = new DeleteCardTask(getTargetFragment(), getContext(), subscriptionId);
        task.execute(new Void[0]);
    }

    private void purchaseBolsa(View v) {
        // Without a context or a target fragment the tap is ignored and the sheet stays open.
        if (getContext() == null || getTargetFragment() == null) {
            return;
        }
        dismiss();
        DatosCompraBolsaTO purchaseData = new DatosCompraBolsaTO();
        purchaseData.setTipoBolsa(bolsa.getTipoBolsa());
        purchaseData.setNombreBolsa(bolsa.getNombreBolsa());
        purchaseData.setMontoBolsa(bolsa.getValorBolsa().replace("$", ""));
        purchaseData.setCodProducto(bolsa.getIdProducto());
        // The task receives the bolsa object along with the subscription id and last four digits
        // read in onCreateView.
        BuyBundleWompayTask task = new BuyBundleWompayTask(getTargetFragment(), bolsa, subscriptionId, lastFour);
        task.execute();
    }

    private void dismissDialog(View v) {
        dismissWithRefresh();
    }

    /**
     * Only shows the secondary button and sets its font; any label or listener on it comes from
     * configureButtons.
     */
    private void showCloseButton(DialogoWomPayTO dialogData) {
        if (dialogData == null || !dialogData.isBotonCerrar()) {
            return;
        }
        dialogView.findViewById(R.id.wompay_dialog_secondary_button).setVisibility(View.VISIBLE);
        ((Button) dialogView.findViewById(R.id.wompay_dialog_secondary_button)).setTypeface(boldFont);
    }

    /**
     * Only the unlink code wires the secondary button, and only the confirmation code wires the
     * close icon. Every other known code shows the primary button with one label and one listener.
     * An unknown code hides the primary button, and a null code throws, because a switch on a
     * String dereferences it.
     */
    private void configureButtons(String buttonType) {
        switch (buttonType) {
            case "BTN_ERROR_VINCULAR_TARJETA":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringLinkError);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(dismissClickListener);
                break;
            case "BTN_DESVINCULAR_WOM_PAY":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringUnlink);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(retryClickListener);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_secondary_button)).setText(R.string.stringCancelUnlink);
                dialogView.findViewById(R.id.wompay_dialog_secondary_button).setOnClickListener(dismissClickListener);
                break;
            case "BTN_FINALIZAR_WOM_PAY":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringFinish);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(dismissClickListener);
                break;
            case "BTN_ERROR_PAGO_WOM_PAY":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringPaymentError);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(dismissClickListener);
                break;
            case "BTN_PAGAR_WOM_PAY_CONFIRMACION":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringPayConfirm);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(purchaseClickListener);
                dialogView.findViewById(R.id.wompay_dialog_close_icon).setOnClickListener(dismissClickListener);
                break;
            case "BTN_DESVINCULAR_TARJETA_CASOS":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringCardUnlinkCases);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(dismissClickListener);
                break;
            case "BTN_COMPRA_BOLSA_ERROR":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringPurchaseError);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(homeClickListener);
                break;
            case "BTN_COMPRA_BOLSA_EXITO":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringPurchaseSuccess);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(homeClickListener);
                break;
            // Besides the primary button, the timeout case also shows the timeout icon, and its
            // retry label leads home rather than to a new purchase.
            case "BTN_COMPRA_BOLSA_TIMEOUT":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                dialogView.findViewById(R.id.wompay_dialog_timeout_icon).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringRetry);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(homeClickListener);
                break;
            case "BTN_ERROR_COMPRA_BOLSA_NO_REALIZADA":
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.VISIBLE);
                ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setText(R.string.stringPurchaseFailed);
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setOnClickListener(dismissClickListener);
                break;
            default:
                dialogView.findViewById(R.id.wompay_dialog_primary_button).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * purchaseBolsa reads this field, so a payload using the confirmation code needs a bolsa in
     * it.
     */
    private void loadBolsa() {
        if (dialogData.getBolsaTO() != null) {
            bolsa = dialogData.getBolsaTO();
        } else {
            bolsa = null;
        }
    }

    private void showInfoText() {
        // When the flag is set, the info block is shown and only its font is applied; the info
        // text itself is left as it is.
        if (dialogData.isTextoInfo()) {
            dialogView.findViewById(R.id.wompay_dialog_info_layout).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.wompay_dialog_info_text)).setTypeface(regularFont);
        } else {
            dialogView.findViewById(R.id.wompay_dialog_info_layout).setVisibility(View.GONE);
        }
    }

    private void showIcon() {
        // The value is used directly as a drawable resource id; zero or a negative value means no
        // icon, and the view is hidden.
        if (dialogData.getIcono() > 0) {
            int iconResource = dialogData.getIcono();
            dialogView.findViewById(R.id.wompay_dialog_icon).setBackgroundResource(iconResource);
        } else {
            dialogView.findViewById(R.id.wompay_dialog_icon).setVisibility(View.GONE);
        }
    }

    private final View.OnClickListener homeClickListener = this::goHome;

    private final View.OnClickListener retryClickListener = this::retryPurchase;

    private final View.OnClickListener purchaseClickListener = this::purchaseBolsa;

    private final View.OnClickListener dismissClickListener = this::dismissDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WomUtil.log("AppWomMobile", "[DialogoAdministracionWomPay] onCreateView");
        dialogView = inflater.inflate(R.layout.layout_add_wompay_dialog, container, false);
        // The window is set up before the argument checks, so the transparent background applies
        // even to a sheet left empty.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WomUtil.applyDialogWindowFlags(getDialog(), false);
        }
        if (getContext() == null || getArguments() == null) {
            return dialogView;
        }
        regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
        boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
        dialogData = (DialogoWomPayTO) getArguments().getSerializable("DIALOGO_WOM_PAY_TO");
        // With no payload, the layout is returned without any text, icon or button wiring.
        if (dialogData == null) {
            return dialogView;
        }
        showIcon();
        loadBolsa();
        showInfoText();
        configureButtons(dialogData.getTipoBotones());
        showCloseButton(dialogData);
        subscriptionId = dialogData.getSubscriptionId();
        // The last four digits come from the first payment method in the list; a null list gives
        // an empty string.
        if (dialogData.getListaMetodosDePago() == null) {
            lastFour = "";
        } else {
            lastFour = dialogData.getListaMetodosDePago().get(0).getLastFour();
        }
        ((TextView) dialogView.findViewById(R.id.wompay_dialog_title)).setText(dialogData.getTitulo());
        ((TextView) dialogView.findViewById(R.id.wompay_dialog_title)).setTypeface(boldFont);
        // The body is parsed as HTML, so markup in the payload is shown as styled text.
        Spanned body = Html.fromHtml(dialogData.getBajada());
        ((TextView) dialogView.findViewById(R.id.wompay_dialog_body)).setText(body);
        ((TextView) dialogView.findViewById(R.id.wompay_dialog_body)).setTypeface(regularFont);
        ((Button) dialogView.findViewById(R.id.wompay_dialog_primary_button)).setTypeface(boldFont);
        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same expansion as in UnlinkRecurrenceDialog: once attached, the sheet is forced fully
        // open with a peek height of the scaled screen height.
        if (dialogView != null && dialogView.getParent() != null) {
            BottomSheetBehavior mBottomSheetBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            mBottomSheetBehavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }
}
