/*
 * Shows an error as a bottom sheet whose message names a module passed in the arguments, with a
 * close button and an option button. The option button forwards the POSITION argument to the
 * target fragment when it implements selection.SelectionListener, and both buttons dismiss the
 * sheet. Without a context or arguments the inflated layout is returned unstyled and without click
 * listeners. onStart then opens the sheet fully expanded.
 */
package dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.R;

import cl.wom.transformacion.helpers.WomUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import spans.TypefaceSpan;

public class ErrorDialogFragment extends BottomSheetDialogFragment {
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the theme is in place before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        WomUtil.logDebug("AppMobileClient", "[DialogoErrorCMFragment] onCreateView");
        rootView = inflater.inflate(R.layout.layout_dialog_error_cm, viewGroup, false);
        if (getContext() != null && getArguments() != null) {
            Typeface camptonRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface camptonBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            TextView textViewMessage = (TextView) rootView.findViewById(R.id.text_message);
            textViewMessage.setTypeface(camptonRegular);
            String modulo = getArguments().getString("MODULO");
            // Bundle.getInt yields 0 when POSITION is absent.
            int position = getArguments().getInt("POSITION");
            // MODULO must be present, since a missing key gives null and modulo.length() would
            // then throw. For a module named Pagos the bold span covers indices 10 to 15.
            SpannableString spanTxt = new SpannableString(getString(R.string.error_module_message, modulo));
            // The module name is inserted after a fixed 10-character prefix of the message
            spanTxt.setSpan(new TypefaceSpan(camptonBold), 10, 10 + modulo.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ((TextView) rootView.findViewById(R.id.text_message)).setText(spanTxt);

            TextView textViewClose = (TextView) rootView.findViewById(R.id.text_close);
            textViewClose.setTypeface(camptonBold);
            rootView.findViewById(R.id.button_close).setOnClickListener(this::onCloseClick);

            TextView textViewOption = (TextView) rootView.findViewById(R.id.text_option);
            textViewOption.setTypeface(camptonBold);
            rootView.findViewById(R.id.button_option).setOnClickListener(view -> onOptionClick(position, view));

        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The parent exists only once the view sits in the sheet container, whose layout params
        // carry the BottomSheetBehavior that from() looks up.
        if (rootView != null && rootView.getParent() != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rootView.getParent());

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(WomUtil.getScaledScreenHeight());
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onOptionClick(int position, View view) {
        // instanceof is false for a null target, so in that case the dialog just dismisses.
        if (getTargetFragment() instanceof selection.SelectionListener) {
            ((selection.SelectionListener) getTargetFragment()).onItemSelected(position);
        }
        dismiss();
    }
}
