/*
 * Tracks enrollment attempts per phone line and blocks further ones for a period set by remote
 * configuration. Each record, kept in a cached list under CACHE_INTENTOS_ENROLAMIENTO in the
 * enrolamientoWom namespace, holds the line, a counter, a date string and a redirection flag. The
 * limit and block length come from the Firebase cache CACHE_FB_INTENTOS_ENROLAMIENTO.
 * validateEnrollmentAttempts counts an attempt and stamps the block start when the limit is
 * reached. isEnrollmentBlocked and calculateRemainingTime measure the block from that stamp,
 * getWaitMessage turns it into text, and clearEnrollmentAttempts drops the record once it expires.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import cl.wom.transformacion.appwommobile.enrolamiento.model.to.IntentosEnrolamientoFirebase;
import cl.wom.transformacion.appwommobile.enrolamiento.model.to.IntentosEnrolamientoTO;
import cl.wom.transformacion.appwommobile.enrolamiento.model.to.LineasEnroladasTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class EnrollmentAttemptManager {

    /** Builds the wait message; minutes beyond an hour are reduced to the remainder. */
    public static String formatWaitTime(long minutes, long hours) {
        String message;
        // Example: 45 minutes and 0 hours give "espera 45 minutos", 1 minute gives "espera 1
        // minuto", and 90 minutes with 1 hour take the else branch and give "espera 1 hora y 30
        // minutos".
        if (minutes <= 60L) {
            if (hours == 0L) {
                message = String.format("espera %d minuto%s", minutes, minutes <= 1L && minutes != 0L ? "" : "s");
            } else {
                message = formatWaitMessage(minutes, hours);
            }
        } else {
            message = formatWaitMessage(minutes % 60L, hours);
        }
        return message;
    }

    public static boolean validateEnrollmentAttempts(Context context) {
        try {
            String line = new PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO");
            IntentosEnrolamientoFirebase config =
                    (IntentosEnrolamientoFirebase) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_INTENTOS_ENROLAMIENTO");
            // Counts this attempt: an existing record has its counter raised by one, its date set
            // to null and its redirection flag set to false, while a new line gets a record with
            // counter 1.
            IntentosEnrolamientoTO attempts = resolveAttempt(context, line, null, false);
            boolean result = true;
            // Example with a limit of 3: a stored counter of 2 becomes 3 and reaches the limit, so
            // the second call stamps the current time as block start, sets the redirection flag
            // and raises the counter to 4. A counter already past 3 still returns true but skips
            // this stamp.
            if (attempts.getContador() >= config.getNumeroIntentos()) {
                if (attempts.getContador() == config.getNumeroIntentos()) {
                    resolveAttempt(context, line, formatDate(new Date()), true);
                }
            } else {
                // Below the limit the attempt is allowed; an exception while reading the line or
                // configuration also returns false.
                result = false;
            }
            return result;
        } catch (Exception exception) {
            Log.e("AppWomMobile", "[validarIntentosEnrolamiento]: Error al obtener n\u00famero ", exception);
            return false;
        }
    }

    public static void clearEnrollmentAttempts(Context context) {
        try {
            String line = new PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO");
            LineasEnroladasTO lineasEnroladasTO =
                    (LineasEnroladasTO) CacheWomUtil.getCachedAppData(context, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom");

            // Only the first record matching the line, ignoring case, is removed, and the loop
            // breaks right after removal so iteration does not continue over the changed list.
            if (lineasEnroladasTO != null && lineasEnroladasTO.getIntentosEnrolamiento() != null) {
                for (IntentosEnrolamientoTO attemptTO : lineasEnroladasTO.getIntentosEnrolamiento()) {
                    if (WomUtil.equalsIgnoreCaseNullSafe(line, attemptTO.getLinea())) {
                        lineasEnroladasTO.getIntentosEnrolamiento().remove(attemptTO);
                        CacheWomUtil.saveCacheInNamespace(context, lineasEnroladasTO, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom");
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            Log.e("AppWomMobile", "[esRedireccionMaximoIntentosEnrolamiento]: Error al obtener n\u00famero ", exception);
        }
    }

    public static boolean consumeRedirection(Context context) {
        try {
            String line = new PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO");
            LineasEnroladasTO lineasEnroladasTO =
                    (LineasEnroladasTO) CacheWomUtil.getCachedAppData(context, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom");

            // The first record for this line with the flag set has it cleared and saved, so only
            // one call returns true each time validateEnrollmentAttempts sets the flag; no record,
            // an unset flag or an exception return false.
            if (lineasEnroladasTO != null && lineasEnroladasTO.getIntentosEnrolamiento() != null) {
                for (IntentosEnrolamientoTO attemptTO : lineasEnroladasTO.getIntentosEnrolamiento()) {
                    if (WomUtil.equalsIgnoreCaseNullSafe(line, attemptTO.getLinea()) && attemptTO.esRedireccion()) {
                        attemptTO.setEsRedireccion(false);
                        CacheWomUtil.saveCacheInNamespace(context, lineasEnroladasTO, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom");
                        return true;
                    }
                }
            }
        } catch (Exception exception) {
            Log.e("AppWomMobile", "[esRedireccionMaximoIntentosEnrolamiento]: Error al obtener n\u00famero ", exception);
        }
        return false;
    }

    /** Milliseconds left until the block started at the stored attempt date expires. */
    public static long calculateRemainingTime(Context context) {
        try {
            IntentosEnrolamientoTO intentosEnrolamientoTO = findAttempt(context, new PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO"));
            IntentosEnrolamientoFirebase config =
                    (IntentosEnrolamientoFirebase) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_INTENTOS_ENROLAMIENTO");

            if (intentosEnrolamientoTO != null) {
                // Both dates go through the same dd/MM/yyyy HH:mm:ss pattern, so the current time
                // is cut to whole seconds like the stored one.
                Date storedDate = parseDate(intentosEnrolamientoTO.getFecha());
                Date currentDate = parseDate(formatDate(new Date()));

                Calendar futureCalendar = Calendar.getInstance();
                futureCalendar.setTime(storedDate);
                // For example, stored 10:00:00 with a 30-minute block and now 10:20:00 gives 600000
                // ms.
                futureCalendar.add(Calendar.MINUTE, config.getBloqueoMinutos());

                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTime(currentDate);

                // The result turns negative once the block has passed.
                return futureCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
            }
        } catch (Exception exception) {
            Log.e("AppWomMobile", "[calcularTiempo]: Error al obtener n\u00famero ", exception);
        }
        // Zero when the line has no record or any step throws.
        return 0L;
    }

    public static boolean isEnrollmentBlocked(Context context) {
        // The configuration cache is refreshed by key before the limit is read.
        FirebaseUtil.refreshCacheByKey(context, "CACHE_FB_INTENTOS_ENROLAMIENTO", "");
        boolean result = false;
        try {
            String line = new PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO");
            IntentosEnrolamientoFirebase config =
                    (IntentosEnrolamientoFirebase) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_INTENTOS_ENROLAMIENTO");
            IntentosEnrolamientoTO intentosEnrolamientoTO = findAttempt(context, line);

            // No record, or a counter below the limit, is never blocked.
            if (intentosEnrolamientoTO != null && intentosEnrolamientoTO.getContador() >= config.getNumeroIntentos()) {
                // toMinutes truncates: 59,000 ms left gives 0 minutes, so a block with under a
                // minute left counts as expired and its record is removed, letting the next
                // attempt start again at 1.
                long remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(calculateRemainingTime(context));
                if (remainingMinutes <= 0L) {
                    clearEnrollmentAttempts(context);
                } else {
                    result = true;
                }
            }
        } catch (Exception exception) {
            Log.e("AppWomMobile", "[validarIntentosEnrolamiento]: Error al obtener n\u00famero ", exception);
        }
        return result;
    }

    /**
     * Reads the cached list now and counts an attempt for the line; recordAttempt updates an
     * existing record, createAttempt adds a new one.
     */
    public static IntentosEnrolamientoTO resolveAttempt(Context context, String line, String date, boolean isRedirection) {
        return updateOrCreateAttempt(context,
                (LineasEnroladasTO) CacheWomUtil.getCachedAppData(context, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom"),
                line, date, isRedirection);
    }

    private static IntentosEnrolamientoTO updateOrCreateAttempt(Context context, LineasEnroladasTO lineasEnroladasTO, String line, String date, boolean isRedirection) {
        // A missing cache or list goes straight to creating a record.
        if (lineasEnroladasTO != null && lineasEnroladasTO.getIntentosEnrolamiento() != null) {
            return recordAttempt(context, lineasEnroladasTO, line, date, isRedirection);
        } else {
            return createAttempt(context, line);
        }
    }

    private static IntentosEnrolamientoTO recordAttempt(Context context, LineasEnroladasTO lineasEnroladasTO, String line, String date, boolean isRedirection) {
        for (IntentosEnrolamientoTO attemptTO : lineasEnroladasTO.getIntentosEnrolamiento()) {
            // Lines compare ignoring case; the date argument replaces the stored one, so a null
            // date also clears an earlier block start.
            if (WomUtil.equalsIgnoreCaseNullSafe(line, attemptTO.getLinea())) {
                attemptTO.setContador(attemptTO.getContador() + 1);
                attemptTO.setFecha(date);
                attemptTO.setEsRedireccion(isRedirection);
                // The whole container is saved back, since the record changed is an element of it.
                CacheWomUtil.saveCacheInNamespace(context, lineasEnroladasTO, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom");
                return attemptTO;
            }
        }
        // The list exists but holds no record for this line yet.
        return createAttempt(context, line);
    }

    private static IntentosEnrolamientoTO createAttempt(Context context, String line) {
        LineasEnroladasTO lineasEnroladasTO =
                (LineasEnroladasTO) CacheWomUtil.getCachedAppData(context, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom");
        // An empty cache or a container without a list starts a fresh container.
        if (lineasEnroladasTO == null || lineasEnroladasTO.getIntentosEnrolamiento() == null) {
            lineasEnroladasTO = new LineasEnroladasTO();
        }

        IntentosEnrolamientoTO newAttempt = new IntentosEnrolamientoTO();
        newAttempt.setLinea(line);
        // A new record starts at counter 1 with no date set.
        newAttempt.setContador(1);
        lineasEnroladasTO.getIntentosEnrolamiento().add(newAttempt);

        CacheWomUtil.saveCacheInNamespace(context, lineasEnroladasTO, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom");
        return newAttempt;
    }

    /**
     * Returns the first record whose line matches ignoring case, or null when there is none or no
     * cache; nothing is saved.
     */
    public static IntentosEnrolamientoTO findAttempt(Context context, String line) {
        LineasEnroladasTO lineasEnroladasTO =
                (LineasEnroladasTO) CacheWomUtil.getCachedAppData(context, "CACHE_INTENTOS_ENROLAMIENTO", "enrolamientoWom");
        if (lineasEnroladasTO != null && lineasEnroladasTO.getIntentosEnrolamiento() != null) {
            for (IntentosEnrolamientoTO attemptTO : lineasEnroladasTO.getIntentosEnrolamiento()) {
                if (WomUtil.equalsIgnoreCaseNullSafe(line, attemptTO.getLinea())) {
                    return attemptTO;
                }
            }
        }
        return null;
    }

    public static String formatDate(Date date) {
        // Dates are stored with this pattern and Locale.US, and parseDate uses the same pattern to
        // read them back.
        return WomUtil.formatDate(date, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US));
    }

    public static Date parseDate(String value) {
        return WomUtil.parseDate(value, new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US));
    }

    public static String formatWaitMessage(long minutes, long hours) {
        // The suffix is empty only for exactly 1 or a negative value, and 0 takes the plural; for
        // example hours 2 and minutes 1 give "espera 2 horas y 1 minuto".
        return String.format("espera %d hora%s y %d minuto%s", hours, hours <= 1L && hours != 0L ? "" : "s", minutes, minutes <= 1L && minutes != 0L ? "" : "s");
    }

    public static String getWaitMessage(Context context) {
        try {
            long remainingTime = calculateRemainingTime(context);
            // Example: 5,400,000 ms left gives 1 hour and 90 total minutes, which formatWaitTime
            // reduces to "espera 1 hora y 30 minutos"; with no record the time is 0 and the text
            // is "espera 0 minutos".
            long hours = TimeUnit.MILLISECONDS.toHours(remainingTime);
            return formatWaitTime(TimeUnit.MILLISECONDS.toMinutes(remainingTime), hours);
        } catch (Exception exception) {
            Log.e("AppWomMobile", "[obtenerMensajeTiempo]: Error al obtener n\u00famero ", exception);
            // An empty string tells the caller no message could be built.
            return "";
        }
    }
}
