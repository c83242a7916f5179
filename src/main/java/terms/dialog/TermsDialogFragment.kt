/*
 * Shows a full-screen dialog with terms text taken from the cached app configuration, and tells
 * the caller when the user accepts. On view creation it sends an analytics event, fills the detail
 * text from the cambio_plan section of the stored configuration, and wires three clickable views.
 * The caller must hand in the accept callback through setAcceptTerms before the accept button can
 * be pressed, because the field holding it has no default. Accept, decline, close and cancel each
 * end in dismiss, and only accept runs the callback first.
 */
package terms.dialog

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import app.analytics.MarcasUtil as AnalyticsTracker

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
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

import kotlin.reflect.KClass

import resources.StyleRes
import resources.StringRes

import databinding.TermsDialogBinding

import store.models.StoreHome
import app.plans.CrossSellingPlan

class TermsDialogFragment : DialogFragment() {

  /**
   * Assigned in onCreateView, so loadTerms and the click setup in onViewCreated depend on that
   * call having run first.
   */
  private lateinit var binding: TermsDialogBinding
  /**
   * Has no default value, so if setAcceptTerms has not run before the accept button is pressed,
   * reading it throws UninitializedPropertyAccessException.
   */
  private lateinit var accepTerms: () -> Unit

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // STYLE_NO_TITLE drops the dialog's own title bar, which leaves the layout's title view as the
    // only heading; the theme comes from StyleRes.dialogTheme.
    setStyle(STYLE_NO_TITLE, StyleRes.dialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the DialogFragment adds the returned root view itself.
    binding = TermsDialogBinding.inflate(layoutInflater, container, false)
    // Sends the CAMBIO_PLAN_TYC event each time the view is created, so recreating the fragment
    // sends it again.
    AnalyticsTracker.sendEvent("CAMBIO_PLAN_TYC", context, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // The dialog window wraps its content by default; widening it once shown lets the terms fill the screen.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs before the click listeners are set; if its outer catch requests dismiss, the rest of
    // this method still runs.
    loadTerms()
    val titleText = this@TermsDialogFragment.getString(StringRes.linkLabel)
    val content = SpannableString(titleText)
    // The span covers 0 to length, so the whole label is underlined; SPAN_EXCLUSIVE_EXCLUSIVE
    // keeps the span from growing if text is inserted at either end.
    content.setSpan(UnderlineSpan(), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    binding.titleText.text = content
    // Only the accept button runs the callback; the icon and the underlined title just dismiss.
    binding.actionButton.setOnClickListener(::onAcceptClicked)
    binding.iconImage.setOnClickListener(::onDeclineClicked)
    binding.titleText.setOnClickListener(::onCloseClicked)
  }

  private fun onAcceptClicked(view: View) {
    // The callback runs before dismiss, so the caller acts while the dialog is still attached.
    accepTerms.invoke()
    dismiss()
  }

  private fun onDeclineClicked(view: View) {
    dismiss()
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  /**
   * Stores the action to run on accept; it must be set before the user can press the accept
   * button.
   */
  fun setAcceptTerms(accepTerms: () -> Unit) {
    this.accepTerms = accepTerms
  }

  private fun loadTerms() {
    try {
      // Reads the saved configuration JSON and parses it with Gson. A missing or malformed value
      // makes this block throw, and the inner catch then turns that into null.
      val screen: ObdeRenFB? = try {
        val json = PreferencesManager(context).getStringPreference("configuracion_app")
        val configuracion = Gson().fromJson(json, ConfiguracionApp::class.java)
        // With screenClass fixed to ObdeRenFB::class, the cambio_plan branch is the one the
        // when selects.
        val screenClass: KClass<*> = ObdeRenFB::class
        // Picks the section of the app configuration that matches the requested model class.
        when (screenClass) {
          ConfiguracionApp::class -> configuracion as ObdeRenFB?
          HomeInicioFb::class -> configuracion.homeInicio as ObdeRenFB?
          TrackingFB::class -> configuracion.tracking as ObdeRenFB?
          RecargaFB::class -> configuracion.recarga as ObdeRenFB?
          HelpNew::class -> configuracion.seccion_ayuda as ObdeRenFB?
          ServicioTecnico::class -> configuracion.servicio_tecnico as ObdeRenFB?
          DarkSideFirebaseUrl::class -> configuracion.darkside as ObdeRenFB?
          HistoricalLlamdosFb::class -> configuracion.historial_llamados as ObdeRenFB?
          ClaimFB::class -> configuracion.formulario_reclamo as ObdeRenFB?
          ReleaseClaimForm::class -> configuracion.formulario_despacho as ObdeRenFB?
          BagsClaimForm::class -> configuracion.formulario_bolsas as ObdeRenFB?
          RechargeClaimForm::class -> configuracion.formulario_recarga as ObdeRenFB?
          NetworkClaimForm::class -> configuracion.formulario_problemas_red as ObdeRenFB?
          QuaviliaConfig::class -> configuracion.quavilia_config as ObdeRenFB?
          LoginHomeFirebase::class -> configuracion.login_home as ObdeRenFB?
          ReferenceClientIdClientSecret::class -> configuracion.preferences_keys as ObdeRenFB?
          PririNorBolsas::class -> configuracion.plan_recurrente as ObdeRenFB?
          UpdateAppGoogle::class -> configuracion.update_app_google as ObdeRenFB?
          Beneficios::class -> configuracion.beneficios as ObdeRenFB?
          NewMenuItems::class -> configuracion.new_menu_items as ObdeRenFB?
          InformacionRoamingArgentina::class -> configuracion.roaming_argentina as ObdeRenFB?
          BolsasRoaming::class -> configuracion.bolsas_roaming as ObdeRenFB?
          ESimFB::class -> configuracion.esim as ObdeRenFB?
          PoliticasPrivacidad::class -> configuracion.politicas_privacidad as ObdeRenFB?
          AttachedDocumentsFormat::class -> configuracion.formato_info_documentos_adjuntos as ObdeRenFB?
          ChatOnline::class -> configuracion.chat_ayuda as ObdeRenFB?
          MigracionFB::class -> configuracion.migracion as ObdeRenFB?
          CountryRoaming::class -> configuracion.paises_roaming as ObdeRenFB?
          AdvertisingScreen::class -> configuracion.splash_screen as ObdeRenFB?
          PagoOnClick::class -> configuracion.pago_oneclick as ObdeRenFB?
          ObdeRenFB::class -> configuracion.cambio_plan
          SuscripcionesPremiumFB::class -> configuracion.suscripciones_premium as ObdeRenFB?
          BrandsFilters::class -> configuracion.brands_filter as ObdeRenFB?
          BolsasBlindadasFB::class -> configuracion.bolsas_blindadas as ObdeRenFB?
          ColoresPdpFB::class -> configuracion.colores_pdp as ObdeRenFB?
          CatalogoFB::class -> configuracion.catalogo as ObdeRenFB?
          StoreHome::class -> configuracion.tienda_new as ObdeRenFB?
          CrossSellingPlan::class -> configuracion.cross_selling as ObdeRenFB?
          FenvoZaCondiciones::class -> configuracion.carrier_billing_condiciones as ObdeRenFB?
          VdiFB::class -> configuracion.vdiCallMe as ObdeRenFB?
          ConfigGeneral::class -> configuracion.configuraciones_generales as ObdeRenFB?
          PririNorInformacion::class -> configuracion.plan_zero_informacion as ObdeRenFB?
          WhatsappHelp::class -> configuracion.whatsapp_ayuda as ObdeRenFB?
          ControlComunicaciones::class -> configuracion.control_comunicaciones as ObdeRenFB?
          else -> null
        }
      } catch (e: Exception) {
        // Logs the failure and yields null, so screen?.let below skips the text update and the
        // dialog stays open with its default detail text.
        e.printStackTrace()
        null
      }
      screen?.let { firebaseScreen ->
        if (!firebaseScreen.terminos.isNullOrEmpty()) {
          // The Html.fromHtml overload that takes flags exists from API 24 (N);
          // FROM_HTML_OPTION_USE_CSS_COLORS lets CSS color names in the terms markup style the
          // text.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.detailText.text =
              Html.fromHtml(firebaseScreen.terminos, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
          } else {
            // Below API 24 only the single-argument overload exists, and it is deprecated on newer
            // levels, so the suppression silences that warning.
            @Suppress("DEPRECATION")
            binding.detailText.text = Html.fromHtml(firebaseScreen.terminos)
          }
        }
      }
    } catch (e: Exception) {
      // Any exception that escapes the inner block, such as one thrown while setting the text,
      // closes the dialog.
      dismiss()
    }
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // A back press or any other cancel runs this override, which also calls dismiss, so it ends
    // the same way as the decline and close views.
    dismiss()
  }
}
