/*
 * Builds a login product-selection screen whose buttons are driven by a login-home configuration
 * read as JSON from preferences. onCreateView inflates the binding, runs a maintenance check,
 * parses that configuration into loginHome and gets the notification view model. onViewCreated
 * then hides the product cards the configuration marks invisible and wires the click listeners.
 * loginHome is shared by all the handlers and must be set before any tap. When it is null, product
 * and darkside taps do nothing.
 */
package cl.wom.multiproducto.ui.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.firebase.ConfiguracionApp

import com.google.gson.Gson

import app.analytics.MarcasUtil
import app.binding.FragmentProductSelectorBinding
import app.fragment.timeout.MantencionUtil
import app.inbox.viewmodel.NotificationViewModel
import app.resources4.ResourceIds
import app.utils.ViewUtils

class ProductSelectorFragment : WomBaseFragment() {

    private lateinit var binding : FragmentProductSelectorBinding
    private lateinit var notificationViewModel: NotificationViewModel
    private var loginHome : LoginHomeFirebase? = null


    private fun configureDarkside(){
        // Without a configuration, the darkside row keeps its layout visibility and gets no
        // listener; a null botonDarkside counts as hidden.
        loginHome?.let {
            binding.llDarkside.visibility = if(it.botonDarkside == true) View.VISIBLE else View.GONE
            binding.llDarkside.setOnClickListener(::onDarksideClick)
        }
    }


    private fun onDarksideClick(view: View) {
        MarcasUtil.sendEvent("BTN_LOGIN_DARKSIDE", context, false)

        // A missing configuration or URL passes an empty string on to navigateIntentBase.
        navigateIntentBase(loginHome?.botonDarksideURL ?: "")


    }

    private fun hideConfirmButton() {
        binding.confirmButton.visibility = View.INVISIBLE
    }


    private fun navigateToProduct(buttonId : String){
        // Every configured entry whose boton equals buttonId opens its url, so duplicate entries
        // open several in order and an unknown id opens nothing. A null url becomes the text
        // "null" through toString.
        loginHome?.botones_producto?.forEach { button ->
            when (button.boton) {
                "boton_bam" -> {
                    if (buttonId == "boton_bam") {
                        navigateIntentBase(button.url.toString())
                    }
                }

                "boton_fibra" -> {
                    if (buttonId == "boton_fibra") {
                        navigateIntentBase(button.url.toString())
                    }
                }

                "boton_tv" -> {
                    if (buttonId == "boton_tv") {
                        navigateIntentBase(button.url.toString())
                    }
                }
            }
        }
    }

    private fun navigateToPhoneDestination(view: View) {
        // Any navigation failure is swallowed, so the tap simply has no effect.
        try {
            findNavController().navigate(ResourceIds.phoneDestination)
        } catch (e: Exception) {

        }
    }
    private fun onBamClick(view: View) {
        navigateToProduct("boton_bam")
    }
    private fun onFibraClick(view: View) {
        navigateToProduct("boton_fibra")
    }
    private fun onTvClick(view: View) {
        navigateToProduct("boton_tv")
    }

    private fun navigateToStatusDestination(view: View) {
        findNavController().navigate(ResourceIds.statusDestination)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductSelectorBinding.inflate(inflater, container, false)
        context?.let { MantencionUtil.checker.checkMaintenanceOrigin(it, null, requireActivity(), "sso") }
        // Login home section of the app configuration stored as JSON in preferences
        loginHome = try {
            // Any exception from reading or parsing, such as malformed JSON, leaves loginHome
            // null. A missing string makes Gson return null, and the property read that follows
            // throws and is caught here as well.
            val app = Gson().fromJson(PreferencesManager(context).getStringPreference("configuracion_app"), ConfiguracionApp::class.java)
            app.login_home
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        notificationViewModel= ViewModelProvider(this).get(NotificationViewModel::class.java)

        val root: View = binding.root
        return root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.phoneText.setOnClickListener(::navigateToPhoneDestination)
        configureDarkside()

        // Cards are only ever hidden, never shown, and boton values other than the three listed
        // are ignored.
        loginHome?.botones_producto?.forEach { button ->
            when (button.boton) {
                "boton_bam" -> if (!button.visible) ViewUtils.hide(binding.cvBtnInternetMovil)
                "boton_fibra" -> if (!button.visible) ViewUtils.hide(binding.cvBtnInternetFibra)
                "boton_tv" -> if (!button.visible) ViewUtils.hide(binding.cvBtnWomTv)
            }
        }


        // Listeners are attached even to hidden cards; each one looks up its URL only at tap time.
        binding.cvBtnInternetMovil.setOnClickListener(::onBamClick)
        binding.cvBtnInternetFibra.setOnClickListener(::onFibraClick)
        binding.cvBtnWomTv.setOnClickListener(::onTvClick)

        MarcasUtil.sendEvent("SSO_LOGIN_ONLOAD", context, false)

        hideConfirmButton()

        // Notifications are cleared every time this view is created.
        notificationViewModel.clearNotifications()

        binding.statusText.setOnClickListener(::navigateToStatusDestination)


    }

}
