/*
 * Turns bytes into lowercase hex text, computes a keyed MAC of a string and returns it as hex, and
 * estimates whether the screen diagonal reaches seven inches. hMac passes the raw MAC bytes
 * through bytesToHex, and any failure there is logged and gives back an empty string.
 */
package com.oblazo.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * DeviceUtils.
 */
public class DeviceUtils {

    /**
     * Constant TAG.
     */
    private static final String TAG = "[IND]DeviceUtils";

    /**
     * bytesToHex.
     *
     * @param bytes bytes
     * @return String
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789abcdef".toCharArray();
        // Each byte becomes two characters, so an empty array gives an empty string.
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns a signed byte such as -1 into 255, giving nibbles 15 and 15 and so
            // "ff"; without it v >>> 4 on a negative value would index far past the table.
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * hMac.
     *
     * @param algorithm String
     * @param secretKey String
     * @param body      String
     * @return String
     */
    public static String hMac(String algorithm, String secretKey, String body) {
        // Stays empty when body is null or when any step throws, such as an unknown algorithm or
        // an unusable key.
        String hash = "";
        try {
            Mac sha256_HMAC = Mac.getInstance(algorithm);
            // Key and body are turned into bytes with the platform default charset.
            SecretKeySpec secret_key = new SecretKeySpec(secretKey.getBytes(), algorithm);
            sha256_HMAC.init(secret_key);
            if (body != null) {
                hash = bytesToHex(sha256_HMAC.doFinal(body.getBytes()));
            }
            Log.d(TAG, hash);

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return hash;

    }

    /**
     * Checks for tablet
     *
     * @param context - Current context
     * @return true - if device is a tablet, false - otherwise
     */
    public static boolean isTablet(Context context) {
        boolean isTablet = false;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm != null) {
            // Pixels divided by dots per inch give inches; e.g. 1080/420 ≈ 2.57 and 1920/420 ≈
            // 4.57, so the diagonal is about 5.24 and the device is not a tablet.
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            //Screen size
            double screenTabSize = 7.0;
            double screenInches = Math.sqrt(x + y);
            // The threshold is inclusive, so exactly 7.0 inches counts as a tablet.
            isTablet = screenInches >= screenTabSize;
        }

        return isTablet;
    }

}
