package cl.wom.transformacion.appwommobile.micuenta.obderen.fragment.vdi

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to initLoginPhoneObserver. The receiver must be a
 * ObdeRenVDIOfferParentActivity, or invoke fails with a cast error.
 */
internal class LoginPhoneFunctionReference(receiver: Any): FunctionReferenceImpl(1, receiver,
    ObdeRenVDIOfferParentActivity::class.java, "initLoginPhoneObserver",
    "initLoginPhoneObserver(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (this.receiver as ObdeRenVDIOfferParentActivity).initLoginPhoneObserver(p1)
    }
}
