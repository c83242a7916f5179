/*
 * Groups stateless view and image helpers. Form fields pair a label TextView with a companion View
 * whose height changes. expandField grows the label text and resizes the view through
 * animateTextSize and animateViewHeight, whose animator callbacks feed updateTextSize and
 * updateViewHeight each frame. setFieldEnabled switches the field between a 2 dp enabled and a 45
 * dp disabled height. Other helpers convert between Bitmap and Base64 JPEG, measure drawables at
 * baseline density and scale large photos down, and openImagePicker starts the picker whose result
 * CameraHelper handles under request code 100.
 */
package app.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.resources4.DrawableIds;
import resources.LayoutRes;
import app.resources4.ResourceIds;
import app.resources4.StringIds;

import cl.wom.transformacion.helpers.WomUtil;

import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public abstract class UiHelper {

    public static void showKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Because this toggles, a keyboard already shown is hidden instead; SHOW_FORCED keeps
            // a newly shown keyboard open until it is hidden explicitly.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void animateTextSize(TextView textView, boolean enlarge) {
        ValueAnimator animator;
        // Sizes are in sp, as setTextSize(float) takes them: 14 to 18 when enlarging, 18 to 14
        // otherwise, over 200 ms.
        if (enlarge) {
            animator = ValueAnimator.ofFloat(14.0f, 18.0f);
        } else {
            animator = ValueAnimator.ofFloat(18.0f, 14.0f);
        }

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(200L);
        animator.addUpdateListener(animation -> updateTextSize(textView, animation));
        animator.start();
    }

    public static void animateViewHeight(View view, int height) {
        // Starts from the measured height, so a view not yet measured animates up from 0.
        ValueAnimator animator = ValueAnimator.ofInt(view.getMeasuredHeight(), height);
        animator.addUpdateListener(animation -> updateViewHeight(view, animation));
        animator.setDuration(200L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public static Bitmap decodeBase64Image(String encodedImage) {
        Bitmap bitmap = null;
        if (encodedImage != null && !encodedImage.isEmpty()) {
            // Malformed Base64 throws IllegalArgumentException, and bytes that are not an image make
            // decodeByteArray return null. A null or empty input returns null.
            byte[] decodedBytes = Base64.decode(encodedImage.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        }
        return bitmap;
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // Quality 100 JPEG drops any alpha channel. NO_WRAP leaves the output without line breaks.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
    }

    public static void expandField(Context context, TextView textView, View view) {
        // The text animation starts, then setFieldEnabled sets the 2 dp height at once, while the
        // height animator, which captured the old measured height as its start, keeps setting its
        // own values on later frames until it ends at 2 dp.
        int dpHeight = WomUtil.dipToPixels(context, 2);
        animateTextSize(textView, true);
        animateViewHeight(view, dpHeight);
        setFieldEnabled(context, true, textView, view);
    }

    public static int getResourceHeight(Activity activity, int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With the default density as target, a drawable is scaled to mdpi pixels, so a 96 px
        // image in an xhdpi folder decodes 48 px high; the whole bitmap is decoded just to read
        // its size.
        options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resourceId, options);
        return bitmap.getHeight();
    }

    /** Scales the bitmap to 75% when both sides are larger than 540 px. */
    public static Bitmap resizeBitmap(Bitmap bitmap) {
        int originalWidth = bitmap.getWidth();
        WomUtil.logDebug("AppWomMobile", "[WomUtil] getResizedBitmap : ancho foto " + originalWidth);
        int originalHeight = bitmap.getHeight();
        WomUtil.logDebug("AppWomMobile", "[WomUtil] getResizedBitmap : alto foto " + originalHeight);

        // Example: 1080 by 1920 becomes 810 by 1440, while 540 by 2000 is returned unchanged
        // because the width is not above 540.
        if (originalWidth > 540 && originalHeight > 540) {
            double scaledWidth = originalWidth * 0.75D;
            float scaleX = (float) (scaledWidth / (double) originalWidth);
            WomUtil.logDebug("AppWomMobile", "[WomUtil] getResizedBitmap : ancho nuevo " + scaledWidth + " escala " + scaleX);

            double scaledHeight = originalHeight * 0.75D;
            float scaleY = (float) (scaledHeight / (double) originalHeight);
            WomUtil.logDebug("AppWomMobile", "[WomUtil] getResizedBitmap : alto nuevo " + scaledHeight + " escala " + scaleY);

            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // Filtering off gives nearest-neighbour sampling; the result is a new bitmap and the
            // input is left as it was.
            return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, false);
        }

        return bitmap;
    }

    public static int getResourceWidth(Activity activity, int resourceId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTargetDensity = DisplayMetrics.DENSITY_DEFAULT;
        // Same density scaling as getResourceHeight, returning the width instead.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resourceId, options);
        return bitmap.getWidth();
    }

    private static void updateTextSize(TextView textView, ValueAnimator animator) {
        // The value is a Float because animateTextSize builds the animator with ofFloat.
        float value = (float) animator.getAnimatedValue();
        textView.setTextSize(value);
    }

    private static void updateViewHeight(View view, ValueAnimator animator) {
        // An Integer because animateViewHeight uses ofInt; setting the params again on each frame
        // makes the view lay out with the new height.
        int value = (int) animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = value;
        view.setLayoutParams(layoutParams);
    }

    /** Shows a snackbar whose default text is hidden and replaced by a custom layout. */
    public static void showSnackbar(Fragment fragment, View view, int duration, int message) {
        // The font is loaded from assets again on every call.
        Typeface tfCeraLight = Typeface.createFromAsset(fragment.getResources().getAssets(), "fonts/CeraPro-Light.ttf");
        Snackbar snackbar = Snackbar.make(view, "", duration);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        layout.setBackgroundColor(Color.TRANSPARENT);
        TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        // INVISIBLE rather than GONE keeps the default text's space in the snackbar layout.
        textView.setVisibility(View.INVISIBLE);

        LayoutInflater inflater = fragment.getLayoutInflater();
        // Inflated without a parent, so layout params declared on its root are not applied.
        View colorSnackBarView = inflater.inflate(LayoutRes.customSnackbar, null);

        TextView textViewTop = colorSnackBarView.findViewById(ResourceIds.snackbarMessageText);
        textViewTop.setTypeface(tfCeraLight);
        // message is a string resource id, resolved by setText(int).
        textViewTop.setText(message);
        textViewTop.setTextColor(Color.WHITE);

        // Padding is given in raw pixels, not dp.
        layout.setPadding(40, 0, 40, 50);
        // Index 0 places the custom view before the snackbar's own hidden content.
        layout.addView(colorSnackBarView, 0);
        snackbar.show();
    }

    public static void applyErrorStyle(Context context, TextView paramTextView, RelativeLayout relativeLayout) {
        paramTextView.setTextColor(ContextCompat.getColor(context, StringIds.errorTextColor));
        relativeLayout.setBackgroundResource(DrawableIds.errorFieldBackground);
    }

    public static void setFieldEnabled(Context context, boolean enabled, TextView textView, View view) {
        // Enabled fields take focus and clicks and get a 2 dp view height; disabled ones take
        // neither and get 45 dp.
        if (enabled) {
            textView.setFocusable(true);
            textView.setEnabled(true);
            textView.setClickable(true);
            int dpHeight = WomUtil.dipToPixels(context, 2);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = dpHeight;
            view.setLayoutParams(layoutParams);
            return;
        }

        textView.setFocusable(false);
        textView.setEnabled(false);
        textView.setClickable(false);
        int dpHeight = WomUtil.dipToPixels(context, 45);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = dpHeight;
        view.setLayoutParams(layoutParams);
    }

    public static void openImagePicker(Fragment fragment) {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // Request code 100 is the one CameraHelper.handleActivityResult reads as a picked image.
        fragment.startActivityForResult(intent, 100);
    }
}
