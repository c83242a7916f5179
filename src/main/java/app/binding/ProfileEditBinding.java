package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pkmmte.view.CircularImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Binding for the profileEdit layout, whose root must be a LinearLayout. The instance only keeps
 * references to views and does no work of its own.
 */
public final class ProfileEditBinding {
    /**
     * This is the same object as summaryLayout, because bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton editButton;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final AppCompatImageButton saveButton;

    @NonNull
    public final AppCompatImageButton cancelButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatImageButton menuButton;

    @NonNull
    public final AppCompatImageButton moreButton;

    @NonNull
    public final ImageButton infoButton;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final CircularImageView avatarImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout statsLayout;

    /**
     * This is not looked up by id. It is the root view itself, so getRoot() and summaryLayout
     * return the same instance.
     */
    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearLayout groupLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout extraLayout;

    @NonNull
    public final LinearLayout noteLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AutofitTextView descriptionText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ScrollView scrollContainer;

    /**
     * The constructor stores the references without checking them. Many parameters share a type,
     * so swapping two of them still compiles and silently binds the wrong view.
     */
    private ProfileEditBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
            @NonNull ImageButton editButton, @NonNull ImageButton deleteButton,
            @NonNull AppCompatImageButton saveButton, @NonNull AppCompatImageButton cancelButton,
            @NonNull ImageButton closeButton, @NonNull AppCompatImageButton menuButton,
            @NonNull AppCompatImageButton moreButton, @NonNull ImageButton infoButton,
            @NonNull CardView cardContainer, @NonNull RelativeLayout headerLayout,
            @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText nameInput,
            @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailInput,
            @NonNull LinearLayout actionsLayout, @NonNull AppCompatButton submitButton,
            @NonNull RelativeLayout avatarLayout, @NonNull CircularImageView avatarImage,
            @NonNull ImageView badgeImage, @NonNull RelativeLayout footerLayout,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout detailsLayout,
            @NonNull LinearLayout statsLayout, @NonNull LinearLayout summaryLayout,
            @NonNull LinearLayout listLayout, @NonNull LinearLayout groupLayout,
            @NonNull TextView titleText, @NonNull LinearLayout extraLayout,
            @NonNull LinearLayout noteLayout, @NonNull TextView subtitleText,
            @NonNull AutofitTextView descriptionText, @NonNull TextView captionText,
            @NonNull TextView hintText, @NonNull TextView counterText,
            @NonNull ScrollView scrollContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.moreButton = moreButton;
        this.infoButton = infoButton;
        this.cardContainer = cardContainer;
        this.headerLayout = headerLayout;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.actionsLayout = actionsLayout;
        this.submitButton = submitButton;
        this.avatarLayout = avatarLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.statsLayout = statsLayout;
        this.summaryLayout = summaryLayout;
        this.listLayout = listLayout;
        this.groupLayout = groupLayout;
        this.titleText = titleText;
        this.extraLayout = extraLayout;
        this.noteLayout = noteLayout;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.scrollContainer = scrollContainer;
    }

    /**
     * Every id is required. The first one that is not found ends the lookup, and the method throws
     * a NullPointerException with the resource name, so callers get no partial binding. A root
     * that is not a LinearLayout fails with ClassCastException at the summaryLayout cast instead.
     */
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        // The label only marks where a failed lookup jumps to. Falling out of the block always
        // leads to the throw below, and the only normal exit is the return inside it.
        missingId: {
            // Each id must be assigned before its lookup. Otherwise the exception below would
            // report the previous id instead of the view that is actually missing.
            id = ResourceIds.profileEditBackButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditEditButton;
            ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
            if (editButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditDeleteButton;
            ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditSaveButton;
            AppCompatImageButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCancelButton;
            AppCompatImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCloseButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditMenuButton;
            AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditMoreButton;
            AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditInfoButton;
            ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCardContainer;
            CardView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }
            id = ResourceIds.profileEditHeaderLayout;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditNameLayout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditNameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = ResourceIds.profileEditEmailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditEmailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = ResourceIds.profileEditActionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditSubmitButton;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = ResourceIds.profileEditAvatarLayout;
            RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditAvatarImage;
            CircularImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = ResourceIds.profileEditBadgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = ResourceIds.profileEditFooterLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditDetailsLayout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditStatsLayout;
            LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsLayout == null) {
                break missingId;
            }
            // The root is cast rather than searched for by id, so it needs no null check here.
            // Lookups before this line have already run, so a missing view earlier in the list is
            // reported first.
            LinearLayout summaryLayout = (LinearLayout) rootView;
            id = ResourceIds.profileEditListLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditGroupLayout;
            LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditExtraLayout;
            LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditNoteLayout;
            LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
            if (noteLayout == null) {
                break missingId;
            }
            id = ResourceIds.profileEditSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditDescriptionText;
            AutofitTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditHintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditCounterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = ResourceIds.profileEditScrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The root appears twice in this call, once as rootView and once as summaryLayout.
            return new ProfileEditBinding(summaryLayout, backButton, editButton,
                    deleteButton, saveButton, cancelButton, closeButton, menuButton, moreButton,
                    infoButton, cardContainer, headerLayout, nameLayout, nameInput, emailLayout,
                    emailInput, actionsLayout, submitButton, avatarLayout, avatarImage, badgeImage,
                    footerLayout, contentLayout, detailsLayout, statsLayout, summaryLayout,
                    listLayout, groupLayout, titleText, extraLayout, noteLayout, subtitleText,
                    descriptionText, captionText, hintText, counterText, scrollContainer);
        }
        // This runs only after a break, when id still holds the id of the view that failed.
        // getResourceName throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never see a
        // half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This inflates the profileEdit layout and binds it. When attachToParent is true, parent must
     * not be null, or addView throws a NullPointerException.
     */
    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds the root's layout params from the parent without
        // attaching the view, so bind always receives the inflated root itself.
        View root = inflater.inflate(ViewIds.profileEdit, parent, false);
        // The view is added only after a successful inflate. If bind then throws, the view is
        // still attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This returns the LinearLayout root, which is the same instance as summaryLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
