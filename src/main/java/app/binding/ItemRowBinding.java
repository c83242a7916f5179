/*
 * Gives typed access to the views of a list row whose root is a LinearLayout. The row includes an
 * AutofitTextView and three AppCompatTextView detail fields. inflate loads the row detached, adds
 * it to a parent only when asked, and then calls bind. bind checks each required child id in field
 * order and throws on the first one that is absent. No looked-up field points at the root, so the
 * root is reachable only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

/**
 * ViewBinding-style class for a layout whose root is a LinearLayout.
 */
public final class ItemRowBinding {
    /**
     * Set from the view passed to bind, cast to LinearLayout; getRoot() returns it.
     */
    private final LinearLayout root;

    public final LinearLayout contentRow;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final RelativeLayout actionLayout;
    public final CardView itemCard;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final RelativeLayout badgeLayout;
    /**
     * The view at this id must be an AutofitTextView from the me.grantland.widget library, or a
     * subclass of it, or the assignment in bind throws ClassCastException.
     */
    public final AutofitTextView autoTitleText;
    /**
     * The three detail fields use the fully qualified AppCompatTextView type. The view at each
     * detail id must be that class or a subclass, whereas nameText accepts any TextView.
     */
    public final androidx.appcompat.widget.AppCompatTextView detailOne;
    public final androidx.appcompat.widget.AppCompatTextView detailTwo;
    public final androidx.appcompat.widget.AppCompatTextView detailThree;

    /**
     * The constructor is private, so rows are built only through bind, which has already
     * guaranteed that every argument is non-null.
     */
    private ItemRowBinding(
        LinearLayout rootView,
        LinearLayout contentRow, ImageView avatarImage, TextView nameText, RelativeLayout actionLayout, CardView itemCard, ImageView leadingIcon, ImageView trailingIcon, RelativeLayout badgeLayout, AutofitTextView autoTitleText, androidx.appcompat.widget.AppCompatTextView detailOne, androidx.appcompat.widget.AppCompatTextView detailTwo, androidx.appcompat.widget.AppCompatTextView detailThree
    ) {
        this.root = rootView;
        this.contentRow = contentRow;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.actionLayout = actionLayout;
        this.itemCard = itemCard;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.badgeLayout = badgeLayout;
        this.autoTitleText = autoTitleText;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
    }

    /**
     * Returns the LinearLayout passed to bind. This is the view to hand to a parent or adapter,
     * not contentRow.
     */
    public LinearLayout getRoot() {
        return root;
    }

    /** Bind this view hierarchy using the provided root view. */
    public static ItemRowBinding bind(View view) {
        // id is updated before every lookup so that the message built on failure names the current
        // id through getResourceName. The same pattern repeats for every field below.
        int id = AppIds.contentRow;
        // The search covers descendants only, so contentRow is always an inner LinearLayout and
        // never the root, even though both have the same type.
        LinearLayout contentRow = ViewBindings.findChildViewById(view, id);
        if (contentRow == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.avatarImage;
        ImageView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.nameText;
        TextView nameText = ViewBindings.findChildViewById(view, id);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.actionLayout;
        RelativeLayout actionLayout = ViewBindings.findChildViewById(view, id);
        if (actionLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.itemCard;
        CardView itemCard = ViewBindings.findChildViewById(view, id);
        if (itemCard == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.leadingIcon;
        ImageView leadingIcon = ViewBindings.findChildViewById(view, id);
        if (leadingIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.trailingIcon;
        ImageView trailingIcon = ViewBindings.findChildViewById(view, id);
        if (trailingIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.badgeLayout;
        RelativeLayout badgeLayout = ViewBindings.findChildViewById(view, id);
        if (badgeLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // autoTitleText is the ninth lookup. Nine lookups can pass and the row can still fail here
        // if the view at this id is some other TextView class.
        id = AppIds.autoTitleText;
        AutofitTextView autoTitleText = ViewBindings.findChildViewById(view, id);
        if (autoTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.detailOne;
        androidx.appcompat.widget.AppCompatTextView detailOne = ViewBindings.findChildViewById(view, id);
        if (detailOne == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AppIds.detailTwo;
        androidx.appcompat.widget.AppCompatTextView detailTwo = ViewBindings.findChildViewById(view, id);
        if (detailTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // detailThree is the last lookup. Once it passes, all twelve required children are known
        // to be non-null.
        id = AppIds.detailThree;
        androidx.appcompat.widget.AppCompatTextView detailThree = ViewBindings.findChildViewById(view, id);
        if (detailThree == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root is cast only after all twelve lookups have passed. A wrong root type therefore
        // appears as ClassCastException only for a layout whose children are otherwise complete.
        return new ItemRowBinding(
                (LinearLayout) view,
                contentRow, avatarImage, nameText, actionLayout, itemCard, leadingIcon, trailingIcon, badgeLayout, autoTitleText, detailOne, detailTwo, detailThree);
    }

    /** Inflate this layout and bind its hierarchy. */
    public static ItemRowBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the row is returned detached, and its root gets
        // no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflate this layout with a parent and optionally attach. */
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned View is the row root. Passing parent still lets
        // the inflater build layout params for that root.
        View root = inflater.inflate(AppLayouts.itemRow, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after the optional addView, so a bind failure leaves the row already attached
        // to the parent.
        return bind(root);
    }
}
