/*
 * Shows a one-button screen whose button logs an analytics event and opens WomcheckActivity for a
 * result. When that activity returns a data intent, six boolean flags from its extras become the
 * arguments of a new ConnectivityHelpFragment. That fragment then replaces the content of the host
 * activity's container and is pushed onto the back stack. onCreateView must run before any click,
 * since it creates the binding and registers this fragment as the listener.
 */
package app.connectivity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.binding.ButtonScreenBinding
import app.resources4.ResourceIds
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.WomcheckActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity

class NetworkStatusFragment : WomBaseFragment(), View.OnClickListener {
    /**
     * Being lateinit, reading this before onCreateView assigns it throws.
     */
    lateinit var binding: ButtonScreenBinding

    companion object {
        fun newInstance(): NetworkStatusFragment {
            return NetworkStatusFragment()
        }
    }

    /**
     * Swaps out whatever fragment fills container id; adding to the back stack lets Back return to
     * this screen.
     */
    private fun showFragment(id: Int, fragment: ConnectivityHelpFragment) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(id, fragment)
            .addToBackStack(null)
            .commit()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without a data intent shows nothing, whatever the request or result code.
        if (data != null) {
            // A key absent from the extras is read as false.
            val bundle = Bundle().apply {
                putBoolean("MODO_AVION", data.extras!!.getBoolean("MODO_AVION"))
                putBoolean("ITINERANCIA_DATOS", data.extras!!.getBoolean("ITINERANCIA_DATOS"))
                putBoolean("DATOS_MOVILES", data.extras!!.getBoolean("DATOS_MOVILES"))
                putBoolean("WIFI", data.extras!!.getBoolean("WIFI"))
                putBoolean("APN", data.extras!!.getBoolean("APN"))
                putBoolean("REFRESCO_DE_RED", data.extras!!.getBoolean("REFRESCO_DE_RED"))
            }
            val fragment = ConnectivityHelpFragment().apply {
                arguments = bundle
            }
            // The container differs depending on the hosting activity
            if (requireActivity() is HomeActivity)
                showFragment(ResourceIds.main_container, fragment)
            else
                showFragment(ResourceIds.fragmentContainer, fragment)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the action button is handled; clicks from any other view do nothing.
            ResourceIds.actionButton -> {
                MarcasUtil.sendEvent("AYUDA_WOMCHECK_ONLOAD", context, false)
                // The chosen activity's answer comes back through onActivityResult above with
                // request code 1.
                startActivityForResult(Intent(activity, WomcheckActivity::class.java), 1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonScreenBinding.inflate(inflater, container, false)
        binding.actionButton.setOnClickListener(this)
        return binding.root
    }
}
