/*
 * Loads the page's data on one background thread in two independent try blocks. It then posts a
 * single QuaviLiaViewBinder refresh to the main thread, and only if the fragment still has its
 * view. showReceivedRequest builds a binder in received-request mode with no loaded data and an
 * offer instead. Both paths draw through a new binder that is given this fragment.
 */
package extrasaldofragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.account.view.BalanceService;
import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryeligibledebit.OfferDtoList;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryunpaidemergency.QueryUnpaidEmergencyResponse;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.to.WomvQuaviLiaTO;
import cl.wom.transformacion.appwommobile.tienda.quavilia.service.QuaviLiaService;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import quavilia.QuaviLiaViewBinder;

/**
 * The extra balance (EXTRA_SALDO) page of the store: loads the line's offers, its unpaid emergency
 * balance and its detailed balance, and has QuaviLiaViewBinder draw them. Offers that fail to load
 * show the no-offers state; the received-request state follows a loan taken in
 * QuaviLiaDialogFragment.
 */
public class QuaviLiaHost extends Fragment {

    public static QuaviLiaHost newInstance() {
        return new QuaviLiaHost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quavi_lia, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final android.content.Context ctx = requireContext().getApplicationContext();
        WOMVDatosClienteTO cliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(ctx, "CACHE_WOMV_DATOS_CLIENTE");
        // Without a cached client the line is null and is passed as null to every query below.
        final String linea = cliente != null ? cliente.getLinea() : null;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final WomvQuaviLiaTO data = new WomvQuaviLiaTO();
            ProductoSuscriptorBalanceDetalladoObtenerResponse balance = null;
            try {
                // If this call throws, the offers stay unset on the data object, and the second
                // step still runs.
                data.setOfertasDisponibles(QuaviLiaService.queryEligibleDebit(ctx, linea));
            } catch (Exception e) {
                // sin ofertas: el binder muestra el estado no disponible
            }
            // The debt query and the balance load share one try. If either throws, estadoDeuda
            // becomes an empty response, even when the debt query itself had succeeded, and the
            // balance detail is never set.
            try {
                data.setEstadoDeuda(QuaviLiaService.queryUnpaidEmergency(ctx, linea));
                balance = BalanceService.loadBalanceDetail(ctx, linea, 1, false);
                data.setBalanceDetalladoResponse(balance);
            } catch (Exception e) {
                data.setEstadoDeuda(new QueryUnpaidEmergencyResponse());
            }
            // This is true only when loadBalanceDetail returned a non-null response. It is kept
            // final so the posted lambda can capture it.
            final boolean hasBalanceDetail = balance != null;
            main.post(() -> {
                // The thread may finish after the user has left the page, and binding is skipped
                // in that case.
                if (isAdded() && getView() != null) {
                    // The loaded data is passed with the received-request flag false and no offer,
                    // the reverse of showReceivedRequest.
                    new QuaviLiaViewBinder(this, hasBalanceDetail, false, data, false, null).refresh();
                }
            });
        }).start();
    }

    /** Shows the request received for the offer just lent. */
    public void showReceivedRequest(OfferDtoList offer) {
        if (isAdded() && getView() != null) {
            // No data is passed here and the balance flag is false. Nothing is drawn if this page
            // is no longer attached or has no view.
            new QuaviLiaViewBinder(this, false, false, null, true, offer).refresh();
        }
    }

    public void goBack() {
        // Leaves the page through the activity's back handling, as a system back press would.
        requireActivity().onBackPressed();
    }
}
