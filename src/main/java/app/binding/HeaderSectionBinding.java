/*
 * Binds a wrapper layout made of an included header, bound through MainScreenBinding3, and a
 * FragmentContainerView. inflate creates the tree (the one-argument form uses no parent) and
 * passes it to bind. bind binds the header first, then finds the fragment container, throwing with
 * the id of the first part it could not find. content and root refer to the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Wrapper with an included header and a fragment container.
 */
public final class HeaderSectionBinding {
    private final ConstraintLayout root;
    
    /**
     * Nested binding for the included header rather than the raw header view.
     */
    public final MainScreenBinding3 header;
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout content;

    private HeaderSectionBinding(
            @NonNull ConstraintLayout root,
            @NonNull MainScreenBinding3 header,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull ConstraintLayout content) {
        this.root = root;
        this.header = header;
        this.fragmentContainer = fragmentContainer;
        this.content = content;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from one and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated view. Attaching is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(ViewIds.headerSection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSectionBinding bind(@NonNull View rootView) {
        int id;
        
        missingId: {
            id = ResourceIds.header;
            View _header = ViewBindings.findChildViewById(rootView, id);
            if (_header == null) {
                break missingId;
            }
            // Any exception thrown by MainScreenBinding3.bind propagates from here, before the
            // fragment container is looked up.
            MainScreenBinding3 _headerBinding = MainScreenBinding3.bind(_header);
            
            id = ResourceIds.fragmentContainer;
            FragmentContainerView _fragmentContainer =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (_fragmentContainer == null) {
                break missingId;
            }

            // rootView is cast twice, once for root and once for content; both casts need it to be
            // a ConstraintLayout.
            return new HeaderSectionBinding(
                    (ConstraintLayout) rootView,
                    _headerBinding,
                    _fragmentContainer,
                    (ConstraintLayout) rootView);
        }

        // Reached only when a required child view is missing.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
