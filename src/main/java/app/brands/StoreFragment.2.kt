package app.brands

import android.content.Intent
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.analytics.MarcasUtil
import app.bolsa2.SelectionAdapter
import app.binding.ProfileCardBinding3
import app.binding.RecyclerListBinding
import app.binding.SettingsBinding
import app.binding.ShimmerCardBinding4
import app.binding.ShimmerCardsBinding2
import app.common.ResultStatus
import app.login.LoginViewModel
import app.resources.R
import app.session.SessionViewModel
import app.utils.hide
import app.utils.show
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium.SubscriptionsActivity
import cl.wom.transformacion.model.firebase.migracion.MigracionFB

/**
 * Lists the store's offer bundles, plan change and equipment carousel, each with its own shimmer
 * placeholder and error handling.
 */
class StoreFragment : WomBaseFragment() {

    companion object {
        /**
         * This flag lives in the companion object, so one value is shared by every instance in the
         * process.
         */
        private var isEnabled = false

        fun isEnabled2(): Boolean {
            return isEnabled
        }

        private const val KEY_TIPO_HEADER = "KEY_TIPO_HEADER"

        /**
         * Only tipo is put in the arguments bundle. The two flags are plain fields, so a fragment
         * the system re-creates starts with their default values.
         */
        fun newInstance(
            tipo: Int,
            esAmericano: Boolean = false,
            esDoblado: Boolean = false
        ): StoreFragment {
            val fragment = StoreFragment()
            val args = Bundle()
            args.putInt(KEY_TIPO_HEADER, tipo)
            fragment.bannerVisible = esAmericano
            fragment.arguments = args
            fragment.cardsEnabled = esDoblado
            return fragment
        }

        fun setFlag(updated: Boolean) {
            isEnabled = updated
        }
    }

    private lateinit var binding: SettingsBinding
    private lateinit var migrationData: MigracionFB
    private var hasAdditionalServices: Boolean? = null

    private lateinit var contentBinding: ShimmerCardsBinding2
    private lateinit var itemBolsasDestacadasBinding: RecyclerListBinding
    private lateinit var itemObdeRenMigraBinding: ProfileCardBinding3
    private lateinit var contentBinding2: ShimmerCardBinding4

    private lateinit var viewModel: SessionViewModel
    private lateinit var deviceViewModel: LoginViewModel
    private lateinit var carrierViewModel: SelectionAdapter
    private lateinit var analyticsTracker: AnalyticsTracker

    private fun observeBolsas(phoneNumber: String) {
        viewModel.getAccountProfile(phoneNumber).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    // A null payload or an empty bundle list counts as "no offers" and takes the
                    // same path as an error.
                    val hasOffers = !response.payload?.bundles.isNullOrEmpty()
                    if (hasOffers) {
                        response.payload?.let { applyOffers(it.bundles) }
                    } else {
                        // Hiding the placeholder and resetting the top margin keeps an empty
                        // section from leaving a gap.
                        itemBolsasDestacadasBinding.shimmerviewContainer.hide()
                        resetTopMargin(
                            binding.sectionBlock.llBolsasDestacdasContainer
                        )
                    }
                }

                ResultStatus.ERROR -> {
                    itemBolsasDestacadasBinding.shimmerviewContainer.hide()
                    resetTopMargin(binding.sectionBlock.llBolsasDestacdasContainer)
                }

                else -> Unit
            }
        }
    }

    private fun observeObdeRen(phoneNumber: String) {
        viewModel.changePlan(phoneNumber).observe(viewLifecycleOwner) { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    // A success with a null payload changes nothing, so the shimmer stays visible.
                    response.payload?.let { applyChangePlanResponse(it) }
                }

                ResultStatus.ERROR -> {
                    itemObdeRenMigraBinding.llShimmerview.hide()
                    resetTopMargin(
                        binding.sectionBlock.llObdeRenMigracionContainer
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * The container is always shown and the shimmer always hidden. The card itself is only shown
     * when hasServicios is true and is never hidden here.
     */
    private fun updateServiciosVisibility(hasServicios: Boolean) {
        if (hasServicios) {
            binding.panelBlock.cvServicioAdicional.show()

            binding.panelBlock.cvServicioAdicional.setOnClickListener {
                val intent = Intent(context, SubscriptionsActivity::class.java)
                requireContext().startActivity(intent)
            }
        }
        binding.panelBlock.clServiciosContainer.show()
        binding.panelBlock.clShimmerview.hide()
    }

    /**
     * Total attempts are remainingRetries + 1. Starting at 2, two failures show the retry view and
     * a third shows the server error view.
     */
    private fun loadEquipos(token: String, displacement: Int, remainingRetries: Int) {
        // Resetting every view first lets a retry start again from the loading state.
        binding.toolbarBlock.errorView.root.hide()
        binding.toolbarBlock.serverErrorView.root.hide()
        binding.toolbarBlock.shimmerCarruselEquiposContainer.show()
        startShimmer(binding.toolbarBlock.shimmerCarruselEquiposContainer)
        binding.toolbarBlock.rvCarruselEquipos.hide()
        binding.toolbarBlock.clVerMasContainer.hide()

        // Each call observes a new LiveData, and each observer is scoped to the view lifecycle.
        deviceViewModel.fetchTokenStatus(token, displacement).observe(viewLifecycleOwner)
        { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.e()
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.hide()

                    showCarousel(response.payload!!.items, displacement)
                    MarcasUtil.sendEvent(
                        "TIENDA_EQUIPOS_ONLOAD",
                        context,
                        false
                    )
                }

                ResultStatus.ERROR -> {
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.e()
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.hide()

                    binding.toolbarBlock.rvCarruselEquipos.hide()
                    binding.toolbarBlock.clVerMasContainer.hide()

                    // With retries left the user can reload; otherwise only the server error view is shown
                    if (remainingRetries > 0) {
                        binding.toolbarBlock.errorView.root.show()

                        MarcasUtil.sendEvent(
                            "TIENDA_EQUIPOS_ERROR",
                            context,
                            false
                        )

                        // Each retry passes one fewer remaining retry, so the chain ends at 0.
                        binding.toolbarBlock.errorView.retryButton.setOnClickListener {
                            loadEquipos(
                                token,
                                displacement,
                                remainingRetries - 1
                            )
                        }

                        // The safe cast means the button does nothing when the host activity is
                        // not HomeActivity.
                        binding.toolbarBlock.errorView.homeButton.setOnClickListener {
                            (requireActivity() as? HomeActivity)
                                ?.bottomNavigation
                                ?.selectedItemId =
                                R.id.home
                        }
                    } else {
                        binding.toolbarBlock.serverErrorView.root.show()
                        binding.toolbarBlock.serverErrorView.homeButton.setOnClickListener {
                            (requireActivity() as? HomeActivity)
                                ?.bottomNavigation
                                ?.selectedItemId = R.id.home
                        }
                        MarcasUtil.sendEvent(
                            "TIENDA_EQUIPOS_ERROR_SERVIDOR",
                            context,
                            false
                        )
                    }
                }

                else -> Unit
            }
        }
    }


}
