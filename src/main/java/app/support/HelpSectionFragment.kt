/*
 * Hosts the help section. On each resume it either follows a pending navigation action stored on
 * the application object or starts the FAQ task. loadHelpSection hands the layout to
 * ClientFormHelper for search and featured questions.
 */
package app.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.EditorDialogBinding
import app.faq2.FaqHelper
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.data.remote.PreguntasFrecuentesTask
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil

class HelpSectionFragment : WomBaseFragment() {


    lateinit var binding: EditorDialogBinding
    companion object HelpSectionFragmentFactory {
        fun newInstance(): HelpSectionFragment {
            return HelpSectionFragment()
        }

    }

    override fun onResume() {
        // Throws if the application object is not a VariablesGlobales.
        val global = requireContext().applicationContext as VariablesGlobales
        val action = global.navigationHandler

        if (action != null) {
            FaqHelper.handleAction(action, this)
            // Clearing the action makes it run once; the next resume falls through to the task.
            global.navigationHandler = null
        } else {
            PreguntasFrecuentesTask(requireContext(), this)
            .execute()
        }

        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = EditorDialogBinding.inflate(inflater, container, false)
        if (null != activity && context != null)
            WomUtil.hideKeyboard(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden here, so its click handler has no effect until the card becomes visible.
        binding.cardOne.visibility = View.GONE
        binding.cardOne.setOnClickListener {
            redirectActivityBase(1)
        }
        binding.cardThree.setOnClickListener {
            redirectActivityBase(2)
        }

    }
     fun loadHelpSection() {
        // Skips loading when the fragment is detached, since requireContext would throw.
        if (context == null) return

        ClientFormHelper(requireContext(), binding, this).load()
    }
}
