package app.checkout

import app.checkout.model.AddressDelivery
import app.help.LoggedInLine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/** A qualified new line reaches the checkout method screen and chooses home delivery from the stand-in's shipping methods. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CheckoutMethodJobTest {
    @After fun stop() = LoggedInLine.stop()

    @Test
    fun aQualifiedLineChoosesDeliveryAndMayContinue() {
        val sale = CheckoutSale()
        assertTrue(LoggedInLine.texts(sale.root).containsAll(listOf("Delivery tab title", "Pickup tab title")))
        assertFalse(sale.continueButton.isEnabled)

        sale.choose("address_modal_key", AddressDelivery(13, "Metropolitana", "Providencia", "Av. Providencia 1234", null, null))
        val express = sale.option(sale.delivery, "Delivery express message")
        val normal = sale.option(sale.delivery, "Delivery normal message")
        // The stand-in's express delivery comes the next day, its normal one in three.
        val day = { days: Long -> LocalDate.now().plusDays(days).dayOfWeek.getDisplayName(TextStyle.FULL, Locale("es", "CL")) }
        assertEquals(day(1), LoggedInLine.texts(express)[0].lowercase())
        assertEquals(day(3), LoggedInLine.texts(normal)[0].lowercase())

        express.performClick()
        sale.click(sale.delivery, "Receiver me")
        assertTrue(express.isSelected)
        assertTrue(sale.continueButton.isEnabled)
    }
}
