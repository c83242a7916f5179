/*
 * Runs the screen for buying one data bag: it shows the bag's details, lists the payment methods
 * that apply to this customer, and starts the purchase, card payment or recharge that the user
 * picks. onCreateView reads the bag from the arguments and either starts a lookup of enrolled
 * cards or calls onMetodosPagoLoaded(null) directly. onMetodosPagoLoaded then loads customer data,
 * fills the header and dates, and calls renderMetodosPago. renderMetodosPago inflates one row per
 * method returned by buildMetodosPago and wires it through a setup method. The five selected flags
 * and clickOtherMethods keep a single row expanded. Background tasks are kept in fields and
 * cancelled in onStop and onDestroyView.
 */
package app.dallaza;

import balance.SaldoRecargaTask;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.MarcasUtil;
import app.bolsas.CompraBolsaUtil;
import app.bolsas.CompraBolsasUtil;
import app.common.ProgressController;
import app.payment.task.ObtenerTarjetaByMsisdnTask;
import app.resources4.AttrIds;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import app.resources4.ViewIds;
import app.tasks.BagPurchaseTask;
import app.tasks.WebpayPaymentTask;

import cl.wom.transformacion.appwommobile.marcas.model.MarcasCompraBolsaTO;
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.DetalleBolsaActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodoPago;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.comprabolsa.CompraBolsaRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay.WebpayRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.activity.EnrolamientoTarjetaActivity;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.WompayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.DialogoWomPayTO;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.TarjetaDeCredito;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.ListadoMetodoPagoByMisdnResponse;
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.MetodoPagoByMisdnResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;
import evnevik.AvailabilityChecker;
import spans.TypefaceSpan;
import ui.ShakeInterpolator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Reads three arguments: "BOLSA" (the serialized bag), "NRO_MULTILINEA" (a sub-line number, absent
 * for the main line) and "IS_ROAMING".
 */
public class CompraBolsaFragment extends Fragment {

    private View rootView;
    private Typeface fontRegular;
    private Typeface fontBold;
    /**
     * Taken from the "BOLSA" argument in onCreateView. Each purchase button sets its payment
     * method on this object before the request is built from it.
     */
    private BolsaTO bolsa;
    /**
     * The five selected flags record which method row is expanded. expandMethod collapses
     * whichever other row is open, so in normal use at most one flag is true.
     */
    private boolean womPaySelected;
    private boolean contraBoletaSelected;
    private boolean recargaSaldoSelected;
    private boolean webPaySelected;
    private boolean contraSaldoSelected;
    /**
     * Filled from the main-line cache in onMetodosPagoLoaded, and replaced by the child-line cache
     * in loadDatosCliente when a multiline number is present.
     */
    private WOMVDatosClienteTO datosCliente;
    /**
     * Set when the recharge screen is launched, so that onResume reloads payment data once the
     * user comes back.
     */
    private boolean reloadOnResume;
    /**
     * When non-null, the purchase is for a sub-line. This changes the request builder, the cache
     * key, the texts shown and the flag passed to the recharge task.
     */
    private String nroMultilinea;
    /**
     * The three task fields are held only so the lifecycle callbacks can cancel them.
     */
    private BagPurchaseTask compraTask;
    private SaldoRecargaTask metodosPagoTask;
    private WebpayPaymentTask webpayTask;
    /**
     * Raw list of ListadoMetodoPagoByMisdnResponse. It is replaced only when a response has a
     * non-empty list, so an empty response keeps the earlier cards.
     */
    private List tarjetasEnroladas;
    /**
     * subscriptionId, tipoTarjeta and lastFour are filled by hasEnrolledCard from the first
     * qualifying card, and read by the card view and the confirmation dialog.
     */
    private String subscriptionId;
    private String tipoTarjeta;
    private String lastFour;
    private final View.OnClickListener onEnrolarClick = CompraBolsaFragment.this::onEnrolarTarjetaClick;
    private final View.OnClickListener onCerrarButtonClick = CompraBolsaFragment.this::onCerrarClick;
    private final View.OnClickListener onPagarWomPayClick = CompraBolsaFragment.this::showWomPayDialog;
    /**
     * Maps each method code to the layout inflated for it. It is filled in onCreateView and read
     * by renderMetodosPago.
     */
    private final HashMap layoutPorMetodo = new HashMap<>();

    /**
     * Returns the same Date instance when days is 0, otherwise a new one. days may be negative, and
     * adding to DAY_OF_YEAR rolls into the next month or year as needed, in the default time zone.
     */
    public static Date addDays(Date date, int days) {
        if (days == 0)
            return date;
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /**
     * Returns true when the balance is at least the bag price; equal counts as enough, so a
     * balance of 2990 against a price of 2990 passes. As a side effect it hides the warning, or
     * shows and shakes it. It returns false without touching the UI when the fragment has no
     * context. buildMetodosPago calls it for non-postpaid customers, and hideIfSingleMethod and
     * setupWomPay call buildMetodosPago, so the warning can animate again during one render.
     */
    private boolean hasEnoughBalance() {
        final Context context = this.getContext();
        boolean suficiente = false;
        if (context != null) {
            if (this.datosCliente.getSaldoCliente() >= this.bolsa.getPrecioBolsa()) {
                this.rootView.findViewById(ResourceIds.saldoInsuficienteLayout).setVisibility(View.GONE);
                suficiente = true;
            } else {
                ((TextView) this.rootView.findViewById(ResourceIds.saldoInsuficienteText)).setTypeface(this.fontRegular);
                // Sub-line purchases get their own wording for the low-balance warning.
                if (this.nroMultilinea != null) {
                    ((TextView) this.rootView.findViewById(ResourceIds.saldoInsuficienteText)).setText(StringRes.saldoInsuficienteMultilinea);
                } else {
                    ((TextView) this.rootView.findViewById(ResourceIds.saldoInsuficienteText)).setText(StringRes.saldoInsuficiente);
                }

                final View dialogLayout = (LinearLayout) this.rootView.findViewById(ResourceIds.saldoInsuficienteLayout);
                final Animation anim = AnimationUtils.loadAnimation(this.getContext(), AttrIds.shake);
                anim.setInterpolator(new ShakeInterpolator(0.15D, 15.0D));
                dialogLayout.startAnimation(anim);
                dialogLayout.setVisibility(View.VISIBLE);
            }
        }

        return suficiente;
    }

    /**
     * Any segment other than "POSTPAID" starts the balance and recharge task, so postpaid
     * customers skip that network call.
     */
    private void loadMetodosPagoIfPrepaid() {
        if (!WomUtil.equalsIgnoreCaseNullSafe(this.datosCliente.getTipoSegmento(), "POSTPAID")) {
            this.loadMetodosPago();
        }
    }

    /**
     * Scans the cards in list order and stops at the first one with a non-empty subscription id.
     * The card fields are filled only on success and are left unchanged when the list is null,
     * empty or has no such card.
     */
    private boolean hasEnrolledCard() {
        if (this.tarjetasEnroladas != null && !this.tarjetasEnroladas.isEmpty()) {
            for (int i = 0; this.tarjetasEnroladas.size() > i; ++i) {
                if (((ListadoMetodoPagoByMisdnResponse) this.tarjetasEnroladas.get(i)).getSubscriptionId() != null && !((ListadoMetodoPagoByMisdnResponse) this.tarjetasEnroladas.get(i)).getSubscriptionId().isEmpty()) {
                    // The id stored in subscriptionId comes from getId(), not from the
                    // subscription id that the loop tests.
                    this.subscriptionId = ((ListadoMetodoPagoByMisdnResponse) this.tarjetasEnroladas.get(i)).getId();
                    this.tipoTarjeta = ((ListadoMetodoPagoByMisdnResponse) this.tarjetasEnroladas.get(i)).getTipoTarjeta();
                    this.lastFour = ((ListadoMetodoPagoByMisdnResponse) this.tarjetasEnroladas.get(i)).getLastFour();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * When the ordered list holds exactly one method, that row is expanded right away and its
     * arrow hidden, so the user cannot collapse it. womPay is excluded because setupWomPay handles
     * its own single-method case, and only when a card is enrolled.
     */
    private void hideIfSingleMethod(LinearLayout metodoSeleccionado, View botones, String metodo) {
        List metodosPago = this.buildMetodosPago();
        if (metodosPago.size() == 1 && !metodo.equalsIgnoreCase("womPay")) {
            this.expandMethod(metodoSeleccionado, botones, metodo);
            botones.setVisibility(View.GONE);
        }

    }

    // Takes the first method with the given code out of metodosOrigen; when the flag is set it is dropped, otherwise appended to destino
    private void moveMetodoPago(String metodo, List destino, List metodosOrigen, boolean agregarRecargaSiNoExiste) {
        int pos = -1;

        int i;
        for (i = 0; i < metodosOrigen.size(); ++i) {
            // The match is exact and case-sensitive. Only the first match moves, so a duplicate
            // code stays in metodosOrigen and ends up in the tail that buildMetodosPago appends.
            if (((MetodoPago) metodosOrigen.get(i)).getPago().equals(metodo)) {
                pos = i;
                break;
            }
        }

        if (pos > -1) {
            if (agregarRecargaSiNoExiste) {
                metodosOrigen.remove(pos);
            } else {
                destino.add((MetodoPago) metodosOrigen.remove(pos));
            }
        }

    }

    /**
     * Ends the activity and also sets the application-wide flow-finished flag. Both steps are
     * skipped when the fragment is detached.
     */
    private void finishFlow() {
        if (this.getActivity() != null && this.getContext() != null) {
            this.getActivity().finish();
            ((VariablesGlobales) this.getContext().getApplicationContext()).setFlowFinished(true);
        }

    }

    // Collapses the method that is currently open, unless it is the given one
    private void clickOtherMethods(String metodos) {
        // performClick runs that row's own listener, so the matching toggle method collapses it
        // and clears its flag. Only the first open row in this order is clicked.
        if (this.contraBoletaSelected && !metodos.equalsIgnoreCase("contraBoleta")) {
            this.rootView.findViewById(ResourceIds.contraBoletaRow).performClick();
        } else if (this.contraSaldoSelected && !metodos.equalsIgnoreCase("contraSaldo")) {
            this.rootView.findViewById(ResourceIds.contraSaldoRow).performClick();
        } else if (this.recargaSaldoSelected && !metodos.equalsIgnoreCase("recargaSaldo")) {
            this.rootView.findViewById(ResourceIds.recargaSaldoRow).performClick();
        } else if (this.webPaySelected && !metodos.equalsIgnoreCase("webPay")) {
            this.rootView.findViewById(ResourceIds.webPayRow).performClick();
        } else if (this.womPaySelected && !metodos.equalsIgnoreCase("womPay")) {
            this.rootView.findViewById(ResourceIds.womPayRow).performClick();
        }

    }

    /**
     * The arrow drawable tracks the state, and clickOtherMethods lets the collapse cascade to any
     * other open row.
     */
    private void collapseMethod(LinearLayout metodoSeleccionado, View botones, String metodo) {
        WomUtil.collapseView(metodoSeleccionado, 300);
        botones.setBackgroundResource(DrawableIds.arrowCollapsed);
        this.clickOtherMethods(metodo);
    }

    /**
     * The caller must already have set the payment method on bolsa. The request builder is picked
     * by whether a multiline number is present, and the task gets this fragment so it can report
     * back.
     */
    private void submitPurchase() {
        if (this.getContext() != null && this.getArguments() != null) {
            CompraBolsaRequest request = null;
            if (this.nroMultilinea != null) {
                request = CompraBolsasUtil.buildCompraRequestHijo(this.getContext(), this.bolsa);
            } else {
                request = CompraBolsasUtil.buildCompraRequest(this.getContext(), this.bolsa);
            }

            this.compraTask = new BagPurchaseTask(request, this.getContext(), this.bolsa, this);
            this.compraTask.execute(new Void[0]);
        }

    }

    /**
     * The caller sets its selected flag only after this returns. That way the row being opened is
     * not seen as open while clickOtherMethods closes the previous one.
     */
    private void expandMethod(LinearLayout metodoSeleccionado, View botones, String metodo) {
        WomUtil.expandView(metodoSeleccionado, 300, false);
        botones.setBackgroundResource(DrawableIds.arrowExpanded);
        this.clickOtherMethods(metodo);
    }

    /**
     * Enrolment and the stored card show only when the cached credentials are present and marked
     * for everyone; otherwise the enrol button is hidden. With an enrolled card, the card view is
     * shown, and when it is the only method it is pre-expanded with its flag set. Without a card,
     * the enrol button is wired. The row toggle is attached in every case.
     */
    private void setupWomPay(View vista) {
        WompayTO credenciales = (WompayTO) FirebaseCacheParser.parseFirebaseCache(this.getContext(), "CACHE_FB_CREDENCIALES_WOMPAY");
        LinearLayout filaMetodo = (LinearLayout) vista.findViewById(ResourceIds.womPayRow);
        LinearLayout metodoSeleccionado = (LinearLayout) vista.findViewById(ResourceIds.womPayDetail);
        View botones = vista.findViewById(ResourceIds.womPayArrow);
        if (credenciales != null && credenciales.isParaTodos()) {
            if (this.hasEnrolledCard()) {
                vista.findViewById(ResourceIds.enrolarTarjetaButton).setVisibility(View.GONE);
                filaMetodo.setVisibility(View.VISIBLE);
                this.showWomPayCard(vista);
                // hasEnrolledCard has just filled the card fields, so showWomPayCard above and the
                // dialog it wires can use them.
                if (this.buildMetodosPago().size() == 1) {
                    botones.setVisibility(View.GONE);
                    this.expandMethod(metodoSeleccionado, botones, "womPay");
                    this.womPaySelected = true;
                }
            } else {
                vista.findViewById(ResourceIds.enrolarTarjetaButton).setOnClickListener(this.onEnrolarClick);
                ((TextView) vista.findViewById(ResourceIds.enrolarTarjetaText)).setTypeface(this.fontBold);
            }
        } else {
            vista.findViewById(ResourceIds.enrolarTarjetaButton).setVisibility(View.GONE);
        }

        filaMetodo.setOnClickListener((v) -> {
            this.toggleWomPay(metodoSeleccionado, botones, v);
        });
    }

    /**
     * Builds the contrafactura row: the toggle, the pay button that submits with a progress
     * overlay, and the description text. setHeaderText later swaps that text.
     */
    private void setupContraFactura(View vista) {
        LinearLayout filaMetodo = (LinearLayout) vista.findViewById(ResourceIds.contraBoletaRow);
        LinearLayout metodoSeleccionado = (LinearLayout) vista.findViewById(ResourceIds.contraBoletaDetail);
        View botones = vista.findViewById(ResourceIds.contraBoletaArrow);
        this.hideIfSingleMethod(metodoSeleccionado, botones, "contraBoleta");
        filaMetodo.setOnClickListener((v) -> {
            this.toggleContraBoleta(metodoSeleccionado, botones, v);
        });
        ((TextView) vista.findViewById(ResourceIds.contraBoletaTitle)).setTypeface(this.fontBold);
        Button resumen = (Button) vista.findViewById(ResourceIds.contraBoletaButton);
        vista.findViewById(ResourceIds.contraBoletaError);
        resumen.setTypeface(this.fontBold);
        resumen.setOnClickListener((v) -> {
            this.onContraFacturaClick(v);
        });
        ((TextView) vista.findViewById(ResourceIds.contraBoletaMessage)).setTypeface(this.fontRegular);
        ((TextView) vista.findViewById(ResourceIds.contraBoletaMessage)).setText(this.getString(StringRes.contraBoletaDescripcion));
    }

    /**
     * Builds the pay-from-balance row. It shows the current balance, the bag price and the balance
     * left after paying, and wires the pay button. Recurrent bags also show an info block.
     */
    private void setupContraSaldo(View vista) {
        if (this.bolsa.isRecurrente()) {
            vista.findViewById(ResourceIds.recurrenteInfoLayout).setVisibility(View.VISIBLE);
            ((TextView) vista.findViewById(ResourceIds.recurrenteInfoText)).setTypeface(this.fontRegular);
        }

        LinearLayout filaMetodo = (LinearLayout) vista.findViewById(ResourceIds.contraSaldoRow);
        LinearLayout metodoSeleccionado = (LinearLayout) vista.findViewById(ResourceIds.contraSaldoDetail);
        View botones = vista.findViewById(ResourceIds.contraSaldoArrow);
        this.hideIfSingleMethod(metodoSeleccionado, botones, "contraSaldo");
        filaMetodo.setOnClickListener((v) -> {
            this.toggleContraSaldo(metodoSeleccionado, botones, v);
        });
        int saldo = this.datosCliente.getSaldoCliente();
        ((TextView) vista.findViewById(ResourceIds.contraSaldoTitle)).setTypeface(this.fontBold);
        TextView saldoActual = (TextView) vista.findViewById(ResourceIds.contraSaldoSaldoActual);
        String saldoActualStr = WomUtil.getStringByName(this.getContext(), "saldo_actual").replace("{valor}", WomUtil.formatCurrency(saldo));
        SpannableString ss = new SpannableString(saldoActualStr);
        // Label in the regular font, amount in bold
        ss.setSpan(new TypefaceSpan(this.fontRegular), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TypefaceSpan(this.fontBold), 14, saldoActualStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        saldoActual.setText(ss);
        TextView cargoPermanente = (TextView) vista.findViewById(ResourceIds.saldoActualLabel);
        cargoPermanente.setTypeface(this.fontRegular);
        TextView saldoActualValor = (TextView) vista.findViewById(ResourceIds.saldoActualValue);
        saldoActualValor.setTypeface(this.fontBold);
        saldoActualValor.setText(WomUtil.formatCurrency(saldo));
        TextView valorBolsa = (TextView) vista.findViewById(ResourceIds.valorBolsaLabel);
        valorBolsa.setTypeface(this.fontRegular);
        TextView valorBolsaValor = (TextView) vista.findViewById(ResourceIds.valorBolsaValue);
        valorBolsaValor.setTypeface(this.fontBold);
        valorBolsaValor.setText(this.bolsa.getValorBolsa());
        TextView nuevoSaldo = (TextView) vista.findViewById(ResourceIds.nuevoSaldoLabel);
        nuevoSaldo.setTypeface(this.fontRegular);
        TextView nuevoSaldoValor = (TextView) vista.findViewById(ResourceIds.nuevoSaldoValue);
        nuevoSaldoValor.setTypeface(this.fontBold);
        // New balance is balance minus price; for example, 5000 - 2990 shows 2010.
        nuevoSaldoValor.setText(WomUtil.formatCurrency(saldo - this.bolsa.getPrecioBolsa()));
        // For sub-lines, the labels switch to the multiline strings while the amounts stay the
        // same.
        if (this.nroMultilinea != null) {
            ((TextView) vista.findViewById(ResourceIds.contraSaldoTitle)).setText(StringRes.contraSaldoTitleMultilinea);
            cargoPermanente.setText(StringRes.saldoActualMultilinea);
            valorBolsa.setText(StringRes.valorBolsaMultilinea);
            nuevoSaldo.setText(StringRes.nuevoSaldoMultilinea);
        }

        Button btn = (Button) vista.findViewById(ResourceIds.contraSaldoButton);
        btn.setTypeface(this.fontBold);
        btn.setOnClickListener((v) -> {
            this.onContraSaldoClick(v);
        });
    }

    /**
     * Builds the recharge row, used when the balance is below the price. The amount to recharge is
     * price minus balance, and it is captured by the button's lambda.
     */
    private void setupRecarga(View vista) {
        LinearLayout filaMetodo = (LinearLayout) vista.findViewById(ResourceIds.recargaSaldoRow);
        LinearLayout metodoSeleccionado = (LinearLayout) vista.findViewById(ResourceIds.recargaDetail);
        View botones = vista.findViewById(ResourceIds.recargaArrow);
        this.hideIfSingleMethod(metodoSeleccionado, botones, "recargaSaldo");
        filaMetodo.setOnClickListener((v) -> {
            this.toggleRecarga(metodoSeleccionado, botones, v);
        });
        int saldo = this.datosCliente.getSaldoCliente();
        ((TextView) vista.findViewById(ResourceIds.recargaTitle)).setTypeface(this.fontBold);
        TextView saldoActual = (TextView) vista.findViewById(ResourceIds.recargaSaldoActual);
        String saldoActualStr = WomUtil.getStringByName(this.getContext(), "saldo_actual").replace("{valor}", WomUtil.formatCurrency(saldo));
        SpannableString ss = new SpannableString(saldoActualStr);
        ss.setSpan(new TypefaceSpan(this.fontRegular), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TypefaceSpan(this.fontBold), 14, saldoActualStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        saldoActual.setText(ss);
        TextView cargoRecarga = (TextView) vista.findViewById(ResourceIds.valorRecargaText);
        String cargoRecargaStr;
        if (this.nroMultilinea != null) {
            cargoRecargaStr = WomUtil.getStringByName(this.getContext(), "valor_de_recarga_multilinea");
        } else {
            cargoRecargaStr = WomUtil.getStringByName(this.getContext(), "valor_de_recarga");
        }

        // For example, a price of 2990 with a balance of 1000 gives 1990. That value is shown here
        // and passed on to the recharge screen.
        final int recarga = this.bolsa.getPrecioBolsa() - saldo;
        String recargaStr = WomUtil.formatCurrency(recarga);
        cargoRecargaStr = cargoRecargaStr.replace("{valor}", recargaStr);
        ss = new SpannableString(cargoRecargaStr);
        // Only the recharge amount is shown in bold
        ss.setSpan(new TypefaceSpan(this.fontRegular), 0, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The label fills offsets 0–16, and the amount starts at 18 and is bold. Whatever follows
        // the amount is regular from one character past it. For a 6-character amount, bold covers
        // 18–23 and regular starts at 25.
        ss.setSpan(new TypefaceSpan(this.fontBold), 18, 18 + recargaStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TypefaceSpan(this.fontRegular), 19 + recargaStr.length(), cargoRecargaStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cargoRecarga.setText(ss);
        Button btn = (Button) vista.findViewById(ResourceIds.recargaButton);
        btn.setTypeface(this.fontBold);
        btn.setOnClickListener((v) -> {
            this.onRecargaClick(recarga, v);
        });
    }

    /**
     * Hides the whole inflated view and returns when the general config is missing or has Webpay
     * off, when the bag is recurrent, or when CompraBolsasUtil.isAllowed rejects the call.
     * Otherwise it builds the row like the other methods.
     */
    private void setupWebpay(View vista) {
        if (this.getContext() != null) {
            ConfiguracionesGenerales configuracionesGenerales = (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(this.getContext(), "FB_CONFIGURACIONES_GENERALES");
            if (configuracionesGenerales == null || !configuracionesGenerales.isWebpay() || this.bolsa.isRecurrente() || !CompraBolsasUtil.isAllowed(this.getContext(), new Intent())) {
                vista.setVisibility(View.GONE);
                return;
            }

            LinearLayout filaMetodo = (LinearLayout) vista.findViewById(ResourceIds.webPayRow);
            LinearLayout metodoSeleccionado = (LinearLayout) vista.findViewById(ResourceIds.webPayDetail);
            View botones = vista.findViewById(ResourceIds.webPayArrow);
            this.hideIfSingleMethod(metodoSeleccionado, botones, "webPay");
            filaMetodo.setOnClickListener((v) -> {
                this.toggleWebPay(metodoSeleccionado, botones, v);
            });
            ((TextView) vista.findViewById(ResourceIds.webPayTitle)).setTypeface(this.fontBold);
            Button btn = (Button) vista.findViewById(ResourceIds.webPayButton);
            btn.setTypeface(this.fontBold);
            btn.setOnClickListener((v) -> {
                this.onWebpayClick(v);
            });
        }

    }

    /**
     * Clears the container first, so a later render (for example after a reload) replaces the rows
     * instead of adding to them. Each row is an item shell with the method layout inside it, then
     * passed to the setup method for that code.
     */
    private void renderMetodosPago() {
        final LinearLayout metodosPago = rootView.findViewById(ResourceIds.metodosPagoContainer);
        metodosPago.removeAllViews();
        final List<MetodoPago> metodos = this.buildMetodosPago();
        for (final MetodoPago pago : metodos) {
            final String metodo = pago.getPago();
            // A code without a layout registered in onCreateView is skipped. RECARGA is registered
            // because buildMetodosPago can add it.
            final Integer idLayout = (Integer) this.layoutPorMetodo.get(metodo);
            if (idLayout == null) {
                WomUtil.logDebug("Error", "Metodo de pago invalido");
                continue;
            }
            // Views are inflated with no parent and then added, so the item layout's own layout
            // parameters are not applied from a parent.
            final View filaMetodo = this.getLayoutInflater().inflate(ViewIds.itemMetodoPago, null);
            metodosPago.addView(filaMetodo);
            final LinearLayout botonMetodo = (LinearLayout) filaMetodo.findViewById(ResourceIds.metodoPagoContent);
            final View metodoSeleccionado = this.getLayoutInflater().inflate(idLayout, null);
            botonMetodo.addView(metodoSeleccionado);
            switch (metodo) {
                case "CONTRASALDO":
                    this.setupContraSaldo(metodoSeleccionado);
                    break;
                case "CONTRAFACTURA":
                    this.setupContraFactura(metodoSeleccionado);
                    break;
                case "WOMPAY":
                    this.setupWomPay(metodoSeleccionado);
                    break;
                case "WEBPAY":
                    this.setupWebpay(metodoSeleccionado);
                    break;
                case "RECARGA":
                    this.setupRecarga(metodoSeleccionado);
                    break;
                default:
                    WomUtil.logDebug("Error", "Metodo de pago invalido");
            }
        }

    }

    /**
     * Runs inside onMetodosPagoLoaded, after the main-line customer data has been read. For a
     * sub-line it swaps in the child customer data, marks the bag as multiline and fills the
     * multiline header. Otherwise it marks the bag as not multiline.
     */
    private void loadDatosCliente() {
        if (this.getArguments() != null && this.getContext() != null) {
            this.setupRoaming();
            // The multiline number is first read here, which is after onCreateView has already
            // decided whether to start the card lookup.
            this.nroMultilinea = this.getArguments().getString("NRO_MULTILINEA");
            if (this.nroMultilinea != null) {
                this.datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.getContext(), "CACHE_WOMV_DATOS_CLIENTE_HIJO");
                this.bolsa.setMultilinea(true);
                CompraBolsasUtil.bindTitulo(this.rootView.findViewById(ResourceIds.multilineaHeader), this.getContext(), this.nroMultilinea, true);
            } else {
                this.datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
                this.bolsa.setMultilinea(false);
            }
        }

    }

    /**
     * The roaming block is hidden first and shown again only for a roaming purchase of a bag that
     * lists at least one country. Its button opens the bag detail.
     */
    private void setupRoaming() {
        if (this.getArguments() != null) {
            this.rootView.findViewById(ResourceIds.roamingLayout).setVisibility(View.GONE);
            if (this.getArguments().getBoolean("IS_ROAMING") && this.bolsa.getPaises() != null && !this.bolsa.getPaises().isEmpty()) {
                this.rootView.findViewById(ResourceIds.roamingLayout).setVisibility(View.VISIBLE);
                Button btnPaises = (Button) this.rootView.findViewById(ResourceIds.roamingPaisesButton);
                btnPaises.setTypeface(this.fontBold);
                btnPaises.setOnClickListener((v) -> {
                    this.onRoamingClick(v);
                });
            }

        }
    }

    /**
     * The parameter is the amount to recharge, not the balance. Setting reloadOnResume before
     * launching makes onResume refresh the payment data when the user returns. The "line" extra is
     * added only for sub-lines.
     */
    private void startRecarga(int saldo) {
        if (this.getContext() != null) {
            this.reloadOnResume = true;
            Bundle bundle = new Bundle();
            bundle.putInt("app", 1);
            bundle.putInt("montorecarga", saldo);
            if (this.nroMultilinea != null) {
                bundle.putString("line", this.nroMultilinea);
            }

            Intent intent = new Intent(this.getContext(), RecargaActivity.class);
            intent.putExtras(bundle);
            this.startActivity(intent);
        }

    }

    /**
     * All five toggle methods share one pattern: expand and set the flag when closed, collapse and
     * clear it when open. Each passes its own name, so clickOtherMethods skips it.
     */
    private void toggleWomPay(LinearLayout metodoSeleccionado, View botonesPago, View v) {
        if (!this.womPaySelected) {
            this.expandMethod(metodoSeleccionado, botonesPago, "womPay");
            this.womPaySelected = true;
        } else {
            this.collapseMethod(metodoSeleccionado, botonesPago, "womPay");
            this.womPaySelected = false;
        }

    }

    private void toggleContraBoleta(LinearLayout metodoSeleccionado, View botonesPago, View v) {
        if (!this.contraBoletaSelected) {
            this.expandMethod(metodoSeleccionado, botonesPago, "contraBoleta");
            this.contraBoletaSelected = true;
        } else {
            this.collapseMethod(metodoSeleccionado, botonesPago, "contraBoleta");
            this.contraBoletaSelected = false;
        }

    }

    /**
     * Only this purchase path shows the progress overlay before submitting.
     */
    private void onContraFacturaClick(View v) {
        this.bolsa.setMedioPagoCompraBolsa("CONTRAFACTURA");
        (new ProgressController(this.getContext(), v)).show();
        this.submitPurchase();
    }

    /**
     * Pays from the balance without an overlay. The request is built from the bag with this
     * payment method set.
     */
    private void onContraSaldoClick(View v) {
        this.bolsa.setMedioPagoCompraBolsa("CONTRASALDO");
        this.submitPurchase();
    }

    private void toggleContraSaldo(LinearLayout metodoSeleccionado, View botonesPago, View v) {
        if (!this.contraSaldoSelected) {
            this.expandMethod(metodoSeleccionado, botonesPago, "contraSaldo");
            this.contraSaldoSelected = true;
        } else {
            this.collapseMethod(metodoSeleccionado, botonesPago, "contraSaldo");
            this.contraSaldoSelected = false;
        }

    }

    private void toggleRecarga(LinearLayout metodoSeleccionado, View botonesPago, View v) {
        if (!this.recargaSaldoSelected) {
            this.expandMethod(metodoSeleccionado, botonesPago, "recargaSaldo");
            this.recargaSaldoSelected = true;
        } else {
            this.collapseMethod(metodoSeleccionado, botonesPago, "recargaSaldo");
            this.recargaSaldoSelected = false;
        }

    }

    /**
     * The value passed here is the recharge amount computed in setupRecarga.
     */
    private void onRecargaClick(int saldo, View v) {
        this.startRecarga(saldo);
    }

    private void toggleWebPay(LinearLayout metodoSeleccionado, View botonesPago, View v) {
        if (!this.webPaySelected) {
            this.expandMethod(metodoSeleccionado, botonesPago, "webPay");
            this.webPaySelected = true;
        } else {
            this.collapseMethod(metodoSeleccionado, botonesPago, "webPay");
            this.webPaySelected = false;
        }

    }

    /**
     * Sets the payment method before startWebpay, because buildWebpayRequest reads it from the
     * bag.
     */
    private void onWebpayClick(View v) {
        this.bolsa.setMedioPagoCompraBolsa("WEBPAY");
        this.startWebpay();
    }

    private void onRoamingClick(View v) {
        CompraBolsaUtil.mostrarDetalleBolsa(this.bolsa, this.getFragmentManager());
    }

    /**
     * Passes the bag to the enrolment screen under "bolsaTo".
     */
    private void onEnrolarTarjetaClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bolsaTo", this.bolsa);
        Intent intent = new Intent(this.getContext(), EnrolamientoTarjetaActivity.class);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    private void onCerrarClick(View v) {
        this.finishFlow();
    }

    /**
     * Needs the card fields from hasEnrolledCard. tipoTarjeta is upper-cased and lastFour fills
     * the confirmation text. The button that opens this dialog is wired only in showWomPayCard,
     * which setupWomPay calls after hasEnrolledCard returns true. The dialog receives the bag, the
     * subscription id and the full card list.
     */
    private void showWomPayDialog(View v) {
        if (this.getContext() != null) {
            String bajada = String.format(this.getContext().getString(StringRes.womPayConfirmacionBajada), this.tipoTarjeta.toUpperCase(Locale.US), this.lastFour);
            TarjetaDeCredito tarjetaSeleccionada = new TarjetaDeCredito();
            DialogoWomPayTO dialogDataTO = new DialogoWomPayTO();
            dialogDataTO.setIcono(DrawableIds.iconWomPay);
            dialogDataTO.setTitulo(StringRes.womPayConfirmacionTitulo);
            dialogDataTO.setBajada(bajada);
            dialogDataTO.setBolsaTO(this.bolsa);
            dialogDataTO.setTarjetaDeCredito(tarjetaSeleccionada);
            dialogDataTO.setTipoBotones("BTN_PAGAR_WOM_PAY_CONFIRMACION");
            dialogDataTO.setSubscriptionId(this.subscriptionId);
            dialogDataTO.setListaMetodosDePago(this.tarjetasEnroladas);
            dialogDataTO.setBotonCerrar(false);
            dialogDataTO.setAccionFirebase("");
            AvailabilityChecker.showWomPayDialog(this, dialogDataTO);
        }

    }

    private void onVolverClick(View v) {
        this.closeActivity();
    }

    /**
     * Shows the stored card with its last four digits and brand icon, and wires its pay and close
     * buttons to the shared listener fields.
     */
    private void showWomPayCard(View vista) {
        String lastFourText = String.format(this.getContext().getString(StringRes.tarjetaTerminadaEn), this.lastFour);
        vista.findViewById(ResourceIds.womPayCardLayout).setVisibility(View.VISIBLE);
        ((TextView) vista.findViewById(ResourceIds.womPayCardTitle)).setTypeface(this.fontBold);
        ((Button) vista.findViewById(ResourceIds.womPayPagarButton)).setTypeface(this.fontBold);
        vista.findViewById(ResourceIds.womPayPagarButton).setOnClickListener(this.onPagarWomPayClick);
        vista.findViewById(ResourceIds.womPayCerrarButton).setOnClickListener(this.onCerrarButtonClick);
        ((TextView) vista.findViewById(ResourceIds.womPayLastFourText)).setText(lastFourText);
        AvailabilityChecker.setCardBrandIcon(this.tipoTarjeta, vista.findViewById(ResourceIds.womPayCardBrandImage), true);
    }

    // Orders the payment methods by customer segment and balance; remaining methods go last
    private List buildMetodosPago() {
        List metodosOrdenados = new ArrayList();
        // Works on a copy, so the bag's own list is never reordered or shortened.
        List metodosEntrantes = new ArrayList(this.bolsa.getMetodoPago());
        String tipoSegmento = this.datosCliente.getTipoSegmento();
        // Postpaid non-admin: WOMPAY, then WEBPAY, and CONTRAFACTURA is removed. Postpaid admins
        // keep CONTRAFACTURA in third place.
        if (WomUtil.equalsIgnoreCaseNullSafe(tipoSegmento, "POSTPAID") && !this.datosCliente.isAdministrador()) {
            this.moveMetodoPago("WOMPAY", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("WEBPAY", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("CONTRAFACTURA", metodosOrdenados, metodosEntrantes, true);
        } else if (WomUtil.equalsIgnoreCaseNullSafe(tipoSegmento, "POSTPAID") && this.datosCliente.isAdministrador()) {
            this.moveMetodoPago("WOMPAY", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("WEBPAY", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("CONTRAFACTURA", metodosOrdenados, metodosEntrantes, false);
        } else if (this.hasEnoughBalance()) {
            this.moveMetodoPago("CONTRASALDO", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("WOMPAY", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("WEBPAY", metodosOrdenados, metodosEntrantes, false);
        } else {
            // Low balance: RECARGA is added, the order becomes WOMPAY, WEBPAY, RECARGA, and
            // CONTRASALDO is dropped. For example, a bag listing CONTRASALDO, WEBPAY and WOMPAY
            // with too little balance yields WOMPAY, WEBPAY, RECARGA.
            if (!this.hasEnoughBalance()) {
                MetodoPago metodo = new MetodoPago();
                metodo.setPago("RECARGA");
                metodosEntrantes.add(metodo);
            }

            this.moveMetodoPago("WOMPAY", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("WEBPAY", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("RECARGA", metodosOrdenados, metodosEntrantes, false);
            this.moveMetodoPago("CONTRASALDO", metodosOrdenados, metodosEntrantes, true);
        }

        // Codes not handled above keep their original order at the end.
        metodosOrdenados.addAll(metodosOrdenados.size(), metodosEntrantes);
        return metodosOrdenados;
    }

    /**
     * Acts on the contrafactura message inside rootView, so it only has an effect once
     * renderMetodosPago has inflated that row.
     */
    public void setHeaderText() {
        ((TextView) this.rootView.findViewById(ResourceIds.contraBoletaMessage)).setText(this.getString(StringRes.contraBoletaDescripcionActualizada));
    }

    /**
     * Only acts when the host is DetalleBolsaActivity. Any other host is ignored.
     */
    public void refreshDetalle() {
        if (this.getContext() != null && this.getActivity() instanceof DetalleBolsaActivity) {
            ((DetalleBolsaActivity) this.getActivity()).returnToHomeOrCache();
        }

    }

    public void renderPaymentMethods() {
        this.renderMetodosPago();
    }

    /**
     * Starts the balance and recharge task, telling it whether this is a sub-line. It does nothing
     * without arguments.
     */
    public void loadMetodosPago() {
        if (this.getArguments() != null) {
            this.metodosPagoTask = new SaldoRecargaTask(this, this.getContext(), this.nroMultilinea != null);
            this.metodosPagoTask.execute(new Void[0]);
        }

    }

    public void startWebpay() {
        if (this.getContext() != null && this.getArguments() != null) {
            this.startWebpayRequest();
        }

    }

    /**
     * Logs the pretty-printed request, then starts the payment task with this fragment as the
     * callback target.
     */
    public void startWebpayRequest() {
        if (this.getContext() != null && this.getArguments() != null) {
            WebpayRequest request = CompraBolsasUtil.buildWebpayRequest(this.getContext(), this.bolsa);
            WomUtil.logDebug("AppWomMobile", "[ServicioWebpay] [SERVICE] consultarServicio REQUEST : " + WomUtil.toPrettyJson(request));
            this.webpayTask = new WebpayPaymentTask(this, this.getContext(), request, this.bolsa);
            this.webpayTask.execute(new Void[0]);
        }

    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * A second font is loaded so the setup methods can mix regular and bold text. The card lookup
     * runs only when the multiline number is null and AvailabilityChecker allows it. Otherwise the
     * screen is built at once with a null response. The analytics event at the end is sent in
     * every case.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[HistorialBolsaFragment] onCreateView");
        this.rootView = inflater.inflate(ViewIds.fragmentCompraBolsa, container, false);
        if (this.getContext() != null && this.getArguments() != null) {
            this.fontRegular = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            this.fontBold = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            ((TextView) this.rootView.findViewById(ResourceIds.loadingPhraseText)).setTypeface(this.fontRegular);
            ((TextView) this.rootView.findViewById(ResourceIds.loadingPhraseText)).setText(WomUtil.getRandomLoadingPhrase(this.getContext()));
            this.bolsa = (BolsaTO) this.getArguments().getSerializable("BOLSA");
            this.layoutPorMetodo.put("WOMPAY", ViewIds.metodoWomPay);
            this.layoutPorMetodo.put("CONTRASALDO", ViewIds.metodoContraSaldo);
            this.layoutPorMetodo.put("CONTRAFACTURA", ViewIds.metodoContraFactura);
            this.layoutPorMetodo.put("WEBPAY", ViewIds.metodoWebPay);
            this.layoutPorMetodo.put("RECARGA", ViewIds.metodoRecarga);
            if (this.nroMultilinea == null && AvailabilityChecker.isAvailable(this.getContext())) {
                (new ObtenerTarjetaByMsisdnTask(this)).execute(new Void[0]);
            } else {
                this.onMetodosPagoLoaded((MetodoPagoByMisdnResponse) null);
            }
        }

        MarcasUtil.sendCompraBolsaEvent("COMPRA_BOLSA_PASO_2", new MarcasCompraBolsaTO(this.bolsa.getTipoBolsa(), MarcasUtil.pendingFuncionalidad, this.bolsa.getValorBolsa(), "", this.bolsa.getPcrfProd()), this.getContext(), (this.nroMultilinea != null));
        return this.rootView;
    }

    /**
     * Cancels all three tasks so none of them reaches a view that has been torn down.
     */
    @Override
    public void onDestroyView() {
        WomUtil.cancelTask(this.compraTask);
        WomUtil.cancelTask(this.metodosPagoTask);
        WomUtil.cancelTask(this.webpayTask);
        super.onDestroyView();
    }

    /**
     * The flag is cleared before reloading, so one return from the recharge screen triggers a
     * single reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.reloadOnResume) {
            this.reloadOnResume = false;
            this.loadMetodosPago();
        }

    }

    /**
     * The same tasks are also cancelled whenever the fragment stops, for example while the
     * recharge or enrolment screen is in front.
     */
    @Override
    public void onStop() {
        WomUtil.cancelTask(this.compraTask);
        WomUtil.cancelTask(this.metodosPagoTask);
        WomUtil.cancelTask(this.webpayTask);
        super.onStop();
    }

    /**
     * Builds the screen once payment data is known. It accepts a null response and does nothing
     * when the application's location flag is on. Customer data loads before anything that reads
     * it. Selected flags are reset before rendering, because the rows are re-inflated collapsed.
     */
    public void onMetodosPagoLoaded(MetodoPagoByMisdnResponse metodoPagoByMisdnResponse) {
        if (this.getContext() != null && this.getArguments() != null && !((VariablesGlobales) this.getContext().getApplicationContext()).getLocationOn()) {
            ((RelativeLayout) this.rootView.findViewById(ResourceIds.backButton)).setOnClickListener((v) -> {
                this.onVolverClick(v);
            });
            this.datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this.getContext(), "CACHE_WOMV_DATOS_CLIENTE");
            this.reloadOnResume = false;
            // The enrolled cards are kept only for a non-empty list, which hasEnrolledCard later
            // scans.
            if (metodoPagoByMisdnResponse != null && metodoPagoByMisdnResponse.getListadoTarjetasEnroladas() != null && !metodoPagoByMisdnResponse.getListadoTarjetasEnroladas().isEmpty()) {
                this.tarjetasEnroladas = metodoPagoByMisdnResponse.getListadoTarjetasEnroladas();
            }

            this.rootView.findViewById(ResourceIds.loadingLayout).setVisibility(View.GONE);
            this.rootView.findViewById(ResourceIds.contentLayout).setVisibility(View.VISIBLE);
            this.loadDatosCliente();
            this.loadMetodosPagoIfPrepaid();
            ImageView bolsaImg = (ImageView) this.rootView.findViewById(ResourceIds.bolsaImage);
            if (this.bolsa.isRecurrente()) {
                bolsaImg.setBackgroundResource(DrawableIds.bolsaRecurrente);
            } else {
                bolsaImg.setBackgroundResource(WomUtil.getDrawableId(CompraBolsasUtil.getIconName(this.bolsa.getTipoBolsa(), this.bolsa.getNombreBolsa(), "big"), this.getContext()));
            }

            String nombreBolsa = this.bolsa.getNombreBolsa();
            // The name prefixes are matched case-insensitively. A leading "wpay" is removed and
            // the badge shown, then a leading "unl" is removed from what remains. For example,
            // "wpay 10GB" is shown as "10GB".
            if (nombreBolsa.toLowerCase(Locale.US).startsWith("wpay")) {
                nombreBolsa = nombreBolsa.substring(4).trim();
                this.rootView.findViewById(ResourceIds.wpayBadge).setVisibility(View.VISIBLE);
            }

            if (nombreBolsa.toLowerCase(Locale.US).startsWith("unl")) {
                nombreBolsa = nombreBolsa.substring(3).trim();
            }

            TextView nombre = (TextView) this.rootView.findViewById(ResourceIds.nombreBolsaText);
            nombre.setTypeface(this.fontBold);
            nombre.setText(nombreBolsa);
            TextView vigencia = (TextView) this.rootView.findViewById(ResourceIds.vigenciaText);
            vigencia.setTypeface(this.fontRegular);
            vigencia.setText(this.bolsa.getNuevaVigenciaBolsa());
            TextView valorBolsa = (TextView) this.rootView.findViewById(ResourceIds.valorBolsaText);
            valorBolsa.setTypeface(this.fontBold);
            valorBolsa.setText(this.bolsa.getValorBolsa());
            ((TextView) this.rootView.findViewById(ResourceIds.vigenciaLabel)).setTypeface(this.fontRegular);
            ((TextView) this.rootView.findViewById(ResourceIds.precioLabel)).setTypeface(this.fontRegular);
            ((TextView) this.rootView.findViewById(ResourceIds.fechasTitle)).setTypeface(this.fontBold);
            TextView fechaInicio = (TextView) this.rootView.findViewById(ResourceIds.fechaActivacionText);
            TextView fechaTermino = (TextView) this.rootView.findViewById(ResourceIds.fechaTerminoText);
            fechaInicio.setTypeface(this.fontBold);
            fechaTermino.setTypeface(this.fontBold);
            Date currentDate = new Date();
            // This format uses the device's default locale, while the output format below fixes
            // Locale.US.
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String fecha = originalFormat.format(currentDate);
            // Category "7" bags get a 30-day validity starting today
            if (Objects.equals(this.bolsa.getCodigoCategoria(), "7")) {
                // The round trip keeps only the day, month and year, in "d/MM/yy" form, and
                // overwrites the dates stored on the bag.
                this.bolsa.setFechaActivacion(WomUtil.formatDate(WomUtil.parseDate(fecha, originalFormat), new SimpleDateFormat("d/MM/yy", Locale.US)));
                // The end date is 30 calendar days after now, computed through addDays.
                currentDate = addDays(currentDate, 30);
                originalFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                fecha = originalFormat.format(currentDate);
                this.bolsa.setFechaTermino(WomUtil.formatDate(WomUtil.parseDate(fecha, originalFormat), new SimpleDateFormat("d/MM/yy", Locale.US)));
            }

            fechaInicio.setText(this.bolsa.getFechaActivacion());
            fechaTermino.setText(this.bolsa.getFechaTermino());
            // No row is marked open after a render, apart from the single-method womPay case that
            // setupWomPay marks itself.
            this.womPaySelected = false;
            this.contraBoletaSelected = false;
            this.recargaSaldoSelected = false;
            this.webPaySelected = false;
            this.contraSaldoSelected = false;
            ((TextView) this.rootView.findViewById(ResourceIds.metodosPagoTitle)).setTypeface(this.fontBold);
            ((TextView) this.rootView.findViewById(ResourceIds.resumenTitle)).setTypeface(this.fontBold);
            this.renderMetodosPago();
        }

    }

    /**
     * Unlike finishFlow, this only closes the activity and leaves the global flow flag unchanged.
     */
    public void closeActivity() {
        if (this.getActivity() != null) {
            this.getActivity().finish();
        }

    }
}
