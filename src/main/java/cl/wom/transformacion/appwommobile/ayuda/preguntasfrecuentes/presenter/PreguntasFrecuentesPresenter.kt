/*
 * Runs the frequently asked questions screen inside a given root view. load() prepares the
 * configuration helper and a Realm instance, reads the cached client profile, works out whether
 * the boletas and roaming sections apply, attaches the search watcher and shows either the
 * restored search or the section list. After that, each edit of the search field goes through the
 * watcher, which filters questions in bold while the field has text and falls back to the section
 * list in regular text when it is cleared. The watcher does nothing until load() has set the
 * realm, and both typefaces are loaded from assets when the presenter is built.
 */
package cl.wom.transformacion.appwommobile.ayuda.preguntasfrecuentes.presenter

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import cl.wom.transformacion.appwommobile.AppResourceIds
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.modulos.configuracion.ConfiguracionHelper
import cl.wom.transformacion.helpers.CacheHelper
import cl.wom.transformacion.model.WOMVDatosClienteTO

import io.realm.c0

class PreguntasFrecuentesPresenter(
    private val ctx: Context,
    private val mRoot: View,
    private val fragment: Fragment?
) {
    /**
     * Stays null until load() runs; both branches of the watcher check it, so typing before load()
     * changes nothing.
     */
    private var realm: c0? = null
    private val typefaceBold: Typeface
    private val typefaceRegular: Typeface
    /**
     * These two flags are set in load() from the profile and the configuration, and the watcher
     * passes them to the filter and to mostrarSecciones.
     */
    private var boletaEnabled = false
    private var roamingEnabled = false
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            // Non-empty text filters the questions, while empty text, for example after the user
            // deletes everything, restores the section list with the same flags.
            if (realm != null && editable.length > 0) {
                val etBusqueda = mRoot.findViewById<EditText>(AppResourceIds.etBusqueda)
                etBusqueda.typeface = typefaceBold
                // With a null fragment the field still turns bold, but no filtering happens.
                if (fragment != null) {
                    ConfiguracionHelper.filtrarPreguntas(
                        editable,
                        realm!!,
                        boletaEnabled,
                        roamingEnabled,
                        mRoot,
                        fragment
                    )
                }
            } else if (realm != null) {
                ConfiguracionHelper.mostrarSecciones(boletaEnabled, roamingEnabled, realm, fragment, mRoot)
                val etBusqueda = mRoot.findViewById<EditText>(AppResourceIds.etBusqueda)
                etBusqueda.typeface = typefaceRegular
            }
        }
    }

    /**
     * Called from load() only after both flags are set, so the first watcher callback already sees
     * their final values.
     */
    private fun setupViews() {
        val etBusqueda = mRoot.findViewById<EditText>(AppResourceIds.etBusqueda)
        etBusqueda.addTextChangedListener(textWatcher)
        val tvBoletasTitulo =
            mRoot.findViewById<TextView>(R.id.tv_ayuda_preguntas_frecuentes_boletas_titulo)
        tvBoletasTitulo.typeface = typefaceRegular
        val tvRoamingTitulo =
            mRoot.findViewById<TextView>(R.id.tv_ayuda_preguntas_frecuentes_roaming_titulo)
        tvRoamingTitulo.typeface = typefaceRegular
    }

    // Verifica si previamente se realizó una búsqueda y la recupera
    private fun restoreSearchText(): Boolean {
        val etBusqueda = mRoot.findViewById<EditText>(AppResourceIds.etBusqueda)
        val text = etBusqueda.text
        // Only non-empty text counts as a previous search; setting the same text again fires
        // afterTextChanged, which runs the filter with the flags load() has just set, so the
        // caller can skip loading the section list.
        if (text != null && text.length > 0) {
            // Se asignan valores al EditText
            etBusqueda.setText(text)
            etBusqueda.requestFocus()
            return true
        }
        return false
    }

    /**
     * Must run once the root view is inflated, since every view lookup here and in the watcher
     * uses mRoot, and the fragment must be non-null on any path that loads questions.
     */
    fun load() {
        ConfiguracionHelper.inicializar(ctx)
        realm = ConfiguracionHelper.prepararRealm(c0.h0())
        val womvDatosClienteTO =
            CacheHelper.leerCache(
                ctx,
                "CACHE_WOMV_DATOS_CLIENTE"
            ) as WOMVDatosClienteTO?
        boletaEnabled = womvDatosClienteTO?.perfilamiento != "PREPAID" && ConfiguracionHelper.isBoletasHabilitado(ctx)
        // Roaming is always on for PREPAID, and for any other or missing profile it follows the
        // configuration, so a prepaid client sees roaming and never boletas.
        roamingEnabled = womvDatosClienteTO?.perfilamiento == "PREPAID" || ConfiguracionHelper.isRoamingHabilitado(ctx)
        setupViews()
        // A null profile takes this branch, the same as any non-prepaid one.
        if (womvDatosClienteTO?.perfilamiento != "PREPAID") {
            // Si la recuperación de los datos anteriores no funciona, vuelve
            // a cargar las preguntas
            if (!restoreSearchText()) {
                // When neither feature is configured, nothing is loaded or shown here and only the
                // loading text is swapped for the container below; for a non-prepaid profile these
                // configuration values equal boletaEnabled and roamingEnabled.
                if (ConfiguracionHelper.isBoletasHabilitado(ctx) || ConfiguracionHelper.isRoamingHabilitado(
                        ctx
                    )
                ) {
                    val cvRoaming =
                        mRoot.findViewById<View>(R.id.cv_ayuda_preguntas_frecuentes_roaming)
                    cvRoaming.visibility = View.VISIBLE
                    ConfiguracionHelper.cargarPreguntas(fragment!!.context, realm!!)
                    ConfiguracionHelper.mostrarSecciones(
                        ConfiguracionHelper.isBoletasHabilitado(ctx),
                        ConfiguracionHelper.isRoamingHabilitado(ctx),
                        realm,
                        fragment,
                        mRoot
                    )
                }
            }
        } else {
            // On the prepaid path the boletas card is hidden and roaming is shown, with section
            // flags false and true matching the values set above.
            val cvBoletas = mRoot.findViewById<View>(R.id.cv_ayuda_preguntas_frecuentes_boletas)
            cvBoletas.visibility = View.GONE
            val cvRoaming = mRoot.findViewById<View>(R.id.cv_ayuda_preguntas_frecuentes_roaming)
            cvRoaming.visibility = View.VISIBLE
            ConfiguracionHelper.cargarPreguntas(fragment!!.context, realm!!)
            ConfiguracionHelper.mostrarSecciones(false, true, realm, fragment, mRoot)
        }
        // Runs on every path, including a restored search or no enabled feature, so the loading
        // text never stays visible after load().
        val textoCargando = mRoot.findViewById<View>(AppResourceIds.textoCargando)
        textoCargando.visibility = View.GONE
        val contendorPrincipal = mRoot.findViewById<LinearLayout>(AppResourceIds.contenedorPrincipal)
        contendorPrincipal.visibility = View.VISIBLE
    }

    /**
     * Typefaces are created before load() so the watcher can switch between them;
     * Typeface.createFromAsset throws if a font file is missing, which would make construction
     * fail.
     */
    init {
        typefaceBold = Typeface.createFromAsset(ctx.assets, "fonts/CeraPro-Bold.ttf")
        typefaceRegular = Typeface.createFromAsset(ctx.assets, "fonts/CeraPro-Regular.ttf")
    }
}
