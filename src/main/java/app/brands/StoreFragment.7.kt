package app.brands

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.MarcasUtil
import app.utils.ViewUtils
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.storesection.fenvoza.common.error.model.LoadErrorType
import cl.wom.storesection.fenvoza.features.email.presentation.ui.activity.FenvoZaEmailActivity
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.data.remote.model.subscription.SubscriptionResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.migracion.MigracionResponse
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.database.FirebaseDatabase
import app.session.SessionViewModel
import app.otp.EmailOtpViewModel
import app.resources4.ResourceIds
import app.binding.SettingsBinding
import app.binding.DashboardLayoutBinding
import app.binding.ObdeRenMigraItemBinding
import api.verification.ContactResponse
import app.common.ResultStatus
import store.models.ConfigurationParameters
import cl.wom.transformacion.helpers.CacheWomUtil2

class StoreFragment : WomBaseFragment() {

    companion object {
        /**
         * Lives in the companion, so one value is shared by every StoreFragment in the process.
         */
        private var flag = false
        fun isEnabled(): Boolean = flag

        @JvmStatic
        fun newInstance(tipoHeader: Int, ofertaSecundariaFormateada: Boolean = false, quaviLiaFormateado: Boolean = false) =
            StoreFragment().apply {
                // Only the header type goes into the arguments Bundle. The two flags below are
                // plain fields, so they are not restored when the system recreates the fragment.
                arguments = Bundle().apply { putInt("KEY_TIPO_HEADER", tipoHeader) }
                setBannerVisible(ofertaSecundariaFormateada)
                viewFlag = quaviLiaFormateado
            }

        fun setFlag(flag: Boolean) {
            StoreFragment.flag = flag
        }
    }

    private var hasLoadedBolsas = false
    private var emailErrorShown = false

    private var firstLoadFlag: Boolean = false

    private var emailValue: String? = null

    private var isErrorPaneSet = false

    private lateinit var viewModel: SessionViewModel
    private lateinit var emailManagementViewModel: EmailOtpViewModel

    private lateinit var emailLauncher: e.c_2<Intent>

    private var latestHeaderMode: Int = 0

    private var layoutStateRaw: LoadErrorType = LoadErrorType.NONE
    private var isAutoInitializing = false

    private var viewFlag = false

    private var clientData: WOMVDatosClienteTO? = null

    private var configurationParameters: ConfigurationParameters? = null

    private lateinit var binding: SettingsBinding

    private lateinit var storeLayoutBinding: DashboardLayoutBinding

    private lateinit var itemObdeRenMigraBinding: ObdeRenMigraItemBinding

    // ============================================================
    // ERROR LOADING LAYOUT
    // ============================================================

    private fun stopShimmerAndHide(loader: ShimmerFrameLayout) {
        loader.d()
    }


    private fun triggerHeaderUpdate(state: LoadErrorType) {
        val block = binding.panelBlock

        // Every panel is hidden first so that each call leaves at most one of them visible.
        ViewUtils.hide(block.footerBinding.root)
        ViewUtils.hide(block.headerBinding.root)
        ViewUtils.hide(block.statsBinding.root)
        ViewUtils.hide(block.chartBinding.root)

        val params = block.actionRow.layoutParams as ConstraintLayout.LayoutParams

        // ===============================
        // PRIORIDAD #1 — PREPAGO
        // ===============================
        if (clientData?.tipoSegmento.equals("PREPAID", ignoreCase = true)) {
            params.i = ResourceIds.bloquePrepago
            params.j = -1
            block.actionRow.layoutParams = params
            return
        }

        // ===============================
        // POSTPAGO + ERROR
        // ===============================
        when (state) {

            LoadErrorType.FIRST_ERROR -> {
                ViewUtils.show(block.statsBinding.root)
                params.j = ResourceIds.bloquZonaHistorialError

                firstLoadFlag = false

                // The error event is sent at most once per fragment instance, however many times
                // FIRST_ERROR repeats.
                if (!emailErrorShown) {
                    MarcasUtil.sendEvent("SVA_CORREO_ERROR", context, false)
                    emailErrorShown = true
                }
            }

            LoadErrorType.SECOND_ERROR -> {
                ViewUtils.show(block.chartBinding.root)
                params.j = ResourceIds.bloquePostPagoError
                firstLoadFlag = false
            }

            LoadErrorType.NONE -> {

                firstLoadFlag = true

                // Cargar por PRIMERA VEZ
                if (!hasLoadedBolsas && !emailErrorShown) {

                    // ❌ Usuario SIN correo
                    if (emailValue.isNullOrBlank()) {
                        ViewUtils.show(block.footerBinding.root)
                        params.j = ResourceIds.bloqueCard
                        MarcasUtil.sendEvent("SVA_SIN_CORREO", context, false)
                    } else {
                        // ✅ Usuario CON correo
                        ViewUtils.show(block.headerBinding.root)
                        params.j = ResourceIds.bloqueCorreo
                        MarcasUtil.sendEvent("SVA_CON_CORREO", context, false)
                    }

                    hasLoadedBolsas = true

                } else {
                    // 🔁 YA SE CARGÓ ANTES → mantener último estado

                    if (!emailValue.isNullOrBlank()) {
                        ViewUtils.show(block.headerBinding.root)
                        params.j = ResourceIds.bloqueCorreo
                        block.headerBinding.emailLabel.text = emailValue
                    } else {
                        ViewUtils.show(block.footerBinding.root)
                        params.j = ResourceIds.bloqueCard
                    }
                }
            }

            else -> {}
        }

        // The params are assigned back so the new anchor takes effect; the prepaid branch does
        // this before returning.
        block.actionRow.layoutParams = params
    }

    private fun loadMigrationRemoteConfig() {
        val database = FirebaseDatabase.getInstance().getReference()
        val ref = database.child("configuracion_app/migracion")

        ref.addValueEventListener(object : com.google.firebase.database.ValueEventListener {

            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {
            }

            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                try {
                    // Any missing key or non-Boolean value throws here. The whole object then
                    // becomes a default MigracionFB and nothing is cached.
                    migracionFb = snapshot.getValue(MigracionFB::class.java)!!
                    val registro = snapshot.getValue(Any::class.java)!! as HashMap<String, Any>

                    migracionFb.isCall = registro["isCall"] as Boolean
                    migracionFb.isOnline = registro["isOnline"] as Boolean

                    CacheWomUtil2.saveObject(
                        context,
                        migracionFb,
                        "CACHE_FB_MIGRACION"
                    )

                } catch (e: Exception) {
                    migracionFb = MigracionFB()
                }
                // Posición 0: configuración remota de migración ya leída
                migrationFlags[0] = true
            }
        })
    }

    // ============================================================
    // NAVEGACIÓN
    // ============================================================

    private fun updateNavigationTab(tab: Int) {
        binding.apply {
            // Exactly one section is visible for tabs 1 to 4; any other value hides all four.
            obdeRenSection.content.visibility = if (tab == 1) View.VISIBLE else View.GONE
            secondTabSection.content.visibility = if (tab == 2) View.VISIBLE else View.GONE
            panelBlock.tabContent.visibility = if (tab == 3) View.VISIBLE else View.GONE
            fourthTabSection.content.visibility = if (tab == 4) View.VISIBLE else View.GONE
        }
    }

    private fun observeMigrationData(correo: String) {
        viewModel.getMigracionOffers(correo).observe(viewLifecycleOwner) { respuesta ->
            if (respuesta == null) return@observe
            when (respuesta.status) {
                ResultStatus.SUCCESS -> {
                    (respuesta.data as MigracionResponse?)?.offers?.forEach { p ->
                        p.offerPlanName
                        // Offers without a plan name are skipped, and a repeated name keeps the
                        // last offer.
                        p.offerPlanName
                            ?.let { offersMap[it] = p }
                    }
                    // Posición 1: ofertas de migración ya cargadas
                    migrationFlags[1] = true
                    (respuesta.data as MigracionResponse?)?.let { bindMigracionResponse(it) }
                }

                ResultStatus.ERROR -> {
                    // On error position 1 stays unset, and only the shimmer and top margin are
                    // reset.
                    ViewUtils.hide(itemObdeRenMigraBinding.llShimmerview)

                    resetTopMargin(binding.obdeRenSection.llObdeRenMigracionContainer)
                }

                else -> {}
            }
        }
    }

    // ============================================================
    // SUSCRIPCIONES (EXISTENCIA REAL)
    // ============================================================

    private fun checkSubscriptions(rut: String) {
        viewModel.getSubscriptions(rut).observe(viewLifecycleOwner) { r ->
            if (r == null) return@observe
            when (r.status) {
                ResultStatus.SUCCESS -> {
                    // Null data, a null profile or an empty profile all count as having no
                    // subscriptions.
                    setHasSubscriptions((r.data as SubscriptionResponse?)?.profile?.isNotEmpty() ?: false)
                }

                ResultStatus.ERROR -> {
                    setHasSubscriptions(false)
                }

                else -> {}
            }
        }
    }

    private fun observeOfertaSecundaria(rut: String) {
        emailManagementViewModel.getEmail(rut)
            .observe(viewLifecycleOwner) { r ->
                when (r.status) {

                    ResultStatus.LOADING -> {
                        Log.d("CB_Debug", "Obteniendo email... (loading)")
                    }

                    ResultStatus.SUCCESS -> {
                        val email =
                            (r.data as ContactResponse?)?.email.orEmpty()

                        emailManagementViewModel.updateEmail(email)

                        Log.d("CB_Debug", "Correo del usuario: $email")
                        emailValue = email

                        emailEnabled = email.isNotEmpty()

                        // This does nothing until isErrorPaneSet is true; it then redraws with the
                        // last stored error type.
                        updateServiciosHeaderVisibility()

                        additionalServicesViewModel.loadAdditionalServices(
                            rut,
                            emailEnabled == true
                        )

                    }

                    ResultStatus.ERROR -> {
                        Log.e("CB_Debug", "Email → Error: ${r.message}")
                        // A failed email lookup is shown as FIRST_ERROR, and the services are
                        // loaded as if no email exists.
                        setLoadError(LoadErrorType.FIRST_ERROR)
                        emailEnabled = false

                        additionalServicesViewModel.loadAdditionalServices(
                            rut,
                            false
                        )
                    }

                    else -> {}
                }
            }
    }


    private fun updateServiciosHeaderVisibility() {
        // No header redraw happens before the error pane state has been set at least once.
        if (!isErrorPaneSet) {
            Log.d(
                "CB_Debug",
                "Aún no se intenta cargar, no se ejecuta updateServiciosHeaderVisibility()"
            )
            return
        }

        Log.d(
            "CB_Debug",
            "Ejecutando updateServiciosHeaderVisibility() con errorType=$layoutStateRaw"
        )

        triggerHeaderUpdate(layoutStateRaw)
    }

    private fun onSegurosInfoResultClick(v: View) = navigateTo("SEGUROS_WOM")

    private fun onQuaviLiaClick(v: View) = navigateTo("EXTRA_SALDO")

    private fun onTrackingClick(v: View) {
        context?.startActivity(Intent(context, TrackingActivity::class.java))
    }

    private fun launchEmailUpdate(bundle: Bundle) {
        // A missing "has_email" key is treated as no email.
        val hasEmail = bundle.getBoolean("has_email", false)
        val intent = Intent(requireContext(), FenvoZaEmailActivity::class.java)
        intent.putExtra("HAS_EMAIL", hasEmail)
        emailLauncher.a(intent)
    }
}
