/*
 * Creates a button row laid out under a ConstraintLayout, or attaches to an existing one. inflate
 * builds the row from ViewIds.buttonRow, optionally adds it to the parent, then delegates to bind.
 * bind resolves five required children by id and throws from nullView on the first one absent. The
 * resulting holder exposes the children as final fields and the top view through getRoot.
 */
package app.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ButtonRowBinding7 {

    private final ConstraintLayout root;

    public final AppCompatButton button;
    public final ImageView image;
    public final LinearLayout linearLayout;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    private ButtonRowBinding7(
            ConstraintLayout root,
            AppCompatButton button,
            ImageView image,
            LinearLayout linearLayout,
            AppCompatTextView title,
            AppCompatTextView subtitle) {

        this.root = root;
        this.button = button;
        this.image = image;
        this.linearLayout = linearLayout;
        this.title = title;
        this.subtitle = subtitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ButtonRowBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself, not the parent, while the
        // parent still supplies layout parameters. Attaching is then done by hand, so bind always
        // receives the row.
        View view = inflater.inflate(ViewIds.buttonRow, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The shared local id is reassigned before each lookup, so the value given to nullView is
     * always the id that just came back null.
     */
    public static ButtonRowBinding7 bind(View view) {
        int id = ResourceIds.buttonRowButton;
        AppCompatButton button = ViewBindings.findChildViewById(view, id);

        if (button == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonRowImage;
        ImageView image = ViewBindings.findChildViewById(view, id);

        if (image == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonRowLinearLayout;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);

        if (linearLayout == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonRowTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);

        if (title == null) {
            throw nullView(view.getResources(), id);
        }

        id = ResourceIds.buttonRowSubtitle;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);

        if (subtitle == null) {
            throw nullView(view.getResources(), id);
        }

        // The cast of the row to ConstraintLayout comes last, so all five lookups succeed before a
        // wrong root type could surface.
        return new ButtonRowBinding7(
                (ConstraintLayout) view,
                button,
                image,
                linearLayout,
                title,
                subtitle);
    }

    /**
     * Turns the failing id into its resource name and wraps it in the exception message. It
     * returns the exception to the caller, which does the throwing.
     */
    private static NullPointerException nullView(Resources resources, int id) {
        String name = resources.getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
