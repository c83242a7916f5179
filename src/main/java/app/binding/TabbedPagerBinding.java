/*
 * Binds the tabbedPager layout, whose root is a LinearLayout, to its row layouts, divider, scroll
 * view, tabs, title and ViewPagerCustomDuration pager. inflate builds the layout and gives its
 * root to bind. bind searches eight child IDs in order and throws a NullPointerException naming
 * the first one absent. The root is stored as rootLayout and also as bottomLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.external.ViewPagerCustomDuration;

import com.google.android.material.tabs.TabLayout;

import app.resources4.AppIds;
import app.resources4.AppLayouts;

public final class TabbedPagerBinding {
	@NonNull
	public final LinearLayout topLayout;
	@NonNull
	public final LinearLayout middleLayout;
	/**
	 * bottomLayout is never looked up by ID. bind sets it to the root itself, so it is the same
	 * view getRoot returns.
	 */
	@NonNull
	public final LinearLayout bottomLayout;
	@NonNull
	public final LinearLayout sideLayout;
	@NonNull
	public final View dividerView;
	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final ViewPagerCustomDuration pager;
	/**
	 * rootLayout is the view passed to bind, cast to LinearLayout, and it is returned by getRoot.
	 */
	@NonNull
	private final LinearLayout rootLayout;

	private TabbedPagerBinding(@NonNull final LinearLayout rootLayout, @NonNull final LinearLayout topLayout, @NonNull final LinearLayout middleLayout, @NonNull final LinearLayout bottomLayout, @NonNull final LinearLayout sideLayout, @NonNull final View dividerView, @NonNull final ScrollView scrollView, @NonNull final TabLayout tabLayout, @NonNull final TextView titleText, @NonNull final ViewPagerCustomDuration pager) {
		this.rootLayout = rootLayout;
		this.topLayout = topLayout;
		this.middleLayout = middleLayout;
		this.bottomLayout = bottomLayout;
		this.sideLayout = sideLayout;
		this.dividerView = dividerView;
		this.scrollView = scrollView;
		this.tabLayout = tabLayout;
		this.titleText = titleText;
		this.pager = pager;
	}

	@NonNull
	public LinearLayout getRoot() {
		return this.rootLayout;
	}

	@NonNull
	public static TabbedPagerBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
		// Inflating with false returns the new root, not the parent, so bind searches the right
		// subtree. The parent supplies layout params only.
		final View root = inflater.inflate(AppLayouts.tabbedPager, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		return bind(root);
	}

	@NonNull
	public static TabbedPagerBinding bind(@NonNull final View rootView) {
		int id;
		// Every null check breaks out of this block with id left at the failing ID, and the code
		// after the block reports it.
		missingId: {
			id = AppIds.tabbedPagerTopLayout;
			final LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (topLayout == null) {
				break missingId;
			}

			id = AppIds.tabbedPagerMiddleLayout;
			final LinearLayout middleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (middleLayout == null) {
				break missingId;
			}

			// The root cast happens after the top and middle lookups succeed. A root of any other
			// type fails here with ClassCastException.
			final LinearLayout rootLayout = (LinearLayout) rootView;
			id = AppIds.tabbedPagerSideLayout;
			// The root is reused as bottomLayout, and the next lookup fills sideLayout.
			final LinearLayout bottomLayout = rootLayout;
			final LinearLayout sideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (sideLayout == null) {
				break missingId;
			}

			id = AppIds.tabbedPagerDividerView;
			final View dividerView = ViewBindings.findChildViewById(rootView, id);
			if (dividerView == null) {
				break missingId;
			}

			id = AppIds.tabbedPagerScrollView;
			final ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = AppIds.tabbedPagerTabLayout;
			final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
			if (tabLayout == null) {
				break missingId;
			}

			id = AppIds.tabbedPagerTitleText;
			final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			id = AppIds.tabbedPagerPager;
			// The pager is cast to ViewPagerCustomDuration, so a view with this ID of another
			// pager type throws ClassCastException.
			final ViewPagerCustomDuration pager = (ViewPagerCustomDuration) ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			return new TabbedPagerBinding(rootLayout, topLayout, middleLayout, bottomLayout, sideLayout, dividerView, scrollView, tabLayout, titleText, pager);
		}

		// getResourceName gives the package:type/name form of the missing ID for the exception
		// message.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
