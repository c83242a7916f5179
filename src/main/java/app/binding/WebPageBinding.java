/*
 * Binds a ConstraintLayout page holding two images, an included header bound through
 * GifPlaceholderBinding2, a content layout, a message text and a WebView. inflate creates the tree
 * from AppLayouts.webPageLayout and hands it to bind. bind checks each child in order and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import resources.AppIds;
import resources.AppLayouts;

import androidx.viewbinding.ViewBindings;

public final class WebPageBinding {
    private final ConstraintLayout rootLayout;
    public final ImageView leftImage, rightImage;
    /**
     * A nested binding rather than a view: bind finds the included view by id and passes it to
     * GifPlaceholderBinding2.bind.
     */
    public final GifPlaceholderBinding2 headerBinding;
    public final ConstraintLayout contentLayout;
    public final WebView webView;
    public final TextView messageText;

    private WebPageBinding(
        ConstraintLayout rootLayout,
        ImageView leftImage,
        ImageView rightImage,
        GifPlaceholderBinding2 headerBinding,
        ConstraintLayout contentLayout,
        TextView messageText,
        WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static WebPageBinding bind(View root) {
        int id;
        id = AppIds.resLeftImage;
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (leftImage != null) {
            id = AppIds.resRightImage;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(root, id);
            if (rightImage != null) {
                id = AppIds.resHeaderInclude;
                View headerView = ViewBindings.findChildViewById(root, id);
                if (headerView != null) {
                    // The nested bind runs right away. Any exception it throws leaves this method
                    // before contentLayout and the later views are looked up, and bypasses the
                    // missing-view message below.
                    GifPlaceholderBinding2 headerBinding = GifPlaceholderBinding2.bind(headerView);
                    id = AppIds.resWebContent;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
                    if (contentLayout != null) {
                        id = AppIds.resMessageText;
                        TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
                        if (messageText != null) {
                            id = AppIds.resWebView;
                            WebView webView = (WebView) ViewBindings.findChildViewById(root, id);
                            if (webView != null) {
                                // root is cast to ConstraintLayout only now, after every lookup
                                // and the nested bind have succeeded.
                                return new WebPageBinding(
                                    (ConstraintLayout) root,
                                    leftImage,
                                    rightImage,
                                    headerBinding,
                                    contentLayout,
                                    messageText,
                                    webView
                                );
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that returned null; exceptions from the nested bind
        // never reach this line.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WebPageBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attach false, so parent.addView is never called and the view
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false, so the inflater returns the layout root itself, which bind casts
        // to ConstraintLayout.
        View view = inflater.inflate(AppLayouts.webPageLayout, parent, false);
        // attach true needs a non-null parent. The view is added before bind, so it stays in
        // parent if bind throws.
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }
}
