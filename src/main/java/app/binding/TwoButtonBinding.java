/*
 * Binds two AppCompatButtons that the layout places directly into an existing parent. Instead of
 * returning a new root, inflate attaches the inflated views to parent and then binds parent
 * itself, so the binding's root is the caller's own container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class TwoButtonBinding {
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    public final androidx.appcompat.widget.AppCompatButton secondButton;
    private final View rootView;

    private TwoButtonBinding(View rootView, androidx.appcompat.widget.AppCompatButton firstButton, androidx.appcompat.widget.AppCompatButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static TwoButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches to parent because parent is non-null; its return
            // value is ignored, and the search starts from parent, which now holds the inflated
            // children.
            inflater.inflate(ViewIds.twoButton, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    public static TwoButtonBinding bind(View view) {
        int i = ResourceIds.firstButton;
        androidx.appcompat.widget.AppCompatButton firstButton = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (firstButton != null) {
            // The second button is found under ResourceIds.closeButton; if it is missing, i holds
            // that id for the exception message.
            i = ResourceIds.closeButton;
            androidx.appcompat.widget.AppCompatButton secondButton = (androidx.appcompat.widget.AppCompatButton) ViewBindings.findChildViewById(view, i);
            if (secondButton != null) {
                return new TwoButtonBinding(view, firstButton, secondButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
