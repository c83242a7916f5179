/*
 * Binds a layout rooted at a ScrollView to typed view references. bind requires one button under
 * the given view and throws a NullPointerException naming its resource ID if it is absent;
 * otherwise it fills both ScrollView fields with that view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import res.AppIds;
import androidx.viewbinding.ViewBindings;

public final class ActionScrollBinding {
    private final ScrollView rootView;
    public final Button actionButton;
    public final ScrollView scrollView;

    private ActionScrollBinding(ScrollView scrollView, Button actionButton,
                                ScrollView rootView) {
        this.rootView = scrollView;
        this.actionButton = actionButton;
        this.scrollView = rootView;
    }

    public static ActionScrollBinding bind(View view) {
        int id = AppIds.actionButtonId;

        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast twice and passed in both ScrollView slots, so both fields hold the same
        // object.
        return new ActionScrollBinding((ScrollView) view, button, (ScrollView) view);
    }
}
