/*
 * Creates the MI_PERFIL page as AccountPagerAdapter does, places it in the home's main_container
 * and checks what three actions leave stored through PreferencesManager: saving a name, refusing a
 * blank surname and deleting the avatar. Each test seeds preferences before opening the page,
 * since the page reads them as it is created. save and the delete step idle the main looper so
 * that posted work ends before the asserts.
 */
package app.profile

import android.graphics.Bitmap
import android.os.Looper
import accountpager.AccountPagerAdapter
import app.binding.ButtonPairBinding
import app.help.LoggedInLine
import app.util.UiHelper
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Profile and avatar: the Mi cuenta page MI_PERFIL (drawer MI_PERFIL) shown in the hub as the pager creates it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A PreferencesManager is built anew on each access over the current application.
     */
    private val prefs get() = PreferencesManager(app)

    @Before fun logIn() = LoggedInLine.start()
    @After fun stop() = LoggedInLine.stop()

    private fun openProfile(): ProfileEditFragment {
        val home = LoggedInLine.home()
        // The cast holds only while the pager returns a ProfileEditFragment for MI_PERFIL.
        val page = AccountPagerAdapter(home.supportFragmentManager, home).createFragment("MI_PERFIL") as ProfileEditFragment
        home.supportFragmentManager.beginTransaction().replace(R.id.main_container, page).commitNow()
        return page
    }

    private fun save(page: ProfileEditFragment, name: String, lastName: String) {
        page.binding.edtNamePerfilValue.setText(name)
        page.binding.edtApellidoPerfilValue.setText(lastName)
        page.binding.btnGuardar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theNameIsSavedAndTheAvatarDeleted() {
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // An encoded 8 by 8 bitmap gives the page an avatar to delete.
        prefs.setPreference("IMG_PERFIL_WOMER", UiHelper.encodeBitmapToBase64(photo))
        val page = openProfile()
        save(page, "Ana", "Prueba")
        assertEquals("Ana", prefs.getStringPreference("NOMBRE_WOMER"))
        assertEquals("Prueba", prefs.getStringPreference("APELLIDO_WOMER"))

        page.binding.btnEliminar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up under the tag ELIMINAR_AVATAR in the page's parent fragment
        // manager, not in its child manager.
        val dialog = page.parentFragmentManager.findFragmentByTag("ELIMINAR_AVATAR") as DeleteAvatarDialog
        ButtonPairBinding.bind(dialog.requireView()).btnConfirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.hasPreference("IMG_PERFIL_WOMER"))
    }

    @Test
    fun theProfileOpenedBeforeTheClientDataCameShowsTheSavedName() {
        prefs.setPreference("NOMBRE_WOMER", "Ana")
        // HomeActivity is built directly, with only the saved name stored and no client data
        // cached.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = AccountPagerAdapter(home.supportFragmentManager, home).createFragment("MI_PERFIL") as ProfileEditFragment
        home.supportFragmentManager.beginTransaction().replace(R.id.main_container, page).commitNow()
        assertEquals("Ana", page.binding.edtNamePerfilValue.text.toString())
    }

    @Test
    fun anEmptySurnameIsNotSaved() {
        prefs.setPreference("NOMBRE_WOMER", "Ana")
        prefs.setPreference("APELLIDO_WOMER", "Prueba")
        val page = openProfile()
        save(page, "Beatriz", "  ")
        assertEquals("Ana", prefs.getStringPreference("NOMBRE_WOMER"))
        // The blank surname leaves the earlier name in place and puts the error on
        // edtApellidoPerfil rather than on the text field the value is typed into.
        assertEquals("Complete el campo Apellido", page.binding.edtApellidoPerfil.error?.toString())
    }
}
