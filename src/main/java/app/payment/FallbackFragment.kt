package app.payment

/**
 * A screen that offers the bill payment portal and has to be told when the portal's address is
 * not available (no encrypted payment URL stored), so it can offer something else.
 */
interface FallbackFragment {
    fun onPaymentUrlUnavailable()
}
