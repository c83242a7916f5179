/*
 * Answers billing questions for the current client from the cached client record and the cached
 * Google Play configuration, and adds a few device and date helpers. isWithinBillingPeriod and
 * getMaxAmount branch on the client's segment. In isWithinBillingPeriod, prepaid clients use
 * calendar-month bounds built by getCycleDate and addDays, and other segments use the cycle dates
 * stored on the client. hasGooglePlayAccess grants access through the configuration's all-clients
 * flag or its plan list. The remaining helpers read the package manager, resources or clock and
 * share no state.
 */
package app.billing2;

import android.content.Context;
import android.content.pm.PackageManager;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.Listacompra;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.googleplay.GooglePlay;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import app.resources4.StyleIds;

public abstract class BillingUtil {
    /**
     * Parses the payment date with a yyyy-MM-dd pattern and tests it strictly against bounds
     * widened by one day on each side, so a payment dated exactly on a boundary still counts.
     */
    public static boolean isWithinBillingPeriod(Listacompra transactionInfo, Context context) {
        WOMVDatosClienteTO usuario = (WOMVDatosClienteTO)CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date date = WomUtil.parseDate(transactionInfo.getdATEPAY(), formatter);

        Date startDate;
        Date endDate;
        if (WomUtil.equalsIgnoreCaseNullSafe(usuario.getTipoSegmento(), "PREPAID")) {
            // getCycleDate keeps the current time of day: at 10:00, start is the previous month's
            // last day at 10:00 and end is tomorrow at 10:00, so midnight-stamped payment dates
            // from this month's first day through tomorrow pass.
            startDate = addDays(getCycleDate(false), -1);
            endDate = addDays(getCycleDate(true), +1);
        } else {
            startDate = addDays(usuario.getInicioCicloFacturacion(), -1);
            endDate = addDays(usuario.getTerminoCicloFacturacion(), +1);
        }
        return date.after(startDate) && date.before(endDate);
    }

    public static boolean hasGooglePlayAccess(Context context) {
        boolean hasAccess = false;

        GooglePlay playData = null;
        WOMVDatosClienteTO usuario = null;

        if(context != null) {
            playData = (GooglePlay) FirebaseCacheParser.parseFirebaseCache(context, "FB_DATOS_GOOGLE_PLAY");
            usuario = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");

            // Access stays false unless both the configuration and the client record are cached.
            if(playData != null && usuario != null) {
                if(playData.isParaTodos()) {
                    hasAccess = true;
                } else {
                    boolean matchedPlan = false;
                    if (playData.getPlanes() != null) {
                        for (String plan: playData.getPlanes()) {
                            // Plan codes are compared ignoring case, and a client without a plan
                            // code never matches.
                            if (usuario.getCodigoPlan() != null && WomUtil.equalsIgnoreCaseNullSafe(plan, usuario.getCodigoPlan())) {
                                matchedPlan = true;
                                break;
                            }
                        }
                    }
                    hasAccess = matchedPlan;
                }
            }
        }

        return hasAccess;
    }

  /**
   * getApplicationInfo throws NameNotFoundException for a package that is not on the device, which
   * leaves the result false.
   */
  public static Boolean isAppInstalled(Context context, String packageName) {
    boolean isPackageInstalled = false;
    PackageManager packageManager = context.getPackageManager();
    try {
      packageManager.getApplicationInfo(packageName, 0);
      isPackageInstalled = true;
    } catch (PackageManager.NameNotFoundException e) {
    }
    return isPackageInstalled;
  }

  public static String getMonthName(Context context) {
    Calendar cal = Calendar.getInstance();
    // Calendar.MONTH is zero-based, so January reads index 0 of the monthNames array, which
    // therefore needs twelve entries.
    int month = cal.get(Calendar.MONTH);
    return context.getResources().getStringArray(StyleIds.monthNames)[month];
  }

    private static Date addDays(Date date, int days) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        // Calendar.add carries across month and year ends, so subtracting one day from a month's
        // first day gives the previous month's last day.
        cal.add(java.util.Calendar.DATE, days);

        return cal.getTime();
    }

    /**
     * With last true this returns the current instant; otherwise it returns the first of the
     * current month at the current time of day.
     */
    private static Date getCycleDate(boolean last) {
        Calendar calendar = Calendar.getInstance();
        if(!last) calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static String getRecentDateString(boolean defaultDate) {
    Date today = new Date();
    Calendar cal = new GregorianCalendar();
    cal.setTime(today);
    // Returns today, or with defaultDate false the day 60 days back, formatted as dd/MM/yyyy in
    // the default locale.
    if(!defaultDate) cal.add(java.util.Calendar.DATE, -60);
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    return WomUtil.formatDate(cal.getTime(), formatter);
  }

    /**
     * Returns 0 when there is no cached client or Google Play config. Any segment other than POSTPAID or HYBRID,
     * including null, gets the prepaid limit.
     */
    public static int getMaxAmount(Context context) {
        WOMVDatosClienteTO usuario = (WOMVDatosClienteTO)CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        GooglePlay playConfig = getGooglePlayConfig(context);
        if(usuario != null && playConfig != null) {
            // Segment matching ignores case, so postpaid and Postpaid both get the postpaid limit.
            if (WomUtil.equalsIgnoreCaseNullSafe(usuario.getTipoSegmento(), "POSTPAID")) {
                return playConfig.getMontoMaximoPostpago();
            } else if (WomUtil.equalsIgnoreCaseNullSafe(usuario.getTipoSegmento(), "HYBRID")) {
                return playConfig.getMontoMaximoHibrido();
            } else {
                return playConfig.getMontoMaximoPrepago();
            }
        }

      return 0;
    }

    /**
     * Parses the same Firebase cache entry that hasGooglePlayAccess reads.
     */
    public static GooglePlay getGooglePlayConfig(Context context) {
      return (GooglePlay) FirebaseCacheParser.parseFirebaseCache(context, "FB_DATOS_GOOGLE_PLAY");
    }
}
