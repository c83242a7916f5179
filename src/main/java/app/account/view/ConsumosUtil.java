/*
 * Turns a cached subscriber balance response into categorized bundle objects and fills a screen
 * section with money-balance rows. buildTrafico and buildTraficoFromDetail walk each balance
 * entry. Each entry goes to the SMS, voice or data category by traffic type, then into the
 * rollover, base, promo or purchased list by its rollover, balance-type and gift flags, with name,
 * remaining-amount and validity texts filled in. Recurring-plan entries are then added the same
 * way, and those matching the plan code and the reference expiry day are also listed as recurring.
 * renderBalances sums named balances into accumulators and inflates one row per sum. Two parallel
 * helper families apply the same rules to ListaBalance and BalanceList entries.
 */
package app.account.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import res.StringRes;
import app.resources4.ViewIds;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ListaBalance;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.Plan;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.CategoriaTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.balance.BalanceList;
import cl.wom.transformacion.model.balance.DetailBalanceResponse;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class ConsumosUtil {

    /**
     * Fills the expiry row of an inflated balance item from the string resource looked up by name,
     * with {fecha} replaced by the given date text. An empty date hides the row, and a null view
     * is left alone.
     */
    private static void showExpiryDate(String expiryDate, View view, Context context) {
        if (!TextUtils.isEmpty(expiryDate) && view != null) {
            view.findViewById(ResourceIds.fechaHastaContainer).setVisibility(View.VISIBLE);
            String expiryText = WomUtil.getStringByName(context, "item_fecha_hasta").replace("{fecha}", expiryDate);
            ((TextView) view.findViewById(ResourceIds.resourceIdFechaHasta)).setText(expiryText);
        } else if (view != null) {
            view.findViewById(ResourceIds.fechaHastaContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the validity label from a day count. Below 1 gives today, 1 gives tomorrow, and the
     * month count days / 30 of 72 or more gives the forever label. For example, 2160 days gives 72
     * and so the forever label, while 2159 gives 71 and so the dated text.
     */
    private static String expiryText(long days, String expiryDate) {
        int exp = (int) (days / 30);
        if (days < 1) {
            return "Termina hoy";
        } else if (days == 1) {
            return "Termina mañana";
        } else if (exp >= 72) {
            return "Vigencia: Para siempre";
        } else
            return "Termina el {fecha}".replace("{fecha}", expiryDate);
    }

    /**
     * Day suffix for the counts built in remainingHoursText. A count of zero or less gets no unit.
     */
    private static String dayUnit(long days) {
        if (days > 1) {
            return " días";
        } else if (days == 1) {
            return " día";
        }
        return "";
    }

    /**
     * Hour suffix. With zero hours and some minutes left, it returns the whole "menos de 1 hora"
     * phrase, which the caller appends after "Te queda ".
     */
    private static String hoursUnit(long hours, long minutes) {
        if (hours > 1) {
            return " horas";
        } else if (hours == 1) {
            return " hora";
        } else if (minutes > 0) {
            return "menos de 1 hora";
        }
        return "";
    }

    /**
     * Builds a days-and-hours countdown from the exact minutes left. Whole hours and whole days
     * come from integer division, and hrsFalta is the leftover hours after whole days.
     */
    private static String remainingHoursText(long minutes) {
        long hrs = minutes / 60;
        long days = hrs / 24;
        long hrsFalta = hrs;
        // Example traces. 1500 minutes gives 25 hours, 1 day and 1 leftover hour, so "Termina en 1
        // día y 1 hora". 3000 minutes gives "Termina en 2 días y 2 horas", and 2880 minutes gives
        // "Termina en 2 días".
        if (days > 0) {
            hrsFalta = hrs - (days * 24);
            // Exactly one day with no leftover hours is shown as 24 hours. For example, 1440
            // minutes leads to "Termina en 24 horas" through the hrsFalta == 24 branch.
            if (days == 1 && hrsFalta <= 0) {
                hrsFalta = 24;
            }
        }
        // Negative minutes give a negative hour count with zero days (for example, -90 minutes
        // gives -1 hour), so the count is clamped to 0 and falls through to the "Te queda" branch.
        if (hrsFalta < 0) {
            hrsFalta = 0;
        }
        // Takes the combined "N días y M horas" form only when both parts are present. The 24 from
        // the one-day case above is excluded here on purpose.
        if (days > 0 && hrsFalta > 0 && hrsFalta < 24) {
            return "Termina en " + days + dayUnit(days) + " y " + hrsFalta + hoursUnit(hrsFalta, minutes);
        } else if (days > 1) {
            return "Termina en " + days + dayUnit(days);
        } else if (hrsFalta == 24) {
            return "Termina en " + hrsFalta + hoursUnit(hrsFalta, minutes);
        } else if (hrsFalta > 0) {
            return "Termina en " + hrsFalta + hoursUnit(hrsFalta, minutes);
        } else {
            // Reached when no whole hour is left. For 30 minutes this reads "Te queda menos de 1
            // hora".
            return "Te queda " + hoursUnit(hrsFalta, minutes);
        }
    }

    // --- Helper: verifica si un listaBalance coincide con una oferta de bolsa ---
    // Para -1: consumo libre/ilimitado.
    private static boolean matchesBundle(ListaBalance balance, String[] oferta) {
        // An offer entry is expected as three colon-separated fields: balance name, amount and
        // display label. Any other field count, or a different name compared without case, is not
        // a match.
        if (oferta.length != 3 || !WomUtil.equalsIgnoreCaseNullSafe(balance.getNombreBalance(), oferta[0])) return false;
        // An offer amount of -1 matches any free or unlimited entry with the same name, whatever
        // its traffic type or amount.
        if (oferta[1].equalsIgnoreCase("-1") &&
                (WomUtil.equalsIgnoreCaseNullSafe("Y", balance.getIppLibre()) ||
                        WomUtil.equalsIgnoreCaseNullSafe("Y", balance.getIppIlimitado()))) {
            return true;
        }
        // Compares the entry's initial amount with the offer amount after scaling by 1024 for data
        // and by 60 for voice. For example, a data balance of "2" matches an offer of 2048, and a
        // voice balance of "10" matches 600.
        if ((WomUtil.equalsIgnoreCaseNullSafe("4", balance.getTipoTrafico()) &&
                Integer.parseInt(balance.getBalanceInicial()) * 1024 == Integer.parseInt(oferta[1])) ||
                (WomUtil.equalsIgnoreCaseNullSafe("3", balance.getTipoTrafico()) &&
                        Integer.parseInt(balance.getBalanceInicial()) * 60 == Integer.parseInt(oferta[1]))) {
            return true;
        }
        // For traffic types 3 and 4, the amounts must also agree. Other types match only through
        // the -1 rule. The parseInt calls above still run first, so a non-numeric amount on a
        // name-matched entry throws NumberFormatException, which bundleName catches.
        return false;
    }

    // --- Helper: verifica si un detailBalance coincide con una oferta de bolsa ---
    private static boolean matchesDetailBundle(BalanceList detail, String[] oferta) {
        // Same matching rules as matchesBundle, applied to a BalanceList entry, including the -1
        // rule and the 1024 and 60 scaling.
        if (oferta.length != 3 || !WomUtil.equalsIgnoreCaseNullSafe(detail.getNombreBalance(), oferta[0])) return false;
        if (oferta[1].equalsIgnoreCase("-1") &&
                (WomUtil.equalsIgnoreCaseNullSafe("Y", detail.getIppLibre()) ||
                        WomUtil.equalsIgnoreCaseNullSafe("Y", detail.getIppIlimitado()))) {
            return true;
        }
        if ((WomUtil.equalsIgnoreCaseNullSafe("4", detail.getTipoTrafico()) &&
                Integer.parseInt(detail.getBalanceInicial()) * 1024 == Integer.parseInt(oferta[1])) ||
                (WomUtil.equalsIgnoreCaseNullSafe("3", detail.getTipoTrafico()) &&
                        Integer.parseInt(detail.getBalanceInicial()) * 60 == Integer.parseInt(oferta[1]))) {
            return true;
        }
        return false;
    }

    /**
     * True when the entry's expiry, truncated to the start of its day, equals fecha1. The caller
     * must pass fecha1 already truncated, or the comparison only holds for entries expiring
     * exactly at midnight.
     */
    private static boolean isExpiringOnDetail(Date fecha1, BalanceList detail, SimpleDateFormat sdf) {
        Date fecha2 = WomUtil.truncateToDayStart(WomUtil.parseDate(detail.getFechaExpiracion(), sdf));
        return fecha1.compareTo(fecha2) == 0;
    }

    /**
     * Same validity computation as fillValidity, applied to a BalanceList entry. The bundle name
     * must already be set, because it decides between the computed label and the plain dated text.
     */
    private static void fillDetailValidity(BalanceList detail, BolsaConsumoTO bolsa, SimpleDateFormat sdf) {
        long diffInMillies = WomUtil.truncateToDayStart(WomUtil.parseDate(detail.getFechaExpiracion(), sdf)).getTime() - WomUtil.truncateToDayStart(new Date()).getTime();
        long dias = TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS);
        Locale chileLocale = Locale.US;
        String fechaExpiracionFormatoSimple = WomUtil.formatDate(WomUtil.parseDate(detail.getFechaExpiracion(), sdf), new SimpleDateFormat("d/MM/yyyy", chileLocale));
        if (bolsa.getNombreBolsa() != null && !bolsa.getNombreBolsa().isEmpty()) {
            String vigencia = expiryText(dias, fechaExpiracionFormatoSimple);
            if ("4".equalsIgnoreCase(detail.getTipoUso())) {
                long diffMinutos = WomUtil.parseDate(detail.getFechaExpiracion(), sdf).getTime() - new Date().getTime();
                long minutos = TimeUnit.MINUTES.convert(diffMinutos, TimeUnit.MILLISECONDS);
                if ("2".equalsIgnoreCase(detail.getTipoBalance())) {
                    vigencia = remainingHoursText(minutos);
                }
            }
            bolsa.setVigencia(vigencia);
        } else {
            bolsa.setVigencia("Termina el " + fechaExpiracionFormatoSimple);
        }
        bolsa.setFechaActivacion(WomUtil.formatDate(WomUtil.parseDate(detail.getFechaActivacion(), sdf), new SimpleDateFormat("d/MM/yy", chileLocale)));
        bolsa.setFechaTermino(WomUtil.formatDate(WomUtil.parseDate(detail.getFechaExpiracion(), sdf), new SimpleDateFormat("d/MM/yy", chileLocale)));
        bolsa.setHoraActivacion(WomUtil.formatDate(WomUtil.parseDate(detail.getFechaActivacion(), sdf), new SimpleDateFormat("HH:mm", chileLocale)) + " hrs.");
        bolsa.setHoraTermino(WomUtil.formatDate(WomUtil.parseDate(detail.getFechaExpiracion(), sdf), new SimpleDateFormat("HH:mm", chileLocale)) + " hrs.");
    }

    /**
     * Inflates one money-balance row without a parent view. It shows the icon, the title resource
     * and the initial amount in currency format. The tipo4 flag and the title pick where the
     * expiry date comes from.
     */
    private static View createBalanceView(Context context, LayoutInflater inflater, ListaBalance balance, int drawable, int id, boolean tipo4) {
        String fecha = "";
        View item = inflater.inflate(ViewIds.itemBalance, null);
        item.findViewById(ResourceIds.balanceIcon).setBackgroundResource(drawable);
        ((TextView) item.findViewById(ResourceIds.balanceTitle)).setText(id);
        // The initial amount must be a numeric string. The accumulators built by renderBalances
        // always hold one because they start at "0" and are only ever written with sums.
        int montoInicial = Integer.parseInt(balance.getBalanceInicial());

        ((TextView) item.findViewById(ResourceIds.balanceAmount)).setText(WomUtil.formatCurrency(montoInicial));

        // The date row appears only when an activation date exists and the amount is nonzero. A
        // zero-sum accumulator therefore still shows its row, but without a date.
        if (balance.getFechaActivacion() != null && montoInicial != 0) {
            item.findViewById(ResourceIds.fechaHastaContainer).setVisibility(View.VISIBLE);
            // The row built with tipo4 uses the entry's own expiry timestamp, reformatted as
            // dd/MM/yyyy.
            if (tipo4) {
                fecha = WomUtil.formatDate(WomUtil.parseDate(balance.getFechaExpiracion(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)), new SimpleDateFormat("dd/MM/yyyy", Locale.US));
            } else if (id == StringRes.mainBalanceTitle) {
                // For the main-balance title, the expiry text comes from the cached client data
                // rather than from the balance entry.
                String fechaExpiracionSaldo = ((WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE")).getVigenciaSaldo();
                fecha = fechaExpiracionSaldo;
            } else {
                // Any other title takes its date from the activation timestamp passed through
                // formatDateWithOffset, using the fixed arguments shown.
                Date fechaExpiracion = WomUtil.parseDate(balance.getFechaActivacion(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US));
                fecha = WomUtil.formatDateWithOffset(fechaExpiracion, true, new SimpleDateFormat("dd/MM/yyyy", Locale.US), 5, 180);
            }
            showExpiryDate(fecha, item, context);
        } else {
            item.findViewById(ResourceIds.fechaHastaContainer).setVisibility(View.GONE);
        }
        return item;
    }

    /**
     * Returns a drawable name, not an id. Free or unlimited entries win over traffic type, then
     * voice is checked, then data is refined by usage type. For example, data with usage type "7"
     * gets the 5g icon, and data with a null usage type gets the generic one.
     */
    private static String iconFor(ListaBalance balance) {
        if (WomUtil.equalsIgnoreCaseNullSafe("Y", balance.getIppIlimitado()) || WomUtil.equalsIgnoreCaseNullSafe("Y", balance.getIppLibre())) {
            return "icon_consumo_ilimitada";
        } else if (WomUtil.equalsIgnoreCaseNullSafe("3", balance.getTipoTrafico())) {
            return "icon_consumo_voz";
        } else if (WomUtil.equalsIgnoreCaseNullSafe("4", balance.getTipoTrafico()) && balance.getTipoUso() != null) {
            switch (balance.getTipoUso()) {
                case "1": return "icon_consumo_whatsapp";
                case "3": return "icon_consumo_netflix";
                case "4": return "icon_consumo_roaming";
                case "6": case "7": case "8": return "icon_consumo_5g";
                default: return "icon_consumo_generica";
            }
        } else {
            return "icon_consumo_generica";
        }
    }

    // --- Icon para detailBalance (mismo mapeo que iconFor) ---
    private static String iconForDetail(BalanceList detail) {
        // Same icon mapping and the same order of checks as iconFor.
        if (WomUtil.equalsIgnoreCaseNullSafe("Y", detail.getIppIlimitado()) || WomUtil.equalsIgnoreCaseNullSafe("Y", detail.getIppLibre())) {
            return "icon_consumo_ilimitada";
        } else if (WomUtil.equalsIgnoreCaseNullSafe("3", detail.getTipoTrafico())) {
            return "icon_consumo_voz";
        } else if (WomUtil.equalsIgnoreCaseNullSafe("4", detail.getTipoTrafico()) && detail.getTipoUso() != null) {
            switch (detail.getTipoUso()) {
                case "1": return "icon_consumo_whatsapp";
                case "3": return "icon_consumo_netflix";
                case "4": return "icon_consumo_roaming";
                case "6": case "7": case "8": return "icon_consumo_5g";
                default: return "icon_consumo_generica";
            }
        } else {
            return "icon_consumo_generica";
        }
    }

    /**
     * Builds one bundle from an entry, appends it to the given list and returns it so callers can
     * flag it later. Non-numeric balance or initial-amount strings raise NumberFormatException to
     * the caller, because the Long.parseLong calls here are unguarded.
     */
    private static BolsaConsumoTO createBundle(List<BolsaConsumoTO> bolsas, ListaBalance balance, boolean isPromo) {
        BolsaConsumoTO bolsa = new BolsaConsumoTO();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // The name is set before fillValidity on purpose, since fillValidity checks for a
        // non-empty name to decide between the countdown label and the plain "Termina el" text.
        bolsa.setNombreBolsa(bundleName(balance));
        bolsa.setDuracionBolsa(durationText(balance));
        // Validity fields are filled only when both timestamps exist. Otherwise they stay unset on
        // the bundle.
        if (balance.getFechaExpiracion() != null && balance.getFechaActivacion() != null) {
            fillValidity(balance, bolsa, sdf);
        }
        if (WomUtil.equalsIgnoreCaseNullSafe("4", balance.getTipoTrafico())) {
            bolsa.setTipoBolsa("DATOS");
            // Rollover mark is copied only for data and voice bundles. SMS and other types keep
            // the default.
            bolsa.setMarcaRollover(balance.marcaRollover);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("3", balance.getTipoTrafico())) {
            bolsa.setTipoBolsa("VOZ");
            bolsa.setMarcaRollover(balance.marcaRollover);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("2", balance.getTipoTrafico())) {
            bolsa.setTipoBolsa("SMS");
        }
        // Consumed amount is initial minus current. For example, "1000" and "250" give 750.
        bolsa.setMuestraConsumo("Y".equalsIgnoreCase(balance.getMarcaConsumoLibre()));
        bolsa.setTotalVigente(Long.parseLong(balance.getBalance()));
        bolsa.setTotalConsumido(subtractBalances(balance.getBalanceInicial(), balance.getBalance()));
        bolsa.setIconoBolsa(iconFor(balance));
        // Network tag: a null or "N" sumar flag gives "no_sumar". Otherwise usage type "7" gives
        // "4G" and any other usage type gives an empty tag.
        if (balance.getSumar() != null && !"N".equalsIgnoreCase(balance.getSumar())) {
            if ("7".equalsIgnoreCase(balance.getTipoUso())) {
                bolsa.setRed("4G");
            } else {
                bolsa.setRed("");
            }
        } else {
            bolsa.setRed("no_sumar");
        }
        bolsa.setBolsaPromoPlan(isPromo);
        // Free-consumption entries overwrite the duration text from durationText, including any
        // "Has consumido" text produced by usageText.
        if ("Y".equalsIgnoreCase(balance.getIppLibre())) {
            bolsa.setDuracionBolsa("Consumo libre");
        }
        bolsa.setTotalBolsa(Long.parseLong(balance.getBalanceInicial()));
        bolsa.setIlimitada("Y".equalsIgnoreCase(balance.getIppIlimitado()) || "Y".equalsIgnoreCase(balance.getIppLibre()));
        WomUtil.logDebug("AppWomMobile", "[ConsumosHomeUtil] crearBolsa : " + WomUtil.toPrettyJson(bolsa));
        // The list is mutated here, so the caller's category list grows with every call.
        bolsas.add(bolsa);
        return bolsa;
    }

    // --- Analogo de createBundle para detailBalance ---
    private static BolsaConsumoTO createDetailBundle(List<BolsaConsumoTO> bolsas, BalanceList detail, boolean isPromo) {
        BolsaConsumoTO bolsa = new BolsaConsumoTO();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Unlike createBundle, this also copies the offer code. In the sumar branch it has an
        // extra "sumar" tag for a flag of exactly "Y".
        bolsa.setCodigoOferta(detail.getCodigoOferta());
        bolsa.setNombreBolsa(detailBundleName(detail));
        bolsa.setDuracionBolsa(detailDurationText(detail));
        if (detail.getFechaExpiracion() != null && detail.getFechaActivacion() != null) {
            fillDetailValidity(detail, bolsa, sdf);
        }
        if (WomUtil.equalsIgnoreCaseNullSafe("4", detail.getTipoTrafico())) {
            bolsa.setTipoBolsa("DATOS");
            bolsa.setMarcaRollover(detail.getMarcaRollover());
        } else if (WomUtil.equalsIgnoreCaseNullSafe("3", detail.getTipoTrafico())) {
            bolsa.setTipoBolsa("VOZ");
            bolsa.setMarcaRollover(detail.getMarcaRollover());
        } else if (WomUtil.equalsIgnoreCaseNullSafe("2", detail.getTipoTrafico())) {
            bolsa.setTipoBolsa("SMS");
        }
        bolsa.setMuestraConsumo("Y".equalsIgnoreCase(detail.getMarcaConsumoLibre()));
        bolsa.setTotalVigente(Long.parseLong(detail.getBalance()));
        bolsa.setTotalConsumido(subtractBalances(detail.getBalanceInicial(), detail.getBalance()));
        bolsa.setIconoBolsa(iconForDetail(detail));
        if (detail.getSumar() != null && !"N".equalsIgnoreCase(detail.getSumar())) {
            if ("7".equalsIgnoreCase(detail.getTipoUso())) {
                bolsa.setRed("4G");
            } else if ("Y".equalsIgnoreCase(detail.getSumar())) {
                bolsa.setRed("sumar");
            } else {
                bolsa.setRed("");
            }
        } else {
            bolsa.setRed("no_sumar");
        }
        bolsa.setBolsaPromoPlan(isPromo);
        if ("Y".equalsIgnoreCase(detail.getIppLibre())) {
            bolsa.setDuracionBolsa("Consumo libre");
        }
        bolsa.setTotalBolsa(Long.parseLong(detail.getBalanceInicial()));
        bolsa.setIlimitada("Y".equalsIgnoreCase(detail.getIppIlimitado()) || "Y".equalsIgnoreCase(detail.getIppLibre()));
        WomUtil.logDebug("AppWomMobile", "[ConsumosHomeUtil] crearBolsa : " + WomUtil.toPrettyJson(bolsa));
        bolsas.add(bolsa);
        return bolsa;
    }

    /**
     * Picks the target list by balance type and gift flag. Other balance types create nothing and
     * return null, so nothing is added.
     */
    private static BolsaConsumoTO routeBundle(CategoriaTO categorias, ListaBalance listaBalance) {
        BolsaConsumoTO bolsaConsumo;
        if (WomUtil.equalsIgnoreCaseNullSafe("1", listaBalance.getTipoBalance())) {
            // Type "1" gifts go to the promo list marked as promo, and non-gifts go to the base
            // list.
            bolsaConsumo = "Y".equalsIgnoreCase(listaBalance.getIppRegalo())
                    ? createBundle(categorias.getBolsasPromo(), listaBalance, true)
                    : createBundle(categorias.getBolsasBasales(), listaBalance, false);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("2", listaBalance.getTipoBalance())) {
            // Type "2" gifts also go to the promo list but with the promo mark false, and
            // non-gifts go to the purchased list.
            bolsaConsumo = "Y".equalsIgnoreCase(listaBalance.getIppRegalo())
                    ? createBundle(categorias.getBolsasPromo(), listaBalance, false)
                    : createBundle(categorias.getBolsasCompradas(), listaBalance, false);
        } else {
            bolsaConsumo = null;
        }
        return bolsaConsumo;
    }

    /**
     * Same routing as routeBundle, building BalanceList bundles instead.
     */
    private static BolsaConsumoTO routeDetailBundle(CategoriaTO categorias, BalanceList detailBalance) {
        BolsaConsumoTO bolsaConsumo;
        if (WomUtil.equalsIgnoreCaseNullSafe("1", detailBalance.getTipoBalance())) {
            bolsaConsumo = "Y".equalsIgnoreCase(detailBalance.getIppRegalo())
                    ? createDetailBundle(categorias.getBolsasPromo(), detailBalance, true)
                    : createDetailBundle(categorias.getBolsasBasales(), detailBalance, false);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("2", detailBalance.getTipoBalance())) {
            bolsaConsumo = "Y".equalsIgnoreCase(detailBalance.getIppRegalo())
                    ? createDetailBundle(categorias.getBolsasPromo(), detailBalance, false)
                    : createDetailBundle(categorias.getBolsasCompradas(), detailBalance, false);
        } else {
            bolsaConsumo = null;
        }
        return bolsaConsumo;
    }

    /**
     * Sums the plan's money balances by name into four accumulators starting at "0" and renders
     * them. A response without a plan renders all sums as zero.
     */
    public static void renderBalances(Context ctx, View rootView, LayoutInflater inflater,
                                      ProductoSuscriptorBalanceDetalladoObtenerResponse balanceResp) {
        ListaBalance totalBalance = new ListaBalance();
        totalBalance.setBalanceInicial("0");
        ListaBalance emergencyBalance = new ListaBalance();
        emergencyBalance.setBalanceInicial("0");
        ListaBalance initialBalance = new ListaBalance();
        initialBalance.setBalanceInicial("0");
        ListaBalance mainBalance = new ListaBalance();
        mainBalance.setBalanceInicial("0");
        if (balanceResp.getPlan() != null) {
            for (ListaBalance balance : balanceResp.getPlan().getListaBalance()) {
                // Entries with no expiry text are skipped before summing, whatever their name.
                if (balance.getFechaExpiracion() == null || balance.getFechaExpiracion().equals("")) continue;
                accumulateBalances(emergencyBalance, initialBalance, mainBalance, totalBalance, balance);
            }
        }
        Log.i("recarga_item", totalBalance.toString());
        // The accumulators go in shifted positions. The mainbalance sum fills the first row under
        // the main-balance title, the reward and plan_initial sum fills the second row under the
        // reward title, and the emergency_credit sum fills the third row, which reads its expiry
        // date.
        renderBalanceViews(ctx, rootView, inflater, totalBalance, emergencyBalance, initialBalance);
    }

    /**
     * Plain int difference of two numeric strings. A non-numeric value raises
     * NumberFormatException.
     */
    private static int subtractBalances(String total, String balance) {
        return Integer.parseInt(total) - Integer.parseInt(balance);
    }

    /**
     * Adds the current entry's balance into every accumulator whose name rule matches, and copies
     * the entry's activation date onto it. When several entries match, the last one's dates win.
     */
    private static void accumulateBalances(ListaBalance emergency, ListaBalance initial,
                                           ListaBalance main, ListaBalance fallback, ListaBalance current) {
        // The name is lower-cased with Locale.US. A null name stays null, and the null-safe
        // comparisons below then match nothing.
        String balanceName = current.getNombreBalance();
        if (current.getNombreBalance() != null) {
            balanceName = current.getNombreBalance().toLowerCase(Locale.US);
        }
        // Reward-type names feed the emergency accumulator. For example, a reward of 500 followed
        // by a plan_initial of 300 gives 800 there.
        if (WomUtil.equalsIgnoreCaseNullSafe("reward", balanceName)
                || WomUtil.equalsIgnoreCaseNullSafe("rew_mix", balanceName)
                || WomUtil.equalsIgnoreCaseNullSafe("plan_nextel", balanceName)) {
            emergency.setBalanceInicial(String.valueOf(Integer.parseInt(emergency.getBalanceInicial()) + Integer.parseInt(current.getBalance())));
            emergency.setFechaActivacion(current.getFechaActivacion());
        }
        if (WomUtil.equalsIgnoreCaseNullSafe("emergency_credit", balanceName)) {
            initial.setBalanceInicial(String.valueOf(Integer.parseInt(initial.getBalanceInicial()) + Integer.parseInt(current.getBalance())));
            initial.setFechaActivacion(current.getFechaActivacion());
            initial.setFechaExpiracion(current.getFechaExpiracion());
        }
        // plan_initial is counted twice: once in the main accumulator and again in the emergency
        // accumulator.
        if (WomUtil.equalsIgnoreCaseNullSafe("plan_initial", balanceName)) {
            main.setBalanceInicial(String.valueOf(Integer.parseInt(main.getBalanceInicial()) + Integer.parseInt(current.getBalance())));
            main.setFechaActivacion(current.getFechaActivacion());
            emergency.setBalanceInicial(String.valueOf(Integer.parseInt(emergency.getBalanceInicial()) + Integer.parseInt(current.getBalance())));
            emergency.setFechaActivacion(current.getFechaActivacion());
        }
        if (WomUtil.equalsIgnoreCaseNullSafe("mainbalance", balanceName)) {
            // Only this sum is guarded against non-numeric input. On failure it resets to "0",
            // which also drops the amounts summed from earlier mainbalance entries.
            try {
                fallback.setBalanceInicial(String.valueOf(Integer.parseInt(fallback.getBalanceInicial()) + Integer.parseInt(current.getBalance())));
            } catch (NumberFormatException nfe) {
                Log.e("AppWomMobile", "Error al parsear RemainingUnits ", nfe);
                fallback.setBalanceInicial("0");
            }
            fallback.setFechaActivacion(current.getFechaActivacion());
        }
    }

    /**
     * Parameter names here do not follow the accumulator names in renderBalances. Each row's title
     * and icon are fixed by position.
     */
    private static void renderBalanceViews(Context ctx, View rootView, LayoutInflater inflater,
                                           ListaBalance emergency, ListaBalance initial, ListaBalance main) {
        boolean show = false;
        ViewGroup container = (LinearLayout) rootView.findViewById(ResourceIds.balanceContainer);
        // The container is cleared first, so calling this again replaces the rows instead of
        // duplicating them.
        container.removeAllViews();
        // A row is added for any sum of zero or more, so with zero-initialised accumulators a row
        // appears unless that sum went negative.
        if (Integer.parseInt(emergency.getBalanceInicial()) >= 0) {
            show = true;
            container.addView(createBalanceView(ctx, inflater, emergency,
                    DrawableIds.iconMainBalance, StringRes.mainBalanceTitle, false));
        }
        if (Integer.parseInt(initial.getBalanceInicial()) >= 0) {
            show = true;
            container.addView(createBalanceView(ctx, inflater, initial,
                    DrawableIds.iconRewardBalance, StringRes.rewardBalanceTitle, false));
        }
        if (Integer.parseInt(main.getBalanceInicial()) >= 0) {
            show = true;
            container.addView(createBalanceView(ctx, inflater, main,
                    DrawableIds.iconEmergencyCredit, StringRes.emergencyCreditTitle, true));
        }
        // The section is made visible only when at least one row was added. It is never hidden
        // here.
        if (!show) {
            return;
        }
        rootView.findViewById(ResourceIds.balanceSection).setVisibility(View.VISIBLE);
    }

    /**
     * Reads the consumption response cached under the given identifier and maps it. A missing
     * cache entry yields an empty TraficoClienteTO through buildTrafico.
     */
    public static TraficoClienteTO loadConsumos(Context context, String identificadorUnico) {
        ProductoSuscriptorBalanceDetalladoObtenerResponse obtenerResponse =
                (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_001_CONSUMOS", identificadorUnico);
        return buildTrafico(obtenerResponse);
    }

    /**
     * Collects gift entries with an offer name and an expiry from the unsuffixed cache entry. The
     * cached response and its plan are dereferenced without a null check.
     */
    public static List<ListaBalance> loadPromoBalances(Context context) {
        ProductoSuscriptorBalanceDetalladoObtenerResponse balanceResp =
                (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser.getCachedData(context, "CACHE_WOMVOLUTION_001_CONSUMOS");
        List<ListaBalance> promos = new ArrayList<>();
        for (ListaBalance balance : balanceResp.getPlan().getListaBalance()) {
            // Traffic type "1" entries are never promos. The call is made on the field itself, so
            // the type must be non-null.
            if (balance.getTipoTrafico().equals("1")) continue;
            // Only the exact uppercase "Y" counts as a gift here, unlike the case-insensitive
            // checks elsewhere.
            if (balance.getIppRegalo().equals("Y")) {
                if (balance.getNombreOferta() != null && balance.getFechaExpiracion() != null) {
                    promos.add(balance);
                }
            }
        }
        return promos;
    }

    // Igual que loadPromoBalances, pero desde el cache del identificador indicado.
    public static List<ListaBalance> loadPromoBalancesFromCache(Context context, String identificadorUnico) {
        ProductoSuscriptorBalanceDetalladoObtenerResponse balanceResp =
                (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_001_CONSUMOS", identificadorUnico);
        List<ListaBalance> promos = new ArrayList<>();
        // With no cached response, this returns an empty list instead of reading a plan.
        if (balanceResp == null) return promos;
        for (ListaBalance balance : balanceResp.getPlan().getListaBalance()) {
            if (balance.getTipoTrafico().equals("1")) continue;
            if (balance.getIppRegalo().equals("Y")) {
                if (balance.getNombreOferta() != null && balance.getFechaExpiracion() != null) {
                    promos.add(balance);
                }
            }
        }
        return promos;
    }

    /**
     * False when the general configuration is not cached. Otherwise it returns the migration flag
     * from that configuration.
     */
    public static boolean isPrepaidMigration(Context context) {
        ConfiguracionesGenerales configuracionesGenerales = (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(context, "FB_CONFIGURACIONES_GENERALES");
        return configuracionesGenerales != null && configuracionesGenerales.isMigracionPrepago();
    }

    /**
     * Maps a response into categorized bundles. A null response gives an empty result. A non-null
     * response must carry a non-null plan. Recurring entries are added after the plan entries.
     */
    public static TraficoClienteTO buildTrafico(ProductoSuscriptorBalanceDetalladoObtenerResponse response) {
        TraficoClienteTO trafico = new TraficoClienteTO();
        if (response != null) {
            Plan plan = response.getPlan();
            if (plan.getListaBalance() != null && !plan.getListaBalance().isEmpty()) {
                for (ListaBalance listaBalance : plan.getListaBalance()) {
                    // Entries without a balance type or traffic type are skipped, since addBalance
                    // switches on the traffic type and routing needs the balance type.
                    if (listaBalance.getTipoBalance() == null || listaBalance.getTipoBalance().isEmpty()
                            || listaBalance.getTipoTrafico() == null || listaBalance.getTipoTrafico().isEmpty()) {
                        continue;
                    }
                    addBalance(trafico, listaBalance);
                }
            }
            // Recurring entries are added into the same category lists as the plan entries. Some
            // of them are also added to the recurring list.
            addRecurringBalances(response, trafico);
        }
        return trafico;
    }

    // --- Mapeo de detailBalance ---
    public static TraficoClienteTO buildTraficoFromDetail(cl.wom.transformacion.model.balance.DetailBalanceResponse response) {
        TraficoClienteTO trafico = new TraficoClienteTO();
        if (response != null) {
            // The plan type here is the client model's Plan, which holds BalanceList entries.
            cl.wom.transformacion.model.client.Plan plan = response.getPlan();
            if (plan.getListaBalance() != null && !plan.getListaBalance().isEmpty()) {
                for (BalanceList detail : plan.getListaBalance()) {
                    if (detail.getTipoBalance() == null || detail.getTipoBalance().isEmpty()
                            || detail.getTipoTrafico() == null || detail.getTipoTrafico().isEmpty()) {
                        continue;
                    }
                    addDetailBalance(trafico, detail);
                }
            }
            // Same ordering as buildTrafico: plan entries first, then recurring bundles.
            addRecurringBundles(response, trafico);
        }
        return trafico;
    }

    /**
     * Label for one entry's expiry, using the same whole-day difference as fillValidity. For
     * example, an expiry one calendar day ahead gives "Termina mañana".
     */
    public static String expiryLabel(ListaBalance balance) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        // Both instants are truncated to the start of their day before subtracting, so the count
        // is in calendar days, not in 24-hour spans from now.
        long diffMillis = WomUtil.truncateToDayStart(WomUtil.parseDate(balance.getFechaExpiracion(), sdf)).getTime() - WomUtil.truncateToDayStart(new Date()).getTime();
        long daysLeft = TimeUnit.DAYS.convert(diffMillis, TimeUnit.MILLISECONDS);
        String dateFormatted = WomUtil.formatDate(WomUtil.parseDate(balance.getFechaExpiracion(), sdf), new SimpleDateFormat("d/MM/yyyy", Locale.US));
        return expiryText(daysLeft, dateFormatted);
    }

    /**
     * Appends the minute unit without parsing. For example, "30" gives "30 min".
     */
    public static String formatMinutes(String minutes) {
        return minutes + " min";
    }

    /**
     * Treats the amount as megabytes. It switches to gigabytes from 1024 upward and keeps at most
     * two decimals. For example, "1536" gives "1,5 GB", "1100" gives "1,07 GB" and "512" gives
     * "512 MB".
     */
    public static String formatDataAmount(String cantidad) {
        double numero = Double.parseDouble(cantidad);
        DecimalFormat formato = new DecimalFormat("#.##");
        double megas = numero / 1024.0;
        // The unit is chosen on the divided value, so exactly 1024 gives "1 GB".
        String unidad = megas >= 1.0 ? " GB" : " MB";
        if (megas >= 1.0) {
            numero = megas;
        }
        // Any '.' decimal separator from the default locale is turned into ','.
        String res = formato.format(numero).replace('.', ',');
        return res + unidad;
    }

    /**
     * Remaining-amount text by traffic type. Types other than SMS, voice and data get an empty
     * text. The traffic type must be non-null for the switch.
     */
    private static String durationText(ListaBalance balance) {
        switch (balance.getTipoTrafico()) {
            case "2":
                // SMS counts are inserted raw, for example "Te quedan 5 SMS".
                return "Te quedan {valor}".replace("{valor}", balance.getBalance() + " SMS");
            case "3":
                return usageText(balance, "VOZ");
            case "4":
                return usageText(balance, "DATOS");
            default:
                return "";
        }
    }

    /**
     * Same mapping as durationText, applied to a BalanceList entry.
     */
    private static String detailDurationText(BalanceList detail) {
        switch (detail.getTipoTrafico()) {
            case "2":
                return "Te quedan {valor}".replace("{valor}", detail.getBalance() + " SMS");
            case "3":
                return detailUsageText(detail, "VOZ");
            case "4":
                return detailUsageText(detail, "DATOS");
            default:
                return "";
        }
    }

    /**
     * Unlimited entries win first. For free entries, the current balance is reported as the amount
     * consumed. The only exception is data with a consumption-free mark of "N", which gives
     * "Consumo libre".
     */
    private static String usageText(ListaBalance balance, String tipo) {
        if ("Y".equalsIgnoreCase(balance.getIppIlimitado())) {
            return "Consumo ilimitado";
        } else if ("Y".equalsIgnoreCase(balance.getIppLibre())) {
            // Voice always gets the "Has consumido" form here, because the second condition holds
            // for any type other than DATOS.
            return !"N".equalsIgnoreCase(balance.getMarcaConsumoLibre()) || !WomUtil.equalsIgnoreCaseNullSafe(tipo, "DATOS")
                    ? "Has consumido {valor}".replace("{valor}",
                    WomUtil.equalsIgnoreCaseNullSafe(tipo, "DATOS")
                            ? formatDataAmount(balance.getBalance())
                            : formatMinutes(balance.getBalance()))
                    : "Consumo libre";
        }
        // Ordinary entries show what is left. For example, data with balance "2048" gives "Te
        // quedan 2 GB", and voice with "45" gives "Te quedan 45 min".
        return "Te quedan {valor}".replace("{valor}",
                WomUtil.equalsIgnoreCaseNullSafe(tipo, "DATOS")
                        ? formatDataAmount(balance.getBalance())
                        : formatMinutes(balance.getBalance()));
    }

    // --- Analogo de usageText para detailBalance ---
    private static String detailUsageText(BalanceList detail, String tipo) {
        // Same rules as usageText, applied to a BalanceList entry.
        if ("Y".equalsIgnoreCase(detail.getIppIlimitado())) {
            return "Consumo ilimitado";
        } else if ("Y".equalsIgnoreCase(detail.getIppLibre())) {
            return !"N".equalsIgnoreCase(detail.getMarcaConsumoLibre()) || !WomUtil.equalsIgnoreCaseNullSafe(tipo, "DATOS")
                    ? "Has consumido {valor}".replace("{valor}",
                    WomUtil.equalsIgnoreCaseNullSafe(tipo, "DATOS")
                            ? formatDataAmount(detail.getBalance())
                            : formatMinutes(detail.getBalance()))
                    : "Consumo libre";
        }
        return "Te quedan {valor}".replace("{valor}",
                WomUtil.equalsIgnoreCaseNullSafe(tipo, "DATOS")
                        ? formatDataAmount(detail.getBalance())
                        : formatMinutes(detail.getBalance()));
    }

    /**
     * Fills the bundle's validity label and its activation and expiry dates and times. Both
     * timestamps must be present, which createBundle checks before calling.
     */
    private static void fillValidity(ListaBalance balance, BolsaConsumoTO bolsa, SimpleDateFormat sdf) {
        // The whole-day difference between the expiry day and today. For example, expiry later
        // today gives 0 and "Termina hoy", and expiry tomorrow at any hour gives 1.
        long diffInMillies = WomUtil.truncateToDayStart(WomUtil.parseDate(balance.getFechaExpiracion(), sdf)).getTime() - WomUtil.truncateToDayStart(new Date()).getTime();
        long dias = TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS);
        Locale chileLocale = Locale.US;
        String fechaExpiracionFormatoSimple = WomUtil.formatDate(WomUtil.parseDate(balance.getFechaExpiracion(), sdf), new SimpleDateFormat("d/MM/yyyy", chileLocale));
        // Only named bundles get the relative labels. An unnamed bundle always gets the plain
        // dated text, even when it ends today.
        if (bolsa.getNombreBolsa() != null && !bolsa.getNombreBolsa().isEmpty()) {
            String vigencia = expiryText(dias, fechaExpiracionFormatoSimple);
            // Usage type "4" with balance type "2" switches to the hour countdown, measured from
            // now to the exact expiry instant rather than day starts.
            if ("4".equalsIgnoreCase(balance.getTipoUso())) {
                long diffMinutos = WomUtil.parseDate(balance.getFechaExpiracion(), sdf).getTime() - new Date().getTime();
                long minutos = TimeUnit.MINUTES.convert(diffMinutos, TimeUnit.MILLISECONDS);
                if ("2".equalsIgnoreCase(balance.getTipoBalance())) {
                    vigencia = remainingHoursText(minutos);
                }
            }
            bolsa.setVigencia(vigencia);
        } else {
            bolsa.setVigencia("Termina el " + fechaExpiracionFormatoSimple);
        }
        // Dates use the two-digit-year d/MM/yy pattern. Times are HH:mm with " hrs." appended.
        bolsa.setFechaActivacion(WomUtil.formatDate(WomUtil.parseDate(balance.getFechaActivacion(), sdf), new SimpleDateFormat("d/MM/yy", chileLocale)));
        bolsa.setFechaTermino(WomUtil.formatDate(WomUtil.parseDate(balance.getFechaExpiracion(), sdf), new SimpleDateFormat("d/MM/yy", chileLocale)));
        String horaActivacion = WomUtil.formatDate(WomUtil.parseDate(balance.getFechaActivacion(), sdf), new SimpleDateFormat("HH:mm", chileLocale)) + " hrs.";
        bolsa.setHoraActivacion(horaActivacion);
        String horaExpiracion = WomUtil.formatDate(WomUtil.parseDate(balance.getFechaExpiracion(), sdf), new SimpleDateFormat("HH:mm", chileLocale)) + " hrs.";
        bolsa.setHoraTermino(horaExpiracion);
    }

    /**
     * Derives the display name from the semicolon-separated commercial offers. It falls back to
     * the offer name when there is no commercial text, and it returns an empty name when nothing
     * matches.
     */
    private static String bundleName(ListaBalance balance) {
        String nombreBolsa = "";
        try {
            if (balance != null && balance.getNombreComercial() != null && !balance.getNombreComercial().isEmpty()) {
                String[] oferta = balance.getNombreComercial().split(";");
                // Entries flagged for display, rollover and sumar all as "Y" always get the
                // accumulated-gigas name, before any offer is examined.
                if (balance.marcaVisualizacionIPP != null && balance.marcaRollover != null && balance.sumar != null &&
                        balance.marcaVisualizacionIPP.equalsIgnoreCase("Y") && balance.marcaRollover.equalsIgnoreCase("Y") && balance.sumar.equalsIgnoreCase("Y")) {
                    return "Gigas Acumulados";
                }
                // A single offer is used without matching against the entry, as long as it has
                // three fields. Its third field becomes the name.
                if (oferta.length == 1) {
                    String[] nombreValor = oferta[0].split(":");
                    if (nombreValor.length == 3) {
                        nombreBolsa = nombreValor[2];
                    }
                } else if (oferta.length > 1) {
                    // With several offers, the first one that matchesBundle accepts wins.
                    for (String nombreValor : oferta) {
                        String[] bal = nombreValor.split(":");
                        if (matchesBundle(balance, bal)) {
                            nombreBolsa = bal[2];
                            break;
                        }
                    }
                }
            } else if (balance != null && balance.getNombreOferta() != null && !balance.getNombreOferta().isEmpty()) {
                return balance.getNombreOferta();
            }
        } catch (NumberFormatException nfe) {
            // A non-numeric amount during matching ends the search. Since any earlier match would
            // already have ended the loop, no name from the loop is kept.
            Log.e("AppWomMobile", "Error al parsear balanceInicial del bucket", nfe);
        }
        return nombreBolsa;
    }

    // --- Analogo de bundleName para detailBalance ---
    private static String detailBundleName(BalanceList detail) {
        // Same naming rules as bundleName, applied to a BalanceList entry through its getters.
        String nombreBolsa = "";
        try {
            if (detail != null && detail.getNombreComercial() != null && !detail.getNombreComercial().isEmpty()) {
                String[] oferta = detail.getNombreComercial().split(";");
                if (detail.getMarcaVisualizacionIPP() != null && detail.getMarcaRollover() != null && detail.getSumar() != null &&
                        detail.getMarcaVisualizacionIPP().equalsIgnoreCase("Y")
                        && detail.getMarcaRollover().equalsIgnoreCase("Y")
                        && detail.getSumar().equalsIgnoreCase("Y")) {
                    return "Gigas Acumulados";
                }
                if (oferta.length == 1) {
                    String[] nombreValor = oferta[0].split(":");
                    if (nombreValor.length == 3) {
                        nombreBolsa = nombreValor[2];
                    }
                } else if (oferta.length > 1) {
                    for (String nameValor : oferta) {
                        String[] bundle = nameValor.split(":");
                        if (matchesDetailBundle(detail, bundle)) {
                            nombreBolsa = bundle[2];
                            break;
                        }
                    }
                }
            } else if (detail != null && detail.getNombreOferta() != null && !detail.getNombreOferta().isEmpty()) {
                return detail.getNombreOferta();
            }
        } catch (NumberFormatException nfe) {
            Log.e("AppWomMobile", "Error al parsear balanceInicial del bucket", nfe);
        }
        return nombreBolsa;
    }

    /**
     * Entries whose display flag is anything but "N", including null, and whose rollover flag is
     * "Y" go to the rollover list. All other entries go through routeBundle, which may create
     * nothing and return null.
     */
    private static BolsaConsumoTO addBundle(CategoriaTO categorias, ListaBalance balance) {
        BolsaConsumoTO created = null;
        if (!WomUtil.equalsIgnoreCaseNullSafe("N", balance.getMarcaVisualizacionIPP())) {
            if (WomUtil.equalsIgnoreCaseNullSafe("Y", balance.getMarcaRollover())) {
                created = createBundle(categorias.getBolsasRollOver(), balance, false);
            } else {
                created = routeBundle(categorias, balance);
            }
        } else if (WomUtil.equalsIgnoreCaseNullSafe("N", balance.getMarcaVisualizacionIPP())) {
            created = routeBundle(categorias, balance);
        }
        return created;
    }

    // --- Analogo de addBundle para detailBalance ---
    private static BolsaConsumoTO addDetailBundle(CategoriaTO categorias, BalanceList detail) {
        // Same rollover-or-route decision as addBundle, for BalanceList entries.
        BolsaConsumoTO created = null;
        if (!WomUtil.equalsIgnoreCaseNullSafe("N", detail.getMarcaVisualizacionIPP())) {
            if (WomUtil.equalsIgnoreCaseNullSafe("Y", detail.getMarcaRollover())) {
                created = createDetailBundle(categorias.getBolsasRollOver(), detail, false);
            } else {
                created = routeDetailBundle(categorias, detail);
            }
        } else if (WomUtil.equalsIgnoreCaseNullSafe("N", detail.getMarcaVisualizacionIPP())) {
            created = routeDetailBundle(categorias, detail);
        }
        return created;
    }

    /**
     * Sends the entry to the SMS, voice or data category by traffic type. Other types are only
     * logged and dropped. The created bundle is not returned.
     */
    private static void addBalance(TraficoClienteTO trafico, ListaBalance listaBalance) {
        switch (listaBalance.getTipoTrafico()) {
            case "2":
                addBundle(trafico.getBolsasDeSMS(), listaBalance);
                break;
            case "3":
                addBundle(trafico.getBolsasDeVoz(), listaBalance);
                break;
            case "4":
                addBundle(trafico.getBolsasDeDatos(), listaBalance);
                break;
            // For example, traffic type "1" lands here and produces no bundle.
            default:
                WomUtil.logDebug("AppWomMobile", "[WOMVConsumosUtil] [separarPorAgrupacion] : Tipo de agrupación no válido");
        }
    }

    // --- Analogo de addBalance para detailBalance ---
    private static void addDetailBalance(TraficoClienteTO trafico, BalanceList detail) {
        // Same category selection as addBalance, for BalanceList entries.
        switch (detail.getTipoTrafico()) {
            case "2":
                addDetailBundle(trafico.getBolsasDeSMS(), detail);
                break;
            case "3":
                addDetailBundle(trafico.getBolsasDeVoz(), detail);
                break;
            case "4":
                addDetailBundle(trafico.getBolsasDeDatos(), detail);
                break;
            default:
                WomUtil.logDebug("AppWomMobile", "[WOMVConsumosUtil] [separarPorAgrupacion] : Tipo de agrupación no válido");
        }
    }

    /**
     * Same-day check used by addRecurringBalances. fecha1 must already be truncated to day start.
     */
    private static boolean isExpiringOn(Date fecha1, ListaBalance balance, SimpleDateFormat sdf) {
        Date fecha2Normalizada = WomUtil.truncateToDayStart(WomUtil.parseDate(balance.getFechaExpiracion(), sdf));
        return fecha1.compareTo(fecha2Normalizada) == 0;
    }

    /**
     * Adds every recurring entry to its category like plan entries. It then flags as recurring the
     * bundles whose sumar flag is present and not "N", whose offer code equals the recurring plan
     * code and whose expiry day equals the reference day.
     */
    private static void addRecurringBalances(ProductoSuscriptorBalanceDetalladoObtenerResponse balanceResp, TraficoClienteTO trafico) {
        if (balanceResp.getPlanRecurrente() != null && balanceResp.getPlanRecurrente().getListaBalance() != null
                && !balanceResp.getPlanRecurrente().getListaBalance().isEmpty()) {
            // Sorts the response's own list in place with the comparator, then takes its first
            // element as the reference entry, whose expiry day is used below.
            Collections.sort(balanceResp.getPlanRecurrente().getListaBalance(), ListaBalance.BOLSA_MAS_RECIENTE);
            ListaBalance mostRecentBundle = balanceResp.getPlanRecurrente().getListaBalance().get(0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date expiracionMostRecent = WomUtil.truncateToDayStart(WomUtil.parseDate(mostRecentBundle.getFechaExpiracion(), sdf));
            for (ListaBalance balance : balanceResp.getPlanRecurrente().getListaBalance()) {
                BolsaConsumoTO bolsa = null;
                // The balance type is forced to "2" on the entry itself, so routing sends it to
                // the promo or purchased list, never the base list.
                balance.setTipoBalance("2");
                switch (balance.getTipoTrafico()) {
                    case "2":
                        bolsa = addBundle(trafico.getBolsasDeSMS(), balance);
                        break;
                    case "3":
                        bolsa = addBundle(trafico.getBolsasDeVoz(), balance);
                        break;
                    case "4":
                        bolsa = addBundle(trafico.getBolsasDeDatos(), balance);
                        break;
                    default:
                        WomUtil.logDebug("AppWomMobile", "[WOMVConsumosUtil] [separarPorAgrupacion] : Tipo de agrupación no válido");
                }
                // The flagged bundle is the same object already added to its category list, so it
                // ends up in both lists and carries the recurring mark in both.
                if (bolsa != null && balance.getSumar() != null && !WomUtil.equalsIgnoreCaseNullSafe("N", balance.getSumar())
                        && WomUtil.equalsIgnoreCaseNullSafe(balanceResp.getPlanRecurrente().getCodigoPlan(), balance.getCodigoOferta())
                        && isExpiringOn(expiracionMostRecent, balance, sdf)) {
                    bolsa.setRecurrente(true);
                    trafico.getBolsasRecurrentes().add(bolsa);
                }
            }
        }
    }

    /**
     * Same recurring flow as addRecurringBalances for the detail response, using the BalanceList
     * helpers and the same matching conditions.
     */
    private static void addRecurringBundles(DetailBalanceResponse balanceResp, TraficoClienteTO trafico) {
        if (balanceResp.getPlanRecurrente() != null && balanceResp.getPlanRecurrente().getListaBalance() != null
                && !balanceResp.getPlanRecurrente().getListaBalance().isEmpty()) {
            // Sorts the detail response's list in place with the
            // ListaBalance.BOLSA_MAS_RECIENTE_NEW comparator before taking the first element as
            // the reference.
            Collections.sort(balanceResp.getPlanRecurrente().getListaBalance(), ListaBalance.BOLSA_MAS_RECIENTE_NEW);
            BalanceList mostRecentBundle = balanceResp.getPlanRecurrente().getListaBalance().get(0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            Date expiracionMostRecent = WomUtil.truncateToDayStart(WomUtil.parseDate(mostRecentBundle.getFechaExpiracion(), sdf));
            for (BalanceList balance : balanceResp.getPlanRecurrente().getListaBalance()) {
                BolsaConsumoTO bolsa = null;
                // Forced to "2" just as in addRecurringBalances, which mutates the cached detail
                // entry.
                balance.setTipoBalance("2");
                switch (balance.getTipoTrafico()) {
                    case "2":
                        bolsa = addDetailBundle(trafico.getBolsasDeSMS(), balance);
                        break;
                    case "3":
                        bolsa = addDetailBundle(trafico.getBolsasDeVoz(), balance);
                        break;
                    case "4":
                        bolsa = addDetailBundle(trafico.getBolsasDeDatos(), balance);
                        break;
                    default:
                        WomUtil.logDebug("AppWomMobile", "[WOMVConsumosUtil] [separarPorAgrupacion] : Tipo de agrupación no válido");
                }
                if (bolsa != null && balance.getSumar() != null && !WomUtil.equalsIgnoreCaseNullSafe("N", balance.getSumar())
                        && WomUtil.equalsIgnoreCaseNullSafe(balanceResp.getPlanRecurrente().getCodigoPlan(), balance.getCodigoOferta())
                        && isExpiringOnDetail(expiracionMostRecent, balance, sdf)) {
                    bolsa.setRecurrente(true);
                    trafico.getBolsasRecurrentes().add(bolsa);
                }
            }
        }
    }
}
