/*
 * Wraps an inflated claim dispatch attachment layout whose root must be a ScrollView, and holds
 * direct references to its form views and to both result panels. inflate creates the view tree and
 * hands it to bind, which casts the root and runs the constructor. The constructor looks up every
 * id through find in field order, then builds the two panel holders from the same root. The first
 * id that cannot be found stops construction with a NullPointerException naming that resource, so
 * a caller never gets a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import cl.wom.helpsection.ui.customview.FileLoaderView;
import cl.wom.transformacion.appwommobile.R;

/**
 * Views of the last step of the dispatch claim form (attachment, send, back) and its result
 * panels: the success message and the time-out error (home or WhatsApp).
 */
public final class DetailScreenBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final FileLoaderView fileLoaderView;
    @NonNull
    public final LinearLayout clStepThree;
    @NonNull
    public final View vMarginBottom;
    @NonNull
    public final AppCompatButton acbBack;
    @NonNull
    public final AppCompatButton acbSendForm;
    @NonNull
    public final LayoutSuccess layoutSuccess;
    @NonNull
    public final LayoutTimeoutError layoutTimeoutError;

    /** The layoutSuccess panel: success is its root. */
    public static final class LayoutSuccess {
        @NonNull
        public final LinearLayout success;
        @NonNull
        public final TextView tvMessage;
        @NonNull
        public final Button btnAccept;

        /**
         * parent is the whole screen root, not a separate panel view, so these ids are resolved
         * against the entire layout rather than within the panel alone.
         */
        LayoutSuccess(@NonNull View parent) {
            success = find(parent, R.id.detailScreenLayoutSuccess);
            tvMessage = find(parent, R.id.detailScreenLayoutSuccessTvMessage);
            btnAccept = find(parent, R.id.detailScreenLayoutSuccessBtnAccept);
        }
    }

    /** The layoutTimeoutError panel: timeoutError is its root. */
    public static final class LayoutTimeoutError {
        @NonNull
        public final LinearLayout timeoutError;
        @NonNull
        public final Button btnGoHome;
        @NonNull
        public final Button btnWhatsapp;

        LayoutTimeoutError(@NonNull View parent) {
            timeoutError = find(parent, R.id.detailScreenLayoutTimeoutError);
            btnGoHome = find(parent, R.id.detailScreenLayoutTimeoutErrorBtnGoHome);
            btnWhatsapp = find(parent, R.id.detailScreenLayoutTimeoutErrorBtnWhatsapp);
        }
    }

    private DetailScreenBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        fileLoaderView = find(rootView, R.id.detailScreenFileLoaderView);
        clStepThree = find(rootView, R.id.detailScreenClStepThree);
        vMarginBottom = find(rootView, R.id.detailScreenVMarginBottom);
        acbBack = find(rootView, R.id.detailScreenAcbBack);
        acbSendForm = find(rootView, R.id.detailScreenAcbSendForm);
        // Panels are built after the form views, so a missing form id is reported before any panel
        // id.
        layoutSuccess = new LayoutSuccess(rootView);
        layoutTimeoutError = new LayoutTimeoutError(rootView);
    }

    /** The view under id, or NullPointerException naming the id when the layout lacks it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View parent, int id) {
        View view = parent.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // shows which layout entry is absent.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new layout root itself, which is what bind
        // needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.claim_dispatch_attachment, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; a null parent fails here with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given root is not a ScrollView, before any child lookup
        // runs.
        return new DetailScreenBinding((ScrollView) rootView);
    }
}
