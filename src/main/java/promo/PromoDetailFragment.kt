package promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.billing.ActivityConfigurator
import app.brands.StoreFragment
import app.crosssell.home.CrossSellingHomeFragment
import app.dallaza.DallaZaFragment
import app.drawer.DrawerAdapter
import app.lifecycle.InsuranceFragment
import app.mivirel.CardMethodsFragment
import cl.wom.ecatalogsection.ui.fragment.DevicesCatalogFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.model.DrawerItem
import extrasaldofragment.QuaviLiaHost
import soltetia.SolteTiaOpcionesFragment

/**
 * Shows one sub-section of the store (TIENDA): the drawer item at a position among the TIENDA items
 * that open a page (DrawerAdapter.getItemsInSection), or a given drawer item. The page of the item
 * is shown as a child fragment; an item with no page of its own falls back to the store home.
 */
class PromoDetailFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_promo_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the child fragment manager restores the page itself.
        if (savedInstanceState != null) return
        val itemId = itemId()
        childFragmentManager.beginTransaction()
            .replace(R.id.promo_detail_container, createFragment(itemId), itemId)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        val home = activity as? HomeActivity ?: return
        ActivityConfigurator.setupBottomNavigation(2, home.bottomNavigation, context)
        itemId()?.let { (home.drawerList.adapter as DrawerAdapter?)?.selectItem(it) }
    }

    /** The id given with the item, else the id of the TIENDA item at the position. */
    private fun itemId(): String? {
        val args = arguments ?: return null
        args.getString(ARG_ITEM_ID)?.let { return it }
        val adapter = (activity as? HomeActivity)?.drawerList?.adapter as DrawerAdapter? ?: return null
        val position = args.getInt(ARG_POSITION)
        val items = adapter.getItemsInSection(SECTION)
        return if (position in items.indices) items[position].id else null
    }

    private fun createFragment(itemId: String?): Fragment = when (itemId) {
        "BOLSAS" -> DallaZaFragment.newInstance()
        "NORVAVIK" -> SolteTiaOpcionesFragment.newInstance()
        "SEGUROS_WOM" -> InsuranceFragment.newInstance()
        "METODOS_DE_PAGO" -> CardMethodsFragment.newInstance()
        "CATALOGO_EQUIPOS", "RENOVACION_EQUIPO" -> DevicesCatalogFragment.newInstance()
        "CROSS-SELLING" -> CrossSellingHomeFragment.newInstance()
        "EXTRA_SALDO" -> QuaviLiaHost.newInstance()
        else -> StoreFragment.newInstance(2)
    }

    companion object {
        private const val SECTION = "TIENDA"
        private const val ARG_POSITION = "POSITION_SELECTED"
        private const val ARG_ITEM_ID = "ITEM_ID"

        /** position indexes the TIENDA items of DrawerAdapter.getItemsInSection. */
        @JvmStatic
        fun newInstance(position: Int): PromoDetailFragment = PromoDetailFragment().apply {
            arguments = Bundle().apply { putInt(ARG_POSITION, position) }
        }

        /** Opens the given drawer item; a null item opens the first TIENDA item. */
        @JvmStatic
        fun newInstance(item: DrawerItem?): PromoDetailFragment = PromoDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_POSITION, 0)
                item?.let { putString(ARG_ITEM_ID, it.id) }
            }
        }
    }
}
