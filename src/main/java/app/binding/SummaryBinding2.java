/*
 * Gives typed access to a summary layout rooted in a LinearLayout: a header and footer, an action
 * button, an icon, a container, three included rows and three text views. bind looks up each child
 * in a fixed order and wraps each row view in BalanceItemBinding as soon as it is found. It throws
 * with the resource name of the first outer child missing. Only bind and getRoot are offered, so
 * the layout is inflated elsewhere and its root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.AppIds;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding2 {
    public final TextView amount;

    public final AppCompatButton actionButton;

    public final ConstraintLayout container;

    public final LinearLayout footer;

    public final LinearLayout header;

    public final ImageView icon;

    private final LinearLayout rootView;

    /**
     * summaryRow, rowOne and rowTwo are separate BalanceItemBinding instances over three different
     * included views, found under summaryRow, summaryRowOne and summaryRowTwo.
     */
    public final BalanceItemBinding rowOne;

    public final BalanceItemBinding rowTwo;

    public final BalanceItemBinding summaryRow;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Parameter order follows lookup order, with the summary row binding between container and
     * footer. Three parameters share BalanceItemBinding and three share TextView, so a swapped
     * argument still compiles.
     */
    private SummaryBinding2(LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatButton appCompatButton, ImageView imageView, ConstraintLayout constraintLayout, BalanceItemBinding balanceItemBinding, LinearLayout linearLayout3, BalanceItemBinding balanceItemBinding2, BalanceItemBinding balanceItemBinding3, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.header = linearLayout2;
        this.actionButton = appCompatButton;
        this.icon = imageView;
        this.container = constraintLayout;
        this.summaryRow = balanceItemBinding;
        this.footer = linearLayout3;
        this.rowOne = balanceItemBinding2;
        this.rowTwo = balanceItemBinding3;
        this.title = textView;
        this.subtitle = textView2;
        this.amount = textView3;
    }

    /**
     * Checks header, action button, icon, container, summary row, footer, row one, row two, title,
     * subtitle and amount, in that order. For example, when both the footer and the amount are
     * absent, the exception names summaryFooter. By then the summary row's nested binding has
     * already been built.
     */
    public static SummaryBinding2 bind(View view) {
        int i;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.summaryHeader);
        if (linearLayout != null) {
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, AppIds.summaryActionButton);
            if (appCompatButton != null) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, AppIds.summaryIcon);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, AppIds.summaryContainer);
                    if (constraintLayout != null) {
                        // Looked up as a plain View because the row's own children are checked by
                        // BalanceItemBinding.bind on the next line. Any exception that call throws
                        // leaves this method directly.
                        View summaryRowView = ViewBindings.findChildViewById(view, AppIds.summaryRow);
                        if (summaryRowView != null) {
                            BalanceItemBinding balanceItemBindingBind = BalanceItemBinding.bind(summaryRowView);
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, AppIds.summaryFooter);
                            if (linearLayout2 != null) {
                                View rowOneView = ViewBindings.findChildViewById(view, AppIds.summaryRowOne);
                                if (rowOneView != null) {
                                    BalanceItemBinding balanceItemBindingBind2 = BalanceItemBinding.bind(rowOneView);
                                    View rowTwoView = ViewBindings.findChildViewById(view, AppIds.summaryRowTwo);
                                    if (rowTwoView != null) {
                                        BalanceItemBinding balanceItemBindingBind3 = BalanceItemBinding.bind(rowTwoView);
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, AppIds.summaryTitle);
                                        if (textView != null) {
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, AppIds.summarySubtitle);
                                            if (textView2 != null) {
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, AppIds.summaryAmount);
                                                if (textView3 != null) {
                                                    // The root is cast to LinearLayout only after all
                                                    // eleven lookups, so a root of another class is
                                                    // detected only when every child exists.
                                                    return new SummaryBinding2((LinearLayout) view, linearLayout, appCompatButton, imageView, constraintLayout, balanceItemBindingBind, linearLayout2, balanceItemBindingBind2, balanceItemBindingBind3, textView, textView2, textView3);
                                                }
                                                i = AppIds.summaryAmount;
                                            } else {
                                                i = AppIds.summarySubtitle;
                                            }
                                        } else {
                                            i = AppIds.summaryTitle;
                                        }
                                    } else {
                                        i = AppIds.summaryRowTwo;
                                    }
                                } else {
                                    i = AppIds.summaryRowOne;
                                }
                            } else {
                                i = AppIds.summaryFooter;
                            }
                        } else {
                            i = AppIds.summaryRow;
                        }
                    } else {
                        i = AppIds.summaryContainer;
                    }
                } else {
                    i = AppIds.summaryIcon;
                }
            } else {
                i = AppIds.summaryActionButton;
            }
        } else {
            i = AppIds.summaryHeader;
        }
        // Names the first absent child through getResourceName. i is always one of the AppIds
        // constants assigned in the else branches above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the view passed to bind, which is the LinearLayout root, not the header LinearLayout
     * found by ID.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
