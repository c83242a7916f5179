/*
 * Shows the change-plan offers screen. It resolves the customer record, gets a bearer token, then
 * starts two independent requests: token authorization and offer loading. Their results meet
 * through the loadingFinished and offersLoaded flags before the loading spinner is hidden. Control
 * runs onViewCreated → loadClientData → loadAuthAndOffers, which shows the no-offers card at once
 * when the plan code is in the remote config list, or starts loadOffers and loadWithRetry. Offers
 * are filtered down to upgrades and bound to a tabbed pager, and failures lead to a retry card, a
 * final error card or a logout dialog.
 */
package app.lormefen

import app.remote2.SelfcareApiClient
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.billing.ClientDataLoader
import app.billing3.BillingRemoteDataSource
import app.billing3.WomApiRepository
import app.binding.TabbedPageBinding
import app.binding.TwoTextBinding
import app.common.JwtUtils
import app.common.ResultStatus
import app.home.BoletasHomeFragment
import plans.OfferFragmentAdapter
import app.resources4.StringRes
import logout.LogoutFragment
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.ChangePlanOffersResponse
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.ClientDataHelper
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.viewmodel.TransformationViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import app.network2.RetrofitProvider
import kotlinx.coroutines.Dispatchers

class ChangePlanFragment : WomBaseFragment(), ExpandableListener {

    /**
     * Created in onCreateView, so any use before that throws because the property is lateinit.
     */
    private lateinit var viewModel: TransformationViewModel
    private lateinit var binding: TabbedPageBinding

    /**
     * Stays null until loadClientData resolves it; the plan-list check, admin banner, new-line
     * section and analytics all read it.
     */
    private var clientData: ClientDataModel? = null
    /**
     * Set when the authorization call ends, whether it succeeds or finally fails; bindOffers needs
     * both this and offersLoaded before it hides the spinner.
     */
    private var loadingFinished = false
    private var offersLoaded = false

    /**
     * Written only by setUserVisible; trackScreenView sends nothing until it is true.
     */
    private var isVisible = false
    /**
     * Keeps the screen-view event to at most one send per fragment instance.
     */
    private var screenTracked = false

    companion object {
        @JvmStatic
        fun newInstance() = ChangePlanFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's own layoutInflater is used, not the inflater parameter; attachToParent is
        // false because the fragment manager attaches the returned root.
        binding = TabbedPageBinding.inflate(layoutInflater, container, false)

        // The dependencies are rebuilt on every onCreateView, but ViewModelProvider reuses an
        // existing view model for this owner, so the factory only matters on first creation.
        val apiHelper = WomApiRepository(SelfcareApiClient.service)
        val store = BillingRemoteDataSource(SelfcareApiClient.service)
        val session = AuthApi(RetrofitProvider)

        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                apiHelper = apiHelper,
                store = store,
                session = session
            )
        ).get(TransformationViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until a terminal path hides it: no-offers card, error card,
        // retry card, or both load flags set.
        ViewUtils.show(binding.headerBinding.cargando)
        loadClientData()
    }

    /**
     * Calls authorizeBearer and caches any success payload under a fixed key. On error it calls
     * itself again with retry - 1 while retry > 0, so a start value of 3 allows up to four
     * attempts, and each attempt adds a new observer.
     */
    private fun loadWithRetry(token: String, retry: Int) {
        viewModel.authorizeBearer(token).observe(viewLifecycleOwner) {
            if (it != null) {
                when (it.state) {
                    ResultStatus.SUCCESS -> {
                        if (it.payload != null) {
                            CacheWomUtil.saveCache(
                                context,
                                it.payload,
                                "CACHE_FB_CAMBIO_PLAN_DEUDA"
                            )
                        }

                        // The spinner is hidden here only if the offers already arrived; otherwise
                        // bindOffers hides it once it sees both flags true.
                        loadingFinished = true
                        if (offersLoaded) {
                            ViewUtils.hide(binding.headerBinding.cargando)
                        }
                    }
                    ResultStatus.ERROR -> {
                        val errorMessage = it.errorText
                        val isNetworkError = errorMessage != null && (
                                errorMessage.contains("-1") ||
                                        errorMessage.contains("408") ||
                                        errorMessage.contains("IOException")
                                )

                        // Whenever retry is above zero the call is repeated with one fewer retry,
                        // whatever the error text; only at zero does the screen switch to the
                        // error card.
                        when {
                            isNetworkError && retry > 0 -> loadWithRetry(token, retry - 1)

                            retry > 0 -> loadWithRetry(token, retry - 1)

                            else -> {
                                // The flag is set even on final failure, so a bindOffers that runs
                                // later can still hide the spinner.
                                loadingFinished = true
                                showErrorState()
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Resolves clientData from one of two sources and then starts loadAuthAndOffers(3). The branch
     * depends on whether the fixed URL literal contains "dev-services": one path converts an
     * SMS-code response for a stored phone number, the other loads client data on the IO
     * dispatcher.
     */
    private fun loadClientData() {
        if ("https://services.carrier.example/".contains("dev-services")) {
            val numberPhone = PreferencesManager(requireContext()).getStringPreference("NUMBER_PHONE_QA")
            // The !! throws if the NUMBER_PHONE_QA preference is missing.
            viewModel.requestSmsCode(requireContext(), numberPhone!!).observe(viewLifecycleOwner) { resource ->
                if (resource != null) {
                    when (resource.state) {
                        ResultStatus.SUCCESS -> {
                            clientData = ClientDataLoader.toClientDataModel(requireContext(),false, resource.payload, "no")
                            loadAuthAndOffers(3)
                        }

                        ResultStatus.ERROR -> {
                            // On error the cached customer copy is used instead;
                            // buildClientFromCache never returns null.
                            clientData = buildClientFromCache()
                            if (clientData != null) {
                                loadAuthAndOffers(3)
                            }
                        }

                        else -> {

                        }
                    }
                }
            }
        } else {
            // The context is read on the main thread before the background block runs, so the
            // block itself never calls requireContext.
            val currentContext = context
            // The liveData builder starts its block when observed, using viewModelScope's context
            // plus Dispatchers.IO; it emits a single result.
            liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
                emit(ClientDataHelper.getClientData(currentContext))
            }.observe(viewLifecycleOwner) { resource ->
                when (resource?.state) {
                    ResultStatus.SUCCESS -> {
                        val data = resource?.payload
                        // A missing payload, or one whose linea is null or empty, falls back to
                        // the cache; for example, a payload with linea "" is replaced by the
                        // cached record.
                        clientData = data?.takeIf { !it.linea.isNullOrEmpty() } ?: buildClientFromCache()
                        val cached = CacheWomUtil.getCachedData(
                            context,
                            "CACHE_WOMV_DATOS_CLIENTE"
                        ) as WOMVDatosClienteTO?
                        clientData?.isAdministrador = cached?.isAdministrador ?: false
                        loadAuthAndOffers(3)
                    }

                    ResultStatus.ERROR -> showErrorState()
                    // A null resource or a null state is treated like missing data and falls back
                    // to the cache.
                    null -> {
                        clientData = buildClientFromCache()
                        loadAuthAndOffers(3)
                    }
                    else -> {

                    }
                }
            }
        }
    }
    /**
     * Always builds a model, copying six fields from the cached record; with no cache, each of
     * those fields is null.
     */
    private fun buildClientFromCache(): ClientDataModel {
        val cached = CacheWomUtil.getCachedData(
            context,
            "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO?

        return ClientDataModel(
            rutCompleto = cached?.rutCompleto,
            nombreCliente = cached?.nombreCliente,
            apellidoCliente = cached?.apellidoCliente,
            emailCliente = cached?.emailCliente,
            linea = cached?.linea,
            tipoSegmento = cached?.tipoSegmento,
        )
    }
    /**
     * retries sets the offer-request budget only; the authorization call always starts with 3.
     */
    private fun loadAuthAndOffers(retries: Int) {
        // A plan code on the configured list goes straight to the no-offers card with no network
        // calls, so both load flags stay false.
        if (isClientInPlanList(clientData)) {
            showNoOffersCard()
            return
        }
        val preferences = PreferencesManager(requireContext())
        val bffToken = preferences.getStringPreference("BFF_AUTH_TOKEN")

        // The !! throws if no token is stored. An expired token triggers a login first, and the
        // new token is saved after both requests have been started.
        if (JwtUtils.isTokenExpired(bffToken!!)) {
            viewModel.loginWithBff(requireContext()).observe(viewLifecycleOwner) { response ->
                when (response.state) {
                    ResultStatus.SUCCESS -> {
                        // loadWithRetry receives the raw token, while loadOffers receives it with
                        // the "Bearer " prefix.
                        loadWithRetry(response.payload?.token.toString(), 3)
                        loadOffers("Bearer ${response.payload?.token.toString()}", retries)

                        preferences.setPreference(
                            "BFF_AUTH_TOKEN",
                            response.payload?.token.toString()
                        )
                    }
                    ResultStatus.ERROR -> {
                        // If login fails, both calls go ahead with the fixed string "tokenBffAuth"
                        // in place of a token, and each call's own error handling decides the
                        // outcome.
                        loadWithRetry("tokenBffAuth", 3)
                        loadOffers("tokenBffAuth", retries)
                    }
                    else -> {

                    }
                }
            }
        } else {
            val formattedToken = "Bearer $bffToken"
            loadOffers(formattedToken, retries)
            loadWithRetry(bffToken, 3)
        }
    }

    /**
     * Fetches offers with the prefixed token. The order of the error checks matters: 404 means no
     * offers even with retries left, network errors retry silently, session expiry opens logout,
     * other errors show the retry card while retries > 0, and the error card shows after that.
     * Example: at retries = 3 a "408" error calls loadOffers(token, 2) silently, while a "500"
     * error with retries 2 shows a card whose button runs loadAuthAndOffers(1).
     */
    private fun loadOffers(token: String, retries: Int) {
        viewModel.getCustomerByToken(token).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                when (resource.state) {
                    ResultStatus.SUCCESS -> {
                        // The flag is set before handling, so bindOffers sees it when it checks
                        // whether to hide the spinner.
                        offersLoaded = true
                        handleOffersResponse(resource.payload as ChangePlanOffersResponse?)
                    }

                    ResultStatus.ERROR -> {
                        val errorMessage = resource.errorText
                        // Classification is by substring anywhere in the error text, so any
                        // message containing "-1", "408" or "IOException" counts as a network
                        // error.
                        val isNetworkError = errorMessage != null && (
                                errorMessage.contains("-1") ||
                                        errorMessage.contains("408") ||
                                        errorMessage.contains("IOException")
                                )

                        when {
                            errorMessage != null && errorMessage.contains("404") -> showNoOffersCard()

                            isNetworkError && retries > 0 -> loadOffers(token, retries - 1)

                            HomeActivity.getInstance().isSessionExpired() -> showSessionExpiredDialog()

                            retries > 0 -> showOfferErrorState(retries)

                            else -> showErrorState()
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Reached from the plan-list match, a 404, an empty response or offers emptied by filtering;
     * the error card's visibility is not changed here.
     */
    private fun showNoOffersCard() {
        ViewUtils.hide(binding.vpOffers)
        ViewUtils.hide(binding.tabNombre)
        ViewUtils.hide(binding.cvRetry)
        ViewUtils.show(binding.cvNoOffers)

        bindNewLineSection(clientData)
        ViewUtils.hide(binding.headerBinding.cargando)
        MarcasUtil.sendEvent("CAMBIO_PLAN_SIN_OFERTA_ONLOAD", context, false)
    }

    /**
     * Final failure screen; the primary button opens the home fragment at tab 0.
     */
    private fun showErrorState() {
        ViewUtils.hide(binding.clNoAdmind)
        ViewUtils.hide(binding.vpOffers)
        ViewUtils.hide(binding.tabNombre)
        ViewUtils.hide(binding.cvNoOffers)

        ViewUtils.show(binding.cvError)
        ViewUtils.hide(binding.cvRetry)
        binding.primaryButton.setOnClickListener {
            HomeActivity.getInstance().showFragment(
                0, BoletasHomeFragment.newInstance(0), "INICIO")
        }
        ViewUtils.hide(binding.headerBinding.cargando)
        MarcasUtil.sendEvent("CAMBIO_PLAN_ERROR_OFERTA2", context, false)
    }

    /**
     * The retry button restores the pager, tabs and spinner and reruns the whole auth-and-offers
     * flow with retries - 1. Each manual retry therefore uses up budget: a card shown at 1 reruns
     * with 0, and the next non-404 error shows the error card.
     */
    private fun showOfferErrorState(retries: Int) {
        ViewUtils.hide(binding.clNoAdmind)
        ViewUtils.hide(binding.vpOffers)
        ViewUtils.hide(binding.tabNombre)
        ViewUtils.hide(binding.cvNoOffers)
        ViewUtils.hide(binding.cvError)
        ViewUtils.show(binding.cvRetry)

        val text = getString(StringRes.backToHomeText)
        val spannable = SpannableString(text).apply { setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        binding.labelFour.text = spannable

        binding.secondaryButton.setOnClickListener {
            ViewUtils.hide(binding.cvRetry)
            ViewUtils.show(binding.vpOffers)
            ViewUtils.show(binding.tabNombre)
            ViewUtils.show(binding.headerBinding.cargando)

            loadAuthAndOffers(retries - 1)
        }

        binding.labelFour.setOnClickListener {
            HomeActivity.getInstance().showFragment(0, BoletasHomeFragment.newInstance(0), "INICIO")
        }
        ViewUtils.hide(binding.headerBinding.cargando)
        MarcasUtil.sendEvent("CAMBIO_PLAN_ERROR_OFERTA1", context, false)
    }

    /**
     * The banner shows only when the flag is explicitly false; a null flag hides it. Afterwards it
     * tries the one-time screen event.
     */
    private fun updateAdminBanner() {
        if (clientData?.isAdministrador == false) {
            ViewUtils.show(binding.clNoAdmind)

        } else {
            ViewUtils.hide(binding.clNoAdmind)

        }
        trackScreenView()
    }

    /**
     * Updates the banner before binding, so trackScreenView runs with the resolved admin flag.
     */
    private fun handleOffersResponse(response: ChangePlanOffersResponse?) {
        updateAdminBanner()

        if (!response?.offers.isNullOrEmpty()) {
            bindOffers(response)
        } else {
            showNoOffersCard()
        }
    }

    /**
     * Mutates the response's lists in place. Both loops walk backwards, so removeAt never shifts
     * an index still to be visited. Example: lines (new 10000, current 12000) and (new 15000,
     * current 12000) keep only the second line.
     */
    private fun bindOffers(response: ChangePlanOffersResponse?) {

        // Drop lines whose new plan is not more expensive than the current one
        for (offer in response?.offers!!) {
            if (!offer.lines.isNullOrEmpty()) {
                for (i in offer.lines!!.size - 1 downTo 0) {
                    if (isPriceNotHigher(offer.lines!![i].newPlan?.price, offer.lines!![i].currentPlan?.price)) {
                        offer.lines?.removeAt(i)
                    }
                }
            }
        }
        // Drop offers left without lines
        for (i in response!!.offers!!.size - 1 downTo 0) {
            if (response.offers!![i].lines == null || response.offers!![i].lines?.size == 0) {
                response.offers?.removeAt(i)
            }
        }

        if (response.offers.isNullOrEmpty()) {
            showNoOffersCard()
        } else {
            val offers = response.offers!!
            val adapter =
                OfferFragmentAdapter(this, offers, response.vdiEnabled ?: false, clientData)
            binding.vpOffers.adapter = adapter

            // The real display width sizes the tabs; API 30+ reads it from the activity's display,
            // older versions from the deprecated default display.
            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.display?.getRealMetrics(displayMetrics)
            } else {
                @Suppress("DEPRECATION")
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            }
            val width = displayMetrics.widthPixels

            // When attach runs, the mediator calls configureTab once for each page position.
            TabLayoutMediator(binding.tabNombre, binding.vpOffers) { tab: TabLayout.Tab, i: Int ->
                configureTab(this, offers, width, tab, i)

            }.attach()

            binding.tabNombre.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {}
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            // With a single offer the tab strip is hidden and only the pager shows.
            if (offers.size == 1) {
                ViewUtils.hide(binding.tabNombre)
            }
        }

        // If authorization has not finished yet, its success handler hides the spinner later.
        if (loadingFinished && offersLoaded) {
            ViewUtils.hide(binding.headerBinding.cargando)
        }
    }

    /**
     * Inflates a custom view for each tab and puts the same upper-cased "offer n" label, with n =
     * position + 1, in both text views. The first tab shows firstContainer and the rest show
     * secondContainer. With exactly three offers each tab gets a third of the screen width, e.g.
     * 1080 px gives 360.
     */
    private fun configureTab(
        fragment: ChangePlanFragment,
        offers: ArrayList<Offer>,
        width: Int,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val innerBinding = TwoTextBinding.inflate(fragment.layoutInflater)
        tab.customView = innerBinding.root

        val label = fragment.getString(StringRes.offerTabTitle, (position + 1).toString()).uppercase()

        innerBinding.titleText.text = label
        innerBinding.subtitleText.text = label

        if (position == 0) {
            ViewUtils.show(innerBinding.firstContainer)
            ViewUtils.hide(innerBinding.secondContainer)
        } else {
            ViewUtils.hide(innerBinding.firstContainer)
            ViewUtils.show(innerBinding.secondContainer)
        }

        if (offers.size == 3) {
            val params = innerBinding.innerContainer.layoutParams
            params.width = width / 3
        }
    }

    /**
     * Parses the stored remote config; any parse exception gives null, which hides both the
     * add-line card and the executive button. The add-line card shows only when the config exists,
     * its new-line feature is on and the client is an admin.
     */
    private fun bindNewLineSection(client: ClientDataModel?) {
        val configuracionApp = try {
            val jsonFB = PreferencesManager(context).getStringPreference(
                "configuracion_app"
            )
            Gson().fromJson(jsonFB, ConfiguracionApp::class.java).cambio_plan
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val newLine = configuracionApp?.nueva_linea

        if (configuracionApp != null && newLine?.encendido == true && client?.isAdministrador == true) {
            binding.labelTwo.text =
                ViewUtils.formatMoney(configuracionApp.nueva_linea?.precio_con_descuento.toString(), "$")
            binding.labelOne.text = getString(
                StringRes.newLineDiscountText,
                configuracionApp.nueva_linea?.meses_descuento.toString(),
                ViewUtils.formatMoneyDefault(configuracionApp.nueva_linea?.precio_sin_descuento.toString())
            )

            val text = getString(StringRes.newLineLinkText)
            val spannable = SpannableString(text).apply {
                setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            binding.labelThree.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(configuracionApp.nueva_linea?.url)))
            }

            binding.labelThree.text = spannable
            ViewUtils.show(binding.cvAddLine)
        } else {
            ViewUtils.hide(binding.cvAddLine)
        }

        // When the flag is on, the button gets a click handler but is not made visible here; it
        // keeps its layout visibility.
        if (configuracionApp?.wasapOn == true) {
            binding.llButtonEjecutivo.setOnClickListener {
                WomUtil.sendWhatsappMessage(
                    context,
                    "Hola, quiero cambiar mi plan",
                    configuracionApp.wasapEjecutivo
                )
            }
        } else {
            ViewUtils.hide(binding.llButtonEjecutivo)
        }
    }

    /**
     * Any null price or non-integer text returns true, so that line is dropped. Example: "12990"
     * against "9990" returns false and the line is kept, while "12.990" fails to parse and returns
     * true.
     */
    private fun isPriceNotHigher(newPrice: String?, currentPrice: String?): Boolean {
        return try {
            val newPriceInt = newPrice!!.toInt()
            val currentPriceInt = currentPrice!!.toInt()
            newPriceInt <= currentPriceInt
        } catch (_: Exception) {
            true
        }
    }

   /**
    * Reads the same config as bindNewLineSection; a parse failure or an empty list returns false.
    * Matching trims both sides and ignores case, so " plan01 " matches "PLAN01", and a null client
    * plan code never matches.
    */
   private fun isClientInPlanList(client: ClientDataModel?): Boolean {
        val configuracionApp = try {
            val jsonFB = PreferencesManager(context).getStringPreference(
                "configuracion_app"
            )
            Gson().fromJson(jsonFB, ConfiguracionApp::class.java).cambio_plan
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val foundPlan = configuracionApp?.planesT

        return !foundPlan.isNullOrEmpty() && foundPlan.any { plan ->
            plan!!.trim().equals(client?.codigoPlan?.trim(), ignoreCase = true)
        }
    }

    private fun showSessionExpiredDialog() {
        // Not cancelable, so the dialog cannot be dismissed by back or an outside tap.
        val dialogFragment = LogoutFragment().apply { isCancelable = false }
        dialogFragment.show(parentFragmentManager, "session expired")
    }

    /**
     * Marks the screen visible and sends the screen event right away if client data is already
     * resolved; otherwise updateAdminBanner sends it later.
     */
    override fun setUserVisible(visible: Boolean) {
        isVisible = true
        if (clientData != null && !screenTracked) {
            trackScreenView()
        }
    }

    /**
     * A null admin flag is counted as admin; only an explicit false sends the non-admin event.
     */
    private fun trackScreenView() {
        if (isVisible && !screenTracked) {
            if (clientData?.isAdministrador == false) {
                MarcasUtil.sendEvent("CAMBIO_PLAN_CONOFERTA_NO_ADMIN", context, false)
            } else {
                MarcasUtil.sendEvent("CAMBIO_PLAN_CONOFERTA_ADMIN", context, false)
            }
            screenTracked = true
        }
    }

}
