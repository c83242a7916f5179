/*
 * Drives the help screen's search field. After load opens the FAQ database, typing searches it and
 * clearing the field shows featured questions. load sets the postpaid and prepaid flags from the
 * cached client profile and feature checks, and those flags steer each later search and featured
 * list. Edits do nothing until load has run, since the database is still null.
 */
package app.support

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.EditorDialogBinding
import app.faq2.FaqHelper
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import io.realm.Realm

class ClientFormHelper(
    private val context: Context,
    private val binding: EditorDialogBinding,
    private val fragment: Fragment?
) {

    private var postpaid = false
    private var prepaid = false
    /**
     * Null until load opens the database; the watcher ignores edits until then.
     */
    private var user: Realm? = null
    private val boldTypeface = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Bold.ttf")
    private val regularTypeface = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Regular.ttf")

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        // Non-empty text switches to the bold font and runs a search, which is skipped when no
        // fragment was given; empty text reloads featured questions in the regular font.
        override fun afterTextChanged(editable: Editable) {
            if (user != null && editable.isNotEmpty()) {
                binding.inputField.setTypeface(boldTypeface)
                fragment?.let {
                    FaqHelper.onSearchTextChanged(editable, user!!, postpaid, prepaid, binding
                        .root, it)
                }
            } else if (user != null) {
                FaqHelper.loadFeaturedQuestions(postpaid, prepaid, user, fragment, binding.root)
                binding.inputField.setTypeface(regularTypeface)
            }
        }
    }

    private fun addTextWatcher() {
        binding.inputField.addTextChangedListener(textWatcher)
    }

    /**
     * Setting the field to its own text fires the watcher added just before, so a leftover query
     * is searched again; an empty field returns false.
     */
    private fun restoreSearchText(): Boolean {
        val text = binding.inputField.text
        if (text != null && text.isNotEmpty()) {
            binding.inputField.setText(text)
            binding.inputField.requestFocus()
            return true
        }
        return false
    }

    fun load() {
        FaqHelper.initRealm(context)
        user = FaqHelper.openRealmSafely(Realm.getDefaultConfiguration())

        val client = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        addTextWatcher()

        // A missing cached client yields an empty profile and takes the non-prepaid branch.
        val profiling = client?.perfilamiento ?: ""
        if (profiling != "PREPAID") {
            postpaid = FaqHelper.isFaqBoletasEnabled(context)
            prepaid = FaqHelper.isFaqRoamingEnabled(context)
            // A restored query's search replaces the featured list, so assets and featured
            // questions load only for an empty field, and only if either feature check passes.
            if (!restoreSearchText()) {
                if (FaqHelper.isFaqBoletasEnabled(context) || FaqHelper.isFaqRoamingEnabled(context)) {
                    FaqHelper.loadFaqFromAssets(fragment!!.context, user!!)
                    FaqHelper.loadFeaturedQuestions(postpaid, prepaid, user, fragment, binding.root)
                }
            }
        } else {
            // Prepaid profiles load the FAQ assets unconditionally and show featured questions
            // with postpaid off and prepaid on; a null fragment makes this throw.
            FaqHelper.loadFaqFromAssets(fragment!!.context, user!!)
            prepaid = true
            FaqHelper.loadFeaturedQuestions(false, true, user, fragment, binding.root)
        }

        binding.includedToolbar.root.visibility = View.GONE
        binding.layoutRight.visibility = View.VISIBLE
    }
}
