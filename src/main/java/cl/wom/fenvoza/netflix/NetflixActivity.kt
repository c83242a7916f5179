/*
 * Shows the Netflix add-on screen, whose content depends on the "estado_netflix" string extra.
 * onCreate inflates the binding and loads two fonts from assets. It then reads the state, applies
 * the fonts and picks either the offer card or the status card; this order matters because both
 * steps read the binding and the fonts set just before them. The offer's primary button sends an
 * analytics event that depends on the customer segment, then opens TipoCuentaNetfixActivity. The
 * status card maps codes "1" to "4" to an icon, a title and a tap action. onResume closes the
 * screen once the global surveyShown flag is true.
 */
package cl.wom.fenvoza.netflix

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.MarcasUtil
import app.binding.RootBinding
import app.weltarel.SubscribeOfferTask
import app.dialogs.BajaDialogFragment
import app.dialogs.RecordSource
import app.dialogs.SuspendidoDialogFragment
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.utils.hide
import app.utils.show
import cl.wom.fenvoza.netflix.termsconditionnetflix.TerminosCondicionesNetflixActivity
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.marcas.model.MarcasServiciosAdicionalesTO
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import java.security.AccessController

class NetflixActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other method reads binding.footer.
     */
    private lateinit var binding: RootBinding
    /**
     * Raw state code from the intent: null or "0" selects the offer card, "1" to "4" select a
     * status, and any other value falls to "No disponible".
     */
    private var estado: String? = null

    /**
     * Both fonts stay null until onCreate loads them, so applyTypefaces and the loading-text
     * styling must run after that.
     */
    private var boldTypeface: Typeface? = null
    private var regularTypeface: Typeface? = null

    /**
     * Muestra la oferta si no hay estado (o es "0"); si no, la tarjeta de estado.
     */
    private fun showEstadoCard() {
        // For example, a null extra or "0" shows the offer, while "1" goes to the status branch.
        if (estado == null || estado.equals("0", ignoreCase = true)) {
            MarcasUtil.sendEventSinUi("NETFLIX_ONLOAD", this, false)
            binding.footer.thirdCard.show() // card oferta
            binding.footer.secondCard.hide() // mensaje servicios adicionales

            // clickListener is a property initialised at construction, so it is already set when
            // onCreate reaches this line.
            binding.footer.primaryButton.setOnClickListener(clickListener)

            //Abre T. Y C.
            binding.footer.tertiaryButton.setOnClickListener {
                // Terms and conditions open only when AccessController.getContext() returns
                // non-null.
                if (AccessController.getContext() != null) {
                    openTerminosCondiciones()
                }
            }
        } else {
            // In this branch only firstCard is shown explicitly; thirdCard and secondCard keep
            // their layout visibility.
            showEstado()
            binding.footer.firstCard.show()
        }
    }

    /**
     * Pairs each footer text view with the bold or regular font; it is called once, from onCreate,
     * after both fonts are loaded.
     */
    private fun applyTypefaces() {
        binding.footer.noteText.typeface = boldTypeface
        binding.footer.ratingText.typeface = regularTypeface
        binding.footer.detailText.typeface = boldTypeface
        binding.footer.dateText.typeface = regularTypeface
        binding.footer.statusText.typeface = regularTypeface
        binding.footer.countText.typeface = regularTypeface
        binding.footer.footerText.typeface = boldTypeface
        binding.footer.subtitleText.typeface = regularTypeface
        binding.footer.titleText.typeface = boldTypeface
        binding.footer.labelText.typeface = boldTypeface
        binding.footer.legacyButton.typeface = boldTypeface
        binding.footer.priceText.typeface = regularTypeface
        // Rebuilds priceText from its current plain string (toString drops any spans) through
        // WomUtil.createTypefaceSpan, passing the bold font and two integer arguments.
        binding.footer.priceText.text = WomUtil.createTypefaceSpan(
            binding.footer.priceText.text.toString(),
            boldTypeface,
            21,
            31
        )
    }

    private fun showEstado() {
        // Each branch sends exactly one analytics event named after its state; state "4" leaves
        // titleText with its layout text.
        when (estado) { // card estado
            "1" -> {
                binding.footer.fourthIcon.background =
                    ContextCompat.getDrawable(this, DrawableIds.iconActive)
                binding.footer.titleText.text = "Activo"
                binding.footer.ninthRow.hide()
                // The secondaryButton listener set in onCreate calls refreshData, so only the
                // active state offers that action.
                binding.footer.secondaryButton.show()
                binding.footer.fourthIcon.setOnClickListener {
                    // Tapping the active icon opens the cancellation dialog.
                    showBajaDialog()
                }
                MarcasUtil.sendEventSinUi("NETFLIX_CONTRATADO", this, false)
            }
            "2" -> {
                binding.footer.fourthIcon.hide()
                // legacyButton's listener from onCreate opens showBloqueadoDialog.
                binding.footer.legacyButton.show()
                binding.footer.titleText.text = "Bloqueado"
                MarcasUtil.sendEventSinUi("NETFLIX_BLOQUEADO", this, false)
            }
            "3" -> {
                binding.footer.fourthIcon.background =
                    ContextCompat.getDrawable(this, DrawableIds.iconSuspended)
                binding.footer.titleText.text = "Suspendido"
                binding.footer.fourthIcon.setOnClickListener {
                    showSuspendidoDialog()
                }
                MarcasUtil.sendEventSinUi("NETFLIX_SUSPENDIDO", this, false)
            }
            "4" -> {
                binding.footer.fourthIcon.background =
                    ContextCompat.getDrawable(this, DrawableIds.iconInProcess)
                binding.footer.priceText.show()
                binding.footer.seventhSection.hide()
                MarcasUtil.sendEventSinUi("NETFLIX_EN_PROCESO", this, false)
            }
            else -> {
                binding.footer.fourthIcon.background =
                    ContextCompat.getDrawable(this, DrawableIds.iconUnavailable)
                binding.footer.titleText.text = "No disponible"
                binding.footer.ninthRow.hide()
                MarcasUtil.sendEventSinUi("NETFLIX_ERROR", this, false)
            }
        }
        //Abre T. Y C.
        binding.footer.ninthRow.setOnClickListener {
            if (AccessController.getContext() != null) {
                openTerminosCondiciones()
            }
        }
    }

    private fun showBajaDialog() {
        // Each dialog gets its own tag in supportFragmentManager.
        BajaDialogFragment().show(supportFragmentManager, "dialogo_baja_netflix")
    }

    private fun showSuspendidoDialog() {
        SuspendidoDialogFragment().show(supportFragmentManager, "dialogo_suspendido_netflix")
    }

    private fun openTerminosCondiciones() {
        val intent = Intent(this@NetflixActivity, TerminosCondicionesNetflixActivity::class.java)
        // Passes the boolean extra "NETFLIX" = true to the terms screen.
        intent.putExtra("NETFLIX", true)
        startActivity(intent)
    }

    private fun showBloqueadoDialog() {
        RecordSource().show(
            supportFragmentManager,
            "dialogo_netflix_bloqueado"
        )
    }

    /**
     * Ejecuta la tarea de la oferta Netflix sobre el layout principal de la vista.
     */
    fun refreshData() {
        // The first child of android.R.id.content is the root set by setContentView; both casts
        // require it to be a ViewGroup.
        val contentView = findViewById<View>(android.R.id.content) as ViewGroup
        val parentLayout = contentView.getChildAt(0) as ViewGroup
        // The activity is passed twice, along with the "CHL_WOM" and "NETFLIX" strings.
        SubscribeOfferTask(parentLayout, this, "CHL_WOM", true, this, "NETFLIX").execute()
    }

    /**
     * Requires the "CACHE_WOMV_DATOS_CLIENTE" cache entry to hold a WOMVDatosClienteTO; the
     * non-null cast throws otherwise.
     */
    private val clickListener = View.OnClickListener {
        if (AccessController.getContext() != null) {
            val womvDatosClienteTO = CacheWomUtil.getCachedData(
                applicationContext,
                "CACHE_WOMV_DATOS_CLIENTE"
            ) as WOMVDatosClienteTO
            val marcasServiciosAdicionalesTO = MarcasServiciosAdicionalesTO("NETFLIX")
            // For example, tipoSegmento "prepaid" sends the pay-with-balance event, while null or
            // any other segment sends the pay-by-bill event.
            if (WomUtil.equalsIgnoreCaseNullSafe(
                    "PREPAID",
                    womvDatosClienteTO.tipoSegmento
                )
            ) {
                MarcasUtil.sendServiciosAdicionalesEvent(
                    "PAGALO_CON_TU_SALDO_CONTRATA",
                    marcasServiciosAdicionalesTO,
                    applicationContext,
                    false
                )
            } else {
                MarcasUtil.sendServiciosAdicionalesEvent(
                    "PAGALO_CON_TU_BOLETA_CONTRATA",
                    marcasServiciosAdicionalesTO,
                    applicationContext,
                    false
                )
            }
            // Navigation happens after the event, whichever segment was matched.
            startActivity(
                Intent(
                    this@NetflixActivity,
                    TipoCuentaNetfixActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        // Must come before the typeface and card steps, which all read binding.footer.
        binding = RootBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ----- hace uso de una fuente de letra diferente para esta vista
        boldTypeface = Typeface.createFromAsset(
            assets,
            "fonts/CeraPro-Bold.ttf"
        )

        regularTypeface = Typeface.createFromAsset(
            assets,
            "fonts/CeraPro-Regular.ttf"
        )

        // Read before showEstadoCard, which branches on it.
        estado = intent.getStringExtra("estado_netflix")

        /**
         * Aplica las fuentes de texto.
         */
        applyTypefaces()
        /**
         * Muestra la tarjeta según el estado.
         */
        showEstadoCard()
        WomUtil.setStatusBarStyle(this, false)

        // ----- cambia el texto de carga
        findViewById<TextView>(ResourceIds.loadingText).text =
            WomUtil.getRandomLoadingPhrase(this)
        findViewById<TextView>(ResourceIds.loadingText).typeface = regularTypeface
        findViewById<View>(ResourceIds.progressLayout).visibility = View.GONE // ----- oculta pantalla de carga

        // Sent on every onCreate, on top of the state event from showEstadoCard.
        MarcasUtil.sendEventSinUi("CONTRATAR_SERVICIO_NETFLIX_ONLOAD", this, false)

        binding.footer.secondIcon.setOnClickListener { onBackPressed() }

        binding.footer.legacyButton.setOnClickListener {
                showBloqueadoDialog()
        }


        binding.footer.secondaryButton.setOnClickListener {
            refreshData()
        }
    }

    override fun onResume() {
              super.onResume()
                var globalVars: VariablesGlobales? = null
                globalVars = applicationContext as VariablesGlobales
                // Checked on every resume, including the first; "== true" counts a null value as
                // false.
                if (globalVars.surveyShown == true) {
                    finish()
                }
    }
}
