/*
 * Shows the roaming terms and conditions. Once the view exists, it reads a cached object from the
 * Firebase cache helper and fills the card's title and subtitle from it. It then sets the host
 * activity's toolbar title, and pressing back restores the roaming toolbar title before the
 * default back handling runs.
 */
package app.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CardSummaryBinding
import app.resources4.StringRes
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.tienda.roaming.activity.RoamingActivity
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.model.firebase.roaming.TerminosCondicionesRoamingFirebase

class RoamingTermsFragment : WomBaseFragment() {

    private lateinit var binding: CardSummaryBinding
    /**
     * Stays null until onViewCreated runs, and stays null if the cache yields nothing; both text
     * views then get null text.
     */
    private var terms: TerminosCondicionesRoamingFirebase? = null


    /**
     * The cast throws unless the host activity is RoamingActivity.
     */
    override fun onBackPressed(): Boolean {
        (activity as RoamingActivity).setToolbarTitle(getString(StringRes.roaming_toolbar_title))
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        terms = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_TERMINOS_Y_CONDICIONES_ROAMING") as TerminosCondicionesRoamingFirebase?

        binding.titleText.text = terms?.titulo
        binding.subtitleText.text = terms?.descripcion

        (activity as RoamingActivity).setToolbarTitle(getString(StringRes.roaming_terms_toolbar_title))
    }


}
