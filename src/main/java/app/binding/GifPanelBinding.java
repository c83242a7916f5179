/*
 * Binds a FrameLayout root that holds a GifImageView, two LinearLayout rows and a message
 * TextView. bind casts the root first, then checks the four children in order and throws a
 * NullPointerException naming the first missing id. The same root object fills both rootView and
 * frame. No inflate or getRoot is offered, so callers pass an already inflated view and reach the
 * root through frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import pl.droidsonroids.gif.GifImageView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Enlace de vista para un {@link FrameLayout} con una imagen GIF.
 */
public final class GifPanelBinding {

    /**
     * Set to the same object as frame; nothing in this class reads it.
     */
    @NonNull private final FrameLayout rootView;

    /**
     * Holds the root itself: bind passes the cast root for both rootView and frame.
     */
    @NonNull public final FrameLayout frame;
    @NonNull public final GifImageView gifView;
    @NonNull public final LinearLayout firstRow;
    @NonNull public final LinearLayout secondRow;
    @NonNull public final TextView messageText;

    private GifPanelBinding(@NonNull FrameLayout rootView,
                            @NonNull FrameLayout frame,
                            @NonNull GifImageView gifView,
                            @NonNull LinearLayout firstRow,
                            @NonNull LinearLayout secondRow,
                            @NonNull TextView messageText) {
        this.rootView = rootView;
        this.frame = frame;
        this.gifView = gifView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.messageText = messageText;
    }

    @NonNull
    public static GifPanelBinding bind(@NonNull View view) {
        // Cast before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before any child is checked.
        FrameLayout frame = (FrameLayout) view;
        // id is reassigned before each lookup so the throw names the view that failed; with all
        // four missing it names gifView.
        int id = ResourceIds.gifView;
        GifImageView gifView = ViewBindings.findChildViewById(view, id);
        if (gifView != null) {
            id = ResourceIds.gifFirstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(view, id);
            if (firstRow != null) {
                id = ResourceIds.gifSecondRow;
                LinearLayout secondRow = ViewBindings.findChildViewById(view, id);
                if (secondRow != null) {
                    id = ResourceIds.gifMessageText;
                    TextView messageText = ViewBindings.findChildViewById(view, id);
                    if (messageText != null) {
                        // The root appears twice in the arguments, once for rootView and once for
                        // frame.
                        return new GifPanelBinding(
                                frame,
                                frame,
                                gifView,
                                firstRow,
                                secondRow,
                                messageText);
                    }
                }
            }
        }
        // Reached when any of the four checks fails; getResourceName gives the id's full resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
