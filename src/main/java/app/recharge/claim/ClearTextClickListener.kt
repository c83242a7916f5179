/*
 * Click handler that empties the comment field in the fragment's binding.
 */
package app.recharge.claim

import android.view.View

internal class ClearTextClickListener(private val fragment: RechargeClaimFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing is cleared when the field's text is null.
        fragment.binding.actvComment.text?.clear()
    }
}
