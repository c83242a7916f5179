/*
 * Gives typed access to a detail layout rooted in a ConstraintLayout: three buttons, a card, a
 * panel, two icons, two rows, a table, eleven text views and a divider. bind is the only factory,
 * so a caller supplies an already inflated root view. bind looks up each child in a fixed order
 * and throws on the first one absent, reporting its resource name. The private constructor then
 * stores each view in a final field, with the root stored twice, as rootView and as
 * contractedLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.AppIds;
import androidx.viewbinding.ViewBindings;

public final class DetailBinding6 {
    /**
     * Set from the first button looked up, detailButtonOne.
     */
    public final Button useInsuranceButton;

    /**
     * Set from the third button looked up, detailButtonThree, even though it is declared before
     * cancelInsuranceButton.
     */
    public final Button policyTermsLink;

    /**
     * Set from the second button looked up, detailButtonTwo.
     */
    public final Button cancelInsuranceButton;

    public final CardView card;

    /**
     * Refers to the very same object as rootView, because bind passes the cast root for both
     * constructor arguments. Anything done through either reference affects one view.
     */
    public final ConstraintLayout contractedLayout;

    /**
     * Typed as plain View, so the divider lookup accepts a child of any view class.
     */
    public final View divider;

    /**
     * Holds the child found under detailPanel, which is the only nested ConstraintLayout that bind
     * looks up.
     */
    public final ConstraintLayout detailPanel;

    public final ImageView iconEnd;

    public final ImageView iconStart;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    /**
     * The root passed to bind, cast to ConstraintLayout; contractedLayout holds the same object.
     */
    private final ConstraintLayout rootView;

    public final TableLayout table;

    /**
     * Text fields are filled in constructor order. This one comes from detailTextOne.
     * recurringPriceText, recurringPriceLabel, coverageText, startDateText, expirationDateText,
     * repairPriceText and replacementPriceText come from detailTextTwo through detailTextEight.
     * text9 to text11 come from detailTextNine to detailTextEleven.
     */
    public final TextView nonRecurringLabel;

    public final TextView text10;

    public final TextView text11;

    public final TextView recurringPriceText;

    public final TextView recurringPriceLabel;

    public final TextView coverageText;

    public final TextView startDateText;

    public final TextView expirationDateText;

    public final TextView repairPriceText;

    public final TextView replacementPriceText;

    public final TextView text9;

    /**
     * Parameters are positional and many share a type, so swapping two TextView or Button
     * arguments still compiles but stores views under the wrong field names. The parameter order
     * must stay matched to the call in bind.
     */
    private DetailBinding6(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, CardView cardView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, TableLayout tableLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, View view) {
        this.rootView = constraintLayout;
        this.useInsuranceButton = button;
        this.cancelInsuranceButton = button2;
        this.policyTermsLink = button3;
        this.card = cardView;
        this.contractedLayout = constraintLayout2;
        this.detailPanel = constraintLayout3;
        this.iconStart = imageView;
        this.iconEnd = imageView2;
        this.rowOne = linearLayout;
        this.rowTwo = linearLayout2;
        this.table = tableLayout;
        this.nonRecurringLabel = textView;
        this.recurringPriceText = textView2;
        this.recurringPriceLabel = textView3;
        this.coverageText = textView4;
        this.startDateText = textView5;
        this.expirationDateText = textView6;
        this.repairPriceText = textView7;
        this.replacementPriceText = textView8;
        this.text9 = textView9;
        this.text10 = textView10;
        this.text11 = textView11;
        this.divider = view;
    }

    /**
     * Performs 22 child lookups, each nested inside the success branch of the one before, so
     * control reaches the constructor only when every lookup returned non-null. Each failing
     * branch writes the ID it tried into i and falls through to the one throw at the end. Only the
     * first absent child is reported, even when several are missing.
     */
    public static DetailBinding6 bind(View view) {
        int i;
        // The cast throws ClassCastException if a child with this ID exists but is not a Button; a
        // missing child gives null and takes the else branch.
        Button button = (Button) ViewBindings.findChildViewById(view, AppIds.detailButtonOne);
        if (button != null) {
            Button button2 = (Button) ViewBindings.findChildViewById(view, AppIds.detailButtonTwo);
            if (button2 != null) {
                Button button3 = (Button) ViewBindings.findChildViewById(view, AppIds.detailButtonThree);
                if (button3 != null) {
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, AppIds.detailCard);
                    if (cardView != null) {
                        // The root cast sits after the first four lookups, so its position decides
                        // which error a bad root causes. A non-ConstraintLayout root that has all
                        // four of those children throws ClassCastException here. One that lacks
                        // detailButtonTwo reports that missing ID instead.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, AppIds.detailPanel);
                        if (constraintLayout2 != null) {
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, AppIds.detailIconStart);
                            if (imageView != null) {
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, AppIds.detailIconEnd);
                                if (imageView2 != null) {
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.detailRowOne);
                                    if (linearLayout != null) {
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.detailRowTwo);
                                        if (linearLayout2 != null) {
                                            // Each remaining lookup follows the same pattern: cast
                                            // to the expected widget class, then continue only on
                                            // non-null.
                                            TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(view, AppIds.detailTable);
                                            if (tableLayout != null) {
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextOne);
                                                if (textView != null) {
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextTwo);
                                                    if (textView2 != null) {
                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextThree);
                                                        if (textView3 != null) {
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextFour);
                                                            if (textView4 != null) {
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextFive);
                                                                if (textView5 != null) {
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextSix);
                                                                    if (textView6 != null) {
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextSeven);
                                                                        if (textView7 != null) {
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextEight);
                                                                            if (textView8 != null) {
                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextNine);
                                                                                if (textView9 != null) {
                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextTen);
                                                                                    if (textView10 != null) {
                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, AppIds.detailTextEleven);
                                                                                        if (textView11 != null) {
                                                                                            View dividerView = ViewBindings.findChildViewById(view, AppIds.detailDivider);
                                                                                            if (dividerView != null) {
                                                                                                // rootView and contractedLayout both receive
                                                                                                // constraintLayout, the cast root. The panel found
                                                                                                // by ID goes to detailPanel.
                                                                                                return new DetailBinding6(constraintLayout, button, button2, button3, cardView, constraintLayout, constraintLayout2, imageView, imageView2, linearLayout, linearLayout2, tableLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, dividerView);
                                                                                            }
                                                                                            // From here outward, each else branch records the ID
                                                                                            // of the lookup that failed at its nesting level.
                                                                                            // That assignment is the only work done before the
                                                                                            // shared throw.
                                                                                            i = AppIds.detailDivider;
                                                                                        } else {
                                                                                            i = AppIds.detailTextEleven;
                                                                                        }
                                                                                    } else {
                                                                                        i = AppIds.detailTextTen;
                                                                                    }
                                                                                } else {
                                                                                    i = AppIds.detailTextNine;
                                                                                }
                                                                            } else {
                                                                                i = AppIds.detailTextEight;
                                                                            }
                                                                        } else {
                                                                            i = AppIds.detailTextSeven;
                                                                        }
                                                                    } else {
                                                                        i = AppIds.detailTextSix;
                                                                    }
                                                                } else {
                                                                    i = AppIds.detailTextFive;
                                                                }
                                                            } else {
                                                                i = AppIds.detailTextFour;
                                                            }
                                                        } else {
                                                            i = AppIds.detailTextThree;
                                                        }
                                                    } else {
                                                        i = AppIds.detailTextTwo;
                                                    }
                                                } else {
                                                    i = AppIds.detailTextOne;
                                                }
                                            } else {
                                                i = AppIds.detailTable;
                                            }
                                        } else {
                                            i = AppIds.detailRowTwo;
                                        }
                                    } else {
                                        i = AppIds.detailRowOne;
                                    }
                                } else {
                                    i = AppIds.detailIconEnd;
                                }
                            } else {
                                i = AppIds.detailIconStart;
                            }
                        } else {
                            i = AppIds.detailPanel;
                        }
                    } else {
                        i = AppIds.detailCard;
                    }
                } else {
                    i = AppIds.detailButtonThree;
                }
            } else {
                i = AppIds.detailButtonTwo;
            }
        } else {
            i = AppIds.detailButtonOne;
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. For example, a missing table yields a message ending in the name of
        // detailTable. It throws Resources.NotFoundException if the ID is unknown to the
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
