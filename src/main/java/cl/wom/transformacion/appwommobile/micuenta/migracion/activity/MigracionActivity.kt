/*
 * Runs a migration flow in one fragment container, choosing the first fragment from stored
 * preferences and then swapping fragments as they request it. showFragment replaces the container,
 * pushes the outgoing tag onto tagStack and restyles the header. onBackPressed first offers the
 * back event to the current fragment, then pops the fragment back stack and tagStack together to
 * restore currentFragment and currentTag. Both header buttons lead into that same back handling,
 * and the loader and header helpers only toggle view visibility.
 */
package cl.wom.transformacion.appwommobile.micuenta.migracion.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cl.wom.core.activity.BaseActivity
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.migracion.MigracionPlan
import com.google.gson.Gson
import app.binding.ActivityMigracionBinding
import app.migration2.MigracionFragment
import app.migration2.MigracionConfirmationFragment
import resources.R
import app.utils.ViewUtils

class MigracionActivity : BaseActivity() {

    companion object {
        var items = mutableListOf<Any>()
    }

    private lateinit var binding: ActivityMigracionBinding
    // Tags of the fragments below the current one, used to restore the previous fragment on back
    private val tagStack = ArrayList<String>()
    private var fullScreen = false
    /**
     * Set in onCreate before any click or back event can read it, and afterwards kept equal to the
     * tag of the fragment on screen.
     */
    private lateinit var currentTag: String
    private lateinit var currentFragment: BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMigracionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.frameB.setOnClickListener(this::onBackClicked)
        binding.close.setOnClickListener(this::onCloseClicked)

        val preferencesManager = PreferencesManager(this)

        val plan = intent.extras?.getParcelable<MigracionPlan>("plan")
        // A blank stored "rut" (after trimming) starts at MigracionFragment with the plan from the
        // intent extras. Otherwise the flow resumes at the confirmation step, using plan and
        // client data parsed from JSON stored in preferences.
        val frag: BaseFragment = if (preferencesManager.getStringPreference("rut").trim().isEmpty())
            MigracionFragment.newInstance(plan)
        else {
            val gson = Gson()
            MigracionConfirmationFragment.newInstance(
                gson.fromJson(
                    preferencesManager.getStringPreference("plan"),
                    MigracionPlan::class.java
                ),
                gson.fromJson(
                    preferencesManager.getStringPreference("datosCliente"),
                    WOMVDatosClienteTO::class.java
                ),
                true
            )
        }

        currentFragment = frag
        // The first fragment is tagged "stepOne" so it can be found by tag when back navigation
        // returns to it.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            currentFragment,
            "stepOne"
        ).addToBackStack(null).commit()
        tagStack.add("stepOne")
        currentTag = "stepOne"
    }

    fun showFragment(
        fragment: BaseFragment,
        nameResource: Int,
        fragmentTag: String,
        fullScreen: Boolean = false,
        hideFrame: Boolean = false,
        highlightTitle: Boolean = true,
    ) {
        this.fullScreen = fullScreen
        currentFragment = fragment
        // The outgoing tag is pushed before currentTag is overwritten, so the top of tagStack
        // always names the fragment that back should reveal.
        tagStack.add(currentTag)
        currentTag = fragmentTag
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            currentFragment,
            fragmentTag
        ).addToBackStack(null)
            .commit()
        // The title text is set even in the non-full-screen layout, where nameText is hidden.
        binding.nameText.text = getString(nameResource)
        if (fullScreen) {
            binding.ivBackground.visibility = View.INVISIBLE
            binding.avatar.visibility = View.GONE
            binding.frameA.visibility = View.VISIBLE
            binding.nameText.visibility = View.VISIBLE
            binding.close.visibility = View.GONE
        } else {
            binding.ivBackground.visibility = View.VISIBLE
            binding.avatar.visibility = View.VISIBLE
            binding.frameA.visibility = View.GONE
            binding.nameText.visibility = View.GONE
            binding.close.visibility = View.VISIBLE
        }

        if (highlightTitle)
            binding.nameText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorSelected
                )
            )
        // No method here makes frameB visible again, so once hidden it stays hidden for the rest
        // of the activity.
        if (hideFrame)
            binding.frameB.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Any exception in this block, such as a failed tag lookup or cast, is caught and ignored,
        // so the back press then has no further effect.
        try {
            // The activity handles back only when the fragment's own handler returns false.
            if (!currentFragment.onBackPressed()) {
                // Back from the plan-selection fragment closes the activity instead of popping a
                // transaction.
                if (currentFragment is MigracionFragment) {
                    finish()
                } else {
                    // This pops the top fragment transaction, and the tagStack pop below keeps the
                    // tag history in step with it.
                    super.onBackPressed()
                    if (tagStack.isNotEmpty()) {
                        val tag = tagStack[tagStack.size - 1]
                        currentFragment =
                            supportFragmentManager.findFragmentByTag(tag) as BaseFragment
                        tagStack.removeAt(tagStack.size - 1)
                        currentTag = tag

                        // Returning to MigracionFragment restores its header layout and resets the
                        // title to the default colour, undoing any highlight set by showFragment.
                        if (currentFragment is MigracionFragment) {
                            binding.ivBackground.visibility = View.VISIBLE
                            binding.avatar.visibility = View.VISIBLE
                            binding.frameA.visibility = View.GONE
                            binding.nameText.visibility = View.VISIBLE
                            binding.close.visibility = View.GONE
                            binding.nameText.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorDefault
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The loader is the included header view, so hiding it only changes that view's visibility.
     */
    fun hideLoader() {
        binding.headerInclude.root.visibility = View.GONE
    }

    fun showLoader() {
        binding.headerInclude.root.visibility = View.VISIBLE
    }

    /**
     * The header block, background image and spacer are always shown or hidden together.
     */
    fun setHeaderVisible(isVisible: Boolean = true) {
        if (isVisible) {
            ViewUtils.show(binding.lytCabeceraActivity)
            ViewUtils.show(binding.ivBackground)
            ViewUtils.show(binding.vSpace)
        } else {
            ViewUtils.hide(binding.lytCabeceraActivity)
            ViewUtils.hide(binding.ivBackground)
            ViewUtils.hide(binding.vSpace)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    /**
     * The close button runs the same back handling as the back frame, so it also only steps back
     * one fragment.
     */
    private fun onCloseClicked(view: View) {
        onBackPressed()
    }
}
