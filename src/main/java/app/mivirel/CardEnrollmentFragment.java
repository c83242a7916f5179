/*
 * Hosts the card enrollment flow: it reads an optional bag and recurring payment from its
 * arguments, creates a blank card plus the form and CVV child fragments, and shows the form first.
 * The child fragments read the card, bag and recurring payment through the getters. navigateFront
 * either pushes the CVV fragment onto the back stack or pops back. submitEnrollment runs the
 * enrollment task once every required card field is filled, and startEnrollment hands a non-empty
 * payment URL to the recurring payment controller. onCreateView must run before the other methods
 * because it creates the child fragments and the card.
 */
package app.mivirel;

import app.analytics.MarcasUtil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cl.wom.transformacion.appwommobile.marcas.model.MarcasWompayTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.helpers.WomUtil;

import app.payment.task.EnrollCardTask;
import app.payment.RecurringPaymentController;
import evnevik.AvailabilityChecker;
import app.resources4.ColorIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import app.resources4.ViewIds;

public class CardEnrollmentFragment extends Fragment {
    private CardDataFragment cardDataFragment;
    private CardFormFragment cardFormFragment;
    private TarjetaDeCredito card;
    private BolsaTO bag;
    private ListadoPagoRecurrenteTO recurrentPayment;

    private final View.OnTouchListener touchListener = this::hideKeyboardOnTouch;

    /**
     * Adds the form fragment only when savedInstanceState is null. commitAllowingStateLoss lets
     * the commit proceed even after the host's state has been saved, accepting that such a change
     * may be lost on restore.
     */
    private void addFormFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            this.getFragmentManager().beginTransaction().add(ResourceIds.enrollmentContainer, this.cardFormFragment).commitAllowingStateLoss();
        }

    }

    /**
     * Any touch on the background hides the keyboard. Returning false leaves the touch unconsumed,
     * so other handling still sees it.
     */
    private boolean hideKeyboardOnTouch(View v, MotionEvent event) {
        if (this.getActivity() != null) {
            WomUtil.hideKeyboard(this.getActivity());
        }

        return false;
    }

    private final View.OnClickListener clickListener = this::closeActivity;

    private void closeActivity(View view) {
        if (this.getActivity() != null) {
            this.getActivity().finish();
        }

    }

    /**
     * A null or empty URL is ignored. Otherwise a new controller is built from this fragment's
     * card and the given bag and recurring payment, and it submits at once.
     */
    public void startEnrollment(String paymentUrl, BolsaTO bag, ListadoPagoRecurrenteTO recurrentPayment) {
        if (paymentUrl != null && !paymentUrl.isEmpty()) {
            (new RecurringPaymentController(this, this.card, paymentUrl, bag, recurrentPayment)).submitRecurringPayment();
        }
    }

    /**
     * When remove is true, the top back-stack entry is popped, returning to whatever was shown
     * before. When false, the container is replaced by the CVV fragment under tag "FRONT", with
     * custom animations, and the change is recorded on the back stack so a later pop undoes it. A
     * null manager does nothing.
     */
    public void navigateFront(boolean remove) {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            if (remove) {
                fragmentManager.popBackStack();
            } else {
                fragmentManager.beginTransaction().setCustomAnimations(ColorIds.fragmentEnter, ColorIds.fragmentExit, ColorIds.fragmentPopEnter, ColorIds.fragmentPopExit).replace(ResourceIds.enrollmentContainer, this.cardDataFragment, "FRONT").addToBackStack("FRONT").commitAllowingStateLoss();
            }
        }

    }

    public BolsaTO getBag() {
        return this.bag;
    }

    public ListadoPagoRecurrenteTO getRecurrentPayment() {
        return this.recurrentPayment;
    }

    public TarjetaDeCredito getCard() {
        return this.card;
    }

    public void submitEnrollment() {
        // The fragment must be attached, and all four card fields must be non-null and non-empty,
        // or the call silently does nothing. The null checks precede the isEmpty checks, so no
        // field is dereferenced while null.
        if (this.getActivity() != null && this.card != null && this.card.getNroTarjeta() != null && this.card.getNombreApellido() != null && this.card.getVigencia() != null && this.card.getCodigoCvv() != null && !this.card.getNroTarjeta().isEmpty() && !this.card.getNombreApellido().isEmpty() && !this.card.getVigencia().isEmpty() && !this.card.getCodigoCvv().isEmpty()) {
            WomUtil.hideKeyboard(this.getActivity());
            (new EnrollCardTask(this, this.card, this.bag, this.recurrentPayment, this.getString(StringRes.enrollCardTaskText))).execute();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(ViewIds.cardEnrollmentFragment, container, false);
        WomUtil.setStatusBarStyle(this.getActivity(), false);
        if (this.getContext() != null) {
            if (this.getArguments() != null) {
                this.bag = (BolsaTO) this.getArguments().getSerializable("bolsaTo");
                this.recurrentPayment = (ListadoPagoRecurrenteTO) this.getArguments().getSerializable("PAGO_RECURRENTE_DATA");
            }

            // The onload event is built after the arguments are read, so it carries the bag and
            // recurring payment when they are present.
            MarcasWompayTO marcas = AvailabilityChecker.buildMarcasWompayTO(this.bag, this.recurrentPayment, "", "", "", "TARJETA DE CREDITO");
            MarcasUtil.sendWompayEvent("WOMPAY_ENROLAR_TARJETA_ONLOAD", marcas, this.getContext(), false);
            Typeface ceraProRegular = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface ceraProBold = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            TextView title = rootView.findViewById(ResourceIds.enrollmentTitle);
            title.setTypeface(ceraProBold);
            TextView subtitle = rootView.findViewById(ResourceIds.enrollmentSubtitle);
            subtitle.setTypeface(ceraProRegular);
            // New child fragments and a blank card are created on every view creation, so card
            // data entered before a view is recreated is not kept.
            this.cardDataFragment = new CardDataFragment();
            this.cardFormFragment = new CardFormFragment();
            this.card = new TarjetaDeCredito();
            this.addFormFragment(savedInstanceState);
            View closeButton = rootView.findViewById(ResourceIds.enrollmentCloseButton);
            closeButton.setOnClickListener(this.clickListener);
            View background = rootView.findViewById(ResourceIds.enrollmentBackground);
            background.setOnTouchListener(this.touchListener);
            // The back layout is hidden whenever the flow was opened for a bag or a recurring
            // payment.
            if (this.bag != null || this.recurrentPayment != null) {
                // Looked up only in the bag or recurring-payment case; otherwise the back layout
                // keeps its layout-defined visibility.
                View backLayout = rootView.findViewById(ResourceIds.enrollmentBackLayout);
                backLayout.setVisibility(View.GONE);
            }
        }

        return rootView;
    }
}
