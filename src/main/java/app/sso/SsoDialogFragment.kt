/*
 * Shows a frameless dialog of service buttons whose visibility and links come from an app
 * configuration kept as JSON in preferences. onViewCreated parses that configuration, stores its
 * cambio_plataforma list in switchSsoHomeFirebase, hides buttons marked not visible, and wires
 * each button to openMatchingButton with its key. openMatchingButton finds the list entries for
 * that key and hands their url and enviar_token flag to openUrl. openUrl launches a view intent
 * and appends the stored refresh token only when both the entry and UrlTokenChecker allow it.
 */
package app.sso

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.MarcasUtil
import app.auth.UrlTokenChecker
import app.binding.FragmentSsoDialogBinding
import app.resources4.ResourceIdsP
import resources.StringRes
import app.utils.ViewUtils
import cl.wom.multiproducto.domain.model.firebase.SwitchSsoHomeFirebase
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import com.google.gson.Gson

class SsoDialogFragment : DialogFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var prefs: PreferencesManager? = null
    private lateinit var binding: FragmentSsoDialogBinding
    private lateinit var switchSsoHomeFirebase: SwitchSsoHomeFirebase
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // DialogFragment only applies setStyle if it is called before the dialog is created, so it
        // has to stay in onCreate rather than a later callback.
        setStyle(DialogFragment.STYLE_NO_FRAME, ResourceIdsP.resourceIdPh)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSsoDialogBinding.inflate(inflater, container, false)
        // prefs is set here, before any click can reach openUrl, which reads the refresh token
        // through it.
        prefs = PreferencesManager(context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        switchSsoHomeFirebase = SwitchSsoHomeFirebase()
        val context = requireContext()
        // The app configuration is stored as JSON in the preferences
        val configuracionApp: ConfiguracionApp? = try {
            // Gson returns null for a missing preference. In that case, or after a parse
            // exception, configuracionApp is null.
            Gson().fromJson(
                PreferencesManager(context).getStringPreference("configuracion_app"),
                ConfiguracionApp::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A null configuration leaves switch_home null, so both loops below skip: every button
            // keeps its layout visibility and clicks open nothing.
            null
        }
        switchSsoHomeFirebase.switch_home = configuracionApp?.cambio_plataforma
        MarcasUtil.sendEvent("SSO_MOVIL_CAMBIO_SERVICIO", getContext(), false)
        
        // Buttons are only ever hidden here, never shown. Entries with unknown boton values are
        // ignored, and if a key appears twice, one entry with visible false is enough to hide its
        // button.
        switchSsoHomeFirebase.switch_home?.forEach { dashboardSso ->
            when (dashboardSso.boton) {
                "boton_bam" -> {
                    if (!dashboardSso.visible) {
                        ViewUtils.hide(binding.btnWomBam)
                    }
                }
                "boton_wom_store" -> {
                    if (!dashboardSso.visible) {
                        ViewUtils.hide(binding.btnWomStore)
                    }
                }
                "boton_fibra" -> {
                    if (!dashboardSso.visible) {
                        ViewUtils.hide(binding.btnWomFibra)
                    }
                }
                "boton_tv" -> {
                    if (!dashboardSso.visible) {
                        ViewUtils.hide(binding.btnWomTv)
                    }
                }
            }
        }

        // Listeners are attached whether or not the button was hidden.
        binding.btnWomTv.setOnClickListener {
            openMatchingButton("boton_tv")
        }
        binding.btnWomFibra.setOnClickListener {
            openMatchingButton("boton_fibra")
        }
        binding.btnWomBam.setOnClickListener {
            openMatchingButton("boton_bam")
        }
        binding.btnWomStore.setOnClickListener {
            openMatchingButton("boton_wom_store")
        }
        binding.iconOne.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Every entry whose boton equals buttonName is opened, so duplicate keys start one intent
     * each, in list order. For example, "boton_tv" over the entries [boton_bam, boton_tv] opens
     * only the second entry's url.
     */
    private fun openMatchingButton(buttonName: String) {
        switchSsoHomeFirebase.switch_home?.forEach { dashboardSso ->
            when (dashboardSso.boton) {
                "boton_bam" -> {
                    if (buttonName == "boton_bam") {
                        openUrl(dashboardSso.url.toString(), dashboardSso.enviar_token)
                    }
                }
                "boton_wom_store" -> {
                    if (buttonName == "boton_wom_store") {
                        openUrl(dashboardSso.url.toString(), dashboardSso.enviar_token)
                    }
                }
                "boton_fibra" -> {
                    if (buttonName == "boton_fibra") {
                        openUrl(dashboardSso.url.toString(), dashboardSso.enviar_token)
                    }
                }
                "boton_tv" -> {
                    if (buttonName == "boton_tv") {
                        openUrl(dashboardSso.url.toString(), dashboardSso.enviar_token)
                    }
                }
            }
        }
    }

    private fun openUrl(url: String, sendToken: Boolean) {
        // Any URL not starting with "http" is dropped silently, with no snackbar.
        if (url.startsWith("http") || url.startsWith("https")) {
            // The refresh token is appended as the URL fragment
            if (sendToken && UrlTokenChecker.shouldSendToken(url, requireContext())) {
                // The token goes after a '#', so URL U with token T becomes "U#T".
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("$url#${prefs?.getStringPreference("SSO_REFRESH_TOKEN")}")
                )
                // resolveActivity returns null when no installed app can handle the intent; the
                // snackbar is shown in its place, so startActivity is not called.
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    WomUtil.showSnackbar(context, view, -1,StringRes.noAppToOpenLink)
                }
                // Returning here stops the plain-URL branches below from opening a second intent.
                return
            }
            // The token was requested, but the checker refused it for this URL, so the URL is
            // opened unchanged.
            if (sendToken && !UrlTokenChecker.shouldSendToken(url, requireContext())) {
                val intent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(url)
                )
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    WomUtil.showSnackbar(context, view, -1,StringRes.noAppToOpenLink)
                }
            } else {
                // This branch is reached when enviar_token is false.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                } else {
                    WomUtil.showSnackbar(context, view, -1,StringRes.noAppToOpenLink)
                }
            }
        }
    }

    companion object
}
