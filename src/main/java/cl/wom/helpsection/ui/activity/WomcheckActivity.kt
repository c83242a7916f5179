/*
 * Each resume hands showFaqDetail to RootDetector.guardUnsafeDevice as a callback. When run, that
 * callback adds a ConnectivityCheckFragment with empty arguments to the container under a fixed
 * tag.
 */
package cl.wom.helpsection.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.billing.ActivityConfigurator
import app.binding.RelativeContainerBinding
import app.connectivity.ConnectivityCheckFragment
import app.resources4.ResourceIds
import app.util.RootDetector

class WomcheckActivity : FragmentActivity() {

	lateinit var binding: RelativeContainerBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = RelativeContainerBinding.inflate(layoutInflater)
		setContentView(binding.root)

		ActivityConfigurator.configure(this)
	}

	override fun onResume() {
		super.onResume()

		RootDetector.guardUnsafeDevice(this@WomcheckActivity) { showFaqDetail() }
	}

	private fun showFaqDetail() {
		// The tag check stops repeated resumes, or a fragment restored after recreation, from
		// stacking a second copy in the container.
		if (supportFragmentManager.findFragmentByTag("DETALLE_PREGUNTAS_FRECUENTES") != null) return
		val bundle = Bundle()
		val fragment = ConnectivityCheckFragment()

		fragment.arguments = bundle

		supportFragmentManager.beginTransaction().add(ResourceIds.womcheckContainer, fragment, "DETALLE_PREGUNTAS_FRECUENTES").commit()
	}
}
