/*
 * Builds the prepaid account screen from one inflated layout. Its sub-bindings cover the balance
 * summary, the promotions grid, the history shortcuts, the plan card and the loading and error
 * panels. onCreateView reads cached client data, preferences, the session view model and the
 * recurring-plan settings parsed from a JSON preference. onViewCreated then wires labels and
 * clicks through setupViews, starts two collectors tied to the view lifecycle and asks the view
 * model to refresh. The state collector hides every panel and reveals only the one that matches
 * the current state, while the list collector pushes new promotions into the grid adapter.
 */
package app.prepaid

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.content.ContextCompat
import app.analytics.MarcasUtil
import app.balance.PromotionAdapter
import app.binding.PririNorCardBinding
import app.binding.CardButtonBinding
import app.binding.FourItemBinding
import app.binding.ListScreenBinding
import app.binding.BalanceItemBinding
import app.binding.ShimmerLayoutBinding
import app.binding.SummaryBinding2
import app.cards.di.FragmentViewModels
import app.consumo.ConsumoFragment
import app.drawer.DrawerAdapter
import app.model.balance.Balance
import app.model.balance.BalanceDetail
import app.model.balance.BalanceItem
import app.model.balance.PromotionalItem
import app.resources4.R
import session.SessionViewModel
import app.ui3.ViewHelpers
import app.ui3.toggleSlide
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import pririnor.PririNorDialog
import prepaid.RippleHelper
import state.ErrorType
import state.LoadState

/**
 * Fragmento principal de la cuenta prepago.
 * Muestra el saldo, las promociones disponibles, Plan Zero y el acceso a los historiales.
 */
class PrepaidAccountFragment : WomBaseFragment() {

    private lateinit var binding: ListScreenBinding
    private lateinit var pririNorBinding: PririNorCardBinding
    private lateinit var cardBinding: CardButtonBinding
    private lateinit var planMasBinding: ShimmerLayoutBinding
    private lateinit var balanceBinding: SummaryBinding2
    private lateinit var historyBinding: FourItemBinding
    private lateinit var viewModel: SessionViewModel
    /**
     * Comes from the cache and is null when nothing has been cached under that key.
     */
    private var clientData: WOMVDatosClienteTO? = null
    private lateinit var adm: PreferencesManager
    private lateinit var adapter: PromotionAdapter
    /**
     * Holds the latest list received by BolsasListCollector. It starts empty so the adapter can be
     * built before the first emission.
     */
    private var promos: List<PromotionalItem> = emptyList()
    /**
     * Null when the stored config can't be read. In that case the plan card stays hidden and the
     * caption falls back to its default text.
     */
    private var pririNorInfo: PririNorBolsas? = null


    companion object {
        @JvmStatic
        fun newInstance(): PrepaidAccountFragment {
            return PrepaidAccountFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListScreenBinding.inflate(layoutInflater, container, false)
        val womDatosClienteTO =
            CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE")
        clientData = womDatosClienteTO as WOMVDatosClienteTO?
        adm = PreferencesManager(context)
        // Obtained here so it already exists when onViewCreated starts collecting from it.
        viewModel = FragmentViewModels.getOtpViewModel(this@PrepaidAccountFragment)
        // La configuración remota se guarda como JSON en preferencias
        pririNorInfo = try {
            val json = PreferencesManager(context).getStringPreference("configuracion_app")
            val config = Gson().fromJson(json, ConfiguracionApp::class.java)
            // If the preference is missing, Gson returns null and this line throws. The catch
            // below turns that case, like any parse error, into a null value.
            config.plan_recurrente
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        cardBinding = binding.headerBinding
        planMasBinding = binding.emptyStateBinding
        // The plan card is found by id inside the root. The history tiles are bound directly to
        // the root view.
        pririNorBinding = PririNorCardBinding.bind(binding.root.findViewById(R.id.pririNorCard))
        balanceBinding = binding.listHeaderBinding
        historyBinding = FourItemBinding.bind(binding.root)
        MarcasUtil.sendEvent("MI_PREPAGO_ONLOAD", context, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both collectors run on the view lifecycle scope, so they stop when the view is destroyed
        // and never touch stale bindings.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect(PririNorStateCollector())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect(BolsasListCollector())
        }
        // The refresh is requested only after both collectors have been launched.
        viewModel.refreshSession(requireContext())
    }

    private fun bindBalance(data: Balance?) {
        // A null balance leaves the rows exactly as they were last bound.
        if (data == null) return
        balanceBinding.subtitle.text = ViewHelpers.formatCurrency(data.total)

        // Only the third row is clickable. Its action opens the extra-balance section of the
        // store.
        val rows = listOf(
            Triple(balanceBinding.rowTwo, data.refill, false),       // Saldo base primero
            Triple(balanceBinding.rowOne, data.promotional, false),  // Saldo promocional segundo
            Triple(balanceBinding.summaryRow, data.extraBalance, true)
        )
        for ((row, item, clickable) in rows) {
            val action: (() -> Unit)? = if (clickable) {
                {
                    activity?.let { HomeActivity.navigate(it, "EXTRA_SALDO", "TIENDA") }
                }
            } else null
            bindBalanceItem(row, item, clickable, action)
        }
    }

    private fun openHomeInicioTab() {
        // Returns silently if the host isn't HomeActivity or its drawer adapter isn't a
        // DrawerAdapter.
        val home = requireActivity() as? HomeActivity ?: return
        val adapter = home.drawerRecyclerView.adapter as? DrawerAdapter ?: return
        home.bottomNavigation.selectedItemId = R.id.navigation_home
        val marca = "INICIO"
        // The INICIO position in the drawer is passed on to ConsumoFragment. Adding the
        // transaction to the back stack lets Back return to this screen.
        val index = adapter.findItemPosition(marca, marca)
        home.supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, ConsumoFragment.newInstance(index))
            .addToBackStack(null)
            .commit()
    }

    private fun showPririNorModal() {
        // Skipped when the fragment is detached, because parentFragmentManager would not be usable
        // then.
        if (!isAdded) return
        PririNorDialog().show(parentFragmentManager, "plan_zero_modal")
    }

    private fun setupHistoryClicks() {
        // Each history tile opens its own history destination inside the MI_CUENTA section.
        mapOf(
            historyBinding.itemFirst.container to "HISTORIAL_BOLSAS",
            historyBinding.itemSecond.container to "HISTORIAL_LLAMADAS",
            historyBinding.itemThird.container to "HISTORIAL_DATOS",
            historyBinding.itemFourth.container to "HISTORIAL_RECARGAS"
        ).forEach { (view, destination) ->
            view.setOnClickListener {
                HomeActivity.navigate(requireActivity(), destination, "MI_CUENTA")
            }
        }

        balanceBinding.container.setOnClickListener {
            // Tapping the balance summary expands or collapses its footer and updates the icon
            // with it.
            balanceBinding.footer.toggleSlide(balanceBinding.icon)
        }

        balanceBinding.actionButton.setOnClickListener {
            val intentRecarga = Intent(requireContext(), RecargaActivity::class.java).apply {
                putExtra("funcionalidad", "RECARGAS_ONLOAD/BTN_HOME_RECARGAS")
            }
            requireContext().startActivity(intentRecarga)
        }

        cardBinding.button.setOnClickListener {
            HomeActivity.navigate(requireActivity(), "MIGRACION", "MI_CUENTA")
        }
    }

    private fun bindBalanceItem(row: BalanceItemBinding, item: BalanceItem?, showLink: Boolean, onClick: (() -> Unit)?) {
        // A null item hides the whole row.
        if (item == null) {
            row.root.visibility = View.GONE
            return
        }
        row.root.visibility = View.VISIBLE
        with(row.itemBalance) {
            val hasExpiry = !item.expirationDate.isNullOrEmpty()
            // Example: with showLink true, a null or empty expirationDate and a non-null action,
            // the link text shows, the value hides and the row becomes tappable. If the same item
            // has an expiration date, the row is not tappable, the value shows and the divider and
            // date appear.
            val shouldLink = showLink && !hasExpiry && onClick != null
            if (shouldLink) {
                row.actionText.visibility = View.VISIBLE
                isClickable = true
                isFocusable = true
                setOnClickListener { onClick?.invoke() }
                RippleHelper.applyRipple(this)
            } else {
                row.actionText.visibility = View.GONE
                isClickable = false
                isFocusable = false
                setOnClickListener(null)
                // Clearing the foreground removes the ripple that the clickable branch may have
                // added on an earlier bind, since rows are rebound on each state change.
                foreground = null
            }
            row.valueText.visibility = if (shouldLink) View.GONE else View.VISIBLE
            // A null value keeps whatever text the value field already had.
            item.value?.let { row.valueText.text = ViewHelpers.formatCurrency(it) }
            row.divider.visibility = if (hasExpiry) View.VISIBLE else View.GONE
            row.expirationText.visibility = if (hasExpiry) View.VISIBLE else View.GONE
            if (hasExpiry) row.expirationText.text = item.expirationDate
        }
    }

    private fun setBalanceLabels() {
        // Rows are listed in the same order as in bindBalance: refill, then promotional, then
        // extra.
        val triples = listOf(
            Triple(balanceBinding.rowTwo, R.drawable.ic_recargavirtual, R.string.saldo_recarga),
            Triple(balanceBinding.rowOne, R.drawable.ic_avancespromo, R.string.saldo_promocional),
            Triple(balanceBinding.summaryRow, R.drawable.ic_saldoextra, R.string.saldo_extra)
        )
        triples.forEach { (summaryRowBinding, iconRes, titleRes) ->
            val icon = ContextCompat.getDrawable(requireContext(), iconRes)
            summaryRowBinding.titleText.text = getString(titleRes)
            summaryRowBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
        // This is an assignment, not a bitwise or, so the underline replaces any other paint flags
        // on that text.
        balanceBinding.summaryRow.actionText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun setupPlanButtons() {
        binding.summaryBinding.footerText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.summaryBinding.footerText.setOnClickListener { openHomeInicioTab() }
        // This retry button belongs to the panel shown for Retryable errors.
        binding.summaryBinding.actionButton.setOnClickListener { viewModel.refresh(requireContext()) }
        // This button belongs to the panel shown for ClientError, and it leaves for the home tab
        // instead of retrying.
        binding.footerBinding.button.setOnClickListener { openHomeInicioTab() }
    }

    private fun setupHistoryCards() {
        listOf(
            Triple(historyBinding.itemFirst, R.drawable.ic_historial_bolsas, R.string.history_bag),
            Triple(historyBinding.itemSecond, R.drawable.ic_historial_consumo, R.string.history_call),
            Triple(historyBinding.itemThird, R.drawable.ic_historial_internet, R.string.history_data),
            Triple(historyBinding.itemFourth, R.drawable.ic_historial_recargas, R.string.history_recharge)
        ).forEach { (item, iconRes, textRes) ->
            item.badge.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), iconRes)
            )
            item.label.text = getString(textRes)
        }
        cardBinding.text.text = getString(R.string.gestionar_todo)
    }

    private fun setupPririNor() {
        val token = adm.getStringPreference(
            "SSO_REFRESH_TOKEN"
        )
        // The refresh token is appended after the '#'. A missing token adds an empty string.
        val webUrl = "https://auth.example/portal-redirect/?path=https://account.example?ref=https://app.example/home#${token ?: ""}"
        val description = pririNorInfo?.disclaimer_subtitle.orEmpty()

        // The title and the action button send the same analytics event. The title opens the
        // in-app modal, while the button opens the URL in an external viewer.
        pririNorBinding.titleText.setOnClickListener {
            MarcasUtil.sendEvent("PLAN_ZERO_GESTIONAR_CLICK", context, false)
            showPririNorModal()
        }

        pririNorBinding.actionButton.setOnClickListener {
            MarcasUtil.sendEvent("PLAN_ZERO_GESTIONAR_CLICK", context, false)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
            it.context.startActivity(intent)
        }

        pririNorBinding.titleText.paintFlags =
            pririNorBinding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Falls back to a fixed caption when no config was loaded or it has no title.
        pririNorBinding.captionText.text = pririNorInfo?.disclaimer_title ?: "Plan Zero"
        pririNorBinding.subtitleText.formatHtmlText(description)
    }

    private fun setupPromosList() {
        val layoutManager = GridLayoutManager(context, 2)
        binding.itemsRecyclerView.layoutManager = layoutManager
        // addGridSpacing is an extension scoped to ViewHelpers, so it is called inside with, with
        // a spacing of 8.
        with(ViewHelpers) { binding.itemsRecyclerView.addGridSpacing(8) }
        // Built with the current promos, which are empty on first setup. Later lists arrive
        // through updatePromotions.
        adapter = PromotionAdapter(promos, requireContext())
        binding.itemsRecyclerView.adapter = adapter
    }

    private fun updatePromosVisibility() {
        // The status text is hidden while there are no promotions.
        binding.statusText.visibility = if (promos.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setupViews() {
        // Must run first, because the list collector calls the adapter that this method creates.
        setupPromosList()
        setupHistoryClicks()
        setBalanceLabels()
        setupHistoryCards()
        setupPlanButtons()
        setupPririNor()
    }

    /**
     * Recibe el estado de carga del saldo.
     */
    private inner class PririNorStateCollector : FlowCollector<LoadState?> {
        /**
         * Recibe un nuevo estado.
         */
        override suspend fun emit(value: LoadState?) {
            // Every panel is hidden on each emission, so only the panel chosen below is visible.
            binding.bodyScrollView.visibility = View.GONE
            binding.summaryBinding.root.visibility = View.GONE
            binding.footerBinding.rootLayout.visibility = View.GONE
            planMasBinding.contentLayout.visibility = View.GONE
            pririNorBinding.cardView.visibility = View.GONE
            when (value) {
                is LoadState.Loading -> {
                    planMasBinding.contentLayout.visibility = View.VISIBLE
                }

                is LoadState.Success<*> -> {
                    AppLogger.e("balanze", "success: ${value.value}")
                    // This cast expects every Success emitted on this flow to carry a
                    // BalanceDetail.
                    val balanceDetail = value.value as BalanceDetail
                    val recurringPlan = balanceDetail.recurringPlan
                    // A null pririNorInfo counts as false, so the card needs both a recurring plan
                    // and the enabled flag.
                    val isMostrarPlan = pririNorInfo?.disclaimer_enabled_android ?: false
                    bindBalance(balanceDetail.balance)
                    binding.bodyScrollView.visibility = View.VISIBLE
                    if (recurringPlan != null && isMostrarPlan) {
                        pririNorBinding.cardView.visibility = View.VISIBLE
                    } else {
                        pririNorBinding.cardView.visibility = View.GONE
                    }
                }

                is LoadState.ErrorState -> {
                    AppLogger.e("balanze", "error: ${value.message}")
                    // ClientError shows the footer panel that links to the home tab. Retryable
                    // shows the summary panel whose button calls refresh again.
                    when (value.errorType) {
                        is ErrorType.ClientError -> {
                            MarcasUtil.sendEvent(
                                "MI_PREPAGO_ERROR_SERVIDOR",
                                context,
                                false
                            )
                            binding.footerBinding.rootLayout.visibility = View.VISIBLE
                        }

                        is ErrorType.Retryable -> {
                            MarcasUtil.sendEvent("MI_PREPAGO_ERROR_SERVICIO", context, false)
                            binding.summaryBinding.root.visibility = View.VISIBLE
                        }
                    }
                }

                // A null state leaves all five panels hidden.
                null -> Unit
            }
        }
    }

    /**
     * Recibe las bolsas.
     */
    private inner class BolsasListCollector : FlowCollector<List<PromotionalItem>> {
        /**
         * Recibe una nueva lista de bolsas.
         */
        override suspend fun emit(value: List<PromotionalItem>) {
            // Stored first so that updatePromosVisibility reads the new list.
            promos = value
            adapter.updatePromotions(promos)
            updatePromosVisibility()
        }
    }
}
