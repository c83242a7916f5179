/*
 * Binds the form-with-footer layout. inflate creates it from ViewIds.formWithFooter and passes the
 * root to bind, which resolves the footer, a header wrapped in its own ButtonRowBinding2, the
 * scroll view, a message view and the text input pair. Lookups stop at the first absent view and
 * throw with its resource name. Otherwise every field is set once, and the root, which must be a
 * ConstraintLayout, is exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import cl.wom.components.footers.generic.GenericFooter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormWithFooterBinding {
    private final ConstraintLayout rootView;

    public final GenericFooter footer;

    /**
     * A nested binding over the included header view, not the view itself; the header's children
     * are reached through this object.
     */
    public final ButtonRowBinding2 header;

    public final NestedScrollView scrollView;

    public final TextView messageView;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputField;

    private FormWithFooterBinding(ConstraintLayout rootView, GenericFooter footer, ButtonRowBinding2 header, NestedScrollView scrollView, TextView messageView, TextInputLayout inputLayout, TextInputEditText inputField) {
        this.rootView = rootView;
        this.footer = footer;
        this.header = header;
        this.scrollView = scrollView;
        this.messageView = messageView;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * attachToRoot stays false so that the returned view is always the new root. Attaching is done
     * by hand afterwards and needs a non-null parent when attachToParent is true.
     */
    public static FormWithFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ViewIds.formWithFooter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Looks up every required child view; the first one missing is reported by its resource name.
    public static FormWithFooterBinding bind(View rootView) {
        int id = ResourceIds.formFooter;
        GenericFooter footer = (GenericFooter) ViewBindings.findChildViewById(rootView, id);
        if (footer != null) {
            id = ResourceIds.formHeader;
            // Fetched as a plain View because it serves as the root handed to
            // ButtonRowBinding2.bind on the next line.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // Bound immediately, before the remaining lookups, so an exception from
                // ButtonRowBinding2.bind surfaces ahead of any later missing view in this method.
                ButtonRowBinding2 header3 = ButtonRowBinding2.bind(header);
                id = ResourceIds.formScrollView;
                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = ResourceIds.formMessage;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (messageView != null) {
                        id = ResourceIds.formInputLayout;
                        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (inputLayout != null) {
                            id = ResourceIds.formInputField;
                            TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (inputField != null) {
                                // Reached only after every lookup passed. A rootView that is not a
                                // ConstraintLayout fails this cast with ClassCastException.
                                return new FormWithFooterBinding((ConstraintLayout) rootView, footer, header3, scrollView, messageView, inputLayout, inputField);
                            }
                        }
                    }
                }
            }
        }
        // id keeps the value from the lookup that failed. For example, a layout without the
        // message view leaves id at ResourceIds.formMessage, and that resource name is what the
        // exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
