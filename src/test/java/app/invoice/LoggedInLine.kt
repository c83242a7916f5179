package app.invoice

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import accountpager.AccountPagerAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * A line logged in as app.help.LoggedInLine does, with the client data cached by the hub's own load; and
 * a Mi cuenta page shown as the pager creates it.
 */
object LoggedInLine {

    fun logIn(msisdn: String, otp: String) {
        app.help.LoggedInLine.start(msisdn, otp)
        app.help.LoggedInLine.cacheClientData()
    }

    /** Shows the Mi cuenta page of a drawer item and lets its loads finish; returns its texts. */
    fun showPage(item: String): Pair<Fragment, List<String>> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = AccountPagerAdapter(activity.supportFragmentManager, activity).createFragment(item)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        return page to texts(page.requireView())
    }

    /** Runs the main looper while background calls answer (bounded, about 8 s). */
    fun settle() {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = app.help.LoggedInLine.texts(view)
}
