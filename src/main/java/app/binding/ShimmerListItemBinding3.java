/*
 * Binds a list-item layout with a LinearLayout root that carries a shimmer placeholder effect and
 * a content card. Its parts are a button, a CardView, nine FrameLayouts, an image, a
 * ConstraintLayout, a ShimmerFrameLayout, four text views and a generic content view. bind
 * resolves these nineteen children by ID in one fixed order, and the first lookup that returns
 * null aborts the chain with an exception naming that ID. Only when every lookup succeeds is the
 * root cast and the binding built. inflate creates the layout detached, optionally adds it to the
 * parent, then calls bind, so both paths validate the same way.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class ShimmerListItemBinding3 {
	@NonNull
	private final LinearLayout root;

	@NonNull
	public final AppCompatButton button;

	@NonNull
	public final CardView cardView;

	/**
	 * frame1 to frame9 are separate fields, each filled from its own ID; they share only a type,
	 * and bind resolves them in order from 1 to 9.
	 */
	@NonNull
	public final FrameLayout frame1;

	@NonNull
	public final FrameLayout frame2;

	@NonNull
	public final FrameLayout frame3;

	@NonNull
	public final FrameLayout frame4;

	@NonNull
	public final FrameLayout frame5;

	@NonNull
	public final FrameLayout frame6;

	@NonNull
	public final FrameLayout frame7;

	@NonNull
	public final FrameLayout frame8;

	@NonNull
	public final FrameLayout frame9;

	@NonNull
	public final ImageView image;

	@NonNull
	public final ConstraintLayout layout;

	/**
	 * A ShimmerFrameLayout from the Facebook Shimmer library; this class only holds the reference
	 * and never starts or stops the effect itself.
	 */
	@NonNull
	public final ShimmerFrameLayout shimmer;

	@NonNull
	public final TextView text1;

	@NonNull
	public final TextView text2;

	@NonNull
	public final TextView text3;

	@NonNull
	public final TextView text4;

	/**
	 * Declared as View, so the lookup accepts any view type carrying this ID; it is the last child
	 * resolved.
	 */
	@NonNull
	public final View contentView;

	/**
	 * Parameters follow the same order as bind's lookups, with the root first. Swapped arguments
	 * still compile where types match, such as among the frames or the text views, so the order
	 * must be kept by hand.
	 */
	private ShimmerListItemBinding3(@NonNull LinearLayout root, @NonNull AppCompatButton button, @NonNull CardView cardView, @NonNull FrameLayout frame1, @NonNull FrameLayout frame2, @NonNull FrameLayout frame3, @NonNull FrameLayout frame4, @NonNull FrameLayout frame5, @NonNull FrameLayout frame6, @NonNull FrameLayout frame7, @NonNull FrameLayout frame8, @NonNull FrameLayout frame9, @NonNull ImageView image, @NonNull ConstraintLayout layout, @NonNull ShimmerFrameLayout shimmer, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4, @NonNull View contentView) {
		this.root = root;
		this.button = button;
		this.cardView = cardView;
		this.frame1 = frame1;
		this.frame2 = frame2;
		this.frame3 = frame3;
		this.frame4 = frame4;
		this.frame5 = frame5;
		this.frame6 = frame6;
		this.frame7 = frame7;
		this.frame8 = frame8;
		this.frame9 = frame9;
		this.image = image;
		this.layout = layout;
		this.shimmer = shimmer;
		this.text1 = text1;
		this.text2 = text2;
		this.text3 = text3;
		this.text4 = text4;
		this.contentView = contentView;
	}

	@NonNull
	public LinearLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShimmerListItemBinding3 bind(@NonNull View rootView) {
		// Updated just before each lookup so that, on the fall-through path, it still holds the
		// failing ID. Example: button, card and frame1 to frame4 are found but frame5 is missing.
		// resourceId is then ResourceIds.shimmerFrame5, the message is built from its resource
		// name, and the six views already found are dropped.
		int resourceId;
		resourceId = ResourceIds.shimmerButton;
		// findChildViewById returns null when no descendant has the ID, which is what drives the
		// nested checks below.
		AppCompatButton button = ViewBindings.findChildViewById(rootView, resourceId);
		if (button != null) {
			resourceId = ResourceIds.shimmerCard;
			CardView cardView = ViewBindings.findChildViewById(rootView, resourceId);
			if (cardView != null) {
				resourceId = ResourceIds.shimmerFrame1;
				FrameLayout frame1 = ViewBindings.findChildViewById(rootView, resourceId);
				if (frame1 != null) {
					resourceId = ResourceIds.shimmerFrame2;
					FrameLayout frame2 = ViewBindings.findChildViewById(rootView, resourceId);
					if (frame2 != null) {
						resourceId = ResourceIds.shimmerFrame3;
						FrameLayout frame3 = ViewBindings.findChildViewById(rootView, resourceId);
						if (frame3 != null) {
							resourceId = ResourceIds.shimmerFrame4;
							FrameLayout frame4 = ViewBindings.findChildViewById(rootView, resourceId);
							if (frame4 != null) {
								resourceId = ResourceIds.shimmerFrame5;
								FrameLayout frame5 = ViewBindings.findChildViewById(rootView, resourceId);
								if (frame5 != null) {
									resourceId = ResourceIds.shimmerFrame6;
									FrameLayout frame6 = ViewBindings.findChildViewById(rootView, resourceId);
									if (frame6 != null) {
										resourceId = ResourceIds.shimmerFrame7;
										FrameLayout frame7 = ViewBindings.findChildViewById(rootView, resourceId);
										if (frame7 != null) {
											resourceId = ResourceIds.shimmerFrame8;
											FrameLayout frame8 = ViewBindings.findChildViewById(rootView, resourceId);
											if (frame8 != null) {
												resourceId = ResourceIds.shimmerFrame9;
												FrameLayout frame9 = ViewBindings.findChildViewById(rootView, resourceId);
												if (frame9 != null) {
													resourceId = ResourceIds.shimmerImage;
													ImageView image = ViewBindings.findChildViewById(rootView, resourceId);
													if (image != null) {
														resourceId = ResourceIds.shimmerLayout;
														ConstraintLayout layout = ViewBindings.findChildViewById(rootView, resourceId);
														if (layout != null) {
															resourceId = ResourceIds.shimmerView;
															ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, resourceId);
															if (shimmer != null) {
																resourceId = ResourceIds.shimmerText1;
																TextView text1 = ViewBindings.findChildViewById(rootView, resourceId);
																if (text1 != null) {
																	resourceId = ResourceIds.shimmerText2;
																	TextView text2 = ViewBindings.findChildViewById(rootView, resourceId);
																	if (text2 != null) {
																		resourceId = ResourceIds.shimmerText3;
																		TextView text3 = ViewBindings.findChildViewById(rootView, resourceId);
																		if (text3 != null) {
																			resourceId = ResourceIds.shimmerText4;
																			TextView text4 = ViewBindings.findChildViewById(rootView, resourceId);
																			if (text4 != null) {
																				resourceId = ResourceIds.shimmerContentView;
																				View contentView = ViewBindings.findChildViewById(rootView, resourceId);
																				if (contentView != null) {
																					// The root cast happens only here, after all
																					// nineteen children exist; a layout whose root is
																					// not a LinearLayout fails with ClassCastException
																					// rather than the missing-view exception.
																					return new ShimmerListItemBinding3((LinearLayout) rootView, button, cardView, frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, image, layout, shimmer, text1, text2, text3, text4, contentView);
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
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached from any of the nineteen failed checks; getResourceName turns the numeric ID
		// into its package:type/name form for the message.
		String resourceName = rootView.getResources().getResourceName(resourceId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static ShimmerListItemBinding3 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Passing false keeps the inflated item, not the parent, as the return value while still
		// using the parent for layout parameters.
		View root2 = layoutInflater.inflate(ViewIds.shimmerListItem, root, false);
		// Requires a non-null root whenever attachToRoot is true.
		if (attachToRoot) {
			root.addView(root2);
		}

		return bind(root2);
	}

}
