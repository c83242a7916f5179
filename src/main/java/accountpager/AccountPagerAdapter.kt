/*
 * Holds the account pager's pages as two parallel lists, fragments and titles, that only
 * addFragment fills. It maps each drawer item id to a new page fragment and to a tab title. A
 * caller checks an id against PAGE_IDS, then passes createFragment's and getFragmentTitle's
 * results to addFragment, once per page in order. The pager reads the lists by position.
 * registeredFragments records which positions currently have a fragment attached. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page is resumed; the others are held at
 * STARTED.
 */
package accountpager

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import account.AccountFragment
import app.card.emailregister.CardRegisterFragment
import app.client.notification.RecordsFragment
import app.inbox.fragment.InboxFragment
import app.invoice.BillingFragment
import app.lines.fragment.OtherLinesFragment
import app.lormefen.ChangePlanFragment
import app.migration2.MigrationOffersFragment
import app.payments.history.PaymentHistoryFragment
import app.prepaid.PrepaidAccountFragment
import app.profile.ProfileEditFragment
import app.recharge.RechargeHistoryFragment
import contracts.ContractTabs
import cl.wom.transformacion.appwommobile.R
import home.plan.MiCuentaFragment
import notifications.CallHistoryFragment
import ralvivex.RalviVexFragment
import settings.AccountFaqFragment

/**
 * Pages of the "Mi cuenta" pager, one per drawer item of MI_CUENTA that is a page (see PAGE_IDS).
 * Pages and titles are added in drawer order, so a page's position is its item's position in
 * DrawerAdapter.getItemsInSection("MI_CUENTA").
 */
class AccountPagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Index i of fragments is shown under titles[i]. addFragment is the only writer and appends to
     * both, so the two lists stay the same size.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    /** The fragments the pager has attached, by position. */
    private val registeredFragments = SparseArray<Fragment>()

    /**
     * The page count is the size of fragments; getItem and getPageTitle use the same position in
     * both lists, so any position below the count is valid in each.
     */
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * The base class returns either a fragment it restored from saved state or one from getItem.
     * Either way, it is remembered under its position until destroyItem removes it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    /**
     * The entry is removed before the base class tears the fragment down, so getRegisteredFragment
     * returns null for a page the pager has released.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, obj)
    }

    /** The page fragment at position while it is attached, else null. */
    fun getRegisteredFragment(position: Int): Fragment? = registeredFragments.get(position)

    /**
     * Positions follow call order: the first call becomes position 0, the next position 1, and so
     * on.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /** A new page fragment for a drawer item id of MI_CUENTA. */
    fun createFragment(id: String?): Fragment = when (id) {
        "MI_PLAN" -> MiCuentaFragment.newInstance()
        "MI_PREPAGO" -> PrepaidAccountFragment.newInstance()
        "CONSUMO" -> AccountFragment.newInstance()
        "BOLETAS" -> BillingFragment()
        "HISTORIAL_DE_PAGOS" -> PaymentHistoryFragment.newInstance()
        "MIS_OTRAS_LINEAS" -> OtherLinesFragment.newInstance()
        "CAMBIO_PLAN" -> ChangePlanFragment.newInstance()
        "HISTORIAL_DATOS" -> RecordsFragment.newInstance()
        "HISTORIAL_BOLSAS" -> RalviVexFragment.newInstance()
        "HISTORIAL_RECARGAS" -> RechargeHistoryFragment.newInstance()
        "HISTORIAL_LLAMADAS" -> CallHistoryFragment()
        "INBOX" -> InboxFragment()
        "MIS_TARJETAS", "MIS_TARJETAS_PREPAID" -> CardRegisterFragment.newInstance()
        "CONTROL_DE_COMUNICACIONES" -> AccountFaqFragment()
        "MI_PERFIL" -> ProfileEditFragment.newInstance()
        "MIS_EQUIPOS" -> ContractTabs.newInstance()
        "MIGRACION" -> MigrationOffersFragment.newInstance()
        else -> throw IllegalArgumentException("No Mi cuenta page for $id")
    }

    /** The tab title of a drawer item id of MI_CUENTA. */
    fun getFragmentTitle(id: String?): String = when (id) {
        "MI_PLAN" -> context.getString(R.string.account_tab_mi_plan)
        "MI_PREPAGO" -> context.getString(R.string.account_tab_mi_prepago)
        "CONSUMO" -> context.getString(R.string.account_tab_consumo)
        "BOLETAS" -> context.getString(R.string.account_tab_boletas)
        "HISTORIAL_DE_PAGOS" -> context.getString(R.string.account_tab_historial_de_pagos)
        "MIS_OTRAS_LINEAS" -> context.getString(R.string.account_tab_mis_otras_lineas)
        "CAMBIO_PLAN" -> context.getString(R.string.account_tab_cambio_plan)
        "HISTORIAL_DATOS" -> context.getString(R.string.account_tab_historial_datos)
        "HISTORIAL_BOLSAS" -> context.getString(R.string.account_tab_historial_bolsas)
        "HISTORIAL_RECARGAS" -> context.getString(R.string.account_tab_historial_recargas)
        "HISTORIAL_LLAMADAS" -> context.getString(R.string.account_tab_historial_llamadas)
        "INBOX" -> context.getString(R.string.account_tab_inbox)
        "MIS_TARJETAS", "MIS_TARJETAS_PREPAID" -> context.getString(R.string.account_tab_mis_tarjetas)
        "CONTROL_DE_COMUNICACIONES" -> context.getString(R.string.account_tab_control_de_comunicaciones)
        "MI_PERFIL" -> context.getString(R.string.account_tab_mi_perfil)
        "MIS_EQUIPOS" -> context.getString(R.string.account_tab_mis_equipos)
        "MIGRACION" -> context.getString(R.string.account_tab_migracion)
        else -> ""
    }

    /**
     * PAGE_IDS holds the same 18 ids that createFragment and getFragmentTitle handle. For any
     * other id, including null, createFragment throws IllegalArgumentException and
     * getFragmentTitle returns an empty string. MIS_TARJETAS and MIS_TARJETAS_PREPAID both open
     * CardRegisterFragment under the same title.
     */
    companion object {
        /**
         * The MI_CUENTA drawer items that are pages. PLAN_RECURRENTE has no page here; its drawer
         * row opens MI_PREPAGO, the page of its Plan Zero card.
         */
        @JvmField
        val PAGE_IDS = setOf(
            "MI_PLAN", "MI_PREPAGO", "CONSUMO", "BOLETAS", "HISTORIAL_DE_PAGOS", "MIS_OTRAS_LINEAS",
            "CAMBIO_PLAN", "HISTORIAL_DATOS", "HISTORIAL_BOLSAS", "HISTORIAL_RECARGAS",
            "HISTORIAL_LLAMADAS", "INBOX", "MIS_TARJETAS", "MIS_TARJETAS_PREPAID",
            "CONTROL_DE_COMUNICACIONES", "MI_PERFIL", "MIS_EQUIPOS", "MIGRACION"
        )
    }
}
