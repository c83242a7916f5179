/*
 * Hosts the benefits navigation graph inside this fragment. On view creation it inflates the host
 * layout and installs the graph on the child NavHostFragment's controller. If the fragment was
 * given arguments, it then navigates straight to the benefit detail screen with the id read from
 * them.
 */
package benefits.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.R
import cl.wom.bondabeneficios.home.ui.fragment.NewBeneficiosFragmentDirections
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import app.binding.FragmentHostBinding

class BenefitsFragment : BaseFragment() {
    private lateinit var binding: FragmentHostBinding
    private lateinit var navController: NavController

    private val navHostId: Int
        get() = R.id.nav_host

    private val navGraphId: Int
        get() = R.navigation.new_beneficios_navigation

    private val idBeneficioArgs: String
        get() = "IdBeneficioArgs"

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentHostBinding.inflate(inflater, container, false)
        // Requires a NavHostFragment with this id in the child fragment manager; the hard cast
        // throws otherwise.
        val navHostFragment = childFragmentManager.findFragmentById(navHostId) as NavHostFragment
        navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(navGraphId)
        // The graph must be set before redirectToDetail runs, because navigate needs a current
        // destination to start from.
        navController.setGraph(navGraph, null)

        arguments?.let {
            // getInt yields 0 when the key is absent, so any non-null arguments bundle triggers
            // the redirect.
            val id: Int = it.getInt(idBeneficioArgs)
            redirectToDetail(id)
        }
        return binding.root
    }

    private fun redirectToDetail(id: Int) {
        val action = NewBeneficiosFragmentDirections.actionNewBeneficiosFragmentToNewBeneficiosDetailFragment(id)
        navController.navigate(action)
    }

    companion object {
        @JvmStatic
        fun newInstance(): BenefitsFragment {
            return BenefitsFragment()
        }
    }
}
