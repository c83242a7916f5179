/*
 * Runs the second step of a bag claim form. The screen has three cascading dropdowns: a category
 * from the plan data, a subcategory only for ROAMING and ILIMITADAS, and a bag offer. newInstance
 * must store the phone, email and plan response before the view is created. onCreateView then
 * starts one offer fetch per plan category. Each successful response fills one of eight category
 * lists and rebuilds the dropdowns. Text watchers clear the lower fields and rebuild after every
 * edit, and a valid form makes the primary button open step three. Error responses show either a
 * retry card or a final failure panel.
 */
package app.ixvavik

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.common.ApiResponse
import app.common.ResultStatus
import app.binding.OrderFormBinding
import app.navigation.RumTracker
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import app.resources4.DrawableIds
import resources.StringRes
import app.screen.PaymentScreen
import app.ui.spinner.TextSpinnerAdapter
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.OfertaBolsaResponse
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa.SubCategoria
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.bolsas.PlanCategoriesResponse
import cl.wom.transformacion.viewmodel.ClaimFormViewModel

/**
 * phone, email and serv035Response are lateinit and set only through newInstance, so creating the
 * fragment any other way leaves them unset when onCreateView reads them.
 */
class BagsFormFragment : WomBaseFragment() {

    private lateinit var binding: OrderFormBinding

    private lateinit var viewModel: ClaimFormViewModel

    private lateinit var phone: String
    private lateinit var email: String
    private lateinit var serv035Response: PlanCategoriesResponse

    /**
     * Each of the eight lists is replaced by the subcategories of one category's offer response.
     * Until that response arrives, the matching bag dropdown offers only "Otra".
     */
    private var voiceBagsList: List<SubCategoria> = emptyList()
    private var customizedBagsList: List<SubCategoria> = emptyList()
    private var unlimitedBagsList: List<SubCategoria> = emptyList()
    private var recurringBagsList: List<SubCategoria> = emptyList()
    private var roamingBagsList: List<SubCategoria> = emptyList()
    private var mixedBagsList: List<SubCategoria> = emptyList()
    private var dataBagsList: List<SubCategoria> = emptyList()
    private var flashBagsList: List<SubCategoria> = emptyList()
    /**
     * Starts at 3 and drops by one on each error response. The lowered value is what a retry
     * passes back into loadOffers.
     */
    private var retryCount = 3

    /**
     * Also shows or hides the subcategory field as a side effect, so calling it keeps that field
     * in step with the chosen category. For example, first="VOZ" with third filled gives true and
     * hides the second field; first="ROAMING" with the second field empty gives false.
     */
    private fun isFormValid() : Boolean {
        var valid = binding.firstDropdown.text.isNullOrEmpty().not()

        when(binding.firstDropdown.text.toString()) {
            "ROAMING",
            "ILIMITADAS" -> {
                binding.secondInputLayout.visibility = View.VISIBLE
                valid = binding.secondDropdown.text.isNullOrEmpty().not()
            }
            else -> { binding.secondInputLayout.visibility = View.GONE }
        }
        // valid already holds the category check, or the subcategory check for the two categories
        // that need one.
        return binding.thirdDropdown.text.isNullOrEmpty().not() && valid
    }

    /**
     * Hides the form and shows the error card. The close button ends the whole activity, while
     * retry restores the form and refetches using the count passed in here.
     */
    private fun showErrorState(retryCount: Int) {
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_ERROR_SERVICIO_1", context, false)

        binding.formLayout.visibility = View.GONE
        binding.primaryButton.visibility = View.GONE
        binding.secondaryButton.visibility = View.GONE
        binding.divider.visibility = View.GONE
        binding.linearCard.errorContainer.visibility = View.VISIBLE
        binding.linearCard.closeButton.setOnClickListener {
            activity?.finish()
        }
        binding.linearCard.retryButton.setOnClickListener {
            // The form and its buttons come back for the reload; a failing reload hides them again.
            binding.formLayout.visibility = View.VISIBLE
            binding.primaryButton.visibility = View.VISIBLE
            binding.secondaryButton.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.linearCard.errorContainer.visibility = View.GONE
            // Refetches every plan category, not just the failed one. Each call adds a new
            // observer and fills its list again on success.
            serv035Response.plan?.categorias?.listaCategoria!!.forEach { (categoria, subcategoria, _) ->
                loadOffers(retryCount, phone, categoria!!, subcategoria!!)
            }
        }
    }

    /**
     * Reached when a response names an unknown category or when an error arrives with no retries
     * left. Its button ends the activity.
     */
    private fun showServiceFailure() {
        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_ERROR_SERVICIO_2", context, false)
        binding.buttonRow.innerLayout.visibility = View.VISIBLE
        binding.buttonRow.button.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Runs at the end of every populateDropdowns, so the button state follows every text change in
     * the three fields.
     */
    private fun updateContinueButton() {
        // handle cmd form enabled
        if (isFormValid()) {
            binding.primaryButton.isClickable = true
            binding.primaryButton.setBackgroundResource(DrawableIds.btnEnabled)
            binding.primaryButton.setOnClickListener {
                WomUtil.hideKeyboard(activity)
                // The cast assumes the host is BagsClaimFormActivity and throws ClassCastException
                // under any other activity.
                val parentActivity = (activity as BagsClaimFormActivity)
                val category = binding.firstDropdown.text.toString()
                // For categories without a subcategory, this field was cleared when the category
                // changed, so an empty string is passed on.
                val subCategory = binding.secondDropdown.text.toString()
                val bag = binding.thirdDropdown.text.toString()

                parentActivity.showFragment(
                    BagsClaimStepThreeFragment.newInstance(
                        phone, email, category, subCategory, bag
                    ),
                    "STEP_THREE"
                )
            }
        }
        else {
            binding.primaryButton.isClickable = false
            binding.primaryButton.setBackgroundResource(DrawableIds.btnDisabled)
        }
    }

    /**
     * With hasSubCategory, the second dropdown lists every subcategory name, but the third lists
     * offers only from the subcategory matching the current second text. Example: subcategories A
     * (offers x, y) and B (offer z) with second="B" give [A, B] and [z, Otra]; with second empty
     * they give [A, B] and [Otra]. Without hasSubCategory, the third lists the offers of all
     * subcategories.
     */
    private fun populateAdapter(bagsList: List<SubCategoria>, hasSubCategory: Boolean) {
        val xBags = ArrayList<String>()
        val nBags = ArrayList<String>()

        bagsList.forEach { subCategory ->
            if (hasSubCategory) {
                xBags.add(subCategory.nombreSubcategoria)
                if(subCategory.nombreSubcategoria == binding.secondDropdown.text.toString()) {
                    subCategory.oferta.forEach {
                        nBags.add(it.nombreOferta)
                    }
                }
            }
            else {
                subCategory.oferta.forEach {
                    nBags.add(it.nombreOferta)
                }
            }
        }
        // Always appended last, so the bag dropdown is never empty even before offers load.
        nBags.add("Otra")

        if (hasSubCategory) {
            binding.secondDropdown.setAdapter(
                TextSpinnerAdapter(
                    requireContext(), xBags
                )
            )
        }

        binding.thirdDropdown.setAdapter(
            TextSpinnerAdapter(
                requireContext(), nBags
            )
        )
    }

    /**
     * Observes the LiveData from fetchConsumption for the view's lifetime. A null result or a
     * status other than SUCCESS or ERROR is ignored.
     */
    private fun loadOffers(retry: Int, phone: String, category: String, subCategory: String) {
        viewModel.fetchConsumption(context, phone, category, subCategory)
            .observe(viewLifecycleOwner, androidx.lifecycle.Observer<ApiResponse<*>> { result ->
                if (result != null) {
                    val status = result.status
                    val response = result.data as OfertaBolsaResponse?
                    val message = result.message

                    when (status) {

                        ResultStatus.SUCCESS -> {
                            // Only the first category in the response is read, and its name picks
                            // the list to replace. An unknown name shows the failure panel, yet
                            // populateDropdowns below still runs.
                            when (response?.detalleOferta?.categoria?.get(0)?.nombreCategoria) {
                                "VOZ" -> voiceBagsList = response.detalleOferta.categoria[0].subCategoria
                                "ARMATUBOLSA" -> customizedBagsList = response.detalleOferta.categoria[0].subCategoria
                                "ILIMITADAS" -> unlimitedBagsList = response.detalleOferta.categoria[0].subCategoria
                                "PLANRECURRENTE" -> recurringBagsList = response.detalleOferta.categoria[0].subCategoria
                                "ROAMING" -> roamingBagsList = response.detalleOferta.categoria[0].subCategoria
                                "MIXTAS" -> mixedBagsList = response.detalleOferta.categoria[0].subCategoria
                                "DATOS" -> dataBagsList = response.detalleOferta.categoria[0].subCategoria
                                "PROMOFLASH" -> flashBagsList = response.detalleOferta.categoria[0].subCategoria
                                else -> showServiceFailure()
                            }
                            populateDropdowns()
                        }

                        ResultStatus.ERROR -> {
                            // retry is the count at the time this fetch was started, while the
                            // field drops on each error. With three categories failing on the
                            // first load, the field falls from 3 to 0, and each card shows that
                            // count for its retry.
                            if (retry > 0 ) {
                                this.retryCount--
                                showErrorState(this.retryCount)
                            }
                            else showServiceFailure()
                        }

                        else -> {}
                    }
                }
            })
    }

    private fun storeServiceData(phone: String, email: String, serv035: PlanCategoriesResponse) {
        this.phone = phone
        this.email = email
        this.serv035Response = serv035
    }

    /**
     * Rebuilds the category adapter from the plan data on every call. It then fills the lower
     * dropdowns from the list for the selected category; a category not named in the when leaves
     * their adapters unchanged.
     */
    private fun populateDropdowns() {
        if (!serv035Response.plan?.categorias?.listaCategoria.isNullOrEmpty()) {
            val listaCategorias = ArrayList<String>()

            serv035Response.plan?.categorias?.listaCategoria!!.forEach {
                // A null name becomes an empty entry, so the dropdown keeps one row per plan
                // category.
                listaCategorias.add(it.nombreCategoria.orEmpty())
            }

            binding.firstDropdown.setAdapter(TextSpinnerAdapter(requireContext(), listaCategorias))
        }

        // Hints for the subcategory field are set only for the two categories that show it.
        if (!binding.firstDropdown.text.isNullOrEmpty()) {
            when (binding.firstDropdown.text.toString()) {
                "MIXTAS" -> populateAdapter(mixedBagsList, false)
                "ILIMITADAS" -> {
                    binding.secondInputLayout.setHint(getString(StringRes.hintUnlimited))
                    populateAdapter(unlimitedBagsList, true)
                }
                "ARMATUBOLSA" -> populateAdapter(customizedBagsList, false)
                "VOZ" -> populateAdapter(voiceBagsList, false)
                "DATOS" -> populateAdapter(dataBagsList, false)
                "PLANRECURRENTE" -> populateAdapter(recurringBagsList, false)
                "PROMOFLASH" -> populateAdapter(flashBagsList, false)
                "ROAMING" -> {
                    binding.secondInputLayout.setHint(getString(StringRes.hintRoaming))
                    populateAdapter(roamingBagsList, true)
                }
            }
        }
        updateContinueButton()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderFormBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment and built on the selfcare API client's
        // service.
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                WomApiRepository(
                    SelfcareApiClient.instance.service
                )
            )
        )[ClaimFormViewModel::class.java]

        MarcasUtil.sendEvent("FORMULARIO_BOLSAS_PASO_2", context, false)

        try {
            // A null category list, category or subcategory throws at that entry. The catch then
            // stops the loop, so earlier entries are fetched and later ones are not.
            serv035Response.plan?.categorias?.listaCategoria!!.forEach { (categoria, subcategoria, _) ->
                loadOffers(retryCount, phone, categoria!!, subcategoria!!)
            }
        } catch (e: Exception){
            // offers are not loaded when the plan data is incomplete
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Pairs with the start in onResume, so the RUM view covers only the time this screen is in
        // the foreground.
        RumTracker.stopRumView(PaymentScreen.BagsForm2)
    }

    override fun onResume() {
        super.onResume()

        RumTracker.startRumView(PaymentScreen.BagsForm2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Changing the category clears both lower fields, changing the subcategory clears the bag,
        // and changing the bag only rebuilds. Clearing comes first so that populateAdapter filters
        // by the cleared subcategory and validation sees the emptied fields.
        binding.firstDropdown.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable?) {
                binding.secondDropdown.text.clear()
                binding.thirdDropdown.text.clear()
                populateDropdowns()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.secondDropdown.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable?) {
                binding.thirdDropdown.text.clear()
                populateDropdowns()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.thirdDropdown.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable?) {
                populateDropdowns()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        binding.secondaryButton.setOnClickListener {
            // Goes back through the activity's back handling instead of finishing it.
            activity?.onBackPressed()
        }
    }

    companion object {
        /**
         * The only place storeServiceData is called, so this is the required way to create the
         * fragment with its phone, email and plan data.
         */
        fun newInstance(phone: String, email: String, serv035Response: PlanCategoriesResponse)
                : BagsFormFragment {
            val fragment =
                BagsFormFragment()
            fragment.storeServiceData(phone, email, serv035Response)
            return fragment
        }
    }

}
