/*
 * Binds a loading layout whose root ConstraintLayout contains a GifImageView from the
 * android-gif-drawable library and a caption text view. bind casts the root, finds the two
 * children by id, and throws naming the first one that is absent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;

import pl.droidsonroids.gif.GifImageView;

public final class GifViewBinding {
    public final ConstraintLayout loadingContainer;

    public final GifImageView gifView;

    public final AppCompatTextView loadingText;

    private final ConstraintLayout root;

    private GifViewBinding(ConstraintLayout root, ConstraintLayout loadingContainer, GifImageView gifView,
        AppCompatTextView loadingText) {
        this.root = root;
        this.loadingContainer = loadingContainer;
        this.gifView = gifView;
        this.loadingText = loadingText;
    }

    public static GifViewBinding bind(View rootView) {
        int id;
        // The root also serves as loadingContainer, so it is cast before any lookup. A root that
        // is not a ConstraintLayout fails with ClassCastException before any child is checked.
        ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

        id = ResourceIds.gifImage;
        GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
        if (gifView != null) {
            id = ResourceIds.gifCaptionText;
            AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText != null) {
                // The same view is passed as both root and loadingContainer.
                return new GifViewBinding(loadingContainer, loadingContainer, gifView, loadingText);
            }
        }
        // id is either ResourceIds.gifImage or ResourceIds.gifCaptionText, whichever lookup failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
