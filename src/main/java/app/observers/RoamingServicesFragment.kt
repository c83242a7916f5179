/*
 * Shows the roaming data and voice/SMS service switches for the stored phone number, loads their
 * current states from two setup requests, and submits changes through one activation request.
 * onViewCreated wires the views and then starts loadServiceStates, whose two observers share a
 * countdown so the loader hides only after both answers arrive. The initial* fields record what
 * the server reported, so activateServices can skip a request that changes nothing and can send
 * each service's old and new state together. After a successful activation, a delayed callback
 * hides the loader, passes tipoBolsa to the listener when one is set, and in that case closes the
 * activity.
 */
package app.observers

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import app.bolsa.CompraBolsaRoamingFragment
import app.binding.MainPanelBinding
import app.common.ApiResponse as Resource
import app.common.ResultStatus
import app.common.showLayoutToast
import app.analytics.MarcasUtil
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import app.resources4.DrawableIds
import app.resources4.StringRes
import enums.ServiceType
import app.roamingdialogs.OptionsDialog
import app.roamingdialogs.PreferencesDialog
import spans.TypefaceSpan
import app.viewmodel2.AppViewModelFactory
import androidx.lifecycle.ViewModelProvider
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.PreguntasFrecuentesDetalleActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO
import cl.wom.transformacion.appwommobile.tienda.roaming.activity.RoamingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.roaming.RoamingConsultResponse
import cl.wom.transformacion.model.roaming.ServicioSTradicional
import cl.wom.transformacion.viewmodel.RoamingViewModel
import com.google.gson.internal.LinkedTreeMap

/**
 * With the plain constructor, listener and tipoBolsa stay null, which makes onActivationFinished
 * send the menu analytics event and leave the activity open; newInstance sets both fields.
 */
class RoamingServicesFragment : WomBaseFragment() {
    private lateinit var binding: MainPanelBinding
    private lateinit var viewModel: RoamingViewModel
    /**
     * Becomes true only when the data setup request reports the data service with estado "Y", and
     * is reset to firstCheckBox after each successful activation; activateServices compares the
     * two to detect a change.
     */
    private var initialDatosChecked = false
    /**
     * Same baseline as initialDatosChecked, but for thirdCheckBox and the VOZ_SMS setup request.
     */
    private var initialVozSmsChecked = false
    var listener: CompraBolsaRoamingFragment? = null
    /**
     * Read in onCreateView from the decrypted preferences, and every request uses it, so no
     * request may run before onCreateView has returned.
     */
    private lateinit var phone: String
    private var preferencesDialog: PreferencesDialog? = null
    private var optionsDialog: OptionsDialog? = null
    var tipoBolsa: TipoBolsaTO? = null

    private fun loadServiceStates() {
        // the loader is hidden once both requests have finished
        var cap = 2
        // The local cap is captured by both observer lambdas. If each request ends in one SUCCESS
        // or ERROR, cap reaches 0 only on the second of them. Example: data succeeds (2 to 1),
        // voice fails (1 to 0), and only then does the loader hide.
        viewModel.requestRoamingSetup(requireContext(), phone, ServiceType.DATOS.code).observe(
            viewLifecycleOwner
        ) { res: Resource<*>? ->
            if (res != null) {
                when (res.status) {
                    ResultStatus.LOADING -> {
                        binding.contentBinding.cargando.visibility = View.VISIBLE
                    }

                    ResultStatus.SUCCESS -> {
                        // Each service entry arrives as a string map read by key, not as a typed
                        // object.
                        val serviceS: List<LinkedTreeMap<String, String>?>? =
                            (res.data as RoamingConsultResponse?)?.serviciosSuplementarios
                                ?.servicioSuplementarioTradicionales
                        if (serviceS != null && !serviceS.isEmpty()
                        ) {
                            for (j in serviceS.indices) {
                                // A missing nombreServicio defaults to "1" and a missing estado
                                // defaults to "N", so an entry without estado counts as inactive.
                                val sTradicional = ServicioSTradicional(
                                    serviceS[j]!!["codigoServicio"],
                                    (serviceS[j]!!["nombreServicio"] ?: "1"),
                                    (serviceS[j]!!["estado"] ?: "N")
                                )
                                // Only an entry whose code matches DATOS and whose estado is
                                // exactly "Y" checks the box. Other entries are skipped, and this
                                // code never unchecks the box.
                                if (sTradicional.codigoServicio == ServiceType.DATOS.code
                                    && sTradicional.estado == "Y"
                                ) {
                                    binding.firstCheckBox.isChecked = true
                                    initialDatosChecked = true
                                    // secondButton, whose click opens the home section for bags,
                                    // is shown only when data roaming is already active.
                                    binding.secondButton.visibility = View.VISIBLE
                                }
                            }
                        }
                        // An empty data list still counts as an answer, but unlike the voice
                        // branch it hides nothing.
                        cap--
                        if (cap == 0) {
                            binding.contentBinding.cargando.visibility = View.GONE
                        }
                    }

                    ResultStatus.ERROR -> {
                        cap--
                        if (cap == 0) {
                            binding.contentBinding.cargando.visibility = View.GONE
                        }
                        // A failure of either request swaps firstContainer for linearContainer.
                        // thirdButton's click reverses the swap and calls loadServiceStates again.
                        binding.firstContainer.visibility = View.GONE
                        binding.linearContainer.visibility = View.VISIBLE
                    }

                    else -> {
                    }
                }
            }
        }

        viewModel.requestRoamingSetup(requireContext(), phone, ServiceType.VOZ_SMS.code)
            .observe(
                viewLifecycleOwner
            ) { res: Resource<*>? ->
                if (res != null) {
                    when (res.status) {
                        ResultStatus.LOADING -> {
                            binding.contentBinding.cargando.visibility = View.VISIBLE
                        }

                        ResultStatus.SUCCESS -> {
                            val esS: List<LinkedTreeMap<String, String>?>? =
                                (res.data as RoamingConsultResponse?)?.serviciosSuplementarios
                                    ?.servicioSuplementarioTradicionales
                            if (esS != null && !esS.isEmpty()) {
                                for (j in esS.indices) {
                                    val sTradicional = ServicioSTradicional(
                                        esS[j]!!["codigoServicio"],
                                        (esS[j]!!["nombreServicio"] ?: "1"),
                                        (esS[j]!!["estado"] ?: "N")
                                    )
                                    if (sTradicional.codigoServicio == ServiceType.VOZ_SMS.code
                                        && sTradicional.estado == "Y"
                                    ) {
                                        binding.thirdCheckBox.isChecked = true
                                        initialVozSmsChecked = true
                                    }
                                }
                            } else {
                                // An empty or missing voice list hides the voice card and its
                                // container, so the user can only change data.
                                binding.secondCard.visibility = View.GONE
                                binding.thirdContainer.visibility = View.GONE
                            }
                            cap--
                            if (cap == 0) {
                                binding.contentBinding.cargando.visibility = View.GONE
                            }
                        }

                        ResultStatus.ERROR -> {
                            cap--
                            if (cap == 0) {
                                binding.contentBinding.cargando.visibility = View.GONE
                            }
                            binding.firstContainer.visibility = View.GONE
                            binding.linearContainer.visibility = View.VISIBLE
                        }

                        else -> {
                        }
                    }
                }
            }
    }

    /**
     * Reached from firstButton only when voice/SMS is checked. The dialog receives this fragment
     * as its constructor argument.
     */
    private fun showPreferencesDialog() {
        preferencesDialog = PreferencesDialog(this)
        preferencesDialog!!.show(parentFragmentManager, "OPCIONES DIALOG")
    }

    /**
     * Runs on activation error; it hides the loader first because the LOADING state had shown it.
     */
    private fun showOptionsDialog() {
        binding.contentBinding.cargando.visibility = View.GONE
        optionsDialog = OptionsDialog(this)
        optionsDialog!!.show(parentFragmentManager, "OPCIONES DIALOG")
    }

    /**
     * Creates the binding and a view model scoped to this fragment, and reads the phone number,
     * all before onViewCreated attaches listeners or starts any request.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        binding = MainPanelBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(WomApiRepository(SelfcareApiClient.instance.service))
        )
            .get(RoamingViewModel::class.java)
        val localDataSource = PreferencesManager(getContext())
        // The phone number is stored encrypted under the key "NRO_TELEFONO".
        phone = localDataSource.getDecryptedPreference("NRO_TELEFONO")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span ranges are fixed character offsets into the resource text. If the wording or a
        // translation changes, the styled range moves, and text shorter than 133 characters makes
        // setSpan throw.
        val sb: SpannableString =
            SpannableString(getString(StringRes.roaming_info_text))
        sb.setSpan(TypefaceSpan(fontMedium), 19, 61, 0)
        sb.setSpan(UnderlineSpan(), 113, 133, 0)
        sb.setSpan(ForegroundColorSpan(Color.parseColor("#4D008C")), 113, 133, 0)
        sb.setSpan(TypefaceSpan(fontMedium), 113, 133, 0)
        binding.fourthText.text = sb
        val sb2: SpannableString =
            SpannableString(getString(StringRes.roaming_terms_text))
        // Same fixed-offset rule for the terms text, whose styled range ends at character 45.
        sb2.setSpan(ForegroundColorSpan(Color.parseColor("#4D008C")), 22, 45, 0)
        sb2.setSpan(UnderlineSpan(), 22, 45, 0)
        sb2.setSpan(TypefaceSpan(fontMedium), 22, 45, 0)
        binding.fifthText.text = sb2
        // secondCheckBox gates firstButton: the button is clickable and shows the enabled
        // background only while this box is checked.
        binding.secondCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.firstButton.isClickable = true
                binding.firstButton.setBackgroundResource(DrawableIds.BUTTON_ENABLED)
            } else {
                binding.firstButton.isClickable = false
                binding.firstButton.setBackgroundResource(DrawableIds.BUTTON_DISABLED)
            }
        }
        // With voice/SMS checked, the preferences dialog is shown first; otherwise activation runs
        // at once.
        binding.firstButton.setOnClickListener { v: View? ->
            if (binding.thirdCheckBox.isChecked) {
                showPreferencesDialog()
            } else {
                activateServices()
            }
        }
        // Setting the listener makes the button clickable, so it is disabled only afterwards.
        binding.firstButton.isClickable = false
        binding.firstButton.setBackgroundResource(DrawableIds.BUTTON_DISABLED)
        // Opens the FAQ detail screen, with 2 as the question type.
        binding.fourthButton.setOnClickListener { v: View? ->
            val intent = Intent(getActivity(), PreguntasFrecuentesDetalleActivity::class.java)
            intent.putExtra("TIPO_PREGUNTA_FRECUENTE", 2)
            requireContext().startActivity(intent)
        }
        binding.thirdButton.setOnClickListener { v: View? ->
            binding.firstContainer.visibility = View.VISIBLE
            binding.linearContainer.visibility = View.GONE
            loadServiceStates()
        }
        binding.fourthText.setOnClickListener { v: View? ->
            val intent: Intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.telco.example/roaming/?utm_source=APP&utm_medium=roaming_home&utm_id=roaming")
            )
            WomUtil.startActivityOrShowError(this, binding.root, intent, context)
        }
        // The cast works only while this fragment is hosted by a RoamingActivity.
        binding.fifthText.setOnClickListener { v: View? ->
            (getActivity() as RoamingActivity).showFragment(RoamingTermsFragment())
        }
        binding.secondButton.setOnClickListener { v: View? ->
            getActivity()?.finish()
            // homeRedirect lives in the companion object, so one value is shared by every instance
            // and stays set after this activity finishes.
            homeRedirect = true
            HomeActivity.getInstance().openHomeSection("BOLSAS", "TIENDA")
        }
        // The initial load starts only after all listeners are set, and the onload event is sent
        // right after the requests are started.
        loadServiceStates()
        MarcasUtil.sendEvent(
            "COMPRA_BOLSA_ROAMING_ACTIVAR_ONLOAD",
            getContext(),
            true
        )
    }

    /**
     * Shows the string resource through the layout-based toast extension, which needs the host
     * activity.
     */
    private fun showToast(message: Int) {
        val toast = Toast(getContext())
        toast.showLayoutToast(getString(message), requireActivity())
    }

    /**
     * Receives the fragment explicitly because it runs from a delayed callback. It hides the
     * loader first, since LOADING showed it.
     */
    private fun onActivationFinished(fragment: RoamingServicesFragment) {
        fragment.binding.contentBinding.cargando.visibility = View.GONE
        // When a listener exists, it gets tipoBolsa, the activity closes, and the bag-purchase
        // success event is sent; otherwise only the menu success event is sent.
        if (fragment.listener != null) {
            fragment.listener!!.seleccionarCombo(fragment.tipoBolsa)
        }
        if (fragment.listener != null) {
            if (fragment.getActivity() != null) {
                fragment.getActivity()!!.finish()
            }
            MarcasUtil.sendTipoServicioEvent(
                "COMPRA_BOLSA_ROAMING_ACTIVAR_EXITO",
                fragment.getContext(),
                fragment.binding.firstCheckBox.isChecked,
                fragment.binding.thirdCheckBox.isChecked
            )
        } else {
            MarcasUtil.sendTipoServicioEvent(
                "MENU_ROAMING_ACTIVAR_EXITO",
                fragment.getContext(),
                fragment.binding.firstCheckBox.isChecked,
                fragment.binding.thirdCheckBox.isChecked
            )
        }
    }

    /**
     * Example: the server reported data on and voice off, and the user leaves both as they are.
     * Both comparisons are equal, so only the status toast appears and no request is made.
     */
    fun activateServices() {
        if (binding.firstCheckBox.isChecked == initialDatosChecked
            && binding.thirdCheckBox.isChecked == initialVozSmsChecked
        ) {
            showToast(StringRes.roaming_status_message)
            return
        }
        // Passes the new and old state for each service, so the request can tell which services
        // changed.
        viewModel.requestRoamingActivation(
            requireContext(),
            phone,
            binding.firstCheckBox.isChecked,
            initialDatosChecked,
            binding.thirdCheckBox.isChecked,
            initialVozSmsChecked
        )
            .observe(
                viewLifecycleOwner
            ) { res: Resource<*>? ->
                if (res != null) {
                    when (res.status) {
                        ResultStatus.LOADING -> {
                            binding.contentBinding.cargando.visibility = View.VISIBLE
                        }

                        ResultStatus.SUCCESS -> {
                            // Copies the confirmed states into the application-wide object, which
                            // must be a VariablesGlobales.
                            val vGlobales: VariablesGlobales =
                                getContext()!!.applicationContext as VariablesGlobales
                            vGlobales.setNotificationsOn(binding.firstCheckBox.isChecked)
                            vGlobales.setDarkModeOn(binding.thirdCheckBox.isChecked)
                            // Overwrites the cache entry for complementary services of this phone
                            // with null; the key joins the fixed name and the number.
                            CacheWomUtil.saveCache(
                                getContext(),
                                null,
                                ("CACHE_WOMVOLUTION_023_OBTENER_SERVICIOS_COMPLEMENTARIOS"
                                        + phone)
                            )
                            // The toast depends on the final states, checked from most to least
                            // specific: both on, voice only, data only, or neither.
                            if (binding.firstCheckBox.isChecked && binding.thirdCheckBox.isChecked) {
                                showToast(StringRes.roaming_both_activated)
                            } else if (binding.thirdCheckBox.isChecked) {
                                showToast(StringRes.roaming_voz_sms_activated)
                            } else if (binding.firstCheckBox.isChecked) {
                                showToast(StringRes.roaming_datos_activated)
                            } else {
                                showToast(StringRes.roaming_status_message)
                            }
                            // The confirmed states become the new baseline, so pressing again
                            // without changes only shows the status toast.
                            initialDatosChecked = binding.firstCheckBox.isChecked
                            initialVozSmsChecked = binding.thirdCheckBox.isChecked

                            // Posted on the main looper with a 7000 ms delay, so the toast is
                            // visible before onActivationFinished closes the screen or reports the
                            // result.
                            Handler(Looper.getMainLooper()).postDelayed(
                                { onActivationFinished(this) },
                                7000
                            )
                        }

                        // Only the error path sends the error event with the states that were
                        // requested.
                        ResultStatus.ERROR -> {
                            showOptionsDialog()
                            MarcasUtil.sendTipoServicioEvent(
                                "COMPRA_BOLSA_ROAMING_ERROR_ACTIVACION",
                                getContext(),
                                binding.firstCheckBox.isChecked,
                                binding.thirdCheckBox.isChecked
                            )
                        }

                        else -> {
                        }
                    }
                }
            }
    }

    /**
     * Without a listener this does nothing.
     */
    fun finishPurchase() {
        if (listener != null) {
            listener!!.enviarWhatsapp()
        }
    }

    companion object {
        var homeRedirect: Boolean = false
        /**
         * Builds the fragment and sets listener and tipoBolsa before it is shown, so
         * onActivationFinished can use both.
         */
        fun newInstance(
            listener: CompraBolsaRoamingFragment?,
            tipoBolsa: TipoBolsaTO?
        ): RoamingServicesFragment {
            val roamingServicesFragment: RoamingServicesFragment = RoamingServicesFragment()
            roamingServicesFragment.listener = listener
            roamingServicesFragment.tipoBolsa = tipoBolsa
            return roamingServicesFragment
        }
    }
}
