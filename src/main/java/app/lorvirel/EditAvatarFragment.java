/*
 * Builds an avatar-editing screen that keeps the chosen photo in the application-wide
 * VariablesGlobales profile photo, not in this fragment. The picker button hands off to
 * UiHelper.openImagePicker, and the result comes back through onActivityResult to CameraHelper.
 * onResume copies the global photo into the circular avatar view. Confirming resizes the photo,
 * stores it Base64-encoded under the IMG_PERFIL_WOMER preference and then leaves the screen, while
 * the close and back paths clear the global photo as they leave. Views and listeners are set up
 * only when the global location flag is off.
 */
package app.lorvirel;

import app.util.CameraHelper;
import app.util.UiHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;

import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;

import com.pkmmte.view.CircularImageView;

public class EditAvatarFragment extends Fragment {

    private CircularImageView avatarImage;
    private LinearLayout optionsPanel;
    /**
     * Starts false, so the first tap on the toggle expands the panel rather than collapsing it.
     */
    private boolean optionsExpanded;
    /**
     * Kept as a field so onToggleClick can find the arrow and onActivityResult can pass the whole
     * layout to CameraHelper.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[EditarAvatarFragment] onCreateView");

        rootView = inflater.inflate(ViewIds.fragmentEditAvatar, null);

        if (getContext() != null) {
            VariablesGlobales globals = (VariablesGlobales) getContext().getApplicationContext();
            // With the location flag on, the inflated layout is returned without fonts, listeners
            // or sizing, and avatarImage and optionsPanel stay null, which is why onResume checks
            // avatarImage before using it.
            if (!globals.getLocationOn()) {

                WomUtil.setStatusBarStyle(getActivity(), false);
                Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/CeraPro-Bold.ttf");
                Typeface templarFont = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/CeraPro-Regular.ttf");

                avatarImage = rootView.findViewById(ResourceIds.avatarImage);
                avatarImage.setBorderColor(
                    ContextCompat.getColor(getContext(), StringIds.avatarBorder));
                avatarImage.setBorderWidth(10);
                int headerSize = UiHelper.getResourceWidth(getActivity(), DrawableIds.avatarPlaceholder);
                // The placeholder drawable's measurements are treated as dp and converted to
                // pixels with the display density, so at density 2.0 a value of 60 becomes 120 px
                // in the layout params.
                avatarImage.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    headerSize, getResources().getDisplayMetrics());
                avatarImage.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    UiHelper.getResourceHeight(getActivity(), DrawableIds.avatarPlaceholder), getResources().getDisplayMetrics());

                rootView.findViewById(ResourceIds.avatarHeader)
                    .setBackgroundResource(DrawableIds.avatarBackground);

                TextView label = rootView.findViewById(ResourceIds.avatarTitle);
                label.setTypeface(boldFont);

                label = rootView.findViewById(ResourceIds.avatarSubtitle);
                label.setTypeface(templarFont);

                label = rootView.findViewById(ResourceIds.avatarDescription);
                label.setTypeface(templarFont);

                label = rootView.findViewById(ResourceIds.avatarLabel);
                label.setTypeface(boldFont);

                rootView.findViewById(ResourceIds.optionsToggle).setOnClickListener(v -> onToggleClick(v));

                optionsPanel = rootView.findViewById(ResourceIds.optionsPanel);

                Button confirmButton = rootView.findViewById(ResourceIds.confirmButton);
                confirmButton.setTypeface(boldFont);
                confirmButton.setOnClickListener(v -> onConfirmClick(v));

                ImageView imageView = rootView.findViewById(ResourceIds.pickerButton);
                imageView.setOnClickListener(v -> onPickerClick(v));

                imageView = rootView.findViewById(ResourceIds.closeButton);
                // The close button's action depends on how the screen was opened: with a target
                // fragment and a manager it pops and removes this fragment, otherwise it goes
                // through goBack, which pops the back stack or ends the activity as canceled.
                if (getTargetFragment() != null && getFragmentManager() != null) {// Back from fragments
                    imageView.setOnClickListener(v -> onBackClick(v));
                } else {// Close from avatar main
                    imageView.setOnClickListener(v -> onCloseClick(v));
                }

                label = rootView.findViewById(ResourceIds.avatarFooter);
                label.setTypeface(templarFont);
            }
        }
        return rootView;
    }

    private void onToggleClick(View view) {
        // The flag, the panel animation and the arrow drawable change together so the next tap
        // goes the other way, and both animations run for 300 ms.
        if (!optionsExpanded) {
            WomUtil.expandView(optionsPanel, 300, false);
            optionsExpanded = true;
            rootView.findViewById(ResourceIds.optionsArrow).setBackgroundResource(DrawableIds.arrowUp);
        } else {
            WomUtil.collapseView(optionsPanel, 300);
            optionsExpanded = false;
            rootView.findViewById(ResourceIds.optionsArrow).setBackgroundResource(DrawableIds.arrowDown);
        }
    }

    private void onConfirmClick(View view) {
        saveAvatarAndReturn();
    }

    private void onPickerClick(View view) {
        launchPicker();
    }

    private void onBackClick(View view) {
        // Calls popBackStack before closeFragment, and closeFragment also discards the selected photo.
        getFragmentManager().popBackStack();
        closeFragment();
    }

    private void onCloseClick(View view) {
        goBack();
    }

    // Cerrar vista de avatar
    private void goBack() {
        // Does nothing unless the manager, context and activity all exist. On both branches the
        // global photo is cleared after navigating, so the unconfirmed photo is not left for the
        // next avatar screen's onResume.
        if (getFragmentManager() != null && getContext() != null && getActivity() != null) {
            // Vuelve a la vista anterior o cierra la actividad y descarta la foto seleccionada.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            } else {
                // With an empty back stack the activity ends with RESULT_CANCELED and no data, so
                // the launching activity can tell that no avatar was confirmed.
                getActivity().setResult(Activity.RESULT_CANCELED, null);
                getActivity().finish();
            }
            VariablesGlobales globals = (VariablesGlobales) getContext().getApplicationContext();
            globals.setProfilePhoto(null);
        }
    }

    // Quita esta vista de avatar y descarta la foto seleccionada
    private void closeFragment() {
        if (getActivity() != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, at the risk of the removal being lost if that saved state is
            // restored.
            getActivity().getSupportFragmentManager().beginTransaction().remove(EditAvatarFragment.this).commitAllowingStateLoss();
            VariablesGlobales globals = (VariablesGlobales) getContext().getApplicationContext();
            globals.setProfilePhoto(null);
        }
    }

    // Cerrar vista anterior y guardar avatar cargado
    private void saveAvatarAndReturn() {
        // Needs the context, activity and manager; if any is missing, a confirm tap neither saves
        // nor navigates.
        if (getContext() != null && getActivity() != null && getFragmentManager() != null) {
            PreferencesManager preferences = new PreferencesManager(getContext());
            VariablesGlobales globals = (VariablesGlobales) getContext().getApplicationContext();

            // With no photo chosen nothing is written and the stored preference keeps its old
            // value, but the navigation below still runs. This path leaves the global photo set,
            // unlike the close paths.
            if (globals.getProfilePhoto() != null) {
                // The resized copy, not the original bitmap, is what gets encoded and saved.
                Bitmap profilePhoto = UiHelper.resizeBitmap(globals.getProfilePhoto());
                String avatarEncoded = UiHelper.encodeBitmapToBase64(profilePhoto);
                preferences.setPreference("IMG_PERFIL_WOMER",
                    avatarEncoded);
            }

            // With a target fragment, popBackStack runs and the chained manager calls then act on the
            // target. Otherwise the back stack count decides between popBackStack and finishing with RESULT_OK.
            if (getTargetFragment() != null) {
                WomUtil.logDebug("AppWomMobile",
                    "[ConfirmacionAvatarFragment] cargarHome : getTargetFragment() != null");
                getFragmentManager().popBackStack();
                getActivity().getSupportFragmentManager().beginTransaction().remove(getTargetFragment()).commitAllowingStateLoss();
            } else {
                WomUtil.logDebug("AppWomMobile",
                    "[ConfirmacionAvatarFragment] cargarHome : getTargetFragment() == null");
                if (getFragmentManager().getBackStackEntryCount() > 0) {
                    WomUtil.logDebug("AppWomMobile",
                        "[ConfirmacionAvatarFragment] cancelar: viene desde SeleccionarAvatarFragment");
                    getFragmentManager().popBackStack();
                } else {
                    // RESULT_OK, unlike the RESULT_CANCELED sent by goBack, lets the launching
                    // activity tell a confirm from a close.
                    getActivity().setResult(Activity.RESULT_OK, null);
                    getActivity().finish();
                }
            }
        }
    }

    // Inicia el picker para cargar una imagen.
    private void launchPicker() {
        UiHelper.openImagePicker(this);
    }

    // Obtiene la imagen cargada.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request and result code is passed on to CameraHelper together with rootView, so
        // all handling of the picked image, including which codes it accepts, happens in that
        // helper.
        CameraHelper.handleActivityResult(requestCode, resultCode, data, this, rootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restaura la imagen seteada actualmente
        VariablesGlobales globals = (VariablesGlobales) getContext().getApplicationContext();
        // Either null leaves the current image as it is: avatarImage is null when onCreateView
        // skipped setup, and the global photo is null until one is chosen.
        if (globals.getProfilePhoto() != null && avatarImage != null) {
            avatarImage.setImageBitmap(globals.getProfilePhoto());
        }
    }

}
