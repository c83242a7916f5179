/*
 * Collects a network-issue report made of region, commune, address, apartment, floor and email,
 * plus the date, hour and type passed in through the fragment arguments. Regions come from
 * LocationViewModel and fill the first dropdown. Picking a region fetches its communes into the
 * second dropdown. Every edit reruns validateForm through updateSubmitButton, which restyles and
 * toggles the submit button. On submit the form is checked again, all values are sent as an
 * analytics event, a send timestamp is stored in preferences, and the form is swapped for a
 * success panel.
 */
package app.networkissue

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.billing3.WomApiRepository as ApiRepository
import app.binding.FormPanelBinding
import app.common.ResultStatus
import app.billing3.ServiceLocator as ServicesApiClient
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.ui.spinner.TextSpinnerAdapter
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.transformacion.data.remote.model.location.CommuneList
import cl.wom.transformacion.data.remote.model.location.RegionList
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.viewmodel.LocationViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class NetworkIssueFormFragment : BaseFragment() {

    private lateinit var binding: FormPanelBinding
    private var preferences : PreferencesManager? = null
    private lateinit var viewModel : LocationViewModel
    /**
     * Set only when the regions request succeeds; populateDropdown reads it when the tag is
     * "REGIONS".
     */
    private lateinit var regionsList : RegionList
    /**
     * Filled by a successful communes request for whichever region was last picked.
     */
    private lateinit var communesList : CommuneList
    private lateinit var selectedHour : String
    private lateinit var selectedType : String
    private lateinit var selectedDate : String
    private val calendar = Calendar.getInstance()
    /**
     * Produces a two-digit day, two-digit month and four-digit year separated by slashes. The
     * calendar it formats is created with the fragment, so it holds the time of construction.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormPanelBinding.inflate(inflater,container,false)

        arguments?.let {
            // A missing key yields the literal text "null" after toString, because getString
            // returns null and Kotlin's null.toString() gives "null".
            selectedHour = it.getString("selectedHour").toString()
            selectedType = it.getString("selectedType").toString()
            selectedDate = it.getString("selectedDate").toString()
        }
        val repo = ApiRepository(
            ServicesApiClient.getService()
        )

        val factory = AppViewModelFactory(repo)
        // The factory is needed so the ViewModel receives the repository built from the service
        // client.
        viewModel = ViewModelProvider(this, factory)[LocationViewModel::class.java]


        // Starts the chain: regions load first, and communes load only after a region is chosen.
        loadRegions()

        AppLogger.e("netissues","recued bundle: $selectedDate, $selectedHour, $selectedType")


        MarcasUtil.sendEvent("FORMULARIO_RED_PASO_2", context, false)
        preferences = PreferencesManager(requireContext())


        // Returns to the previous step through the fragment back stack, or through the activity's
        // back dispatcher when the stack is empty.
        binding.buttonOne.setOnClickListener {
            if (parentFragmentManager.backStackEntryCount > 0) {
                parentFragmentManager.popBackStack()
            } else {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }

        binding.buttonTwo.setOnClickListener {


            // The keyboard is hidden before validation so the error messages set by validateForm
            // are not covered.
            ViewUtils.hideKeyboardFromFragment(this)

            // Checked again here because the button only appears disabled through isClickable and
            // its background, which may not stop every click.
            if (!validateForm()) return@setOnClickListener


            submitReport()
            // Runs after submitReport, so this millisecond value replaces the formatted date that
            // submitReport stored under the same key.
            preferences!!.setPreference("FECHA_ENVIO_FORMULARIO_PROBLEMAS_RED",
                System.currentTimeMillis()
            )
            binding.scrollView.visibility = View.GONE
            binding.layoutSuccess.successContainer.visibility = View.VISIBLE
            binding.layoutSuccess.buttonFinish.setOnClickListener {
                activity?.finish()
            }
        }

        // Sets the initial button state; the form starts empty, so the button starts disabled.
        updateSubmitButton()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each watcher re-evaluates the whole form on every keystroke. Field errors therefore
        // appear and clear live. The floor field is watched as well, although validateForm does
        // not check it.
        binding.actvCommune.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateSubmitButton() }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tietAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateSubmitButton() }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tietDepto.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateSubmitButton() }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tietFloor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateSubmitButton() }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tietEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { updateSubmitButton() }
            override fun afterTextChanged(s: Editable?) {}
        })
    }


    /**
     * Only a SUCCESS status updates the list; other statuses and null responses leave the dropdown
     * untouched.
     */
    private fun loadRegions() {
        val responseLocations = viewModel.fetchRegions(requireContext())

        responseLocations.observe(viewLifecycleOwner, Observer { response ->
            if(response != null) {
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        response.data?.let { regionsList = it }
                        populateDropdown("REGIONS")
                    }

                    else -> {

                    }
                }
            }

        })
    }

    /**
     * code is the region code of the entry whose label matched the selection.
     */
    private fun loadCommunes(code : String) {
        val responseLocations = viewModel.fetchCommunes(code, requireContext())

        responseLocations.observe(viewLifecycleOwner, Observer { response ->
            if(response != null) {
                when (response.status) {
                    ResultStatus.SUCCESS -> {
                        response.data?.let { communesList = it }
                        populateDropdown("COMMUNES")
                    }

                    else -> {

                    }
                }
            }
        })
    }

    /**
     * Chooses which list to show by the tag string. Any tag other than "REGIONS" or "COMMUNES"
     * only refreshes the button.
     */
    private fun populateDropdown(tag : String) {


        if (tag == "REGIONS") {
            val itemArray = mutableListOf<String>()

            regionsList.regiones.forEach {
                itemArray.add(it.label)
            }

            val adapter = TextSpinnerAdapter(requireContext(), itemArray)
            binding.dropdownTwo.setAdapter(adapter)

            binding.dropdownTwo.setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position).toString()


                // The region is found again by label because the click only gives the displayed
                // text. The first region with an equal label wins.
                for (region in regionsList.regiones) {


                    if (selectedItem == region.label) {


                        loadCommunes(region.code)
                        break
                    }
                }


                // A new region invalidates the chosen commune
                binding.actvCommune.text.clear()
                // Clearing the text fires the commune watcher. Removing the adapter stops communes
                // of the old region from being offered while the new ones load.
                binding.actvCommune.setAdapter(null)


                updateSubmitButton()
            }
        }

        else if (tag == "COMMUNES") {

            val itemArray = mutableListOf<String>()

            communesList.comunas.forEach {
                itemArray.add(it.commune)
            }

            val adapter = TextSpinnerAdapter(requireContext(), itemArray)
            binding.actvCommune.setAdapter(adapter)
        }


        updateSubmitButton()
    }

    /**
     * Required fields are region, commune, address and a well-formed email. The apartment is
     * optional but may hold only letters and digits. For example, "4B" passes and "4-B" fails at
     * the hyphen. Errors are set or cleared on the layouts as a side effect.
     */
    private fun validateForm(): Boolean {
        var isValid = true



        if (binding.dropdownTwo.text.isNullOrEmpty()) isValid = false
        if (binding.actvCommune.text.isNullOrEmpty()) isValid = false



        if (binding.tietAddress.text.isNullOrEmpty()) {

            isValid = false
        } else {

            // An address error is only cleared here, never set, so an empty address just blocks
            // the button.
            binding.fieldOne.isErrorEnabled = false
        }

        // The apartment field only accepts letters and digits
        var flag = false
        if (!binding.tietDepto.text.isNullOrEmpty()) {
            val deptotext = binding.tietDepto.text
            if(deptotext != null) {
                for (str in deptotext.toString()) {
                    val isLetterOrDigit: Boolean = Character.isLetterOrDigit(str)
                    if (!isLetterOrDigit) {

                        flag = true
                        break
                    }
                }
            }
        }
        if (flag) {
            isValid = false
            val errorMessage = getString(StringRes.errorDeptoInvalid)


            binding.fieldThree.setError(errorMessage)
        } else {
            binding.fieldThree.isErrorEnabled = false
        }


        // A non-empty email must match the platform email pattern; for example, "abc" fails and
        // sets the email error.
        if (binding.tietEmail.text!!.length > 0 && !Patterns.EMAIL_ADDRESS.matcher(binding.tietEmail.text.toString()).matches()) {



            isValid = false


            val errorMessage = getString(StringRes.errorEmailInvalid)


            binding.fieldFour.setError(errorMessage)
        }


        else if (!binding.tietEmail.text.isNullOrEmpty()) {
            binding.fieldFour.isErrorEnabled = false
        } else {
            // An empty email leaves the form incomplete
            binding.fieldFour.isErrorEnabled = false
            isValid = false
        }

        return isValid
    }

    /**
     * Called from every watcher, after each dropdown fill, and after a region change, so it must
     * stay cheap and free of side effects beyond validation.
     */
    private fun updateSubmitButton() {
        val isValid = validateForm()
        if(isValid) {


            binding.buttonTwo.isClickable = true
            binding.buttonTwo.setBackgroundResource(DrawableIds.buttonEnabledBackground)
        } else {


            binding.buttonTwo.isClickable = false
            binding.buttonTwo.setBackgroundResource(DrawableIds.buttonDisabledBackground)
        }
    }

    /**
     * Reads all values as text at submit time. An empty optional field is sent as an empty string.
     */
    private fun submitReport() {
        val region = binding.dropdownTwo.text.toString()
        val comuna = binding.actvCommune.text.toString()
        val direccion = binding.tietAddress.text.toString()
        val depto = binding.tietDepto.text.toString()
        val flatnumber = binding.tietFloor.text.toString()
        val email = binding.tietEmail.text.toString()

        // The three values from the arguments are sent with the typed fields, so a missing
        // argument is sent as "null".
        MarcasUtil.sendInconvenienteEvent("FORMULARIO_RED_CONVERSION", requireContext(), false, region,comuna,direccion,depto,flatnumber,email, selectedDate, selectedHour, selectedType)

        preferences?.setPreference("FECHA_ENVIO_FORMULARIO_PROBLEMAS_RED", dateFormat.format(calendar.timeInMillis))

        (activity as HelpSectionActivity).hideLoader()


    }





    companion object {

        fun newInstance() = NetworkIssueFormFragment()
    }
}
