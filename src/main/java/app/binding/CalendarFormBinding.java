/*
 * Binds the views of a calendar form layout whose root is a LinearLayout. inflate builds the tree
 * from ViewIds.viewIdLx4 and hands the root to bind, which resolves seventeen required children by
 * ID in a fixed order. They are then passed to the private constructor. Every field other than
 * root comes from a lookup under the root, never from the root itself. Any absent child aborts
 * binding with a NullPointerException naming its ID, so a caller gets either a binding with every
 * field non-null or no binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import com.google.android.material.textfield.TextInputLayout;

public final class CalendarFormBinding {
    /**
     * The inflated root returned by getRoot; all seventeen lookups in bind search the views
     * beneath it.
     */
    private final LinearLayout root;

    public final AppCompatButton confirmButton;

    public final CalendarView calendar;

    public final ImageView closeIcon;

    public final ImageView endIcon;

    public final ImageView leftArrow;

    public final AutoCompleteTextView dateInput;

    public final RelativeLayout rangeEndLayout;

    public final RelativeLayout rangeLayout;

    public final LinearLayout dateRow;

    public final TextView errorText;

    /**
     * An app-specific view type bound the same way as the platform widgets; bind casts the view
     * found under ResourceIds.resIdEY to StepperView, so a view of another class there throws
     * ClassCastException.
     */
    public final StepperView stepper;

    public final ImageView startIcon;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The Material TextInputLayout found under ResourceIds.resIdF30; dateInput is looked up under
     * its own ID and stored separately, so each of the two fields can be changed without the
     * other.
     */
    public final TextInputLayout inputLayout;

    public final ImageView rightArrow;

    public final RelativeLayout rangeStartLayout;

    /**
     * Parameter order here differs from the field declaration order, and many parameters share a
     * type (five ImageView, three RelativeLayout, three TextView). Swapping two same-typed
     * arguments in bind would still compile but would wire fields to the wrong views, so bind must
     * pass them in exactly this order.
     */
    private CalendarFormBinding(LinearLayout rootView, AppCompatButton confirmButton,
            CalendarView calendar, ImageView leftArrow, ImageView rightArrow,
            ImageView closeIcon, LinearLayout dateRow, ImageView startIcon,
            ImageView endIcon, RelativeLayout rangeStartLayout, RelativeLayout rangeEndLayout,
            RelativeLayout rangeLayout, AutoCompleteTextView dateInput,
            StepperView stepper, TextInputLayout inputLayout, TextView titleText,
            TextView subtitleText, TextView errorText) {
        this.root = rootView;
        this.confirmButton = confirmButton;
        this.calendar = calendar;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.closeIcon = closeIcon;
        this.dateRow = dateRow;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.rangeStartLayout = rangeStartLayout;
        this.rangeEndLayout = rangeEndLayout;
        this.rangeLayout = rangeLayout;
        this.dateInput = dateInput;
        this.stepper = stepper;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static CalendarFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; parent only provides LayoutParams and must be non-null if attachToParent is
        // true, since addView is called on it.
        View root = inflater.inflate(ViewIds.viewIdLx4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return CalendarFormBinding.bind(root);
    }

    public static CalendarFormBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Labeled block: every break skips the return and falls through to the throw after the
        // block, so the only way out without an exception is the return once all seventeen views
        // are found.
        missingId: {
            id = ResourceIds.resIdQ;
            // findChildViewById looks only below rootView and returns null when the ID is absent;
            // the cast throws ClassCastException instead if the view under this ID is not an
            // AppCompatButton.
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ResourceIds.resIdVi;
            CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = ResourceIds.resIdFz;
            ImageView leftArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftArrow == null) {
                break missingId;
            }

            id = ResourceIds.resIdDC;
            ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightArrow == null) {
                break missingId;
            }

            id = ResourceIds.resIdEC;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ResourceIds.resIdMM;
            LinearLayout dateRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dateRow == null) {
                break missingId;
            }

            id = ResourceIds.resIdQR;
            ImageView startIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = ResourceIds.resIdRR;
            ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = ResourceIds.resIdGS;
            RelativeLayout rangeStartLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rangeStartLayout == null) {
                break missingId;
            }

            id = ResourceIds.resIdZU;
            RelativeLayout rangeEndLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rangeEndLayout == null) {
                break missingId;
            }

            id = ResourceIds.resIdAU;
            RelativeLayout rangeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rangeLayout == null) {
                break missingId;
            }

            id = ResourceIds.resIdHY;
            AutoCompleteTextView dateInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }

            id = ResourceIds.resIdEY;
            // The thirteenth of seventeen lookups. If it returns null, the twelve views before it
            // were found, id equals ResourceIds.resIdEY, and the error message names that ID.
            StepperView stepper = (StepperView) ViewBindings.findChildViewById(rootView, id);
            if (stepper == null) {
                break missingId;
            }

            id = ResourceIds.resIdF30;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.resIdXb0;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.resIdUn0;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.resIdYn0;
            TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only here, after all seventeen lookups have
            // succeeded; a root of another type with every child present fails at this line with
            // ClassCastException rather than the missing-ID message.
            return new CalendarFormBinding((LinearLayout) rootView, confirmButton, calendar, leftArrow,
                    rightArrow, closeIcon, dateRow, startIcon, endIcon, rangeStartLayout, rangeEndLayout,
                    rangeLayout, dateInput, stepper, inputLayout, titleText, subtitleText, errorText);
        }
        // id still holds the last value assigned before the break, which is the child that came
        // back null. getResourceName throws Resources.NotFoundException if that ID is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
