/*
 * Builds a typed holder for a screen whose ConstraintLayout root contains two images, an included
 * header wrapped in its own GifPlaceholderBinding2, a separator, a content container, a caption
 * and a WebView. Both inflate overloads create the layout detached, optionally add it to a parent,
 * and pass the new root to bind. bind resolves each child under that root in a fixed order and
 * either returns an instance holding all of them or throws NullPointerException naming the first
 * id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * ウェブビューを含むAndroidレイアウトをバインディングするためのクラスです。
 */
public final class ActivityMisTarjetasWebViewBinding {
    /**
     * First view bind looks up; if it is absent, no other lookup runs and the error reports the
     * resource name of ResourceIds.profileLeftImage.
     */
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    /**
     * A nested binding object, not a view; it wraps the child found under the header ID.
     */
    @NonNull
    public final GifPlaceholderBinding2 headerBinding;

    /**
     * Typed as plain View, so any widget class under ResourceIds.profileSeparatorView is accepted;
     * only its absence fails bind.
     */
    @NonNull
    public final View separatorView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final WebView webView;

    private final @NonNull ConstraintLayout root;

    private ActivityMisTarjetasWebViewBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage,
            @NonNull GifPlaceholderBinding2 headerBinding,
            @NonNull View separatorView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView captionText,
            @NonNull WebView webView) {
        // Only stores references; bind checks each argument for null before calling here, so none
        // of these fields ends up null.
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.headerBinding = headerBinding;
        this.separatorView = separatorView;
        this.contentLayout = contentLayout;
        this.captionText = captionText;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching; the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static ActivityMisTarjetasWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMisTarjetasWebViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(ViewIds.viewIdProfile, parent, false);
        // Attaching happens before bind, so if a required view is missing the exception is thrown
        // with root already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMisTarjetasWebViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can read the id assigned just
        // before the failed lookup.
        int id;
        // Each break leaves this block, skipping the return, and lands on the throw with id still
        // set to the lookup that returned null. Example: if both images exist but the header does
        // not, id equals ResourceIds.profileHeader at the throw.
        missingId: {
            id = ResourceIds.profileLeftImage;
            // The generic result is inferred as ImageView, so a view of another class under this
            // id throws ClassCastException at this assignment instead of the missing-view error.
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = ResourceIds.profileRightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // Only the included header's root is checked here. Its own children are resolved by
            // GifPlaceholderBinding2.bind.
            id = ResourceIds.profileHeader;
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            // If this call throws, its exception propagates unchanged and the missing-view message
            // below is not used.
            GifPlaceholderBinding2 headerBinding2 = GifPlaceholderBinding2.bind(headerBinding);

            id = ResourceIds.profileSeparatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = ResourceIds.profileContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.profileCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.profileWebView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityMisTarjetasWebViewBinding((ConstraintLayout) rootView, leftImage, rightImage,
                    headerBinding2, separatorView, contentLayout, captionText, webView);
        }
        // Reached only through a break, since the one successful path returns inside the block.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
