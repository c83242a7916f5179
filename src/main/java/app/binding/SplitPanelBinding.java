/*
 * Binds a ConstraintLayout panel divided by a Guideline, with an image and a container on each
 * side and three text views, to typed final fields. Instances come only from bind, which looks up
 * the eight children in a fixed order. It returns a binding only when all are present; otherwise
 * it throws with the resource name of the first missing id. The root is kept in a private field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Panel split by a guideline, with two images, two containers and three text views.
 */
public final class SplitPanelBinding {
    private final ConstraintLayout root;
    
    /**
     * Guideline is a View subclass, so it is found by id like the other children.
     */
    public final Guideline guideline;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    private SplitPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull Guideline guideline,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText) {
        this.root = root;
        this.guideline = guideline;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static SplitPanelBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id here, so after a break the message names that child.
        int id;
        
        // All eight checks share one exit: any break falls through to the throw. For example, with
        // the guideline, both images and the left panel present but no right panel, id is
        // ResourceIds.rightPanel and the three text views are never looked up.
        missingId: {
            id = ResourceIds.panelGuideline;
            // A view with this id that is not a Guideline makes the cast throw ClassCastException
            // rather than the missing-view exception.
            Guideline _guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (_guideline == null) {
                break missingId;
            }
            
            id = ResourceIds.leftImage;
            ImageView _leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_leftImage == null) {
                break missingId;
            }
            
            id = ResourceIds.rightImage;
            ImageView _rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_rightImage == null) {
                break missingId;
            }
            
            id = ResourceIds.leftPanel;
            LinearLayout _leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (_leftPanel == null) {
                break missingId;
            }
            
            id = ResourceIds.rightPanel;
            LinearLayout _rightPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (_rightPanel == null) {
                break missingId;
            }
            
            id = ResourceIds.panelTitle;
            TextView _titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_titleText == null) {
                break missingId;
            }
            
            id = ResourceIds.panelSubtitle;
            TextView _subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_subtitleText == null) {
                break missingId;
            }
            
            id = ResourceIds.panelFooter;
            // Last check; passing it means every constructor argument is non-null.
            TextView _footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (_footerText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new SplitPanelBinding(
                    (ConstraintLayout) rootView,
                    _guideline,
                    _leftImage,
                    _rightImage,
                    _leftPanel,
                    _rightPanel,
                    _titleText,
                    _subtitleText,
                    _footerText);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
