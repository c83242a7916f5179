package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to one stat row. There is no inflate method here, so callers pass an already
 * inflated view to bind.
 */
public final class StatRowBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final AppCompatButton actionButton;

	@NonNull
	public final CardView card;

	@NonNull
	public final LinearLayout content;

	@NonNull
	public final TextView labelEnd;

	@NonNull
	public final TextView labelMiddle;

	@NonNull
	public final TextView labelStart;

	private StatRowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
			@NonNull CardView card, @NonNull LinearLayout content, @NonNull TextView labelEnd,
			@NonNull TextView labelMiddle, @NonNull TextView labelStart) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.card = card;
		this.content = content;
		this.labelEnd = labelEnd;
		this.labelMiddle = labelMiddle;
		this.labelStart = labelStart;
	}

	/**
	 * Children are looked up in order, and the first missing one exits the labeled block with id
	 * naming it for the exception.
	 */
	public static StatRowBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ResourceIds.statRowActionButton;
			AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = ResourceIds.statRowCard;
			CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (card == null) {
				break missingId;
			}

			// content is the root view itself, not a child found by ID, so it can never be
			// reported missing. A root that is not a LinearLayout throws ClassCastException here,
			// before the labels are checked.
			LinearLayout content = (LinearLayout) rootView;

			id = ResourceIds.statRowLabelEnd;
			TextView labelEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (labelEnd == null) {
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

			return new StatRowBinding((LinearLayout) rootView, actionButton, card, content,
					labelEnd, labelMiddle, labelStart);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
