package app.brands

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u_2
import app.R
import app.analytics.MarcasUtil
import app.binding.DevicesBinding
import app.binding.ItemNewLineCardBinding
import app.binding.ItemRechargeCardBinding
import app.binding.ProfileCardBinding
import app.binding.RecyclerListBinding
import app.binding.StoreCardsBinding
import app.binding.StorneBinding
import app.bolsa2.DeviceAdapter
import app.bolsa2.SelectionAdapter
import app.detail.Item2
import app.login.LoginViewModel
import app.cynerix.AdditionalServicesResponse
import app.news.listeners.NewsCardAdapter
import app.otp.EmailOtpViewModel
import app.session.SessionViewModel
import app.storeservices.ServicesViewModel
import app.tracking.AnalyticsTracker
import app.utils.ViewUtils
import cl.wom.core.fragment.BaseFragment
import cl.wom.ecatalogsection.ui.activity.DevicesDetailActivity
import cl.wom.storesection.fenvoza.common.error.model.LoadErrorType
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import f.AppNavigation
import store.models.ConfigurationParameters
import java.util.Locale

class StoreFragment : BaseFragment() {

//#################--GENERAL VARIABLES--##############################

    private lateinit var token: String
    private var clientData: WOMVDatosClienteTO? = null
    private var errorType = LoadErrorType.NONE


// #################--VIEW BINDINGS--##############################

    private lateinit var binding: DevicesBinding

    private lateinit var bindingNews: RecyclerListBinding

    private var _bindingN: StoreCardsBinding? = null


    private var _bindingM: ProfileCardBinding? = null
    /**
     * Throws if read while _bindingM is null.
     */
    private val bindingM get() = _bindingM!!

// #################--VIEW MODELS--##############################

    private var viewModel: SessionViewModel? = null
    private var bolsasViewModel: ServicesViewModel? = null
    private var emailOtpViewModel: EmailOtpViewModel? = null
    private var bolsaViewModel: LoginViewModel? = null


// #################--CODE VARIABLES--##############################
    private var isRecharge = false

    private var equiposRequested = false
    private var firstErrorFlag = false
    private var errorTypeSet = false

    private var hasAdditionalServices: Boolean? = null
    private var email: String? = null
    private var adapterDevices: AnalyticsTracker? = null

    private var emailErrorShown = false
    private var analyticsErrorSent = false

    private var param: ConfigurationParameters? = null

    private var navigator: AdditionalServicesResponse? = null


// #################--MIGRACIÓN VARIABLES--##############################

    private var isNewLine = false
    private var bolsas: List<Any?> = emptyList()
    private var loadedBrandKeys = HashMap<Any?, Any?>()
    private lateinit var _bindingEr: StorneBinding

    private var cachedFlags = arrayOf<Boolean?>(false, false)

    private var brandKey = MigracionFB()

// #################--EQUIPMENT CAROUSEL--##############################
    private var headerType: Int = 0
    private var selectionAdapter: SelectionAdapter? = null
    private var autoScrollRunnable: Runnable? = null


    private val autoScrollDelay = 3000L
    /**
     * Bound to the main looper, so the scroll runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())


// #################--AUTOSCROLL VARIABLES--##############################
    private var autoScrollActive = false
    private var autoScrollPaused = false
    private var isUserScrolling = false
    private var requiresAutoScroll = false

// #################--OBSERVADORES--##############################

    private val emailManagementLauncher = registerForActivityResult(AppNavigation()) { result ->
        if (result.b() == -1) {
            val data = result.a()

            if (data?.getBooleanExtra("cb_email_updated", false) == true) {
                observeObdeRen(token)
            }
        }
    }


    /**
     * Names are uppercased so matching against item brands ignores case.
     */
    private fun loadBrandNames(): Set<String> {
        return resources.getStringArray(R.array.company_names).map { brand ->
            brand.uppercase()
        }.toSet()
    }


    private fun setupEquipmentCarousel(allItems: List<Item2>, currentIndex: Int) {
        val validBrands = loadBrandNames()

        // Only items whose brand is in the resource list match, ignoring case, and at most the
        // first 5 are kept. A null brand never matches.
        val filteredList = allItems
            .filter { it.marca?.uppercase(Locale.ROOT) in validBrands }
            .take(5)

        val snapHelper = u_2()

        val adapter = DeviceAdapter(object : DeviceAdapter.OnDeviceClickListener {
            override fun onDeviceClick(sku: String, context: Context) {
                MarcasUtil.sendEvent("BTN_TIENDA_EQUIPOS", context, false)
                val intent = Intent(context, DevicesDetailActivity::class.java)
                intent.putExtra("sku", sku)
                startActivity(intent)
            }

        }, currentIndex)

        binding.toolbarBlock.rvCarruselEquipos.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            snapHelper.b(this)
        }

        adapter.setItems(filteredList)

        binding.toolbarBlock.tvVerMasEquipos.apply {
            // OR keeps the existing paint flags and adds the underline.
            paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                MarcasUtil.sendEvent("BTN_VER_MAS_EQUIPOS", requireContext(), false)
                val activity = requireActivity()
                (activity as? HomeActivity)?.let {
                    it.navigateToSection("CATALOGO_EQUIPOS", "TIENDA")
                } ?: Log.e("Carrusel", "Error: La Activity no es HomeActivity. La redirección interna falló.")
            }
        }

        // The indicator and the auto-scroll are set up only when there is more than one item.
        if (filteredList.size > 1) {
            selectionAdapter = SelectionAdapter(filteredList.size, autoScrollDelay)

            binding.toolbarBlock.rvCarruselEquiposIndicator.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = selectionAdapter
                ViewUtils.show(this)
            }

            binding.toolbarBlock.rvCarruselEquipos.n(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {

                            // Tras un arrastre del usuario, sincroniza el indicador con el elemento centrado
                            if (isUserScrolling) {

                                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                val centerView = snapHelper.h(layoutManager)
                                // If the snap helper finds no centred view, the callback returns
                                // here. isUserScrolling stays true and scrolling stays paused
                                // until a later drag ends.
                                val centerPosition = recyclerView.layoutManager?.s0(centerView ?: return)


                                if (centerPosition != null && centerPosition != RecyclerView.NO_POSITION) {
                                    // headerType is synced so the next automatic step continues
                                    // from the item the user landed on.
                                    headerType = centerPosition
                                    selectionAdapter?.setSelectedPosition(centerPosition)
                                }

                                isUserScrolling = false
                                resumeScroll()
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Pause first, then mark the drag. Smooth scrolls started by the
                            // auto-scroll also reach IDLE, but they are ignored because only this
                            // flag marks a user drag.
                            pauseScroll()
                            isUserScrolling = true
                        }
                    }
                }
            })

            headerType = 0
            selectionAdapter?.setSelectedPosition(0)

            startAutoScroll(binding.toolbarBlock.rvCarruselEquipos, filteredList.size)
        } else {
            ViewUtils.hide(binding.toolbarBlock.rvCarruselEquiposIndicator)
        }

        ViewUtils.show(binding.toolbarBlock.rvCarruselEquipos)
        ViewUtils.show(binding.toolbarBlock.clVerMasContainer)
    }

    private fun showLoadError() {
        ViewUtils.hide(binding.panelBlock.clShimmerview)
        ViewUtils.hide(binding.panelBlock.clServiciosContainer)
        ViewUtils.show(binding.panelBlock.errorLayout.secondError)

        binding.panelBlock.errorLayout.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.l()
        }
    }


    private fun setupRchargeList(payments: List<Any?>) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bindingNews.recyclerView.layoutManager = layoutManager

        val adapter = NewsCardAdapter(payments, this)
        bindingNews.recyclerView.adapter = adapter

        bindingNews.headerBinding.loadingView.visibility = View.GONE

    }


    private fun hideNewLineShimmer(itemNewLineCardBinding: ItemNewLineCardBinding) {
        ViewUtils.hide(itemNewLineCardBinding.clNewLineShimmerContainer)
    }

    private fun revealNewLineCard(itemNewLineCardBinding: ItemNewLineCardBinding) {
        ViewUtils.show(itemNewLineCardBinding.clNewLineContainer)
        ViewUtils.hide(itemNewLineCardBinding.clNewLineShimmerContainer)
    }

    private fun hideRechargeCard(itemRechargeCardBinding: ItemRechargeCardBinding) {
        ViewUtils.hide(itemRechargeCardBinding.clRechargeShimmer)
    }

    private fun revealRechargeCard(itemRechargeCardBinding: ItemRechargeCardBinding) {
        ViewUtils.show(itemRechargeCardBinding.clRechargeContainer)
        ViewUtils.hide(itemRechargeCardBinding.clRechargeShimmer)
    }


    private fun onRechargeCardClick() {
        val extras = Bundle().apply {
            putString("funcionalidad", "RECARGAS_ONLOAD/BTN_HOME_RECARGAS")
        }

        startActivity(Intent(context, RecargaActivity::class.java).also { it.putExtras(extras) }.let { Intent(it) })

    }



    // =========================================================================
    //  FRAGMENT LIFECYCLE
    // =========================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DevicesBinding.inflate(inflater, container, false)
        return binding.root
    }



    private fun startAutoScroll(recyclerView: RecyclerView, itemCount: Int) {
        // Two or more items are needed. With one item, the modulo step would always land on 0.
        if (itemCount <= 1) return


        // Any earlier runnable is removed before a new one is made. resumeScroll calls this method
        // again, and without the removal two loops could advance the carousel at the same time.
        autoScrollRunnable?.let { handler.removeCallbacks(it) }

        autoScrollActive = true
        autoScrollPaused = false

        // Definir y lanzar el Runnable
        autoScrollRunnable = object : Runnable {
            override fun run() {

                if (autoScrollActive && !autoScrollPaused) {

                    // Wraps to the start after the last item. With 5 items, position 4 advances to
                    // (4 + 1) % 5 = 0, so the carousel loops forever.
                    headerType = (headerType + 1) % itemCount

                    recyclerView.s1(headerType)
                    selectionAdapter?.setSelectedPosition(headerType)

                    handler.postDelayed(this, autoScrollDelay)
                }

                else if (autoScrollPaused) {

                    // While paused, the runnable keeps checking every 500 ms. When
                    // autoScrollActive is false it is not posted again, which ends the loop.
                    handler.postDelayed(this, 500L)
                }
            }
        }


        // The first step runs as soon as the main looper gets to it, not after autoScrollDelay.
        // Starting from 0, the carousel moves to item 1 almost immediately.
        autoScrollRunnable?.let { handler.post(it) }
    }

    private fun stopAutoScroll() {

        autoScrollRunnable?.let { handler.removeCallbacks(it) }


        autoScrollActive = false

    }


    private fun pauseScroll() {

        autoScrollPaused = true

        autoScrollRunnable?.let { handler.removeCallbacks(it) }

    }

    private fun resumeScroll() {


        // Only a prior pauseScroll can restart the loop, so an idle state without a pause never
        // starts a second runnable.
        if (autoScrollPaused) {
            autoScrollPaused = false
            // The count comes from the current adapter. A missing adapter counts as 0 and nothing
            // restarts.
            val itemCount = binding.toolbarBlock.rvCarruselEquipos.adapter?.itemCount ?: 0
            if (itemCount > 1) {
                startAutoScroll(binding.toolbarBlock.rvCarruselEquipos, itemCount)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pending posts are cancelled so the runnable does not keep scrolling the RecyclerView of
        // a destroyed view. The handler outlives the view.
        stopAutoScroll()
    }


    companion object {
        /**
         * Lives in the companion object, so it is shared by every StoreFragment instance in the
         * process.
         */
        private var flag = false

        fun isEnabled2(): Boolean = flag

        /**
         * Only typeHeader goes into the arguments bundle. isNewLine and isRecharge are plain
         * fields, so they fall back to false if the system recreates the fragment from its
         * arguments.
         */
        fun newInstance(typeHeader: Int, isNewLine: Boolean = false, isRecharge: Boolean = false): StoreFragment {
            return StoreFragment().apply {
                val bundle = Bundle().apply {
                    putInt("KEY_TIPO_HEADER", typeHeader)
                }
                this.isNewLine = isNewLine
                arguments = bundle
                this.isRecharge = isRecharge
            }
        }

        fun setFlag(value: Boolean) {
            flag = value
        }

    }


    private fun observeObdeRen(token: String) {
        bindingM.emailContainer.setOnClickListener {
            val global = GlobalAdapter.getInstance()
            if (global.nombreSeparador == "Jane Roe ") {
                onAdditionalServicesRequest(token)
            } else {
                showEmailEditLauncher(token)
            }
        }

    }

    private fun onAdditionalServicesRequest(token: String) {
        // Replaces the click listener set by observeObdeRen on the same container.
        bindingM.emailContainer.setOnClickListener {
            val global = GlobalAdapter.getInstance()
            // When isRecharge is false, the click does nothing.
            if (isRecharge) {
                global.setupHeader()
                MarcasUtil.sendEvent(AdditionalServicesResponse.BTN_CAMBIAR_PLAN, requireContext(), true)
                requireActivity().startActivity(Intent(requireContext(),
                    ProcessorAdapter::class.java).apply {
                    putExtras(Bundle().apply {
                        putString(AdditionalServicesResponse.TOKEN, token)
                    })
                })
                // Zero for both animations turns off the transition to the new activity.
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }
}
