/*
 * Runs the second step of a recharge claim form, where the user attaches one document and then
 * moves on to the next step with the details entered so far. create puts phone, email and recharge
 * amount into the arguments bundle, and onCreate reads them back into lateinit fields.
 * onCreateView inflates the layout and sets the submit button state. onViewCreated registers the
 * fragment with its host activity, fills an info panel from the stored app configuration JSON, and
 * watches the shown file name so that clearing it resets the selection. onFileSelected turns a
 * picked Uri into Base64 content plus a display name, and the submit button passes all five values
 * to RechargeClaimFormFragment through the activity.
 */
package app.recharge.claim

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.binding.FormSummaryBinding
import app.utils.ViewUtils
import app.plans.CrossSellingPlan
import app.resources4.DrawableIds
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.ayuda.ServicioTecnico
import cl.wom.transformacion.model.firebase.beneficios.Beneficios
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBlindadasFB
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.model.firebase.claimForms.NetworkClaimForm
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.claimForms.ReleaseClaimForm
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import cl.wom.transformacion.model.firebase.esim.ESimFB
import cl.wom.transformacion.model.firebase.quavilia.QuaviliaConfig
import cl.wom.transformacion.model.firebase.helpNew.HelpNew
import cl.wom.transformacion.model.firebase.historialllamadas.HistoricalLlamdosFb
import cl.wom.transformacion.model.firebase.home.AdvertisingScreen
import cl.wom.transformacion.model.firebase.home.NewMenuItems
import cl.wom.transformacion.model.firebase.home.UpdateAppGoogle
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import com.google.gson.Gson
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import store.models.StoreHome

class RechargeClaimStepTwoFragment : WomBaseFragment() {

    /**
     * Assigned only in onCreateView, so calling onFileSelected or updateSubmitButton before the
     * view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FormSummaryBinding

    /**
     * Both start empty, so the submit button starts disabled. They are plain fields, not saved in
     * a Bundle, so they last only as long as this fragment instance does.
     */
    private var fileName = ""
    private var filePath = ""
    /**
     * These are set only in onCreate from the arguments. If arguments is null they stay unset, and
     * the first read in onSubmitClicked throws.
     */
    private lateinit var phone: String
    private lateinit var email: String
    private lateinit var rechargeAmount: String

    /**
     * storeData writes these keys and onCreate reads them. Renaming one side alone makes onCreate
     * fail with a NullPointerException on the !!.
     */
    companion object{
        private const val ARG_PHONE = "phone"
        private const val ARG_EMAIL = "email"
        private const val ARG_RECHARGE_AMOUNT = "rechargeAmount"

        /**
         * phone, email and rechargeAmount are only set through create, into the arguments, which
         * the system keeps when it rebuilds the fragment; onCreate reads them back. onSubmitClicked
         * reads them as lateinit, so an instance built another way throws when submitted.
         */
        fun create(phone: String, email: String, rechargeAmount: String): RechargeClaimStepTwoFragment{
            val instance = RechargeClaimStepTwoFragment()
            instance.storeData(phone, email, rechargeAmount)
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! makes a missing key fail here during creation instead of later at submit
            // time.
            phone = it.getString(ARG_PHONE)!!
            email = it.getString(ARG_EMAIL)!!
            rechargeAmount = it.getString(ARG_RECHARGE_AMOUNT)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FormSummaryBinding.inflate(inflater,container,false)
        // This runs on every view creation, so the event is sent again each time the view is
        // rebuilt, such as when the user returns to this step.
        MarcasUtil.sendEvent("FORMULARIO_RECARGAS_PASO_2",context,false)
        // Sets the button from the current fields. For a fresh instance both are empty, so the
        // button starts disabled.
        updateSubmitButton()
        return binding.root
    }

    /**
     * The enabled branch attaches onSubmitClicked again on every call. The disabled branch only
     * clears clickability and swaps the background, and it leaves any listener set earlier in
     * place.
     */
    private fun updateSubmitButton() {
        if (hasFileSelected()) {
            binding.secondaryButton.isClickable = true
            binding.secondaryButton.setBackgroundResource(DrawableIds.bg_button_enabled)
            binding.secondaryButton.setOnClickListener(::onSubmitClicked)
        } else {
            binding.secondaryButton.isClickable = false
            binding.secondaryButton.setBackgroundResource(DrawableIds.bg_button_disabled)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when subject is the fixed class AttachedDocumentsFormat, so only its own branch can
        // match, and the result is formato_info_documentos_adjuntos. Every other branch is never
        // taken. If the JSON cannot be parsed, or the parsed model is null when it is
        // dereferenced, the exception is caught and the value becomes null.
        val infoFirebase: AttachedDocumentsFormat? = try {
            val preferences = PreferencesManager(context)
            val firebaseJson = preferences.getStringPreference("configuracion_app")
            val firebaseModel = Gson().fromJson(firebaseJson, ConfiguracionApp::class.java)

            when(AttachedDocumentsFormat::class) {
                ConfiguracionApp::class -> firebaseModel
                HomeInicioFb::class -> firebaseModel.homeInicio
                TrackingFB::class -> firebaseModel.tracking
                RecargaFB::class -> firebaseModel.recarga
                HelpNew::class -> firebaseModel.seccion_ayuda
                ServicioTecnico::class -> firebaseModel.servicio_tecnico
                DarkSideFirebaseUrl::class -> firebaseModel.darkside
                HistoricalLlamdosFb::class -> firebaseModel.historial_llamados
                ClaimFB::class -> firebaseModel.formulario_reclamo
                ReleaseClaimForm::class -> firebaseModel.formulario_despacho
                BagsClaimForm::class -> firebaseModel.formulario_bolsas
                RechargeClaimForm::class -> firebaseModel.formulario_recarga
                NetworkClaimForm::class -> firebaseModel.formulario_problemas_red
                QuaviliaConfig::class -> firebaseModel.quavilia_config
                LoginHomeFirebase::class -> firebaseModel.login_home
                ReferenceClientIdClientSecret::class -> firebaseModel.preferences_keys
                PririNorBolsas::class -> firebaseModel.plan_recurrente
                UpdateAppGoogle::class -> firebaseModel.update_app_google
                Beneficios::class -> firebaseModel.beneficios
                NewMenuItems::class -> firebaseModel.new_menu_items
                InformacionRoamingArgentina::class -> firebaseModel.roaming_argentina
                BolsasRoaming::class -> firebaseModel.bolsas_roaming
                ESimFB::class -> firebaseModel.esim
                PoliticasPrivacidad::class -> firebaseModel.politicas_privacidad
                AttachedDocumentsFormat::class -> firebaseModel.formato_info_documentos_adjuntos
                ChatOnline::class -> firebaseModel.chat_ayuda
                MigracionFB::class -> firebaseModel.migracion
                CountryRoaming::class -> firebaseModel.paises_roaming
                AdvertisingScreen::class -> firebaseModel.splash_screen
                PagoOnClick::class -> firebaseModel.pago_oneclick
                ObdeRenFB::class -> firebaseModel.cambio_plan
                SuscripcionesPremiumFB::class -> firebaseModel.suscripciones_premium
                BrandsFilters::class -> firebaseModel.brands_filter
                BolsasBlindadasFB::class -> firebaseModel.bolsas_blindadas
                ColoresPdpFB::class -> firebaseModel.colores_pdp
                CatalogoFB::class -> firebaseModel.catalogo
                StoreHome::class -> firebaseModel.tienda_new
                CrossSellingPlan::class -> firebaseModel.cross_selling
                FenvoZaCondiciones::class -> firebaseModel.carrier_billing_condiciones
                VdiFB::class -> firebaseModel.vdiCallMe
                ConfigGeneral::class -> firebaseModel.configuraciones_generales
                PririNorInformacion::class -> firebaseModel.plan_zero_informacion
                WhatsappHelp::class -> firebaseModel.whatsapp_ayuda
                ControlComunicaciones::class -> firebaseModel.control_comunicaciones
                else -> null
            } as AttachedDocumentsFormat?

        }catch (e:Exception){
            // On failure the trace is printed and null is returned, so the info panel below is
            // skipped and keeps its layout defaults.
            e.printStackTrace()
            null
        }


        (activity as RechargeClaimFormActivity).setClaimFragment(this)
        // The file loader gets the activity before any file is shown or read.
        binding.fileLoader.setActivity(requireActivity())
        // If this instance already holds a selection when its view is rebuilt, the loader is shown
        // in its success state with the stored display name again, instead of appearing empty.
        if(filePath.isNotEmpty()){
            binding.fileLoader.setUpViewSuccess(filePath)
        }

        // The file-name text is the only signal this fragment watches for selection changes.
        // onFileSelected does not refresh the button itself, so the button changes only when this
        // text changes.
        binding.fileLoader.tvFileName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Empty text means the user cleared the attachment, so both the content and the
                // name are dropped. That makes hasFileSelected false on the next line.
                if (binding.fileLoader.tvFileName.text.toString().isEmpty()) {
                    fileName = ""
                    filePath = ""
                }
                // Runs on every text change, so setting a non-empty name enables submit and
                // clearing it disables submit.
                updateSubmitButton()
            }
        })

        // Usar el color y el texto informativo de la configuración de la app
        infoFirebase?.let {
            // This runs only when the configuration section was found, so both colour and text
            // come from the same stored object.
            binding.infoPanel.setTypeAndText(it.color, it.info)
        }

        // Going back is left to the activity's own back handling, with no state saved from this
        // step.
        binding.primaryButton.setOnClickListener(::onBackClicked)
    }

    /**
     * Reads the content first and looks up the display name only when some content was read. For
     * example, a Uri that yields no Base64 gives an empty name too, so both fields end up empty.
     * The loader timer starts in either case.
     */
    fun onFileSelected(uri: Uri){
        // The whole file is held in memory as a Base64 string until submit.
        val fileContentBase64 = binding.fileLoader.readFileAsBase64(uri)
        val fileNameResult = if(fileContentBase64.isNotEmpty()){
            val resolver = requireActivity().contentResolver
            ViewUtils.getFileName(resolver, uri)
        }else{
            ""
        }
        binding.fileLoader.startUploadTimer(fileNameResult, fileContentBase64)
        // fileName guarda el contenido codificado y filePath el nombre mostrado
        this.fileName = fileContentBase64
        this.filePath = fileNameResult
    }

    /**
     * Returns true when either field is non-empty. Once a file has been read, both fields are
     * normally set, so the two checks agree.
     */
    private fun hasFileSelected(): Boolean {
        return fileName.isNotEmpty() || filePath.isNotEmpty()
    }


    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The button is reachable only after updateSubmitButton attached this listener, which requires
     * a selection at that moment.
     */
    private fun onSubmitClicked(view: View) {
        // The keyboard is hidden before the fragment swap so it does not stay over the next step.
        WomUtil.hideKeyboard(activity)

        // The Base64 content, held in fileName, and the display name, held in filePath, are passed
        // under their own named parameters. Swapping them would send the name as the file body.
        val fragment = RechargeClaimFormFragment.create(
            phone = phone,
            email = email,
            rechargeAmount = rechargeAmount,
            loadedFileBase64 = fileName,
            loadedFileName = filePath
        )
        (activity as RechargeClaimFormActivity).replaceFragment(fragment,"STEP_THREE")

    }

    private fun storeData(phone: String, email: String, rechargeAmount: String) {
        // The values go into arguments instead of fields because arguments are restored when the
        // system recreates the fragment. create calls this right after construction, before the
        // fragment is attached.
        arguments = Bundle().apply {
            putString(ARG_PHONE, phone)
            putString(ARG_EMAIL, email)
            putString(ARG_RECHARGE_AMOUNT, rechargeAmount)
        }
    }
}
