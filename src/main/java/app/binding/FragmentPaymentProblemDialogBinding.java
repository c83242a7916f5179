/*
 * Binds a layout made of one Button and one TextView under a ConstraintLayout root. inflate builds
 * the tree from ViewIds.viewIdButtonText and hands its root to bind, which finds actionButton and
 * then messageText by id, casts the root and builds the instance. If either lookup fails, no
 * instance is built and a NullPointerException names the missing id.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * テキスト + ボタンAndroidレイアウトをバインディングするためのクラスです。
 */
public final class FragmentPaymentProblemDialogBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView messageText;

    /**
     * Returned by getRoot. It is the view given to bind itself, not a child found by id.
     */
    private final @NonNull ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which has found both children before calling it.
     */
    private FragmentPaymentProblemDialogBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button actionButton,
            @NonNull TextView messageText) {
        this.root = root;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPaymentProblemDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the layout root, not parent. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(ViewIds.viewIdButtonText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentProblemDialogBinding bind(@NonNull View rootView) {
        // Tracks the current lookup so the exception below names the first missing view.
        // actionButton is checked before messageText.
        int id;
        // Labeled block: a break skips the return and lands on the throw with id naming the failed
        // lookup. If both views are missing, only actionButton's id is reported.
        missingId: {
            id = ResourceIds.buttonTextActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.buttonTextMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException.
            return new FragmentPaymentProblemDialogBinding((ConstraintLayout) rootView, actionButton, messageText);
        }
        // getResourceName throws Resources.NotFoundException for an id the resources lack, which
        // would replace this message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
