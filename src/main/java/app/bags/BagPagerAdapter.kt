/*
 * Shows a list of BolsaTO bags as ViewPager pages. instantiateItem inflates a ListItemBinding5
 * page, sets its fonts, icon and texts, adds it to the container and returns the root view as the
 * page key. destroyItem removes that same view, and isViewFromObject matches a page by comparing
 * the view with the key. A tap on the page's btnGoogleSignIn button passes that page's bag to the
 * BagListener.
 */
package app.bags

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.ListItemBinding5
import app.utils.show
import app.bolsas.CompraBolsasUtil
import app.listeners.BagListener
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.helpers.WomUtil
import java.util.Locale

internal class BagPagerAdapter(private val listener: BagListener, private val bags: List<BolsaTO>) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = bags.size

    /**
     * instantiateItem returns the page's root view as the key, so a page matches its key when the
     * two are equal.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view == item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val binding = ListItemBinding5.inflate(LayoutInflater.from(container.context), container, false)
        val item: BolsaTO = bags[position]

        // Both typefaces are loaded from assets again each time a page is created. They are not
        // cached between pages.
        val typefaceRegular = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Regular.ttf")
        val typefaceBold = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Bold.ttf")

        with(binding) {
            btnDoneAccount.typeface = typefaceBold
            tvEmailInstr.typeface = typefaceRegular
            tvTitlePassToken.typeface = typefaceBold
            btnGoogleSignIn.typeface = typefaceBold
            emailText.typeface = typefaceBold

            imageContent.setBackgroundResource(
                WomUtil.getDrawableId(
                    CompraBolsasUtil.getIconName(item.tipoBolsa, item.nombreBolsa, "small"),
                    context
                ))

            // The displayed name has up to two prefixes stripped, matched without regard to case.
            // For example, "WPAY Unl 5GB" loses "WPAY" and becomes "Unl 5GB", and the Webpay badge
            // is shown. The "unl" check then runs on that result and leaves "5GB".
            var tvPopUpDescription: String = item.nombreBolsa
            if (tvPopUpDescription.lowercase(Locale.ROOT).startsWith("wpay")) {
                tvPopUpDescription = tvPopUpDescription.substring(4).trim()
                imgBolsaDestacadaItemWebpay.show()
            }
            if (tvPopUpDescription.lowercase(Locale.ROOT).startsWith("unl")) {
                tvPopUpDescription = tvPopUpDescription.substring(3).trim()
            }
            btnDoneAccount.text = tvPopUpDescription

            tvEmailInstr.text = item.nuevaVigenciaBolsa
            tvTitlePassToken.text = item.valorBolsa

            btnGoogleSignIn.setOnClickListener {
                listener.onSuccess(item) // Call the callback with the selected item
            }

            // The page has to be in the container before it is returned, since destroyItem later
            // removes it from there.
            container.addView(root)
            return root
        }
    }
}
