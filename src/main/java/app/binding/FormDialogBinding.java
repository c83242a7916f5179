/*
 * Looks up the seven child views of the form dialog layout and keeps them as fields, so callers
 * reach them without searching again. inflate creates the layout from ViewIds.formDialog and hands
 * the new root to bind. bind can also be called alone on a view that is already inflated. bind
 * finds each view in a fixed order and builds the object only when every one is present; otherwise
 * it throws, naming the first id it could not find. The root must be a ConstraintLayout, and
 * getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FormDialogBinding {
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelTwo;
    public final Button submitButton;
    public final ImageView clearIcon;
    public final TextInputEditText inputEdit;
    public final TextInputLayout inputLayout;
    /**
     * This is the same object bind received, and it is reachable only through getRoot.
     */
    private final ConstraintLayout rootLayout;

    private FormDialogBinding(ConstraintLayout rootLayout, Button submitButton, TextInputLayout inputLayout, ImageView clearIcon, TextInputEditText inputEdit, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.inputLayout = inputLayout;
        this.clearIcon = clearIcon;
        this.inputEdit = inputEdit;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * If attachToRoot is true, viewGroup must not be null, because the new root is added to it
     * with addView.
     */
    public static FormDialogBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflating with attach set to false and adding the view afterwards keeps the returned
        // view as the inflated root itself, while a non-null viewGroup still supplies its layout
        // parameters.
        View root = inflater.inflate(ViewIds.formDialog, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static FormDialogBinding bind(View rootView) {
        // Holds the id of the first view found missing; each failing branch sets it before falling
        // through to the throw.
        int nameId;
        int id = ResourceIds.formDialogSubmitButton;
        // findChildViewById searches the descendants of rootView; a view of another type under
        // this id fails the cast with a ClassCastException.
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            int id2 = ResourceIds.formDialogInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id2);
            if (inputLayout != null) {
                int id3 = ResourceIds.formDialogClearIcon;
                ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (clearIcon != null) {
                    int id4 = ResourceIds.formDialogInputEdit;
                    TextInputEditText inputEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id4);
                    if (inputEdit != null) {
                        int id5 = ResourceIds.formDialogLabelOne;
                        AppCompatTextView labelOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id5);
                        if (labelOne != null) {
                            int id6 = ResourceIds.formDialogLabelTwo;
                            AppCompatTextView labelTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id6);
                            if (labelTwo != null) {
                                int id7 = ResourceIds.formDialogLabelThree;
                                AppCompatTextView labelThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id7);
                                if (labelThree != null) {
                                    // rootView is cast here, so a root that is not a
                                    // ConstraintLayout fails only after all seven lookups succeed.
                                    return new FormDialogBinding((ConstraintLayout) rootView, submitButton, inputLayout, clearIcon, inputEdit, labelOne, labelTwo, labelThree);
                                }
                                nameId = id7;
                            } else {
                                // The lookup order decides which id is reported: if labelTwo and
                                // labelThree were both absent, labelTwo is named, because the
                                // search stops at the first null.
                                nameId = id6;
                            }
                        } else {
                            nameId = id5;
                        }
                    } else {
                        nameId = id4;
                    }
                } else {
                    nameId = id3;
                }
            } else {
                nameId = id2;
            }
        } else {
            nameId = id;
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // view within the layout.
        String missingId2 = rootView.getResources().getResourceName(nameId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
