package cl.wom.bondabeneficios.detallebeneficio.ui.fragment

import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible

/**
 * Callback del [cl.wom.bondabeneficios.detallebeneficio.ui.components.CouponSendBottomSheet].
 * Oculta el botón de envío del cupón cuando recibe `true`.
 */
internal class HideCouponButtonOnDismiss(
    private val button: AppCompatButton,
) : (Boolean) -> Unit {
    /**
     * Only true hides the button. False leaves it visible, so the sheet can be opened again.
     */
    override fun invoke(dismissed: Boolean) {
        if (dismissed) button.isVisible = false
    }
}
