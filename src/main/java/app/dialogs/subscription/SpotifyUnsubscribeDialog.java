/*
 * Shows a bottom sheet with a close icon and a button that opens an unsubscribe URL taken from
 * cached offer data. onCreateView inflates the layout, loads the offers from the cache, wires both
 * views and logs a view event. Tapping the button logs a second event, then opens the URL only if
 * the offers hold one. onStart expands the sheet once the view has a parent.
 */
package app.dialogs.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.WomUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.analytics.MarcasUtil;
import app.billing2.FenvoZaUtil;
import app.resources4.R;

public class SpotifyUnsubscribeDialog extends BottomSheetDialogFragment {

    private View rootView;
    /**
     * Filled in onCreateView from the cache and may be null; openUnsubscribeUrl reads it on each
     * tap.
     */
    private FenvoZaOfertas offers;

    public SpotifyUnsubscribeDialog() {
    }

    private void openUnsubscribeUrl(View v) {

        // Logged before any check, so every tap is counted even when no URL is available.
        MarcasUtil.sendEvent("SPOTIFY_HOME_CONTRATADO_SUSCRIBE_BAJA_URL",requireContext(), false);

        // If the offers, the Spotify entry or its URL is null, the tap only sends the event.
        if (offers != null && offers.getSpotify() != null && offers.getSpotify().getUrlDesuscribir() != null) {
            // The activity's app bar view, looked up by id, is passed along with the URL.
            FenvoZaUtil.openUrl(getActivity(),getContext(), offers.getSpotify().getUrlDesuscribir(), this.getActivity().findViewById(R.id.appBarMain));
        }
    }

    private void closeDialog(View v) {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogAnimacion);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        WomUtil.logDebug("MobileApp", "[DialogBajaSpotify] onCreateView");

        rootView = inflater.inflate(R.layout.dialog_baja_spotify, container, false);

        // Parsed on every view creation, so a rebuilt view reads the cache as it is at that
        // moment.
        this.offers = (FenvoZaOfertas) FirebaseCacheParser.parseFirebaseCache(this.getContext(), "CACHE_FB_CARRIER_BILLING_OFERTAS");

        rootView.findViewById(R.id.ivClose).setOnClickListener(this::closeDialog);

        rootView.findViewById(R.id.button_subscribe_dialog).setOnClickListener(this::openUnsubscribeUrl);

        // Sent from onCreateView, so it fires each time the view is created.
        MarcasUtil.sendEvent("SPOTIFY_HOME_CONTRATADO_SUSCRIBE_BAJA", requireContext(), false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The parent is null until the dialog attaches the view; without it no behavior is
        // configured.
        if (rootView != null && rootView.getParent() != null) {
            final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) rootView.getParent());
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            behavior.setState(3);
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }
}
