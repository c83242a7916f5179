/*
 * Holds typed references to the views of a panel whose root is a LinearLayout: a submit button,
 * three row layouts and three price text views. The static bind method looks up each child by id
 * in a fixed order. If every lookup succeeds, it passes them all to the private constructor. The
 * first lookup that returns null ends the sequence with a NullPointerException that names that id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding {
    private final LinearLayout rootView;

    public final Button submitButton;

    public final LinearLayout priceContainer;

    public final LinearLayout layoutRowTwo;

    public final LinearLayout layoutRowThree;

    public final TextView repairPriceText;

    public final TextView replacementPriceText;

    public final TextView monthlyPriceText;

    /**
     * Only bind calls this constructor, so each public field is set once from a successful lookup
     * and is never null. The parameters are positional and several share a type, so bind must pass
     * them in exactly this order. Swapping two TextViews would still compile and would wire the
     * wrong views.
     */
    private ActionPanelBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
            @NonNull LinearLayout priceContainer, @NonNull LinearLayout layoutRowTwo,
            @NonNull LinearLayout layoutRowThree, @NonNull TextView repairPriceText,
            @NonNull TextView replacementPriceText, @NonNull TextView monthlyPriceText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.priceContainer = priceContainer;
        this.layoutRowTwo = layoutRowTwo;
        this.layoutRowThree = layoutRowThree;
        this.repairPriceText = repairPriceText;
        this.replacementPriceText = replacementPriceText;
        this.monthlyPriceText = monthlyPriceText;
    }


    /**
     * Resolves the seven descendants in declaration order. id is reassigned before each lookup and
     * left alone on break, so the failing id is still in place when the message is built. For
     * example, if the button and priceContainer are found but layoutRowTwoId has no match, the
     * exception names layoutRowTwoId and no later view is searched. The root itself is only cast
     * to LinearLayout, after all lookups succeed.
     */
    public static ActionPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = app.AppIds.buttonConfirmId;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = app.AppIds.layoutRowOneId;
            LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceContainer == null) {
                break missingId;
            }

            id = app.AppIds.layoutRowTwoId;
            LinearLayout layoutRowTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowTwo == null) {
                break missingId;
            }

            id = app.AppIds.layoutRowThreeId;
            LinearLayout layoutRowThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowThree == null) {
                break missingId;
            }

            id = app.AppIds.textFirstId;
            TextView repairPriceText = ViewBindings.findChildViewById(rootView, id);
            if (repairPriceText == null) {
                break missingId;
            }

            id = app.AppIds.textSecondId;
            TextView replacementPriceText = ViewBindings.findChildViewById(rootView, id);
            if (replacementPriceText == null) {
                break missingId;
            }

            id = app.AppIds.textThirdId;
            TextView monthlyPriceText = ViewBindings.findChildViewById(rootView, id);
            if (monthlyPriceText == null) {
                break missingId;
            }

            return new ActionPanelBinding((LinearLayout) rootView, submitButton, priceContainer,
                    layoutRowTwo, layoutRowThree, repairPriceText, replacementPriceText, monthlyPriceText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable resource name instead of an integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
