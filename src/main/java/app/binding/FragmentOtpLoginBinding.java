/*
 * Gives typed, non-null references to the views of the fragment_otp_login layout. inflate builds
 * the view tree from that layout and hands its root to bind, and bind can also be called directly
 * on a view that already exists. bind looks up twenty children by id in a fixed nested order,
 * wraps the included child in a ThumbnailBinding, casts the root to ConstraintLayout and passes
 * everything to the private constructor. No instance is created unless every lookup succeeds;
 * otherwise a NullPointerException names the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

/**
 * Binds the OTP login layout: six text fields, four labels, two cards and an included ThumbnailBinding.
 * Every field is non-null after bind.
 */
public final class FragmentOtpLoginBinding {
	/**
	 * Kept private and exposed only through getRoot. It is the view passed to bind itself, never a
	 * child found by id.
	 */
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final TextView txtReenviarCodigo;

	@NonNull
	public final Button submit;

	@NonNull
	public final CardView cardIngresoPorRut;

	@NonNull
	public final CardView alertaOtpFail;

	@NonNull
	public final ConstraintLayout containerOtp;

	/**
	 * etDigit1 to etDigit6 are six separate EditText fields, looked up in bind in order 1 through
	 * 6. This class only finds them and attaches no listeners or other behaviour to them.
	 */
	@NonNull
	public final EditText etDigit1;

	@NonNull
	public final EditText etDigit2;

	@NonNull
	public final EditText etDigit3;

	@NonNull
	public final EditText etDigit4;

	@NonNull
	public final EditText etDigit5;

	@NonNull
	public final EditText etDigit6;

	@NonNull
	public final ImageView image1;

	/**
	 * Typed as plain View, so any widget carrying this id passes the lookup; only its presence is
	 * checked.
	 */
	@NonNull
	public final View divider;

	@NonNull
	public final ImageView image2;

	@NonNull
	public final LinearLayout actions;

	/**
	 * A nested binding rather than a view: bind builds it from the child with id
	 * ResourceIds.formIncluded, and that layout's own children are reached through it.
	 */
	@NonNull
	public final ThumbnailBinding included;

	@NonNull
	public final TextView label1;

	@NonNull
	public final TextView label2;

	@NonNull
	public final TextView label3;

	@NonNull
	public final TextView label4;

	/**
	 * Private and performs no checks of its own, so the only way to get an instance is through
	 * bind, which has already found every argument.
	 */
	private FragmentOtpLoginBinding(@NonNull ConstraintLayout root, @NonNull TextView txtReenviarCodigo, @NonNull Button submit, @NonNull CardView cardIngresoPorRut, @NonNull CardView alertaOtpFail, @NonNull ConstraintLayout containerOtp, @NonNull EditText etDigit1, @NonNull EditText etDigit2, @NonNull EditText etDigit3, @NonNull EditText etDigit4, @NonNull EditText etDigit5, @NonNull EditText etDigit6, @NonNull ImageView image1, @NonNull View divider, @NonNull ImageView image2, @NonNull LinearLayout actions, @NonNull ThumbnailBinding included, @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4) {
		this.root = root;
		this.txtReenviarCodigo = txtReenviarCodigo;
		this.submit = submit;
		this.cardIngresoPorRut = cardIngresoPorRut;
		this.alertaOtpFail = alertaOtpFail;
		this.containerOtp = containerOtp;
		this.etDigit1 = etDigit1;
		this.etDigit2 = etDigit2;
		this.etDigit3 = etDigit3;
		this.etDigit4 = etDigit4;
		this.etDigit5 = etDigit5;
		this.etDigit6 = etDigit6;
		this.image1 = image1;
		this.divider = divider;
		this.image2 = image2;
		this.actions = actions;
		this.included = included;
		this.label1 = label1;
		this.label2 = label2;
		this.label3 = label3;
		this.label4 = label4;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Each lookup is nested inside the previous success, so when a view is missing, control skips
	 * every remaining branch and falls through to the throw with resourceId still set to that
	 * view's id. Example: if formField3 is absent, etDigit1 and etDigit2 are found, resourceId
	 * becomes formField3, the lookup returns null, and the message names formField3. Fields 4 to 6
	 * and everything after them are never searched.
	 */
	@NonNull
	public static FragmentOtpLoginBinding bind(@NonNull View rootView) {
		// Tracks the id being looked up, so the exception after the chain names exactly the first
		// missing view.
		int resourceId;
		// findChildViewById searches only below rootView, so an id carried by the root itself
		// never matches any of these lookups.
		resourceId = ResourceIds.formTitle;
		TextView txtReenviarCodigo = ViewBindings.findChildViewById(rootView, resourceId);
		if (txtReenviarCodigo != null) {
			resourceId = ResourceIds.formSubmit;
			Button submit = ViewBindings.findChildViewById(rootView, resourceId);
			if (submit != null) {
				resourceId = ResourceIds.formCard1;
				CardView cardIngresoPorRut = ViewBindings.findChildViewById(rootView, resourceId);
				if (cardIngresoPorRut != null) {
					resourceId = ResourceIds.formCard2;
					CardView alertaOtpFail = ViewBindings.findChildViewById(rootView, resourceId);
					if (alertaOtpFail != null) {
						resourceId = ResourceIds.formLayout;
						ConstraintLayout containerOtp = ViewBindings.findChildViewById(rootView, resourceId);
						if (containerOtp != null) {
							resourceId = ResourceIds.formField1;
							EditText etDigit1 = ViewBindings.findChildViewById(rootView, resourceId);
							if (etDigit1 != null) {
								resourceId = ResourceIds.formField2;
								EditText etDigit2 = ViewBindings.findChildViewById(rootView, resourceId);
								if (etDigit2 != null) {
									resourceId = ResourceIds.formField3;
									EditText etDigit3 = ViewBindings.findChildViewById(rootView, resourceId);
									if (etDigit3 != null) {
										resourceId = ResourceIds.formField4;
										EditText etDigit4 = ViewBindings.findChildViewById(rootView, resourceId);
										if (etDigit4 != null) {
											resourceId = ResourceIds.formField5;
											EditText etDigit5 = ViewBindings.findChildViewById(rootView, resourceId);
											if (etDigit5 != null) {
												resourceId = ResourceIds.formField6;
												EditText etDigit6 = ViewBindings.findChildViewById(rootView, resourceId);
												if (etDigit6 != null) {
													resourceId = ResourceIds.formImage1;
													ImageView image1 = ViewBindings.findChildViewById(rootView, resourceId);
													if (image1 != null) {
														resourceId = ResourceIds.formDivider;
														View divider = ViewBindings.findChildViewById(rootView, resourceId);
														if (divider != null) {
															resourceId = ResourceIds.formImage2;
															ImageView image2 = ViewBindings.findChildViewById(rootView, resourceId);
															if (image2 != null) {
																resourceId = ResourceIds.formActions;
																LinearLayout actions = ViewBindings.findChildViewById(rootView, resourceId);
																if (actions != null) {
																	resourceId = ResourceIds.formIncluded;
																	View included = ViewBindings.findChildViewById(rootView, resourceId);
																	if (included != null) {
																		// ThumbnailBinding.bind can throw with an id from
																		// the included layout. When it does, the labels
																		// below are never checked.
																		ThumbnailBinding bindIncluded = ThumbnailBinding.bind(included);
																		// The labels are reached only after the included
																		// layout has bound successfully, so their absence is
																		// reported only if ThumbnailBinding.bind did not
																		// throw first.
																		resourceId = ResourceIds.formLabel1;
																		TextView label1 = ViewBindings.findChildViewById(rootView, resourceId);
																		if (label1 != null) {
																			resourceId = ResourceIds.formLabel2;
																			TextView label2 = ViewBindings.findChildViewById(rootView, resourceId);
																			if (label2 != null) {
																				resourceId = ResourceIds.formLabel3;
																				TextView label3 = ViewBindings.findChildViewById(rootView, resourceId);
																				if (label3 != null) {
																					resourceId = ResourceIds.formLabel4;
																					TextView label4 = ViewBindings.findChildViewById(rootView, resourceId);
																					if (label4 != null) {
																						// The root is cast last. A root other than a
																						// ConstraintLayout throws ClassCastException only
																						// after all children were found.
																						return new FragmentOtpLoginBinding((ConstraintLayout) rootView, txtReenviarCodigo, submit, cardIngresoPorRut, alertaOtpFail, containerOtp, etDigit1, etDigit2, etDigit3, etDigit4, etDigit5, etDigit6, image1, divider, image2, actions, bindIncluded, label1, label2, label3, label4);
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName throws Resources.NotFoundException for an id the resources lack, hiding
		// the message below.
		String resourceName = rootView.getResources().getResourceName(resourceId);
		// Reached only when some check failed, because the innermost branch always returns. The
		// message uses the id from the last assignment to resourceId.
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static FragmentOtpLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Inflating with the parent but not attaching lets the parent supply layout params, while
		// root2 stays the containerOtp view itself for bind.
		View root2 = layoutInflater.inflate(cl.wom.transformacion.appwommobile.R.layout.fragment_otp_login, root, false);
		if (attachToRoot) {
			// A null root here throws NullPointerException when attachToRoot is true.
			root.addView(root2);
		}

		// bind runs on the freshly inflated tree, so a layout lacking any required id fails here
		// rather than at first use of a field.
		return bind(root2);
	}

}
