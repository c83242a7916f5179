/*
 * Holds the button, two images, three text views and divider of the layout this class inflates,
 * which is profileHeader2. inflate builds that layout and passes its root to bind. bind looks up
 * the seven child IDs in a fixed order. A missing ID ends the search with a NullPointerException
 * carrying that ID's resource name. When all seven are found, the root, cast to ConstraintLayout,
 * is stored and exposed through getRootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class FragmentLogoutBinding {
	@NonNull
	public final Button actionButton;
	@NonNull
	public final ImageView leftImage;
	@NonNull
	public final ImageView rightImage;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView captionText;
	@NonNull
	public final View dividerView;
	/**
	 * rootView is the view given to bind. It is set once in the constructor and read only through
	 * getRootView.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	private FragmentLogoutBinding(@NonNull final ConstraintLayout rootView, @NonNull final Button actionButton, @NonNull final ImageView leftImage, @NonNull final ImageView rightImage, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final TextView captionText, @NonNull final View dividerView) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.dividerView = dividerView;
	}

	@NonNull
	public ConstraintLayout getRootView() {
		return this.rootView;
	}

	@NonNull
	public static FragmentLogoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passing false makes the inflater return the new root rather than the parent, so bind
		// receives the view whose children it searches. The parent still supplies layout params.
		final View root = inflater.inflate(AppLayouts.profileHeader2, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static FragmentLogoutBinding bind(@NonNull final View rootView) {
		int id;
		// The labelled block lets every failed check jump to one shared error path, with id left
		// at the value that failed.
		missingId: {
			id = AppIds.profileHeader2ActionButton;
			final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = AppIds.profileHeader2LeftImage;
			final ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (leftImage == null) {
				break missingId;
			}

			id = AppIds.profileHeader2RightImage;
			final ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (rightImage == null) {
				break missingId;
			}

			id = AppIds.profileHeader2TitleText;
			final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = AppIds.profileHeader2SubtitleText;
			final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = AppIds.profileHeader2CaptionText;
			final TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (captionText == null) {
				break missingId;
			}

			id = AppIds.profileHeader2DividerView;
			final View dividerView = ViewBindings.findChildViewById(rootView, id);
			if (dividerView == null) {
				break missingId;
			}

			// The root cast comes after all seven lookups. A non-ConstraintLayout root that also
			// lacks a required child reports the missing ID first.
			return new FragmentLogoutBinding((ConstraintLayout) rootView, actionButton, leftImage, rightImage, titleText, subtitleText, captionText, dividerView);
		}

		// getResourceName converts the numeric ID into its package:type/name string for the
		// message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
