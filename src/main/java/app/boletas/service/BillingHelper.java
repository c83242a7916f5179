/*
 * Builds the state of the bill screen from service responses already in the local cache, and
 * derives the layout, payment method, dates and cost-center lists the screen shows.
 * loadBillingTOByLine and loadBillingTOByFolio read the client data and the billing summary,
 * cost-center and invoice-history responses, then run applyBillHistory, processInvoiceHistory and
 * applyInvoiceStatus. That chain ends in setInvoiceStateByDueDate for unpaid invoices or
 * computeNextBillDate for paid ones, and the result is saved under a single cache key. Client
 * data, notifications and payment-method results are shared through the cache and preferences. The
 * load methods, or another writer of that key, must run first, because resolvePaymentMethod,
 * resolveBillLayout and refreshBillingCache read the saved BoletasTO back.
 */
package app.boletas.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import resources.ColorIds;

import cl.wom.transformacion.appwommobile.micuenta.boletas.model.firebase.UrlPago;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.FacturacionSrv20;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.HistorialFactura;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoNewResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.CentroCostoResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.ListaCuenta;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.DatosClienteFacturaResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.Detalle;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.DetalleClienteFacturaResponse;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO;
import cl.wom.transformacion.appwommobile.micuenta.inbox.model.ListadoNotificacionesTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.ConfiguracionAppRepository;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.ShopSection;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.ClientInformationResponse;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.ciclofacturacion.CicloFacturacion;
import cl.wom.transformacion.model.firebase.ciclofacturacion.ListaCiclos;

import dates.MonthNames;

import news.NotificationHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Aqui estan pegadas las respuestas de los micro servicios de facturas y las funciones para la pantalla de boleta
 */
public abstract class BillingHelper {

    /**
     * Decides whether one history invoice counts as paid and writes that flag into the client
     * data, then persists it under the principal or child key. For an unpaid invoice it classifies
     * the due date into the estado value. For a paid invoice it stores the next bill date instead.
     * It also keeps the query part of the invoice URL in preferences.
     */
    private static void applyInvoiceStatus(WOMVDatosClienteTO datosClienteTO, Context context, FacturacionSrv20 facturacion, BoletasTO boletasTO, boolean isPrincipal) {
        PreferencesManager preferencesManager = new PreferencesManager(context);


        if (facturacion.getUrlFactura() != null) {

            String url = facturacion.getUrlFactura();
            // split takes a regex, so the question mark is escaped to match it literally. For
            // "a?b=1" the split gives parts[1] = "b=1". A second "?" would cut the stored part
            // short.
            String[] parts = url.split("\\?");

            //Se almacena la parte de consulta de la url de la factura
            if (parts.length > 1) {
                preferencesManager.setPreference("URL_INVOICE", parts[1]);
            }
        }

        // A null folio means there is no issued invoice, so the else branch treats the bill as
        // paid and shows the next bill date.
        if (facturacion.getIdFolio() != null) {

            // A null state and "DEUDA VIGENTE", compared ignoring case, take the unpaid path, and
            // the "DEUDA PENDIENTE" branch below does the same steps. Any other state text counts
            // as paid.
            if (facturacion.getEstadoFactura() == null || WomUtil.equalsIgnoreCaseNullSafe(facturacion.getEstadoFactura(),
                    "DEUDA VIGENTE")) {
                boletasTO.setPagada(false);
                datosClienteTO.setBoletaPagada(false);
                // The unpaid flag is persisted before the due-date check, so the cached client
                // data says unpaid even when no estado gets set, as happens for prepaid clients.
                saveClientData(datosClienteTO, context, isPrincipal);
                setInvoiceStateByDueDate(datosClienteTO, context, boletasTO, facturacion);
            } else if (WomUtil.equalsIgnoreCaseNullSafe(facturacion.getEstadoFactura(), "DEUDA PENDIENTE")) {

                boletasTO.setPagada(false);
                datosClienteTO.setBoletaPagada(false);
                saveClientData(datosClienteTO, context, isPrincipal);
                setInvoiceStateByDueDate(datosClienteTO, context, boletasTO, facturacion);
            } else {
                datosClienteTO.setBoletaPagada(true);
                saveClientData(datosClienteTO, context, isPrincipal);

                // This may be an empty string when the client is prepaid or when no configured
                // cycle matches the client's cycle id.
                String proximaBoleta = computeNextBillDate(datosClienteTO, context);
                boletasTO.setFechaProximaBoleta(proximaBoleta);
                boletasTO.setPagada(true);
            }
        } else {

            datosClienteTO.setBoletaPagada(true);
            saveClientData(datosClienteTO, context, isPrincipal);

            String proximaBoleta = computeNextBillDate(datosClienteTO, context);
            boletasTO.setFechaProximaBoleta(proximaBoleta);
            boletasTO.setPagada(true);
        }
    }
    /**
     * Rebuilds the billing notifications for the principal or child line. This happens only for
     * non-business clients and only when a BoletasTO has already been cached by a load method.
     */
    public static void refreshBillingCache(Context context, boolean principal) {
        WOMVDatosClienteTO datosClienteTO;
        if (principal)
            datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        else
            datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");

        BoletasTO boletasTO = (BoletasTO) CacheWomUtil.getCachedData(context,"CACHE_WOM_FACTURA_CLIENTE");
        if(datosClienteTO != null && !datosClienteTO.isClienteBusiness() && boletasTO!=null) {
            updateNotifications(context, datosClienteTO);
        }
        // Runs even when the client data is null or the billing step was skipped, so the
        // equipment-change notification does not depend on the billing cache.
        NotificationHelper.addEquipmentChangeNotification(context, datosClienteTO);
    }



    /**
     * Asigna al boton de pago el texto configurado para la url de pago
     *
     * @param fragment fragment que contiene el boton
     * @param btnPago  boton de pago
     */
    public static void setPaymentButtonText(Fragment fragment, Button btnPago) {
        // The button text is replaced only when the remote configuration is active, its URL passes
        // the validity check and its text is non-empty. In every other case the button keeps its
        // current text, and a null fragment or detached context changes nothing.
        if (fragment != null) {

            Context context = fragment.getContext();
            if (context != null) {
                UrlPago urlPago = (UrlPago) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_URL_CUSTOME_DE_PAGO");
                if (urlPago != null && urlPago.isActivo()) {
                    if (WomUtil.isValidUrl(urlPago.getUrlPago()) && !TextUtils.isEmpty(urlPago.getTextoBoton())) {
                        btnPago.setText(urlPago.getTextoBoton());
                    }
                }
            }
        }
    }

    /**
     * For each billing detail, finds a history invoice generated on the same calendar day as the
     * detail's renewal date and copies that invoice's URL into the detail. The whole summary
     * response is then saved again under the client code. This only happens when the history's
     * first status code is "0".
     */
    public static void linkInvoicePdfUrls(DatosClienteFacturaResponse datosClienteFactura, ClienteFacturaHistoricoObtenerOpResponse clienteFacturaHistorico, Context context, WOMVDatosClienteTO datosClienteTO) {
        if (datosClienteFactura != null && clienteFacturaHistorico != null && clienteFacturaHistorico.getEstados().getEstado() != null && !clienteFacturaHistorico.getEstados().getEstado().isEmpty() && clienteFacturaHistorico.getEstados().getEstado().get(0).getCodigoRespuesta().equals("0")) {
            List<HistorialFactura> listFechasFacturas = clienteFacturaHistorico.getHistorialFactura();
            for (Detalle detalle : datosClienteFactura.getResult().getDetalles()) {
                for (HistorialFactura factura : listFechasFacturas) {
                    for (FacturacionSrv20 facturacion : factura.getFacturacion()) {
                        Date fechaFactura = WomUtil.parseDate(facturacion.fechaGeneracionFactura, new SimpleDateFormat("yyyy-MM-dd"));
                        Date fechaBoleta = WomUtil.parseDate(detalle.getFechaRenovacion(), new SimpleDateFormat("yyyy-MM-dd", Locale.US));

                        // Both dates are cut to the start of the day, so only the date decides a
                        // match and the time of day is ignored.
                        if (WomUtil.truncateToDayStart(fechaBoleta).compareTo(WomUtil.truncateToDayStart(fechaFactura)) == 0) {
                            detalle.setUrlPdf(facturacion.getUrlFactura());
                            String cacheClientData = "CACHE_DATOS_CLIENTE_FACTURA";

                            CacheWomUtil.saveCacheWithSuffix(context, datosClienteFactura, cacheClientData, datosClienteTO.getCodigoCliente());
                            // break leaves only the innermost loop. Later history entries are
                            // still scanned, so a later same-day match overwrites the URL and
                            // saves the response again.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the payment page in a browser. The URL gets a fixed template parameter joined with
     * "&", so it is expected to already carry a query string. A null or empty URL does nothing.
     */
    public static void openPaymentUrl(String urlRemote, Context context, Fragment fragment) {
        if (urlRemote != null && !urlRemote.isEmpty()) {
            String urlWTFull = urlRemote + "&tmpl=78921690/FULL-39-OT";

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWTFull));
            View view = fragment.getView();
            // The browser intent goes through the shared helper together with the fragment's
            // current view.
            WomUtil.startActivityOrShowError(fragment, view, browserIntent, context);
        }
    }

    /**
     * Sets estado for a non-prepaid client from how far the invoice's due date is from tomorrow:
     * -1 when the due date is before tomorrow, 1 when it is at most 4 days ahead, and 0 otherwise.
     * For prepaid clients estado is left as it was.
     */
    private static void setInvoiceStateByDueDate(WOMVDatosClienteTO datosClienteTO, Context context, BoletasTO boletasTO, FacturacionSrv20 facturacion) {
        ListaCiclos ciclos = new ListaCiclos();
        ArrayList<CicloFacturacion> cicloFacturacionList = (ArrayList) ConfiguracionAppRepository.INSTANCE.getConfigValue(context, ShopSection.CICLO_FACTURACION);
        ciclos.setCicloFacturacionList(cicloFacturacionList);

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date fechaVencimiento = null;
        Date fechaHoy = null;

        try {
            fechaVencimiento = format.parse(facturacion.fechaVencimiento);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // getNextDayDate(false) returns tomorrow, so a due date of today is already before the
            // reference date and counts as overdue.
            fechaHoy = format.parse(getNextDayDate(false));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diferenciaVencimiento = fechaVencimiento.getTime() - fechaHoy.getTime();
        // Integer division truncates the milliseconds to whole days. A due date 3 days after
        // tomorrow gives 3 × 86,400,000 / 86,400,000 = 3, which falls in the "por vencer" case.
        int diasVencimiento = (int) (diferenciaVencimiento / (1000 * 60 * 60 * 24));

        if (!WomUtil.equalsIgnoreCaseNullSafe(datosClienteTO.getTipoSegmento(), "PREPAID")) {

            // The before() test runs first, so negative day counts never reach the "at most 4
            // days" branch.
            if (fechaVencimiento.before(fechaHoy)) {
                Log.d("fecha_validacion", " caso vencida : " + fechaVencimiento.toString() + " - " + fechaHoy.toString());
                boletasTO.setEstado(-1);  // Vencida
            } else if (diasVencimiento <= 4) {
                Log.d("fecha_validacion", " caso por vencer : " + fechaVencimiento.toString() + " - " + fechaHoy.toString() + " dias :" + diasVencimiento);
                boletasTO.setEstado(1);  // Por vencer
            } else {
                Log.d("fecha_validacion", " otro caso : " + fechaVencimiento.toString() + " - " + fechaHoy.toString());
                boletasTO.setEstado(0); // En caso de otros estados, asignar un estado predeterminado
            }

        }
    }

    /**
     * Obtiene la fecha de la proxima boleta a partir del ciclo de facturacion del cliente
     *
     * @param datosClienteTO Json de cliente
     * @param context        Context
     * @return Fecha de la proxima boleta, o vacio si no se encuentra el ciclo o el cliente es prepago
     */
    public static String computeNextBillDate(WOMVDatosClienteTO datosClienteTO, Context context) {
        // Takes the first configured billing cycle whose id matches the client's cycle id,
        // ignoring case. The result is the client's cycle end date formatted as dd/MM/yyyy by the
        // shared offset formatter, which receives 5 and the cycle's emission value plus one.
        ListaCiclos ciclos = new ListaCiclos();
        ArrayList<CicloFacturacion> cicloFacturacionList = (ArrayList) ConfiguracionAppRepository.INSTANCE.getConfigValue(context, ShopSection.CICLO_FACTURACION);
        ciclos.setCicloFacturacionList(cicloFacturacionList);

        String proximaBoleta = "";

        if (!WomUtil.equalsIgnoreCaseNullSafe(datosClienteTO.getTipoSegmento(), "PREPAID")) {
            for (CicloFacturacion cicloFacturacion : ciclos.getCicloFacturacionList()) {
                if (WomUtil.equalsIgnoreCaseNullSafe(cicloFacturacion.getId(), datosClienteTO.getIdCicloFacturacion())) {
                    // Fecha de término del ciclo de facturación
                    Date terminoCicloFacturacion = datosClienteTO.getTerminoCicloFacturacion();

                    // Calculando la próxima boleta a emitir
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                    proximaBoleta = WomUtil.formatDateWithOffset(terminoCicloFacturacion, true, sdf, 5,  cicloFacturacion.getEmision() + 1);
                    break;
                }
            }
        }

        return proximaBoleta;
    }

    /**
     * Returns the whole days between two yyyy-MM-dd strings. The result is positive when d1 is
     * later than d2 and negative when d2 is later. For a due date 10 days after today,
     * daysBetween(due, today) gives 10. TimeUnit truncates partial days, and unparsable input
     * throws ParseException to the caller.
     */
    public static int daysBetween(String d1, String d2) throws ParseException{
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date1=format.parse(d1);
        Date date2=format.parse(d2);

        long diff = Math.abs(date2.getTime() - date1.getTime());
        long difference = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        if(date2.getTime() > date1.getTime())
            return (int) (difference*-1);
        else
            return (int) difference;
    }

    /**
     * Loads the cached notification list for the client's line, or starts an empty one. For an
     * unpaid postpaid client it hides every notification except those of the current cycle, adds
     * the billing notifications of the matching cycle and saves the list back. Any exception is
     * swallowed, so the caller never fails here, but nothing is saved when the failure happens
     * before the save.
     */
    private static void updateNotifications(Context context,WOMVDatosClienteTO datosClienteTO){

        try {
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.US);
            ListaCiclos ciclos = new ListaCiclos();
            ArrayList<CicloFacturacion> cicloFacturacionList = (ArrayList) ConfiguracionAppRepository.INSTANCE.getConfigValue(context, ShopSection.CICLO_FACTURACION);
            ciclos.setCicloFacturacionList(cicloFacturacionList);


            if (datosClienteTO != null && !TextUtils.isEmpty(datosClienteTO.getLinea()) && datosClienteTO.getInicioCicloFacturacion() != null) {
                ListadoNotificacionesTO notificacionesTO = (ListadoNotificacionesTO) CacheWomUtil.getCachedDataWithSuffix(context, "LISTADO_NOTIFICACIONES", datosClienteTO.getLinea());

                if (notificacionesTO == null) {
                    notificacionesTO = new ListadoNotificacionesTO();
                }


                if (!WomUtil.equalsIgnoreCaseNullSafe(datosClienteTO.getTipoSegmento(), "PREPAID") && !datosClienteTO.isBoletaPagada()) {

                    // The cycle start date as ddMMyyyy is the title that identifies the current
                    // cycle's notifications, so they survive the hide step.
                    String tituloCiclo = WomUtil.formatDate(datosClienteTO.getInicioCicloFacturacion(), df);
                    NotificationHelper.hideNotificationsExcept(notificacionesTO, tituloCiclo);
                    for (CicloFacturacion cicloFacturacion : ciclos.getCicloFacturacionList()) {
                        if (WomUtil.equalsIgnoreCaseNullSafe(cicloFacturacion.getId(), datosClienteTO.getIdCicloFacturacion())) {
                            NotificationHelper.addBillingNotifications(notificacionesTO,datosClienteTO,tituloCiclo, cicloFacturacion);
                            break;
                        }
                    }
                }
                // The save also runs when the unpaid branch is skipped, so a line with no cached
                // list gets an empty one stored.
                CacheWomUtil.saveCacheWithSuffix(context, notificacionesTO, "LISTADO_NOTIFICACIONES", datosClienteTO.getLinea());
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Fecha actual en formato yyyy-MM-dd, desplazada un dia si forNextMonth es falso
     */
    private static String getNextDayDate(boolean forNextMonth) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Inside this class the method is only called with false, so it yields tomorrow. True
        // would return today.
        if (!forNextMonth) {
            //Dia siguiente
            c.add(Calendar.DATE, 1);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return WomUtil.formatDate(c.getTime(), sdf);
    }

    /**
     * Returns the 1-based month of the invoice's generation date. Calendar.MONTH is 0-based, so
     * January gives 0 + 1 = 1 and December gives 12, which getMonthName then maps to index 0.
     */
    public static int getBillMonth(FacturacionSrv20 invoice) {
        Date fechaFactura = WomUtil.parseDate(invoice.fechaGeneracionFactura, new SimpleDateFormat("yyyy-MM-dd", Locale.US));
        Calendar c = Calendar.getInstance();
        c.setTime(fechaFactura);
        int billMonth = c.get(Calendar.MONTH) + 1;

        return billMonth;
    }

    /**
     * Builds a fresh BoletasTO from cache: the billing summary keyed by client code, the cost
     * centers keyed by full RUT and the invoice history keyed by the client's line. Only the first
     * summary detail is used. The result is always saved, even when it is empty, and it replaces
     * the previously cached one.
     */
    public static BoletasTO loadBillingTOByLine(Context context, boolean isPrincipal) {

        BoletasTO boletasTO = new BoletasTO();

        WOMVDatosClienteTO datosClienteTO;
        if (isPrincipal)
            datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        else
            datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");

        if (datosClienteTO != null && !TextUtils.isEmpty(datosClienteTO.getCodigoCliente())) {
            DatosClienteFacturaResponse datosClienteFactura = (DatosClienteFacturaResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_DATOS_CLIENTE_FACTURA", datosClienteTO.getCodigoCliente());
            CentroCostoResponse centroCostoResponse = (CentroCostoResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_CENTRO_COSTO", datosClienteTO.getRutCompleto());
            ClienteFacturaHistoricoObtenerOpResponse clienteFacturaHistorico = (ClienteFacturaHistoricoObtenerOpResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA", datosClienteTO.getLinea());
            // The cost-center list and the history response are set before the detail check, so
            // they are present even when there is no billing detail.
            setCostCenterList(centroCostoResponse, context, boletasTO);
            boletasTO.setInvoiceResponse(clienteFacturaHistorico);

            if (datosClienteFactura != null && datosClienteFactura.getResult() != null && datosClienteFactura.getResult().getDetalles() != null && !datosClienteFactura.getResult().getDetalles().isEmpty() && datosClienteFactura.getResult().getDetalles().get(0) != null) {
                Detalle detalle = datosClienteFactura.getResult().getDetalles().get(0);
                // The per-invoice detail response is keyed by the first detail's internal document
                // id.
                DetalleClienteFacturaResponse detalleClienteFacturaResponse = (DetalleClienteFacturaResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_DETALLE_CLIENTE_FACTURA", detalle.getiDDocInterno());

                boletasTO.setMesEmision(detalle.getMesEmision());
                boletasTO.setVlrPagar(detalle.getVlrPagar());
                boletasTO.setFechaHastaFormat(detalle.getFechaHastaFormat());
                boletasTO.setFechaVencimiento(detalle.getFechaVencimiento());
                boletasTO.setFechaPeriodoDesde(detalle.getFechaDesde());
                boletasTO.setFechaPeriodoHasta(detalle.getFechaHasta());

                // Status is resolved before the PDF links are filled. linkInvoicePdfUrls changes
                // datosClienteFactura in place, so the response stored into boletasTO below
                // already carries those URLs.
                applyBillHistory(datosClienteFactura, detalleClienteFacturaResponse, clienteFacturaHistorico, datosClienteTO, context, boletasTO, isPrincipal);

                linkInvoicePdfUrls(datosClienteFactura, clienteFacturaHistorico, context, datosClienteTO);
                boletasTO.setTotalMes(detalle.getMntTotal());
                applyPreviousBalance(detalleClienteFacturaResponse, boletasTO);

                boletasTO.setDatosClienteFacturaResponse(datosClienteFactura);
                boletasTO.setDetalleClienteFacturaResponse(detalleClienteFacturaResponse);
            }
        }

        CacheWomUtil.saveCache(context, boletasTO, "CACHE_WOM_FACTURA_CLIENTE");

        return boletasTO;
    }

    /**
     * With a non-empty history and a summary it hands off to processInvoiceHistory. Otherwise the
     * bill is marked unpaid with estado -1, and the client data is persisted with that flag.
     */
    public static void applyBillHistory(DatosClienteFacturaResponse datosClienteFactura, DetalleClienteFacturaResponse detalleClienteFacturaResponse, ClienteFacturaHistoricoObtenerOpResponse clienteFacturaHistorico, WOMVDatosClienteTO datosClienteTO, Context context, BoletasTO boletasTO, boolean isPrincipal) {
        if (clienteFacturaHistorico != null && clienteFacturaHistorico.getHistorialFactura() != null && !clienteFacturaHistorico.getHistorialFactura().isEmpty() && datosClienteFactura != null) {
            processInvoiceHistory(datosClienteTO, context, clienteFacturaHistorico, datosClienteFactura, detalleClienteFacturaResponse, boletasTO, isPrincipal);
        } else {
            datosClienteTO.setBoletaPagada(false);
            boletasTO.setEstado(-1);
            saveClientData(datosClienteTO, context, isPrincipal);
        }


    }
    /**
     * Walks every invoice of every history entry in order and calls applyInvoiceStatus for each
     * one, so the last invoice processed decides the paid flag, estado and next-bill date. Nothing
     * happens unless the first status code is "0".
     */
    private static void processInvoiceHistory(WOMVDatosClienteTO datosClienteTO, Context context, ClienteFacturaHistoricoObtenerOpResponse clienteFacturaHistorico, DatosClienteFacturaResponse datosClienteFactura, DetalleClienteFacturaResponse detalleClienteFacturaResponse, BoletasTO boletasTO, boolean isPrincipal) {
        List<FacturacionSrv20> facturacionList;

        if (clienteFacturaHistorico != null && clienteFacturaHistorico.getEstados().getEstado() != null && !clienteFacturaHistorico.getEstados().getEstado().isEmpty() && clienteFacturaHistorico.getEstados().getEstado().get(0).getCodigoRespuesta().equals("0")) {
            for (HistorialFactura historialFactura : clienteFacturaHistorico.getHistorialFactura()) {
                facturacionList = historialFactura.getFacturacion();
                for (FacturacionSrv20 facturacion : facturacionList) {
                    if (facturacion.getIdFolio() != null) {
                        // This is an exact, case-sensitive comparison. A state in other casing
                        // goes to the last branch, where applyInvoiceStatus still matches it
                        // ignoring case.
                        if (facturacion.estadoFactura.equals("DEUDA PENDIENTE")) {
                            if (detalleClienteFacturaResponse != null)
                                boletasTO.setDetalleFactura(detalleClienteFacturaResponse.getResult());
                            // For non-prepaid clients, applyInvoiceStatus recomputes estado from
                            // the due date right after this, so -1 only remains for prepaid
                            // clients.
                            boletasTO.setEstado(-1);
                            applyInvoiceStatus(datosClienteTO, context, facturacion, boletasTO, isPrincipal);
                            // Una deuda pendiente deja de revisar el resto de facturas de este historial
                            break;
                        } else {
                            if (facturacion.estadoFactura.equals("DEUDA VIGENTE")) {
                                if (detalleClienteFacturaResponse != null)
                                    boletasTO.setDetalleFactura(detalleClienteFacturaResponse.getResult());
                                applyInvoiceStatus(datosClienteTO, context, facturacion, boletasTO, isPrincipal);
                            } else {
                                applyInvoiceStatus(datosClienteTO, context, facturacion, boletasTO, isPrincipal);
                                // This repeats the save that applyInvoiceStatus has just done with
                                // the same data and key.
                                saveClientData(datosClienteTO, context, isPrincipal);
                            }
                        }
                    } else {
                        applyInvoiceStatus(datosClienteTO, context, facturacion, boletasTO, isPrincipal);
                        saveClientData(datosClienteTO, context, isPrincipal);
                    }
                }
            }
        }
    }

    /**
     * Maps the cached bill state to a layout key. When there is history and a last invoice, the
     * payment method is checked first (PAT, PAC or ONE_CLICK, each split by zero or non-zero
     * debt), then the debt and overdue status. Without history, an activation date before the
     * cycle or a "no history" status gives the "por emitir" layout. Everything else, including any
     * exception, gives "no disponible".
     */
    public static String resolveBillLayout(Context context, BoletasTO boletasTO) {
        PreferencesManager preferencesManager = new PreferencesManager(context);
        WOMVDatosClienteTO datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");

        try {
            if (boletasTO.getInvoiceResponse() != null && boletasTO.getUltimaFactura() != null && boletasTO.getInvoiceResponse().historialFactura != null && !boletasTO.getInvoiceResponse().historialFactura.isEmpty()) {

                int deudaTotalCliente = boletasTO.getDeudaTotalCliente();
                // Besides returning the method, resolvePaymentMethod writes it into the cached
                // BoletasTO and saves that object again.
                String metodoPago = resolvePaymentMethod(context);

                if (WomUtil.equalsIgnoreCaseNullSafe(metodoPago, "PAT") && deudaTotalCliente == 0) {
                    return "LAYOUT_BOLETA_AL_DIA_PAT";
                } else if (WomUtil.equalsIgnoreCaseNullSafe(metodoPago, "PAT") && deudaTotalCliente != 0) {
                    return "LAYOUT_BOLETA_SUSCRITA_PAT";
                } else if (WomUtil.equalsIgnoreCaseNullSafe(metodoPago, "PAC") && deudaTotalCliente == 0) {
                    return "LAYOUT_BOLETA_AL_DIA_PAC";
                } else if (WomUtil.equalsIgnoreCaseNullSafe(metodoPago, "PAC") && deudaTotalCliente != 0) {
                    return "LAYOUT_BOLETA_SUSCRITA_PAC";
                } else if (WomUtil.equalsIgnoreCaseNullSafe(metodoPago, "ONE_CLICK") && deudaTotalCliente == 0) {
                    return "LAYOUT_BOLETA_AL_DIA_ONECLICK";
                } else if (WomUtil.equalsIgnoreCaseNullSafe(metodoPago, "ONE_CLICK") && deudaTotalCliente != 0) {
                    return "LAYOUT_BOLETA_SUSCRITA_ONECLICK";
                } else if (deudaTotalCliente == 0) {
                    return "LAYOUT_BOLETA_AL_DIA";
                } else if (deudaTotalCliente != 0 && getOverdueStatus(boletasTO) == 2) {
                    return "LAYOUT_BOLETA_POR_VENCER";
                } else if (deudaTotalCliente != 0 && getOverdueStatus(boletasTO) == 3) {
                    // Only the overdue layout sets this preference, and no method in this class
                    // sets it back to false.
                    preferencesManager.setPreference("ESTADO_BOLETA", true);
                    return "LAYOUT_BOLETA_VENCIDA";
                } else {
                    return "LAYOUT_BOLETA_EMITIDA";
                }
            } else if (boletasTO.getInvoiceResponse() != null && datosClienteTO != null && datosClienteTO.getFechaActivacion() != null
                    && datosClienteTO.getInicioCicloFacturacion() != null && datosClienteTO.getTerminoCicloFacturacion() != null
                    && datosClienteTO.getFechaActivacion().before(datosClienteTO.getInicioCicloFacturacion())
                    && datosClienteTO.getFechaActivacion().before(datosClienteTO.getTerminoCicloFacturacion())) {
                return "LAYOUT_BOLETA_POR_EMITIR";
            } else if (boletasTO.getInvoiceResponse() != null && boletasTO.getInvoiceResponse().estados != null && boletasTO.getInvoiceResponse().estados.estado != null) {
                for (int i = 0; i < boletasTO.getInvoiceResponse().estados.estado.size(); i++) {
                    // Matched as a substring of each status description, so any status in the list
                    // can trigger it.
                    if (boletasTO.getInvoiceResponse().estados.estado.get(i).getDescripcionRespuesta().contains("Can't find bill history")) {
                        return "LAYOUT_BOLETA_POR_EMITIR";
                    }
                }
            }
            return "LAYOUT_BOLETA_NO_DISPONIBLE";
        } catch (Exception e) {
            return "LAYOUT_BOLETA_NO_DISPONIBLE";
        }

    }
    /**
     * Null gives an empty string. Any other value is converted from yy-MM-dd to dd/MM/yyyy.
     */
    public static String formatBillDate(String datoOriginal) {
        return datoOriginal != null ? formatYyDateToDisplay(datoOriginal) : "";
    }

    /**
     * Returns today, or the date six months back when isIncluirMesActual is false, as yyyy-MM-dd
     * with "T00:00:00" appended. This gives a midnight date-time string.
     */
    public static String getHistoryStartDateTime(boolean isIncluirMesActual) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        if (!isIncluirMesActual) {
            c.add(Calendar.MONTH, -6);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return WomUtil.formatDate(c.getTime(), sdf) + "T00:00:00";
    }

    /**
     * Classifies one invoice: 0 for "NO TIENE DEUDA", 1 when the due date is more than 7 days
     * away, 2 for 1 to 7 days, and 3 for today or earlier. For example, a due date 3 days ahead
     * gives daysBetween = 3, so 2. When the date cannot be parsed, the default 10 keeps the
     * invoice at 1.
     */
    public static int getDebtStatusCode(final FacturacionSrv20 invoice) {
        int status = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(new Date());

        if (!invoice.getEstadoFactura().equals("NO TIENE DEUDA")) {
            int days = 10;
            try {
                // Obtener días entre fechas.
                days = daysBetween(invoice.fechaVencimiento, currentDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (days > 7) {
                status = 1; // Vigente
            } else if (days > 0) {
                status = 2; // Por vencer
            } else {
                status = 3; // Vencida
            }
        }

        return status;
    }

    /**
     * Determina si las facturas del historial están vencidas.
     *
     * @return Estado de la factura [sin deuda=0, vigente=1, por vencer=2, vencida=3]
     */
    public static int getOverdueStatus(BoletasTO boletasTO) {
        // Only the invoices of the first history entry are examined.
        final List<FacturacionSrv20> invoices =boletasTO.getInvoiceResponse().historialFactura.get(0).facturacionSrv20;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = sdf.format(new Date());

        // Default por si todo falla
        int status = 0;
        // days is shared across the loop. On a parse failure the previous invoice's count is
        // reused, or 10 for the first invoice.
        int days = 10;

        for (int i = 0; i < invoices.size(); i++) {
            FacturacionSrv20 factura = invoices.get(i);

            if (!factura.getEstadoFactura().equals("NO TIENE DEUDA")) {

                try {
                    // Obtener días entre fechas.
                    days = daysBetween(factura.fechaVencimiento, currentDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Precedence is overdue, then "por vencer", then "vigente". A 3 stops the loop,
                // and a 2 is never lowered back to 1. For example, invoices due in 10, 3 and 20
                // days give 1, then 2, then 2 again.
                if (days > 7) {
                    if (status != 2) {
                        status = 1; // Vigente
                    }
                } else if (days > 0) {
                    status = 2; // Por vencer
                } else {
                    status = 3; // Vencida
                    break; // Se descarta cualquier otro estado
                }
            }
        }

        return status;
    }

    public static String getMonthName(int intMonth) {
        // Month 12 is read from index 0 and months 1 to 11 from their own index, so the names
        // table is expected to hold December first. This fits the 1-based value that getBillMonth
        // returns.
        if (intMonth == 12) intMonth = 0; //Ajuste de la lista MonthNames
        return MonthNames.names[intMonth];
    }



    /**
     * Every paid-flag change in this class is persisted through here, under the principal or child
     * client key chosen by isPrincipal.
     */
    private static void saveClientData(WOMVDatosClienteTO datosClienteTO, Context context, boolean isPrincipal) {
        if (isPrincipal)
            CacheWomUtil.saveCache(context, datosClienteTO, "CACHE_WOMV_DATOS_CLIENTE");
        else
            CacheWomUtil.saveCache(context, datosClienteTO, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
    }

    /**
     * Removes the billing preference entries whose names are a cache namespace followed by the
     * principal client's RUT, line, client code or first internal document id, along with the
     * saved BoletasTO. Nothing is removed unless the principal client data and a cached BoletasTO
     * both exist and RUT and client code are non-empty.
     */
    public static void clearBillingCache(Context context) {
        BoletasTO boletasTO = (BoletasTO) CacheWomUtil.getCachedData(context, "CACHE_WOM_FACTURA_CLIENTE");
        WOMVDatosClienteTO datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        PreferencesManager preferencesManager = new PreferencesManager(context);
        if (datosClienteTO != null && boletasTO != null && !TextUtils.isEmpty(datosClienteTO.getRutCompleto()) && !TextUtils.isEmpty(datosClienteTO.getCodigoCliente())) {
            preferencesManager.removePreference("CACHE_CENTRO_COSTO" + datosClienteTO.getRutCompleto());
            preferencesManager.removePreference("CACHE_WOMVOLUTION_020_FACTURA_HISTORICA" + datosClienteTO.getLinea());
            preferencesManager.removePreference("CACHE_DATOS_CLIENTE_FACTURA" + datosClienteTO.getCodigoCliente());
            preferencesManager.removePreference("CACHE_WOM_FACTURA_CLIENTE");
            // The detail entry is removed only when the saved summary's first detail exists and
            // has a non-empty internal id.
            if (boletasTO.getDatosClienteFacturaResponse() != null && boletasTO.getDatosClienteFacturaResponse().getResult() != null && boletasTO.getDatosClienteFacturaResponse().getResult().getDetalles() != null && boletasTO.getDatosClienteFacturaResponse().getResult().getDetalles().get(0) != null && !TextUtils.isEmpty(boletasTO.getDatosClienteFacturaResponse().getResult().getDetalles().get(0).getiDDocInterno())) {
                preferencesManager.removePreference("CACHE_DETALLE_CLIENTE_FACTURA" + boletasTO.getDatosClienteFacturaResponse().getResult().getDetalles().get(0).getiDDocInterno()
                );
            }
        }
    }

    /**
     * Highlights the selected position and pads the text 35 on the left. The vertical padding is
     * 20, or 35 above 240 dpi. setPadding takes pixels, so these values are not scaled by density.
     */
    public static void styleSpinnerItem(int position, View view, TextView tv, Spinner spinner, Context context) {
        int verticalDp = 20;
        if (position == spinner.getSelectedItemPosition()) {
            view.setBackgroundColor(ContextCompat.getColor(context, ColorIds.selectedItemBackground));
        }

        int density = context.getResources().getDisplayMetrics().densityDpi;
        if (density > 240) { // >240dpi
            verticalDp = 35;
        }
        tv.setPadding(35, verticalDp, 0, verticalDp);
    }

    /**
     * Reads the client-information response cached under the decrypted phone number and maps its
     * payment form to PAT, PAC, ONE_CLICK or EFECTIVO. PAT and PAC each accept two spellings, and
     * anything missing or unknown gives an empty string. The result is written into the cached
     * BoletasTO and saved.
     */
    public static String resolvePaymentMethod(Context context) {

        BoletasTO boletasTO = (BoletasTO) CacheWomUtil.getCachedData(context, "CACHE_WOM_FACTURA_CLIENTE");
        PreferencesManager preferencesManager = new PreferencesManager(context);

        String cacheNamespace;
        String nroTelefono = null;
        String formaPagoResponse = "";
        try {
            nroTelefono = preferencesManager.getDecryptedPreference("NRO_TELEFONO");
        } catch (WomException e) {
            e.printStackTrace();
        }
        cacheNamespace = "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW";


        ClientInformationResponse mInformacionClienteResponse = (ClientInformationResponse) ServiceCacheParser.getCachedDataWithSuffix(context, cacheNamespace, nroTelefono);


        if (mInformacionClienteResponse != null && mInformacionClienteResponse.getInformacionCuenta() != null && mInformacionClienteResponse.getInformacionCuenta().getFormaPago() != null) {

            // Every comparison below is exact and case-sensitive, so a payment form in other
            // casing maps to an empty string.
            if (mInformacionClienteResponse.getInformacionCuenta().getFormaPago().equals("DIRECT_DEBIT_CREDIT_CARD/PAT")) {
                formaPagoResponse = "PAT";
            } else if (mInformacionClienteResponse.getInformacionCuenta().getFormaPago().equals("DIRECT_DEBIT_DEBIT_CARD/PAC")) {
                formaPagoResponse = "PAC";
            } else if (mInformacionClienteResponse.getInformacionCuenta().getFormaPago().equals("ONECLICK")) {
                formaPagoResponse = "ONE_CLICK";

            } else if (mInformacionClienteResponse.getInformacionCuenta().getFormaPago().equals("EFECTIVO")) {
                formaPagoResponse = "EFECTIVO";

            } else if (mInformacionClienteResponse.getInformacionCuenta().getFormaPago().equals("CREDIT_CARD/PAT")) {
                formaPagoResponse = "PAT";

            } else if (mInformacionClienteResponse.getInformacionCuenta().getFormaPago().equals("DEBIT_CARD/PAC")) {
                formaPagoResponse = "PAC";
            }
        }
        boletasTO.setMetodoDePagoAsociado(formaPagoResponse);
        CacheWomUtil.saveCache(context, boletasTO, "CACHE_WOM_FACTURA_CLIENTE");
        return formaPagoResponse;
    }

    /**
     * Collects the cost centers other than the client's own account into the given list, as copies
     * whose account has the dots removed and which keep the line. codCuenta is updated as the loop
     * goes, so later comparisons use the last account that was kept as the client's own. For
     * example, with codCuenta "1234", an account "5.678" becomes "5678" and is added, while "1234"
     * is kept as codCuenta.
     */
    public static String collectCostCenters(CentroCostoResponse response, String codCuenta, List listaCentrosDeCosto) {
        String temp = "";
        for (cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.Detalle detalle : response.getResult().getDetalles()) {

            // A null account keeps the previous stripped value, so temp can carry over from an
            // earlier detail.
            temp = (detalle.cuenta != null) ? detalle.cuenta.replaceAll("\\.", "") : temp;

            if (codCuenta != null && detalle.getCuenta() != null) {

                // Duplicate checks rely on the Detail type's equals, both for the original detail
                // and for the copy.
                if (!listaCentrosDeCosto.contains(detalle) && !WomUtil.equalsIgnoreCaseNullSafe(temp, codCuenta) && !codCuenta.contains(detalle.getCuenta())) {
                    cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.Detalle detalleFake = new cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.Detalle();
                    detalleFake.setCuenta(temp);
                    detalleFake.setLinea((detalle.linea));

                    if (!listaCentrosDeCosto.contains(detalleFake)) {
                        listaCentrosDeCosto.add(detalleFake);
                    }
                    continue;
                }

                // This covers a detail whose stripped account equals codCuenta or that is already
                // listed: it is skipped unless codCuenta contains its raw account.
                if (!codCuenta.contains(detalle.getCuenta())) {
                    continue;
                }
            }

            codCuenta = temp;
        }
        return codCuenta;
    }

    /**
     * Builds the new-format cost-center list: it counts the FIBRA-cycle accounts, then adds a copy
     * of every other account with dots removed. When history is present and fewer than 10
     * non-FIBRA accounts exist, only accounts with a matching history entry are kept. For example,
     * 12 accounts with 3 FIBRA gives 9, so the history filter applies; 13 with 2 FIBRA gives 11,
     * so it does not.
     */
    public static void collectNewCostCenters(CentroCostoNewResponse newResponse, List listaCentrosDeCostoNew, ClienteFacturaHistoricoObtenerOpResponse facturaHistoricoResponse) {
        String codCuenta;
        int contadorFacturas = 0;

        for(ListaCuenta detalle : newResponse.listaCuenta){
            String codCiclo = detalle.codigoCicloBilling;

            if(codCiclo != null && codCiclo.equalsIgnoreCase("FIBRA")){
                contadorFacturas++;
            }
        }

        codCuenta = "";
        for (ListaCuenta detalle : newResponse.listaCuenta) {
            // When the code is null the previous value is kept, but the null check on the next
            // line skips that entry anyway.
            codCuenta = (detalle.codigoCuenta != null) ? detalle.codigoCuenta.replaceAll("\\.", "") : codCuenta;
            if (detalle.codigoCuenta != null && !listaCentrosDeCostoNew.contains(detalle)) {
                ListaCuenta newDetalle = new ListaCuenta();
                newDetalle.codigoCicloBilling = detalle.codigoCicloBilling;
                newDetalle.setCodigoCuenta(codCuenta);

                String codCiclo = newDetalle.codigoCicloBilling;
                if(codCiclo != null && codCiclo.equalsIgnoreCase("FIBRA")) {
                    continue;
                }

                if(facturaHistoricoResponse != null && (newResponse.listaCuenta.size() - contadorFacturas) < 10) {
                    boolean isFacturaDisponible = false;
                    for (HistorialFactura historialFactura : facturaHistoricoResponse.historialFactura) {
                        String codigoCuentaFactura = historialFactura.codigoCuenta;

                        // The history code is compared ignoring case with the original code, dots
                        // included, not with the stripped copy.
                        if (codigoCuentaFactura != null && codigoCuentaFactura.equalsIgnoreCase(detalle.codigoCuenta)) {
                            isFacturaDisponible = true;
                            break;
                        }
                    }

                    if (!isFacturaDisponible) {
                        continue;
                    }
                }

                listaCentrosDeCostoNew.add(newDetalle);
            }
        }
    }

    /**
     * Builds the list shown for cost centers: the other accounts sorted by ORDEN_ASCENDENTE, then
     * the client's own account and line inserted at index 0. It always reads the principal client
     * data. Without client data an empty list is stored, and without response details boletasTO is
     * left unchanged.
     */
    public static void setCostCenterList(CentroCostoResponse response, Context context, BoletasTO boletasTO) {
        if (response != null && response.getResult() != null && response.getResult().getDetalles() != null && !response.getResult().getDetalles().isEmpty()) {
            WOMVDatosClienteTO datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
            List listaCentrosDeCosto = new ArrayList();

            if (datosClienteTO != null) {
                String codCuenta = datosClienteTO.getCodigoCuenta();
                collectCostCenters(response, codCuenta, listaCentrosDeCosto);

                // Agregar el centro de costo por defecto igual a la línea en la posicion 0
                cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.Detalle detalleMinimo = new cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.Detalle();
                detalleMinimo.setCuenta(codCuenta);
                detalleMinimo.setLinea(datosClienteTO.getLinea());

                // Se ordena la lista antes de agregar el centro de costo por defecto
                Collections.sort(listaCentrosDeCosto, cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto.Detalle.ORDEN_ASCENDENTE);
                listaCentrosDeCosto.add(0, detalleMinimo);
            }

            if (boletasTO != null) {
                boletasTO.setListaCentrosDeCosto(listaCentrosDeCosto);
            }
        }
    }

    /**
     * Collections.sort with no comparator uses ListaCuenta's natural ordering, so those elements
     * must be Comparable or the sort throws ClassCastException.
     */
    public static void setNewCostCenterList(CentroCostoNewResponse response, Context context, BoletasTO boletasTO, ClienteFacturaHistoricoObtenerOpResponse facturaHistoricoResponse) {
        if (response != null && response.listaCuenta != null && !response.listaCuenta.isEmpty()) {

            List listaCentrosDeCostoNew = new ArrayList();
            collectNewCostCenters(response, listaCentrosDeCostoNew, facturaHistoricoResponse); //se llena lista con cuentas
            Collections.sort(listaCentrosDeCostoNew);

            if (boletasTO != null) {
                boletasTO.setListaCentrosDeCostoNew(listaCentrosDeCostoNew);
            }
        }
    }

    /**
     * Same steps as loadBillingTOByLine, except that the invoice history is read under the given
     * linea instead of the client's own line. Client data, summary and cost centers still come
     * from the principal or child client. The result always replaces the cached BoletasTO.
     */
    public static BoletasTO loadBillingTOByFolio(Context context, boolean isPrincipal, String linea) {

        BoletasTO boletasTO = new BoletasTO();

        WOMVDatosClienteTO datosClienteTO;
        if (isPrincipal)
            datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        else
            datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");

        if (datosClienteTO != null && !TextUtils.isEmpty(datosClienteTO.getCodigoCliente())) {
            DatosClienteFacturaResponse datosClienteFactura = (DatosClienteFacturaResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_DATOS_CLIENTE_FACTURA", datosClienteTO.getCodigoCliente());
            CentroCostoResponse centroCostoResponse = (CentroCostoResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_CENTRO_COSTO", datosClienteTO.getRutCompleto());
            ClienteFacturaHistoricoObtenerOpResponse clienteFacturaHistorico = (ClienteFacturaHistoricoObtenerOpResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA", linea);
            setCostCenterList(centroCostoResponse, context, boletasTO);
            boletasTO.setInvoiceResponse(clienteFacturaHistorico);

            if (datosClienteFactura != null && datosClienteFactura.getResult() != null && datosClienteFactura.getResult().getDetalles() != null && !datosClienteFactura.getResult().getDetalles().isEmpty() && datosClienteFactura.getResult().getDetalles().get(0) != null) {
                Detalle detalle = datosClienteFactura.getResult().getDetalles().get(0);
                DetalleClienteFacturaResponse detalleClienteFacturaResponse = (DetalleClienteFacturaResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_DETALLE_CLIENTE_FACTURA", detalle.getiDDocInterno());

                boletasTO.setMesEmision(detalle.getMesEmision());
                boletasTO.setVlrPagar(detalle.getVlrPagar());
                boletasTO.setFechaHastaFormat(detalle.getFechaHastaFormat());
                boletasTO.setFechaVencimiento(detalle.getFechaVencimiento());
                boletasTO.setFechaPeriodoDesde(detalle.getFechaDesde());
                boletasTO.setFechaPeriodoHasta(detalle.getFechaHasta());

                applyBillHistory(datosClienteFactura, detalleClienteFacturaResponse, clienteFacturaHistorico, datosClienteTO, context, boletasTO, isPrincipal);

                linkInvoicePdfUrls(datosClienteFactura, clienteFacturaHistorico, context, datosClienteTO);
                boletasTO.setTotalMes(detalle.getMntTotal());
                applyPreviousBalance(detalleClienteFacturaResponse, boletasTO);

                boletasTO.setDatosClienteFacturaResponse(datosClienteFactura);
                boletasTO.setDetalleClienteFacturaResponse(detalleClienteFacturaResponse);
            }
        }
        CacheWomUtil.saveCache(context, boletasTO, "CACHE_WOM_FACTURA_CLIENTE");

        return boletasTO;
    }

    /**
     * Parses a two-digit-year date and formats it as dd/MM/yyyy. SimpleDateFormat places a "yy"
     * year within 80 years before and 20 years after the current date.
     */
    public static String formatYyDateToDisplay(String fecha)
    {
        SimpleDateFormat sdfSource = new SimpleDateFormat("yy-MM-dd");
        SimpleDateFormat sdfDestination = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = sdfSource.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdfDestination.format(date);
    }

    /**
     * Adds up the charges of the "Saldo Anterior" section entries, compared ignoring case, and
     * stores the total in boletasTO. It returns true only when the total is positive. For example,
     * entries of 1500 and 2500 give 4000 and true. Other sections add nothing, and a null result
     * leaves the previous balance unchanged.
     */
    public static boolean applyPreviousBalance(DetalleClienteFacturaResponse detalleClienteFacturaResponse, BoletasTO boletasTO) {
        int saldoAnterior = 0;
        if (detalleClienteFacturaResponse != null && detalleClienteFacturaResponse.getResult() != null) {

            for (cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdetallecliente.Detalle d : detalleClienteFacturaResponse.getResult().getDetalles()) {

                if (WomUtil.equalsIgnoreCaseNullSafe(d.getSeccion(), "Descuentos")) {
                    int monto = d.getCargos();
                }
                //Si es saldo anterior se suma
                else if (WomUtil.equalsIgnoreCaseNullSafe(d.getSeccion(), "Saldo Anterior")) {
                    int monto = d.getCargos();
                    saldoAnterior += monto;
                }
                else {
                    int monto = d.getCargos();
                }
            }
            boletasTO.setSaldoAnterior(saldoAnterior);

            if (saldoAnterior > 0)
                return true;
        }

        return false;
    }

    /**
     * Uppercases the first character and lowercases all the rest, treating the whole text as a
     * single word: "hOLA MUNDO" becomes "Hola mundo". Null or empty input gives an empty string.
     */
    public static String capitalizeWords(String texto) {
        if (texto != null && !texto.isEmpty()) {
            return Character.toUpperCase(texto.charAt(0)) + texto.substring(1, texto.length()).toLowerCase();
        }
        return "";
    }
}
