/*
 * Feeds a FragmentPagerAdapter from two parallel lists that addFragment appends to together, so a
 * page's fragment and title share an index. Two lookups map the same six key strings to a freshly
 * built fragment and to its title from string resources.
 */
package app.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.resources4.StringRes
import app.help.chat.ChatOnlineFragment
import app.support.HelpSectionFragment
import app.selfcare.ota.OtaFragment
import app.connectivity.NetworkStatusFragment
import benefits.observers.SignalStatusFragment
import jalvotia.ServicioTecnicoFragment

/**
 * fm is force-unwrapped, so passing null throws NullPointerException at construction.
 */
class TabsPagerAdapter(fm: FragmentManager?, private val ctx: Context) : FragmentPagerAdapter(fm!!) {
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    /**
     * Counts fragments only; titles stays the same length as long as pages are added only through
     * addFragment.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        super.getPageTitle(position)
        // Throws IndexOutOfBoundsException for positions outside titles; the super result is
        // unused.
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Any other key, including null, returns null; each match makes a new instance.
     */
    fun getFragmentForKey(key: String?): Fragment? {
        when (key) {
            "CANALES_DE_ATENCION" -> return ChatOnlineFragment.newInstance()
            "PREGUNTAS_FRECUENTES" -> return HelpSectionFragment.newInstance()
            "PROBLEMAS_RED" -> return SignalStatusFragment.newInstance()
            "WOM_CHECK" -> return NetworkStatusFragment.newInstance()
            "SERVICIO_TECNICO" -> return ServicioTecnicoFragment.newInstance()
            "REINICIO_SEÑAL" -> return OtaFragment.newInstance()
        }
        return null
    }

    /**
     * Unmatched or null keys give an empty string instead of null.
     */
    fun getTitleForKey(key: String?): String {
        when (key) {
            "CANALES_DE_ATENCION" -> return ctx.getString(StringRes.tabCanalesAtencion)
            "PREGUNTAS_FRECUENTES" -> return ctx.getString(StringRes.tabPreguntasFrecuentes)
            "PROBLEMAS_RED" -> return ctx.getString(StringRes.tabProblemasRed)
            "WOM_CHECK" -> return ctx.getString(StringRes.tabNetworkCheck)
            "SERVICIO_TECNICO" -> return ctx.getString(StringRes.tabServicioTecnico)
            "REINICIO_SEÑAL" -> return ctx.getString(StringRes.tabReinicioSenal)
        }
        return ""
    }
}
