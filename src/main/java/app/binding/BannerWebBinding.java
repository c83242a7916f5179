/*
 * Wraps the banner layout, which has a constraint root holding a logo image, a banner image, a
 * title, a WebView and an inner constraint layout, in a holder of direct view references. inflate
 * and inflateWithParent inflate the layout and pass the result to bind. bind resolves the five
 * children by id one after another and throws at the first absent one, so a constructed instance
 * never has a missing view.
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
import androidx.viewbinding.ViewBindings;

import resources.AppIds;
import resources.AppLayouts;

public final class BannerWebBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final WebView webView;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id as a child of the root, so this is a view separate from rootView even though
     * both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * The parameter order differs from the field declaration order, and both image parameters are
     * ImageViews, so swapping them at a call site would still compile; keep the call in bind
     * aligned with this list.
     */
    private BannerWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
            @NonNull ImageView bannerImage, @NonNull ConstraintLayout mainLayout,
            @NonNull TextView titleText, @NonNull WebView webView) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.bannerImage = bannerImage;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static BannerWebBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        int viewId = AppLayouts.bannerWeb;
        // The parent only supplies layout params here, because attachToRoot is false; a real
        // attach happens only through addView, which needs a non-null parent.
        View root = inflater.inflate(viewId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerWebBinding bind(@NonNull View rootView) {
        // The lookups run logo, banner image, main layout, title, WebView, and only the first
        // absent one is reported, since id is overwritten before each lookup.
        int id = AppIds.bannerWebLogoImage;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView,id);

        if (logoImage != null) {
            id = AppIds.bannerWebBannerImage;
            ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView,id);

            if (bannerImage != null) {
                id = AppIds.bannerWebMainLayout;
                ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView,id);

                if (mainLayout != null) {
                    id = AppIds.bannerWebTitleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView,id);

                    if (titleText != null) {
                        id = AppIds.bannerWebWebView;
                        WebView webView = (WebView) ViewBindings.findChildViewById(rootView,id);

                        if (webView != null) {
                            // The root is cast only after all five children are found, so a root
                            // that is not a ConstraintLayout fails here with ClassCastException.
                            return new BannerWebBinding((ConstraintLayout) rootView, logoImage, bannerImage,
                                    mainLayout, titleText, webView);
                        }
                    }
                }
            }
        }

        // getResourceName turns the int id into its package:type/entry form so the message is
        // readable; an id unknown to these resources would raise Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
