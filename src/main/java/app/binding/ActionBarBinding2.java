package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/** Binds the layout included under this name; the including bindings hand it the included root. */
public final class ActionBarBinding2 {
    @NonNull
    private final View rootView;

    private ActionBarBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarBinding2 bind(@NonNull View rootView) {
        return new ActionBarBinding2(rootView);
    }
}
