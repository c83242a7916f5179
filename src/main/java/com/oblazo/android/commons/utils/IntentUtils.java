package com.oblazo.android.commons.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Intents for the actions a push can carry (open a link, call, store page, share, wallet pass,
 * open the app) and the PendingIntent flags the running Android version requires.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** From Android 12, which requires a mutability flag, the PendingIntent is made immutable. */
    public static int getPendingIntentFlags(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    public static Intent getOpenURLIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent getCallIntent(String number) {
        return number == null ? null : new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
    }

    /** The store page of the package given, or of this app when none is. */
    public static Intent getMarketIntent(Context context, String packageName) {
        String id = packageName != null && !packageName.isEmpty() ? packageName : context.getPackageName();
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
    }

    public static Intent getShareIntent(Context context, String text) {
        if (text == null) {
            return null;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, null);
    }

    /** A wallet pass is given by its link and opened as one. */
    public static Intent getWalletIntent(Context context, String wallet) {
        return wallet == null ? null : getOpenURLIntent(wallet);
    }

    /** The activity named, or the app's launch activity when none is named or it is not found. */
    public static Intent getAppIntent(Context context, String activityName) {
        if (activityName != null) {
            try {
                return new Intent(context, Class.forName(activityName));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }
}
