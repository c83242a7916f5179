/*
 * Binds the eight required children of a layout whose root is a NestedScrollView to typed fields.
 * bind checks them in a fixed order and throws with the first missing ID. inflate and inflateInto
 * both inflate ViewIds.scrollPanel and end in bind; inflate just passes no parent and no
 * attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ScrollPanelBinding {
	/**
	 * The NestedScrollView root itself, reachable only through getRoot and not among the eight
	 * public child fields.
	 */
	@NonNull
	private final NestedScrollView rootView;

	@NonNull
	public final MaterialButton actionButton;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final ImageView thumbnail;

	@NonNull
	public final MaterialCardView card;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView title;

	/**
	 * The only parameters sharing a type are icon and thumbnail, both ImageView, so they are the
	 * one pair that can be swapped in the call from bind without a compile error.
	 */
	private ScrollPanelBinding(@NonNull NestedScrollView rootView,
                               @NonNull MaterialButton actionButton, @NonNull ConstraintLayout container,
                               @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull ImageView thumbnail,
                               @NonNull MaterialCardView card, @NonNull RecyclerView list, @NonNull TextView title) {
		this.rootView = rootView;
		this.actionButton = actionButton;
		this.container = container;
		this.frame = frame;
		this.icon = icon;
		this.thumbnail = thumbnail;
		this.card = card;
		this.list = list;
		this.title = title;
	}

	@NonNull
	public NestedScrollView getRoot() {
		return rootView;
	}

	public static ScrollPanelBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = ResourceIds.scrollPanelActionButton;
			// A view under this ID that is not a MaterialButton fails the cast with
			// ClassCastException rather than reaching the missing-view message.
			MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}

			id = ResourceIds.scrollPanelContainer;
			ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = ResourceIds.scrollPanelFrame;
			FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (frame == null) {
				break missingId;
			}

			id = ResourceIds.scrollPanelIcon;
			ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = ResourceIds.scrollPanelThumbnail;
			ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (thumbnail == null) {
				break missingId;
			}

			id = ResourceIds.scrollPanelCard;
			MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
			if (card == null) {
				break missingId;
			}

			id = ResourceIds.scrollPanelList;
			RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (list == null) {
				break missingId;
			}

			id = ResourceIds.scrollPanelTitle;
			TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The root cast runs after all eight children are found, so a root that is not a
			// NestedScrollView throws ClassCastException only at this step.
			return new ScrollPanelBinding((NestedScrollView) rootView, actionButton,
					container, frame, icon, thumbnail, card, list, title);
		}
		// Example: if the action button and container are found but the frame is not, id equals
		// ResourceIds.scrollPanelFrame here, and its resource name ends the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ScrollPanelBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent, the inflater has no container to build layout params from, so the
		// returned root has none until a caller adds it to a container.
		return inflateInto(inflater, null, false);
	}

	@NonNull
	public static ScrollPanelBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToRoot) {
		// The view is inflated unattached so that the layout root comes back for bind; it is added
		// to the parent only when attachToRoot is true.
		View root = inflater.inflate(ViewIds.scrollPanel, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

}
