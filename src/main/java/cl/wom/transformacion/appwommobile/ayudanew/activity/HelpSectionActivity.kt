/*
 * Runs a multi-step help flow inside one container. onCreate uses the type extra to pick the first
 * fragment and title, and fragments call showFragment to move on to later steps. The fragments
 * list works as a stack of earlier tags, kept in step with currentFragment and currentTag, so
 * onBackPressed can restore the previous step after the back stack pops. A back press goes first
 * to the current fragment's consumeBackPress. If the fragment declines it and is one of the three
 * entry fragments, the activity finishes.
 */
package cl.wom.transformacion.appwommobile.ayudanew.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.helpflow.fragments.DefaultHelpFragment
import cl.wom.transformacion.appwommobile.helpflow.fragments.NetworkProblemFragment
import cl.wom.transformacion.appwommobile.helpflow.fragments.SignalResetFragment
import cl.wom.transformacion.appwommobile.databinding.HelpSectionBinding
import cl.wom.transformacion.helpers.HelpExtras
import shared.android.ui.base.screens.BaseFragment

class HelpSectionActivity : AppCompatActivity() {
    /**
     * Stack of tags for steps that showFragment has left; the last element is the step a back
     * press returns to.
     */
    private val fragments = ArrayList<String>()
    private lateinit var currentFragment: BaseFragment
    /**
     * Only the network-problems start or showFragment sets this, so it can stay uninitialized; the
     * first transaction checks isInitialized before using it.
     */
    private lateinit var currentTag: String
    private var helpType = ""

    private lateinit var binding: HelpSectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HelpSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(::handleBackClick)

        val extras = intent.extras

        // With no extras the safe call yields null, and toString() turns it into the text "null",
        // which falls through to the default branch below.
        helpType = extras?.getString(HelpExtras.KEY_TYPE, "").toString()
        // currentFragment must be set before it is used below, so any type other than the two
        // named values gets the default fragment.
        when (helpType) {
            HelpExtras.VALUE_SIGNAL_RESET -> {
                binding.titleText.text = getString(R.string.signal_reset_title)
                currentFragment = SignalResetFragment.newInstance()
            }
            HelpExtras.VALUE_NETWORK_PROBLEMS -> {
                binding.titleText.text = getString(R.string.network_problems_title)
                currentTag = "STEP_ONE"
                currentFragment = NetworkProblemFragment.newInstance()
            }
            else -> {
                currentFragment = DefaultHelpFragment.newInstance()
            }
        }

        supportFragmentManager.k().apply {
            // Only the network-problems branch sets currentTag, so the signal-reset and default
            // fragments go through the call that takes no tag.
            if (::currentTag.isInitialized) u(R.id.container, currentFragment, currentTag) else t(R.id.container, currentFragment)
            h(null)
            k()
        }
    }

    fun showFragment(fragment: BaseFragment, tag: String) {
        currentFragment = fragment
        // Requires currentTag to be set already, as it is after a network-problems start or an
        // earlier showFragment call; the old tag is pushed before the new one replaces it.
        fragments.add(currentTag)
        currentTag = tag
        supportFragmentManager.k().apply {
            u(R.id.container, currentFragment, currentTag)
            h(null)
            k()
        }
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Only the back button view is hidden, and nothing in this activity makes it visible again.
     */
    fun hideBanner() {
        binding.backButton.visibility = View.GONE
    }

    override fun onBackPressed() {
        val consumed = currentFragment.consumeBackPress()
        if (!consumed) {
            // Example: a back press from STEP_ONE, a NetworkProblemFragment, finishes the
            // activity. A back press from a later step added by showFragment, if it is not one of
            // these types, pops that step and restores STEP_ONE.
            if (currentFragment is NetworkProblemFragment || currentFragment is SignalResetFragment || currentFragment is DefaultHelpFragment) {
                finish()
            } else {
                // The superclass call pops the last back stack entry; the lines below bring
                // currentFragment and currentTag back in line with it.
                super.onBackPressed()
                try {
                    if (fragments.size > 0) {
                        val tag = fragments[fragments.size - 1]
                        // The cast throws if no fragment has this tag or the fragment is not a
                        // BaseFragment; the catch then leaves the stack and both fields unchanged.
                        currentFragment = supportFragmentManager.findFragmentByTag(tag) as BaseFragment
                        currentTag = tag
                        fragments.removeAt(fragments.size - 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
