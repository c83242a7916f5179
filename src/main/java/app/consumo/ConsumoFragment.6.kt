package app.consumo

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import app.account.view.ConsumosUtil
import app.account.view.TacometroLottieUtil
import app.billing.ClientDataLoader
import app.bolsas.CompraBolsaUtil
import app.inbox.InboxTask
import app.cynerix.CyneRixResponse
import app.resources4.R
import app.binding.BalanceRowBinding
import app.binding.HomeScreenBinding
import app.binding.HomeSectionBinding
import app.binding.RecyclerListBinding
import app.binding.ScrollLayoutBinding
import app.utils.ViewUtils
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.inicio.model.Actions
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.CacheWomUtil2
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.balance.BalanceList
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import cl.wom.transformacion.model.bolsas.PlanCategoriesResponse
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.viewmodel.BalanceViewModel
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.perf.metrics.Trace
import java.text.SimpleDateFormat
import java.util.Locale

class ConsumoFragment : WomBaseFragment() {

    private lateinit var binding: ScrollLayoutBinding
    private lateinit var bindingConsumo: HomeSectionBinding
    private lateinit var bindingNews: RecyclerListBinding
    private lateinit var bindingBolsasDestacadas: HomeScreenBinding
    private lateinit var viewModel: BalanceViewModel
    private lateinit var phoneNumber: String
    private var clientData: WOMVDatosClienteTO? = null
    private var segmentoCliente: String? = null

    private var analytics: InboxTask? = null
    private var tipoHeader: Int = 1
    private lateinit var adm: PreferencesManager
    private var alertCount: Int = 0
    private var flag: Boolean = false
    private var prioridad: Int = 0
    private var bagsCount: Int = 0
    private var dataTrace: Trace? = null

    companion object {
        /**
         * Values go into arguments because fragment arguments survive recreation, unlike
         * constructor parameters.
         */
        fun newInstance(tipoHeader: Int): ConsumoFragment {
            return ConsumoFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_TIPO_HEADER", tipoHeader)
                }
            }
        }

        fun newInstanceWithSegment(tipoHeader: Int, segmentoCliente: String): ConsumoFragment {
            return ConsumoFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_TIPO_HEADER", tipoHeader)
                    putString("SEGMENTO_NEWS_HOME", segmentoCliente)
                }
            }
        }
    }

    /**
     * initial must be non-zero, or the integer division throws ArithmeticException. Division
     * truncates: initial 3, remaining 1 gives 100 - 33 = 67; initial 200, remaining 50 gives 75.
     */
    private fun calculatePercent(initial: Int, remaining: Int): Int {
        return 100 - remaining * 100 / initial
    }

    private fun getIconResource(name: String): Int {
        return when (name) {
            "icon_consumo_ilimitada" -> R.drawable.wom_ic_consumos_ilimitados
            "icon_consumo_voz" -> R.drawable.wom_ic_consumos_voz
            "icon_consumo_4g" -> R.drawable.wom_ic_consumos_4g
            "icon_consumo_5g" -> R.drawable.wom_ic_consumos_5g
            "icon_consumo_netflix" -> R.drawable.wom_ic_consumos_netflix
            "icon_consumo_roaming" -> R.drawable.wom_ic_consumos_roaming
            "icon_consumo_whatsapp" -> R.drawable.wom_ic_consumos_no_disponible
            else -> R.drawable.wom_ic_consumos_no_disponible
        }
    }

    private fun showBalances(voz: BalanceList, datos: BalanceList, bolsas: BalanceList) {
        // Cleared first so repeated calls replace the rows instead of appending to them.
        bindingConsumo.listLayout.removeAllViews()
        // Each row has its own try, so a null balanceInicial or a value toInt cannot parse drops
        // only that row. A negative initial balance also leaves the row out.
        try {
            if (voz.balanceInicial!!.toInt() >= 0) {
                bindingConsumo.listLayout.addView(
                    createBalanceRow(voz, R.drawable.header_voz, R.string.get_string_text_minutos)
                )
            }
        } catch (e: Exception) {}
        try {
            if (datos.balanceInicial!!.toInt() >= 0) {
                bindingConsumo.listLayout.addView(
                    createBalanceRow(datos, R.drawable.header_datos, R.string.get_string_text_gb)
                )
            }
        } catch (e: Exception) {}
        try {
            if (bolsas.balanceInicial!!.toInt() >= 0) {
                bindingConsumo.listLayout.addView(
                    createBalanceRow(bolsas, R.drawable.header_bolsas, R.string.get_string_text_bolsas, true)
                )
            }
        } catch (e: Exception) {}
        dataTrace?.stop()
    }

    private fun createBalanceRow(
        balance: BalanceList,
        backgroundRes: Int,
        labelRes: Int,
        highlightZero: Boolean = false
    ): View {
        // attachToRoot is false because showBalances adds the row itself.
        val balanceBinding = BalanceRowBinding.inflate(layoutInflater, bindingConsumo.listLayout, false)
        val initial = balance.balanceInicial?.toInt()
        balanceBinding.balanceHeader.setBackgroundResource(backgroundRes)
        balanceBinding.balanceTitle.setText(labelRes)
        balanceBinding.balanceAmount.setText(if (initial != null) WomUtil.formatCurrency(initial) else null)
        // A zero balance counts as exhausted only for rows built with highlightZero, which swap
        // the amount and expiry for an underlined link to the store.
        if (initial != null && initial == 0 && highlightZero) {
            val textView = balanceBinding.rechargeLink
            val html = SpannableString(textView.text)
            html.setSpan(UnderlineSpan(), 0, balanceBinding.rechargeLink.text.length, 0)
            balanceBinding.rechargeLink.text = html
            balanceBinding.rechargeLink.setOnClickListener {
                activity?.let {
                    HomeActivity.navigate(it, "EXTRA_SALDO", "TIENDA")
                }
            }
            balanceBinding.rechargeLink.visibility = View.VISIBLE
            balanceBinding.balanceExpiry.visibility = View.GONE
            balanceBinding.balanceAmount.visibility = View.GONE
        }
        // Reread from cache for every row; the minutes branch depends on it, and loadCategories
        // and loadBalanceDetail read this field too.
        clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val date = balance.fechaActivacion
        // Expiry is shown only when an activation date exists and the balance is not exactly zero;
        // a zero balance never shows it.
        if (date != null && (initial == null || initial != 0)) {
            // Bolsas take the date from the balance's expiry, minutes from the client's cached
            // vigenciaSaldo, and other rows compute it from the activation date.
            val sdf = if (highlightZero) {
                WomUtil.formatDate(
                    WomUtil.parseDate(balance.fechaExpiracion, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)),
                    SimpleDateFormat("dd/MM/yyyy", Locale.US)
                )
            } else if (labelRes == R.string.get_string_text_minutos) {
                try {
                    clientData?.vigenciaSaldo.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                WomUtil.formatDateAdding(
                    WomUtil.parseDate(balance.fechaActivacion, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)),
                    true,
                    SimpleDateFormat("dd/MM/yyyy", Locale.US),
                    5,
                    180
                )
            }
            // vigenciaSaldo.toString() on a null client yields the text "null", so that text is
            // rejected here along with null and empty, and the row then shows no expiry.
            if (sdf != null && sdf.isNotEmpty() && !sdf.equals("null", ignoreCase = true)) {
                balanceBinding.balanceExpiry.text = WomUtil.getStringByName(context, "item_fecha_hasta")!!
                    .replace("{fecha}", sdf)
            } else if (view != null) {
                balanceBinding.balanceExpiry.visibility = View.GONE
            }
        } else {
            balanceBinding.balanceExpiry.visibility = View.GONE
        }
        return balanceBinding.root
    }

    private fun buildActionGroups(data: HomeInicioFb?): List<Actions> {
        val actionList = mutableListOf<Actions>()
        var group = Actions()
        var count = 0
        val items = data?.callToAction
        if (items != null) {
            // Sorts data.callToAction in place, so the caller's list order changes too.
            items.sortWith(ActionComparator())
            for (item in items) {
                if (count == 0) {
                    group = Actions()
                }
                // Only prepaid items are grouped; other items are skipped without counting.
                if (item.forPrepago == true) {
                    group.actionList.add(item)
                    count++
                    if (group.actionList.size == 3) {
                        actionList.add(group)
                        count = 0
                    }
                }
            }
        }
        // A trailing group of one or two items is kept, since full groups were already added in
        // the loop. Seven prepaid items give groups of 3, 3 and 1; no items give an empty list.
        if (count in 1..2) {
            actionList.add(group)
        }
        return actionList
    }

    private fun observeInbox() {
        viewModel.fetchUserState().observe(viewLifecycleOwner) {
            when (it.state) {
                app.common.ResultStatus.SUCCESS -> {
                    alertCount = 0
                    // Checked items lower the count and unchecked ones raise it, so the animation
                    // turns on only when unchecked items outnumber checked ones.
                    if (it.payload!!.isNotEmpty()) {
                        for (item in it.payload!!) {
                            if (item.checkItem) {
                                alertCount--
                            } else if (!item.checkItem) {
                                alertCount++
                            }
                        }
                        if (alertCount > 0) {
                            if (Build.VERSION.SDK_INT >= 28) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(R.id.ll_home_center_comunicaciones), 1)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(R.id.ll_home_center_comunicaciones), 1)
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= 28) {
                                TacometroLottieUtil.setNotificationAnimation(activity?.requireViewById<LottieAnimationView>(R.id.ll_home_center_comunicaciones), 0)
                            } else {
                                TacometroLottieUtil.setNotificationAnimation(activity?.findViewById<LottieAnimationView>(R.id.ll_home_center_comunicaciones), 0)
                            }
                        }
                    } else {
                        // An empty payload leaves the animation as it was.
                        alertCount = 1
                    }
                }
                else -> {}
            }
        }
    }

    private fun observeNews() {
        viewModel.fetchCyneRix(requireContext()).observe(viewLifecycleOwner) {
            when (it.state) {
                app.common.ResultStatus.SUCCESS -> {
                    val cyneRix: CyneRixResponse? = it.payload as CyneRixResponse?
                    cyneRix?.let {
                        showCyneRix(cyneRix.cyneRix)
                    }
                }
                app.common.ResultStatus.ERROR -> {
                    ViewUtils.hide(bindingNews.cynerixContainer)
                }
                else -> {}
            }
        }
    }

    private fun loadCategories(retryCount: Int = 3) {
        viewModel.fetchBalanceByPhone(context, phoneNumber).observe(this) {
            it?.let {
                when (it.state) {
                    app.common.ResultStatus.SUCCESS -> {
                        // clientData must be set here, or the non-null assertion throws; both
                        // cache keys are suffixed with its line.
                        CacheWomUtil2.saveCache(context, it.payload, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS" + clientData!!.linea)
                        CacheWomUtil2.saveCache(context, it.payload, "CACHE_WOMVOLUTION_035_CATEGORIA_BOLSAS_NEW" + clientData!!.linea)
                        showCategories(CompraBolsaUtil.getBolsasDesdePlan(context, it.payload as PlanCategoriesResponse, clientData, "home", false))
                    }
                    app.common.ResultStatus.ERROR -> {
                        // An error retries up to three more times, four attempts in all, before
                        // showing the categories as absent.
                        if (retryCount > 0) {
                            loadCategories(retryCount - 1)
                        } else {
                            showCategories(null)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun loadBalanceDetail(clientPhone: String, retryCount: Int = 3) {
        // throws early when the fragment view does not exist yet
        viewLifecycleOwner
        viewModel.fetchBalance(requireContext()).observe(viewLifecycleOwner) {
            if (it == null) return@observe
            when (it.state) {
                app.common.ResultStatus.SUCCESS -> {
                    // A successful response with no payload falls back the same way as an
                    // exhausted retry.
                    val detail: DetailBalanceResponse = it.payload as DetailBalanceResponse? ?: run {
                        showFallback()
                        return@observe
                    }
                    if (detail.plan?.listaBalance != null) {
                        CacheWomUtil2.saveCache(context, detail, "CACHE_WOMVOLUTION_001_CONSUMOS_NEW")
                        CacheWomUtil2.saveCache(context, detail, "CACHE_WOMVOLUTION_001_CONSUMOS")
                        CacheWomUtil2.saveCache(context, ConsumosUtil.buildTraficoFromDetail(detail as DetailBalanceResponse?), "CACHE_WOM_TRAFICO_CLIENTE")
                        CacheWomUtil2.saveCache(context, clientData, "CACHE_WOMV_DATOS_CLIENTE")
                        // Needs clientData non-null. The caches above are written before the
                        // header type is recomputed, and onPlanLoaded runs before the balances are
                        // drawn.
                        tipoHeader = ClientDataLoader.calculateTipoHeader(clientData!!, detail, context)
                        onPlanLoaded()
                        this@ConsumoFragment.showBalanceFromBridge(detail)
                    } else {
                        showFallback()
                    }
                    // Written on every successful response, even when the balance list is missing
                    // and the fallback is shown.
                    if (detail.planRecurrente != null) {
                        adm.setPreference("PLAN_ZERO", "PLAN_ZERO")
                    } else {
                        adm.setPreference("PLAN_ZERO", "NO_PLAN_ZERO")
                    }
                }
                app.common.ResultStatus.ERROR -> {
                    // Same budget as the categories: three retries, then the fallback.
                    if (retryCount > 0) {
                        loadBalanceDetail(clientPhone, retryCount - 1)
                    } else {
                        showFallback()
                    }
                }
                else -> {}
            }
        }
    }
}
