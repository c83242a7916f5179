/*
 * Static helpers for the feature screens. They check and format RUT identifiers, phone numbers and
 * document numbers, switch card and button views between error and default looks, and turn dates
 * into remaining-day and validity labels using settings read through FirebaseCacheParser under the
 * key "FB_SOLTETIA". They also show a dialog and map a GetTwPkInforResponse into a
 * GetAllTwPkResponse. Dates connect the methods: buildSolteTiaResponse writes fecAlta in the
 * yyyy-MM-dd-HH:mm form that formatActivationDate parses, and calculateRemainingDays builds on
 * formatActivationDate's d/MM/yyyy result.
 */
package app.norvavik.services;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.soltetia.SolteTiaDialog;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringIds;

import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.DialogoSoltetiaTO;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.EstadoSolteTiaResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.GetAllTwPkResponse;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.gettwpkinfor.GetTwPkInforResponse;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.WomUtil;
import soltetia.SolteTiaInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Abstract, with no fields and only static methods, so it holds no state and is used only through
 * static calls.
 */
public abstract class SolteTiaUtils {

    // Valida RUT formateado con algoritmo de Modulo 11
    public static boolean isValidRut(String rut) {
        // Stays false unless the check digit matches; any exception on the way leaves it false, so
        // null, empty or malformed input returns false.
        boolean validacion = false;
        try {
            // Upper-casing first lets a lowercase k check digit match 'K'.
            rut = rut.toUpperCase();
            rut = rut.replace(".", "");
            rut = rut.replace("-", "");
            // Everything but the last character must parse as an int. An empty string makes
            // substring throw, and a body longer than int range throws NumberFormatException; both
            // end as false.
            int rutAux = Integer.parseInt(rut.substring(0, rut.length() - 1));

            char dv = rut.charAt(rut.length() - 1);

            // m counts processed digits and picks weights 9,8,7,6,5,4 cyclically from the
            // rightmost digit; s starts at 1 and keeps the running sum mod 11.
            int m = 0, s = 1;
            for (; rutAux != 0; rutAux /= 10) {
                s = (s + rutAux % 10 * (9 - m++ % 6)) % 11;
            }
            // A nonzero s maps to the character s+47, so s=1 gives '0' and s=10 gives '9'; s=0
            // maps to 75, 'K'. For 11.111.111-1, s ends at 2, giving '1', which matches.
            if (dv == (char) (s != 0 ? s + 47 : 75)) {
                validacion = true;
            }

        } catch (java.lang.Exception e) {
        }
        return validacion;
    }

    /**
     * Error look for a card whose action button is passed directly. It shows the message looked up
     * by resource name, colors the title with the error color, switches the icon and disables
     * btnPlay; showDefaultState undoes each of these.
     */
    public static void showInvalidState(Context context, TextView tvCardDescription, ImageView ivShowHide, String messageKey, Button btnPlay, TextView tvCardTitle) {
        tvCardDescription.setVisibility(View.VISIBLE);
        tvCardDescription.setText(WomUtil.getStringByName(context, messageKey));
        tvCardTitle.setTextColor(ContextCompat.getColor(context, StringIds.colorError));
        ivShowHide.setImageResource(DrawableIds.iconError);
        btnPlay.setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonDisabledBackground));
        btnPlay.setEnabled(false);
    }

    /**
     * Counterpart of showInvalidState: it hides the description, restores the title color and
     * icon, and re-enables btnPlay.
     */
    public static void showDefaultState(Context context, TextView tvCardDescription, ImageView ivShowHide, Button btnPlay, TextView tvCardTitle) {
        tvCardDescription.setVisibility(View.GONE);
        tvCardTitle.setTextColor(ContextCompat.getColor(context, StringIds.colorDefaultText));
        ivShowHide.setImageResource(DrawableIds.iconDefault);
        btnPlay.setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonEnabledBackground));
        btnPlay.setEnabled(true);
    }

    /**
     * Error look for an input card. Views are found inside cardView by id, and the button with id
     * actionButton is disabled; clearErrorState reverses this.
     */
    public static void showInvalidInputState(Context context, TextView tvCardDescription, ImageView ivShowHide, String messageKey, View cardView) {
        tvCardDescription.setVisibility(View.VISIBLE);
        tvCardDescription.setText(WomUtil.getStringByName(context, messageKey));
        ivShowHide.setImageResource(DrawableIds.iconError);
        // Only this variant also recolors the description text. clearErrorState hides the
        // description but leaves its color unchanged.
        tvCardDescription.setTextColor(ContextCompat.getColor(context, StringIds.colorError));
        ((TextView) cardView.findViewById(ResourceIds.labelTitle)).setTextColor(ContextCompat.getColor(context, StringIds.colorError));
        ((TextView) cardView.findViewById(ResourceIds.labelSubtitle)).setTextColor(ContextCompat.getColor(context, StringIds.colorError));
        cardView.findViewById(ResourceIds.actionButton).setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonDisabledBackground));
        cardView.findViewById(ResourceIds.actionButton).setEnabled(false);
    }

    /**
     * Same as showInvalidInputState, except it targets actionButtonAlt and leaves the description
     * color alone; it pairs with clearErrorStateAlt.
     */
    public static void showInvalidInputStateAlt(Context context, TextView tvCardDescription, ImageView ivShowHide, String messageKey, View cardView) {
        tvCardDescription.setVisibility(View.VISIBLE);
        tvCardDescription.setText(WomUtil.getStringByName(context, messageKey));
        ((TextView) cardView.findViewById(ResourceIds.labelTitle)).setTextColor(ContextCompat.getColor(context, StringIds.colorError));
        ((TextView) cardView.findViewById(ResourceIds.labelSubtitle)).setTextColor(ContextCompat.getColor(context, StringIds.colorError));
        ivShowHide.setImageResource(DrawableIds.iconError);
        cardView.findViewById(ResourceIds.actionButtonAlt).setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonDisabledBackground));
        cardView.findViewById(ResourceIds.actionButtonAlt).setEnabled(false);
    }
    /**
     * Resets the card found through cardView and re-enables actionButton. Its icon is
     * iconInputDefault, not the iconDefault that showDefaultState uses.
     */
    public static void clearErrorState(Context context, TextView tvCardDescription, ImageView ivShowHide, View cardView) {
        tvCardDescription.setVisibility(View.GONE);
        ivShowHide.setImageResource(DrawableIds.iconInputDefault);
        ((TextView) cardView.findViewById(ResourceIds.labelTitle)).setTextColor(ContextCompat.getColor(context, StringIds.colorDefaultText));
        ((TextView) cardView.findViewById(ResourceIds.labelSubtitle)).setTextColor(ContextCompat.getColor(context, StringIds.colorDefaultText));
        cardView.findViewById(ResourceIds.actionButton).setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonEnabledBackground));
        cardView.findViewById(ResourceIds.actionButton).setEnabled(true);
    }

    /**
     * Alt counterpart: the same reset, applied to actionButtonAlt.
     */
    public static void clearErrorStateAlt(Context context, TextView tvCardDescription, ImageView ivShowHide, View cardView) {
        tvCardDescription.setVisibility(View.GONE);
        ivShowHide.setImageResource(DrawableIds.iconInputDefault);
        ((TextView) cardView.findViewById(ResourceIds.labelTitle)).setTextColor(ContextCompat.getColor(context, StringIds.colorDefaultText));
        ((TextView) cardView.findViewById(ResourceIds.labelSubtitle)).setTextColor(ContextCompat.getColor(context, StringIds.colorDefaultText));
        cardView.findViewById(ResourceIds.actionButtonAlt).setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonEnabledBackground));
        cardView.findViewById(ResourceIds.actionButtonAlt).setEnabled(true);
    }

    /**
     * Like showInvalidState, but it also hides a second description view so that only the error
     * message shows.
     */
    public static void showInvalidStateHidingHint(Context context, TextView textViewCardDescription, ImageView ivShowHide, String msgKeyDescription, Button btnPlay, TextView cardTitle, TextView textViewCardDescription2) {

        textViewCardDescription.setVisibility(View.VISIBLE);
        textViewCardDescription.setText(WomUtil.getStringByName(context, msgKeyDescription));
        // The hint view stays hidden until showDefaultStateShowingHint makes it visible again.
        textViewCardDescription2.setVisibility(View.GONE);
        cardTitle.setTextColor(ContextCompat.getColor(context, StringIds.colorError));
        ivShowHide.setImageResource(DrawableIds.iconError);
        btnPlay.setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonDisabledBackground));
        btnPlay.setEnabled(false);
    }


    /**
     * Counterpart of showInvalidStateHidingHint: it hides the error text, shows the hint view,
     * restores the title and icon, and enables btnPlay.
     */
    public static void showDefaultStateShowingHint(Context context, TextView textViewCardDescription, ImageView ivShowHide, Button btnPlay, TextView cardTitle, TextView textViewCardDescription2) {
        textViewCardDescription.setVisibility(View.GONE);
        textViewCardDescription2.setVisibility(View.VISIBLE);
        cardTitle.setTextColor(ContextCompat.getColor(context, StringIds.colorDefaultText));
        ivShowHide.setImageResource(DrawableIds.iconDefault);
        btnPlay.setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonEnabledBackground));
        btnPlay.setEnabled(true);
    }

    /**
     * Returns the day count until the date given by formatActivationDate, counting today, as a
     * string. It returns "0" once that date is two or more days past, "" for a null argument or an
     * unparseable date, and never more than the cached vigenciaActivacionDias.
     */
    public static String calculateRemainingDays(EstadoSolteTiaResponse fcResponse, Context context) {
        if (null == context) {
            return "";
        }
        if (null == fcResponse) {
            return "";
        }
        String result;
        // Both dates go through this day-only format, so time of day drops out of the difference.
        SimpleDateFormat format = new SimpleDateFormat("d/MM/yyyy", Locale.US);
        // An empty result here makes the parse at fechaInicio throw ParseException, and the method
        // then returns "".
        String fechaAlta = formatActivationDate(fcResponse, context);
        SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(context, "FB_SOLTETIA");
        Date hoy = Calendar.getInstance().getTime();
        try {
            // Formatting today and parsing it back sets it to midnight, matching fechaInicio.
            String hoyString = format.format(hoy);
            Date fechaInicio = format.parse(fechaAlta);
            Date fechaFin = format.parse(hoyString);

            // The target date minus today, in milliseconds; the result is negative once the date
            // has passed.
            long miliseconds = fechaInicio.getTime() - fechaFin.getTime();

            // Despite its name, the variable holds whole days; convert truncates partial days
            // toward zero.
            long convertedSeconds = TimeUnit.DAYS.convert(miliseconds, TimeUnit.MILLISECONDS);
            // Adding one counts today. An end date of 10/06 seen on 8/06 gives 2 + 1 = 3; an end
            // date of today gives "1".
            convertedSeconds = convertedSeconds + 1;
            // Only a date two or more days past reaches this: a date yesterday gives -1 + 1 = 0,
            // which falls through and returns "0" anyway.
            if (convertedSeconds < 0) return "0";
            if (null != solteTiaInfo) {
                String cachedRemainingDays = solteTiaInfo.getVigenciaActivacionDias();
                // Caps the count at the cached value: with "30" cached and 31 computed, "30" is
                // returned. A null cached value skips the cap.
                if (null != cachedRemainingDays && convertedSeconds > Integer.parseInt(cachedRemainingDays)) {
                    result = cachedRemainingDays;
                } else {
                    result = Long.toString(convertedSeconds);
                }
            } else {
                result = Long.toString(convertedSeconds);
            }
            return result;
        } catch (ParseException e) {
            // Failure is only logged, and the caller gets "".
            Log.e("AppWomMobile", "Error al formatear fecha " + e.getMessage(), e);
        }
        return "";
    }

    /**
     * Puts a dash before the check digit unless one is already second-to-last: "123456785" becomes
     * "12345678-5", and "12345678-5" is returned unchanged. A null or one-character input throws.
     */
    public static String addRutDash(String rut) {
        String rutFormat = rut;
        String penultimDigit = Character.toString(rut.charAt(rut.length() - 2));
        if(!WomUtil.equalsIgnoreCaseNullSafe(penultimDigit, "-")) {
            // rut Without dash
            rutFormat = rut.substring(0, rut.length() - 1);
            rutFormat = rutFormat + "-" + rut.substring(rut.length() - 1, rut.length());
        }
        return rutFormat;
    }

    /**
     * Passes dialogoSoltetiaTO to a new SolteTiaDialog through its arguments Bundle and shows it
     * on the fragment's parent manager with the tag "FRIEND_CHIP".
     */
    public static void showSolteTiaDialog(Fragment fragment, DialogoSoltetiaTO dialogoSoltetiaTO) {
        // getFragmentManager returns null when the fragment is not attached to a manager. Checking
        // it first means getParentFragmentManager, which throws in that case, is never reached,
        // and nothing is shown.
        if (fragment.getFragmentManager() != null) {
            Bundle arguments = new Bundle();
            // The dialog reads its data back from its arguments under this key, so the key must
            // match on both sides.
            arguments.putSerializable("DIALOGO_FRIEND_CHIP_TO", dialogoSoltetiaTO);
            SolteTiaDialog solteTiaDialog = new SolteTiaDialog();
            solteTiaDialog.setArguments(arguments);
            // Sets the calling fragment as the dialog's target with request code 0.
            solteTiaDialog.setTargetFragment(fragment, 0);
            solteTiaDialog.show(fragment.getParentFragmentManager(), "FRIEND_CHIP");
        }
    }

    /**
     * True for ten or more characters; null throws.
     */
    public static boolean hasMinimumLength(String str) {
        return str.length() >= 10;
    }

    /**
     * Same modulo-11 check as isValidRut, but it also rejects two specific inputs and logs the
     * failure.
     */
    public static boolean validateRut(String rut) {
        int rutAux;
        char dv;
        boolean validacion;
        try {
            String rutLimpio = rut.toUpperCase();
            rutLimpio = rutLimpio.replace(".", "");
            rutLimpio = rutLimpio.replace("-", "");
            rutAux = Integer.parseInt(rutLimpio.substring(0, rutLimpio.length() - 1));
            dv = rutLimpio.charAt(rutLimpio.length() - 1);
            int m = 0, s = 1;
            for (; rutAux != 0; rutAux /= 10) {
                s = (s + rutAux % 10 * (9 - m++ % 6)) % 11;
            }
            // These two pass the checksum, since "19" gives s=10, that is '9', and "191" gives
            // s=2, that is '1'. The explicit comparisons on the cleaned string are what make them
            // false.
            if (rutLimpio.equals("19")) {
                validacion = false;
            } else if (rutLimpio.equals("191")) {
                validacion = false;
            } else if (dv == (char) (s != 0 ? s + 47 : 75)) {
                validacion = true;
            } else {
                validacion = false;
            }
        } catch (Exception excepcion) {
            // Null, empty, non-numeric and out-of-range input all end here as false.
            validacion = false;
            Log.e("AppWomMobile", "[Validacion de rut] " + excepcion.getMessage() + rut);
        }
        return validacion;
    }

    /**
     * Puts the card into its empty DNI state: placeholder text, default colors and a disabled
     * request button. showRutPlaceholder differs only in the text key.
     */
    public static void showDniPlaceholder(Context context, TextView rutDniLabel, CardView rutDniCardView, Button buttonPedirSolteTia) {
        rutDniLabel.setText(WomUtil.getStringByName(context, "placeholder_dni"));
        rutDniCardView.setCardBackgroundColor(ContextCompat.getColor(context, StringIds.colorCardBackground));
        rutDniLabel.setTextColor(ContextCompat.getColor(context, StringIds.colorDefaultText));
        buttonPedirSolteTia.setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonDisabledBackground));
        buttonPedirSolteTia.setEnabled(false);
    }

    /**
     * Same reset as showDniPlaceholder, with the RUT placeholder text.
     */
    public static void showRutPlaceholder(Context context, TextView rutDniLabel, CardView rutDniCardView, Button buttonPedirSolteTia) {
        rutDniLabel.setText(WomUtil.getStringByName(context, "placeholder_rut"));
        rutDniCardView.setCardBackgroundColor(ContextCompat.getColor(context, StringIds.colorCardBackground));
        rutDniLabel.setTextColor(ContextCompat.getColor(context, StringIds.colorDefaultText));
        buttonPedirSolteTia.setBackground(ContextCompat.getDrawable(context, DrawableIds.buttonDisabledBackground));
        buttonPedirSolteTia.setEnabled(false);
    }

    /**
     * Removes spaces and '+' signs, then prepends 56: "9 1234 5678" becomes "56912345678". An
     * empty string is returned as is, and null throws.
     */
    public static String formatPhoneWithCountryCode(String phoneNumber) {
        if (!phoneNumber.isEmpty()) {
            phoneNumber = "56" + phoneNumber.replace(" ", "").replace("+", "");
        }
        return phoneNumber;
    }

    public static void ignoreMessage(Context context, String msg) {
    }

    /**
     * Removes dashes and left-pads with zeros to nine characters: "1234567-8" becomes "012345678".
     * Longer values come back without dashes and without padding.
     */
    public static String padNumberWithZeros(String numero) {
        StringBuilder builder = new StringBuilder();
        String value = numero;
        // get rid of dash
        value = value.replace("-", "");
        // When the value already has nine or more characters, the start index is zero or negative
        // and the loop adds nothing.
        for (int i = 9 - value.length(); i > 0; --i) {
            builder.append('0');
        }
        builder.append(value);

        return builder.toString();
    }

    /**
     * Parses fecAlta and passes it to WomUtil.formatDateWithOffset with the cached
     * vigenciaActivacionDias, returning the result in d/MM/yyyy form. It returns "" when the cache
     * or the response is missing or when fecAlta fails to parse.
     */
    public static String formatActivationDate(EstadoSolteTiaResponse resp, Context context) {
        SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(context, "FB_SOLTETIA");
        // This method reads the cache itself, separately from calculateRemainingDays, which makes
        // its own read.
        if(null == solteTiaInfo) return "";
        if(null == resp) return "";
        String fechaAlta = resp.getFecAlta();
        // The cached value must be a numeric string; Integer.valueOf throws on null or non-digits.
        Integer vigenciaAltaDias = Integer.valueOf(solteTiaInfo.getVigenciaActivacionDias());
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.US);
        try {
            // fecAlta must match yyyy-MM-dd-HH:mm. buildSolteTiaResponse appends "-00:00" to
            // effDate, which fits this pattern when effDate is yyyy-MM-dd.
            Date oldDate = format.parse(fechaAlta);
            // The 5 equals Calendar.DAY_OF_MONTH, the field constant that formatVigenciaLabel
            // passes by name in the same argument position.
            return WomUtil.formatDateWithOffset(
                    oldDate,
                    true,
                    new SimpleDateFormat("d/MM/yyyy", Locale.US),
                    5,
                    vigenciaAltaDias
            );
        } catch (ParseException e) {
            Log.e("AppWomMobile", "Error al formatear fecha " + e.getMessage(), e);
        }
        return "";
    }

    /**
     * Splits an international number after two digits and after one more: "56912345678" becomes
     * "+56 9 12345678". Null or empty gives "", and fewer than three characters makes substring
     * throw.
     */
    public static String formatMsisdnDisplay(String msisdn) {
        if(null ==  msisdn || msisdn.isEmpty()) {
            return "";
        }
        String msisdnUserFriendly = msisdn.substring(0, 2) + " " +
                 msisdn.substring(2, 3) +
                " " +  msisdn.substring(3, msisdn.length());
        return "+" + msisdnUserFriendly;
    }

    /**
     * Builds a status with only the fields the result code allows; the incoming response and its
     * result must be non-null, because switching on a null String throws.
     */
    public static GetAllTwPkResponse buildStatusFromInfo(GetTwPkInforResponse tw_response) {
        GetAllTwPkResponse twPkInfoResponse = new GetAllTwPkResponse();
        EstadoSolteTiaResponse fcResponse = new EstadoSolteTiaResponse();
        String codError = tw_response.getResult();
        // Every result code except "2039" leaves out as null and sets nothing else.
        switch (codError) {
            case "1001":
                fcResponse.setOut(null);
                break;
            case "2035":
                fcResponse.setOut(null);
                break;
            // Only this code yields a status: out is false, origen "0" and estado "I".
            case "2039":
                fcResponse.setOut(Boolean.FALSE);
                fcResponse.setOrigen("0");
                fcResponse.setEstado("I");
                break;
            case "9999":
                fcResponse.setOut(null);
                break;
            default:
                fcResponse.setOut(null);
                break;
        }
        twPkInfoResponse.setResponse(fcResponse);
        return twPkInfoResponse;
    }

    /**
     * Maps the info response into a status with out TRUE and codError "0". Mapped fields whose
     * source value is null or unrecognized stay unset.
     */
    public static GetAllTwPkResponse buildSolteTiaResponse(GetTwPkInforResponse getTwPkInforResponse, String msisdn) {
        GetAllTwPkResponse twPkInfoResponse = new GetAllTwPkResponse();
        EstadoSolteTiaResponse fcResponse = new EstadoSolteTiaResponse();
        GetTwPkInforResponse twPkInforResponse = getTwPkInforResponse;
        // With a null response, the result still wraps an empty EstadoSolteTiaResponse with out,
        // estado and codError unset.
        if (twPkInforResponse != null) {
            // Each helper sets its field only for the values it recognizes and otherwise leaves
            // the field unset.
            setOrigenFromActivationMode(fcResponse, twPkInforResponse);
            setEstadoFromState(fcResponse, twPkInforResponse);
            setMsisdnFromServices(fcResponse, twPkInforResponse, msisdn);
            // Compared without regard to case: RUT maps to "1", PASSPORT to "2", and any other
            // type leaves tipIden unset.
            if (WomUtil.equalsIgnoreCaseNullSafe("RUT", twPkInforResponse.getCertType())) {
                fcResponse.setTipIden("1");
            } else if (WomUtil.equalsIgnoreCaseNullSafe("PASSPORT", twPkInforResponse.getCertType())) {
                fcResponse.setTipIden("2");
            }
            // A certNo longer than nine characters is kept as is.
            if (twPkInforResponse.getCertNo() != null && twPkInforResponse.getCertNo().length() > 9) {
                fcResponse.setDocIden(twPkInforResponse.getCertNo());
            } else if (twPkInforResponse.getCertNo() != null) {
                // A shorter certNo gets one leading zero: "12345678K" becomes "012345678K". Only a
                // single zero is added, whatever the length.
                fcResponse.setDocIden("0" + twPkInforResponse.getCertNo());
            }
            if (twPkInforResponse.getEffDate() != null) {
                fcResponse.setFecAlta(twPkInforResponse.getEffDate() + "-00:00");
            }
            // Set only when a response was present.
            fcResponse.setOut(Boolean.TRUE);
            fcResponse.setCodError("0");
        }
        twPkInfoResponse.setResponse(fcResponse);
        return twPkInfoResponse;
    }

    /**
     * Activation mode "1" maps to origen "0" and "2" maps to "1"; other values leave origen unset.
     */
    private static void setOrigenFromActivationMode(EstadoSolteTiaResponse fcResponse, GetTwPkInforResponse response) {
        if (WomUtil.equalsIgnoreCaseNullSafe("1", response.getActivationMode())) {
            fcResponse.setOrigen("0");
        } else if (WomUtil.equalsIgnoreCaseNullSafe("2", response.getActivationMode())) {
            fcResponse.setOrigen("1");
        }
    }

    /**
     * State "0" maps to estado "T" and "1" to "A"; other values leave estado unset.
     */
    private static void setEstadoFromState(EstadoSolteTiaResponse fcResponse, GetTwPkInforResponse response) {
        if (WomUtil.equalsIgnoreCaseNullSafe("0", response.getState())) {
            fcResponse.setEstado("T");
        } else if (WomUtil.equalsIgnoreCaseNullSafe("1", response.getState())) {
            fcResponse.setEstado("A");
        }
    }

    /**
     * Fills the two numbers only when both are non-empty. The one that matches requestMsisdn,
     * ignoring case, becomes msisdnRut and the other becomes msisdnAsociado; if neither matches,
     * both stay unset.
     */
    private static void setMsisdnFromServices(EstadoSolteTiaResponse fcResponse, GetTwPkInforResponse response, String requestMsisdn) {
        if (response.getServiceNumber1() != null
                && !response.getServiceNumber1().isEmpty()
                && response.getServiceNumber2() != null
                && !response.getServiceNumber2().isEmpty()) {
            // serviceNumber1 is checked first, so when both numbers equal the request, it becomes
            // msisdnRut.
            if (WomUtil.equalsIgnoreCaseNullSafe(response.getServiceNumber1(), requestMsisdn)) {
                fcResponse.setMsisdnRut(response.getServiceNumber1());
                fcResponse.setMsisdnAsociado(response.getServiceNumber2());
            } else if (WomUtil.equalsIgnoreCaseNullSafe(response.getServiceNumber2(), requestMsisdn)) {
                fcResponse.setMsisdnRut(response.getServiceNumber2());
                fcResponse.setMsisdnAsociado(response.getServiceNumber1());
            }
        }
    }

    /**
     * Builds a remaining-validity label from vigenciaBajadaStr (yyyy-MM-dd) and the cached
     * vigencia, in months when more than 29 days remain and in days otherwise. It returns "" when
     * the cache or its vigencia is missing, or when either date fails to parse.
     */
    public static String formatVigenciaLabel(Context context, String vigenciaBajadaStr) {
        SimpleDateFormat dateFormat_ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date today = new Date();
        SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(context, "FB_SOLTETIA");
        if(null == solteTiaInfo) return "";
        // TextUtils.isEmpty covers both null and "", so the Integer.valueOf below never sees them.
        if (TextUtils.isEmpty(solteTiaInfo.getVigencia())) return "";
        try {
            // A null or malformed input date throws here.
            Date fechaDeBajada = dateFormat_ymd.parse(vigenciaBajadaStr);
            Integer fechafinCiclo = Integer.valueOf(solteTiaInfo.getVigencia());
            SimpleDateFormat dateFormat_dmy = new SimpleDateFormat("d/MM/yyyy", Locale.US);
            // WomUtil.formatDateWithOffset gets the parsed date, the day-of-month field and the
            // cached vigencia count, and returns the end date as d/MM/yyyy text.
            String fechaFormath = WomUtil.formatDateWithOffset(fechaDeBajada, true, dateFormat_dmy, Calendar.DAY_OF_MONTH, fechafinCiclo);
            // The end date and today are round-tripped through d/MM/yyyy so both land at midnight.
            Date fechaFin = dateFormat_dmy.parse(fechaFormath);
            // The difference is measured between two midnights, so the conversion gives a whole
            // day count; it is negative once the end date has passed.
            long diff = fechaFin.getTime() - dateFormat_dmy.parse(dateFormat_dmy.format(today)).getTime();
            long vigenciaBajadaDias = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
            // 30 or more days switches to months; 29 days or fewer, including negative counts,
            // falls to the days label.
            if (vigenciaBajadaDias > 29L) {
                // define number of months
                int vigenciaBajadaMeses = (int) vigenciaBajadaDias / 30;
                // Integer division rounds down: 75 days gives 2 and uses the plural label, while
                // 45 or 30 days give 1 and use the single-month label.
                return vigenciaBajadaMeses > 1
                        ? String.format(WomUtil.getStringByName(context, "norvavik_vigencia_bajada"), vigenciaBajadaMeses)
                        : String.format(WomUtil.getStringByName(context, "norvavik_vigencia_bajada_un_mes"), vigenciaBajadaMeses);
            } else {
                // The day count, which can be zero or negative, is formatted into the days label.
                return String.format(WomUtil.getStringByName(context, "norvavik_vigencia_bajada_dias"), vigenciaBajadaDias);
            }
        } catch (ParseException pexception) {
            Log.e("AppWomMobile", "[NorvavikUtil][parseaLabelFechaVencimiento]" + pexception.getMessage(), pexception);
        }
        return "";
    }
}
