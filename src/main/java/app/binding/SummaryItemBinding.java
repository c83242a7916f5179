/*
 * Binds the summary item layout, whose root is a LinearLayout, to six typed child views. Both
 * inflate overloads end in bind. bind searches the children in order, throws naming the first
 * absent id, and casts the root only when it builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.res.AppIds;
import app.res.AppLayouts;

public final class SummaryItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AutofitTextView titleText;

    @NonNull
    public final AutofitTextView valueText;

    @NonNull
    public final AutofitTextView totalText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View divider;

    /**
     * Private; bind calls it only after all six lookups have returned non-null.
     */
    private SummaryItemBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AutofitTextView titleText,
            @NonNull AutofitTextView valueText, @NonNull AutofitTextView totalText,
            @NonNull TextView labelText, @NonNull View divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.totalText = totalText;
        this.labelText = labelText;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and never attaches. The root's layout_ attributes then have no parent
        // to build layout params from, and the caller adds the root where it needs it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Whether it also receives the view is decided on
        // the next lines, so bind always sees the inflated root.
        View root = inflater.inflate(AppLayouts.summaryItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup breaks to the exception code after this block, with id still naming that
        // view. The return inside is reached only when all six succeed.
        missingId: {
            id = AppIds.resSummaryContent;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppIds.resSummaryTitle;
            // The generic lookup checks the type only at this assignment. A plain TextView
            // carrying this id would throw ClassCastException here rather than take the
            // missing-view path.
            AutofitTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.resValueText;
            AutofitTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = AppIds.resTotalText;
            AutofitTextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = AppIds.resLabelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = AppIds.resSummaryDivider;
            // Typed as plain View, so only the divider's presence is required.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here. A root of another type is reported after
            // all six children have been found.
            return new SummaryItemBinding((LinearLayout) rootView, contentLayout, titleText,
                    valueText, totalText, labelText, divider);
        }
        // getResourceName turns the int into its full resource name. Only the first absent view in
        // lookup order is named, because later ones are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
