/*
 * Lists the user's payment methods and opens card enrollment from that screen. Each onResume
 * starts a new lookup task bound to this fragment, and onDestroyView cancels the most recent one.
 * loadPaymentMethods builds the recurring payment controller from a response, passing it the
 * add-card listener. showRecurrentPayment forwards to that controller, so it needs
 * loadPaymentMethods to have run first.
 */
package app.mivirel;

import app.payment.task.ObtenerTarjetaByMsisdnTask;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity.EnrolamientoTarjetaActivity;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.helpers.WomUtil;

import app.payment.RecurringPaymentController;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public class CardMethodsFragment extends Fragment {
    private ObtenerTarjetaByMsisdnTask methodsTask;
    private RecurringPaymentController presenter;

    private final View.OnClickListener addCardClickListener = this::openEnrollmentActivity;

    /**
     * Launches the enrollment activity from the add-card control; nothing happens when the
     * fragment has no context.
     */
    private void openEnrollmentActivity(View view) {
        if (this.getContext() != null) {
            Intent intent = new Intent(this.getActivity(), EnrolamientoTarjetaActivity.class);
            this.startActivity(intent);
        }

    }

    public static CardMethodsFragment newInstance() {
        return new CardMethodsFragment();
    }

    public void showRecurrentPayment(ListadoPagoRecurrenteTO recurrentPayment) {
        this.presenter.updateRecurringPayments(recurrentPayment);
    }

    public void loadPaymentMethods(MetodoPagoByMisdnResponse response, ListadoPagoRecurrenteTO recurrentPayment) {
        // Each load replaces the previous controller with a new one bound to this response and
        // recurring payment, then binds the methods to the view.
        this.presenter = new RecurringPaymentController(this, response, this.addCardClickListener, recurrentPayment);
        this.presenter.bindPaymentMethods();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(ViewIds.cardMethodsFragment, container, false);
        if (this.getContext() != null && this.getActivity() != null) {
            Typeface ceraProRegular = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface ceraProBold = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            // Pan mode shifts the window to keep the focused field visible instead of resizing the
            // layout when the keyboard opens.
            this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TextView title = rootView.findViewById(ResourceIds.methodsTitle);
            title.setTypeface(ceraProBold);
            TextView subtitle = rootView.findViewById(ResourceIds.methodsSubtitle);
            subtitle.setTypeface(ceraProRegular);
            TextView rechargeLabel = rootView.findViewById(ResourceIds.rechargeLabel);
            rechargeLabel.setTypeface(ceraProBold);
            TextView paymentMethodLabel = rootView.findViewById(ResourceIds.paymentMethodLabel);
            paymentMethodLabel.setTypeface(ceraProBold);
            TextView message = rootView.findViewById(ResourceIds.methodsMessage);
            message.setTypeface(ceraProRegular);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the task reference from the latest onResume is held, so that is the one cancelled
        // when the view goes away.
        WomUtil.cancelTask(this.methodsTask);
    }

    @Override
    public void onResume() {
        // A fresh task starts on every resume, so the list reloads each time the screen returns to
        // the foreground.
        this.methodsTask = new ObtenerTarjetaByMsisdnTask(this);
        this.methodsTask.execute(new Void[0]);
        super.onResume();
    }
}
