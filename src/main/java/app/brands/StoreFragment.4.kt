package app.brands

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import app.cynerix.AdditionalServicesResponse

import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.core.fragment.WomBaseFragment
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
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp

import app.plans.CrossSellingPlan

import app.resources4.R

import app.binding.RecyclerListBinding
import app.binding.SettingsBinding
import app.binding.ShimmerCardBinding4
import app.binding.ShimmerCardsBinding2

import catalog.CatalogoFB
import catalog.ColoresPdpFB

import services.AdapterServicesA

import store.models.ConfigurationParameters
import store.models.StoreHome

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.gson.Gson

class StoreFragment : WomBaseFragment() {

    private var analyticsErrorSent = false

    private lateinit var binding: SettingsBinding
    private var headerBinding: RecyclerListBinding? = null
    private var contentBinding: ShimmerCardsBinding2? = null
    private var clientData: WOMVDatosClienteTO? = null
    private var adapterServices: AdapterServicesA? = null
    private var navigator: AdditionalServicesResponse? = null
    private var flagW = false
    private var flagX = false
    private var contentBinding2: ShimmerCardBinding4? = null
    private var tracker: ConfigurationParameters? = null

    private fun populateTabs(home: StoreHome) {
        val tabsList = mutableListOf<ConfigurationParameters>()
        var catalog: CatalogoFB? = null
        try {
            val sharedPreferences =
                PreferencesManager(context).getStringPreference("configuracion_app")
            val fb = Gson().fromJson(sharedPreferences, ConfiguracionApp::class.java)

            // Picks the catalogue section out of the stored app configuration
            catalog = when (CatalogoFB::class) {
                ConfiguracionApp::class -> fb as CatalogoFB
                HomeInicioFb::class -> fb.homeInicio as CatalogoFB
                TrackingFB::class -> fb.tracking as CatalogoFB
                RecargaFB::class -> fb.recarga as CatalogoFB
                HelpNew::class -> fb.seccion_ayuda as CatalogoFB
                ServicioTecnico::class -> fb.servicio_tecnico as CatalogoFB
                DarkSideFirebaseUrl::class -> fb.darkside as CatalogoFB
                HistoricalLlamdosFb::class -> fb.historial_llamados as CatalogoFB
                ClaimFB::class -> fb.formulario_reclamo as CatalogoFB
                ReleaseClaimForm::class -> fb.formulario_despacho as CatalogoFB
                BagsClaimForm::class -> fb.formulario_bolsas as CatalogoFB
                RechargeClaimForm::class -> fb.formulario_recarga as CatalogoFB
                NetworkClaimForm::class -> fb.formulario_problemas_red as CatalogoFB
                QuaviliaConfig::class -> fb.quavilia_config as CatalogoFB
                LoginHomeFirebase::class -> fb.login_home as CatalogoFB
                ReferenceClientIdClientSecret::class -> fb.preferences_keys as CatalogoFB
                PririNorBolsas::class -> fb.plan_recurrente as CatalogoFB
                UpdateAppGoogle::class -> fb.update_app_google as CatalogoFB
                Beneficios::class -> fb.beneficios as CatalogoFB
                NewMenuItems::class -> fb.new_menu_items as CatalogoFB
                InformacionRoamingArgentina::class -> fb.roaming_argentina as CatalogoFB
                BolsasRoaming::class -> fb.bolsas_roaming as CatalogoFB
                ESimFB::class -> fb.esim as CatalogoFB
                PoliticasPrivacidad::class -> fb.politicas_privacidad as CatalogoFB
                AttachedDocumentsFormat::class -> fb.formato_info_documentos_adjuntos as CatalogoFB
                ChatOnline::class -> fb.chat_ayuda as CatalogoFB
                MigracionFB::class -> fb.migracion as CatalogoFB
                CountryRoaming::class -> fb.paises_roaming as CatalogoFB
                AdvertisingScreen::class -> fb.splash_screen as CatalogoFB
                PagoOnClick::class -> fb.pago_oneclick as CatalogoFB
                ObdeRenFB::class -> fb.cambio_plan as CatalogoFB
                SuscripcionesPremiumFB::class -> fb.suscripciones_premium as CatalogoFB
                BrandsFilters::class -> fb.brands_filter as CatalogoFB
                BolsasBlindadasFB::class -> fb.bolsas_blindadas as CatalogoFB
                ColoresPdpFB::class -> fb.colores_pdp as CatalogoFB
                // This is the branch the when takes, because its subject is always
                // CatalogoFB::class; the branches above it are compared first and never equal that
                // subject.
                CatalogoFB::class ->  fb.catalogo
                StoreHome::class -> fb.tienda_new  as CatalogoFB
                CrossSellingPlan::class->  fb.cross_selling as CatalogoFB
                FenvoZaCondiciones::class-> fb.carrier_billing_condiciones as CatalogoFB
                VdiFB::class->  fb.vdiCallMe as CatalogoFB
                ConfigGeneral::class->  fb.configuraciones_generales as CatalogoFB
                PririNorInformacion::class->  fb.plan_zero_informacion as CatalogoFB
                WhatsappHelp::class->  fb.whatsapp_ayuda as CatalogoFB
                ControlComunicaciones::class->fb.control_comunicaciones as CatalogoFB

                else -> null
            }

        } catch (e: Exception) {
            e.printStackTrace()
            catalog = null
        }

        // Prepaid is tested before tipoCliente, so a prepaid client never reaches the "A" or "C"
        // branches. If clientData or both fields are null, the null-receiver equals returns false,
        // no tab is added and the view ends up with no tabs.
        if (clientData?.tipoSegmento.equals("PREPAID", ignoreCase = true)) {
            // equipos needs two switches: the per-segment flag in tabs_home and the catalogue
            // on_off. The other three tabs depend only on the segment flag.
            if (home.tabs_home?.equipos?.prepaid == true && catalog?.on_off == true) {
                home.tabs_home?.equipos?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.internet?.prepaid == true) {
                home.tabs_home?.internet?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.servicios?.prepaid == true) {
                home.tabs_home?.servicios?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.telefonia?.prepaid == true) {
                home.tabs_home?.telefonia?.let { tabsList.add(it) }
            }

        } else if (clientData?.tipoCliente.equals("A", ignoreCase = true)) {
            if (home.tabs_home?.equipos?.consumer == true && catalog?.on_off == true) {
                home.tabs_home?.equipos?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.internet?.consumer == true) {
                home.tabs_home?.internet?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.servicios?.consumer == true) {
                home.tabs_home?.servicios?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.telefonia?.consumer == true) {
                home.tabs_home?.telefonia?.let { tabsList.add(it) }
            }

        } else if (clientData?.tipoCliente.equals("C", ignoreCase = true)) {
            if (home.tabs_home?.equipos?.business == true && catalog?.on_off == true) {
                home.tabs_home?.equipos?.let { tabsList.add(it) }
            }

            if (home.tabs_home?.internet?.business == true) {
                home.tabs_home?.internet?.let { tabsList.add(it) }
            }
            if (home.tabs_home?.servicios?.business == true) {
                home.tabs_home?.servicios?.let { tabsList.add(it) }
            }
            if (home.tabs_home?.telefonia?.business == true) {
                home.tabs_home?.telefonia?.let { tabsList.add(it) }
            }
        }



        // Sorting only matters from two entries up. The resulting order fixes the on-screen order
        // and decides which tab firstOrNull and the first-binding capture below pick.
        if (tabsList.size > 1)
            tabsList.sortWith(OrderComparator())

        // Tab shown as selected; falls back to the first tab
        val checkTabs = if(flagX) {

            tabsList.find { it.id == 2 } ?: tabsList.firstOrNull()

        } else {
            if(flag || flagW) {
                tabsList.find { it.id == 3 } ?: tabsList.firstOrNull()
            } else {
                tabsList.find { it.predet == true } ?: tabsList.firstOrNull()

            }

        }




        // Clearing first keeps repeated calls from stacking duplicate tab views.
        binding.llCategoryTabs.removeAllViews()

        for (entry in tabsList) {

            val itemTabsbinding = ShimmerCardBinding4.inflate(layoutInflater)
            itemTabsbinding.titleText.text = entry.titulo
            // The entry keeps references to its own card and image so onTabSelected can restyle
            // any tab later.
            entry.cardview = itemTabsbinding.cardView
            entry.imageview = itemTabsbinding.avatarImage

            // Only the first tab bound while contentBinding2 is still null is captured. Nothing
            // here resets it, so later calls keep the earlier binding and tracker.
            if (contentBinding2 == null) {
                contentBinding2 = itemTabsbinding
                tracker = entry
            }



            // Unselected tabs get colour D with icono_android_on. The selected tab gets colour o
            // with icono_android_off.
            if (entry != checkTabs) {
                itemTabsbinding.cardView.setCardBackgroundColor(resources.getColor(R.color.D))
                Glide.with(this@StoreFragment).load(entry.icono_android_on)
                    .transform(CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemTabsbinding.avatarImage)
            } else {
                itemTabsbinding.cardView.setCardBackgroundColor(resources.getColor(R.color.o))
                Glide.with(this@StoreFragment).load(entry.icono_android_off)
                    .transform(CircleCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(itemTabsbinding.avatarImage)
                // The selected entry must have a non-null id, or the !! throws. Its id decides
                // which content updateTabVisibility shows.
                updateTabVisibility((entry.id!!.toInt()))
            }

            itemTabsbinding.cardView.setOnClickListener {
                onTabSelected(tabsList, itemTabsbinding, this, entry, it)
            }

            binding.llCategoryTabs.addView(itemTabsbinding.root)

            // When shimmerOne.b() is true, showTabsContent runs for this tab 3000 ms later on the
            // main thread. One delayed call is posted per tab that qualifies.
            if (itemTabsbinding.shimmerOne.b())
                Handler(Looper.getMainLooper()).postDelayed({showTabsContent(itemTabsbinding)}, 3000)


        }

        // The selection flags are one-shot. After a populate, the next call falls back to the
        // predet tab unless a flag is set again.
        flagX= false
        flagW = false
        // flag lives in the companion, so this reset clears it for every StoreFragment instance,
        // not just this one.
        flag = false
    }

    companion object {
        /**
         * flag is shared by all instances and is set through setFlag. It is read by isEnabled2 and
         * by the tab selection in populateTabs.
         */
        private var flag = false
        fun isEnabled2(): Boolean {
            return flag
        }
        /**
         * tab goes into the arguments under "KEY_TIPO_HEADER". b and bCards are kept only in
         * fields, so they exist only on the instance this call returns.
         */
        fun newInstance(tab: Int, b: Boolean = false, bCards: Boolean = false): StoreFragment {
            val fragment = StoreFragment()
            val arguments = Bundle()
            arguments.putInt("KEY_TIPO_HEADER", tab)
            fragment.flagW = b
            fragment.arguments = arguments
            fragment.flagX = bCards
            return fragment
        }

        fun setFlag(b: Boolean) {
            flag = b
        }
    }

}
