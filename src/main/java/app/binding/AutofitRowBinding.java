/*
 * Builds the autofit row layout, or takes an existing view, and gathers its required child views
 * into one object. inflate creates the row and hands its root to bind. bind finds each ID in a
 * fixed order and stops at the first one that is absent, reporting that ID's resource name. On
 * success the root view is stored twice, as the private rootView and the public contentLayout,
 * because bind passes the same cast root for both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class AutofitRowBinding {
	@NonNull
	public final LinearLayout listLayout;
	@NonNull
	public final AppCompatButton actionButton;
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final AutofitTextView titleText;
	@NonNull
	public final AutofitTextView subtitleText;
	@NonNull
	private final RelativeLayout rootView;

	private AutofitRowBinding(@NonNull final RelativeLayout rootView, @NonNull final LinearLayout listLayout, @NonNull final AppCompatButton actionButton, @NonNull final RelativeLayout contentLayout, @NonNull final AutofitTextView titleText, @NonNull final AutofitTextView subtitleText) {
		this.rootView = rootView;
		this.listLayout = listLayout;
		this.actionButton = actionButton;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@NonNull
	public RelativeLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static AutofitRowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passing false returns the new row itself rather than the parent, and bind needs the row
		// as its root. The parent still supplies layout params, and attaching happens by hand just
		// below.
		final View root = inflater.inflate(AppLayouts.autofitRow, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static AutofitRowBinding bind(@NonNull final View rootView) {
		int id;
		// Each failed lookup breaks out of this block while id still holds the ID being searched,
		// so the code after the block names the exact view that is missing.
		missingId: {
			id = AppIds.autofitRowListLayout;
			final LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (listLayout == null) {
				break missingId;
			}

			id = AppIds.autofitRowActionButton;
			final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			// contentLayout is the root itself, not a child found by ID. This cast throws
			// ClassCastException if bind receives anything but a RelativeLayout.
			final RelativeLayout contentLayout = (RelativeLayout) rootView;
			id = AppIds.autofitRowTitleText;
			final AutofitTextView titleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = AppIds.autofitRowSubtitleText;
			final AutofitTextView subtitleText = (AutofitTextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			return new AutofitRowBinding(contentLayout, listLayout, actionButton, contentLayout, titleText, subtitleText);
		}

		// getResourceName turns the numeric ID into its package:type/name form for the exception
		// message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
