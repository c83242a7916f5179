/*
 * Binds the claim comment layout, whose root is a ScrollView, using one helper, find, for every
 * lookup instead of a labelled block. The constructor reads the ten top-level views and then
 * builds four nested panel holders; each holder takes the same root and looks up its own ids. find
 * throws at the first absent id, so construction stops partway and no binding is returned unless
 * every id resolves. bind only casts the root; all the lookups happen in the constructor.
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
 * Views of the last step of the bag claim form (comment, send, back) and its result panels:
 * the first service error (retry or leave), the final service error, the success message and
 * the time-out error (home or WhatsApp).
 */
public final class StepperFormBinding {
    /**
     * Kept private and exposed through getRoot(); the constructor searches for every other field
     * starting from it.
     */
    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextInputEditText actvComment;
    @NonNull
    public final TextInputLayout amountLayout;
    @NonNull
    public final FrameLayout flEraseText;
    @NonNull
    public final TextView tvCharsAmount;
    @NonNull
    public final LinearLayout llErrorComment;
    @NonNull
    public final LinearLayout clStepFour;
    @NonNull
    public final View vMarginBottom;
    @NonNull
    public final AppCompatButton acbBack;
    @NonNull
    public final AppCompatButton acbSendForm;
    /**
     * The four panel fields hold plain objects, not view bindings: their fields point into this
     * same view tree.
     */
    @NonNull
    public final HeaderSection headerSection;
    @NonNull
    public final SecondErrorSection secondErrorSection;
    @NonNull
    public final FooterSection footerSection;
    @NonNull
    public final ActionSection actionSection;

    /** The headerSection panel: firstError is its root. */
    public static final class HeaderSection {
        @NonNull
        public final LinearLayout firstError;
        @NonNull
        public final Button retryButton;
        @NonNull
        public final Button dismissButton;

        /**
         * Searches from the whole root, and findViewById returns the first match, so these ids
         * must not repeat elsewhere in the layout; both this panel and SecondErrorSection have a
         * dismissButton, told apart only by their different ids.
         */
        HeaderSection(@NonNull View parent) {
            // The panel's own root is looked up by id, like its buttons, rather than passed in.
            firstError = find(parent, R.id.stepperFormHeaderSection);
            retryButton = find(parent, R.id.stepperFormHeaderSectionRetryButton);
            dismissButton = find(parent, R.id.stepperFormHeaderSectionDismissButton);
        }
    }

    /** The secondErrorSection panel: secondError is its root. */
    public static final class SecondErrorSection {
        @NonNull
        public final LinearLayout secondError;
        @NonNull
        public final Button dismissButton;

        SecondErrorSection(@NonNull View parent) {
            secondError = find(parent, R.id.stepperFormSecondErrorSection);
            dismissButton = find(parent, R.id.stepperFormSecondErrorSectionDismissButton);
        }
    }

    /** The footerSection panel: success is its root. */
    public static final class FooterSection {
        @NonNull
        public final LinearLayout success;
        @NonNull
        public final TextView message;
        @NonNull
        public final Button button;

        FooterSection(@NonNull View parent) {
            success = find(parent, R.id.stepperFormFooterSection);
            message = find(parent, R.id.stepperFormFooterSectionMessage);
            button = find(parent, R.id.stepperFormFooterSectionButton);
        }
    }

    /** The actionSection panel: timeoutError is its root. */
    public static final class ActionSection {
        @NonNull
        public final LinearLayout timeoutError;
        @NonNull
        public final Button homeButton;
        @NonNull
        public final Button whatsappButton;

        ActionSection(@NonNull View parent) {
            timeoutError = find(parent, R.id.stepperFormActionSection);
            homeButton = find(parent, R.id.stepperFormActionSectionHomeButton);
            whatsappButton = find(parent, R.id.stepperFormActionSectionWhatsappButton);
        }
    }

    /**
     * Order only decides which missing id is reported: the top-level views are checked first, then
     * the panels in header, second error, footer and action order.
     */
    private StepperFormBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        subtitleText = find(rootView, R.id.stepperFormSubtitleText);
        actvComment = find(rootView, R.id.stepperFormActvComment);
        amountLayout = find(rootView, R.id.stepperFormAmountLayout);
        flEraseText = find(rootView, R.id.stepperFormFlEraseText);
        tvCharsAmount = find(rootView, R.id.stepperFormTvCharsAmount);
        llErrorComment = find(rootView, R.id.stepperFormLlErrorComment);
        clStepFour = find(rootView, R.id.stepperFormClStepFour);
        vMarginBottom = find(rootView, R.id.stepperFormVMarginBottom);
        acbBack = find(rootView, R.id.stepperFormAcbBack);
        acbSendForm = find(rootView, R.id.stepperFormAcbSendForm);
        // Each panel constructor calls find as well, so a missing panel view throws from inside
        // that nested constructor.
        headerSection = new HeaderSection(rootView);
        secondErrorSection = new SecondErrorSection(rootView);
        footerSection = new FooterSection(rootView);
        actionSection = new ActionSection(rootView);
    }

    /** The view under id, or NullPointerException naming the id when the layout lacks it. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View parent, int id) {
        // View.findViewById checks parent itself as well as its descendants and returns null when
        // nothing matches.
        View view = parent.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return (T) view;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static StepperFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives the view the parent's layout params;
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.claim_bags_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepperFormBinding bind(@NonNull View rootView) {
        // A root that is not a ScrollView throws ClassCastException here, before any lookup runs.
        return new StepperFormBinding((ScrollView) rootView);
    }
}
