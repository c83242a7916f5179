/*
 * Runs a multi-step release claim form in one container, starting at ReleaseFirstStepFragment
 * built from the TRACKING_NUMBER extra under the tag "STEP_ONE". showFragment pushes the outgoing
 * tag onto fragmentTags before switching, and back presses not handled by the current fragment pop
 * that list to restore the previous one as current. A photo step registered through
 * setPhotoFragment receives images returned to onActivityResult.
 */
package cl.wom.transformacion.appwommobile.tienda.tracking.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.databinding.ReleaseClaimBinding
import cl.wom.transformacion.appwommobile.ui.release.fragment.ReleaseFirstStepFragment
import cl.wom.transformacion.appwommobile.ui.release.fragment.ReleasePhotoFragment
import common.core.base.ui.fragment.BaseFragment

class ReleaseClaimFormActivity : AppCompatActivity() {
    private lateinit var binding: ReleaseClaimBinding
    private lateinit var currentFragment: BaseFragment
    private lateinit var currentTag: String
    private lateinit var fragment: ReleasePhotoFragment
    /**
     * Stack of earlier step tags; its top is the step a back press returns to.
     */
    private val fragmentTags = ArrayList<String>()

    private fun onBackClick(
        activity: ReleaseClaimFormActivity,
        view: View
    ) {
        activity.onBackPressed()
    }

    fun showFragment(fragment: BaseFragment, tag: String) {
        currentFragment = fragment
        // Needs currentTag from onCreate; calling this earlier throws because the lateinit is
        // unset.
        fragmentTags.add(currentTag)
        currentTag = tag

        val trans = supportFragmentManager.k()
        trans.u(R.id.container, currentFragment, tag)
        trans.h(null)
        trans.k()
    }

    fun hideLoading() {
        // Hides only the back button, leaving the loading overlay as it is.
        binding.backButton.setVisibility(View.GONE)
    }

    override fun onActivityResult(i: Int, i1: Int, intent: Intent?) {
        super.onActivityResult(i, i1, intent)
        // Handles request code 111 with Activity.RESULT_OK (-1) only; a null Uri or unset photo
        // fragment is caught and printed.
        if (i == 111 && i1 == -1) {
            try {
                val uri = intent?.data
                fragment.onPhotoSelected(uri!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        if (!currentFragment.handleBackPressed()) {
            // On the first step the activity finishes instead of popping, so STEP_ONE is never
            // looked up from fragmentTags.
            if (currentFragment is ReleaseFirstStepFragment) finish()
            else {
                super.onBackPressed()

                // Restore the previous fragment from the stored tags
                try {
                    if (fragmentTags.size > 0) {
                        val previousTag = fragmentTags[fragmentTags.size - 1]
                        // If the tag yields nothing castable to BaseFragment, the exception skips
                        // the removal below and is printed.
                        currentFragment = supportFragmentManager.e0(previousTag) as BaseFragment
                        fragmentTags.removeAt(fragmentTags.size - 1)
                        currentTag = previousTag
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReleaseClaimBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { view -> onBackClick(this, view) }

        val bundle = intent.extras
        // Without extras or the key, toString() on null yields the text "null", which becomes the
        // tracking number.
        currentFragment = ReleaseFirstStepFragment.newInstance(bundle?.getString("TRACKING_NUMBER").toString())

        val trans = supportFragmentManager.k()
        trans.u(R.id.container, currentFragment, "STEP_ONE")
        trans.h(null)
        trans.k()
        currentTag = "STEP_ONE"

        // Storage read and write access is requested with code 0 on every creation.
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE), 0)
    }

    fun setPhotoFragment(fragment: ReleasePhotoFragment) {
        this.fragment = fragment
    }

    fun setLoadingVisible(isValid: Boolean) {
        if (isValid) binding.loading.root.setVisibility(View.VISIBLE)
        else binding.loading.root.setVisibility(View.GONE)
    }
}
