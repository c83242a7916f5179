/*
 * Waits for a line migration to take effect, then moves the user on. The flow starts in
 * onViewCreated. It stores the start in encrypted preferences and schedules the first check after
 * 5 s. From then on, checkMigrationStatus polls the view model every 5 s until the response shows
 * a profile other than empty or PREPAID, which brings up the success card. If the wait time from
 * the Firebase cache runs out first, subscribeToMigration submits a claim form instead.
 * onViewCreated must run before any check, because the checks read migracionFb, phone,
 * cacheManager and binding, which it sets.
 */
package app.migration2

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.billing3.WomApiRepository
import app.binding.LoadingStateBinding
import app.claim.ClaimRequestFactory
import app.common.ResultStatus
import app.home.BoletasHomeFragment
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.resources4.StringRes
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.remote.model.darkside.SuscriptorSegmentoObtenerOpResponse
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.migracion.MigracionPlan
import cl.wom.transformacion.viewmodel.MigracionViewModel
import java.util.Calendar

class MigracionVerificationFragment : WomBaseFragment() {

    /**
     * Read back from the arguments in onCreate. The plan gives the offer name for the claim and
     * the success event. The client goes into the claim request.
     */
    private var plan: MigracionPlan? = null
    private var client: WOMVDatosClienteTO? = null

    /**
     * Set from the Firebase cache in onViewCreated. It supplies the bill cycle day and the polling
     * wait time, so it must be non-null before the first check runs.
     */
    private var migracionFb: MigracionFB? = null
    private var isFirstLoad: Boolean = false

    private lateinit var cacheManager: PreferencesManager
    private lateinit var binding: LoadingStateBinding
    private lateinit var viewModel: MigracionViewModel

    /**
     * Taken when the instance is built, not when the view appears. Every elapsed-time comparison
     * is measured from here, and it is also saved as migracion_millis.
     */
    private val startTime = Calendar.getInstance().timeInMillis

    /**
     * Assigned in onViewCreated. It is used for polling, as the cache key suffix, and, parsed as a
     * number, in the claim step.
     */
    private lateinit var phone: String

    companion object Factory {

        /**
         * Values travel in the arguments, which the system keeps when it rebuilds the fragment,
         * and onCreate sets them from there.
         */
        fun create(plan: MigracionPlan?, client: WOMVDatosClienteTO?, isFirstLoad: Boolean): MigracionVerificationFragment =
            MigracionVerificationFragment().apply {
                // A null plan or client is stored as null and comes back as null in onCreate.
                arguments = Bundle().apply {
                    putParcelable(ARG_PLAN, plan)
                    putSerializable(ARG_CLIENT, client)
                    putBoolean(ARG_FIRST_LOAD, isFirstLoad)
                }
            }

        private const val ARG_PLAN = "plan"
        private const val ARG_CLIENT = "client"
        private const val ARG_FIRST_LOAD = "isFirstLoad"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            plan = it.getParcelable(ARG_PLAN)
            client = it.getSerializable(ARG_CLIENT) as WOMVDatosClienteTO?
            isFirstLoad = it.getBoolean(ARG_FIRST_LOAD)
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoadingStateBinding.inflate(layoutInflater, container, false)

        viewModel  = when ("https://api.operator.example/".contains("dev-services")) {
            false -> ViewModelProvider(
                this,
                AppViewModelFactory(
                    apiHelper = WomApiRepository(SelfcareApiClient.service),
                    session = AuthApi(RetrofitProvider),
                    networkHelper = WomApiRepository(SelfcareApiClient.service)

                )
            ).get(MigracionViewModel::class.java)
            true -> ViewModelProvider(
                this,
                AppViewModelFactory(
                    apiHelper = WomApiRepository(SelfcareApiClient.service),
                    session = AuthApi(RetrofitProvider),
                    networkHelper = WomApiRepository(SelfcareApiClient.service)
                )
            ).get(MigracionViewModel::class.java)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast lets a missing cache through as null, but an object of another type would throw
        // here.
        migracionFb = FirebaseCacheParser.parseFirebaseCache(
            context,
            "CACHE_FB_MIGRACION"
        ) as MigracionFB?

        cacheManager = PreferencesManager(context)
        // Marks the migration as in progress, with its start time, before any polling begins.
        cacheManager.setEncryptedPreference("migracion_status", "true")
        cacheManager.setEncryptedPreference("migracion_millis", startTime.toString())
        phone = when ("https://api.operator.example/".contains("dev-services")) {
            // The !! throws if no phone number has been stored under the chosen key.
            false     -> cacheManager.getDecryptedPreference("NRO_TELEFONO")!!
            true      -> cacheManager.getDecryptedPreference("NRO_TELEFONO_QA")!!
        }

        (activity as MigracionActivity).setHeaderVisible(true)

        // Calendar.MONTH is zero-based, so adding one month and then 1 gives next month as 1–12.
        // In December (11), the add gives January (0), and the result is 1.
        val forecastedMonth = Calendar.getInstance().apply {
            add(Calendar.MONTH, 1)
        }.get(Calendar.MONTH) + 1

        // If migracionFb is null, the bill cycle day is shown as the text "null".
        binding.stepThree.text = getString(
            StringRes.billCycleMessage,
            migracionFb?.billCycleDay.toString(),
            forecastedMonth.toString()
        )

        // The callback can fire after the view is gone. checkMigrationStatus returns early in that
        // case.
        Handler(Looper.getMainLooper()).postDelayed({
            onDelayElapsed()
        },5000) //5000ms = 5s

        // The error indicator gets its texts up front but stays hidden until a claim fails. Retry
        // re-enters the same check.
        with(binding){
            stepIndicator.title.text = getString(StringRes.errorTitle)
            stepIndicator.description.text = getString(StringRes.errorMessage)
            stepIndicator.retryButton.setOnClickListener { onRetryClick(it) }
            actionButton.setOnClickListener { onContinueClick(it) }
            titleView.setOnClickListener { onHomeClick(it) }
            progress.startDots()
        }
    }


    private fun onDelayElapsed(){
        checkMigrationStatus()
    }

    private fun onRetryClick(view: View) {
        checkMigrationStatus()
    }

    /**
     * Writes null into both client-info cache entries keyed by the phone. It then closes the
     * running HomeActivity and starts a fresh one with checkCache false, so the home screen is
     * rebuilt after the migration.
     */
    private fun onContinueClick(view: View) {
        CacheWomUtil.saveCacheWithSuffix(
            context,
            null,
            "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW",
            phone
        )

        CacheWomUtil.saveCacheWithSuffix(
            context,
            null,
            "CACHE_WOMVOLUTION_008_INFO_CLIENTE",
            phone
        )

        HomeActivity.getInstance().finish()

        val bundle = Bundle()
        bundle.putBoolean("checkCache", false)

        val intent = Intent(context, HomeActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Depends on a live HomeActivity instance. It swaps in the bills fragment there and then
     * closes the migration screen.
     */
    private fun onHomeClick(view: View) {
        HomeActivity.getInstance().showFragment(0, BoletasHomeFragment.newInstance(0), "INICIO")
        activity?.finish()
    }

    /**
     * The fallback once the wait time has passed. It logs a timeout event, then submits a claim
     * form built from the client data and the plan's offer name.
     */
    private fun subscribeToMigration() {
        MarcasUtil.sendEvent("MIGRACION_TIMEOUT",context,false)
        val storedPhone: String = cacheManager.getDecryptedPreference("NRO_TELEFONO")

        // A null plan, a null month count or a non-numeric value all end in 0. For example, "12"
        // gives 12 and null gives 0.
        val countDays: Int = try {
            plan?.cantidadMesesDescuento!!.toInt()
        } catch (e: Exception) {
            0
        }

        // A phone string that is not a plain integer throws NumberFormatException here, and
        // nothing catches it.
        val phoneNumber = phone.toLong()

        val request = ClaimRequestFactory.createFromClientData(
            requireContext(),
            client,
            plan?.offerPlanName,
            true
        )

        // SUCCESS stores the execution time and shows cardOne with the continue button. ERROR
        // shows the retry indicator. LOADING shows the activity loader, which both results hide.
        viewModel.submitClaimForm(requireContext(), request).observe(viewLifecycleOwner) {
            it?.let { resource ->
                when (resource.state) {
                    ResultStatus.SUCCESS -> {
                        // Records when the claim went through, in epoch milliseconds.
                        val date = Calendar.getInstance().timeInMillis
                        cacheManager.setPreference("GENESYS_EXECUTION_DATE", date)
                        binding.cardThree.visibility = View.GONE
                        binding.contentFrame.visibility = View.GONE
                        binding.cardTwo.visibility = View.GONE
                        binding.actionButton.visibility = View.VISIBLE
                        binding.stepIndicator.container.visibility = View.GONE
                        binding.cardOne.visibility = View.VISIBLE
                        (activity as MigracionActivity).hideLoader()
                    }
                    ResultStatus.ERROR -> {
                        binding.cardThree.visibility = View.GONE
                        binding.contentFrame.visibility = View.GONE
                        binding.cardTwo.visibility = View.GONE
                        binding.actionButton.visibility = View.GONE
                        binding.stepIndicator.container.visibility = View.VISIBLE
                        binding.cardOne.visibility = View.GONE
                        (activity as MigracionActivity).hideLoader()
                    }

                    ResultStatus.LOADING -> {
                        (activity as MigracionActivity).showLoader()
                    }
                }
            }
        }
    }

    /**
     * Decides whether the migration is visible yet. A null response, a null or empty
     * perfilamiento, or "PREPAID" means not yet, and another check runs in 5 s. Any other value,
     * such as "POSTPAID", shows success after 5 s.
     */
    private fun handleVerifyResponse(response: SuscriptorSegmentoObtenerOpResponse?) {

        AppLogger.e("lala","lala verify success {$response}")
        when (response?.perfilamiento.isNullOrEmpty() ||  response?.perfilamiento == "PREPAID") {
            false   -> Handler(Looper.getMainLooper()).postDelayed({ showOnlineSuccess() }, 5000)
            true    -> Handler(Looper.getMainLooper()).postDelayed({ retryVerifyDelayed() }, 5000)
        }
    }

    /**
     * No further check is scheduled from here, so polling ends on this path. MIGRATION_CORRECT is
     * stored before the success event is sent.
     */
    private fun showOnlineSuccess() {

        binding.cardThree.visibility = View.GONE
        binding.contentFrame.visibility = View.GONE
        binding.cardTwo.visibility = View.VISIBLE
        binding.actionButton.visibility = View.VISIBLE


        cacheManager.setPreference("MIGRATION_CORRECT",true)
        MarcasUtil.sendMigracionNewsEvent(
            "MIGRACION_ONLINE_CONVERSION_EXITO",
            context,
            false,
            plan
        )
    }

    /**
     * The retry path after a failed enroll request.
     */
    private fun retryCheck(){
        checkMigrationStatus()
    }

    /**
     * The retry path when the response still shows the old profile.
     */
    private fun retryVerifyDelayed() {
        checkMigrationStatus()
    }


    private fun checkMigrationStatus(){

        // With a wait time of 60000 ms, a check at 5000 ms elapsed polls again. One at 65000 ms
        // goes to the claim instead.
        val currentMillis = Calendar.getInstance().timeInMillis
        val elapsed = currentMillis - startTime

        // Nothing runs once the view is gone. Polling continues only while the elapsed time is
        // under the cached wait time. After that, the claim fallback runs instead. A missing
        // Firebase cache makes the !! throw.
        if (view == null) return
        if (elapsed < migracionFb!!.getWaitTimeInMillis()  && view != null) {
            // Each call observes a new LiveData tied to the view lifecycle. Observers are cleared
            // when the view is destroyed.
            viewModel.enrollPhoneNumber(context, phone).observe(this.viewLifecycleOwner) {
                it?.let { resource ->
                    when (resource.state) {
                        ResultStatus.SUCCESS -> {
                            handleVerifyResponse(resource.payload)
                        }
                        // A failed request is retried after 5 s. The time limit is checked again
                        // then.
                        ResultStatus.ERROR -> {
                            AppLogger.e("lala","lala verify error")
                            Handler(Looper.getMainLooper()).postDelayed({
                                retryCheck()
                            },5000)
                        }
                        // No loader is shown while a poll is in flight.
                        ResultStatus.LOADING -> { }
                    }
                }
            }
        } else {
            // Runs once, after the first check that finds the wait time used up.
            subscribeToMigration()
        }
    }
}
