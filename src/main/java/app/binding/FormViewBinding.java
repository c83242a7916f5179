/*
 * Binds a form layout with a ConstraintLayout root: a button, a text input with its
 * TextInputLayout, an icon and seven text views. inflate builds the view tree from
 * ViewIds.viewIdForm and calls bind. bind can also be used alone on an existing view. It resolves
 * twelve views by id in a fixed order and either returns an instance whose final fields hold them
 * or throws for the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * テキスト入力欄とボタンを含むAndroidレイアウトをバインディングするためのクラスです。
 */
public final class FormViewBinding {
    @NonNull
    public final Button startButton;

    /**
     * Unlike root, this is a separate ConstraintLayout, found among the descendants by
     * ResourceIds.formContainer.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * inputLayout and editText are looked up independently. bind does not check that editText sits
     * inside inputLayout.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Comes from casting rootView in bind. The cast runs only after all twelve lookups succeed, so
     * a root of the wrong type shows up as a ClassCastException at the very end.
     */
    private final @NonNull ConstraintLayout root;

    private FormViewBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button startButton,
            @NonNull ConstraintLayout container,
            @NonNull TextInputLayout inputLayout,
            @NonNull ImageView iconImage,
            @NonNull TextInputEditText editText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView actionText) {
        this.root = root;
        this.startButton = startButton;
        this.container = container;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.editText = editText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToRoot false returns the inflated form itself rather than parent, which bind needs. A
     * non-null parent still supplies layout parameters to the new root.
     */
    @NonNull
    public static FormViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ViewIds.viewIdForm, parent, false);
        if (attachToParent) {
            // parent is marked @Nullable but is dereferenced here, so attachToParent true requires
            // a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs the lookups in field declaration order and stops at the first null. Views after
     * that point are never searched, and nothing is half-built or returned.
     */
    @NonNull
    public static FormViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so when a break happens it names the view that was
            // not found.
            id = ResourceIds.formStartButton;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = ResourceIds.formContainer;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.formInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.formIconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.formEditText;
            TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = ResourceIds.formTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.formSubtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.formCaptionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.formHintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ResourceIds.formFooterText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.formStatusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.formActionText;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Seven arguments share the AppCompatTextView type. Reordering them here would still
            // compile but would bind the wrong views to fields, so keep this list in the
            // constructor's parameter order.
            return new FormViewBinding((ConstraintLayout) rootView, startButton, container, inputLayout,
                    iconImage, editText, titleText, subtitleText, captionText, hintText, footerText,
                    statusText, actionText);
        }
        // Example: the first four lookups succeed and editText is missing, so id equals
        // ResourceIds.formEditText. getResourceName turns that id into its full resource name for
        // the NullPointerException message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
