/*
 * Wraps a layout with a ConstraintLayout root and one required ImageView: inflate builds the view
 * tree, and bind looks the image up and returns the binding or throws naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ImageOnlyBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ImageView image;

	private ImageOnlyBinding(@NonNull ConstraintLayout root, @NonNull ImageView image) {
		this.root = root;
		this.image = image;
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ImageOnlyBinding bind(@NonNull View rootView) {
		int resourceId;
		resourceId = ResourceIds.imageOnlyImage;
		ImageView image = ViewBindings.findChildViewById(rootView, resourceId);
		// With a single required view, a flat null check stands in for a nested chain; the
		// exception thrown and its message format stay the same.
		if (image == null) {
			String resourceName = rootView.getResources().getResourceName(resourceId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		return new ImageOnlyBinding((ConstraintLayout) rootView, image);
	}

	@NonNull
	public static ImageOnlyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Inflates without attaching so the returned view is the layout root; it is added to root
		// afterwards only if asked, which then requires root to be non-null.
		View root2 = layoutInflater.inflate(ViewIds.imageOnly, root, false);
		if (attachToRoot) {
			root.addView(root2);
		}

		return bind(root2);
	}

}
