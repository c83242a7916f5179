/*
 * Binds the media item layout to typed, final fields using nested ifs rather than a labeled block.
 * Each lookup runs only when the previous one found its view, and any null falls through to a
 * single throw at the end that names the last id tried. inflate builds the item detached, adds it
 * to the parent on request and passes it to bind. The included section is resolved by
 * ItemSummaryBinding2.bind midway through the checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import app.resources4.ResourceIds;

/**
 * Binds the media item layout. included is a nested ItemSummaryBinding2 over an included layout.
 */
public final class MediaItemInvoiceBinding {
	/**
	 * The view passed to bind. container is a different child, found by id.
	 */
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final AutofitTextView title;

	@NonNull
	public final ImageView icon1;

	@NonNull
	public final ImageView icon2;

	@NonNull
	public final ImageView icon3;

	@NonNull
	public final ItemSummaryBinding2 included;

	@NonNull
	public final TextView subtitle;

	@NonNull
	public final AutofitTextView caption;

	@NonNull
	public final View divider;

	/**
	 * Private and positional. icon1 to icon3 share a type, as do title and caption, so their order
	 * here must match the call in bind.
	 */
	private MediaItemInvoiceBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull AutofitTextView title, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ItemSummaryBinding2 included, @NonNull TextView subtitle, @NonNull AutofitTextView caption, @NonNull View divider) {
		this.root = root;
		this.container = container;
		this.title = title;
		this.icon1 = icon1;
		this.icon2 = icon2;
		this.icon3 = icon3;
		this.included = included;
		this.subtitle = subtitle;
		this.caption = caption;
		this.divider = divider;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static MediaItemInvoiceBinding bind(@NonNull View rootView) {
		int resourceId;
		resourceId = ResourceIds.mediaContainer;
		// There is no explicit cast: the generic return of findChildViewById takes the declared
		// type. A view of another class under this id therefore throws ClassCastException at this
		// assignment.
		ConstraintLayout container = ViewBindings.findChildViewById(rootView, resourceId);
		if (container != null) {
			resourceId = ResourceIds.mediaTitle;
			AutofitTextView title = ViewBindings.findChildViewById(rootView, resourceId);
			if (title != null) {
				resourceId = ResourceIds.mediaIcon1;
				ImageView icon1 = ViewBindings.findChildViewById(rootView, resourceId);
				if (icon1 != null) {
					resourceId = ResourceIds.mediaIcon2;
					ImageView icon2 = ViewBindings.findChildViewById(rootView, resourceId);
					if (icon2 != null) {
						resourceId = ResourceIds.mediaIcon3;
						ImageView icon3 = ViewBindings.findChildViewById(rootView, resourceId);
						if (icon3 != null) {
							resourceId = ResourceIds.mediaIncluded;
							View included = ViewBindings.findChildViewById(rootView, resourceId);
							if (included != null) {
								// Missing views inside the included layout throw from
								// ItemSummaryBinding2.bind with that layout's own id, before
								// subtitle, caption and divider are checked.
								ItemSummaryBinding2 bindIncluded = ItemSummaryBinding2.bind(included);
								// resourceId moves on only after the nested bind has returned. A
								// later null here names mediaSubtitle, mediaCaption or
								// mediaDivider, never mediaIncluded.
								resourceId = ResourceIds.mediaSubtitle;
								TextView subtitle = ViewBindings.findChildViewById(rootView, resourceId);
								if (subtitle != null) {
									resourceId = ResourceIds.mediaCaption;
									AutofitTextView caption = ViewBindings.findChildViewById(rootView, resourceId);
									if (caption != null) {
										resourceId = ResourceIds.mediaDivider;
										View divider = ViewBindings.findChildViewById(rootView, resourceId);
										if (divider != null) {
											// The cast comes after all lookups, so a
											// non-ConstraintLayout root gives ClassCastException
											// only once every child was found.
											return new MediaItemInvoiceBinding((ConstraintLayout) rootView, container, title, icon1, icon2, icon3, bindIncluded, subtitle, caption, divider);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some check failed, and resourceId still holds that check's id. For
		// example, it is mediaIcon2 if icon1 was found and icon2 was not.
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * Here root is the parent ViewGroup and root2 is the inflated item. The returned binding wraps
	 * root2.
	 */
	@NonNull
	public static MediaItemInvoiceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Passing false and attaching below keeps root2 as the item itself. A null root with
		// attachToRoot true throws at addView.
		View root2 = layoutInflater.inflate(cl.wom.transformacion.appwommobile.R.layout.media_item_invoice, root, false);
		if (attachToRoot) {
			root.addView(root2);
		}

		return bind(root2);
	}

}
