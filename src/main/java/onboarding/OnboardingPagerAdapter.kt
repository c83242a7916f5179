/*
 * Feeds a ViewPager with pages inflated from the given layout resource ids, one page per array
 * entry. Each page is created on demand, tagged, styled with two asset fonts and attached to the
 * container. The inflated view itself is returned as the page key, which isViewFromObject compares
 * by identity and destroyItem removes.
 */
package onboarding

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.resources4.ResourceIds

class OnboardingPagerAdapter(
    private val ctx: Context,
    private val layouts: IntArray
): PagerAdapter() {

    override fun getCount(): Int {
        return layouts.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = layoutInflater.inflate(layouts[position], container, false)

        // Gives each page a tag built from its position, e.g. page2 for the third layout.
        view.tag = "page$position"

        // Every layout must contain these three ids; if one is missing, findViewById returns null
        // and the non-null TextView declaration fails.
        val textView1: TextView = view.findViewById(ResourceIds.pageHeader)
        val textView2: TextView = view.findViewById(ResourceIds.pageTitle)
        val textView3: TextView = view.findViewById(ResourceIds.pageDescription)

        val cerapro = Typeface.createFromAsset(ctx.assets, "fonts/CeraPro-Regular.ttf")
        val cerapro_bold = Typeface.createFromAsset(ctx.assets, "fonts/CeraPro-Bold.ttf")

        textView1.typeface = cerapro
        textView2.typeface = cerapro_bold
        textView3.typeface = cerapro

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
