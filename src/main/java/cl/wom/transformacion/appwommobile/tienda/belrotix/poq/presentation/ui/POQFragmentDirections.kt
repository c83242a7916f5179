/*
 * Builds the navigation action from the POQ screen to the method screen, carrying one Boolean
 * argument, closeActivityOnBack, which defaults to true.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.poq.presentation.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources4.ResourceIds

public class POQFragmentDirections private constructor() {
  private data class ActionPOQFragmentToMethodFragment(
    public val closeActivityOnBack: Boolean = true,
  ) : NavDirections {
    /**
     * The action id comes from ResourceIds and not from a generated R value.
     */
    public override fun getActionId(): Int = ResourceIds.ActionPOQFragmentToMethodFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Stored under the same name as the property, so the destination reads it with the key
        // "closeActivityOnBack".
        result.putBoolean("closeActivityOnBack", this.closeActivityOnBack)
        return result
      }
  }

  public companion object {
    /**
     * Callers that pass no argument get true.
     */
    public fun toMethodFragment(closeActivityOnBack: Boolean = true): NavDirections =
        ActionPOQFragmentToMethodFragment(closeActivityOnBack)
  }
}
