/*
 * Checks RetryHelper.retryWithBackoff with blocks that count their calls and fail in set ways.
 * Transient IOExceptions are retried up to a third attempt, and a session-expired AuthException
 * ends the retries at once. When every attempt fails, the last failure is returned.
 */
package app.auth3

import cl.wom.token.domain.model.AuthErrorType
import cl.wom.token.domain.model.AuthException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

/** The retry rule of the token refresh: transient failures are retried, an expired session is not. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RefreshRetryTest {

    @Before
    fun startProviders() = launcher.AndroidHost.installProviders()

    @Test
    fun aTransientFailureIsRetriedUntilTheRefreshSucceeds() = runBlocking {
        var calls = 0
        // An initial delay of 1 keeps the backoff waits short. The block fails twice and succeeds
        // on its third call.
        val result = RetryHelper.retryWithBackoff(initialDelay = 1, block = {
            calls++
            if (calls < 3) Result.failure(IOException("timeout")) else Result.success("token")
        })
        assertEquals("token", result.getOrNull())
        assertEquals(3, calls)
    }

    @Test
    fun anExpiredSessionStopsAtTheFirstAttempt() = runBlocking {
        var calls = 0
        val expired = AuthException(AuthErrorType.SessionExpired)
        // The type argument is given explicitly because a block that only fails offers nothing to
        // infer it from.
        val result = RetryHelper.retryWithBackoff<String>(initialDelay = 1, block = {
            calls++
            Result.failure(expired)
        })
        assertTrue(result.isFailure)
        // assertSame shows that the exact exception the block returned is passed through, not
        // wrapped.
        assertSame(expired, result.exceptionOrNull())
        assertEquals(1, calls)
    }

    @Test
    fun theLastFailureIsReturnedWhenEveryAttemptFails() = runBlocking {
        var calls = 0
        val result = RetryHelper.retryWithBackoff<String>(initialDelay = 1, block = {
            calls++
            Result.failure(IOException("down $calls"))
        })
        // Three calls, and the message of the third, show that three attempts are made in all and
        // that the last failure, not the first, is returned.
        assertEquals("down 3", result.exceptionOrNull()!!.message)
        assertEquals(3, calls)
    }
}
