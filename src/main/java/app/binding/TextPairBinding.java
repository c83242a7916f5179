package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Enlace para un contenedor {@link LinearLayout} con dos vistas de texto.
 */
public final class TextPairBinding {

    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;

    private TextPairBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView firstText,
                            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View view) {
        // The two lookups run in order and stop at the first null, so the exception names only
        // that id.
        int id = ResourceIds.textPairFirst;
        TextView firstText = ViewBindings.findChildViewById(view, id);
        if (firstText != null) {
            id = ResourceIds.textPairSecond;
            TextView secondText = ViewBindings.findChildViewById(view, id);
            if (secondText != null) {
                // The root is cast only once both texts are found. A root that is not a
                // LinearLayout then fails with ClassCastException, not with the missing-view
                // message.
                return new TextPairBinding((LinearLayout) view, firstText, secondText);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }
}
