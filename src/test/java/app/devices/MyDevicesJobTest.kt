/*
 * Tests two Mi cuenta pages reached by deep link from the home: the devices page for a postpaid
 * account and the communications control questions. It also checks that a prepaid line gets no
 * devices page. The page helper polls the AccountTabsFragment that the link opened for its resumed
 * child page of the wanted type and returns that page's texts, which each test asserts on.
 */
package app.devices

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.account.AccountTabsFragment
import app.binding.ScrollPanelBinding
import app.help.LoggedInLine
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import contracts.ContractTabs
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.AccountFaqFragment
import java.time.Duration

/** My devices (/misequipos) and communications control (/comunicaciones), Mi cuenta pages opened by their deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyDevicesJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After fun stop() = LoggedInLine.stop()

    /** The texts of the pager's current page of type page, once cond holds for them (or null). */
    private fun page(home: HomeActivity, page: Class<out Fragment>, cond: (List<String>) -> Boolean): List<String>? {
        var texts: List<String>? = null
        LoggedInLine.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // lastOrNull takes the newest tabs fragment if more than one was added.
            val tabs = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().lastOrNull()
            // Only a resumed page of the wanted type counts.
            val shown = tabs?.childFragmentManager?.fragments?.firstOrNull { page.isInstance(it) && it.isResumed }
            texts = shown?.view?.let { LoggedInLine.texts(it) }
            texts?.let(cond) == true
        }
        return texts
    }

    @Test
    fun theDeepLinkListsTheHandsetsOfTheAccountsLines() {
        LoggedInLine.start()
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/misequipos")
        // account A-1001: the own line's Galaxy A54 and the other line's Moto G84
        val texts = page(home, ContractTabs::class.java) { t -> t.any { it.contains("Moto G84") } && t.any { it.contains("Galaxy A54") } }
        // The assertion message shows what the page held.
        assertTrue(texts.toString(), texts != null && texts.any { it.contains("Moto G84") })
    }

    @Test
    fun aPrepaidLineDoesNotGetTheDevicesPage() {
        LoggedInLine.start("56922222222", "654321")
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/misequipos")
        // After one idle, no AccountTabsFragment may exist, because the link is refused for the
        // prepaid line.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(home.supportFragmentManager.fragments.any { it is AccountTabsFragment })
    }

    @Test
    fun communicationsControlShowsItsQuestionsAndOpensTheSettingsPortal() {
        LoggedInLine.start()
        val home = LoggedInLine.home()
        home.openDeepLink("https://app.example/comunicaciones")
        // the questions of the remote configuration's control_comunicaciones node
        val texts = page(home, AccountFaqFragment::class.java) { it.contains("¿Qué es el control de comunicaciones?") }
        assertTrue(texts.toString(), texts != null && texts.contains("¿Quién puede hacer cambios?"))
        val faq = home.supportFragmentManager.fragments.filterIsInstance<AccountTabsFragment>().last()
            .childFragmentManager.fragments.first { it is AccountFaqFragment }
        // Pressing the panel's action button must start an ACTION_VIEW for the settings portal,
        // read from the application's shadow.
        ScrollPanelBinding.bind(faq.requireView()).actionButton.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertTrue(started.dataString, started.action == Intent.ACTION_VIEW && started.dataString!!.startsWith("https://auth.portal.example/"))
    }
}
