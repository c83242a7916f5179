package home.plan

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
import home.plan.ClientDataLoader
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
import app.common.ResultState
import app.common.ResultStatus
import app.drawer.DrawerAdapter
import app.home.BoletasHomeFragment
import app.model.balance.Balance
import app.model.balance.BalanceDetail
import app.model.balance.BalanceItem
import app.model.balance.GraphicItem
import app.model.balance.Graphics
import app.pririmex.NavigationKeys
import app.pririmex.PririmexSurveyTarget
import app.resources4.ColorIds
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringRes
import app.ui3.SlideUtils
import app.ui3.ViewHelpers
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MiCuentaFragment : WomBaseFragment() {

    private lateinit var binding: ListScreenBinding
    private lateinit var cardBinding: CardButtonBinding
    private lateinit var balanceBinding: SummaryBinding2
    private lateinit var planBinding: CardBinding
    private lateinit var historyBinding: FourItemBinding
    private lateinit var planMasBinding: ShimmerLayoutBinding
    
    private lateinit var viewModel: BalanceDetailViewModel
    private var clientData: WOMVDatosClienteTO? = null
    private lateinit var adapter: PromotionAdapter
    private var promos: List<Any> = listOf()
    private lateinit var bagsAdapter: ProgressAdapter

    /**
     * setupPromoList and setupBagsSection create the lateinit adapters. This must run before the
     * collectors in onViewCreated touch them.
     */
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
        // The cached entry must be a WOMVDatosClienteTO or null, or the cast throws. A null value
        // leaves the plan name, line and cycle dates blank through the orEmpty calls.
        clientData = CacheWomUtil.getCachedData(
            context,
            "CACHE_WOMV_DATOS_CLIENTE"
        ) as WOMVDatosClienteTO?
        viewModel = FragmentViewModels.getMyCardsViewModel(this)
        cardBinding = binding.cardChangePlan
        planBinding = binding.containerPlan
        balanceBinding = binding.cardHybridBalance
        planMasBinding = binding.shvPlanMas
        // The history items are bound on the same root as the list screen, so their views must be
        // reachable from that root.
        historyBinding = FourItemBinding.bind(binding.root)
        // This must run after viewModel is assigned, because the loader's coroutine context comes
        // from viewModel.viewModelScope.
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
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultState.collect {
                when (it) {
                    is ResultState.Success -> {
                        bindBalance(it.data.data.freeBalance)
                        bindPlan(it.data.data)
                    }

                    is ResultState.Error -> {
                    }

                    ResultState.Idle -> {
                    }

                    ResultState.Loading -> {
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsState.collect {
                when (it) {
                    is ResultState.Success -> {
                        val consumptionList = it.data.planesMasDetails.consumptionList
                        // The list is kept so that updatePromoVisibility can check it after the
                        // adapter update.
                        promos = consumptionList
                        adapter.updatePromotions(
                            consumptionList = consumptionList
                        )
                        updatePromoVisibility()
                    }

                    is ResultState.Error -> {
                    }

                    ResultState.Idle -> {
                    }

                    ResultState.Loading -> {
                    }
                }
            }
        }
        observeBagsFlows()
        // The collectors above are launched first, so results of this load reach them.
        viewModel.loadBalanceDetail(requireContext())
    }

    private fun setupPromoList() {
        // The grid has two columns with 8 spacing between cells.
        binding.rvGallaVexPromos.layoutManager = GridLayoutManager(context, 2)
        ViewHelpers.addGridSpacing(binding.rvGallaVexPromos, 8, false)
        adapter = PromotionAdapter(promos, context)
        binding.rvGallaVexPromos.adapter = adapter
    }

    private fun updatePromoVisibility() {
        // An empty list hides both the status text and the grid.
        if (promos.isEmpty()) {
            binding.statusText.visibility = View.GONE
            binding.rvGallaVexPromos.visibility = View.GONE
        } else {
            binding.statusText.visibility = View.VISIBLE
            binding.rvGallaVexPromos.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        // Each view maps to a destination key, and all of them navigate with "MI_CUENTA" as the
        // origin.
        val clickListeners = mapOf(
            planBinding.title.otherLinesButton to "MIS_OTRAS_LINEAS",
            historyBinding.itemFirst.itemContainer to "HISTORIAL_BOLSAS",
            historyBinding.itemSecond.itemContainer to "HISTORIAL_LLAMADAS",
            historyBinding.itemThird.itemContainer to "HISTORIAL_DATOS",
            historyBinding.itemFourth.itemContainer to "HISTORIAL_DE_PAGOS"
        )
        clickListeners.forEach {
            it.key.setOnClickListener { v ->
                onHistoryClick(
                    it.value,
                    v
                )
            }
        }
        planBinding.price.fixedChargeContainer.setOnClickListener { onFixedChargeClick(it) }
        cardBinding.button.setOnClickListener { onCardChangeClick(it) }
        balanceBinding.container.setOnClickListener { toggleBalanceDetail(it) }
        balanceBinding.actionButton.setOnClickListener { onRechargeClick(it) }
    }

    private fun onHistoryClick(
        destination: String,
        view: View
    ) {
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
        // parentFragmentManager throws when the fragment is not attached, so the dialog is shown
        // only while added.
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

    private fun toggleBalanceDetail(view: View) {
        val expandTargetView = balanceBinding.llPrepaidBalanceDetail
        val arrowView = balanceBinding.chevronCollapse
        SlideUtils.toggleSlide(
            expandTargetView,
            arrowView
        )
    }

    private fun onRechargeClick(view: View) {
        val intent = Intent(
            requireContext(),
            RecargaActivity::class.java
        )
        intent.putExtra(
            "funcionalidad",
            "RECARGAS_ONLOAD/BTN_HOME_RECARGAS"
        )
        startActivity(intent)
    }

    private fun bindBalance(balance: Balance?) {
        // A null balance leaves whatever was shown before untouched.
        if (balance == null) return
        balanceBinding.subtitle.text = ViewHelpers.formatCurrency(balance.total)
        // These row-to-field pairs must match the labels set in setupBalanceLabels: rowTwo is
        // refill, rowOne is promotional, summaryRow is extra.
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
        // A missing item hides the whole row.
        if (data == null) {
            row.root.visibility = View.GONE
            return
        }
        row.placeholder.visibility = View.GONE
        row.root.visibility = View.VISIBLE
        row.amountText.visibility = View.VISIBLE
        // A null value keeps the amount view visible with its previous text.
        if (data.value != null) {
            row.amountText.text = ViewHelpers.formatCurrency(data.value)
        }
        val hasDate = !data.expirationDate.isNullOrEmpty()
        row.expirationLabel.visibility = if (hasDate) View.VISIBLE else View.GONE
        row.expirationText.visibility = if (hasDate) View.VISIBLE else View.GONE
        if (hasDate) {
            row.expirationText.setText(data.expirationDate)
        }
    }

    private fun setupBalanceLabels() {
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
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                iconDrawable,
                null,
                null,
                null
            )
        }
    }

    private fun bindHistoryIcons() {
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
        cardBinding.text.text = getString(StringRes.changePlanText)
    }

    private fun bindPlan(detail: BalanceDetail?) {
        val fixedCharge = detail?.planesMasDetails?.fixedCharge.orEmpty()
        val planType = detail?.planesMasDetails?.planPlusType.orEmpty()
        // Only the exact string "0" counts as no charge. Blank or null also hides it, but values
        // like "0.0" still show the container.
        val hasCharge = fixedCharge.isNotBlank() && fixedCharge != "0"
        planBinding.price.fixedChargeContainer.visibility = if (hasCharge) View.VISIBLE else View.GONE
        if (hasCharge) {
            planBinding.action.lineText.text = clientData?.lineaFormateada.orEmpty()
            planBinding.price.fixedChargeText.text = ViewHelpers.formatCurrencyFromText(fixedCharge)
        }
        // The action row shows when the plan type contains "P" in either case. A missing type
        // becomes empty and hides the row.
        planBinding.action.root.visibility = if (planType.contains(
                "P",
                ignoreCase = true
            )
        ) View.VISIBLE else View.GONE
        planBinding.price.planNameTitle.text = clientData?.nombrePlan.orEmpty()
        planBinding.price.planNameText.text = clientData?.nombrePlan.orEmpty()
        bindPlanLines(detail?.graphics)
        bindCycleDates()
        // A missing detail gives 0 days, so the text reads "0 días" followed by the date for zero
        // days ahead.
        val days = detail?.daysToRenewal ?: 0
        planBinding.subtitle.daysText.text = buildDaysText(days)
    }

    private fun bindPlanLines(graphics: Graphics?) {
        listOf(
            graphics?.sms to planBinding.price.smsText,
            graphics?.minutes to planBinding.price.minutesText,
            graphics?.dataFormatted to planBinding.price.dataText
        ).forEach {
            // A null item leaves that view's existing text unchanged.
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
        // Only the data line reads initBalanceNoRollover; every other line reads value.amount. Any
        // label that ends up as "gigas" takes the data path, including a label that is literally
        // "gigas".
        val amount = if (unitLabel == "gigas") item.initBalanceNoRollover else item.value.amount
        // The unlimited flag is ignored for data. An unlimited SMS item labelled "SMS" shows
        // "SMS\nLIBRES", and an amount of 300 shows "300\nSMS". A null amount leaves the bold
        // first line empty.
        val subtitle = if (unitLabel != "gigas" && item.value.unlimited == true) "$unitLabel\nLIBRES" else "${amount ?: ""}\n$unitLabel"
        view.text = ViewHelpers.boldFirstLine(
            subtitle,
            fontBold
        )
    }

    private fun bindCycleDates() {
        val start = clientData?.cycleBillingStart.orEmpty()
        val end = clientData?.cycleBillingEnd.orEmpty()
        planBinding.subtitle.billingCycleText.text = ViewHelpers.boldParts(
            getString(StringRes.billingCycleText),
            start,
            end,
            fontBold
        )
    }

    private fun buildDaysText(days: Int): SpannableString {
        return ViewHelpers.boldFirstLine(
            "$days días\n(" + ViewHelpers.formatDateAfterDays(days) + ")",
            fontBold
        )
    }

    private fun openHomeFragment() {
        // The method returns silently if the host is not a HomeActivity or the drawer adapter is
        // not a DrawerAdapter.
        val activity = requireActivity() as? HomeActivity ?: return
        val drawerAdapter = activity.drawerRecyclerView.adapter as? DrawerAdapter ?: return
        // The bottom navigation is switched to home before the fragment swap. The transaction is
        // added to the back stack, so Back returns here.
        activity.bottomNavigation.selectedItemId = ResourceIds.navHome
        val fragment = BoletasHomeFragment.newInstance(drawerAdapter.findItemPosition(
            "INICIO",
            "INICIO"
        ))
        activity.supportFragmentManager.beginTransaction().replace(
            ResourceIds.fragmentContainer,
            fragment
        ).addToBackStack(null).commit()
    }

    private fun setupActionLinks() {
        // This assignment replaces every existing paint flag with underline alone, rather than
        // adding underline to them.
        binding.summaryBinding.summaryRow.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.summaryBinding.summaryRow.setOnClickListener { onPlanLinkClick(it) }
        binding.summaryBinding.actionButton.setOnClickListener { onRefreshClick(it) }
        binding.footerBinding.homeButton.setOnClickListener { onHomeLinkClick(it) }
    }

    private fun setupBagsSection() {
        val sortBinding = binding.componentMisBolsas
        // Tabs and the store button listener are added only when the bar is empty, so a repeat
        // call does not duplicate tabs. The selection listener below is added on every call.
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
                    // Tab position 0 is "Datos" and 1 is "Minutos". A null tab falls back to 0.
                    viewModel.filterByType(tab?.position ?: 0)
                }
            })
        sortBinding.itemList.layoutManager = LinearLayoutManager(context)
        bagsAdapter = ProgressAdapter(emptyList())
        sortBinding.itemList.adapter = bagsAdapter
        setupContactLink(sortBinding)
    }

    private fun setupContactLink(bagsBinding: DashboardBinding) {
        val clickableText = getString(StringRes.bagsClaimText)
        val spannable = SpannableString(clickableText)
        val start = clickableText.indexOf(
            string = "comunícate con nosotros",
            startIndex = 0,
            ignoreCase = true
        )
        if (start != -1) {
            val color = ContextCompat.getColor(requireContext(), ColorIds.linkColor)
            // The span end is start + 23 because "comunícate con nosotros" is 23 characters long.
            // Changing the searched phrase means changing that number too. If the phrase is not
            // found, no span is set and the text shows as plain, untappable text.
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(requireContext(), BagsClaimFormActivity::class.java))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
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
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        bagsBinding.titleLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeBagsFlows() {
        val sortBinding = binding.componentMisBolsas
        // This is a second collector of resultState. An Error hides the whole bags section, and
        // any other state shows it again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultState.collect { state ->
                sortBinding.root.visibility = if (state is ResultState.Error) View.GONE else View.VISIBLE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // With collectLatest, a newer list cancels the handling of an older one still in
            // progress.
            viewModel.filteredItemsFlow.collectLatest { items ->
                bagsAdapter.updateItems(items)
            }
        }
    }

    private fun observeSwitchState() {
        val context = context
        // The loader runs on Dispatchers.IO, inside the ViewModel's scope. The context read just
        // above is captured before the block runs and may be null if the fragment is not attached.
        val clientDataLiveData = liveData(viewModel.viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ClientDataLoader.load(context))
        }
        clientDataLiveData.observe(
            viewLifecycleOwner
        ) { response ->
            if (response?.state ===
                ResultStatus.SUCCESS
            ) {
                PririmexSurveyTarget.scheduleSurvey(
                    requireContext(),
                    NavigationKeys.SWITCH_MI_CUENTA,
                    response.payload as ClientDataModel?
                )
            }
        }
    }

    private fun onPlanLinkClick(view: View) {
        openHomeFragment()
    }

    private fun onRefreshClick(view: View) {
        viewModel.load(requireContext())
    }

    private fun onHomeLinkClick(view: View) {
        openHomeFragment()
    }

    private fun onStoreLinkClick(view: View) {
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

    companion object {
        @JvmStatic
        fun newInstance(): MiCuentaFragment = MiCuentaFragment()
    }

}
