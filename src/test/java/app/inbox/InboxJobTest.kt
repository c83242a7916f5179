package app.inbox

import accountpager.AccountPagerAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.help.LoggedInLine
import app.inbox2.InboxNotificationEntity
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.CompraBolsaNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import news.NotificationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The notifications inbox (the Mi cuenta page INBOX, opened by the drawer item INBOX) over the Room store. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InboxJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = NotificationDataBase.getDatabase(app).getNotificationDao()

    @Before fun logIn() {
        LoggedInLine.start()
        runBlocking { dao.deleteAllInboxNotifications() } // the store outlives a test's app
    }

    @After fun stop() = LoggedInLine.stop()

    private fun store(type: String, message: String, deadline: String) = runBlocking {
        dao.insertInboxNotification(InboxNotificationEntity(7, message, type, NotificationHelper.getTodayDate(1), "1/12", deadline, false))
    }

    /**
     * Shows the Mi cuenta page INBOX in the hub as the pager creates it (the drawer item INBOX opens
     * the pager at this page, but the pager also builds all its other pages, some of which crash
     * here); returns the page's list once it holds rows.
     */
    private fun openInbox(home: HomeActivity): RecyclerView {
        val page = AccountPagerAdapter(home.supportFragmentManager, home).createFragment("INBOX")
        home.supportFragmentManager.beginTransaction().replace(R.id.main_container, page).commit()
        assertTrue(LoggedInLine.idleUntil { (page.view?.findViewById<RecyclerView>(R.id.scrollListSecondList)?.adapter?.itemCount ?: 0) > 0 })
        return page.requireView().findViewById(R.id.scrollListSecondList)
    }

    /** The row of the list that shows message. */
    private fun row(list: RecyclerView, message: String) = (0 until list.adapter!!.itemCount)
        .map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        .first { it.findViewById<TextView>(R.id.tvInboxMessage).text.toString() == message }

    @Test
    fun aStoredNotificationIsListedAndItsLinkOpensTheBagPurchase() {
        store("consumo_razonable_link", "Ya usaste más del 80% de tu bolsa", NotificationHelper.getDateAfterDays(7))
        store("renovacion_equipo_link", "Ya puedes renovar tu equipo.", NotificationHelper.getDateAfterDays(14))
        val home = LoggedInLine.home()
        val list = openInbox(home)
        assertTrue(LoggedInLine.idleUntil { list.adapter!!.itemCount == 2 })
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // the renewal's link opens the store's renewal portal in the phone's browser
        val browser = ComponentName("com.example.browser", "Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
        })
        row(list, "Ya puedes renovar tu equipo.").findViewById<TextView>(R.id.tvInboxAction).performClick()
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.contains("store.carrier.example/equipos/renovacion"))
        row(list, "Ya usaste más del 80% de tu bolsa").findViewById<TextView>(R.id.tvInboxAction).performClick()
        // the purchase opens on the roaming bags, among the line's bag categories
        val purchase = LoggedInLine.startedBy(home, CompraBolsaNewActivity::class.java)
        assertTrue(LoggedInLine.idleUntil { LoggedInLine.texts(purchase.window.decorView).contains("Bolsas roaming") })
    }

    @Test
    fun aNotificationPastItsDeadlineIsDeletedAndOneStillDueKept() {
        store("boleta", "Tu boleta ya está disponible.", "31/1/2026")
        store("consumo_razonable_simple", "Ya usaste más del 60% de tu bolsa", NotificationHelper.getDateAfterDays(3))
        openInbox(LoggedInLine.home())
        assertTrue(LoggedInLine.idleUntil { runBlocking(Dispatchers.IO) { dao.getInboxNotifications() }.none { it.typeInbox == "boleta" } })
        assertTrue(runBlocking(Dispatchers.IO) { dao.getInboxNotifications() }.any { it.typeInbox == "consumo_razonable_simple" })
    }
}
