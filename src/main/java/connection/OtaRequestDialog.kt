/*
 * Shows a bottom sheet that, depending on the TYPE_CONFIG argument, offers an OTA refresh, offers
 * an APN configuration, or reports that OTA was already requested. onCreateView builds two view
 * models over the same API client, reads the ApnRequest parcelable and picks one of three panels.
 * A banner button switches to a loading footer and starts requestOta or requestApn, whose observed
 * results swap the single layout to a success, retry or close-only panel. Retries call the same
 * method again with attempts minus one. OTA outcomes are written to preferences under
 * SOLICITO_OTA.
 */
package connection

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.billing3.WomApiRepository
import cl.wom.helpsection.data.remote.ApnRequest
import cl.wom.helpsection.data.remote.ApnResponse
import cl.wom.transformacion.data.remote.model.womchekota.request.ChannelOta
import cl.wom.transformacion.data.remote.model.womchekota.request.OtaUpdateRequest
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.viewmodel.OtaStatusViewModel
import cl.wom.transformacion.viewmodel.OtaViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.common.ResultStatus
import app.binding.RelativeBodyBinding
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import resources.StringRes
import resources.StyleRes
import retrofit2.Response
import app.viewmodel2.AppViewModelFactory

class OtaRequestDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Every show helper writes to it, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: RelativeBodyBinding
    private lateinit var otaViewModel: OtaViewModel
    private lateinit var apnViewModel: OtaStatusViewModel
    /**
     * Written by requestOta on each success or error result.
     */
    private lateinit var adm: PreferencesManager

    /**
     * The request must not be null, because it is unwrapped with !! before the view model call.
     * The observer is tied to viewLifecycleOwner, so it stops receiving once the view is
     * destroyed.
     */
    private fun requestApn(request: ApnRequest?, attempts: Int = 3) {
        // The chained orEmpty calls give an empty string when the request or its msisdn is null.
        // The formatted number is used only in the success message.
        val msisdn = request?.msisdn?.orEmpty().orEmpty()
        val formattedMsisdn = formatMsisdn(msisdn)
        apnViewModel.requestOtaStatus(request!!, requireContext()).observe(
            viewLifecycleOwner
        ) { result ->

            if (result != null) {
                // Any state other than SUCCESS or ERROR falls to the empty branch, so the loading
                // footer stays visible until a final result arrives.
                when (result.state) {
                    ResultStatus.SUCCESS -> {

                        AppLogger.e("womcheck", "success: ${result.payload}")
                        // The payload is cast without a check. Only a body statusCode of 1 counts
                        // as success. A null response, a null body or any other code goes to the
                        // retry path, the same as a transport error.
                        val response: Response<ApnResponse?>? =
                            result.payload as Response<ApnResponse?>?

                        if (response?.body()?.statusCode == 1) {
                            showInfoDialog(
                                getString(StringRes.apnSuccessTitle),
                                getString(
                                    StringRes.apnSuccessMessage,
                                    formattedMsisdn
                                ),
                                DrawableIds.successIcon,
                                getString(StringRes.acceptText)
                            )
                        } else {
                            showRetryOrClose(attempts, request)
                        }
                    }

                    ResultStatus.ERROR -> {
                        AppLogger.e("womcheck", "error: ${result.errorText}, ${result.payload}")
                        showRetryOrClose(attempts, request)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Hides all three sections. Every panel helper calls this first, so at most one section is
     * visible at a time.
     */
    private fun resetViews() {
        binding.bodyLayout.visibility = View.GONE
        binding.headerInclude.root.visibility = View.GONE
        binding.footerInclude.root.visibility = View.GONE
    }

    /**
     * Example: "56912345678" (11 chars) splits into "56", '9', "1234" and "5678" and gives "+56 9
     * 1234 5678". Input shorter than 11 returns an empty string. Longer input keeps the extra
     * digits in the suffix.
     */
    private fun formatMsisdn(msisdn: String): String {

        if (msisdn.isEmpty() || msisdn.length < 11) {
            return ""
        }
        // +CC X XXXX XXXX
        val countryCode = msisdn.substring(0, 2)
        val td = msisdn[2]
        val prefix = msisdn.substring(3, 7)
        val suffix = msisdn.substring(7)

        return "+$countryCode $td $prefix $suffix"

    }

    /**
     * Shows only the footer with the given message while a request is in flight.
     */
    private fun setLoadingText(text: String) {
        resetViews()
        binding.footerInclude.root.visibility = View.VISIBLE
        binding.footerInclude.loadingMessage.text = text
    }

    // Offers another attempt while any are left, otherwise only closing
    private fun showRetryOrClose(attempts: Int, request: ApnRequest?) {

        // With the default of 3, failures lead to retries with 2, 1 and 0. A failure on the call
        // made with 0 shows the close panel, so there are at most four requests in all.
        if (attempts > 0) {
            showActionDialog(
                getString(StringRes.retryTitle),
                getString(StringRes.retryMessage),
                DrawableIds.retryIcon,
                getString(StringRes.retryButtonText)
            ) {
                setLoadingText(getString(StringRes.loadingText))
                requestApn(request, attempts - 1)
            }
        } else {
            showActionDialog(
                getString(StringRes.errorTitle),
                getString(StringRes.errorMessage),
                DrawableIds.errorIcon,
                getString(StringRes.closeButtonText)
            ) {
                dismiss()
            }
        }

    }

    /**
     * The request body is fixed to "otaRefresh" on channel "APP". The msisdn is passed to the view
     * model separately.
     */
    private fun requestOta(msisdn: String, attempts: Int = 3) {
        val channelOta = ChannelOta("APP")
        val request = OtaUpdateRequest(
            "otaRefresh",
            channelOta
        )

        otaViewModel.sendOtaUpdate(request, requireContext(), msisdn).observe(
            viewLifecycleOwner
        ) { result ->

            if (result != null) {
                when (result.state) {
                    ResultStatus.SUCCESS -> {
                        // The flag is set to true on success and to false on every error,
                        // including errors that are later retried.
                        adm.setPreference("SOLICITO_OTA", true)
                        showInfoDialog(
                            getString(StringRes.otaTitle),
                            getString(StringRes.otaSuccessMessage),
                            DrawableIds.successIcon,
                            getString(StringRes.acceptText)
                        )
                    }

                    ResultStatus.ERROR -> {
                        adm.setPreference("SOLICITO_OTA", false)
                        // Same countdown as showRetryOrClose. Each retry goes through the loading
                        // footer and calls this method again with one attempt fewer.
                        if (attempts > 0) {
                            showActionDialog(
                                getString(StringRes.retryTitle),
                                getString(StringRes.retryMessage),
                                DrawableIds.retryIcon,
                                getString(StringRes.retryButtonText)
                            ) {
                                setLoadingText(getString(StringRes.loadingText))
                                requestOta(msisdn, attempts - 1)
                            }
                        } else {
                            showActionDialog(
                                getString(StringRes.errorTitle),
                                getString(StringRes.errorMessage),
                                DrawableIds.errorIcon,
                                getString(StringRes.closeButtonText)
                            ) {
                                dismiss()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

    }


    /**
     * Every given view dismisses the sheet. showActionDialog later replaces the listener on
     * positiveButton, and that replacement remains for the rest of the sheet's life.
     */
    private fun setClickListeners(vararg views: View) {
        for (view in views) {
            view.setOnClickListener { dismiss() }
        }
    }

    /**
     * Shows only the body section. Its action button runs the supplied callback instead of
     * dismissing.
     */
    private fun showBannerDialog(
        title: String,
        message: String,
        imageRes: Int,
        onButtonClick: () -> Unit
    ) {
        resetViews()
        binding.footerInclude.root.visibility = View.GONE
        binding.headerInclude.root.visibility = View.GONE
        binding.bodyLayout.visibility = View.VISIBLE
        binding.leftImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                imageRes
            )
        )
        binding.subtitleText.text = title
        binding.autofitText.text = message
        binding.actionButton.setOnClickListener { onButtonClick() }
    }

    /**
     * Shows the header with only the negative button visible. That button dismisses through the
     * listener set in onCreateView.
     */
    private fun showInfoDialog(title: String, message: String, imageRes: Int, buttonText: String) {
        resetViews()
        binding.headerInclude.root.visibility = View.VISIBLE
        binding.headerInclude.positiveButton.visibility = View.GONE
        binding.headerInclude.negativeButton.visibility = View.VISIBLE
        binding.headerInclude.subtitleText.text = title
        binding.headerInclude.titleText.text = message
        binding.headerInclude.secondaryIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), imageRes)
        )
        binding.headerInclude.positiveButton.text = buttonText
    }

    /**
     * Shows the header with only the positive button visible and rebinds that button to the given
     * callback, so only the latest callback runs. resetViews never hides captionText again.
     */
    private fun showActionDialog(
        title: String,
        message: String,
        imageRes: Int,
        buttonText: String,
        onButtonClick: () -> Unit
    ) {
        resetViews()
        binding.headerInclude.root.visibility = View.VISIBLE
        binding.headerInclude.negativeButton.visibility = View.GONE
        binding.headerInclude.positiveButton.visibility = View.VISIBLE
        binding.headerInclude.subtitleText.text = title
        binding.headerInclude.titleText.text = message
        binding.headerInclude.secondaryIcon.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), imageRes)
        )
        binding.headerInclude.positiveButton.text = buttonText
        binding.headerInclude.positiveButton.setOnClickListener { onButtonClick() }
        binding.headerInclude.captionText.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NO_TITLE, StyleRes.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself.
        binding = RelativeBodyBinding.inflate(inflater, container, false)
        val apiClient = SelfcareApiClient

        // Both providers are scoped to this fragment, so the view models survive configuration
        // changes. Each factory wraps its own repository instance.
        otaViewModel = ViewModelProvider(
            this,
            AppViewModelFactory(WomApiRepository(apiClient.service))
        )[OtaViewModel::class.java]

        apnViewModel = ViewModelProvider(
            this,
            AppViewModelFactory(WomApiRepository(apiClient.service))
        )[OtaStatusViewModel::class.java]

        adm = PreferencesManager(context)

        setClickListeners(
            binding.btnModalCancel,
            binding.headerInclude.negativeButton,
            binding.headerInclude.positiveButton
        )

        if (arguments != null) {
            // API 33 and above use the typed getParcelable. Older versions fall back to the
            // deprecated untyped call.
            val request: ApnRequest? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("request", ApnRequest::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable("request")
            }
            // Empty when there is no request or no msisdn. requestOta receives it as is.
            val msisdn = request?.msisdn.orEmpty()

            // A missing or unrecognised TYPE_CONFIG matches no branch, so the inflated layout is
            // shown without any panel being set up.
            when (arguments?.getString("TYPE_CONFIG")) {
                "OTA_SIN_SOLICITAR" -> {
                    showBannerDialog(
                        getString(StringRes.otaTitle),
                        getString(StringRes.otaPromptMessage),
                        DrawableIds.otaIcon
                    ) {
                        setLoadingText(getString(StringRes.loadingText))
                        requestOta(msisdn)
                    }
                }

                "APN_SIN_SOLICITAR" -> {
                    showBannerDialog(
                        getString(StringRes.apnTitle),
                        getString(StringRes.apnPromptMessage),
                        DrawableIds.apnIcon
                    ) {
                        setLoadingText(getString(StringRes.apnLoadingText))
                        // Starts the APN flow with the default number of attempts, using the
                        // request read from the arguments.
                        requestApn(request)
                    }
                }

                "OTA_SOLICITADO" -> {

                    // This is informational only, so no request is sent and the negative button
                    // simply closes the sheet.
                    showInfoDialog(
                        getString(StringRes.otaRequestedTitle),
                        getString(StringRes.otaRequestedMessage),
                        DrawableIds.otaRequestedIcon,
                        getString(StringRes.acceptText)
                    )

                }
            }
        }

        return binding.root
    }
}
