/*
 * Shows the final confirmation step of a plan migration and submits it. The plan, client data and
 * serial field fill the form, and the submit goes out only when both checkboxes are checked and
 * the serial is not empty. newInstance stores plan, client and clienteStep in fields, and
 * onViewCreated reads them to bind views and wire listeners. The submit button calls
 * submitConversion, which observes the view model result, retries network-like errors and, on
 * success, asks MigracionActivity to show the verification fragment. Other failures share the
 * attempts counter, which leads to checkBlockedPhone, and every bottom sheet goes through
 * showMigracionDialog, which keeps the current sheet in dialogMigracion.
 */
package app.migration2

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.migracion.MigracionPlan
import cl.wom.transformacion.viewmodel.MigracionViewModel
import app.common.ResultStatus
import app.binding.OptionRowBinding
import app.binding.StepperFormLayoutBinding
import app.dialogs.ActionBottomSheet
import app.dialogs.TermsDialogFragment
import app.viewmodel2.AppViewModelFactory
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository as ApiRepository
import app.migration3.MigracionRequestBuilder
import resources.ColorIds
import app.resources4.DrawableIds
import resources.StringRes
import app.bottomsheet.BottomSheetConfig
import spans.TypefaceSpan
import tooltips.Tooltip
import tooltips.TooltipManager

/**
 * Implements TooltipManager.Listener so that showTooltip can pass this fragment to the
 * TooltipManager it creates.
 */
class MigracionConfirmationFragment : BaseFragment(), TooltipManager.Listener {

    private lateinit var binding: StepperFormLayoutBinding
    private lateinit var viewModel: MigracionViewModel
    /**
     * plan and client are set only by newInstance, and submitConversion dereferences both with !!,
     * so a submit needs both to be non-null.
     */
    private var plan: MigracionPlan? = null
    private var client: WOMVDatosClienteTO? = null
    private lateinit var dialogMigracion: ActionBottomSheet
    /**
     * clienteStep picks the stepper progress (2 of 2 or 3 of 3) and the analytics event names, and
     * it is passed on to the verification fragment.
     */
    private var clienteStep = false
    /**
     * attempts counts conversion errors that are not retried, across every submit in this
     * fragment, and the shown code never resets it. Once it reaches 3, each later such error calls
     * checkBlockedPhone.
     */
    private var attempts = 0

    companion object {
        /**
         * Assigns the fields straight onto the new instance and does not use an arguments bundle.
         */
        fun newInstance(plan: MigracionPlan?,
                        client: WOMVDatosClienteTO? = null,
                        clienteStep: Boolean = false): MigracionConfirmationFragment {
            val fragment = MigracionConfirmationFragment()
            fragment.plan = plan
            fragment.client = client
            fragment.clienteStep = clienteStep
            return fragment
        }
    }

    override fun onTooltipDismissed(view: View?, anchorViewId: Int, byUser: Boolean) {
        // No implementado
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        binding = StepperFormLayoutBinding.inflate(layoutInflater, container, false)
        // The factory gets two separate ApiRepository instances over the same
        // SelfcareApiClient.service, one as the repository and one as networkHelper. The view
        // model is scoped to this fragment.
        viewModel = ViewModelProvider(this, AppViewModelFactory(
            ApiRepository(SelfcareApiClient.service),
            session = AuthApi(
                RetrofitProvider
            ),
            networkHelper = ApiRepository(SelfcareApiClient.service)
        )
        )[MigracionViewModel::class.java]
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetConfig.init(requireContext())
        if (!clienteStep) {
            binding.stepper.updateProgress(2, 2)
        } else {
            binding.stepper.updateProgress(3, 3)
        }
        binding.textFifteen.text = plan?.getPlanName()
        val fullName =
            "${client?.getNombreCliente()} ${client?.getApellidoCliente()}"
        binding.textEight.text = fullName
        binding.textSeven.text = client?.getEmailCliente()
        // The price is formatted only when deductPercent is non-null, which is then passed to
        // getPrecio. Otherwise the let returns null and the text is cleared.
        binding.textFive.text = plan?.deductPercent?.let { plan?.detallePlan?.getPrecio(it) }
        if (!plan?.deductPercent.isNullOrEmpty() && !plan?.cantidadMesesDescuento.isNullOrEmpty()) {
            // The month count shown is one more than the stored value, so "5" displays 6. The
            // value must parse as an integer, or toInt throws.
            val meses = plan!!.cantidadMesesDescuento?.let { it.toInt() + 1 }
            binding.textTwelve.text = getString(StringRes.descuentoMeses, meses.toString())
        } else {
            binding.textTwelve.visibility = View.GONE
        }
        binding.textThirteen.text = plan?.detallePlan?.precio
        val fbMigracion = FirebaseCacheParser.parseFirebaseCache(
            context,
            "CACHE_FB_MIGRACION"
        ) as MigracionFB?
        val billCycle = if (client?.getBillCycle() == null) {
            getString(StringRes.cicloFacturacion, fbMigracion?.billCycleDay)
        } else {
            getString(StringRes.cicloFacturacion, client?.getBillCycle())
        }

        val spannableString = SpannableString(billCycle)
        // Bolds from character 27 to the end, so the formatted cicloFacturacion text must be at
        // least 27 characters long, or setSpan throws.
        spannableString.setSpan(TypefaceSpan(fontBold), 27, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textFourteen.text = spannableString

        // An ACTION_UP whose rawX falls within the end drawable's width of the field's right edge
        // shows layoutThree and consumes the event. Every other touch returns false, so the field
        // still handles it. The field must have an end compound drawable, or the bounds lookup
        // fails.
        binding.inputEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = 2 // 0: left, 1: top, 2: right, 3: bottom
                if (event.rawX >= (binding.inputEditText.right - binding.inputEditText.compoundDrawables[drawableEnd].bounds.width())) {
                    binding.layoutThree.visibility = View.VISIBLE
                    return@setOnTouchListener true
                }
            }
            false
        }
        // Any focus change, gained or lost, hides layoutThree.
        binding.inputEditText.setOnFocusChangeListener { _, _ ->
            binding.layoutThree.visibility = View.GONE
        }
        binding.imageTwo.setOnClickListener {
            binding.layoutThree.visibility = View.GONE
        }
        binding.layoutThree.visibility = View.GONE

        // Rows are appended to layoutFive in this order: data, minutes, one row per promotion,
        // then a trailing row. Only the data row shows its titleText.
        val bindingTitle = OptionRowBinding.inflate(layoutInflater, binding.layoutFive, false)
        bindingTitle.titleText.visibility = View.VISIBLE
        bindingTitle.subtitleText.text = plan?.detallePlan?.getStringDatos()
        bindingTitle.icon.setImageResource(DrawableIds.icDatos)
        binding.layoutFive.addView(bindingTitle.root)

        val bindingMinutos = OptionRowBinding.inflate(layoutInflater, binding.layoutFive, false)
        bindingMinutos.subtitleText.text = plan?.detallePlan?.getStringMinutos()
        bindingMinutos.icon.setImageResource(DrawableIds.icMinutos)
        binding.layoutFive.addView(bindingMinutos.root)

        if (!plan?.detallePlan?.promociones.isNullOrEmpty()) {
            plan?.detallePlan?.promociones!!.forEach {
                val bindingPromo = OptionRowBinding.inflate(layoutInflater, binding.layoutFive, false)
                bindingPromo.subtitleText.text = it.descripcionPromocion
                binding.layoutFive.addView(bindingPromo.root)
            }
        }

        // The trailing row is added with its container hidden.
        val bindingEmpty = OptionRowBinding.inflate(layoutInflater, binding.layoutFive, false)
        bindingEmpty.container.visibility = View.GONE
        binding.layoutFive.addView(bindingEmpty.root)

        // Tapping frameLayout toggles layoutSeven between shown and hidden and swaps the image
        // background to match.
        binding.frameLayout.setOnClickListener {
            if (binding.layoutSeven.visibility == View.VISIBLE) {
                binding.layoutSeven.visibility = View.GONE
                binding.imageOne.setBackgroundResource(DrawableIds.bgCollapsed)
            } else {
                binding.layoutSeven.visibility = View.VISIBLE
                binding.imageOne.setBackgroundResource(DrawableIds.bgExpanded)
            }
        }

        // The same listener serves both checkboxes. It tints each one by its checked state, with
        // any exception from tinting ignored, and it sets the submit button's enabled or disabled
        // background only when both are checked. Only the background changes, so the button stays
        // clickable, and its own handler checks the boxes again.
        val checkboxListener = View.OnClickListener {
            try {
                if (binding.checkOne.isChecked) {
                    binding.checkOne.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.colorChecked
                        )
                    )
                } else {
                    binding.checkOne.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.colorNeutral
                        )
                    )
                }
            } catch (e: Exception) {
            }
            try {
                if (binding.checkTwo.isChecked) {
                    binding.checkTwo.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.colorChecked
                        )
                    )
                } else {
                    binding.checkTwo.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.colorNeutral
                        )
                    )
                }
            } catch (e: Exception) {
            }
            if (binding.checkOne.isChecked && binding.checkTwo.isChecked) {
                binding.secondButton.setBackgroundResource(DrawableIds.bgButtonEnabled)
            } else {
                binding.secondButton.setBackgroundResource(DrawableIds.bgButtonDisabled)
            }
        }
        binding.checkOne.setOnClickListener(checkboxListener)
        binding.checkTwo.setOnClickListener(checkboxListener)

        binding.firstButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.secondButton.setOnClickListener {
            // Both checkboxes must be checked, and then the serial field is checked before
            // submitting. An empty serial shows the inline error, and a non-empty one clears it
            // and sends the request.
            if (!binding.checkOne.isChecked || !binding.checkTwo.isChecked) {
                return@setOnClickListener
            }
            if (binding.inputEditText.text.toString().isNotEmpty()) {
                binding.inputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(),
                    ColorIds.colorNeutral
                )
                binding.inputLayout.error = ""
                binding.inputLayout.setHintTextColor(BottomSheetConfig.defaultHintColor())
                // Passes the config that was parsed when the view was created, not a fresh read of
                // the cache.
                submitConversion(fbMigracion)
            } else {
                binding.inputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(),
                    ColorIds.colorError
                )
                binding.inputLayout.error = getString(StringRes.errorSerieVacia)
                binding.inputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
        }
        binding.imageFour.setOnClickListener {
            showTooltip()
        }

        val underlinedText1 = SpannableString(getString(StringRes.terminosCondiciones))
        // The underline covers characters 21 to 44 and the color covers 21 to 43 of the terms
        // string, so these offsets must match the resource text.
        underlinedText1.setSpan(UnderlineSpan(), 21, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        underlinedText1.setSpan(ForegroundColorSpan(Color.parseColor("#4D008C")), 21, 43, 0)
        binding.textOne.text = underlinedText1
        binding.textOne.setOnClickListener {
            val dialogTerminos = TermsDialogFragment()
            // Accepting the terms dialog runs checkBothBoxes, which toggles both checkboxes.
            dialogTerminos.setOnAcceptListener {
                checkBothBoxes()
            }
            dialogTerminos.show(parentFragmentManager, "terminos")
        }

        val underlinedText2 = SpannableString(getString(StringRes.contrato))
        underlinedText2.setSpan(UnderlineSpan(), 19, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        underlinedText2.setSpan(ForegroundColorSpan(Color.parseColor("#4D008C")), 18, 40, 0)
        binding.textThree.text = underlinedText2
        binding.textThree.setOnClickListener {
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse(fbMigracion?.urlContrato ?: return@setOnClickListener))
            startActivity(browserIntent)
        }

        // The analytics event name depends on whether this is the client flow's third step or the
        // second step.
        if (clienteStep) {
            MarcasUtil.sendMigracionNewsEvent("MIGRACION_ONLINE_CLIENTE_PASO_3", context, false, plan)
        } else {
            MarcasUtil.sendMigracionNewsEvent("MIGRACION_ONLINE_PASO_2", context, false, plan)
        }
    }

    /**
     * Writes the current serial text into client and builds the request with the cached
     * billCycleId, which must be non-null because of the !!. It then observes a new LiveData for
     * this call. With the default retriesLeft of 3, one tap can lead to at most four requests.
     */
    private fun submitConversion(fbMigracion: MigracionFB?, retriesLeft: Int = 3) {
        client!!.setSerie(binding.inputEditText.text.toString())
        val requestONline =
            MigracionRequestBuilder.buildOnlineRequest(
                client!!, plan!!, fbMigracion?.billCycleId!!, false)

        viewModel.submitMigracionOnline(requireContext(), requestONline).observe(viewLifecycleOwner) {
            it?.let {
                when (it.state) {
                    ResultStatus.LOADING -> {
                        (activity as MigracionActivity).showLoader()
                    }
                    // On success it sends the conversion event, then shows the verification
                    // fragment under the "verifier" tag with the verification title, then hides
                    // the loader.
                    ResultStatus.SUCCESS -> {
                        MarcasUtil.sendMigracionNewsEvent("MIGRACION_ONLINE_CONVERSION", context, false, plan)
                        (activity as MigracionActivity).showFragment(MigracionVerificationFragment.create(plan, client, clienteStep),
                        StringRes.tituloVerificacion,
                        "verifier",
                        true
                    )
                        (activity as MigracionActivity).hideLoader()
                    }
                    ResultStatus.ERROR -> {
                        // Errores de red o timeout se reintentan mientras queden intentos
                        if (it.errorText != null && (it.errorText!!.contains("-1") || it.errorText!!.contains("408") || it.errorText!!.contains("IOException")) && retriesLeft > 0) {
                            submitConversion(fbMigracion, retriesLeft - 1)
                        } else {
                        // A "422" error marks the serial field invalid in place of a bottom sheet,
                        // but it still counts toward attempts.
                        if (it.errorText?.contains("422") == true) {
                            binding.inputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(),
                                ColorIds.colorError
                            )
                            binding.inputLayout.setError(getString(StringRes.errorSerieInvalida))
                            binding.inputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
                            attempts += 1
                            if (attempts >= 3) {
                                checkBlockedPhone()
                            }
                        } else {
                            // Any other error also counts. Below three attempts it shows the error
                            // sheet, whose action calls reloadFromCache, and sends the error
                            // event.
                            attempts += 1
                            if (attempts >= 3) {
                                checkBlockedPhone()
                            } else {
                                showMigracionDialog(BottomSheetConfig.SheetType.ERROR) {
                                    reloadFromCache()
                                }
                                MarcasUtil.sendEvent("MIGRACION_ONLINE_ERROR_CONVERSION", context, false)
                            }
                        }
                    }
                        (activity as MigracionActivity).hideLoader()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Parses the cached config again and resubmits with a fresh retry budget, using whatever
     * serial is in the field at that moment.
     */
    internal fun reloadFromCache() {
        val fbMigracion = FirebaseCacheParser.parseFirebaseCache(context,
            "CACHE_FB_MIGRACION") as MigracionFB?
        submitConversion(fbMigracion)
    }

    /**
     * performClick toggles each box, so a box that was already checked becomes unchecked. Each
     * click also runs the shared checkbox listener.
     */
    internal fun checkBothBoxes() {
        binding.checkOne.performClick()
        binding.checkTwo.performClick()
    }

    /**
     * Reads the decrypted "NRO_TELEFONO" preference, which must exist because of the !!. It
     * retries network-like errors the same way submitConversion does, with its own budget of 3.
     */
    private fun checkBlockedPhone(retriesLeft: Int = 3) {
        val prefs = PreferencesManager(context)
        val phoneNumber = prefs.getDecryptedPreference("NRO_TELEFONO")
        viewModel.checkPhoneNumber(phoneNumber!!, context).observe(viewLifecycleOwner) { result ->
            result?.let {
                when (it.state) {
                    ResultStatus.SUCCESS -> {
                        (activity as MigracionActivity).hideLoader()
                        // When the check succeeds, the blocked-phone sheet's action only dismisses
                        // that sheet.
                        showMigracionDialog(BottomSheetConfig.SheetType.BLOCKED_PHONE) {
                            dismissMigracionDialog()
                        }
                    }
                    ResultStatus.ERROR -> {
                        if (it.errorText != null && (it.errorText!!.contains("-1") || it.errorText!!.contains("408") || it.errorText!!.contains("IOException")) && retriesLeft > 0) {
                            checkBlockedPhone(retriesLeft - 1)
                        } else {
                            (activity as MigracionActivity).hideLoader()
                            // When the check finally fails, the sheet of the same type instead
                            // resubmits the conversion through reloadFromCache.
                            showMigracionDialog(BottomSheetConfig.SheetType.BLOCKED_PHONE) {
                                reloadFromCache()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * dialogMigracion is lateinit and only showMigracionDialog assigns it, so calling this before
     * any sheet has been shown throws.
     */
    internal fun dismissMigracionDialog() {
        dialogMigracion.dismiss()
    }

    /**
     * Each call replaces the stored reference, and it does not dismiss a sheet that was shown
     * earlier.
     */
    private fun showMigracionDialog(sheetType: BottomSheetConfig.SheetType, onClick: () -> Unit) {
        dialogMigracion = ActionBottomSheet(sheetType, onClick)
        dialogMigracion.show(parentFragmentManager, "DIALOG_MIGRACION")
    }

    /**
     * Each call builds a new manager and tooltip anchored on dividerThree inside the root view. A
     * main-looper handler dismisses it after 5000 ms.
     */
    private fun showTooltip() {
        val tooltipsManager = TooltipManager(this)
        val message = getString(StringRes.tooltipSerie)
        tooltipsManager.attach(binding.dividerThree)
        val builder = Tooltip.Builder(
            requireContext(),
            binding.dividerThree,
            binding.root,
            message,
            1
        )
        builder.setTypeface(fontBold)
        builder.setPosition(0)
        builder.setBackgroundColor(Color.parseColor("#270046"))
        builder.setArrowVisible(false)
        tooltipsManager.show(builder.build())
        Handler(Looper.getMainLooper()).postDelayed({
            tooltipsManager.dismiss()
        }, 5000)
    }
}
