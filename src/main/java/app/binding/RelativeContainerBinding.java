/*
 * Binds a RelativeLayout-rooted layout that contains a header subtree and a FrameLayout. The
 * header is not stored as a plain view: bind passes it to ThumbnailBinding.bind and keeps the
 * resulting nested binding, so its inner views are reached through header. Two entry points
 * inflate the layout, one with a parent and one without.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class RelativeContainerBinding {
	@NonNull
	private final RelativeLayout root;

	@NonNull
	public final ThumbnailBinding header;

	@NonNull
	public final FrameLayout frame;

	private RelativeContainerBinding(@NonNull RelativeLayout root, @NonNull ThumbnailBinding header, @NonNull FrameLayout frame) {
		this.root = root;
		this.header = header;
		this.frame = frame;
	}

	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static RelativeContainerBinding bind(@NonNull View rootView) {
		int resourceId;
		resourceId = ResourceIds.relativeHeader;
		View header = ViewBindings.findChildViewById(rootView, resourceId);
		if (header != null) {
			// Runs before frame is looked up, so anything the nested bind throws propagates ahead
			// of a missing-frame error.
			ThumbnailBinding bindHeader = ThumbnailBinding.bind(header);
			resourceId = ResourceIds.relativeFrame;
			FrameLayout frame = ViewBindings.findChildViewById(rootView, resourceId);
			if (frame != null) {
				return new RelativeContainerBinding((RelativeLayout) rootView, bindHeader, frame);
			}
		}
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static RelativeContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// With no parent there are no parent-derived layout parameters and nothing to attach to,
		// so attachToRoot is fixed to false.
		return inflateWithParent(layoutInflater, null, false);
	}

	@NonNull
	public static RelativeContainerBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
		View root2 = layoutInflater.inflate(ViewIds.relativeContainer, root, false);
		if (attachToRoot) {
			root.addView(root2);
		}

		return bind(root2);
	}

}
