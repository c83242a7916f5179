/*
 * Collects the views of the detailHeader layout by id into final fields, including two included
 * layouts that are wrapped in their own nested bindings. bind checks the ids one at a time and
 * throws through missing as soon as one is absent, so a returned binding has every field set.
 * inflate builds the tree from ViewIds.detailHeader and hands its root to bind. The root is kept
 * as a ConstraintLayout and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

import me.grantland.widget.AutofitTextView;

/**
 * Binding for the detailHeader layout. headerContent and footerContent are nested bindings for
 * included views, not plain views.
 */
public final class DetailHeaderBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final CardView cardImage;
    /**
     * Filled from ResourceIds.detailHeaderNoteLayout.
     */
    @NonNull public final LinearLayout listContainer;
    @NonNull public final StickyScrollView items;

    @NonNull
    public final ImageView allowed;

    /**
     * Filled by passing the view under detailHeaderFooterInner to GifPlaceholderBinding2.bind.
     */
    @NonNull public final GifPlaceholderBinding2 footerContent;

    @NonNull
    public final AutofitTextView status;

    @NonNull
    public final AutofitTextView title;

    /**
     * Filled from ResourceIds.detailHeaderNote, which is a separate id and lookup from
     * detailHeaderNoteLayout.
     */
    @NonNull
    public final TextView secondaryText;

    /**
     * The parameter order differs from the field order, with allowed before headerContent. status
     * and title share a type, so a swapped call still compiles.
     */
    private DetailHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardImage,
            @NonNull ImageView allowed,
            @NonNull CardItemBinding10 headerContent,
            @NonNull GifPlaceholderBinding2 footerContent,
            @NonNull LinearLayout listContainer,
            @NonNull StickyScrollView items,
            @NonNull AutofitTextView status,
            @NonNull AutofitTextView title,
            @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.headerContent = headerContent;
        this.allowed = allowed;
        this.footerContent = footerContent;
        this.listContainer = listContainer;
        this.items = items;
        this.status = status;
        this.title = title;
        this.secondaryText = secondaryText;
    }

    /**
     * This field is declared after the constructor, but Java still requires the constructor to
     * assign it, as with every other final field here.
     */
    @NonNull public final CardItemBinding10 headerContent;

    @NonNull
    public static DetailHeaderBinding bind(@NonNull View rootView) {
        // Each lookup throws at once on null, so no later view is searched for when an earlier one
        // is absent. For example, with allowed missing, neither nested binding is built and the
        // message names detailHeaderAllowed.
        int id = ResourceIds.detailHeaderCardImage;
        CardView cardImage = ViewBindings.findChildViewById(rootView, id);
        if (cardImage == null) throw missing(rootView, id);

        id = ResourceIds.detailHeaderAllowed;
        ImageView allowed = ViewBindings.findChildViewById(rootView, id);
        if (allowed == null) throw missing(rootView, id);

        id = ResourceIds.detailHeaderHeaderLayout;
        // The included root is found as a plain View and then passed to CardItemBinding10.bind.
        // Its own views are reached through headerContent.
        View header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) throw missing(rootView, id);
        CardItemBinding10 headerContent = CardItemBinding10.bind(header);

        // The footer is handled the same way as the header: found as a plain View, checked for
        // null, then wrapped by its own binding's bind.
        id = ResourceIds.detailHeaderFooterInner;
        View footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) throw missing(rootView, id);
        GifPlaceholderBinding2 footerContent = GifPlaceholderBinding2.bind(footer);

        id = ResourceIds.detailHeaderNoteLayout;
        LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
        if (listContainer == null) throw missing(rootView, id);

        id = ResourceIds.detailHeaderItems;
        StickyScrollView items = ViewBindings.findChildViewById(rootView, id);
        if (items == null) throw missing(rootView, id);

        // status and title are both AutofitTextView, so only the id assigned before each lookup
        // decides which view lands in which field.
        id = ResourceIds.detailHeaderStatus;
        AutofitTextView status = ViewBindings.findChildViewById(rootView, id);
        if (status == null) throw missing(rootView, id);

        id = ResourceIds.detailHeaderTitle;
        AutofitTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) throw missing(rootView, id);

        id = ResourceIds.detailHeaderNote;
        TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
        if (secondaryText == null) throw missing(rootView, id);

        // Llama al constructor de 10 argumentos exactamente en este orden:
        return new DetailHeaderBinding(
            (ConstraintLayout) rootView,
            cardImage,
            allowed,
            headerContent,
            footerContent,
            listContainer,
            items,
            status,
            title,
            secondaryText
        );
    }

    /**
     * Builds the exception without throwing it, and the caller throws it. getResourceName turns
     * the int id into its package:type/entry name, and for an id the resources don't contain, that
     * call throws Resources.NotFoundException instead.
     */
    private static NullPointerException missing(@NonNull View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    @NonNull
    public static DetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than parent, and
        // parent only supplies the layout params. When attachToParent is true, parent must be
        // non-null or addView fails.
        View root = inflater.inflate(ViewIds.detailHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
