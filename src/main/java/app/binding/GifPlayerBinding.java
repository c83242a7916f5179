/*
 * Binds a layout whose ConstraintLayout root holds a GIF view and a caption text view. bind
 * resolves both by ID and throws with the missing view's resource name if either is absent. There
 * is no inflate method here, so callers supply an already inflated view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import app.resources4.ResourceIds;

public final class GifPlayerBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final GifImageView gif;

	@NonNull
	public final AppCompatTextView text;

	private GifPlayerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull GifImageView gif, @NonNull AppCompatTextView text) {
		this.root = root;
		this.container = container;
		this.gif = gif;
		this.text = text;
	}

	@NonNull
	public static GifPlayerBinding bind(@NonNull View rootView) {
		int resourceId;
		// The root is cast before any lookup, so a root of another type fails with
		// ClassCastException even if both children exist; container and root end up as the same
		// object.
		ConstraintLayout container = (ConstraintLayout) rootView;
		resourceId = ResourceIds.gifImage;
		GifImageView gif = ViewBindings.findChildViewById(rootView, resourceId);
		if (gif != null) {
			resourceId = ResourceIds.gifText;
			AppCompatTextView text = ViewBindings.findChildViewById(rootView, resourceId);
			if (text != null) {
				return new GifPlayerBinding((ConstraintLayout) rootView, container, gif, text);
			}
		}
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

}
