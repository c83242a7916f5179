/*
 * Builds ViewPager pages of home action cards, each page filled from one Actions entry's
 * actionList with three card slots. instantiateItem inflates a page, adds up to three clickable
 * cards through addActionItem, and fills any missing slot with an invisible card from
 * addHiddenAction, so every page has three slots. A card click first records an analytics tag
 * through trackActionPath, then passes the slash-prefixed path to DeepLinkRouter along with the
 * activity and bottom navigation. destroyItem and isViewFromObject work because instantiateItem
 * returns the page root view itself as the page key.
 */
package app.beneficios

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import app.analytics.MarcasUtil
import app.binding.CardItemBinding5
import app.binding.LinearRootBinding
import cl.wom.transformacion.appwommobile.inicio.model.Actions
import cl.wom.transformacion.helpers.DeepLinkRouter

import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView

class ActionsPagerAdapter(private val context: Context?,
                          private val actions: List<Actions>,
                          private val activity: Activity,
                          private val bottomNavigationView: BottomNavigationView)
    : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return actions.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = LinearRootBinding.inflate(layoutInflater, container, false)

        val actionsItem = actions[position]
        // Gives each page root a tag built from its position, so position 2 is tagged "page2".
        binding.root.tag = "page$position"

        // The first action is read with no size check, so each Actions entry needs a non-empty
        // actionList; a redireccion of "bolsas" becomes the path "/bolsas".
        addActionItem(actionsItem.actionList[0].titulo, actionsItem.actionList[0].titulo2, actionsItem.actionList[0].icono,
                "/" + actionsItem.actionList[0].redireccion, layoutInflater, binding)

        if (actionsItem.actionList.size > 1) {
            addActionItem(actionsItem.actionList[1].titulo, actionsItem.actionList[1].titulo2, actionsItem.actionList[1].icono,
                    "/" + actionsItem.actionList[1].redireccion, layoutInflater, binding)
        } else {
            // View.INVISIBLE, unlike GONE, keeps the card's space in contentLayout, so a page with
            // fewer than three actions still has three slots.
            addHiddenAction(layoutInflater, binding)
        }

        if (actionsItem.actionList.size > 2) {
            addActionItem(actionsItem.actionList[2].titulo, actionsItem.actionList[2].titulo2,
                    actionsItem.actionList[2].icono,
                    "/" + actionsItem.actionList[2].redireccion, layoutInflater, binding)
        } else {
            addHiddenAction(layoutInflater, binding)
        }

        // The adapter attaches the page to the container itself, and destroyItem later removes
        // this same view.
        container.addView(binding.root)

        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity comparison matches because instantiateItem returns the page root view as the
        // key object.
        return view === obj
    }

    private fun addHiddenAction(inflater: LayoutInflater, binding: LinearRootBinding) {
        val actionBinding = CardItemBinding5.inflate(inflater, binding.contentLayout, false)
        actionBinding.cardView.visibility = View.INVISIBLE
        binding.contentLayout.addView(actionBinding.root)
    }

    private fun addActionItem(title: String?, subtitle: String?, icon: String?, redirectPath: String,
                              inflater: LayoutInflater, binding: LinearRootBinding) {
        // The card is inflated unattached and added at the end, so cards appear in the order
        // addActionItem and addHiddenAction are called.
        val actionBinding = CardItemBinding5.inflate(inflater, binding.contentLayout, false)

        actionBinding.titleText.text = title
        actionBinding.subtitleText.text = subtitle
        // Glide loads the icon into the image view, and the non-null assertion on context means
        // this needs a non-null context.
        Glide.with(context!!).load(icon).into(actionBinding.image)

        // Each listener captures its own redirectPath, so every card routes to the path it was
        // built with.
        actionBinding.cardView.setOnClickListener { view -> onActionClick(this, redirectPath, view) }

        binding.contentLayout.addView(actionBinding.root)
    }

    private fun onActionClick(adapter: ActionsPagerAdapter, redirectPath: String, v: View) {
        adapter.trackActionPath(redirectPath)
        DeepLinkRouter.routeUrl(redirectPath, adapter.activity, adapter.bottomNavigationView,
                null)
    }

    /**
     * The path must equal one of three literals ignoring case; for example, "/Bolsas" matches
     * "/bolsas". Any other path leaves pendingFuncionalidad unchanged, and a single path can match
     * at most one of the checks.
     */
    private fun trackActionPath(redirectPath: String) {
        if ("/bolsas".equals(redirectPath, ignoreCase = true)) {
            MarcasUtil.pendingFuncionalidad = "COMPRA_BOLSA_ONLOAD/BTN_HOME_BOLSAS"
        }

        if ("/extra".equals(redirectPath, ignoreCase = true)) {
            MarcasUtil.pendingFuncionalidad = "QUAVILIA_CONOFERTA_ONLOAD/BTN_HOME_EXTRA_SALDO"
        }

        if ("/cambiateaplan".equals(redirectPath, ignoreCase = true)) {
            MarcasUtil.pendingFuncionalidad = "BTN_HOME_MIGRACION"
        }
    }

}
