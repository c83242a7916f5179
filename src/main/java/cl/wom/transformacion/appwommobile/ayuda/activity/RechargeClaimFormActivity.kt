/*
 * Runs a multi-step recharge claim flow inside one container. It starts with the step-one fragment
 * and moves to later steps through showFragment. Beside the fragment back stack it keeps its own
 * stack of tags for earlier steps, so onBackPressed can pop both and point currentFragment back at
 * the earlier step. The current fragment sees every back press first. An image picked with request
 * code 111 goes to the ReceiptUploadFragment given through setFragment, so setFragment must run
 * before such a result arrives.
 */
package cl.wom.transformacion.appwommobile.ayuda.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.databinding.RechargeClaimFormBinding
import cl.wom.transformacion.appwommobile.recharge.claim.fragment.ReceiptUploadFragment
import cl.wom.transformacion.appwommobile.recharge.claim.fragment.RechargeStepOneFragment
import core.base.arch.ui.fragment.BaseFragment

class RechargeClaimFormActivity : AppCompatActivity() {

    private lateinit var binding: RechargeClaimFormBinding
    /**
     * Tags of the steps shown before the current one, oldest first; the last entry is the step
     * that back returns to.
     */
    private val fragments: MutableList<String> = mutableListOf()
    private lateinit var currentTag: String
    private lateinit var currentFragment: BaseFragment
    /**
     * Read only in onActivityResult; if it was never set, the access throws and the catch there
     * logs it.
     */
    private lateinit var fragment: ReceiptUploadFragment

    private fun onBackClicked(activity: RechargeClaimFormActivity, it: View?) {
        activity.onBackPressed()
    }

    fun setFragment(fragment: ReceiptUploadFragment) {
        this.fragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RechargeClaimFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { onBackClicked(this, it) }

        currentFragment = RechargeStepOneFragment.newInstance()

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, currentFragment, "STEP_ONE")
            // Step one also goes on the back stack, but onBackPressed finishes the activity on
            // step one rather than popping it.
            addToBackStack(null)
            commit()
        }
        currentTag = "STEP_ONE"
        ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 0)
    }

    /**
     * Hides the back button, not the loading overlay, which setLoadingVisible controls.
     */
    fun hideLoader() {
        binding.btnBack.visibility = View.GONE
    }

    fun showFragment(fragment: BaseFragment, tag: String) {
        this.currentFragment = fragment
        // The outgoing tag is pushed before the swap; from STEP_ONE, showFragment(x, "B") leaves
        // fragments = [STEP_ONE] and currentTag = "B".
        fragments.add(currentTag)
        currentTag = tag
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, currentFragment, tag)
            addToBackStack(null)
            commit()
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            binding.loading.loadingContainer.visibility = View.VISIBLE
        } else {
            binding.loading.loadingContainer.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            try {
                // The !! throws when the intent or its uri is null; the catch logs it and the
                // fragment is not told.
                val selectedUrl = data?.data!!
                fragment.onImageSelected(selectedUrl)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // A true result means the fragment consumed the press and nothing else happens.
        if (!currentFragment.handleBackPressed()) {
            if (currentFragment is RechargeStepOneFragment) {
                finish()
            } else {
                // Pops the last transaction first, then re-syncs the tag stack: with fragments =
                // [STEP_ONE] and currentTag = "B", back leaves currentTag = STEP_ONE and fragments
                // empty.
                super.onBackPressed()
                try {
                    // Restore the previously shown step from the tag history
                    if (fragments.size > 0) {
                        // If no fragment has that tag, the cast throws before removeAt, so the tag
                        // stays on the stack.
                        currentFragment = supportFragmentManager.findFragmentByTag(fragments[fragments.size - 1]) as BaseFragment
                        currentTag = fragments.removeAt(fragments.size - 1)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
