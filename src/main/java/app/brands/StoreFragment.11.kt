package app.brands

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import app.cynerix.AdditionalServicesResponse
import app.binding.ShimmerCardBinding4
import app.binding.ShimmerCardsBinding2
import app.binding.DetailsBinding
import app.binding.HeaderBinding
import app.binding.ProfileCardBinding3
import app.binding.SettingsBinding
import app.bolsa2.SelectionAdapter
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.storeservices.ServicesViewModel
import app.utils.hide
import app.utils.show
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import store.models.StoreHome
import analytics.AnalyticsTracker

class StoreFragment : WomBaseFragment() {

    private lateinit var binding: SettingsBinding
    private var headerBinding: HeaderBinding? = null
    private var contentBinding: ShimmerCardsBinding2? = null

    private var lastValue: String? = null
    private var bolsasLoaded = false

    private val handler = Handler()
    private var autoScrollRunnable: Runnable? = null
    private var autoScrollActive = false
    private var carrierViewModel: SelectionAdapter? = null
    private var autoScrollPaused = false

    private lateinit var itemObdeRenMigraBinding: ProfileCardBinding3

    private var contentBinding2: ShimmerCardBinding4? = null
    private var adapterServices: AnalyticsTracker? = null
    private var additionalServicesViewModel: ServicesViewModel? = null
    private var clientData: WOMVDatosClienteTO? = null
    private var navigator: AdditionalServicesResponse? = null
    private var migrationData: MigracionFB? = null

    companion object {

        /**
         * Held in the companion, so the value is shared by every StoreFragment instance.
         */
        private var flag: Boolean = false

        fun setFlag (value: Boolean) {
            flag = value
        }
        fun isEnabled2 (): Boolean {
            return flag
        }

        fun newInstance(
            tipoHeader: Int,
            tieneTitulo: Boolean = false,
            tieneBody: Boolean = false
        ): StoreFragment {

            return StoreFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_TIPO_HEADER", tipoHeader)
                }
                this.mostrarSaldo = tieneTitulo
                this.mostrarCardSaldo = tieneBody
            }
        }
    }

    private fun restartAutoScroll() {
        val recyclerView = binding.toolbarBlock.rvCarruselEquipos
        val itemCount = carrierViewModel?.itemCount ?: 0
        // A missing adapter counts as zero items, and an empty carousel never starts scrolling.
        if (itemCount > 0) {
            startAutoScroll(recyclerView, itemCount)
        }
    }

    private fun pauseAutoScroll() {
        stopAutoScroll()
        autoScrollPaused = true
    }

    private fun renderInternetPlans(tiendaFb: StoreHome) {

        binding.bannerBlock.btnMasPlanes.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(tiendaFb.btn_mas_planes))
            startActivity(intent)
        }

        // Clearing first keeps repeated renders from stacking duplicate plan cards; a null plan
        // list leaves the container empty.
        binding.bannerBlock.llPlanesContainer.removeAllViews()

        val plans = tiendaFb.internet_hogar;

        plans?.forEach { plan ->

            val itemInternetHogarBinding = DetailsBinding.inflate(layoutInflater)
            val periodo = getString(StringRes.store_plans_per_month, plan.cantidad_meses.toString(), plan.precio_normal)
            itemInternetHogarBinding.titleText.text = plan.badget_promocional
            itemInternetHogarBinding.textEight.setText(plan.nombre_plan)

            // A non-empty badge shows the promotional price with the regular monthly price as the
            // discount line; otherwise the discount card is hidden.
            if (!plan.badget_promocional.isNullOrEmpty()) {
                itemInternetHogarBinding.textNine.text = plan.precio_promocional
                itemInternetHogarBinding.tvDiscountPlanValue.setText(periodo)
                itemInternetHogarBinding.tvDiscountPlanValue.show()
            } else {
                itemInternetHogarBinding.textNine.setText(plan.precio_normal)
                itemInternetHogarBinding.cvDiscountCard.hide()
            }

            val btnFactibilidad = plan.btn_factibilidad
            itemInternetHogarBinding.cardHeader.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(btnFactibilidad)))
            }

            // Expands or collapses the "what's included" section of the plan card
            var isExpanded = false
            // isExpanded is captured per card, so each card toggles on its own.
            itemInternetHogarBinding.layoutStats.setOnClickListener {
                if (isExpanded) {
                    isExpanded = false
                    itemInternetHogarBinding.flDivider.hide()
                    itemInternetHogarBinding.clQueIncluyeContainer.hide()
                    itemInternetHogarBinding.toggleLabel.text = "VER LO QUE INCLUYE"
                    itemInternetHogarBinding.toggleIcon.setImageResource(DrawableIds.ic_expand)
                } else {
                    isExpanded = true
                    itemInternetHogarBinding.flDivider.show()
                    itemInternetHogarBinding.clQueIncluyeContainer.show()
                    itemInternetHogarBinding.toggleLabel.text = "OCULTAR INFORMACI\u00d3N"
                    itemInternetHogarBinding.toggleIcon.setImageResource(DrawableIds.ic_collapse)
                }
            }


            binding.bannerBlock.llPlanesContainer.addView(itemInternetHogarBinding.root)

        }
    }

    private fun startAutoScroll(recyclerView: RecyclerView, itemCount: Int) {
        // Stopping first keeps a single scroll loop alive; stopAutoScroll sets the paused flag, so
        // it is cleared again right after.
        stopAutoScroll()

        autoScrollPaused = false

        // Returning early without reposting ends the loop for good, so resuming needs a new
        // startAutoScroll call.
        autoScrollRunnable = object : Runnable {
            override fun run() {

                if (autoScrollPaused) {
                    return
                }
                // itemCount is fixed when the loop starts, so with 3 items the positions run 0, 1,
                // 2, 0, and a changed list needs a restart.
                if (selectedPosition >= itemCount) {
                    selectedPosition = 0
                }

                recyclerView.C1(selectedPosition)
                carrierViewModel?.setSelectedPosition(selectedPosition)

                selectedPosition = selectedPosition + 1

                handler.postDelayed(this, autoScrollDelay)
            }
        }

        // The first step runs at once, then the runnable reposts itself every autoScrollDelay.
        autoScrollRunnable!!.run()
    }

    private fun stopAutoScroll() {
        // Passing null clears every pending callback and message on this handler, not only the
        // auto-scroll runnable.
        handler.removeCallbacksAndMessages(null)
        autoScrollPaused = true
    }
}
