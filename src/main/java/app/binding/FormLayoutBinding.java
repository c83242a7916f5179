package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of the form layout, created by bind or inflate.
 */
public final class FormLayoutBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton primaryButton;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final AppCompatButton secondaryButton;
    public final LinearLayout rowB;
    public final LinearLayout rowC;
    public final TextView textD;
    public final ConstraintLayout footer;
    public final TextView hintC;
    public final TextView labelA;
    public final TextView hintB;
    public final ImageView iconD;
    public final LinearLayout rowA;
    public final TextView textA;
    public final ConstraintLayout innerLayout;
    public final TextView textC;
    public final TextView textB;
    public final ImageView iconA;
    public final AppCompatButton tertiaryButton;
    public final TextView hintA;
    public final ImageView iconC;
    public final ImageView iconB;
    public final TextView labelB;
    public final LinearLayout rowD;
    /**
     * The parameter order differs from the field order below. The call in bind is positional, and
     * many parameters share a type, so swapping two TextViews or two buttons there still compiles
     * but wires the wrong view to a field.
     */
    private FormLayoutBinding(ConstraintLayout rootView, AppCompatButton primaryButton, TextInputEditText inputField, TextInputLayout inputLayout, AppCompatButton secondaryButton, LinearLayout rowB, LinearLayout rowC, TextView textD, ConstraintLayout footer, TextView hintC, TextView labelA, TextView hintB, ImageView iconD, LinearLayout rowA, TextView textA, ConstraintLayout innerLayout, TextView textC, TextView textB, ImageView iconA, AppCompatButton tertiaryButton, TextView hintA, ImageView iconC,
        ImageView iconB, TextView labelB, LinearLayout rowD) {
      this.rootView = rootView;
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.innerLayout = innerLayout;
      this.tertiaryButton = tertiaryButton;
      this.iconA = iconA;
      this.iconB = iconB;
      this.iconC = iconC;
      this.iconD = iconD;
      this.rowA = rowA;
      this.rowB = rowB;
      this.rowC = rowC;
      this.rowD = rowD;
      this.footer = footer;
      this.labelA = labelA;
      this.labelB = labelB;
      this.inputLayout = inputLayout;
      this.textA = textA;
      this.textB = textB;
      this.textC = textC;
      this.textD = textD;
      this.inputField = inputField;
      this.hintA = hintA;
      this.hintB = hintB;
      this.hintC = hintC;
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public ConstraintLayout getRoot() {
      return rootView;
    }

    /**
     * Looks up children in a fixed order; the first one missing is the one named in the
     * NullPointerException. A view of an unexpected type under an ID throws ClassCastException
     * instead.
     */
    public static FormLayoutBinding bind(View rootView) {
      int id;
      // Each failed lookup leaves the block with id naming the missing view.
      missingId: {
        id = ResourceIds.formPrimaryButton;
        AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
          break missingId;
        }

        id = ResourceIds.formSecondaryButton;
        AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
          break missingId;
        }

        // innerLayout is the root, not a child, so id is not updated for it. The cast comes after
        // two lookups, so a root of another type that also lacks the primary or secondary button
        // reports the missing view, not a ClassCastException.
        ConstraintLayout innerLayout = (ConstraintLayout) rootView;
        id = ResourceIds.formTertiaryButton;
        AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (tertiaryButton == null) {
          break missingId;
        }

        id = ResourceIds.formIconA;
        ImageView iconA = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconA == null) {
          break missingId;
        }

        id = ResourceIds.formIconB;
        ImageView iconB = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconB == null) {
          break missingId;
        }

        id = ResourceIds.formIconC;
        ImageView iconC = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconC == null) {
          break missingId;
        }

        id = ResourceIds.formIconD;
        ImageView iconD = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconD == null) {
          break missingId;
        }

        id = ResourceIds.formRowA;
        LinearLayout rowA = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowA == null) {
          break missingId;
        }

        id = ResourceIds.formRowB;
        LinearLayout rowB = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowB == null) {
          break missingId;
        }

        id = ResourceIds.formRowC;
        LinearLayout rowC = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowC == null) {
          break missingId;
        }

        id = ResourceIds.formRowD;
        LinearLayout rowD = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowD == null) {
          break missingId;
        }

        id = ResourceIds.formFooter;
        ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
          break missingId;
        }

        id = ResourceIds.formLabelA;
        TextView labelA = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelA == null) {
          break missingId;
        }

        id = ResourceIds.formLabelB;
        TextView labelB = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelB == null) {
          break missingId;
        }

        id = ResourceIds.formInputLayout;
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
          break missingId;
        }

        id = ResourceIds.formTextA;
        TextView textA = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textA == null) {
          break missingId;
        }

        id = ResourceIds.formTextB;
        TextView textB = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textB == null) {
          break missingId;
        }

        id = ResourceIds.formTextC;
        TextView textC = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textC == null) {
          break missingId;
        }

        id = ResourceIds.formTextD;
        TextView textD = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textD == null) {
          break missingId;
        }

        id = ResourceIds.formInputField;
        // Found from the root directly rather than through inputLayout, so it only has to sit
        // somewhere beneath the root.
        TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (inputField == null) {
          break missingId;
        }

        id = ResourceIds.formHintA;
        TextView hintA = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintA == null) {
          break missingId;
        }

        id = ResourceIds.formHintB;
        TextView hintB = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintB == null) {
          break missingId;
        }

        id = ResourceIds.formHintC;
        TextView hintC = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintC == null) {
          break missingId;
        }

        // Arguments follow the constructor's parameter order, not the field order.
        return new FormLayoutBinding((ConstraintLayout) rootView, primaryButton, inputField,
            inputLayout, secondaryButton, rowB, rowC, textD, footer, hintC, labelA,
            hintB, iconD, rowA, textA, innerLayout, textC, textB, iconA, tertiaryButton, hintA,
            iconC, iconB, labelB, rowD);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
      // Inflates with attach set to false so the parent only supplies layout params; attaching
      // happens below, so bind always receives the inflated root rather than the parent.
      View root = inflater.inflate(ViewIds.formLayout, parent, false);
      if (attachToParent) {
        // parent must be non-null when attachToParent is true, or this call throws
        // NullPointerException.
        parent.addView(root);
      }

      // A layout missing any required view throws here, after the view has already been added to
      // parent when attachToParent is true.
      return bind(root);
    }

}
