/*
 * Binds a panel layout with eleven named parts so callers get typed access to every child; one
 * part is an included section bound as its own CardTextBinding. The one-argument inflate inflates
 * without a parent. The three-argument form inflates, optionally attaches, and then calls bind.
 * bind looks up children in a fixed order and stops at the first missing one, throwing with that
 * id's resource name. The included section is bound partway through that sequence, so a failure
 * inside it surfaces before the later children are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.grantland.widget.AutofitTextView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Panel with two buttons, several containers, an included card section and four auto-fit text views.
 */
public final class DetailPanelBinding2 {
    private final ConstraintLayout root;
    
    public final AppCompatButton actionButton;
    public final Button cancelButton;
    public final ConstraintLayout body;
    public final FrameLayout frame;
    public final LinearLayout bottomBar;
    /**
     * Nested binding for the included section rather than a raw view; its own fields reach that
     * section's card and text.
     */
    public final CardTextBinding cardSection;
    public final RelativeLayout overlay;
    public final AutofitTextView titleText;
    public final AutofitTextView subtitleText;
    public final AutofitTextView captionText;
    public final AutofitTextView footerText;

    private DetailPanelBinding2(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton actionButton,
            @NonNull Button cancelButton,
            @NonNull ConstraintLayout body,
            @NonNull FrameLayout frame,
            @NonNull LinearLayout bottomBar,
            @NonNull CardTextBinding cardSection,
            @NonNull RelativeLayout overlay,
            @NonNull AutofitTextView titleText,
            @NonNull AutofitTextView subtitleText,
            @NonNull AutofitTextView captionText,
            @NonNull AutofitTextView footerText) {
        this.root = root;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.body = body;
        this.frame = frame;
        this.bottomBar = bottomBar;
        this.cardSection = cardSection;
        this.overlay = overlay;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and no attach, so the root gets no layout params from a parent; use the
     * three-argument form when a parent is available.
     */
    @NonNull
    public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root. Attaching is done by
        // addView, which requires a non-null parent.
        View root = inflater.inflate(ViewIds.detailPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding2 bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the throw below can name it.
        int id;
        
        missingId: {
            id = ResourceIds.detailActionButton;
            AppCompatButton _actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (_actionButton == null) {
                break missingId;
            }
            
            id = ResourceIds.detailCancelButton;
            // Cast to Button rather than AppCompatButton, so any Button subclass with this id is
            // accepted.
            Button _cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (_cancelButton == null) {
                break missingId;
            }
            
            id = ResourceIds.detailBody;
            ConstraintLayout _body = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (_body == null) {
                break missingId;
            }
            
            id = ResourceIds.detailFrame;
            FrameLayout _frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (_frame == null) {
                break missingId;
            }
            
            id = ResourceIds.detailBottomBar;
            LinearLayout _bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (_bottomBar == null) {
                break missingId;
            }
            
            id = ResourceIds.detailCardSection;
            // Kept as a plain View because the included section is bound by CardTextBinding below,
            // not cast here.
            View _cardSection = ViewBindings.findChildViewById(rootView, id);
            if (_cardSection == null) {
                break missingId;
            }
            // CardTextBinding.bind casts this view to ConstraintLayout and checks its own card and
            // text children. If one is missing, it throws its own NullPointerException naming that
            // child, and the remaining lookups here never run.
            CardTextBinding _cardSectionBinding = CardTextBinding.bind(_cardSection);
            
            // A failure from here on reports the overlay or a later text id, because id is
            // reassigned only after the included section succeeded.
            id = ResourceIds.detailOverlay;
            RelativeLayout _overlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (_overlay == null) {
                break missingId;
            }
            
            id = ResourceIds.detailTitle;
            AutofitTextView _titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (_titleText == null) {
                break missingId;
            }
            
            id = ResourceIds.detailSubtitle;
            AutofitTextView _subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (_subtitleText == null) {
                break missingId;
            }
            
            id = ResourceIds.detailCaption;
            AutofitTextView _captionText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (_captionText == null) {
                break missingId;
            }
            
            id = ResourceIds.detailFooter;
            AutofitTextView _footerText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (_footerText == null) {
                break missingId;
            }

            // The root cast requires rootView to be a ConstraintLayout; cardSection is passed as
            // the nested binding, not as a view.
            return new DetailPanelBinding2(
                    (ConstraintLayout) rootView,
                    _actionButton,
                    _cancelButton,
                    _body,
                    _frame,
                    _bottomBar,
                    _cardSectionBinding,
                    _overlay,
                    _titleText,
                    _subtitleText,
                    _captionText,
                    _footerText);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
