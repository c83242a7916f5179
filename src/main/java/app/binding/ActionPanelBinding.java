package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the confirm button, three row layouts and three texts of an action panel.
 * Instances come only from bind, applied to a view inflated elsewhere.
 */
public final class ActionPanelBinding {
    private final LinearLayout rootView;

    public final Button buttonConfirm;

    public final LinearLayout layoutRowOne;

    public final LinearLayout layoutRowTwo;

    public final LinearLayout layoutRowThree;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    private ActionPanelBinding(@NonNull LinearLayout rootView, @NonNull Button buttonConfirm,
            @NonNull LinearLayout layoutRowOne, @NonNull LinearLayout layoutRowTwo,
            @NonNull LinearLayout layoutRowThree, @NonNull TextView textFirst,
            @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.layoutRowOne = layoutRowOne;
        this.layoutRowTwo = layoutRowTwo;
        this.layoutRowThree = layoutRowThree;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }


    /**
     * Looks up each child in order and throws on the first one missing, naming its resource. The
     * root must be a LinearLayout.
     */
    public static ActionPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id holding the failing ID.
        missingId: {
            id = app.AppIds.buttonConfirmId;
            // A view of another class under this ID throws ClassCastException here rather than
            // producing null.
            Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (buttonConfirm == null) {
                break missingId;
            }

            id = app.AppIds.layoutRowOneId;
            LinearLayout layoutRowOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutRowOne == null) {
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
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = app.AppIds.textSecondId;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = app.AppIds.textThirdId;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type surfaces only when every child was
            // found.
            return new ActionPanelBinding((LinearLayout) rootView, buttonConfirm, layoutRowOne,
                    layoutRowTwo, layoutRowThree, textFirst, textSecond, textThird);
        }
        // Converts the failing numeric ID to its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
