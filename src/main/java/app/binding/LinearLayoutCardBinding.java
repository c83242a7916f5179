package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

/** Binds the layout included under this name; the including bindings hand it the included root. */
public final class LinearLayoutCardBinding {
    @NonNull
    private final View rootView;

    private LinearLayoutCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutCardBinding bind(@NonNull View rootView) {
        return new LinearLayoutCardBinding(rootView);
    }
}
