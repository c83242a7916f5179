/*
 * Binds a screen that combines plain views with two nested layouts. inflate builds
 * ViewIds.listScreen, attaches it when asked, and calls bind. bind resolves twelve required ids in
 * order and turns the header and footer views into their own binding objects through
 * CardItemBinding10.bind and GifPlaceholderBinding2.bind. It also casts the top view to
 * ConstraintLayout. Any absent id ends the call through nullView, and the lookups already done are
 * discarded.
 */
package app.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentRechargeInvoiceBinding {

    private final ConstraintLayout root;

    public final ConstraintLayout container;
    public final CardView card;
    public final TextInputEditText eteMoney;
    public final ImageView image;
    /**
     * Nested binding for the header subtree, built from the view found under listScreenHeader
     * rather than held as a plain view reference.
     */
    public final CardItemBinding10 header;
    public final GifPlaceholderBinding2 footer;
    public final ImageView icon;
    public final LinearLayout linearLayout;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final TextView subtitle;
    public final StickyScrollView stickyScrollView;

    private FragmentRechargeInvoiceBinding(
            ConstraintLayout root,
            ConstraintLayout container,
            CardView card,
            TextInputEditText eteMoney,
            ImageView image,
            CardItemBinding10 header,
            GifPlaceholderBinding2 footer,
            ImageView icon,
            LinearLayout linearLayout,
            ConstraintLayout contentLayout,
            RecyclerView recyclerView,
            TextView title,
            TextView subtitle,
            StickyScrollView stickyScrollView) {

        this.root = root;
        this.container = container;
        this.card = card;
        this.eteMoney = eteMoney;
        this.image = image;
        this.header = header;
        this.footer = footer;
        this.icon = icon;
        this.linearLayout = linearLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.stickyScrollView = stickyScrollView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentRechargeInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the screen's own top view, which bind needs.
        // Attaching to the parent is done separately below.
        View view = inflater.inflate(ViewIds.listScreen, parent, false);
        // The parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentRechargeInvoiceBinding bind(View view) {
        int id = ResourceIds.listScreenContainer;
        ConstraintLayout container = ViewBindings.findChildViewById(view, id);

        if (container == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.listScreenCard;
        CardView card = ViewBindings.findChildViewById(view, id);

        if (card == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.listScreenInput;
        TextInputEditText eteMoney = ViewBindings.findChildViewById(view, id);

        if (eteMoney == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.listScreenImage;
        ImageView image = ViewBindings.findChildViewById(view, id);

        if (image == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.listScreenHeader;
        // Fetched as a plain View because it only serves as the root handed on to
        // CardItemBinding10.bind. The null check before that call means the nested bind never
        // receives null.
        View headerView = ViewBindings.findChildViewById(view, id);

        if (headerView == null) {
            throw nullView(view.getResources(), id);
        }

        // The nested bind runs before the footer is looked up. An exception thrown inside it
        // therefore ends this call before any of the later lookups.
        CardItemBinding10 header = CardItemBinding10.bind(headerView);

        id = ResourceIds.listScreenFooter;
        View footerView = ViewBindings.findChildViewById(view, id);

        if (footerView == null) {
            throw nullView(view.getResources(), id);
        }

        // The footer follows the same pattern as the header: find its top view, check it, then
        // wrap it in its own binding.
        GifPlaceholderBinding2 footer = GifPlaceholderBinding2.bind(footerView);

        id = ResourceIds.listScreenIcon;
        ImageView icon = ViewBindings.findChildViewById(view, id);

        if (icon == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.listScreenLinearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);

        if (linearLayout == null) {
            throw nullView(view.getResources(), id);
        }

        // The root cast comes after the linear layout lookup. The remaining four lookups run only
        // if the top view is a ConstraintLayout.
        ConstraintLayout contentLayout = (ConstraintLayout) view;

        id = ResourceIds.listScreenRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);

        if (recyclerView == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.listScreenTitle;
        TextView title = ViewBindings.findChildViewById(view, id);

        if (title == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.listScreenSubtitle;
        TextView subtitle = ViewBindings.findChildViewById(view, id);

        if (subtitle == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.listScreenStickyScrollView;
        StickyScrollView stickyScrollView = ViewBindings.findChildViewById(view, id);

        if (stickyScrollView == null) {
            throw nullView(view.getResources(), id);
        }

        // contentLayout fills both root and the public contentLayout field.
        return new FragmentRechargeInvoiceBinding(
                contentLayout,
                container,
                card,
                eteMoney,
                image,
                header,
                footer,
                icon,
                linearLayout,
                contentLayout,
                recyclerView,
                title,
                subtitle,
                stickyScrollView);
    }

    /**
     * Returns, rather than throws, a NullPointerException whose message ends with the
     * package:type/entry name of the failing id.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
