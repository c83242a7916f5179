/*
 * Shows whether roaming is active for data and for voice/SMS on the user's line, and links to an
 * FAQ screen, a roaming web page and a WhatsApp chat. onCreateView builds the view model and reads
 * the stored phone number. onViewCreated then styles the info text, wires the click handlers and
 * calls loadStatuses. loadStatuses asks the view model for each service's setup, turns each
 * response into an enabled or disabled icon, hides the loader once both answers have arrived and
 * swaps to the error layout on failure. Retry restores the content and runs loadStatuses again,
 * and the WhatsApp handler fills a cached message template with customer data before sending it.
 */
package app.observers

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.binding.FrameLayoutBinding
import app.billing3.WomApiRepository as ApiRepository
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.StringRes
import enums.ServiceType
import spans.TypefaceSpan as CustomTypefaceSpan
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.helpsection.ui.activity.PreguntasFrecuentesDetalleActivity
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.whatsapp.NumerosWhatsapp
import cl.wom.transformacion.model.roaming.RoamingConsultResponse
import cl.wom.transformacion.model.roaming.ServicioSTradicional
import cl.wom.transformacion.viewmodel.RoamingViewModel

class RoamingFragment : BaseFragment() {
    companion object {
        fun newInstance(): RoamingFragment = RoamingFragment()
    }

    private lateinit var binding: FrameLayoutBinding
    private lateinit var viewModel: RoamingViewModel
    /**
     * Set in onCreateView and read by loadStatuses, so loadStatuses must not run before
     * onCreateView, or the lateinit access throws.
     */
    private lateinit var phone: String
    /**
     * Once an entry marks the service active, no later entry can switch its icon back to disabled.
     * Nothing resets these flags, not even a retry.
     */
    private var datosEnabled = false
    private var vozSmsEnabled = false

    /**
     * Builds a WhatsApp message from a cached template and the cached customer data and hands it
     * to WomUtil.sendWhatsappMessage. Any exception from the send step replaces the content with
     * the error layout.
     */
    private fun shareWhatsapp() {
        if (context == null) {
            return
        }

        // Null when nothing is cached under this key; the message then falls back to an empty
        // string below.
        val firebaseCache = FirebaseCacheParser.parseFirebaseCache(
            context,
            "FB_WHATSAPP_ROAMING"
        ) as NumerosWhatsapp?

        val wvClient = CacheWomUtil.getCachedData(
            context,
            "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO

        // One buffer serves twice: first it holds "name surname" from secure preferences, and
        // later it is cleared and refilled with the rut.
        val nombreApellido = StringBuilder()
        nombreApellido.append(WomUtil.getSecurePreference(context, "NOMBRE_WOMER"))
        nombreApellido.append(' ')
        nombreApellido.append(WomUtil.getSecurePreference(context, "APELLIDO_WOMER"))

        // Prepaid lines use mensajeprepago, with {1} as the full name and {2} as the line. Other
        // lines use mensaje, with {1} as the name, {2} as rut-dv and {3} as the line. For example,
        // rut "12345678" and dv "9" turn {2} into "12345678-9".
        val mensaje = if (firebaseCache != null) {
            if (
                WomUtil.equalsIgnoreCaseNullSafe(wvClient.tipoSegmento, "PREPAID")
            ) {
                firebaseCache.mensajeprepago
                    .replace("{1}", nombreApellido.toString())
                    .replace("{2}", wvClient.linea)
            } else {
                firebaseCache.mensaje
                    .replace("{1}", nombreApellido.toString())
                    .replace(
                        "{2}",
                        nombreApellido.setLength(0).let {
                            nombreApellido.append(wvClient.rut)
                                .append('-')
                                .append(wvClient.dv)
                                .toString()
                        })
                    .replace("{3}", wvClient.linea)
            }
        } else {
            ""
        }

        // With a null cache, firebaseCache?.numeros is null and !! throws NullPointerException.
        // The catch below handles it, so the error layout shows instead of WhatsApp opening.
        try {
            WomUtil.sendWhatsappMessage(
                context, mensaje,
                firebaseCache?.numeros!!.get(0)?.numero
            )
        } catch (e: Exception) {
            binding.contentLayout.visibility = View.GONE
            binding.errorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * pendingRequests is a local counter captured by both observers. Each SUCCESS or ERROR lowers
     * it, and the loader is hidden only when it reaches zero. For example, if data succeeds the
     * count goes 2→1 and the loader stays; if voice then fails it goes 1→0, the loader hides and
     * the error layout shows.
     */
    private fun loadStatuses() {
        // Both requests must finish before the loader is hidden
        var pendingRequests = 2

        viewModel
            .requestRoamingSetup(
                requireContext(),
                phone, ServiceType.DATOS.code
            )
            .observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe
                // LOADING shows the loader, and every other state is ignored.
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        // A null payload, a missing list or an empty list skips the icon update,
                        // so the icon keeps its previous image, but the counter still drops.
                        if (
                            (result.payload as RoamingConsultResponse?)?.serviciosSuplementarios?.servicioSuplementarioTradicionales
                                ?.isNotEmpty() == true
                        ) {
                            (result.payload as RoamingConsultResponse?)?.serviciosSuplementarios?.servicioSuplementarioTradicionales?.forEach {
                                val servicioSTradicional =
                                    with(it) {
                                        // A missing nombreServicio defaults to "1" and a missing
                                        // estado to "N", so an entry without estado counts as
                                        // inactive. codigoServicio may stay null, and then it
                                        // never matches.
                                        ServicioSTradicional(
                                            get("codigoServicio"),
                                            get("nombreServicio") ?: "1",
                                            get("estado") ?: "N"
                                        )
                                    }

                                // Only an entry whose code matches this service and whose estado
                                // is exactly "Y" counts as active. Every other entry sets the icon
                                // to disabled only while no matching active entry has been seen,
                                // and datosEnabled stays true once one has been seen.
                                if (
                                    servicioSTradicional.codigoServicio?.equals(
                                        ServiceType.DATOS.code
                                    ) == true &&
                                    servicioSTradicional.estado == "Y"
                                ) {
                                    binding.datosStatusIcon.setImageResource(DrawableIds.statusEnabled)

                                    datosEnabled = true
                                } else if (!datosEnabled) {
                                    binding.datosStatusIcon.setImageResource(DrawableIds.statusDisabled)
                                }
                            }
                        }

                        pendingRequests--

                        if (pendingRequests == 0) {
                            binding.loadingLayout.cargando.visibility = View.GONE
                        }
                    }
                    // One failed request hides the whole content, even if the other request
                    // succeeded.
                    ResultStatus.ERROR -> {
                        pendingRequests--

                        if (pendingRequests == 0) {
                            binding.loadingLayout.cargando.visibility = View.GONE
                        }

                        binding.contentLayout.visibility = View.GONE
                        binding.errorLayout.visibility = View.VISIBLE
                    }
                    ResultStatus.LOADING -> {
                        binding.loadingLayout.cargando.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }

        // Same flow as the data request, but for the VOZ_SMS code, updating vozSmsStatusIcon and
        // vozSmsEnabled instead.
        viewModel
            .requestRoamingSetup(
                requireContext(),
                phone, ServiceType.VOZ_SMS.code
            )
            .observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        if (
                            (result.payload as RoamingConsultResponse?)?.serviciosSuplementarios?.servicioSuplementarioTradicionales
                                ?.isNotEmpty() == true
                        ) {
                            (result.payload as RoamingConsultResponse?)?.serviciosSuplementarios?.servicioSuplementarioTradicionales?.forEach {
                                val servicioSTradicional =
                                    with(it) {
                                        ServicioSTradicional(
                                            get("codigoServicio"),
                                            get("nombreServicio") ?: "1",
                                            get("estado") ?: "N"
                                        )
                                    }

                                if (
                                    servicioSTradicional.codigoServicio?.equals(
                                        ServiceType.VOZ_SMS.code
                                    ) == true &&
                                    servicioSTradicional.estado == "Y"
                                ) {
                                    binding.vozSmsStatusIcon.setImageResource(DrawableIds.statusEnabled)

                                    vozSmsEnabled = true
                                } else if (!vozSmsEnabled) {
                                    binding.vozSmsStatusIcon.setImageResource(DrawableIds.statusDisabled)
                                }
                            }
                        }

                        pendingRequests--

                        if (pendingRequests == 0) {
                            binding.loadingLayout.cargando.visibility = View.GONE
                        }
                    }
                    ResultStatus.ERROR -> {
                        pendingRequests--

                        if (pendingRequests == 0) {
                            binding.loadingLayout.cargando.visibility = View.GONE
                        }

                        binding.contentLayout.visibility = View.GONE
                        binding.errorLayout.visibility = View.VISIBLE
                    }
                    ResultStatus.LOADING -> {
                        binding.loadingLayout.cargando.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
    }

    // Eventos
    private fun openFaq(view: View) {
        val intent = Intent(
            activity,
            PreguntasFrecuentesDetalleActivity::class.java
        ).apply {
            // The detail activity receives the constant 2 under this key.
            putExtra("TIPO_PREGUNTA_FRECUENTE", 2)
        }

        requireContext().startActivity(intent)
    }

    /**
     * Switches back to the content view before reloading; a new failure flips it to the error
     * layout again.
     */
    private fun onRetryClick(view: View) {
        binding.contentLayout.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.GONE

        loadStatuses()
    }

    /**
     * Opens the roaming page through any ACTION_VIEW handler. WomUtil.startActivityOrShowError
     * gets the fragment, root view and context along with the intent.
     */
    private fun openRoamingWeb(view: View) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.carrier.example/roaming/?utm_source=APP&utm_medium=roaming_home&utm_id=roaming")
        )

        WomUtil.startActivityOrShowError(this, binding.root, intent, context)
    }

    private fun onWhatsappClick(view: View) {
        shareWhatsapp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)

        // Every handler and observer reads this binding, so it must be inflated before
        // onViewCreated runs.
        binding = FrameLayoutBinding.inflate(layoutInflater)

        val factory = AppViewModelFactory(
            ApiRepository(
                SelfcareApiClient.instance.service
            )
        )

        // Scoped to this fragment, so ViewModelProvider uses the factory only when no
        // RoamingViewModel exists yet for this owner.
        viewModel = ViewModelProvider(this, factory)
            .get(RoamingViewModel::class.java)

        phone = PreferencesManager(context)
            .getDecryptedPreference("NRO_TELEFONO")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spans use fixed character offsets into the localized string. Medium font covers
        // 19–61, and underline, colour and medium font cover 113–133. setSpan throws if the text
        // is shorter than 133 characters, so any edit to the string must keep those ranges valid.
        val string = SpannableString(getString(StringRes.roamingWebInfo))
        string.setSpan(CustomTypefaceSpan(fontMedium), 19, 61, 0)
        string.setSpan(UnderlineSpan(), 113, 133, 0)
        string.setSpan(
            ForegroundColorSpan(Color.parseColor("#4D008C")), 113, 133, 0
        )
        string.setSpan(CustomTypefaceSpan(fontMedium), 113, 133, 0)
        binding.roamingInfoText.text = string

        binding.faqButton.setOnClickListener(this::openFaq)
        binding.retryButton.setOnClickListener(this::onRetryClick)
        // The whole text view is clickable, not only the styled range.
        binding.roamingInfoText.setOnClickListener(this::openRoamingWeb)
        binding.whatsappButton.setOnClickListener(this::onWhatsappClick)

        // Runs after the listeners are set, so the retry button already works if loading fails at
        // once.
        loadStatuses()

        // Sends this analytics event each time the view is created, including after recreation.
        MarcasUtil.sendEvent(
            "COMPRA_BOLSA_ROAMING_ACTIVAR_ONLOAD",
            context, true
        )
    }
}
