/*
 * Binds the image, title, description and divisor views of the listRow layout into final fields
 * under a ConstraintLayout root. bind looks each one up by id and throws from missing at the first
 * that is absent, so a returned binding has all four set. Both inflate overloads end in the
 * three-argument one, which inflates ViewIds.listRow and calls bind on the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * ViewBinding para la fila de lista (imagen, textos y divisor).
 * Incluye dos métodos inflate(): uno sin parent y otro con parent y attachToParent.
 */
public final class ListRowBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView image;
    @NonNull public final TextView title;
    @NonNull public final TextView description;
    @NonNull public final View divisor;

    private ListRowBinding(@NonNull ConstraintLayout rootView,
                           @NonNull ImageView image,
                           @NonNull TextView title,
                           @NonNull TextView description,
                           @NonNull View divisor) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
        this.divisor = divisor;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        // Lookups run image, title, description, then divisor. If both title and divisor are
        // missing, only listRowTitle is reported, because the first throw ends the method.
        int viewIdImage = ResourceIds.listRowImage;
        ImageView imageView = ViewBindings.findChildViewById(rootView, viewIdImage);
        if (imageView == null) {
            throw missing(rootView, viewIdImage);
        }

        int viewIdTitle = ResourceIds.listRowTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, viewIdTitle);
        if (textViewTitle == null) {
            throw missing(rootView, viewIdTitle);
        }

        int viewIdDesc = ResourceIds.listRowDescription;
        TextView textViewDesc = ViewBindings.findChildViewById(rootView, viewIdDesc);
        if (textViewDesc == null) {
            throw missing(rootView, viewIdDesc);
        }

        int viewIdDivisor = ResourceIds.listRowDivisor;
        // divisor is typed as a plain View, so any view class under listRowDivisor satisfies it.
        View divisorView = ViewBindings.findChildViewById(rootView, viewIdDivisor);
        if (divisorView == null) {
            throw missing(rootView, viewIdDivisor);
        }

        // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
        // ClassCastException only after all four lookups succeed.
        return new ListRowBinding((ConstraintLayout) rootView,
                imageView, textViewTitle, textViewDesc, divisorView);
    }

    /**
     * getResourceName maps the int id to its package:type/entry name for the message. An id not
     * present in the root's resources makes it throw Resources.NotFoundException instead.
     */
    private static NullPointerException missing(@NonNull View root, int id) {
        String name = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Inflación sin parent
     */
    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means inflate has no parent to build the root's layout params
        // from, so the root's layout attributes are not turned into params here.
        return inflate(inflater, null, false);
    }

    /**
     * Inflación con parent + attachToParent
     */
    @NonNull
    public static ListRowBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root rather than parent. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(ViewIds.listRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
