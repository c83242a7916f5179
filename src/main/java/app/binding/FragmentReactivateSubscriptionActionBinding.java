/*
 * Binds the dialogActions2 layout: two buttons, an inner ConstraintLayout, an icon and four text
 * views. inflate creates the layout and forwards its root to bind. bind resolves the eight child
 * IDs in the order they are declared and halts at the first one that is absent. It then throws a
 * NullPointerException carrying that ID's resource name. On success the root is cast to
 * ConstraintLayout and exposed only through getRootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class FragmentReactivateSubscriptionActionBinding {
	@NonNull
	public final AppCompatButton primaryButton;
	@NonNull
	public final AppCompatButton secondaryButton;
	/**
	 * contentLayout is a child found by its own ID. It is a separate view from the root, even
	 * though both are ConstraintLayouts.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	public final AppCompatTextView detailText;
	@NonNull
	public final AppCompatTextView footerText;
	/**
	 * rootView is the exact view passed to bind, cast to ConstraintLayout, and it is never
	 * reassigned after construction.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	private FragmentReactivateSubscriptionActionBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatButton primaryButton, @NonNull final AppCompatButton secondaryButton, @NonNull final ConstraintLayout contentLayout, @NonNull final ImageView iconImage, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText, @NonNull final AppCompatTextView detailText, @NonNull final AppCompatTextView footerText) {
		this.rootView = rootView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.contentLayout = contentLayout;
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.footerText = footerText;
	}

	@NonNull
	public ConstraintLayout getRootView() {
		return this.rootView;
	}

	@NonNull
	public static FragmentReactivateSubscriptionActionBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passing false makes the inflater return the inflated root rather than the parent, which
		// bind needs. The parent only lends layout params, and addView attaches on request.
		final View root = inflater.inflate(AppLayouts.dialogActions2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static FragmentReactivateSubscriptionActionBinding bind(@NonNull final View rootView) {
		int id;
		// A failed check breaks out of this block with id still holding the ID that was searched.
		// The shared error path after the block then names that exact view.
		missingId: {
			id = AppIds.dialogActions2PrimaryButton;
			// The cast checks type, not presence. A view with this ID that is not an
			// AppCompatButton throws ClassCastException, while an absent one yields null and takes
			// the break.
			final AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}

			id = AppIds.dialogActions2SecondaryButton;
			final AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (secondaryButton == null) {
				break missingId;
			}

			id = AppIds.dialogActions2ContentLayout;
			final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = AppIds.dialogActions2IconImage;
			final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = AppIds.dialogActions2TitleText;
			final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = AppIds.dialogActions2SubtitleText;
			final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = AppIds.dialogActions2DetailText;
			final AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (detailText == null) {
				break missingId;
			}

			id = AppIds.dialogActions2FooterText;
			final AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}

			// The root is cast only after all eight lookups succeed. A root of another type
			// therefore fails here with ClassCastException, not in the missing-ID path.
			return new FragmentReactivateSubscriptionActionBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, contentLayout, iconImage, titleText, subtitleText, detailText, footerText);
		}

		// The resource name, such as package:id/entry, tells which required child the inflated
		// layout did not contain.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
