/*
 * Hosts a multi-step form as a sequence of fragments in one container, starting with
 * ClientDataFormFragment under the tag "stepOne". Steps advance through showFragment, which pushes
 * the previous tag onto tagHistory, and back navigation pops that history to find which fragment
 * is current again. currentFragment is the state that onActivityResult and onBackPressed consult,
 * so it has to match the fragment on screen. A file-pick result with request code 111 is forwarded
 * to ErroneousChargeFragment when that step is showing.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.binding.FrameItemBinding
import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import app.billing.ActivityConfigurator
import app.invoice.ClientDataFormFragment
import app.invoice.ErroneousChargeFragment
import app.resources4.ResourceIds

class FormActivity : BaseActivity() {

    private lateinit var binding: FrameItemBinding
    private lateinit var currentFragment: BaseFragment
    private lateinit var currentTag: String
    private val tagHistory = ArrayList<String>()

    /**
     * Must run after onCreate, because currentTag is lateinit and reading it earlier throws. Each
     * call adds one back-stack entry and one tagHistory push, so later pops stay in step.
     */
    public fun showFragment(fragment: BaseFragment, tag: String) {
        currentFragment = fragment
        tagHistory.add(currentTag)
        currentTag = tag
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, currentFragment, tag)
            .addToBackStack(null)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hand the picked file over to the current form step
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            try {
                // A missing result Intent or Uri makes the !! throw, which the catch below logs
                // and otherwise ignores.
                if (currentFragment is ErroneousChargeFragment) {
                    (currentFragment as ErroneousChargeFragment).onFileSelected(data?.data!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        // If the current fragment reports that it handled back itself, nothing else happens here.
        if (currentFragment.onBackPressed()) return
        // Going back from the first step closes the form
        if (currentFragment is ClientDataFormFragment) {
            this.finish()
        } else {
            // Pops the fragment back stack; the tag history is then popped so currentFragment
            // points at the restored step.
            super.onBackPressed()
            try {
                if (tagHistory.size > 0) {
                    val tag = tagHistory[tagHistory.size-1]

                    // A tag with no fragment gives null, and the cast then throws; the catch
                    // leaves currentFragment and the history unchanged.
                    currentFragment = (supportFragmentManager.findFragmentByTag(tag) as BaseFragment)

                    tagHistory.removeAt(tagHistory.size - 1)
                    currentTag = tag
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FrameItemBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The right frame acts as a back button and goes through the same step logic.
        binding.rightFrame.setOnClickListener {
            onBackPressed()
        }
        ActivityConfigurator.configure(this)
        currentFragment = ClientDataFormFragment.create()
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, currentFragment, "stepOne")
            .addToBackStack(null)
            .commit()
        // Seeds the history and current tag so the first showFragment call has a tag to push.
        tagHistory.add("stepOne")
        currentTag = "stepOne"
    }


}
