package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import cl.wom.transformacion.appwommobile.R;

/**
 * Binds the service-error panel included under this name: the panel itself (errorContainer, its
 * root), a retry button and a close button. The including bindings hand it the included root.
 */
public final class LinearDetailBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View errorContainer;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final Button closeButton;

    private LinearDetailBinding(@NonNull View rootView, @NonNull Button retryButton, @NonNull Button closeButton) {
        this.rootView = rootView;
        this.errorContainer = rootView;
        this.retryButton = retryButton;
        this.closeButton = closeButton;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearDetailBinding bind(@NonNull View rootView) {
        Button retryButton = rootView.findViewById(R.id.linearDetailRetryButton);
        Button closeButton = rootView.findViewById(R.id.linearDetailCloseButton);
        if (retryButton == null || closeButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(retryButton == null
                    ? R.id.linearDetailRetryButton : R.id.linearDetailCloseButton));
        }
        return new LinearDetailBinding(rootView, retryButton, closeButton);
    }
}
