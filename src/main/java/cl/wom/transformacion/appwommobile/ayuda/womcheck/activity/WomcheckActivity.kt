/*
 * Shows an FAQ detail screen. onCreate inflates the layout and reports the screen to
 * ScreenTracker. Each onResume hands showFaqDetail to ResumeDispatcher as a block, and that block
 * puts a new FaqDetailFragment, with an empty arguments Bundle, into frame_layout under a fixed
 * tag.
 */
package cl.wom.transformacion.appwommobile.ayuda.womcheck.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.support.faq.detail.FaqDetailFragment
import cl.wom.transformacion.appwommobile.databinding.PreguntasFrecuentesDetalleBinding
import cl.wom.transformacion.appwommobile.utils.lifecycle.ResumeDispatcher
import cl.wom.transformacion.appwommobile.analytics.events.screens.ScreenTracker

class WomcheckActivity : FragmentActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PreguntasFrecuentesDetalleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreguntasFrecuentesDetalleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ScreenTracker.track(this)
    }

    override fun onResume() {
        super.onResume()

        ResumeDispatcher.dispatch(this) {
            showFaqDetail()
        }
    }

    private fun showFaqDetail() {
        // A new fragment is built each time this runs, so every resume that runs the block creates
        // another instance.
        val fragment = FaqDetailFragment()
        fragment.arguments = Bundle()
        supportFragmentManager.k().apply {
            c(R.id.frame_layout, fragment, "DETALLE_PREGUNTAS_FRECUENTES")
            k()
        }
    }
}
