/*
 * Lists the subscriber's purchase history for one service. On create it reads the cached client
 * record, builds a history request for that client's line, and observes the LiveData the view
 * model returns. As states arrive, it switches between the loading, list, empty and error views.
 * The client record is kept in a field so that the retry button can re-run the same request.
 * Without a cached record, nothing is requested and no state view changes.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.spotify

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.MarcasUtil
import app.binding.ListScreenHistoryBinding
import app.common.ApiResponse
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository as ApiRepository
import app.history.HistoryAdapter
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory

import form.FormViewModel as SpotifyHistoryViewModel

import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.fenvoza.SubscriberHistoryResponseKt
import cl.wom.transformacion.model.fenvoza.ShoppingHistory

import fenvoza.FormRequest

import offers.OfferDateUtils

class SpotifyHistoryActivity : BaseActivity() {

    private lateinit var binding: ListScreenHistoryBinding
    private lateinit var viewModel: SpotifyHistoryViewModel
    /**
     * Null until loadClientData finds a cached WOMVDatosClienteTO; retryHistory relies on it and
     * does nothing while it is null.
     */
    private var clientData: WOMVDatosClienteTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenHistoryBinding.inflate(layoutInflater)

        super.setContentView(binding.root)

        WomUtil.setStatusBarStyle(this, false)
        viewModel = ViewModelProvider(this, AppViewModelFactory(ApiRepository(SelfcareApiClient.service)))
            .get(SpotifyHistoryViewModel::class.java)
        loadClientData()
        setupClickListeners()
        MarcasUtil.sendEvent("SPOTIFY_HISTORIAL_ONLOAD", this, false)
    }

    private fun loadClientData() {
        var data = CacheWomUtil.getCachedData(this.applicationContext, "CACHE_WOMV_DATOS_CLIENTE")
        // Anything cached under that key that is not a WOMVDatosClienteTO, including no entry at
        // all, is treated as absent.
        val cachedClient = if (data is WOMVDatosClienteTO) data else null
        clientData = cachedClient
        if (cachedClient != null) {
            this.loadHistory(cachedClient.linea)
        }
    }

    private fun loadHistory(linea: String) {
        var subscriptionData = FormRequest(
            linea,
            OfferDateUtils.formatToday(false, -180),
            OfferDateUtils.formatToday(true),
            "SPOTIFY"
        )
        // Each call, including every retry, registers a new observer bound to this activity's
        // lifecycle on the returned LiveData; earlier observers are not removed.
        val liveData = this.viewModel.fetchHistory(this.applicationContext, subscriptionData)
        liveData.observe(
            this,
            SpotifyHistoryFunctionObserver { response: ApiResponse<*>? ->
                if (response != null) {
                    when (response.state) {
                        // The toolbar root acts as the progress view: it is shown on LOADING and
                        // hidden again on SUCCESS and ERROR.
                        ResultStatus.LOADING -> {
                            var notLoading = this.binding.toolbar.root
                            ViewUtils.show(notLoading)
                        }

                        ResultStatus.SUCCESS -> {
                            var successLoading = this.binding.toolbar.root
                            ViewUtils.hide(successLoading)
                            var mainList = this.binding.bodyLayout
                            ViewUtils.show(
                                mainList
                            )
                            var historyResponse = (response.payload as SubscriberHistoryResponseKt?)
                            // A null payload and a null purchase list both fall back to an empty
                            // list, so either case takes the empty-history branch: body hidden,
                            // footer shown, empty event sent.
                            var purchases = historyResponse?.listacompras ?: emptyList()
                            if (purchases.isEmpty()) {
                                var emptyList = this.binding.bodyLayout
                                ViewUtils.hide(
                                    emptyList
                                )
                                var noHistory = this.binding.footerLayout
                                ViewUtils.show(
                                    noHistory
                                )
                                MarcasUtil.sendEvent("SPOTIFY_HISTORIAL_VACIO", this, false)
                            } else {
                                this.populateList(purchases)
                            }
                        }

                        // The bottom bar holds the retry button wired in setupClickListeners, so
                        // showing it gives the user a way to re-run loadHistory.
                        ResultStatus.ERROR -> {
                            var errorHistory = this.binding.toolbar.root
                            ViewUtils.hide(errorHistory)
                            var errorView = this.binding.bottomBar.mainLayout
                            ViewUtils.show(
                                errorView
                            )
                            MarcasUtil.sendEvent("SPOTIFY_HISTORIAL_ERROR", this, false)
                        }

                        else -> {}
                    }
                } else {
                    // A null response hides and then shows the same bottom-bar layout, so it ends
                    // visible as in the ERROR case, but no error event is sent.
                    var unknownState = this.binding.bottomBar.mainLayout
                    ViewUtils.hide(
                        unknownState
                    )
                    var unknownErrorView = this.binding.bottomBar.mainLayout
                    ViewUtils.show(
                        unknownErrorView
                    )
                }
            })
    }

    private fun populateList(purchases: List<ShoppingHistory?>) {

        // A new adapter replaces any previous one on every successful load with purchases; null
        // entries in the list are passed on as they are.
        var adapter = HistoryAdapter(purchases)
        this.binding.recyclerList.setHasFixedSize(true)
        this.binding.recyclerList.layoutManager = LinearLayoutManager(this.applicationContext)
        this.binding.recyclerList.adapter = adapter
    }

    private fun setupClickListeners() {
        this.binding.frameContainer.setOnClickListener {
            this.handleBackClick(it)
        }
        this.binding.bottomBar.retryButton.setOnClickListener {
           this.retryHistory(it)
        }
    }

    /**
     * Re-runs the request for the cached line; if no client was cached at create, the tap does
     * nothing.
     */
    private fun retryHistory(view: View) {
        clientData?.let {
            loadHistory(it.linea)
        }
    }

    /**
     * Delegates to onBackPressed, so a tap on the frame behaves like the system back key.
     */
    private fun handleBackClick(view: View) {
        this.onBackPressed()
    }
}
