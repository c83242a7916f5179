/*
 * Inflates and binds a screen holding two buttons, a RecyclerView and a text view. inflate creates
 * the tree from ViewIds.recyclerScreen and passes its root to bind. bind finds the four views in
 * order, and on the first miss it leaves the labeled block so the shared tail throws a
 * NullPointerException naming that ID. getRoot returns the LinearLayout root that was cast at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding {
    private final LinearLayout root;

    public final Button firstButton;

    public final Button secondButton;

    public final RecyclerView list;

    public final TextView emptyText;

    private RecyclerScreenBinding(LinearLayout root, Button firstButton, Button secondButton,
            RecyclerView list, TextView emptyText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.list = list;
        this.emptyText = emptyText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RecyclerScreenBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it. addView then attaches it only on request, and a null parent with
        // attachToParent true throws at that call.
        View root = inflater.inflate(ViewIds.recyclerScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, with both buttons present but the list absent, the break leaves id at
     * ResourceIds.recyclerList, and the text view is never looked up.
     */
    public static RecyclerScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.recyclerFirstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ResourceIds.recyclerSecondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ResourceIds.recyclerList;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = ResourceIds.recyclerEmptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast comes after all four lookups. A root that is not a LinearLayout is
            // therefore reported as ClassCastException only when every child exists.
            return new RecyclerScreenBinding((LinearLayout) rootView, firstButton, secondButton,
                    list, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
