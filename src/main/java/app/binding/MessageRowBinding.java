/*
 * Wraps a linear row holding an icon and a message text in a holder of direct view references.
 * bind casts the given view and looks up both children, throwing if either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import resources.AppIds;

public final class MessageRowBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Taken from the root itself rather than looked up by id, so this and rootView are the same
     * object.
     */
    @NonNull
    public final LinearLayout emptyPanel;

    @NonNull
    public final TextView messageText;

    private MessageRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
            @NonNull LinearLayout emptyPanel, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.emptyPanel = emptyPanel;
        this.messageText = messageText;
    }

    @NonNull
    public static MessageRowBinding bind(@NonNull View rootView) {
        int id = AppIds.messageRowIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView,id);

        if (iconImage != null) {
            // This cast runs after the icon is found but before the message text is looked up, so
            // a root of another type throws ClassCastException even when the text is also missing.
            LinearLayout emptyPanel = (LinearLayout) rootView;

            id = AppIds.messageRowMessageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView,id);

            if (messageText != null) {
                return new MessageRowBinding((LinearLayout) rootView, iconImage, emptyPanel, messageText);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
