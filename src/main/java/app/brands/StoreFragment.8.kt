package app.brands

import analytics.AnalyticsTracker
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.cynerix.AdditionalServicesResponse
import app.utils.hide
import app.utils.show
import app.binding.RecyclerListBinding
import app.binding.ShimmerCardBinding4
import app.binding.ShimmerCardsBinding2
import app.binding.ProfileCardBinding3
import app.binding.OptionRowBinding
import app.binding.ImagePairBinding
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.plans.CrossSellingPlan
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import store.models.ConfigurationParameters
import store.models.StoreHome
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
import cl.wom.transformacion.helpers.WomUtil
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
import cl.wom.transformacion.model.migracion.MigracionPlan
import cl.wom.transformacion.model.migracion.MigracionResponse
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.collections.sortedWith

class StoreFragment : WomBaseFragment() {
    // ── View Binding ──────────────────────────────────────────────────────────
    private var tracker: ConfigurationParameters? = null
    private var navigator: AdditionalServicesResponse? = null
    private var adapterServices: AnalyticsTracker? = null
    private var contentBinding: ShimmerCardsBinding2? = null
    private var contentBinding2: ShimmerCardBinding4? = null
    private var headerBinding: RecyclerListBinding? = null
    private lateinit var itemObdeRenMigraBinding: ProfileCardBinding3

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Both entries must be true before bindMigracionResponse fills the card.
     */
    private var cachedFlags: Array<Boolean> = arrayOf(false, false)

    // ── In-memory map de planes ───────────────────────────────────────────────
    private val loadedCache = HashMap<String, MigracionPlan>()

    // ── Variables conservadas ─────────────────────────────────────────────────
    private var flagX: Boolean = false
    private var email: String? = null

    private var migrationData: MigracionFB = MigracionFB()
    companion object {

        // ──────────────────────────────────────────────────────────────────────
        // Crea el Fragment con el tipo de header y sus banderas
        // ──────────────────────────────────────────────────────────────────────
        fun newInstance(
            key: Int,
            productoEdgeImei: Boolean = false,
            showMoreBanner: Boolean = false
        ): StoreFragment {
            return StoreFragment().apply {
                arguments = Bundle().apply {
                    // The header type goes in the arguments Bundle, which survives fragment
                    // recreation.
                    putInt("KEY_TIPO_HEADER", key)
                }
                setBannerVisible(this, productoEdgeImei)
                setCardsEnabled(this, showMoreBanner)
            }
        }

        fun setFlag(value: Boolean) = setFlagStatic(value)

        fun isEnabled2(): Boolean = getFlag()
    }

    private fun bindMigracionResponse(response: MigracionResponse) {
        var item: ObdeRenFB? = null
        try {
            val context = context
            // Gson returns null for a null JSON string. Assigning that to the non-null appConfig
            // throws, and the catch below then leaves item null.
            val configAppJson =
                PreferencesManager(context).getStringPreference("configuracion_app")
            val appConfig: ConfiguracionApp =
                Gson().fromJson(configAppJson, ConfiguracionApp::class.java)

            // configClass is fixed to ObdeRenFB::class, so the when always resolves to
            // appConfig.cambio_plan. The cast to ObdeRenFB? only ever sees that branch.
            val configClass: KClass<*> = ObdeRenFB::class
            item = when (configClass) {
                ConfiguracionApp::class       -> appConfig
                HomeInicioFb::class           -> appConfig.homeInicio
                TrackingFB::class             -> appConfig.tracking
                RecargaFB::class              -> appConfig.recarga
                HelpNew::class                -> appConfig.seccion_ayuda
                ServicioTecnico::class        -> appConfig.servicio_tecnico
                DarkSideFirebaseUrl::class    -> appConfig.darkside
                HistoricalLlamdosFb::class    -> appConfig.historial_llamados
                ClaimFB::class                -> appConfig.formulario_reclamo
                ReleaseClaimForm::class       -> appConfig.formulario_despacho
                BagsClaimForm::class          -> appConfig.formulario_bolsas
                RechargeClaimForm::class      -> appConfig.formulario_recarga
                NetworkClaimForm::class       -> appConfig.formulario_problemas_red
                QuaviliaConfig::class       -> appConfig.quavilia_config
                LoginHomeFirebase::class      -> appConfig.login_home
                ReferenceClientIdClientSecret::class -> appConfig.preferences_keys
                PririNorBolsas::class         -> appConfig.plan_recurrente
                UpdateAppGoogle::class        -> appConfig.update_app_google
                Beneficios::class             -> appConfig.beneficios
                NewMenuItems::class           -> appConfig.new_menu_items
                InformacionRoamingArgentina::class -> appConfig.roaming_argentina
                BolsasRoaming::class          -> appConfig.bolsas_roaming
                ESimFB::class                 -> appConfig.esim
                PoliticasPrivacidad::class    -> appConfig.politicas_privacidad
                AttachedDocumentsFormat::class -> appConfig.formato_info_documentos_adjuntos
                ChatOnline::class             -> appConfig.chat_ayuda
                MigracionFB::class            -> appConfig.migracion
                CountryRoaming::class         -> appConfig.paises_roaming
                AdvertisingScreen::class      -> appConfig.splash_screen
                PagoOnClick::class            -> appConfig.pago_oneclick
                ObdeRenFB::class           -> appConfig.cambio_plan
                SuscripcionesPremiumFB::class -> appConfig.suscripciones_premium
                BrandsFilters::class          -> appConfig.brands_filter
                BolsasBlindadasFB::class      -> appConfig.bolsas_blindadas
                ColoresPdpFB::class           -> appConfig.colores_pdp
                CatalogoFB::class             -> appConfig.catalogo
                StoreHome::class              -> appConfig.tienda_new
                CrossSellingPlan::class       -> appConfig.cross_selling
                FenvoZaCondiciones::class -> appConfig.carrier_billing_condiciones
                VdiFB::class                  -> appConfig.vdiCallMe
                ConfigGeneral::class          -> appConfig.configuraciones_generales
                PririNorInformacion::class    -> appConfig.plan_zero_informacion
                WhatsappHelp::class           -> appConfig.whatsapp_ayuda
                ControlComunicaciones::class  -> appConfig.control_comunicaciones
                else -> null
            } as ObdeRenFB?
        } catch (e: Exception) {
            // Any failure while reading or parsing the configuration is only logged. The card is
            // still built, just without the social icons.
            e.printStackTrace()
        }

        // This block only runs once both entries of cachedFlags are true; otherwise nothing below
        // is bound and the shimmer stays visible.
        if (cachedFlags[0] && cachedFlags[1]) {
            // The list is new but holds the same MigracionPlan objects as loadedCache, so the
            // description and image written below also change the cached entries.
            val items: ArrayList<MigracionPlan> = ArrayList(loadedCache.values)

            // Throws if migrationData.planesMigra is null. Plans whose offerPlanName matches no
            // codigoPlan keep their current description and image.
            for (dataByPlan in migrationData.planesMigra!!) {
                for (dataJson in items) {
                    if (dataByPlan.codigoPlan == dataJson.offerPlanName) {
                        dataJson.descriptionFB = dataByPlan.descripcion
                        dataJson.imagenUrl = dataByPlan.imagen
                    }

                }
            }

            val comparator: Comparator<MigracionPlan> =
                Comparator { a, b -> comparePlanPrice(a, b) }
            if (items.isNotEmpty()) {
                // HashMap values come in no fixed order, so the list is first sorted with
                // comparePlanPrice.
                val ordenado: List<MigracionPlan> = items.sortedWith(comparator)
                items.clear()
                items.addAll(ordenado)
                // Moves plans that have an image to the front and keeps the price order inside
                // each group. Example: sorted [A, B*, C, D*] (starred = has image) gives [B*, A,
                // C, D*] at i=1, then [B*, D*, A, C] at i=3. Each removal is at i and each insert
                // is at idx <= i, so the items after i do not shift and the loop over the original
                // size stays valid.
                var idx = 0
                for (i in 0 until items.size) {
                    if (items[i].imagenUrl != null) {
                        val itemCard = items[i]
                        items.removeAt(i)
                        items.add(idx, itemCard)
                        idx++
                    }
                }
            }

            // Visibility depends on the response's first offer, while the caption text comes from
            // items[0].
            if (!response.offers?.get(0)?.deductPercent.isNullOrEmpty() && !response.offers?.get(
                    0
                )?.cantidadMesesDescuento.isNullOrEmpty()
            ) {
                show(itemObdeRenMigraBinding.cvDiscountCard)
                // The percentage keeps only the first two characters, so deductPercent needs at
                // least two. For example, "25.0" becomes "25%".
                itemObdeRenMigraBinding.captionText.text = getString(
                    StringRes.discount_percent_months,
                    (items[0].deductPercent?.substring(0, 2) ?: "") + "%",
                    items[0].cantidadMesesDescuento
                )
            }

            itemObdeRenMigraBinding.priceText.text = items?.get(0)?.detallePlan?.descripcion ?: ""
            // items[0] is the plan shown, which is the first plan with an image after sorting.
            // From here on the list must not be empty, or indexing throws.
            if (!items[0].deductPercent.isNullOrEmpty()) {
                // With a discount, the shown price is detallePlan.getPrecio(deductPercent).
                // Without one, it is the plain precio. Either way the value is truncated with
                // toInt before it is formatted.
                itemObdeRenMigraBinding.ratingText.text =
                    WomUtil.formatCurrency(items[0].deductPercent?.let { items[0].detallePlan!!.getPrecio(it) }!!.toInt())
            } else {
                itemObdeRenMigraBinding.ratingText.text =
                    WomUtil.formatCurrency(items?.get(0)?.detallePlan?.precio!!.toInt())
            }
            if (!items[0].cantidadMesesDescuento.isNullOrEmpty()) {
                show(itemObdeRenMigraBinding.tvDiscountPlanValue)
                // The month count goes through parseAndIncrement, and the amount shown next to it
                // is the undiscounted precio.
                itemObdeRenMigraBinding.tvDiscountPlanValue.text = getString(
                    StringRes.discount_months_price,
                    items[0].cantidadMesesDescuento?.let { it1 -> parseAndIncrement(it1).toString() },
                    WomUtil.formatCurrency(items?.get(0)?.detallePlan?.precio!!.toInt())
                )
            }

            // Fila: Datos
            run {
                // The row is inflated with attachToParent false so it gets contentLayout's layout
                // params, then it is added by hand. Rows are only appended here, so each run adds
                // another set.
                val row = OptionRowBinding.inflate(layoutInflater, itemObdeRenMigraBinding.contentLayout, false)
                row.subtitleText.text = items[0].detallePlan?.stringDatos
                row.icon.setImageResource(DrawableIds.ic_datos)
                itemObdeRenMigraBinding.contentLayout.addView(row.root)
            }

            // Fila: Minutos
            run {
                val row = OptionRowBinding.inflate(layoutInflater, itemObdeRenMigraBinding.contentLayout, false)
                row.subtitleText.text = items[0].detallePlan?.stringMinutos
                row.icon.setImageResource(DrawableIds.ic_minutos)
                itemObdeRenMigraBinding.contentLayout.addView(row.root)
            }

            // Filas dinámicas por promoción
            if (items[0].detallePlan?.promociones != null) {
                for (promotion in items[0].detallePlan!!.promociones!!) {
                    // Fila de redes sociales con íconos dinámicos
                    if (promotion.descripcionPromocion?.contains(
                            "redes sociales", ignoreCase = true
                        ) == true
                    ) {
                        run {
                            val row = OptionRowBinding.inflate(
                                layoutInflater, itemObdeRenMigraBinding.contentLayout, false
                            )
                            row.subtitleText.text = promotion.descripcionPromocion

                            // Íconos de redes sociales desde la configuración remota
                            if (!item?.iconos_rrss.isNullOrEmpty()) {
                                for (icon in item?.iconos_rrss!!) {
                                    val belowBinding = ImagePairBinding.inflate(
                                        layoutInflater, row.llRrss, false
                                    )

                                    // Spotify o íconos sin nombre van en la imagen grande
                                    if (icon.nombre?.contains("spotify", ignoreCase = true) != false) {
                                        // requireContext throws if the fragment is no longer
                                        // attached when this runs.
                                        Glide.with(requireContext())
                                            .load(icon.url)
                                            .into(belowBinding.ivIconLarge)
                                        hide(belowBinding.ivIcon)
                                        show(belowBinding.ivIconLarge)
                                    } else {
                                        Glide.with(requireContext())
                                            .load(icon.url)
                                            .into(belowBinding.ivIcon)
                                    }
                                    row.llRrss.addView(belowBinding.root)
                                }
                                show(row.llRrss)
                            }

                            itemObdeRenMigraBinding.contentLayout.addView(row.root)
                        }
                    }
                    else if (promotion.descripcionPromocion?.contains("roam", ignoreCase = true) == true) {
                        val row = OptionRowBinding.inflate(layoutInflater, itemObdeRenMigraBinding.contentLayout, false)
                        row.subtitleText.text = promotion.descripcionPromocion

                        row.icon.setImageResource(DrawableIds.ic_roaming)
                        itemObdeRenMigraBinding.contentLayout.addView(row.root)
                    }
                    else {
                        run {
                            val row = OptionRowBinding.inflate(
                                layoutInflater, itemObdeRenMigraBinding.contentLayout, false
                            )
                            row.subtitleText.text = promotion.descripcionPromocion
                            itemObdeRenMigraBinding.contentLayout.addView(row.root)
                        }
                    }
                }
                // This trailing row has its container set to GONE. It is added only when
                // promociones is not null.
                run {
                    val row = OptionRowBinding.inflate(layoutInflater, itemObdeRenMigraBinding.contentLayout, false)
                    row.container.visibility = View.GONE
                    itemObdeRenMigraBinding.contentLayout.addView(row.root)
                }
            }

            // Eventos de UI
            val isExpanded = Ref.BooleanRef()
            // bottomCard toggles the expanded state and topCard opens the plan detail.
            itemObdeRenMigraBinding.bottomCard.setOnClickListener { onToggleClick(isExpanded, this, it) }
            // The listener holds the reordered list, so the detail click sees the same order as
            // the card.
            itemObdeRenMigraBinding.topCard.setOnClickListener { onPlanDetailClick(items, this, it) }

            // Muestra la tarjeta del plan y oculta el shimmer
            show(itemObdeRenMigraBinding.llObdeRenMigra)
            hide(itemObdeRenMigraBinding.llShimmerview)
        }
    }
}
