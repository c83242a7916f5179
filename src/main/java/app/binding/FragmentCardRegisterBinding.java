/*
 * Provides typed, final references to the views of the ViewIds.loginForm layout. inflate builds
 * the view tree without attaching it, optionally adds it to the parent, and then passes it to
 * bind. bind finds each required child by resource id and hands all of them to the private
 * constructor. The object holds no state beyond these references, which are set once and never
 * reassigned. If a child is missing, bind throws a NullPointerException that names that id, so a
 * layout whose ids change fails at bind time rather than at a later field access.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * Once bind returns, all fourteen child fields are non-null. contentGroup is looked up by ID like
 * any other view.
 */
public final class FragmentCardRegisterBinding {
    /**
     * The field order matches neither the constructor's parameter order nor the lookup order in
     * bind. Only the assignments in the constructor tie each field to the view it holds.
     */
    public final Button saveButton;
    public final Group contentGroup;
    public final ImageView logoImage;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final LinearLayout buttonRow;
    /**
     * Kept private and exposed only through getRoot, so callers cannot replace the root reference.
     */
    private final ConstraintLayout rootView;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final ShimmerFrameLayout firstShimmer;
    public final TextInputEditText emailInput;
    public final AppCompatTextView errorText;
    public final TextInputLayout emailLayout;
    public final ShimmerFrameLayout secondShimmer;
    public final AppCompatTextView helperText;

    /**
     * Parameter order follows the lookup order in bind, not field order. Two MaterialCardViews,
     * two FrameLayouts, two ShimmerFrameLayouts and two AppCompatTextViews share types, so
     * swapping either pair compiles and binds the wrong view.
     */
    private FragmentCardRegisterBinding(
            ConstraintLayout rootView,
            Button saveButton,
            MaterialCardView firstCard,
            MaterialCardView secondCard,
            TextInputLayout emailLayout,
            FrameLayout leftFrame,
            FrameLayout rightFrame,
            Group contentGroup,
            ImageView logoImage,
            ShimmerFrameLayout firstShimmer,
            ShimmerFrameLayout secondShimmer,
            LinearLayout buttonRow,
            TextInputEditText emailInput,
            AppCompatTextView helperText,
            AppCompatTextView errorText
    ) {
        // The constructor checks nothing. Its arguments are non-null only because bind tests each
        // view before passing it in.
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.emailLayout = emailLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.contentGroup = contentGroup;
        this.logoImage = logoImage;
        this.firstShimmer = firstShimmer;
        this.secondShimmer = secondShimmer;
        this.buttonRow = buttonRow;
        this.emailInput = emailInput;
        this.helperText = helperText;
        this.errorText = errorText;
    }

    /**
     * Returns the same object that was passed to bind, now typed as a ConstraintLayout. After
     * inflate, this is the inflated root whether or not it was attached to a parent.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fourteen lookups run in a fixed order, and the chain stops at the first null. Each cast
     * throws ClassCastException if the view under that ID has a different type.
     */
    public static FragmentCardRegisterBinding bind(View view) {
        // id changes only just before a lookup, never after a failed null test. So when the nested
        // ifs fall through to the throw, id still holds the lookup that failed.
        int id = ResourceIds.saveButton;
        // findChildViewById returns null when view is not a ViewGroup. A root with no children
        // therefore fails on this first lookup, and saveButton is reported as missing even if the
        // layout defines it.
        Button saveButton = (Button) ViewBindings.findChildViewById(view, id);
        if (saveButton != null) {
            id = ResourceIds.firstCard;
            MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (firstCard != null) {
                id = ResourceIds.secondCard;
                MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                if (secondCard != null) {
                    id = ResourceIds.emailLayout;
                    // emailLayout is looked up fourth and emailInput thirteenth. If both are
                    // absent, the error names emailLayout, and emailInput is never searched for.
                    TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (emailLayout != null) {
                        id = ResourceIds.leftFrame;
                        FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (leftFrame != null) {
                            id = ResourceIds.rightFrame;
                            FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (rightFrame != null) {
                                id = ResourceIds.contentGroup;
                                // Group is a ConstraintLayout helper that only controls its
                                // referenced views. A Group is still a view with an id, so it must
                                // be present in the layout for bind to succeed.
                                Group contentGroup = (Group) ViewBindings.findChildViewById(view, id);
                                if (contentGroup != null) {
                                    id = ResourceIds.logoImage;
                                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (logoImage != null) {
                                        id = ResourceIds.firstShimmer;
                                        ShimmerFrameLayout firstShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (firstShimmer != null) {
                                            id = ResourceIds.secondShimmer;
                                            ShimmerFrameLayout secondShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (secondShimmer != null) {
                                                id = ResourceIds.buttonRow;
                                                LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (buttonRow != null) {
                                                    id = ResourceIds.emailInput;
                                                    TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                    if (emailInput != null) {
                                                        id = ResourceIds.helperText;
                                                        AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (helperText != null) {
                                                            id = ResourceIds.errorText;
                                                            AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                            // Only this innermost test leads to the constructor.
                                                            // Every other null result skips all deeper lookups
                                                            // and reaches the throw below.
                                                            if (errorText != null) {
                                                                // The root is cast only here, after every child was
                                                                // found. A root of the wrong type is therefore
                                                                // reported only when all fourteen lookups succeed.
                                                                return new FragmentCardRegisterBinding((ConstraintLayout) view, saveButton, firstCard, secondCard, emailLayout, leftFrame, rightFrame, contentGroup, logoImage, firstShimmer, secondShimmer, buttonRow, emailInput, helperText, errorText);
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
                }
            }
        }
        // id holds the first missing ID. For example, if both firstCard and errorText are absent,
        // only firstCard is named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The parent provides layout params without attaching. A true attachToParent requires a
     * non-null parent.
     */
    public static FragmentCardRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, whatever attachToParent is. This means the returned
        // view is always the layout's own root, which bind can cast to ConstraintLayout.
        View view = inflater.inflate(ViewIds.loginForm, parent, false);
        if (attachToParent) {
            // The view is added to parent before bind runs. If bind then throws, the view remains
            // in parent even though no binding is returned.
            parent.addView(view);
        }
        // Returns only after all fourteen lookups succeed. Otherwise, the exception from bind
        // propagates to the caller.
        return bind(view);
    }
}
