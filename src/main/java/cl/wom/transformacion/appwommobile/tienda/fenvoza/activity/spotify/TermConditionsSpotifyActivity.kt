/*
 * Shows Spotify commercial terms as a list of collapsible rows, using the prepaid or postpaid list
 * picked by a boolean intent extra. onCreate inflates the layout and calls loadTerms. loadTerms
 * reads the cached carrier-billing offers and hands the chosen list to addTermRows. addTermRows
 * builds one row per term, and each row's click handler calls toggleTerms to animate that row's
 * description open or shut. Tapping the top section goes back, and an analytics event is sent once
 * the rows are built.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.spotify

import app.analytics.MarcasUtil
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import app.binding.ActivityTermConditionsSpotifyBinding
import app.binding.ItemTermBinding
import app.resources4.DrawableIds
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.termimoscondicionesspotify.TermConditionsSpotify

class TermConditionsSpotifyActivity : BaseActivity() {

    private lateinit var binding: ActivityTermConditionsSpotifyBinding
    /**
     * Set by loadTerms. It is null when the cache does not parse to FenvoZaOfertas, because the
     * safe cast then yields null and no rows are added.
     */
    private var offers: FenvoZaOfertas? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermConditionsSpotifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WomUtil.setStatusBarStyle(this, false)

        // Read extra: true for prepaid, false for postpaid
        val isPrepaid = intent.getBooleanExtra("KEY_TERM_CONDITIONS", false)

        // Must run after binding is set, since it writes into binding.content.
        loadTerms(isPrepaid)

        setupBackButton()
        MarcasUtil.sendEvent(
            "SPOTIFY_HOME_CONDICIONES_COMERCIALES",
            this@TermConditionsSpotifyActivity,
            false
        )
    }

    private fun loadTerms(isPrepaid: Boolean) {
        // Clearing first means a repeated call replaces the rows instead of appending a second
        // copy.
        binding.content.removeAllViews()

        // Load cached firebase offers
        offers = FirebaseCacheParser.parseFirebaseCache(applicationContext, "CACHE_FB_CARRIER_BILLING_OFERTAS") as? FenvoZaOfertas

        // Select correct list
        val termsList = when {
            // With no extra sent, isPrepaid defaults to false and the tcPostpago list is shown.
            isPrepaid -> offers?.spotify?.tcPrepago
            !isPrepaid -> offers?.spotify?.tcPostpago
            else -> null
        }

        // Add views if exists
        termsList?.let { list ->
            addTermRows(list)
        }
    }

    /**
     * The typeface is loaded from assets once and shared by every row. Rows are inflated with
     * attachToRoot false and added explicitly in list order. An empty list adds nothing and leaves
     * the container blank.
     */
    private fun addTermRows(list: List<TermConditionsSpotify>) {
        val regularFontPath = "fonts/CeraPro-Regular.ttf"
        val typeface = Typeface.createFromAsset(applicationContext.assets, regularFontPath)

        if (list.isNotEmpty()) {
            list.forEach { term ->
                val itemBinding = ItemTermBinding.inflate(layoutInflater, binding.content, false)

                itemBinding.titleText.typeface = typeface
                itemBinding.titleText.text = term.titulo

                // The lambda captures this iteration's itemBinding, so a tap opens or closes only
                // its own row.
                itemBinding.leftLayout.setOnClickListener { view ->
                    toggleTerms(itemBinding, view)
                }

                itemBinding.subtitleText.typeface = typeface
                itemBinding.subtitleText.text = term.descripcion

                binding.content.addView(itemBinding.root)
            }
        }
    }

    /**
     * The branch is chosen by the footer's current visibility. A visible footer collapses over 300
     * ms and gets the vector icon. Any other state expands over 300 ms and gets the up arrow.
     */
    private fun toggleTerms(container: ItemTermBinding, v: View?) {
        val layoutRespuesta = container.footerLayout

        if (layoutRespuesta.visibility == View.VISIBLE) {
            WomUtil.collapseView(container.footerLayout, 300)
            container.iconImage.setBackgroundResource(DrawableIds.vector)
        } else {
            WomUtil.expandView(container.footerLayout, 300, true)
            container.iconImage.setBackgroundResource(DrawableIds.ic_flecha_arriba)
        }
    }

    private fun setupBackButton() {
        // The whole top section acts as the back control.
        binding.topSection.setOnClickListener { view -> goBack(this@TermConditionsSpotifyActivity, view) }
    }

    private fun goBack(activity: TermConditionsSpotifyActivity, view: View?) {
        activity.onBackPressed()
    }
}
