/*
 * Hosts a multi-step bag claim form in one container, starting at BagsClaimFirstStepFragment under
 * the tag "STEP_ONE". Fragments move forward through showFragment, which pushes the outgoing tag
 * onto fragmentTags, and back presses pop that list to pick the fragment that becomes current
 * again. The photo step registers itself through setPhotoFragment so that an image returned to
 * onActivityResult can be forwarded to it.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.databinding.BagsClaimBinding
import cl.wom.transformacion.appwommobile.ui.bags.fragment.BagsClaimFirstStepFragment
import cl.wom.transformacion.appwommobile.ui.bags.fragment.BagsPhotoFragment
import common.core.base.ui.fragment.BaseFragment

class BagsClaimFormActivity : AppCompatActivity() {
    private lateinit var binding: BagsClaimBinding
    private lateinit var currentFragment: BaseFragment
    private lateinit var currentTag: String
    private lateinit var fragment: BagsPhotoFragment
    /**
     * Tags of earlier steps, newest last; showFragment pushes one and a back press past a
     * non-first step pops one.
     */
    private val fragmentTags = ArrayList<String>()

    private fun onBackClick(
        activity: BagsClaimFormActivity,
        view: View
    ) {
        activity.onBackPressed()
    }

    /**
     * currentTag must already be set, which onCreate does first, or the push throws. Example: from
     * STEP_ONE, showing a fragment tagged PHOTO leaves fragmentTags as [STEP_ONE] and currentTag
     * as PHOTO.
     */
    fun showFragment(fragment: BaseFragment, tag: String) {
        currentFragment = fragment
        fragmentTags.add(currentTag)
        currentTag = tag

        val trans = supportFragmentManager.k()
        trans.u(R.id.container, currentFragment, tag)
        trans.h(null)
        trans.k()
    }

    fun hideLoading() {
        binding.backButton.setVisibility(View.GONE)
    }

    override fun onActivityResult(i: Int, i1: Int, intent: Intent?) {
        super.onActivityResult(i, i1, intent)
        // Only request code 111 with result -1, the value of Activity.RESULT_OK, is handled; a
        // missing data Uri or an unregistered photo fragment throws inside the try and is only
        // printed.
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
        // The fragment gets the first chance to handle the press; only when it returns false does
        // the activity step back, closing on the first step.
        if (!currentFragment.handleBackPressed()) {
            if (currentFragment is BagsClaimFirstStepFragment) finish()
            else {
                super.onBackPressed()

                // Restore the previous fragment from the stored tags
                try {
                    if (fragmentTags.size > 0) {
                        val previousTag = fragmentTags[fragmentTags.size - 1]
                        // The cast runs before the tag is removed, so on failure fragmentTags and
                        // currentTag stay unchanged.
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
        binding = BagsClaimBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { view -> onBackClick(this, view) }
        currentFragment = BagsClaimFirstStepFragment.newInstance()

        val trans = supportFragmentManager.k()
        trans.u(R.id.container, currentFragment, "STEP_ONE")
        trans.h(null)
        trans.k()
        currentTag = "STEP_ONE"

        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE), 0)
    }

    fun setPhotoFragment(fragment: BagsPhotoFragment) {
        this.fragment = fragment
    }

    fun setLoadingVisible(isValid: Boolean) {
        if (isValid) binding.loading.root.setVisibility(View.VISIBLE)
        else binding.loading.root.setVisibility(View.GONE)
    }
}
