/*
 * Binds a LinearLayout-rooted row to six typed fields: five are children found by ID, and one is
 * the root itself. No inflate method exists here, so callers must pass an already inflated view
 * whose tree holds every required ID; bind checks them in order and throws naming the first one
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class StatRowBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Filled from ResourceIds.statRowActionButton, and supportLink from
	 * ResourceIds.statRowLabelEnd; the field names differ from the ID names they are bound to.
	 */
	@NonNull
	public final AppCompatButton retryButton;

	@NonNull
	public final CardView card;

	@NonNull
	public final LinearLayout errorLayout;

	@NonNull
	public final TextView supportLink;

	@NonNull
	public final TextView labelMiddle;

	@NonNull
	public final TextView labelStart;

	private StatRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton retryButton,
			@NonNull CardView card, @NonNull LinearLayout errorLayout, @NonNull TextView supportLink,
			@NonNull TextView labelMiddle, @NonNull TextView labelStart) {
		// rootView and errorLayout end up as the same object, because bind passes the same cast
		// root for both.
		this.rootView = rootView;
		this.retryButton = retryButton;
		this.card = card;
		this.errorLayout = errorLayout;
		this.supportLink = supportLink;
		this.labelMiddle = labelMiddle;
		this.labelStart = labelStart;
	}

	public static StatRowBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ResourceIds.statRowActionButton;
			AppCompatButton retryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (retryButton == null) {
				break missingId;
			}

			id = ResourceIds.statRowCard;
			CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (card == null) {
				break missingId;
			}

			// errorLayout is the root view itself, not a child found by ID, so it can never be
			// reported missing. A root that is not a LinearLayout throws ClassCastException here,
			// before the labels are checked.
			LinearLayout errorLayout = (LinearLayout) rootView;

			id = ResourceIds.statRowLabelEnd;
			TextView supportLink = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (supportLink == null) {
				break missingId;
			}

			id = ResourceIds.statRowLabelMiddle;
			TextView labelMiddle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (labelMiddle == null) {
				break missingId;
			}

			id = ResourceIds.statRowLabelStart;
			TextView labelStart = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (labelStart == null) {
				break missingId;
			}

			return new StatRowBinding((LinearLayout) rootView, retryButton, card, errorLayout,
					supportLink, labelMiddle, labelStart);
		}
		// Example: if the button, card and supportLink are found but the middle label is not, id
		// equals ResourceIds.statRowLabelMiddle here, and its resource name completes the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
