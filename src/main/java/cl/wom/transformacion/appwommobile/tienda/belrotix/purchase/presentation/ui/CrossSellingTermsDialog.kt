/*
 * Shows the cross-selling terms and conditions as a styled dialog. On view creation it reads the
 * app configuration JSON from preferences, takes its cross_selling section and adds one two-label
 * row per term to the right section of the layout. The action button posts a "request_terms"
 * fragment result with is_accepted set to true and then navigates up. The close and back buttons
 * only navigate up, so a result listener hears nothing when the user leaves without accepting. The
 * view binding lives between onCreateView and onDestroyView, and every method that touches it runs
 * inside that span.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.binding.BackToolbarBinding
import app.binding.TwoLabelBinding
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.plans.CrossSellingPlan
import app.plans.TermsConditions
import resources.DialogStyles
import app.text.format.withBullet
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.StyledDialogFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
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
import store.models.StoreHome

/**
 * Dialog that displays the cross-selling terms and conditions stored in the app configuration.
 */
class CrossSellingTermsDialog : StyledDialogFragment() {
    //region fields
    private var _binding: BackToolbarBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView, so
     * use it only while the view exists.
     */
    private val binding get() = _binding!!
    //endregion

    //region business
    private fun loadTerms(): List<TermsConditions> {
        // Stays null if anything below throws, and then the method returns an empty list.
        var config: CrossSellingPlan? = null
        try {
            val preferencesManager = PreferencesManager(context)
            // The whole app configuration is kept as one JSON string under this key. Malformed
            // JSON, or a parse that yields null, ends in the catch block rather than a crash.
            val jsonString = preferencesManager.getStringPreference("configuracion_app")
            val gson = Gson()
            val configuracion = gson.fromJson(jsonString, ConfiguracionApp::class.java)

            // The subject is the constant CrossSellingPlan::class, so the branches are compared in
            // order until the CrossSellingPlan::class branch matches. The result is
            // configuracion.cross_selling, cast to CrossSellingPlan?. With a different subject
            // class another section would be picked, and the cast would then throw
            // ClassCastException, which the catch below turns into an empty list.
            config = when (CrossSellingPlan::class) {
                ConfiguracionApp::class -> configuracion
                HomeInicioFb::class -> configuracion.homeInicio
                TrackingFB::class -> configuracion.tracking
                RecargaFB::class -> configuracion.recarga
                HelpNew::class -> configuracion.seccion_ayuda
                ServicioTecnico::class -> configuracion.servicio_tecnico
                DarkSideFirebaseUrl::class -> configuracion.darkside
                HistoricalLlamdosFb::class -> configuracion.historial_llamados
                ClaimFB::class -> configuracion.formulario_reclamo
                ReleaseClaimForm::class -> configuracion.formulario_despacho
                BagsClaimForm::class -> configuracion.formulario_bolsas
                RechargeClaimForm::class -> configuracion.formulario_recarga
                NetworkClaimForm::class -> configuracion.formulario_problemas_red
                QuaviliaConfig::class -> configuracion.quavilia_config
                LoginHomeFirebase::class -> configuracion.login_home
                ReferenceClientIdClientSecret::class -> configuracion.preferences_keys
                PririNorBolsas::class -> configuracion.plan_recurrente
                UpdateAppGoogle::class -> configuracion.update_app_google
                Beneficios::class -> configuracion.beneficios
                NewMenuItems::class -> configuracion.new_menu_items
                InformacionRoamingArgentina::class -> configuracion.roaming_argentina
                BolsasRoaming::class -> configuracion.bolsas_roaming
                ESimFB::class -> configuracion.esim
                PoliticasPrivacidad::class -> configuracion.politicas_privacidad
                AttachedDocumentsFormat::class -> configuracion.formato_info_documentos_adjuntos
                ChatOnline::class -> configuracion.chat_ayuda
                MigracionFB::class -> configuracion.migracion
                CountryRoaming::class -> configuracion.paises_roaming
                AdvertisingScreen::class -> configuracion.splash_screen
                PagoOnClick::class -> configuracion.pago_oneclick
                ObdeRenFB::class -> configuracion.cambio_plan
                SuscripcionesPremiumFB::class -> configuracion.suscripciones_premium
                BrandsFilters::class -> configuracion.brands_filter
                BolsasBlindadasFB::class -> configuracion.bolsas_blindadas
                ColoresPdpFB::class -> configuracion.colores_pdp
                CatalogoFB::class -> configuracion.catalogo
                StoreHome::class -> configuracion.tienda_new
                CrossSellingPlan::class -> configuracion.cross_selling
                FenvoZaCondiciones::class -> configuracion.carrier_billing_condiciones
                VdiFB::class -> configuracion.vdiCallMe
                ConfigGeneral::class -> configuracion.configuraciones_generales
                PririNorInformacion::class -> configuracion.plan_zero_informacion
                WhatsappHelp::class -> configuracion.whatsapp_ayuda
                ControlComunicaciones::class -> configuracion.control_comunicaciones
                else -> null
            }as CrossSellingPlan?
        } catch (e: Exception) {
            // Errors are only logged, so the caller simply gets an empty term list.
            e.printStackTrace()
        }

        // A missing config or a section without terminos_condiciones both give an empty list,
        // never null.
        return config?.terminos_condiciones.orEmpty()
    }
    //endregion

    //region behavior
    private fun onAcceptClick(view: View) {
        // The result goes through the parent fragment manager to whoever listens on
        // "request_terms". It is set before navigateUp so that it is in place when the dialog
        // closes.
        setFragmentResult("request_terms", bundleOf("is_accepted" to true))
        findNavController().navigateUp()
    }

    /**
     * Every view passed in gets the same dismiss handler. Close and back therefore behave the
     * same, and neither sets a fragment result.
     */
    private fun setClickListeners(vararg views: View) {
        for (each in views)
            each.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }
    //endregion

    //region private
    private fun populateTerms() {
        val terms = loadTerms()
        // Cleared first so that a second call does not append duplicate rows. When the term list
        // is empty, the section is left blank.
        binding.rightSection.removeAllViews()

        if (terms.isEmpty()) return

        for (each in terms) {
            // Inflated with the parent so the row gets proper layout params, but not attached,
            // because the row is added explicitly below. Attaching here too would make addView
            // fail, since the child would already have a parent.
            val itemBinding = TwoLabelBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.rightSection,
                false,
            )
            // Each term shows its bulleted titulo in subtitleView and its texto in titleView. A
            // null texto is shown as an empty string.
            itemBinding.subtitleView.text = withBullet(each.titulo)
            itemBinding.titleView.text = each.texto ?: ""
            binding.rightSection.addView(itemBinding.root)
        }
    }
    //endregion

    //region system
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which happens after onCreate. That is
        // why the no-title flag and the DialogStyles.dialogStyle theme are set here.
        setStyle(STYLE_NO_TITLE, DialogStyles.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BackToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance lives
        // on. It also makes any later access through binding fail at once.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is available by onStart, so the window animation style is applied
        // here.
        dialog?.window?.setWindowAnimations(DialogStyles.dialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow(view)

        binding.toolbarBinding.labelTitle.text = "Términos y condiciones"

        // Both buttons are taken from the binding in one destructured pair and get the same
        // dismiss handler.
        val (close, back) = binding.toolbarBinding.buttonClose to binding.backButton
        setClickListeners(close, back)

        // Only the action button accepts. Its handler sets the result before closing.
        binding.actionButton.setOnClickListener(::onAcceptClick)

        // The rows are built last, after the title and listeners are in place.
        populateTerms()
    }
    //endregion
}
