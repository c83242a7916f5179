/*
 * Shows a bottom sheet that fills its icon, titles, HTML body and current number from the transfer
 * object, then lets setupButtons show and wire the buttons. Every button handler calls
 * SolteTiaUtils.ignoreMessage with a key naming that button. After that, the handler dismisses,
 * opens another screen, or starts one of the continue, modify or remove tasks with execute. In
 * modify mode an edit field takes a new number. validateNumber checks it when the keyboard's done
 * action fires or the root is tapped, and submitNumber passes it to ModifyTwPkTask together with
 * this dialog. rootView and dialogData are set in onCreateView and read by the handlers
 * afterwards, and onDismiss asks the target fragment to refresh after the two success types.
 */
package app.soltetia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.DialogoSoltetiaTO;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.norvavik.ContinueTwPkTask;
import app.norvavik.SolteTiaRemoveTask;
import app.norvavik.ModifyTwPkTask;
import app.norvavik.services.SolteTiaUtils;
import soltetia.SolteTiaNumeroFragment;
import soltetia.SolteTiaOpcionesFragment;

import java.util.List;

import app.resources4.ColorIds;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import app.resources4.StyleIds;
import app.resources4.ViewIds;

/**
 * Bottom sheet built from a DialogoSoltetiaTO in its arguments; tipoBotones decides which
 * buttons, texts and listeners appear.
 */
public class SolteTiaDialog extends BottomSheetDialogFragment {

	/**
	 * Copied from getNroSolteTiaB in onCreateView. It is the number sent by the step-two retry and
	 * by delete, and the second number in the typed-modify path. When it is null or empty, the
	 * step-two retry does nothing.
	 */
	private String solteTiaNumber;
	/**
	 * Stays null until onCreateView runs; onStart checks it and getRootView returns it as is.
	 */
	private View rootView;
	/**
	 * Stays null when onCreateView found no context or no arguments, which is why onDismiss checks
	 * it.
	 */
	private DialogoSoltetiaTO dialogData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle must run before the dialog is created, so it is set here rather than in
		// onCreateView.
		setStyle(STYLE_NO_TITLE, StyleIds.bottomSheetDialog);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Cancelling leads to the same dismiss call that the close buttons use.
		dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WomUtil.logDebug("PortalMovil", "[NuevasFuncionalidades] onCreateView");

		// Inflated even without a context or arguments; in that case the bare layout is returned
		// without any content filled in.
		rootView = inflater.inflate(ViewIds.dialogSolteTia, container, false);

		if (getContext() != null) {
			if (getArguments() != null) {
				Typeface fontRegular = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/CeraPro-Regular.ttf");

				Typeface fontBold = Typeface.createFromAsset(getContext().getAssets(),
				"fonts/CeraPro-Bold.ttf");

				// The arguments must carry a DialogoSoltetiaTO under this key, because the lines
				// below read it without checking it.
				dialogData = (DialogoSoltetiaTO) getArguments().getSerializable("DIALOGO_FRIEND_CHIP_TO");

				int iconResId = dialogData.getIcono();
				solteTiaNumber = dialogData.getNroSolteTiaB();

				// The icon value is a resource id; zero or a negative value hides the view with
				// GONE, so it takes no space.
				if (iconResId > 0) {
					rootView.findViewById(ResourceIds.ivIcon).setBackgroundResource(iconResId);
				} else {
					rootView.findViewById(ResourceIds.ivIcon).setVisibility(View.GONE);
				}

				((TextView) rootView.findViewById(ResourceIds.tvTitle)).setTypeface(fontBold);
				((TextView) rootView.findViewById(ResourceIds.tvTitle)).setText(dialogData.getTitulo());

				((TextView) rootView.findViewById(ResourceIds.tvTitleSecondary)).setTypeface(fontRegular);
				((TextView) rootView.findViewById(ResourceIds.tvTitleSecondary)).setText(dialogData.getTitulo());

				((TextView) rootView.findViewById(ResourceIds.tvBody)).setTypeface(fontRegular);
				((TextView) rootView.findViewById(ResourceIds.tvNumberLabel)).setTypeface(fontRegular);
				((TextView) rootView.findViewById(ResourceIds.tvNumberPrefix)).setTypeface(fontRegular);
				((TextView) rootView.findViewById(ResourceIds.tvNumberHint)).setTypeface(fontRegular);
				((TextView) rootView.findViewById(ResourceIds.tvCurrentNumber)).setTypeface(fontRegular);
				((TextView) rootView.findViewById(ResourceIds.tvNumberInfo)).setTypeface(fontRegular);
				((EditText) rootView.findViewById(ResourceIds.etNewNumber)).setTypeface(fontRegular);

				// The close button is wired for every button type, independently of setupButtons.
				rootView.findViewById(ResourceIds.btnClose)
						.setOnClickListener(closeListener);

				// getBajada is a string resource id. When arguments exist they fill its format
				// placeholders before the result is parsed as HTML; for example, arguments ["5"]
				// fill a %1$s placeholder with 5.
				List<String> arguments = dialogData.getArgs();
				if (arguments != null && !arguments.isEmpty()) {
					Spanned body = Html.fromHtml(getString(dialogData.getBajada(), arguments.toArray()));
					((TextView) rootView.findViewById(ResourceIds.tvBody)).setText(body);
				} else {
					Spanned body = Html.fromHtml(getString(dialogData.getBajada()));
					((TextView) rootView.findViewById(ResourceIds.tvBody)).setText(body);
				}

				((Button) rootView.findViewById(ResourceIds.btnPrimary)).setTypeface(fontBold);
				((Button) rootView.findViewById(ResourceIds.btnSecondary)).setTypeface(fontBold);
				((Button) rootView.findViewById(ResourceIds.btnDeleteCancel)).setTypeface(fontBold);
				((Button) rootView.findViewById(ResourceIds.btnDeleteConfirm)).setTypeface(fontBold);

				// The current number is shown only when present; otherwise the view keeps its text
				// from the layout.
				if (dialogData.getNroSolteTiaB()!= null) {
					((TextView) rootView.findViewById(ResourceIds.tvCurrentNumber)).setText(
							SolteTiaUtils.formatMsisdnDisplay(dialogData.getNroSolteTiaB()));
				}

				// A type that matches no branch leaves every button layout as inflated.
				setupButtons(dialogData.getTipoBotones());

				((EditText) rootView.findViewById(ResourceIds.etNewNumber)).setOnEditorActionListener(editorActionListener);
				((EditText) rootView.findViewById(ResourceIds.etNewNumber)).addTextChangedListener(phoneTextWatcher);

				// A tap on the sheet outside the input triggers validation, but only in
				// FC_BOTONES_MODIFICAR mode.
				rootView.setOnClickListener(rootClickListener);

				// Refreshes the cached entry under this key each time the view is built.
				FirebaseUtil.refreshCacheByKey(getContext(),
				"FB_CONFIGURACIONES_GENERALES", "");
			}
		}

		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();

		// BottomSheetBehavior.from needs the container that the dialog placed the view into, and
		// that container exists only once the view is attached.
		if (rootView != null) {
			if (rootView.getParent() != null) {
				BottomSheetBehavior<?> behavior =
						BottomSheetBehavior.from((View) rootView.getParent());
				behavior.setState(
						BottomSheetBehavior.STATE_EXPANDED);
				behavior.setPeekHeight(WomUtil.getScaledScreenHeight());
			}
		}

	}

	/**
	 * Each branch makes either layoutButtons or layoutDeleteButtons visible, then assigns button
	 * texts and listeners. The modify branch also swaps the number panels.
	 */
	private void setupButtons(String buttonType) {
		// These two types share a branch whose button uses closeSuccessListener; onDismiss checks
		// the same two types to refresh the target fragment.
		if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
		"FC_BOTONES_MODIFICADO")
				|| WomUtil.equalsIgnoreCaseNullSafe(buttonType,
				"FC_BOTONES_ELIMINADO")) {
			rootView.findViewById(ResourceIds.layoutButtons).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.btnPrimary).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnPrimary)).setText(StringRes.close);
			rootView.findViewById(ResourceIds.btnPrimary).setOnClickListener(closeSuccessListener);

		} else if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
		"FC_BOTONES_SIN_SALDO_ERROR")) {
			rootView.findViewById(ResourceIds.layoutButtons).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.btnPrimary).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnPrimary)).setText(StringRes.recharge);
			rootView.findViewById(ResourceIds.btnPrimary).setOnClickListener(rechargeListener);

			rootView.findViewById(ResourceIds.btnSecondary).setVisibility(View.VISIBLE);
			((Button) rootView.findViewById(ResourceIds.btnSecondary)).setText(StringRes.goHome);
			rootView.findViewById(ResourceIds.btnSecondary).setOnClickListener(goHomeListener);

		} else if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
		"FC_BOTONES_MODIFICAR_SIN_SALDO_ERROR")) {
			rootView.findViewById(ResourceIds.layoutButtons).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.btnPrimary).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnPrimary)).setText(StringRes.recharge);
			rootView.findViewById(ResourceIds.btnPrimary).setOnClickListener(rechargeListener);

			rootView.findViewById(ResourceIds.btnSecondary).setVisibility(View.VISIBLE);
			((Button) rootView.findViewById(ResourceIds.btnSecondary)).setText(StringRes.later);
			rootView.findViewById(ResourceIds.btnSecondary).setOnClickListener(closeListener);

		} else if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
		"FC_BOTONES_ALGO_FALLO_ERROR")) {
			rootView.findViewById(ResourceIds.layoutButtons).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.btnPrimary).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnPrimary)).setText(StringRes.retry);
			rootView.findViewById(ResourceIds.btnPrimary).setOnClickListener(retryStepTwoListener);

			rootView.findViewById(ResourceIds.btnSecondary).setVisibility(View.VISIBLE);
			((Button) rootView.findViewById(ResourceIds.btnSecondary)).setText(StringRes.close);
			rootView.findViewById(ResourceIds.btnSecondary).setOnClickListener(closeListener);

		} else if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
				"FC_BOTONES_ERROR_GENERAL")) {
			rootView.findViewById(ResourceIds.layoutButtons).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.btnPrimary).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnPrimary)).setText(StringRes.close);
			rootView.findViewById(ResourceIds.btnPrimary).setOnClickListener(closeListener);

		} else if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
		"FC_BOTONES_ALGO_FALLO_ERROR_MODIFY")) {
			rootView.findViewById(ResourceIds.layoutButtons).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.btnPrimary).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnPrimary)).setText(StringRes.retry);
			rootView.findViewById(ResourceIds.btnPrimary).setOnClickListener(retryModifyListener);

			rootView.findViewById(ResourceIds.btnSecondary).setVisibility(View.VISIBLE);
			((Button) rootView.findViewById(ResourceIds.btnSecondary)).setText(StringRes.close);
			rootView.findViewById(ResourceIds.btnSecondary).setOnClickListener(closeListener);

		} else if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
		"FC_BOTONES_MODIFICAR")) {
			rootView.findViewById(ResourceIds.layoutButtons).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.btnPrimary).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnPrimary)).setText(StringRes.modify);
			rootView.findViewById(ResourceIds.btnPrimary).setOnClickListener(modifyListener);
			// Modify starts disabled with the disabled background. No code in this class
			// re-enables it directly; validateNumber passes rootView to the SolteTiaUtils state
			// helpers.
			rootView.findViewById(ResourceIds.btnPrimary).setEnabled(false);
			rootView.findViewById(ResourceIds.btnPrimary).setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.buttonDisabled));

			// Replaces the current-number panel with the modify and new-number panels and hides
			// the main title, leaving the secondary title.
			rootView.findViewById(ResourceIds.layoutCurrentNumber).setVisibility(View.GONE);
			rootView.findViewById(ResourceIds.layoutModify).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.layoutNewNumber).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.tvTitle).setVisibility(View.GONE);
			((TextView) rootView.findViewById(ResourceIds.tvBody)).setTextColor(ContextCompat.getColor(getContext(), ColorIds.textBody));

		} else if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
		"FC_BOTONES_MODIFICAR_ERROR")) {
			rootView.findViewById(ResourceIds.layoutButtons).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.btnPrimary).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnPrimary)).setText(StringRes.rechargeBalance);
			rootView.findViewById(ResourceIds.btnPrimary).setOnClickListener(rechargeListener);

			rootView.findViewById(ResourceIds.btnSecondary).setVisibility(View.VISIBLE);
			((Button) rootView.findViewById(ResourceIds.btnSecondary)).setText(StringRes.close);
			rootView.findViewById(ResourceIds.btnSecondary).setOnClickListener(closeListener);

		} else if (WomUtil.equalsIgnoreCaseNullSafe(buttonType,
		"FC_BOTONES_ELIMINAR")) {
			// Delete uses its own button pair in a separate layout, not the shared primary and
			// secondary buttons.
			rootView.findViewById(ResourceIds.layoutDeleteButtons).setVisibility(View.VISIBLE);

			((Button) rootView.findViewById(ResourceIds.btnDeleteCancel)).setText(StringRes.cancel);
			rootView.findViewById(ResourceIds.btnDeleteCancel).setOnClickListener(closeListener);

			((Button) rootView.findViewById(ResourceIds.btnDeleteConfirm)).setText(StringRes.delete);
			rootView.findViewById(ResourceIds.btnDeleteConfirm).setOnClickListener(deleteListener);

		}
	}

	/**
	 * Listeners are final fields created with the instance, so they exist before setupButtons
	 * assigns them.
	 */
	private final View.OnClickListener closeSuccessListener = view -> onCloseSuccessClick(view);

	private void onCloseSuccessClick(View view) {
		SolteTiaUtils.ignoreMessage(getContext(),
		"BTN_CERRAR_DIALOGO_EXITO_SOLTETIA");

		dismiss();
	}

	private final View.OnClickListener retryModifyListener = view -> onRetryModifyClick(view);

	private void onRetryModifyClick(View view) {
		SolteTiaUtils.ignoreMessage(getContext(),
		"BTN_REINTENTAR_DIALOGO_SOLTETIA_MODIFY");

		// Shares submitNumber with modify. In FC_BOTONES_ALGO_FALLO_ERROR_MODIFY mode,
		// submitNumber resends both numbers from dialogData instead of reading the edit field.
		submitNumber();
	}

	private final View.OnClickListener retryStepTwoListener = view -> onRetryStepTwoClick(view);

	private void onRetryStepTwoClick(View view) {
		SolteTiaUtils.ignoreMessage(getContext(),
		"BTN_REINTENTAR_DIALOGO_SOLTETIA_PASO_DOS");

		// Without a fragment manager or a stored number the click does nothing and the dialog
		// stays open.
		if (getFragmentManager() != null && this.solteTiaNumber != null && !this.solteTiaNumber.isEmpty()) {
			// Whatever is registered under this tag is cast to SolteTiaNumeroFragment; any other
			// type throws ClassCastException.
			SolteTiaNumeroFragment parentFragment = (SolteTiaNumeroFragment) getFragmentManager().findFragmentByTag("FRIEND_CHIP_PASO_2");
			(new ContinueTwPkTask(parentFragment, getContext(), this.solteTiaNumber))
					.execute(new Void[0]);
			// Dismissal follows the task start, so the sheet closes while the task is still
			// running.
			dismiss();
		}
	}

	private final View.OnClickListener goHomeListener = view -> onGoHomeClick(view);

	private void onGoHomeClick(View view) {
		SolteTiaUtils.ignoreMessage(getContext(),
		"BTN_IR_INICIO_DIALOGO_SOLTETIA");

		// Opens the home screen with a plain intent that carries no extra flags.
		Intent intent = new Intent(getContext(), HomeActivity.class);
		startActivity(intent);

		dismiss();
	}

	private final View.OnClickListener closeListener = view -> onCloseClick(view);

	private void onCloseClick(View view) {
		SolteTiaUtils.ignoreMessage(getContext(),
		"BTN_CERRAR_DIALOGO_SOLTETIA");

		dismiss();
	}

	private final View.OnClickListener rechargeListener = view -> onRechargeClick(view);

	private void onRechargeClick(View view) {
		// Without a target fragment the whole action is skipped; this handler never dismisses the
		// dialog.
		if (getTargetFragment() != null) {
			SolteTiaUtils.ignoreMessage(getContext(),
			"BTN_RECARGAR_SALDO_DIALOGO_SOLTETIA");

			// Builds the recharge address from a fixed template through the helper.
			String rechargeUrl = WomUtil.buildRechargeUrl(getContext(),
			"https://www.recargaenlinea.cl/rele/faces/index.xhtml?ixemp=109&ver=app-1&app=&linea={linea}&saldoactual={saldo}", "");

			// The cached entry under this key is expired before the browser intent is started.
			CacheWomUtil.expireCache(getContext(),
			"CACHE_WOMVOLUTION_001_CONSUMOS");

			// ACTION_VIEW with the parsed address hands the address to whatever app handles it.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rechargeUrl));
			WomUtil.startActivityOrShowError(getTargetFragment(),
					getTargetFragment().getView(), intent, getContext());
		}
	}

	private final View.OnClickListener deleteListener = view -> onDeleteClick(view);

	/**
	 * Only the fragment manager is checked; the remove task receives the target fragment as
	 * returned, which may be null.
	 */
	private void onDeleteClick(View view) {
		if (getFragmentManager() != null) {
			SolteTiaUtils.ignoreMessage(getContext(),
			"BTN_ELIMINAR_DIALOGO_SOLTETIA");

			(new SolteTiaRemoveTask(getTargetFragment(), getContext(),
					this.solteTiaNumber)).execute(new Void[0]);
			// This button appears only in FC_BOTONES_ELIMINAR mode, which is not a refresh type in
			// onDismiss, so this dismissal does not refresh the target.
			dismiss();
		}
	}

	private final View.OnClickListener modifyListener = view -> onModifyClick(view);

	private void onModifyClick(View view) {
		SolteTiaUtils.ignoreMessage(getContext(),
		"BTN_MODIFICAR_DIALOGO_SOLTETIA");

		submitNumber();
	}

	private final TextView.OnEditorActionListener editorActionListener =
			(v, actionId, event) -> onEditorAction(v, actionId, event);

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Masking with IME_MASK_ACTION strips any option flags so that the done action still
		// matches.
		if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
			validateNumber();
		}

		// Returning false lets the editor's default handling of the action continue after
		// validation.
		return false;
	}

	private final View.OnClickListener rootClickListener = view -> onRootClick(view);

	/**
	 * Runs only in FC_BOTONES_MODIFICAR mode and hides the keyboard before validating.
	 */
	private void onRootClick(View view) {
		if (getActivity() != null && WomUtil.equalsIgnoreCaseNullSafe(dialogData.getTipoBotones(),
		"FC_BOTONES_MODIFICAR")) {
			WomUtil.hideKeyboard(getActivity());
			validateNumber();
		}
	}

	private void submitNumber() {
		EditText etPhoneNumber = (EditText) rootView.findViewById(ResourceIds.etNewNumber);

		// The retry type sends the B and A numbers from dialogData. Otherwise the typed number,
		// formatted with a country code, is paired with the stored number. Empty text or a missing
		// fragment manager sends nothing.
		if (WomUtil.equalsIgnoreCaseNullSafe(dialogData.getTipoBotones(),
		"FC_BOTONES_ALGO_FALLO_ERROR_MODIFY")) {
			(new ModifyTwPkTask(getTargetFragment(), this, getContext(),
					dialogData.getNroSolteTiaB(), dialogData.getNroSolteTiaA())).execute(new Void[0]);

		} else if (getFragmentManager() != null && !etPhoneNumber.getText().toString().isEmpty()) {
			String formattedPhone = SolteTiaUtils.formatPhoneWithCountryCode(etPhoneNumber.getText().toString());
			(new ModifyTwPkTask(getTargetFragment(), this, getContext(), formattedPhone,
					this.solteTiaNumber)).execute(new Void[0]);
		}
	}

	/**
	 * Moves the hint and status icon to the normal state or to the invalid-number state.
	 */
	private void validateNumber() {
		TextView hintView = (TextView) rootView.findViewById(ResourceIds.tvNumberHint);
		ImageView errorIcon = (ImageView) rootView.findViewById(ResourceIds.ivNumberStatus);
		EditText inputField = (EditText) rootView.findViewById(ResourceIds.etNewNumber);

		String rawInput = inputField.getText().toString();
		// Cached customer data supplies the user's own line, which the typed number is compared
		// against.
		WOMVDatosClienteTO customerData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(getContext(), "CACHE_WOMV_DATOS_CLIENTE");

		// Empty input skips validation and leaves the current hint and icon unchanged.
		if (getContext() != null && rawInput.length() > 0) {
			// Input is valid when it passes the minimum-length check and, after country-code
			// formatting, differs from the cached line. Typing the user's own number, for example,
			// shows the invalid-number message.
			if (SolteTiaUtils.hasMinimumLength(rawInput)
					&& !WomUtil.equalsIgnoreCaseNullSafe(customerData.getLinea(),
							SolteTiaUtils.formatPhoneWithCountryCode(rawInput))) {
				SolteTiaUtils.clearErrorStateAlt(getContext(), hintView, errorIcon, rootView);
			} else {
				SolteTiaUtils.showInvalidInputStateAlt(getContext(), hintView, errorIcon,
				"friend_chip_error_numero_no_valido", rootView);
			}
		}
	}

	private final TextWatcher phoneTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Separa con un espacio el primer carácter del resto del número
			if (s.toString().length() == 2 && Character.isDigit(s.charAt(s.length() - 1))) {
				// Input filters are removed for the insert so that a length or character filter
				// cannot reject the added space; the saved filters are restored right after.
				InputFilter[] savedFilters = s.getFilters();
				s.setFilters(new InputFilter[] {});
				// Inserting at length minus one places the space between the two characters, so
				// "91" becomes "9 1". The insert triggers this callback again, but the length is
				// then 3, so it does not repeat.
				s.insert(s.length() - 1, String.valueOf(' '));
				s.setFilters(savedFilters);
			}
		}
	};

	/**
	 * Returns null if called before onCreateView has run.
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * Both the close buttons and a cancel end up here.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// After a successful modify or delete the target fragment is asked to refresh. It must be
		// a SolteTiaOpcionesFragment, and the null check covers a dialog built without
		// arguments.
		if (dialogData != null && (WomUtil.equalsIgnoreCaseNullSafe(dialogData.getTipoBotones(),
		"FC_BOTONES_MODIFICADO")
				|| WomUtil.equalsIgnoreCaseNullSafe(dialogData.getTipoBotones(),
				"FC_BOTONES_ELIMINADO"))) {
			((SolteTiaOpcionesFragment) getTargetFragment()).consultarDialogo();
		}

		// The parent call comes after the refresh request, so the target is asked to refresh
		// before the dismissal finishes.
		super.onDismiss(dialog);
	}

}
