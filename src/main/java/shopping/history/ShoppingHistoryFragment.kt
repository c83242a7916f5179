package shopping.history

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MarcasUtil
import app.date.DateFormatter
import app.binding.SearchBinding
import app.billing3.WomApiRepository as ApiRepository
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.shopping.ShoppingAdapter
import app.shopping.StringArrayAdapter
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.data.remote.model.compras.ItemShopping
import cl.wom.transformacion.data.remote.model.compras.ShoppingHistoryRequest
import cl.wom.transformacion.data.remote.model.compras.ShoppingHistoryResponse
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.viewmodel.ShoppingHistoryViewModel

class ShoppingHistoryFragment : BaseFragment() {

    // SearchBinding is the generated binding class
    private lateinit var binding: SearchBinding

    // ViewModel fetches shopping history from the server
    private lateinit var viewModel: ShoppingHistoryViewModel

    /**
     * Stays null until a successful response with a non-empty listaCompras. The search filter
     * skips work while it is null. sortItems dereferences it with !!, so it may only run after
     * that point.
     */
    private var orders: List<ItemShopping>? = null
    /**
     * Read from the cache in onViewCreated. The retry handler dereferences it, so a retry must not
     * happen before that.
     */
    private var client: WOMVDatosClienteTO? = null

    // Inflate the fragment layout and initialize the binding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        binding = SearchBinding.inflate(inflater, container, false)

        // We use AppViewModelFactory to pass the API repository to the ViewModel
        val repository = ApiRepository(SelfcareApiClient.instance.service)
        val viewModelFactory = AppViewModelFactory(repository)
        // The ViewModel is scoped to this fragment and built through the factory that supplies the
        // repository.
        viewModel = ViewModelProvider(this, viewModelFactory)[ShoppingHistoryViewModel::class.java]

        return binding.root
    }

    // Set up the UI and start loading purchase history
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize all UI components and click listeners
        setupViews()

        // Get the customer's phone number and RUT from cache
        client = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO

        // Load the purchase history from the server
        loadHistory(client!!.linea, client!!.rutCompleto)

        // Send the analytics event for the screen load
        MarcasUtil.sendEvent("FACTURA_HISTORIAL_ONLOAD",context,false)
    }

    // Create an instance of the fragment
    companion object {
        fun newInstance(): ShoppingHistoryFragment {
            // Takes no arguments. The customer data comes from the cache in onViewCreated.
            return ShoppingHistoryFragment()
        }
    }

    // Build the request object used to fetch shopping history from the API
    private fun buildRequest(phoneNumber: String, rut: String): ShoppingHistoryRequest {
        return ShoppingHistoryRequest(
            phoneNumber,
            rut,
            "",
            DateFormatter.formatDate(false),
            DateFormatter.formatDate(true),
            "exitoso",
        )
    }

    // Call the API to load purchase history, retrying on error while attempts remain
    private fun loadHistory(phoneNumber: String, rut: String, attemptsLeft: Int = 3) {
        val request = buildRequest(phoneNumber, rut)
        val result = viewModel.requestShoppingHistory(context, request)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is never touched without a view.
        result.observe(viewLifecycleOwner) { state ->
            state?.let {
                when (it.state) {
                    ResultStatus.LOADING -> showLoading()
                    ResultStatus.SUCCESS -> {
                        // Get the server response from successful API call
                        val response = it.payload as ShoppingHistoryResponse?

                        // Check if the response contains a list of purchases
                        if (response?.listaCompras == null) {
                            // No response or purchase list is null
                            showEmpty()
                            return@observe
                        }

                        // No purchases returned by server
                        if (response.listaCompras!!.isEmpty()) {
                            showEmpty()
                            return@observe
                        }

                        // Save the filtered purchases from the response
                        orders = response.getFilteredList()

                        // Sort using the order option currently shown in the dropdown
                        sortItems(binding.searchInput.text.toString())
                    }
                    ResultStatus.ERROR -> {
                        if (attemptsLeft > 0) {
                            // Each retry issues a new request and attaches another observer to the
                            // new result. Earlier observers stay attached. With the default of 3,
                            // a failing load makes up to four requests in a row, with no delay,
                            // before the error state shows.
                            loadHistory(phoneNumber, rut, attemptsLeft - 1)
                        } else {
                            showError()
                            // Runs only after all retries fail, right after the error state is
                            // shown.
                            Log.e("ExampleAppMobile", "[ShoppingHistoryFragment] [SERVICE] servicioInvoiceInformation: error al invocar servicio")
                        }
                    }
                    else -> {
                        // Nothing to do
                    }
                }
            }
        }
    }

    // Set up all UI elements and interactions
    private fun setupViews() {

        // Configure retry button when loading fails
        binding.filterSection.retryButton.setOnClickListener { view ->
            onRetryClick(view)
        }

        // Configure close button shown when there are no purchases
        binding.resultsSection.closeButton.setOnClickListener { view ->
            onCloseClick(view)
        }

        // Configure clear search button inside the input field
        binding.secondaryInputLayout.setEndIconOnClickListener { view ->
            onClearSearchClick(view)
        }

        // Vertical layout manager for the purchase list
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Assign the LinearLayoutManager to the RecyclerView
        // This defines how the items are arranged on screen
        binding.resultsList.layoutManager = layoutManager

        // Connect the search input with filtering logic
        setupSearch()

        // Set up the sorting spinner (most recent / least recent)
        setupOrderSpinner()
    }

    // Initialize the sorting dropdown used to order purchases by date
    private fun setupOrderSpinner() {

        // List of order options shown to the user
        val options = ArrayList<String>()
        options.add("Más reciente")
        options.add("Menos reciente")

        // Adapter with the order options
        val adapter = StringArrayAdapter(requireContext(), options)
        // searchInput is the order dropdown, not the search field. Its current text is read after
        // a successful load to choose the sort direction.
        binding.searchInput.setAdapter(adapter)

        // Detect when the user selects a different order option
        binding.searchInput.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                onOrderSelected(options, position)
            }
    }

    // Apply sorting when the user changes the order option
    private fun onOrderSelected(options: ArrayList<String>, position: Int) {
        // Reorder the list based on the selected option
        sortItems(options[position])
    }

    // Filter the purchases by beneficiary number while the user types
    private fun setupSearch() {

        // inputEdit is the beneficiary search field. Every edit re-filters the full orders list
        // rather than the previous result.
        binding.inputEdit.addTextChangedListener(object : TextWatcher {

            // Called before text changes (not used)
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed here
            }

            // Called while the text is changing (not used)
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No action needed here
            }

            // Called after the text has been changed
            override fun afterTextChanged(s: Editable?) {

                // Filter the list only if there are orders available
                if (orders != null) {

                    // Current stored list of orders
                    val currentList = orders!!

                    // List that will hold the filtered results
                    val filteredList = ArrayList<ItemShopping>()

                    // Iterate through all orders to check if their phone number matches the search
                    for (item in currentList) {
                        // The typed text is prefixed with "56" before matching, so typing "912"
                        // keeps items whose beneficiaryNumber contains "56912", such as
                        // "56912345678". Empty text keeps every number containing "56". Each item
                        // must have a non-null beneficiaryNumber, or this line throws.
                        if (item.beneficiaryNumber!!.contains("56$s", false)) {

                            // Add matching order to the filtered list
                            filteredList.add(item)
                        }
                    }

                    // Update UI with the filtered list
                    showItems(filteredList)
                }

                // Update the clear search button visibility
                updateClearButton()
            }
        })
    }

    // Sort purchases according to the selected option
    private fun sortItems(orderOption: String) {

        // Ensure we do not modify orders directly
        val list = orders!!.toMutableList()

        // Only the exact dropdown text "Más reciente" sorts newest first. Any other text,
        // including an empty dropdown on the first load, sorts oldest first. The strings must
        // match those in setupOrderSpinner.
        if (orderOption == "Más reciente") {

            // Sort from newest to oldest
            if (list.size > 1) {
                // The size check only skips sorting for lists with zero or one item. sortWith is
                // stable, so purchases with equal dates keep their server order.
                list.sortWith(DateDescComparator())
            }

        } else {

            // Sort from oldest to newest
            if (list.size > 1) {
                list.sortWith(DateAscComparator())
            }
        }

        // Clear the search input if it contains text
        if (!binding.inputEdit.text.isNullOrEmpty()) {
            // Clearing the text fires afterTextChanged, which filters and shows the previous
            // orders list, because orders is only reassigned below. The final showItems(list) call
            // then replaces that view, so this must stay before it.
            binding.inputEdit.setText("")
        }

        // Update the orders list
        orders = list

        // Display sorted list in UI
        showItems(list)
    }

    // DateAscComparator sorts purchases from oldest to newest
    private class DateAscComparator : Comparator<ItemShopping> {
        override fun compare(o1: ItemShopping, o2: ItemShopping): Int {
            // compareValues puts null dates before non-null ones. In the descending comparator the
            // arguments are swapped, so nulls end up last.
            return compareValues(o1.fechaTransaccion, o2.fechaTransaccion)
        }
    }

    // DateDescComparator sorts purchases from newest to oldest
    private class DateDescComparator : Comparator<ItemShopping> {
        override fun compare(o1: ItemShopping, o2: ItemShopping): Int {
            return compareValues(o2.fechaTransaccion, o1.fechaTransaccion)
        }
    }

    // Handle retry button click to reload purchase history
    private fun onRetryClick(view: View) {
        // Show the loading state
        showLoading()

        // Call the API again to load purchase history
        loadHistory(client!!.linea, client!!.rutCompleto)
    }

    // Handle the close button click and finish the activity
    private fun onCloseClick(view: View) {
        // Get the global application context
        val globals = requireContext().applicationContext as VariablesGlobales

        // Set the global token validity flag
        globals.setTokenValid(true)

        // Close the fragment/activity container
        requireActivity().finish()
    }

    // Handle the clear search button inside the input
    private fun onClearSearchClick(view: View) {
        // Clear the search text
        binding.inputEdit.setText("")
    }

    // Display the purchase list with the given items
    private fun showItems(items: List<ItemShopping>) {
        // Assign adapter that renders the list of purchases
        binding.resultsList.adapter = ShoppingAdapter(items)

        // Show the top section
        binding.topLayout.visibility = View.VISIBLE

        // Hide the loading indicator
        binding.bottomLayout.visibility = View.GONE

        // Hide the error layout
        binding.filterSection.errorLayout.visibility = View.GONE

        // Hide the empty state layout
        binding.resultsSection.emptyLayout.visibility = View.GONE
    }

    // Update the clear button visibility depending on search input
    private fun updateClearButton() {

        // Set the clear icon
        binding.secondaryInputLayout.setEndIconDrawable(DrawableIds.clearSearchIcon)

        // Show the clear button only if the search field is not empty
        binding.secondaryInputLayout.isEndIconVisible = !binding.inputEdit.text.isNullOrEmpty()
    }

    // Show loading state while waiting for API response
    private fun showLoading() {
        // Show loading indicator
        binding.topLayout.visibility = View.GONE
        // topLayout holds the list and bottomLayout the loading indicator. Each show* method sets
        // all four layouts, so exactly one state is visible at a time.
        binding.bottomLayout.visibility = View.VISIBLE
        // Hide error layout
        binding.filterSection.errorLayout.visibility = View.GONE
        // Hide empty state layout
        binding.resultsSection.emptyLayout.visibility = View.GONE
    }

    // Show error state when API request fails
    private fun showError() {
        // Hide normal content
        binding.topLayout.visibility = View.GONE
        // Hide loading indicator
        binding.bottomLayout.visibility = View.GONE
        // Show error layout
        binding.filterSection.errorLayout.visibility = View.VISIBLE
        // Hide empty state layout
        binding.resultsSection.emptyLayout.visibility = View.GONE

        // Log analytics event indicating error while fetching history
        MarcasUtil.sendEvent("FACTURA_HISTORIAL_ERROR",context,false)
    }

    // Show empty state when no purchases are found
    private fun showEmpty() {
        // Hide normal content
        binding.topLayout.visibility = View.GONE
        // Hide loading indicator
        binding.bottomLayout.visibility = View.GONE
        // Hide error layout
        binding.filterSection.errorLayout.visibility = View.GONE
        // Show empty state layout
        binding.resultsSection.emptyLayout.visibility = View.VISIBLE

        // Log analytics event indicating no purchases were found
        MarcasUtil.sendEvent("FACTURA_HISTORIAL_SIN_PAGOS",context,false)
    }

}
