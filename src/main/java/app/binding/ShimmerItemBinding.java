/*
 * Collects the twenty-nine required children of a shimmer list item into final fields. inflate
 * builds the layout and passes its root to bind, which checks every id in a fixed order and
 * returns a binding only when all are present. Two of the children are included layouts, stored as
 * the bindings their own bind methods return rather than as views. The root must be a FrameLayout,
 * and the ShimmerFrameLayout is found as a child like the others rather than being the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerItemBinding {
    /**
     * Same object as the view given to bind, cast to FrameLayout; only getRoot exposes it.
     */
    private final FrameLayout root;
    /**
     * The container, the card and the three panels are the first five lookups. A layout missing
     * any of them fails before any image or text view is checked.
     */
    public final LinearLayout container;
    public final CardView card;
    /**
     * The three ConstraintLayout panels come from separate ids, shimmerTopPanel,
     * shimmerMiddlePanel and shimmerBottomPanel, looked up in that order.
     */
    public final ConstraintLayout topPanel;
    public final ConstraintLayout middlePanel;
    public final ConstraintLayout bottomPanel;
    /**
     * The sixth lookup, made only after all three panels were found.
     */
    public final ImageView icon;
    /**
     * Holds what CardItemBinding19.bind returns for the view under AppIds.shimmerRowTitle, not
     * that view itself.
     */
    public final CardItemBinding19 rowTitle;
    /**
     * Holds what RowSubtitleBinding.bind returns for the view under AppIds.shimmerRowSubtitle; it
     * is built only after rowTitle's binding succeeded.
     */
    public final RowSubtitleBinding rowSubtitle;
    /**
     * The four images are looked up left, right, top, bottom. That order decides which id a
     * failure names when several of them are absent.
     */
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ImageView imageTop;
    public final ImageView imageBottom;
    public final LinearLayout footer;
    /**
     * divider and spacer are typed as plain View, so any view class may sit under those ids and no
     * cast can fail for them.
     */
    public final View divider;
    public final View spacer;
    /**
     * Found by id like any other child, as the sixteenth lookup, right after the footer, divider
     * and spacer.
     */
    public final ShimmerFrameLayout shimmer;
    /**
     * The thirteen TextView fields are the last thirteen lookups, in declaration order from title
     * to footnote, and each cast accepts any TextView subclass.
     */
    public final TextView title;
    public final TextView subtitle;
    public final TextView amount;
    public final TextView date;
    public final TextView status;
    public final TextView description;
    public final TextView label;
    public final TextView value;
    public final TextView caption;
    public final TextView note;
    public final TextView detail;
    public final TextView hint;
    public final TextView footnote;

    /**
     * Private, so instances come only from bind; the arguments follow the same order as the fields
     * and the lookups.
     */
    private ShimmerItemBinding(FrameLayout root, LinearLayout container, CardView card, ConstraintLayout topPanel,
            ConstraintLayout middlePanel, ConstraintLayout bottomPanel, ImageView icon, CardItemBinding19 rowTitle,
            RowSubtitleBinding rowSubtitle, ImageView imageLeft, ImageView imageRight, ImageView imageTop,
            ImageView imageBottom, LinearLayout footer, View divider, View spacer, ShimmerFrameLayout shimmer,
            TextView title, TextView subtitle, TextView amount, TextView date, TextView status,
            TextView description, TextView label, TextView value, TextView caption, TextView note,
            TextView detail, TextView hint, TextView footnote) {
        // The assignments copy references only, so each field shares its view with the inflated
        // tree and changes made through a field show in that tree.
        this.root = root;
        this.container = container;
        this.card = card;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.icon = icon;
        this.rowTitle = rowTitle;
        this.rowSubtitle = rowSubtitle;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.footer = footer;
        this.divider = divider;
        this.spacer = spacer;
        this.shimmer = shimmer;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.date = date;
        this.status = status;
        this.description = description;
        this.label = label;
        this.value = value;
        this.caption = caption;
        this.note = note;
        this.detail = detail;
        this.hint = hint;
        this.footnote = footnote;
    }

    /**
     * Returns the FrameLayout that bind received, which is the view inflate produced when inflate
     * was used.
     */
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Walks twenty-nine ids in a fixed order, each lookup nested inside the success branch of the
     * one before, and reaches the constructor only when every one is non-null. id is reassigned
     * before each lookup, so at fall-through it holds the first id whose lookup returned null.
     * Example: if everything through AppIds.shimmerStatus is found but nothing exists under
     * AppIds.shimmerDescription, the remaining eight ids are never tried and the exception names
     * shimmerDescription.
     */
    public static ShimmerItemBinding bind(View view) {
        int id = AppIds.shimmerContainer;
        // Casting null is allowed in Java, so the null check after each cast is what catches a
        // missing view. A non-null view of the wrong class throws ClassCastException at the cast
        // instead.
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = AppIds.shimmerCard;
            CardView card = (CardView) ViewBindings.findChildViewById(view, id);
            if (card != null) {
                id = AppIds.shimmerTopPanel;
                ConstraintLayout topPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (topPanel != null) {
                    id = AppIds.shimmerMiddlePanel;
                    ConstraintLayout middlePanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (middlePanel != null) {
                        id = AppIds.shimmerBottomPanel;
                        ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (bottomPanel != null) {
                            id = AppIds.shimmerIcon;
                            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (icon != null) {
                                id = AppIds.shimmerRowTitle;
                                // Included layouts are found as a plain View and checked for null
                                // before the nested bind runs, so a missing include is reported by
                                // this method under the outer id.
                                View rowTitleView = ViewBindings.findChildViewById(view, id);
                                if (rowTitleView != null) {
                                    // Any exception from CardItemBinding19.bind leaves this method
                                    // directly. The message at the end covers only the lookups
                                    // done in this method.
                                    CardItemBinding19 rowTitle = CardItemBinding19.bind(rowTitleView);
                                    id = AppIds.shimmerRowSubtitle;
                                    View rowSubtitleView = ViewBindings.findChildViewById(view, id);
                                    if (rowSubtitleView != null) {
                                        // Same pattern as the title row: the nested bind runs only
                                        // on a view already known to exist.
                                        RowSubtitleBinding rowSubtitle = RowSubtitleBinding.bind(rowSubtitleView);
                                        id = AppIds.shimmerImageLeft;
                                        ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageLeft != null) {
                                            id = AppIds.shimmerImageRight;
                                            ImageView imageRight = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageRight != null) {
                                                id = AppIds.shimmerImageTop;
                                                ImageView imageTop = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageTop != null) {
                                                    id = AppIds.shimmerImageBottom;
                                                    ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (imageBottom != null) {
                                                        id = AppIds.shimmerFooter;
                                                        LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (footer != null) {
                                                            id = AppIds.shimmerDivider;
                                                            // No cast here, so only absence can make this lookup
                                                            // fail; the spacer lookup below behaves the same
                                                            // way.
                                                            View divider = ViewBindings.findChildViewById(view, id);
                                                            if (divider != null) {
                                                                id = AppIds.shimmerSpacer;
                                                                View spacer = ViewBindings.findChildViewById(view, id);
                                                                if (spacer != null) {
                                                                    id = AppIds.shimmerLayout;
                                                                    // The shimmer view is only looked up and stored;
                                                                    // nothing in bind changes its state.
                                                                    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (shimmer != null) {
                                                                        id = AppIds.shimmerTitle;
                                                                        // From here on every lookup is a TextView, and a
                                                                        // failure at any one leaves all later text fields
                                                                        // untried.
                                                                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (title != null) {
                                                                            id = AppIds.shimmerSubtitle;
                                                                            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (subtitle != null) {
                                                                                id = AppIds.shimmerAmount;
                                                                                TextView amount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (amount != null) {
                                                                                    id = AppIds.shimmerDate;
                                                                                    TextView date = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (date != null) {
                                                                                        id = AppIds.shimmerStatus;
                                                                                        TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (status != null) {
                                                                                            id = AppIds.shimmerDescription;
                                                                                            TextView description = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (description != null) {
                                                                                                id = AppIds.shimmerLabel;
                                                                                                TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (label != null) {
                                                                                                    id = AppIds.shimmerValue;
                                                                                                    TextView value = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (value != null) {
                                                                                                        id = AppIds.shimmerCaption;
                                                                                                        TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (caption != null) {
                                                                                                            id = AppIds.shimmerNote;
                                                                                                            TextView note = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (note != null) {
                                                                                                                id = AppIds.shimmerDetail;
                                                                                                                TextView detail = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (detail != null) {
                                                                                                                    id = AppIds.shimmerHint;
                                                                                                                    TextView hint = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (hint != null) {
                                                                                                                        id = AppIds.shimmerFootnote;
                                                                                                                        // Last lookup; if it returns null, the chain falls
                                                                                                                        // through with id naming AppIds.shimmerFootnote.
                                                                                                                        TextView footnote = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (footnote != null) {
                                                                                                                            // The root is cast to FrameLayout only at this
                                                                                                                            // point, so a root of another type is detected after
                                                                                                                            // all twenty-nine children were found.
                                                                                                                            return new ShimmerItemBinding(
                                                                                                                                    (FrameLayout) view,
                                                                                                                                    container,
                                                                                                                                    card,
                                                                                                                                    topPanel,
                                                                                                                                    middlePanel,
                                                                                                                                    bottomPanel,
                                                                                                                                    icon,
                                                                                                                                    rowTitle,
                                                                                                                                    rowSubtitle,
                                                                                                                                    imageLeft,
                                                                                                                                    imageRight,
                                                                                                                                    imageTop,
                                                                                                                                    imageBottom,
                                                                                                                                    footer,
                                                                                                                                    divider,
                                                                                                                                    spacer,
                                                                                                                                    shimmer,
                                                                                                                                    title,
                                                                                                                                    subtitle,
                                                                                                                                    amount,
                                                                                                                                    date,
                                                                                                                                    status,
                                                                                                                                    description,
                                                                                                                                    label,
                                                                                                                                    value,
                                                                                                                                    caption,
                                                                                                                                    note,
                                                                                                                                    detail,
                                                                                                                                    hint,
                                                                                                                                    footnote);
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
        // getResourceName gives the package:type/entry form of the failing id. It is called only
        // on failure, so a successful bind does no string work.
        String missingId = view.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException with that name appended, and no partial
        // binding is returned to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates AppLayouts.shimmerItem with attachToParent false so parent can supply layout
     * parameters, adds the view to parent only when asked, then binds it. A bind failure can
     * therefore come after the view is already attached. parent must be non-null when
     * attachToParent is true.
     */
    public static ShimmerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(AppLayouts.shimmerItem, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
