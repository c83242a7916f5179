/*
 * Presents the Zapping TV offer screen. It shows a header loading overlay, fills two footer images
 * from the cached carrier-billing offers and wires three footer controls. The back image goes
 * back, the action button opens a ZappingOffersSheet, and the first text opens
 * TerminosCondicionesZappingTvActivity. A main-looper handler hides the overlay after a fixed
 * delay, however long the images take.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.zappingtv

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.analytics.MarcasUtil
import app.binding.ActivityZappingTvBinding
import app.dialogs.subscription.ZappingOffersSheet
import app.resources4.DrawableIds
import app.utils.loadImage
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas
import cl.wom.transformacion.helpers.FirebaseCacheParser

class ZappingTvActivity : BaseActivity() {
    lateinit var binding: ActivityZappingTvBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZappingTvBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The overlay is made visible at once and hidden later only by hideLoader.
        binding.headerBinding.linearContent.visibility = View.VISIBLE

        binding.footerBinding.imageFirst.setOnClickListener { view -> goBack(this@ZappingTvActivity, view) }
        binding.footerBinding.actionButton.setOnClickListener { view -> onContractClick(this@ZappingTvActivity, view) }
        binding.footerBinding.textFirst.setOnClickListener { view -> onTermsClick(this@ZappingTvActivity, view) }

        // Reads the same cache key the Spotify terms screen uses; the zappingtv section supplies
        // both image URLs.
        val firebaseObject = FirebaseCacheParser.parseFirebaseCache(this, "CACHE_FB_CARRIER_BILLING_OFERTAS")
        val fenvoZaOfertas = firebaseObject as FenvoZaOfertas

        // The contract image goes into imageSecond and the title image into imageThird, each
        // showing placeholder_image until loaded.
        loadImage(
            this,
            fenvoZaOfertas.zappingtv.imagenContratacionUrl,
            binding.footerBinding.imageSecond,
            DrawableIds.placeholder_image
        )

        loadImage(
            this,
            fenvoZaOfertas.zappingtv.imagenTituloUrl,
            binding.footerBinding.imageThird,
            DrawableIds.placeholder_image
        )

        changeStatusBarColor(this)

        // Hide the loading overlay after a fixed delay
        Handler(Looper.myLooper()!!).postDelayed({ hideLoader(this@ZappingTvActivity) }, 4000)

        // Sent right away in onCreate, before the overlay is hidden.
        MarcasUtil.sendEvent("ZAPPING_ONLOAD", this, false)
    }

    private fun goBack(activity: ZappingTvActivity, v: View?) {
        activity.onBackPressed()
    }

    private fun onContractClick(activity: ZappingTvActivity, v: View?) {
        activity.showContractDialog()
    }

    private fun onTermsClick(activity: ZappingTvActivity, v: View?) {
        activity.openTermsScreen()
    }


    /**
     * Posted with a 4000 ms delay, so the overlay disappears about four seconds after onCreate.
     */
    private fun hideLoader(activity: ZappingTvActivity) {
        activity.binding.headerBinding.linearContent.visibility = View.GONE
    }

    /**
     * Each tap starts a new instance of the terms screen.
     */
    private fun openTermsScreen() {
        val i = Intent(this, TerminosCondicionesZappingTvActivity::class.java)
        startActivity(i)
    }

    private fun showContractDialog() {
        // The tag names this sheet within the fragment manager.
        ZappingOffersSheet().show(supportFragmentManager, "contratar zapping")
    }
}
