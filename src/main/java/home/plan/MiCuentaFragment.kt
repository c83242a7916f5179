/*
 * Builds an account screen with a balance card, a plan card, a two-column promotions grid, a
 * tabbed bags list and four history shortcuts, all inside one inflated layout. onCreateView
 * inflates the layout, maps its nested bindings to fields, reads the cached client record and
 * starts a background client lookup that can schedule a survey. onViewCreated wires the views
 * first, because the collectors write to the adapters that initViews creates, then collects the
 * view model's flows and requests the balance detail. resultState decides which sections are
 * visible and fills the cards. The cached clientData also supplies plan names, billing dates and
 * the segment check.
 */
package home.plan

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MarcasUtil
import app.balance.PromotionAdapter
import app.balance.ProgressAdapter
import app.balance.detail.BalanceDetailViewModel
import app.binding.BalanceItemBinding
import app.binding.CardBinding
import app.binding.CardButtonBinding
import app.binding.DashboardBinding
import app.binding.FourItemBinding
import app.binding.ListScreenBinding
import app.binding.ShimmerLayoutBinding
import app.binding.SummaryBinding2
import app.cards.di.FragmentViewModels
import app.common.ApiResponse
import app.common.ResultStatus
import app.drawer.DrawerAdapter
import app.home.BoletasHomeFragment
import app.model.balance.Balance
import app.model.balance.BalanceDetail
import app.model.balance.BalanceItem
import app.model.balance.BundleUiModel
import app.model.balance.GraphicItem
import app.model.balance.Graphics
import app.model.balance.PromotionalItem
import app.qualtrics.NavigationKeys
import app.qualtrics.QualtricsSurveyTarget
import app.resources4.ColorIds
import app.resources4.DrawableIds
import app.resources4.R
import app.resources4.StringRes
import app.ui3.ViewHelpers
import app.ui3.toggleSlide
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import com.google.android.material.tabs.TabLayout
import data.repository.InboxRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import state.ErrorType as ErrorType2
import state.LoadState

/**
 * Screen fragment whose UI is driven by collectors on BalanceDetailViewModel flows, scoped to the
 * view lifecycle.
 */
class MiCuentaFragment : WomBaseFragment() {

    /**
     * All lateinit bindings are assigned in onCreateView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListScreenBinding
    private lateinit var cardBinding: CardButtonBinding
    private lateinit var balanceBinding: SummaryBinding2
    private lateinit var planBinding: CardBinding
    private lateinit var historyBinding: FourItemBinding
    private lateinit var planMasBinding: ShimmerLayoutBinding
    
    private lateinit var viewModel: BalanceDetailViewModel
    /**
     * Null when the cache holds no client record; every reader falls back to empty text in that
     * case.
     */
    private var clientData: WOMVDatosClienteTO? = null
    private lateinit var adapter: PromotionAdapter
    /**
     * Starts empty so the adapter can be built before the first emission; ConsumptionListCollector
     * replaces it.
     */
    private var promos: List<PromotionalItem> = listOf()
    private lateinit var bagsAdapter: ProgressAdapter

    fun initViews() {
        setupPromoList()
        setupClickListeners()
        setupBalanceLabels()
        bindHistoryIcons()
        setupActionLinks()
        setupBagsSection()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(layoutInflater, container, false)
        // The cached object is cast to the nullable type, so a missing entry yields null rather
        // than an exception.
        clientData = CacheWomUtil.getCachedData(
            context,
            "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO?
        viewModel = FragmentViewModels.getMyCardsViewModel(this)
        cardBinding = binding.headerBinding
        planBinding = binding.searchBinding
        balanceBinding = binding.listHeaderBinding
        planMasBinding = binding.emptyStateBinding
        // Binds the four history items directly from the root view instead of through a nested
        // binding property.
        historyBinding = FourItemBinding.bind(binding.root)
        observeSwitchState()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        initViews()
        // Each flow gets its own launch because collect suspends until the scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultState.collect(BalanceStateCollector())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsState.collect(ConsumptionListCollector())
        }
        observeBagsFlows()
        // Called last so that every collector is already attached when the first states arrive.
        viewModel.loadBalanceDetail(requireContext())
    }

    private fun setupPromoList() {
        // Two columns; the adapter gets its items later from itemsState.
        binding.itemsRecyclerView.layoutManager = GridLayoutManager(context, 2)
        with(ViewHelpers) { binding.itemsRecyclerView.addGridSpacing(8, false) }
        adapter = PromotionAdapter(promos, requireContext())
        binding.itemsRecyclerView.adapter = adapter
    }

    /**
     * The header text and the grid are shown or hidden together, depending only on whether promos
     * is empty.
     */
    private fun updatePromoVisibility() {
        if (promos.isEmpty()) {
            binding.statusText.visibility = View.GONE
            binding.itemsRecyclerView.visibility = View.GONE
        } else {
            binding.statusText.visibility = View.VISIBLE
            binding.itemsRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        // Maps each clickable view to the destination key passed to HomeActivity.navigate; all
        // five share the same handler.
        val clickListeners = mapOf(
            planBinding.linearText.titleText to "MIS_OTRAS_LINEAS",
            historyBinding.itemFirst.container to "HISTORIAL_BOLSAS",
            historyBinding.itemSecond.container to "HISTORIAL_LLAMADAS",
            historyBinding.itemThird.container to "HISTORIAL_DATOS",
            historyBinding.itemFourth.container to "HISTORIAL_DE_PAGOS"
        )
        clickListeners.forEach {
            it.key.setOnClickListener { v ->
                onHistoryClick(
                    it.value,
                    v
                )
            }
        }
        // The fixed-charge column opens a dialog, while the other four buttons navigate away or
        // toggle a section.
        planBinding.summary.rightColumn.setOnClickListener { onFixedChargeClick(it) }
        cardBinding.button.setOnClickListener { onCardChangeClick(it) }
        balanceBinding.container.setOnClickListener { toggleBalanceDetail(it) }
        balanceBinding.actionButton.setOnClickListener { onRechargeClick(it) }
    }

    private fun onHistoryClick(
        destination: String,
        view: View
    ) {
        // Every history shortcut reports "MI_CUENTA" as its origin, together with the destination
        // key from the map.
        HomeActivity.navigate(
            requireActivity(),
            destination,
            "MI_CUENTA"
        )
    }

    private fun onFixedChargeClick(view: View) {
        showFixedChargeModal()
    }

    private fun showFixedChargeModal() {
        // parentFragmentManager throws when the fragment is not attached, so the dialog is skipped
        // if a click arrives after detach.
        if (isAdded) {
            FixedChargeDialog().show(parentFragmentManager, "fixed_charge_modal")
        }
    }

    private fun onCardChangeClick(view: View) {
        HomeActivity.navigate(
            requireActivity(),
            "CAMBIO_PLAN",
            "MI_CUENTA"
        )
    }

    /**
     * Expands or collapses the balance footer and passes the arrow icon along so it can reflect
     * the state.
     */
    private fun toggleBalanceDetail(view: View) {
        val expandTargetView = balanceBinding.footer
        val arrowView = balanceBinding.icon
        expandTargetView.toggleSlide(arrowView)
    }

    private fun onRechargeClick(view: View) {
        val intent = Intent(
            requireContext(),
            RecargaActivity::class.java
        )
        // The recharge screen receives this key under the "funcionalidad" extra.
        intent.putExtra(
            "funcionalidad",
            "RECARGAS_ONLOAD/BTN_HOME_RECARGAS"
        )
        startActivity(intent)
    }

    private fun bindBalance(balance: Balance?) {
        // A null balance leaves the rows as they were, showing whatever they held before or in the
        // layout.
        if (balance == null) return
        balanceBinding.subtitle.text = ViewHelpers.formatCurrency(balance.total)
        // The row-to-field pairing must match setupBalanceLabels: rowTwo is refill, rowOne is
        // promotional and summaryRow is extra balance.
        listOf(
            balanceBinding.rowTwo to balance.refill,
            balanceBinding.rowOne to balance.promotional,
            balanceBinding.summaryRow to balance.extraBalance
        ).forEach {
            bindBalanceRow(
                it.first,
                it.second
            )
        }
    }

    private fun bindBalanceRow(
        row: BalanceItemBinding,
        data: BalanceItem?
    ) {
        // A missing item hides the whole row, but a present item with a null value keeps its
        // previous amount text.
        if (data == null) {
            row.root.visibility = View.GONE
            return
        }
        row.placeholder.visibility = View.GONE
        row.root.visibility = View.VISIBLE
        row.amountText.visibility = View.VISIBLE
        if (data.value != null) {
            row.amountText.text = ViewHelpers.formatCurrency(data.value)
        }
        // An empty date counts as absent, so the label and the date text are always shown or
        // hidden together.
        val hasDate = !data.expirationDate.isNullOrEmpty()
        row.expirationLabel.visibility = if (hasDate) View.VISIBLE else View.GONE
        row.expirationText.visibility = if (hasDate) View.VISIBLE else View.GONE
        if (hasDate) {
            row.expirationText.setText(data.expirationDate)
        }
    }

    private fun setupBalanceLabels() {
        // Each Triple is a row, its start icon and its title; destructuring names the row binding,
        // which shadows the layout binding field inside the lambda.
        listOf(
            Triple(
                balanceBinding.rowTwo,
                DrawableIds.icRefillBalance,
                StringRes.refillBalanceLabel
            ),
            Triple(
                balanceBinding.rowOne,
                DrawableIds.icPromotionalBalance,
                StringRes.promotionalBalanceLabel
            ),
            Triple(
                balanceBinding.summaryRow,
                DrawableIds.icExtraBalance,
                StringRes.extraBalanceLabel
            )
        ).forEach { (binding, drawableId, textRes) ->
            val iconDrawable = ContextCompat.getDrawable(
                requireContext(),
                drawableId
            )
            binding.titleText.text = getString(textRes)
            // The icon goes in the start position only, and is drawn at its intrinsic size.
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                iconDrawable,
                null,
                null,
                null
            )
        }
    }

    private fun bindHistoryIcons() {
        // The order of items matches setupClickListeners: first bags, second calls, third data,
        // fourth payments.
        listOf(
            Triple(
                historyBinding.itemFirst,
                DrawableIds.icHistoryBags,
                StringRes.historyBagsLabel
            ),
            Triple(
                historyBinding.itemSecond,
                DrawableIds.icHistoryCalls,
                StringRes.historyCallsLabel
            ),
            Triple(
                historyBinding.itemThird,
                DrawableIds.icHistoryData,
                StringRes.historyDataLabel
            ),
            Triple(
                historyBinding.itemFourth,
                DrawableIds.icHistoryPayments,
                StringRes.historyPaymentsLabel
            )
        ).forEach { (itemBinding, iconRes, labelRes) ->
            itemBinding.badge.setImageResource(iconRes)
            itemBinding.label.text = getString(labelRes)
        }
        // Sets the change-plan button label; its click is wired in setupClickListeners.
        cardBinding.text.text = getString(StringRes.changePlanText)
    }

    private fun bindPlan(detail: BalanceDetail?) {
        // The plan card starts hidden in the layout this page shares with Mi prepago, which has no plan card.
        planBinding.card.visibility = View.VISIBLE
        val fixedCharge = detail?.planesMasDetails?.fixedCharge.orEmpty()
        val planType = detail?.planesMasDetails?.planPlusType.orEmpty()
        // For example, "" or "0" hides the charge column, while "0.0" or "9990" shows it with the
        // formatted price.
        val hasCharge = fixedCharge.isNotBlank() && fixedCharge != "0"
        planBinding.summary.rightColumn.visibility = if (hasCharge) View.VISIBLE else View.GONE
        if (hasCharge) {
            planBinding.cardItem.subtitleView.text = clientData?.lineaFormateada.orEmpty()
            planBinding.summary.priceText.text = ViewHelpers.formatCurrencyFromText(fixedCharge)
        }
        // The line summary is shown only when planType contains a "P", in either case.
        planBinding.cardItem.root.visibility = if (planType.contains(
                "P",
                ignoreCase = true
            )
        ) View.VISIBLE else View.GONE
        // Title and subtitle both show the plan name, and both are empty when clientData is null.
        planBinding.summary.titleText.text = clientData?.nombrePlan.orEmpty()
        planBinding.summary.subtitleText.text = clientData?.nombrePlan.orEmpty()
        bindPlanLines(detail?.graphics)
        bindCycleDates()
        // A null detail or a null daysToRenewal shows 0 days.
        val days = detail?.daysToRenewal ?: 0
        planBinding.subtitle.daysText.text = buildDaysText(days)
    }

    private fun bindPlanLines(graphics: Graphics?) {
        listOf(
            graphics?.sms to planBinding.summary.dateText,
            graphics?.minutes to planBinding.summary.timeText,
            graphics?.dataFormatted to planBinding.summary.locationText
        ).forEach {
            // A null graphic leaves its TextView unchanged. The !! is needed because smart casts
            // do not apply to a Pair property from another module.
            if (it.first != null) {
                bindBalanceLine(
                    it.second,
                    it.first!!
                )
            }
        }
    }

    private fun bindBalanceLine(
        view: TextView,
        item: GraphicItem
    ) {
        val isData = item.label.equals(
            other = "datos",
            ignoreCase = true
        )
        val unitLabel = if (isData) {
            "gigas"
        } else {
            item.label
        }
        // Only the data line reads initBalanceNoRollover; every other line reads value.balance. Any
        // label that ends up as "gigas" takes the data path, including a label that is literally
        // "gigas".
        val amount = if (unitLabel == "gigas") item.initBalanceNoRollover else item.value.balance
        // For example, label "Datos" gives "<initBalanceNoRollover>\ngigas", and "SMS" with
        // infinity true gives "SMS\nLIBRES". A null amount leaves the first line empty, and the
        // data line never shows LIBRES.
        val subtitle = if (unitLabel != "gigas" && item.value.infinity == true) "$unitLabel\nLIBRES" else "${amount ?: ""}\n$unitLabel"
        view.text = with(ViewHelpers) { subtitle.boldFirstLine(fontBold) }
    }

    private fun bindCycleDates() {
        // Missing cycle dates become empty strings, so the bolded parts are blank.
        val start = clientData?.cycleBillingStart.orEmpty()
        val end = clientData?.cycleBillingEnd.orEmpty()
        planBinding.subtitle.billingCycleText.text = with(ViewHelpers) {
            getString(StringRes.billingCycleText).boldParts(
                start,
                end,
                fontBold
            )
        }
    }

    /**
     * For example, 5 gives "5 días\n(" plus formatDateAfterDays(5) plus ")", with only the first
     * line in bold.
     */
    private fun buildDaysText(days: Int): SpannableString {
        return with(ViewHelpers) {
            ("$days días\n(" + formatDateAfterDays(days) + ")").boldFirstLine(fontBold)
        }
    }

    private fun openHomeFragment() {
        // Returns silently when the host is not HomeActivity or its drawer adapter is not a
        // DrawerAdapter.
        val activity = requireActivity() as? HomeActivity ?: return
        val drawerAdapter = activity.drawerRecyclerView.adapter as? DrawerAdapter ?: return
        // The bottom navigation selection is changed before the fragment swap so the highlighted
        // tab matches the new content.
        activity.bottomNavigation.selectedItemId = R.id.navigation_home
        val fragment = BoletasHomeFragment.newInstance(drawerAdapter.findItemPosition(
            "INICIO",
            "INICIO"
        ))
        // Replaces the main container and adds to the back stack, so back returns to this screen.
        activity.supportFragmentManager.beginTransaction().replace(
            R.id.main_container,
            fragment
        ).addToBackStack(null).commit()
    }

    private fun setupActionLinks() {
        // Gives the plan link an underlined look. The plan link and the home link both call
        // openHomeFragment.
        binding.summaryBinding.footerText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.summaryBinding.footerText.setOnClickListener { onPlanLinkClick(it) }
        // The retry button in the error summary reloads through viewModel.load.
        binding.summaryBinding.actionButton.setOnClickListener { onRefreshClick(it) }
        binding.footerBinding.button.setOnClickListener { onHomeLinkClick(it) }
    }

    private fun setupBagsSection() {
        val sortBinding = binding.sortBinding
        // Tabs and the store listener are added only when the tab bar is still empty, so a tab bar
        // that already has tabs gets no duplicates.
        if (sortBinding.tabBar.tabCount == 0) {
            sortBinding.tabBar.addTab(sortBinding.tabBar.newTab().setText("Datos"))
            sortBinding.tabBar.addTab(sortBinding.tabBar.newTab().setText("Minutos"))
            sortBinding.actionButton.setOnClickListener { onStoreLinkClick(it) }
        }
        sortBinding.tabBar.addOnTabSelectedListener(
            object :
                TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Position 0 is "Datos" and 1 is "Minutos"; a null tab filters as position 0.
                    viewModel.filterByType(tab?.position ?: 0)
                }
            })
        sortBinding.itemList.layoutManager = LinearLayoutManager(context)
        // Starts empty; renderBagsList fills it from filteredItemsFlow.
        bagsAdapter = ProgressAdapter(emptyList())
        sortBinding.itemList.adapter = bagsAdapter
        setupContactLink(sortBinding)
    }

    private fun setupContactLink(bagsBinding: DashboardBinding) {
        val clickableText = getString(StringRes.bagsClaimText)
        val spannable = SpannableString(clickableText)
        // The search ignores case, so the link survives changes to capitalization in the string
        // resource.
        val start = clickableText.indexOf(
            string = "comunícate con nosotros",
            startIndex = 0,
            ignoreCase = true
        )
        // When the phrase is not found, the text is shown without any link.
        if (start != -1) {
            val color = ContextCompat.getColor(requireContext(), ColorIds.linkColor)
            // The span covers start to start + 23, because "comunícate con nosotros" has 23
            // characters (10 + 1 + 3 + 1 + 8).
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(requireContext(), BagsClaimFormActivity::class.java))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Forces the underline and link color, whatever the default text paint
                        // was.
                        ds.isUnderlineText = true
                        ds.color = color
                    }
                },
                start,
                start + 23,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        bagsBinding.titleLabel.text = spannable
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        bagsBinding.titleLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeBagsFlows() {
        val sortBinding = binding.sortBinding
        viewLifecycleOwner.lifecycleScope.launch {
            // This is a second collector on resultState, separate from BalanceStateCollector. It
            // hides the bags section only on ErrorState and shows it for Loading, Success and
            // null.
            viewModel.resultState.collect { state ->
                sortBinding.root.visibility = if (state is LoadState.ErrorState) View.GONE else View.VISIBLE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an in-progress render when a newer filtered list arrives.
            viewModel.filteredItemsFlow.collectLatest { items ->
                renderBagsList(items, sortBinding)
            }
        }
    }

    private fun renderBagsList(items: List<BundleUiModel>, contentBinding: DashboardBinding) {
        // An empty list shows the empty-state card and leaves the adapter holding its previous
        // items.
        if (items.isEmpty()) {
            contentBinding.itemList.visibility = View.GONE
            contentBinding.contentCard.visibility = View.VISIBLE
        } else {
            contentBinding.contentCard.visibility = View.GONE
            contentBinding.itemList.visibility = View.VISIBLE
            bagsAdapter.updateItems(items)
        }
    }

    private fun observeSwitchState() {
        val context = context
        // The block runs on Dispatchers.IO inside the view model's scope and emits exactly one
        // response.
        val clientDataLiveData = liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(loadClientData(context))
        }
        // Observed with the view lifecycle, so results that arrive after the view is destroyed are
        // not delivered.
        clientDataLiveData.observe(
            viewLifecycleOwner
        ) { response ->
            if (response?.state ===
                ResultStatus.SUCCESS
            ) {
                // A survey is scheduled only on SUCCESS, with the client payload; an error
                // response does nothing.
                QualtricsSurveyTarget.scheduleSurvey(
                    requireContext(),
                    NavigationKeys.SWITCH_MI_CUENTA,
                    response.payload
                )
            }
        }
    }

    /** Reads the client stored with the inbox; SUCCESS carries it, ERROR when none is stored. */
    private suspend fun loadClientData(context: Context?): ApiResponse<ClientDataModel?> {
        // A null context makes context!! throw, and that NullPointerException is caught here, just
        // like any database failure, so every failure yields the same error response.
        return try {
            val inboxRepository =
                InboxRepository(NotificationDataBase.getDatabase(context!!).getNotificationDao())
            val userModel: ClientDataModel? = inboxRepository.getClientData()
            if (userModel != null) {
                ApiResponse.success<ClientDataModel?>(userModel)
            } else {
                ApiResponse.error<ClientDataModel?>(null, "Error Occurred!")
            }
        } catch (ex: java.lang.Exception) {
            ApiResponse.error<ClientDataModel?>(null, "Error Occurred!")
        }
    }

    private fun onPlanLinkClick(view: View) {
        openHomeFragment()
    }

    private fun onRefreshClick(view: View) {
        // Reloads through viewModel.load, which is a different call from the loadBalanceDetail
        // used at startup.
        viewModel.load(requireContext())
    }

    private fun onHomeLinkClick(view: View) {
        openHomeFragment()
    }

    private fun onStoreLinkClick(view: View) {
        // Navigates to "BOLSAS" with origin "TIENDA", then sends the purchase analytics event.
        HomeActivity.navigate(
            requireActivity(),
            "BOLSAS",
            "TIENDA"
        )
        MarcasUtil.sendEvent(
            "HOME_CONSUMOS_COMPRAR",
            context,
            false
        )
    }

    private inner class ConsumptionListCollector : FlowCollector<List<PromotionalItem>> {
        /**
         * Replaces the shared promos list, pushes it to the grid adapter and updates the header
         * visibility.
         */
        override suspend fun emit(value: List<PromotionalItem>) {
            promos = value
            adapter.updatePromotions(promos)
            updatePromoVisibility()
        }
    }

    private inner class BalanceStateCollector : FlowCollector<LoadState?> {

        override suspend fun emit(value: LoadState?) {
            // Every section is hidden first, so each state shows only its own views. A null state
            // leaves everything hidden.
            binding.bodyScrollView.visibility = View.GONE
            binding.toolbarLayout.visibility = View.GONE
            binding.summaryBinding.root.visibility = View.GONE
            binding.footerBinding.rootLayout.visibility = View.GONE
            balanceBinding.root.visibility = View.GONE
            planMasBinding.contentLayout.visibility = View.GONE
            if (value is LoadState.Loading) {
                // Loading shows only the planMasBinding content layout.
                planMasBinding.contentLayout.visibility = View.VISIBLE

            } else if (value is LoadState.Success<*>) {
                // Expects Success to carry a BalanceDetail; any other payload type would throw a
                // ClassCastException.
                val detail = value.value as BalanceDetail
                // The balance card is only shown to hybrid customers
                if (clientData?.tipoSegmento == "HYBRID") {
                    bindBalance(detail.balance)
                    balanceBinding.root.visibility = View.VISIBLE
                }
                // The plan card is bound for every segment, while the balance card is bound only
                // for hybrid customers.
                bindPlan(detail)
                binding.bodyScrollView.visibility = View.VISIBLE
            } else if (value is LoadState.ErrorState) {
                AppLogger.e("balanze", "error: " + value.message)
                // Every error shows the toolbar. Client errors also show the home-link footer,
                // retryable errors show the retry summary, and any other error type shows the
                // toolbar alone.
                binding.toolbarLayout.visibility = View.VISIBLE
                val errorType = value.errorType
                if (errorType is ErrorType2.ClientError) {
                    MarcasUtil.sendEvent("MI_PLAN_ERROR_SERVIDOR", getContext(), false)
                    binding.footerBinding.rootLayout.visibility = View.VISIBLE

                } else if (errorType is ErrorType2.Retryable) {
                    MarcasUtil.sendEvent("MI_PLAN_ERROR_SERVICIO", getContext(), false)
                    binding.summaryBinding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment without arguments; all its data comes from the cache and the view
         * model.
         */
        @JvmStatic
        fun newInstance(): MiCuentaFragment = MiCuentaFragment()
    }

}
