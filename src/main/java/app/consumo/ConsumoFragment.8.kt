package app.consumo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.binding.RecyclerListBinding
import app.binding.ScrollLayoutBinding
import app.billing.ActivityConfigurator
import app.billing3.ServiceLocator
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import inbox.InboxTask
import app.navigation.RumTracker
import app.network2.RetrofitProvider
import app.perf.TraceFactory
import app.remote2.SelfcareApiClient
import app.screen.HomeScreen
import tacometro.TacometroCalculator
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import cl.wom.transformacion.viewmodel.BalanceViewModel
import com.google.firebase.perf.metrics.Trace

class ConsumoFragment : WomBaseFragment() {
    private lateinit var binding: ScrollLayoutBinding
    private lateinit var bindingNews: RecyclerListBinding
    private var viewModel: BalanceViewModel? = null
    private var balanceTrace: Trace? = null
    private var dataTrace: Trace? = null
    private var clientData: WOMVDatosClienteTO? = null
    private var balanceLabel: String? = null
    private var segmentoCliente = ""
    private var analytics: InboxTask? = null
    private var rutCliente: String? = null
    private lateinit var adm: PreferencesManager


    /*Object que contiene los metodos para crear una nueva instancia de un ConsumoFragment*/
    companion object Factory {
        fun newInstance(tipoHeader: Int): ConsumoFragment {
            val fragment = ConsumoFragment()
            val argument = Bundle()
            argument.putInt("KEY_TIPO_HEADER", tipoHeader)
            fragment.setArguments(argument)
            return fragment
        }

        fun newInstanceWithSegment(tipoHeader: Int, segmentoCliente: String): ConsumoFragment {
            val fragment = ConsumoFragment()
            val argument = Bundle()
            argument.putInt("KEY_TIPO_HEADER", tipoHeader)
            argument.putString("SEGMENTO_NEWS_HOME", segmentoCliente)
            fragment.setArguments(argument)
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ScrollLayoutBinding.inflate(inflater, container, false)

        // binding.layout is passed only so the parent's layout params apply. With false, the view
        // is not attached here.
        bindingNews = RecyclerListBinding.inflate(layoutInflater, binding.layout, false)

        val client = WomApiClient(RetrofitProvider.getInstance())
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                client,
                WomApiClient(ServiceLocator.getInstance()),
                null,
                dao,
                null,
                WomApiRepository(SelfcareApiClient)
            )
        )[BalanceViewModel::class.java]
        // adm is set here because onResume reads it, and onCreateView always runs before onResume.
        adm = PreferencesManager(context)

        clientData =
            CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val idSubs = clientData?.idSuscriptor ?: "-"
        balanceLabel = idSubs
        rutCliente = clientData?.rutCompleto ?: "-"
        balanceTrace = TraceFactory.createTrace("HOME_CYNERIX", context)
        dataTrace = TraceFactory.createTrace("HOME_TACOMETROS", context)

        // The header is configured only when arguments, activity and context are all present. A
        // missing KEY_TIPO_HEADER makes getInt return 0.
        arguments?.let { args ->
            activity?.let { activity ->
                context?.let { _ ->
                    val tipo = args.getInt("KEY_TIPO_HEADER")
                    // When the fragment was built with newInstance, the segment key is absent and
                    // getString returns null. Calling toString() on that null stores the text
                    // "null", never a Kotlin null.
                    segmentoCliente = args.getString("SEGMENTO_NEWS_HOME").toString()


                    ActivityConfigurator.configureHeader(
                        tipo,
                        activity,
                        null,
                        null
                    )

                }
            }
        }

        MarcasUtil.sendEvent("HOME_ONLOAD", context, false)

        (activity as HomeActivity).observeClientData()

        return binding.root

    }



    override fun onPause() {
        super.onPause()
        RumTracker.stopRumView(HomeScreen.Prepaid.instance)
    }


    override fun onResume() {
        super.onResume()

        observeInbox()
        observeNews()
        ActivityConfigurator.selectSection(activity, "INICIO")
        ActivityConfigurator.showSection(activity, "INICIO")
        TacometroCalculator.calculate(context, activity, this, TacometroCallback(this)
        )
        // This view is started on every resume and stopped in onPause, so each start has a
        // matching stop.
        RumTracker.startRumView(HomeScreen.Prepaid.instance)

        //Dialogo de revision de app se muestra al iniciar
        try {

            val isBuyBag = adm.getBooleanPreference("BOLSA_COMPRADA", false) //true cuando se compre una bolsa
            val isCorrectMgr = adm.getBooleanPreference("MIGRATION_CORRECT", false) //true cuando se migre correctamente
            val isCorrectChangedPlan = adm.getBooleanPreference("OBDEREN_CORRECT", false) //true cuando se cambia el plan correctamente
            val parsedConfig =
                FirebaseCacheParser.parseFirebaseCache(activity, "CACHE_FB_CONFIGURACIONES_GENERALES_KT") as ConfigGeneral?


                if (isBuyBag) {
                    showPopUpReviewApp(parsedConfig)
                    // The flag is cleared only after the popup call returns. If that call throws,
                    // the catch below skips the reset and the popup is tried again on the next
                    // resume.
                    adm.setPreference("BOLSA_COMPRADA", false)

                } else if (isCorrectMgr) {
                    showPopUpReviewApp(parsedConfig)
                    adm.setPreference("MIGRATION_CORRECT", false)
                } else if (isCorrectChangedPlan) {
                    showPopUpReviewApp(parsedConfig)
                    adm.setPreference("OBDEREN_CORRECT", false)
                }
            }

        catch (exception: Exception) {
            Log.e("AppWomMobile", "Error OnResume review")
        }

    }
}
