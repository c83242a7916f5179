/*
 * Builds the state of automatic bill payment for the payment screens and starts its activation.
 * buildRecurringPaymentList merges the debt query, the active recurring payment answer and the
 * enrolled card list into one ListadoPagoRecurrenteTO. A screen later passes that listing to
 * startRecurringPaymentTask, which either runs UpdateRecurringPaymentTask or the private
 * SubscribeTask. SubscribeTask sends the subscription on a background thread, then on the main
 * thread writes the outcome back into the same listing object and hands it to CardMethodsFragment
 * or VoucherPaymentFragment. Whether the line is offered any of this comes from remote
 * configuration cached on the device.
 */
package evnevik;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.mivirel.CardMethodsFragment;
import app.mivirel.VoucherPaymentFragment;
import app.payment.task.UpdateRecurringPaymentTask;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.WompayPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.ListadoMetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda.ConsultaDeudaResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda.Detalle;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.consultadeuda.Documento;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.CuentasTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.DetalleCuentasTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.cuentaspagorecurrente.ListadoPagoRecurrenteTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.pagorecurrenteactivo.Account;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.pagorecurrenteactivo.PagoRecurrenteActivoResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente.SuscribirseAPagoRecurrenteRequest;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente.SuscribirseAPagoRecurrenteResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

/**
 * Recurring payment (automatic bill payment with an enrolled card) helpers: who is offered it,
 * the combined state of debt, recurring payment and cards, and starting its activation.
 */
public abstract class RecurringPaymentUtil {

    /**
     * Log tag used when SubscribeTask logs a failed subscription.
     */
    private static final String TAG = "AppWomMobile";

    /** The digits of an amount as typed, so "$ 12.990" gives "12990". */
    public static String sanitizeNumber(String text) {
        // A null input gives an empty string, and every non-digit is dropped, so "-1,5" also gives
        // "15": signs and decimal separators do not survive.
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * Offered when the remote configuration (wompay_pago_recurrente, cached under
     * CACHE_FB_WOMPAY_PAGO_RECURRENTE) enables it for everyone or lists the line's plan.
     */
    public static boolean isEligibleForRecurringPayment(Context context) {
        WompayPagoRecurrenteTO config = (WompayPagoRecurrenteTO) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_WOMPAY_PAGO_RECURRENTE");
        // Without a cached configuration, recurring payment is not offered at all.
        if (config == null) {
            return false;
        }
        // The everyone flag wins before the client's plan is looked up.
        if (config.isParaTodos()) {
            return true;
        }
        WOMVDatosClienteTO cliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        // Both the cached client and the plan list must exist, and the plan code must equal a
        // listed entry exactly.
        return cliente != null && config.getPlanes() != null && config.getPlanes().contains(cliente.getCodigoPlan());
    }

    /**
     * Joins the service answers into one listing. A missing recurring payment answer marks a
     * service error; an answer with an error code means the RUT never had a recurring payment.
     * The card is the recurring payment's, else the default (or first) enrolled card.
     */
    public static ListadoPagoRecurrenteTO buildRecurringPaymentList(Context context,
                                                                    WOMVDatosClienteTO datosCliente,
                                                                    ConsultaDeudaResponse consultaDeuda,
                                                                    PagoRecurrenteActivoResponse pagoRecurrenteActivo,
                                                                    MetodoPagoByMisdnResponse metodosPago) {
        // Flags and amounts not set below keep the listing's defaults.
        ListadoPagoRecurrenteTO listado = new ListadoPagoRecurrenteTO();
        // Account numbers under the active recurring payment, used below to mark each debt
        // account.
        List<String> cuentasRecurrentes = new ArrayList<>();

        // A null answer means the call failed: the listing is flagged, and with no recurring
        // accounts collected no debt account can be marked active.
        if (pagoRecurrenteActivo == null) {
            listado.setErrorServicio(true);
        } else if (pagoRecurrenteActivo.getCodigoError() == null && pagoRecurrenteActivo.getCardId() != null) {
            listado.setRutHaTenidoPagoRecurrente(true);
            // A null active value counts as inactive.
            listado.setPagoRecurrenteActivo(Boolean.TRUE.equals(pagoRecurrenteActivo.getActive()));
            // A null maximum becomes 0.
            listado.setMontoMaximo(pagoRecurrenteActivo.getMaxAmount() == null ? 0 : pagoRecurrenteActivo.getMaxAmount());
            listado.setCardId(pagoRecurrenteActivo.getCardId());
            listado.setListadoCuentasPagoRecurrente(pagoRecurrenteActivo.getAccounts());
            if (pagoRecurrenteActivo.getAccounts() != null) {
                for (Account account : pagoRecurrenteActivo.getAccounts()) {
                    cuentasRecurrentes.add(account.getAccountNumber());
                }
            }
        }

        // Card data is taken only when at least one card is enrolled.
        if (metodosPago != null && metodosPago.getListadoTarjetasEnroladas() != null
                && !metodosPago.getListadoTarjetasEnroladas().isEmpty()) {
            // The first card is the fallback; the loop replaces it with the first card flagged
            // default, if any.
            ListadoMetodoPagoByMisdnResponse tarjeta = metodosPago.getListadoTarjetasEnroladas().get(0);
            for (ListadoMetodoPagoByMisdnResponse candidata : metodosPago.getListadoTarjetasEnroladas()) {
                if (Boolean.TRUE.equals(candidata.getCardDefault())) {
                    tarjeta = candidata;
                    break;
                }
            }
            // The recurring payment's card id is kept when present, but the e-mail below still
            // comes from the chosen enrolled card.
            if (listado.getCardId() == null) {
                listado.setCardId(tarjeta.getId());
            }
            listado.setEmail(tarjeta.getEmail());
        }

        // The debt list is always set, empty when there is no debt answer, so callers never
        // receive null here.
        List<CuentasTO> cuentasConDeuda = new ArrayList<>();
        if (consultaDeuda != null && consultaDeuda.getDocs() != null && consultaDeuda.getDocs().getDeudas() != null
                && consultaDeuda.getDocs().getDeudas().getDocumentos() != null) {
            for (Documento documento : consultaDeuda.getDocs().getDeudas().getDocumentos()) {
                CuentasTO cuenta = new CuentasTO();
                cuenta.setCuentaCentroCosto(documento.getCuenta());
                // A null total becomes 0; AvailabilityChecker.buildMarcasWompayTO sums these
                // totals for the bill analytics.
                cuenta.setMontoTotal(documento.getMontoTotal() == null ? 0 : documento.getMontoTotal());
                cuenta.setTipoDocumento(documento.getTipoDocumento());
                // Every account gets the client's billing cycle, or null without client data.
                cuenta.setCicloCuenta(datosCliente == null ? null : datosCliente.getIdCicloFacturacion());
                // With recurring accounts ["A"] and an active payment, document A is marked true
                // and document B false; with an inactive payment both are false.
                cuenta.setPagoRecurrenteActivo(listado.isPagoRecurrenteActivo() && cuentasRecurrentes.contains(documento.getCuenta()));
                List<DetalleCuentasTO> detalles = new ArrayList<>();
                if (documento.getDetalle() != null) {
                    for (Detalle detalle : documento.getDetalle()) {
                        DetalleCuentasTO detalleCuenta = new DetalleCuentasTO();
                        detalleCuenta.setNroFactura(detalle.getFactura());
                        detalleCuenta.setDeuda(detalle.getDeuda() == null ? 0 : detalle.getDeuda());
                        detalles.add(detalleCuenta);
                    }
                }
                cuenta.setDetalleDeCuenta(detalles);
                cuentasConDeuda.add(cuenta);
            }
        }
        listado.setListadoDeCuentasConDeuda(cuentasConDeuda);
        return listado;
    }

    /**
     * Turns the recurring payment on with the listing's card and maximum: an update when the RUT
     * already has one, else a new subscription of the line's account.
     */
    public static void startRecurringPaymentTask(Fragment fragment, ListadoPagoRecurrenteTO pagoRecurrente) {
        // A RUT that already had a recurring payment is updated rather than subscribed again.
        if (pagoRecurrente.isRutHaTenidoPagoRecurrente()) {
            new UpdateRecurringPaymentTask(fragment, pagoRecurrente, true, false).execute();
        } else {
            new SubscribeTask(fragment, pagoRecurrente).execute();
        }
    }

    /** Subscribes the line's account to the recurring payment and hands the result back. */
    private static class SubscribeTask extends AsyncTask<Void, Void, SuscribirseAPagoRecurrenteResponse> {
        private final Fragment fragment;
        private final Context context;
        private final ListadoPagoRecurrenteTO pagoRecurrente;

        SubscribeTask(Fragment fragment, ListadoPagoRecurrenteTO pagoRecurrente) {
            this.fragment = fragment;
            // Stores the application context, taken when the task is built; it is null if the
            // fragment is not attached at that moment.
            this.context = fragment.getContext() == null ? null : fragment.getContext().getApplicationContext();
            this.pagoRecurrente = pagoRecurrente;
        }

        @Override
        protected SuscribirseAPagoRecurrenteResponse doInBackground(Void... voids) {
            // Without cached client data the task returns null, which onPostExecute handles as a
            // failed subscription.
            WOMVDatosClienteTO cliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
            if (cliente == null) {
                return null;
            }
            cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente.Account account =
                    new cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente.Account();
            account.setAccountNumber(cliente.getCodigoCuenta());
            account.setBillCycle(cliente.getIdCicloFacturacion());
            // Only the line's own account is subscribed.
            account.setType("movil");
            List<cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.pagorecurrente.suscribirseapagorecurrente.Account> accounts = new ArrayList<>();
            accounts.add(account);

            SuscribirseAPagoRecurrenteRequest request = new SuscribirseAPagoRecurrenteRequest();
            request.setRut(cliente.getRutCompleto());
            request.setCustomerId("0");
            // Card and maximum come from the listing, so the caller must fill them before starting
            // the task.
            request.setCardId(pagoRecurrente.getCardId());
            request.setMaxAmount(pagoRecurrente.getMontoMaximo());
            request.setChannel("APP");
            request.setAccounts(accounts);
            try {
                request.setMsisdn(new PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO"));
                return PagoRecurrenteServices.suscribirseAPagoRecurrente(context, request, 3);
            } catch (WomException e) {
                Log.e(TAG, "[RecurringPaymentUtil] suscribirse: " + e.getMessage(), e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(SuscribirseAPagoRecurrenteResponse response) {
            // On success the RUT is marked as having a recurring payment; it counts as active
            // unless the answer explicitly says false (null counts as active), and the answer's
            // maximum replaces the listing's only when present.
            if (response != null) {
                pagoRecurrente.setRutHaTenidoPagoRecurrente(true);
                pagoRecurrente.setPagoRecurrenteActivo(!Boolean.FALSE.equals(response.getActive()));
                if (response.getMaxAmount() != null) {
                    pagoRecurrente.setMontoMaximo(response.getMaxAmount());
                }
            } else {
                // On failure only the active flag changes; the earlier RUT flag and maximum stay
                // as they were.
                pagoRecurrente.setPagoRecurrenteActivo(false);
            }
            // The same updated listing object goes back to the screen of a known type; any other
            // fragment receives nothing.
            if (fragment instanceof CardMethodsFragment) {
                ((CardMethodsFragment) fragment).showRecurrentPayment(pagoRecurrente);
            } else if (fragment instanceof VoucherPaymentFragment) {
                ((VoucherPaymentFragment) fragment).updateRecurrentPayment(pagoRecurrente);
            }
        }
    }
}
