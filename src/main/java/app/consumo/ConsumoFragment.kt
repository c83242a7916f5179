package app.consumo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.GuidelineListBinding
import app.binding.HomeScreenBinding
import app.binding.HomeSectionBinding
import app.binding.ProgressItemBinding2
import app.binding.RecyclerListBinding
import app.binding.ScrollLayoutBinding
import app.binding.TabbedShimmerBinding
import app.plans.CrossSellingPlan
import pririmex.RecordSource
import resources.StringRes
import app.utils.ViewUtils
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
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
import cl.wom.transformacion.model.firebase.inicio.MensajeContextual
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import cl.wom.transformacion.viewmodel.BalanceViewModel
import store.models.StoreHome
import com.bumptech.glide.Glide
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import inbox.InboxTask
import spans.TypefaceSpan
import kotlin.reflect.KClass

class ConsumoFragment : WomBaseFragment() {
    companion object {
        /**
         * This factory stores only the header type. Readers of the arguments must cope with
         * SEGMENTO_NEWS_HOME being absent.
         */
        fun newInstance(tipoHeader: Int): ConsumoFragment {
            val fragment = ConsumoFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", tipoHeader)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * This factory also stores the client segment under SEGMENTO_NEWS_HOME.
         */
        fun newInstance(tipoHeader: Int, segmentoCliente: String): ConsumoFragment {
            val fragment = ConsumoFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", tipoHeader)
            bundle.putString("SEGMENTO_NEWS_HOME", segmentoCliente)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var cachedText = ""
    private var dataTrace: Trace? = null
    private var analytics: InboxTask? = null
    private var balanceViewModel: BalanceViewModel? = null
    private var balanceLabel: String? = null
    private var bagsCount = 0
    private var alertCount = 0
    private var segmentoCliente: String? = null
    private var flag = false
    private var prioridad: Int = 0
    private var tipoHeader = 0
    private lateinit var adm: PreferencesManager

    /**
     * UI
     * */
    private lateinit var binding: ScrollLayoutBinding
    private lateinit var bindingConsumo: HomeSectionBinding
    private lateinit var bindingNews: RecyclerListBinding
    private var bindingBolsasDestacadas: HomeScreenBinding? = null
    private var bindingOptions: TabbedShimmerBinding? = null
    private var bindingCarruselBeneficios: GuidelineListBinding? = null

    private var clientData: WOMVDatosClienteTO? = null

    /**
     * Monitoring
     **/
    private var balanceTrace: Trace? = null


    private fun loadContent() {

        // When balanceTrace is null, no timing is recorded for this load.
        balanceTrace?.start()

        // Clearing first means a repeated load does not add bindingNews.root a second time. Adding
        // a view that already has a parent throws.
        binding.layout.removeAllViews()
        binding.layout.addView(bindingNews.root)

        // Each load creates and runs a new InboxTask and replaces the earlier reference.
        analytics = InboxTask(context, this, cachedText)
        analytics!!.execute()

        setupConsumo()
        setupOptions()
    }


    private fun reloadData() {

        // The content is rebuilt before the survey source runs and before the survey cache entry
        // is refreshed.
        loadContent()

        RecordSource(context).execute()
        FirebaseUtil.refreshCacheByKey(context, "CACHE_FB_ENCUENTAS_PRIRIMEX", "")
    }

    private fun setupConsumo2() {

        var bagsClaimForm: BagsClaimForm? = null
        // If the cached configuration is missing or malformed, the exception is caught below and
        // bagsClaimForm stays null. A null form leaves the access row's visibility to the
        // suspended_line check alone.
        try {
            val cacheString =
                PreferencesManager(context)
                    .getStringPreference("configuracion_app")
            val gson = Gson()
            val configuracionApp =
                gson.fromJson(cacheString, ConfiguracionApp::class.java)

            // The subject is always BagsClaimForm::class, so only the formulario_bolsas branch can
            // match. The result is then cast to BagsClaimForm?.
            bagsClaimForm =
                when (BagsClaimForm::class as KClass<*>) {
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
                } as BagsClaimForm?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val text =
            SpannableString(
                getString(StringRes.bags_form_access_text)
            )
        // Characters 52 to 75 of bags_form_access_text get bold, underline and colour. The
        // resource text in every language must be at least 75 characters long, or setSpan throws.
        // The offsets must follow any change to the wording.
        text.setSpan(
            TypefaceSpan(getFontBold()),
            52,
            75,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(UnderlineSpan(), 52, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#E92070")),
            52,
            75,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // When suspended_line is "D", the access row is hidden whether ESTADO_BOLETA is true or
        // false. Any other value shows it.
        if (adm.getDecryptedPreference("suspended_line").equals("D")) {
            if (adm.getBooleanPreference("ESTADO_BOLETA", false)) {
                ViewUtils.hide(bindingConsumo.llBagsFormAccess)
            } else if (!adm.getBooleanPreference("ESTADO_BOLETA", false)) {
                ViewUtils.hide(bindingConsumo.llBagsFormAccess)
            } else {
                ViewUtils.show(bindingConsumo.llBagsFormAccess)
            }
        } else {
            ViewUtils.show(bindingConsumo.llBagsFormAccess)
        }

        bindingConsumo.tvBagsFormAccess.text = text
        bindingConsumo.tvBagsFormAccess.setOnClickListener { openBagsClaimActivity(it) }

        // A form switched off hides the separator and the access row, overriding the show above.
        if (bagsClaimForm != null) {
            if (!bagsClaimForm.on_off) {
                bindingConsumo.separatorThree.visibility = View.GONE
                bindingConsumo.llBagsFormAccess.visibility = View.GONE
            }
        }
    }

    private fun openBagsClaimActivity(view: View) {
        val intent = Intent(context, BagsClaimFormActivity::class.java)
        startActivity(intent)
    }

    private fun bindContextualMessage(contextual: MensajeContextual) {
        bindingConsumo.run {
            titleLayout.visibility = View.VISIBLE
            dateText.text = contextual.titulo
            // Any failure while loading the image is swallowed, including requireContext throwing
            // when the fragment is detached. The title set above stays visible without an icon.
            try {
                Glide.with(requireContext())
                    .load(
                        contextual.url_imagen
                    )
                    .into(iconThree)
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    /**
     * Fills one summary row: text and background are set, footer, image and divider are shown, and
     * the header is hidden. row.root must not already have a parent, or addView throws.
     */
    private fun addSummaryRow(
        row: ProgressItemBinding2,
        textRes: Int,
        backgroundRes: Int,
        container: LinearLayoutCompat
    ) {
        row.footerText.text = getString(textRes)
        row.image.setBackgroundResource(backgroundRes)

        row.footerText.visibility = View.VISIBLE
        row.image.visibility = View.VISIBLE
        row.dividerC.visibility = View.VISIBLE
        row.header.visibility = View.GONE
        container.addView(row.root)
    }

    /**
     * Returns totalVigente as a whole percentage of totalBolsa, for example 250 of 1000 gives 25.
     * If totalBolsa converts to the integer 0, it returns 100 instead of dividing.
     */
    private fun percentConsumed(to: BolsaConsumoTO): Int {
        return if (to.totalBolsa.toInt() == 0) {
            100
        } else {
            (to.totalVigente * 100 / to.totalBolsa).toInt()
        }
    }
}
