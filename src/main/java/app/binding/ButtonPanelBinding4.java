/*
 * Holds typed references to the views of a button panel layout whose root is a FrameLayout. The
 * static bind method looks up each required child by its resource id in a fixed order and stops at
 * the first one that is absent. Only when all eleven children are found does it build an instance
 * through the private constructor. The root view is cast once and stored twice, as the rootView
 * field and as the public frameTwo field, so both refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import resources.AppIds;

public final class ButtonPanelBinding4 {
    /**
     * The layout's root; bind passes the same object here as it passes for frameTwo.
     */
    private final FrameLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;
    /**
     * Found as a descendant by id, unlike frameTwo, which is the root view itself.
     */
    public final FrameLayout frameOne;
    public final FrameLayout frameTwo;
    public final ImageView imageView;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so each public field is
     * non-null for any instance.
     */
    private ButtonPanelBinding4(FrameLayout rootView,
                                Button primaryButton,
                                Button secondaryButton,
                                TextView titleText,
                                FrameLayout frameOne,
                                FrameLayout frameTwo,
                                ImageView imageView,
                                LinearLayout rowOne,
                                LinearLayout rowTwo,
                                LinearLayout rowThree,
                                TextView labelOne,
                                TextView labelTwo,
                                TextView labelThree) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.imageView = imageView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Expects the inflated root of this panel layout. Each findChildViewById call returns null
     * when no descendant carries the id, and each null falls through to the exception at the end.
     * The id variable is overwritten before every lookup so that it names the view that failed.
     * For example, if both buttons, the title and frameOne are found but no view carries the image
     * id, id still holds AppIds.buttonPanelImage and the message reports that name.
     */
    public static ButtonPanelBinding4 bind(View view) {
        int id;
        id = AppIds.buttonPanelPrimaryButton;
        Button primaryButton = (Button) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = AppIds.buttonPanelSecondaryButton;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = AppIds.buttonPanelTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = AppIds.buttonPanelFrame;
                    FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameOne != null) {
                        // No lookup here: the root itself is used as the second frame. A root that
                        // is not a FrameLayout therefore throws ClassCastException at this point,
                        // after the first four lookups have already succeeded.
                        FrameLayout frameTwo = (FrameLayout) view;
                        id = AppIds.buttonPanelImage;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = AppIds.buttonPanelRowOne;
                            LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (rowOne != null) {
                                id = AppIds.buttonPanelRowTwo;
                                LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (rowTwo != null) {
                                    id = AppIds.buttonPanelRowThree;
                                    LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (rowThree != null) {
                                        id = AppIds.buttonPanelLabelOne;
                                        TextView labelOne =
                                                (TextView) ViewBindings.findChildViewById(view, id);
                                        if (labelOne != null) {
                                            id = AppIds.buttonPanelLabelTwo;
                                            TextView labelTwo =
                                                    (TextView) ViewBindings.findChildViewById(view, id);
                                            if (labelTwo != null) {
                                                id = AppIds.buttonPanelLabelThree;
                                                TextView labelThree =
                                                        (TextView) ViewBindings.findChildViewById(view, id);
                                                if (labelThree != null) {
                                                    // frameTwo is passed twice, first as the stored root
                                                    // and then as the public field.
                                                    return new ButtonPanelBinding4(
                                                            frameTwo,
                                                            primaryButton,
                                                            secondaryButton,
                                                            titleText,
                                                            frameOne,
                                                            frameTwo,
                                                            imageView,
                                                            rowOne,
                                                            rowTwo,
                                                            rowThree,
                                                            labelOne,
                                                            labelTwo,
                                                            labelThree
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry form so the message is readable.
        String missingId = view.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, even if later ones are absent
        // too.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
