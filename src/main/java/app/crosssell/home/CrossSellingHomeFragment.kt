/*
 * Shows cross-selling campaign offers and, when there are none, either a fallback plan card or an
 * error screen chosen by a result code. onViewCreated reads cached customer data, shows the
 * shimmer, attaches a CampaignsAdapter and starts collecting the view model's LoadState flow into
 * CrossSellingStateHandler. Only after that does it ask the view model to fetch a token, so the
 * collector is already running when states start to arrive. The handler fills the list on a
 * non-empty Success. Otherwise it branches on customer type, a switch in the stored app
 * configuration and the qRef code it saved from the response, and calls bindPlan, showErrorStatic,
 * showCrossSellingStatic or showError. Those helpers share the view binding and the qRef,
 * qParameter and productosHome fields, and every helper that touches views relies on the binding
 * being alive.
 */
package app.crosssell.home

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.MarcasUtil
import app.campaign.Campaign as Campaign2
import app.campanas.CampaignsAdapter
import app.drawer.DrawerAdapter
import app.home.BoletasHomeFragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.plans.CrossSellingPlan
import app.resources.R
import app.screen.PurchaseScreen as ScreenRum
import app.utils.ViewUtils
import app.viewmodels.getSearchViewModel
import app.navigation.RumTracker
import app.binding.HomeBinding
import app.binding.IconTextBinding
import app.binding.ShimmerBinding2
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.belrotix.newline.presentation.ui.CrossSellingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.campaign.AvailableCampaigns
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import state.ErrorType
import state.LoadState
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
import kotlinx.coroutines.flow.FlowCollector
import store.models.StoreHome

class CrossSellingHomeFragment : WomBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding turns it into a non-null
     * reference and throws if it is used outside that window.
     */
    private var binding: HomeBinding? = null
    /**
     * Points at the shimmer sub-binding inside the main binding, assigned in onCreateView, so it
     * must not be read before the view exists.
     */
    private lateinit var shimmer: ShimmerBinding2
    /**
     * Assigned in onViewCreated before the state collection is launched, which lets the Success
     * branch call updateCampaigns on it without an initialization check.
     */
    private lateinit var adapter: CampaignsAdapter
    private var customerData: WOMVDatosClienteTO? = null
    /**
     * Starts empty, so the adapter shows no rows until a Success state passes real campaigns to
     * updateCampaigns.
     */
    private var plans = listOf<Campaign2>()
    /**
     * Result code copied from each Success response and read by showErrorStatic and
     * showCrossSellingStatic to choose a navigation target or error layout.
     */
    private var qRef: String? = null
    /**
     * Sub-code used only inside the SIN_OPORTUNIDAD_PERMITIDA branches to pick the bundle-specific
     * destination.
     */
    private var qParameter: String? = null
    /**
     * Only its first element is checked, in the SIN_OPORTUNIDAD_PERMITIDA fallback, after no
     * qParameter case has matched.
     */
    private var productosHome: List<Producto>? = null
    /**
     * Lazy, so the view model is first obtained in onViewCreated when the state flow is collected.
     */
    private val viewModel by lazy { getSearchViewModel() }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        binding = HomeBinding.inflate(layoutInflater, container, false)
        shimmer = requireBinding().shvCrossSelling

        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding here lets the view hierarchy be collected while the fragment
        // instance lives on the back stack.
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with startRumView in onResume, so the LineOffers view is tracked only while the
        // fragment is in the foreground.
        RumTracker.stopRumView(ScreenRum.LineOffers)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(ScreenRum.LineOffers)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe cast: a missing or differently typed cache entry leaves customerData null, which
        // the Success branch then treats as a customer whose type is not "A".
        customerData =
            CacheWomUtil.getCachedData(requireContext(), "CACHE_WOMV_DATOS_CLIENTE") as? WOMVDatosClienteTO

        val onPlanClick: (Campaign2) -> Unit = { plan ->
            openCrossSelling(plan)
        }
        // The container starts hidden and the shimmer visible, so the user sees the placeholder
        // until the first state arrives.
        requireBinding().cvCrossSellingContainer.visibility = View.GONE
        shimmer.scrollView.visibility = View.VISIBLE
        adapter = CampaignsAdapter(plans, onPlanClick)
        val rv = requireBinding().recyclerView
        rv.adapter = adapter

        // Scoped to the view lifecycle, so the collection is cancelled when the view is destroyed
        // and the handler never reaches requireBinding after onDestroyView has cleared the
        // binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect(CrossSellingStateHandler())
        }
        // Called after the collector has been launched so that states triggered by the token fetch
        // reach the handler.
        viewModel.fetchToken(requireContext())
        MarcasUtil.sendEvent("VENTAS_HOME_ONLOAD",requireContext(),false)

    }
    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() : HomeBinding = binding!!

    /**
     * Opens CrossSellingActivity for the tapped campaign, passing it under the extra key
     * "cross_selling_campaign".
     */
    private fun openCrossSelling(campaign: Campaign2) {
        val intent = Intent(requireContext(), CrossSellingActivity::class.java).apply {
            // The campaign must be Parcelable at runtime, or this cast throws ClassCastException
            // before the activity is started.
            putExtra("cross_selling_campaign", campaign as Parcelable)
        }
        startActivity(intent)
    }




    /**
     * Returns to the home section only when the host is HomeActivity and its drawer list uses a
     * DrawerAdapter; in every other case it logs an error and leaves the screen as it is.
     */
    private fun navigateHome() {

        val activity = requireActivity()
        if(activity is HomeActivity) {
            val adapter = activity.drawerRecyclerView.adapter
            val drawerAdapter = if(adapter is DrawerAdapter) {
                adapter
            } else {
                null
            }
            drawerAdapter?.let {
                // Selects the first bottom-navigation tab so the tab bar matches the fragment that
                // replaces this one.
                activity.bottomNavigation.selectedItemId = R.id.page_1

                // The drawer position of the "INICIO" entry is passed to
                // BoletasHomeFragment.newInstance.
                val pos = it.findItemPosition("INICIO","INICIO")
                // The replace is added to the back stack, so pressing back from home returns to
                // this screen.
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_restobar_content,BoletasHomeFragment.newInstance(pos))
                    .addToBackStack(null)
                    .commit()
            } ?: run {
            AppLogger.error("goHome","Error: DrawerRecyclerAdapter es null")
            }
        } else {
            AppLogger.error("goHome","Error: No es HomeActivity.")
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write CrossSellingHomeFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): CrossSellingHomeFragment = CrossSellingHomeFragment()
    }



    /**
     * Fills the fallback plan card from the configuration's cross_selling node. With a null plan,
     * only the card's root is made visible and none of its fields are set.
     */
    private fun bindPlan(plan: CrossSellingPlan?) {

            // Local to each call and captured by the toggle listener below, so every bindPlan call
            // starts collapsed with its own expand state.
            var isExpanded = false
            ViewUtils.show(requireBinding().searchBinding.root)
            // ===== HEADER =====
            plan?.let {
                // Budget / descuento
                if (!it.budget_oferta.isNullOrEmpty()) {
                    // The discount badge is only ever shown here, never hidden, so a card without
                    // budget_oferta keeps whatever visibility the layout gives it.
                    ViewUtils.show(requireBinding().searchBinding.cvDiscountCard)
                    requireBinding().searchBinding.discountBudget.text = it.budget_oferta
                }

            // Nombre del plan
            requireBinding().searchBinding.planName.text = it.nombre_plan
            requireBinding().searchBinding.planPrice.text = it.precio

                // Descuentos text
                if (!it.condiciones_descuento.isNullOrEmpty()) {
                    ViewUtils.show(requireBinding().searchBinding.tvDiscountPlanValue)
                    requireBinding().searchBinding.tvDiscountPlanValue.text = it.condiciones_descuento
                }


            // Botón
            requireBinding().searchBinding.planButton.setOnClickListener { button ->
                val pref = PreferencesManager(requireContext())
                // The stored SSO refresh token is appended after a '#' separator; for example, a
                // url_redireccion of "base" and a token "abc" give "base#abc".
                val token = pref.getStringPreference("SSO_REFRESH_TOKEN")
                val url = "${it.url_redireccion}#$token"
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The helper is given the tapped view and the fragment along with the intent, so a
                // failed launch is reported through it and does not go uncaught here.
                WomUtil.startActivityOrShowError(this,button, browserIntent, requireContext())

            }

            // ===== Lista dinámica =====
            it.informacion_plan.forEach { item ->
                val itemBinding = IconTextBinding.inflate(layoutInflater)

                itemBinding.textView.text = item.descripcion

                // Glide is tied to this fragment, so the icon loads stop with the fragment's
                // lifecycle; each icon fades in with a cross-fade.
                Glide.with(this)
                    .load(item.icono)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemBinding.imageView)

                requireBinding().searchBinding.clQueIncluyeContainer.addView(itemBinding.root)
            }


            // Toggles the included-items container. On the first tap isExpanded is false, so the
            // list is shown with the "see less" text and up arrow and the flag becomes true; the
            // next tap hides the list again.
            requireBinding().searchBinding.toggleButton.setOnClickListener {

                if (isExpanded) {
                    // Colapsar
                    ViewUtils.hide(requireBinding().searchBinding.clQueIncluyeContainer)
                    requireBinding().searchBinding.toggleText.text = getString(R.string.s_ver_mas)
                    requireBinding().searchBinding.toggleIcon.setImageResource(R.drawable.arrow_green_down)

                } else {
                    // Expandir
                    ViewUtils.show(requireBinding().searchBinding.clQueIncluyeContainer)
                    requireBinding().searchBinding.toggleText.text = getString(R.string.s_ver_menos)
                    requireBinding().searchBinding.toggleIcon.setImageResource(R.drawable.arrow_green)

                }

                // Flipped after the branch, so the branch always acts on the state from before the
                // tap.
                isExpanded = !isExpanded
            }
        }
    }

    /**
     * Turns the header section into a cross-selling error panel: custom texts and image, a store
     * button in place of the default retry, and an underlined link back to home.
     */
    private fun showError() {
        requireBinding().headerBinding.titleText.text = getString(R.string.s_error_cross_selling_title)
        requireBinding().headerBinding.messageText.text = getString(R.string.s_error_cross_selling_descripcion)
        ViewUtils.hide(requireBinding().headerBinding.btnAgain)
        requireBinding().headerBinding.btnAgainCustom.text = getString(R.string.s_error_cross_selling_boton)
        ViewUtils.show(requireBinding().headerBinding.btnAgainCustom)
        ViewUtils.hide(requireBinding().headerBinding.ivDefault)
        ViewUtils.show(requireBinding().headerBinding.ivCustom)
        ViewUtils.show(requireBinding().headerBinding.volver)
        // OR-ing in the underline flag keeps the text's existing paint flags.
        requireBinding().headerBinding.volver.paintFlags = requireBinding().headerBinding.volver.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        requireBinding().headerBinding.volver.setOnClickListener {
            navigateHome()
        }
        // The tapped view is passed on so openStore can hand it to the launch helper along with
        // the intent.
        requireBinding().headerBinding.btnAgainCustom.setOnClickListener { button ->
            openStore(button)
        }
        ViewUtils.show(requireBinding().headerBinding.root)
    }

    /**
     * Opens the web store with the SSO refresh token appended after '#', the same way as the plan
     * button in bindPlan but with a fixed address.
     */
    private fun openStore(button: View) {
        val pref = PreferencesManager(requireContext())
        val token = pref.getStringPreference("SSO_REFRESH_TOKEN")

        val url = "https://auth.telco.example/portal-redirect/?path=https://store.telco.example/planes/?utm_source=App&utm_medium=Home_ventas&utm_id=Belrotix#${token}"

        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        WomUtil.startActivityOrShowError(this, button, i, requireContext())
    }
    /**
     * Hides the campaign container and the second error panel, shows the first error panel with a
     * home button, and wires its retry.
     */
    private fun showCrossSelling() {
        ViewUtils.hide(requireBinding().cvCrossSellingContainer)
        ViewUtils.hide(requireBinding().buttonBarBinding.secondError)
        ViewUtils.show(requireBinding().footerBinding.firstError)
        requireBinding().footerBinding.firstErrorHomeButton.setOnClickListener {
            navigateHome()
        }
        requireBinding().footerBinding.firstErrorRetryButton.setOnClickListener {
            // The panel is hidden before restarting the view model, so the next Loading state
            // shows the shimmer without the old error on top.
            ViewUtils.hide(requireBinding().footerBinding.firstError)
            viewModel.start(requireContext())
        }

    }

    /**
     * Shows the second error panel, whose only action is returning home, and hides the first panel
     * and the campaign container.
     */
    private fun showSecondError() {
        ViewUtils.hide(requireBinding().cvCrossSellingContainer)
        ViewUtils.hide(requireBinding().footerBinding.firstError)
        ViewUtils.show(requireBinding().buttonBarBinding.secondError)

        requireBinding().buttonBarBinding.secondErrorButton.setOnClickListener {
            navigateHome()
        }



    }

    /**
     * Used for Retryable errors. It routes on qRef the same way as showErrorStatic. The one
     * difference is an unrecognised qRef: here it shows errorLayout directly, while
     * showErrorStatic calls showError().
     */
    private fun showCrossSellingStatic() {
        AppLogger.e("CROSS_SELLING_Q","qRef = $qRef")
        AppLogger.e("CROSS_SELLING_Q","productosHome = $productosHome")
        // A null qRef skips all routing, shows the error layout and logs that no reference was
        // found.
        if (qRef != null) {
            when (qRef) {
                "SIN_OPORTUNIDAD_PERMITIDA" -> {
                    // qParameter is checked first; only when it matches none of the four known
                    // sub-codes does the first entry of productosHome decide.
                    when (qParameter) {
                        "2pRC" -> {
                            AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","DOS PRODUCTOS")
                            // findNavController().navigate throws IllegalArgumentException if the
                            // current destination has no such action, so these ids must exist in
                            // the navigation graph for the cross-selling destination.
                            findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_ventas_fragment2pRC)
                        }
                        "3pFTTCTC" -> {
                            AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","TRES PRODUCTOS")
                            findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_ventas_fragment3pFTTCTC)
                        }
                        "FTTC"  -> {
                            AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO FTTC INDIVIDUAL")
                            findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_ventas_fragmentFTTC)
                        }
                        "TC" -> {
                            AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO TC INDIVIDUAL")
                            findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_ventas_fragmentTC)

                        }
                        else -> {
                            // A null productosHome yields null here and falls through to the error
                            // layout.
                            when (productosHome?.get(0)) {
                                Producto.HOME -> {
                                    AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO HOME INDIVIDUAL")
                                    findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_cross_selling_ventas_home)
                                }
                                Producto.TV -> {
                                    AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO TV INDIVIDUAL")
                                    findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_cross_selling_ventas_tv)
                                }
                                Producto.MOBILE -> {
                                    AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO MÓVIL INDIVIDUAL")
                                    findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_cross_selling_ventas_movil)
                                }
                                else -> {
                                    requireBinding().crossSellingErrorHome.visibility = View.GONE
                                    requireBinding().errorLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                "SERVICIO_NO_INICIALIZADO",
                "ERROR_SISTEMA",
                "SESION_EXPIRADA",
                "ERROR_TOKEN_ACTUALIZACION",
                "ERROR_USUARIO_UnAUTHORIZED",
                "ERROR_OBTENER_OFERTAS_DENUNCIA_ROBO",
                "ERROR_TERMINAL_CONFIG_QUAVILIA_ROBO",
                "ERROR_OBTENER_ESTADOS_CORRESP",
                "ERROR_PREPAGO_RECARGA_PROMOCIONAL",
                "ERROR_OBTENER_ESTADOS_DENUNCIA_ROBO",
                "ERROR_PREPAGO_OBTENER_BENEFICIOS_PREP",
                "ERROR_PREPAGO_EXP_FECHA",
                "ERROR_POST_EXP_FECHA",
                "ERROR_PREPAGO_TIPO_PLAN",
                "ERROR_VENTAS_DTH_ACC_FETCH_ERROR",
                "ERROR_TRAFFIC_DO/NOT_MATCH",
                "ERROR_TRAFFIC_TIME_MISMATCH",
                "ERROR_TRAFFIC_DEVICE_HASH_DO/NOT_MATCH" -> {
                    // The crossSellingErrorHome view is hidden and errorLayout shown, the same as
                    // for an unrecognised qRef here.
                    requireBinding().crossSellingErrorHome.visibility = View.GONE
                    requireBinding().errorLayout.visibility = View.VISIBLE
                }

                else -> {
                    requireBinding().crossSellingErrorHome.visibility = View.GONE
                    requireBinding().errorLayout.visibility = View.VISIBLE
                }
            }
        } else {
            requireBinding().crossSellingErrorHome.visibility = View.GONE
            requireBinding().errorLayout.visibility = View.VISIBLE
            AppLogger.e("CROSS_SELLING_Q","Reference not found")
        }
    }
    /**
     * Used on Success when there are no campaigns to show. The known error codes listed below show
     * errorLayout. Any qRef not listed goes to showError() instead.
     */
    private fun showErrorStatic() {
        // Logs the routing inputs before branching, so the chosen path can be matched to its qRef
        // and productosHome values.
        AppLogger.e("CROSS_SELLING_Q","qRef = $qRef")
        AppLogger.e("CROSS_SELLING_Q","productosHome = $productosHome")
        // A null qRef behaves as in showCrossSellingStatic: error layout plus a log line, without
        // calling showError.
        if (qRef != null) {
            when (qRef) {
                "SIN_OPORTUNIDAD_PERMITIDA" -> {
                    // The sub-code routing matches showCrossSellingStatic case for case and uses
                    // the same navigation actions.
                    when (qParameter) {
                        "2pRC" -> {
                            AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","DOS PRODUCTOS")
                            findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_ventas_fragment2pRC)
                        }
                        "3pFTTCTC" -> {
                            AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","TRES PRODUCTOS")
                            findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_ventas_fragment3pFTTCTC)
                        }
                        "FTTC"  -> {
                            AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO FTTC INDIVIDUAL")
                            findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_ventas_fragmentFTTC)
                        }
                        "TC" -> {
                            AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO TC INDIVIDUAL")
                            findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_ventas_fragmentTC)

                        }
                        else -> {
                            // If productosHome is null or its first entry is none of HOME, TV or
                            // MOBILE, the plain error layout is shown.
                            when (productosHome?.get(0)) {
                                Producto.HOME -> {
                                    AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO HOME INDIVIDUAL")
                                    findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_cross_selling_ventas_home)
                                }
                                Producto.TV -> {
                                    AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO TV INDIVIDUAL")
                                    findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_cross_selling_ventas_tv)
                                }
                                Producto.MOBILE -> {
                                    AppLogger.e("ERROR_CLIENTE_BAJA_EMITIDA","PRODUCTO MÓVIL INDIVIDUAL")
                                    findNavController().navigate(R.id.action_navigation_cross_selling_to_navigation_cross_selling_ventas_movil)
                                }
                                else -> {
                                    requireBinding().crossSellingErrorHome.visibility = View.GONE
                                    requireBinding().errorLayout.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                "SERVICIO_NO_INICIALIZADO",
                "ERROR_SISTEMA",
                "SESION_EXPIRADA",
                "ERROR_TOKEN_ACTUALIZACION",
                "ERROR_USUARIO_UnAUTHORIZED",
                "ERROR_OBTENER_OFERTAS_DENUNCIA_ROBO",
                "ERROR_TERMINAL_CONFIG_QUAVILIA_ROBO",
                "ERROR_OBTENER_ESTADOS_CORRESP",
                "ERROR_PREPAGO_RECARGA_PROMOCIONAL",
                "ERROR_OBTENER_ESTADOS_DENUNCIA_ROBO",
                "ERROR_PREPAGO_OBTENER_BENEFICIOS_PREP",
                "ERROR_PREPAGO_EXP_FECHA",
                "ERROR_POST_EXP_FECHA",
                "ERROR_PREPAGO_TIPO_PLAN",
                "ERROR_VENTAS_DTH_ACC_FETCH_ERROR",
                "ERROR_TRAFFIC_DO/NOT_MATCH",
                "ERROR_TRAFFIC_TIME_MISMATCH",
                "ERROR_TRAFFIC_DEVICE_HASH_DO/NOT_MATCH" -> {
                    // These codes keep the plain error layout even though unlisted codes get
                    // showError(). Removing a code from this list moves it to the else
                    // branch.
                    requireBinding().crossSellingErrorHome.visibility = View.GONE
                    requireBinding().errorLayout.visibility = View.VISIBLE
                }

                else -> {
                    // Only an unlisted qRef reaches here; for example, a code absent from the list
                    // above shows the customised header error with its store and home actions.
                    showError()
                }
            }
        } else {
            // With no qRef the plain error layout is shown; showError is not called on this path.
            requireBinding().crossSellingErrorHome.visibility = View.GONE
            requireBinding().errorLayout.visibility = View.VISIBLE
            AppLogger.e("CROSS_SELLING_Q","Reference not found")
        }
    }

    /**
     * Receives every LoadState the view model emits and updates the views on the collecting
     * coroutine; being an inner class, it reads and writes the fragment's fields directly.
     */
    inner class CrossSellingStateHandler : FlowCollector<LoadState?> {

        override suspend fun emit(state: LoadState?) {
            // A null state is ignored, leaving the screen as the previous state left it.
            handleState(state ?: return)
        }

        private suspend fun handleState(state: LoadState) {
            when (state) {
                is LoadState.Loading -> {
                    // Manejar la carga (Loading)
                    requireBinding().bodyLayout.visibility = View.GONE

                    shimmer.scrollView.visibility = View.VISIBLE
                }

                is LoadState.Success<*> -> {
                    // Leer la configuración de Firebase guardada en preferencias
                    val applicationContext = requireContext()

                    // Resolves to the cross_selling node of the stored configuration, cast to
                    // CrossSellingPlan, or to null if the JSON is missing, malformed or the cast
                    // fails.
                    val firebase =
                        try {
                            val recordPreferencesInstance = PreferencesManager(applicationContext)
                            // A missing preference gives null JSON. Gson then returns null,
                            // and reading any field throws inside this try, so the result is null.
                            val json = recordPreferencesInstance.getStringPreference("configuracion_app")
                            val configuracionApp = Gson().fromJson(json, ConfiguracionApp::class.java)
                            // Elige el nodo de la configuración que corresponde al tipo pedido
                            when (CrossSellingPlan::class) {
                                ConfiguracionApp::class -> configuracionApp
                                HomeInicioFb::class -> configuracionApp.homeInicio
                                TrackingFB::class -> configuracionApp.tracking
                                RecargaFB::class -> configuracionApp.recarga
                                HelpNew::class -> configuracionApp.seccion_ayuda
                                ServicioTecnico::class -> configuracionApp.servicio_tecnico
                                DarkSideFirebaseUrl::class -> configuracionApp.darkside
                                HistoricalLlamdosFb::class -> configuracionApp.historial_llamados
                                ClaimFB::class -> configuracionApp.formulario_reclamo
                                ReleaseClaimForm::class -> configuracionApp.formulario_despacho
                                BagsClaimForm::class -> configuracionApp.formulario_bolsas
                                RechargeClaimForm::class -> configuracionApp.formulario_recarga
                                NetworkClaimForm::class -> configuracionApp.formulario_problemas_red
                                QuaviliaConfig::class -> configuracionApp.quavilia_config
                                LoginHomeFirebase::class -> configuracionApp.login_home
                                ReferenceClientIdClientSecret::class -> configuracionApp.preferences_keys
                                PririNorBolsas::class -> configuracionApp.plan_recurrente
                                UpdateAppGoogle::class -> configuracionApp.update_app_google
                                Beneficios::class -> configuracionApp.beneficios
                                NewMenuItems::class -> configuracionApp.new_menu_items
                                InformacionRoamingArgentina::class -> configuracionApp.roaming_argentina
                                BolsasRoaming::class -> configuracionApp.bolsas_roaming
                                ESimFB::class -> configuracionApp.esim
                                PoliticasPrivacidad::class -> configuracionApp.politicas_privacidad
                                AttachedDocumentsFormat::class -> configuracionApp.formato_info_documentos_adjuntos
                                ChatOnline::class -> configuracionApp.chat_ayuda
                                MigracionFB::class -> configuracionApp.migracion
                                CountryRoaming::class -> configuracionApp.paises_roaming
                                AdvertisingScreen::class -> configuracionApp.splash_screen
                                PagoOnClick::class -> configuracionApp.pago_oneclick
                                ObdeRenFB::class -> configuracionApp.cambio_plan
                                SuscripcionesPremiumFB::class -> configuracionApp.suscripciones_premium
                                BrandsFilters::class -> configuracionApp.brands_filter
                                BolsasBlindadasFB::class -> configuracionApp.bolsas_blindadas
                                ColoresPdpFB::class -> configuracionApp.colores_pdp
                                CatalogoFB::class -> configuracionApp.catalogo
                                StoreHome::class -> configuracionApp.tienda_new
                                CrossSellingPlan::class -> configuracionApp.cross_selling
                                FenvoZaCondiciones::class -> configuracionApp.carrier_billing_condiciones
                                VdiFB::class -> configuracionApp.vdiCallMe
                                ConfigGeneral::class -> configuracionApp.configuraciones_generales
                                PririNorInformacion::class -> configuracionApp.plan_zero_informacion
                                WhatsappHelp::class -> configuracionApp.whatsapp_ayuda
                                ControlComunicaciones::class -> configuracionApp.control_comunicaciones

                                else -> null
                            } as CrossSellingPlan?
                        } catch (e: Exception) {
                            // Any failure is printed and turned into null, which later sends a
                            // type "A" customer with no campaigns to showErrorStatic rather than
                            // bindPlan.
                            e.printStackTrace()

                            null
                        }
                    // Manejar datos exitosos (Success)
                    val data = (state.value as AvailableCampaigns).campaigns
                    // state.value is smart-cast by the line above. qRef is stored before any
                    // routing, so the showErrorStatic calls below read this response's code.
                    qRef = state.value.code

                    AppLogger.e("CROSS_SELLING_Q","data: $state, ${state.value}")
                    AppLogger.e("CROSS_SELLING_Q","firebase: $firebase")

                    // The shimmer is hidden on every Success path before the branch decides what
                    // to show.
                    shimmer.scrollView.visibility = View.GONE
                    // Mostrar la respuesta según el CustomerData
                    if (data.isNotEmpty()) {
                        adapter.updateCampaigns(data)
                        requireBinding().bodyLayout.visibility = View.VISIBLE
                    } else if (customerData?.tipoCliente.equals("A", ignoreCase = true)) {
                        // A null configuration, a null switch and a false switch all take the
                        // no-offers branch.
                        if (firebase?.switch == true) {
                            // Sin campañas y switch activo - mostramos Plan Base
                            MarcasUtil.sendEvent(
                                "VENTAS_PLAN_BASE",
                                requireContext(), false
                            )

                            bindPlan(firebase)
                            // The body holding the campaign list is hidden because the plan card
                            // is shown in its place.
                            requireBinding().bodyLayout.visibility = View.GONE
                        } else {
                            MarcasUtil.sendEvent(
                                "VENTAS_HOME_SIN_OFERTAS", requireContext(),
                                false
                            )

                            // Customers of type "A" without the plan switch get the same qRef
                            // routing as every other customer with no campaigns.
                            showErrorStatic()
                            requireBinding().bodyLayout.visibility = View.GONE
                        }
                    } else {
                        MarcasUtil.sendEvent(
                            "VENTAS_HOME_SIN_OFERTAS", requireContext(),
                            false
                        )

                        // Any customer type other than "A", including unknown, goes straight to
                        // the qRef routing with the same no-offers event.
                        showErrorStatic()
                        requireBinding().bodyLayout.visibility = View.GONE
                    }
                }

                is LoadState.ErrorState -> {
                    // Manejar errores (Error)
                    AppLogger.e("CROSS_SELLING_Q","ERROR: ${state.errorType}, ${state.message}")
                    // Retryable errors reuse the static qRef routing. ClientError goes straight to
                    // showError(). Any other ErrorType changes nothing except hiding the
                    // shimmer, so the body stays as the previous state left it. After a Loading
                    // state that means it stays hidden.
                    when (state.errorType){
                        is ErrorType.Retryable -> showCrossSellingStatic()
                        is ErrorType.ClientError -> showError()
                        else -> {}
                    }

                    // Hidden after the routing for every error type, including the ones that
                    // change nothing else.
                    shimmer.scrollView.visibility = View.GONE
                }

            }
        }
    }
}
