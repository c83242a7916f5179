/*
 * Shows the confirmation card after a cross-selling purchase, using the order id from navigation
 * arguments and the checkout state held by the activity-scoped view model. If buildContractRequest
 * returns a purchase, its delivery or pickup details and plan summary are bound; if it returns
 * null, only the order number is filled in. Binding the details also sends a delivery or pickup
 * analytics event and schedules an app-review prompt two seconds later, driven by cached general
 * configuration. The action button opens the tracking screen and finishes the current activity.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.purchase.presentation.ui

import app.analytics.MarcasUtil
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ReviewPrompter
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import app.crosssell.args.CrossSellingSuccessPurchaseFragmentArgs
import app.binding.ContentCardBinding
import app.text.format.formatCurrency
import app.text.format.formatDateDisplay
import app.text.format.formatRut
import app.text.format.setLabelValue
import app.text.format.setLabelValueItem
import app.checkout.model2.PlanInfo
import app.checkout.model2.Purchase
import app.navigation.RumTracker
import app.resources4.DrawableIds
import resources.StringRes
import app.screen.PurchaseScreen
import app.viewmodels.getActivityCheckoutViewModel

class CrossSellingSuccessPurchaseFragment : Fragment() {

    private var binding: ContentCardBinding? = null
    private val views get() = binding!!
    /**
     * Lazy and activity-scoped, so it reads the checkout data gathered on earlier screens.
     */
    private val vm by lazy { getActivityCheckoutViewModel() }

    private val args by navArgs<CrossSellingSuccessPurchaseFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContentCardBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    /**
     * Stopping on pause and starting on resume keeps one RUM view per visible period.
     */
    override fun onPause() {
        super.onPause()
        RumTracker.stopRumView(PurchaseScreen.CsSuccess)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(PurchaseScreen.CsSuccess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orderId = args.orderId


        views.actionButton.setOnClickListener {
            requireActivity().let {
                startActivity(Intent(it, TrackingActivity::class.java))
                // Finishing the activity means back from tracking does not return to this screen.
                it.finish()
            }
        }

        // A null purchase skips both binders, leaving those card fields as the layout defines
        // them.
        vm.buildContractRequest()?.let { purchase ->
            bindPurchaseDetails(purchase)
            bindSummary(purchase.planInformation)
        }


        views.noteText.text = getString(StringRes.order_number, orderId)
    }

    private fun bindPurchaseDetails(purchase: Purchase) {
        // Step index 0 selects the delivery layout; any other index selects store pickup.
        val isDelivery = vm.getStepIndex() == 0

        val delivery = purchase.deliveryInformation
        val receiverInfo = purchase.receiverInfo

        val address = delivery.address
        // Blank apartment and reference become null so listOfNotNull drops them; address "Av 1",
        // apartment "", commune "X" and region "Y" join to "Av 1, X, Y".
        val apartment = delivery.apartmentNumber?.takeIf { it.isNotBlank() }
        val refer = delivery.reference?.takeIf { it.isNotBlank() }
        val comuna = delivery.commune
        val region = delivery.regionName

        val addressString = listOfNotNull(
            address, apartment, refer, comuna, region
        ).joinToString(", ")

        val addressOrStore = getString(if (isDelivery) StringRes.address else StringRes.pick_store)
        val dateOrReceiver = getString(if (isDelivery) StringRes.data_recep else StringRes.receiver)
        val moduleIcon = if (isDelivery) DrawableIds.ic_delivery_v2 else DrawableIds.ic_shop

        views.apply {
            countText.text = addressOrStore
            countText.setCompoundDrawablesWithIntrinsicBounds(moduleIcon, 0, 0, 0)
            titleText.text = getString(StringRes.data_receiver, addressOrStore)

            // The store panel is visible only for pickup, and a missing store name shows as empty.
            leftPanel.root.isVisible = !isDelivery
            if (!isDelivery) leftPanel.setLabelValue(getString(StringRes.store), delivery.storeName ?: "")

            rightPanel.setLabelValue(getString(StringRes.address_label), addressString)
            headerRow.setLabelValueItem(
                getString(StringRes.date_receive_caps),
                getString(StringRes.one_param, delivery.date.formatDateDisplay())
            )
            footerRow.setLabelValueItem(
                dateOrReceiver,
                getString(StringRes.one_param_two, receiverInfo.receiverName, receiverInfo.receiverRut.formatRut())
            )
        }

        if (isDelivery)
            MarcasUtil.sendEvent(
                "LINEA_ADICIONAL_DESPACHO_COMPRA_EXITO",
                requireContext(),
                false
            )
        else
            MarcasUtil.sendEvent(
                "LINEA_ADICIONAL_RETIRO_COMPRA_EXITO",
                requireContext(),
                false
            )
        // The safe cast yields null if the cache holds another type, which leads to the fallback
        // dialog.
        val parsedCache: ConfigGeneral? = FirebaseCacheParser.parseFirebaseCache(
            requireContext(),
            "CACHE_FB_CONFIGURACIONES_GENERALES_KT"
        ) as? ConfigGeneral
        showPopUpReviewApp(parsedCache)
    }

    private fun bindSummary(planInfo: PlanInfo) {
        // Missing prices become empty strings and a missing billing cycle count becomes 0, so the
        // texts never show "null".
        val price = planInfo.offerPrice?.let(::formatCurrency).orEmpty()
        val priceDescription = planInfo.normalPrice?.let(::formatCurrency).orEmpty()
        val validity = planInfo.billingCycleCount ?: 0

        views.apply {
            nameText.text = planInfo.name
            typeText.text = price

            codeText.text = getString(StringRes.validity_info, validity, priceDescription)
            // The offer price appears in two places on the card.
            extraText3.text = price
        }
    }

    private fun showPopUpReviewApp(
        parsedFireBase: ConfigGeneral?
    ) {
        // Posts to the main looper with a 2000 ms delay; by then the fragment may be gone, which
        // the isAdded check guards against.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // Solo si el Fragment sigue realmente agregado a la Activity
                if (!isAdded || activity == null) {
                    return@postDelayed
                }

                // Only an explicit inAppReview of true requests the system review; false, null or
                // a missing config shows the fallback dialog.
                if (parsedFireBase != null && parsedFireBase.inAppReview == true) {
                    ReviewPrompter.requestReview(requireActivity(), context)
                    Log.d("VALORACION_LINEA_ADICIONAL_VENTA", "VALORACION_LINEA_ADICIONAL_VENTA")
                } else {
                    Log.d("VALORACION_LINEA_ADICIONAL_VENTA", "VALORACION_LINEA_ADICIONAL_VENTA")
                    ReviewPrompter.showFallbackDialog(requireActivity())
                }
            } catch (e: Exception) {
                Log.e("DEBUG_VALUATION", "Error al intentar levantar Review: ${e.message}")
                // No hacemos nada más (se omite el pop‐up)
            }
        }, 2000) // 2 segundos de retardo
    }
}
