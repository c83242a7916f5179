/*
 * Runs a multi-step recharge claim form in one container: replaceFragment moves forward and
 * onBackPressed steps back. A tag list mirrors the fragment manager back stack so that, after each
 * pop, the fragment now shown can be found by tag and receive back presses. The tags are saved and
 * restored across recreation. A file picked under request code 111 goes to the step-two fragment
 * registered through setClaimFragment.
 */
package cl.wom.helpsection.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.billing.ActivityConfigurator
import app.binding.FramePanelBinding
import app.recharge.claim.RechargeClaimFragment
import app.recharge.claim.RechargeClaimStepTwoFragment
import app.resources4.ResourceIds
import app.utils.ViewUtils
import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment

class RechargeClaimFormActivity : BaseActivity() {

	private val fragmentTags: ArrayList<String> = ArrayList()

	private lateinit var currentFragment: BaseFragment
	private lateinit var currentTag: String

	private lateinit var binding: FramePanelBinding

	private lateinit var fragment: RechargeClaimStepTwoFragment

	/**
	 * The outgoing tag is pushed before currentTag changes, so moving on from STEP_ONE leaves
	 * fragmentTags as [STEP_ONE]. onCreate must have run first, since it sets currentTag.
	 */
	fun replaceFragment(fragment: BaseFragment, tag: String) {
		currentFragment = fragment
		fragmentTags.add(currentTag)
		currentTag = tag

		supportFragmentManager.beginTransaction().replace(ResourceIds.claimFormContainer, currentFragment, tag).addToBackStack(null).commit()
	}

	fun hideFooter() {
		binding.frameBottom.visibility = View.GONE
	}

	fun setClaimFragment(fragment: RechargeClaimStepTwoFragment) {
		this.fragment = fragment
	}

	fun setLoadingVisible(visible: Boolean) {
		if (visible) {
			ViewUtils.show(binding.includedSection.cargandoMulti)
		} else {
			ViewUtils.hide(binding.includedSection.cargandoMulti)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// A missing URI throws at !! and is caught and printed, as is any failure inside
		// onFileSelected.
		if (requestCode == 111 && resultCode == RESULT_OK) {
			try {
				fragment.onFileSelected(data?.data!!)
			} catch (exception: Exception) {
				exception.printStackTrace()
			}
		}
	}

	/**
	 * The shown fragment handles the press first. If it declines, step one closes the activity. A
	 * later step pops one back-stack entry, and the top of fragmentTags becomes current again.
	 */
	override fun onBackPressed() {
		if (!currentFragment.onBackPressed()) {
			if (currentFragment is RechargeClaimFragment) finish() else {
				super.onBackPressed()

				try {
					// restore the fragment shown before the popped one
					if (fragmentTags.size > 0) {
						val tag = fragmentTags[fragmentTags.size - 1]
						currentFragment = supportFragmentManager.findFragmentByTag(tag) as BaseFragment
						fragmentTags.removeAt(fragmentTags.size - 1)
						currentTag = tag
					}
				} catch (exception: java.lang.Exception) {
					exception.printStackTrace()
				}
			}
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString("CURRENT_TAG", currentTag)
		outState.putStringArrayList("FRAGMENT_TAGS", fragmentTags)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = FramePanelBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.frameBottom.setOnClickListener { onBackPressed() }

		ActivityConfigurator.configure(this)

		if (savedInstanceState != null) {
			// The fragment manager restores the fragments itself, so the current one is looked up
			// by its saved tag, defaulting to STEP_ONE.
			currentTag = savedInstanceState.getString("CURRENT_TAG") ?: "STEP_ONE"
			savedInstanceState.getStringArrayList("FRAGMENT_TAGS")?.let { fragmentTags.addAll(it) }
			currentFragment = supportFragmentManager.findFragmentByTag(currentTag) as BaseFragment
		} else {
			currentFragment = RechargeClaimFragment.newInstance()
			supportFragmentManager.beginTransaction().replace(ResourceIds.claimFormContainer, currentFragment, "STEP_ONE").addToBackStack(null).commit()

			currentTag = "STEP_ONE"
		}

		ActivityCompat.requestPermissions(
				this,
				arrayOf(
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
						android.Manifest.permission.READ_EXTERNAL_STORAGE
				), 0)
	}
}
