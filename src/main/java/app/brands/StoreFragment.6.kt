package app.brands

import android.content.Intent
import android.os.Bundle
import android.view.View
import adapters.AnalyticsTracker
import app.analytics.MarcasUtil
import bindings.HeaderBinding
import app.binding.ProfileCardBinding3
import app.binding.SettingsBinding
import app.binding.ShimmerCardBinding4
import app.binding.ShimmerCardsBinding2
import app.common.ResultStatus
import app.email.EmailOtpBottomSheet
import app.login.LoginViewModel
import app.otp.EmailOtpViewModel
import app.resources4.DrawableIds
import app.storeservices.ServicesViewModel
import utils.hide
import utils.show
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import app.cynerix.AdditionalServicesResponse
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.storesection.fenvoza.features.email.presentation.ui.activity.FenvoZaEmailActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.GooglePlayActivity
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import store.models.ConfigurationParameters

class StoreFragment : WomBaseFragment() {

    private lateinit var binding: SettingsBinding
    private lateinit var contentBinding: ShimmerCardsBinding2
    private lateinit var headerBinding: HeaderBinding
    private lateinit var itemObdeRenMigraBinding: ProfileCardBinding3

    private lateinit var deviceViewModel: LoginViewModel

    private lateinit var emailManagementViewModel: EmailOtpViewModel

    private lateinit var additionalServicesViewModel: ServicesViewModel
    private lateinit var contentBinding2: ShimmerCardBinding4
    private var cachedFlags: Array<Boolean?>? = null

    private lateinit var emailLauncher: ActivityResultLauncher<Intent>

    companion object {
        @JvmStatic
        fun newInstance(
            tipo: Int,
            showHeaderBanner: Boolean = false,
            showMigrationCard: Boolean = false
        ) = StoreFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_TIPO_HEADER", tipo)
            }
            // Only tipo goes into arguments. These two are plain fields, so after the framework
            // recreates the fragment they hold their default of false.
            this.showHeaderBanner = showHeaderBanner
            this.showMigrationCard = showMigrationCard
        }

        // This lives in the companion, so one value is shared by every StoreFragment in the
        // process, not kept per instance.
        private var isEnabled2 = false

        fun isEnabled(): Boolean = isEnabled2

        fun setEnabled(enabled: Boolean) {
            isEnabled2 = enabled
        }

    }

    private fun loadDevices(tipo: Int, attempt: Int) {
        // The device block stays hidden behind a shimmer until SSO succeeds or every attempt
        // fails.
        binding.toolbarBlock.equiposBlock.root.hide()
        binding.toolbarBlock.shimmerCarruselEquiposContainer.show()
        startShimmerLoading(binding.toolbarBlock.shimmerCarruselEquiposContainer)
        deviceViewModel.authenticateSso(requireContext()).observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    // A null payload or token does not stop the flow: orEmpty passes it on to
                    // onItemSelected as an empty string.
                    val response = result.payload as BffAuthResponse?
                    val token = response?.token.orEmpty()

                    onItemSelected(token, tipo, 3)
                }

                ResultStatus.ERROR -> {

                    // The shimmer stops and hides before a retry, and the retried call shows and
                    // starts it again.
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.stopShimmer()
                    binding.toolbarBlock.shimmerCarruselEquiposContainer.hide()

                    // attempt counts the retries left, so a first call with attempt = 2 makes up
                    // to three SSO requests. 0 means no retry.
                    if (attempt > 0) {
                        // Retry with one attempt fewer
                        loadDevices(tipo, attempt - 1)
                    } else {
                        binding.toolbarBlock.root.hide()
                        binding.toolbarBlock.equiposBlock.root.show()
                        // The server-error event goes out only once every retry has failed, not on
                        // each failed request.
                        MarcasUtil.sendEvent("TIENDA_EQUIPOS_ERROR_SERVIDOR", this.context, false)
                    }
                }

                else -> Unit
            }
        }
    }


    private fun showPlanChangeCard() {
        val container = binding.sectionBlock.llObdeRenMigracionContainer
        // Both cards add the same binding root to this container. Clearing it first keeps that
        // view from being added while it already has this parent, which Android rejects.
        container.removeAllViews()
        itemObdeRenMigraBinding.listTwo.setOnClickListener { onPlanChangeClick(it) }
        container.addView(itemObdeRenMigraBinding.root)
    }

    private fun showChangePlanCard() {
        val container = binding.sectionBlock.llObdeRenMigracionContainer
        container.removeAllViews()
        itemObdeRenMigraBinding.badgeImage.setImageResource(DrawableIds.migrationPlanIcon)
        itemObdeRenMigraBinding.statusText.text = "Cámbiate a plan"
        itemObdeRenMigraBinding.listTwo.setOnClickListener { onMigrationClick(it) }
        container.addView(itemObdeRenMigraBinding.root)
    }


    private fun onPlanChangeClick(view: View) {
        HomeActivity.navigate(requireActivity(), "CAMBIO_PLAN", "MI_CUENTA")
    }

    private fun onMigrationClick(view: View) {
        HomeActivity.navigate(requireActivity(), "MIGRACION", "MI_CUENTA")
    }

    private lateinit var adapterServices: AnalyticsTracker
    private var additionalServicesResponse: AdditionalServicesResponse? = null
    private var showHeaderBanner = false
    private var showMigrationCard = false
    private var loadedCache = HashMap<String, Any?>()

    private var email: String? = null

    private var tracker: ConfigurationParameters? = null

    private var analyticsOnLoadSent = false

    private var analyticsErrorSent = false

    private var autoScrollPaused = false

    private var migrationData: MigracionFB? = null

    private fun observeViewModels() {
        emailManagementViewModel.email.observe(viewLifecycleOwner) { email ->
            this.email = email
            refreshHeader()
        }

        additionalServicesViewModel.services.observe(viewLifecycleOwner) { list ->
            _services = list
            applyInternetPlans(list)
        }

        additionalServicesViewModel.errorType.observe(viewLifecycleOwner) { err ->
            errorType = err
            refreshHeader()
        }

        additionalServicesViewModel.hasResult.observe(viewLifecycleOwner) { has ->
            showDivider = has
            refreshHeader()

            // When a result arrives, tabs that were already loaded are applied again so the plans
            // reflect it.
            if (has && tabsList.isNotEmpty()) {
                applyInternetPlans(tabsList)
            }
        }

        additionalServicesViewModel.loading.observe(viewLifecycleOwner) { showCardLoading ->
            binding.panelBlock.run {
                // Shimmer and services content are exclusive: exactly one of them is visible at a
                // time.
                if (showCardLoading) {
                    clShimmerview.show()
                    clServiciosContainer.hide()
                } else {
                    clShimmerview.hide()
                    clServiciosContainer.show()
                }
            }
        }

        additionalServicesViewModel.empty.observe(viewLifecycleOwner) { isEmpty ->
            binding.panelBlock.run {
                // Content and the empty placeholder are exclusive. GONE also removes the hidden
                // one from layout.
                clSvaContentWrapper.visibility = if (isEmpty) View.GONE else View.VISIBLE
                summaryBinding.flCbEmptySva.visibility = if (isEmpty) View.VISIBLE else View.GONE

                // The flag is per fragment instance, so CB_EMPTY is sent at most once even if
                // empty fires again.
                if (isEmpty && !analyticsOnLoadSent) {
                    MarcasUtil.sendEvent("CB_EMPTY", context, false)
                    analyticsOnLoadSent = true
                }
            }
        }

    }



    private fun setupServicesList() {
        adapterServices = AnalyticsTracker(requireActivity())
        val rv = binding.panelBlock.recyclerView
        rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.panelBlock.recyclerView.setHasFixedSize(true)
        rv.adapter = adapterServices
    }



    private fun openHasEmailSheet(view: View) {
        val email = emailManagementViewModel.emailOrEmpty
        EmailOtpBottomSheet
            .newInstance(email)
            .show(parentFragmentManager, "HasEmailBottomSheetFragment")
    }

    private fun openEmailActivity(view: View) {
        // HAS_EMAIL is true only for a non-null email that is not blank. Whitespace-only counts as
        // no email.
        val hasEmail = !emailManagementViewModel.emailOrEmpty.isNullOrBlank()
        val intent = Intent(requireContext(), FenvoZaEmailActivity::class.java).apply {
            putExtra("HAS_EMAIL", hasEmail)
        }
        emailLauncher.launch(intent)
    }

    private fun onGooglePlayClick(view: View) {
        val intent = Intent(context, GooglePlayActivity::class.java)
        requireContext().startActivity(intent)
    }

}
