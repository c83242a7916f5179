/*
 * Binds a screen layout built around a RecyclerView: a ConstraintLayout root holding an image, the
 * list, an empty-state text view and two plain views. bind resolves the five children in the order
 * image, list, empty, view1, view2 and stops at the first one missing, throwing with its resource
 * name. inflate creates the layout and routes its root through bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class RecyclerContainerBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ImageView image;

	@NonNull
	public final RecyclerView list;

	@NonNull
	public final TextView empty;

	/**
	 * Typed only as View, so any widget class carrying this ID satisfies the lookup.
	 */
	@NonNull
	public final View view1;

	@NonNull
	public final View view2;

	private RecyclerContainerBinding(@NonNull ConstraintLayout root, @NonNull ImageView image, @NonNull RecyclerView list, @NonNull TextView empty, @NonNull View view1, @NonNull View view2) {
		this.root = root;
		this.image = image;
		this.list = list;
		this.empty = empty;
		this.view1 = view1;
		this.view2 = view2;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static RecyclerContainerBinding bind(@NonNull View rootView) {
		// Tracks the ID being looked up so the exception reports the first missing child. For
		// instance, if list is absent, the message names the recyclerList resource and the image
		// found earlier is discarded.
		int resourceId;
		resourceId = ResourceIds.recyclerImage;
		ImageView image = ViewBindings.findChildViewById(rootView, resourceId);
		if (image != null) {
			resourceId = ResourceIds.recyclerList;
			RecyclerView list = ViewBindings.findChildViewById(rootView, resourceId);
			if (list != null) {
				resourceId = ResourceIds.recyclerEmpty;
				TextView empty = ViewBindings.findChildViewById(rootView, resourceId);
				if (empty != null) {
					resourceId = ResourceIds.recyclerView1;
					View view1 = ViewBindings.findChildViewById(rootView, resourceId);
					if (view1 != null) {
						resourceId = ResourceIds.recyclerView2;
						View view2 = ViewBindings.findChildViewById(rootView, resourceId);
						if (view2 != null) {
							// The root is cast only after all five children are found, so a wrong
							// root type surfaces here as ClassCastException, not as the
							// missing-view exception.
							return new RecyclerContainerBinding((ConstraintLayout) rootView, image, list, empty, view1, view2);
						}
					}
				}
			}
		}
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static RecyclerContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
		View root2 = layoutInflater.inflate(ViewIds.recyclerContainer, root, false);
		if (attachToRoot) {
			root.addView(root2);
		}

		return bind(root2);
	}

}
