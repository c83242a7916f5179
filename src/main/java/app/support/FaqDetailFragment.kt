/*
 * Shows one FAQ section chosen by the integer argument TIPO_PREGUNTA_FRECUENTE. The fragment
 * titles the screen, opens the FAQ database, fills it from assets, builds the pager with the
 * cached billing data and loads featured questions. The title step also sets the two section flags
 * that the featured-questions call reads, so it must run first. Tapping the middle area closes the
 * activity and hides the keyboard.
 */
package app.support

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TabbedPagerBinding
import app.faq2.FaqHelper
import app.resources4.StringRes
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.WomUtil
import io.realm.Realm

class FaqDetailFragment : WomBaseFragment() {

    private var typeface: Typeface? = null
    private var isFirstSection: Boolean = false
    private var isSecondSection: Boolean = false

    lateinit var binding: TabbedPagerBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TabbedPagerBinding.inflate(inflater, container, false)

        // Without arguments or a context, the empty layout is returned and nothing is loaded.
        if (arguments == null || context == null) return binding.root

        // Loaded before showSectionTitle, which applies it to the title.
        typeface = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")
        val tipoPreguntaFrecuente = requireArguments().getInt("TIPO_PREGUNTA_FRECUENTE")
        // A read failure and a missing cache entry both fall back to an empty BoletasTO, so the
        // pager always receives a value.
        val facturaCliente = try {
            CacheWomUtil.getCachedData(
                context,
                "CACHE_WOM_FACTURA_CLIENTE"
            ) as BoletasTO?
        } catch (e: Exception) {
            null
        } ?: BoletasTO()

        // Example: argument 2 sets the second flag, so the call below becomes
        // loadFeaturedQuestions(false, true, ...); an unknown value leaves both flags false.
        showSectionTitle(tipoPreguntaFrecuente)
        FaqHelper.initRealm(requireContext())
        // initRealm runs first so getDefaultConfiguration has a configuration. The !! below throws if
        // openRealmSafely returns null.
        val facturacionDB = FaqHelper.openRealmSafely(Realm.getDefaultConfiguration())
        FaqHelper.loadFaqFromAssets(context, facturacionDB!!)
        FaqHelper.setupViewPager(binding, context, facturacionDB, tipoPreguntaFrecuente, facturaCliente)
        FaqHelper.loadFeaturedQuestions(
            isFirstSection,
            isSecondSection,
            facturacionDB,
            this,
            binding.root
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.middleLayout.setOnClickListener {
            val activity = activity
            if (activity != null) {
                activity.finish()
                WomUtil.hideKeyboard(activity)
            }
        }
    }

    private fun showSectionTitle(idSeccion: Int) {
        if (context == null) return
        when (idSeccion) {
            1 -> {
                setTitle(requireContext().resources
                    .getString(StringRes.faqSectionOneTitle), 0)
            }
            2 -> {
                setTitle(requireContext().resources
                    .getString(StringRes.faqSectionTwoTitle), 1)
            }
            else -> Log.i(
                "AppWomMobile",
                "[PreguntasFrecuentesDetalleFragment] setearTextoTitulo: idSeccion no contemplado"
            )
        }
    }

    /**
     * Section 0 marks the first section and any other value marks the second, so exactly one flag
     * is true after each call.
     */
    private fun setTitle(title: String, section: Int) {
        binding.titleText.text = title
        binding.titleText.typeface = typeface
        if (section == 0) {
            this.isFirstSection = true
            this.isSecondSection = false
        } else {
            this.isSecondSection = true
            this.isFirstSection = false
        }
    }
}
