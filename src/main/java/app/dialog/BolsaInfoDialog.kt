/*
 * Shows a bottom-sheet confirmation for buying the given BolsaTO, with texts taken from app
 * configuration cached in preferences. Confirming passes the bolsa and origin to
 * CompraBolsasUtil.startCompraBolsa and then dismisses, while the secondary button only dismisses.
 * onStart expands the sheet once its view is attached to the bottom-sheet container.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CardActionsBinding
import app.bolsas.CompraBolsasUtil
import app.resources4.StringRes
import app.resources.StyleRes
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class BolsaInfoDialog(
    private val bolsa: BolsaTO,
    private val origin: String?
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, which runs after it.
     */
    private lateinit var binding: CardActionsBinding

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Starts the purchase flow from the host activity, passing false and the origin through
        // unchanged, then closes the sheet.
        CompraBolsasUtil.startCompraBolsa(activity, bolsa, false, origin)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, StyleRes.bottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardActionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The content view sits inside the container that owns the BottomSheetBehavior; if view is
        // null, nothing is changed.
        val parentView = view?.parent as View?
        val behavior = parentView?.let { BottomSheetBehavior.from(it) }

        behavior?.run {
            state = BottomSheetBehavior.STATE_EXPANDED
            // Peek height is the height the sheet keeps when collapsed.
            peekHeight = WomUtil.getScaledScreenHeight()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dialog texts come from the remote configuration cached in preferences
        val roamingArgentina: InformacionRoamingArgentina? = try {
            // A missing stored value or malformed JSON throws inside this block, so both cases
            // yield null and the defaults below are used.
            val configJson = PreferencesManager(context).getStringPreference("configuracion_app")
            val appConfig = Gson().fromJson(configJson, ConfiguracionApp::class.java)
            appConfig.roaming_argentina
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        binding.run {
            // Each text falls back to its string resource when the config or that field is null.
            subtitleText.text = roamingArgentina?.dialog_title ?: getString(StringRes.defaultDialogTitle)
            titleText.text = roamingArgentina?.dialog_information ?: getString(StringRes.defaultDialogInformation)
            secondaryButton.setOnClickListener(::onCloseClick)
            primaryButton.setOnClickListener(::onConfirmClick)
        }
    }
}
