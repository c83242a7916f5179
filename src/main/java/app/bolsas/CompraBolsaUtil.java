/*
 * Turns cached offer and category responses for a customer line into BolsaTO objects and
 * TipoBolsaTO menu tabs for the bolsa purchase screens. Featured lists come from
 * getBolsasDestacadas, which reads the cached categories response, or from getBolsasDesdePlan,
 * which takes a response from the caller. In both, each offer must pass a payment-method, section,
 * roaming-permission and eligibility filter before a crearBolsaDesde* method maps it, its
 * AgrandaCombo extras becoming child BolsaTO entries, and the result is sorted by price.
 * getOfertasBolsa asks CompraBolsaService for one category and reads the answer back through
 * ServiceCacheParser. generarCategoriasDeBolsas orders the categories into tabs and stores them in
 * VariablesGlobales, where procesarComplementarios also writes the flags that the roaming checks
 * later read.
 */
package app.bolsas;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.BolsasPromoResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.Oferta;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.AgrandaCombo;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Categoria;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodoPago;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.MetodosPago;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.OfertaDestacada;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.Seccion;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.CategoriaOferta;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsa;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaRequest;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.SubCategoria;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.servicioscomplementarios.ListaServiciosSuplementario;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.servicioscomplementarios.ServicioComplementarioResponse;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO;
import cl.wom.transformacion.helpers.EstadoValidator;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.bolsas.FeaturedOffer;
import cl.wom.transformacion.model.bolsas.PaymentMethod;
import cl.wom.transformacion.model.bolsas.PaymentMethods;
import cl.wom.transformacion.model.bolsas.PlanCategoriesResponse;
import cl.wom.transformacion.model.bolsas.Section;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;

import app.dialog.RoamingCountryDialog;
import app.resources4.DrawableIds;
import resources.StringRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Declared abstract and holding only static members, so it is not instantiated directly and every
 * method is called on the class itself.
 */
public abstract class CompraBolsaUtil {

    /**
     * Appends to list one BolsaTO per FeaturedOffer that passes every filter, keeping input order;
     * failing offers are skipped silently, so input with no qualifying offer leaves list
     * unchanged. Each bolsa is built with the offer's own category code, not a caller-supplied
     * one.
     */
    private static void addFeaturedOffers(Context context, List list, List ofertas, WOMVDatosClienteTO womvDatosClienteTO, String seccion, boolean esPantallaBiometrica) {
        for (FeaturedOffer featuredOffer : (List<FeaturedOffer>) ofertas) {
            // The null and emptiness checks come first so the && chain stops before
            // hasPaymentMethodsValidos or the other helpers touch a null offer; a category "5"
            // offer also depends on the VariablesGlobales flag read in isOfferPermitida.
            if (featuredOffer != null && featuredOffer.getMetodosPago() != null && featuredOffer.getMetodosPago().getMetodoPago() != null && !featuredOffer.getMetodosPago().getMetodoPago().isEmpty() && hasPaymentMethodsValidos(context, featuredOffer.getMetodosPago()) && hasSeccionOffer(featuredOffer, seccion) && isOfferPermitida(context, esPantallaBiometrica, featuredOffer) && isElegibleOffer(featuredOffer)) {
                list.add(crearBolsaDesdeFeaturedOffer(context, featuredOffer, featuredOffer.getCodigoCategoria(), womvDatosClienteTO));
            }
        }
    }

    /**
     * Flattens every SubCategoria of one CategoriaOferta into list, in subcategory then offer
     * order, tagging each bolsa with the parent category code. Unlike the featured paths it
     * applies no section, eligibility or Webpay-configuration filter; only a missing or empty
     * payment-method list or the excluded subcategory drops an offer.
     */
    private static void addOfertasBolsa(Context context, WOMVDatosClienteTO womvDatosClienteTO, List list, CategoriaOferta categoriaOferta) {
        for (SubCategoria subCategoria : categoriaOferta.getSubCategoria()) {
            for (OfertaBolsa ofertaBolsa : subCategoria.getOferta()) {
                if (ofertaBolsa != null && ofertaBolsa.getMetodosPago() != null && ofertaBolsa.getMetodosPago().getMetodoPago() != null && !ofertaBolsa.getMetodosPago().getMetodoPago().isEmpty()) {
                    // Offers under subcategory code "7", compared ignoring case, are left out even
                    // when they have payment methods.
                    if (!WomUtil.equalsIgnoreCaseNullSafe("7", subCategoria.getCodigoSubcategoria())) {
                        list.add(crearBolsaDesdeOfertaBolsa(context, ofertaBolsa, categoriaOferta.getCodigoCategoria(), womvDatosClienteTO));
                    }
                }
            }
        }
    }

    /**
     * Maps a category code to its bolsa type label, the short form when abreviado is true and the
     * long form otherwise. For example "5" gives "ROAMING" or "Bolsa Roaming", and "2" and "8"
     * both give the mixed labels. A null or unlisted code, "7" included, yields an empty string,
     * and the comparison is exact, so " 3" does not match "3".
     */
    public static String getNombreTipoBolsa(String codigo, boolean abreviado) {
        return codigo == null ? "" : codigo.equals("1") ? abreviado ? "PROMOS" : "Bolsas Promo" : (codigo.equals("2") || codigo.equals("8")) ? abreviado ? "MIXTAS" : "Bolsa Mixta" : codigo.equals("3") ? abreviado ? "DATOS" : "Bolsa de Datos" : codigo.equals("4") ? abreviado ? "VOZ" : "Bolsa de Voz" : codigo.equals("5") ? abreviado ? "ROAMING" : "Bolsa Roaming" : codigo.equals("6") ? abreviado ? "TEMATICA" : "Bolsa Ilimitada" : codigo.equals("9") ? abreviado ? "PROMOFLASH" : "Bolsa Flash" : codigo.equals("10") ? abreviado ? "PLAN ZERO" : "Bolsa de Plan Zero" : "";
    }

    // Converts a validity value to minutes according to its unit of measure
    private static int toMinutos(String unidadIPP, int value) {
        // Months and the "C" unit both count as 30 days, a week as 7 days and a year as 365 days,
        // so "W" with 2 gives 2 * 10080 = 20160 minutes. An unknown unit returns 0, which sends
        // the setVigencia* callers to their hourly branch with zero hours. A null unit throws
        // NullPointerException from the String switch, which is why the crearBolsaDesde* callers
        // check both fields for null first.
        switch (unidadIPP) {
            case "Y":
                return value * 60 * 24 * 365;
            case "M":
                return value * 60 * 24 * 30;
            case "D":
                return value * 60 * 24;
            case "H":
                return value * 60;
            case "W":
                return value * 60 * 24 * 7;
            case "C":
                return value * 60 * 24 * 30;
            default:
                return 0;
        }
    }

    /**
     * Decides whether a featured offer may be listed. Only category "5" is gated and every other
     * code is allowed; for "5" the answer is whichever VariablesGlobales flag
     * procesarComplementarios last wrote for the same kind of screen.
     */
    private static boolean isDestacadaPermitida(Context context, boolean fromBiometricActivity, OfertaDestacada ofertaDestacada) {
        boolean isTipoBolsaPermitida = false;
        if (WomUtil.equalsIgnoreCaseNullSafe("5", ofertaDestacada.getCodigoCategoria())) {
            VariablesGlobales appContext = (VariablesGlobales) context.getApplicationContext();
            // The two clauses select one flag: on the biometric screen the result is
            // getBiometricOn(), otherwise getNotificationsOn(). For instance fromBiometricActivity
            // false with notificationsOn false gives false, so the roaming offer is dropped.
            if ((!fromBiometricActivity || appContext.getBiometricOn()) && (fromBiometricActivity || appContext.getNotificationsOn())) {
                isTipoBolsaPermitida = true;
            }
        } else {
            isTipoBolsaPermitida = true;
        }
        return isTipoBolsaPermitida;
    }

    /**
     * Same gate as isDestacadaPermitida, applied to a FeaturedOffer from the plan response:
     * category "5" follows the biometric or notifications flag chosen by esPantallaBiometrica, and
     * all other categories pass.
     */
    private static boolean isOfferPermitida(Context context, boolean esPantallaBiometrica, FeaturedOffer oferta) {
        boolean isTipoBolsaPermitida = false;
        if (WomUtil.equalsIgnoreCaseNullSafe("5", oferta.getCodigoCategoria())) {
            VariablesGlobales appContext = (VariablesGlobales) context.getApplicationContext();
            if ((!esPantallaBiometrica || appContext.getBiometricOn()) && (esPantallaBiometrica || appContext.getNotificationsOn())) {
                isTipoBolsaPermitida = true;
            }
        } else {
            isTipoBolsaPermitida = true;
        }
        return isTipoBolsaPermitida;
    }

    /**
     * Each of these three checks walks the response chain and returns false at the first null or
     * at an empty final list, so callers can then read getPlan() and the nested lists without
     * further null tests.
     */
    private static boolean hasCategorias(PlanCategoriasObtenerResponse planCategoriasObtenerResponse) {
        return planCategoriasObtenerResponse != null && planCategoriasObtenerResponse.getPlan() != null && planCategoriasObtenerResponse.getPlan().getCategorias() != null && planCategoriasObtenerResponse.getPlan().getCategorias().getListaCategoria() != null && !planCategoriasObtenerResponse.getPlan().getCategorias().getListaCategoria().isEmpty();
    }

    private static boolean hasDestacadas(PlanCategoriasObtenerResponse planCategoriasObtenerResponse) {
        return planCategoriasObtenerResponse != null && planCategoriasObtenerResponse.getPlan() != null && planCategoriasObtenerResponse.getPlan().getDestacadas() != null && planCategoriasObtenerResponse.getPlan().getDestacadas().getOfertaDestacada() != null && !planCategoriasObtenerResponse.getPlan().getDestacadas().getOfertaDestacada().isEmpty();
    }

    private static boolean hasDestacadasPlan(PlanCategoriesResponse planCategoriesResponse) {
        return planCategoriesResponse != null && planCategoriesResponse.getPlan() != null && planCategoriesResponse.getPlan().getDestacadas() != null && planCategoriesResponse.getPlan().getDestacadas().getOfertaDestacada() != null && !planCategoriesResponse.getPlan().getDestacadas().getOfertaDestacada().isEmpty();
    }

    /**
     * True only when the response, its detail and its category list are all present and the list
     * has at least one entry; getOfertasBolsa relies on this before iterating the categories.
     */
    public static boolean hasCategoriaOfertas(OfertaBolsaResponse ofertaBolsaResponse) {
        return (ofertaBolsaResponse == null || ofertaBolsaResponse.getDetalleOferta() == null || ofertaBolsaResponse.getDetalleOferta().getCategoria() == null || ofertaBolsaResponse.getDetalleOferta().getCategoria().isEmpty()) ? false : true;
    }

    /**
     * Returns true as soon as any section name matches seccion ignoring case; an offer with no
     * sections, or a null or empty section list, is not shown in any section.
     */
    private static boolean hasSeccion(OfertaDestacada ofertaDestacada, String seccion) {
        if (ofertaDestacada.getSecciones() == null || ofertaDestacada.getSecciones().getSeccion() == null || ofertaDestacada.getSecciones().getSeccion().isEmpty()) {
            return false;
        }
        for (Seccion seccion2 : ofertaDestacada.getSecciones().getSeccion()) {
            if (WomUtil.equalsIgnoreCaseNullSafe(seccion, seccion2.getNombreSeccion())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirror of hasSeccion for FeaturedOffer, whose sections are Section objects instead of
     * Seccion; the matching rule is the same.
     */
    private static boolean hasSeccionOffer(FeaturedOffer oferta, String seccion) {
        if (oferta.getSecciones() == null || oferta.getSecciones().getSeccion() == null || oferta.getSecciones().getSeccion().isEmpty()) {
            return false;
        }
        for (Section section : oferta.getSecciones().getSeccion()) {
            if (WomUtil.equalsIgnoreCaseNullSafe(seccion, section.getNombreSeccion())) {
                return true;
            }
        }
        return false;
    }

    // Requests the category offers and then reads the response from the cache
    public static List getOfertasBolsa(Context context, WOMVDatosClienteTO womvDatosClienteTO, Categoria categoria) throws WomException {
        // Fills the request with the subscriber line and the selected category's code and name; a
        // null client or categoria throws NullPointerException here, before any service call.
        OfertaBolsaRequest apiBolsaRequest = new OfertaBolsaRequest();

        apiBolsaRequest.setNumeroSuscriptor(womvDatosClienteTO.getLinea());
        apiBolsaRequest.setCodigoCategoria(categoria.getCodigoCategoria());
        apiBolsaRequest.setNombreCategoria(categoria.getNombreCategoria());
        CompraBolsaService.obtenerOfertas(context, apiBolsaRequest, 3);

        // The cache suffix is the line followed directly by the category code, so line "L" with
        // category "3" reads the entry suffixed "L3"; each category of a line therefore has its
        // own entry.
        OfertaBolsaResponse ofertaBolsaResponse = (OfertaBolsaResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_003_OFERTAS_BOLSAS", womvDatosClienteTO.getLinea() + categoria.getCodigoCategoria());
        ArrayList arrayList = new ArrayList();
        // Returns null rather than an empty list when the cached response is missing, has no
        // categories, or EstadoValidator.allSuccessful rejects its estados, so callers can tell a
        // failed read (null) from a category with no usable offers (empty list). Only categories
        // whose code matches the requested one add offers.
        if (!hasCategoriaOfertas(ofertaBolsaResponse) || !EstadoValidator.allSuccessful(ofertaBolsaResponse.getEstados())) {
            return null;
        }
        for (CategoriaOferta categoriaOferta : ofertaBolsaResponse.getDetalleOferta().getCategoria()) {
            if (WomUtil.equalsIgnoreCaseNullSafe(categoria.getCodigoCategoria(), categoriaOferta.getCodigoCategoria())) {
                addOfertasBolsa(context, womvDatosClienteTO, arrayList, categoriaOferta);
            }
        }
        return arrayList;
    }

    /**
     * Checks whether an offer's payment methods can be used. The general configuration is read
     * from the Firebase cache on every call, even when the answer is already false. No methods
     * gives false and two or more give true. A single method is accepted unless it is "WEBPAY",
     * which then also needs the configuration present with isWebpay() true, so [WEBPAY] without
     * cached configuration fails while [WEBPAY, another] passes.
     */
    private static boolean hasMetodosPagoValidos(Context context, MetodosPago metodosPago) {
        ConfiguracionesGenerales configuracionesGenerales = (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(context, "FB_CONFIGURACIONES_GENERALES");
        if (metodosPago == null || metodosPago.getMetodoPago() == null || metodosPago.getMetodoPago().isEmpty()) {
            return false;
        }
        if (metodosPago.getMetodoPago().size() > 1) {
            return true;
        }
        return !WomUtil.equalsIgnoreCaseNullSafe("WEBPAY", metodosPago.getMetodoPago().get(0).getPago()) || (configuracionesGenerales != null && configuracionesGenerales.isWebpay());
    }

    /**
     * Same rule as hasMetodosPagoValidos, applied to the PaymentMethods model of the plan
     * response.
     */
    private static boolean hasPaymentMethodsValidos(Context context, PaymentMethods paymentMethods) {
        ConfiguracionesGenerales configuracionesGenerales = (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(context, "FB_CONFIGURACIONES_GENERALES");
        if (paymentMethods == null || paymentMethods.getMetodoPago() == null || paymentMethods.getMetodoPago().isEmpty()) {
            return false;
        }
        if (paymentMethods.getMetodoPago().size() > 1) {
            return true;
        }
        return !WomUtil.equalsIgnoreCaseNullSafe("WEBPAY", paymentMethods.getMetodoPago().get(0).getPago()) || (configuracionesGenerales != null && configuracionesGenerales.isWebpay());
    }

    /**
     * Fills the validity, activation and end fields of one AgrandaCombo child from the combo at
     * index. bolsaTO.getTipoBolsa() must already be set, because both hour checks compare it with
     * "TEMATICA".
     */
    public static void setVigenciaYapa(BolsaTO bolsaTO, OfertaBolsa ofertaBolsa, int index) {
        // vigenciaIPP is read as whole days, whatever unit the parent uses. For example, "3" gives
        // 4320 minutes, 3 days and 72 hours. Because the hours are then a multiple of 24, the
        // hourly branch below runs only for a vigencia of 0 or less on a TEMATICA bolsa. A
        // non-numeric value throws NumberFormatException, and an index outside the list throws
        // IndexOutOfBoundsException.
        int toMinutosDuracion = Integer.parseInt(ofertaBolsa.getAgrandaCombo().get(index).getVigenciaIPP()) * 1440;
        int dias = toMinutosDuracion / 1440;
        // minutosYapa is computed from the same vigenciaIPP as toMinutosDuracion, so diasYapa
        // always equals dias; for "5" both are 5.
        int minutosYapa = 1440 * Integer.parseInt(ofertaBolsa.getAgrandaCombo().get(index).getVigenciaIPP());
        int diasYapa = minutosYapa / 1440;
        bolsaTO.setDiasVigencia(dias);
        bolsaTO.setVigenciaDiasExtraYapa(diasYapa);
        int horas = toMinutosDuracion / 60;
        if (horas >= 24 || !WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.getTipoBolsa(), "TEMATICA")) {
            bolsaTO.setHorasVigencia(0);
            // In the day branch the activation and end dates come from the current date, the end
            // moved by diasVigencia, and both times show the same current HH:mm, because a
            // whole-day validity ends at the clock time it started; a vigencia of 3 read at 14:05
            // shows "14:05 hrs." twice.
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 6, bolsaTO.getDiasVigencia()));
            String formatDateWithOffset = WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0);
            bolsaTO.setHoraActivacion(formatDateWithOffset + " hrs.");
            bolsaTO.setHoraTermino(formatDateWithOffset + " hrs.");
        } else {
            bolsaTO.setHorasVigencia(horas);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            // In the hourly branch the end date and end time are both moved by horasVigencia hours
            // from now, so a short validity can end on the following calendar day.
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 11, bolsaTO.getHorasVigencia()));
            bolsaTO.setHoraActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0) + " hrs.");
            bolsaTO.setHoraTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("HH:mm", Locale.US), 11, bolsaTO.getHorasVigencia()) + " hrs.");
        }
        // horasYapa equals horas, so this check takes the same branch as the one above and the
        // extra-hours field ends up matching horasVigencia.
        int horasYapa = minutosYapa / 60;
        if (horasYapa >= 24 || !WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.getTipoBolsa(), "TEMATICA")) {
            bolsaTO.setVigenciaHorasExtraYapa(0);
        } else {
            bolsaTO.setVigenciaHorasExtraYapa(horasYapa);
        }
    }

    /**
     * Same computation as setVigenciaYapa, reading the combo list of a FeaturedOffer: vigenciaIPP
     * at index counts whole days whatever the unit, so "2" gives 2880 minutes, 2 days and 48 hours
     * and takes the day branch. The child's tipoBolsa must be set before the call, and a
     * non-numeric vigencia throws NumberFormatException.
     */
    public static void setVigenciaYapaOferta(BolsaTO bolsaTO, FeaturedOffer fetauredOffer, int index) {
        int toMinutosDuracion = Integer.parseInt(fetauredOffer.getAgrandaCombo().get(index).getVigenciaIPP()) * 1440;
        int dias = toMinutosDuracion / 1440;
        int minutosYapa = 1440 * Integer.parseInt(fetauredOffer.getAgrandaCombo().get(index).getVigenciaIPP());
        int diasYapa = minutosYapa / 1440;
        bolsaTO.setDiasVigencia(dias);
        bolsaTO.setVigenciaDiasExtraYapa(diasYapa);
        int horas = toMinutosDuracion / 60;
        if (horas >= 24 || !WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.getTipoBolsa(), "TEMATICA")) {
            bolsaTO.setHorasVigencia(0);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 6, bolsaTO.getDiasVigencia()));
            String formatDateWithOffset = WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0);
            bolsaTO.setHoraActivacion(formatDateWithOffset + " hrs.");
            bolsaTO.setHoraTermino(formatDateWithOffset + " hrs.");
        } else {
            bolsaTO.setHorasVigencia(horas);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 11, bolsaTO.getHorasVigencia()));
            bolsaTO.setHoraActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0) + " hrs.");
            bolsaTO.setHoraTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("HH:mm", Locale.US), 11, bolsaTO.getHorasVigencia()) + " hrs.");
        }
        int horasYapa = minutosYapa / 60;
        if (horasYapa >= 24 || !WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.getTipoBolsa(), "TEMATICA")) {
            bolsaTO.setVigenciaHorasExtraYapa(0);
        } else {
            bolsaTO.setVigenciaHorasExtraYapa(horasYapa);
        }
    }

    /**
     * Converts a promo Oferta's vigenciaIPP and unit into days or hours and fills the activation
     * and end dates and times. Unlike the yapa methods, the unit is applied through toMinutos, and
     * the hourly branch is chosen by duration alone, with no TEMATICA check.
     */
    private static void setVigenciaOferta(BolsaTO bolsaTO, Oferta oferta, boolean esYapa) {
        // With esYapa the duration is forced to 0, giving 0 days and 0 hours; the only call in
        // this class passes false. A non-numeric vigencia throws NumberFormatException.
        int duracion = !esYapa ? toMinutos(oferta.getUnidadMedidaIPP(), Integer.parseInt(oferta.getVigenciaIPP())) : 0;
        int dias = duracion / 1440;
        bolsaTO.setDiasVigencia(dias);
        int horas = duracion / 60;
        // Durations of 24 hours or more are shown in whole days and leftover hours are dropped:
        // unit "H" with "36" gives 2160 minutes, 1 day and 36 hours, so diasVigencia is 1 and
        // horasVigencia 0. Unit "H" with "12" gives 720 minutes and takes the hourly branch with
        // horasVigencia 12.
        if (horas >= 24) {
            bolsaTO.setHorasVigencia(0);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 6, bolsaTO.getDiasVigencia()));
            String formatDateWithOffset = WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0);
            bolsaTO.setHoraActivacion(formatDateWithOffset + " hrs.");
            bolsaTO.setHoraTermino(formatDateWithOffset + " hrs.");
        } else {
            bolsaTO.setHorasVigencia(horas);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 11, bolsaTO.getHorasVigencia()));
            bolsaTO.setHoraActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0) + " hrs.");
            bolsaTO.setHoraTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("HH:mm", Locale.US), 11, bolsaTO.getHorasVigencia()) + " hrs.");
        }
        // The extra-yapa fields are written only when esYapa is set; the duration is then 0, so
        // both extra fields end up 0 for any tipoBolsa.
        if (esYapa) {
            bolsaTO.setVigenciaDiasExtraYapa(dias);
            if (horas >= 24 || !WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.getTipoBolsa(), "TEMATICA")) {
                bolsaTO.setVigenciaHorasExtraYapa(0);
            } else {
                bolsaTO.setVigenciaHorasExtraYapa(horas);
            }
        }
    }

    /**
     * Same algorithm as setVigenciaOferta, reading vigenciaIPP and unit from an OfertaBolsa; its
     * only call in this class passes esYapa false.
     */
    private static void setVigenciaBolsa(BolsaTO bolsaTO, OfertaBolsa ofertaBolsa, boolean esYapa) {
        int duracion = !esYapa ? toMinutos(ofertaBolsa.getUnidadMedidaIPP(), Integer.parseInt(ofertaBolsa.getVigenciaIPP())) : 0;
        int dias = duracion / 1440;
        bolsaTO.setDiasVigencia(dias);
        int horas = duracion / 60;
        if (horas >= 24) {
            bolsaTO.setHorasVigencia(0);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 6, bolsaTO.getDiasVigencia()));
            String formatDateWithOffset = WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0);
            bolsaTO.setHoraActivacion(formatDateWithOffset + " hrs.");
            bolsaTO.setHoraTermino(formatDateWithOffset + " hrs.");
        } else {
            bolsaTO.setHorasVigencia(horas);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 11, bolsaTO.getHorasVigencia()));
            bolsaTO.setHoraActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0) + " hrs.");
            bolsaTO.setHoraTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("HH:mm", Locale.US), 11, bolsaTO.getHorasVigencia()) + " hrs.");
        }
        if (esYapa) {
            bolsaTO.setVigenciaDiasExtraYapa(dias);
            if (horas >= 24 || !WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.getTipoBolsa(), "TEMATICA")) {
                bolsaTO.setVigenciaHorasExtraYapa(0);
            } else {
                bolsaTO.setVigenciaHorasExtraYapa(horas);
            }
        }
    }

    /**
     * Same algorithm as setVigenciaOferta for a FeaturedOffer; its only call in this class also
     * passes esYapa false.
     */
    private static void setVigenciaFeatured(BolsaTO bolsaTO, FeaturedOffer oferta, boolean esYapa) {
        int duracion = !esYapa ? toMinutos(oferta.getUnidadMedidaIPP(), Integer.parseInt(oferta.getVigenciaIPP())) : 0;
        int dias = duracion / 1440;
        bolsaTO.setDiasVigencia(dias);
        int horas = duracion / 60;
        if (horas >= 24) {
            bolsaTO.setHorasVigencia(0);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 6, bolsaTO.getDiasVigencia()));
            String formatDateWithOffset = WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0);
            bolsaTO.setHoraActivacion(formatDateWithOffset + " hrs.");
            bolsaTO.setHoraTermino(formatDateWithOffset + " hrs.");
        } else {
            bolsaTO.setHorasVigencia(horas);
            bolsaTO.setFechaActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("d/MM/yy", Locale.US), 0, 0));
            bolsaTO.setFechaTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("d/MM/yy", Locale.US), 11, bolsaTO.getHorasVigencia()));
            bolsaTO.setHoraActivacion(WomUtil.formatDateWithOffset(new Date(), false, new SimpleDateFormat("HH:mm", Locale.US), 0, 0) + " hrs.");
            bolsaTO.setHoraTermino(WomUtil.formatDateWithOffset(new Date(), true, new SimpleDateFormat("HH:mm", Locale.US), 11, bolsaTO.getHorasVigencia()) + " hrs.");
        }
        if (esYapa) {
            bolsaTO.setVigenciaDiasExtraYapa(dias);
            if (horas >= 24 || !WomUtil.equalsIgnoreCaseNullSafe(bolsaTO.getTipoBolsa(), "TEMATICA")) {
                bolsaTO.setVigenciaHorasExtraYapa(0);
            } else {
                bolsaTO.setVigenciaHorasExtraYapa(horas);
            }
        }
    }

    /**
     * Maps a promo Oferta to a BolsaTO with no AgrandaCombo children. Price, labels and payment
     * methods come from the offer, and the category code decides the type labels and the recurring
     * flag.
     */
    public static BolsaTO crearBolsaDesdeOferta(Context context, Oferta oferta, String codigoCategoria, WOMVDatosClienteTO womvDatosClienteTO) {
        BolsaTO bolsaTO = new BolsaTO();
        bolsaTO.setIdProducto(oferta.getCodigoOferta());
        // Validity fields are filled only when both vigenciaIPP and the unit are present;
        // otherwise the date and hour fields keep whatever a new BolsaTO holds.
        if (oferta.getVigenciaIPP() != null && oferta.getUnidadMedidaIPP() != null) {
            setVigenciaOferta(bolsaTO, oferta, false);
        }
        bolsaTO.setNuevaVigenciaBolsa(oferta.getDescripcionOferta() != null ? oferta.getDescripcionOferta() : "");
        bolsaTO.setNombreBolsa(oferta.getNombreOferta());
        // precioVenta must be a plain integer string: "1990" becomes both the formatted display
        // value and the int 1990, while a null or decimal value throws NumberFormatException.
        bolsaTO.setValorBolsa(WomUtil.formatCurrency(Integer.parseInt(oferta.getPrecioVenta())));
        bolsaTO.setPrecioBolsa(Integer.parseInt(oferta.getPrecioVenta()));
        bolsaTO.setPcrfProd(oferta.getCodigoOferta());
        bolsaTO.setBscsProd("");
        bolsaTO.setTipoBolsa(getNombreTipoBolsa(codigoCategoria, true));
        bolsaTO.setNombreTipoBolsa(getNombreTipoBolsa(codigoCategoria, false));
        bolsaTO.setCampaignID(oferta.getCampaignID());
        bolsaTO.setTreatmentInstID(oferta.getTreatmentInstID());
        List<MetodoPago> arrayList = new ArrayList<>();
        // Promo payment methods use a different model, so each is copied into a new
        // categoriabolsas MetodoPago carrying only its pago value; BolsaTO and isSoloWebpay then
        // work on one type.
        for (cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.MetodosPago metodosPago : oferta.getMetodosPago()) {
            MetodoPago metodoPago = new MetodoPago();
            metodoPago.setPago(metodosPago.getPago());
            arrayList.add(metodoPago);
        }
        bolsaTO.setMetodoPago(arrayList);
        bolsaTO.setCodigoCategoria(codigoCategoria);
        bolsaTO.setWebpay(isSoloWebpay(arrayList));
        // Category "7" marks the bolsa as recurring; other codes leave the flag at BolsaTO's
        // default.
        if (WomUtil.equalsIgnoreCaseNullSafe("7", codigoCategoria)) {
            bolsaTO.setRecurrente(true);
        }
        // A promo offer has no AgrandaCombo children here, so the children field gets a new empty
        // list rather than staying unset.
        bolsaTO.setBolsasYapaWomList(new ArrayList());
        WomUtil.logDebug("AppWomMobile", "[CompraBolsaWomvUtil] recorrerBolsasDestacadas: Bolsa a insertar [ " + bolsaTO.toString() + "]");
        return bolsaTO;
    }

    /**
     * Maps an OfertaBolsa, and through addBolsasDestacadas also an OfertaDestacada, to a parent
     * BolsaTO plus one child BolsaTO per AgrandaCombo entry. getMetodosPago() is read here without
     * a null check, so callers filter out offers lacking payment methods first.
     */
    public static BolsaTO crearBolsaDesdeOfertaBolsa(Context context, OfertaBolsa ofertaBolsa, String codigoCategoria, WOMVDatosClienteTO womvDatosClienteTO) {
        BolsaTO bolsaTO = new BolsaTO();
        bolsaTO.setIdProducto(ofertaBolsa.getCodigoOferta());
        if (ofertaBolsa.getVigenciaIPP() != null && ofertaBolsa.getUnidadMedidaIPP() != null) {
            setVigenciaBolsa(bolsaTO, ofertaBolsa, false);
        }
        bolsaTO.setNuevaVigenciaBolsa(ofertaBolsa.getDescripcionOferta() != null ? ofertaBolsa.getDescripcionOferta() : "");
        bolsaTO.setNombreBolsa(ofertaBolsa.getNombreOferta());
        bolsaTO.setValorBolsa(WomUtil.formatCurrency(Integer.parseInt(ofertaBolsa.getPrecioVenta())));
        bolsaTO.setPrecioBolsa(Integer.parseInt(ofertaBolsa.getPrecioVenta()));
        bolsaTO.setPcrfProd(ofertaBolsa.getCodigoOferta());
        bolsaTO.setBscsProd("");
        bolsaTO.setTipoBolsa(getNombreTipoBolsa(codigoCategoria, true));
        bolsaTO.setNombreTipoBolsa(getNombreTipoBolsa(codigoCategoria, false));
        // orden, when present, must be an integer string and becomes the display position; a null
        // orden leaves the default.
        if (ofertaBolsa.getOrden() != null) {
            bolsaTO.setPosicion(Integer.parseInt(ofertaBolsa.getOrden()));
        }
        bolsaTO.setMetodoPago(ofertaBolsa.getMetodosPago().getMetodoPago());
        bolsaTO.setCodigoCategoria(codigoCategoria);
        bolsaTO.setWebpay(isSoloWebpay(ofertaBolsa.getMetodosPago().getMetodoPago()));
        if (WomUtil.equalsIgnoreCaseNullSafe("7", codigoCategoria)) {
            bolsaTO.setRecurrente(true);
        }
        List<BolsaTO> arrayList = new ArrayList();
        // Children are built in combo order, each carrying the parent's price as valorBolsaPadre,
        // its own code as both id and PCRF product, and the parent's payment-method list.
        if (ofertaBolsa.getAgrandaCombo() != null && ofertaBolsa.getAgrandaCombo().size() > 0) {
            for (int i = 0; i < ofertaBolsa.getAgrandaCombo().size(); i++) {
                AgrandaCombo agrandaCombo = ofertaBolsa.getAgrandaCombo().get(i);
                BolsaTO bolsaTO2 = new BolsaTO();
                // The combo price goes through String.valueOf and Integer.parseInt, so it must
                // print as a plain integer; a value such as 1500 then sets both the formatted
                // price and valorExtraYapa.
                String precio = String.valueOf(agrandaCombo.getPrecio());
                bolsaTO2.setValorBolsaPadre(Integer.parseInt(ofertaBolsa.getPrecioVenta()));
                bolsaTO2.setIdProducto(agrandaCombo.getCodigoOferta());
                bolsaTO2.setNuevaVigenciaBolsa(agrandaCombo.getDescripcionOferta());
                bolsaTO2.setNombreBolsa(agrandaCombo.getNombreOferta());
                bolsaTO2.setValorBolsa(WomUtil.formatCurrency(Integer.parseInt(precio)));
                bolsaTO2.setPrecioBolsa(Integer.parseInt(precio));
                bolsaTO2.setPcrfProd(agrandaCombo.getCodigoOferta());
                // tipoBolsa is copied before setVigenciaYapa runs because that method reads it to
                // decide the TEMATICA hourly case; moving this line after the call would change
                // the computed validity.
                bolsaTO2.setTipoBolsa(bolsaTO.getTipoBolsa());
                bolsaTO2.setBolsaYapa(true);
                bolsaTO2.setMetodoPago(bolsaTO.getMetodoPago());
                if (agrandaCombo.getDescripcionOferta() == null) {
                    bolsaTO2.setNameExtraYapa("");
                } else {
                    bolsaTO2.setNameExtraYapa(agrandaCombo.getDescripcionOferta());
                }
                bolsaTO2.setValorExtraYapa(WomUtil.formatCurrency(Integer.parseInt(precio)));
                // The same index i is passed so setVigenciaYapa reads the vigenciaIPP of this
                // combo entry and not another one.
                setVigenciaYapa(bolsaTO2, ofertaBolsa, i);
                // Children get the abbreviated type label, "DATOS" for "3", whereas the parent
                // uses the long form "Bolsa de Datos".
                bolsaTO2.setNombreTipoBolsa(getNombreTipoBolsa(codigoCategoria, true));
                arrayList.add(bolsaTO2);
            }
        }
        // The parent always receives a list, empty when there are no combo entries.
        bolsaTO.setBolsasYapaWomList(arrayList);
        WomUtil.logDebug("AppWomMobile", "[CompraBolsaWomvUtil] recorrerBolsasDestacadas: Bolsa a insertar [ " + bolsaTO.toString() + "]");
        return bolsaTO;
    }

    /**
     * Same mapping as crearBolsaDesdeOfertaBolsa for a FeaturedOffer from the plan response, with
     * setVigenciaFeatured and setVigenciaYapaOferta computing the validity.
     */
    public static BolsaTO crearBolsaDesdeFeaturedOffer(Context context, FeaturedOffer oferta, String codigoCategoria, WOMVDatosClienteTO womvDatosClienteTO) {
        BolsaTO bolsaTO = new BolsaTO();
        bolsaTO.setIdProducto(oferta.getCodigoOferta());
        if (oferta.getVigenciaIPP() != null && oferta.getUnidadMedidaIPP() != null) {
            setVigenciaFeatured(bolsaTO, oferta, false);
        }
        bolsaTO.setNuevaVigenciaBolsa(oferta.getDescripcionOferta() != null ? oferta.getDescripcionOferta() : "");
        bolsaTO.setNombreBolsa(oferta.getNombreOferta());
        bolsaTO.setValorBolsa(WomUtil.formatCurrency(Integer.parseInt(oferta.getPrecioVenta())));
        bolsaTO.setPrecioBolsa(Integer.parseInt(oferta.getPrecioVenta()));
        bolsaTO.setPcrfProd(oferta.getCodigoOferta());
        bolsaTO.setBscsProd("");
        bolsaTO.setTipoBolsa(getNombreTipoBolsa(codigoCategoria, true));
        bolsaTO.setNombreTipoBolsa(getNombreTipoBolsa(codigoCategoria, false));
        if (oferta.getOrden() != null) {
            bolsaTO.setPosicion(Integer.parseInt(oferta.getOrden()));
        }
        // toMetodoDePago() converts the plan's PaymentMethods into the categoriabolsas model so
        // BolsaTO and isSoloWebpay see the same MetodoPago type; it is called once for the list
        // and again for the Webpay check.
        bolsaTO.setMetodoPago(oferta.getMetodosPago().toMetodoDePago().getMetodoPago());
        bolsaTO.setCodigoCategoria(codigoCategoria);
        bolsaTO.setWebpay(isSoloWebpay(oferta.getMetodosPago().toMetodoDePago().getMetodoPago()));
        if (WomUtil.equalsIgnoreCaseNullSafe("7", codigoCategoria)) {
            bolsaTO.setRecurrente(true);
        }
        List<BolsaTO> arrayList = new ArrayList();
        if (oferta.getAgrandaCombo() != null && oferta.getAgrandaCombo().size() > 0) {
            for (int i = 0; i < oferta.getAgrandaCombo().size(); i++) {
                AgrandaCombo agrandaCombo = oferta.getAgrandaCombo().get(i);
                BolsaTO bolsaTO2 = new BolsaTO();
                String precio = String.valueOf(agrandaCombo.getPrecio());
                bolsaTO2.setValorBolsaPadre(Integer.parseInt(oferta.getPrecioVenta()));
                bolsaTO2.setIdProducto(agrandaCombo.getCodigoOferta());
                bolsaTO2.setNuevaVigenciaBolsa(agrandaCombo.getDescripcionOferta());
                bolsaTO2.setNombreBolsa(agrandaCombo.getNombreOferta());
                bolsaTO2.setValorBolsa(WomUtil.formatCurrency(Integer.parseInt(precio)));
                bolsaTO2.setPrecioBolsa(Integer.parseInt(precio));
                bolsaTO2.setPcrfProd(agrandaCombo.getCodigoOferta());
                bolsaTO2.setTipoBolsa(bolsaTO.getTipoBolsa());
                bolsaTO2.setBolsaYapa(true);
                bolsaTO2.setMetodoPago(bolsaTO.getMetodoPago());
                if (agrandaCombo.getDescripcionOferta() == null) {
                    bolsaTO2.setNameExtraYapa("");
                } else {
                    bolsaTO2.setNameExtraYapa(agrandaCombo.getDescripcionOferta());
                }
                bolsaTO2.setValorExtraYapa(WomUtil.formatCurrency(Integer.parseInt(precio)));
                // Reads the validity of combo entry i from the FeaturedOffer after tipoBolsa has
                // been copied, for the same reason as in the OfertaBolsa path.
                setVigenciaYapaOferta(bolsaTO2, oferta, i);
                bolsaTO2.setNombreTipoBolsa(getNombreTipoBolsa(codigoCategoria, true));
                arrayList.add(bolsaTO2);
            }
        }
        bolsaTO.setBolsasYapaWomList(arrayList);
        WomUtil.logDebug("AppWomMobile", "[CompraBolsaWomvUtil] recorrerBolsasDestacadas: Bolsa a insertar [ " + bolsaTO.toString() + "]");
        return bolsaTO;
    }

    /**
     * The three eligibility checks accept only a marcaElegibilidad of "Y" ignoring case, so "y"
     * passes and "N" fails.
     */
    public static boolean isElegible(Oferta oferta) {
        return WomUtil.equalsIgnoreCaseNullSafe("Y", oferta.getMarcaElegibilidad());
    }

    public static boolean isElegibleBolsa(OfertaBolsa ofertaBolsa) {
        return WomUtil.equalsIgnoreCaseNullSafe("Y", ofertaBolsa.getMarcaElegibilidad());
    }

    public static boolean isElegibleOffer(FeaturedOffer fetauredOffer) {
        return WomUtil.equalsIgnoreCaseNullSafe("Y", fetauredOffer.getMarcaElegibilidad());
    }

    /**
     * True only for exactly one method whose pago is "WEBPAY" ignoring case; an empty list or two
     * methods give false. Elements must be MetodoPago, or the cast throws ClassCastException.
     */
    private static boolean isSoloWebpay(List list) {
        return list.size() == 1 && WomUtil.equalsIgnoreCaseNullSafe("WEBPAY", ((MetodoPago) list.get(0)).getPago());
    }

    /**
     * Builds the featured bolsas for one section from the cached categories response of the
     * client's line. A null client or a response without featured offers yields an empty list,
     * never null.
     */
    public static List getBolsasDestacadas(Context context, WOMVDatosClienteTO womvDatosClienteTO, String seccion, boolean esPantallaBiometrica) {
        ArrayList<BolsaTO> arrayList = new ArrayList<>();
        if (womvDatosClienteTO != null) {
            PlanCategoriasObtenerResponse planCategoriasObtenerResponse = (PlanCategoriasObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS", womvDatosClienteTO.getLinea());
            if (!hasDestacadas(planCategoriasObtenerResponse)) {
                return arrayList;
            }
            addBolsasDestacadas(context, arrayList, planCategoriasObtenerResponse.getPlan().getDestacadas().getOfertaDestacada(), womvDatosClienteTO, seccion, esPantallaBiometrica);
            // Collections.sort is stable, so bolsas with equal price keep the response order;
            // prices 3000, 1000, 1000 come out as 1000, 1000, 3000.
            Collections.sort(arrayList, (bolsaTO, bolsaTO2) -> compareByPrecio(bolsaTO, bolsaTO2));
        }
        return arrayList;
    }

    /**
     * Builds the featured bolsas from a plan response passed in by the caller instead of the
     * cache; a null or empty response gives an empty list. The client is only handed on to
     * crearBolsaDesdeFeaturedOffer.
     */
    public static List getBolsasDesdePlan(Context context, PlanCategoriesResponse planCategoriasApiResponse, WOMVDatosClienteTO womvDatosClienteTO, String seccion, boolean esPantallaBiometrica) {
        ArrayList<BolsaTO> arrayList = new ArrayList<>();
        if (!hasDestacadasPlan(planCategoriasApiResponse)) {
            return arrayList;
        }
        addFeaturedOffers(context, arrayList, planCategoriasApiResponse.getPlan().getDestacadas().getOfertaDestacada(), womvDatosClienteTO, seccion, esPantallaBiometrica);
        Collections.sort(arrayList, (bolsaTO, bolsaTO2) -> compareByPrecioPlan(bolsaTO, bolsaTO2));
        return arrayList;
    }

    /**
     * Builds the tab list for the bolsa categories of the client's line and stores it in
     * VariablesGlobales. A null client or line, or a cached response without categories, still
     * stores and returns an empty list, replacing earlier menu items whenever context is given.
     */
    public static List<TipoBolsaTO> generarCategoriasDeBolsas(Context context, WOMVDatosClienteTO womvDatosClienteTO) {
        List arrayList = new ArrayList();
        if (womvDatosClienteTO != null && womvDatosClienteTO.getLinea() != null) {
            PlanCategoriasObtenerResponse planCategoriasObtenerResponse = (PlanCategoriasObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS", womvDatosClienteTO.getLinea());
            BolsasPromoResponse bolsasPromoResponse = (BolsasPromoResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO", womvDatosClienteTO.getLinea());
            if (hasCategorias(planCategoriasObtenerResponse)) {
                List listaCategoria = planCategoriasObtenerResponse.getPlan().getCategorias().getListaCategoria();
                // The list is sorted by Categoria.ORDEN_CATEGORIA and then reordered in place by
                // ordenarCategorias, whose return value is not needed because it changes the same
                // list. For sorted codes 3, 7, 9 the result is 7, 9, 3; for 3, 7 without a 9 it is
                // 9, 7, 3 with an added "9" entry.
                Collections.sort(listaCategoria, Categoria.ORDEN_CATEGORIA);
                ordenarCategorias(listaCategoria);
                // position counts only the tabs actually added, so it always equals the tab's
                // index in the returned list even when a category is skipped.
                int position = 0;
                for (int i = 0; i < listaCategoria.size(); i++) {
                    String codigoCategoria = ((Categoria) listaCategoria.get(i)).getCodigoCategoria();
                    switch (codigoCategoria) {
                        case "1":
                            arrayList.add(new TipoBolsaTO(StringRes.BOLSAS_PROMO, DrawableIds.IC_BOLSAS_PROMO, "Bolsas Promo", position, ((Categoria) listaCategoria.get(i)).getCodigoCategoria(), ((Categoria) listaCategoria.get(i)).getNombreCategoria()));
                            position++;
                            break;
                        case "2":
                            arrayList.add(new TipoBolsaTO(StringRes.BOLSAS_MIXTAS, DrawableIds.IC_BOLSAS_MIXTAS, "Bolsas Mixtas", position, ((Categoria) listaCategoria.get(i)).getCodigoCategoria(), ((Categoria) listaCategoria.get(i)).getNombreCategoria()));
                            position++;
                            break;
                        case "3":
                            arrayList.add(new TipoBolsaTO(StringRes.BOLSAS_DATOS, DrawableIds.IC_BOLSAS_DATOS, "Bolsas de Datos", position, ((Categoria) listaCategoria.get(i)).getCodigoCategoria(), ((Categoria) listaCategoria.get(i)).getNombreCategoria()));
                            position++;
                            break;
                        case "4":
                            arrayList.add(new TipoBolsaTO(StringRes.BOLSAS_VOZ, DrawableIds.IC_BOLSAS_VOZ, "Bolsas de Voz", position, ((Categoria) listaCategoria.get(i)).getCodigoCategoria(), ((Categoria) listaCategoria.get(i)).getNombreCategoria()));
                            position++;
                            break;
                        case "5":
                            arrayList.add(new TipoBolsaTO(StringRes.BOLSAS_ROAMING, DrawableIds.IC_BOLSAS_ROAMING, "Bolsas Roaming", position, ((Categoria) listaCategoria.get(i)).getCodigoCategoria(), ((Categoria) listaCategoria.get(i)).getNombreCategoria()));
                            position++;
                            break;
                        case "6":
                            arrayList.add(new TipoBolsaTO(StringRes.BOLSAS_ILIMITADAS, DrawableIds.IC_BOLSAS_ILIMITADAS, "Bolsas Ilimitadas", position, ((Categoria) listaCategoria.get(i)).getCodigoCategoria(), ((Categoria) listaCategoria.get(i)).getNombreCategoria()));
                            position++;
                            break;
                        case "7":
                            arrayList.add(new TipoBolsaTO(StringRes.PLAN_ZERO, DrawableIds.IC_PLAN_ZERO, "Plan Zero", position, ((Categoria) listaCategoria.get(i)).getCodigoCategoria(), ((Categoria) listaCategoria.get(i)).getNombreCategoria()));
                            position++;
                            break;
                        case "9":
                            // The Flash tab is added only when the cached promo response is
                            // present and its offer checks pass; because ordenarCategorias always
                            // ensures a "9" category, this test alone decides whether the tab
                            // appears.
                            if (bolsasPromoResponse != null && bolsasPromoResponse.getOfertaList() != null && !bolsasPromoResponse.getOferta().isEmpty()) {
                                arrayList.add(new TipoBolsaTO(StringRes.BOLSAS_FLASH, DrawableIds.IC_BOLSAS_FLASH, "Bolsas Flash", position, ((Categoria) listaCategoria.get(i)).getCodigoCategoria(), ((Categoria) listaCategoria.get(i)).getNombreCategoria()));
                                position++;
                                break;
                            } else {
                                break;
                            }
                        // Codes without a case, such as "8" or "10", are only logged, add no tab
                        // and do not advance position.
                        default:
                            Log.i("AppWomMobile", "[CompraBolsaWomvUtil] [generarCategoriasDeBolsas] categoria no definida");
                            break;
                    }
                }
            }
        }
        // The list is stored even when empty, so the shared menu items reflect the latest call.
        if (context != null) {
            VariablesGlobales sharedVariables = (VariablesGlobales) context.getApplicationContext();
            sharedVariables.setMenuItems(arrayList);
        }

        return arrayList;
    }

    /**
     * Shows the bolsa in a RoamingCountryDialog under the argument key "PAISES" and fragment tag
     * "DETALLE"; with a null manager nothing is shown. putSerializable accepts the bolsa because
     * BolsaTO implements Serializable.
     */
    public static void mostrarDetalleBolsa(BolsaTO bolsaTO, FragmentManager manager) {
        if (manager != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PAISES", bolsaTO);
            RoamingCountryDialog roamingCountryDialog = new RoamingCountryDialog();
            roamingCountryDialog.setArguments(bundle);
            roamingCountryDialog.show(manager, "DETALLE");
        }
    }

    /**
     * Returns the price difference, negative when the first bolsa is cheaper, giving ascending
     * order; 1000 against 3000 gives -2000, so the cheaper bolsa comes first.
     */
    private static int compareByPrecio(BolsaTO bolsaTO, BolsaTO bolsaTO2) {
        return bolsaTO.getPrecioBolsa() - bolsaTO2.getPrecioBolsa();
    }

    /**
     * Same ascending price order, used for the plan-based list.
     */
    private static int compareByPrecioPlan(BolsaTO bolsaTO, BolsaTO bolsaTO2) {
        return bolsaTO.getPrecioBolsa() - bolsaTO2.getPrecioBolsa();
    }

    // Moves the promo flash and plan zero categories to the front; adds promo flash when missing
    private static List ordenarCategorias(List list) {
        // tienePromoFlash records whether a real "9" category was found, so an extra one is added
        // only when it is absent.
        boolean tienePromoFlash = false;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Categoria categoria = (Categoria) it.next();
            if (categoria.getCodigoCategoria().equals("9")) {
                // The loop exits right after changing the list; continuing would make a fail-fast
                // iterator such as ArrayList's throw ConcurrentModificationException. Each
                // category must have a non-null code, since equals is called on it.
                list.remove(categoria);
                list.add(0, categoria);
                tienePromoFlash = true;
                break;
            }
        }
        // Runs after the "9" move, so a "7" ends ahead of "9"; only the first "7" is moved.
        for (Categoria categoria2 : (List<Categoria>) list) {
            if (categoria2.getCodigoCategoria().equals("7")) {
                list.remove(categoria2);
                list.add(0, categoria2);
                break;
            }
        }
        // The added category gets code and order "9" and the name "PROMOFLASH", and goes to index
        // 0, ahead of any moved "7".
        if (!tienePromoFlash) {
            Categoria categoria3 = new Categoria();
            categoria3.setCodigoCategoria("9");
            categoria3.setOrdenCategoria("9");
            categoria3.setNombreCategoria("PROMOFLASH");
            list.add(0, categoria3);
        }
        return list;
    }

    /**
     * Reads the cached supplementary services of the client's line and turns the states of the
     * "ROAMD" and "ROAMV" services into VariablesGlobales flags. The client must be non-null.
     * Missing or empty cached data leaves both values false, and false is then written.
     */
    public static void procesarComplementarios(Context context, WOMVDatosClienteTO womvDatosClienteTO, boolean esPantallaBiometrica) {
        VariablesGlobales sharedVariables = (VariablesGlobales) context.getApplicationContext();
        // Unlike the other cache reads, the key here is the constant with the line appended,
        // passed to getCachedData rather than as a separate suffix argument.
        ServicioComplementarioResponse servicioComplementarioResponse = (ServicioComplementarioResponse) ServiceCacheParser.getCachedData(context, "CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS" + womvDatosClienteTO.getLinea());
        boolean roamingVoz = false;
        boolean roamingDatos = false;
        if (servicioComplementarioResponse != null && servicioComplementarioResponse.getServicioSuplementarios() != null && servicioComplementarioResponse.getServicioSuplementarios().getServicioSuplementarioTradicionales() != null && !servicioComplementarioResponse.getServicioSuplementarios().getServicioSuplementarioTradicionales().isEmpty()) {
            for (ListaServiciosSuplementario listaServiciosSuplementario : servicioComplementarioResponse.getServicioSuplementarios().getServicioSuplementarioTradicionales()) {
                if (WomUtil.equalsIgnoreCaseNullSafe(listaServiciosSuplementario.getCodigoServicio(), "ROAMD")) {
                    // Each value is true only for an estado of "Y" ignoring case; if a code occurs
                    // more than once, the last entry wins.
                    roamingDatos = listaServiciosSuplementario.getEstado() != null && "Y".equalsIgnoreCase(listaServiciosSuplementario.getEstado());
                }
                if (WomUtil.equalsIgnoreCaseNullSafe(listaServiciosSuplementario.getCodigoServicio(), "ROAMV")) {
                    roamingVoz = listaServiciosSuplementario.getEstado() != null && "Y".equalsIgnoreCase(listaServiciosSuplementario.getEstado());
                }
            }
        }

        // The roaming-data state goes to the biometric flag or the notifications flag depending on
        // the screen; isDestacadaPermitida and isOfferPermitida read that flag for category "5",
        // so after this call a roaming offer on the same kind of screen is shown only when the
        // roaming-data service was "Y".
        if (esPantallaBiometrica) {
            sharedVariables.setBiometricOn(roamingDatos);
        } else {
            sharedVariables.setNotificationsOn(roamingDatos);
        }
        Log.d("procesarComplementarios", "VALUE => " + roamingDatos);
        // The roaming-voice state is written to the dark-mode flag on every call, whichever screen
        // is used.
        sharedVariables.setDarkModeOn(roamingVoz);
    }

    /**
     * Featured-offer filter for the cached categories response, applying the same checks as
     * addFeaturedOffers to OfertaDestacada through hasMetodosPagoValidos, hasSeccion,
     * isDestacadaPermitida and isElegibleBolsa.
     */
    private static void addBolsasDestacadas(Context context, List list, List ofertas, WOMVDatosClienteTO womvDatosClienteTO, String seccion, boolean esPantallaBiometrica) {
        for (OfertaDestacada ofertaDestacada : (List<OfertaDestacada>) ofertas) {
            if (ofertaDestacada != null && ofertaDestacada.getMetodosPago() != null && ofertaDestacada.getMetodosPago().getMetodoPago() != null && !ofertaDestacada.getMetodosPago().getMetodoPago().isEmpty() && hasMetodosPagoValidos(context, ofertaDestacada.getMetodosPago()) && hasSeccion(ofertaDestacada, seccion) && isDestacadaPermitida(context, esPantallaBiometrica, ofertaDestacada) && isElegibleBolsa(ofertaDestacada)) {
                // OfertaDestacada is passed where OfertaBolsa is expected, so featured offers go
                // through the same mapping as regular category offers, AgrandaCombo children
                // included.
                list.add(crearBolsaDesdeOfertaBolsa(context, ofertaDestacada, ofertaDestacada.getCodigoCategoria(), womvDatosClienteTO));
            }
        }
    }
}
