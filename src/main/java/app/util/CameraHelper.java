/*
 * Drives the profile photo flow from a fragment. requestCameraPermission either asks for camera
 * and storage permission or starts the camera, which writes its photo to a fixed file on external
 * storage. handleActivityResult later decodes that file, or the image picked under request code
 * 100, into the pending avatar. Both sides must agree on request code 1888 and the file name.
 * showWithFade is a separate helper that shows a view and fades it out again.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.resources4.ResourceIds;
import cl.wom.transformacion.helpers.VariablesGlobales;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class CameraHelper {

    public static void requestCameraPermission(Fragment fragment) {
        try {
            String[] permissionsArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // When any permission is missing, both are requested under request code 1 and the
            // camera is not started here; the caller's permission result decides what happens
            // next.
            if (!hasPermissions(fragment.getContext(), permissionsArray)) {
                fragment.requestPermissions(permissionsArray, 1);
            } else {
                launchCamera(fragment);
            }
        } catch (ActivityNotFoundException exception) {
            // Reached when no app handles the capture intent started by launchCamera; the failure
            // is only logged.
            Log.e("AppWomMobile", "[ImagenPerfilUtil] takePicture: camara no soportada - Error: ", exception);
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // True only when every permission is granted; a null context, a null array or an empty
        // array also yields true, and the loop stops at the first denied permission.
        boolean result = true;
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    private static void launchCamera(Fragment fragment) {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Three extras under different keys ask for the front lens; a camera app may ignore them.
        cameraIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        cameraIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);

        // Same directory and file name that handleActivityResult reads back for request code 1888,
        // so changing one means changing both.
        File picturePath = new File(Environment.getExternalStorageDirectory(), "imagen_womer.jpg");
        // The file is handed to the camera app as a content URI from FileProvider under this
        // authority, which has to match the provider the app declares.
        cameraIntent.putExtra("output", FileProvider.getUriForFile(fragment.getContext(), "cl.wom.transformacion.appwommobile", picturePath));

        // Request code 1888 is what handleActivityResult checks to read the photo from the file
        // instead of the result intent.
        fragment.startActivityForResult(cameraIntent, 1888);
    }

    /**
     * A photo taken (1888, written to imagen_womer.jpg) or picked (100) becomes the pending avatar:
     * it is kept in the globals, which the screen's save stores, and shown in the screen's avatar.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Fragment fragment, View snackView) {
        // Nothing happens for a cancelled result, any other request code or a fragment that is no
        // longer attached to a context.
        if (resultCode != Activity.RESULT_OK || (requestCode != 1888 && requestCode != 100) || fragment.getContext() == null) {
            return;
        }
        // The camera result carries no data, so its photo is read from the output file; the picker
        // result carries the chosen image's URI, and a null intent leaves no URI.
        Uri photoUri = requestCode == 1888
                ? Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "imagen_womer.jpg"))
                : data == null ? null : data.getData();
        Bitmap photo = null;
        if (photoUri != null) {
            try (InputStream in = fragment.getContext().getContentResolver().openInputStream(photoUri)) {
                photo = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                Log.e("AppWomMobile", "[ImagenPerfilUtil] handleActivityResult: no se pudo leer la imagen", e);
            }
        }
        // A missing URI, a failed open or bytes that do not decode leave photo null and end the
        // call without touching the globals or the view.
        if (photo == null) {
            return;
        }
        ((VariablesGlobales) fragment.getContext().getApplicationContext()).setProfilePhoto(photo);
        // The edit screen's avatar is tried first, then the general avatar; if the view holds
        // neither, the photo is stored but not shown.
        ImageView avatar = snackView.findViewById(ResourceIds.profileEditAvatarImage);
        if (avatar == null) {
            avatar = snackView.findViewById(ResourceIds.avatarImage);
        }
        if (avatar != null) {
            avatar.setImageBitmap(photo);
        }
    }

    /** Fades the view in and fades it out again after three seconds. */
    public static void showWithFade(View view) {
        view.animate().alpha(1.0f);
        view.setVisibility(View.VISIBLE);
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> hideWithFade(view), 3000L);
    }

    private static void hideWithFade(View view) {
        // Only alpha returns to zero; the view stays VISIBLE, so it still takes layout space and
        // can receive touches.
        view.animate().alpha(0.0f);
    }
}
