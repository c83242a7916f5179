/*
 * Binds a LinearLayout-rooted layout of twenty-six required children to public final fields. One
 * of those fields is a nested ThumbnailBinding rather than a view. inflate inflates and optionally
 * attaches the layout, then bind resolves each child by id in declaration order. Once the header
 * view is found, its subtree goes to ThumbnailBinding.bind before the remaining lookups continue.
 * The private constructor runs only if every lookup succeeds, so every view field of an instance
 * is non-null. The first absent id ends bind with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

import me.grantland.widget.AutofitTextView;

public final class InboxTabsBinding {
    private final LinearLayout rootView;

    /**
     * primaryButton and secondaryButton are the first two lookups, from scrollListPrimaryButton
     * and scrollListSecondaryButton. A missing button is therefore reported ahead of anything
     * else.
     */
    public final Button primaryButton;

    public final Button secondaryButton;

    /**
     * cardNotNews comes from ResourceIds.scrollListFirstCard and cardNotNotification from
     * scrollListSecondCard. Field and id names differ throughout this class, so match them through
     * bind.
     */
    public final CardView cardNotNews;

    public final CardView cardNotNotification;

    /**
     * This field is not a View. bind finds the view with id scrollListHeader and wraps it with
     * ThumbnailBinding.bind, so the header's own children are reached through this object.
     */
    public final ThumbnailBinding headerBinding;

    public final ConstraintLayout contentLayout;

    /**
     * The three LinearLayoutCompat fields starting here come from ids scrollListFilter,
     * scrollListSort and scrollListView, in that order.
     */
    public final LinearLayoutCompat layoutOrdenamientoNotNews;

    public final LinearLayoutCompat layoutOrdenamientoNews;

    public final LinearLayoutCompat layoutOrdenamientoMensajes;

    /**
     * This field is typed LinearLayout and is taken from id scrollListList. It is a separate view
     * from shimmerViewNews, the ShimmerFrameLayout found under scrollListShimmer.
     */
    public final LinearLayout shimmerViewNewsContainer;

    /**
     * llBarraTabMensajes comes from scrollListLeft and llBarraTabNoticias from scrollListRight.
     * Both must be LinearLayoutCompat or a subclass, or the cast in bind fails.
     */
    public final LinearLayoutCompat llBarraTabMensajes;

    public final LinearLayoutCompat llBarraTabNoticias;

    public final LinearLayout bottomLayout;

    /**
     * The two RecyclerViews come from scrollListFirstList and scrollListSecondList. bind only
     * finds them; it sets no adapter or layout manager.
     */
    public final RecyclerView recyclerNewsInternas;

    public final RecyclerView recyclerInbox;

    public final ShimmerFrameLayout shimmerViewNews;

    /**
     * scrollView, topPanel and bottomPanel come from scrollListScroll, scrollListTopPanel and
     * scrollListBottomPanel. They are looked up right before the text fields.
     */
    public final ScrollView scrollView;

    public final RelativeLayout topPanel;

    public final RelativeLayout bottomPanel;

    /**
     * Five of the six text fields starting here require AutofitTextView. countText is cast only to
     * TextView, so any TextView subclass is accepted under scrollListCount.
     */
    public final AutofitTextView titleText;

    public final AutofitTextView subtitleText;

    public final TextView countText;

    public final AutofitTextView priceText;

    public final AutofitTextView dateText;

    public final AutofitTextView statusText;

    public final AutofitTextView extraText;

    private InboxTabsBinding(LinearLayout rootView, Button primaryButton, Button secondaryButton,
            CardView cardNotNews, CardView cardNotNotification, ThumbnailBinding headerBinding,
            ConstraintLayout contentLayout, LinearLayoutCompat layoutOrdenamientoNotNews,
            LinearLayoutCompat layoutOrdenamientoNews, LinearLayoutCompat layoutOrdenamientoMensajes, LinearLayout shimmerViewNewsContainer,
            LinearLayoutCompat llBarraTabMensajes, LinearLayoutCompat llBarraTabNoticias,
            LinearLayout bottomLayout, RecyclerView recyclerNewsInternas, RecyclerView recyclerInbox,
            ShimmerFrameLayout shimmerViewNews, ScrollView scrollView, RelativeLayout topPanel,
            RelativeLayout bottomPanel, AutofitTextView titleText, AutofitTextView subtitleText,
            TextView countText, AutofitTextView priceText, AutofitTextView dateText,
            AutofitTextView statusText, AutofitTextView extraText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardNotNews = cardNotNews;
        this.cardNotNotification = cardNotNotification;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.layoutOrdenamientoNotNews = layoutOrdenamientoNotNews;
        this.layoutOrdenamientoNews = layoutOrdenamientoNews;
        this.layoutOrdenamientoMensajes = layoutOrdenamientoMensajes;
        this.shimmerViewNewsContainer = shimmerViewNewsContainer;
        this.llBarraTabMensajes = llBarraTabMensajes;
        this.llBarraTabNoticias = llBarraTabNoticias;
        this.bottomLayout = bottomLayout;
        this.recyclerNewsInternas = recyclerNewsInternas;
        this.recyclerInbox = recyclerInbox;
        this.shimmerViewNews = shimmerViewNews;
        this.scrollView = scrollView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.extraText = extraText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There are twenty-six lookups. If both scrollListHeader and scrollListExtra are missing, the
     * fifth lookup breaks with id holding scrollListHeader. Neither ThumbnailBinding.bind nor the
     * last twenty-one lookups run.
     */
    public static InboxTabsBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The block is left either through the return, with everything found, or through a break
        // that goes straight to the error lines with id still set.
        missingId: {
            id = ResourceIds.scrollListPrimaryButton;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.scrollListSecondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.scrollListFirstCard;
            CardView cardNotNews = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardNotNews == null) {
                break missingId;
            }

            id = ResourceIds.scrollListSecondCard;
            CardView cardNotNotification = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardNotNotification == null) {
                break missingId;
            }

            id = ResourceIds.scrollListHeader;
            // This stays a plain View because only ThumbnailBinding works with its concrete type.
            // The null check has to come before the nested bind, which receives this view as its
            // own root.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // This runs mid-sequence. Anything ThumbnailBinding.bind throws for the header's
            // children propagates out of this method before contentLayout and the later lookups
            // are tried.
            ThumbnailBinding binding_headerBinding = ThumbnailBinding.bind(headerBinding);

            id = ResourceIds.scrollListContent;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.scrollListFilter;
            LinearLayoutCompat layoutOrdenamientoNotNews = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (layoutOrdenamientoNotNews == null) {
                break missingId;
            }

            id = ResourceIds.scrollListSort;
            LinearLayoutCompat layoutOrdenamientoNews = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (layoutOrdenamientoNews == null) {
                break missingId;
            }

            id = ResourceIds.scrollListView;
            LinearLayoutCompat layoutOrdenamientoMensajes = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (layoutOrdenamientoMensajes == null) {
                break missingId;
            }

            id = ResourceIds.scrollListList;
            LinearLayout shimmerViewNewsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewNewsContainer == null) {
                break missingId;
            }

            id = ResourceIds.scrollListLeft;
            LinearLayoutCompat llBarraTabMensajes = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llBarraTabMensajes == null) {
                break missingId;
            }

            id = ResourceIds.scrollListRight;
            LinearLayoutCompat llBarraTabNoticias = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llBarraTabNoticias == null) {
                break missingId;
            }

            id = ResourceIds.scrollListBottom;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ResourceIds.scrollListFirstList;
            RecyclerView recyclerNewsInternas = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerNewsInternas == null) {
                break missingId;
            }

            id = ResourceIds.scrollListSecondList;
            RecyclerView recyclerInbox = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerInbox == null) {
                break missingId;
            }

            id = ResourceIds.scrollListShimmer;
            ShimmerFrameLayout shimmerViewNews = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewNews == null) {
                break missingId;
            }

            id = ResourceIds.scrollListScroll;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.scrollListTopPanel;
            RelativeLayout topPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = ResourceIds.scrollListBottomPanel;
            RelativeLayout bottomPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds.scrollListTitle;
            AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.scrollListSubtitle;
            AutofitTextView subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.scrollListCount;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ResourceIds.scrollListPrice;
            AutofitTextView priceText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.scrollListDate;
            AutofitTextView dateText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIds.scrollListStatus;
            AutofitTextView statusText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.scrollListExtra;
            AutofitTextView extraText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after every lookup, so a root of another type
            // throws ClassCastException instead of the missing-view error.
            return new InboxTabsBinding((LinearLayout) rootView, primaryButton, secondaryButton,
                    cardNotNews, cardNotNotification, binding_headerBinding, contentLayout, layoutOrdenamientoNotNews,
                    layoutOrdenamientoNews, layoutOrdenamientoMensajes, shimmerViewNewsContainer, llBarraTabMensajes, llBarraTabNoticias, bottomLayout,
                    recyclerNewsInternas, recyclerInbox, shimmerViewNews, scrollView, topPanel, bottomPanel,
                    titleText, subtitleText, countText, priceText, dateText, statusText, extraText);
        }
        // getResourceName converts the id of the failed lookup into its readable resource name for
        // the message. Only a break out of the block above reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static InboxTabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent so its layout params apply, but not attached by the inflater. When
        // attachToParent is true, parent must be non-null, and the view is added before bind can
        // throw. Its own layout: scroll_list holds ScrollListBinding's views (the bags' page).
        View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.inbox_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, never parent, so the lookups are limited to this
        // layout's own tree even after the view is attached.
        return bind(root);
    }
}
