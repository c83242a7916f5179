/*
 * Enrolls a credit card in the background and then sends the result to one of several follow-ups.
 * doInBackground builds a SubscriptionIdRequest from the card and token given at construction and
 * from the phone number read from preferences, then sends it through WompayCardService.enrollCard;
 * a WomException is logged and leaves the result null. onPostExecute treats a non-null response as
 * success: with a bundle it starts BuyBundleWompayTask, with a recurring-payment list it starts
 * MiviRelTask, and on a CardEnrollmentFragment it reloads the card list and closes the screen. A
 * null result shows an error dialog whose text depends on whether a bundle was being bought, and
 * an analytics event follows either outcome.
 */
package app.payment.task;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.marcas.model.MarcasWompayTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.DialogoWomPayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request.Amount;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request.ContactDetails;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request.Metadata;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request.Subscription;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.request.SubscriptionIdRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.subscriptionid.response.SubscriptionIdResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.analytics.MarcasUtil;
import app.mivirel.CardEnrollmentFragment;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import evnevik.AvailabilityChecker;
import evnevik.WompayCardService;

public class EnrolarTarjetaTask extends AsyncTask<Void, Void, SubscriptionIdResponse> {
    private TarjetaDeCredito mCard;
    private String mToken;
    private Fragment mFragment;
    private PreferencesManager preferences;
    /**
     * Bundle being bought, or null. onPostExecute checks it before the recurring-payment list, so
     * when both are set only the bundle purchase follows.
     */
    private BolsaTO bolsaWompay;
    /**
     * On success this object is changed in place with the new card id and email before it is
     * handed to MiviRelTask.
     */
    private ListadoPagoRecurrenteTO mListadoPagoRecurrente;
    /**
     * Reads fragment.getContext() at once to build the PreferencesManager, so the fragment must be
     * non-null when the task is created.
     */
    public EnrolarTarjetaTask(Fragment fragment,
                              TarjetaDeCredito card,
                              String token,
                              BolsaTO bolsaWompay,
                              ListadoPagoRecurrenteTO listadoPagoRecurrente) {
        this.mFragment = fragment;
        this.mCard = card;
        this.mToken = token;
        this.preferences = new PreferencesManager(fragment.getContext());
        this.bolsaWompay = bolsaWompay;
        this.mListadoPagoRecurrente = listadoPagoRecurrente;
    }

    @Override
    protected SubscriptionIdResponse doInBackground(Void... voids) {
        SubscriptionIdResponse subscriptionIdResponse = null;
        try {
            String msisdn = this.preferences.getDecryptedPreference("NRO_TELEFONO");
            // Splits at the first space only, so the rest is the last name: "Ana María Pérez"
            // gives "Ana" and "María Pérez". Index 1 is read below, so the name is expected to
            // hold a space.
            String[] nombreApellido = this.mCard.getNombreApellido().split(" ", 2);
            // Spaces are removed before slicing: "4000 1234 5678 9010" becomes "4000123456789010",
            // which gives bin "400012" and last four "9010".
            String numeroTarjeta = this.mCard.getNroTarjeta().replace(" ", "");
            String bin = numeroTarjeta.substring(0, 6);
            String lastFour = numeroTarjeta.substring(numeroTarjeta.length() - 4, numeroTarjeta.length());

            // Locale.US keeps the start date in ASCII digits in year-month-day order, whatever the
            // device locale is.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String formattedStartDate = WomUtil.formatDate(Calendar.getInstance().getTime(), sdf);

            // Every amount field is sent as zero; only the currency code carries a value.
            Amount amount = new Amount();
            amount.setSubtotalIva(0);
            amount.setSubtotalIva0(0);
            amount.setIce(0);
            amount.setIva(0);
            amount.setCurrency("CLP");

            ContactDetails contactDetails = new ContactDetails();
            contactDetails.setFirstName(nombreApellido[0]);
            contactDetails.setLastName(nombreApellido[1]);
            contactDetails.setEmail(this.mCard.getEmail());

            Metadata metadata = new Metadata();
            metadata.setCodigo("");
            metadata.setValor("132232323");

            Subscription subscription = new Subscription();
            subscription.setToken(this.mToken);
            subscription.setPlanName("Bundle");
            subscription.setPeriodicity("custom");
            subscription.setContactDetails(contactDetails);
            subscription.setAmount(amount);
            subscription.setStartDate(formattedStartDate);
            subscription.setLanguage("es");
            subscription.setMetadata(metadata);

            // The names and email appear both at the top level and inside the subscription. The
            // full name string is reused as the card alias, and the card is flagged as the
            // default.
            SubscriptionIdRequest request = new SubscriptionIdRequest();
            request.setMsisdn(msisdn);
            request.setNombres(nombreApellido[0]);
            request.setApellidos(nombreApellido[1]);
            request.setBin(bin);
            request.setLastFour(lastFour);
            request.setTipoTarjeta(this.mCard.getTipoTarjeta());
            request.setClaseTarjeta("credito");
            request.setAliasName(this.mCard.getNombreApellido());
            request.setCardDefault(true);
            request.setEmail(this.mCard.getEmail());
            request.setSubscription(subscription);

            Log.d("AppWomMobile", "[EnrolarTarjetaTask] Request: " + request.toString());

            // Blocking network call on the worker thread. If it throws a WomException, the
            // response log is skipped and null is returned.
            subscriptionIdResponse = WompayCardService.enrollCard(request,
                    3,
                    this.mFragment.getContext());

            Log.d("AppWomMobile", "[EnrolarTarjetaTask] Response: " + subscriptionIdResponse);
        } catch (WomException e) {
            Log.e("AppWomMobile", "[EnrolarTarjetaTask] error al invocar los servicios "+ e.getMessage(), e);
        }
        return subscriptionIdResponse;
    }

    @Override
    protected void onPostExecute(SubscriptionIdResponse subscriptionIdResponse) {
        // Stays null on success when none of the three success branches applies, and the analytics
        // event at the end is still sent with that null.
        MarcasWompayTO marca = null;
        if (subscriptionIdResponse != null) {
            // Expire cache.
            CacheWomUtil.expireCache(this.mFragment.getContext(), "CACHE_WOMPAY_TARJETAS");
            if (this.bolsaWompay != null) {
                marca = AvailabilityChecker.buildMarcasWompayTO(this.bolsaWompay,
                        this.mListadoPagoRecurrente,
                        "",
                        "",
                        "EXITO",
                        "TARJETA DE CREDITO");
                // The purchase uses the id and last four digits returned by enrollment, not the
                // values held in mCard.
                new BuyBundleWompayTask(this.mFragment,
                        this.bolsaWompay,
                        subscriptionIdResponse.getId(),
                        subscriptionIdResponse.getLastFour()).execute();
            } else if (this.mListadoPagoRecurrente != null) {
                marca = AvailabilityChecker.buildMarcasWompayTO(this.bolsaWompay,
                        this.mListadoPagoRecurrente,
                        "",
                        "",
                        "EXITO",
                        "TARJETA DE CREDITO");
                // MiviRelTask sends this id as the tokenized card, so it must be set before
                // that task starts.
                this.mListadoPagoRecurrente.setCardId(subscriptionIdResponse.getId());
                // The email returned by the service replaces the one on the list that MiviRelTask
                // receives.
                this.mListadoPagoRecurrente.setEmail(subscriptionIdResponse.getEmail());
                new MiviRelTask(this.mFragment, this.mListadoPagoRecurrente).execute();
            } else if (this.mFragment instanceof CardEnrollmentFragment &&
                    this.mFragment.getView() != null && this.mFragment.getActivity() != null) {
                marca = AvailabilityChecker.buildMarcasWompayTO(this.bolsaWompay,
                        this.mListadoPagoRecurrente,
                        "",
                        "",
                        "EXITO",
                        "TARJETA DE CREDITO");
                this.mFragment.getView().findViewById(ResourceIds.resourceIdProgress).setVisibility(View.GONE);
                // Started before finish(), while the fragment can still supply the context that
                // the task's constructor reads.
                new ObtenerTarjetaByMsisdnTask(this.mFragment).execute();
                this.mFragment.getActivity().finish();
            }
        } else if (this.mFragment != null && this.mFragment.getView() != null && this.mFragment.getContext() != null) {
            if (this.bolsaWompay != null) {
                marca = AvailabilityChecker.buildMarcasWompayTO(this.bolsaWompay,
                        this.mListadoPagoRecurrente,
                        "",
                        "",
                        "FRACASO",
                        "TARJETA DE CREDITO");
                // The bundle-purchase failure uses its own title, body and button type. The
                // card-linking failure in the else branch uses different ones, with the same icon
                // and no close button.
                String message =String.format(this.mFragment.getContext().getString(StringRes.compraBolsaFailedBody));
                DialogoWomPayTO dialogoWomPayTO = new DialogoWomPayTO();
                dialogoWomPayTO.setIcono(DrawableIds.iconError);
                dialogoWomPayTO.setTitulo(StringRes.compraBolsaFailedTitle);
                dialogoWomPayTO.setBajada(message);
                dialogoWomPayTO.setBotonCerrar(false);
                dialogoWomPayTO.setTipoBotones("BTN_ERROR_COMPRA_BOLSA_NO_REALIZADA");
                // No hay subscripcionId porque la tarjeta no se enrolo correctamente en el servicio.
                dialogoWomPayTO.setSubscriptionId("");
                AvailabilityChecker.showWomPayDialog(this.mFragment, dialogoWomPayTO);
            } else {
                marca = AvailabilityChecker.buildMarcasWompayTO(this.bolsaWompay,
                        this.mListadoPagoRecurrente,
                        "",
                        "",
                        "FRACASO",
                        "TARJETA DE CREDITO");
                String message =String.format(this.mFragment.getContext().getString(StringRes.vincularTarjetaFailedBody));
                DialogoWomPayTO dialogoWomPayTO = new DialogoWomPayTO();
                dialogoWomPayTO.setIcono(DrawableIds.iconError);
                dialogoWomPayTO.setTitulo(StringRes.vincularTarjetaFailedTitle);
                dialogoWomPayTO.setBajada(message);
                dialogoWomPayTO.setBotonCerrar(false);
                dialogoWomPayTO.setTipoBotones("BTN_ERROR_VINCULAR_TARJETA");
                // No hay subscripcionId porque la tarjeta no se enrolo correctamente en el servicio.
                dialogoWomPayTO.setSubscriptionId("");
                AvailabilityChecker.showWomPayDialog(this.mFragment, dialogoWomPayTO);
            }
            // Runs after the dialog is shown, in both failure branches.
            this.mFragment.getView().findViewById(ResourceIds.resourceIdProgress).setVisibility(View.GONE);
        }
        // Reached on every outcome. marca holds EXITO or FRACASO, or null when no branch built it.
        if (this.mFragment != null && this.mFragment.getContext() != null) {
            MarcasUtil.sendWompayEvent("WOMPAY_ENROLAR_TARJETA_CONVERSION",
                    marca,
                    this.mFragment.getContext(),
                    false);
        }
    }
}
