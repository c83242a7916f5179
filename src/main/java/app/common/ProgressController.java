package app.common;

import android.content.Context;
import android.view.View;

import app.resources4.ResourceIds;

/**
 * Purchase state of the bill-charge payment option inside the given view: show() while the
 * purchase runs, showError() when the service rejects the charge, hide() to let the option be
 * used again.
 */
public class ProgressController {

    private final Context context;
    private final View view;

    public ProgressController(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void show() {
        setVisibility(ResourceIds.contraBoletaError, View.GONE);
        setEnabled(false);
    }

    public void showError() {
        setVisibility(ResourceIds.contraBoletaError, View.VISIBLE);
    }

    public void hide() {
        setEnabled(true);
    }

    private void setVisibility(int id, int visibility) {
        View target = view != null ? view.findViewById(id) : null;
        if (target != null) {
            target.setVisibility(visibility);
        }
    }

    private void setEnabled(boolean enabled) {
        View button = view != null ? view.findViewById(ResourceIds.contraBoletaButton) : null;
        if (button != null) {
            button.setEnabled(enabled);
        }
    }
}
