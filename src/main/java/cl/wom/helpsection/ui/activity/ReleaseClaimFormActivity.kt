/*
 * Runs a release claim form in one container, starting from a dispatch form built with the
 * TRACKING_NUMBER extra; replaceFragment advances and onBackPressed steps back. fragmentTags holds
 * the tags of the steps beneath the shown one and is kept in step with the fragment manager back
 * stack. Both it and currentTag survive recreation through the saved-state Bundle. The fragment
 * registered through setClaimFragment receives files picked under request code 111.
 */
package cl.wom.helpsection.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import app.billing.ActivityConfigurator
import app.binding.ViewerBinding
import app.dispatch.form.DispatchFormFragment
import app.dispatch.form.ReleaseClaimFormFragment
import app.resources4.ResourceIds
import app.utils.ViewUtils
import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment

class ReleaseClaimFormActivity : BaseActivity() {

	private val fragmentTags: ArrayList<String> = ArrayList()

	private lateinit var currentFragment: BaseFragment
	private lateinit var currentTag: String

	private lateinit var binding: ViewerBinding

	private lateinit var fragment: ReleaseClaimFormFragment

	/**
	 * Records the current tag before replacing it. For example, after STEP_ONE then a tag B,
	 * fragmentTags is [STEP_ONE] and currentTag is B, and a back press returns to STEP_ONE.
	 */
	fun replaceFragment(fragment: BaseFragment, tag: String) {
		currentFragment = fragment
		fragmentTags.add(currentTag)
		currentTag = tag

		supportFragmentManager.beginTransaction().replace(ResourceIds.claimFormContainer, currentFragment, tag).addToBackStack(null).commit()
	}

	fun hideFooter() {
		binding.secondFrame.visibility = View.GONE
	}

	fun setClaimFragment(fragment: ReleaseClaimFormFragment) {
		this.fragment = fragment
	}

	fun setLoadingVisible(visible: Boolean) {
		if (visible) {
			ViewUtils.show(binding.toolbar.cargandoMulti)
		} else {
			ViewUtils.hide(binding.toolbar.cargandoMulti)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Results with other codes, or not RESULT_OK, are ignored; a null data URI and any
		// exception from onFileSelected are only printed.
		if (requestCode == 111 && resultCode == RESULT_OK) {
			try {
				fragment.onFileSelected(data?.data!!)
			} catch (exception: Exception) {
				exception.printStackTrace()
			}
		}
	}

	/**
	 * Unless the fragment consumes the press, the dispatch form finishes the activity. Any later
	 * step pops the back stack, and the previous tag is taken off fragmentTags so the restored
	 * fragment handles the next press.
	 */
	override fun onBackPressed() {
		if (!currentFragment.onBackPressed()) {
			if (currentFragment is DispatchFormFragment) finish() else {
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

		binding = ViewerBinding.inflate(layoutInflater)
		setContentView(binding.root)

		binding.secondFrame.setOnClickListener { onBackPressed() }

		ActivityConfigurator.configure(this)

		if (savedInstanceState != null) {
			currentTag = savedInstanceState.getString("CURRENT_TAG") ?: "STEP_ONE"
			savedInstanceState.getStringArrayList("FRAGMENT_TAGS")?.let { fragmentTags.addAll(it) }
			currentFragment = supportFragmentManager.findFragmentByTag(currentTag) as BaseFragment
		} else {
			// Without the extra, toString on the null result passes the text "null" to
			// newInstance.
			currentFragment = DispatchFormFragment.newInstance(intent.extras?.getString("TRACKING_NUMBER").toString())
			supportFragmentManager.beginTransaction().replace(ResourceIds.claimFormContainer, currentFragment, "STEP_ONE").addToBackStack(null).commit()

			currentTag = "STEP_ONE"
		}

		// Storage permissions are requested on each onCreate, including after recreation, with
		// request code 0.
		ActivityCompat.requestPermissions(
				this,
				arrayOf(
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
						android.Manifest.permission.READ_EXTERNAL_STORAGE
				), 0)
	}
}
