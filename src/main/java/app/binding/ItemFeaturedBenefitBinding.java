/*
 * Gathers the eleven child views of the itemCard6 layout into one holder: two MaterialCardViews, a
 * MaterialButton, a CardView, a FrameLayout, two ImageViews, a LinearLayout and three TextViews.
 * inflate creates the layout and passes its root to bind. bind looks up each ID in declaration
 * order and aborts at the first absent one, with a NullPointerException carrying that ID's
 * resource name. When every lookup succeeds, the root is cast to ConstraintLayout and a new
 * binding holds all twelve views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ItemFeaturedBenefitBinding {
	/**
	 * firstCard and secondCard share a type but come from different IDs, so each field refers to
	 * its own card.
	 */
	@NonNull
	public final MaterialCardView firstCard;
	@NonNull
	public final MaterialButton actionButton;
	/**
	 * detailCard is a plain CardView, unlike the two MaterialCardView fields, and its cast
	 * requires that view type.
	 */
	@NonNull
	public final CardView detailCard;
	@NonNull
	public final FrameLayout frameContainer;
	@NonNull
	public final ImageView imageLeft;
	@NonNull
	public final ImageView imageRight;
	@NonNull
	public final LinearLayout linearContainer;
	@NonNull
	public final MaterialCardView secondCard;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView footerText;
	/**
	 * This is the view passed to bind, cast to ConstraintLayout, and it is exposed only through
	 * getRoot.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	private ItemFeaturedBenefitBinding(@NonNull final ConstraintLayout rootView, @NonNull final MaterialCardView firstCard, @NonNull final MaterialButton actionButton, @NonNull final CardView detailCard, @NonNull final FrameLayout frameContainer, @NonNull final ImageView imageLeft, @NonNull final ImageView imageRight, @NonNull final LinearLayout linearContainer, @NonNull final MaterialCardView secondCard, @NonNull final TextView titleText, @NonNull final TextView subtitleText, @NonNull final TextView footerText) {
		this.rootView = rootView;
		this.firstCard = firstCard;
		this.actionButton = actionButton;
		this.detailCard = detailCard;
		this.frameContainer = frameContainer;
		this.imageLeft = imageLeft;
		this.imageRight = imageRight;
		this.linearContainer = linearContainer;
		this.secondCard = secondCard;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	@NonNull
	public static ItemFeaturedBenefitBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passing false returns the inflated root rather than the parent. That root is what bind
		// needs, and the parent still supplies layout params.
		final View root = inflater.inflate(AppLayouts.itemCard6, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ItemFeaturedBenefitBinding bind(@NonNull final View rootView) {
		int id;
		// Each break leaves id at the ID being searched. The code after the block then reports
		// exactly which required view is absent.
		missingId: {
			id = AppIds.itemCard6FirstCard;
			// findChildViewById returns a plain View that is cast to the field's type. The null
			// check covers only absence, and a view of the wrong type throws ClassCastException
			// instead.
			final MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
			if (firstCard == null) {
				break missingId;
			}

			id = AppIds.itemCard6ActionButton;
			final MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = AppIds.itemCard6DetailCard;
			final CardView detailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (detailCard == null) {
				break missingId;
			}

			// frameContainer and linearContainer are found by their own IDs, as children of the
			// root. Neither is the root itself.
			id = AppIds.itemCard6FrameContainer;
			final FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameContainer == null) {
				break missingId;
			}

			id = AppIds.itemCard6ImageLeft;
			final ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageLeft == null) {
				break missingId;
			}

			id = AppIds.itemCard6ImageRight;
			final ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageRight == null) {
				break missingId;
			}

			id = AppIds.itemCard6LinearContainer;
			final LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (linearContainer == null) {
				break missingId;
			}

			id = AppIds.itemCard6SecondCard;
			final MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
			if (secondCard == null) {
				break missingId;
			}

			id = AppIds.itemCard6TitleText;
			final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = AppIds.itemCard6SubtitleText;
			final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = AppIds.itemCard6FooterText;
			final TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (footerText == null) {
				break missingId;
			}

			// The root cast runs only after all eleven lookups pass. A root that is not a
			// ConstraintLayout fails with ClassCastException even when every child is present.
			return new ItemFeaturedBenefitBinding((ConstraintLayout) rootView, firstCard, actionButton, detailCard, frameContainer, imageLeft, imageRight, linearContainer, secondCard, titleText, subtitleText, footerText);
		}

		// getResourceName converts the numeric ID into its package:type/name string for the
		// message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
