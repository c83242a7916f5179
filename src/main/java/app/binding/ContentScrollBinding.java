/*
 * Gathers the views of a scrolling content screen into one holder. Five of its sections are
 * included sub-layouts, each wrapped in its own binding class. Both inflate overloads build the
 * layout and pass its root to bind. bind resolves sixteen IDs in a fixed order and wraps each
 * included section as soon as its view is found. The first absent ID aborts with a
 * NullPointerException naming that resource. The root, cast to ConstraintLayout, is returned by
 * both getRootView and getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class ContentScrollBinding {
	@NonNull
	public final ConstraintLayout contentLayout;
	/**
	 * headerSection holds a nested binding rather than a single view. Code reaches the header's
	 * inner views through that object's own fields. itemOne, itemTwo and itemThree below work the
	 * same way.
	 */
	@NonNull
	public final ThumbnailBinding headerSection;
	@NonNull
	public final AutofitCardBinding bodySection;
	@NonNull
	public final ConstraintLayout sideLayout;
	@NonNull
	public final CardView cvOffersOptions;
	@NonNull
	public final FrameLayout frameContainer;
	@NonNull
	public final ImageView logoImage;
	@NonNull
	public final LinearCardBinding itemOne;
	@NonNull
	public final ProfileBinding3 itemTwo;
	@NonNull
	public final ButtonRowBinding itemThree;
	@NonNull
	public final ImageView iconImage;
	@NonNull
	public final LinearLayout listLayout;
	@NonNull
	public final NestedScrollView nsvPlansContainer;
	@NonNull
	public final TextView primaryText;
	@NonNull
	public final TextView secondaryText;
	@NonNull
	public final View dividerView;
	/**
	 * rootView holds the very view given to bind. It is set only in the constructor, and both
	 * accessors return it.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	private ContentScrollBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout contentLayout, @NonNull final ThumbnailBinding headerSection, @NonNull final AutofitCardBinding bodySection, @NonNull final ConstraintLayout sideLayout, @NonNull final CardView cvOffersOptions, @NonNull final FrameLayout frameContainer, @NonNull final ImageView logoImage, @NonNull final LinearCardBinding itemOne, @NonNull final ProfileBinding3 itemTwo, @NonNull final ButtonRowBinding itemThree, @NonNull final ImageView iconImage, @NonNull final LinearLayout listLayout, @NonNull final NestedScrollView nsvPlansContainer, @NonNull final TextView primaryText, @NonNull final TextView secondaryText, @NonNull final View dividerView) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.headerSection = headerSection;
		this.bodySection = bodySection;
		this.sideLayout = sideLayout;
		this.cvOffersOptions = cvOffersOptions;
		this.frameContainer = frameContainer;
		this.logoImage = logoImage;
		this.itemOne = itemOne;
		this.itemTwo = itemTwo;
		this.itemThree = itemThree;
		this.iconImage = iconImage;
		this.listLayout = listLayout;
		this.nsvPlansContainer = nsvPlansContainer;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.dividerView = dividerView;
	}

	/**
	 * getRootView returns the same object as getRoot below.
	 */
	@NonNull
	public ConstraintLayout getRootView() {
		return this.rootView;
	}

	/** The root under the name view-binding callers read it by. */
	@NonNull
	public ConstraintLayout getRoot() {
		return this.rootView;
	}

	/**
	 * This overload passes no parent and never attaches. The root's layout attributes then have no
	 * parent to be resolved against, so the caller must supply layout params when adding the root.
	 */
	@NonNull
	public static ContentScrollBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ContentScrollBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflating with false returns the new root rather than the parent, which bind needs.
		// Attaching is then done by hand only when requested.
		final View root = inflater.inflate(AppLayouts.contentScroll, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static ContentScrollBinding bind(@NonNull final View rootView) {
		int id;
		// Every check breaks out of this labelled block with id still set to the ID that failed.
		// The exception after the block reports exactly that view.
		missingId: {
			id = AppIds.contentScrollContentLayout;
			final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = AppIds.contentScrollHeaderSection;
			// An included section is first found as a plain View and checked for null. Only then
			// is it wrapped, so a missing include is reported under this screen's own ID.
			final View headerSectionView = ViewBindings.findChildViewById(rootView, id);
			if (headerSectionView == null) {
				break missingId;
			}

			// The nested bind looks up the header's views inside its own subtree. It runs before
			// the next ID here is searched, so all lookups happen strictly in source order.
			final ThumbnailBinding headerSection = ThumbnailBinding.bind(headerSectionView);
			id = AppIds.contentScrollBodySection;
			final View bodySectionView = ViewBindings.findChildViewById(rootView, id);
			if (bodySectionView == null) {
				break missingId;
			}

			final AutofitCardBinding bodySection = AutofitCardBinding.bind(bodySectionView);
			id = AppIds.contentScrollSideLayout;
			final ConstraintLayout sideLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (sideLayout == null) {
				break missingId;
			}

			id = AppIds.contentScrollCardContainer;
			final CardView cvOffersOptions = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (cvOffersOptions == null) {
				break missingId;
			}

			id = AppIds.contentScrollFrameContainer;
			final FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frameContainer == null) {
				break missingId;
			}

			id = AppIds.contentScrollLogoImage;
			final ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (logoImage == null) {
				break missingId;
			}

			id = AppIds.contentScrollItemOne;
			final View itemOneView = ViewBindings.findChildViewById(rootView, id);
			if (itemOneView == null) {
				break missingId;
			}

			// itemOne, itemTwo and itemThree follow the same find-check-wrap pattern, each with a
			// different binding class.
			final LinearCardBinding itemOne = LinearCardBinding.bind(itemOneView);
			id = AppIds.contentScrollItemTwo;
			final View itemTwoView = ViewBindings.findChildViewById(rootView, id);
			if (itemTwoView == null) {
				break missingId;
			}

			final ProfileBinding3 itemTwo = ProfileBinding3.bind(itemTwoView);
			id = AppIds.contentScrollItemThree;
			final View itemThreeView = ViewBindings.findChildViewById(rootView, id);
			if (itemThreeView == null) {
				break missingId;
			}

			final ButtonRowBinding itemThree = ButtonRowBinding.bind(itemThreeView);
			id = AppIds.contentScrollIconImage;
			final ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = AppIds.contentScrollListLayout;
			final LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (listLayout == null) {
				break missingId;
			}

			id = AppIds.contentScrollScrollView;
			final NestedScrollView nsvPlansContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
			if (nsvPlansContainer == null) {
				break missingId;
			}

			id = AppIds.contentScrollPrimaryText;
			final TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (primaryText == null) {
				break missingId;
			}

			id = AppIds.contentScrollSecondaryText;
			final TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (secondaryText == null) {
				break missingId;
			}

			id = AppIds.contentScrollDividerView;
			final View dividerView = ViewBindings.findChildViewById(rootView, id);
			if (dividerView == null) {
				break missingId;
			}

			// The root is cast only after all sixteen lookups succeed. A root that is not a
			// ConstraintLayout therefore fails with ClassCastException, not a missing-ID error.
			return new ContentScrollBinding((ConstraintLayout) rootView, contentLayout, headerSection, bodySection, sideLayout, cvOffersOptions, frameContainer, logoImage, itemOne, itemTwo, itemThree, iconImage, listLayout, nsvPlansContainer, primaryText, secondaryText, dividerView);
		}

		// The resource name, for example package:id/entry, makes the message show which required
		// view the layout lacks.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
