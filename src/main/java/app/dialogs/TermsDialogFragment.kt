/*
 * Shows a full-screen terms dialog whose text is built from the app configuration JSON stored in
 * the "configuracion_app" preference. That JSON is parsed with Gson, and only its migration
 * section supplies the terms. The accept button runs the callback passed to setOnAcceptListener
 * and then closes the dialog. Reject, the underlined close link and cancelling only close it.
 * setOnAcceptListener must be called before the user can press accept, because the callback field
 * has no value until then.
 */
package app.dialogs

import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.analytics.MarcasUtil
import app.plans.CrossSellingPlan
import app.resources4.ResourceIdsP
import resources.StringRes
import app.binding.TermsBinding
import store.models.StoreHome
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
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
import cl.wom.transformacion.model.firebase.migracion.MigracionTerm
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import com.google.gson.Gson
import kotlin.reflect.KClass

class TermsDialogFragment : DialogFragment() {
  /**
   * Assigned in onCreateView; onViewCreated reads it afterwards to fill in the text and wire the
   * buttons.
   */
  private lateinit var binding: TermsBinding
  /**
   * A lateinit field, so pressing accept before setOnAcceptListener has run throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var accepTerms: (() -> Unit)

  // Parses the stored app configuration and returns the section matching [sectionClass].
  private fun getFirebaseConfiguration(json: String?, sectionClass: KClass<*>): MigracionFB? {
    // Malformed JSON makes Gson throw JsonSyntaxException. That exception reaches the catch in
    // getTermsText, which then treats the configuration as absent.
    val config = Gson().fromJson(json, ConfiguracionApp::class.java)
    return when (sectionClass) {
      // Branches match by KClass equality. getTermsText passes MigracionFB::class, which returns
      // config.migracion without a cast. Any class not listed falls through to null.
      ConfiguracionApp::class -> config as MigracionFB?
      HomeInicioFb::class -> config.homeInicio as MigracionFB?
      TrackingFB::class -> config.tracking as MigracionFB?
      RecargaFB::class -> config.recarga as MigracionFB?
      HelpNew::class -> config.seccion_ayuda as MigracionFB?
      ServicioTecnico::class -> config.servicio_tecnico as MigracionFB?
      DarkSideFirebaseUrl::class -> config.darkside as MigracionFB?
      HistoricalLlamdosFb::class -> config.historial_llamados as MigracionFB?
      ClaimFB::class -> config.formulario_reclamo as MigracionFB?
      ReleaseClaimForm::class -> config.formulario_despacho as MigracionFB?
      BagsClaimForm::class -> config.formulario_bolsas as MigracionFB?
      RechargeClaimForm::class -> config.formulario_recarga as MigracionFB?
      NetworkClaimForm::class -> config.formulario_problemas_red as MigracionFB?
      QuaviliaConfig::class -> config.quavilia_config as MigracionFB?
      LoginHomeFirebase::class -> config.login_home as MigracionFB?
      ReferenceClientIdClientSecret::class -> config.preferences_keys as MigracionFB?
      PririNorBolsas::class -> config.plan_recurrente as MigracionFB?
      UpdateAppGoogle::class -> config.update_app_google as MigracionFB?
      Beneficios::class -> config.beneficios as MigracionFB?
      NewMenuItems::class -> config.new_menu_items as MigracionFB?
      InformacionRoamingArgentina::class -> config.roaming_argentina as MigracionFB?
      BolsasRoaming::class -> config.bolsas_roaming as MigracionFB?
      ESimFB::class -> config.esim as MigracionFB?
      PoliticasPrivacidad::class -> config.politicas_privacidad as MigracionFB?
      AttachedDocumentsFormat::class -> config.formato_info_documentos_adjuntos as MigracionFB?
      ChatOnline::class -> config.chat_ayuda as MigracionFB?
      MigracionFB::class -> config.migracion
      CountryRoaming::class -> config.paises_roaming as MigracionFB?
      AdvertisingScreen::class -> config.splash_screen as MigracionFB?
      PagoOnClick::class -> config.pago_oneclick as MigracionFB?
      ObdeRenFB::class -> config.cambio_plan as MigracionFB?
      SuscripcionesPremiumFB::class -> config.suscripciones_premium as MigracionFB?
      BrandsFilters::class -> config.brands_filter as MigracionFB?
      BolsasBlindadasFB::class -> config.bolsas_blindadas as MigracionFB?
      ColoresPdpFB::class -> config.colores_pdp as MigracionFB?
      CatalogoFB::class -> config.catalogo as MigracionFB?
      StoreHome::class -> config.tienda_new as MigracionFB?
      CrossSellingPlan::class -> config.cross_selling as MigracionFB?
      FenvoZaCondiciones::class -> config.carrier_billing_condiciones as MigracionFB?
      VdiFB::class -> config.vdiCallMe as MigracionFB?
      ConfigGeneral::class -> config.configuraciones_generales as MigracionFB?
      PririNorInformacion::class -> config.plan_zero_informacion as MigracionFB?
      WhatsappHelp::class -> config.whatsapp_ayuda as MigracionFB?
      ControlComunicaciones::class -> config.control_comunicaciones as MigracionFB?
      else -> null
    }
  }

  /**
   * Builds the terms from one of two sources. A non-empty HTML string in terminos wins outright.
   * Otherwise the terms list is joined into HTML. With no usable configuration the result is an
   * empty Spanned.
   */
  private fun getTermsText(): Spanned {
    var homeInicioFb: MigracionFB?
    try {
      // The whole configuration is stored as a single JSON string, so it is parsed again each time
      // the terms are built.
      val homeInicioString = PreferencesManager(context).getStringPreference("configuracion_app")
      homeInicioFb = getFirebaseConfiguration(homeInicioString, MigracionFB::class)
    } catch (e: Exception) {
      e.printStackTrace()
      homeInicioFb = null
    }
    // A null or empty terminos falls through to the list-based text below.
    if (homeInicioFb != null && !homeInicioFb.terminos.isNullOrEmpty()) {
      @Suppress("DEPRECATION")
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(homeInicioFb.terminos, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
      } else {
        Html.fromHtml(homeInicioFb.terminos)
      }
    }
    val migracion: List<MigracionTerm>? = if (homeInicioFb != null) {
      homeInicioFb.terms
    } else {
      null
    }
    var firebaseTexto = ""
    // A missing list becomes empty through orEmpty, so the loop adds nothing and the result is an
    // empty Spanned.
    for (terminos in migracion.orEmpty()) {
      if (!terminos.titulo.isNullOrEmpty()) {
        // Example: entries {titulo "Plan", texto "x"} and {titulo empty, texto "y"} build
        // "<b>Plan:</b> x<br><br>y<br><br>". A title is added in bold with a colon only when it is
        // present.
        firebaseTexto = firebaseTexto + "<b>" + terminos.titulo + ":</b> "
      }
      // Every entry, titled or not, ends with two line breaks, which leaves a blank line between
      // terms.
      firebaseTexto += terminos.texto + "<br><br>"
    }
    @Suppress("DEPRECATION")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(firebaseTexto, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
    } else {
      Html.fromHtml(firebaseTexto)
    }
  }

  /**
   * The callback runs before dismiss, so it executes while the dialog is still attached.
   */
  private fun onAcceptClicked(view: View) {
    accepTerms.invoke()
    dismiss()
  }

  private fun onRejectClicked(view: View) {
    dismiss()
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }

  /**
   * Keeps only the latest callback; each call replaces the previous one.
   */
  fun setOnAcceptListener(accepTerms: () -> Unit) {
    this.accepTerms = accepTerms
  }

  /**
   * Reached on back press or an outside tap. This closes the dialog the same way reject does,
   * without calling the accept callback.
   */
  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set in onCreate, before the dialog is built, for the terms dialog theme to
    // apply.
    setStyle(STYLE_NO_TITLE, ResourceIdsP.termsDialogStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = TermsBinding.inflate(layoutInflater, container, false)
    // The analytics event is sent each time the view is created, so a recreated dialog reports it
    // again.
    MarcasUtil.sendEvent("MIGRACION_TERMINOS", context, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // The dialog window wraps its content by default; widening it once shown lets the terms fill the screen.
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Computed on every view creation, so changes to the stored configuration show up the next
    // time the dialog opens.
    binding.termsText.text = getTermsText()

    val content = SpannableString(getString(StringRes.closeTermsLink))
    // The span covers the whole close-link string. SPAN_EXCLUSIVE_EXCLUSIVE stops it from growing
    // if text is later inserted at either end.
    content.setSpan(UnderlineSpan(), 0, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    binding.closeText.text = content

    binding.acceptButton.setOnClickListener {
      onAcceptClicked(it)
    }

    binding.rejectButton.setOnClickListener {
      onRejectClicked(it)
    }

    binding.closeText.setOnClickListener {
      onCloseClicked(it)
    }

  }
}
