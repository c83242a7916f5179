package app.consumo

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.beneficios.ActionsPagerAdapter
import app.news.listeners.NewsCardAdapter
import app.resources4.DrawableIds
import app.resources4.StringIds
import app.resources4.StringRes
import app.utils.ViewUtils
import app.binding.HomeSectionBinding
import app.binding.ScrollLayoutBinding
import app.binding.RecyclerListBinding
import app.binding.TabbedShimmerBinding
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import com.google.firebase.perf.metrics.Trace

class ConsumoFragment : WomBaseFragment() {

    private lateinit var binding: ScrollLayoutBinding
    private lateinit var bindingConsumo: HomeSectionBinding
    private lateinit var bindingNews: RecyclerListBinding
    private lateinit var bindingOptions: TabbedShimmerBinding

    private var dataTrace: Trace? = null
    private var balanceTrace: Trace? = null

    private var tipoHeader: Int = 0
    private var segmentoCliente: String? = null
    private var prioridad: Int = 0

    private var adm: PreferencesManager? = null

    private var bagsCount = 0
    private var alertCount = 0
    private var balanceLabel: String? = null

    private var flag: Boolean = false
    private var cachedText: String = ""

    companion object {

        /**
         * Stores only the header type, so "SEGMENTO_NEWS_HOME" is absent from the arguments and a
         * reader of that key must handle its absence.
         */
        fun newInstance(tipoHeader: Int): ConsumoFragment =
            ConsumoFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_TIPO_HEADER", tipoHeader)
                }
            }

        fun newInstanceWithSegment(tipoHeader: Int, segmentoCliente: String): ConsumoFragment =
            ConsumoFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_TIPO_HEADER", tipoHeader)
                    putString("SEGMENTO_NEWS_HOME", segmentoCliente)
                }
            }
    }

    /**
     * Mirror of showMinutosView: both swap which label is styled active and keep exactly one view
     * of each pair (J/K, o0/p0) visible.
     */
    private fun showDatosView(fragment: ConsumoFragment, view: View) {
        val activeText = fragment.bindingConsumo.g0
        val inactiveText = fragment.bindingConsumo.h0
        fragment.styleTextViews(activeText, inactiveText)

        fragment.bindingConsumo.J.visibility = View.VISIBLE
        fragment.bindingConsumo.K.visibility = View.GONE

        fragment.bindingConsumo.o0.visibility = View.VISIBLE
        fragment.bindingConsumo.p0.visibility = View.GONE
    }

    private fun showMinutosView(fragment: ConsumoFragment, view: View) {
        val activeText = fragment.bindingConsumo.h0
        val inactiveText = fragment.bindingConsumo.g0
        fragment.styleTextViews(activeText, inactiveText)

        fragment.bindingConsumo.J.visibility = View.GONE
        fragment.bindingConsumo.K.visibility = View.VISIBLE

        fragment.bindingConsumo.o0.visibility = View.GONE
        fragment.bindingConsumo.p0.visibility = View.VISIBLE
    }

    private fun openRecargas(fragment: ConsumoFragment, view: View) {
        val bundle = Bundle()
        bundle.putString("funcionalidad", "RECARGAS_ONLOAD/BTN_HOME_RECARGAS")

        val intent = Intent(fragment.context, RecargaActivity::class.java)
        intent.putExtras(bundle)
        // Starts a copy of the intent; the copy keeps the "funcionalidad" extra set above.
        fragment.startActivity(Intent(intent))
    }

    private fun toggleConsumoDetails(fragment: ConsumoFragment, view: View) {
        if (fragment.bindingConsumo.k.visibility == View.VISIBLE) {
            fragment.bindingConsumo.k.visibility = View.GONE
            fragment.bindingConsumo.A.setImageResource(DrawableIds.u1)
            fragment.bindingConsumo.I.visibility = View.GONE
        } else {
            fragment.bindingConsumo.k.visibility = View.VISIBLE
            fragment.bindingConsumo.A.setImageResource(DrawableIds.A1)
            fragment.bindingConsumo.I.visibility = View.VISIBLE
            // Runs on every expand, not once, so the claim link is set up again each time.
            fragment.configureClaimLink()
        }

        // requireContext throws when the fragment is detached; the context check skips the tint in
        // that case.
        fragment.context?.let {
            fragment.bindingConsumo.A.setColorFilter(
                ContextCompat.getColor(fragment.requireContext(), StringIds.Q)
            )
        }
    }

    private fun toggleNewsDetails(fragment: ConsumoFragment, view: View) {
        if (fragment.bindingConsumo.m.visibility == View.VISIBLE) {
            fragment.bindingConsumo.m.visibility = View.GONE
            fragment.bindingConsumo.B.setImageResource(DrawableIds.u1)
            fragment.bindingConsumo.d0.text = fragment.getString(StringRes.G4)
            fragment.bindingConsumo.G.visibility = View.GONE
        } else {
            fragment.bindingConsumo.m.visibility = View.VISIBLE
            fragment.bindingConsumo.B.setImageResource(DrawableIds.A1)
            fragment.bindingConsumo.d0.text = fragment.getString(StringRes.F4)
            fragment.setupBagsClaimForm()
        }

        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        fragment.bindingConsumo.B.setColorFilter(-1)
    }

    private fun bindOptions(fb: HomeInicioFb) {
        val actions = buildActionGroups(fb)

        bindingOptions.s.d()
        bindingOptions.t.d()
        bindingOptions.u.d()
        bindingOptions.v.d()

        // With no actions the whole options block (b) is hidden instead of showing an empty pager.
        if (actions.isNotEmpty()) {
            val adapter =
                activity?.let {
                    // Assumes the host is HomeActivity; any other host throws ClassCastException.
                    // The adapter is null when no activity is attached.
                    ActionsPagerAdapter(context, actions, it, (activity as HomeActivity).getBottomNavigation())
                }

            bindingOptions.x.adapter = adapter
            // Passing true makes the tabs rebuild whenever the pager's adapter data changes.
            bindingOptions.w.setupWithViewPager(bindingOptions.x, true)

            // The shimmer is cleared 1500 ms later only when s.b() is true; otherwise it is left
            // as is.
            if (bindingOptions.s.b()) {
                val handler = Handler(Looper.getMainLooper())
                val fragment = this
                handler.postDelayed({ hideOptionsShimmer(fragment) }, 1500L)
            }
            // A single page has nothing to switch to, so the tab indicator is hidden.
            if (actions.size == 1) {
                bindingOptions.w.setVisibility(View.GONE)
            }
        } else {
            bindingOptions.b.setVisibility(View.GONE)
        }
    }

    private fun hideOptionsShimmer(fragment: ConsumoFragment) {
        ViewUtils.show(fragment.bindingOptions.x)
        ViewUtils.show(fragment.bindingOptions.w)
        ViewUtils.hide(fragment.bindingOptions.r)
        ViewUtils.hide(fragment.bindingOptions.v)
    }

    private fun setupNewsList(list: List<Any>) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        bindingNews.e.layoutManager = layoutManager

        val adapter = NewsCardAdapter(list, this)
        bindingNews.e.adapter = adapter
        bindingNews.b.b.visibility = View.GONE
    }

    /**
     * loadHomeConfig runs first so the views below are set after it; dataTrace is stopped last so
     * it covers the whole setup.
     */
    private fun setupConsumo() {
        // ===== HOME CONFIG =====
        loadHomeConfig(tipoHeader)

        // ===== FONTS =====
        bindingConsumo.z.d.typeface = getFontBold()
        bindingConsumo.z.c.typeface = getFontRegular()
        bindingConsumo.z.b.typeface = getFontBold()

        // ===== UI INITIAL STATE =====
        bindingConsumo.M.visibility = View.VISIBLE
        bindingConsumo.L.visibility = View.GONE

        bindingConsumo.p.apply {
            revealContentAfterDelay(bindingConsumo.Q,bindingConsumo.p)
        }

        bindingConsumo.Y.visibility = View.GONE
        bindingConsumo.C.visibility = View.GONE
        bindingConsumo.q0.visibility = View.GONE
        bindingConsumo.h.visibility = View.GONE

        bindingConsumo.j.visibility = View.GONE

        // ===== LISTENERS =====
        bindingConsumo.z.b.setOnClickListener { rootView ->
            refreshConsumoOnClick(this, rootView)
        }

        dataTrace?.stop()
    }

    /**
     * Hides both content states and shows the shimmer, then reloads "CONSUMO" on the main thread
     * after 1000 ms.
     */
    private fun refreshConsumoOnClick(fragment: ConsumoFragment, view: View) {
        fragment.bindingConsumo.M.visibility = View.GONE
        fragment.bindingConsumo.L.visibility = View.GONE

        fragment.startShimmer(fragment.bindingConsumo.Q)
        val handler = Handler(Looper.getMainLooper())
        val fragment1 = fragment
        handler.postDelayed({ reloadConsumoDelayed(fragment1) }, 1000L)
    }

    private fun reloadConsumoDelayed(fragment: ConsumoFragment) {
        fragment.loadSection("CONSUMO")
    }
}
