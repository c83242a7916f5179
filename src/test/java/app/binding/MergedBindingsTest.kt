package app.binding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.resources4.StringRes
import cl.wom.multiproducto.ui.dialog.DialogBamFragment
import home.plan.FixedChargeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bindings merged from their .2 pieces bind the layouts their screens inflate. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MergedBindingsTest {

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    @Test
    fun theScreensOfTheMergedBindingsShowTheirLayouts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // The mobile-broadband notice of the login flow (EmptyStateBinding).
        val bam = DialogBamFragment()
        bam.show(activity.supportFragmentManager, "bam")
        // The fixed-charge sheet of Mi Cuenta, shown as MiCuentaFragment shows it (HeaderBinding5).
        val fixedCharge = FixedChargeDialog()
        fixedCharge.show(activity.supportFragmentManager, "fixed_charge_modal")
        shadowOf(Looper.getMainLooper()).idle()

        val bamRoot = bam.requireView()
        assertTrue(bamRoot.findViewById<View>(app.resources4.AppIds.empty_state_action_button).isShown)
        assertEquals(activity.getString(StringRes.goToBills), fixedCharge.binding.positiveButton.text.toString())
        assertEquals(View.GONE, fixedCharge.binding.negativeButton.visibility)

        // The insurance screen's list binds the detail summary through its include.
        val list = ListItemBinding.inflate(LayoutInflater.from(activity), null, false)
        assertEquals(View.VISIBLE, list.footerItem.theftButton.visibility)
    }
}
