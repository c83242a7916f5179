/*
 * Supplies one ObdeRenOfferFragment per offer to a ViewPager2 hosted by the given fragment,
 * passing each the same prepaid flag and optional client data.
 */
package plans

import androidx.fragment.app.Fragment
import app.lormefen.ObdeRenOfferFragment
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.obderen.oferta.Offer
import cl.wom.transformacion.model.client.ClientDataModel
import androidx.viewpager2.adapter.FragmentStateAdapter as PageFragmentAdapter

class OfferFragmentAdapter(
    fragment: BaseFragment,
    private val offers: List<Offer>,
    private val isPrepaid: Boolean,
    private val clientData: ClientDataModel?,
) : PageFragmentAdapter(fragment) {

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun createFragment(position: Int): Fragment {
        // The position runs from 0 until offers.size, matching getItemCount.
        return ObdeRenOfferFragment.newInstance(offers[position], isPrepaid, clientData)
    }
}
