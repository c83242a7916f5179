/*
 * Binds a row holding a single text view. inflate creates the row from ViewIds.viewIdTextRow and
 * passes it to bind. bind finds the TextView by id and pairs it with the root LinearLayout, or
 * throws naming that id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * テキスト単体Androidレイアウトをバインディングするためのクラスです。
 */
public final class TextRowBinding {
    @NonNull
    public final TextView textView;

    private final @NonNull LinearLayout root;

    private TextRowBinding(@NonNull LinearLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself. A given parent only supplies
        // layout parameters. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(ViewIds.viewIdTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.textRowTextView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast runs only after textView is found, so a root that is not a LinearLayout
            // throws ClassCastException here, not the missing-view exception.
            return new TextRowBinding((LinearLayout) rootView, textView);
        }
        // Only one lookup can fail, so this message always names ResourceIds.textRowTextView.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
