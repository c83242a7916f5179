/*
 * Gives typed access to a ConstraintLayout screen that hosts a FragmentContainerView alongside a
 * title, two images, a spacer and a Group. Either inflate overload produces the view tree and
 * passes its root to bind. bind looks up the six children and fails with a NullPointerException
 * naming the first absent ID. The root itself is exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class FragmentContainerBinding {
    private final ConstraintLayout rootLayout;
    public final Group group;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final Space spacer;
    public final FragmentContainerView fragmentContainer;
    public final TextView titleText;

    private FragmentContainerBinding(ConstraintLayout rootLayout, Space spacer, Group group, ImageView imageOne, ImageView imageTwo, FragmentContainerView fragmentContainer, TextView titleText) {
        this.rootLayout = rootLayout;
        this.spacer = spacer;
        this.group = group;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container and is not attached
     * anywhere; callers must add it themselves.
     */
    public static FragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean shouldAttachToParent) {
        // Passing parent with attachToRoot false keeps the parent-derived layout params, while the
        // add below stays under shouldAttachToParent. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(ViewIds.fragmentContainerLayout, parent, false);
        if (shouldAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContainerBinding bind(View rootView) {
        // Lookups run in the order spacer, group, imageOne, imageTwo, fragmentContainer,
        // titleText. id is updated before each one, so the throw below reports whichever child was
        // missing first.
        int id = ResourceIds.containerSpacer;
        Space spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer != null) {
            id = ResourceIds.containerGroup;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
                id = ResourceIds.containerImageOne;
                ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
                if (imageOne != null) {
                    id = ResourceIds.containerImageTwo;
                    ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
                    if (imageTwo != null) {
                        id = ResourceIds.fragmentContainer;
                        FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                        if (fragmentContainer != null) {
                            id = ResourceIds.containerTitleText;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                // The cast happens only after all six lookups succeed. A root that
                                // is not a ConstraintLayout but has every child therefore throws
                                // ClassCastException here instead.
                                return new FragmentContainerBinding((ConstraintLayout) rootView, spacer, group, imageOne, imageTwo, fragmentContainer, titleText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the numeric id into its package:type/entry name, so the message
        // identifies the missing view by resource name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
