/*
 * Tokenizes a card off the main thread and then routes the result. onPreExecute shows the
 * fragment's progress view, doInBackground asks the card service for a token, and onPostExecute
 * either hands the token, together with the stored bag and recurrent-payment data, to the
 * fragment's startEnrollment or hides the progress view and shows an error dialog. The fields are
 * only carried from the constructor to these steps.
 */
package app.payment.task;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.mivirel.CardEnrollmentFragment;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.DialogoWomPayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.helpers.WomException;
import evnevik.AvailabilityChecker;
import evnevik.WompayCardService;

/**
 * First step of a card enrollment: the card's data is exchanged for a card token with the card
 * gateway, under a progress view showing the given text. With the token the fragment goes on to
 * enrol the card (EnrolarTarjetaTask); without it the enrollment error dialog is shown.
 */
public class EnrollCardTask extends AsyncTask<Void, Void, String> {
    /**
     * Supplies the view, context and strings, and receives the token.
     */
    private final CardEnrollmentFragment fragment;
    private final TarjetaDeCredito card;
    private final BolsaTO bag;
    private final ListadoPagoRecurrenteTO recurrentPayment;
    private final String loadingText;

    public EnrollCardTask(CardEnrollmentFragment fragment, TarjetaDeCredito card, BolsaTO bag,
                          ListadoPagoRecurrenteTO recurrentPayment, String loadingText) {
        this.fragment = fragment;
        this.card = card;
        this.bag = bag;
        this.recurrentPayment = recurrentPayment;
        this.loadingText = loadingText;
    }

    /**
     * Does nothing when the fragment has no view. The phrase text is set only when showing, so
     * hiding leaves the text in place.
     */
    private void setProgressVisible(boolean visible) {
        View root = this.fragment.getView();
        if (root == null) {
            return;
        }
        View progress = root.findViewById(ResourceIds.resourceIdProgress);
        if (progress != null) {
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        View phrase = root.findViewById(ResourceIds.loadingPhraseText);
        if (visible && phrase instanceof TextView) {
            ((TextView) phrase).setText(this.loadingText);
        }
    }

    @Override
    protected void onPreExecute() {
        setProgressVisible(true);
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // Runs on a background thread. A WomException is logged and becomes a null token.
            // Other exceptions are not caught here.
            return WompayCardService.tokenizeCard(this.card, this.fragment.getContext());
        } catch (WomException e) {
            Log.e("AppWomMobile", "[EnrollCardTask] error al tokenizar la tarjeta " + e.getMessage(), e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String token) {
        // A fragment with no context gets no UI work at all, so in that case the progress view is
        // not hidden either.
        if (this.fragment.getContext() == null) {
            return;
        }
        // An empty token is treated like a failed call and takes the error branch.
        if (token != null && !token.isEmpty()) {
            // The progress view stays up; EnrolarTarjetaTask hides it when it ends.
            this.fragment.startEnrollment(token, this.bag, this.recurrentPayment);
        } else {
            // The progress view is hidden before the dialog, so it is not left behind the error.
            setProgressVisible(false);
            DialogoWomPayTO dialogoWomPayTO = new DialogoWomPayTO();
            dialogoWomPayTO.setIcono(DrawableIds.iconError);
            dialogoWomPayTO.setTitulo(StringRes.vincularTarjetaFailedTitle);
            dialogoWomPayTO.setBajada(this.fragment.getString(StringRes.vincularTarjetaFailedBody));
            // The dialog has no close button, so the user leaves it through the buttons chosen by
            // the type set on the next line.
            dialogoWomPayTO.setBotonCerrar(false);
            dialogoWomPayTO.setTipoBotones("BTN_ERROR_VINCULAR_TARJETA");
            dialogoWomPayTO.setSubscriptionId("");
            AvailabilityChecker.showWomPayDialog(this.fragment, dialogoWomPayTO);
        }
    }
}
