/*
 * Shows the Zapping TV terms and conditions from the cached app configuration as rows that open
 * and close instantly. onCreate inflates the scroll layout, sends an analytics event, loads the
 * typeface once and passes it to fillTerminos. fillTerminos copies terminos_condiciones_zapping
 * into a holder and inflates one row per entry. Each row's click handler calls toggleTerms, which
 * flips the footer visibility and arrow icon. Tapping the top image finishes the activity.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.zappingtv

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import app.binding.ItemTermBinding
import app.binding.ScrollDetailBinding
import app.analytics.MarcasUtil
import app.resources4.DrawableIds
import app.utils.ViewUtils
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.terminosycondicioneszappingtv.ListaTerminosZappingTv

class TerminosCondicionesZappingTvActivity : BaseActivity() {
    lateinit var binding: ScrollDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MarcasUtil.sendEvent("ZAPPING_TERMINOS_CONDICIONES", this, false)
        WomUtil.setStatusBarStyle(this, false)
        val regularFontPath = "fonts/CeraPro-Regular.ttf"
        // Created once here and reused for the header title and every row built by fillTerminos.
        val typeface = Typeface.createFromAsset(applicationContext.assets, regularFontPath)
        binding.titleText.typeface = typeface
        binding.topImage.setOnClickListener { view -> closeActivity(this@TerminosCondicionesZappingTvActivity, view) }
        fillTerminos(typeface)
    }

    /**
     * Uses finish rather than back handling, so the screen closes directly.
     */
    private fun closeActivity(activity: TerminosCondicionesZappingTvActivity, v: View?) {
        activity.finish()
    }

    private fun fillTerminos(typeface: Typeface) {
        binding.contentLayout.removeAllViews()
        // The holder takes the config's list. If that list is null, the let block below is skipped
        // and no rows appear.
        val terminosZappingTv = ListaTerminosZappingTv()
        (ConfiguracionAppRepository.getCachedConfig(this) as ConfiguracionApp).run {
            terminosZappingTv.listadoTerminos = terminos_condiciones_zapping
        }
        terminosZappingTv.listadoTerminos?.let {
            for (term in it) {
                val item = ItemTermBinding.inflate(layoutInflater, binding.contentLayout, false)

                item.titleText.typeface = typeface
                item.titleText.text = term.titulo

                // Inside this lambda, it refers to the clicked view, not the term list.
                item.leftLayout.setOnClickListener {
                    toggleTerms(item, it)
                }

                item.subtitleText.typeface = typeface
                item.subtitleText.text = term.descripcion
                binding.contentLayout.addView(item.root)
            }
        }
    }

    private fun toggleTerms(container: ItemTermBinding, v: View?) {
        val layoutRespuesta = container.footerLayout

        // The switch is immediate, with no animation. A footer that is not visible, whether
        // invisible or gone, becomes VISIBLE with an up arrow; otherwise it becomes GONE with a
        // down arrow.
        if (!ViewUtils.isVisible(layoutRespuesta)) {
            container.footerLayout.visibility = View.VISIBLE
            container.iconImage.setBackgroundResource(DrawableIds.ic_arrow_up_zapping)
        } else {
            container.footerLayout.visibility = View.GONE
            container.iconImage.setBackgroundResource(DrawableIds.ic_arrow_down_zapping)
        }
    }
}
