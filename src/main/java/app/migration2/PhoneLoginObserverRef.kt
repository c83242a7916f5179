/*
 * One-argument reference named initLoginPhoneObserver, bound to a MigrationOffersFragment.
 * Invoking it passes the receiver and the argument to startPhoneLogin.
 */
package app.migration2

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PhoneLoginObserverRef(receiver: Any) : FunctionReferenceImpl(1, receiver, MigrationOffersFragment::class.java, "initLoginPhoneObserver", "initLoginPhoneObserver(Ljava/lang/String;)V", 0), Function1<Any?, Unit> {
    fun initLoginPhoneObserver(p0: String) {
        MigrationOffersFragment.startPhoneLogin(this.receiver as MigrationOffersFragment, p0)
    }

    override fun invoke(p0: Any?) {
        // A null or non-String argument makes this cast throw.
        initLoginPhoneObserver(p0 as String)
    }
}
