/*
 * Builds ViewPager pages for a list of featured BolsaTO bundles, each showing an icon, the bundle
 * value, a cleaned-up name and a purchase button. instantiateItem strips the "wpay" and "unl"
 * markers from the displayed name and shows the trailing image for wpay bundles. A button click
 * sets an analytics tag, then either starts a direct purchase through CompraBolsasUtil or, when
 * the bundle carries yapa data, opens the yapa flow through the fragment with a Bundle. The page
 * root view also serves as the page key for destroyItem and isViewFromObject.
 */
package app.beneficios

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import app.analytics.MarcasUtil
import app.binding.ListItemBinding4
import app.bolsas.CompraBolsasUtil
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.helpers.WomUtil

import java.util.Locale

class BolsaPagerAdapter(
        private val context: Context?,
        private val bolsasDestacadas: List<BolsaTO>,
        private val activity: Activity?,
        private val fragment: Fragment) : PagerAdapter() {

    private var nroMultilinea: String? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return bolsasDestacadas.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ListItemBinding4.inflate(layoutInflater, container, false)

        binding.root.tag = "page$position"

        val bolsaDestacada = bolsasDestacadas[position]

        // The icon drawable is looked up by a name derived from the bundle type, the bundle name
        // and the "small" size.
        binding.leadingImage.setBackgroundResource(
                WomUtil.getDrawableId(CompraBolsasUtil.getIconName(bolsaDestacada.tipoBolsa, bolsaDestacada.nombreBolsa, "small"), context)
        )

        // The non-null assertion requires every featured bundle to have a name.
        var nombreBolsa = bolsaDestacada.nombreBolsa!!

        // The match ignores case and can occur anywhere in the name, but the removal always drops
        // the first four characters, so "WPay 2GB" displays as "2GB". The trim lambda also strips
        // spaces and control characters.
        if (nombreBolsa.lowercase(Locale.US).contains("wpay")) {
            nombreBolsa = nombreBolsa.substring(4).trim { it <= ' ' }
            binding.trailingImage.visibility = View.VISIBLE
        }

        // This step runs after the wpay step, so "WPay Unl 5GB" becomes "Unl 5GB" and then "5GB".
        if (nombreBolsa.lowercase(Locale.US).contains("unl")) {
            nombreBolsa = nombreBolsa.substring(3).trim { it <= ' ' }
        }

        binding.subtitleText.text = nombreBolsa

        binding.titleText.text = bolsaDestacada.valorBolsa

        binding.actionButton.setOnClickListener { view -> onBolsaClick(bolsaDestacada, this, view) }

        container.addView(binding.root)

        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    private fun onBolsaClick(bolsaDestacada: BolsaTO, adapter: BolsaPagerAdapter, v: View) {
        MarcasUtil.pendingFuncionalidad = "BTN_HOME_BOLSAS_PASO2"
        // A direct purchase happens only when both the single yapa object and the yapa list are
        // absent; an empty list counts as absent.
        if (bolsaDestacada.bolsasYapaWom == null && (bolsaDestacada.bolsasYapaWomList == null || bolsaDestacada.bolsasYapaWomList!!.size <= 0)) {
            CompraBolsasUtil.startCompraBolsa(adapter.activity, bolsaDestacada, true,
                    adapter.nroMultilinea)
        } else {
            val bundle = Bundle()
            // The whole BolsaTO is passed serialized under YAPA_WOM_TO, with BOLSA_DESTACADA set
            // to false.
            bundle.putSerializable("YAPA_WOM_TO", bolsaDestacada)
            bundle.putString("NRO_MULTILINEA", adapter.nroMultilinea)
            bundle.putBoolean("BOLSA_DESTACADA", false)
            CompraBolsasUtil.inciarYapaWom(adapter.fragment, bundle)
        }
    }

}
