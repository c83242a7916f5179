/*
 * Binds the status item layout: a divider, an icon and two AppCompatTextViews, plus the root
 * ConstraintLayout. inflate builds the layout and passes the root to bind. bind finds each child
 * ID in turn and throws a NullPointerException naming the first absent one. The root is stored
 * both as rootView and as the public contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class StatusItemBinding {
	@NonNull
	public final View dividerView;
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final AppCompatTextView titleText;
	@NonNull
	public final AppCompatTextView subtitleText;
	@NonNull
	private final ConstraintLayout rootView;

	private StatusItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final View dividerView, @NonNull final ConstraintLayout contentLayout, @NonNull final ImageView iconImage, @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText) {
		this.rootView = rootView;
		this.dividerView = dividerView;
		this.contentLayout = contentLayout;
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@NonNull
	public ConstraintLayout getRootView() {
		return this.rootView;
	}

	@NonNull
	public static StatusItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passing false returns the new root rather than the parent, and bind searches under that
		// root. The parent provides only layout params.
		final View root = inflater.inflate(AppLayouts.statusItem, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static StatusItemBinding bind(@NonNull final View rootView) {
		int id;
		// A failed check breaks out of this block with id still holding the searched ID, and that
		// ID is named in the error.
		missingId: {
			// The divider is looked up before the root is cast. A non-ConstraintLayout root
			// without a divider therefore reports the missing ID rather than a ClassCastException.
			id = AppIds.statusItemDividerView;
			final View dividerView = ViewBindings.findChildViewById(rootView, id);
			if (dividerView == null) {
				break missingId;
			}

			// contentLayout is the root cast to ConstraintLayout, not a child found by ID.
			final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
			id = AppIds.statusItemIconImage;
			// contentLayout1 and contentLayout2 are further names for the same root.
			final ConstraintLayout contentLayout1 = contentLayout;
			final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = AppIds.statusItemTitleText;
			final ConstraintLayout contentLayout2 = contentLayout1;
			final AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = AppIds.statusItemSubtitleText;
			final AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			// The same object fills both the root and contentLayout, so getRootView and the
			// contentLayout field return one view.
			return new StatusItemBinding(contentLayout2, dividerView, contentLayout2, iconImage, titleText, subtitleText);
		}

		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
