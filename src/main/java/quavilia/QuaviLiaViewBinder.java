/*
 * Fills the extra-balance screen of a hosting fragment from offer, balance and debt data loaded
 * earlier. refresh() is the entry point and should run once the fragment's view exists. It chooses
 * one screen state and then hides the loading view. The states are received request, sorted offer
 * rows behind three tabs, active emergency request, no offers, and error. The choice depends on
 * the constructor flags, the data and a cached remote config flag. Analytics go through the static
 * MarcasUtil.pendingFuncionalidad string, which several states rewrite before sending, so call
 * order affects what is reported.
 */
package quavilia;

import app.analytics.MarcasUtil;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.resources4.ResourceIds;
import app.resources4.StringIds;
import resources.StringRes;
import app.resources4.ViewIds;

import extrasaldodialog.QuaviLiaDialogFragment;
import extrasaldofragment.QuaviLiaHost;
import spans.TypefaceSpan;

import cl.wom.transformacion.appwommobile.marcas.model.MarcasQuaviLiaTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ListaBalance;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryeligibledebit.OfferDtoList;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.json.queryunpaidemergency.QueryUnpaidEmergencyResponse;
import cl.wom.transformacion.appwommobile.tienda.quavilia.model.to.WomvQuaviLiaTO;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.ConfiguracionAppRepository;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.model.firebase.ConfiguracionApp;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds one fragment's screen state. The flags are filled by refresh() and then read by
 * showByState(), so the show methods depend on refresh() having run first.
 */
public class QuaviLiaViewBinder {
    private Fragment fragment;
    private WomvQuaviLiaTO quaviLiaData;
    /**
     * Set to true by refresh() only when the offer list is non-empty. It is never reset, so a
     * second refresh() with fewer offers still sees the earlier value.
     */
    private boolean hasOffers;
    private boolean hasEmergencyBalance;
    private boolean hasBalanceDetail;
    /**
     * Starts as the constructor value. refresh() overwrites it only when there are no offers and
     * no balance detail. A true value passed in wins over found offers in showByState().
     */
    private boolean offersUnavailable;
    private boolean showReceivedRequest;
    /**
     * Read only by showReceivedRequestState(). A null value hides the request container.
     */
    private OfferDtoList activeOffer;
    /**
     * Both dates use dd-MM-yyyy and are set only when findActiveEmergencyBalance() finds a match.
     * showActiveRequestState() reads them and is reached only after such a match.
     */
    private String emergencyStartDate;
    private String emergencyEndDate;


    /**
     * Loaded once in the constructor and shared by every view and span this class styles.
     */
    private Typeface boldFont;
    private Typeface regularFont;

    /**
     * Written only once, to clear the SOLICITUD_ACTIVA flag when the active-request state is
     * shown.
     */
    private PreferencesManager sessionStore;

    /**
     * The method references are built once, so every tab and button reuses the same listener
     * instances. retryClick leads to onBackClick and activateClick leads to onRechargeClick.
     */
    private View.OnClickListener tabOneClick = QuaviLiaViewBinder.this::onTabOneClick;
    private View.OnClickListener tabTwoClick = QuaviLiaViewBinder.this::onTabTwoClick;
    private View.OnClickListener tabThreeClick = QuaviLiaViewBinder.this::onTabThreeClick;
    private View.OnClickListener retryClick = QuaviLiaViewBinder.this::onBackClick;
    private View.OnClickListener activateClick = QuaviLiaViewBinder.this::onRechargeClick;

    /**
     * Needs a fragment whose getContext() is non-null at construction, because the preferences
     * store and both fonts are created here from that context.
     */
    public QuaviLiaViewBinder(Fragment fragment, boolean hasBalanceDetail, boolean offersUnavailable,
                                WomvQuaviLiaTO quaviLiaData, boolean showReceivedRequest, OfferDtoList activeOffer) {
        this.fragment = fragment;
        this.hasBalanceDetail = hasBalanceDetail;
        this.quaviLiaData = quaviLiaData;
        this.offersUnavailable = offersUnavailable;
        this.showReceivedRequest = showReceivedRequest;
        this.activeOffer = activeOffer;

        this.sessionStore = new PreferencesManager(fragment.getContext());

        // Font files are read from the app assets by path. A missing file makes
        // Typeface.createFromAsset fail here, before any view is touched.
        boldFont = Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
        regularFont = Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
    }

    /**
     * Picks the screen state in a fixed priority: received request first, then the data-driven
     * path, then no offers when there is no data. The loading view is hidden afterwards in every
     * branch.
     */
    public void refresh() {
        if (showReceivedRequest) {
            showReceivedRequestState();
        } else if (quaviLiaData != null) {
            // Offers take priority, so balance detail and debt are examined only when the offer
            // list is null or empty.
            if (quaviLiaData.getOfertasDisponibles() != null && quaviLiaData.getOfertasDisponibles().getOfferDtoList() != null
                    && !quaviLiaData.getOfertasDisponibles().getOfferDtoList().isEmpty()) {
                hasOffers = true;
            } else if (hasBalanceDetail) {
                hasEmergencyBalance = findActiveEmergencyBalance(quaviLiaData.getBalanceDetalladoResponse(), quaviLiaData.getEstadoDeuda());
            } else if (quaviLiaData.getOfertasDisponibles() != null) {
                offersUnavailable = false;
            } else {
                offersUnavailable = true;
            }

            // The flags set above are read by checkConfigAndShow() and showByState(), so they must
            // be assigned before this call.
            checkConfigAndShow();
        } else {
            showNoOffersState();
        }

        fragment.getView().findViewById(ResourceIds.resourceIdLoading).setVisibility(View.GONE);
    }

    /**
     * Replaces the offers container with the received-request container and fills it from
     * activeOffer.
     */
    private void showReceivedRequestState() {
        fragment.getView().findViewById(ResourceIds.resourceIdOffersContainer).setVisibility(View.GONE);
        fragment.getView().findViewById(ResourceIds.resourceIdReceivedRequestContainer).setVisibility(View.VISIBLE);

        if (activeOffer != null) {
            // For a money offer (eCMoney non-empty) the value view is hidden. Its text is still
            // set below.
            if (activeOffer.geteCMoney() != null && !activeOffer.geteCMoney().isEmpty()) {
                fragment.getView().findViewById(ResourceIds.resourceIdValorOferta).setVisibility(View.GONE);
            }

            // The return amount is inserted unformatted into the title format, unlike offer rows,
            // which use formatThousandsAbs.
            String valorOferta = activeOffer.getReturnAmount();
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdValorOferta)).setText(String.format(WomUtil.getStringByName(fragment.getContext(), "extra_saldo_titulo_valor_oferta"), valorOferta));
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTextoCantidad)).setText(activeOffer.getTextoCantidad());
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdDuracionOferta)).setText(String.format(WomUtil.getStringByName(fragment.getContext(), "extra_saldo_duracion_oferta"), activeOffer.getValidityDays()));

            // The bold range 42 to 53 is a fixed offset into the resource text. Changing that
            // string's wording moves which characters appear bold.
            SpannableString spannableString = WomUtil.createTypefaceSpan(WomUtil.getStringByName(fragment.getContext(), "extra_saldo_solicitud_recibida_bajada"), boldFont, 42, 53);
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdSolicitudBajada)).setText(spannableString);
        } else {
            // Without an active offer, only the request details are hidden; the received-request
            // container stays visible.
            fragment.getView().findViewById(ResourceIds.resourceIdRequestContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Gates the data-driven states on the cached general configuration.
     */
    private void checkConfigAndShow() {
        ConfiguracionesGenerales configuracionesGenerales =  (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(fragment.getContext(), "FB_CONFIGURACIONES_GENERALES");

        // With no cached config, or with the feature flag off and no emergency balance, the
        // no-offers state is shown. The else-if below is exactly the opposite condition, so one of
        // the two branches runs. Example: flag off but hasEmergencyBalance true still reaches
        // showByState().
        if (configuracionesGenerales == null || (!configuracionesGenerales.isQuaviLia() && !hasEmergencyBalance)) {
            // A pending value that mentions BTN_HOME_EXTRA_SALDO is replaced wholesale with the
            // not-available tag, so the event reports this screen's outcome.
            if (!MarcasUtil.pendingFuncionalidad.isEmpty() && MarcasUtil.pendingFuncionalidad.contains("BTN_HOME_EXTRA_SALDO")) {
                MarcasUtil.pendingFuncionalidad = "EXTRA_SALDO_NODISPONIBLE_ONLOAD/BTN_HOME_EXTRA_SALDO";
            }
            MarcasUtil.sendFuncionalidadEvent("EXTRA_SALDO_NODISPONIBLE_ONLOAD", MarcasUtil.pendingFuncionalidad, fragment.getContext(), false);
            showNoOffersState();
        } else if ((configuracionesGenerales != null && configuracionesGenerales.isQuaviLia())
                || (configuracionesGenerales != null && !configuracionesGenerales.isQuaviLia() && hasEmergencyBalance)) {
            showByState();
        }
    }

    /**
     * Applies the flags in priority order: unavailable, offers, balance detail, and otherwise
     * error.
     */
    private void showByState() {
        if (offersUnavailable) {
            showNoOffersState();
        } else if (hasOffers) {
            MarcasUtil.sendFuncionalidadEvent("QUAVILIA_CONOFERTA_ONLOAD", MarcasUtil.pendingFuncionalidad, fragment.getContext(), false);
            showOffers(quaviLiaData.getOfertasDisponibles().getOfferDtoList());
        } else if (hasBalanceDetail) {
            if (hasEmergencyBalance) {
                // This rewrite has no isEmpty() guard, but contains() on an empty string returns
                // false, so the outcome matches the other rewrites.
                if (MarcasUtil.pendingFuncionalidad.contains("BTN_HOME_EXTRA_SALDO")) {
                    MarcasUtil.pendingFuncionalidad = "EXTRA_SALDO_NODISPONIBLE_ONLOAD/BTN_HOME_EXTRA_SALDO";
                }
                MarcasUtil.sendFuncionalidadEvent("EXTRA_SALDO_NODISPONIBLE_ONLOAD", MarcasUtil.pendingFuncionalidad, fragment.getContext(), false);
                showActiveRequestState();
            } else {
                // Reached when balance detail exists but no emergency balance matched the debt
                // creation time.
                showErrorMessage();
            }
        } else {
            showErrorMessage();
        }
    }

    /**
     * Returns true when an emergency balance was updated within 15 seconds of the unpaid-debt
     * creation time. On a match it also stores that balance's start and end dates in the fields.
     */
    private boolean findActiveEmergencyBalance(ProductoSuscriptorBalanceDetalladoObtenerResponse balanceResponse, QueryUnpaidEmergencyResponse deudaResponse) {
        boolean foundEmergencyBalance = false;
        // A null response or an empty balance list returns false without reading the debt
        // response's date.
        if (balanceResponse != null && balanceResponse.getPlan().getListaBalance() != null && !balanceResponse.getPlan().getListaBalance().isEmpty()) {
            Date fechaCreacion = null;

            // Without a debt creation date no balance can match, so the loop is skipped and false
            // is returned.
            if (deudaResponse.getCreateDate() != null && !deudaResponse.getCreateDate().isEmpty()) {
                SimpleDateFormat dateFormatSrcNoSec = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

                fechaCreacion = WomUtil.parseDate(deudaResponse.getCreateDate(), dateFormatSrcNoSec);

                for (ListaBalance balance : balanceResponse.getPlan().getListaBalance()) {
                    // Only entries with an update date and a name containing EMERGENCY (uppercased
                    // with Locale.US, so case does not matter) are compared.
                    if (balance.getFechaActualizacion() != null && !balance.getFechaActualizacion().isEmpty() && balance.getNombreBalance().toUpperCase(Locale.US).contains("EMERGENCY")) {
                        Date fechaActualizacion = WomUtil.parseDate(balance.getFechaActualizacion(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US));
                        // Builds an open window of ±15 seconds around the update time. Example:
                        // update 10:00:00 gives 09:59:45 to 10:00:15. A creation time of 10:00:10
                        // matches, but exactly 10:00:15 does not, because after() and before() are
                        // strict.
                        Date fechaActualizacionMenos15Seg = WomUtil.addToDate(fechaActualizacion, Calendar.SECOND, -15);
                        Date fechaActualizacionMas15Seg = WomUtil.addToDate(fechaActualizacion, Calendar.SECOND, 15);

                        if (fechaCreacion.after(fechaActualizacionMenos15Seg) && fechaCreacion.before(fechaActualizacionMas15Seg)) {
                            foundEmergencyBalance = true;
                            // The expiry date is parsed only for the matching entry and becomes
                            // the end date shown to the user.
                            Date fechaExpiracion = WomUtil.parseDate(balance.getFechaExpiracion(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US));
                            emergencyStartDate = WomUtil.formatDate(fechaActualizacion, new SimpleDateFormat("dd-MM-yyyy", Locale.US));
                            emergencyEndDate = WomUtil.formatDate(fechaExpiracion, new SimpleDateFormat("dd-MM-yyyy", Locale.US));
                            // The first matching balance wins; later entries are not checked.
                            break;
                        }
                    }
                }
            }
        }

        return foundEmergencyBalance;
    }

    /**
     * Rebuilds the three tab containers from the offer list. It does nothing when the fragment,
     * its view or its context is gone.
     */
    private void showOffers(List<OfferDtoList> offerList) {
        if (fragment != null && fragment.getView() != null && fragment.getContext() != null) {
            final LinearLayout moneyContainer = (LinearLayout) fragment.getView().findViewById(ResourceIds.resourceIdMoneyOffers);
            final LinearLayout dataContainer = (LinearLayout) fragment.getView().findViewById(ResourceIds.resourceIdDataOffers);
            final LinearLayout voiceContainer = (LinearLayout) fragment.getView().findViewById(ResourceIds.resourceIdVoiceOffers);

            // uso de typeface
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdOffersHeader)).setTypeface(boldFont);
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdOffersSubtitle)).setTypeface(regularFont);
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTitleHtml)).setTypeface(regularFont);

            // The title resource holds HTML markup, which Html.fromHtml turns into styled text.
            Spanned text = Html.fromHtml(fragment.getContext().getString(StringRes.quaviLiaTitleHtml));
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTitleHtml)).setText(text);

            // Eliminar las vistas del container
            moneyContainer.removeAllViews();
            dataContainer.removeAllViews();
            voiceContainer.removeAllViews();

            // Sorts the caller's list in place, so the order is kept in quaviLiaData. Views are
            // added in this sorted order.
            Collections.sort(offerList, (offerDtoList, t1) -> {
                // Amounts are compared as strings, so order is lexicographic. Example: "10000"
                // sorts before "5000", and a null amount would throw here.
                return offerDtoList.getReturnAmount().compareTo(t1.getReturnAmount());
            });

            // Each offer goes to at most one container, and each container keeps the sorted order.
            for (OfferDtoList offerDto : offerList) {
                addOfferView(moneyContainer, dataContainer, voiceContainer, offerDto);
            }

            fragment.getView().findViewById(ResourceIds.resourceIdNoOffersContainer).setVisibility(View.GONE);
            fragment.getView().findViewById(ResourceIds.resourceIdOffersContainer).setVisibility(View.VISIBLE);

            // Opens the money tab by default. This relies on addOfferView() having attached
            // tabThreeClick, which holds because refresh() sets hasOffers only for a non-empty
            // list.
            fragment.getView().findViewById(ResourceIds.resourceIdTabThree).performClick();
        }
    }

    /**
     * Inflates one row, fills shared fields on the offer object and hands the row to the category
     * method.
     */
    private void addOfferView(final LinearLayout moneyContainer, final LinearLayout dataContainer, final LinearLayout voiceContainer, final OfferDtoList offerDto) {
        // Inflating with a null root means the row gets its layout params only when the container
        // adds it.
        View offerView = fragment.getLayoutInflater().inflate(ViewIds.quaviLiaOfferItem, null);

        // Listener para las pestañas
        fragment.getView().findViewById(ResourceIds.resourceIdTabOne).setOnClickListener(tabOneClick);
        // The tab listeners and label fonts are set again for every offer. This is repeated work
        // with the same result, since the same listener instances are reused.
        fragment.getView().findViewById(ResourceIds.resourceIdTabTwo).setOnClickListener(tabTwoClick);
        fragment.getView().findViewById(ResourceIds.resourceIdTabThree).setOnClickListener(tabThreeClick);

        // uso de typeface
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabThreeLabel)).setTypeface(boldFont);
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabOneLabel)).setTypeface(boldFont);
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabTwoLabel)).setTypeface(boldFont);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferAmount)).setTypeface(boldFont);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferDuration)).setTypeface(regularFont);

        String valorOferta = offerDto.getReturnAmount();
        String montoTotal = offerDto.getCommission();
        // Stores the total as return amount plus commission. Example: "5000" and "500" give
        // formatThousandsAbs(5500). Both must be plain decimal integers, or Integer.parseInt
        // throws NumberFormatException.
        offerDto.setValorTotalOferta(WomUtil.formatThousandsAbs(Integer.parseInt(valorOferta) + Integer.parseInt(montoTotal)));

        // Only the return amount (without commission) is displayed on the row.
        valorOferta = WomUtil.formatThousandsAbs(Integer.parseInt(valorOferta));
        String duracionOferta = String.format(WomUtil.getStringByName(fragment.getContext(), "extra_saldo_duracion_oferta"), offerDto.getValidityDays());
        // Datos
        if (offerDto.geteCLocalData() != null && !offerDto.geteCLocalData().isEmpty()) {
            // Category priority is data, then voice, then money. An offer with none of the three
            // fields set is inflated but never added to a container.
            addDataOffer(dataContainer, regularFont, valorOferta, duracionOferta, offerDto, offerView);
        } else if (offerDto.geteCLocalVoice() != null && !offerDto.geteCLocalVoice().isEmpty()) { // Minutos
            addVoiceOffer(voiceContainer, regularFont, valorOferta, duracionOferta, offerDto, offerView);
        } else if (offerDto.geteCMoney() != null && !offerDto.geteCMoney().isEmpty()) { // Saldo
            addMoneyOffer(moneyContainer, valorOferta, duracionOferta, offerDto, offerView);
        }
    }

    /**
     * Fills a data row and records the quantity text and popup title on the offer, which the
     * dialog and analytics read later.
     */
    private void addDataOffer(LinearLayout dataContainer, Typeface bodyFont, String valorOferta, String duracionOferta, final OfferDtoList offerDto, View offerView) {
        // The raw eCLocalData value must parse as an int before formatFileSize turns it into
        // display text.
        offerDto.setTextoCantidad(WomUtil.formatFileSize(Integer.parseInt(offerDto.geteCLocalData())));
        String tituloOferta = String.format(WomUtil.getStringByName(fragment.getContext(), "extra_saldo_titulo_valor_oferta"), valorOferta);

        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferTitle)).setTypeface(bodyFont);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferTitle)).setText(tituloOferta);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferAmount)).setText(offerDto.getTextoCantidad());
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferDuration)).setText(duracionOferta);
        offerDto.setTituloPopup("Datos");

        // Data rows open the dialog through openMoneyDialog(), which sends category DATOS with the
        // Saldo flag set to false.
        offerView.findViewById(ResourceIds.resourceIdOfferItem).setOnClickListener((View view) -> openMoneyDialog(offerDto, view));
        dataContainer.addView(offerView);
    }

    /**
     * Money rows hide the title and show the money layout instead; the amount view carries the
     * formatted value.
     */
    private void addMoneyOffer(LinearLayout moneyContainer, String valorOferta, String duracionOferta, final OfferDtoList offerDto, View offerView) {
        offerView.findViewById(ResourceIds.resourceIdOfferTitle).setVisibility(View.GONE);
        offerView.findViewById(ResourceIds.resourceIdMoneyLayout).setVisibility(View.VISIBLE);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferAmount)).setText(valorOferta);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferDuration)).setText(duracionOferta);
        // Example: a return amount of 5000 formatted by formatThousandsAbs is prefixed with "$"
        // for the dialog and analytics.
        offerDto.setTextoCantidad("$" + valorOferta);
        offerDto.setTituloPopup("Saldo");
        offerView.findViewById(ResourceIds.resourceIdOfferItem).setOnClickListener((View view) -> openBalanceDialog(offerDto, view));
        moneyContainer.addView(offerView);
    }

    /**
     * The regularFont parameter shadows the field of the same name; callers pass the field itself.
     */
    private void addVoiceOffer(final LinearLayout voiceContainer, final Typeface regularFont, String valorOferta, String duracionOferta, final OfferDtoList offerDto, View offerView) {
        int cantidad = Integer.parseInt(offerDto.geteCLocalVoice());
        String tituloOferta = String.format(WomUtil.getStringByName(fragment.getContext(), "extra_saldo_titulo_valor_oferta"), valorOferta);
        // Integer division drops the remainder. Example: 150 gives "2 min" and 59 gives "0 min".
        String textoCantidad = (cantidad / 60) + " min";
        offerDto.setTextoCantidad(textoCantidad);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferTitle)).setTypeface(regularFont);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferTitle)).setText(tituloOferta);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferAmount)).setText(textoCantidad);
        ((TextView) offerView.findViewById(ResourceIds.resourceIdOfferDuration)).setText(duracionOferta);
        offerDto.setTituloPopup("Minutos");
        // Voice rows send category MINUTOS with the Saldo flag set to false.
        offerView.findViewById(ResourceIds.resourceIdOfferItem).setOnClickListener((View view1) -> openMinutesDialog(offerDto, view1));
        voiceContainer.addView(offerView);
    }

    /**
     * Tab one shows the data container. Each tab handler sets its own indicator and label active,
     * the other two inactive, and leaves exactly one container visible.
     */
    private void onTabOneClick(View view){
        fragment.getView().findViewById(ResourceIds.resourceIdTabOneIndicator).setVisibility(View.VISIBLE);
        fragment.getView().findViewById(ResourceIds.resourceIdTabThreeIndicator).setVisibility(View.GONE);
        fragment.getView().findViewById(ResourceIds.resourceIdTabTwoIndicator).setVisibility(View.GONE);

        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabOneLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorActiveTab));
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabTwoLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorInactiveTab));
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabThreeLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorInactiveTab));

        // Tab one maps to data, tab two to voice and tab three to money, the same split
        // addOfferView() uses.
        fragment.getView().findViewById(ResourceIds.resourceIdDataOffers).setVisibility(View.VISIBLE);
        fragment.getView().findViewById(ResourceIds.resourceIdMoneyOffers).setVisibility(View.GONE);
        fragment.getView().findViewById(ResourceIds.resourceIdVoiceOffers).setVisibility(View.GONE);
    }

    /**
     * Tab two shows the voice container.
     */
    private void onTabTwoClick(View view){
        fragment.getView().findViewById(ResourceIds.resourceIdTabTwoIndicator).setVisibility(View.VISIBLE);
        fragment.getView().findViewById(ResourceIds.resourceIdTabThreeIndicator).setVisibility(View.GONE);
        fragment.getView().findViewById(ResourceIds.resourceIdTabOneIndicator).setVisibility(View.GONE);

        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabTwoLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorActiveTab));
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabOneLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorInactiveTab));
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabThreeLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorInactiveTab));

        fragment.getView().findViewById(ResourceIds.resourceIdVoiceOffers).setVisibility(View.VISIBLE);
        fragment.getView().findViewById(ResourceIds.resourceIdMoneyOffers).setVisibility(View.GONE);
        fragment.getView().findViewById(ResourceIds.resourceIdDataOffers).setVisibility(View.GONE);
    }

    /**
     * Tab three shows the money container and is the tab showOffers() selects first.
     */
    private void onTabThreeClick(View view){
        fragment.getView().findViewById(ResourceIds.resourceIdTabThreeIndicator).setVisibility(View.VISIBLE);
        fragment.getView().findViewById(ResourceIds.resourceIdTabTwoIndicator).setVisibility(View.GONE);
        fragment.getView().findViewById(ResourceIds.resourceIdTabOneIndicator).setVisibility(View.GONE);

        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabThreeLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorActiveTab));
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabOneLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorInactiveTab));
        ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdTabTwoLabel)).setTextColor(ContextCompat.getColor(fragment.getContext(), StringIds.colorInactiveTab));

        fragment.getView().findViewById(ResourceIds.resourceIdMoneyOffers).setVisibility(View.VISIBLE);
        fragment.getView().findViewById(ResourceIds.resourceIdDataOffers).setVisibility(View.GONE);
        fragment.getView().findViewById(ResourceIds.resourceIdVoiceOffers).setVisibility(View.GONE);
    }

    /**
     * The fragment must implement QuaviLiaHost, or this cast throws ClassCastException.
     */
    private void onBackClick(View view){
        ((QuaviLiaHost) fragment).goBack();
    }

    /**
     * Opens the recharge screen and tags it with a fixed funcionalidad value for analytics. It
     * does nothing once the fragment has lost its context.
     */
    private void onRechargeClick(View view){
        if (this.fragment != null && fragment.getContext() != null) {
            Bundle datos = new Bundle();
            datos.putString("funcionalidad", "RECARGAS_ONLOAD/BTN_HOME_RECARGAS");
            Intent intent = new Intent();
            intent.setClass(this.fragment.getContext(), RecargaActivity.class);
            intent.putExtras(datos);
            // Passes a copy of the intent built above, which carries the same class and extras.
            this.fragment.startActivity(new Intent(intent));
        }
    }

    /**
     * Used by data rows. The three open methods differ only in the Saldo flag and the analytics
     * category.
     */
    private void openMoneyDialog(OfferDtoList offerDto, View view) {

        Bundle dialogBundle = new Bundle();
        // The whole offer is serialized, including the quantity text, popup title and total value
        // filled in while the row was built.
        dialogBundle.putSerializable("QUAVILIA_OFERTA_ITEM_KEY", offerDto);
        dialogBundle.putBoolean("Saldo", false);

        QuaviLiaDialogFragment dialogFragment = new QuaviLiaDialogFragment();
        dialogFragment.setArguments(dialogBundle);
        // Registers the hosting fragment as the dialog's target with request code 0.
        dialogFragment.setTargetFragment(fragment, 0);

        // The step event is sent before the dialog is shown, using the quantity text set during
        // row creation.
        MarcasUtil.sendQuaviLiaEvent("EXTRA_SALDO_PASO_1", new MarcasQuaviLiaTO("DATOS", offerDto.getTextoCantidad()), fragment.getContext(), false);

        dialogFragment.show(fragment.getFragmentManager(), "QUAVILIA_DIALOG");
    }

    /**
     * The only open method that sets Saldo to true; it is used by money rows.
     */
    private void openBalanceDialog(OfferDtoList offerDto, View view) {
        Bundle dialogBundle = new Bundle();
        dialogBundle.putSerializable("QUAVILIA_OFERTA_ITEM_KEY", offerDto);
        dialogBundle.putBoolean("Saldo", true);

        QuaviLiaDialogFragment dialogFragment = new QuaviLiaDialogFragment();
        dialogFragment.setArguments(dialogBundle);
        dialogFragment.setTargetFragment(fragment, 0);

        MarcasUtil.sendQuaviLiaEvent("EXTRA_SALDO_PASO_1", new MarcasQuaviLiaTO("SALDO", offerDto.getTextoCantidad()), fragment.getContext(), false);

        dialogFragment.show(fragment.getFragmentManager(), "QUAVILIA_DIALOG");
    }

    /**
     * Used by voice rows and sends category MINUTOS.
     */
    private void openMinutesDialog(OfferDtoList offerDto, View view) {
        Bundle dialogBundle = new Bundle();
        dialogBundle.putSerializable("QUAVILIA_OFERTA_ITEM_KEY", offerDto);
        dialogBundle.putBoolean("Saldo", false);

        QuaviLiaDialogFragment dialogFragment = new QuaviLiaDialogFragment();
        dialogFragment.setArguments(dialogBundle);
        dialogFragment.setTargetFragment(fragment, 0);

        MarcasUtil.sendQuaviLiaEvent("EXTRA_SALDO_PASO_1", new MarcasQuaviLiaTO("MINUTOS", offerDto.getTextoCantidad()), fragment.getContext(), false);

        dialogFragment.show(fragment.getFragmentManager(), "QUAVILIA_DIALOG");
    }

    /**
     * Shows the no-offers container and wires its button to onBackClick through retryClick.
     */
    private void showNoOffersState() {

        // The analytics event runs before the view check, so it is sent even when the view is
        // gone. When this follows checkConfigAndShow() the same event is sent a second time.
        if (!MarcasUtil.pendingFuncionalidad.isEmpty() && MarcasUtil.pendingFuncionalidad.contains("BTN_HOME_EXTRA_SALDO")) {
            MarcasUtil.pendingFuncionalidad = "EXTRA_SALDO_NODISPONIBLE_ONLOAD/BTN_HOME_EXTRA_SALDO";
        }
        MarcasUtil.sendFuncionalidadEvent("EXTRA_SALDO_NODISPONIBLE_ONLOAD", MarcasUtil.pendingFuncionalidad, fragment.getContext(), false);

        // The active-request container is hidden here, but the error container is not touched.
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().findViewById(ResourceIds.resourceIdNoOffersContainer).setVisibility(View.VISIBLE);
            fragment.getView().findViewById(ResourceIds.resourceIdOffersContainer).setVisibility(View.GONE);
            fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestContainer).setVisibility(View.GONE);

            // uso de typeface
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdNoOffersTitle)).setTypeface(boldFont);
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdNoOffersBody)).setTypeface(regularFont);
            ((Button) fragment.getView().findViewById(ResourceIds.resourceIdNoOffersButton)).setTypeface(boldFont);
            // The button leads to onBackClick, which needs the fragment to implement QuaviLiaHost.
            fragment.getView().findViewById(ResourceIds.resourceIdNoOffersButton).setOnClickListener(retryClick);
        }
    }

    /**
     * Builds the body from a string prefix plus remote config text and wires the button to the
     * recharge screen.
     */
    private void showErrorMessage() {

        ConfiguracionApp configuracionApp = (ConfiguracionApp) ConfiguracionAppRepository.INSTANCE.getCachedConfig(this.fragment.getContext());
        String bodyPrefix = this.fragment.getString(StringRes.quaviLiaBodyPrefix);
        String configText = "";
        try {
            // Any exception here, such as a missing cached config or missing quavilia section,
            // leaves configText empty. The view is still shown.
            configText = bodyPrefix + " " + configuracionApp.getQuavilia_config().getTextBody();
        } catch (Exception e) {
            // sin configuración el texto queda vacío
        }

        // When the view or context is gone only the text is computed; nothing is displayed.
        if (fragment != null && fragment.getView() != null && fragment.getContext() != null) {
            fragment.getView().findViewById(ResourceIds.resourceIdErrorContainer).setVisibility(View.VISIBLE);
            fragment.getView().findViewById(ResourceIds.resourceIdOffersContainer).setVisibility(View.GONE);
            fragment.getView().findViewById(ResourceIds.resourceIdNoOffersContainer).setVisibility(View.GONE);
            fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestContainer).setVisibility(View.GONE);

            // uso de typeface
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdErrorTitle)).setTypeface(boldFont);
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdErrorBody)).setText(WomUtil.createTypefaceSpan(configText, boldFont, Math.min(55, configText.length()), configText.length()));
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdErrorBody)).setTypeface(regularFont);
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdErrorNote)).setTypeface(regularFont);
            ((Button) fragment.getView().findViewById(ResourceIds.resourceIdErrorButton)).setTypeface(boldFont);
            // The error button leads to onRechargeClick. The bold range above runs from min(55,
            // length) to length: an 80-char text bolds characters 55 to 80, and a text of 55 chars
            // or fewer gets start equal to end.
            fragment.getView().findViewById(ResourceIds.resourceIdErrorButton).setOnClickListener(activateClick);
        }
    }

    /**
     * Shows the active emergency request using the dates stored by findActiveEmergencyBalance(),
     * then clears the stored SOLICITUD_ACTIVA flag.
     */
    private void showActiveRequestState() {

        if (fragment != null && fragment.getView() != null) {
            fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestContainer).setVisibility(View.VISIBLE);
            fragment.getView().findViewById(ResourceIds.resourceIdOffersContainer).setVisibility(View.GONE);
            fragment.getView().findViewById(ResourceIds.resourceIdNoOffersContainer).setVisibility(View.GONE);

            // uso de typeface
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestTitle)).setTypeface(boldFont);
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestBody)).setTypeface(regularFont);
            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestNote)).setTypeface(regularFont);
            ((Button) fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestButton)).setTypeface(boldFont);
            fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestButton).setOnClickListener(activateClick);


            // The resource format takes the start date first and the end date second.
            String messageText = String.format(WomUtil.getStringByName(fragment.getContext(), "extra_saldo_activo_bajada"), emergencyStartDate, emergencyEndDate);
            // indexOf finds the first occurrence. When both dates are equal, both positions point
            // at the same text.
            int posicionFechaInicio = messageText.indexOf(emergencyStartDate);
            int posicionfechaFin = messageText.indexOf(emergencyEndDate);

            SpannableString spannableString = new SpannableString(messageText);
            // The first span covers just the start date.
            spannableString.setSpan(new TypefaceSpan(boldFont), posicionFechaInicio, posicionFechaInicio + emergencyStartDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span runs from the end date's position to the end of the message, so any
            // text after the end date is bold too.
            spannableString.setSpan(new TypefaceSpan(boldFont), posicionfechaFin, messageText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ((TextView) fragment.getView().findViewById(ResourceIds.resourceIdActiveRequestBody)).setText(spannableString);
            // This preference is written only when the view exists and the active-request state
            // has actually been shown.
            sessionStore.setPreference("SOLICITUD_ACTIVA", Boolean.FALSE);
        }
    }
}
