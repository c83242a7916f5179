/*
 * Shows the offer passed in the arguments. On confirm, it asks the loan service for the loan on a
 * background thread and posts the outcome back to the main looper. onLoanAnswer is the one method
 * that applies that outcome. It drops the outcome if the fragment was detached or its view
 * destroyed in the meantime. The page told about a granted loan is the target fragment set by
 * whoever showed the dialog.
 */
package extrasaldodialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryeligibledebit.OfferDtoList;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.suscriptorprestamocrear.SuscriptorPrestamoCrearRequest;
import cl.wom.transformacion.appwommobile.tienda.quavilia.service.QuaviLiaService;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import extrasaldofragment.QuaviLiaHost;

/**
 * Confirms the loan of an extra balance offer (QUAVILIA_OFERTA_ITEM_KEY; "Saldo" marks a balance
 * offer): on confirmation the loan is requested for the line; once granted the request is marked
 * active (SOLICITUD_ACTIVA), the cached balance expires and the target QuaviLiaHost shows it as
 * received. A refused loan leaves the dialog open with the error.
 */
public class QuaviLiaDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_quavi_lia, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog must be created with a Bundle holding the serialized offer under this key,
        // because the getters below read it straight away.
        final OfferDtoList offer = (OfferDtoList) requireArguments().getSerializable("QUAVILIA_OFERTA_ITEM_KEY");
        // A missing "Saldo" key reads as false, so the request then goes out as a product loan.
        final boolean saldo = requireArguments().getBoolean("Saldo");
        ((TextView) view.findViewById(R.id.quaviLiaDialogTitle)).setText(offer.getTituloPopup());
        ((TextView) view.findViewById(R.id.quaviLiaDialogAmount)).setText(offer.getTextoCantidad());
        ((TextView) view.findViewById(R.id.quaviLiaDialogTotal)).setText(getString(R.string.extra_saldo_total_oferta, offer.getValorTotalOferta()));
        view.findViewById(R.id.quaviLiaDialogCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.quaviLiaDialogConfirm).setOnClickListener(v -> requestLoan(offer, saldo));
    }

    /**
     * Builds the request from the cached client's line, the loan type and the offer code, then
     * calls crearPrestamo off the main thread. Any exception from that call counts as a refusal.
     */
    private void requestLoan(final OfferDtoList offer, boolean saldo) {
        // The application context outlives the dialog, so the worker thread can still use it after
        // a dismissal.
        final Context ctx = requireContext().getApplicationContext();
        WOMVDatosClienteTO cliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(ctx, "CACHE_WOMV_DATOS_CLIENTE");
        final SuscriptorPrestamoCrearRequest request = new SuscriptorPrestamoCrearRequest();
        // Without a cached client the line is sent as null, and the request is still made.
        request.setNumeroSuscriptor(cliente != null ? cliente.getLinea() : null);
        // The flag picks the loan type: true sends "SALDO" and false sends "PRODUCTO".
        request.setTipoPrestamo(saldo ? "SALDO" : "PRODUCTO");
        request.setCodigoProducto(offer.getOfferCode());
        // Confirm is disabled before the thread starts, so a second tap cannot send a duplicate
        // request. It is enabled again only when the loan is refused.
        getView().findViewById(R.id.quaviLiaDialogConfirm).setEnabled(false);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean granted;
            try {
                QuaviLiaService.crearPrestamo(ctx, request);
                granted = true;
            } catch (Exception e) {
                granted = false;
            }
            // The outcome is copied to a final local because granted is assigned in both branches
            // and so cannot be captured by the lambda below.
            final boolean ok = granted;
            main.post(() -> onLoanAnswer(ok, offer));
        }).start();
    }

    private void onLoanAnswer(boolean granted, OfferDtoList offer) {
        // The thread can finish after the dialog was dismissed or its view destroyed. The outcome
        // is then ignored, and no preference or cache is touched.
        if (!isAdded() || getView() == null) {
            return;
        }
        // On refusal the dialog stays open with confirm enabled again, so the same offer can be
        // requested once more.
        if (!granted) {
            getView().findViewById(R.id.quaviLiaDialogConfirm).setEnabled(true);
            TextView error = getView().findViewById(R.id.quaviLiaDialogError);
            error.setText(R.string.extra_saldo_error_solicitud);
            error.setVisibility(View.VISIBLE);
            return;
        }
        // Only a granted loan reaches this point, so SOLICITUD_ACTIVA is set only after the
        // service call returned without throwing.
        new PreferencesManager(requireContext()).setPreference("SOLICITUD_ACTIVA", Boolean.TRUE);
        // The lent balance changes the line's balance: the cached one is reloaded next time, and
        // the home asks for it again, as after a top-up (RecargaActivity).
        CacheWomUtil.expireCache(requireContext(), "CACHE_WOMVOLUTION_001_CONSUMOS");
        new PreferencesManager(requireContext()).setPreference("cliente_recarga", true);
        // With no target, or with a target that is not a QuaviLiaHost, the preferences and cache
        // are still updated, but no page switches to the received state.
        Fragment target = getTargetFragment();
        if (target instanceof QuaviLiaHost) {
            ((QuaviLiaHost) target).showReceivedRequest(offer);
        }
        dismiss();
    }
}
