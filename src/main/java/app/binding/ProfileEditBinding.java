/*
 * Binds the views of the profileEdit layout into public final fields under a LinearLayout root:
 * image buttons, text inputs, images, nested layouts and text views. bind looks up 35 ids in a
 * fixed order inside a labeled block. It breaks out at the first absent one, which then throws a
 * NullPointerException naming that id; otherwise it passes every view to the constructor. inflate
 * builds the tree from ViewIds.profileEdit and calls bind on its root. summaryLayout is not looked
 * up, because it is the root itself, so it and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pkmmte.view.CircularImageView;

import me.grantland.widget.AutofitTextView;

public final class ProfileEditBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from ResourceIds.profileEditBackButton. Here and below, the id that fills a field is
     * the one assigned just before its lookup in bind, whatever the field is called.
     */
    @NonNull
    public final ImageButton btnCamara;

    /**
     * Filled from profileEditEditButton.
     */
    @NonNull
    public final ImageButton btnEditarAvatar;

    /**
     * Filled from profileEditDeleteButton.
     */
    @NonNull
    public final ImageButton btnEliminar;

    /**
     * Filled from profileEditSaveButton. Because the local in bind is typed AppCompatImageButton,
     * the view under that id must be of that class, or the assignment throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageButton btnFacebook;

    /**
     * Filled from profileEditCancelButton.
     */
    @NonNull
    public final AppCompatImageButton btnInstagram;

    /**
     * Filled from profileEditCloseButton.
     */
    @NonNull
    public final ImageButton btnCerrarOpciones;

    /**
     * Filled from profileEditMenuButton.
     */
    @NonNull
    public final AppCompatImageButton btnTwitter;

    /**
     * Filled from profileEditMoreButton.
     */
    @NonNull
    public final AppCompatImageButton btnYoutube;

    /**
     * Filled from profileEditInfoButton.
     */
    @NonNull
    public final ImageButton btnGaleria;

    @NonNull
    public final CardView cardContainer;

    /**
     * Filled from profileEditHeaderLayout.
     */
    @NonNull
    public final RelativeLayout layoutMenuAvatar;

    /**
     * Filled from profileEditNameLayout. Its input is edtNamePerfilValue, which is looked up
     * separately from profileEditNameInput rather than taken from this layout.
     */
    @NonNull
    public final TextInputLayout edtNamePerfil;

    @NonNull
    public final TextInputEditText edtNamePerfilValue;

    /**
     * Filled from profileEditEmailLayout, with its input in edtApellidoPerfilValue from
     * profileEditEmailInput.
     */
    @NonNull
    public final TextInputLayout edtApellidoPerfil;

    @NonNull
    public final TextInputEditText edtApellidoPerfilValue;

    /**
     * Filled from profileEditActionsLayout.
     */
    @NonNull
    public final LinearLayout layoutAcciones;

    /**
     * Filled from profileEditSubmitButton.
     */
    @NonNull
    public final AppCompatButton btnGuardar;

    /**
     * Filled from profileEditAvatarLayout.
     */
    @NonNull
    public final RelativeLayout layoutAvatar;

    /**
     * Filled from profileEditAvatarImage. The view must be a CircularImageView or the assignment
     * in bind fails.
     */
    @NonNull
    public final CircularImageView imgAvatar;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Filled from profileEditFooterLayout.
     */
    @NonNull
    public final RelativeLayout layoutSnackbar;

    /**
     * Filled from profileEditContentLayout.
     */
    @NonNull
    public final LinearLayout galeria;

    /**
     * Filled from profileEditDetailsLayout.
     */
    @NonNull
    public final LinearLayout layoutCamara;

    /**
     * Filled from profileEditStatsLayout.
     */
    @NonNull
    public final LinearLayout layoutBtnEliminar;

    /**
     * Not looked up: bind sets it to the root cast to LinearLayout, so it is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearLayout groupLayout;

    /**
     * Filled from profileEditTitleText.
     */
    @NonNull
    public final TextView txtLinea;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final TextView subtitleText;

    /**
     * Filled from profileEditDescriptionText. Unlike the other text fields, it must hold an
     * AutofitTextView.
     */
    @NonNull
    public final AutofitTextView descriptionText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView counterText;

    /**
     * Filled from profileEditScrollContainer, which is searched below the root like the other
     * views, not taken from it.
     */
    @NonNull
    public final ScrollView scrollContainer;

    /**
     * Assigns each parameter to the field of the same name. bind passes the root twice, first as
     * rootView and again as the 26th argument, summaryLayout.
     */
    private ProfileEditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCamara,
            @NonNull ImageButton btnEditarAvatar, @NonNull ImageButton btnEliminar,
            @NonNull AppCompatImageButton btnFacebook, @NonNull AppCompatImageButton btnInstagram,
            @NonNull ImageButton btnCerrarOpciones, @NonNull AppCompatImageButton btnTwitter,
            @NonNull AppCompatImageButton btnYoutube, @NonNull ImageButton btnGaleria,
            @NonNull CardView cardContainer, @NonNull RelativeLayout layoutMenuAvatar,
            @NonNull TextInputLayout edtNamePerfil, @NonNull TextInputEditText edtNamePerfilValue,
            @NonNull TextInputLayout edtApellidoPerfil, @NonNull TextInputEditText edtApellidoPerfilValue,
            @NonNull LinearLayout layoutAcciones, @NonNull AppCompatButton btnGuardar,
            @NonNull RelativeLayout layoutAvatar, @NonNull CircularImageView imgAvatar,
            @NonNull ImageView badgeImage, @NonNull RelativeLayout layoutSnackbar,
            @NonNull LinearLayout galeria, @NonNull LinearLayout layoutCamara,
            @NonNull LinearLayout layoutBtnEliminar, @NonNull LinearLayout summaryLayout,
            @NonNull LinearLayout listLayout, @NonNull LinearLayout groupLayout,
            @NonNull TextView txtLinea, @NonNull LinearLayout extraLayout,
            @NonNull LinearLayout noteLayout, @NonNull TextView subtitleText,
            @NonNull AutofitTextView descriptionText, @NonNull TextView captionText,
            @NonNull TextView hintText, @NonNull TextView counterText,
            @NonNull ScrollView scrollContainer) {
        this.rootView = rootView;
        this.btnCamara = btnCamara;
        this.btnEditarAvatar = btnEditarAvatar;
        this.btnEliminar = btnEliminar;
        this.btnFacebook = btnFacebook;
        this.btnInstagram = btnInstagram;
        this.btnCerrarOpciones = btnCerrarOpciones;
        this.btnTwitter = btnTwitter;
        this.btnYoutube = btnYoutube;
        this.btnGaleria = btnGaleria;
        this.cardContainer = cardContainer;
        this.layoutMenuAvatar = layoutMenuAvatar;
        this.edtNamePerfil = edtNamePerfil;
        this.edtNamePerfilValue = edtNamePerfilValue;
        this.edtApellidoPerfil = edtApellidoPerfil;
        this.edtApellidoPerfilValue = edtApellidoPerfilValue;
        this.layoutAcciones = layoutAcciones;
        this.btnGuardar = btnGuardar;
        this.layoutAvatar = layoutAvatar;
        this.imgAvatar = imgAvatar;
        this.badgeImage = badgeImage;
        this.layoutSnackbar = layoutSnackbar;
        this.galeria = galeria;
        this.layoutCamara = layoutCamara;
        this.layoutBtnEliminar = layoutBtnEliminar;
        this.summaryLayout = summaryLayout;
        this.listLayout = listLayout;
        this.groupLayout = groupLayout;
        this.txtLinea = txtLinea;
        this.extraLayout = extraLayout;
        this.noteLayout = noteLayout;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.scrollContainer = scrollContainer;
    }

    /**
     * The first null breaks to the throw with id holding that lookup's id. For example, with both
     * profileEditNameInput and profileEditHintText absent, only the former is named and none of
     * the later views are searched for.
     */
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        missingId: {
            id = ResourceIds.profileEditBackButton;
            ImageButton btnCamara = ViewBindings.findChildViewById(rootView, id);
            if (btnCamara == null) {
                break missingId;
            }
            id = ResourceIds.profileEditEditButton;
            ImageButton btnEditarAvatar = ViewBindings.findChildViewById(rootView, id);
            if (btnEditarAvatar == null) {
                break missingId;
            }
            id = ResourceIds.profileEditDeleteButton;
            ImageButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
            if (btnEliminar == null) {
                break missingId;
            }
            id = ResourceIds.profileEditSaveButton;
            AppCompatImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebook == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCancelButton;
            AppCompatImageButton btnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (btnInstagram == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCloseButton;
            ImageButton btnCerrarOpciones = ViewBindings.findChildViewById(rootView, id);
            if (btnCerrarOpciones == null) {
                break missingId;
            }
            id = ResourceIds.profileEditMenuButton;
            AppCompatImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (btnTwitter == null) {
                break missingId;
            }
            id = ResourceIds.profileEditMoreButton;
            AppCompatImageButton btnYoutube = ViewBindings.findChildViewById(rootView, id);
            if (btnYoutube == null) {
                break missingId;
            }
            id = ResourceIds.profileEditInfoButton;
            ImageButton btnGaleria = ViewBindings.findChildViewById(rootView, id);
            if (btnGaleria == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = ResourceIds.profileEditHeaderLayout;
            RelativeLayout layoutMenuAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenuAvatar == null) {
                break missingId;
            }
            id = ResourceIds.profileEditNameLayout;
            TextInputLayout edtNamePerfil = ViewBindings.findChildViewById(rootView, id);
            if (edtNamePerfil == null) {
                break missingId;
            }
            id = ResourceIds.profileEditNameInput;
            TextInputEditText edtNamePerfilValue = ViewBindings.findChildViewById(rootView, id);
            if (edtNamePerfilValue == null) {
                break missingId;
            }
            id = ResourceIds.profileEditEmailLayout;
            TextInputLayout edtApellidoPerfil = ViewBindings.findChildViewById(rootView, id);
            if (edtApellidoPerfil == null) {
                break missingId;
            }
            id = ResourceIds.profileEditEmailInput;
            TextInputEditText edtApellidoPerfilValue = ViewBindings.findChildViewById(rootView, id);
            if (edtApellidoPerfilValue == null) {
                break missingId;
            }
            id = ResourceIds.profileEditActionsLayout;
            LinearLayout layoutAcciones = ViewBindings.findChildViewById(rootView, id);
            if (layoutAcciones == null) {
                break missingId;
            }
            id = ResourceIds.profileEditSubmitButton;
            AppCompatButton btnGuardar = ViewBindings.findChildViewById(rootView, id);
            if (btnGuardar == null) {
                break missingId;
            }
            id = ResourceIds.profileEditAvatarLayout;
            RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }
            id = ResourceIds.profileEditAvatarImage;
            CircularImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }
            id = ResourceIds.profileEditBadgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = ResourceIds.profileEditFooterLayout;
            RelativeLayout layoutSnackbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutSnackbar == null) {
                break missingId;
            }
            id = ResourceIds.profileEditContentLayout;
            LinearLayout galeria = ViewBindings.findChildViewById(rootView, id);
            if (galeria == null) {
                break missingId;
            }
            id = ResourceIds.profileEditDetailsLayout;
            LinearLayout layoutCamara = ViewBindings.findChildViewById(rootView, id);
            if (layoutCamara == null) {
                break missingId;
            }
            id = ResourceIds.profileEditStatsLayout;
            LinearLayout layoutBtnEliminar = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtnEliminar == null) {
                break missingId;
            }
            // summaryLayout is the root cast rather than a lookup, since findChildViewById
            // searches only below the root. A root that is not a LinearLayout throws
            // ClassCastException here, after 24 views were already found. The cast leaves id
            // unchanged, and the next line sets it anew.
            LinearLayout summaryLayout = (LinearLayout) rootView;
            id = ResourceIds.profileEditListLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditGroupLayout;
            LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }
            // txtLinea is filled from profileEditTitleText. From here, several TextView and
            // LinearLayout lookups sit side by side, so only the id assigned before each lookup
            // separates them.
            id = ResourceIds.profileEditTitleText;
            TextView txtLinea = ViewBindings.findChildViewById(rootView, id);
            if (txtLinea == null) {
                break missingId;
            }
            id = ResourceIds.profileEditExtraLayout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditNoteLayout;
            LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditDescriptionText;
            AutofitTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCounterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditScrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Long runs of
            // neighbors share a type, such as the LinearLayouts and the TextViews near the end, so
            // a swap still compiles and puts a view in the wrong field.
            return new ProfileEditBinding(summaryLayout, btnCamara, btnEditarAvatar,
                    btnEliminar, btnFacebook, btnInstagram, btnCerrarOpciones, btnTwitter, btnYoutube,
                    btnGaleria, cardContainer, layoutMenuAvatar, edtNamePerfil, edtNamePerfilValue, edtApellidoPerfil,
                    edtApellidoPerfilValue, layoutAcciones, btnGuardar, layoutAvatar, imgAvatar, badgeImage,
                    layoutSnackbar, galeria, layoutCamara, layoutBtnEliminar, summaryLayout,
                    listLayout, groupLayout, txtLinea, extraLayout, noteLayout, subtitleText,
                    descriptionText, captionText, hintText, counterText, scrollContainer);
        }
        // Reached only through a break. getResourceName yields the id's package:type/entry name,
        // and it throws Resources.NotFoundException for an id the root's resources don't contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new LinearLayout rather than parent,
        // which bind requires for its cast. When attachToParent is true, parent must be non-null
        // or addView fails.
        View root = inflater.inflate(ViewIds.profileEdit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
