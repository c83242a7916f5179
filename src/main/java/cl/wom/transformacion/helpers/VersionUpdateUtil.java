/*
 * Decides whether the app must be force-updated, whether a newer critical version exists, and
 * whether a skipped notice should show again. isHardUpdateRequired runs evaluateHardUpdate, which
 * compares the installed version with targets from the cached FB_HARDUPDATE_ANDROID entry, first
 * the forced pre-login target and then a per-segment post-login target. It writes the result to
 * the IS_UPDATED and CRITICIDAD preferences, which isHardUpdateRequired then reads back. The
 * static fields isUpdated and hardUpdateLevel are only ever set to false and 2 here, so within one
 * process a later evaluation cannot clear an earlier forced result. shouldShowAviso and
 * registerAvisoOmitido share the COUNT_OMITIR and FECHA_OMITIR preferences to delay a skipped
 * notice.
 */
package cl.wom.transformacion.helpers;

import android.content.Context;

import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.hardupdate.HardupdateAndroid;
import cl.wom.transformacion.model.firebase.versionapp.Version;
import cl.wom.transformacion.model.firebase.versionapp.VersionApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class VersionUpdateUtil {

    static boolean isUpdated = true;
    // level 2 marks a forced update
    static int hardUpdateLevel ;

    /**
     * Returns true when no skip has been recorded, meaning an empty date or a zero count.
     * Otherwise the wait in minutes is read from avisoimportante.properties, taking primer_aviso
     * after the first skip and segundo_aviso after any later skip.
     */
    public static boolean shouldShowAviso(Context context) {
        PreferencesManager preferencesManager = new PreferencesManager(context);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);

        String dateOmitir = preferencesManager.getStringPreference("FECHA_OMITIR");
        int countOmitir = preferencesManager.getIntPreference("COUNT_OMITIR");
        if (!dateOmitir.isEmpty() && countOmitir != 0) {
            PropertiesReader lector = new PropertiesReader(context,"avisoimportante.properties");
            int tiempoOmision;
            if (countOmitir == 1) {
                // If the key is absent, getProperty returns empty text and parseInt throws
                // NumberFormatException.
                tiempoOmision = Integer.parseInt(lector.getProperty("primer_aviso"));
            } else {
                tiempoOmision = Integer.parseInt(lector.getProperty("segundo_aviso"));
            }
            Date dateOmision = WomUtil.parseDate(dateOmitir, formatter);
            return  isOmisionExpired(dateOmision, tiempoOmision);
        } else {
            return true;
        }
    }
    private static void evaluateHardUpdate(Context context, VariablesGlobales variablesGlobales) {
        PreferencesManager preferencesManager = new PreferencesManager(context);
        String versionActual = WomUtil.getAppVersionName(context);
        WomUtil.logDebug("AppWomMobile", "[ComprobarVersionUtil] evaluarHardUpdate, version actual : "+versionActual);
        HardupdateAndroid hardUpdate = (HardupdateAndroid) FirebaseCacheParser.parseFirebaseCache(context,"FB_HARDUPDATE_ANDROID");
        if (hardUpdate != null) {
            // The forced pre-login check applies only when its block exists, is flagged to show,
            // and names a non-empty version. Otherwise, or when the installed version already
            // meets that target, the segment check decides instead.
            if (hardUpdate.getForzadoPreLogin() != null &&
                    hardUpdate.getForzadoPreLogin().isMostrar() &&
                    hardUpdate.getForzadoPreLogin().getVersion() != null &&
                    !hardUpdate.getForzadoPreLogin().getVersion().isEmpty()) {


                if (toVersionNumber(versionActual) < toVersionNumber(hardUpdate.getForzadoPreLogin().getVersion())) {
                    isUpdated = false;
                    hardUpdateLevel = 2;
                    // The target version is stored through setCustomerName, and the log below
                    // reads it back as versionObjetivo.
                    variablesGlobales.setCustomerName(hardUpdate.getForzadoPreLogin().getVersion());
                }else{
                    checkSegmentacionUpdate(context, hardUpdate, versionActual, variablesGlobales);                }
            } else {
                checkSegmentacionUpdate(context, hardUpdate, versionActual, variablesGlobales);            }
            WomUtil.logDebug("AppWomMobile", "[ComprobarVersionUtil] evaluarHardUpdate, criticidad : 0, isupdated : true, versionObjetivo: "+variablesGlobales.getCustomerName());
        }

        // When the cache entry is null, nothing is evaluated and the current static values are
        // persisted as they are.
        int criticality = hardUpdateLevel;
        preferencesManager.setPreference("IS_UPDATED", isUpdated);
        preferencesManager.setPreference("CRITICIDAD", criticality);


    }

    /**
     * Increments the skip count and stamps the current time in the dd/MM/yyyy HH:mm:ss format that
     * shouldShowAviso parses, so the next wait is measured from this call.
     */
    public static void registerAvisoOmitido(Context context) {
        PreferencesManager preferencesManager = new PreferencesManager(context);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        int countOmitir = preferencesManager.getIntPreference("COUNT_OMITIR");
        preferencesManager.setPreference("COUNT_OMITIR", countOmitir + 1);
        preferencesManager.setPreference("FECHA_OMITIR", WomUtil.formatDate(new Date(), formatter));
    }

    /**
     * Returns true only when the preferences just written hold IS_UPDATED false and CRITICIDAD 2.
     */
    public static boolean isHardUpdateRequired(Context context, VariablesGlobales variablesGlobales) {
        evaluateHardUpdate(context, variablesGlobales);
        PreferencesManager preferencesManager = new PreferencesManager(context);
        return !preferencesManager.getBooleanPreference("IS_UPDATED", true)
                && preferencesManager.getIntPreference("CRITICIDAD") == 2;
    }

    /**
     * Returns true at the first remote entry that is newer than the installed version and has
     * criticidad 1. Newer entries with any other criticidad are passed over, and each scanned
     * entry gets its versionNumber filled in along the way.
     */
    public static boolean isVersionUpdateAvailable(Context context) {
        VersionApp versionApp = (VersionApp) FirebaseCacheParser.parseFirebaseCache(context, "FB_VERSION_APP");
        boolean updateRequeriment=false;
        String version = WomUtil.getAppVersionName(context);
        if(versionApp!=null) {
            List<Version> lstVersion = versionApp.getVersiones();
            for (Version v : lstVersion) {
                v.setVersionNumber(toVersionNumber(v.getVersion()));
                if (v.getVersionNumber() > toVersionNumber(version)) {
                    if (v.getCriticidad() == 1) {
                        updateRequeriment = true;
                        break;
                    }
                }
            }
        }

        return updateRequeriment;
    }

    /**
     * Adds the wait in minutes to the skip time and compares the result with now. For example, a
     * skip at 10:00 with a 30-minute wait gives 10:30, so the method returns true from 10:30
     * onward.
     */
    private static boolean isOmisionExpired(Date dateOmitida,int tiempoOmisión){

        Date now;
        Calendar fechaOmision= Calendar.getInstance();
        fechaOmision.setTime(dateOmitida);
        fechaOmision.add(Calendar.MINUTE, tiempoOmisión);
        now = new Date();
        return now.compareTo(fechaOmision.getTime())>=0;

    }


    /**
     * Chooses the target by customer segment: PREPAID, POSTPAID, or the hybrid target for any
     * other segment. Nothing changes when the cached customer data or the segmentation block is
     * absent.
     */
    private static void checkSegmentacionUpdate(Context context, HardupdateAndroid hardUpdate, String actualVersion, VariablesGlobales variablesGlobales) {
        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO)CacheWomUtil.getCachedData(context,"CACHE_WOMV_DATOS_CLIENTE");

        if(datosCliente != null) {
            if (hardUpdate.getSegmentacionPostLogin() != null) {
                if (WomUtil.equalsIgnoreCaseNullSafe(datosCliente.getTipoSegmento(), "PREPAID")) {
                    if (hardUpdate.getSegmentacionPostLogin().getPrepaid() != null &&
                            toVersionNumber(actualVersion) < toVersionNumber(hardUpdate.getSegmentacionPostLogin().getPrepaid())) {
                        isUpdated = false;
                        hardUpdateLevel = 2;
                        variablesGlobales.setCustomerName(hardUpdate.getSegmentacionPostLogin().getPrepaid());
                    }
                } else if (WomUtil.equalsIgnoreCaseNullSafe(datosCliente.getTipoSegmento(), "POSTPAID")) {
                    if (hardUpdate.getSegmentacionPostLogin().getPostpaid() != null &&
                            toVersionNumber(actualVersion) < toVersionNumber(hardUpdate.getSegmentacionPostLogin().getPostpaid())) {
                        isUpdated = false;
                        hardUpdateLevel = 2;
                        variablesGlobales.setCustomerName(hardUpdate.getSegmentacionPostLogin().getPostpaid());
                    }
                } else {
                    if (hardUpdate.getSegmentacionPostLogin().getHybrid() != null &&
                            toVersionNumber(actualVersion) < toVersionNumber(hardUpdate.getSegmentacionPostLogin().getHybrid())) {
                        isUpdated = false;
                        hardUpdateLevel = 2;
                        variablesGlobales.setCustomerName(hardUpdate.getSegmentacionPostLogin().getHybrid());
                    }
                }
            }
        }
    }

    /**
     * Zero-pads each of three dot-separated parts to three digits and joins them, so "4.12.3"
     * becomes "004012003", which is 4012003. Null, empty, or names without exactly three parts
     * give 0, and a non-numeric part throws NumberFormatException. The padding keeps numeric order
     * only for parts from 0 to 999.
     */
    public static int toVersionNumber(String versionName) {
        versionName = versionName == null ? "" : versionName;
        String[] versionNumber = versionName.split("\\.");
        String version;
        if (versionNumber.length == 3) {
            versionNumber[0] = String.format(Locale.US, "%03d", Integer.valueOf(versionNumber[0]));
            versionNumber[1] = String.format(Locale.US, "%03d", Integer.valueOf(versionNumber[1]));
            versionNumber[2] = String.format(Locale.US, "%03d", Integer.valueOf(versionNumber[2]));

            version = versionNumber[0] + versionNumber[1] + versionNumber[2];
        } else {
            version = "0";
        }
        return Integer.parseInt(version);
    }
}
