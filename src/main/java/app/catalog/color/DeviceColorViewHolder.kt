/*
 * Binds one color option of a device detail screen into a card tile and wires the shared continue
 * button to open the store page for the chosen variant. bindItem first loads the app configuration
 * from a JSON preference to get the configured color list. It then resets the recycled tile,
 * paints its swatch or shows a fallback icon, and attaches click handlers. The companion object
 * holds the circle, ring and label of the last tapped tile across all holders, so a tap on any
 * tile can clear the previous highlight before showing its own. The continue button comes from
 * outside, and its listener is replaced by whichever tile was bound alone or tapped last.
 */
package app.catalog.color

import catalog.CatalogoFB
import catalog.ColoresPdpFB
import app.analytics.MarcasUtil
import app.binding.CardTilesBinding
import app.detail.DetailNodes
import app.detail.DeviceDetailResponse
import app.plans.CrossSellingPlan
import app.resources4.DrawableIds
import app.utils.ViewUtils
import store.models.StoreHome

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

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

/**
 * Takes the tile binding, the continue button it shares with the other tiles, the preferences
 * manager used for profile and token reads, and the device detail whose first item supplies name,
 * sku and variation count; bindItem reads items[0], so that list must not be empty when a tile is
 * bound.
 */
class DeviceColorViewHolder(
    private val bindingItem: CardTilesBinding,
    private val btnContinuar: View,
    private val adm: PreferencesManager,
    private val deviceDetail: DeviceDetailResponse
) : RecyclerView.ViewHolder(bindingItem.root) {

    /**
     * True means no configured color matched an active product and no inactive mark was shown, so
     * the multicolor placeholder is used instead of a painted swatch; it is reset to true at the
     * start of every bind of a non-null node.
     */
    private var showDefaultPicker = true

    /**
     * Static state shared by every instance of this holder rather than kept per tile: the views
     * highlighted by the last tap, so the next tap can undo them, and the profile type last read,
     * which click handlers pick up when they run.
     */
    companion object {
        private var previousCircleView: View? = null
        private var previousRingView: View? = null
        private var previousColorLabel: TextView? = null
        private var profileType: String? = null
    }

    /**
     * A null node leaves the tile untouched, although configuration, fonts and profile type are
     * still read.
     */
    fun bindItem(node: DetailNodes?) {
        val context = itemView.context
        // Reads the app configuration stored as JSON in the preferences
        val configApp: ConfiguracionApp? = try {
            // A fresh PreferencesManager on the item's context reads the configuration string; any
            // exception while reading or parsing is caught below and leaves configApp null.
            val json = PreferencesManager(context).getStringPreference("configuracion_app")
            val parsed = Gson().fromJson(json, ConfiguracionApp::class.java)
            // The subject is ConfiguracionApp::class, so the first branch matches and configApp is
            // the parsed object itself; when no string is stored, Gson returns null and that null
            // flows through.
            when (ConfiguracionApp::class) {
                ConfiguracionApp::class -> parsed
                HomeInicioFb::class -> parsed.homeInicio as ConfiguracionApp?
                TrackingFB::class -> parsed.tracking as ConfiguracionApp?
                RecargaFB::class -> parsed.recarga as ConfiguracionApp?
                HelpNew::class -> parsed.seccion_ayuda as ConfiguracionApp?
                ServicioTecnico::class -> parsed.servicio_tecnico as ConfiguracionApp?
                DarkSideFirebaseUrl::class -> parsed.darkside as ConfiguracionApp?
                HistoricalLlamdosFb::class -> parsed.historial_llamados as ConfiguracionApp?
                ClaimFB::class -> parsed.formulario_reclamo as ConfiguracionApp?
                ReleaseClaimForm::class -> parsed.formulario_despacho as ConfiguracionApp?
                BagsClaimForm::class -> parsed.formulario_bolsas as ConfiguracionApp?
                RechargeClaimForm::class -> parsed.formulario_recarga as ConfiguracionApp?
                NetworkClaimForm::class -> parsed.formulario_problemas_red as ConfiguracionApp?
                QuaviliaConfig::class -> parsed.quavilia_config as ConfiguracionApp?
                LoginHomeFirebase::class -> parsed.login_home as ConfiguracionApp?
                ReferenceClientIdClientSecret::class -> parsed.preferences_keys as ConfiguracionApp?
                PririNorBolsas::class -> parsed.plan_recurrente as ConfiguracionApp?
                UpdateAppGoogle::class -> parsed.update_app_google as ConfiguracionApp?
                Beneficios::class -> parsed.beneficios as ConfiguracionApp?
                NewMenuItems::class -> parsed.new_menu_items as ConfiguracionApp?
                InformacionRoamingArgentina::class -> parsed.roaming_argentina as ConfiguracionApp?
                BolsasRoaming::class -> parsed.bolsas_roaming as ConfiguracionApp?
                ESimFB::class -> parsed.esim as ConfiguracionApp?
                PoliticasPrivacidad::class -> parsed.politicas_privacidad as ConfiguracionApp?
                AttachedDocumentsFormat::class -> parsed.formato_info_documentos_adjuntos as ConfiguracionApp?
                ChatOnline::class -> parsed.chat_ayuda as ConfiguracionApp?
                MigracionFB::class -> parsed.migracion as ConfiguracionApp?
                CountryRoaming::class -> parsed.paises_roaming as ConfiguracionApp?
                AdvertisingScreen::class -> parsed.splash_screen as ConfiguracionApp?
                PagoOnClick::class -> parsed.pago_oneclick as ConfiguracionApp?
                ObdeRenFB::class -> parsed.cambio_plan as ConfiguracionApp?
                SuscripcionesPremiumFB::class -> parsed.suscripciones_premium as ConfiguracionApp?
                BrandsFilters::class -> parsed.brands_filter as ConfiguracionApp?
                BolsasBlindadasFB::class -> parsed.bolsas_blindadas as ConfiguracionApp?
                ColoresPdpFB::class -> parsed.colores_pdp as ConfiguracionApp?
                CatalogoFB::class -> parsed.catalogo as ConfiguracionApp?
                StoreHome::class -> parsed.tienda_new as ConfiguracionApp?
                CrossSellingPlan::class -> parsed.cross_selling as ConfiguracionApp?
                FenvoZaCondiciones::class -> parsed.carrier_billing_condiciones as ConfiguracionApp?
                VdiFB::class -> parsed.vdiCallMe as ConfiguracionApp?
                ConfigGeneral::class -> parsed.configuraciones_generales as ConfiguracionApp?
                PririNorInformacion::class -> parsed.plan_zero_informacion as ConfiguracionApp?
                WhatsappHelp::class -> parsed.whatsapp_ayuda as ConfiguracionApp?
                ControlComunicaciones::class -> parsed.control_comunicaciones as ConfiguracionApp?
                else -> null
            }
        } catch (e: Exception) {
            // The error is only logged; the tile still binds without a color list, which leads to
            // the multicolor placeholder.
            e.printStackTrace()
            null
        }
        // With no configuration or no colores_pdp, the color loop below does nothing and
        // showDefaultPicker stays true.
        val colores: List<ColoresPdpFB>? = configApp?.colores_pdp
        // Both fonts are loaded from assets on every bind; bold marks the selected tile and
        // regular the others.
        val typefaceBold = Typeface.createFromAsset(itemView.context.assets, "fonts/CeraPro-Bold.ttf")
        val typefaceRegular = Typeface.createFromAsset(itemView.context.assets, "fonts/CeraPro-Regular.ttf")

        // A stored value of 1 gives "renew"; any other value gives "prepaid", which becomes the
        // type parameter of the store link.
        profileType = when (adm.getIntPreference("PERFIL_RENOVACION")) {
            1 -> "renew"
            else -> "prepaid"
        }

        node?.let { nodeItem ->
            showDefaultPicker = true
            ViewUtils.hide(bindingItem.ivColorNotFoundPicker)
            ViewUtils.hide(bindingItem.ivMulticolorColorPicker)
            ViewUtils.hide(bindingItem.cvHighlightCircle)
            ViewUtils.hide(bindingItem.cvWhiteRing)
            bindingItem.labelText.typeface = typefaceRegular
            bindingItem.root.setOnClickListener(null)
            bindingItem.labelText.text = nodeItem.color

            // Paint first card circle with the matching color
            colores?.forEach { colorItem ->
                if (nodeItem.color?.let { colorItem.nombre.contains(it, true) } == true &&
                    nodeItem.activeProduct == true) {
                    // A match is a case-insensitive substring test of the node color inside the
                    // configured name, e.g. node "Negro" matches the name "Negro Mate". The
                    // configured value gets a leading "#" when missing, so "1A1A1A" becomes
                    // "#1A1A1A". If several entries match, the last one painted wins.
                    val colorSuffix = if (colorItem.color.startsWith("#")) colorItem.color else "#${colorItem.color}"
                    // Color.parseColor throws IllegalArgumentException for a value it cannot
                    // parse, and nothing in this method catches it.
                    bindingItem.cardFirst.setCardBackgroundColor(Color.parseColor(colorSuffix))
                    showDefaultPicker = false
                } else if (nodeItem.activeProduct == false) {
                    // For an inactive product the not-found icon is shown on every pass regardless
                    // of name, but only when the list has at least one entry; a null activeProduct
                    // falls into neither branch.
                    ViewUtils.show(bindingItem.ivColorNotFoundPicker)
                    showDefaultPicker = false
                }
            }

            // Reached when no entry matched an active product, or when the list was empty or
            // missing.
            if (showDefaultPicker) {
                ViewUtils.show(bindingItem.ivMulticolorColorPicker)
                bindingItem.labelText.text = nodeItem.color
            }

            // Only one color AND active product: highlight it and enable the continue button
            val variations = deviceDetail.items[0].contentful?.variations
            // With exactly one variation and an active node, the tile is shown as selected and the
            // continue button is armed without any tap.
            if (variations?.nodes?.size == 1 && nodeItem.activeProduct == true) {
                ViewUtils.show(bindingItem.cvHighlightCircle)
                ViewUtils.show(bindingItem.cvWhiteRing)
                bindingItem.labelText.typeface = typefaceBold
                btnContinuar.setBackgroundResource(DrawableIds.c_retry_button_catalog)
                // The store link is built at tap time from the first item's sku and hyphenated
                // name, the profile type and this node's referenceId. The stored refresh token is
                // appended after "#", and the link is opened with an ACTION_VIEW intent.
                btnContinuar.setOnClickListener { view ->
                    MarcasUtil.sendEvent("CATALOGO_EQUIPO_CONTINUAR", itemView.context, false)
                    // Spaces become hyphens, e.g. "Phone X 128" gives "Phone-X-128".
                    val deviceName = deviceDetail.items[0].name?.replace(" ", "-")
                    val redirectUrl = "https://auth.carrier.example/portal-redirect/?path=https://store.carrier.example/equipos/" +
                        deviceDetail.items[0].sku + "/" + deviceName +
                        "?selfcare&app=app&utm_source=app&utm_medium=catalogo&utm_campaign=pdp&type=$profileType" +
                        "&sku=${nodeItem.referenceId}#" +
                        adm.getStringPreference("SSO_REFRESH_TOKEN")
                    itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
                }
            }

            // Selectable color: on tap, move the highlight here and point the continue button at it
            if (bindingItem.ivColorNotFoundPicker.visibility == View.GONE) {
                // Only tiles whose not-found icon is still GONE become tappable; a tap undoes the
                // highlight recorded in the companion object and highlights this tile instead.
                bindingItem.root.setOnClickListener { view ->
                    previousCircleView?.let { ViewUtils.hide(it) }
                    previousRingView?.let { ViewUtils.hide(it) }
                    previousColorLabel?.typeface = typefaceRegular

                    ViewUtils.show(bindingItem.cvHighlightCircle)
                    ViewUtils.show(bindingItem.cvWhiteRing)
                    bindingItem.labelText.typeface = typefaceBold

                    // Recorded so that the next tap on any tile, even one bound by another holder,
                    // can clear this one.
                    previousCircleView = bindingItem.cvHighlightCircle
                    previousRingView = bindingItem.cvWhiteRing
                    previousColorLabel = bindingItem.labelText

                    // Each tap replaces the button's listener, so the button always opens the
                    // variant of the last tapped tile.
                    btnContinuar.setBackgroundResource(DrawableIds.c_retry_button_catalog)
                    btnContinuar.setOnClickListener { v ->
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_CONTINUAR", itemView.context, false)
                        val deviceName = deviceDetail.items[0].name?.replace(" ", "-")
                        // Same link as in the single-variation case, except that its query begins
                        // with "?SSO&selfcare" instead of "?selfcare".
                        val redirectUrl = "https://auth.carrier.example/portal-redirect/?path=https://store.carrier.example/equipos/" +
                            deviceDetail.items[0].sku + "/" + deviceName +
                            "?SSO&selfcare&app=app&utm_source=app&utm_medium=catalogo&utm_campaign=pdp&type=$profileType" +
                            "&sku=${nodeItem.referenceId}#" +
                            adm.getStringPreference("SSO_REFRESH_TOKEN")
                        // The link opens in whichever app handles ACTION_VIEW for it, started from
                        // the tile's context.
                        itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)))
                    }
                }
            }
        }
    }
}
