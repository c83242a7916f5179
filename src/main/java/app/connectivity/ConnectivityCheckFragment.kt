/*
 * Runs five connectivity checks one after another on a ViewPager, one page per check, and returns
 * the outcomes to the hosting activity as boolean intent extras. When a page is first reached
 * (page 0 through onPageScrolled, pages 1 to 4 through onPageSelected), a one-second timer runs
 * that page's check. The check fills its slot in results and calls showStepResult, which, if the
 * page is still current, starts a second one-second timer that advances the pager or, on page 4,
 * returns the results. All of these steps share the single timer field. The lifecycle callbacks
 * cancel that timer, and onResume restarts the current page's check after a saved state.
 */
package app.connectivity

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.billing3.WomApiRepository
import app.binding.TabPagerBinding
import app.common.ResultStatus
import app.faq2.NetworkState
import app.remote2.SelfcareApiClient
import app.resources4.AttrIds
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringRes
import app.resources4.ViewIds
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.FirebaseUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.viewmodel.OtaViewModel
import onboarding.OnboardingPagerAdapter

class ConnectivityCheckFragment : WomBaseFragment() {
    /**
     * Page whose check timer was last started from the listener; onResume restarts the check for
     * this page.
     */
    private var currentPage = 0
    /**
     * Set in onSaveInstanceState, and cleared in onResume and onCreateView.
     */
    private var returningFromBack = false
    /**
     * Each createPageTimer call overwrites this field, so a cancel only reaches the most recently
     * created timer.
     */
    private var timer: CountDownTimer? = null
    /**
     * Slots: 0 airplane mode, 1 mobile data, 2 from checkLocation, 3 from checkWifi, 4 OTA status.
     * They map one-to-one onto the extras in returnResults.
     */
    private lateinit var results: BooleanArray
    /**
     * Ensures each page starts its check at most once per view creation, so swiping back does not
     * rerun it.
     */
    private lateinit var pagesShown: BooleanArray
    private var pager: ViewPager? = null
    lateinit var binding: TabPagerBinding
    private lateinit var viewModel: OtaViewModel
    private var preferences: PreferencesManager? = null
    private val pageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            // Page 0's check is started here; pages 1 to 4 start from onPageSelected.
            if (position == 0 && !pagesShown[0]) {
                currentPage = position
                pagesShown[0] = true
                timer = createPageTimer(position, false)
                timer!!.start()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
        // All branches behave the same; page 4 also records a timestamp and logs the phone-check
        // flag before starting its check.
        override fun onPageSelected(position: Int) {
            if (position == 1 && !pagesShown[1]) {
                currentPage = position
                pagesShown[1] = true
                timer = createPageTimer(position, false)
                timer!!.start()
            } else if (position == 2 && !pagesShown[2]) {
                currentPage = position
                pagesShown[2] = true
                timer = createPageTimer(position, false)
                timer!!.start()
            } else if (position == 3 && !pagesShown[3]) {
                currentPage = position
                pagesShown[3] = true
                timer = createPageTimer(position, false)
                timer!!.start()
            } else if (position == 4 && !pagesShown[4]) {
                // Stores when the last page of the check was reached.
                preferences!!.setPreference("LAST_CHECK_TIME", System.currentTimeMillis())
                AppLogger.error(
                    "check",
                    "phone check: " + preferences!!.getBooleanPreference(
                        "HELP_PHONE_CHECK",
                        false
                    ) + " + milis: " + System.currentTimeMillis()
                )
                currentPage = position
                pagesShown[4] = true
                timer = createPageTimer(position, false)
                timer!!.start()
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        binding = TabPagerBinding.inflate(layoutInflater, viewGroup, false)
        pager = binding.viewPager
        FirebaseUtil.refreshCacheByKey(context, "FB_WHATSAPP_AYUDA", "")
        // Clears listeners before pageListener is attached.
        pager!!.clearOnPageChangeListeners()

        val onboardingPagerAdapter = OnboardingPagerAdapter(
            requireContext(),
            ConnectivityCheckFragment.pageIcons
        )
        pager!!.setAdapter(onboardingPagerAdapter)
        pager!!.addOnPageChangeListener(pageListener)
        binding.tabLayout.setupWithViewPager(pager, true)

        // Recreated with every view, so earlier results and shown flags reset to false.
        pagesShown = BooleanArray(5)
        results = BooleanArray(5)
        returningFromBack = false

        preferences = PreferencesManager(context)

        val apiService = SelfcareApiClient.instance.service
        val repository = WomApiRepository(apiService)
        val factory = AppViewModelFactory(repository)
        // The factory builds OtaViewModel over the repository, and the model is scoped to this
        // fragment.
        viewModel = ViewModelProvider(this, factory).get(OtaViewModel::class.java)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending check or advance so its callback does not touch a destroyed view.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the check itself (advanceToNext false) for currentPage, rather than resuming a
        // pending advance, so that page's check runs again.
        if (returningFromBack) {
            returningFromBack = false
            timer = createPageTimer(currentPage, false)
            timer!!.start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The timer is cancelled here, and the flag makes onResume start it again.
        timer?.cancel()
        returningFromBack = true
        outState.putInt("position", currentPage)
        outState.putBoolean("back", returningFromBack)
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
    }

    private fun checkWifi(page: Int) {
        // The step passes when isApnNotRequested is true, and its outcome goes into slot 3.
        if (NetworkState.isApnNotRequested(context)) {
            results[3] = true
            showStepResult(page, DrawableIds.iconOk, StringRes.statusOk)
        } else {
            results[3] = false
            showStepResult(page, DrawableIds.iconFail, StringRes.statusFail)
        }
    }

    private fun checkMobileData(page: Int) {
        // Mobile data must be enabled and a network must be available. Otherwise the step shows a
        // warning, not a failure icon.
        if (NetworkState.isMobileDataEnabled(activity) && WomUtil.isNetworkAvailable(context)) {
            results[1] = true
            showStepResult(page, DrawableIds.iconOk, StringRes.networkOk)
        } else {
            results[1] = false
            showStepResult(page, DrawableIds.iconWarning, StringRes.networkFail)
        }
    }

    private fun checkAirplaneMode(page: Int) {
        // The logic is inverted: airplane mode on stores false, and off stores true.
        if (NetworkState.isAirplaneModeOn(requireActivity())) {
            results[0] = false
            showStepResult(page, DrawableIds.iconWarning, StringRes.networkFail)
        } else {
            results[0] = true
            showStepResult(page, DrawableIds.iconOk, StringRes.airplaneOk)
        }
    }

    private fun checkLocation(page: Int) {
        if (NetworkState.isWifiOn(activity) && WomUtil.isNetworkAvailable(context)) {
            results[2] = true
            showStepResult(page, DrawableIds.iconOk, StringRes.networkOk)
        } else {
            results[2] = false
            showStepResult(page, DrawableIds.iconWarning, StringRes.networkFail)
        }
    }

    private fun showStepResult(page: Int, drawableRes: Int, stringRes: Int) {
        // Finds the page by `page`. If that page's view is no longer attached, nothing is shown.
        val view = pager!!.findViewWithTag<View>("page" + page) ?: return
        (view.findViewById<View>(ResourceIds.statusText) as TextView).setText(stringRes)
        // Replaces the spinner with the animated result icon.
        view.findViewById<View>(ResourceIds.progressView).visibility = View.GONE
        val animation = AnimationUtils.loadAnimation(context, AttrIds.animationRes)
        val bgView = view.findViewById<ImageView>(ResourceIds.resultIcon)
        bgView.setBackgroundResource(drawableRes)
        bgView.startAnimation(animation)
        bgView.visibility = View.VISIBLE
        // A shown result on the pager's current page starts the one-second timer that moves to the
        // next page, or finishes on page 4.
        if (pager!!.currentItem == page) {
            timer = createPageTimer(page, true)
            timer!!.start()
        }
    }

    private fun observeOtaStatus(page: Int) {
        // The observer is tied to the view lifecycle. Each call registers a new observer on the
        // returned LiveData.
        viewModel.getOtaStatus(requireContext(), preferences!!.getDecryptedPreference("NRO_TELEFONO"))
            .observe(viewLifecycleOwner) { resultOta ->
                if (resultOta != null) {
                    when (resultOta.state) {
                        ResultStatus.SUCCESS -> {
                            // A success whose payload state contains "unavailable" counts as
                            // passing and sets SOLICITO_OTA to true. A null payload or state
                            // throws here.
                            if (resultOta.payload!!.state!!.contains("unavailable")) {
                                preferences!!.setPreference("SOLICITO_OTA", true)
                                results[4] = true
                                showStepResult(page, DrawableIds.iconOk, StringRes.statusOk)
                            } else {
                                preferences!!.setPreference("SOLICITO_OTA", false)
                                results[4] = false
                                showStepResult(page, DrawableIds.iconFail, StringRes.statusFail)
                            }
                        }
                        // An error response counts as failing, as a non-matching success does.
                        ResultStatus.ERROR -> {
                            preferences!!.setPreference("SOLICITO_OTA", false)
                            results[4] = false
                            showStepResult(page, DrawableIds.iconFail, StringRes.statusFail)
                        }
                        else -> {}
                    }
                }
            }
    }

    private fun startOtaCheck(page: Int) {
        observeOtaStatus(page)
    }

    private fun createPageTimer(
        page: Int,
        advanceToNext: Boolean
    ): CountDownTimer? {
        // The timer runs 1000 ms with 1 ms ticks, and onTick does nothing, so only onFinish
        // matters. Example: createPageTimer(2, false) runs checkLocation(2). If page 2 is still
        // current, showStepResult creates createPageTimer(2, true), which calls setCurrentItem(3).
        // onPageSelected(3) then starts createPageTimer(3, false).
        timer = object : CountDownTimer(1000, 1) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (!advanceToNext) {
                    if (page == 0) {
                        checkAirplaneMode(page)
                    } else if (page == 1) {
                        checkMobileData(page)
                    } else if (page == 2) {
                        checkLocation(page)
                    } else if (page == 3) {
                        checkWifi(page)
                    } else if (page == 4) {
                        startOtaCheck(page)
                    }
                } else if (page == 4) {
                    // Results are returned only while the fragment is visible. Otherwise this
                    // timer finishes without closing the activity.
                    if (this@ConnectivityCheckFragment.isVisible) {
                        returnResults()
                    }
                } else {
                    try {
                        // Moving to the next page triggers onPageSelected, which starts that
                        // page's check.
                        pager!!.setCurrentItem(page + 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Returns the same timer it just stored in the field; callers assign it again and start
        // it.
        return timer
    }

    private fun returnResults() {
        // Writes the extras onto the activity's own launching intent, passes that intent to
        // setResult with RESULT_OK, and finishes the activity.
        if (this@ConnectivityCheckFragment.isAdded) {
            requireActivity().intent.apply {
                putExtra("MODO_AVION", results[0])
                putExtra("DATOS_MOVILES", results[1])
                putExtra("WIFI", results[2])
                putExtra("APN", results[3])
                putExtra("REFRESCO_DE_RED", results[4])
                requireActivity().setResult(Activity.RESULT_OK, this)
                requireActivity().finish()
            }
        }
    }

    companion object {
        /**
         * Order gives page indices 0 to 4, matching the check chosen per page in createPageTimer.
         */
        private val pageIcons = intArrayOf(
            ViewIds.airplaneModePage,
            ViewIds.mobileDataPage,
            ViewIds.wifiPage,
            ViewIds.apnPage,
            ViewIds.networkRefreshPage
        )
    }
}
