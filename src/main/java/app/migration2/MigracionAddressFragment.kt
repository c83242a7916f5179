/*
 * Collects a customer's name, e-mail, street address, region and commune for a plan migration,
 * then hands them to the confirmation step together with the plan. When the view is created,
 * regions load through the view model. Picking a region stores its code and loads that region's
 * communes into the other dropdown. Picking a commune stores it and updates the continue button's
 * background. Both checkboxes share one listener that tints them and sets the button background.
 * Continue runs a full validation, requires both boxes checked and builds the customer object from
 * the inputs. The chosen region code and commune survive recreation through the saved state, while
 * plan and rut come from the arguments.
 */
package app.migration2

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.billing3.WomApiRepository as ApiRepository
import app.binding.FragmentMigracionFormBinding
import app.common.ResultStatus
import app.dialogs.TermsDialogFragment
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import resources.ColorIds
import app.resources4.DrawableIds
import resources.StringRes
import app.ui.spinner.TextSpinnerAdapter
import app.viewmodel2.AppViewModelFactory
import app.bottomsheet.BottomSheetConfig
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.data.remote.model.location.Commune
import cl.wom.transformacion.data.remote.model.location.CommuneList
import cl.wom.transformacion.data.remote.model.location.RegionList
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.migracion.MigracionPlan
import cl.wom.transformacion.viewmodel.MigracionViewModel
import tooltips.TooltipManager

/**
 * All remote data reaches this fragment as LiveData from MigracionViewModel, observed on the view
 * lifecycle so observers stop when the view is destroyed.
 */
class MigracionAddressFragment : BaseFragment(), TooltipManager.Listener {
    /**
     * Assigned in onCreateView; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMigracionFormBinding
    private lateinit var viewModel: MigracionViewModel
    /**
     * Assigned only when a commune load succeeds with data. onCommuneSelected reads it, but that
     * listener exists only after setupCommuneAdapter has run on this value.
     */
    private lateinit var comunes: CommuneList
    /**
     * Assigned only when the region load succeeds with data; onRegionSelected is reachable only
     * after setupRegionAdapter has used it.
     */
    private lateinit var regions: RegionList
    /**
     * Read from the arguments in onCreate and copied into both rut and rutCompleto of the customer
     * object.
     */
    private var rut: String? = null
    private var plan: MigracionPlan? = null
    /**
     * Indexed from comunes by the clicked position, and written to the saved state as a
     * Serializable.
     */
    private var selectedCommune: Commune? = null
    /**
     * Null until a region label is matched in onRegionSelected or restored in onCreate; sent as
     * the customer's region.
     */
    private var regionCode: String? = null

    /**
     * performClick toggles each box and fires the shared listener, so tints and the button
     * background follow. The terms dialog calls this when the user accepts.
     */
    internal fun onCheckboxPairClick() {
        binding.firstCheckBox.performClick()
        binding.secondCheckBox.performClick()
    }

    /**
     * Maps the form fields into the object that the confirmation fragment receives. The e-mail
     * confirmation input is not copied; it only takes part in validation.
     */
    private fun buildClientData(): WOMVDatosClienteTO {
        val preferencesManager = PreferencesManager(context)
        val wOMVDatosClienteTO = WOMVDatosClienteTO()
        // Development backends read the phone number from the QA key
        wOMVDatosClienteTO.linea =
            if ("https://services.example/".contains("dev-services")) preferencesManager.getDecryptedPreference(
                "NRO_TELEFONO_QA"
            ) else preferencesManager.getDecryptedPreference("NRO_TELEFONO")
        wOMVDatosClienteTO.rut = rut
        wOMVDatosClienteTO.rutCompleto = rut
        wOMVDatosClienteTO.nombreCliente = binding.fifthInput.text.toString()
        wOMVDatosClienteTO.apellidoCliente = binding.fourthInput.text.toString()
        wOMVDatosClienteTO.emailCliente = binding.thirdInput.text.toString()
        wOMVDatosClienteTO.calle = binding.seventhInput.text.toString()
        wOMVDatosClienteTO.numeroCalle = binding.sixthInput.text.toString()
        wOMVDatosClienteTO.dpto = binding.secondInput.text.toString()
        wOMVDatosClienteTO.region = regionCode
        wOMVDatosClienteTO.comuna = selectedCommune
        wOMVDatosClienteTO.billCycle = null
        return wOMVDatosClienteTO
    }

    /**
     * Asks the view model for the communes of regionCode and observes the result on the view
     * lifecycle. Only a SUCCESS with non-null data replaces comunes and rebuilds the commune
     * dropdown; any other status leaves that dropdown as onRegionSelected left it, with no
     * adapter.
     */
    private fun fetchLocations(regionCode: String) {
        viewModel.getRegionInfo(regionCode, requireContext())
            .observe(viewLifecycleOwner) { resource ->
                if (resource != null) {
                    val status = resource.status
                    val data = resource.data
                    when (status) {
                        ResultStatus.SUCCESS -> {
                            AppLogger.e("location", "comunas success: $data")
                            if (data != null) {
                                comunes = data
                                setupCommuneAdapter()
                            }
                        }

                        else -> {}
                    }
                }
            }
    }

    /**
     * Called from onCreateView. Only a SUCCESS with data fills regions and the region dropdown, so
     * on failure the dropdown has no items and the region check in validateAllInputs keeps
     * failing.
     */
    private fun loadRegions() {
        viewModel.loadInitialData(requireContext()).observe(viewLifecycleOwner) { resource ->
            if (resource != null) {
                val status = resource.status
                val data = resource.data
                when (status) {
                    ResultStatus.SUCCESS -> {
                        AppLogger.e("location", "region response $data")
                        if (data != null) {
                            regions = data
                            setupRegionAdapter()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Recolours both boxes after any click on either one, then sets the continue background from
     * the pair. The click listener reaches this after the box has already toggled, so isChecked is
     * the new state.
     */
    private fun onCheckboxPairToggle(view: View?) {
        try {
            if (binding.firstCheckBox.isChecked) {
                binding.firstCheckBox.buttonTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorIds.checked))
            } else {
                binding.firstCheckBox.buttonTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            }
        } catch (e: Exception) {
        }
        // Each tint sits in its own try, so a failure while tinting the first box does not stop
        // the second box or the button update.
        try {
            if (binding.secondCheckBox.isChecked) {
                binding.secondCheckBox.buttonTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorIds.checked))
            } else {
                binding.secondCheckBox.buttonTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            }
        } catch (e2: Exception) {
        }
        if (binding.firstCheckBox.isChecked && binding.secondCheckBox.isChecked) {
            // Only the background changes; the click listener stays attached, and
            // onContinueClicked checks the boxes itself.
            binding.secondaryButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
        } else {
            binding.secondaryButton.setBackgroundResource(DrawableIds.buttonDisabledBackground)
        }
    }

    /**
     * Hands the press to the host activity's back handling; with no attached activity nothing
     * happens.
     */
    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onContinueClicked(view: View) {
        // fullValidation true marks every failing field at once. The checkbox test follows the &&
        // chain, so it runs only after validation has passed and painted the errors. plan must be
        // non-null here because of the !!, and the host must be a MigracionActivity or the cast
        // throws.
        if (validateAllInputs(BottomSheetConfig.FormField.NOTHING, true) &&
            binding.firstCheckBox.isChecked && binding.secondCheckBox.isChecked
        ) {
            (activity as MigracionActivity).showFragment(
                MigracionConfirmationFragment.newInstance(plan!!, buildClientData(), true),
                StringRes.confirmationTitle,
                "form",
                true
            )
        }
    }

    /**
     * The dialog is shown on the parent fragment manager under the tag "terminos". Accepting it
     * runs onCheckboxPairClick, which toggles both boxes at once.
     */
    private fun onTermsClicked(view: View) {
        val termsDialogFragment = TermsDialogFragment()
        termsDialogFragment.setOnAcceptListener { onCheckboxPairClick() }
        termsDialogFragment.show(parentFragmentManager, "terminos")
    }

    private fun onLegalClicked(migracionFB: MigracionFB?, view: View) {
        val intent = Intent("android.intent.action.VIEW")
        // Returns before starting anything when the cached config or its contract URL is null, so
        // the link does nothing in that case.
        val urlContrato = migracionFB?.urlContrato ?: return
        intent.data = Uri.parse(urlContrato)
        startActivity(intent)
    }

    /**
     * The arguments are set by newInstance. When either key is missing, plan or rut stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            plan = it.getParcelable(ARG_PLAN)
            rut = it.getString(ARG_RUT)
        }
        // The dropdowns get their text back with the view; the region and commune picked come back
        // from here.
        savedInstanceState?.let {
            // Present only after recreation; restores the values that onSaveInstanceState wrote
            // under the same keys.
            regionCode = it.getString(STATE_REGION)
            selectedCommune = it.getSerializable(STATE_COMMUNE) as Commune?
        }
    }

    /**
     * Saves only the region code and the commune. The loaded region and commune lists are not
     * saved, so they are rebuilt by loading again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_REGION, regionCode)
        outState.putSerializable(STATE_COMMUNE, selectedCommune)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = FragmentMigracionFormBinding.inflate(layoutInflater, viewGroup, false)
        // Builds the factory from three separate ApiRepository instances over the same service,
        // plus an AuthApi over RetrofitProvider.
        val viewModelFactory = AppViewModelFactory(
            apiHelper = ApiRepository(SelfcareApiClient.service),
            session = AuthApi(RetrofitProvider),
            networkHelper = ApiRepository(SelfcareApiClient.service),
            dataHelper = ApiRepository(SelfcareApiClient.service)
        )

        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change while the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MigracionViewModel::class.java)
        AppLogger.e("location", "vdi fragment")
        // Started here rather than in onViewCreated, so each new view of this fragment loads the
        // regions again.
        loadRegions()
        return binding.root
    }

    /**
     * The contract link's click handler captures migracionFB, read once from the cache here, so a
     * later cache change has no effect until the view is rebuilt.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        BottomSheetConfig.setup(requireContext())
        binding.fifthLabel.text = plan?.getPlanName()
        val migracionFB = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_MIGRACION") as MigracionFB?
        val onClickListener = View.OnClickListener { view2 ->
            onCheckboxPairToggle(
                view2
            )
        }
        // Both boxes share one listener object, so they always react the same way to a click.
        binding.firstCheckBox.setOnClickListener(onClickListener)
        binding.secondCheckBox.setOnClickListener(onClickListener)
        binding.primaryButton.setOnClickListener { view -> onBackClicked(view) }
        binding.secondaryButton.setOnClickListener { view -> onContinueClicked(view) }
        val spannableString = SpannableString(getString(StringRes.termsText))
        // The span offsets are fixed character positions in the string resource, so the text must
        // be at least 44 characters long or setSpan throws IndexOutOfBoundsException. Any change
        // to the resource text must move these numbers with it.
        spannableString.setSpan(UnderlineSpan(), 21, 44, 33)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#4D008C")), 21, 43, 0)
        binding.firstLabel.text = spannableString
        binding.firstLabel.setOnClickListener { view -> onTermsClicked(view) }
        val spannableString2 = SpannableString(getString(StringRes.contractText))
        // Same rule as for the terms label: the contract text must reach at least 41 characters
        // for these offsets.
        spannableString2.setSpan(UnderlineSpan(), 19, 41, 33)
        spannableString2.setSpan(ForegroundColorSpan(Color.parseColor("#4D008C")), 18, 40, 0)
        binding.thirdLabel.text = spannableString2
        binding.thirdLabel.setOnClickListener { view ->
            onLegalClicked(
                migracionFB,
                view
            )
        }
        // Runs every time onViewCreated does, so each new view of this fragment sends the event
        // again with the current plan.
        MarcasUtil.sendMigracionNewsEvent(
            "MIGRACION_ONLINE_PASO_2",
            context,
            false,
            plan
        )
    }

    /**
     * Builds the labels in the same order as comunes.comunas, so a list position maps straight to
     * a Commune in onCommuneSelected.
     */
    private fun setupCommuneAdapter() {
        val arrayList = ArrayList<String>()
        for (commune in comunes.comunas) {
            arrayList.add(commune.commune)
        }
        binding.firstDropdown.setAdapter(
            TextSpinnerAdapter(
                requireContext(),
                arrayList
            )
        )
        // Set again on every rebuild; the listener replaces the previous one rather than adding a
        // second.
        binding.firstDropdown.setOnItemClickListener { parent, view, position, id ->
            onCommuneSelected(
                parent,
                view,
                position,
                id
            )
        }
    }

    /**
     * With the default arguments this repaints only the continue button, and it clears the error
     * on each field that now passes. A failing field shows its error only when its code equals the
     * code of FormField.NOTHING.
     */
    private fun onCommuneSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        selectedCommune = comunes.comunas.get(position)
        if (validateAllInputs()) {
            binding.secondaryButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
        } else {
            binding.secondaryButton.setBackgroundResource(DrawableIds.buttonDisabledBackground)
        }
    }

    /**
     * Shows region labels; the code for a label is looked up again by label when one is picked.
     */
    private fun setupRegionAdapter() {
        val arrayList = ArrayList<String>()
        for (next in regions.regiones) {
            arrayList.add(next.label)
        }
        binding.secondDropdown.setAdapter(
            TextSpinnerAdapter(
                requireContext(),
                arrayList
            )
        )
        binding.secondDropdown.setOnItemClickListener { parent, view, position, id ->
            onRegionSelected(
                parent,
                view,
                position,
                id
            )
        }
    }

    /**
     * Finds the code by comparing label text, so if two regions share a label the first one wins.
     * If no label matches, regionCode keeps its old value and no communes load, yet the commune
     * field is still cleared below.
     */
    private fun onRegionSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val label = parent.getItemAtPosition(position).toString()
        for (next in regions.regiones) {
            if (label == next.label) {
                regionCode = next.code
                fetchLocations(next.code)
                break
            }
        }
        // A new region invalidates the commune list until it is loaded again
        binding.firstDropdown.getText().clear()
        binding.firstDropdown.setAdapter(null)
    }

    /**
     * Returns true only when every required field passes; the apartment input is never checked.
     * With fullValidation true every failing field shows its error; otherwise only the field whose
     * code equals formField does. Fields that pass always get their error cleared, whatever
     * fullValidation is.
     */
    private fun validateAllInputs(
        formField: BottomSheetConfig.FormField = BottomSheetConfig.FormField.NOTHING,
        fullValidation: Boolean = false,
    ): Boolean {
        // Only the first check assigns true; every later check can only set it to false, so one
        // failing field makes the result false. For example, if only the street is empty, the name
        // check sets true and the street check sets false.
        var isValid: Boolean
        if (binding.fifthInput.text.toString().length == 0) {
            if (fullValidation || formField.code() == BottomSheetConfig.FormField.NAME.code()) {
                binding.sixthInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.error
                    )
                )
                binding.sixthInputLayout.setError(getString(StringRes.nameError))
                binding.sixthInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
            // The message for the name input goes on sixthInputLayout. Each input reports on a
            // layout with a different ordinal: fourthInput on fifthInputLayout, thirdInput on
            // fourthInputLayout, firstInput on secondInputLayout, seventhInput on
            // eighthInputLayout and sixthInput on ninthInputLayout.
            isValid = false
        } else {
            binding.sixthInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            binding.sixthInputLayout.setError("")
            binding.sixthInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
            isValid = true
        }
        if (binding.fourthInput.text.toString().length == 0) {
            if (fullValidation || formField.code() == BottomSheetConfig.FormField.LASTNAME.code()) {
                binding.fifthInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.error
                    )
                )
                binding.fifthInputLayout.setError(getString(StringRes.lastNameError))
                binding.fifthInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
            isValid = false
        } else {
            binding.fifthInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            binding.fifthInputLayout.setError("")
            binding.fifthInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
        }
        if (binding.thirdInput.text.toString().length == 0 || !Patterns.EMAIL_ADDRESS.matcher(binding.thirdInput.text.toString())
                .matches()
        ) {
            if (fullValidation || formField.code() == BottomSheetConfig.FormField.EMAIL.code()) {
                binding.fourthInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.error
                    )
                )
                binding.fourthInputLayout.setError(getString(StringRes.emailError))
                binding.fourthInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
            isValid = false
        } else {
            binding.fourthInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            binding.fourthInputLayout.setError("")
            binding.fourthInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
        }
        if (binding.firstInput.text.toString().length == 0) {
            if (fullValidation || formField.code() == BottomSheetConfig.FormField.EMAIL_CONFIRMATION.code()) {
                binding.secondInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.error
                    )
                )
                binding.secondInputLayout.setError(getString(StringRes.emailConfirmationError))
                binding.secondInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
            isValid = false
        } else {
            binding.secondInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            binding.secondInputLayout.setError("")
            binding.secondInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
        }
        // The e-mail confirmation is only compared on a full validation
        if (fullValidation) {
            if (binding.thirdInput.text.toString() != binding.firstInput.text.toString()) {
                if (fullValidation) {
                    binding.secondInputLayout.setBoxStrokeColor(
                        ContextCompat.getColor(
                            requireContext(),
                            ColorIds.error
                        )
                    )
                    binding.secondInputLayout.setError(getString(StringRes.emailConfirmationError))
                    binding.secondInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
                }
                isValid = false
            } else {
                binding.secondInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
                binding.secondInputLayout.setError("")
                binding.secondInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
            }
        }
        if (binding.seventhInput.text.toString().length == 0) {
            if (fullValidation || formField.code() == BottomSheetConfig.FormField.STREET.code()) {
                binding.eighthInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.error
                    )
                )
                binding.eighthInputLayout.setError(getString(StringRes.streetError))
                binding.eighthInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
            isValid = false
        } else {
            binding.eighthInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            binding.eighthInputLayout.setError("")
            binding.eighthInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
        }
        if (binding.sixthInput.text.toString().length == 0) {
            if (fullValidation || formField.code() == BottomSheetConfig.FormField.STREET_NUMBER.code()) {
                binding.ninthInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.error
                    )
                )
                binding.ninthInputLayout.setError(getString(StringRes.streetNumberError))
                binding.ninthInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
            isValid = false
        } else {
            binding.ninthInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            binding.ninthInputLayout.setError("")
            binding.ninthInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
        }
        // The region (secondDropdown) and the commune (firstDropdown) show errors only on a full
        // validation, since no formField value targets them.
        if (binding.secondDropdown.text.length == 0) {
            if (fullValidation) {
                binding.seventhInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        this.requireContext(),
                        ColorIds.error
                    )
                )
                binding.seventhInputLayout.error = getString(StringRes.regionError)
                binding.seventhInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
            isValid = false
        } else {
            binding.seventhInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
            binding.seventhInputLayout.error = ""
            binding.seventhInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
        }
        if (binding.firstDropdown.text.length == 0) {
            if (fullValidation) {
                binding.firstInputLayout.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorIds.error
                    )
                )
                binding.firstInputLayout.setError(getString(StringRes.communeError))
                binding.firstInputLayout.setHintTextColor(BottomSheetConfig.errorHintColor())
            }
            // Returns at once, so when the commune is empty its layout keeps whatever error state
            // it had before. The result is false even if every other field passed.
            return false
        }
        binding.firstInputLayout.setBoxStrokeColor(ContextCompat.getColor(requireContext(), ColorIds.neutral))
        binding.firstInputLayout.setError("")
        binding.firstInputLayout.setHintTextColor(BottomSheetConfig.hintColor())
        // Reached only when the commune is filled; the result then depends only on the checks
        // above.
        return isValid
    }

    /**
     * The listener callback is left empty, so a dismissed tooltip has no effect here.
     */
    override fun onTooltipDismissed(view: View?, anchorViewId: Int, byUser: Boolean) {}

    companion object {
        /**
         * plan and rut travel in the arguments, which the system keeps when it rebuilds the
         * fragment, and onCreate sets them from there.
         */
        fun newInstance(plan: MigracionPlan?, rut: String): MigracionAddressFragment {
            val migracionAddressFragment = MigracionAddressFragment()
            migracionAddressFragment.arguments = Bundle().apply {
                putParcelable(ARG_PLAN, plan)
                putString(ARG_RUT, rut)
            }
            return migracionAddressFragment
        }

        /**
         * These keys must stay equal between newInstance and onCreate, and between
         * onSaveInstanceState and onCreate.
         */
        private const val ARG_PLAN = "plan"
        private const val ARG_RUT = "rut"
        private const val STATE_REGION = "regionCode"
        private const val STATE_COMMUNE = "selectedCommune"
    }
}
