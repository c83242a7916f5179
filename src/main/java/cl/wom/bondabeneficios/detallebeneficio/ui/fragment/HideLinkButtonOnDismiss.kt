package cl.wom.bondabeneficios.detallebeneficio.ui.fragment

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible

/** Igual que [HideCouponButtonOnDismiss] pero para el flujo de link del canje. */
internal class HideLinkButtonOnDismiss(
    private val button: AppCompatButton,
) : (Boolean) -> Unit {
    /**
     * Same rule: true hides the link send button, and false leaves it.
     */
    override fun invoke(dismissed: Boolean) {
        if (dismissed) button.isVisible = false
    }
}
