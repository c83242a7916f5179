/*
 * Binds the views of the profile layout to typed final fields. bind checks 23 required children in
 * a fixed order inside a labeled block, casting each one to its widget class. The first null
 * lookup breaks out with id still naming that child, and the code after the block turns the ID
 * into an exception message. When all children are present, the root is cast to ConstraintLayout
 * and everything goes into the private constructor. inflateInto inflates ViewIds.profile and
 * passes the new root to bind, so inflating and binding an existing view share the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding {
	@NonNull
	private final ConstraintLayout rootView;

	/**
	 * primaryButton, secondaryButton and tertiaryButton are the first three views bind looks up,
	 * so a layout missing any of them reports that button before any card, image or text view is
	 * checked.
	 */
	@NonNull
	public final AppCompatButton primaryButton;

	@NonNull
	public final TextView badgeText;

	@NonNull
	public final TextView countText;

	@NonNull
	public final TextView detailText;

	@NonNull
	public final TextView footnoteText;

	@NonNull
	public final TextView hintText;

	@NonNull
	public final AppCompatButton secondaryButton;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final AppCompatButton tertiaryButton;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final CardView cardBottom;

	@NonNull
	public final CardView cardMiddle;

	@NonNull
	public final CardView cardTop;

	/**
	 * The four divider fields are the last four lookups in bind, so a missing divider is reported
	 * only after all 19 other children have been found.
	 */
	@NonNull
	public final View dividerBottom;

	@NonNull
	public final View dividerEnd;

	@NonNull
	public final View dividerMiddle;

	@NonNull
	public final View dividerTop;

	@NonNull
	public final ImageView imageEnd;

	@NonNull
	public final ImageView imageStart;

	@NonNull
	public final RecyclerView recycler;

	@NonNull
	public final ScrollView scroll;

	@NonNull
	public final TextView captionText;

	@NonNull
	public final TextView subtitleText;

	/**
	 * The parameters include nine TextView, four View, three AppCompatButton and three CardView
	 * slots, in an order that matches neither the field order nor the lookup order. Two arguments
	 * of the same type can be swapped with no compile error, so keep the call in bind matched by
	 * name.
	 */
	private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton primaryButton,
			@NonNull TextView badgeText, @NonNull TextView countText, @NonNull TextView detailText,
			@NonNull TextView footnoteText, @NonNull TextView hintText, @NonNull AppCompatButton secondaryButton,
			@NonNull TextView statusText, @NonNull AppCompatButton tertiaryButton, @NonNull TextView titleText,
			@NonNull CardView cardBottom, @NonNull CardView cardMiddle, @NonNull CardView cardTop,
			@NonNull View dividerBottom, @NonNull View dividerEnd, @NonNull View dividerMiddle,
			@NonNull View dividerTop, @NonNull ImageView imageEnd, @NonNull ImageView imageStart,
			@NonNull RecyclerView recycler, @NonNull ScrollView scroll, @NonNull TextView captionText,
			@NonNull TextView subtitleText) {
		this.rootView = rootView;
		this.primaryButton = primaryButton;
		this.badgeText = badgeText;
		this.countText = countText;
		this.detailText = detailText;
		this.footnoteText = footnoteText;
		this.hintText = hintText;
		this.secondaryButton = secondaryButton;
		this.statusText = statusText;
		this.tertiaryButton = tertiaryButton;
		this.titleText = titleText;
		this.cardBottom = cardBottom;
		this.cardMiddle = cardMiddle;
		this.cardTop = cardTop;
		this.dividerBottom = dividerBottom;
		this.dividerEnd = dividerEnd;
		this.dividerMiddle = dividerMiddle;
		this.dividerTop = dividerTop;
		this.imageEnd = imageEnd;
		this.imageStart = imageStart;
		this.recycler = recycler;
		this.scroll = scroll;
		this.captionText = captionText;
		this.subtitleText = subtitleText;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ProfileBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block works as a forward jump: each break skips the return and lands on the
		// exception code, so code after the block runs only when a lookup has failed.
		missingId: {
			id = ResourceIds.profilePrimaryButton;
			// A view under this ID that is not an AppCompatButton fails the cast with
			// ClassCastException instead of the missing-view message; the same holds for every
			// other cast lookup below.
			AppCompatButton primaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}

			id = ResourceIds.profileSecondaryButton;
			AppCompatButton secondaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (secondaryButton == null) {
				break missingId;
			}

			id = ResourceIds.profileTertiaryButton;
			AppCompatButton tertiaryButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
			if (tertiaryButton == null) {
				break missingId;
			}

			id = ResourceIds.profileCardTop;
			CardView cardTop = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (cardTop == null) {
				break missingId;
			}

			id = ResourceIds.profileCardMiddle;
			CardView cardMiddle = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (cardMiddle == null) {
				break missingId;
			}

			id = ResourceIds.profileCardBottom;
			CardView cardBottom = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (cardBottom == null) {
				break missingId;
			}

			id = ResourceIds.profileImageStart;
			ImageView imageStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageStart == null) {
				break missingId;
			}

			id = ResourceIds.profileImageEnd;
			ImageView imageEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageEnd == null) {
				break missingId;
			}

			// The recycler and scroll view are only located and cast here; this binding sets no
			// adapter or layout manager on the recycler.
			id = ResourceIds.profileRecycler;
			RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (recycler == null) {
				break missingId;
			}

			id = ResourceIds.profileScroll;
			ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
			if (scroll == null) {
				break missingId;
			}

			// The text views are checked in the order title, subtitle, caption, detail, footnote,
			// hint, status, badge, count, which also decides which one is reported when several
			// are missing.
			id = ResourceIds.profileTitleText;
			TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = ResourceIds.profileSubtitleText;
			TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			id = ResourceIds.profileCaptionText;
			TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (captionText == null) {
				break missingId;
			}

			id = ResourceIds.profileDetailText;
			TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (detailText == null) {
				break missingId;
			}

			id = ResourceIds.profileFootnoteText;
			TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (footnoteText == null) {
				break missingId;
			}

			id = ResourceIds.profileHintText;
			TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (hintText == null) {
				break missingId;
			}

			id = ResourceIds.profileStatusText;
			TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (statusText == null) {
				break missingId;
			}

			id = ResourceIds.profileBadgeText;
			TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (badgeText == null) {
				break missingId;
			}

			id = ResourceIds.profileCountText;
			TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (countText == null) {
				break missingId;
			}

			id = ResourceIds.profileDividerTop;
			View dividerTop = ViewBindings.findChildViewById(rootView, id);
			if (dividerTop == null) {
				break missingId;
			}

			id = ResourceIds.profileDividerMiddle;
			View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
			if (dividerMiddle == null) {
				break missingId;
			}

			id = ResourceIds.profileDividerBottom;
			View dividerBottom = ViewBindings.findChildViewById(rootView, id);
			if (dividerBottom == null) {
				break missingId;
			}

			id = ResourceIds.profileDividerEnd;
			View dividerEnd = ViewBindings.findChildViewById(rootView, id);
			if (dividerEnd == null) {
				break missingId;
			}

			// The root is cast to ConstraintLayout only after all 23 lookups succeed, so a root of
			// another class throws ClassCastException at this point rather than earlier.
			return new ProfileBinding((ConstraintLayout) rootView, primaryButton, badgeText,
					countText, detailText, footnoteText, hintText, secondaryButton, statusText,
					tertiaryButton, titleText, cardBottom, cardMiddle, cardTop, dividerBottom,
					dividerEnd, dividerMiddle, dividerTop, imageEnd, imageStart, recycler, scroll,
					captionText, subtitleText);
		}
		// Example: with the three buttons and cardTop found but cardMiddle absent, id equals
		// ResourceIds.profileCardMiddle here, and the message ends with that ID's
		// package:type/entry name from getResourceName.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ProfileBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToRoot) {
		// The view is inflated unattached so that the returned object is the layout's own root,
		// which bind needs; it is added to the parent by hand only when attachToRoot is true.
		View root = inflater.inflate(ViewIds.profile, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

}
