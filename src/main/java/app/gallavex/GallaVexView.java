/*
 * Renders a plan summary screen from cached client data and cached balance responses, choosing
 * child-line or main-line cache keys by the isChild flag. The constructor only stores
 * collaborators and loads two fonts; refresh must be called to load the balance response, bind the
 * views, apply fonts and fill the content, in that order. loadContent drives bindPlanData, which
 * sums balances through sumBalances, marks empty sections and, for HYBRID segments, shows tariffs
 * and consumption details. Any exception during filling swaps the content panel for the error
 * panel, and the progress indicator is always hidden after a delay.
 */
package app.gallavex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.view.ConsumosUtil;
import app.balance.BalanceListAdapter;
import resources.ColorIds;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import resources.StringRes;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ListaBalance;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.tarifasplan.TarifasPlan;

import spans.TypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GallaVexView {

    /**
     * Shared change-plan listener, attached in bindPlanData only when this view is not showing a
     * child line.
     */
    private View.OnClickListener onClickListener = view -> {
        onChangePlanClick(view);
    };
    private Activity actividad;
    /**
     * Root of the inflated layout; every findViewById lookup in this class goes through it, so the
     * layout must contain all the resource IDs used below.
     */
    private View vistaRaiz;
    private Context contexto;
    private Typeface fuenteNegrita, fuenteRegular;
    /**
     * Starts false, so the first tap in toggleDetails expands the tariff panel; each later tap
     * flips it.
     */
    private boolean detallesVisibles;
    /**
     * When true, client and balance data come from the child-line cache keys, and several
     * main-line sections are hidden.
     */
    private boolean esHijo;
    private LayoutInflater inflater;
    /**
     * Set by refresh and replaced again by renderCachedBalance; sumBalances reads it, so it must
     * be set before loadContent runs.
     */
    private ProductoSuscriptorBalanceDetalladoObtenerResponse respuestaBalance;
    /**
     * All null until bindViews runs; applyTypefaces and the bind methods assume they are already
     * bound.
     */
    private TextView planNombreText, subtituloText, datosValorText, datosEtiquetaText,
            minutosValorText, minutosEtiquetaText, smsValorText, smsEtiquetaText,
            minutoAdicionalText, mensajeCuentaText, renovacionTextoText, renovacionDiasValorText,
            renovacionFechaValorText, listaContenedorText, mensajeEstadoText,
            mensajeDetalleText, saldoValorText, tituloSaldoText,
            tarifaTituloText, datosPlanText,
            datosTarifaText, datosTarifaValorText, datosTarifaDetalleText,
            minutoTarifaText, minutoTarifaValorText, minutoTarifaDetalleText,
            smsTarifaText, smsTarifaValorText, smsTarifaDetalleText,
            minutosUsadoText, minutosRestanteText, smsUsadoText, smsRestanteText,
            costoMinutoAdicionalText,
            renovacionTituloText, renovacionDiasText, renovacionFechaText, detallesText;
    private Button detalleButton, cambiarPlanButton, recargarButton;

    /**
     * Loads both fonts from assets on each construction but binds no views, so nothing is shown
     * until refresh is called.
     */
    public GallaVexView(Context context, View root, LayoutInflater inflater, boolean isChild,
                      Activity activity) {
        this.vistaRaiz = root;
        this.contexto = context;
        fuenteNegrita = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");
        fuenteRegular = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");
        this.inflater = inflater;
        this.esHijo = isChild;
        actividad = activity;
    }

    /**
     * For a child line, looks up the child client record to get its line and then reads the
     * balance response stored under that line's suffix. The main line uses the plain key.
     * Rendering is skipped when no response is cached, and the field is overwritten either way.
     */
    private void renderCachedBalance(View rootView, LayoutInflater inflater) {
        WOMVDatosClienteTO datosCliente;
        if (esHijo) {
            datosCliente = (WOMVDatosClienteTO) CacheWomUtil
                    .getCachedData(contexto, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
            respuestaBalance =
                    (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser
                            .getCachedDataWithSuffix(contexto, "CACHE_WOMVOLUTION_001_CONSUMOS",
                                    datosCliente.getLinea());
        } else {
            respuestaBalance =
                    (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser
                            .getCachedData(contexto, "CACHE_WOMVOLUTION_001_CONSUMOS");
        }
        if (respuestaBalance != null) {
            ConsumosUtil.renderBalances(contexto, rootView, inflater, respuestaBalance);
        }
    }

    /**
     * Resolves every text view and button once per refresh; must run before applyTypefaces and
     * loadContent, which dereference these fields directly.
     */
    private void bindViews() {
        planNombreText = vistaRaiz.findViewById(ResourceIds.resourceIdPlanNombre);
        subtituloText = vistaRaiz.findViewById(ResourceIds.resourceIdSubtitulo);
        datosValorText = vistaRaiz.findViewById(ResourceIds.resourceIdDatosValor);
        datosEtiquetaText = vistaRaiz.findViewById(ResourceIds.resourceIdDatosEtiqueta);
        minutosValorText = vistaRaiz.findViewById(ResourceIds.resourceIdMinutosValor);
        minutosEtiquetaText = vistaRaiz.findViewById(ResourceIds.resourceIdMinutosEtiqueta);
        smsValorText = vistaRaiz.findViewById(ResourceIds.resourceIdSmsValor);
        smsEtiquetaText = vistaRaiz.findViewById(ResourceIds.resourceIdSmsEtiqueta);
        minutoAdicionalText = vistaRaiz.findViewById(ResourceIds.resourceIdMinutoAdicional);
        mensajeCuentaText = vistaRaiz.findViewById(ResourceIds.resourceIdMensajeCuenta);
        renovacionTextoText = vistaRaiz.findViewById(ResourceIds.resourceIdRenovacionTexto);
        renovacionDiasValorText = vistaRaiz.findViewById(ResourceIds.resourceIdRenovacionDiasValor);
        renovacionFechaValorText = vistaRaiz.findViewById(ResourceIds.resourceIdRenovacionFechaValor);
        listaContenedorText = vistaRaiz.findViewById(ResourceIds.resourceIdListaContenedor);
        datosPlanText = vistaRaiz.findViewById(ResourceIds.resourceIdDatosPlan);
        saldoValorText = vistaRaiz.findViewById(ResourceIds.resourceIdSaldoValor);
        tituloSaldoText = vistaRaiz.findViewById(ResourceIds.resourceIdTituloSaldo);
        tarifaTituloText = vistaRaiz.findViewById(ResourceIds.resourceIdTarifaTitulo);
        datosTarifaText = vistaRaiz.findViewById(ResourceIds.resourceIdDatosTarifa);
        datosTarifaValorText = vistaRaiz.findViewById(ResourceIds.resourceIdDatosTarifaValor);
        minutoTarifaText = vistaRaiz.findViewById(ResourceIds.resourceIdMinutoTarifa);
        minutoTarifaValorText = vistaRaiz.findViewById(ResourceIds.resourceIdMinutoTarifaValor);
        smsTarifaText = vistaRaiz.findViewById(ResourceIds.resourceIdSmsTarifa);
        smsTarifaValorText = vistaRaiz.findViewById(ResourceIds.resourceIdSmsTarifaValor);
        datosTarifaDetalleText = vistaRaiz.findViewById(ResourceIds.resourceIdDatosTarifaDetalle);
        minutoTarifaDetalleText = vistaRaiz.findViewById(ResourceIds.resourceIdMinutoTarifaDetalle);
        smsTarifaDetalleText = vistaRaiz.findViewById(ResourceIds.resourceIdSmsTarifaDetalle);
        recargarButton = vistaRaiz.findViewById(ResourceIds.resourceIdRecargar);
        mensajeEstadoText = vistaRaiz.findViewById(ResourceIds.resourceIdMensajeEstado);
        mensajeDetalleText = vistaRaiz.findViewById(ResourceIds.resourceIdMensajeDetalle);
        minutosUsadoText = vistaRaiz.findViewById(ResourceIds.resourceIdMinutosUsado);
        minutosRestanteText = vistaRaiz.findViewById(ResourceIds.resourceIdMinutosRestante);
        smsUsadoText = vistaRaiz.findViewById(ResourceIds.resourceIdSmsUsado);
        cambiarPlanButton = vistaRaiz.findViewById(ResourceIds.resourceIdCambiarPlan);
        smsRestanteText = vistaRaiz.findViewById(ResourceIds.resourceIdSmsRestante);
        costoMinutoAdicionalText = vistaRaiz.findViewById(ResourceIds.resourceIdCostoMinutoAdicional);
        renovacionTituloText = vistaRaiz.findViewById(ResourceIds.resourceIdRenovacionTitulo);
        renovacionDiasText = vistaRaiz.findViewById(ResourceIds.resourceIdRenovacionDias);
        detalleButton = vistaRaiz.findViewById(ResourceIds.resourceIdDetalle);
        renovacionFechaText = vistaRaiz.findViewById(ResourceIds.resourceIdRenovacionFecha);
        detallesText = vistaRaiz.findViewById(ResourceIds.resourceIdDetalles);
    }

    /**
     * Shows the content panel and hides the error panel before filling, so a retry after an
     * earlier failure starts from the content state. The header is hidden for a child line only
     * when the layout actually has it.
     */
    private void loadContent() {
        if (esHijo && vistaRaiz.findViewById(ResourceIds.resourceIdEncabezadoTitular) != null) {
            vistaRaiz.findViewById(ResourceIds.resourceIdEncabezadoTitular).setVisibility(View.GONE);
        }
        vistaRaiz.findViewById(ResourceIds.resourceIdContenidoPlan).setVisibility(View.VISIBLE);
        vistaRaiz.findViewById(ResourceIds.resourceIdErrorPlan).setVisibility(View.GONE);
        // Any exception from filling, including a NumberFormatException from a non-numeric balance
        // in sumBalances, is logged and turns the screen into the error panel instead of crashing.
        try {
            bindPlanData();
            loadPlanList();
        } catch (Exception e) {
            Log.e("AppWomMobile", "Error al generar contenido para Mi Plan", e);
            vistaRaiz.findViewById(ResourceIds.resourceIdContenidoPlan).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdErrorPlan).setVisibility(View.VISIBLE);
        } finally {
            // Runs on success and on failure, so the progress indicator is hidden in both cases.
            scheduleDelayedHide();
        }
    }

    /**
     * Assigns bold or regular to each bound view; depends on bindViews having run, otherwise the
     * first call throws on a null field.
     */
    private void applyTypefaces() {
        planNombreText.setTypeface(fuenteNegrita);
        subtituloText.setTypeface(fuenteRegular);
        datosValorText.setTypeface(fuenteNegrita);
        datosEtiquetaText.setTypeface(fuenteNegrita);
        minutosValorText.setTypeface(fuenteNegrita);
        minutosEtiquetaText.setTypeface(fuenteNegrita);
        smsValorText.setTypeface(fuenteNegrita);
        smsEtiquetaText.setTypeface(fuenteNegrita);
        minutoAdicionalText.setTypeface(fuenteRegular);
        mensajeCuentaText.setTypeface(fuenteRegular);
        renovacionTextoText.setTypeface(fuenteRegular);
        renovacionDiasValorText.setTypeface(fuenteNegrita);
        renovacionFechaValorText.setTypeface(fuenteRegular);
        datosPlanText.setTypeface(fuenteNegrita);
        saldoValorText.setTypeface(fuenteNegrita);
        tituloSaldoText.setTypeface(fuenteNegrita);
        tarifaTituloText.setTypeface(fuenteNegrita);
        datosTarifaText.setTypeface(fuenteNegrita);
        datosTarifaValorText.setTypeface(fuenteNegrita);
        minutoTarifaText.setTypeface(fuenteNegrita);
        minutoTarifaValorText.setTypeface(fuenteNegrita);
        smsTarifaText.setTypeface(fuenteNegrita);
        smsTarifaValorText.setTypeface(fuenteNegrita);
        datosTarifaDetalleText.setTypeface(fuenteNegrita);
        minutoTarifaDetalleText.setTypeface(fuenteNegrita);
        smsTarifaDetalleText.setTypeface(fuenteNegrita);
        recargarButton.setTypeface(fuenteNegrita);
        listaContenedorText.setTypeface(fuenteNegrita);
        minutosUsadoText.setTypeface(fuenteNegrita);
        minutosRestanteText.setTypeface(fuenteNegrita);
        smsUsadoText.setTypeface(fuenteNegrita);
        cambiarPlanButton.setTypeface(fuenteNegrita);
        smsRestanteText.setTypeface(fuenteNegrita);
        renovacionTituloText.setTypeface(fuenteNegrita);
        renovacionDiasText.setTypeface(fuenteRegular);
        detalleButton.setTypeface(fuenteNegrita);
        mensajeEstadoText.setTypeface(fuenteNegrita);
        mensajeDetalleText.setTypeface(fuenteNegrita);
        costoMinutoAdicionalText.setTypeface(fuenteRegular);
        renovacionFechaText.setTypeface(fuenteNegrita);
        detallesText.setTypeface(fuenteNegrita);
    }

    /**
     * Called from bindPlanData only when at least one flag is true, so the final else handles the
     * case where only SMS is flagged. When all three are flagged, all sections collapse into the
     * message section. The pair cases hide the two matching sections. A single flag keeps its
     * section but swaps its value for an explanatory string with a smaller, recolored style.
     */
    private void updateEmptyState(boolean noDatos, boolean noMinutos, boolean noSms) {
        if (noDatos && noMinutos && noSms) {
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionMinutos).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionDatos).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionSms).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionMensaje).setVisibility(View.VISIBLE);
            mensajeEstadoText.setText(contexto.getString(StringRes.stringAllEmpty));
        } else if (noDatos && noMinutos) {
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionMinutos).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionDatos).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionMensaje).setVisibility(View.VISIBLE);
            mensajeEstadoText.setText(contexto.getString(StringRes.stringDataMinutesEmpty));
        } else if (noMinutos && noSms) {
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionMinutos).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionSms).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionMensaje).setVisibility(View.VISIBLE);
            // Reads the data value before the next lines overwrite it, so the data text that
            // sumBalances wrote is moved into the message first.
            mensajeEstadoText.setText(datosValorText.getText().toString());
            // Passes string resource IDs directly, which TextView.setText resolves itself, unlike
            // the getString calls in the other branches.
            mensajeDetalleText.setText(StringRes.stringDataEmpty);
            datosValorText.setText(StringRes.stringDataTitle);
            datosEtiquetaText.setText(StringRes.stringDataSubtitle);
        } else if (noDatos && noSms) {
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionDatos).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionSms).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionMensaje).setVisibility(View.VISIBLE);
            mensajeEstadoText.setText(contexto.getString(StringRes.stringDataSmsEmpty));
        } else if (noDatos) {
            datosValorText.setText(contexto.getString(StringRes.stringDataEmpty));
            datosValorText.setTextSize(14f);
            datosValorText.setTextColor(ContextCompat.getColor(contexto, ColorIds.colorPrimary));
            datosEtiquetaText.setText(contexto.getString(StringRes.stringMoreInfo));
            datosEtiquetaText.setTextColor(ContextCompat.getColor(contexto, ColorIds.colorSecondary));
        } else if (noMinutos) {
            minutosValorText.setText(contexto.getString(StringRes.stringMinutesEmpty));
            minutosValorText.setTextSize(14f);
            minutosValorText.setTextColor(ContextCompat.getColor(contexto, ColorIds.colorPrimary));
            minutosEtiquetaText.setText(contexto.getString(StringRes.stringMoreInfo));
            minutosEtiquetaText.setTextColor(ContextCompat.getColor(contexto, ColorIds.colorSecondary));
        } else {
            smsValorText.setText(contexto.getString(StringRes.stringSmsEmpty));
            smsValorText.setTextSize(14f);
            smsValorText.setTextColor(ContextCompat.getColor(contexto, ColorIds.colorPrimary));
            smsEtiquetaText.setText(contexto.getString(StringRes.stringMoreInfo));
            smsEtiquetaText.setTextColor(ContextCompat.getColor(contexto, ColorIds.colorSecondary));
        }
    }

    /**
     * Navigates through HomeActivity with a change-plan target and an account origin, passing no
     * extra payload.
     */
    private void onChangePlanClick(View v) {
        HomeActivity.openHome(actividad, "CAMBIO_PLAN", "MI_CUENTA", null);
    }

    /**
     * Fills the recharge template through buildRechargeUrl and opens the result with an
     * ACTION_VIEW intent. The cached balance response is marked expired before the intent is
     * started.
     */
    private void onRechargeClick(View v) {
        String rechargeUrl =
                "https://www.recargaenlinea.cl/rele/faces/index.xhtml?ixemp=109&ver=app-1&app=&linea={linea}&saldoactual={saldo}";
        String defaultValue = "";
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(WomUtil.buildRechargeUrl(contexto, rechargeUrl, defaultValue)));
        CacheWomUtil.expireCache(contexto, "CACHE_WOMVOLUTION_001_CONSUMOS");
        // The cast requires the application object to be a VariablesGlobales; any other
        // Application subclass throws ClassCastException here.
        VariablesGlobales globals = (VariablesGlobales) contexto.getApplicationContext();
        globals.setFirstAccessDone(true);
        globals.setPushEnabled(true);
        globals.setTokenRefreshCompleted(true);
        WomUtil.startActivityOrShowError(actividad, vistaRaiz, intent, contexto);
    }

    /**
     * Expands or collapses the tariff panel and swaps the arrow icon to match. The same 300 is
     * passed to both calls, so opening and closing are symmetric. The flag is flipped only after
     * the animation call.
     */
    private void toggleDetails(View v) {
        if (!detallesVisibles) {
            WomUtil.expandView(vistaRaiz.findViewById(ResourceIds.resourceIdTarifasExpandible), 300, false);
            vistaRaiz.findViewById(ResourceIds.resourceIdFlechaTarifas)
                    .setBackground(ContextCompat.getDrawable(contexto, DrawableIds.iconCollapse));
            detallesVisibles = true;
        } else {
            WomUtil.collapseView(vistaRaiz.findViewById(ResourceIds.resourceIdTarifasExpandible), 300);
            vistaRaiz.findViewById(ResourceIds.resourceIdFlechaTarifas)
                    .setBackground(ContextCompat.getDrawable(contexto, DrawableIds.iconExpand));
            detallesVisibles = false;
        }
    }

    private void hideProgress() {
        vistaRaiz.findViewById(ResourceIds.resourceIdProgresoCarga).setVisibility(View.GONE);
    }

    /**
     * Adds days through the calendar rather than by milliseconds, so months and years roll over.
     * For example, the first day of a month minus one day gives the last day of the previous
     * month, in the default time zone.
     */
    private static Date addDays(Date fecha, int dias) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(fecha);
        cal.add(Calendar.DATE, dias);
        return cal.getTime();
    }

    /**
     * Whole days below 1 (today or already past) and exactly 1 get fixed wording in both labels.
     * Larger counts only set the day count, leaving renovacionTextoText with its layout text. The
     * date is always shown in parentheses.
     */
    private void setRenewalText(long diasVigencia, String fecha) {
        if (diasVigencia < 1) {
            renovacionTextoText.setText("Tu plan se\nrenov\u00f3");
            renovacionDiasValorText.setText("HOY");
        } else if (diasVigencia == 1) {
            renovacionTextoText.setText("Tu plan se\nrenovar\u00e1");
            renovacionDiasValorText.setText("MA\u00d1ANA");
        } else {
            renovacionDiasValorText.setText(diasVigencia + " d\u00edas");
        }
        renovacionFechaValorText.setText("(" + fecha + ")");
    }

    /**
     * Reads the client record for the active line and, when present, fills the cycle, renewal,
     * totals and empty states and attaches listeners. When the record is missing, every view keeps
     * its layout defaults, but the child-only sections below are still hidden.
     */
    private void bindPlanData() {
        WOMVDatosClienteTO datosCliente;
        if (esHijo) {
            datosCliente = (WOMVDatosClienteTO) CacheWomUtil
                    .getCachedData(contexto, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
        } else {
            datosCliente = (WOMVDatosClienteTO) CacheWomUtil
                    .getCachedData(contexto, "CACHE_WOMV_DATOS_CLIENTE");
        }
        if (datosCliente != null) {
            SimpleDateFormat fechaFormato = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            // The displayed cycle ends the day before the billing-cycle end date, so the shown
            // range does not include the next cycle's first day.
            Date fin = addDays(datosCliente.getTerminoCicloFacturacion(), -1);
            String fechaInicio = WomUtil.formatDate(datosCliente.getInicioCicloFacturacion(), fechaFormato);
            String fechaFin = WomUtil.formatDate(fin, fechaFormato);
            String fechaVigencia =
                    WomUtil.formatDateWithOffset(datosCliente.getTerminoCicloFacturacion(), true,
                            fechaFormato, Calendar.DATE, 0);
            // Whole days between today and the renewal date
            long diasVigencia = TimeUnit.DAYS
                    .convert(WomUtil.truncateToDayStart(WomUtil.parseDate(fechaVigencia, fechaFormato)).getTime() -
                                    WomUtil.truncateToDayStart(new Date()).getTime(),
                            TimeUnit.MILLISECONDS);
            // Uses the default locale's upper-casing, so the plan name's casing can differ between
            // device languages.
            planNombreText.setText(datosCliente.getNombrePlan().toUpperCase());
            // The template is loaded by resource name and its two placeholders are replaced. The
            // span offsets below assume it begins with the start date.
            String cicloFecha = WomUtil.getStringByName(contexto, "ciclo_gallavex_fecha")
                    .replace("{fecha_inicio}", fechaInicio).replace("{fecha_fin}", fechaFin);
            // Offsets are built from the start date length. With dd/MM/yyyy that length is 10, so
            // the connector span covers characters 11 to 12 (end 13 exclusive) and the last bold,
            // highlighted span runs from 14 to the end. Editing the template's wording around the
            // first date shifts what gets styled.
            SpannableString spannableCiclo = new SpannableString(cicloFecha);
            spannableCiclo.setSpan(new TypefaceSpan(fuenteNegrita), 0, fechaInicio.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableCiclo.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(contexto, ColorIds.colorHighlight)), 0,
                    fechaFin.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableCiclo.setSpan(new TypefaceSpan(fuenteRegular), fechaInicio.length() + 1,
                    fechaInicio.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableCiclo.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(contexto, ColorIds.colorHighlight)),
                    fechaInicio.length() + 1, fechaInicio.length() + 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableCiclo.setSpan(new TypefaceSpan(fuenteNegrita), fechaInicio.length() + 4,
                    spannableCiclo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableCiclo.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(contexto, ColorIds.colorHighlight)),
                    fechaInicio.length() + 4, spannableCiclo.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) vistaRaiz.findViewById(ResourceIds.resourceIdCicloFecha))
                    .setText(spannableCiclo);
            // Passes the formatted renewal date string, so the label shows the same date the day
            // count was computed from.
            setRenewalText(diasVigencia, fechaVigencia);
            // Must run before the empty-state checks, because those read the text that sumBalances
            // writes into the value fields.
            sumBalances(datosCliente);
            // sumBalances writes "-1" into a value field when a counted balance of that type has
            // getIppLibre equal to Y. These checks turn that text into the flags for
            // updateEmptyState.
            boolean noDatos = WomUtil.equalsIgnoreCaseNullSafe(datosValorText.getText().toString(), "-1");
            boolean noMinutos =
                    WomUtil.equalsIgnoreCaseNullSafe(minutosValorText.getText().toString(), "-1");
            boolean noSms = WomUtil.equalsIgnoreCaseNullSafe(smsValorText.getText().toString(), "-1");
            if (noDatos || noMinutos || noSms) {
                updateEmptyState(noDatos, noMinutos, noSms);
            }
            // Only the HYBRID segment shows the tariff panel and consumption details; other
            // segments keep the layout's non-hybrid sections.
            if (WomUtil.equalsIgnoreCaseNullSafe(datosCliente.getTipoSegmento(), "HYBRID")) {
                bindHybridPlan(noMinutos, datosCliente);
            }
            // Child lines get no change-plan action, but the recharge listener is attached for
            // both main and child lines.
            if (!esHijo) {
                cambiarPlanButton.setOnClickListener(onClickListener);
            }
            recargarButton.setOnClickListener(view -> onRechargeClick(view));
        }
        // Runs even when datosCliente is null, so a child view never shows the main-line sections.
        if (esHijo) {
            vistaRaiz.findViewById(ResourceIds.resourceIdRenovacionFecha).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionTitularSuperior).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionConsumos).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionTitularMedia).setVisibility(View.GONE);
            vistaRaiz.findViewById(ResourceIds.resourceIdSeccionTitularInferior).setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the non-hybrid sections with the tariff toggle and a formatted customer balance. It
     * then fills tariff values from the Firebase cache when available and renders the cached
     * consumption list. The noMinutos flag decides whether the extra-minute cost line appears.
     */
    private void bindHybridPlan(boolean noMinutos, WOMVDatosClienteTO datosCliente) {
        vistaRaiz.findViewById(ResourceIds.resourceIdBotonTarifas).setVisibility(View.VISIBLE);
        vistaRaiz.findViewById(ResourceIds.resourceIdSeccionPlanNoHibrido).setVisibility(View.GONE);
        vistaRaiz.findViewById(ResourceIds.resourceIdBannerNoHibrido).setVisibility(View.GONE);
        saldoValorText.setText(WomUtil.formatCurrency(datosCliente.getSaldoCliente()));
        vistaRaiz.findViewById(ResourceIds.resourceIdBotonTarifas)
                .setOnClickListener(view -> toggleDetails(view));
        TarifasPlan tarifas = (TarifasPlan) FirebaseCacheParser
                .parseFirebaseCache(contexto, "FB_TARIFAS_PLAN");
        // Without cached tariffs, the tariff fields keep their layout text and the extra-minute
        // cost line stays hidden.
        if (tarifas != null) {
            ((TextView) vistaRaiz.findViewById(ResourceIds.resourceIdDatosTarifaValor)).setText(tarifas.getDatos());
            ((TextView) vistaRaiz.findViewById(ResourceIds.resourceIdMinutoTarifaValor)).setText(tarifas.getMinuto());
            ((TextView) vistaRaiz.findViewById(ResourceIds.resourceIdSmsTarifaValor)).setText(tarifas.getSms());
            if (!noMinutos) {
                vistaRaiz.findViewById(ResourceIds.resourceIdCostoMinutoContenedor).setVisibility(View.VISIBLE);
                minutoAdicionalText.setText("Costo por minuto adicional $" + tarifas.getMinuto());
            }
        }
        vistaRaiz.findViewById(ResourceIds.resourceIdSeccionConsumos).setVisibility(View.VISIBLE);
        // Re-reads the balance response from cache, replacing the one refresh loaded, before
        // rendering the consumption list.
        renderCachedBalance(vistaRaiz, inflater);
    }

    /**
     * Lays the promo balances out in a two-column grid. The main line loads its list directly,
     * while a child line reads it from cache by the child record's line. The list header is hidden
     * when there are no entries, but the empty adapter is still attached.
     */
    private void loadPlanList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(contexto, 2);
        RecyclerView recycler = (RecyclerView) vistaRaiz.findViewById(ResourceIds.resourceIdListaPlanes);
        recycler.setLayoutManager(gridLayoutManager);
        // Only the child branch of the expression below uses this record; for the main line it is
        // read but ignored.
        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil
                .getCachedData(contexto, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
        List balances = !esHijo ?
                ConsumosUtil.loadPromoBalances(contexto) :
                ConsumosUtil
                        .loadPromoBalancesFromCache(contexto, datosCliente.getLinea());
        recycler.setAdapter(new BalanceListAdapter(balances, contexto));
        if (balances.isEmpty()) {
            listaContenedorText.setVisibility(View.GONE);
        }
    }

    /**
     * Handler with no Looper argument posts to the calling thread's looper, so this must be called
     * from the UI thread for hideProgress to touch views. The delay is 2000 ms.
     */
    private void scheduleDelayedHide() {
        new Handler().postDelayed(() -> hideProgress(), 2000);
    }

    /**
     * Adds up getBalanceInicial per traffic type ("2" to SMS, "3" to minutes, "4" to data). It
     * counts only balances whose getTipoBalance is "1" and whose getIppRegalo is null or "N". Each
     * running total is written to its text field and to the passed client object after every
     * counted balance.
     */
    public void sumBalances(
            WOMVDatosClienteTO datosCliente) {
        int smsTotal = 0;
        int minutosTotal = 0;
        int datosTotal = 0;
        List balances = respuestaBalance.getPlan().getListaBalance();
        for (ListaBalance cb : (List<ListaBalance>) balances) {
            if (cb.getTipoBalance() != null &&
                    cb.getTipoBalance().equals("1") &&
                    (cb.getIppRegalo() == null ||
                            cb.getIppRegalo().equals("N"))) {
                // getTipoTrafico and, in the data branch, getMarcaRollover are compared without
                // null checks, so a counted balance missing them throws a NullPointerException,
                // which loadContent turns into the error panel.
                if (cb.getTipoTrafico().equals("2")) {
                    if (cb.getIppLibre() != null &&
                            cb.getIppLibre().equalsIgnoreCase("Y")) {
                        // Writing "-1" marks the type for the empty-state checks. A later
                        // non-flagged balance of the same type overwrites it with the running
                        // total, so the result depends on list order.
                        smsValorText.setText("-1");
                        datosCliente.setSmsPlan(-1);
                    } else {
                        // Running total per type. For example, SMS balances "100" then "50" set
                        // the text to 100 and then 150.
                        smsTotal += Integer.parseInt(cb.getBalanceInicial());
                        smsValorText.setText(smsTotal + "");
                        datosCliente.setSmsPlan(smsTotal);
                    }
                } else if (cb.getTipoTrafico().equals("3")) {
                    if (cb.getIppLibre() != null &&
                            cb.getIppLibre().equalsIgnoreCase("Y")) {
                        minutosValorText.setText("-1");
                        datosCliente.setMinutosPlan(-1);
                    } else {
                        minutosTotal += Integer.parseInt(cb.getBalanceInicial());
                        minutosValorText.setText(minutosTotal + "");
                        datosCliente.setMinutosPlan(minutosTotal);
                    }
                } else if (cb.getTipoTrafico().equals("4")) {
                    if (cb.getIppLibre() != null &&
                            cb.getIppLibre().equalsIgnoreCase("Y")) {
                        datosValorText.setText("-1");
                        datosCliente.setDatosPlan(-1);
                    } else if (!cb.getMarcaRollover().equals("Y")) {
                        datosTotal += Integer.parseInt(cb.getBalanceInicial());
                        // Integer division discards the remainder. For example, balances 2048 and
                        // 1536 give a total of 3584, and 3584 / 1024 shows 3. A total below 1024
                        // shows 0.
                        datosValorText.setText((datosTotal / 1024) + "");
                        datosCliente.setDatosPlan(datosTotal / 1024);
                    }
                }
            }
        }
    }

    /**
     * Entry point that must be called after construction and again whenever cached data changes.
     * It loads the balance response first because sumBalances reads it during loadContent. For a
     * child line with no cached client record, the response is set to null instead of reading a
     * suffixed key.
     */
    public void refresh() {
        WOMVDatosClienteTO datosCliente;
        if (esHijo) {
            datosCliente = (WOMVDatosClienteTO) CacheWomUtil
                    .getCachedData(contexto, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
            respuestaBalance = datosCliente == null ? null :
                    (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser
                            .getCachedDataWithSuffix(contexto, "CACHE_WOMVOLUTION_001_CONSUMOS",
                                    datosCliente.getLinea());
        } else {
            respuestaBalance =
                    (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser
                            .getCachedData(contexto, "CACHE_WOMVOLUTION_001_CONSUMOS");
        }
        // Order matters: bindViews fills the fields that applyTypefaces and loadContent use.
        bindViews();
        applyTypefaces();
        loadContent();
    }
}
