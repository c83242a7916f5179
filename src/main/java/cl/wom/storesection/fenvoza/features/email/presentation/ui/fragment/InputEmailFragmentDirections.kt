/*
 * Creates the navigation request from the email-input screen to the OTP screen, packing the typed
 * email and a flag under fixed keys.
 */
package cl.wom.storesection.fenvoza.features.email.presentation.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources4.ResourceIds

class InputEmailFragmentDirections private constructor() {
  private data class ActionFenvoZaInputEmailFragmentToFenvoZaEmailOtpFragment(
    private val email: String,
    private val fromInputEmail: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = ResourceIds.action_fenvoZaInputEmailFragment_to_fenvoZaEmailOtpFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putBoolean("fromInputEmail", this.fromInputEmail)
        return result
      }
  }

  companion object {
    /**
     * fromInputEmail stays false unless the caller passes it. The private constructor leaves this
     * factory as the only way to obtain the action.
     */
    fun toFenvoZaEmailOtpFragment(email: String, fromInputEmail: Boolean = false): NavDirections
        = ActionFenvoZaInputEmailFragmentToFenvoZaEmailOtpFragment(email, fromInputEmail)
  }
}
