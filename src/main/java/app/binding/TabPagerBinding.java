/*
 * Binds a RelativeLayout holding a TabLayout and a ViewPagerCustomDuration pager, either through
 * bind on an existing view or through inflate on the tabPager layout. Both children are required,
 * and bind throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cl.wom.transformacion.external.ViewPagerCustomDuration;

import com.google.android.material.tabs.TabLayout;

import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public final class TabPagerBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPagerCustomDuration viewPager;

    private TabPagerBinding(@NonNull RelativeLayout root, @NonNull TabLayout tabLayout, @NonNull ViewPagerCustomDuration viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View view) {
        // n tracks the id being searched; if the tabs are missing, the message names tabPagerTabs
        // and the pager is never searched.
        int n = ResourceIds.tabPagerTabs;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, n);
        if (tabLayout != null) {
            n = ResourceIds.tabPagerViewPager;
            ViewPagerCustomDuration viewPager = ViewBindings.findChildViewById(view, n);
            if (viewPager != null) {
                // The RelativeLayout cast runs only after both children were found.
                return new TabPagerBinding((RelativeLayout)view, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(n));
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean b) {
        // false returns the RelativeLayout root itself; b true needs a non-null viewGroup because
        // addView is called on it.
        View inflate = layoutInflater.inflate(ViewIds.tabPager, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

}
