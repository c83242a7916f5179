/*
 * Runs the first registration step: the client types a RUT or, after the switch button flips
 * idMode, a foreign ID. Continuar checks the entry locally before it starts SolteTiaRegisterTask
 * with a document code and the value. onCreateView inflates the layout and wires the four buttons,
 * both inputs' Done key and touches on the root. It ends with showMode, which shows one input
 * panel and clears both fields' error marks through resetErrors. The task gets this fragment and
 * reaches its panels through getFragmentView, so rootView must be set before any task starts.
 */
package soltetia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.norvavik.SolteTiaRegisterTask;
import app.norvavik.services.SolteTiaUtils;
import app.resources4.ResourceIds;
import cl.wom.transformacion.appwommobile.R;
import cl.wom.transformacion.helpers.WomUtil;

/**
 * Step one of registering for "unlimited with a friend": the client enters a RUT or, after
 * switching, a foreign ID. A valid entry is sent by SolteTiaRegisterTask, which either opens step
 * two or marks the field the service rejected.
 */
public class ActivationFragment extends Fragment {
    /**
     * Set once in onCreateView. Every handler below finds its controls through it, so none of them
     * may run before the view is inflated.
     */
    private View rootView;
    /** Starts in RUT mode; the switch button flips it. */
    private boolean idMode = false;

    /** The view SolteTiaRegisterTask updates (loading, error and form panels). */
    public View getFragmentView() {
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_activation, container, false);
        rootView.findViewById(ResourceIds.next_step_button).setOnClickListener(view -> onNextStepClick());
        rootView.findViewById(R.id.activation_switch_document).setOnClickListener(view -> onSwitchDocumentClick());
        rootView.findViewById(R.id.activation_back).setOnClickListener(view -> onBackClick());
        rootView.findViewById(R.id.activation_retry).setOnClickListener(view -> onRetryClick());
        // As step one's extension does, the keyboard's Done and a touch on the page outside its
        // controls check the field again, so a corrected entry enables Continuar again.
        ((EditText) rootView.findViewById(R.id.activation_rut_input)).setOnEditorActionListener((view, action, event) -> onEditorAction(action));
        ((EditText) rootView.findViewById(R.id.activation_id_input)).setOnEditorActionListener((view, action, event) -> onEditorAction(action));
        // Touches on the root that no child takes reach onTouchRoot; the children's own clicks are
        // not affected.
        rootView.setOnTouchListener((view, event) -> onTouchRoot());
        // idMode is a field, so a view rebuilt from the back stack shows the panel of the mode
        // last chosen, not always the RUT panel.
        showMode();
        return rootView;
    }

    private void showMode() {
        // Only one of the two input panels is visible at a time, and the switch label names the
        // other document.
        rootView.findViewById(R.id.activation_rut_panel).setVisibility(idMode ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.activation_id_panel).setVisibility(idMode ? View.VISIBLE : View.GONE);
        ((Button) rootView.findViewById(R.id.activation_switch_document)).setText(idMode ? "Usar RUT" : "Usar ID extranjero");
        // Clears both fields' marks, so an error from the mode just left does not stay on screen.
        resetErrors();
    }

    private void resetErrors() {
        Button next = rootView.findViewById(ResourceIds.next_step_button);
        // Both fields' widgets go through the helpers on every call, whatever the mode. Only the
        // RUT call also takes correct_text, and both calls get the same Continuar button.
        SolteTiaUtils.showDefaultStateShowingHint(getContext(), rootView.findViewById(ResourceIds.rut_wrong_text),
                rootView.findViewById(ResourceIds.rut_logo), next, rootView.findViewById(ResourceIds.rut_error_text),
                rootView.findViewById(ResourceIds.correct_text));
        SolteTiaUtils.showDefaultState(getContext(), rootView.findViewById(ResourceIds.id_wrong_text),
                rootView.findViewById(ResourceIds.id_logo), next, rootView.findViewById(ResourceIds.id_error_text));
    }

    private void onSwitchDocumentClick() {
        idMode = !idMode;
        showMode();
    }

    private void onNextStepClick() {
        // A click can arrive after the fragment is detached. The keyboard helper needs the
        // activity and the task needs the context, so the click is ignored then.
        if (getContext() == null || getActivity() == null) {
            return;
        }
        WomUtil.hideKeyboard(getActivity());
        Button next = rootView.findViewById(ResourceIds.next_step_button);
        // In ID mode only blank input is rejected locally. Any other trimmed text goes to the
        // service unchecked.
        if (idMode) {
            String id = ((EditText) rootView.findViewById(R.id.activation_id_input)).getText().toString().trim();
            if (id.isEmpty()) {
                SolteTiaUtils.showInvalidState(getContext(), rootView.findViewById(ResourceIds.id_wrong_text),
                        (ImageView) rootView.findViewById(ResourceIds.id_logo), "friend_chip_error_id_no_ingresado", next,
                        (TextView) rootView.findViewById(ResourceIds.id_error_text));
                return;
            }
            // Code "2" marks a foreign ID. The task receives this fragment so that it can update
            // the panels reached through getFragmentView.
            new SolteTiaRegisterTask(this, getContext(), "2", id).execute();
        } else {
            String rut = ((EditText) rootView.findViewById(R.id.activation_rut_input)).getText().toString().trim();
            // Both cases block the request, and the key chooses the message. A blank field gets
            // friend_chip_error_rut_no_ingresado; a non-empty entry that validateRut rejects gets
            // friend_chip_error_rut_no_valido.
            if (rut.isEmpty() || !SolteTiaUtils.validateRut(rut)) {
                SolteTiaUtils.showInvalidStateHidingHint(getContext(), rootView.findViewById(ResourceIds.rut_wrong_text),
                        rootView.findViewById(ResourceIds.rut_logo),
                        rut.isEmpty() ? "friend_chip_error_rut_no_ingresado" : "friend_chip_error_rut_no_valido", next,
                        rootView.findViewById(ResourceIds.rut_error_text), rootView.findViewById(ResourceIds.correct_text));
                return;
            }
            // Code "1" marks a RUT. The value is passed through addRutDash before it is sent.
            new SolteTiaRegisterTask(this, getContext(), "1", SolteTiaUtils.addRutDash(rut)).execute();
        }
    }

    private boolean onEditorAction(int action) {
        if (action == EditorInfo.IME_ACTION_DONE) {
            recheckField();
        }
        // Returning false leaves the Done action unconsumed, so the editor's default handling of
        // the action still runs.
        return false;
    }

    private boolean onTouchRoot() {
        if (getActivity() != null) {
            WomUtil.hideKeyboard(getActivity());
            recheckField();
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

    /** Empty input is left as it is; a valid RUT or any foreign ID clears the error shown. */
    private void recheckField() {
        // Reads only the field of the current mode; the hidden panel's input is ignored.
        String text = ((EditText) rootView.findViewById(idMode ? R.id.activation_id_input : R.id.activation_rut_input)).getText().toString().trim();
        if (!text.isEmpty() && (idMode || SolteTiaUtils.validateRut(text))) {
            // resetErrors clears the marks of both fields, not only the one just checked.
            resetErrors();
        }
    }

    private void onRetryClick() {
        // Leaves the error panel and shows the form again. Stale field errors are cleared so the
        // client starts from a clean form.
        rootView.findViewById(ResourceIds.register_error).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.register_form).setVisibility(View.VISIBLE);
        resetErrors();
    }

    private void onBackClick() {
        if (getActivity() != null) {
            // Finishes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }
}
