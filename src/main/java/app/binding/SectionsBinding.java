/*
 * Gives typed access to a screen rooted in a FrameLayout: nine included sections plus a title, a
 * list, an animation view, two panels and four text views. bind walks the children in a fixed
 * order. When it finds an included section's view, it immediately hands that view to the section's
 * own binding class and keeps the result, so each nested binding is built before the next outer
 * child is looked up. A missing outer child stops the walk and is reported by resource name, while
 * an exception from a nested bind propagates unchanged. inflate creates the layout and delegates
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

public final class SectionsBinding {
    public final LottieAnimationView animation;

    public final LinearLayout list;

    public final LinearLayout panelOne;

    public final LinearLayout panelTwo;

    private final FrameLayout rootView;

    /**
     * The nine section fields are nested bindings built from the child views under sectionOne to
     * sectionNine. Field names follow those IDs, even though the declarations are not in numeric
     * order.
     */
    public final SectionFiveBinding sectionFive;

    public final ScrollTwoButtonsBinding sectionFour;

    public final GifDetailBinding sectionSeven;

    public final ScrollGifBinding sectionEight;

    public final ButtonTextBinding2 sectionNine;

    public final ActionPanelBinding2 sectionOne;

    public final GifPanelBinding sectionTwo;

    public final ButtonPanelBinding4 sectionThree;

    public final ScrollDetailBinding2 sectionSix;

    /**
     * text1, text2 and text4 come from sectionsTextOne, sectionsTextTwo and sectionsTextFour,
     * while text3 comes from the infoText ID.
     */
    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView title;

    /**
     * The arguments interleave plain views and nested bindings in lookup order, not field order.
     * Keep them aligned with the call in bind, because several parameters share a type and a swap
     * would still compile.
     */
    private SectionsBinding(FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, ActionPanelBinding2 actionPanelBinding2, GifPanelBinding gifPanelBinding, ButtonPanelBinding4 buttonPanelBinding4, ScrollTwoButtonsBinding scrollTwoButtonsBinding, SectionFiveBinding sectionFiveBinding, ScrollDetailBinding2 scrollDetailBinding2, GifDetailBinding gifDetailBinding, ScrollGifBinding scrollGifBinding, ButtonTextBinding2 buttonTextBinding2, LottieAnimationView lottieAnimationView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = frameLayout;
        this.title = textView;
        this.list = linearLayout;
        this.sectionOne = actionPanelBinding2;
        this.sectionTwo = gifPanelBinding;
        this.sectionThree = buttonPanelBinding4;
        this.sectionFour = scrollTwoButtonsBinding;
        this.sectionFive = sectionFiveBinding;
        this.sectionSix = scrollDetailBinding2;
        this.sectionSeven = gifDetailBinding;
        this.sectionEight = scrollGifBinding;
        this.sectionNine = buttonTextBinding2;
        this.animation = lottieAnimationView;
        this.panelOne = linearLayout2;
        this.panelTwo = linearLayout3;
        this.text1 = textView2;
        this.text2 = textView3;
        this.text3 = textView4;
        this.text4 = textView5;
    }

    /**
     * Requires title and list first, then each section in numeric order, then the animation, the
     * two panels and the four texts. Because each nested bind runs right after its view is found,
     * a fault inside section three's layout surfaces before the sectionFour view is even checked.
     * For example, with sectionTwo's view absent, the exception names sectionTwo, and only
     * sectionOne's binding has been built.
     */
    public static SectionsBinding bind(View view) {
        int i;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, AppIds.sectionsTitle);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.sectionsList);
            if (linearLayout != null) {
                // The included section is looked up as a plain View, because its structure is
                // checked by the nested binding; only its presence is checked here.
                View sectionOneView = ViewBindings.findChildViewById(view, AppIds.sectionOne);
                if (sectionOneView != null) {
                    // Any exception raised by the nested bind leaves this method at once, without
                    // reaching the shared throw below.
                    ActionPanelBinding2 actionPanelBindingBind = ActionPanelBinding2.bind(sectionOneView);
                    View sectionTwoView = ViewBindings.findChildViewById(view, AppIds.sectionTwo);
                    if (sectionTwoView != null) {
                        GifPanelBinding gifPanelBindingBind = GifPanelBinding.bind(sectionTwoView);
                        View sectionThreeView = ViewBindings.findChildViewById(view, AppIds.sectionThree);
                        if (sectionThreeView != null) {
                            ButtonPanelBinding4 buttonPanelBindingBind = ButtonPanelBinding4.bind(sectionThreeView);
                            View sectionFourView = ViewBindings.findChildViewById(view, AppIds.sectionFour);
                            if (sectionFourView != null) {
                                ScrollTwoButtonsBinding scrollTwoButtonsBindingBind = ScrollTwoButtonsBinding.bind(sectionFourView);
                                View sectionFiveView = ViewBindings.findChildViewById(view, AppIds.sectionFive);
                                if (sectionFiveView != null) {
                                    SectionFiveBinding sectionFiveBindingBind = SectionFiveBinding.bind(sectionFiveView);
                                    View sectionSixView = ViewBindings.findChildViewById(view, AppIds.sectionSix);
                                    if (sectionSixView != null) {
                                        ScrollDetailBinding2 scrollDetailBindingBind = ScrollDetailBinding2.bind(sectionSixView);
                                        View sectionSevenView = ViewBindings.findChildViewById(view, AppIds.sectionSeven);
                                        if (sectionSevenView != null) {
                                            GifDetailBinding gifDetailBindingBind = GifDetailBinding.bind(sectionSevenView);
                                            View sectionEightView = ViewBindings.findChildViewById(view, AppIds.sectionEight);
                                            if (sectionEightView != null) {
                                                ScrollGifBinding scrollGifBindingBind = ScrollGifBinding.bind(sectionEightView);
                                                View sectionNineView = ViewBindings.findChildViewById(view, AppIds.sectionNine);
                                                if (sectionNineView != null) {
                                                    ButtonTextBinding2 buttonTextBindingBind = ButtonTextBinding2.bind(sectionNineView);
                                                    // The animation view is cast directly, so a child of
                                                    // another class under sectionsAnimation throws
                                                    // ClassCastException rather than the missing-view
                                                    // exception.
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, AppIds.sectionsAnimation);
                                                    if (lottieAnimationView != null) {
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.sectionsPanelOne);
                                                        if (linearLayout2 != null) {
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.sectionsPanelTwo);
                                                            if (linearLayout3 != null) {
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, AppIds.sectionsTextOne);
                                                                if (textView2 != null) {
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, AppIds.sectionsTextTwo);
                                                                    if (textView3 != null) {
                                                                        // Looked up by infoText, the same ID StepperBinding
                                                                        // uses for one of its labels; the result is stored
                                                                        // in text3.
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, AppIds.infoText);
                                                                        if (textView4 != null) {
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, AppIds.sectionsTextFour);
                                                                            if (textView5 != null) {
                                                                                // The root is cast to FrameLayout only here, after
                                                                                // all seventeen lookups succeed. A root of another
                                                                                // class is therefore detected only when every child
                                                                                // exists.
                                                                                return new SectionsBinding((FrameLayout) view, textView, linearLayout, actionPanelBindingBind, gifPanelBindingBind, buttonPanelBindingBind, scrollTwoButtonsBindingBind, sectionFiveBindingBind, scrollDetailBindingBind, gifDetailBindingBind, scrollGifBindingBind, buttonTextBindingBind, lottieAnimationView, linearLayout2, linearLayout3, textView2, textView3, textView4, textView5);
                                                                            }
                                                                            i = AppIds.sectionsTextFour;
                                                                        } else {
                                                                            i = AppIds.infoText;
                                                                        }
                                                                    } else {
                                                                        i = AppIds.sectionsTextTwo;
                                                                    }
                                                                } else {
                                                                    i = AppIds.sectionsTextOne;
                                                                }
                                                            } else {
                                                                i = AppIds.sectionsPanelTwo;
                                                            }
                                                        } else {
                                                            i = AppIds.sectionsPanelOne;
                                                        }
                                                    } else {
                                                        i = AppIds.sectionsAnimation;
                                                    }
                                                } else {
                                                    i = AppIds.sectionNine;
                                                }
                                            } else {
                                                i = AppIds.sectionEight;
                                            }
                                        } else {
                                            i = AppIds.sectionSeven;
                                        }
                                    } else {
                                        i = AppIds.sectionSix;
                                    }
                                } else {
                                    i = AppIds.sectionFive;
                                }
                            } else {
                                i = AppIds.sectionFour;
                            }
                        } else {
                            i = AppIds.sectionThree;
                        }
                    } else {
                        i = AppIds.sectionTwo;
                    }
                } else {
                    i = AppIds.sectionOne;
                }
            } else {
                i = AppIds.sectionsList;
            }
        } else {
            i = AppIds.sectionsTitle;
        }
        // Reports the first ID that was not found, as its full resource name. A failure inside a
        // nested bind never arrives here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SectionsBinding inflate(LayoutInflater layoutInflater) {
        // Overload with no parent: nothing is attached, and the inflater has no parent from which
        // to build layout params for the root.
        return inflate(layoutInflater, null, false);
    }

    public static SectionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so attaching is done by the explicit addView call. That call
        // needs a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(AppLayouts.sections, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
