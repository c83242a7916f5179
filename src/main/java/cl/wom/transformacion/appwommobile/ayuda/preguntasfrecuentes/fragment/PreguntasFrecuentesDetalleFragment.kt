/*
 * Shows the detail screen for the FAQ section chosen by the "TIPO_PREGUNTA_FRECUENTE" argument,
 * which is 1 for billing and 2 for roaming. onCreateView inflates the binding and reads the cached
 * BoletasTO. It sets the title and selection flags through setSectionTitle, then passes the
 * binding, a Realm instance and those flags to ConfiguracionHelper to fill and arrange the page.
 * The flags are shared fields, so setSectionTitle has to run before setupLayout. onViewCreated
 * wires the back button to close the host activity.
 */
package cl.wom.transformacion.appwommobile.ayuda.preguntasfrecuentes.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.core.util.ConfiguracionHelper
import cl.wom.transformacion.appwommobile.databinding.PreguntasFrecuentesDetalleBinding2
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.helpers.AnimationHelper
import cl.wom.transformacion.helpers.CacheHelper
import app.core.base.ui.fragment.BaseFragment
import io.realm.Realm

class PreguntasFrecuentesDetalleFragment : BaseFragment() {
    /**
     * This is assigned in onCreateView, which the fragment lifecycle runs before onViewCreated
     * reads it.
     */
    lateinit var binding: PreguntasFrecuentesDetalleBinding2

    /**
     * After a recognized section id exactly one of these is true, and both stay false for any
     * other id.
     */
    private var boletasSelected: Boolean = false
    private var roamingSelected: Boolean = false
    private var boldTypeface: Typeface? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.botonVolver.setOnClickListener {
            if (activity != null) {
                // Finishes the activity first, then plays the exit transition.
                requireActivity().finish()
                AnimationHelper.exitAnimation(activity)
            }
        }
    }

    /**
     * - Se setea el título dependiendo si es boleta o un roaming
     *
     * @param idSeccion SECCION BOLETA ID 1 ROAMING ID 2
     */
    private fun setSectionTitle(idSeccion: Int) {
        if (context != null) {
            when (idSeccion) {
                // Section 1 maps to tipo 0 (billing) and section 2 maps to tipo 1 (roaming); other
                // ids only log a message.
                1 -> {
                    val titleText = requireContext().resources.getString(R.string.preguntas_frecuentes_boletas_titulo)
                    setTitleText(titleText, 0)
                }
                2 -> {
                    val titleText = requireContext().resources.getString(R.string.preguntas_frecuentes_roaming_titulo)
                    setTitleText(titleText, 1)
                }
                else -> Log.i("AppMobile", "[PreguntasFrecuentesDetalleFragment] setearTextoTitulo: idSeccion no contemplado")
            }
        }
    }

    private fun setTitleText(titulo: String, tipo: Int) {
        binding.textoTitulo.text = titulo
        binding.textoTitulo.typeface = boldTypeface
        // tipo 0 selects billing and any other value selects roaming; boldTypeface is loaded in
        // onCreateView before this runs.
        if (tipo == 0) {
            boletasSelected = true
            roamingSelected = false
        } else {
            roamingSelected = true
            boletasSelected = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PreguntasFrecuentesDetalleBinding2.inflate(inflater, container, false)
        // Without arguments or a context, the layout is returned unfilled.
        if (arguments != null && context != null) {

            boldTypeface = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")

            val tipoPreguntaFrecuente = requireArguments().getInt("TIPO_PREGUNTA_FRECUENTE")

            // Any failure reading the cache, including a cached object that is not a BoletasTO,
            // falls back to an empty BoletasTO so the page can still be built.
            val boletasTO: BoletasTO = try {
                CacheHelper.getCachedObject(requireContext(), "CACHE_WOM_FACTURA_CLIENTE") as BoletasTO
            } catch (e: Exception) {
                BoletasTO()
            }
            setSectionTitle(tipoPreguntaFrecuente)
            // The helper is initialized with the context before the Realm instance is obtained and
            // configured.
            ConfiguracionHelper.init(requireContext())
            val realm = ConfiguracionHelper.getRealm(Realm.getDefaultInstance())

            ConfiguracionHelper.configureRealm(requireContext(), realm!!)
            ConfiguracionHelper.fillPage(binding, requireContext(), realm, tipoPreguntaFrecuente,boletasTO)

            // Receives the flags set by setSectionTitle, together with this fragment and the root
            // view.
            ConfiguracionHelper.setupLayout(boletasSelected, roamingSelected, realm, this, binding.root)


            return binding.root
        }
        return binding.root

    }

}
