/*
 * Prepares strings for display: a numeric string becomes a currency-formatted number without its
 * "$", and a URL is returned only when it is valid.
 */
package app.text;

import android.view.View;
import android.webkit.URLUtil;

import cl.wom.transformacion.helpers.WomUtil;
public abstract class TextFormatter {
    public static String formatDisplayText(String texto) {
        // Null or empty gives ""; any other input must parse as an int, so "12.5" throws
        // NumberFormatException.
        return (texto == null || texto.isEmpty()) ? "" : WomUtil.formatCurrency(Integer.parseInt(texto)).replace("$", "").trim();
    }

    private static boolean isUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    public static String showIfUrl(String url, View container) {
        // An invalid URL returns "" and leaves container untouched; only a valid URL makes it
        // visible.
        if (url == null || url.isEmpty() || !isUrl(url)) {
            return "";
        }
        container.setVisibility(View.VISIBLE);
        return url;
    }
}
