package app.consumo

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import app.binding.HomeSectionBinding
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.plans.CrossSellingPlan
import resources.StringRes
import typography.TypefaceSpan
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.BaseFragment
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

class ConsumoFragment : BaseFragment() {

    private lateinit var bindingConsumo: HomeSectionBinding
    private var segmentoCliente: String? = null
    private lateinit var adm: PreferencesManager


    private fun configurePririNor(bolsas: PririNorBolsas?) {
        if (this.bindingConsumo.includedFooter != null && this.bindingConsumo.includedFooter.pririNorContainer != null) {

            val urlPortalWebLimpia = "portal.example" // Esta es la parte a la que haremos el clic
            val textoCompletoDelSubtitulo = "Cambia, detiene o renueva \nanticipadamente tu Plan Zero desde \n$urlPortalWebLimpia"

            // URL del portal con el token SSO
            var ssoToken = adm.getStringPreference("SSO_REFRESH_TOKEN")
            var ssoUrl = "https://auth.example/portal-redirect/?path=https://portal.example?ref=https://app.example/home#$ssoToken"

            if (bolsas != null && bolsas.disclaimer_enabled_android) {
                try {
                    // --- PASO 1: HACER VISIBLE EL LAYOUT COMPLETO ---
                    this.bindingConsumo.includedFooter.pririNorContainer.visibility = View.VISIBLE

                    // El texto de "Plan Zero" en la parte superior
                    this.bindingConsumo.includedFooter.pririNorTitle?.let { titleTextView ->
                        titleTextView.text = "Plan Zero"
                    }

                    // --- PASO 2: CONSTRUIR EL TEXTO DEL SUBTÍTULO CON COLORES Y AISLAR LA URL CON UN HIPERVÍNCULO ---

                    val fullSpannableSubtitle = SpannableString(textoCompletoDelSubtitulo)
                    val colorSecundario = Color.parseColor("#494C66")
                    val colorPrimario = Color.parseColor("#494C66")
                    val colorMarca = Color.parseColor("#4D008C")

                    // Aplicar colores y estilos a las partes fijas del subtítulo
                    val startCambia = textoCompletoDelSubtitulo.indexOf("Cambia, detiene o renueva ")
                    val endCambia = startCambia + "Cambia, detiene o renueva ".length
                    if (startCambia != -1) {
                        fullSpannableSubtitle.setSpan(ForegroundColorSpan(colorSecundario), startCambia, endCambia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        fullSpannableSubtitle.setSpan(StyleSpan(Typeface.BOLD), startCambia, endCambia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    val startAnticipated = textoCompletoDelSubtitulo.indexOf("anticipadamente tu Plan Zero desde ")
                    val endAnticipated = startAnticipated + "anticipadamente tu Plan Zero desde ".length
                    if (startAnticipated != -1) {
                        fullSpannableSubtitle.setSpan(ForegroundColorSpan(colorPrimario), startAnticipated, endAnticipated, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // Encontrar y aplicar el hipervínculo solo a la URL del subtítulo
                    val startIndexPortalWebLimpia = textoCompletoDelSubtitulo.indexOf(urlPortalWebLimpia)
                    val endIndexPortalWebLimpia = startIndexPortalWebLimpia + urlPortalWebLimpia.length

                    if (startIndexPortalWebLimpia != -1) {
                        // Aplicar el ClickableSpan (el hipervínculo)
                        fullSpannableSubtitle.setSpan(PririNorLinkSpan(ssoUrl, colorMarca), startIndexPortalWebLimpia, endIndexPortalWebLimpia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        fullSpannableSubtitle.setSpan(ForegroundColorSpan(colorMarca), startIndexPortalWebLimpia, endIndexPortalWebLimpia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        fullSpannableSubtitle.setSpan(StyleSpan(Typeface.BOLD), startIndexPortalWebLimpia, endIndexPortalWebLimpia, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    } else {
                        Log.w("PririNorDebug", "configurePririNor: La URL a hacer clickeable \"$urlPortalWebLimpia\" no se encontró en el subtítulo completo.")
                    }

                    // Asignar el SpannableString completo al TextView
                    this.bindingConsumo.includedFooter.pririNorSubtitle.text = fullSpannableSubtitle
                    this.bindingConsumo.includedFooter.pririNorSubtitle.movementMethod = LinkMovementMethod.getInstance()

                    bindingConsumo.includedFooter.pririNorContainer.setOnClickListener(null)

                } catch (e: Exception) {
                    Log.e("PririNorDebug", "configurePririNor: ERROR al configurar las vistas del Plan Zero: ${e.message}", e)
                }
            } else {
                Log.d("PririNorDebug", "configurePririNor: disclaimer_enabled_android es FALSE. Ocultando el Plan Zero.")
                try {
                    this.bindingConsumo.includedFooter.pririNorContainer.visibility = View.GONE
                    bindingConsumo.includedFooter.pririNorContainer.setOnClickListener(null)
                } catch (e: Exception) {
                    Log.e("PririNorDebug", "configurePririNor: ERROR al ocultar las vistas del Plan Zero: ${e.message}", e)
                }
            }
            Log.d("PririNorDebug", "configurePririNor: Función finalizada.")
        }
    }

    private fun configureClaimLink() {
        val context = this.context
        var form: RechargeClaimForm? = null

        try {
            // --- INICIO DE LA LÓGICA DE RECUPERACIÓN ---
            val pm = PreferencesManager(context)
            val jsonConfigAppStr = pm.getStringPreference("configuracion_app")
            val configuracionApp = Gson().fromJson(jsonConfigAppStr, ConfiguracionApp::class.java)

            val finalObject = when (RechargeClaimForm::class) {
                ConfiguracionApp::class -> configuracionApp
                HomeInicioFb::class -> configuracionApp.homeInicio
                TrackingFB::class -> configuracionApp.tracking
                RecargaFB::class -> configuracionApp.recarga
                HelpNew::class -> configuracionApp.seccion_ayuda
                ServicioTecnico::class -> configuracionApp.servicio_tecnico
                DarkSideFirebaseUrl::class -> configuracionApp.darkside
                HistoricalLlamdosFb::class -> configuracionApp.historial_llamados
                ClaimFB::class -> configuracionApp.formulario_reclamo
                ReleaseClaimForm::class -> configuracionApp.formulario_despacho
                BagsClaimForm::class -> configuracionApp.formulario_bolsas
                RechargeClaimForm::class -> configuracionApp.formulario_recarga
                NetworkClaimForm::class -> configuracionApp.formulario_problemas_red
                QuaviliaConfig::class -> configuracionApp.quavilia_config
                LoginHomeFirebase::class -> configuracionApp.login_home
                ReferenceClientIdClientSecret::class -> configuracionApp.preferences_keys
                PririNorBolsas::class -> configuracionApp.plan_recurrente
                UpdateAppGoogle::class -> configuracionApp.update_app_google
                Beneficios::class -> configuracionApp.beneficios
                NewMenuItems::class -> configuracionApp.new_menu_items
                InformacionRoamingArgentina::class -> configuracionApp.roaming_argentina
                BolsasRoaming::class -> configuracionApp.bolsas_roaming
                ESimFB::class -> configuracionApp.esim
                PoliticasPrivacidad::class -> configuracionApp.politicas_privacidad
                AttachedDocumentsFormat::class -> configuracionApp.formato_info_documentos_adjuntos
                ChatOnline::class -> configuracionApp.chat_ayuda
                MigracionFB::class -> configuracionApp.migracion
                CountryRoaming::class -> configuracionApp.paises_roaming
                AdvertisingScreen::class -> configuracionApp.splash_screen
                PagoOnClick::class -> configuracionApp.pago_oneclick
                ObdeRenFB::class -> configuracionApp.cambio_plan
                SuscripcionesPremiumFB::class -> configuracionApp.suscripciones_premium
                BrandsFilters::class -> configuracionApp.brands_filter
                BolsasBlindadasFB::class -> configuracionApp.bolsas_blindadas
                ColoresPdpFB::class -> configuracionApp.colores_pdp
                CatalogoFB::class -> configuracionApp.catalogo
                StoreHome::class -> configuracionApp.tienda_new
                CrossSellingPlan::class -> configuracionApp.cross_selling
                FenvoZaCondiciones::class -> configuracionApp.carrier_billing_condiciones
                VdiFB::class -> configuracionApp.vdiCallMe
                ConfigGeneral::class -> configuracionApp.configuraciones_generales
                PririNorInformacion::class -> configuracionApp.plan_zero_informacion
                WhatsappHelp::class -> configuracionApp.whatsapp_ayuda
                ControlComunicaciones::class -> configuracionApp.control_comunicaciones
                else -> null
            }
            form = finalObject as? RechargeClaimForm
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // --- LÓGICA DE INTERFAZ DE USUARIO ---

        val defaultText = getString(StringRes.recharge_claim_text)
        val ss = SpannableString(defaultText)

        // Rango fijo del enlace dentro del texto
        val start = 53
        val end = 76

        // 1. Aplicamos la fuente en negrita
        ss.setSpan(TypefaceSpan(fontBold), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 2. Aplicamos el subrayado
        ss.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 3. Aplicamos el color del enlace
        val originalColor = Color.parseColor("#E92070")
        ss.setSpan(ForegroundColorSpan(originalColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // Asignamos el texto final al TextView.
        bindingConsumo.stockText.text = ss

        // Asignamos el listener al TextView.
        bindingConsumo.stockText.setOnClickListener {
            openClaimForm()
        }

        if (form != null) {
            if (!form.on_off) {
                bindingConsumo.separatorFour.visibility = View.GONE
                bindingConsumo.infoRow.visibility = View.GONE

            }
        }
        } // CIERRE DE LA FUNCIÓN configureClaimLink

    // Abre el formulario de reclamo de recarga
    private fun openClaimForm() {

        val intent = Intent(context, RechargeClaimFormActivity::class.java)
        startActivity(intent)
    }
    companion object Factory {
        fun newInstance(keyHeader: Int): ConsumoFragment {
            val consumoFragment = ConsumoFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", keyHeader)
            consumoFragment.arguments = bundle
            return consumoFragment
        }

        fun newInstanceWithSegment(keyHeader: Int, segmentoCliente: String): ConsumoFragment {
            val consumoFragment = ConsumoFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", keyHeader)
            bundle.putString("SEGMENTO_NEWS_HOME", segmentoCliente)
            consumoFragment.arguments = bundle
            return consumoFragment
        }
    }
}
