/*
 * Looks up the views of the cardAction layout by id and keeps them in final fields, so callers
 * reach each view without their own findViewById calls. inflate builds the tree from
 * ViewIds.cardAction and hands its root to bind, and bind can also be used on a root inflated
 * elsewhere. bind either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find. The button field and the private root are the same
 * ConstraintLayout object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class CardActionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton si;

    @NonNull
    public final ConstraintLayout button;

    @NonNull
    public final ImageView type;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatTextView text2;

    private CardActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton si, @NonNull ConstraintLayout button,
            @NonNull ImageView type, @NonNull AppCompatTextView text,
            @NonNull AppCompatTextView text2) {
        this.rootView = rootView;
        this.si = si;
        this.button = button;
        this.type = type;
        this.text = text;
        this.text2 = text2;
    }

    /**
     * The return is the block's only normal exit. Each failed lookup breaks out with id still
     * holding the id just tried, so the message names that view. For example, a missing type view
     * leaves id at ResourceIds.cardActionType.
     */
    public static CardActionBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the exception naming its id.
        int id;
        missingId: {
            id = ResourceIds.cardActionSi;
            AppCompatButton si = ViewBindings.findChildViewById(rootView, id);
            if (si == null) {
                break missingId;
            }

            // button is the root itself, taken by cast rather than by lookup, because
            // findChildViewById searches only the root's descendants. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout button = (ConstraintLayout) rootView;

            id = ResourceIds.cardActionType;
            ImageView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = ResourceIds.cardActionText;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = ResourceIds.cardActionText2;
            AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            return new CardActionBinding(button, si, button, type, text, text2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is the view bind needs. parent still supplies the layout params, and the view is
        // added by hand. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(ViewIds.cardAction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
