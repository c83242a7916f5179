/*
 * Shows a restricted-access card inside HomeActivity. Creating the view sets the shared header,
 * the action button switches the bottom navigation to the home item, and the content area opens a
 * WhatsApp chat with a fixed support message. It also serves as the first tab of
 * RestrictedPlanBusinessFragment.
 */
package app.restricted

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.billing.ActivityConfigurator
import app.binding.ItemCardBinding
import app.resources4.ResourceIds
import resources.StringRes
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity

class RestrictedAccessFragment : BaseFragment() {

    private lateinit var binding: ItemCardBinding

    companion object {
        fun newInstance(): RestrictedAccessFragment {
            return RestrictedAccessFragment()
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemCardBinding.inflate(inflater, container, false)

        // The header needs both the host activity and its assets, so without them only an error is
        // logged, and the click listeners are still set.
        if (activity != null && context != null) {
            val customFont = Typeface.createFromAsset(context?.assets, "fonts/CeraPro-Bold.ttf")
            val changePlanText = context?.getString(StringRes.change_plan) ?: "Cambiar Plan"

            ActivityConfigurator.setupHeader(
                position = 2,
                activity = activity as HomeActivity,
                typeface = customFont,
                defTitle = changePlanText
            )

        } else {
            Log.e("SampleApp", "AccesoRestringidoFragment: Activity o Context es nulo en onCreateView, no se pudo establecer el header.")
        }

        binding.actionButton.setOnClickListener {
            navigateToHome(it)
        }

        binding.linearContent.setOnClickListener {
            openWhatsAppSupport(it)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the bottom navigation is shown again whenever this screen
        // returns to the foreground.
        if (activity is HomeActivity) {
            val homeActivity = activity as HomeActivity
            homeActivity.bottomNavigation.visibility = View.VISIBLE
        }
    }

    private fun navigateToHome(view: View) {
        // The safe cast makes this do nothing when the root view's context is not a HomeActivity.
        val activity = binding.root.context as? HomeActivity
        activity?.bottomNavigation?.selectedItemId = ResourceIds.m_home
    }

    private fun openWhatsAppSupport(view: View) {
        val phoneNumber = "15555550100"
        val message = "Hola, necesito ayuda para cambiar mi plan."

        // Percent-encoding keeps the spaces and comma of the message valid inside the link's query
        // string.
        val encodedMessage = Uri.encode(message)

        val whatsappUri = Uri.parse("https://wa.me/$phoneNumber?text=$encodedMessage")

        val intent = Intent(Intent.ACTION_VIEW, whatsappUri)

        try {
            // Pinning the package opens the chat in the WhatsApp app. If that app is not
            // installed, startActivity throws, and the same link is tried with any app that can
            // view it, with a toast only when that also fails.
            intent.setPackage("com.whatsapp")
            startActivity(intent)
        } catch (e: Exception) {
            try {
                val fallbackIntent = Intent(Intent.ACTION_VIEW, whatsappUri)
                startActivity(fallbackIntent)
            } catch (e2: Exception) {
                val errorMessage = "No se pudo abrir WhatsApp ni el navegador."
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
