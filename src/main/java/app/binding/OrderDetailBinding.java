/*
 * Wraps the order detail screen in a holder of direct view references, covering header buttons,
 * cards, a scroll view with ten two-text rows, an opt-in check box, value and hint texts, and a
 * footer with an action button. inflate inflates the layout and hands the result to bind. bind
 * resolves twenty-nine children by id in one fixed order and throws at the first absent one.
 * Eleven of them are include roots that it wraps in nested bindings on the spot: one toolbar
 * binding and ten LinearTwoTextBinding rows. A constructed instance therefore has every one of its
 * thirty fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

import cl.wom.components.buttons.backbutton.BackButton;
import cl.wom.components.buttons.iconbutton.IconButton;
import cl.wom.components.errors.GenericErrorCard;

import com.google.android.material.card.MaterialCardView;

public final class OrderDetailBinding {
    @NonNull
    public final MaterialCardView infoCard;

    /**
     * GenericErrorCard is a custom view type; bind only casts to it, so a layout that uses another
     * class under this id throws ClassCastException.
     */
    @NonNull
    public final GenericErrorCard errorCard;

    @NonNull
    public final MaterialCardView summaryCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final CheckBox optInCheckBox;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView hintText1;

    @NonNull
    public final TextView hintText2;

    @NonNull
    public final TextView hintText3;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built by passing the found toolbar include's root to CardTextBinding2.bind, so its inner
     * views are reached through this field rather than found directly.
     */
    @NonNull
    public final CardTextBinding2 toolbarBinding;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Also a custom view type, cast directly from the found view like the other plain children.
     */
    @NonNull
    public final BackButton backButton;

    @NonNull
    public final IconButton secondIconButton;

    /**
     * Each of the ten row fields holds a separate LinearTwoTextBinding, built from its own include
     * root, so the same inner view names appear once per row and are told apart only by which
     * field holds them.
     */
    @NonNull
    public final LinearTwoTextBinding firstRowBinding;

    @NonNull
    public final LinearTwoTextBinding secondRowBinding;

    @NonNull
    public final LinearTwoTextBinding thirdRowBinding;

    @NonNull
    public final LinearTwoTextBinding fourthRowBinding;

    @NonNull
    public final LinearTwoTextBinding fifthRowBinding;

    @NonNull
    public final LinearTwoTextBinding sixthRowBinding;

    @NonNull
    public final LinearTwoTextBinding seventhRowBinding;

    @NonNull
    public final LinearTwoTextBinding eighthRowBinding;

    @NonNull
    public final LinearTwoTextBinding ninthRowBinding;

    @NonNull
    public final LinearTwoTextBinding tenthRowBinding;

    @NonNull
    public final TextView hintText4;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final IconButton firstIconButton;

    /**
     * The thirty parameters follow the lookup order in bind rather than the field order. Many
     * share a type (ten LinearTwoTextBinding rows, six TextViews, two IconButtons, two
     * MaterialCardViews), so swapping two of them at a call site compiles without complaint and
     * silently wires the wrong view to a field.
     */
    private OrderDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton actionButton, @NonNull IconButton firstIconButton,
            @NonNull IconButton secondIconButton, @NonNull BackButton backButton,
            @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull CardTextBinding2 toolbarBinding, @NonNull MaterialCardView infoCard,
            @NonNull GenericErrorCard errorCard, @NonNull MaterialCardView summaryCard,
            @NonNull LinearTwoTextBinding firstRowBinding, @NonNull TextView titleText,
            @NonNull LinearTwoTextBinding secondRowBinding, @NonNull NestedScrollView scrollView,
            @NonNull LinearTwoTextBinding thirdRowBinding, @NonNull CheckBox optInCheckBox,
            @NonNull LinearTwoTextBinding fourthRowBinding,
            @NonNull LinearTwoTextBinding fifthRowBinding,
            @NonNull LinearTwoTextBinding sixthRowBinding,
            @NonNull LinearTwoTextBinding seventhRowBinding,
            @NonNull LinearTwoTextBinding eighthRowBinding,
            @NonNull LinearTwoTextBinding ninthRowBinding,
            @NonNull LinearTwoTextBinding tenthRowBinding, @NonNull TextView valueText1,
            @NonNull TextView valueText2, @NonNull TextView hintText1, @NonNull TextView hintText2,
            @NonNull TextView hintText3, @NonNull TextView hintText4) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.toolbarBinding = toolbarBinding;
        this.infoCard = infoCard;
        this.errorCard = errorCard;
        this.summaryCard = summaryCard;
        this.firstRowBinding = firstRowBinding;
        this.titleText = titleText;
        this.secondRowBinding = secondRowBinding;
        this.scrollView = scrollView;
        this.thirdRowBinding = thirdRowBinding;
        this.optInCheckBox = optInCheckBox;
        this.fourthRowBinding = fourthRowBinding;
        this.fifthRowBinding = fifthRowBinding;
        this.sixthRowBinding = sixthRowBinding;
        this.seventhRowBinding = seventhRowBinding;
        this.eighthRowBinding = eighthRowBinding;
        this.ninthRowBinding = ninthRowBinding;
        this.tenthRowBinding = tenthRowBinding;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.hintText1 = hintText1;
        this.hintText2 = hintText2;
        this.hintText3 = hintText3;
        this.hintText4 = hintText4;
    }

    /**
     * The only way to reach the root, which is what a caller places on screen or hands to a
     * fragment or activity.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int viewId = AppLayouts.orderDetail;
        // The parent, if any, supplies layout params only, since attachToRoot is false; attaching
        // is done by addView, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(viewId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailBinding bind(@NonNull View rootView) {
        // Every lookup below overwrites id before it searches, so when a lookup returns null, id
        // is exactly the missing child's id and the throw at the end can name it.
        int id = AppIds.orderDetailActionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView,id);

        if (actionButton != null) {
            id = AppIds.orderDetailFirstIconButton;
            IconButton firstIconButton = (IconButton) ViewBindings.findChildViewById(rootView,id);

            if (firstIconButton != null) {
                id = AppIds.orderDetailSecondIconButton;
                IconButton secondIconButton = (IconButton) ViewBindings.findChildViewById(rootView,id);

                if (secondIconButton != null) {
                    id = AppIds.orderDetailBackButton;
                    BackButton backButton = (BackButton) ViewBindings.findChildViewById(rootView,id);

                    if (backButton != null) {
                        id = AppIds.orderDetailContentLayout;
                        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,id);

                        if (contentLayout != null) {
                            id = AppIds.orderDetailFooterLayout;
                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);

                            if (footerLayout != null) {
                                id = AppIds.orderDetailToolbar;
                                // The toolbar is an include, so it is fetched as a plain View and
                                // given structure only by the nested bind that follows.
                                View toolbarBinding = ViewBindings.findChildViewById(rootView,id);

                                if (toolbarBinding != null) {
                                    // The nested bind runs before the cards are searched, so if it
                                    // throws, that exception leaves this method first and no later
                                    // child is checked.
                                    CardTextBinding2 cardTextBinding = CardTextBinding2.bind(toolbarBinding);

                                    id = AppIds.orderDetailInfoCard;
                                    // The info card and the summary card share the
                                    // MaterialCardView type and differ only by id; keep each cast
                                    // paired with its own id when reordering.
                                    MaterialCardView infoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView,id);

                                    if (infoCard != null) {
                                        id = AppIds.orderDetailErrorCard;
                                        GenericErrorCard errorCard = (GenericErrorCard) ViewBindings.findChildViewById(rootView,id);

                                        if (errorCard != null) {
                                            id = AppIds.orderDetailSummaryCard;
                                            MaterialCardView summaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView,id);

                                            if (summaryCard != null) {
                                                id = AppIds.orderDetailFirstRow;
                                                // The first of ten row includes; each row repeats
                                                // the same find-then-bind pattern with its own id.
                                                View firstBinding =
                                                    ViewBindings.findChildViewById(rootView,id);

                                                if (firstBinding != null) {
                                                    LinearTwoTextBinding linearTwoTextBinding1 =
                                                        LinearTwoTextBinding.bind(firstBinding);
                                                    // The title text is looked up between the first and
                                                    // second rows, so lookup order follows the
                                                    // constructor and not the on-screen position; a
                                                    // missing title is reported only after the first row
                                                    // has been bound.
                                                    id = AppIds.orderDetailTitleText;
                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                    if (titleText != null) {
                                                        id = AppIds.orderDetailSecondRow;
                                                        View secondBinding = ViewBindings.findChildViewById(rootView,id);

                                                        if (secondBinding != null) {
                                                            LinearTwoTextBinding linearTwoTextBinding2 = LinearTwoTextBinding.bind(secondBinding);

                                                            id = AppIds.orderDetailScrollView;
                                                            // A view with this id that is not a NestedScrollView
                                                            // fails with ClassCastException here instead of the
                                                            // missing-view error.
                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView,id);

                                                            if (scrollView != null) {
                                                                id = AppIds.orderDetailThirdRow;
                                                                View thirdBinding = ViewBindings.findChildViewById(rootView,id);

                                                                if (thirdBinding != null) {
                                                                    LinearTwoTextBinding linearTwoTextBinding3 = LinearTwoTextBinding.bind(thirdBinding);

                                                                    id = AppIds.orderDetailOptInCheckBox;
                                                                    // The check box sits between the third and fourth
                                                                    // rows in the lookup order, so a missing check box
                                                                    // is reported only after three rows have already
                                                                    // been bound.
                                                                    CheckBox optInCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView,id);

                                                                    if (optInCheckBox != null) {
                                                                        id = AppIds.orderDetailFourthRow;
                                                                        // Rows four through ten follow back to back. If the
                                                                        // seventh row is absent, for example, rows one to
                                                                        // six are already bound and discarded, id still
                                                                        // equals AppIds.orderDetailSeventhRow, and the
                                                                        // message names that resource.
                                                                        View fourthBinding = ViewBindings.findChildViewById(rootView,id);

                                                                        if (fourthBinding != null) {
                                                                            LinearTwoTextBinding linearTwoTextBinding4 = LinearTwoTextBinding.bind(fourthBinding);

                                                                            id = AppIds.orderDetailFifthRow;
                                                                            View fifthBinding = ViewBindings.findChildViewById(rootView,id);

                                                                            if (fifthBinding != null) {
                                                                                LinearTwoTextBinding linearTwoTextBinding5 = LinearTwoTextBinding.bind(fifthBinding);

                                                                                id = AppIds.orderDetailSixthRow;
                                                                                View sixthBinding = ViewBindings.findChildViewById(rootView,id);

                                                                                if (sixthBinding != null) {
                                                                                    LinearTwoTextBinding linearTwoTextBinding6 = LinearTwoTextBinding.bind(sixthBinding);

                                                                                    id = AppIds.orderDetailSeventhRow;
                                                                                    View seventhBinding = ViewBindings.findChildViewById(rootView,id);

                                                                                    if (seventhBinding != null) {
                                                                                        LinearTwoTextBinding linearTwoTextBinding7 = LinearTwoTextBinding.bind(seventhBinding);

                                                                                        id = AppIds.orderDetailEighthRow;
                                                                                        View eighthBinding = ViewBindings.findChildViewById(rootView,id);

                                                                                        if (eighthBinding != null) {
                                                                                            LinearTwoTextBinding linearTwoTextBinding8 = LinearTwoTextBinding.bind(eighthBinding);

                                                                                            id = AppIds.orderDetailNinthRow;
                                                                                            View ninthBinding = ViewBindings.findChildViewById(rootView,id);

                                                                                            if (ninthBinding != null) {
                                                                                                LinearTwoTextBinding linearTwoTextBinding9 = LinearTwoTextBinding.bind(ninthBinding);

                                                                                                id = AppIds.orderDetailTenthRow;
                                                                                                View tenthBinding = ViewBindings.findChildViewById(rootView,id);

                                                                                                if (tenthBinding != null) {
                                                                                                    // The tenth row is the last include; every lookup
                                                                                                    // after it is a plain TextView cast directly.
                                                                                                    LinearTwoTextBinding linearTwoTextBinding10 = LinearTwoTextBinding.bind(tenthBinding);

                                                                                                    id = AppIds.orderDetailValueText1;
                                                                                                    // The two value texts are checked before the four
                                                                                                    // hint texts, so when both a value text and a hint
                                                                                                    // text are missing, the value text is the one
                                                                                                    // reported.
                                                                                                    TextView valueText1 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                                                    if (valueText1 != null) {
                                                                                                        id = AppIds.orderDetailValueText2;
                                                                                                        TextView valueText2 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                                                        if (valueText2 != null) {
                                                                                                            id = AppIds.orderDetailHintText1;
                                                                                                            TextView hintText1 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                                                            if (hintText1 != null) {
                                                                                                                id = AppIds.orderDetailHintText2;
                                                                                                                TextView hintText2 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                                                                if (hintText2 != null) {
                                                                                                                    id = AppIds.orderDetailHintText3;
                                                                                                                    TextView hintText3 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                                                                    if (hintText3 != null) {
                                                                                                                        id = AppIds.orderDetailHintText4;
                                                                                                                        // The twenty-ninth and last lookup; only after it
                                                                                                                        // succeeds is the root cast and the holder built.
                                                                                                                        TextView hintText4 = (TextView) ViewBindings.findChildViewById(rootView,id);

                                                                                                                        if (hintText4 != null) {
                                                                                                                            // The root is cast to ConstraintLayout only here,
                                                                                                                            // after all children resolved, so a root of another
                                                                                                                            // type fails with ClassCastException even though
                                                                                                                            // every child was found.
                                                                                                                            return new OrderDetailBinding((ConstraintLayout) rootView, actionButton,
                                                                                                                                    firstIconButton, secondIconButton, backButton,
                                                                                                                                    contentLayout, footerLayout, cardTextBinding, infoCard,
                                                                                                                                    errorCard, summaryCard, linearTwoTextBinding1, titleText,
                                                                                                                                    linearTwoTextBinding2, scrollView, linearTwoTextBinding3,
                                                                                                                                    optInCheckBox, linearTwoTextBinding4,
                                                                                                                                    linearTwoTextBinding5, linearTwoTextBinding6,
                                                                                                                                    linearTwoTextBinding7, linearTwoTextBinding8,
                                                                                                                                    linearTwoTextBinding9, linearTwoTextBinding10,
                                                                                                                                    valueText1, valueText2, hintText1, hintText2, hintText3,
                                                                                                                                    hintText4);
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

        // Control reaches this point only when some lookup returned null, because every successful
        // path returns from inside the nested ifs; getResourceName turns that id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
