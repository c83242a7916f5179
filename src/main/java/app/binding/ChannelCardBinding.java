/*
 * Binds a card layout holding a RecyclerView and two AutofitTextView labels to typed final fields.
 * inflate builds the tree from its layout resource and passes the new root to bind. bind checks
 * four children in order (card, list, title, subtitle) and throws with the name of the first
 * missing one. The root ConstraintLayout is reachable through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Card with a list and two auto-fit text views.
 */
public final class ChannelCardBinding {
    /**
     * Same object as the view given to bind; kept private and read through getRoot.
     */
    private final ConstraintLayout root;
    
    public final CardView cardView;
    public final RecyclerView recycler;
    public final AutofitTextView titleText;
    public final AutofitTextView subtitleText;

    private ChannelCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView cardView,
            @NonNull RecyclerView recycler,
            @NonNull AutofitTextView titleText,
            @NonNull AutofitTextView subtitleText) {
        this.root = root;
        this.cardView = cardView;
        this.recycler = recycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChannelCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used here only for layout params. The view is added separately so that bind
        // receives the inflated view and not the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(ViewIds.channelCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelCardBinding bind(@NonNull View rootView) {
        int id;
        
        // Every failed lookup breaks to the throw after this block, so only one missing id is
        // reported: the first in lookup order. For example, with no list child the message names
        // ResourceIds.channelList even if the title is also absent.
        missingId: {
            id = ResourceIds.channelCard;
            CardView _cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (_cardView == null) {
                break missingId;
            }
            
            id = ResourceIds.channelList;
            RecyclerView _recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (_recycler == null) {
                break missingId;
            }
            
            id = ResourceIds.channelTitle;
            AutofitTextView _titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (_titleText == null) {
                break missingId;
            }
            
            id = ResourceIds.channelSubtitle;
            AutofitTextView _subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
            if (_subtitleText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException after
            // all child lookups have passed.
            return new ChannelCardBinding(
                    (ConstraintLayout) rootView,
                    _cardView,
                    _recycler,
                    _titleText,
                    _subtitleText);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
