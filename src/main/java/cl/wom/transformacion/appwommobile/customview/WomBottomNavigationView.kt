/*
 * A bottom navigation bar whose menu view builds item views that re-apply a bold font from the
 * app's assets to the tab label. This happens each time the active text appearance is set, so the
 * appearance's own typeface does not stay on the active label. The override chain runs from menu
 * view to item view to setTextAppearanceActive.
 */
package cl.wom.transformacion.appwommobile.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import navresources.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView

class WomBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs) {

    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView {
        val menu = object : BottomNavigationMenuView(context) {
            override fun createNavigationBarItemView(context: Context): NavigationBarItemView {
                val item = object : BottomNavigationItemView(context) {
                    override fun setTextAppearanceActive(textAppearanceRes: Int) {
                        try {
                            // The label's current typeface is captured before the super call only
                            // to check that one exists. The font applied afterwards is always
                            // loaded fresh from the assets, not the captured one.
                            val tv = this.findViewById<TextView>(R.id.tab_text)
                            val tf = tv?.typeface
                            super.setTextAppearanceActive(textAppearanceRes)

                            // Reestablecer Typeface
                            if (tf != null) {
                                // A new Typeface is created from the asset file on every call.
                                tv?.typeface = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Bold.ttf")
                            }
                        }catch (e: Exception){}
                    }
                }
                return item
            }
        }
        return menu
    }

}
