/*
 * Inflates the activity_content_web_view layout, or wraps one already inflated, and exposes its
 * two icons, a nested header binding, a content container, a title and a WebView as final fields.
 * Both inflate overloads end in bind, which looks each child up by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. The header is not kept as a raw view:
 * its subtree is handed to ActionBarBinding2.bind, and the resulting binding is stored. An
 * instance holds references only; the caller owns the view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.R;
import androidx.viewbinding.ViewBindings;

public final class ContentWebBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final ActionBarBinding2 headerBinding;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final WebView webView;

    private ContentWebBinding(ConstraintLayout rootView, ImageView iconPrimary, ImageView iconSecondary, ActionBarBinding2 headerBinding, ConstraintLayout contentLayout, TextView titleText, WebView webView) {
        this.rootView = rootView;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    /**
     * Returns the same view that was passed to bind, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContentWebBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ContentWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating against root but with false lets root supply layout params without attaching.
        // Attaching is done separately by addView, so root must be non-null whenever attachToRoot
        // is true, or the addView call throws.
        View view = inflater.inflate(R.layout.activity_content_web_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // bind runs after any attach, so a missing child leaves the already-added view in root
        // when the exception is thrown.
        return bind(view);
    }

    public static ContentWebBinding bind(View rootView) {
        // id always holds the id of the most recent lookup, so the shared throw at the end reports
        // the first view that came back null.
        int id;
        id = R.id.icon_primary;
        ImageView _iconPrimary = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (_iconPrimary != null) {
            id = R.id.icon_secondary;
            ImageView _iconSecondary = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_iconSecondary != null) {
                id = R.id.header;
                // This lookup returns a plain View because only the nested binding is kept. Its
                // null check still decides whether the header counts as missing.
                View _headerBinding = ViewBindings.findChildViewById(rootView, id);
                if (_headerBinding != null) {
                    ActionBarBinding2 _headerBinding_;
                    // ActionBarBinding2.bind runs before content_layout, title_text and web_view
                    // are looked up. Any exception it throws propagates from here, with its own
                    // message, before those later ids are checked.
                    _headerBinding_ = ActionBarBinding2.bind(_headerBinding);
                    id = R.id.content_layout;
                    ConstraintLayout _contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (_contentLayout != null) {
                        id = R.id.title_text;
                        TextView _titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (_titleText != null) {
                            id = R.id.web_view;
                            WebView _webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                            if (_webView != null) {
                                // The root is cast, not looked up. A root that is not a
                                // ConstraintLayout throws ClassCastException here, after every
                                // child was found.
                                return new ContentWebBinding((ConstraintLayout) rootView, _iconPrimary, _iconSecondary,
                                        _headerBinding_, _contentLayout, _titleText, _webView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of id for the message, and throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
