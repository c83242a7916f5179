/*
 * Resolves the children of an existing LinearLayout tree into typed fields: an animated image view
 * from the pl.droidsonroids.gif library, a guideline, an icon, a divider and a caption text. Only
 * bind is offered, so the caller must inflate the layout itself and pass in its root. bind checks
 * the five ids in order and throws a NullPointerException with the resource name of the first one
 * it does not find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import pl.droidsonroids.gif.GifImageView;
import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class GifCaptionBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind casts the root to LinearLayout and passes it for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final GifImageView gifImage;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView iconImage;

    /**
     * Kept as a plain View because bind does not cast it, so a widget of any type is accepted
     * under that id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView captionText;

    private GifCaptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull GifImageView gifImage, @NonNull Guideline guideline, @NonNull ImageView iconImage, @NonNull View divider, @NonNull AppCompatTextView captionText) {
        this.rootView = rootView;
        this.container = container;
        this.gifImage = gifImage;
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.divider = divider;
        this.captionText = captionText;
    }

    @NonNull
    public static GifCaptionBinding bind(@NonNull View root) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException ahead of the missing-view checks.
        final LinearLayout container = (LinearLayout) root;

        int id = ResourceIds.resourceIdGifImage;
        final GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(root, id);
        if (gifImage == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdGuideline;
        // The Guideline is looked up like the other views, so it must also be present under root
        // or bind throws.
        final Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, id);
        if (guideline == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdCaptionIcon;
        final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iconImage == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdCaptionDivider;
        final View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            return throwOnMissingView(root, id);
        }

        id = ResourceIds.resourceIdCaptionText;
        final AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        if (captionText == null) {
            return throwOnMissingView(root, id);
        }

        return new GifCaptionBinding(container, container, gifImage, guideline, iconImage, divider, captionText);
    }

    // Always throws; the return type only lets callers write "return throwOnMissingView(...)".
    @NonNull
    private static GifCaptionBinding throwOnMissingView(@NonNull View root, int id) {
        final String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
