/*
 * Shows a two-button card screen and wires three taps to navigation. The secondary button opens
 * the frequently-asked-questions detail activity, the first row closes the host activity, and the
 * primary button sends the user to the home hub. The view binding is created in onCreateView and
 * must exist before onViewCreated attaches the listeners.
 */
package app.dallaza

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DualCardBinding
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.PreguntasFrecuentesDetalleActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity

class FaqFragment : WomBaseFragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DualCardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // root itself.
        binding = DualCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.secondaryButton.setOnClickListener {
            openFaqDetail(it)
        }

        // por default el botón vuelve al home, pero te puedes
        //cerrar la modal link para no hacerlo ir a home
        binding.firstRow.setOnClickListener {
            onCloseClicked(it)
        }

        binding.primaryButton.setOnClickListener {
            onHomeClicked(it)
        }
    }

    private fun openFaqDetail(view: View) {
        val intent = Intent(activity, PreguntasFrecuentesDetalleActivity::class.java)
        intent.putExtra("TIPO_PREGUNTA_FRECUENTE", 2)
        // requireContext throws if the fragment is no longer attached, unlike the null-tolerant
        // activity calls below.
        requireContext().startActivity(intent)
    }

    private fun onCloseClicked(view: View) {
        // When the fragment is detached, activity is null and the tap does nothing.
        activity?.finish()
    }

    private fun onHomeClicked(view: View) {
        // The host activity is passed as-is and may be null if the fragment is detached.
        HomeActivity.navigate(activity, "INICIO", "INICIO")
    }

}
