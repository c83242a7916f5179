/*
 * Binds the views of one inflated list-item layout whose root is a FrameLayout into a single
 * object with a final field per view, so callers reach a button, a ConstraintLayout, two images
 * and seven text views without repeated lookups. inflate creates the layout and hands its root to
 * bind. bind looks each child up by ID in a fixed order and either builds the binding or throws,
 * naming the first ID it could not find. The fields never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class FrameListItemBinding {
	/**
	 * Same object as frame, since both are set from the cast root view; kept private and exposed
	 * through getRoot.
	 */
	@NonNull
	private final FrameLayout root;

	@NonNull
	public final AppCompatButton button;

	@NonNull
	public final ConstraintLayout content;

	/**
	 * Not looked up by ID: bind takes it from the root view itself, so it refers to the same
	 * FrameLayout as root and cannot be missing the way the children can.
	 */
	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ImageView image1;

	@NonNull
	public final ImageView image2;

	@NonNull
	public final AppCompatTextView text1;

	@NonNull
	public final AppCompatTextView text2;

	@NonNull
	public final AppCompatTextView text3;

	@NonNull
	public final AppCompatTextView text4;

	@NonNull
	public final AppCompatTextView text5;

	@NonNull
	public final AppCompatTextView text6;

	@NonNull
	public final AppCompatTextView text7;

	private FrameListItemBinding(@NonNull FrameLayout root, @NonNull AppCompatButton button, @NonNull ConstraintLayout content, @NonNull FrameLayout frame, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5, @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7) {
		this.root = root;
		this.button = button;
		this.content = content;
		this.frame = frame;
		this.image1 = image1;
		this.image2 = image2;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.text5 = text5;
		this.text6 = text6;
		this.text7 = text7;
	}

	@NonNull
	public FrameLayout getRoot() {
		return root;
	}

	@NonNull
	public static FrameListItemBinding bind(@NonNull View rootView) {
		// Holds the ID of the lookup in progress. When any lookup returns null, control falls
		// through to the throw below with this still set, so the message names exactly the missing
		// view. Example: if button and content are found but image1 is not, the message is built
		// from the resource name of ResourceIds.frameItemImage1.
		int resourceId;
		resourceId = ResourceIds.frameItemButton;
		// findChildViewById searches the root's descendants and returns null instead of throwing
		// when no view has the ID; each null check below ends the chain at the first absence.
		AppCompatButton button = ViewBindings.findChildViewById(rootView, resourceId);
		if (button != null) {
			resourceId = ResourceIds.frameItemContent;
			ConstraintLayout content = ViewBindings.findChildViewById(rootView, resourceId);
			if (content != null) {
				// A cast rather than a lookup, so it throws ClassCastException if the layout's
				// root is not a FrameLayout.
				FrameLayout frame = (FrameLayout) rootView;
				resourceId = ResourceIds.frameItemImage1;
				ImageView image1 = ViewBindings.findChildViewById(rootView, resourceId);
				if (image1 != null) {
					resourceId = ResourceIds.frameItemImage2;
					ImageView image2 = ViewBindings.findChildViewById(rootView, resourceId);
					if (image2 != null) {
						resourceId = ResourceIds.frameItemText1;
						AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, resourceId);
						if (text1 != null) {
							resourceId = ResourceIds.frameItemText2;
							AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, resourceId);
							if (text2 != null) {
								resourceId = ResourceIds.frameItemText3;
								AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, resourceId);
								if (text3 != null) {
									resourceId = ResourceIds.frameItemText4;
									AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, resourceId);
									if (text4 != null) {
										resourceId = ResourceIds.frameItemText5;
										AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, resourceId);
										if (text5 != null) {
											resourceId = ResourceIds.frameItemText6;
											AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, resourceId);
											if (text6 != null) {
												resourceId = ResourceIds.frameItemText7;
												AppCompatTextView text7 = ViewBindings.findChildViewById(rootView, resourceId);
												if (text7 != null) {
													return new FrameListItemBinding((FrameLayout) rootView, button, content, frame, image1, image2, text1, text2, text3, text4, text5, text6, text7);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a lookup failed, because every success path returns above.
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static FrameListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Inflating with attachToRoot false keeps the return value as the new item view, whereas
		// with true the inflater would return the parent. Passing the parent still lets it build
		// layout parameters, and the view is added by hand below when requested.
		View root2 = layoutInflater.inflate(ViewIds.frameListItem, root, false);
		// root must be non-null when attachToRoot is true, since addView is called on it.
		if (attachToRoot) {
			root.addView(root2);
		}

		return bind(root2);
	}

}
