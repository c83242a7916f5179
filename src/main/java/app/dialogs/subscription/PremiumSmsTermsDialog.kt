/*
 * Shows a full-screen dialog that lists premium SMS FAQ entries taken from a stored app
 * configuration. onCreate applies the theme, onCreateView inflates the binding and logs an
 * analytics event, onViewCreated hooks up the close image and fills the list, and onStart
 * stretches the window. The configuration is a JSON string kept in preferences under a fixed key
 * and parsed with Gson. Its premium subscription section supplies the FAQ list.
 */
package app.dialogs.subscription

import app.fenvoza.adapter.FaqAdapter
import app.analytics.MarcasUtil
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import com.google.gson.Gson
import app.binding.RecyclerContainerBinding
import theme.Styles

class PremiumSmsTermsDialog : DialogFragment() {

    private lateinit var binding: RecyclerContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, Styles.dialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerContainerBinding.inflate(layoutInflater, container, false)
        // The event is sent each time the view is inflated, so a recreated view logs it again.
        MarcasUtil.sendEvent("SMS_PREMIUM_TYC", context, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window wraps its content by default; widening it once shown lets the list fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setOnClickListener { onCloseClick(it) }
        loadFaqs()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun loadFaqs() {
        try {
            val context = this.context

            // A missing or unreadable stored configuration leaves the list empty instead of closing the dialog
            val premiumSmsFaq = try {
                val preferences = PreferencesManager(context)
                // Gson returns null for a null or empty string. Reading the property below then
                // throws, and the catch turns that into null.
                val config = Gson().fromJson(
                    preferences.getStringPreference("configuracion_app"),
                    ConfiguracionApp::class.java
                )
                config.suscripciones_premium
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // When the section or its faq list is null the adapter stays null, so the list gets a
            // layout manager but shows nothing.
            val adapter = premiumSmsFaq?.faq?.let { list ->
                FaqAdapter(list)
            }

            binding.list.layoutManager = LinearLayoutManager(context)
            binding.list.adapter = adapter
        } catch (e: Exception) {
            // Any failure while setting up the list, outside the parsing step, closes the dialog.
            dismiss()
        }
    }
}
