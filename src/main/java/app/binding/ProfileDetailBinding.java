/*
 * Binds a profile detail screen: a back button, three ConstraintLayout fields, three images, two
 * LinearLayout columns, eight AppCompatTextView fields, one TextView counter and a separator view.
 * There is no inflate method here, so the caller inflates the layout elsewhere and passes its root
 * to bind. bind runs eighteen lookups in a fixed nested order and returns a binding only when
 * every one succeeds; otherwise it throws with the id it was searching for. The fields are final
 * and set once by the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

public final class ProfileDetailBinding {
    /**
     * Looked up first; if it is missing, none of the other views are searched for.
     */
    public final androidx.appcompat.widget.AppCompatButton backButton;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView bannerImage;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView noteText;
    public final ConstraintLayout headerLayout;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    /**
     * Private root with no getRoot accessor in this class; bind also stores the same object in one
     * of the public layout fields.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout footerLayout;
    public final View separator;

    /**
     * The parameter order differs from the field declaration order, and bind passes its arguments
     * by position, so reordering either list means updating the constructor call in bind to match.
     */
    private ProfileDetailBinding(
            ConstraintLayout rootView,
            androidx.appcompat.widget.AppCompatButton backButton,
            ConstraintLayout headerLayout,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            ImageView bannerImage,
            ImageView avatarImage,
            ImageView badgeImage,
            LinearLayout leftColumn,
            LinearLayout rightColumn,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView detailText,
            AppCompatTextView priceText,
            AppCompatTextView ratingText,
            AppCompatTextView dateText,
            AppCompatTextView statusText,
            AppCompatTextView noteText,
            TextView countText,
            View separator
    ) {
        // None of these assignments can receive null, because bind calls this constructor only
        // after every lookup succeeded.
        this.rootView = rootView;
        this.backButton = backButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bannerImage = bannerImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.countText = countText;
        this.separator = separator;
    }

    /**
     * Each lookup sits inside the previous one's null check, so lookups after the first missing
     * view never run. id is reassigned just before each search, which lets the throw name the view
     * that was missing. For example, if avatarImage is absent, id holds ResourceIds.avatarImage
     * and the thirteen lookups after it are skipped.
     */
    public static ProfileDetailBinding bind(View view) {
        int id = ResourceIds.backButton;
        androidx.appcompat.widget.AppCompatButton backButton = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = ResourceIds.headerLayout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                // The root is cast, not searched for; a root of another type throws
                // ClassCastException at this point, after the back button and header were found.
                ConstraintLayout root = (ConstraintLayout) view;
                // The view found under ResourceIds.footerLayout is stored in the local named
                // contentLayout, which is later passed into the constructor's footerLayout slot.
                id = ResourceIds.footerLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = ResourceIds.bannerImage;
                    ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (bannerImage != null) {
                        id = ResourceIds.avatarImage;
                        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (avatarImage != null) {
                            id = ResourceIds.badgeImage;
                            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (badgeImage != null) {
                                id = ResourceIds.leftColumn;
                                LinearLayout leftColumn = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (leftColumn != null) {
                                    id = ResourceIds.rightColumn;
                                    LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (rightColumn != null) {
                                        id = ResourceIds.profileTitle;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (titleText != null) {
                                            id = ResourceIds.profileSubtitle;
                                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = ResourceIds.profileDetail;
                                                AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (detailText != null) {
                                                    id = ResourceIds.profilePrice;
                                                    AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (priceText != null) {
                                                        id = ResourceIds.profileRating;
                                                        AppCompatTextView ratingText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (ratingText != null) {
                                                            // The count view is read as a plain TextView, the
                                                            // only text field here not typed as
                                                            // AppCompatTextView; the cast also succeeds for an
                                                            // AppCompatTextView, since that class extends
                                                            // TextView.
                                                            id = ResourceIds.profileCount;
                                                            TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (countText != null) {
                                                                id = ResourceIds.profileDate;
                                                                AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (dateText != null) {
                                                                    id = ResourceIds.profileStatus;
                                                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (statusText != null) {
                                                                        id = ResourceIds.profileNote;
                                                                        AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (noteText != null) {
                                                                            id = ResourceIds.profileSeparator;
                                                                            // The separator is kept as a plain View, so a view
                                                                            // of any class with this id passes the check and no
                                                                            // cast is involved.
                                                                            View separator = ViewBindings.findChildViewById(view, id);
                                                                            if (separator != null) {
                                                                                // root is passed twice and fills both rootView and
                                                                                // the contentLayout field, while the local
                                                                                // contentLayout fills footerLayout; the remaining
                                                                                // arguments follow the constructor's parameter
                                                                                // order.
                                                                                return new ProfileDetailBinding(root, backButton, headerLayout, root, contentLayout, bannerImage, avatarImage, badgeImage, leftColumn, rightColumn, titleText, subtitleText, detailText, priceText, ratingText, dateText, statusText, noteText, countText, separator);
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
        // Reached only when some lookup returned null; getResourceName turns the value in id into
        // its resource name for the message, and itself throws Resources.NotFoundException if the
        // view's resources do not know that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
