/*
 * Binds the buttonRow6 layout, whose root is a LinearLayout, to its title, button, icon and three
 * further text views. inflate builds the layout and passes its root to bind. bind looks up six
 * child IDs in order and throws a NullPointerException naming the first one it cannot find. The
 * root is stored as rootLayout and also as the public bodyLayout. Outside code can reach the root
 * only through bodyLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class GenericErrorCardBinding {
	@NonNull
	public final TextView titleText;
	@NonNull
	public final AppCompatButton actionButton;
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final LinearLayout bodyLayout;
	@NonNull
	public final TextView labelText;
	@NonNull
	public final TextView valueText;
	@NonNull
	public final TextView captionText;
	/**
	 * rootLayout is the view passed to bind. No accessor returns this field, but bodyLayout holds
	 * the same object.
	 */
	@NonNull
	private final LinearLayout rootLayout;

	private GenericErrorCardBinding(@NonNull final LinearLayout rootLayout, @NonNull final TextView titleText, @NonNull final AppCompatButton actionButton, @NonNull final ImageView iconImage, @NonNull final LinearLayout bodyLayout, @NonNull final TextView labelText, @NonNull final TextView valueText, @NonNull final TextView captionText) {
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.actionButton = actionButton;
		this.iconImage = iconImage;
		this.bodyLayout = bodyLayout;
		this.labelText = labelText;
		this.valueText = valueText;
		this.captionText = captionText;
	}

	@NonNull
	public static GenericErrorCardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflating with false returns the new root rather than the parent, and bind searches
		// below that root. The parent only provides layout params.
		final View root = inflater.inflate(AppLayouts.buttonRow6, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static GenericErrorCardBinding bind(@NonNull final View rootView) {
		int id;
		// Each null check breaks out of this block, leaving id set to the ID being searched so the
		// error names it.
		missingId: {
			id = AppIds.buttonRow6TitleText;
			final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = AppIds.buttonRow6ActionButton;
			final AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = AppIds.buttonRow6IconImage;
			final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			// The root is cast after the first three lookups. A non-LinearLayout root with those
			// three children fails here with ClassCastException.
			final LinearLayout rootLayout = (LinearLayout) rootView;
			id = AppIds.buttonRow6LabelText;
			// bodyLayout is not looked up by ID. It is the root itself, so bodyLayout and
			// rootLayout refer to one view.
			final LinearLayout bodyLayout = rootLayout;
			final TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (labelText == null) {
				break missingId;
			}

			id = AppIds.buttonRow6ValueText;
			final TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (valueText == null) {
				break missingId;
			}

			id = AppIds.buttonRow6CaptionText;
			final TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (captionText == null) {
				break missingId;
			}

			return new GenericErrorCardBinding(rootLayout, titleText, actionButton, iconImage, bodyLayout, labelText, valueText, captionText);
		}

		// getResourceName gives the package:type/name form of the failing ID for the exception
		// message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
