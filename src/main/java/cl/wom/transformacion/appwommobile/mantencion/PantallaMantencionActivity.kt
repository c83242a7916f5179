/*
 * Shows a maintenance screen built from a cached Firebase configuration. onCreate inflates the
 * binding, hides the loading section and points the action button at a retry handler. It then
 * calls loadConfig, which parses the cached ConfiguracionMantencion and fills the texts, the icon
 * and the button. The nullable configuracion field is shared state read by populateViews,
 * setupButton and openButtonUrl, so loadConfig has to run before any of them. Retry shows the
 * loading caption and asks MantencionUtil.checker to check the maintenance screen again;
 * closeMaintenance sets a geo block flag on the application object and finishes.
 */
package cl.wom.transformacion.appwommobile.mantencion

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.MarcasUtil
import app.binding.ActionRowBinding
import app.fragment.timeout.MantencionUtil
import app.resources4.R
import app.utils.loadImage
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.mantencion.ConfiguracionMantencion

class PantallaMantencionActivity : FragmentActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActionRowBinding
    private var configuracion: ConfiguracionMantencion? = null

    private fun setupButton() {
        // When boton is absent or isEstado is not true, this method changes nothing.
        if (configuracion?.boton != null && configuracion?.boton?.isEstado == true) {
            binding.actionButton.text = getString(R.string.maintenance_button)
            binding.actionButton.setOnClickListener { view ->
                openButtonUrl(this, view)
            }
        }
    }

    private fun openButtonUrl(activity: PantallaMantencionActivity, view: View) {
        try {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_BROWSABLE)
                // This return leaves openButtonUrl itself, not just apply, so a null configuracion
                // starts nothing and logs nothing.
                val config = configuracion ?: return
                data = Uri.parse(config.boton.url)
            }
            WomUtil.startActivitySafely(
                this,
                findViewById(R.id.clMantenedor),
                "[PantallaMantencionActivity] configurarBoton",
                intent
            )
        } catch (e: Exception) {
            Log.e("AppWomMobile", "[PantallaMantencionActivu\u00a1ity] Mal formato de url, ", e)
        }
    }

    private fun onRetryClick(activity: PantallaMantencionActivity, view: View) {
        showErrorState()
    }

    private fun showErrorState() {
        binding.section.contentLayout.visibility = View.VISIBLE
        binding.section.captionText.text = WomUtil.getRandomLoadingPhrase(this)
        // Runs after the caption is shown, so the loading phrase is visible during the check.
        MantencionUtil.checker.checkMaintenanceScreen(this)
    }

    private fun populateViews() {
        binding.subtitle.text = configuracion?.titulo
        binding.title.text = configuracion?.info
        configuracion?.iconoNew?.let {
            // Skipped when iconoNew is null; otherwise the placeholder drawable is passed along
            // with it.
            loadImage(this, it, binding.icon, R.drawable.ic_maintenance_placeholder)
        }
    }

    fun closeMaintenance() {
        (applicationContext as VariablesGlobales).setHasGeoBlock(true)
        finish()
    }

    fun loadConfig() {
        // A null result passes the nullable cast, but an object of any other type throws
        // ClassCastException.
        configuracion = FirebaseCacheParser.parseFirebaseCache(
            this,
            "FB_CONFIGURACION_MANTENCION_ANDROID"
        ) as ConfiguracionMantencion?
        populateViews()
        setupButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WomUtil.setStatusBarStyle(this, false)
        val typeface = Typeface.createFromAsset(assets, "fonts/CeraPro-Regular.ttf")
        binding.section.contentLayout.visibility = View.GONE
        binding.section.captionText.typeface = typeface
        // Set before loadConfig, so an enabled boton's URL handler from setupButton replaces
        // this retry listener.
        binding.actionButton.setOnClickListener { view ->
            onRetryClick(this, view)
        }
        loadConfig()
        // Sent once per onCreate, after the configuration has been loaded.
        MarcasUtil.sendEvent("SSO_MANTENCION", this, false)
    }
}
