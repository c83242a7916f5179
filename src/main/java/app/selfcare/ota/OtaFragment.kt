/*
 * Shows a card where the user asks for an OTA update of their line, and keeps a "SOLICITO_OTA"
 * flag in preferences saying whether one was already asked for. onCreateView builds the view
 * model, loads the stored phone number into helpSectionRequest and starts loadOtaStatus, whose
 * result rewrites that flag. onViewCreated reads the flag to choose between an "already requested"
 * card and a request card with a delayed warning banner. requestOtaUpdate observes the send call
 * and moves the card through loading, success and error layouts, writing the same flag. The
 * handler's pending banner update is dropped in onDestroyView.
 */
package app.selfcare.ota

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.billing3.WomApiRepository
import app.binding.ProfileCardBinding
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.StringIds
import res.StringRes
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.data.remote.model.womchekota.request.ChannelOta
import cl.wom.transformacion.data.remote.model.womchekota.request.OtaUpdateRequest
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.RoutePaths
import cl.wom.transformacion.viewmodel.OtaViewModel

class OtaFragment : WomBaseFragment() {

    private lateinit var binding: ProfileCardBinding
    private lateinit var viewModel: OtaViewModel
    private lateinit var requestOta: OtaUpdateRequest
    private var channelOta: ChannelOta? = null
    private var preferences: PreferencesManager? = null
    /**
     * Starts with empty fields; onCreateView fills msisdn and caller, and both the status and
     * update calls pass msisdn as text, so they need onCreateView to have run first.
     */
    private val helpSectionRequest = ApnRequest("", "")
    /**
     * Bound to the main looper so the delayed banner update runs on the UI thread, where views may
     * be touched.
     */
    private val handler = Handler(Looper.getMainLooper())


    companion object Factory {
        fun newInstance() = OtaFragment()
    }

    /**
     * Stores the flag as true when the returned state text contains "unavailable" (for example a
     * state of "unavailable" gives true) and false for any other state; a null result or null data
     * leaves the flag as it was, and loading and error change nothing.
     */
    private fun loadOtaStatus() {
        val liveData = viewModel.getOtaStatus(
            requireContext(),
            helpSectionRequest.msisdn.toString()
        )
        // Tied to the view lifecycle, so delivery only starts once the view is started and the
        // observer is removed when the view is destroyed.
        liveData.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val data = result.data
                    data?.let {
                        if (it.state!!.contains("unavailable")) {
                            preferences?.setPreference(
                                "SOLICITO_OTA",
                                true
                            )
                        } else {
                            preferences?.setPreference(
                                "SOLICITO_OTA",
                                false
                            )
                        }
                    }
                }

                ResultStatus.LOADING -> {}

                ResultStatus.ERROR -> {}
            }
        }
    }

    /**
     * Each call builds an "otaRefresh" request on the "APP" channel and observes a fresh LiveData,
     * so every retry adds its own observer for the life of the view.
     */
    private fun requestOtaUpdate() {
        val channel = ChannelOta("APP")
        channelOta = channel
        requestOta = OtaUpdateRequest("otaRefresh", channel)
        val liveData = viewModel.sendOtaUpdate(
            requestOta,
            requireContext(),
            helpSectionRequest.msisdn.toString()
        )
        liveData.observe(viewLifecycleOwner) { result ->
            result ?: return@observe

            when (result.status) {
                // While sending, the close link is made unclickable and the button gives way to
                // the progress layout, so a second request can't start from this card.
                ResultStatus.LOADING -> {
                    binding.titleText.apply {
                        this.isClickable = false
                        this.setTextColor(StringIds.linkDisabled)
                    }
                    binding.button.visibility = View.GONE
                    binding.actionLayout.visibility = View.VISIBLE
                }

                // On success the card shows the success icon and texts, the button becomes a back
                // button that finishes the activity, and the flag is set to true, so the next
                // visit opens in the "already requested" state.
                ResultStatus.SUCCESS -> {
                    binding.iconImage.background = ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.iconSuccess
                    )
                    binding.priceText.text = getString(StringRes.successTitle)
                    binding.subtitleText.text = getString(StringRes.successSubtitle)
                    binding.actionLayout.visibility = View.GONE
                    binding.button.apply {
                        visibility = View.VISIBLE
                        text = getString(StringRes.backButton)
                        binding.button.setOnClickListener { activity?.finish() }
                    }
                    binding.titleText.visibility = View.GONE
                    preferences?.setPreference(
                        "SOLICITO_OTA",
                        true
                    )
                }

                // On error the link and the button come back so the user can retry, and the flag
                // is cleared.
                ResultStatus.ERROR -> {
                    binding.titleText.apply {
                        this.isClickable = true
                        this.setTextColor(StringIds.linkEnabled)
                    }
                    binding.button.visibility = View.VISIBLE
                    binding.actionLayout.visibility = View.GONE
                    preferences?.setPreference(
                        "SOLICITO_OTA",
                        false
                    )
                }
            }
        }
    }

    /**
     * Runs from the delayed post in onViewCreated; the shimmer is hidden in both branches, so the
     * placeholder ends whether or not the banner shows.
     */
    private fun updateWarningBanner() {
        if (preferences?.getBooleanPreference("ESTADO_DATOS", false) == true) {
            val warningSpannable =
                SpannableString(getString(StringRes.dataStatusWarning))

            val startIdex = 66
            val endIndex = 78
            val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

            // Underline and color the link part of the warning text
            warningSpannable.apply {
                // The span covers characters 66 up to, but not including, 78; setSpan throws if
                // the warning string is shorter than 78 characters.
                setSpan(UnderlineSpan(), startIdex, endIndex, flags)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#4D008C")),
                    startIdex,
                    endIndex,
                    flags
                )
            }
            binding.statusText.text = warningSpannable
            binding.extraLayout.apply {
                visibility = View.VISIBLE
                setOnClickListener { openHelpSection(this@OtaFragment, it) }
            }
        } else {
            binding.extraLayout.visibility = View.GONE
        }
        ViewUtils.hide(binding.shimmerLayout)
    }

    /**
     * Picks the way back by the hosting activity: HomeActivity goes through its back dispatcher,
     * HelpSectionActivity through onBackPressed, and any other activity is finished.
     */
    private fun handleBack(fragment: OtaFragment, view: View) {
        if (fragment.activity != null) {
            when (fragment.activity) {
                is HomeActivity -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                is HelpSectionActivity -> fragment.activity?.onBackPressed()
                else -> fragment.activity?.finish()
            }
        }
    }

    private fun openHelpSection(fragment: OtaFragment, view: View) {
        HomeActivity.navigate(fragment.activity, "AYUDA", "AYUDA")
    }

    /**
     * Matches the click-listener shape so the request card's button can start a new update
     * request.
     */
    private fun retryUpdate(fragment: OtaFragment, view: View) {
        fragment.requestOtaUpdate()
    }

    private fun closeScreen(fragment: OtaFragment, view: View) {
        fragment.activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfileCardBinding.inflate(inflater, container, false)
        // The repository wraps the shared API service and is handed to the view model through the
        // factory.
        val repoBilling = WomApiRepository(SelfcareApiClient.service)

        // Scoping the provider to this fragment keeps the same view model across configuration
        // changes.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(repoBilling)
        ).get(OtaViewModel::class.java)

        preferences = PreferencesManager(context)
        helpSectionRequest.apply {
            // The phone number is stored encrypted and read back decrypted; it becomes the msisdn
            // for both calls.
            this.msisdn = preferences?.getDecryptedPreference("NRO_TELEFONO")
            this.caller = "SELF_CARE_SMS"
        }
        changeStatusBarColor(requireActivity())
        // Called only after helpSectionRequest is filled, since the request uses its msisdn.
        loadOtaStatus()
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status observed in onCreateView is delivered only after the view starts, so this
        // check sees the flag as it was stored before this screen opened.
        if (preferences?.getBooleanPreference("SOLICITO_OTA", false) == true) {
            binding.iconImage.background = ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.iconRequested
            )
            binding.priceText.text = getString(StringRes.requestedTitle)
            binding.subtitleText.text = getString(StringRes.requestedSubtitle)
            binding.button.apply {
                text = getString(StringRes.backButton)
                binding.button.setOnClickListener { handleBack(this@OtaFragment, it) }
            }
            binding.titleText.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
            binding.shimmerLayout.visibility = View.GONE
        } else {
            // The banner and shimmer update runs 1833 ms later on the main thread, and only when
            // the shimmer has started.
            binding.shimmerLayout.startShimmer()
            if (binding.shimmerLayout.isShimmerStarted) {
                handler.postDelayed({
                    updateWarningBanner()
                }, 1833L)
            }

            // The decrypted phone number is passed as the format argument of the title string.
            val warningSpannable =
                SpannableString(getString(StringRes.phoneNumberTitle, preferences?.getDecryptedPreference("NRO_TELEFONO")))

            binding.priceText.text = warningSpannable
            binding.button.setOnClickListener { retryUpdate(this@OtaFragment, it) }
            binding.titleText.apply {
                this.text = Html.fromHtml(resources.getString(StringRes.closeLinkHtml))
                this.setOnClickListener { closeScreen(this@OtaFragment, it) }
            }
        }
    }

    override fun onDestroyView() {
        // Removes the pending banner update so it can't reach the binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
