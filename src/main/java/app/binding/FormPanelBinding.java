package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import me.grantland.widget.AutofitTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed holder for the views of the form panel layout. The constructor is private, so instances
 * come only from inflate or bind. bind creates one only after every listed id has resolved to a
 * view, so no public view field in a returned binding is null. The fields point at views inside
 * the bound hierarchy, so holding a binding keeps those views reachable.
 */
public final class FormPanelBinding {
    /**
     * This is the root of the bound hierarchy, exposed only through getRoot. It is the same object
     * as scrollContent, because bind passes the cast root view for both.
     */
    private final ScrollView rootScrollView;

    /**
     * Fields, constructor parameters, assignments, lookups in bind and constructor arguments all
     * follow one order. A new view must go in the same position in each of them.
     */
    public final AppCompatButton firstButton;

    public final AppCompatButton secondButton;

    public final AppCompatButton thirdButton;

    public final AppCompatButton fourthButton;

    public final AppCompatButton fifthButton;

    public final AppCompatButton sixthButton;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final CardView cardContainer;

    public final AutofitTextView titleText;

    public final LinearLayout contentLayout;

    /**
     * Each icon field is tied to the formIcon constant with the same number. Renaming a field
     * without changing its lookup in bind makes it refer to a different view.
     */
    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ImageView icon5;

    public final ImageView icon6;

    public final ImageView icon7;

    public final ImageView icon8;

    public final ImageView icon9;

    public final ImageView icon10;

    public final ImageView icon11;

    public final RelativeLayout bottomLayout;

    /**
     * This field holds the root view itself, so it always equals getRoot(). It is the only public
     * field not filled by an id lookup.
     */
    public final ScrollView scrollContent;

    public final LinearLayout sectionLayout;

    public final LinearLayout rowLayout1;

    public final LinearLayout rowLayout2;

    public final LinearLayout rowLayout3;

    public final LinearLayout rowLayout4;

    public final LinearLayout rowLayout5;

    public final AutofitTextView autofitText1;

    public final AutofitTextView autofitText2;

    public final AutofitTextView autofitText3;

    public final AutofitTextView autofitText4;

    public final AutofitTextView autofitText5;

    public final AutofitTextView autofitText6;

    public final TextView textLabel1;

    public final TextView textLabel2;

    public final TextView textLabel3;

    public final TextView textLabel4;

    public final TextView textLabel5;

    public final TextView textLabel6;

    public final TextView textLabel7;

    public final TextView textLabel8;

    public final TextView textLabel9;

    public final TextView textLabel10;

    public final TextView textLabel11;

    public final TextView textLabel12;

    public final TextView textLabel13;

    /**
     * Arguments are positional and many share a type: six buttons, eleven ImageViews, six
     * AutofitTextViews and thirteen TextViews. Two swapped arguments of the same type still
     * compile, so the call in bind must keep exactly this order.
     */
    private FormPanelBinding(ScrollView rootScrollView, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatButton fourthButton, AppCompatButton fifthButton, AppCompatButton sixthButton, LinearLayout headerLayout, LinearLayout footerLayout, CardView cardContainer, AutofitTextView titleText, LinearLayout contentLayout, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9, ImageView icon10, ImageView icon11, RelativeLayout bottomLayout, ScrollView scrollContent, LinearLayout sectionLayout, LinearLayout rowLayout1, LinearLayout rowLayout2, LinearLayout rowLayout3, LinearLayout rowLayout4, LinearLayout rowLayout5, AutofitTextView autofitText1, AutofitTextView autofitText2, AutofitTextView autofitText3, AutofitTextView autofitText4, AutofitTextView autofitText5, AutofitTextView autofitText6, TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4, TextView textLabel5, TextView textLabel6, TextView textLabel7, TextView textLabel8, TextView textLabel9, TextView textLabel10, TextView textLabel11, TextView textLabel12, TextView textLabel13) {
        // References are stored as given, with no null checks here. The non-null guarantee comes
        // entirely from the checks in bind.
        this.rootScrollView = rootScrollView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.cardContainer = cardContainer;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.icon11 = icon11;
        this.bottomLayout = bottomLayout;
        this.scrollContent = scrollContent;
        this.sectionLayout = sectionLayout;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.rowLayout5 = rowLayout5;
        this.autofitText1 = autofitText1;
        this.autofitText2 = autofitText2;
        this.autofitText3 = autofitText3;
        this.autofitText4 = autofitText4;
        this.autofitText5 = autofitText5;
        this.autofitText6 = autofitText6;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
    }

    /**
     * Returns the view the layout was inflated into, or the view given to bind. It is the same
     * object as scrollContent.
     */
    public ScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Inflates the form panel layout and binds it in one step. parent may be null only when
     * attachToParent is false, because attaching calls parent.addView directly.
     */
    public static FormPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root. A non-null parent
        // still supplies the LayoutParams type for that root. Passing true would return parent
        // instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(AppLayouts.formPanel, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs. If a required view is missing, the exception
            // is thrown after the root has already been added to parent.
            parent.addView(root);
        }
        // Any exception from bind propagates out of inflate unchanged.
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one that is missing.
     * view must be the root of the form panel layout, and that root must be a ScrollView. A view
     * found under an id but of a different class fails at its cast with ClassCastException rather
     * than the missing-view message.
     */
    public static FormPanelBinding bind(View view) {
        // id always holds the id of the most recent lookup, so after a failed check it names the
        // view that was missing. Each step must assign id before its lookup, or the final message
        // names the wrong view.
        int id = AppIds.formFirstButton;
        // A null result ends the whole chain. Control falls out of every enclosing if to the throw
        // at the end, and no later id is looked up.
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = AppIds.formSecondButton;
            AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = AppIds.formThirdButton;
                AppCompatButton thirdButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (thirdButton != null) {
                    id = AppIds.formFourthButton;
                    AppCompatButton fourthButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                    if (fourthButton != null) {
                        id = AppIds.formFifthButton;
                        AppCompatButton fifthButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                        if (fifthButton != null) {
                            id = AppIds.formSixthButton;
                            AppCompatButton sixthButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                            if (sixthButton != null) {
                                id = AppIds.formHeaderLayout;
                                LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (headerLayout != null) {
                                    id = AppIds.formFooterLayout;
                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (footerLayout != null) {
                                        id = AppIds.formCardContainer;
                                        CardView cardContainer = (CardView) ViewBindings.findChildViewById(view, id);
                                        if (cardContainer != null) {
                                            id = AppIds.formTitleText;
                                            AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                            if (titleText != null) {
                                                id = AppIds.formContentLayout;
                                                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (contentLayout != null) {
                                                    id = AppIds.formIcon1;
                                                    ImageView icon1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (icon1 != null) {
                                                        id = AppIds.formIcon2;
                                                        ImageView icon2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (icon2 != null) {
                                                            id = AppIds.formIcon3;
                                                            ImageView icon3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (icon3 != null) {
                                                                id = AppIds.formIcon4;
                                                                ImageView icon4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (icon4 != null) {
                                                                    id = AppIds.formIcon5;
                                                                    ImageView icon5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (icon5 != null) {
                                                                        id = AppIds.formIcon6;
                                                                        ImageView icon6 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (icon6 != null) {
                                                                            id = AppIds.formIcon7;
                                                                            ImageView icon7 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (icon7 != null) {
                                                                                id = AppIds.formIcon8;
                                                                                ImageView icon8 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (icon8 != null) {
                                                                                    id = AppIds.formIcon9;
                                                                                    ImageView icon9 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (icon9 != null) {
                                                                                        id = AppIds.formIcon10;
                                                                                        ImageView icon10 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (icon10 != null) {
                                                                                            id = AppIds.formIcon11;
                                                                                            ImageView icon11 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                            if (icon11 != null) {
                                                                                                id = AppIds.formBottomLayout;
                                                                                                RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                // The root cast just below is reached only after all
                                                                                                // 23 lookups up to bottomLayout succeed. A missing
                                                                                                // earlier view is therefore reported by its id, even
                                                                                                // when the root is not a ScrollView.
                                                                                                if (bottomLayout != null) {
                                                                                                    // The root view itself also serves as the scroll content.
                                                                                                    ScrollView scrollContent = (ScrollView) view;
                                                                                                    // The root cast uses no id, so until this assignment
                                                                                                    // id still names bottomLayout. The cast cannot
                                                                                                    // change which id the error message reports.
                                                                                                    id = AppIds.formSectionLayout;
                                                                                                    LinearLayout sectionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (sectionLayout != null) {
                                                                                                        // Each row layout, autofit text and text label field
                                                                                                        // is matched to the AppIds constant with the same
                                                                                                        // number. The numbering in bind must stay aligned
                                                                                                        // with the field names.
                                                                                                        id = AppIds.formRowLayout1;
                                                                                                        LinearLayout rowLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (rowLayout1 != null) {
                                                                                                            id = AppIds.formRowLayout2;
                                                                                                            LinearLayout rowLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (rowLayout2 != null) {
                                                                                                                id = AppIds.formRowLayout3;
                                                                                                                LinearLayout rowLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                if (rowLayout3 != null) {
                                                                                                                    id = AppIds.formRowLayout4;
                                                                                                                    LinearLayout rowLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (rowLayout4 != null) {
                                                                                                                        id = AppIds.formRowLayout5;
                                                                                                                        LinearLayout rowLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (rowLayout5 != null) {
                                                                                                                            id = AppIds.formAutofitText1;
                                                                                                                            AutofitTextView autofitText1 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (autofitText1 != null) {
                                                                                                                                id = AppIds.formAutofitText2;
                                                                                                                                AutofitTextView autofitText2 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (autofitText2 != null) {
                                                                                                                                    id = AppIds.formAutofitText3;
                                                                                                                                    AutofitTextView autofitText3 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (autofitText3 != null) {
                                                                                                                                        id = AppIds.formAutofitText4;
                                                                                                                                        AutofitTextView autofitText4 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (autofitText4 != null) {
                                                                                                                                            id = AppIds.formAutofitText5;
                                                                                                                                            AutofitTextView autofitText5 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (autofitText5 != null) {
                                                                                                                                                id = AppIds.formAutofitText6;
                                                                                                                                                AutofitTextView autofitText6 = (AutofitTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (autofitText6 != null) {
                                                                                                                                                    // These are the final thirteen lookups. A missing
                                                                                                                                                    // textLabel13 is still reported by name, because id
                                                                                                                                                    // is updated before every call.
                                                                                                                                                    id = AppIds.formTextLabel1;
                                                                                                                                                    TextView textLabel1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (textLabel1 != null) {
                                                                                                                                                        id = AppIds.formTextLabel2;
                                                                                                                                                        TextView textLabel2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (textLabel2 != null) {
                                                                                                                                                            id = AppIds.formTextLabel3;
                                                                                                                                                            TextView textLabel3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (textLabel3 != null) {
                                                                                                                                                                id = AppIds.formTextLabel4;
                                                                                                                                                                TextView textLabel4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (textLabel4 != null) {
                                                                                                                                                                    id = AppIds.formTextLabel5;
                                                                                                                                                                    TextView textLabel5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (textLabel5 != null) {
                                                                                                                                                                        id = AppIds.formTextLabel6;
                                                                                                                                                                        TextView textLabel6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (textLabel6 != null) {
                                                                                                                                                                            id = AppIds.formTextLabel7;
                                                                                                                                                                            TextView textLabel7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (textLabel7 != null) {
                                                                                                                                                                                id = AppIds.formTextLabel8;
                                                                                                                                                                                TextView textLabel8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (textLabel8 != null) {
                                                                                                                                                                                    id = AppIds.formTextLabel9;
                                                                                                                                                                                    TextView textLabel9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (textLabel9 != null) {
                                                                                                                                                                                        id = AppIds.formTextLabel10;
                                                                                                                                                                                        TextView textLabel10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (textLabel10 != null) {
                                                                                                                                                                                            id = AppIds.formTextLabel11;
                                                                                                                                                                                            TextView textLabel11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                            if (textLabel11 != null) {
                                                                                                                                                                                                id = AppIds.formTextLabel12;
                                                                                                                                                                                                TextView textLabel12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                if (textLabel12 != null) {
                                                                                                                                                                                                    id = AppIds.formTextLabel13;
                                                                                                                                                                                                    TextView textLabel13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                                    if (textLabel13 != null) {
                                                                                                                                                                                                        // Reached only when all 48 id lookups returned
                                                                                                                                                                                                        // non-null. scrollContent is passed twice, first as
                                                                                                                                                                                                        // the private root and again in its own slot. That
                                                                                                                                                                                                        // gives 50 arguments: the root plus 49 public
                                                                                                                                                                                                        // fields.
                                                                                                                                                                                                        return new FormPanelBinding(
                                                                                                                                                                                                                scrollContent,

                                                                                                                                                                                                                firstButton,

                                                                                                                                                                                                                secondButton,

                                                                                                                                                                                                                thirdButton,

                                                                                                                                                                                                                fourthButton,

                                                                                                                                                                                                                fifthButton,

                                                                                                                                                                                                                sixthButton,

                                                                                                                                                                                                                headerLayout,

                                                                                                                                                                                                                footerLayout,

                                                                                                                                                                                                                cardContainer,

                                                                                                                                                                                                                titleText,

                                                                                                                                                                                                                contentLayout,

                                                                                                                                                                                                                icon1,

                                                                                                                                                                                                                icon2,

                                                                                                                                                                                                                icon3,

                                                                                                                                                                                                                icon4,

                                                                                                                                                                                                                icon5,

                                                                                                                                                                                                                icon6,

                                                                                                                                                                                                                icon7,

                                                                                                                                                                                                                icon8,

                                                                                                                                                                                                                icon9,

                                                                                                                                                                                                                icon10,

                                                                                                                                                                                                                icon11,

                                                                                                                                                                                                                bottomLayout,

                                                                                                                                                                                                                scrollContent,

                                                                                                                                                                                                                sectionLayout,

                                                                                                                                                                                                                rowLayout1,

                                                                                                                                                                                                                rowLayout2,

                                                                                                                                                                                                                rowLayout3,

                                                                                                                                                                                                                rowLayout4,

                                                                                                                                                                                                                rowLayout5,

                                                                                                                                                                                                                autofitText1,

                                                                                                                                                                                                                autofitText2,

                                                                                                                                                                                                                autofitText3,

                                                                                                                                                                                                                autofitText4,

                                                                                                                                                                                                                autofitText5,

                                                                                                                                                                                                                autofitText6,

                                                                                                                                                                                                                textLabel1,

                                                                                                                                                                                                                textLabel2,

                                                                                                                                                                                                                textLabel3,

                                                                                                                                                                                                                textLabel4,

                                                                                                                                                                                                                textLabel5,

                                                                                                                                                                                                                textLabel6,

                                                                                                                                                                                                                textLabel7,

                                                                                                                                                                                                                textLabel8,

                                                                                                                                                                                                                textLabel9,

                                                                                                                                                                                                                textLabel10,

                                                                                                                                                                                                                textLabel11,

                                                                                                                                                                                                                textLabel12,

                                                                                                                                                                                                                textLabel13
                                                                                                                                                                                                        );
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

        // Reached only when some lookup returned null, with id naming that lookup. getResourceName
        // returns the full "package:type/entry" form. If the id is unknown to view's resources, it
        // throws Resources.NotFoundException instead, and the message below is never built.
        String missingId = view.getResources().getResourceName(id);

        // Throwing instead of returning null means callers never receive a partially bound panel.
        // The message ends with the resource name of the first missing view.
        throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
    }
}
