/*
 * Shows the client's benefits as tabs with one page each, built in a chain of steps.
 * loadClientData reads client data on a background dispatcher and falls back to cached data.
 * loadBenefits parses the benefit categories from a stored JSON preference and, if the client has
 * a line, asks the view model for line-specific benefits, which it puts in an extra first
 * category. setupTabs then filters the categories, puts an all-benefits tab first and connects the
 * pager and tabs. The shared `beneficios` list is changed at each step, and configureTab reads it
 * by tab position, so its order must match the adapter's pages.
 */
package app.benefits5

import app.benefits4.CategoryPagerAdapter
import app.analytics.MarcasUtil
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem
import cl.wom.transformacion.model.firebase.beneficios.Beneficios
import cl.wom.transformacion.model.firebase.beneficios.CategoryItem
import cl.wom.transformacion.viewmodel.NewsByLineViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import app.common.ResultStatus
import app.binding.FragmentBenefitsBinding
import app.binding.ItemPhotoBinding
import app.viewmodel2.AppViewModelFactory
import kotlinx.coroutines.Dispatchers
import app.billing.ActivityConfigurator
import app.remote2.SelfcareApiClient
import repository.ClientDataRepository
import app.billing3.WomApiRepository
import app.resources4.DrawableIds
import resources.StringRes
import app.utils.ImageLoader
import app.utils.ViewUtils

class BenefitsFragment : WomBaseFragment() {

    private lateinit var binding: FragmentBenefitsBinding
    private lateinit var viewModel: NewsByLineViewModel
    private var beneficios: Beneficios? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBenefitsBinding.inflate(inflater, container, false)

        // The factory passes this repository to the view model. ViewModelProvider keeps the
        // instance scoped to this fragment.
        val repository = WomApiRepository(SelfcareApiClient.service)
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(repository)
        )[NewsByLineViewModel::class.java]

        // Sent each time the view is created, so it fires again when the fragment's view is
        // rebuilt.
        MarcasUtil.sendEvent("BENEFICIOS_ONLOAD", context, false)
        return binding.root
    }

    override fun onResume() {
        // Set on every resume so that coming back to this fragment marks it again as the current
        // screen and section.
        ActivityConfigurator.setScreenName(activity, "BENEFICIOS")
        ActivityConfigurator.setSelectedSection(activity, "BENEFICIOS")
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops if the fragment is detached, before the requireContext calls below, which would
        // throw.
        activity ?: return
        context ?: return

        val typeface = Typeface.createFromAsset(requireContext().assets, "fonts/CeraPro-Bold.ttf")
        ActivityConfigurator.configureToolbar(2, activity, typeface, requireContext().getString(StringRes.benefitsTitle))

        loadClientData()

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.primaryButton.setOnClickListener { onHomeClick(it) }
    }

    private fun loadClientData() {
        // Read once on the calling thread and handed to the background block as it is, even when
        // null.
        val currentContext = context
        // The block runs when the LiveData is first observed. Dispatchers.IO moves the repository
        // call off the main thread, and the view model's scope cancels it when the view model is
        // cleared.
        liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ClientDataRepository.getClientData(currentContext))
        }
            .observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    // Only SUCCESS and ERROR go on to load benefits; any other status is ignored.
                    when (it.status) {
                        ResultStatus.SUCCESS -> {
                            // Without a line number, fall back to the cached client data
                            val clientData = if (it.data?.linea.isNullOrEmpty()) {
                                // With no cached entry, every field ends up null, so linea is null
                                // and loadBenefits skips the line-specific request.
                                val cached = CacheWomUtil.getCachedData(
                                    context, "CACHE_WOMV_DATOS_CLIENTE"
                                ) as WOMVDatosClienteTO?
                                ClientDataModel(
                                    linea = cached?.linea,
                                    rut = cached?.rutCompleto,
                                    primerNombre = cached?.nombreCliente,
                                    apellidoPaterno = cached?.apellidoCliente,
                                    email = cached?.emailCliente,
                                    tipoSegmento = cached?.tipoSegmento
                                )
                            } else {
                                it.data
                            }
                            loadBenefits(clientData)
                        }
                        // A failed request uses the same cached-data fallback as a success that
                        // has no line.
                        ResultStatus.ERROR -> {
                            val cached = CacheWomUtil.getCachedData(
                                context, "CACHE_WOMV_DATOS_CLIENTE"
                            ) as WOMVDatosClienteTO?
                            loadBenefits(
                                ClientDataModel(
                                    linea = cached?.linea,
                                    rut = cached?.rutCompleto,
                                    primerNombre = cached?.nombreCliente,
                                    apellidoPaterno = cached?.apellidoCliente,
                                    email = cached?.emailCliente,
                                    tipoSegmento = cached?.tipoSegmento
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
    }

    private fun loadBenefits(clientData: ClientDataModel?) {
        beneficios = try {
            val firebaseConfig = PreferencesManager(context)
                .getStringPreference("configuracion_app")
            val config = Gson().fromJson(firebaseConfig, ConfiguracionApp::class.java)
            config.beneficios
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Without a line number, no benefits are requested and the tabs are built from the
        // configured categories alone.
        val linea = clientData?.linea ?: return setupTabs(clientData)

        viewModel.fetchNewsByLine(requireContext(), linea)
            .observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    // Destructures the resource into status, payload and message.
                    val (status, response, message) = it
                    when (status) {
                        ResultStatus.SUCCESS -> {
                            // Benefits for this line go into an extra first tab
                            response?.news?.takeIf { news -> news.isNotEmpty() }?.let { news ->
                                val categoria = CategoryItem(
                                    nombre = "Exclusivo para ti",
                                    listaBeneficios = ArrayList(),
                                    isExclusive = true
                                )

                                // Makes sure a mutable list exists before the insert below,
                                // whether the config gave no object or an empty category list.
                                if (beneficios == null) {
                                    beneficios = Beneficios(categorias = ArrayList())
                                } else if (beneficios?.categorias.isNullOrEmpty()) {
                                    beneficios?.categorias = ArrayList()
                                }

                                categoria.listaBeneficios?.addAll(news.map { b -> b.toBeneficioItem() }.toMutableList())
                                beneficios?.categorias?.add(0, categoria)
                            }
                            setupTabs(clientData)
                        }
                        ResultStatus.ERROR -> setupTabs(clientData)
                        else -> {}
                    }
                }
            }
    }

    private fun setupTabs(clientData: ClientDataModel?) {
        filterByClient(clientData)

        // Empty state: the shimmer and content are hidden, and the no-benefits layout is shown
        // with its button going back.
        if (beneficios?.categorias.isNullOrEmpty()) {
            ViewUtils.hide(binding.shimmerViewContainer)
            ViewUtils.hide(binding.llContainer)
            ViewUtils.show(binding.llNoBeneficio)
            ViewUtils.hide(binding.llError)
            binding.secondaryButton.setOnClickListener { onBackClick(it) }
            return
        }

        val allItems = ArrayList<BeneficioItem>()
        val allTab = CategoryItem(
            nombre = "Todos",
            listaBeneficios = allItems
        )
        beneficios?.categorias?.add(0, allTab)

        // Collect every benefit into the first tab and sort each category's benefits
        beneficios?.categorias?.forEach { categoria ->
            categoria.listaBeneficios?.takeIf { it.isNotEmpty() }?.let { items ->
                allItems.addAll(items)
            }
            categoria.listaBeneficios?.let { items ->
                if (items.size > 1) {
                    // Only lists with more than one item are sorted.
                    items.sortWith(FeaturedFirstComparator())
                }
            }
        }

        if (allItems.size > 1) {
            // Sorted once all items are gathered, with its own comparator, so its order doesn't
            // depend on the per-category sorts.
            allItems.sortWith(FeaturedFirstOrderComparator())
        }

        // The adapter gets the same list instance that configureTab indexes, so page and tab
        // positions match.
        binding.pagerView.adapter = CategoryPagerAdapter(this, beneficios!!.categorias!!)

        // On attach, the mediator creates a tab for each adapter page and calls configureTab with
        // its position.
        TabLayoutMediator(binding.tabLayout, binding.pagerView) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Posted on the current thread's looper, which is the main thread here since the observers
        // call it. The shimmer stays up for 2000 ms before the content is shown.
        Handler(Looper.myLooper()!!).postDelayed({ showContent() }, 2000)

        // Add margins
        for (i in 0 until binding.tabLayout.tabCount) {
            // TabLayout's first child is the strip that holds the tab views. The right margin of
            // -40 pixels pulls each following tab 40 pixels left, so neighbouring tabs overlap.
            val tabView = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, -40, 0)
            tabView.requestLayout()
        }
    }

    // Drops categories without any benefit for the client's segment and client type
    private fun filterByClient(clientData: ClientDataModel?) {
        // A null or empty list leaves nothing to filter.
        beneficios?.categorias?.takeIf { it.isNotEmpty() } ?: return

        // Goes from last to first so that removeAt doesn't shift indices not yet visited. For
        // example, removing index 2 of 3 leaves indices 0 and 1 where they were.
        for (i in beneficios!!.categorias!!.indices.reversed()) {
            val categoria = beneficios?.categorias!![i]

            // A category is kept only if at least one benefit's segment flag matches the client's
            // tipoSegmento ("prepaid", "postpaid" or "hybrid", ignoring case) and its tipoCliente
            // is empty or equals the client's. The tipoCliente test is reached only after a
            // segment match, which needs a non-null clientData. With null clientData or any other
            // segment, every category is removed and the empty state follows.
            val shouldRemove = categoria.listaBeneficios.isNullOrEmpty() ||
                    categoria.listaBeneficios!!.count { beneficio ->
                        (((clientData?.tipoSegmento?.equals("prepaid", ignoreCase = true) == true &&
                                beneficio.forPrepaid == true) ||
                                (clientData?.tipoSegmento?.equals("postpaid", ignoreCase = true) == true &&
                                        beneficio.forPostpaid == true) ||
                                (clientData?.tipoSegmento?.equals("hybrid", ignoreCase = true) == true &&
                                        beneficio.forHybrid == true))) &&
                                (beneficio.tipoCliente.isNullOrEmpty() ||
                                        clientData.tipoCliente.equals(beneficio.tipoCliente, ignoreCase = true))
                    } == 0

            if (shouldRemove) {
                beneficios?.categorias?.removeAt(i)
            }
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Each tab inflates its own custom view.
        val itemBinding = ItemPhotoBinding.inflate(layoutInflater)
        val categoria = beneficios?.categorias?.get(position)

        tab.setCustomView(itemBinding.root)
        itemBinding.titleText.text = categoria?.nombre
        // Title and subtitle get the same name; which of them shows depends on the layout chosen
        // below by position.
        itemBinding.subtitleText.text = categoria?.nombre

        if (categoria?.isExclusive == true) {
            itemBinding.iconImage.setBackgroundResource(DrawableIds.exclusiveIconBackground)
            itemBinding.thumbnailImage.setBackgroundResource(DrawableIds.exclusiveIconBackground)
        } else if (position > 0) {
            try {
                ImageLoader.loadImageSized(
                    itemBinding.iconImage,
                    categoria?.iconAndroidOn!!,
                    DrawableIds.iconPlaceholder
                )
                ImageLoader.loadImageSized(
                    itemBinding.thumbnailImage,
                    categoria?.iconAndroid!!,
                    DrawableIds.iconPlaceholder
                )
            } catch (e: Exception) {
                itemBinding.iconImage.setImageResource(DrawableIds.iconError)
                itemBinding.thumbnailImage.setImageResource(DrawableIds.iconError)
            }
        }

        // Only the first tab uses the header layout; all others use the content layout.
        if (position == 0) {
            ViewUtils.show(itemBinding.headerLayout)
            ViewUtils.hide(itemBinding.contentLayout)
        } else {
            ViewUtils.hide(itemBinding.headerLayout)
            ViewUtils.show(itemBinding.contentLayout)
        }
    }

    /**
     * Ends the loading state: it hides the shimmer, the no-benefits view and the error view, and
     * shows the pager container.
     */
    private fun showContent() {
        ViewUtils.hide(binding.shimmerViewContainer)
        ViewUtils.show(binding.llContainer)
        ViewUtils.hide(binding.llNoBeneficio)
        ViewUtils.hide(binding.llError)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Runs the whole chain again from client data. The refresh spinner is stopped at once, without
     * waiting for the load, while the shimmer stands in until showContent runs.
     */
    private fun onRefresh() {
        ViewUtils.hide(binding.llContainer)
        ViewUtils.show(binding.shimmerViewContainer)
        loadClientData()
        binding.refreshLayout.setRefreshing(false)
    }

    private fun onHomeClick(view: View) {
        (activity as HomeActivity).openHome("INICIO", "INICIO")
    }

    companion object
}
