/*
 * Lets the user pick a region and comuna from two dropdowns and type a street, helped by Google
 * Places autocomplete, then hands the result back to the previous screen. Text typed in the street
 * field is debounced and searched in Chile, and the predictions are narrowed to the chosen comuna.
 * Tapping a prediction fetches its address components and writes the street and number into the
 * field, while isFetchingPlace keeps that write from starting a new search. Continue builds an
 * AddressDelivery, stores it in the previous back stack entry's savedStateHandle and pops. The
 * Places callbacks check binding for null because they can arrive after the view is gone.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.checkout.presentation.ui

import app.analytics.MarcasUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import places.autocomplete.AutocompleteAdapter
import app.binding.SelectAddressDialogBinding
import cl.wom.core.fragment.StyledDialogFragment
import cl.wom.transformacion.data.remote.model.location.RegionItem
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.textfield.TextInputLayout
import ui.footer.GenericFooterUiState
import app.text.format.isValidStreetNumber
import app.items.ComunasViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.checkout.model.AddressDelivery
import app.navigation.RumTracker
import resources.StringRes
import resources.StyleRes
import app.resources4.ViewIds
import app.screen.PurchaseScreen
import app.viewmodels.getLoginViewModel

class SelectAddressDialog : StyledDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so requireBinding only works between those
     * two calls.
     */
    private var binding: SelectAddressDialogBinding? = null
    private val component: ComunasViewModel by lazy { getLoginViewModel() }
    private var selectedRegion: RegionItem? = null
    /**
     * Reset to null whenever a new region is chosen, because each region carries its own comuna
     * list.
     */
    private var selectedComuna: String? = null
    private lateinit var mapsAdapter: AutocompleteAdapter
    private lateinit var placesClient: PlacesClient

    private var searchJob: Job? = null
    /**
     * Shared by searchPredictions and fetchPlaceDetails so keystrokes and the final fetch use one
     * session; it is created lazily and cleared after a successful fetch.
     */
    private var sessionToken: AutocompleteSessionToken? = null
    /**
     * True while a picked prediction is written into the street field, so the text watcher ignores
     * that change.
     */
    private var isFetchingPlace = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, StyleRes.dialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
       binding = SelectAddressDialogBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogWindow(view)
        placesClient = Places.createClient(requireContext())
        mapsAdapter = AutocompleteAdapter { prediction ->
            fetchPlaceDetails(prediction)
        }
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        requireBinding().recyclerView.adapter = mapsAdapter

        // Scrolling moves the field, so the visible suggestion list is repositioned to follow it.
        requireBinding().scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (requireBinding().recyclerView.isVisible) scheduleMapsPositioning()
        }
        requireBinding().footerSection.buttonClose.setOnClickListener { findNavController().popBackStack() }
        requireBinding().footerSection.labelTitle.text = getString(StringRes.addressTitle)

        requireBinding().inputText1.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // Moving on to the next field closes any open suggestions.
                clearPredictions()
                requireBinding().inputText2.requestFocus()
                true
            } else false
        }

        requireBinding().inputText1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Skips text changes caused by setText in fetchPlaceDetails.
                if (isFetchingPlace) return
                val query = s?.toString() ?: ""
                // Cancelling the pending job debounces typing, so only text left unchanged for 250
                // ms reaches Places.
                searchJob?.cancel()

                // Only queries longer than three characters are searched: "Av 5" (4) searches, "Av
                // " (3) clears the list.
                if (query.length > 3) {
                    applyLoadingState(isLoading = true, showIcon = false)
                    // The view lifecycle scope also cancels a pending search when the view is
                    // destroyed.
                    searchJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(250)
                        searchPredictions(query)
                    }
                } else {
                    clearPredictions()
                    applyLoadingState(isLoading = false, showIcon = false)
                }
                updateContinueButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        requireBinding().footer.bindState(
            GenericFooterUiState(
                continueText = getString(StringRes.continueLabel),
                onContinueClick = { saveAddress() },
                onBackClick = { findNavController().popBackStack() }
            )
        )

        setupListeners()
        updateContinueButton()
        MarcasUtil.sendEvent("LINEA_ADICIONAL_EDIT_DIRECCION", requireContext(), false)



    }

    override fun onDestroyView() {
        searchJob?.cancel()
        super.onDestroyView()
        RumTracker.stopRumView(PurchaseScreen.CsSelectAddress)

        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Aplicar animación personalizada
        dialog?.window?.setWindowAnimations(StyleRes.dialogStyle)
    }

    override fun onResume() {
        super.onResume()
        RumTracker.startRumView(PurchaseScreen.CsSelectAddress)
    }

    private fun setupListeners() {
        lifecycleScope.launch {
            component.loadComunas(requireContext()).collect { regions ->
                RegionAdapterCollector(this@SelectAddressDialog).emit(regions.filterIsInstance<RegionItem>())
            }
        }

        // The position indexes component.comunas directly, and the cast expects a RegionItem at
        // that index.
        requireBinding().secondDropdown.setOnItemClickListener { _, _, position, _ ->
            selectedRegion = component.comunas[position] as RegionItem
            selectedComuna = null

            // The old comuna text no longer fits the new region, so it is cleared and Continue is
            // re-evaluated.
            requireBinding().firstDropdown.text.clear()
            updateContinueButton()

            val comunas = selectedRegion!!.comunas
            // The comuna dropdown is refilled with the chosen region's comunas only.
            requireBinding().firstDropdown.setAdapter(ArrayAdapter(requireContext(), ViewIds.dropdownItem, comunas))
        }

        requireBinding().firstDropdown.setOnItemClickListener { parent, _, pos, _ ->
            selectedComuna = parent.getItemAtPosition(pos) as String
            clearPredictions()
            updateContinueButton()
        }
    }

    private fun validateAddressInput(): Boolean {
        val address = requireBinding().inputText1.text.toString().trim()
        val isValid = address.isValidStreetNumber()
        // An empty field still returns false, but shows the error only when something was typed.
        if (!isValid && address.isNotEmpty()) {
            requireBinding().inputLayout1.isErrorEnabled = true
            requireBinding().inputLayout1.error = getString(StringRes.invalidAddress)
        } else {
            requireBinding().inputLayout1.error = null
            requireBinding().inputLayout1.isErrorEnabled = false
        }
        return isValid
    }

    private fun updateContinueButton() {
        // Continue needs all three: a region, a non-blank comuna and a street that is not just
        // whitespace.
        val canContinue = selectedRegion != null &&
                !selectedComuna.isNullOrBlank() &&
                !requireBinding().inputText1.text.toString().trim().isBlank()
        requireBinding().footer.setContinueEnabled(canContinue)
    }

    private fun saveAddress() {
        // Silently does nothing if the region or comuna is missing.
        val region = selectedRegion ?: return
        val comuna = selectedComuna ?: return
        if (!validateAddressInput()) {
            requireBinding().inputText1.requestFocus()
            return
        }

        val addressDelivery = AddressDelivery(
            regionCode = region.code.toInt(),
            regionLabel = region.label,
            comuneLabel = comuna,
            street = requireBinding().inputText1.text.toString().trim(),
            apartment = requireBinding().inputText2.text.toString().trim(),
            reference = requireBinding().inputText3.text.toString().trim()
        )



        // Must run before popBackStack, while previousBackStackEntry is still the screen that
        // opened this dialog.
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("address_modal_key", addressDelivery)

        findNavController().popBackStack()
    }


    // Desplaza la lista de sugerencias según la diferencia entre el borde inferior del contenedor y el del encabezado
    private fun scheduleMapsPositioning() {
        // Posting waits for layout, so the window positions and heights are measured.
        requireBinding().frameContainer.post {
            val containerLocation = IntArray(2)
            requireBinding().frameContainer.getLocationInWindow(containerLocation)

            val footerSectionLocation = IntArray(2)
            requireBinding().footerSection.root.getLocationInWindow(footerSectionLocation)

            val containerBottom = containerLocation[1] + requireBinding().frameContainer.height
            val footerTop = footerSectionLocation[1] + requireBinding().footerSection.root.height

            // For example, frameContainer at y=200 with height 1000 ends at 1200, and
            // footerSection at y=0 with height 150 ends at 150, so the list moves down by 1050.
            val targetY = containerBottom - footerTop
            requireBinding().recyclerView.translationY = targetY.toFloat()
        }
    }

    private fun searchPredictions(query: String) {
        // The token is kept across keystrokes and only created when none exists.
        if (sessionToken == null) sessionToken = AutocompleteSessionToken.newInstance()

        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .setCountries("CL")
            .setSessionToken(sessionToken)
            .build()

        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                if (binding == null) return@addOnSuccessListener
                // Keeps predictions whose full text contains the comuna, ignoring case; with no
                // comuna the empty string matches every prediction.
                val filteredList = response.autocompletePredictions.filter {
                    it.getFullText(null).toString().contains(selectedComuna ?: "", true)
                }

                mapsAdapter.submitList(filteredList)
                // An empty result hides the list instead of showing an empty box; both branches
                // stop the spinner.
                if (filteredList.isNotEmpty()) {
                    scheduleMapsPositioning()
                    requireBinding().recyclerView.visibility = View.VISIBLE
                    applyLoadingState(isLoading = false, showIcon = false)
                } else {
                    requireBinding().recyclerView.visibility = View.GONE
                    applyLoadingState(isLoading = false, showIcon = false)
                }
            }.addOnFailureListener { if (binding != null) applyLoadingState(isLoading = false, showIcon = false) }
    }

    private fun fetchPlaceDetails(prediction: AutocompletePrediction) {
        // Set before anything else so any text change from here on cannot start a search.
        isFetchingPlace = true
        clearPredictions()

        applyLoadingState(isLoading = true, showIcon = false)

        // Only address components are requested, since only the route and street number are used.
        val request = FetchPlaceRequest.builder(
            prediction.placeId,
            listOf(Place.Field.ADDRESS_COMPONENTS)
        ).setSessionToken(sessionToken).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                if (binding == null) {
                    isFetchingPlace = false
                    return@addOnSuccessListener
                }
                // A place without components just stops the spinner and releases the flag.
                val components = response.place.addressComponents?.asList() ?: run {
                    applyLoadingState(isLoading = false, showIcon = false)
                    isFetchingPlace = false
                    return@addOnSuccessListener
                }
                var route = ""
                var strNo = ""
                // The route and street_number components are picked out, and a later match
                // overwrites an earlier one.
                components.forEach { c ->
                    if (c.types.contains("route")) route = c.name
                    else if (c.types.contains("street_number")) strNo = c.name
                }
                // For example, route "Main St" and number "12" give "Main St 12"; with no number,
                // trim leaves just "Main St".
                val composedAddress = "$route $strNo".trim()
                requireBinding().inputText1.setText(composedAddress)

                // Shows the custom end icon, marking the street as taken from a suggestion.
                applyLoadingState(isLoading = false, showIcon = true)
                // Puts the cursor after the inserted text.
                requireBinding().inputText1.setSelection(composedAddress.length)
                // Ends the session so the next search starts a new one.
                sessionToken = null
                updateContinueButton()
                // The flag is held for 300 ms after setText and only then released.
                requireBinding().root.postDelayed({ isFetchingPlace = false }, 300)
            }
            .addOnFailureListener {
                // The flag is released even when the view is gone, so later typing is not blocked.
                if (binding != null) applyLoadingState(isLoading = false, showIcon = false)
                isFetchingPlace = false
            }
    }

    /**
     * Hides the list and empties the adapter, so stale predictions cannot reappear.
     */
    private fun clearPredictions() { requireBinding().recyclerView.visibility = View.GONE; mapsAdapter.submitList(null) }

    private fun applyLoadingState(isLoading: Boolean, showIcon: Boolean) {
        requireBinding().progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The end icon shows only when loading is over and showIcon is true.
        requireBinding().inputLayout1.endIconMode = if (isLoading || !showIcon) {
            TextInputLayout.END_ICON_NONE
        } else {
            TextInputLayout.END_ICON_CUSTOM
        }
    }

    /**
     * Throws when called before onCreateView or after onDestroyView.
     */
    internal fun requireBinding(): SelectAddressDialogBinding = binding!!

    /** Chooses the region of that name as a tap on it in the region list does. */
    internal fun applyRegion(regionName: String) {
        // An unknown name leaves the dialog unchanged.
        val position = component.comunas.indexOfFirst { (it as RegionItem).label == regionName }
        if (position < 0) return
        requireBinding().secondDropdown.setText(regionName, false)
        // Passes null for the parent and view, which the region listener ignores since it reads
        // only the position.
        requireBinding().secondDropdown.onItemClickListener?.onItemClick(null, null, position, position.toLong())
    }

}
