package carrieroffer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.OfertaDisponible;

import app.resources4.ResourceIds;

/**
 * The carrier-billing offers section of the store. It ends the loading state that the fragment
 * set before FenvoZaOfferTask ran: with offers, one row per offer goes into the container and
 * each row opens the additional services through the listener; without offers, the error block
 * is shown so the retry button can run the task again.
 */
public class FenvoZaView {
    private final Activity activity;
    private final ViewGroup container;
    private final View.OnClickListener offerListener;
    private final Fragment fragment;

    public FenvoZaView(Activity activity, ViewGroup container, View.OnClickListener offerListener, Fragment fragment) {
        this.activity = activity;
        this.container = container;
        this.offerListener = offerListener;
        this.fragment = fragment;
    }

    public void bind(FenvoZaOfferResponse response) {
        View rootView = fragment.getView();
        if (activity == null || rootView == null || !fragment.isAdded()) {
            return;
        }
        rootView.findViewById(ResourceIds.servicesLoading).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.servicesLoadingIndicator).setVisibility(View.GONE);
        boolean hasOffers = response != null && response.getOfertaDisponible() != null && !response.getOfertaDisponible().isEmpty();
        if (!hasOffers) {
            rootView.findViewById(ResourceIds.servicesContent).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.servicesError).setVisibility(View.VISIBLE);
            return;
        }
        rootView.findViewById(ResourceIds.servicesError).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.servicesContent).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.servicesLink).setOnClickListener(offerListener);
        if (container == null) {
            return;
        }
        container.removeAllViews();
        for (OfertaDisponible offer : response.getOfertaDisponible()) {
            TextView row = new TextView(activity);
            row.setText(offer.getDesOferta() != null ? offer.getDesOferta() : offer.getIdOferta());
            row.setOnClickListener(offerListener);
            container.addView(row);
        }
    }
}
