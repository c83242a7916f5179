package app.brands

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.binding.ImagePairBinding
import app.binding.ItemPhotoBinding2
import app.binding.ProfileCardBinding3
import app.binding.RecyclerListBinding
import app.binding.ShimmerCardBinding4
import app.binding.ShimmerCardsBinding2
import app.cynerix.AdditionalServicesResponse
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.utils.formatDataAmount
import app.utils.formatPrice
import app.utils.formatSmsAmount
import app.utils.formatVoiceAmount
import app.utils.gone
import app.utils.isValidAmount
import app.utils.show
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.ChangePlanOffersResponse
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import store.models.ConfigurationParameters

class StoreFragment : WomBaseFragment() {

    private var navigator: AdditionalServicesResponse? = null
    private lateinit var itemObdeRenMigraBinding: ProfileCardBinding3
    private var contentBinding2: ShimmerCardBinding4? = null
    private var contentBinding: ShimmerCardsBinding2? = null
    private var headerBinding: RecyclerListBinding? = null
    private var tracker: ConfigurationParameters? = null
    private var clientData: WOMVDatosClienteTO? = null
    private var email: String? = null
    private var adapterServices: AnalyticsTracker? = null
    private var migrationData: MigracionFB? = null
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())

    companion object {
        fun isFlagSet(): Boolean = getFlag()

        fun newInstance(headerType: Int, showBanner: Boolean = false, cardsEnabled: Boolean = false): StoreFragment {
            val fragment = StoreFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", headerType)
            setBannerVisible(fragment, showBanner)
            fragment.arguments = bundle
            setCardsEnabled(fragment, cardsEnabled)
            return fragment
        }

        fun updateFlag(value: Boolean) {
            setFlagStatic(value)
        }
    }

    private fun bindOffers(response: ChangePlanOffersResponse) {
        val context = context
        // Any failure reading or parsing the stored app configuration yields null, which only
        // suppresses the social-network icons further down.
        val obdeRenFb = try {
            val storedConfig = PreferencesManager(context).getStringPreference("configuracion_app")
            val gson = com.google.gson.Gson()
            gson.fromJson(storedConfig, cl.wom.transformacion.model.firebase.ConfiguracionApp::class.java).cambio_plan
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Only the first offer's first line is read; a null at any step leaves planParams null and
        // every plan-based row below is skipped.
        val planParams = response.offers?.get(0)?.lines?.get(0)?.newPlan
        val discount = planParams?.deductPercent
        val discountMonths = planParams?.monthsDiscount

        // The discount card is shown only for a non-empty percent and a non-zero month count; a
        // null month count counts as zero.
        if (!discount.isNullOrEmpty() && (discountMonths ?: 0) != 0) {
            itemObdeRenMigraBinding.cvDiscountCard.show()
            // The percent keeps only its first two characters, so a deductPercent of "20.5" is
            // shown as "20%".
            itemObdeRenMigraBinding.tvDiscountCardText.setText(
                getString(
                    StringRes.plan_discount_months,
                    response.offers?.get(0)?.lines?.get(0)?.newPlan?.deductPercent?.substring(0, 2)
                        .orEmpty() + "%",
                    response.offers?.get(0)?.lines?.get(0)?.newPlan?.monthsDiscount.toString()
                )
            )
        }

        itemObdeRenMigraBinding.tvPlanDescription.text =
            response.offers?.get(0)?.lines?.get(0)?.newPlan?.description

        // An offer price, when present, takes precedence over the regular price.
        if (!response.offers?.get(0)?.lines?.get(0)?.newPlan?.offerPrice.isNullOrEmpty()) {
            itemObdeRenMigraBinding.tvPlanPrice.text =
                '$' + response.offers?.get(0)?.lines?.get(0)?.newPlan?.offerPrice.toString().formatPrice()
        } else {
            itemObdeRenMigraBinding.tvPlanPrice.text =
                '$' + response.offers?.get(0)?.lines?.get(0)?.newPlan?.price.toString().formatPrice()
        }

        // The follow-up price appears only with an offer price and a months value, and names the
        // first full-price month: a monthsDiscount of 3 gives "4" with the regular price.
        if (!response.offers?.get(0)?.lines?.get(0)?.newPlan?.offerPrice.isNullOrEmpty() &&
            response.offers?.get(0)?.lines?.get(0)?.newPlan?.monthsDiscount != null
        ) {
            itemObdeRenMigraBinding.tvDiscountPlanValue.show()
            itemObdeRenMigraBinding.tvDiscountPlanValue.text = getString(
                StringRes.plan_price_after_discount,
                ((response.offers?.get(0)?.lines?.get(0)?.newPlan?.monthsDiscount ?: 0)
                    .toInt() + 1).toString(),
                '$' + response.offers?.get(0)?.lines?.get(0)?.newPlan?.price.toString().formatPrice()
            )
        }

        val line = clientData?.linea
        val nombreCliente = clientData?.nombreCliente
        val apellidoCliente = clientData?.apellidoCliente
        val emailCliente = clientData?.emailCliente
        val rutCompleto = clientData?.rutCompleto
        val tipoSegmento = clientData?.tipoSegmento

        // The client model is built once per bind from the current clientData, with the line
        // number passed as the backup phone.
        val clientDataModel = ClientDataModel(
            ruts = rutCompleto,
            nombre = nombreCliente,
            apellido = apellidoCliente,
            emailCliente = emailCliente,
            telefonoRespaldo = line,
            tipoSegmento = tipoSegmento
        )

        // The listener captures this response and client model, so a later bind must set it again
        // to use newer data.
        itemObdeRenMigraBinding.btnChangePlan.setOnClickListener {
            openObdeRenActivity(response, clientDataModel, this, it)
        }

        val dataItem = ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.llPlanDetails, false)
        val dataAmount = planParams?.data?.amount
        // Detail rows are appended in a fixed order (data, voice, SMS, then promotions) and only
        // for amounts that pass isValidAmount.
        if (dataAmount != null && dataAmount.isValidAmount()) {
            dataItem.txtSubdetalleMigracion.text =
                planParams?.data?.amount?.formatDataAmount() + " Libres\nNavega como quieras"
            dataItem.imgSubdetalleMigracion.setImageResource(DrawableIds.ic_data)
            itemObdeRenMigraBinding.llPlanDetails.addView(dataItem.root)
        }

        val voiceAmount = planParams?.voice?.amount
        if (voiceAmount != null && voiceAmount.isValidAmount()) {
            val voiceItem = ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.llPlanDetails, false)
            voiceItem.txtSubdetalleMigracion.text = planParams?.voice?.amount?.formatVoiceAmount()
            voiceItem.imgSubdetalleMigracion.setImageResource(DrawableIds.ic_voice)
            itemObdeRenMigraBinding.llPlanDetails.addView(voiceItem.root)
        }

        val smsAmount = planParams?.sms?.amount
        if (smsAmount != null && smsAmount.isValidAmount()) {
            val smsItem = ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.llPlanDetails, false)
            smsItem.txtSubdetalleMigracion.text = planParams?.sms?.amount?.formatSmsAmount()
            smsItem.imgSubdetalleMigracion.setImageResource(DrawableIds.ic_sms)
            itemObdeRenMigraBinding.llPlanDetails.addView(smsItem.root)
        }

        if (planParams?.promotions != null) {
            for (promotion in planParams?.promotions!!) {
                // Every promotion containing "RRSS" in any letter case adds its own row, so two
                // matching promotions give two rows.
                if (promotion!!.contains("RRSS", true)) {
                    val rrssItem =
                        ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.llPlanDetails, false)
                    rrssItem.txtSubdetalleMigracion.text = getString(StringRes.promo_rrss)
                    // The icon strip stays hidden when the configuration has no icons, leaving
                    // only the promotion text.
                    if (!obdeRenFb?.iconos_rrss.isNullOrEmpty()) {
                        for (icon in obdeRenFb?.iconos_rrss!!) {
                            val iconBinding = ImagePairBinding.inflate(layoutInflater, rrssItem.llRrss, false)
                            val nombre = icon.nombre
                            if (nombre != null && !nombre.contains("spotify", true)) {
                                Glide.with(requireContext()).load(icon.url).into(iconBinding.ivIcon)
                            } else {
                                // Icons without a name or for Spotify use the large image view
                                Glide.with(requireContext()).load(icon.url).into(iconBinding.ivIconLarge)
                                iconBinding.ivIcon.gone()
                                iconBinding.ivIconLarge.show()
                            }
                            rrssItem.llRrss.addView(iconBinding.root)
                        }
                        rrssItem.llRrss.show()
                    }
                    itemObdeRenMigraBinding.llPlanDetails.addView(rrssItem.root)
                }
            }
        }

        // The spacer row is appended whenever a promotions list exists, even if no roaming
        // promotion matched.
        if (planParams?.promotions != null) {
            // Only the first roaming promotion is shown
            for (promotion in planParams?.promotions!!) {
                if (!promotion!!.contains("ROAM", true)) {
                    continue
                }
                val roamingItem =
                    ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.llPlanDetails, false)
                roamingItem.txtSubdetalleMigracion.text = getString(StringRes.promo_roaming)
                roamingItem.imgSubdetalleMigracion.setImageResource(DrawableIds.ic_roaming)
                itemObdeRenMigraBinding.llPlanDetails.addView(roamingItem.root)
                break
            }
            // Empty trailing item used as spacing
            val spacerItem = ItemPhotoBinding2.inflate(layoutInflater, itemObdeRenMigraBinding.llPlanDetails, false)
            spacerItem.imgSubdetalleMigracion.gone()
            spacerItem.txtSubdetalleMigracion.gone()
            itemObdeRenMigraBinding.llPlanDetails.addView(spacerItem.root)
        }

        // The expanded state lives in this ref so it persists across clicks; it starts false,
        // meaning collapsed.
        val isExpanded = Ref.BooleanRef()
        itemObdeRenMigraBinding.llShowDetails.setOnClickListener {
            toggleDetails(isExpanded, this, it)
        }
        // The content is revealed and the shimmer hidden only after every row has been added.
        itemObdeRenMigraBinding.llObdeRenMigra.show()
        itemObdeRenMigraBinding.llShimmerview.gone()
    }
}
