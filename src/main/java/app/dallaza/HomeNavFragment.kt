/*
 * Shows a single card whose two tap targets either close the host activity or open the home hub.
 * The binding is inflated in onCreateView and the listeners are attached in onViewCreated, so that
 * order must hold.
 */
package app.dallaza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CardItemBinding
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity

class HomeNavFragment : WomBaseFragment() {

    /**
     * Set only in onCreateView; any earlier access throws.
     */
    private lateinit var binding: CardItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = CardItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // infoLayout finishes the whole activity, while actionButton shows the hub's home and
        // closes this activity.
        binding.infoLayout.setOnClickListener {
            onCloseClicked(it)
        }

        binding.actionButton.setOnClickListener {
            onHomeClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        // A no-op if the fragment has already lost its activity.
        activity?.finish()
    }

    private fun onHomeClicked(view: View) {
        HomeActivity.navigate(activity, "INICIO", "INICIO")
    }
}
