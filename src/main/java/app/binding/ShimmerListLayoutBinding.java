/*
 * Gives typed access to the views of the layout ViewIds.shimmerListLayout: two ConstraintLayout
 * sections, two frames, three images, a RecyclerView, a shimmer container, a linear layout, an
 * AppCompatTextView and a divider view. inflate builds the tree, optionally attaches it, and
 * passes the root to bind. bind resolves these 12 children by id in a fixed order and passes them
 * to the private constructor in the same order. A missing child makes bind throw with the first
 * absent id, so constructed instances hold only found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerListLayoutBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout there only after every child has been
     * found.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public final LinearLayout infoLayout;

    public final AppCompatTextView titleView;

    public final View dividerView;

    /**
     * Arguments are positional. headerLayout and bodyLayout share a type, as do the frames and the
     * images, so swapped arguments compile but store the wrong views.
     */
    private ShimmerListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout bodyLayout,
            @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull RecyclerView recyclerView,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout infoLayout,
            @NonNull AppCompatTextView titleView, @NonNull View dividerView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, so parent only supplies the root's layout
        // params. The explicit addView below does the attaching.
        View root = inflater.inflate(ViewIds.shimmerListLayout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerListLayoutBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first view that is missing.
        int id;
        // Lookups follow the constructor's order, and id is set before each one. A break therefore
        // reports the first of the 12 views that is absent.
        missingId: {
            id = ResourceIds.headerLayoutId;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = ResourceIds.bodyLayoutId;
            ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = ResourceIds.leftFrameId;
            FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = ResourceIds.rightFrameId;
            FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightFrame == null) {
                break missingId;
            }

            id = ResourceIds.firstImageId;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ResourceIds.secondImageId;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ResourceIds.thirdImageId;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = ResourceIds.recyclerViewId;
            // bind only checks that this view exists and is a RecyclerView or subclass. It sets no
            // adapter or layout manager.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.shimmerLayoutId;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = ResourceIds.infoLayoutId;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = ResourceIds.titleViewId;
            // Must be an AppCompatTextView or subclass. A plain TextView under
            // ResourceIds.titleViewId fails this cast with ClassCastException.
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.dividerViewId;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The root cast happens only after all 12 lookups succeed, so a missing child is
            // reported even if the root has the wrong type.
            return new ShimmerListLayoutBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
                    leftFrame, rightFrame, firstImage, secondImage, thirdImage, recyclerView,
                    shimmerLayout, infoLayout, titleView, dividerView);
        }
        // Example: if every view up to recyclerView resolves but shimmerLayout does not, id holds
        // ResourceIds.shimmerLayoutId. Its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
