/*
 * Gathers static helpers for the bundle purchase screens. They start the detail, extra-bundle and
 * country-detail screens, build purchase and payment requests from cached client data, and bind
 * bundle cards and the recipient title with custom typefaces. Requests read the main line's cached
 * client data or, for a secondary line, a separate child cache, so those entries must be cached
 * before the builders run. Display helpers share getIconName and getVigenciaText, and
 * bindBolsaCard calls both. Nothing is kept between calls.
 */
package app.bolsas;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import app.dallaza.DallaZaFragment;
import app.dallaza.CompraBolsaFragment;
import app.dialog.RoamingCountryDialog;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import spans.TypefaceSpan;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.DetalleBolsaActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.YapaWomActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.comprabolsa.CompraBolsaRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.webpay.WebpayRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.DatosCompraBolsaTO;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public abstract class CompraBolsasUtil {

    /**
     * Siempre permite el acceso, sin revisar el Intent
     */
    public static boolean isAllowed(Context context, Intent intent) {
        return true;
    }

    public static void startCompraBolsa(Activity activity, BolsaTO bolsa, boolean isDestacada, String nroMultilinea) {

        WomUtil.log("ShopClient", "[CompraBolsasUtil] inciarCompraBolsa : " + bolsa);
        Bundle bundle = new Bundle();

        // Any type other than ROAMING, compared ignoring case, sets IS_ROAMING to false.
        if (WomUtil.equalsIgnoreCaseNullSafe("ROAMING", bolsa.getTipoBolsa())) {
            bundle.putBoolean("IS_ROAMING", true);
        } else {
            bundle.putBoolean("IS_ROAMING", false);
        }

        DatosCompraBolsaTO datosCompra = new DatosCompraBolsaTO();
        datosCompra.setTipoBolsa(bolsa.getNombreTipoBolsa());
        datosCompra.setNombreBolsa(bolsa.getNombreBolsa());
        datosCompra.setMontoBolsa(bolsa.getValorBolsa());
        datosCompra.setCodProducto(bolsa.getIdProducto());
        // The detail activity gets the bolsa itself as a Serializable, plus the featured flag and
        // the secondary line number, under fixed extra keys.
        bundle.putSerializable("BOLSA", bolsa);
        bundle.putBoolean("DESTACADA", isDestacada);
        bundle.putString("NRO_MULTILINEA", nroMultilinea);
        Intent intent = new Intent(activity, DetalleBolsaActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void inciarYapaWom(Fragment fragment, Bundle bundle) {
        // A null or detached fragment makes this a no-op, since there is no activity to start
        // from.
        if (fragment != null && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), YapaWomActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        }
    }

    public static void cerrarDialogYReload(DialogFragment dialog) {
        // Dismissal and reload both happen only when the dialog is attached and its target
        // fragment is a CompraBolsaFragment; otherwise the dialog stays open.
        if (dialog != null && dialog.getContext() != null && dialog.getTargetFragment() != null) {
            if (dialog.getTargetFragment() instanceof CompraBolsaFragment) {
                dialog.dismiss();
                ((CompraBolsaFragment) dialog.getTargetFragment()).refreshDetalle();
            }
        }
    }

    public static void showDetalleDialog(String opcionTexto, String opcionTipo, FragmentManager fragmentManager) {
        // Without a fragment manager nothing is shown.
        if (fragmentManager != null) {
            Bundle bundle = new Bundle();
            bundle.putString("ZONA", opcionTexto);
            bundle.putString("TITULO", opcionTipo);
            RoamingCountryDialog openRoamingDialog = new RoamingCountryDialog();
            openRoamingDialog.setArguments(bundle);
            openRoamingDialog.show(fragmentManager, "DETALLE");
        }
    }

    public static CompraBolsaRequest buildCompraRequest(Context context, BolsaTO bolsa) {
        CompraBolsaRequest request = new CompraBolsaRequest();

        // Client data must already be cached, as every non-fixed request field except the Yapa
        // client name is taken from it.
        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");

        // En la compra Yapa el nombre del cliente debe ser el literal "APPYAPA"
        String nombreCliente = bolsa.isBolsaYapa() ? "APPYAPA" : datosCliente.getClientName();
        request.setClientName(nombreCliente);
        request.setPhoneNumber(datosCliente.getLinea());
        // Customer id and transaction code are sent empty, the payment-applied flag as N, and the
        // category fixed to BOLSA.
        request.setCustomerId("");
        request.setSegmentProd(datosCliente.getTipoSegmento());
        request.setRatePlan(datosCliente.getCodigoPlan());
        request.setCategoryProd("BOLSA");
        request.setIdProd(bolsa.getIdProducto());
        request.setIdPcrfProd(bolsa.getPcrfProd());
        request.setIdBscsProd(bolsa.getBscsProd());
        // The date is the current time as yyyy-MM-dd HH:mm:ss with US locale, so digits stay ASCII
        // whatever the device locale; both offset arguments are 0.
        request.setDate(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US), 0, 0));
        request.setMetodoPago(datosCliente.getFormaPago());
        request.setPagoAplicado("N");
        request.setTransactionCode("");

        Log.d("ShopClient", "[REQUEST COMPRA BOLSA]" + WomUtil.toPrettyJson(request));

        return request;
    }

    public static CompraBolsaRequest buildCompraRequestHijo(Context context, BolsaTO bolsa) {
        // Builds the same request as buildCompraRequest, but the client fields come from the
        // secondary line's cache, so line number, segment, plan and payment method are that
        // line's.
        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
        CompraBolsaRequest request = new CompraBolsaRequest();

        // En la compra Yapa el nombre del cliente debe ser el literal "APPYAPA"
        String nombreCliente = bolsa.isBolsaYapa() ? "APPYAPA" : datosCliente.getClientName();
        request.setClientName(nombreCliente);
        request.setPhoneNumber(datosCliente.getLinea());
        request.setCustomerId("");
        request.setSegmentProd(datosCliente.getTipoSegmento());
        request.setRatePlan(datosCliente.getCodigoPlan());
        request.setCategoryProd("BOLSA");
        request.setIdProd(bolsa.getIdProducto());
        request.setIdPcrfProd(bolsa.getPcrfProd());
        request.setIdBscsProd(bolsa.getBscsProd());
        request.setDate(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US), 0, 0));
        request.setMetodoPago(datosCliente.getFormaPago());
        request.setPagoAplicado("N");
        request.setTransactionCode("");

        Log.d("ShopClient", "[REQUEST COMPRA BOLSA]" + WomUtil.toPrettyJson(request));

        return request;
    }


    /**
     * Método que genera el request de Webpay con los datos del cliente en caché
     */
    public static WebpayRequest buildWebpayRequest(Context context, BolsaTO bolsa) {
        WOMVDatosClienteTO datosCliente;
        // Secondary-line bolsas take client data from the child cache, all others from the main
        // cache.
        if (bolsa.isMultilinea()) {
            datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
        } else {
            datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        }
        WebpayRequest request = new WebpayRequest();

        request.setCanal("App");
        request.setNumero(datosCliente.getLinea());
        // A missing RUT or the value "0" is replaced by a fixed nine-digit value, so the field is
        // never null or zero.
        if (datosCliente.getRutCompleto() == null || WomUtil.equalsIgnoreCaseNullSafe(datosCliente.getRutCompleto(), "0")) {
            request.setRut("111111111");
        } else {
            request.setRut(datosCliente.getRutCompleto());
        }
        request.setSegmento(datosCliente.getTipoSegmento());
        request.setRatePlan(datosCliente.getCodigoPlan());
        request.setIdProd(bolsa.getIdProducto());

        // Campaign fields are sent only as a pair; if either is null, both are left unset.
        if (bolsa.getCampaignID() != null && bolsa.getTreatmentInstID() != null) {
            request.setCampaignID(bolsa.getCampaignID());
            request.setTreatmentInstID(bolsa.getTreatmentInstID());
        }

        return request;
    }

    /**
     * Método que genera el request de Webpay con los datos recibidos
     */
    public static WebpayRequest buildWebpayRequestParams(String numero, String segmento, String rut, String plan, BolsaTO bolsa) {
        // segmento must be non-null; it is upper-cased, e.g. prepago becomes PREPAGO, whereas the
        // cache-based builder sends the segment as cached.
        String segmentoWebPay = segmento.toUpperCase();
        WebpayRequest request = new WebpayRequest();

        request.setCanal("App");
        request.setNumero(numero);
        // Unlike buildWebpayRequest, the RUT is passed through with no fallback for null or "0".
        request.setRut(rut);
        request.setSegmento(segmentoWebPay);
        request.setRatePlan(plan);
        request.setIdProd(bolsa.getIdProducto());

        if (bolsa.getCampaignID() != null && bolsa.getTreatmentInstID() != null) {
            request.setCampaignID(bolsa.getCampaignID());
            request.setTreatmentInstID(bolsa.getTreatmentInstID());
        }

        return request;
    }

    /**
     * Método que retorna el texto de vigencia de una bolsas
     */
    public static String getVigenciaText(BolsaTO bolsa, Context context) {
        String vigenciaText;

        // TEMATICA bundles show hours regardless of days; example: 24 hours puts 24 in place of
        // {x} in the vigencia_hora string.
        if (WomUtil.equalsIgnoreCaseNullSafe(bolsa.getTipoBolsa(), "TEMATICA")) {
            vigenciaText = WomUtil.getStringByName(context, "vigencia_hora")
                    .replace("{x}", String.valueOf(bolsa.getHorasVigencia()));
        } else if (bolsa.getDiasVigencia() <= 1) {
            vigenciaText = WomUtil.getStringByName(context, "vigencia_dia");
        } else {
            vigenciaText = WomUtil.getStringByName(context, "vigencia_dias")
                    .replace("{x}", String.valueOf(bolsa.getDiasVigencia()));
        }
        return vigenciaText;
    }

    /**
     * Método que retorna un gridLayoutManager según cantidad de items para el RecyclerView
     */
    public static GridLayoutManager gridLayoutFor(List<?> listaBolsas, Context context) {

        // Two to seven items get three columns; zero, one, or eight and more get a single column.
        // Example: 5 bolsas give a 3-column grid, 9 give 1.
        if (listaBolsas.size() == 2 || listaBolsas.size() == 3 || listaBolsas.size() == 4) {

            return new GridLayoutManager(context, 3);
        } else if (listaBolsas.size() == 5 || listaBolsas.size() == 6 || listaBolsas.size() == 7) {

            return new GridLayoutManager(context, 3);
        } else {

            return new GridLayoutManager(context, 1);
        }
    }

    ;

    /**
     * Método que retorna el nombre del icono dependiendo del tipo de bolsa
     */
    public static String getIconName(String tipoBolsa, String nombreBolsa, String size) {
        // The 4G name check runs first and wins over every type except MIXTAS; example: type DATOS
        // named "Bolsa 4G" with size small gives ic_compra_4g_small. nombreBolsa must be non-null.
        if(nombreBolsa.contains("4G") && !WomUtil.equalsIgnoreCaseNullSafe(tipoBolsa, "MIXTAS")){
            return "ic_compra_4g_" + size;
        } else if (WomUtil.equalsIgnoreCaseNullSafe(tipoBolsa, "DATOS")) {
            return "ic_compra_datos_" + size;
        } else if (WomUtil.equalsIgnoreCaseNullSafe(tipoBolsa, "PROMOS")) {
            return "ic_compra_promo_" + size;
        } else if (WomUtil.equalsIgnoreCaseNullSafe(tipoBolsa, "VOZ")) {
            return "ic_compra_voz_" + size;
        } else if (WomUtil.equalsIgnoreCaseNullSafe(tipoBolsa, "MIXTAS")) {
            return "ic_compra_mixtas_" + size;
        } else if (WomUtil.equalsIgnoreCaseNullSafe(tipoBolsa, "TEMATICA")) {
            return "ic_compra_libres_" + size;
        } else if (WomUtil.equalsIgnoreCaseNullSafe(tipoBolsa, "PROMOFLASH")){
            return "ic_bolsa_flash_" + size;
        }
        // Any unmatched type, including null, falls through to the roaming icon.
        return "ic_compra_roaming_" + size;
    }

    /**
     * Método que popula la vista de una bolsa
     */
    public static void bindBolsaCard(View layout, Context context, BolsaTO bolsa) {

        // Both typefaces are loaded from assets again on every call.
        Typeface typeFaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");
        Typeface typeFaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");

        TextView tvTituloBolsa = layout.findViewById(ResourceIds.tv_titulo_bolsa);
        TextView tvVigenciaBolsa = layout.findViewById(ResourceIds.tv_vigencia_bolsa);
        TextView tvMontoBolsa = layout.findViewById(ResourceIds.tv_monto_bolsa);

        layout.findViewById(ResourceIds.view2);
        ImageView ivIconoBolsa = layout.findViewById(ResourceIds.icon_view_detalle);
        // The name from getIconName is turned into a drawable id by name, so each returned name
        // must exist as a small drawable.
        ivIconoBolsa.setBackgroundResource(WomUtil.getDrawableId(getIconName(bolsa.getTipoBolsa(), bolsa.getNombreBolsa(), "small"), context));
        // Quita los prefijos "wpay" y "unl" del nombre mostrado
        String nombreModificado = bolsa.getNombreBolsa();
        // Prefixes are matched ignoring case, removed by length (4 for wpay, 3 for unl), then
        // trimmed; example: "WPAY Unl 5GB" shows as "5GB" and makes the wpay badge visible.
        if (nombreModificado.toLowerCase(Locale.US).startsWith("wpay")) {
            nombreModificado = nombreModificado.substring(4, nombreModificado.length()).trim();
            layout.findViewById(ResourceIds.iv_wpay).setVisibility(View.VISIBLE);
        }
        tvTituloBolsa.setText(nombreModificado.toLowerCase(Locale.US).startsWith("unl") ? nombreModificado.substring(3, nombreModificado.length()).trim() : nombreModificado);
        tvTituloBolsa.setTypeface(typeFaceMedium);
        tvTituloBolsa.setSelected(true);

        tvVigenciaBolsa.setTypeface(typeFaceRegular);
        String vigenciaText = getVigenciaText(bolsa, context);

        String newvigenciaText = bolsa.getNuevaVigenciaBolsa();
        Spannable vigenciaSpan = new SpannableStringBuilder(vigenciaText);
        vigenciaSpan.setSpan(new StyleSpan(Typeface.BOLD), 12, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVigenciaBolsa.setText(newvigenciaText);

        tvMontoBolsa.setText(bolsa.getValorBolsa());
        tvMontoBolsa.setTypeface(typeFaceMedium);
    }

    public static String removeAccents(String text) {
        // NFD splits accented letters into a base letter plus combining marks, which the regex
        // then deletes; example: "Línea" becomes "Linea". text must be non-null.
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Método oculta vistas cuando la lista esta vacia
     *
     * @param fragment fragment actual
     * @param lista    lista a validar
     */
    public static void hideEmptyState(DallaZaFragment fragment, List lista) {
        // Only the empty case is handled; a non-empty list leaves the current visibility
        // unchanged.
        if (lista.isEmpty()) {
            fragment.getBinding().contenido.listBolsas.setVisibility(View.GONE);
            fragment.getBinding().contenido.headerBolsas.setVisibility(View.GONE);
            fragment.getBinding().contenido.emptyState.setVisibility(View.VISIBLE);
        }
    }

    public static void bindTitulo(View layout, Context context, String nroMultilinea, boolean isDestacada) {

        // The title block is made visible on every call before its texts are filled.
        layout.setVisibility(View.VISIBLE);
        Typeface typeFaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");
        Typeface typeFaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");

        HashMap<String, String> nombresMultilineas = (HashMap<String, String>) CacheWomUtil.getCachedData(context, "CACHE_NOMBRES_MULTILINEAS");
        WOMVDatosClienteTO datosClienteHijo = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");

        TextView tvBolsaAPara = layout.findViewById(ResourceIds.tv_bolsa_a_para);
        TextView tvSaldoColBolsas = layout.findViewById(ResourceIds.tv_saldo_col_bolsas);

        tvBolsaAPara.setTypeface(typeFaceRegular);
        tvSaldoColBolsas.setTypeface(typeFaceRegular);

        // The cached name map is read without a null check; a line with no stored name or an empty
        // one falls back to the formatted phone number.
        String nombreMultilinea = nombresMultilineas.get(nroMultilinea);

        if (nombreMultilinea != null && !nombreMultilinea.isEmpty()) {
            // The featured flag picks between two templates; the name is formatted in and set bold
            // from character 30 to the end, and a formatted text shorter than 30 characters makes
            // setSpan throw IndexOutOfBoundsException.
            String text = String.format(context.getResources().getString((isDestacada) ? StringRes.bolsa_para_nombre_destacada : StringRes.bolsa_para_nombre), nombreMultilinea);
            SpannableString ss = new SpannableString(text);
            TypefaceSpan typefaceSpan = new TypefaceSpan(typeFaceBold);
            ss.setSpan(typefaceSpan, 30, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvBolsaAPara.setText(ss);

        } else {
            String text = String.format(context.getResources().getString((isDestacada) ? StringRes.bolsa_para_numero_destacada : StringRes.bolsa_para_numero), WomUtil.formatPhoneNumber(nroMultilinea));
            SpannableString ss = new SpannableString(text);
            TypefaceSpan typefaceSpan = new TypefaceSpan(typeFaceBold);

            // In the phone-number form the bold span starts at character 39 instead, with the same
            // length requirement.
            ss.setSpan(typefaceSpan, 39, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvBolsaAPara.setText(ss);
        }

        // Featured views drop the balance entirely with GONE; with no child data or a POSTPAID
        // child line it becomes INVISIBLE and keeps its space; only other child lines show it.
        if (datosClienteHijo == null || WomUtil.equalsIgnoreCaseNullSafe("POSTPAID", datosClienteHijo.getTipoSegmento()) || isDestacada) {
            if (isDestacada) {
                tvSaldoColBolsas.setVisibility(View.GONE);
            } else {
                tvSaldoColBolsas.setVisibility(View.INVISIBLE);
            }
        } else {
            tvSaldoColBolsas.setVisibility(View.VISIBLE);
            // The child line's balance is currency-formatted into the saldo template and set bold
            // from character 10 onward.
            String text = String.format(context.getResources().getString(StringRes.saldo_bolsas), WomUtil.formatCurrency(datosClienteHijo.getSaldoCliente()));
            SpannableString ss = new SpannableString(text);
            TypefaceSpan typefaceSpan = new TypefaceSpan(typeFaceBold);
            ss.setSpan(typefaceSpan, 10, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSaldoColBolsas.setText(ss);
        }
    }

}
