/*
 * Binds a LinearLayout-rooted summary row to seven typed fields: six are children found by ID, and
 * retryErrorLayout is the root itself. Callers pass an already inflated view. bind checks the IDs
 * in a fixed order inside a labeled block and throws naming the first one missing, or builds the
 * binding once all are present.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.resources4.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class SummaryRowBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button retryErrorButton;

	@NonNull
	public final CardView card;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final LinearLayout retryErrorLayout;

	@NonNull
	public final LinearLayout rightColumn;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final TextView titleText;

	/**
	 * titleText comes second here, unlike in the field list. With two TextView and three
	 * LinearLayout slots (root included), same-typed arguments can be swapped without a compile
	 * error, so the call in bind must stay aligned by name.
	 */
	private SummaryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
			@NonNull Button retryErrorButton, @NonNull CardView card, @NonNull ImageView icon,
			@NonNull LinearLayout retryErrorLayout, @NonNull LinearLayout rightColumn,
			@NonNull TextView footerText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.retryErrorButton = retryErrorButton;
		this.card = card;
		this.icon = icon;
		this.retryErrorLayout = retryErrorLayout;
		this.rightColumn = rightColumn;
		this.footerText = footerText;
	}

	public static SummaryRowBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ResourceIds.summaryRowTitleText;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = ResourceIds.summaryRowActionButton;
			// Filled from ResourceIds.summaryRowActionButton; the field name and ID name differ.
			Button retryErrorButton = (Button) ViewBindings.findChildViewById(rootView, id);
			if (retryErrorButton == null) {
				break missingId;
			}

			id = ResourceIds.summaryRowCard;
			CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (card == null) {
				break missingId;
			}

			id = ResourceIds.summaryRowIcon;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			// retryErrorLayout is the same object as rootView. The cast sits after the first four
			// lookups, so a root that is not a LinearLayout throws ClassCastException only when
			// titleText, the button, card and icon were all found.
			LinearLayout retryErrorLayout = (LinearLayout) rootView;

			id = ResourceIds.summaryRowRightColumn;
			LinearLayout rightColumn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (rightColumn == null) {
				break missingId;
			}

			id = ResourceIds.summaryRowFooterText;
			TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}

			return new SummaryRowBinding((LinearLayout) rootView, titleText, retryErrorButton, card,
					icon, retryErrorLayout, rightColumn, footerText);
		}
		// Example: if titleText, the button, card and icon are found but rightColumn is not, id
		// equals ResourceIds.summaryRowRightColumn here, and getResourceName supplies the name
		// shown in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
