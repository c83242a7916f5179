package cl.wom.transformacion.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.external.ViewPagerCustomDuration;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public abstract class WomUtil {

    private static final String TAG = "AppWomMobile";

    // Development bypasses (DeviceModeHelper's BYPASS flag) are only for development builds; a
    // normal build keeps them off.
    private static final boolean DEVELOPMENT_MODE = false;

    private static final String DEFAULT_LOADING_PHRASE = "Cargando...";

    private static final Random RANDOM = new Random();

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    // ---------------------------------------------------------------- text

    /** Case-insensitive comparison. Two nulls are equal; a null and a text are not. */
    public static boolean equalsIgnoreCaseNullSafe(String a, String b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.equalsIgnoreCase(b);
    }

    /** Exact, case-sensitive comparison. Two nulls are equal; a null and a text are not. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The keys joined with ", ", e.g. "promo1, promo2". */
    public static String keysToString(Set<String> keys) {
        return keys == null ? "" : TextUtils.join(", ", keys);
    }

    /**
     * A Chilean mobile number as "+56 9 1234 5678". Only digits are kept; 11 digits starting with
     * 56 and 9-digit numbers are grouped, anything else is returned as given.
     */
    public static String formatPhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() == 11 && digits.startsWith("56")) {
            digits = digits.substring(2);
        }
        if (digits.length() != 9) {
            return number;
        }
        return "+56 " + digits.charAt(0) + " " + digits.substring(1, 5) + " " + digits.substring(5);
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isValidVideoUrl(String url) {
        return isValidUrl(url);
    }

    /** The text with characters start (inclusive) to end (exclusive) drawn in the typeface. */
    public static SpannableString createTypefaceSpan(String text, Typeface typeface, int start, int end) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    private static final class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        TypefaceSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            apply(paint);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            apply(paint);
        }

        private void apply(Paint paint) {
            paint.setTypeface(typeface);
        }
    }

    // ---------------------------------------------------------------- money

    /** Chilean pesos: "$" and '.' as thousands separator, no decimals, e.g. 1990 -> "$1.990". */
    public static String formatCurrency(int amount) {
        return formatCurrencyDouble(amount);
    }

    public static String formatearMoneda(int amount) {
        return formatCurrency(amount);
    }

    /** As formatCurrency; a null amount gives "". */
    public static String formatCurrencyInteger(Integer amount) {
        return amount == null ? "" : formatCurrency(amount);
    }

    /** As formatCurrency, rounded to whole pesos. */
    public static String formatCurrencyDouble(double amount) {
        return pesosFormat("$#,##0").format(amount);
    }

    /** The amount with '.' as thousands separator and no currency sign, e.g. 15000 -> "15.000". */
    public static String formatThousands(int amount) {
        return pesosFormat("#,##0").format(amount);
    }

    private static DecimalFormat pesosFormat(String pattern) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("es", "CL"));
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        DecimalFormat format = new DecimalFormat(pattern, symbols);
        format.setMaximumFractionDigits(0);
        return format;
    }

    // ---------------------------------------------------------------- dates

    /** The text read with the format, or null when it is null or does not parse. */
    public static Date parseDate(String text, DateFormat format) {
        if (text == null) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            Log.e(TAG, "[WomUtil] parseDate: fecha no valida " + text, e);
            return null;
        }
    }

    /** The date written with the format; a null date gives "". */
    public static String formatDate(Date date, DateFormat format) {
        return date == null ? "" : format.format(date);
    }

    /**
     * The date moved by amount units of the Calendar field (when add is true) and written with the
     * format. A null date gives "".
     */
    public static String formatDateWithOffset(Date date, boolean add, DateFormat format, int calendarField, int amount) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (add) {
            calendar.add(calendarField, amount);
        }
        return format.format(calendar.getTime());
    }

    public static String addToDate(Date date, boolean add, DateFormat format, int calendarField, int amount) {
        return formatDateWithOffset(date, add, format, calendarField, amount);
    }

    public static String formatDateAdding(Date date, boolean add, DateFormat format, int calendarField, int amount) {
        return formatDateWithOffset(date, add, format, calendarField, amount);
    }

    /** The same day at 00:00:00.000; null stays null. */
    public static Date truncateToDayStart(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    // ---------------------------------------------------------------- json and logs

    public static String toPrettyJson(Object object) {
        try {
            return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(object);
        } catch (IOException | RuntimeException e) {
            return String.valueOf(object);
        }
    }

    /** Reads a service response; properties the class does not know are ignored. */
    public static <T> T fromJson(String json, Class<T> type) throws IOException {
        // A String answer is the body as received (callers parse it themselves).
        if (type == String.class) return type.cast(json);
        return MAPPER.readValue(json, type);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /** Marks a branch that deliberately does nothing. */
    public static void doNothing() {
        // Nada que hacer.
    }

    // ---------------------------------------------------------------- app, device, preferences

    public static boolean isDevelopmentMode(Context context) {
        return DEVELOPMENT_MODE;
    }

    /** A device with no phone radio counts as a tablet. */
    public static boolean isTablet(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager == null || telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE;
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "[WomUtil] getAppVersionName: error al obtener la version", e);
            return "";
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The stored preference text ("" when absent, or without a context). */
    public static String getSecurePreference(Context context, String key) {
        return context == null ? "" : new PreferencesManager(context).getStringPreference(key);
    }

    /** The string resource with that name, or "" when there is none. */
    public static String getStringByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    /** The drawable resource id with that name, or 0 when there is none. */
    public static int getDrawableId(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * One of the loading phrases cached from the app configuration (FB_FRASES_CARGANDO), at
     * random; "Cargando..." when none are cached.
     */
    public static String getRandomLoadingPhrase(Context context) {
        if (context != null) {
            try {
                String stored = new PreferencesManager(context).getStringPreference("FB_FRASES_CARGANDO");
                if (!TextUtils.isEmpty(stored)) {
                    JsonElement element = JsonParser.parseString(stored);
                    if (element.isJsonObject() && element.getAsJsonObject().has("frases")
                            && element.getAsJsonObject().get("frases").isJsonArray()) {
                        JsonArray frases = element.getAsJsonObject().getAsJsonArray("frases");
                        if (frases.size() > 0) {
                            JsonElement frase = frases.get(RANDOM.nextInt(frases.size()));
                            if (!frase.isJsonNull()) {
                                return frase.getAsString();
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                Log.e(TAG, "[WomUtil] getRandomLoadingPhrase: error al leer las frases", e);
            }
        }
        return DEFAULT_LOADING_PHRASE;
    }

    // ---------------------------------------------------------------- sizes

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dipToPixels(Context context, int dip) {
        return dpToPx(dip, context);
    }

    /** The screen height in pixels, used as the bottom sheets' peek height so they open fully. */
    public static int getScaledScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Sizes a list inside a scroll view to the full height of its rows. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /** Sizes a grid inside a scroll view to the full height of its rows of columns items. */
    public static void setGridViewHeight(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int rows = (count + columns - 1) / columns;
        int totalHeight = 0;
        for (int row = 0; row < rows; row++) {
            View item = adapter.getView(row * columns, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(rows - 1, 0);
        gridView.setLayoutParams(params);
        gridView.requestLayout();
    }

    /**
     * Slows the pager's page change by scrollFactor (ViewPagerCustomDuration only) and keeps all
     * pageCount pages alive.
     */
    public static void configureViewPager(ViewPager pager, Context context, double scrollFactor, int pageCount) {
        if (pager instanceof ViewPagerCustomDuration) {
            ((ViewPagerCustomDuration) pager).setScrollDurationFactor(scrollFactor);
        }
        pager.setOffscreenPageLimit(Math.max(pageCount, 1));
    }

    // ---------------------------------------------------------------- animations

    /**
     * Shows the view growing from 0 to its content height in duration ms. With
     * measureAtParentWidth the height is measured at the parent's width, as wrapped text needs.
     */
    public static void expandView(final View view, int duration, boolean measureAtParentWidth) {
        int widthSpec;
        if (measureAtParentWidth && view.getParent() instanceof View) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /** Shrinks the view to 0 in duration ms, then hides it (GONE). */
    public static void collapseView(final View view, int duration) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /** As expandView, with a duration of 1 ms per dp of height. */
    public static void expandViewAuto(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        expandView(view, durationFor(view, view.getMeasuredHeight()), false);
    }

    /** As collapseView, with a duration of 1 ms per dp of height. */
    public static void collapseViewAuto(View view) {
        collapseView(view, durationFor(view, view.getMeasuredHeight()));
    }

    private static int durationFor(View view, int heightPx) {
        return (int) (heightPx / view.getContext().getResources().getDisplayMetrics().density);
    }

    // ---------------------------------------------------------------- screens and dialogs

    /**
     * Colours the status bar with the app's status bar colour. lightStatusBar asks for dark icons
     * over a light bar.
     */
    public static void setStatusBarStyle(Activity activity, boolean lightStatusBar) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.statusBar));
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the message on a snackbar anchored to view, for duration (a Snackbar length such as
     * -1, LENGTH_SHORT). host is the context or fragment the message comes from.
     */
    public static void showSnackbar(Object host, View view, int duration, int messageRes) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, messageRes, duration).show();
    }

    /** Cancels a task that has not finished yet. */
    public static void cancelTask(AsyncTask<?, ?, ?> task) {
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }
    }

    public static void dismissDialogSafely(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // The window was already detached from the screen.
            Log.e(TAG, "[WomUtil] dismissDialogSafely: dialogo no adjunto", e);
        }
    }

    /** Whether back and outside taps may close the dialog. */
    public static void setDialogCancelable(Dialog dialog, boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public static void applyDialogStyle(Dialog dialog, boolean cancelable) {
        setDialogCancelable(dialog, cancelable);
    }

    public static void applyDialogWindowFlags(Dialog dialog, boolean cancelable) {
        setDialogCancelable(dialog, cancelable);
    }

    // ---------------------------------------------------------------- intents

    /**
     * Starts the intent from host (a Fragment, an Activity or a Context; otherwise context). When
     * no app can handle it, a snackbar on view says so.
     */
    public static void startActivityOrShowError(Object host, View view, Intent intent, Context context) {
        try {
            if (host instanceof Fragment && ((Fragment) host).isAdded()) {
                ((Fragment) host).startActivity(intent);
            } else if (host instanceof Context) {
                ((Context) host).startActivity(intent);
            } else if (context != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "[WomUtil] startActivityOrShowError: no hay aplicacion para el intent", e);
            showSnackbar(host, view, Snackbar.LENGTH_SHORT, R.string.noActivityFound);
        }
    }

    public static void launchIntent(Object host, View view, Intent intent, Context context) {
        startActivityOrShowError(host, view, intent, context);
    }

    /** As startActivityOrShowError, logging a failure under logLabel. */
    public static void startActivitySafely(Activity activity, View view, String logLabel, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, logLabel + ": no hay aplicacion para el intent", e);
            showSnackbar(activity, view, Snackbar.LENGTH_SHORT, R.string.noActivityFound);
        }
    }

    /** Opens a WhatsApp chat with phone (digits with country code) and the message typed in. */
    public static void sendWhatsappMessage(Context context, String message, String phone) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone=" + phone + "&text=" + encode(message)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWhatsapp(Context context, String message, String phone) {
        sendWhatsappMessage(context, message, phone);
    }

    /** Opens the support chat link (such as https://wa.me/56...) with the message typed in. */
    public static void sendWhatsappSupportMessage(Context context, String message, String chatLink, Fragment fragment) {
        String separator = chatLink != null && chatLink.contains("?") ? "&" : "?";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(chatLink + separator + "text=" + encode(message)));
        startActivityOrShowError(fragment, fragment != null ? fragment.getView() : null, intent, context);
    }

    /** The first WhatsApp number in the cached configuration under key, or null when none. */
    public static String getActiveWhatsappNumber(Context context, String key) {
        if (context == null) {
            return null;
        }
        try {
            String stored = new PreferencesManager(context).getStringPreference(key);
            if (TextUtils.isEmpty(stored)) {
                return null;
            }
            JsonElement element = JsonParser.parseString(stored);
            if (!element.isJsonObject() || !element.getAsJsonObject().has("numeros")
                    || !element.getAsJsonObject().get("numeros").isJsonArray()) {
                return null;
            }
            for (JsonElement numero : element.getAsJsonObject().getAsJsonArray("numeros")) {
                if (numero.isJsonObject()) {
                    JsonObject entry = numero.getAsJsonObject();
                    if (entry.has("numero") && !entry.get("numero").isJsonNull()) {
                        return entry.get("numero").getAsString();
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "[WomUtil] getActiveWhatsappNumber: error al leer " + key, e);
        }
        return null;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * The recharge page URL for the client's own line: {linea} and {saldo} take the cached line
     * and balance, or defaultValue when no client data is cached.
     */
    public static String buildRechargeUrl(Context context, String url, String defaultValue) {
        Object cached = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        String linea = defaultValue;
        String saldo = defaultValue;
        if (cached instanceof WOMVDatosClienteTO) {
            WOMVDatosClienteTO datos = (WOMVDatosClienteTO) cached;
            if (datos.getLinea() != null) {
                linea = datos.getLinea();
            }
            saldo = String.valueOf(datos.getSaldoCliente());
        }
        return url.replace("{linea}", linea).replace("{saldo}", saldo);
    }

    /** The recharge page URL for another line: {linea} is that line and {saldo} defaultValue. */
    public static String buildMultilineRechargeUrl(Context context, String url, String defaultValue, String linea) {
        return url.replace("{linea}", linea != null ? linea : defaultValue).replace("{saldo}", defaultValue);
    }

    /** Whole numbers grouped by thousands with ',' (callers swap it for '.'). */
    public static final DecimalFormat thousandsFormat =
            new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dpToPxRounded(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The magnitude of amount grouped by thousands: -15000 gives "15.000". */
    public static String formatThousandsAbs(int amount) {
        return formatThousands(Math.abs(amount));
    }

    /** A data amount in MB as text: 500 gives "500 MB", 1536 gives "1,5 GB". */
    public static String formatFileSize(int megabytes) {
        if (megabytes < 1024) {
            return megabytes + " MB";
        }
        DecimalFormat format = pesosFormat("#,##0.#");
        format.setMaximumFractionDigits(1);
        return format.format(megabytes / 1024.0) + " GB";
    }

    /** Whether the date text, read with format, is after now; text that doesn't parse is not. */
    public static boolean isFutureDate(String date, DateFormat format) {
        Date parsed = parseDate(date, format);
        return parsed != null && parsed.after(new Date());
    }

    /** Connect and read timeout of a legacy REST client, in milliseconds. */
    public static void setRequestTimeout(app.rest.RestClient client, int millis) {
        client.setTimeout(millis);
    }

    /** The date moved by amount units of the Calendar field; null stays null. */
    public static Date addToDate(Date date, int calendarField, int amount) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, amount);
        return calendar.getTime();
    }
}
