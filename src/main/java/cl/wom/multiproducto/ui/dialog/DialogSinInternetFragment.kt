/*
 * Shows a frameless no-connection dialog whose primary button checks connectivity. On success it
 * closes itself and launches SplashActivity; otherwise it swaps the error view for a loader and
 * restores the error view two seconds later. The two optional strings travel from newInstance
 * through the fragment's argument Bundle and are read back in onCreate.
 */
package cl.wom.multiproducto.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.DialogActionsBinding
import app.resources.StyleIds
import app.utils.hide
import app.utils.show
import cl.wom.transformacion.appwommobile.enrolamiento.activity.SplashActivity

class DialogSinInternetFragment : DialogFragment() {

    private lateinit var binding: DialogActionsBinding

    private var param1: String? = null
    private var param2: String? = null

    companion object {
        /**
         * Stores both strings under the keys param1 and param2, which onCreate reads back. Keeping
         * them in arguments rather than in fields lets them survive the fragment being recreated.
         */
        fun newInstance(param1: String, param2: String) =
            DialogSinInternetFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }

        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        // STYLE_NO_FRAME drops the default dialog frame, and the theme comes from StyleIds.
        setStyle(STYLE_NO_FRAME, StyleIds.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.primaryButton.setOnClickListener {
            binding.containerErrorSinInternet.hide()
            binding.includedBinding.cargandoMulti.show()

            // Connectivity is checked once per tap. With a connection the dialog dismisses at
            // once. Without one, the delayed task below runs on the looper returned by myLooper,
            // which is the main looper because click listeners run on the main thread.
            if (isNetworkAvailable()) {
                dismiss()
                startActivity(Intent(activity, SplashActivity::class.java))
            } else {
                // Show the loader briefly, then bring the error view back
                Handler(Looper.myLooper()!!).postDelayed({
                    binding.includedBinding.cargandoMulti.hide()
                    binding.containerErrorSinInternet.show()
                }, 2000)
            }
        }
    }

    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A network that is connected or still connecting counts as available, and a null active
        // network counts as no connection.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
}
