package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the nested scroll layout, resolved once in bind. Every
 * field is final and non-null once an instance exists, because the only constructor is private and
 * bind throws before reaching it if any required view is absent.
 */
public final class NestedScrollViewBinding {
    private final NestedScrollView rootView;

    public final ImageView firstImage;
    public final Button button;
    public final ConstraintLayout firstLayout;
    public final FrameLayout frameLayout;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ConstraintLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final View firstView;
    public final View secondView;

    /**
     * Plain assignment with no checks; bind is the only caller and has already rejected every
     * null.
     */
    private NestedScrollViewBinding(
        NestedScrollView rootView,
        ImageView firstImage,
        Button button,
        ConstraintLayout firstLayout,
        FrameLayout frameLayout,
        ImageView secondImage,
        ImageView thirdImage,
        ImageView fourthImage,
        ConstraintLayout secondLayout,
        TextView firstText,
        TextView secondText,
        TextView thirdText,
        TextView fourthText,
        View firstView,
        View secondView
    ) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.button = button;
        this.firstLayout = firstLayout;
        this.frameLayout = frameLayout;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * Inflates the nested scroll layout and binds it. The parent is passed to the inflater so the
     * root can take layout parameters from it, but attaching is done separately by addView. If
     * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
     */
    public static NestedScrollViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing false keeps inflate returning the inflated root itself rather than the parent,
        // and bind needs that root.
        View root = inflater.inflate(
            AppLayouts.nestedScrollLayout,
            parent,
            false
        );
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so if bind throws, the root stays attached to parent.
        return bind(root);
    }

    /**
     * Looks up each required child by id in a fixed order and stops at the first one that is
     * missing. The NullPointerException names that id through the resource table. A view found
     * with an unexpected type fails at its cast with a ClassCastException.
     */
    public static NestedScrollViewBinding bind(View rootView) {
        // One local id is reassigned before each lookup, so the error message always names the id
        // that was just searched for.
        int id = AppIds.nestedFirstImage;
        ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedButton;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedFirstLayout;
        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedFrameLayout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedSecondImage;
        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedThirdImage;
        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thirdImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedFourthImage;
        ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (fourthImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedSecondLayout;
        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedFirstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedSecondText;
        TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedThirdText;
        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (thirdText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedFourthText;
        TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (fourthText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedFirstView;
        // There is no cast here, so any view type with this id is accepted. A missing view still
        // throws.
        View firstView = ViewBindings.findChildViewById(rootView, id);
        if (firstView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        id = AppIds.nestedSecondView;
        View secondView = ViewBindings.findChildViewById(rootView, id);
        if (secondView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    + rootView.getResources().getResourceName(id)
            );
        }

        // The root is cast last, so a root that is not a NestedScrollView is only detected after
        // every child lookup has succeeded.
        return new NestedScrollViewBinding(
            (NestedScrollView) rootView,
            firstImage,
            button,
            firstLayout,
            frameLayout,
            secondImage,
            thirdImage,
            fourthImage,
            secondLayout,
            firstText,
            secondText,
            thirdText,
            fourthText,
            firstView,
            secondView
        );
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }
}
