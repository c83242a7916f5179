/*
 * Binds a layout of two buttons, an image and four text views to typed final fields so callers can
 * set them directly. inflate creates the tree from its layout resource and passes the new root to
 * bind. bind finds the seven children one by one, then either returns a binding holding all of
 * them or throws with the name of the first it could not find. The root ConstraintLayout is
 * returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Layout with an image, four text views and two buttons.
 */
public final class DialogButtonsBinding {
    /**
     * The view bind was called with; every public field is a descendant found under it.
     */
    private final ConstraintLayout root;
    
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final ImageView image;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;

    /**
     * Reachable only through bind, which has already checked each argument for null.
     */
    private DialogButtonsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatButton positiveButton,
            @NonNull AppCompatButton negativeButton,
            @NonNull ImageView image,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root,
        // which bind needs; the parent still supplies layout params. With attachToParent true, a
        // null parent fails at addView.
        View root = inflater.inflate(ViewIds.dialogButtons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; its last value is the id reported when a lookup fails.
        int id;
        
        // Any break jumps to the throw after this block. For example, if both buttons and the
        // image exist but the first text view does not, id holds ResourceIds.dialogFirstText and
        // the message gives that resource's name.
        missingId: {
            id = ResourceIds.dialogPositiveButton;
            AppCompatButton _positiveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (_positiveButton == null) {
                break missingId;
            }
            
            id = ResourceIds.dialogNegativeButton;
            AppCompatButton _negativeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (_negativeButton == null) {
                break missingId;
            }
            
            id = ResourceIds.dialogImage;
            ImageView _image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (_image == null) {
                break missingId;
            }
            
            id = ResourceIds.dialogFirstText;
            AppCompatTextView _firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (_firstText == null) {
                break missingId;
            }
            
            id = ResourceIds.dialogSecondText;
            AppCompatTextView _secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (_secondText == null) {
                break missingId;
            }
            
            id = ResourceIds.dialogThirdText;
            AppCompatTextView _thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (_thirdText == null) {
                break missingId;
            }
            
            id = ResourceIds.dialogFourthText;
            // Last of the seven checks; only past this point is every field known to be non-null.
            AppCompatTextView _fourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (_fourthText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new DialogButtonsBinding(
                    (ConstraintLayout) rootView,
                    _positiveButton,
                    _negativeButton,
                    _image,
                    _firstText,
                    _secondText,
                    _thirdText,
                    _fourthText);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
