package app.crosssell.home

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.MarcasUtil
import app.campaign.Campaign as Campaign2
import app.campanas.CampaignsAdapter
import app.drawer.DrawerAdapter
import app.home.BoletasHomeFragment
import app.imaging.GlideTransitionOptions
import app.plans.CrossSellingPlan
import app.resources.R
import app.screen.ScreenRum
import app.utils.ViewUtils
import app.viewmodels.getSearchViewModel
import app.navigation.RumTracker
import app.binding.HomeBinding
import app.binding.IconTextBinding
import app.binding.ShimmerBinding2
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.tienda.belrotix.newline.presentation.ui.CrossSellingActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch

class CrossSellingHomeFragment : WomBaseFragment() {

    private var binding: HomeBinding? = null
    private lateinit var shimmer: ShimmerBinding2
    private lateinit var adapter: CampaignsAdapter
    private var customerData: WOMVDatosClienteTO? = null
    private var plans = listOf<CrossSellingPlan>()
    private val viewModel by lazy { getSearchViewModel(this) }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeBinding.inflate(layoutInflater, container, false)
        shimmer = requireBinding().shvCrossSelling

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        RumTracker.stopRumView(ScreenRum.LineOffers)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(ScreenRum.LineOffers)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customerData =
            CacheWomUtil.getCachedData(requireContext(), "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO

        val onPlanClick: (Campaign2) -> Unit = { plan ->
            openCrossSelling(plan)
        }
        requireBinding().cvCrossSellingContainer.visibility = View.GONE
        shimmer.scrollView.visibility = View.VISIBLE
        adapter = CampaignsAdapter(plans, onPlanClick)
        val rv = requireBinding().recyclerView
        rv.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect(CrossSellingStateHandler(this@CrossSellingHomeFragment))
        }
        viewModel.fetchToken(requireContext())
        MarcasUtil.sendEvent("VENTAS_HOME_ONLOAD",requireContext(),false)

    }
    private fun requireBinding() : HomeBinding = binding!!

    private fun openCrossSelling(campaign: Campaign2) {
        val intent = Intent(requireContext(), CrossSellingActivity::class.java).apply {
            putExtra("cross_selling_campaign", campaign as Parcelable)
        }
        startActivity(intent)
    }




    private fun navigateHome() {

        val activity = requireActivity()
        if(activity is HomeActivity) {
            val adapter = activity.drawerRecyclerView.adapter
            val drawerAdapter = if(adapter is DrawerAdapter) {
                adapter
            } else {
                null
            }
            drawerAdapter?.let {
                activity.bottomNavigation.selectedItemId = R.id.page_1

                val pos = it.findItemPosition("INICIO","INICIO")
                activity.supportFragmentManager.q()
                    .s(R.id.fragment_restobar_content,BoletasHomeFragment.newInstance(pos))
                    .g(null)
                    .j()
            } ?: run {
            AppLogger.error("goHome","Error: DrawerRecyclerAdapter es null")
            }
        } else {
            AppLogger.error("goHome","Error: No es HomeActivity.")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CrossSellingHomeFragment = CrossSellingHomeFragment()
    }



    private fun bindPlan(plan: CrossSellingPlan?) {

            var isExpanded = false
            ViewUtils.show(requireBinding().searchBinding.root)
            // ===== HEADER =====
            plan?.let {
                // Budget / descuento
                if (!it.budget_oferta.isNullOrEmpty()) {
                    ViewUtils.show(requireBinding().searchBinding.cvDiscountCard)
                    requireBinding().searchBinding.discountBudget.text = it.budget_oferta
                }

            // Nombre del plan
            requireBinding().searchBinding.planName.text = it.nombre_plan
            requireBinding().searchBinding.planPrice.text = it.precio

                // Descuentos text
                if (!it.condiciones_descuento.isNullOrEmpty()) {
                    ViewUtils.show(requireBinding().searchBinding.tvDiscountPlanValue)
                    requireBinding().searchBinding.tvDiscountPlanValue.text = it.condiciones_descuento
                }


            // Botón
            requireBinding().searchBinding.planButton.setOnClickListener { button ->
                val pref = PreferencesManager(requireContext())
                val token = pref.getStringPreference("SSO_REFRESH_TOKEN")
                val url = "${it.url_redireccion}#$token"
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                WomUtil.startActivityOrShowError(this,button, intent = browserIntent, context = requireContext())

            }

            // ===== Lista dinámica =====
            it.informacion_plan.forEach { item ->
                val itemBinding = IconTextBinding.inflate(layoutInflater)

                itemBinding.textView.text = item.descripcion

                Glide.with(this)
                    .u(item.icono)
                    .f(GlideTransitionOptions.defaultOptions)
                    .B0(itemBinding.imageView)

                requireBinding().searchBinding.clQueIncluyeContainer.addView(itemBinding.root)
            }


            requireBinding().searchBinding.toggleButton.setOnClickListener {

                if (isExpanded) {
                    // Colapsar
                    ViewUtils.hide(requireBinding().searchBinding.clQueIncluyeContainer)
                    requireBinding().searchBinding.toggleText.text = getString(R.string.s_ver_mas)
                    requireBinding().searchBinding.toggleIcon.setImageResource(R.drawable.arrow_green_down)

                } else {
                    // Expandir
                    ViewUtils.show(requireBinding().searchBinding.clQueIncluyeContainer)
                    requireBinding().searchBinding.toggleText.text = getString(R.string.s_ver_menos)
                    requireBinding().searchBinding.toggleIcon.setImageResource(R.drawable.arrow_green)

                }

                isExpanded = !isExpanded
            }
        }
    }

    private fun showError() {
        requireBinding().headerBinding.titleText.text = getString(R.string.s_error_cross_selling_title)
        requireBinding().headerBinding.messageText.text = getString(R.string.s_error_cross_selling_descripcion)
        ViewUtils.hide(requireBinding().headerBinding.btnAgain)
        requireBinding().headerBinding.btnAgainCustom.text = getString(R.string.s_error_cross_selling_boton)
        ViewUtils.show(requireBinding().headerBinding.btnAgainCustom)
        ViewUtils.hide(requireBinding().headerBinding.ivDefault)
        ViewUtils.show(requireBinding().headerBinding.ivCustom)
        ViewUtils.show(requireBinding().headerBinding.volver)
        requireBinding().headerBinding.volver.paintFlags = requireBinding().headerBinding.volver.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        requireBinding().headerBinding.volver.setOnClickListener {
            navigateHome()
        }
        requireBinding().headerBinding.btnAgainCustom.setOnClickListener { button ->
            openStore(button)
        }
        ViewUtils.show(requireBinding().headerBinding.root)
    }

    private fun openStore(button: View) {
        val pref = PreferencesManager(requireContext())
        val token = pref.getStringPreference("SSO_REFRESH_TOKEN")

        val url = "https://auth.telco.example/portal-redirect/?path=https://store.telco.example/planes/?utm_source=App&utm_medium=Home_ventas&utm_id=Belrotix#${token}"

        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        WomUtil.startActivityOrShowError(this, button, intent = i, requireContext())
    }
    private fun showCrossSelling() {
        ViewUtils.hide(requireBinding().cvCrossSellingContainer)
        ViewUtils.hide(requireBinding().buttonBarBinding.secondError)
        ViewUtils.show(requireBinding().footerBinding.firstError)
        requireBinding().footerBinding.firstErrorHomeButton.setOnClickListener {
            navigateHome()
        }
        requireBinding().footerBinding.firstErrorRetryButton.setOnClickListener {
            ViewUtils.hide(requireBinding().footerBinding.firstError)
            viewModel.start(requireContext())
        }

    }

    private fun showSecondError() {
        ViewUtils.hide(requireBinding().cvCrossSellingContainer)
        ViewUtils.hide(requireBinding().footerBinding.firstError)
        ViewUtils.show(requireBinding().buttonBarBinding.secondError)

        requireBinding().buttonBarBinding.secondErrorButton.setOnClickListener {
            navigateHome()
        }



    }
}
