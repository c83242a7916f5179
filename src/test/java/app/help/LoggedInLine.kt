package app.help

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth2.TokenStorage
import app.common.PrefsJsonCache
import app.network2.ApiClient
import app.network2.BackendUrl
import app.network2.RetrofitProvider
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.multiproducto.data.remote.model.login.request.InitLoginRequest
import cl.wom.multiproducto.data.remote.model.login.request.OtpLoginRequest
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.ConfiguracionAppRepository
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.ThreadPoolExecutor
import java.time.Duration
import kotlin.concurrent.thread

/** Starts the back-end stand-in, caches the remote configuration as start-up does and signs a line in as the OTP login stores it. */
object LoggedInLine {
    fun start(msisdn: String = "56911111111", otp: String = "123456") {
        launcher.AndroidHost.installProviders()
        BackendServer.start(0)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        val app = RuntimeEnvironment.getApplication()
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        FirebaseUtil.loadCacheTtl(app, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val api = RetrofitProvider.createService("URL_BASE_LOGIN_SSO")
        api.initOtpLogin(InitLoginRequest("OtpInitRequestByPhoneNumber", msisdn), "key").execute()
        val login = api.loginOtp(OtpLoginRequest("OtpLoginRequestByPhoneNumber", msisdn, otp), "key").execute().body()!!
        TokenStorage(app).saveAccessTokens("", login.refreshToken!!)
        val prefs = PreferencesManager(app)
        prefs.setPreference("SSO_REFRESH_TOKEN", login.refreshToken)
        prefs.setEncryptedPreference("RUT_OR_TELEFONO_TYPE", "PHONE")
        for (key in listOf("NRO_TELEFONO", "NRO_IMSI", "RUT_OR_TELEFONO")) prefs.setEncryptedPreference(key, msisdn)
        // A line signed in before logged out: its cached answers (home_cache) and client data go, as LogoutDialog does.
        PrefsJsonCache(app).clear()
        runBlocking { NotificationDataBase.getDatabase(app).getNotificationDao().deleteAllClientData() }
    }

    /** The line's client data as the hub's own load caches it after login; the hub is closed once it shows the dashboard. */
    fun cacheClientData() {
        val hub = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleUntil { hub.get().supportFragmentManager.findFragmentById(R.id.main_container) != null }
        settle()
        hub.destroy()
    }

    fun stop() {
        settle()
        durationScale(1f)
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    /** The home hub as the initial load starts it, once it shows the line's dashboard. */
    fun home(intent: Intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        idleUntil { home.supportFragmentManager.findFragmentById(R.id.main_container) != null }
        return home
    }

    /** The texts of the visible text views under view. */
    fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Runs the main looper until cond holds or about 30 s have passed (a loaded machine) (background calls post back to it). */
    fun idleUntil(cond: () -> Boolean): Boolean {
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(50)
        }
        return cond()
    }

    /** The animator duration scale, as a phone's developer options set it: 0 ends an animation at once ("Remove animations"), a large one keeps it running (Robolectric plays an endless one only twice). */
    fun durationScale(scale: Float) {
        ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, scale)
    }

    /** Runs the main looper half a second of its clock at a time (past a flow's waits) until cond holds; bounded. */
    fun pumpUntil(cond: () -> Boolean): Boolean {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (cond()) return true
            Thread.sleep(25)
        }
        return cond()
    }

    /**
     * Runs the main looper until the app's HTTP client has had no call running, and no AsyncTask
     * has been running, for a few rounds (bounded, about 10 s), so that a test's tasks end with it.
     */
    fun settle() {
        var quiet = 0
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            quiet = if (ApiClient.instance.client.dispatcher.runningCallsCount() == 0 && (AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor).activeCount == 0) quiet + 1 else 0
            if (quiet == 5) return
            Thread.sleep(50)
        }
    }

    /** The screen of type T that one activity starts, built as the system builds it. */
    fun <T : Activity> startedBy(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        org.junit.Assert.assertTrue(idleUntil {
            intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name } ?: intent
            intent != null
        })
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs block with the back-end stand-in reading a copy of its data that edit has changed. */
    fun <T> withData(edit: (JsonObject) -> Unit, block: () -> T): T {
        val data = JsonParser.parseString(File(BackendServer.DEFAULT_DATA).readText()).asJsonObject
        edit(data)
        System.setProperty("backend.data", File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        try { return block() } finally { System.clearProperty("backend.data") }
    }

    /**
     * The service down: the stand-in's port answers every request 503 until closed. Closing waits for the
     * fake's thread, whose blocked accept() keeps the port listening until it returns (the stand-in started
     * next would otherwise bind another port than the one the app's clients hold).
     */
    fun serviceDown(): Closeable {
        val port = URI(BackendServer.url()).port
        BackendServer.stop()
        val socket = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        val fake = thread(isDaemon = true) {
            while (!socket.isClosed) try {
                socket.accept().use { c ->
                    val input = c.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                    var length = 0
                    while (true) {
                        val line = input.readLine() ?: break
                        if (line.isEmpty()) break
                        if (line.startsWith("Content-Length:", true)) length = line.substringAfter(':').trim().toInt()
                    }
                    repeat(length) { input.read() }
                    c.getOutputStream().write("HTTP/1.1 503 Service Unavailable\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                }
            } catch (e: IOException) {
            }
        }
        return Closeable { socket.close(); fake.join(10_000) }
    }
}
