package app.form.submit

import android.view.View
import app.form.InsuranceContractFragment

/**
 * Last work of the contract step, run once the acceptance is signed: the loading view covers the
 * contract form and the step is saved, which moves the form on to its finish page.
 */
class SubmitTask(
    private val fragment: InsuranceContractFragment,
    val transactionId: String,
    private val loadingView: View,
    private val contentView: View,
    val priceType: String
) {
    fun execute() {
        loadingView.visibility = View.VISIBLE
        contentView.visibility = View.GONE
        fragment.saveStep()
    }
}
