/*
 * Gives typed access to the views of the claim_recharge_comment layout. inflate creates the
 * layout, adds it to a parent only when asked, and hands it to bind, which casts the root to
 * ScrollView. The private constructor then fills every field through find: the top-level views
 * first, then the four nested panel holders, each of which also searches from the layout root. A
 * missing id anywhere stops construction with a NullPointerException, so a returned instance has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import cl.wom.transformacion.appwommobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the last step of the recharge claim form (comment, send, back) and its result
 * panels: the first service error (retry or finish), the final service error, the success
 * message and the time-out error (home or retry).
 */
public final class DetailLayoutBinding {
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextInputEditText actvComment;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final FrameLayout flEraseText;
    @NonNull
    public final TextView tvCharsAmount;
    @NonNull
    public final LinearLayout llErrorComment;
    @NonNull
    public final LinearLayout clStepThree;
    @NonNull
    public final View vMarginBottom;
    @NonNull
    public final AppCompatButton acbBack;
    @NonNull
    public final AppCompatButton acbSendForm;
    @NonNull
    public final HeaderInclude headerInclude;
    @NonNull
    public final FooterInclude footerInclude;
    @NonNull
    public final PriceInclude priceInclude;
    @NonNull
    public final ProgressInclude progressInclude;

    /** The headerInclude panel: firstError is its root. */
    public static final class HeaderInclude {
        @NonNull
        public final LinearLayout firstError;
        @NonNull
        public final Button retryButton;
        @NonNull
        public final Button finishButton;

        HeaderInclude(@NonNull View parent) {
            firstError = find(parent, R.id.detailLayoutHeaderInclude);
            retryButton = find(parent, R.id.detailLayoutHeaderIncludeRetryButton);
            finishButton = find(parent, R.id.detailLayoutHeaderIncludeFinishButton);
        }
    }

    /** The footerInclude panel: secondError is its root. */
    public static final class FooterInclude {
        @NonNull
        public final LinearLayout secondError;
        @NonNull
        public final Button finishButton;

        FooterInclude(@NonNull View parent) {
            secondError = find(parent, R.id.detailLayoutFooterInclude);
            finishButton = find(parent, R.id.detailLayoutFooterIncludeFinishButton);
        }
    }

    /** The priceInclude panel: success is its root. */
    public static final class PriceInclude {
        @NonNull
        public final LinearLayout success;
        @NonNull
        public final TextView successText;
        @NonNull
        public final Button finishButton;

        PriceInclude(@NonNull View parent) {
            success = find(parent, R.id.detailLayoutPriceInclude);
            successText = find(parent, R.id.detailLayoutPriceIncludeSuccessText);
            finishButton = find(parent, R.id.detailLayoutPriceIncludeFinishButton);
        }
    }

    /** The progressInclude panel: timeoutError is its root. */
    public static final class ProgressInclude {
        @NonNull
        public final LinearLayout timeoutError;
        @NonNull
        public final Button homeButton;
        @NonNull
        public final Button retryButton;

        ProgressInclude(@NonNull View parent) {
            timeoutError = find(parent, R.id.detailLayoutProgressInclude);
            homeButton = find(parent, R.id.detailLayoutProgressIncludeHomeButton);
            retryButton = find(parent, R.id.detailLayoutProgressIncludeRetryButton);
        }
    }

    /**
     * Fields are filled in declaration order, so if several ids are absent the exception names the
     * first one in this sequence. The panel holders are built only after every top-level view has
     * been found.
     */
    private DetailLayoutBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        subtitleText = find(rootView, R.id.detailLayoutSubtitleText);
        actvComment = find(rootView, R.id.detailLayoutActvComment);
        nameLayout = find(rootView, R.id.detailLayoutNameLayout);
        flEraseText = find(rootView, R.id.detailLayoutFlEraseText);
        tvCharsAmount = find(rootView, R.id.detailLayoutTvCharsAmount);
        llErrorComment = find(rootView, R.id.detailLayoutLlErrorComment);
        clStepThree = find(rootView, R.id.detailLayoutClStepThree);
        vMarginBottom = find(rootView, R.id.detailLayoutVMarginBottom);
        acbBack = find(rootView, R.id.detailLayoutAcbBack);
        acbSendForm = find(rootView, R.id.detailLayoutAcbSendForm);
        // Each panel holder receives rootView rather than its own panel root. Because findViewById
        // returns the first match in the whole tree, the panel ids must be unique across the
        // layout to reach the intended views.
        headerInclude = new HeaderInclude(rootView);
        footerInclude = new FooterInclude(rootView);
        priceInclude = new PriceInclude(rootView);
        progressInclude = new ProgressInclude(rootView);
    }

    /** The view under id, or NullPointerException naming the id when the layout lacks it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View parent, int id) {
        // findViewById also checks parent itself, so an id set on the root view would match here.
        View view = parent.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a view of the wrong class is not caught here. It fails with a
        // ClassCastException where the result is stored into a typed field.
        return (T) view;
    }

    /**
     * Returns the same ScrollView that bind received, which is the view to place on screen.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout parameters are built for it. Attaching is
        // done separately below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.claim_recharge_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailLayoutBinding bind(@NonNull View rootView) {
        // The cast throws a ClassCastException if rootView is not a ScrollView, before any child
        // lookup runs.
        return new DetailLayoutBinding((ScrollView) rootView);
    }
}
