/*
 * Runs a multi-step claim form in one fragment container, starting with BagsClaimContactFragment
 * under the tag "STEP_ONE". showFragment swaps in the next step and pushes the previous tag onto
 * tagStack. onBackPressed pops that tag to find the fragment that is visible again, so
 * currentFragment and currentTag follow the fragment back stack. Both values are saved in
 * onSaveInstanceState and read back in onCreate after recreation. A file picked through
 * onActivityResult goes to the step-three fragment, which must first be registered through
 * setUploadFragment.
 */
package cl.wom.helpsection.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.ixvavik.BagsClaimContactFragment
import app.ixvavik.BagsClaimStepThreeFragment
import app.binding.ScreenBinding
import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import app.billing.ActivityConfigurator
import app.resources4.ResourceIds
import app.utils.ViewUtils
import java.util.ArrayList

class BagsClaimFormActivity : BaseActivity() {
    /**
     * Tag under which currentFragment was committed; showFragment pushes it onto tagStack before
     * it is overwritten.
     */
    private lateinit var currentTag: String
    private lateinit var binding: ScreenBinding
    /**
     * Tags of earlier steps, with the step just below the visible one last; after showing "B" and
     * then "C" from "STEP_ONE", it holds ["STEP_ONE", "B"].
     */
    private val tagStack = ArrayList<String>()
    private lateinit var currentFragment: BaseFragment
    private lateinit var fragment: BagsClaimStepThreeFragment
    /**
     * Both values are saved so the restored activity can find the live fragment by tag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("CURRENT_TAG", currentTag)
        outState.putStringArrayList("TAG_STACK", tagStack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rightFrame.setOnClickListener(View.OnClickListener { v: View? -> handleBackClick(v) })
        ActivityConfigurator.configure(this)
        if (savedInstanceState != null) {
            // Falls back to the first step's tag when the saved value is missing.
            currentTag = savedInstanceState.getString("CURRENT_TAG") ?: "STEP_ONE"
            savedInstanceState.getStringArrayList("TAG_STACK")?.let { tagStack.addAll(it) }
            // The fragment manager restores the fragment itself, so only the reference is looked
            // up again; the cast requires that a fragment with this tag exists.
            currentFragment = supportFragmentManager.findFragmentByTag(currentTag) as BaseFragment
        } else {
            // Runs only on first creation, so recreation does not stack a second contact screen.
            currentFragment = BagsClaimContactFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.fragmentContainer, currentFragment, "STEP_ONE")
                .addToBackStack(null)
                .commit()
            currentTag = "STEP_ONE"
        }
        // This request is made on every creation, including after recreation.
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ), 0)
    }

    private fun handleBackClick(v: View?) {
        onBackPressed()
    }

    /**
     * The old tag must be pushed before currentTag is replaced, or back navigation would lose the
     * step below.
     */
    fun showFragment(fragment: BaseFragment, tag: String) {
        currentFragment = fragment
        tagStack.add(currentTag)
        currentTag = tag
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, currentFragment, tag)
            .addToBackStack(null)
            .commit()
    }

    fun hideLoader() {
        binding.rightFrame.visibility = View.GONE
    }

    /**
     * Must be called before a file result arrives, because onActivityResult reads this lateinit
     * field.
     */
    fun setUploadFragment(fragment: BagsClaimStepThreeFragment) {
        this.fragment = fragment
    }

    fun setLoadingVisible(visible: Boolean) {
        if (visible) ViewUtils.show(binding.includedRow.cargandoMulti) else ViewUtils.hide(
            binding.includedRow.cargandoMulti
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 111 and RESULT_OK are forwarded. A null URI or an unset
        // upload fragment throws inside the try and is only logged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            try {
                val uri = data?.data
                fragment.onFileSelected(uri!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * super is called only when leaving a later step, so the missing-super warning is suppressed.
     * The visible fragment gets the first chance to consume back. On the contact screen the
     * activity finishes instead of popping, because popping its entry would leave the container
     * empty.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (!currentFragment.onBackPressed()) {
            if (currentFragment is BagsClaimContactFragment) {
                finish()
            } else {
                // Pops the fragment back stack; the fields are then rewound to the previously
                // pushed tag.
                super.onBackPressed()
                try {
                    // With an empty tagStack, currentFragment stays as it is. If the tag is not
                    // found, the cast throws before removeAt, so no field changes.
                    if (tagStack.size > 0) {
                        val lastTag = tagStack[tagStack.size - 1]
                        currentFragment = supportFragmentManager.findFragmentByTag(lastTag) as BaseFragment
                        tagStack.removeAt(tagStack.size - 1)
                        currentTag = lastTag
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
