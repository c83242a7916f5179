/*
 * Profile-entry screen where the user types a first and last name, picks or removes an avatar
 * photo, then saves everything to preferences and moves on to HomeActivity. onCreateView wires the
 * views only when a context exists and getLocationOn() returns false: it loads the fonts, calls
 * initViews and then bindListeners, in that order. Each name field uses a floating label. Clicking
 * the label enables and focuses the input, and an empty field that still has focus is disabled
 * again with its label expanded. The avatar options panel slides and fades through animateFlip and
 * flipListener, which share the isFlipped, isAnimating, hasPhoto and photoBounds state. The
 * continue button and the keyboard's DONE action both validate the fields, then run a maintenance
 * check that calls saveProfileAndGoHome.
 */
package cl.wom.transformacion.appwommobile.enrolamiento.fragment;

import app.analytics.MarcasUtil;
import app.fragment.timeout.MantencionUtil;
import app.profile.DeleteAvatarDialog;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringIds;
import resources.StringRes;
import app.resources4.ViewIds;
import app.util.CameraHelper;
import app.util.UiHelper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;

import com.pkmmte.view.CircularImageView;

public class IngresarPerfilFragment extends Fragment {

	/**
	 * Inflated layout that every findViewById lookup in this class goes through, so it is null
	 * until onCreateView runs.
	 */
	private View rootView;
	/**
	 * Photo taken from globals when the gallery is opened; saveProfileAndGoHome falls back to it
	 * when globals holds no photo, and removeAvatar clears it.
	 */
	private Bitmap pendingBitmap;
	private TextView lastNameLabel, nameLabel;
	private EditText lastNameInput, nameInput;
	private RelativeLayout lastNameContainer, nameContainer;
	private Typeface regularFont, lightFont, boldFont;
	private PreferencesManager prefs;
	private AnimatorSet flipAnimator;
	/**
	 * isAnimating makes togglePanel ignore taps while a flip runs, isFlipped is true while the
	 * options panel is open, and hasPhoto chooses which options layout the flip shows.
	 */
	private boolean isAnimating, isFlipped, hasPhoto;
	private VariablesGlobales globals;
	CircularImageView avatarView;
	/**
	 * Screen rectangle of avatarOptionsArea, taken again at the end of every flip; it stays null
	 * before the first flip, so onRootTouch closes nothing until then.
	 */
	private Rect photoBounds;

	/**
	 * Finishes each flip. animateFlip reads isFlipped before the animation starts, so by the time
	 * this runs the flag still describes the state before the flip; here it is toggled and the
	 * views are tidied.
	 */
	private Animator.AnimatorListener flipListener = new Animator.AnimatorListener() {
		@Override
		public void onAnimationStart(Animator animator) {
			isAnimating = true;
		}

		@Override
		public void onAnimationEnd(Animator animator) {
			isAnimating = false;

			// A closing flip has just faded the panel out, so its layouts are hidden and the open
			// button (plus the edit icon when a photo exists) comes back.
			if (isFlipped) {
				isFlipped = false;
				rootView.findViewById(ResourceIds.avatarOptionsPanel).setVisibility(View.GONE);
				rootView.findViewById(ResourceIds.avatarOptionsLayout).setVisibility(View.GONE);

				if (hasPhoto) {
					rootView.findViewById(ResourceIds.photoOptionsLayout).setVisibility(View.GONE);
					rootView.findViewById(ResourceIds.editPhotoIcon).setVisibility(View.VISIBLE);
				} else {
					rootView.findViewById(ResourceIds.closeOptionsButton).setVisibility(View.GONE);
				}
				rootView.findViewById(ResourceIds.openOptionsButton).setVisibility(View.VISIBLE);
			} else {
				isFlipped = true;
			}

			// Area used to detect touches outside the options panel
			photoBounds = new Rect();
			rootView.findViewById(ResourceIds.avatarOptionsArea).getGlobalVisibleRect(photoBounds);
		}

		@Override
		public void onAnimationCancel(Animator animator) {
		}

		@Override
		public void onAnimationRepeat(Animator animator) {
		}
	};

	/**
	 * Shrinks the last-name label and animates its container to a height of 45 dp converted to
	 * pixels, giving the compact look of a field being edited; hideEmptyLastName undoes this.
	 */
	private void resetLastNameLabel() {
		int height = WomUtil.dipToPixels(getContext(), 45);
		UiHelper.animateTextSize(lastNameLabel, false);
		UiHelper.animateViewHeight(lastNameContainer, height);
	}

	private void resetNameLabel() {
		int height = WomUtil.dipToPixels(getContext(), 45);
		UiHelper.animateTextSize(nameLabel, false);
		UiHelper.animateViewHeight(nameContainer, height);
	}

	/**
	 * Collapses each name field that is empty and still focused; a field with text, or one without
	 * focus, is left as it is.
	 */
	private void hideEmptyInputs() {
		hideEmptyName();
		hideEmptyLastName();
	}

	/**
	 * A value such as "   " trims to length 0 and counts as empty. Both fields are always checked,
	 * so both can be marked at once; the result is true only when both hold non-blank text.
	 */
	private boolean validateInputs() {
		boolean isValid = true;

		if (nameInput.getText().toString().trim().length() == 0) {
			// Clearing the text fires nameWatcher, which restyles the label and container, so the
			// error background and colour are set after it and keep their effect.
			nameInput.setText("");
			nameContainer.setBackgroundResource(DrawableIds.emptyFieldBackground);
			nameLabel.setTextColor(ContextCompat.getColor(getActivity(), StringIds.errorTextColor));
			isValid = false;

		}

		if (lastNameInput.getText().toString().trim().length() == 0) {
			lastNameInput.setText("");
			lastNameContainer.setBackgroundResource(DrawableIds.emptyFieldBackground);
			lastNameLabel.setTextColor(ContextCompat.getColor(getActivity(), StringIds.errorTextColor));
			isValid = false;
		}

		return isValid;
	}

	/**
	 * Builds the flip but does not start it; togglePanel starts it. When the panel is closed
	 * (isFlipped false), backView slides in from a quarter screen width to the right and frontView
	 * from a quarter to the left, both fading from 0 to 1. An open panel runs the reverse.
	 * Example: widthPixels 1080 gives an offset of 1080 / 4 = 270 px.
	 */
	private void animateFlip(View backView, View frontView) {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

		flipAnimator = new AnimatorSet();

		ObjectAnimator back1 = null, front1 = null;
		ObjectAnimator back2 = null, front2 = null;

		if (isFlipped) {
			back1 = ObjectAnimator.ofFloat(backView, View.TRANSLATION_X, 0, dm.widthPixels / 4);
			front1 = ObjectAnimator.ofFloat(backView, View.ALPHA, 1, 0);
			back2 = ObjectAnimator.ofFloat(frontView, View.TRANSLATION_X, 0, -dm.widthPixels / 4);
			front2 = ObjectAnimator.ofFloat(frontView, View.ALPHA, 1, 0);
		} else {
			back1 = ObjectAnimator.ofFloat(backView, View.TRANSLATION_X, dm.widthPixels / 4, 0);
			front1 = ObjectAnimator.ofFloat(backView, View.ALPHA, 0, 1);
			back2 = ObjectAnimator.ofFloat(frontView, View.TRANSLATION_X, -dm.widthPixels / 4, 0);
			front2 = ObjectAnimator.ofFloat(frontView, View.ALPHA, 0, 1);
		}

		back1.setDuration(200);
		front1.setDuration(200);
		back2.setDuration(200);
		front2.setDuration(200);

		// All four animators run at the same time for 200 ms, so the slide and the fade finish
		// together before flipListener fires.
		flipAnimator.playTogether(back1, front1, back2, front2);

		flipAnimator.addListener(flipListener);
	}

	/**
	 * The dialog is shown with this fragment as its target and the tag ELIMINAR_AVATAR; it can be
	 * dismissed by back or by an outside tap.
	 */
	private void showDeleteAvatarDialog() {
		DeleteAvatarDialog dialog = new DeleteAvatarDialog();
		dialog.setCancelable(true);
		dialog.setTargetFragment(this, 0);
		dialog.show(getParentFragmentManager(), "ELIMINAR_AVATAR");
	}

	/**
	 * A null bitmap is a no-op. The resized copy is stored as Base64 in IMG_PERFIL_WOMER, while
	 * globals keeps the full-size bitmap.
	 */
	private void saveAvatar(VariablesGlobales globals, Bitmap bitmap) {
		if (bitmap != null) {
			Bitmap resized = UiHelper.resizeBitmap(bitmap);
			String encoded = UiHelper.encodeBitmapToBase64(resized);
			prefs.setPreference("IMG_PERFIL_WOMER", encoded);
			globals.setProfilePhoto(bitmap);
		}
	}

	/**
	 * Needs prefs and the three fonts set first, as onCreateView does. A saved photo that decodes
	 * to a bitmap is shown and sets hasPhoto; otherwise the layout's default image stays and
	 * hasPhoto stays false.
	 */
	private void initViews() {
		rootView.findViewById(ResourceIds.rootLayout).setOnTouchListener(this::onRootTouch);
		this.avatarView = rootView.findViewById(ResourceIds.avatarImage);
		Bitmap profileBitmap = UiHelper.decodeBase64Image(this.prefs.getStringPreference("IMG_PERFIL_WOMER"));
		this.avatarView.getLayoutParams().height = (int)TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				UiHelper.getResourceWidth(getActivity(), DrawableIds.avatarSize),
				getResources().getDisplayMetrics()
		);
		this.avatarView.getLayoutParams().width = (int)TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				UiHelper.getResourceHeight(getActivity(), DrawableIds.avatarSize),
				getResources().getDisplayMetrics()
		);
		this.avatarView.setBorderWidth(4);
		this.avatarView.setBorderColor(ContextCompat.getColor(getContext(), StringIds.hintColor));
		if (profileBitmap != null) {
			this.hasPhoto = true;
			this.avatarView.setImageBitmap(profileBitmap);
		}
		this.rootView.findViewById(ResourceIds.avatarButton).setOnClickListener(this::onAvatarClicked);
		this.rootView.findViewById(ResourceIds.cameraButton).setOnClickListener(this::onPermissionRequestClicked);
		((TextView)this.rootView.findViewById(ResourceIds.titleText)).setTypeface(this.boldFont);
		((TextView)this.rootView.findViewById(ResourceIds.regularText)).setTypeface(this.regularFont);
		this.nameInput = this.rootView.findViewById(ResourceIds.nameInput);
		this.nameInput.setTypeface(this.lightFont);
		this.nameInput.setHintTextColor(ContextCompat.getColor(getContext(), StringIds.hintColor));
		this.lastNameInput = this.rootView.findViewById(ResourceIds.lastNameInput);
		this.lastNameInput.setTypeface(this.lightFont);
		this.lastNameInput.setHintTextColor(ContextCompat.getColor(getContext(), StringIds.hintColor));
		this.nameContainer = this.rootView.findViewById(ResourceIds.nameContainer);
		this.lastNameContainer = this.rootView.findViewById(ResourceIds.lastNameContainer);
		this.nameLabel = this.rootView.findViewById(ResourceIds.nameLabel);
		this.nameLabel.setTypeface(this.regularFont);
		this.lastNameLabel = this.rootView.findViewById(ResourceIds.lastNameLabel);
		this.lastNameLabel.setTypeface(this.regularFont);
		Button continueButton = this.rootView.findViewById(ResourceIds.continueButton);
		continueButton.setTypeface(this.boldFont);
		continueButton.setOnClickListener(this::onContinueClicked);
		this.rootView.findViewById(ResourceIds.deleteAvatarButton).setOnClickListener(this::onRemoveAvatarClicked);
		((TextView)this.rootView.findViewById(ResourceIds.regularTextOne)).setTypeface(this.regularFont);
		((TextView)this.rootView.findViewById(ResourceIds.regularTextTwo)).setTypeface(this.regularFont);
		((TextView)this.rootView.findViewById(ResourceIds.regularTextThree)).setTypeface(this.regularFont);
		((TextView)this.rootView.findViewById(ResourceIds.avatarHintText)).setTypeface(this.regularFont);
	}

	/**
	 * The open and close buttons share this listener, since both simply toggle the panel.
	 */
	private final View.OnClickListener flipClickListener = this::onFlipClicked;

	/**
	 * Must run after initViews, because it registers listeners on the inputs and labels that
	 * initViews looks up.
	 */
	private void bindListeners() {
		rootView.findViewById(ResourceIds.openOptionsButton).setOnClickListener(this.flipClickListener);
		rootView.findViewById(ResourceIds.closeOptionsButton).setOnClickListener(this.flipClickListener);
		this.nameInput.addTextChangedListener(this.nameWatcher);
		this.nameInput.setOnEditorActionListener(this.nameEditorListener);
		this.lastNameInput.addTextChangedListener(this.lastNameWatcher);
		this.lastNameInput.setOnTouchListener(this.lastNameTouchListener);
		this.lastNameInput.setOnEditorActionListener(this.lastNameEditorListener);
		this.nameLabel.setOnClickListener(this.nameLabelClickListener);
		this.lastNameLabel.setOnClickListener(this.lastNameLabelClickListener);
	}

	private View.OnClickListener nameLabelClickListener = this::onNameLabelClicked;

	/**
	 * Saves both names, then the photo in this order of preference: the one in globals, then
	 * pendingBitmap, then the already-stored IMG_PERFIL_WOMER written back. HomeActivity opens
	 * only when the network is available; without it, the data is saved but the screen stays. Any
	 * exception is printed and the flow stops.
	 */
	private void saveProfileAndGoHome() {
		try {
			this.globals = (VariablesGlobales)getContext().getApplicationContext();
			this.prefs.setPreference("NOMBRE_WOMER", this.nameInput.getText().toString());
			this.prefs.setPreference("APELLIDO_WOMER", this.lastNameInput.getText().toString());
			if (this.globals.getProfilePhoto() != null) {
				this.prefs.setPreference("IMG_PERFIL_WOMER", UiHelper.encodeBitmapToBase64(UiHelper.resizeBitmap(this.globals.getProfilePhoto())));
			} else if (this.pendingBitmap != null) {
				this.prefs.setPreference("IMG_PERFIL_WOMER", UiHelper.encodeBitmapToBase64(UiHelper.resizeBitmap(this.pendingBitmap)));
				this.globals.setProfilePhoto(this.pendingBitmap);
			} else {
				Bitmap currentBitmap = UiHelper.decodeBase64Image(this.prefs.getStringPreference("IMG_PERFIL_WOMER"));
				saveAvatar(this.globals, currentBitmap);
			}
			if (WomUtil.isNetworkAvailable(getContext())) {
				// Local PreferencesManager that shadows the field; the flag
				// PRIMER_INICIO_FAVORITOS is written through it.
				PreferencesManager prefs = new PreferencesManager(getContext());
				this.globals.setLoginToken(null);
				prefs.setPreference("PRIMER_INICIO_FAVORITOS", Boolean.TRUE);
				MarcasUtil.sendEvent("LOGIN_CONVERSION", getContext(), true);
				// When the launching intent carries data, its action and data are forwarded to
				// HomeActivity with no transition animation. In both branches this activity then
				// finishes.
				if (getActivity().getIntent().getData() == null) {
					getActivity().startActivity(new Intent(getActivity(), HomeActivity.class));
				} else {
					Intent intent = new Intent(getActivity(), HomeActivity.class);
					intent.setAction(getActivity().getIntent().getAction());
					intent.setData(getActivity().getIntent().getData());
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(intent);
				}
				getActivity().finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Invalid input only shows the error styles from validateInputs; valid input goes through the
	 * maintenance check, which receives saveProfileAndGoHome as its callback.
	 */
	private void onContinueClicked(View v) {
		if (validateInputs())
			MantencionUtil.checkMaintenance(getContext(), this, getActivity(), this::saveProfileAndGoHome);
	}

	private void onRemoveAvatarClicked(View v) {
		showDeleteAvatarDialog();
	}

	/**
	 * Returns false so the touch is still handled as usual. Apart from closing the panel, every
	 * touch hides the keyboard, restyles both fields and collapses the empty focused ones.
	 */
	private boolean onRootTouch(View view, MotionEvent event) {
		int rawX = (int)event.getRawX();
		int rawY = (int)event.getRawY();
		// A touch outside the open options panel closes it
		if (photoBounds != null && !photoBounds.contains(rawX, rawY) && isFlipped)
			togglePanel();
		WomUtil.hideKeyboard(getActivity());
		UiHelper.applyErrorStyle(getActivity(), nameLabel, nameContainer);
		UiHelper.applyErrorStyle(getActivity(), lastNameLabel, lastNameContainer);
		// Must run before the clearFocus calls, because hideEmptyName and hideEmptyLastName act
		// only on a focused field.
		hideEmptyInputs();
		this.nameInput.clearFocus();
		this.lastNameInput.clearFocus();
		return false;
	}

	/**
	 * Request code 2 matches the branch in onRequestPermissionsResult that opens the gallery once
	 * the read permission is granted.
	 */
	private void onAvatarClicked(View v) {
		String permission = "android.permission.READ_EXTERNAL_STORAGE";
		if (!CameraHelper.hasPermissions(getContext(), new String[] { permission })) {
			requestPermissions(new String[] { permission }, 2);
		} else {
			openGallery();
		}
	}

	private void onPermissionRequestClicked(View v) {
		CameraHelper.requestCameraPermission(this);
	}

	private void onFlipClicked(View v) {
		togglePanel();
	}

	private final View.OnTouchListener lastNameTouchListener = this::onLastNameTouch;

	/**
	 * When a finger lifts from the last-name input, an empty, still-focused first-name field
	 * collapses.
	 */
	private boolean onLastNameTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			hideEmptyName();
		return false;
	}

	private final TextView.OnEditorActionListener nameEditorListener = this::onNameEditorAction;

	private boolean onNameEditorAction(TextView view, int actionId, KeyEvent event) {
		// Only the IME action bits are compared.
		// Returning false keeps the default editor handling.
		if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_NEXT) {
			// Moves editing to the last name: its label stops taking clicks, its input is enabled
			// and focused, and the label shrinks.
			hideEmptyName();
			this.lastNameLabel.setFocusable(false);
			this.lastNameLabel.setEnabled(false);
			this.lastNameLabel.setClickable(false);
			this.lastNameInput.setEnabled(true);
			this.lastNameInput.requestFocus();
			this.lastNameInput.requestFocusFromTouch();
			resetLastNameLabel();
		}
		return false;
	}

	/**
	 * Same maintenance check and save path as the continue button, used by the delayed DONE
	 * action.
	 */
	private void runSaveWithLogin() {
		MantencionUtil.checkMaintenance(getContext(), this, getActivity(), this::saveProfileAndGoHome);
	}

	private final TextView.OnEditorActionListener lastNameEditorListener = this::onLastNameEditorAction;

	private boolean onLastNameEditorAction(TextView view, int actionId, KeyEvent event) {
		// Because of &&, validateInputs runs only for DONE. The save is posted 150 ms later on a
		// Handler tied to the calling thread's looper.
		if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE && validateInputs()) {
			hideEmptyInputs();
			(new Handler()).postDelayed(this::runSaveWithLogin, 150L);
		}
		return false;
	}

	private View.OnClickListener lastNameLabelClickListener = this::onLastNameLabelClicked;

	/**
	 * Turns the first-name label into an active input: the label is disabled, the input is enabled
	 * and focused, and the label shrinks. An empty, focused last-name field collapses at the same
	 * time.
	 */
	private void onNameLabelClicked(View v) {
		UiHelper.showKeyboard(getActivity());
		UiHelper.applyErrorStyle(getActivity(), nameLabel, nameContainer);
		hideEmptyLastName();
		nameLabel.setFocusable(false);
		nameLabel.setEnabled(false);
		nameLabel.setClickable(false);
		nameInput.setEnabled(true);
		nameInput.requestFocus();
		resetNameLabel();
	}

	private void onLastNameLabelClicked(View v) {
		UiHelper.showKeyboard(getActivity());
		UiHelper.applyErrorStyle(getActivity(), lastNameLabel, lastNameContainer);
		hideEmptyName();
		lastNameLabel.setFocusable(false);
		lastNameLabel.setEnabled(false);
		lastNameLabel.setClickable(false);
		lastNameInput.setEnabled(true);
		lastNameInput.requestFocus();
		lastNameInput.requestFocusFromTouch();
		resetLastNameLabel();
	}

	/**
	 * Taps are ignored while a flip runs. Both options containers are made visible before the
	 * animation starts so the flip has visible views to move; after a close, flipListener hides
	 * them again. With a photo it animates photoOptionsLayout; without one it swaps the open and
	 * close buttons and animates avatarOptionsLayout.
	 */
	private void togglePanel() {
		if (!isAnimating) {
			if (hasPhoto) {
				rootView.findViewById(ResourceIds.editPhotoIcon).setVisibility(View.GONE);
				rootView.findViewById(ResourceIds.photoOptionsLayout).setVisibility(View.VISIBLE);
				animateFlip(rootView.findViewById(ResourceIds.avatarOptionsPanel), rootView.findViewById(ResourceIds.photoOptionsLayout));
			} else {
				rootView.findViewById(ResourceIds.openOptionsButton).setVisibility(View.GONE);
				rootView.findViewById(ResourceIds.closeOptionsButton).setVisibility(View.VISIBLE);
				animateFlip(rootView.findViewById(ResourceIds.avatarOptionsPanel), rootView.findViewById(ResourceIds.avatarOptionsLayout));
			}

			rootView.findViewById(ResourceIds.avatarOptionsPanel).setVisibility(View.VISIBLE);
			rootView.findViewById(ResourceIds.avatarOptionsLayout).setVisibility(View.VISIBLE);

			flipAnimator.start();
		}
	}

	/**
	 * Keeps the photo currently in globals as pendingBitmap before leaving, then asks for an image
	 * with request code 100; the result arrives in onActivityResult. The globals field must
	 * already be set, which onCreateView does.
	 */
	private void openGallery() {
		if (getContext() != null) {
			pendingBitmap = globals.getProfilePhoto();
			Intent pickPhoto = new Intent(Intent.ACTION_PICK);
			pickPhoto.setType("image/*");
			startActivityForResult(pickPhoto, 100);
		}
	}

	private TextWatcher lastNameWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			UiHelper.applyErrorStyle(getActivity(), lastNameLabel, lastNameContainer);
			if (s.length() == 0) {
				lastNameInput.setTypeface(lightFont);
			} else {
				lastNameInput.setTypeface(regularFont);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Acts only on an empty, focused input: it disables the input and expands the label, which is
	 * the reverse of resetLastNameLabel.
	 */
	private void hideEmptyLastName() {
		if (lastNameInput.length() == 0 && lastNameInput.hasFocus()) {
			lastNameInput.setEnabled(false);
			UiHelper.expandField(getContext(), lastNameLabel, lastNameContainer);
		}
	}

	private void hideEmptyName() {
		if (nameInput.getText().length() == 0 && nameInput.hasFocus()) {
			nameInput.setEnabled(false);
			UiHelper.expandField(getContext(), nameLabel, nameContainer);
		}
	}

	/**
	 * The light font is used while the field is empty (the hint is showing) and the regular font
	 * once any text is typed.
	 */
	private TextWatcher nameWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			UiHelper.applyErrorStyle(getActivity(), nameLabel, nameContainer);
			if (s.length() == 0) {
				nameInput.setTypeface(lightFont);
			} else {
				nameInput.setTypeface(regularFont);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Clears the photo from globals, pendingBitmap and preferences, then shows the default avatar
	 * and hint. resetPanel afterwards recomputes hasPhoto from the preference that was just
	 * removed.
	 */
	public void removeAvatar() {
		globals = (VariablesGlobales) getContext().getApplicationContext();
		globals.setProfilePhoto(null);
		pendingBitmap = null;
		prefs.removePreference("IMG_PERFIL_WOMER");
		avatarView.setImageDrawable(ContextCompat.getDrawable(getContext(), DrawableIds.defaultAvatar));
		rootView.findViewById(ResourceIds.photoOptionsLayout).setVisibility(View.GONE);
		((TextView)rootView.findViewById(ResourceIds.avatarHintText)).setText(getResources().getString(StringRes.defaultAvatarText));
		CameraHelper.showWithFade(rootView.findViewById(ResourceIds.avatarMessage));
		resetPanel();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request code, is passed to CameraHelper together with
		// rootView.
		CameraHelper.handleActivityResult(requestCode, resultCode, data, this, rootView);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WomUtil.logDebug("AppWomMobile", "[SeleccionarAvatarFragment] onCreateView");
		// The layout is inflated without a parent; the view the method returns becomes the
		// fragment's view.
		rootView = inflater.inflate(ViewIds.fragmentIngresarPerfil, null);
		// When this check fails, prefs, the fonts and every view field stay null and no listeners
		// are attached; onResume guards against that case.
		if (getContext() != null && !((VariablesGlobales) getContext().getApplicationContext()).getLocationOn()) {
			prefs = new PreferencesManager(getContext());
			regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
			boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
			lightFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Light.ttf");
			initViews();
			bindListeners();
			globals = (VariablesGlobales) getContext().getApplicationContext();
		}
		return rootView;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		try {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			if (requestCode == 1) {
				// Request code 1 needs both of its results granted. Anything thrown here is caught and
				// dropped.
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
					CameraHelper.requestCameraPermission(this);
			} else if (requestCode == 2 &&
					grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Reached only for request code 2 with a non-empty result that is granted,
				// matching the request made in onAvatarClicked.
				openGallery();
			}
		} catch (Exception ex) {
			return;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The inputs are null when onCreateView skipped wiring, so nothing is done.
		if (nameInput == null || lastNameInput == null)
			return;
		// A field that already holds text on resume gets its compact label and height, as though
		// it were being edited.
		if (nameInput.getText().length() > 0)
			resetNameLabel();
		if (lastNameInput.getText().length() > 0)
			resetLastNameLabel();
	}

	/**
	 * Puts the options panel back in its closed state with no animation and sets isFlipped to
	 * false. hasPhoto is then reset from whether the stored preference decodes to a bitmap.
	 */
	public void resetPanel() {
		rootView.findViewById(ResourceIds.avatarOptionsPanel).setVisibility(View.GONE);
		rootView.findViewById(ResourceIds.editPhotoIcon).setVisibility(View.VISIBLE);
		rootView.findViewById(ResourceIds.openOptionsButton).setVisibility(View.VISIBLE);
		rootView.findViewById(ResourceIds.closeOptionsButton).setVisibility(View.GONE);
		rootView.findViewById(ResourceIds.avatarOptionsLayout).setVisibility(View.GONE);
		rootView.findViewById(ResourceIds.photoOptionsLayout).setVisibility(View.GONE);
		isFlipped = false;
		if (UiHelper.decodeBase64Image(prefs.getStringPreference("IMG_PERFIL_WOMER")) != null) {
			hasPhoto = true;
		} else {
			hasPhoto = false;
		}
	}
}
