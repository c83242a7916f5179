/*
 * Gives a ViewPager one centred TextView per slide string, created in instantiateItem and removed
 * in destroyItem. The page object is the view itself, which is why isViewFromObject compares by
 * identity.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Collections;
import java.util.List;

import cl.wom.transformacion.model.firebase.tutorial.TutorialTO;

/**
 * One page a tutorial slide text; without a tutorial (no FB_TUTORIAL entry) there are no pages.
 */
public class TutorialPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> slides;

    public TutorialPagerAdapter(Context context, TutorialTO tutorialTO) {
        this.context = context;
        // A null tutorial and a null slide list both become an empty list, so getCount returns 0
        // instead of failing.
        this.slides = tutorialTO != null && tutorialTO.getTextosSlides() != null
                ? tutorialTO.getTextosSlides() : Collections.<String>emptyList();
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built each time a page is instantiated; destroyed pages are not reused.
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setText(slides.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
