/*
 * Gives typed, final references to the views of the address form layout, so callers work with
 * fields instead of id lookups. inflate builds the layout from ViewIds.addressForm, can add it to
 * a parent, and passes the root to bind. bind can also wrap a view that was inflated elsewhere.
 * bind resolves thirty-one children in a fixed order, two of them as nested SummaryBinding3
 * bindings, and throws at the first one that is absent, so a returned instance means every lookup
 * succeeded. Nothing changes after construction: the binding holds references only, with no
 * listeners or state of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import cl.wom.components.buttons.addressbutton.AddressButton;
import cl.wom.components.buttons.iconbutton.IconButton;
import cl.wom.components.errors.GenericErrorCard;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private. inflate also ends in bind, so
 * every instance has passed all of bind's null checks.
 */
public final class AddressFormBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the view it receives to FrameLayout, so
     * that view must be the layout's top-level FrameLayout.
     */
    private final FrameLayout rootView;

    public final TextView headerText;

    public final AddressButton addressButton;

    /**
     * Barriers are ConstraintLayout helpers that sit at the farthest edge of the views they
     * reference. They are held like the other fields, although they draw nothing themselves.
     */
    public final Barrier firstBarrier;

    public final Barrier secondBarrier;

    public final IconButton iconButton;

    public final LinearLayout optionsLayout;

    public final NestedScrollView scrollView;

    public final View dividerTop;

    public final View dividerBottom;

    public final GenericErrorCard errorCard;

    /**
     * Guidelines are invisible anchors in the ConstraintLayout, so moving one shifts every view
     * constrained to it.
     */
    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    /**
     * Setting this Group's visibility applies it to every view the Group references, so those
     * views are shown or hidden together.
     */
    public final Group fieldGroup;

    /**
     * A RadioGroup keeps single selection only among RadioButtons that are its own children in the
     * layout. Checking either of these buttons directly therefore interacts with radioGroup only
     * if they are nested in it.
     */
    public final RadioButton radioYes;

    public final RadioButton radioNo;

    public final RadioGroup radioGroup;

    /**
     * A ShimmerFrameLayout animates a sheen over its children only while its shimmer is running.
     * These two are separate instances and are started and stopped independently.
     */
    public final ShimmerFrameLayout loadingShimmer;

    public final ShimmerFrameLayout secondLoadingShimmer;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    public final TextView label6;

    public final TextView label7;

    /**
     * Each TextInputLayout wraps the matching TextInputEditText: hints and errors are set on the
     * layout, while text is read from the field.
     */
    public final TextInputLayout firstInputLayout;

    public final TextInputEditText firstInputField;

    public final TextInputLayout secondInputLayout;

    public final TextInputEditText secondInputField;

    /**
     * A nested binding for an included layout rather than the raw view. The included views are
     * reached through this object, not as fields of this class.
     */
    public final SummaryBinding3 firstSection;

    public final SummaryBinding3 secondSection;

    /**
     * The argument order must match the call in bind. Many arguments share a type (nine TextViews,
     * two of several others), so a swapped pair would compile but bind the wrong views.
     */
    private AddressFormBinding(FrameLayout rootView, TextView headerText, AddressButton addressButton, Barrier firstBarrier, Barrier secondBarrier, IconButton iconButton, LinearLayout optionsLayout, NestedScrollView scrollView, View dividerTop, View dividerBottom, GenericErrorCard errorCard, Guideline guidelineStart, Guideline guidelineEnd, Group fieldGroup, RadioButton radioYes, RadioButton radioNo, RadioGroup radioGroup, ShimmerFrameLayout loadingShimmer, ShimmerFrameLayout secondLoadingShimmer, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5, TextView label6, TextView label7, TextInputLayout firstInputLayout, TextInputEditText firstInputField, TextInputLayout secondInputLayout, TextInputEditText secondInputField, SummaryBinding3 firstSection, SummaryBinding3 secondSection) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.addressButton = addressButton;
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.iconButton = iconButton;
        this.optionsLayout = optionsLayout;
        this.scrollView = scrollView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.errorCard = errorCard;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.fieldGroup = fieldGroup;
        this.radioYes = radioYes;
        this.radioNo = radioNo;
        this.radioGroup = radioGroup;
        this.loadingShimmer = loadingShimmer;
        this.secondLoadingShimmer = secondLoadingShimmer;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.firstInputLayout = firstInputLayout;
        this.firstInputField = firstInputField;
        this.secondInputLayout = secondInputLayout;
        this.secondInputField = secondInputField;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
    }

    /**
     * Returns the exact view that was passed to bind. A caller places this view in the hierarchy
     * when inflate was not asked to attach it.
     */
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Always inflates with attachToRoot false. Passing parent still lets the inflater build layout
     * params for it, and adding the view afterwards keeps the returned view as the new root rather
     * than parent. A true attachToParent with a null parent fails at addView.
     */
    public static AddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.addressForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been added, so if a required view is missing, the exception
        // is thrown with the new view already inside parent.
        return bind(root);
    }

    // Looks up every required child view; the first one missing is reported by its resource name.
    public static AddressFormBinding bind(View rootView) {
        // id always holds the last resource id looked up. When a lookup returns null, control
        // falls out of the nested ifs with that id still set, and the error names exactly that
        // view.
        int id = ResourceIds.addressHeaderText;
        // If a view with this id exists but is of another class, the cast throws
        // ClassCastException instead of reaching the missing-view error.
        TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (headerText != null) {
            id = ResourceIds.addressButton;
            AddressButton addressButton = (AddressButton) ViewBindings.findChildViewById(rootView, id);
            if (addressButton != null) {
                id = ResourceIds.addressFirstBarrier;
                Barrier firstBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                if (firstBarrier != null) {
                    id = ResourceIds.addressSecondBarrier;
                    Barrier secondBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                    if (secondBarrier != null) {
                        id = ResourceIds.addressIconButton;
                        IconButton iconButton = (IconButton) ViewBindings.findChildViewById(rootView, id);
                        if (iconButton != null) {
                            id = ResourceIds.addressOptionsLayout;
                            LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (optionsLayout != null) {
                                id = ResourceIds.addressScrollView;
                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                if (scrollView != null) {
                                    id = ResourceIds.addressDividerTop;
                                    // The dividers are kept as plain Views, so these two lookups
                                    // need no cast and cannot fail on type.
                                    View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerTop != null) {
                                        id = ResourceIds.addressDividerBottom;
                                        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerBottom != null) {
                                            id = ResourceIds.addressErrorCard;
                                            GenericErrorCard errorCard = (GenericErrorCard) ViewBindings.findChildViewById(rootView, id);
                                            if (errorCard != null) {
                                                id = ResourceIds.addressGuidelineStart;
                                                Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (guidelineStart != null) {
                                                    id = ResourceIds.addressGuidelineEnd;
                                                    Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                    if (guidelineEnd != null) {
                                                        id = ResourceIds.addressFieldGroup;
                                                        Group fieldGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                        if (fieldGroup != null) {
                                                            id = ResourceIds.addressRadioYes;
                                                            RadioButton radioYes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (radioYes != null) {
                                                                id = ResourceIds.addressRadioNo;
                                                                RadioButton radioNo = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                                                if (radioNo != null) {
                                                                    id = ResourceIds.addressRadioGroup;
                                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                                    if (radioGroup != null) {
                                                                        id = ResourceIds.addressLoadingShimmer;
                                                                        ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (loadingShimmer != null) {
                                                                            id = ResourceIds.addressSecondLoadingShimmer;
                                                                            ShimmerFrameLayout secondLoadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (secondLoadingShimmer != null) {
                                                                                id = ResourceIds.addressLabel1;
                                                                                TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (label1 != null) {
                                                                                    id = ResourceIds.addressLabel2;
                                                                                    TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (label2 != null) {
                                                                                        id = ResourceIds.addressLabel3;
                                                                                        TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (label3 != null) {
                                                                                            id = ResourceIds.addressLabel4;
                                                                                            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (label4 != null) {
                                                                                                id = ResourceIds.addressLabel5;
                                                                                                TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (label5 != null) {
                                                                                                    id = ResourceIds.addressLabel6;
                                                                                                    TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (label6 != null) {
                                                                                                        id = ResourceIds.addressLabel7;
                                                                                                        TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (label7 != null) {
                                                                                                            id = ResourceIds.addressFirstInputLayout;
                                                                                                            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (firstInputLayout != null) {
                                                                                                                id = ResourceIds.addressFirstInputField;
                                                                                                                TextInputEditText firstInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (firstInputField != null) {
                                                                                                                    id = ResourceIds.addressSecondInputLayout;
                                                                                                                    TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (secondInputLayout != null) {
                                                                                                                        id = ResourceIds.addressSecondInputField;
                                                                                                                        TextInputEditText secondInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (secondInputField != null) {
                                                                                                                            id = ResourceIds.addressFirstSection;
                                                                                                                            // The section is looked up as a plain View and then
                                                                                                                            // handed to SummaryBinding3.bind. Any exception
                                                                                                                            // thrown there propagates out of this method
                                                                                                                            // unchanged.
                                                                                                                            View firstSectionView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (firstSectionView != null) {
                                                                                                                                // The first section is bound before the second one
                                                                                                                                // is looked up, so a failure inside this nested bind
                                                                                                                                // is raised before a missing second section could be
                                                                                                                                // reported.
                                                                                                                                SummaryBinding3 firstSection = SummaryBinding3.bind(firstSectionView);
                                                                                                                                id = ResourceIds.addressSecondSection;
                                                                                                                                View secondSectionView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (secondSectionView != null) {
                                                                                                                                    SummaryBinding3 secondSection = SummaryBinding3.bind(secondSectionView);
                                                                                                                                    // Reached only when all thirty-one lookups
                                                                                                                                    // succeeded. The cast of rootView to FrameLayout
                                                                                                                                    // throws ClassCastException if the root is any other
                                                                                                                                    // type.
                                                                                                                                    return new AddressFormBinding((FrameLayout) rootView, headerText, addressButton, firstBarrier, secondBarrier, iconButton, optionsLayout, scrollView, dividerTop, dividerBottom, errorCard, guidelineStart, guidelineEnd, fieldGroup, radioYes, radioNo, radioGroup, loadingShimmer, secondLoadingShimmer, label1, label2, label3, label4, label5, label6, label7, firstInputLayout, firstInputField, secondInputLayout, secondInputField, firstSection, secondSection);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the success path returns above. For
        // example, if radioNo is absent, id was last set to ResourceIds.addressRadioNo, and
        // getResourceName turns that into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is not caught here, so both bind and inflate pass it up to the caller. A
        // layout lacking any required view therefore never yields a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
