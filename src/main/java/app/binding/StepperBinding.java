/*
 * Gives typed access to a step-flow screen rooted in a FrameLayout: a title, an included header,
 * an included section, two lists, a stepper view and five labels. bind finds each child in order
 * and turns the header and the section into nested bindings as soon as their views are found. It
 * throws naming the first outer child that is absent. inflate creates the layout and passes its
 * root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cl.wom.transformacion.appwommobile.customview.StepperView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class StepperBinding {
    /**
     * label1, label3, label4 and label5 come from stepperLabelOne, stepperLabelThree,
     * stepperLabelFour and stepperLabelFive, while label2 comes from the infoText ID.
     */
    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final TextView label5;

    /**
     * Nested binding over the child found under stepperHeader, built by
     * GifPlaceholderBinding.bind.
     */
    public final GifPlaceholderBinding header;

    public final LinearLayout listOne;

    public final LinearLayout listTwo;

    private final FrameLayout rootView;

    /**
     * Built with ScrollDetailBinding2 from the child under AppIds.sectionSix, the same ID and
     * binding class that SectionsBinding uses for its own sectionSix.
     */
    public final ScrollDetailBinding2 sectionSix;

    public final StepperView stepper;

    public final TextView title;

    /**
     * Parameters follow lookup order. Five of them are TextView, so a swapped argument compiles
     * but mislabels a field.
     */
    private StepperBinding(FrameLayout frameLayout, TextView textView, GifPlaceholderBinding gifPlaceholderBinding, ScrollDetailBinding2 scrollDetailBinding2, LinearLayout linearLayout, LinearLayout linearLayout2, StepperView stepperView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = frameLayout;
        this.title = textView;
        this.header = gifPlaceholderBinding;
        this.sectionSix = scrollDetailBinding2;
        this.listOne = linearLayout;
        this.listTwo = linearLayout2;
        this.stepper = stepperView;
        this.label1 = textView2;
        this.label2 = textView3;
        this.label3 = textView4;
        this.label4 = textView5;
        this.label5 = textView6;
    }

    /**
     * Lookup order is title, header, section six, the two lists, the stepper and the five labels.
     * For example, if the header is present but its own layout lacks a required child,
     * GifPlaceholderBinding.bind fails before stepperListOne is checked. A missing list then goes
     * unreported on that call.
     */
    public static StepperBinding bind(View view) {
        int i;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, AppIds.stepperTitle);
        if (textView != null) {
            View headerView = ViewBindings.findChildViewById(view, AppIds.stepperHeader);
            if (headerView != null) {
                // The nested bind runs immediately on the found header, and its exceptions
                // propagate straight out of this method.
                GifPlaceholderBinding gifPlaceholderBindingBind = GifPlaceholderBinding.bind(headerView);
                View sectionSixView = ViewBindings.findChildViewById(view, AppIds.sectionSix);
                if (sectionSixView != null) {
                    ScrollDetailBinding2 scrollDetailBindingBind = ScrollDetailBinding2.bind(sectionSixView);
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.stepperListOne);
                    if (linearLayout != null) {
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.stepperListTwo);
                        if (linearLayout2 != null) {
                            // A child of another class under stepperView makes this cast throw
                            // ClassCastException rather than the missing-view exception.
                            StepperView stepperView = (StepperView) ViewBindings.findChildViewById(view, AppIds.stepperView);
                            if (stepperView != null) {
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, AppIds.stepperLabelOne);
                                if (textView2 != null) {
                                    // This label lookup uses infoText rather than a
                                    // stepper-specific ID, so a missing child here is reported
                                    // under the infoText name.
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, AppIds.infoText);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, AppIds.stepperLabelThree);
                                        if (textView4 != null) {
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, AppIds.stepperLabelFour);
                                            if (textView5 != null) {
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, AppIds.stepperLabelFive);
                                                if (textView6 != null) {
                                                    // The root is cast to FrameLayout only after all
                                                    // eleven lookups succeed.
                                                    return new StepperBinding((FrameLayout) view, textView, gifPlaceholderBindingBind, scrollDetailBindingBind, linearLayout, linearLayout2, stepperView, textView2, textView3, textView4, textView5, textView6);
                                                }
                                                i = AppIds.stepperLabelFive;
                                            } else {
                                                i = AppIds.stepperLabelFour;
                                            }
                                        } else {
                                            i = AppIds.stepperLabelThree;
                                        }
                                    } else {
                                        i = AppIds.infoText;
                                    }
                                } else {
                                    i = AppIds.stepperLabelOne;
                                }
                            } else {
                                i = AppIds.stepperView;
                            }
                        } else {
                            i = AppIds.stepperListTwo;
                        }
                    } else {
                        i = AppIds.stepperListOne;
                    }
                } else {
                    i = AppIds.sectionSix;
                }
            } else {
                i = AppIds.stepperHeader;
            }
        } else {
            i = AppIds.stepperTitle;
        }
        // i holds the ID of the lookup that returned null, set by exactly one of the else branches
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static StepperBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added to viewGroup only when attachToParent is true,
        // which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(AppLayouts.stepper, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
