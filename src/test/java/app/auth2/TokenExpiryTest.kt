/*
 * Checks TokenStorage.isExpired on tokens built here. A token with an hour left counts as valid,
 * one with ten minutes left falls inside the renewal window and counts as expired, and a string
 * that is not a token counts as expired.
 */
package app.auth2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Base64

/** The expiry rule the token refresh rests on: a token is renewed 15 minutes before its exp. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TokenExpiryTest {

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    /**
     * Builds a three-part token: a header, a payload holding only exp in seconds, and a fixed
     * signature. Each part is URL-safe Base64 without padding.
     */
    private fun jwt(expSeconds: Long): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("{\"alg\":\"HS256\"}".toByteArray()) + "." +
            enc.encodeToString("{\"exp\":$expSeconds}".toByteArray()) + ".sig"
    }

    @Test
    fun aTokenWithinTheLastFifteenMinutesCountsAsExpired() {
        val storage = TokenStorage(RuntimeEnvironment.getApplication())
        // Kept in seconds, the unit the exp claim uses.
        val now = System.currentTimeMillis() / 1000
        assertFalse(storage.isExpired(jwt(now + 3600)))
        assertTrue(storage.isExpired(jwt(now + 600)))
    }

    @Test
    fun anUnreadableTokenCountsAsExpired() {
        assertTrue(TokenStorage(RuntimeEnvironment.getApplication()).isExpired("not-a-jwt"))
    }
}
