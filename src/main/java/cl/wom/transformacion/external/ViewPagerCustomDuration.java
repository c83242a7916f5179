/*
 * ViewPager whose page-change animation runs through a DurationScroller swapped in by reflection
 * at construction, and whose swipe handling can be switched off. initScroller stores the new
 * scroller both in ViewPager's private field and in this class, so setScrollDurationFactor can
 * reach it later. Touch handling is gated by pagingEnabled, which starts true.
 */
package cl.wom.transformacion.external;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import scrolling.DurationScroller;

public class ViewPagerCustomDuration extends ViewPager {

    /**
     * This stays null if the reflection in initScroller fails, and setScrollDurationFactor then
     * throws NullPointerException.
     */
    private DurationScroller scroller = null;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    // Replaces ViewPager's internal scroller, looked up by its field names, with one of adjustable duration
    private void initScroller() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            // sInterpolator is static, so it is read with a null target, and its value is handed
            // to the new scroller.
            DurationScroller scroller1 = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
            this.scroller = scroller1;
            scroller.set(this, scroller1);
        } catch (NoSuchFieldException e) {
            Log.e("AppWomMobile", "[ViewPagerCustomDuration] NoSuchFieldException", e);
        } catch (IllegalAccessException e) {
            Log.e("AppWomMobile", "[ViewPagerCustomDuration] IllegalAccessException", e);
        }
    }

    //set scroller custom duration
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setDurationFactor(scrollFactor);
    }

    private boolean pagingEnabled = true;

    // While paging is disabled, swipes neither change the page nor reach the pager
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While paging is disabled, super is never called and false is returned, so the event is
        // neither consumed nor acted on.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
