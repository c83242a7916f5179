/*
 * Gives the detail panel layout's views as typed fields so callers do not repeat id lookups.
 * inflate creates the layout and hands it to bind; bind can also be called on a view inflated
 * elsewhere. bind looks up seven required views in a fixed order. It returns a binding holding all
 * of them plus the root, or throws naming the first id it could not resolve.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import cl.wom.components.footers.generic.GenericFooter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and every field holds a view that
 * bind found non-null.
 */
public final class DetailPanelBinding {
    private final ConstraintLayout rootLayout;

    public final MaterialCardView cardView;

    public final GenericFooter footer;

    public final View dividerView;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ViewPager2 viewPager;

    private DetailPanelBinding(ConstraintLayout rootLayout, MaterialCardView cardView, GenericFooter footer, View dividerView, TabLayout tabLayout, TextView titleText, TextView subtitleText, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.footer = footer;
        this.dividerView = dividerView;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater take layout params from the
        // parent without attaching; attaching, if asked for, is done by hand next. parent must be
        // non-null whenever attachToParent is true, because addView is called on it.
        View root = inflater.inflate(AppLayouts.detailPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailPanelBinding bind(View view) {
        // id always holds the id being looked up, so a failed check leaves it naming the missing
        // view; for example, if the card view is found but the footer is not, id stays at
        // detailFooter.
        int id = AppIds.detailCardView;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = AppIds.detailFooter;
            GenericFooter footer = (GenericFooter) ViewBindings.findChildViewById(view, id);
            if (footer != null) {
                id = AppIds.detailDividerView;
                View dividerView = ViewBindings.findChildViewById(view, id);
                if (dividerView != null) {
                    id = AppIds.detailTabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
                    if (tabLayout != null) {
                        id = AppIds.detailTitleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = AppIds.detailSubtitleText;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = AppIds.detailViewPager;
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                if (viewPager != null) {
                                    // Reached only when all seven lookups returned non-null; the
                                    // root cast throws ClassCastException if the bound view is not
                                    // a ConstraintLayout.
                                    return new DetailPanelBinding(
                                            (ConstraintLayout) view,

                                            cardView,

                                            footer,

                                            dividerView,

                                            tabLayout,

                                            titleText,

                                            subtitleText,

                                            viewPager
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed check falls through to here; getResourceName turns the numeric id into its
        // readable resource name for the message.
        String missingId = view.getResources().getResourceName(id);

        throw new NullPointerException(("Missing required view with ID: ").concat(missingId));
    }
}
