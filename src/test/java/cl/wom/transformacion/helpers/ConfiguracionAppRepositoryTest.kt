/*
 * Checks that fetchConfigFromFirebase caches the configuracion_app node and that the cached value
 * parses into ConfiguracionApp, comparing two fields with the shipped asset. It also checks that a
 * balance service called before anything is cached fails with WomException.
 */
package cl.wom.transformacion.helpers

import android.os.Looper
import app.account.view.BalanceService
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConfiguracionAppRepositoryTest {

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    @Test
    fun startUpCachesTheRemoteConfigurationAndItParsesIntoItsModels() {
        val app = RuntimeEnvironment.getApplication()
        ConfiguracionAppRepository.fetchConfigFromFirebase(app, 0)
        // Lets the posted read deliver its result and cache it before the cache is queried.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if nothing, or something else, was cached.
        val config = ConfiguracionAppRepository.getCachedConfig(app) as ConfiguracionApp

        val node = app.assets.open("firebase/database.json").bufferedReader()
            .use { JSONObject(it.readText()) }.getJSONObject("configuracion_app")
        // Expected values come from the asset itself, so the test follows the asset if its values
        // change.
        assertEquals(node.getJSONObject("login_home").getBoolean("botonDarkside"), config.login_home!!.botonDarkside)
        assertEquals(
            node.getJSONObject("preferences_keys").getJSONArray("prod").getJSONObject(0).getString("urlservices"),
            config.preferences_keys!!.prod!![0].urlservices
        )
    }

    @Test
    fun aServiceCalledBeforeTheConfigurationIsCachedFailsAsAServiceError() {
        // start-up has not cached configuracion_app yet, so the service has no URL
        assertThrows(WomException::class.java) {
            BalanceService.loadBalanceDetail(RuntimeEnvironment.getApplication(), "56911111111", 0, false)
        }
    }
}
