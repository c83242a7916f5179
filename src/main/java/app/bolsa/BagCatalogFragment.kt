/*
 * Builds the first screen of a bag purchase: it shows the customer's approved credit, a grid of
 * bag categories and a pager of featured bags. On view creation, loadCachedData reads the client,
 * client-information and bag-category responses cached under keys suffixed with the client's line.
 * It then starts the credit request and either draws the categories from cache or fetches the
 * promo and category data first. Both network chains report through LiveData observers tied to the
 * view lifecycle. Picking a category or a bag writes the choice into the activity-scoped
 * CompraBolsaViewModel and replaces this fragment with the next step.
 */
package app.bolsa

import app.bags.BagPagerAdapter
import app.bags.CategoryAdapter
import app.analytics.MarcasUtil
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.bolsas.CompraBolsaUtil
import app.bolsas.CompraBolsasUtil
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.bolsaspromo.BolsasPromoResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.categoriabolsas.PlanCategoriasObtenerResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.credit.CreditResponse
import app.compra.CompraBolsaViewModel
import app.binding.TabbedScreenBinding
import app.utils.collapse
import app.utils.expand
import app.utils.hide
import app.utils.makeLink
import app.utils.parseFormattedInt
import app.utils.setLinkClickListener
import app.utils.show
import app.network2.RetrofitProvider
import app.listeners.BagListener
import app.adapters.CategoryListener
import app.remote2.SelfcareApiClient
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import app.resources4.ResourceIds
import resources.StringRes
import app.common.ResultStatus
import app.viewmodel2.AppViewModelFactory

/**
 * First step in Compra Bolsa.
 * In this step we present the customer with the featured bags and all the purchase options available.
 */
class BagCatalogFragment : WomBaseFragment(), CategoryListener, BagListener {

    companion object {

        private val TAG = BagCatalogFragment::class.qualifiedName

        /**
         * Stores the number under "RECHARGE_NUMBER_KEY" in the arguments. Note that loadCachedData
         * takes rechargeNumber from the shared view model's modelo, not from this bundle.
         */
        fun newInstance(number: String) =
            BagCatalogFragment().apply {
                arguments = Bundle().apply {
                    putString("RECHARGE_NUMBER_KEY", number)
                }
            }
    }

    /**
     * Both lateinit view models and the binding are assigned in onCreateView, so every other
     * method assumes onCreateView has already run.
     */
    private lateinit var binding: TabbedScreenBinding
    private lateinit var viewModel: CompraBolsaViewModel
    private lateinit var bagViewModel: ServicesViewModel
    private var clientData: WOMVDatosClienteTO? = null
    private var clientInformation: ClientInformationResponse? = null
    private var promoBags: BolsasPromoResponse? = null
    private var categoryBags: PlanCategoriasObtenerResponse? = null
    private var rechargeNumber: String? = null
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * Set to false in loadCachedData for a business client whose administrador flag is present and
     * not "Y". When false, the credit success handler hides the credit panel it has just shown.
     */
    private var firstLoad: Boolean = true

    /**
     * Requests credit authorisation for the client's RUT. On success it copies the transaction id
     * and credit amount into the shared modelo and fills both credit texts. It requires
     * viewModel.currentModelo to be non-null, because of the !! on success.
     */
    private fun fetchClientByRut(rut: String) {
        bagViewModel.fetchClientByRut(requireContext(), rut)
            .observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    when (data.state) {
                        ResultStatus.LOADING -> {
                            binding.creditPanel.claBottomContainer.hide()
                        }
                        ResultStatus.SUCCESS -> {
                            val credit = data.payload
                            val transactionId = credit?.authorizeCredit?.idWomTrx
                            val modelo = viewModel.currentModelo!!
                            modelo.transactionId = transactionId
                            val amount = credit?.clientCredit
                            binding.creditPanel.claBottomContainer.show()
                            // Both texts are built from the same amount string, so the collapsed
                            // line and the expanded detail always show the same formatted figure.
                            setInfoText(amount.toString())
                            setDetailText(amount.toString())
                            modelo.credit = amount.toString()
                            // The panel is shown and then hidden here instead of being left
                            // unshown. The modelo still receives transactionId and credit even
                            // when the panel stays hidden.
                            if (!firstLoad) {
                                binding.creditPanel.claBottomContainer.hide()
                            }
                            viewModel.setModelo(modelo)
                        }
                        ResultStatus.ERROR -> {
                            binding.creditPanel.claBottomContainer.hide()
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
    }

    /**
     * Fills the category grid and the featured-bag pager from data that earlier steps have cached.
     * It does nothing when the fragment has no context, and it requires generarCategoriasDeBolsas
     * to return a non-null list.
     */
    private fun showCategories() {
        // get the context in which to operate
        val context = this.context
        if (context != null) {
            // hide the loading state
            binding.loading.cargando.hide()
            // get the core layouts we intend to show/hide for this page in this function
            val selectYourBagMsg = binding.layoutEligeTuBolsa
            val noHayBolsas      = binding.layoutNoHayBolsas
            // then, start by presenting the selectYourBagMsg layout, signalling the user the process they are in the middle of
            selectYourBagMsg.show()
            noHayBolsas.hide()
            // start by loading the configuration for the "Elige tus bolsas" menu.
            val categories = CompraBolsaUtil.generarCategoriasDeBolsas(context, clientData)!!
            if (categories.isNotEmpty()) {
                (requireContext().applicationContext as VariablesGlobales).setMenuItems(categories)
                // show/hide the core layouts
                selectYourBagMsg.show()
                noHayBolsas.hide()
                // The grid layout is chosen from the category list, so the column arrangement
                // depends on how many categories there are.
                val layoutManager = CompraBolsasUtil.gridLayoutFor(categories, context)
                categoryAdapter = CategoryAdapter(this, requireContext())
                binding.recyclerCategories.adapter = categoryAdapter
                binding.recyclerCategories.setHasFixedSize(true)
                binding.recyclerCategories.layoutManager = layoutManager
                categoryAdapter!!.setCategories(categories)
                // find views needed
                val pagerView = binding.viewPager
                val tabLayout = binding.tabLayout
                // load the featured bags
                var bags = CompraBolsaUtil.getBolsasDestacadas(
                    requireContext(),
                    clientData,
                    "CATEGORIA",
                    rechargeNumber != null
                ) as List<BolsaTO>
                // safety check in case there are no bags returned
                if (bags.isEmpty()) {
                    // if bags are empty, hide the pager and dotted indicator view
                    pagerView.hide()
                    tabLayout.hide()
                } else {
                    // otherwise, show the pager and dotted indicator view
                    pagerView.show()
                    tabLayout.show()
                }
                // finally, create adapter and cycle through bags
                WomUtil.configureViewPager(pagerView, requireContext(), 3.0, bags.size)
                // initialize pager and add tab layout to be automatically sync'ed
                pagerView.adapter = BagPagerAdapter(this, bags)
                tabLayout.setupWithViewPager(pagerView, true)
                //Seleccionamos la segunda posición para que llegue deslizando al primero y siempre de izquierda a derecha
                if(bags.size > 1) {
                    pagerView.currentItem = 1
                    Handler().postDelayed({
                        pagerView.setCurrentItem(0)
                    }, 300)
                }
            }
            else {
                WomUtil.logDebug("AppWomMobile", "[CategoriasDisponibles] onPostExecute: error al cargar los datos")
                selectYourBagMsg.hide()
                noHayBolsas.show()
            }
        }
    }

    /**
     * Loads bag categories, caches them under two line-suffixed keys, and draws the screen.
     * Tracing the default of 3: each error re-requests with one fewer retry (2, 1, 0). An error
     * with 0 left only hides the loading indicator, so the categories are never shown on that
     * path.
     */
    private fun fetchBagsWithRetry(retries: Int = 3) {
        bagViewModel.loadBagCategories(requireContext(), rechargeNumber!!)
            .observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    var remainingRetries = retries
                    when (data.state) {
                        ResultStatus.SUCCESS -> {
                            clientData?.let {
                                // Nothing is cached when clientData is null. The next load then
                                // finds categoryBags missing and fetches again.
                                CacheWomUtil.saveCache(context, data.payload, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS" + it.linea)
                                CacheWomUtil.saveCache(context, data.payload, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_NEW" + it.linea)
                            }
                            showCategories()
                        }
                        ResultStatus.ERROR -> {
                            // remainingRetries is a local copy that is recreated on every
                            // emission. The count carries over only through the argument passed to
                            // the recursive call.
                            if (remainingRetries > 0) {
                                remainingRetries--
                                fetchBagsWithRetry(remainingRetries)
                            } else {
                                binding.loading.cargando.hide()
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
    }

    /**
     * First link of the network chain. Promo data is cached on success, and success or exhausted
     * retries both move on to fetchBagsWithRetry with a fresh count of 3, so a promo failure never
     * blocks the category load.
     */
    private fun fetchPromoWithRetry(retries: Int = 3) {
        bagViewModel.loadBagCategoriesAlt(requireContext(), rechargeNumber!!)
            .observe(viewLifecycleOwner) { data ->
                if (data != null) {
                    var remainingRetries = retries
                    when (data.state) {
                        ResultStatus.SUCCESS -> {
                            clientData?.let { CacheWomUtil.saveCache(context, data.payload, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO" + it.linea) }
                            fetchBagsWithRetry()
                        }
                        ResultStatus.ERROR -> {
                            if (remainingRetries > 0) {
                                remainingRetries--
                                fetchPromoWithRetry(remainingRetries)
                            } else {
                                fetchBagsWithRetry()
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
    }

    /**
     * Builds the collapsed credit line: the formatted amount set in bold, followed by a link that
     * expands the detail panel. The bold span runs from index 10 to 10 plus the length of the
     * formatted amount, so a 7-character amount is bolded over indices 10 to 17.
     */
    private fun setInfoText(creditStr: String) {
        // parse int from raw numeric string
        val creditInt = creditStr.parseFormattedInt()
        // format to ticket currency
        val creditFormatted = WomUtil.formatCurrency(creditInt)
        // special format for first line
        val mensajeAprobado = WomUtil.createTypefaceSpan(getString(StringRes.creditApprovedMessage, creditFormatted), fontBold, 10, creditFormatted.length + 10)
        // special text intended to function as a link, will expand info panel
        val detalleMonto = getString(StringRes.creditDetailLink)
        val link = TextUtils.concat(mensajeAprobado, detalleMonto.makeLink(0, detalleMonto.length))
        binding.creditPanel.tvInfo.text = link
        // set link function, show full information
        binding.creditPanel.tvInfo.setLinkClickListener { binding.creditPanel.claMoreInfo.expand(binding.creditPanel.ivMoreInfo) }
    }

    /**
     * Mirrors setInfoText for the expanded panel. The amount replaces the literal "{n}" in the
     * detail string instead of being passed as a format argument, and the trailing link collapses
     * the panel.
     */
    private fun setDetailText(creditStr: String) {
        val creditInt = creditStr.parseFormattedInt()
        val creditFormatted = WomUtil.formatCurrency(creditInt)
        val linkText = getString(StringRes.creditDetailMessage).replace("{n}", creditFormatted)
        // Uses the same index-10 span rule as setInfoText, so the bold lands on the amount only if
        // "{n}" sits at index 10 of the detail string.
        val mensajeAprobado = WomUtil.createTypefaceSpan(linkText, fontBold, 10, creditFormatted.length + 10)
        val detalleMonto = getString(StringRes.creditHideDetailLink)
        val link = TextUtils.concat(mensajeAprobado, detalleMonto.makeLink(0, detalleMonto.length))
        binding.creditPanel.tviDetail.text = link
        // set link function, hide full information
        binding.creditPanel.tviDetail.setLinkClickListener { binding.creditPanel.claMoreInfo.collapse(binding.creditPanel.ivMoreInfo) }
    }

    /**
     * Entry point of the screen. It restores cached state, applies the business and admin check,
     * starts the credit request, picks the cached or network path for the categories, labels the
     * recharge line and sends the screen event. Every lookup except the client record needs
     * clientData, so a missing client record leaves all three responses null.
     */
    private fun loadCachedData() {
        clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        clientInformation = clientData?.let { ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", it.linea) } as? ClientInformationResponse
        promoBags = clientData?.let { ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_PROMO", it.linea) } as BolsasPromoResponse?
        categoryBags = clientData?.let { ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS", it.linea) } as PlanCategoriasObtenerResponse?
        rechargeNumber = viewModel.currentModelo?.beneficiaryNumber
        // validate if the client is an admin for this line or not
        firstLoad = true
        if (clientData != null && clientInformation != null) {
            val tipoCliente = clientInformation!!.informacionSuscriptor?.tipoCliente
            // Both type codes lead to the same result. Any other value leaves isClienteBusiness as
            // the cached record had it.
            if (tipoCliente == "A") {
                clientData!!.isClienteBusiness = true
            } else if (clientInformation!!.informacionSuscriptor?.tipoCliente == "B") {
                clientData!!.isClienteBusiness = true
            }
            // also now validate if this is an admin for this line or not
            if (clientData!!.isClienteBusiness && clientInformation!!.informacionCliente != null
                && clientInformation!!.informacionCliente!!.administrador != null
                && clientInformation!!.informacionCliente!!.administrador != "Y"
                && clientInformation!!.informacionSuscriptor != null
                && clientInformation!!.informacionSuscriptor!!.tipoCliente != null
            ) {
                viewModel.currentModelo?.let {
                    it.isAdmin = false
                    viewModel.setModelo(it)
                }
                binding.creditPanel.claBottomContainer.hide()
                firstLoad = false
            }
        }
        // then authorize credit loop
        clientData?.let { fetchClientByRut(it.rutCompleto) }
        // finally, carry on with showing categories and set the recharge number message
        if (promoBags == null || categoryBags == null) {
            fetchPromoWithRetry()
        } else {
            showCategories()
        }
        if (rechargeNumber != null) {
            var mensaje = getString(StringRes.rechargeNumberMessage, "+$rechargeNumber")
            // The bold span covers everything from index 31 to the end of the message, which is
            // where the "+"-prefixed number is expected to sit.
            val mensajeAprobado = WomUtil.createTypefaceSpan(mensaje, fontBold, 31, mensaje.length)
            binding.creditPanel.tvLine.text = mensajeAprobado
        }
        // lastly send tracking for this screen
        MarcasUtil.sendEvent("FACTURA_BOLSA_CATALOGO", context, false)
    }

    /**
     * Category click. The value must be a TipoBolsaTO. Its idCombo is stored in the shared view
     * model before the roaming step replaces this one, and the step is added to the back stack so
     * back returns here.
     */
    override fun onValue(value: Any?) {
        viewModel.setId((value as TipoBolsaTO).idCombo)
        val fragment = CompraBolsaRoamingFragment.newInstance
        // replace at the next fragment
        parentFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, fragment, "stepTwo")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Featured-bag click. The value must be a BolsaTO. The bag is stored in the shared view model
     * and the purchase step is pushed under the tag "finalStep".
     */
    override fun onSuccess(value: Any?) {
        viewModel.setBolsa(value as BolsaTO)
        val fragment = BagPurchaseFragment.newInstance()
        // replace at the next fragment
        parentFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, fragment, "finalStep")
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TabbedScreenBinding.inflate(inflater, container, false)

        // A new repository and API client are built on each view creation. The ViewModelProvider
        // returns the existing ServicesViewModel if this fragment already has one, so the factory
        // is used only the first time.
        val repository = WomApiRepository(SelfcareApiClient.instance.service)
        val womApiClient = WomApiClient(RetrofitProvider.instance)

        val factory = AppViewModelFactory(
            apiHelper = repository,
            configProvider = womApiClient
        )

        bagViewModel = ViewModelProvider(this, factory).get(ServicesViewModel::class.java)

        // initialize view model from activity
        activity?.let {
            // Scoped to the host activity, so the modelo outlives this fragment and is the same
            // instance for any fragment of that activity. If activity is null, viewModel stays
            // uninitialised and later access throws.
            viewModel = ViewModelProvider(it).get(CompraBolsaViewModel::class.java)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cached data
        loadCachedData()
    }

}
