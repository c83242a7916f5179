/*
 * Holds typed references to the card item layout's root and nine required child views, found once
 * by id so callers avoid repeated lookups. inflate builds the view tree from AppLayouts.cardItem,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each child in a fixed
 * order and then either builds the instance through the private constructor or throws an exception
 * naming the first id it could not find. Every field is final and set only in the constructor, so
 * an instance never changes after bind returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding13 {

    /**
     * Kept private and reached through getRoot; its type matches the ConstraintLayout that bind
     * casts the root view to.
     */
    private final ConstraintLayout root;

    public final MaterialCardView card;

    public final ConstraintLayout content;

    public final LinearLayout header;

    public final AppCompatButton button;

    public final ImageView image;

    public final ImageButton menuButton;

    public final LinearLayout footer;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Private, so bind is the only way to create an instance, and every field is non-null once
     * construction finishes.
     */
    private CardItemBinding13(@NonNull ConstraintLayout root, @NonNull MaterialCardView card,
                              @NonNull ConstraintLayout content,
                              @NonNull LinearLayout header, @NonNull AppCompatButton button,
                              @NonNull ImageView image, @NonNull ImageButton menuButton,
                              @NonNull LinearLayout footer, @NonNull TextView titleText,
                              @NonNull TextView subtitleText) {
        this.root = root;
        this.card = card;
        this.content = content;
        this.header = header;
        this.button = button;
        this.image = image;
        this.menuButton = menuButton;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardItemBinding13 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent generate layout params
        // for the root without adding it. Adding the root is left to the check below. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(AppLayouts.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static CardItemBinding13 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is reassigned before each lookup, so on a break it still holds the id that failed.
        // For example, if card and content exist but header does not, the block exits with id
        // equal to AppIds.cardItemHeader, and the later lookups never run.
        missingId: {
            id = AppIds.cardItemCard;
            // Each cast checks the class of the found view. A view with the right id but a
            // different type throws ClassCastException instead of leaving the block.
            MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = AppIds.cardItemContent;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = AppIds.cardItemHeader;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = AppIds.cardItemButton;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = AppIds.cardItemImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = AppIds.cardItemMenuButton;
            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = AppIds.cardItemFooter;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = AppIds.cardItemTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppIds.cardItemSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root cast throws ClassCastException
            // if the inflated root is not a ConstraintLayout, even though every child was found.
            return new CardItemBinding13((ConstraintLayout) rootView, card, content, header, button,
                    image, menuButton, footer, titleText, subtitleText);
        }
        // getResourceName turns the numeric id into its full resource name for the message. It
        // throws Resources.NotFoundException if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
