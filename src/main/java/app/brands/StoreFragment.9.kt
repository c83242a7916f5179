package app.brands

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.p_2
import app.binding.ObdeRenMigraItemBinding
import app.binding.DevicesBinding
import app.binding.RecyclerListBinding
import app.binding.SettingsBinding
import app.binding.ShimmerCardsBinding2
import app.bolsa2.BolsaAdapter
import app.bolsa2.PageIndicatorDecoration
import app.common.ApiResponse
import app.common.ResultStatus
import app.cynerix.AdditionalServicesResponse
import app.pririmex.NavigationKeys
import app.pririmex.PririmexSurveyTarget
import app.resources4.DrawableIds
import app.session.SessionViewModel
import app.utils.hide
import app.utils.show
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.migracion.MigracionPlan
import kotlin.jvm.internal.Ref
import pg.a0_2

class StoreFragment : WomBaseFragment() {

    private lateinit var binding: SettingsBinding
    
    private lateinit var viewModel: SessionViewModel

    private var flagF = false

    private var errorTypeSet = false

    private var bolsasLoaded = false

    private var analyticsErrorSent = false

    private var bolsas: List<*>? = null

    private lateinit var headerBinding: RecyclerListBinding

    private lateinit var devicesBinding: DevicesBinding

    private lateinit var itemBolsasDestacadasBinding: ShimmerCardsBinding2

    private var token: String? = null

    private var navigator: AdditionalServicesResponse? = null

    private var migrationData: MigracionFB? = null

    private lateinit var itemObdeRenMigraBinding: ObdeRenMigraItemBinding

    private var flagW = false

    private var hasAdditionalServices: Boolean? = null

    private fun observeClientSession() {
        val clientContext = context
        // The block runs once the LiveData gets an active observer. The context is read
        // beforehand, on the calling thread.
        val currentLiveData2 = liveData(viewModel.viewModelScope.coroutineContext + a0_2.c()) {
            emit(ApiResponse.fromClientSession(clientContext))
        }

        // Observing with the view lifecycle stops delivery when the view is destroyed.
        currentLiveData2.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            when (result.state) {
                // Only a successful session schedules the survey; other states are ignored.
                ResultStatus.SUCCESS -> {
                    PririmexSurveyTarget.scheduleSurvey(
                        requireContext(),
                        NavigationKeys.SWITCH_TIENDA,
                        result.payload as ClientDataModel?
                    )
                }
                else -> {}
            }
        }
    }

    private fun clearTopMargin(view: View) {
        // The cast holds only when the parent gives MarginLayoutParams. Reassigning them makes the
        // view lay out again.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 0
        view.layoutParams = params
    }

    private fun setupBagCarousel() {
        val activeTabView = this.binding.sectionBlock.llBolsasDestacdasContainer
        // Clearing first keeps repeated calls from stacking copies. It also detaches the reused
        // root, since a view can have only one parent.
        activeTabView.removeAllViews()

        itemBolsasDestacadasBinding
            .titleText
            .setOnClickListener { navigateTo("BOLSAS") }

        activeTabView.addView(itemBolsasDestacadasBinding.root)
    }

    private fun setupBolsasCarousel(bolsasList: List<*>) {
        val activeActivity = itemBolsasDestacadasBinding

        val activeTabView = BolsaAdapter(bolsasList)

        val layoutManager = LinearLayoutManager(
            this.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        activeActivity.recyclerView.layoutManager = layoutManager
        activeActivity.recyclerView.setHasFixedSize(true)

        // A page indicator is added only when there is more than one card to page through.
        if (bolsasList.size > 1) {
            val indicator = PageIndicatorDecoration(requireContext())
            activeActivity.recyclerView.j(indicator)
        }

        activeActivity.recyclerView.adapter = activeTabView

        // The snap helper makes a fling stop on a single card instead of between two cards.
        val helper: SnapHelper = p_2()

        helper.attachToRecyclerView(activeActivity.recyclerView)

        val loadingView = Handler(Looper.getMainLooper())

        // Scrolls the carousel on its own every 6 seconds
        val autoScroller = CarouselAutoScroller(
            layoutManager,
            activeTabView,
            this,
            loadingView,
            6000L
        )

        // The first run is posted with the same 6000 ms delay, so the first card stays for a full
        // period before the carousel moves.
        loadingView.postDelayed(autoScroller, 6000L)

        // The list is shown and the shimmer placeholder hidden only after the adapter is set.
        activeActivity.llBolsasDestacadas.show()
        activeActivity.shimmerviewContainer.hide()
    }

    companion object {

        var flag = false

        fun setPlanSelected(fragment: StoreFragment, isSelected: Boolean) {
            fragment.flagF = isSelected
        }

        fun setBolsas(fragment: StoreFragment, bolsas: List<*>?) {
            fragment.bolsas = bolsas
        }

        fun setMigracionData(fragment: StoreFragment, data: MigracionFB?) {
            fragment.migrationData = data
        }

        fun setSelectedPlanId(fragment: StoreFragment, planId: String?) {
            fragment.token = planId
        }

        fun setShowDivider(fragment: StoreFragment, show: Boolean) {
            fragment.errorTypeSet = show
        }

        fun setBannerVisible(fragment: StoreFragment, visible: Boolean) {
            fragment.flagW = visible
        }

        fun setEmailEnabled(fragment: StoreFragment, enabled: Boolean?) {
            fragment.hasAdditionalServices = enabled
        }

        fun setClientState(fragment: StoreFragment, clientState: AdditionalServicesResponse?) {
            fragment.navigator = clientState
        }

        fun newInstance(planId: Int, showBanner: Boolean = false, emailEnabled: Boolean = false): StoreFragment {
            return StoreFragment().apply {
                // The header type goes into the arguments, which Android restores if the fragment
                // is recreated.
                this.setArguments(Bundle().apply {
                    putInt("KEY_TIPO_HEADER", planId)
                })

                StoreFragment.setBannerVisible(this, showBanner)
                StoreFragment.setCardsEnabled(this, emailEnabled)
            }
        }

        fun resetTopMargin(fragment: StoreFragment, view: View) {
            fragment.clearTopMargin(view)
        }

        private fun onPlanDetailClick(bundleData: ArrayList<*>, fragment: StoreFragment, clickListener: View) {
            val bundle = Bundle()

            // Only the first element is sent, as a Parcelable, so an empty list throws here.
            bundle.putParcelable("plan", bundleData[0] as Parcelable?)

            val nextActivity = Intent(
                fragment.requireContext(),
                MigracionActivity::class.java
            )

            nextActivity.putExtras(bundle)

            fragment.startActivity(nextActivity)
        }

        /**
         * The BooleanRef is shared by every click on the same view, so the expanded state carries
         * over between calls. False means collapsed; each click flips it and swaps the text and
         * icon to match.
         */
        private fun onToggleClick(flagRef: Ref.BooleanRef, fragment: StoreFragment, toggleView: View) {
            when (flagRef.element) {
                false -> {
                    flagRef.element = true
                    fragment.itemObdeRenMigraBinding.flDivider.show()
                    fragment.itemObdeRenMigraBinding.clQueIncluyeContainer.show()

                    fragment.itemObdeRenMigraBinding.footerText.text = "OCULTAR INFORMACI\u00d3N"
                    fragment.itemObdeRenMigraBinding.avatarImage.setImageResource(DrawableIds.ic_collapse)
                }

                else -> {
                    flagRef.element = false
                    fragment.itemObdeRenMigraBinding.flDivider.hide()
                    fragment.itemObdeRenMigraBinding.clQueIncluyeContainer.hide()

                    fragment.itemObdeRenMigraBinding.footerText.text = "VER LO QUE INCLUYE"
                    fragment.itemObdeRenMigraBinding.avatarImage.setImageResource(DrawableIds.ic_expand)
                }
            }
        }

        // Orders plans by their price for the deduct percent
        private fun comparePlanPrice(currentPlan: MigracionPlan, otherPlan: MigracionPlan): Int {
            val currentPrice = currentPlan.deductPercent?.let { price ->
                currentPlan.detallePlan!!.getPrecio(price)
            }

            val otherPrice = otherPlan.deductPercent?.let { price ->
                otherPlan.detallePlan!!.getPrecio(price)
            }

            // Both plans need a non-null deductPercent and detallePlan, and getPrecio must return
            // a whole-number string, or this throws. Prices "12990" and "9990" give 3000, so the
            // cheaper plan sorts first.
            return Integer.parseInt(currentPrice!!) -
                Integer.parseInt(otherPrice!!)
        }
    }
}
