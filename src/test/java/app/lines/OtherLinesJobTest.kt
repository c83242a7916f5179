package app.lines

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.billing.ClientDataLoader
import app.billing.ServiciosHomeUtil
import app.help.LoggedInLine
import cl.wom.transformacion.helpers.CacheWomUtil2
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.ServiceCacheParser
import app.lines.fragment.OtherLinesFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Other lines on the account, opened by the deep link /otraslineas. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OtherLinesJobTest {
    @Before
    fun logIn() {
        LoggedInLine.start()
        // The line's client data, cached as the hub caches it (HomeActivity.observeClientData).
        val app = RuntimeEnvironment.getApplication()
        FirebaseUtil.loadCacheTtl(app, 0) // as CargaInicialActivity does
        LoggedInLine.idleUntil { FirebaseCacheParser.parseFirebaseCache(app, "CACHE_FB_WHATSAPP_ADMIN") != null }
        ServiciosHomeUtil.fetchClienteInformacion(app, 3, "56911111111")
        val info = ServiceCacheParser.getCachedDataWithSuffix(app, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_HIJO", "56911111111")
        CacheWomUtil2.saveCacheWithSuffix(app, info, "CACHE_WOMVOLUTION_008_INFO_CLIENTE", "56911111111")
        ClientDataLoader.loadClientData(app, false, "56911111111")
        val json = com.fasterxml.jackson.databind.ObjectMapper().writeValueAsString(info)
        val bff = com.google.gson.Gson().fromJson(json, cl.wom.transformacion.model.ClientInformationResponse::class.java)
        CacheWomUtil2.saveCacheWithSuffix(app, bff, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", "56911111111")
    }
    @After fun stop() = LoggedInLine.stop()

    @Test
    fun theDeepLinkListsTheOtherLinesOfTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, HomeActivity::class.java).setData(Uri.parse("https://app.example/otraslineas"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertTrue(LoggedInLine.idleUntil { OtherLinesFragment.current?.linesContainer?.childCount ?: 0 > 0 })
        val rows = OtherLinesFragment.current!!.linesContainer
        val row = rows.getChildAt(0)
        val text = row.findViewById<TextView>(R.id.lineNumberPlanType).text.toString()
        assertTrue(text, text.contains("933"))
    }
}
