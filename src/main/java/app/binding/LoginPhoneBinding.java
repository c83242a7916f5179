/*
 * Gives typed access to the views of one inflated login-phone layout, so callers use fields
 * instead of repeated ID lookups. bind walks a root view and finds each required child by its
 * resource ID. It casts each child to its expected widget class and wraps the included footer in
 * its own ThumbnailBinding. Only when every lookup succeeds does it build the instance.
 * inflateInto inflates the layout and hands the new root to bind, so both entry points go through
 * the same checks, and every field is set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginPhoneBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView avatar;

	/**
	 * This field is filled from ResourceIds.detailCardLabel1, llDarkside from
	 * ResourceIds.detailCardRowEnd and edtPhoneLogin from ResourceIds.detailCardInputLayout; the
	 * field names and ID names do not match, so check bind before renaming either side.
	 */
	@NonNull
	public final TextView txtIngresarConRut;

	@NonNull
	public final TextView label2;

	@NonNull
	public final TextView label3;

	@NonNull
	public final TextView label4;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final TextView title;

	@NonNull
	public final Button actionButton;

	@NonNull
	public final View divider;

	@NonNull
	public final ConstraintLayout containerLogin;

	/**
	 * Holds a nested binding built from the view under ResourceIds.detailCardFooter, not that view
	 * itself, so the footer's own children are reached through this object.
	 */
	@NonNull
	public final ThumbnailBinding footer;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextInputEditText edtPhoneValue;

	@NonNull
	public final TextInputLayout edtPhoneLogin;

	@NonNull
	public final LinearLayout llDarkside;

	@NonNull
	public final LinearLayout rowStart;

	@NonNull
	public final View separatorLogin;

	@NonNull
	public final View spacer;

	/**
	 * The parameters include six TextView, three View and two ImageView slots, in an order unlike
	 * both the field order and the lookup order in bind. Swapping two arguments of the same type
	 * still compiles and silently wires the wrong view, so keep the call in bind aligned by name.
	 */
	private LoginPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
			@NonNull TextView txtIngresarConRut, @NonNull TextView label2, @NonNull TextView label3,
			@NonNull TextView label4, @NonNull TextView subtitle, @NonNull TextView title,
			@NonNull Button actionButton, @NonNull View divider, @NonNull ConstraintLayout containerLogin,
			@NonNull ThumbnailBinding footer, @NonNull ImageView icon, @NonNull TextInputEditText edtPhoneValue,
			@NonNull TextInputLayout edtPhoneLogin, @NonNull LinearLayout llDarkside,
			@NonNull LinearLayout rowStart, @NonNull View separatorLogin, @NonNull View spacer) {
		this.rootView = rootView;
		this.avatar = avatar;
		this.txtIngresarConRut = txtIngresarConRut;
		this.label2 = label2;
		this.label3 = label3;
		this.label4 = label4;
		this.subtitle = subtitle;
		this.title = title;
		this.actionButton = actionButton;
		this.divider = divider;
		this.containerLogin = containerLogin;
		this.footer = footer;
		this.icon = icon;
		this.edtPhoneValue = edtPhoneValue;
		this.edtPhoneLogin = edtPhoneLogin;
		this.llDarkside = llDarkside;
		this.rowStart = rowStart;
		this.separatorLogin = separatorLogin;
		this.spacer = spacer;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Required children are looked up one by one in this order. The first missing one leaves the
	 * labeled block with id still set to its ID, so the exception names that view. Because of the
	 * order, if both edtPhoneValue and title are absent, edtPhoneValue is the one reported.
	 */
	public static LoginPhoneBinding bind(@NonNull View rootView) {
		// Each lookup assigns id before searching, so when a break leaves the block, id names
		// exactly the child that came back null; the code after the block reads it from there.
		int id;
		missingId: {
			id = ResourceIds.detailCardAvatar;
			// A view found under this ID but of another class fails the cast with
			// ClassCastException rather than producing the missing-view message at the end.
			ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}

			id = ResourceIds.detailCardLabel1;
			TextView txtIngresarConRut = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtIngresarConRut == null) {
				break missingId;
			}

			id = ResourceIds.detailCardLabel2;
			TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (label2 == null) {
				break missingId;
			}

			id = ResourceIds.detailCardActionButton;
			Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = ResourceIds.detailCardContent;
			ConstraintLayout containerLogin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (containerLogin == null) {
				break missingId;
			}

			id = ResourceIds.detailCardInputLayout;
			TextInputLayout edtPhoneLogin = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (edtPhoneLogin == null) {
				break missingId;
			}

			id = ResourceIds.detailCardInputField;
			TextInputEditText edtPhoneValue = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (edtPhoneValue == null) {
				break missingId;
			}

			id = ResourceIds.detailCardDivider;
			// divider, separatorLogin and spacer stay plain View with no cast, so any view class under
			// these IDs is accepted.
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = ResourceIds.detailCardSeparator;
			View separatorLogin = ViewBindings.findChildViewById(rootView, id);
			if (separatorLogin == null) {
				break missingId;
			}

			id = ResourceIds.detailCardIcon;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = ResourceIds.detailCardRowStart;
			LinearLayout rowStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (rowStart == null) {
				break missingId;
			}

			id = ResourceIds.detailCardRowEnd;
			LinearLayout llDarkside = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (llDarkside == null) {
				break missingId;
			}

			id = ResourceIds.detailCardFooter;
			View footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}

			// The included footer is bound before spacer, label3, label4, subtitle and title are
			// looked up, so any exception from ThumbnailBinding.bind surfaces ahead of a missing
			// later view.
			ThumbnailBinding binding_footer = ThumbnailBinding.bind(footer);

			id = ResourceIds.detailCardSpacer;
			View spacer = ViewBindings.findChildViewById(rootView, id);
			if (spacer == null) {
				break missingId;
			}

			id = ResourceIds.detailCardLabel3;
			TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (label3 == null) {
				break missingId;
			}

			id = ResourceIds.detailCardLabel4;
			TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (label4 == null) {
				break missingId;
			}

			id = ResourceIds.detailCardSubtitle;
			TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = ResourceIds.detailCardTitle;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The root cast comes after all 18 child lookups, so a root that is not a
			// ConstraintLayout passes every lookup and only then throws ClassCastException.
			return new LoginPhoneBinding((ConstraintLayout) rootView, avatar, txtIngresarConRut, label2,
					label3, label4, subtitle, title, actionButton, divider, containerLogin, binding_footer,
					icon, edtPhoneValue, edtPhoneLogin, llDarkside, rowStart, separatorLogin, spacer);
		}
		// Example: if avatar, txtIngresarConRut and label2 are found but the action button is not,
		// id still equals ResourceIds.detailCardActionButton here, and getResourceName turns it
		// into a package:type/entry name that is appended to the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static LoginPhoneBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToRoot) {
		// Passing the parent with attachToRoot false lets the inflater build layout params from
		// that parent, yet still returns the layout's own root, which bind needs; the view is
		// added to the parent by hand only when attachToRoot is set.
		View root = inflater.inflate(cl.wom.transformacion.appwommobile.R.layout.fragment_login_phone, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

}
