/*
 * Shows the Spotify offer screen for the current client. onCreate reads three caches (the service
 * offer response, the Firebase offer data and the client data) and uses OfferDateUtils to pick the
 * Spotify offer. It then either shows a no-offer layout, or binds the buttons and routes by
 * segment: prepaid clients go to showPrepaidScreen and others to showPostpaidScreen. Each of these
 * switches on the offer's estado string to reveal one layout and send an analytics event through
 * applyContractState. Two copies of the Firebase offers are held: carrierOffers feeds the video
 * and subscribe buttons, and cachedOffers feeds openSubscriptionUrl.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.spotify;

import app.analytics.MarcasUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.billing2.FenvoZaUtil;
import app.ui.fenvoza.FenvoZaSheet;
import app.dialogs.subscription.SpotifyUnsubscribeDialog;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import resources.StringRes;
import app.resources4.ViewIds;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.OfertaDisponible;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import offers.OfferDateUtils;
import offers.SpotifyOfferState;

public class SpotifyActivity extends FragmentActivity {

    /**
     * Loaded in onCreate before any screen is shown, since the inactive-note spans in both screen
     * methods use it.
     */
    Typeface boldFont;

    /**
     * Set only in bindClickListeners, so it stays null on the no-offer path, where the buttons
     * that read it are never bound.
     */
    private FenvoZaOfertas carrierOffers;
    /**
     * Cached client data; a null value makes showOfferScreen show nothing and isPrepaid return
     * false.
     */
    private WOMVDatosClienteTO clientData;
    private FenvoZaOfertas cachedOffers;

    /**
     * Shared by the active and inactive prepaid states. It hides the inactive note, so callers
     * that need the note must show it again afterwards.
     */
    private void showActiveOffer(OfertaDisponible offer) {
        ((TextView) findViewById(ResourceIds.activeOfferDescriptionText))
                .setText(offer.getDesOferta());
        // The expiration text is formatted by OfferDateUtils from the offer's expDate before it is
        // displayed.
        String expDate = OfferDateUtils.INSTANCE
                .formatDateText(offer.getExpDate());
        ((TextView) findViewById(ResourceIds.activeOfferExpirationText))
                .setText(expDate);

        findViewById(ResourceIds.inactiveNoteLayout).setVisibility(View.GONE);
        findViewById(ResourceIds.activeHistoryButton).setOnClickListener(historyListener);
        findViewById(ResourceIds.activeTermsButton).setOnClickListener(termsListener);
        findViewById(ResourceIds.activeOfferLayout).setVisibility(View.VISIBLE);
    }

    /**
     * Only sends analytics; it changes no views. The prepaid and subscription events are further
     * gated by segment. For example, a postpaid client in estado "1" with a non-empty expDate
     * reaches CONTRACTED_PREPAID here, but sends no event.
     */
    private void applyContractState(SpotifyOfferState state, OfertaDisponible offer) {
        switch (state) {
            case TO_CONTRACT_SPOTIFY:
                MarcasUtil.sendEvent("SPOTIFY_HOME_NO_CONTRATADO", this, false);
                break;
            case CONTRACTED_PREPAID:
                // isPrepaid never returns null, so this check is equivalent to a plain boolean
                // test.
                if (Boolean.TRUE.equals(isPrepaid())) {
                    MarcasUtil.sendPlanEvent("SPOTIFY_HOME_CONTRATADO_PREPAGA", offer.getIdOferta(), this, false);
                }
                break;
            case INACTIVE_SERVICE:
                MarcasUtil.sendEvent("SPOTIFY_HOME_INACTIVO", this, false);
                break;
            case CONTRACTED_SUBSCRIPTION:
                if (!isPrepaid()) {
                    MarcasUtil.sendEvent("SPOTIFY_HOME_CONTRATADO_SUSCRIBE", this, false);
                }
                break;
        }
    }

    private void showPostpaidScreen(OfertaDisponible offer) {
        // Postpaid flow:
        // - estado "1" with a non-empty expDate shows the prepaid-like UI, otherwise the subscription UI.
        switch (offer.getEstado()) {
            // "0" shows the contract layout and retitles the screen. Any estado not listed falls
            // to the default branch, which only logs and leaves every layout at its default
            // visibility.
            case "0":
                ((TextView) findViewById(ResourceIds.titleText)).setText("Contratar servicio");
                findViewById(ResourceIds.postpaidContractLayout).setVisibility(View.VISIBLE);
                applyContractState(SpotifyOfferState.TO_CONTRACT_SPOTIFY, offer);
                break;
            case "1":
                if (offer.getExpDate() != null && !offer.getExpDate().equals("")) {
                    ((TextView) findViewById(ResourceIds.activeOfferStatusText)).setText("Activo");
                    showActiveOffer(offer);
                    applyContractState(SpotifyOfferState.CONTRACTED_PREPAID, offer);
                } else {
                    ((TextView) findViewById(ResourceIds.subscriptionDescriptionText)).setText(offer.getDesOferta());
                    ((TextView) findViewById(ResourceIds.subscriptionStatusText)).setText("Activo");
                    findViewById(ResourceIds.subscriptionTermsButton).setOnClickListener(termsListener);
                    findViewById(ResourceIds.subscriptionLayout).setVisibility(View.VISIBLE);
                    applyContractState(SpotifyOfferState.CONTRACTED_SUBSCRIPTION, offer);
                }
                break;
            // Estados "2" and "3" share the suspended presentation inside the subscription layout.
            case "2":
            case "3":
                showSuspendedScreen(offer);
                findViewById(ResourceIds.subscriptionLayout).setVisibility(View.VISIBLE);
                break;
            // Builds the inactive view inline rather than through showActiveOffer, so the inactive
            // note layout keeps its default visibility while its text is still set.
            case "5":
                ((ImageView) findViewById(ResourceIds.activeOfferImage))
                        .setBackground(ContextCompat.getDrawable(
                                this, DrawableIds.unavailableBackground));
                ((TextView) findViewById(ResourceIds.activeOfferStatusText)).setText("Inactivo");
                ((TextView) findViewById(ResourceIds.activeOfferDescriptionText)).setText(offer.getDesOferta());

                String expDateInactivo = OfferDateUtils.INSTANCE
                        .formatDateText(offer.getExpDate());
                ((TextView) findViewById(ResourceIds.activeOfferExpirationText)).setText(expDateInactivo);

                findViewById(ResourceIds.reactivateButton).setOnClickListener(inactivePrepaidListener);
                findViewById(ResourceIds.activeHistoryButton).setOnClickListener(historyListener);
                findViewById(ResourceIds.activeTermsButton).setOnClickListener(termsListener);
                findViewById(ResourceIds.activeOfferLayout).setVisibility(View.VISIBLE);

                // Applies the bold font through WomUtil.createTypefaceSpan with bounds 0 and 44 on
                // the inactive note string.
                SpannableString note = WomUtil.createTypefaceSpan(
                        getString(StringRes.spotifyInactiveNote),
                        boldFont, 0, 44);
                ((TextView) findViewById(ResourceIds.inactiveNoteText)).setText(note);

                applyContractState(SpotifyOfferState.INACTIVE_SERVICE, offer);
                break;
            default:
                Log.i("AppWomMobile", "[SpotifyActivity] determinarPantalla: estado no contemplado");
        }
    }

    /**
     * Shows the UI state for prepaid clients using the offer's status (estado).
     * Possible states:
     * - "0": shows the "contratar" layout.
     * - "1": shows active service info.
     * - "5": shows inactive service info.
     */
    private void showPrepaidScreen(OfertaDisponible offer) {
        // Prepaid recognizes only "0", "1" and "5"; unlike postpaid, estado "1" here always uses
        // the active-offer layout regardless of expDate.
        switch (offer.getEstado()) {
            case "0":
                ((TextView) findViewById(ResourceIds.titleText)).setText("Contratar servicio");
                findViewById(ResourceIds.prepaidContractLayout).setVisibility(View.VISIBLE);
                applyContractState(SpotifyOfferState.TO_CONTRACT_SPOTIFY, offer);
                break;
            case "1":
                showActiveOffer(offer);
                applyContractState(SpotifyOfferState.CONTRACTED_PREPAID, offer);
                break;
            case "5":
                ((ImageView) findViewById(ResourceIds.activeOfferImage))
                        .setBackground(ContextCompat.getDrawable(
                                this, DrawableIds.unavailableBackground));
                ((TextView) findViewById(ResourceIds.activeOfferStatusText)).setText("Inactivo");
                // Called after the unavailable background and the "Inactivo" status are set, and
                // it leaves both untouched.
                showActiveOffer(offer);
                findViewById(ResourceIds.reactivateButton).setOnClickListener(inactivePrepaidListener);
                // Must come after showActiveOffer, which hides this layout; reversing the two
                // calls would leave the note hidden.
                findViewById(ResourceIds.inactiveNoteLayout).setVisibility(View.VISIBLE);

                SpannableString note = WomUtil.createTypefaceSpan(
                        getString(StringRes.spotifyInactiveNote),
                        boldFont, 0, 44);
                ((TextView) findViewById(ResourceIds.inactiveNoteText)).setText(note);

                applyContractState(SpotifyOfferState.INACTIVE_SERVICE, offer);
                break;
            default:
                Log.i("AppWomMobile", "[SpotifyActivity] determinarPantalla: estado no contemplado");
        }
    }

    // True only when the client data is cached and its segment is PREPAID.
    private Boolean isPrepaid() {
        return clientData != null && WomUtil.equalsIgnoreCaseNullSafe(clientData.getTipoSegmento(), "PREPAID");
    }

    private void onSpotifyVideoClick(View view) {
        // Missing offer data or a missing video URL turns the tap into a no-op.
        if (carrierOffers == null || carrierOffers.getSpotify() == null
                || carrierOffers.getSpotify().getVideoUrl() == null) return;
        openVideoUrl(this, carrierOffers.getSpotify().getVideoUrl(), findViewById(ResourceIds.spotifyContainer));
    }

    private void onPostpaidSubscribeClick(View view) {
        if (carrierOffers == null || carrierOffers.getSpotify() == null
                || carrierOffers.getSpotify().getUrlSuscribir() == null) return;
        // The subscribe URL is only checked for presence; the sheet receives just the plan type.
        // The postpaid and prepaid handlers differ only in plan type and fragment tag.
        DialogFragment dialog = new FenvoZaSheet(FenvoZaSheet.PlanType.POSTPAID);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "CONTRATACION POSTPAID DIALOG");
    }

    private void onPrepaidSubscribeClick(View view) {
        if (carrierOffers == null || carrierOffers.getSpotify() == null
                || carrierOffers.getSpotify().getUrlSuscribir() == null) return;
        DialogFragment dialog = new FenvoZaSheet(FenvoZaSheet.PlanType.PREPAID);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), "CONTRATACION DIALOG");
    }

    private void onTermsClick(View view) {
        Intent intent = new Intent(this, TermConditionsSpotifyActivity.class);
        // Passes the client's segment as a boolean extra so the terms screen can tell prepaid from
        // postpaid.
        intent.putExtra("KEY_TERM_CONDITIONS", isPrepaid());
        startActivity(intent);
    }

    private void onHistoryClick(View view) {
        startActivity(new Intent(this, SpotifyHistoryActivity.class));
    }

    private void onInactivePrepaidClick(View view) {
        // The event is sent before the URL is opened, so it is logged even when cachedOffers is
        // missing and nothing opens.
        MarcasUtil.sendEvent("SPOTIFY_HOME_INACTIVO_PREPAGA_URL", this, false);
        openSubscriptionUrl();
    }

    private void onBillingClick(View view) {
        navigateToBilling();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onOptionsClick(View view) {
        showOptionsDialog();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void showOptionsDialog() {
        SpotifyUnsubscribeDialog dialog = new SpotifyUnsubscribeDialog();
        dialog.show(getSupportFragmentManager(), "OPCIONES DIALOG");
    }

    private void navigateToBilling() {
        // This activity is finished before navigation is attempted, so it closes even if opening
        // home fails.
        this.finish();
        try {
            // Any exception from the static home instance or the call is caught and logged. The
            // cache-ready flag is set only when openHome returns normally.
            HomeActivity.openHome(HomeActivity.getInstance(), "BOLETAS", "MI_CUENTA", null);
            ((VariablesGlobales) this.getApplicationContext()).setCacheReady(true);
        } catch (Exception exception) {
            Log.i("SPOTIFY_NAV_ERROR", exception.toString());
        }
    }

    private void bindClickListeners() {
        // The offers are parsed here rather than in onCreate, so only screens that bind buttons
        // load them.
        carrierOffers = (FenvoZaOfertas) FirebaseCacheParser.parseFirebaseCache(this, "CACHE_FB_CARRIER_BILLING_OFERTAS");
        findViewById(ResourceIds.backButton).setOnClickListener(this::onBackClick);
        findViewById(ResourceIds.prepaidContractButton).setOnClickListener(prepaidListener);
        // The shared terms listener is attached to each terms button, so every one of them opens
        // the same screen with the same segment extra.
        findViewById(ResourceIds.contractTermsButton).setOnClickListener(termsListener);
        findViewById(ResourceIds.spotifyVideoButton).setOnClickListener(spotifyVideoListener);
        // The suspended screen later clears this listener; because onCreate binds listeners before
        // showing the offer, that clearing wins.
        findViewById(ResourceIds.optionsButton).setOnClickListener(this::onOptionsClick);
        findViewById(ResourceIds.subscriptionTermsButton).setOnClickListener(termsListener);
        findViewById(ResourceIds.goToAccountButton).setOnClickListener(billingListener);
        findViewById(ResourceIds.historyButton).setOnClickListener(historyListener);
        findViewById(ResourceIds.postpaidContractButton).setOnClickListener(postpaidListener);
        findViewById(ResourceIds.prepaidSubscribeButton).setOnClickListener(prepaidListener);
        findViewById(ResourceIds.subscribeTermsButton).setOnClickListener(termsListener);
    }

    private void showSuspendedScreen(OfertaDisponible offer) {
        ((TextView) findViewById(ResourceIds.subscriptionDescriptionText)).setText(offer.getDesOferta());
        ((TextView) findViewById(ResourceIds.subscriptionStatusText)).setText("Suspendido");
        // For suspended offers, the options icon gets the unavailable background and its click
        // listener is removed, so tapping it no longer opens the unsubscribe dialog.
        View optionsIcon = (ImageView) findViewById(ResourceIds.optionsButton);
        findViewById(ResourceIds.suspendedNoticeLayout).setVisibility(View.VISIBLE);
        optionsIcon.setBackground(ContextCompat.getDrawable(
                this, DrawableIds.unavailableBackground));
        findViewById(ResourceIds.optionsButton).setOnClickListener(null);
    }

    /**
     * Used both when no Spotify offer is selected and when its estado is empty; its close button
     * finishes the activity.
     */
    private void showNoOfferScreen() {
        findViewById(ResourceIds.noOfferLayout).setVisibility(View.VISIBLE);
        findViewById(ResourceIds.noOfferCloseButton).setOnClickListener(this::onCloseClick);
    }

    private void showOfferScreen(OfertaDisponible offer) {
        // Because isPrepaid already treats null data as non-prepaid, this outer check keeps a
        // client with no cached data from being routed to the postpaid screen.
        if (clientData != null) {
            if (Boolean.TRUE.equals(isPrepaid())) {
                showPrepaidScreen(offer);
            } else {
                showPostpaidScreen(offer);
            }
        }
    }

    /**
     * Unlike the static helper in the YouTube screen, this one passes the activity itself as the
     * first argument and the given context as the last. It does nothing for a null context.
     */
    private void openVideoUrl(Context context, String videoUrl, View parentView) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(videoUrl));
            WomUtil.startActivityOrShowError(this, parentView, intent, context);
        }
    }

    /**
     * Does nothing when the Firebase offers or their Spotify entry are missing. Otherwise it hands
     * the subscribe URL and the container view to FenvoZaUtil.openUrl.
     */
    public void openSubscriptionUrl() {
        if (cachedOffers != null && cachedOffers.getSpotify() != null) {
            FenvoZaUtil.openUrl(this, getApplicationContext(), cachedOffers.getSpotify().getUrlSuscribir(), findViewById(ResourceIds.spotifyContainer));
        }
    }

    // ---------- Click listener field initializers --------------------------
    //
    // Each listener is shared by the buttons that trigger the same action.

    private final View.OnClickListener spotifyVideoListener        = this::onSpotifyVideoClick;
    /**
     * Field initializers run at construction, before onCreate, so the bound method references
     * exist by the time bindClickListeners attaches them.
     */
    private final View.OnClickListener postpaidListener            = this::onPostpaidSubscribeClick;
    private final View.OnClickListener prepaidListener             = this::onPrepaidSubscribeClick;
    private final View.OnClickListener termsListener               = this::onTermsClick;
    private final View.OnClickListener historyListener             = this::onHistoryClick;
    private final View.OnClickListener inactivePrepaidListener     = this::onInactivePrepaidClick;
    private final View.OnClickListener billingListener             = this::onBillingClick;

    // ---------- Lifecycle ---------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.activitySpotify);
        WomUtil.setStatusBarStyle(this, false);
        // The offer response is taken from the service cache and cast directly; the Spotify offer
        // is then chosen from its available-offer list.
        FenvoZaOfferResponse cachedResponse = (FenvoZaOfferResponse) ServiceCacheParser.getCachedData(getApplicationContext(), "CACHE_CARRIER_BILLING_OFFER");
        cachedOffers = (FenvoZaOfertas) FirebaseCacheParser.parseFirebaseCache(getApplicationContext(), "CACHE_FB_CARRIER_BILLING_OFERTAS");
        OfertaDisponible spotifyOffer = OfferDateUtils.INSTANCE
                .selectSpotifyOffer(cachedResponse.getOfertaDisponible());
        // Must be loaded before the routing below, because showOfferScreen and isPrepaid both read
        // it.
        clientData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(getApplicationContext(), "CACHE_WOMV_DATOS_CLIENTE");
        // Loaded before any screen method runs, since the inactive notes span this font.
        boldFont = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/CeraPro-Bold.ttf");
        // A missing offer and an empty estado both lead to the no-offer screen; only an offer with
        // a non-empty estado binds buttons and shows offer details.
        if (spotifyOffer == null) {
            showNoOfferScreen();
        } else if (!spotifyOffer.getEstado().isEmpty()) {
            // Listeners are bound before the offer screen is shown, so state-specific overrides,
            // such as clearing the options button when suspended, take effect.
            bindClickListeners();
            showOfferScreen(spotifyOffer);
        } else {
            showNoOfferScreen();
        }
        // The load event is sent on every path, including the no-offer screen.
        MarcasUtil.sendEvent("CONTRATAR_SERVICIO_SPOTIFY_ONLOAD", this, false);
    }
}
