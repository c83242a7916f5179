/*
 * Loads the current line's data traffic history and shows it a page at a time. Startup runs
 * loadClientData, which picks the line from the client payload or the cache and, for
 * administrators, fetches the account's lines to fill a selector. loadRecords then asks the server
 * for the last 30 days, with up to three attempts. prepareEvents converts and saves the server
 * results through the view model, and fetchRecordPage reads them back from local storage in pages
 * of 20. selectedLine and dataOrder are the shared state each local page query reads, and
 * setEmptyState and showRecordsError switch between the list, empty and error views.
 */
package app.client.notification

import app.analytics.MarcasUtil
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.record.RecordEvent
import cl.wom.transformacion.model.record.RecordsRequest
import cl.wom.transformacion.viewmodel.RecordsViewModel
import app.common.ResultStatus
import databinding.RecordsBinding
import kotlinx.coroutines.Dispatchers
import app.ui2.StringArrayAdapter
import records.RecordEventEntity
import records.toEntityWithData
import app.viewmodel2.AppViewModelFactory
import app.consumo.options.SortOption
import app.consumo.options.TrafficType
import recordlist.RecordsAdapter
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository
import res.R
import textutils.TextHelper
import app.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows the data traffic history of the last 30 days, with ordering, paging and line selection
 * for accounts with several lines.
 */
class RecordsFragment : WomBaseFragment() {

    companion object {
        /**
         * Takes no arguments; all state is built later in onCreateView and onViewCreated.
         */
        @JvmStatic
        fun newInstance(): RecordsFragment = RecordsFragment()
    }

    private lateinit var binding: RecordsBinding
    private lateinit var viewModel: RecordsViewModel
    private lateinit var dataRecordAdapter: RecordsAdapter

    /**
     * Starts as DATE_DESC to match the first ordering option, which onViewCreated writes into the
     * dropdown; onOrderItemClicked changes it and runScheduledLoad and loadPage reuse it.
     */
    private var dataOrder = SortOption.DATE_DESC
    /**
     * These hold color resource ids, not resolved colors; applyDropdownStyle compares its argument
     * against colorActive to decide the chevron rotation.
     */
    private var colorNormal = R.color.dropdown_stroke_default
    private var colorActive = R.color.dropdown_stroke_active
    /**
     * Empty until client data arrives. prepareEvents stores records under it and fetchRecordPage
     * filters by it, so both must see the same value for saved rows to be found.
     */
    private var selectedLine = ""

    /** Shows the error card in place of the records and logs the service error event. */
    private fun showRecordsError() {
        ViewUtils.show(binding.cvError)
        ViewUtils.hide(binding.cvRecords)
        MarcasUtil.sendEvent("HISTORIAL_DATOS_ERROR_SERVICIO", context, false)
    }

    /** Hides the loading indicators. */
    private fun hideLoading() {
        ViewUtils.hide(binding.innerBinding.cargando)
        ViewUtils.hide(binding.llLoadingData)
    }

    /**
     * Parses a Chilean-formatted number (e.g. "1.234,56") to [Float]; returns 0 when the value
     * is missing or cannot be parsed.
     */
    private fun parseLocalizedFloat(value: String?): Float {
        // Any exception, including a null value reaching data!!, lands in the empty catch, so the
        // caller gets 0 instead of an error.
        var result = 0f
        try {
            var data = value
            val count = TextHelper.countOccurrences(data, ",")
            // Handles a comma used both as thousands separator and decimal mark. For "1,234,56":
            // count is 2 and index 5 is ',', so integer is "123456".substring(0, 4) = "1234",
            // decimal is "56", giving "1234,56".
            if (count > 1 && data!![(data.length) - 3] == ',') {
                val integer = data.replace(",", "").substring(0, (data.length) - count - 2)
                val decimal = data.substring((data.length) - 2)
                data = integer + "," + decimal
            }
            // Dots are taken as thousands separators and the comma as the decimal mark, so
            // "1.234,56" becomes "1234.56" and parses to 1234.56.
            data = data!!.replace(".", "")
            data = data.replace(",", ".")
            result = data.toFloat()
        } catch (ignored: Exception) {
        }
        return result
    }

    /**
     * Sets stroke color, stroke width and hint color from one single-state list. The active color
     * turns the chevron 180 degrees and any other color turns it back to 0. Failures, such as a
     * detached fragment in requireContext, are swallowed and leave the style unchanged.
     */
    private fun applyDropdownStyle(inputLayout: com.google.android.material.textfield.TextInputLayout,
                                   image: android.widget.ImageView, color: Int, strokeWidth: Int) {
        try {
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
            val colors = intArrayOf(ContextCompat.getColor(requireContext(), color))
            val colorStateList = ColorStateList(states, colors)
            inputLayout.setBoxStrokeColorStateList(colorStateList)
            inputLayout.boxStrokeWidth = strokeWidth
            inputLayout.defaultHintTextColor = colorStateList
            if (color == colorActive) {
                image.rotation = 180f
            } else {
                image.rotation = 0f
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows the loader and hides the list, then reloads page 1 in the chosen order. Only positions
     * 0 and 1 are mapped; any other position leaves the loader shown and the list hidden.
     */
    private fun onOrderItemClicked(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        ViewUtils.show(binding.llLoadingData)
        ViewUtils.hide(binding.rvData)
        when (position) {
            0 -> {
                dataOrder = SortOption.DATE_DESC
                fetchRecordPage(dataOrder, 1, false)
            }

            1 -> {
                dataOrder = SortOption.DATE_ASC
                fetchRecordPage(dataOrder, 1, false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordsBinding.inflate(layoutInflater, container, false)
        // The factory wires the repository to the API client service; the view model is scoped to
        // this fragment.
        viewModel = ViewModelProvider(this, AppViewModelFactory(WomApiRepository(SelfcareApiClient.instance.service))).get(RecordsViewModel::class.java)
        // Clear locally stored records before loading new ones.
        viewModel.delete(context, RecordEventEntity::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader stays visible until setEmptyState hides it after its delay, or until an error
        // card replaces the content.
        ViewUtils.show(binding.innerBinding.cargando)

        val orderArray = ArrayList<String>()
        val stringArray = resources.getStringArray(R.array.data_ordering_options)
        orderArray.addAll(stringArray)
        val adapterOrder = StringArrayAdapter(requireContext(), orderArray)
        // Assumes data_ordering_options has at least one entry; the first entry must describe
        // DATE_DESC to match dataOrder's initial value.
        binding.firstDropdown.setText(orderArray[0])
        binding.firstDropdown.setAdapter(adapterOrder)
        binding.firstDropdown.setOnItemClickListener { parent, view, position, id ->
            onOrderItemClicked(parent, view, position, id)
        }

        val layoutManager = LinearLayoutManager(context)
        dataRecordAdapter = RecordsAdapter(context, layoutInflater)
        binding.rvData.layoutManager = layoutManager
        binding.rvData.adapter = dataRecordAdapter
        binding.rvData.isNestedScrollingEnabled = false

        // The pager reports a 1-based page number, which loadPage turns into a local query offset.
        binding.pvData.setFunction { page -> loadPage(page) }
        binding.firstButton.setOnClickListener { view -> navigateHome(view) }
        binding.secondButton.setOnClickListener { view -> onRetryClicked(view) }
        binding.firstDropdown.setOnClickListener { view -> onOrderingClicked(view) }
        binding.firstDropdown.setOnDismissListener { onOrderingDismissed() }
        binding.ivChevron.setOnClickListener { view -> onChevronClicked(view) }

        // Starts the chain client data, then lines, then server records, then the stored page.
        loadClientData()
    }

    /**
     * Requires the host activity to be HomeActivity; any other host makes the cast throw.
     */
    private fun navigateHome(view: View) {
        (activity as HomeActivity).navigateToSection("INICIO", "INICIO")
    }

    /**
     * Restarts the whole chain from client data rather than just retrying the last records
     * request.
     */
    private fun onRetryClicked(view: View) {
        ViewUtils.hide(binding.cvError)
        ViewUtils.show(binding.innerBinding.cargando)
        loadClientData()
    }

    /**
     * Reads the popup state at click time: an open popup gets the active style with width 8, a
     * closed one the normal style with width 4.
     */
    private fun onOrderingClicked(view: View) {
        if (binding.firstDropdown.isPopupShowing) {
            applyDropdownStyle(binding.tilDataOrdering, binding.ivChevron, colorActive, 8)
        } else {
            applyDropdownStyle(binding.tilDataOrdering, binding.ivChevron, colorNormal, 4)
        }
    }

    private fun onOrderingDismissed() {
        applyDropdownStyle(binding.tilDataOrdering, binding.ivChevron, colorNormal, 4)
    }

    private fun onChevronClicked(view: View) {
        binding.firstDropdown.showDropDown()
        applyDropdownStyle(binding.tilDataOrdering, binding.ivChevron, colorActive, 8)
    }

    /**
     * Uses the raw phones list, not the formatted display list, so the position maps to the
     * unformatted number stored in selectedLine. It then rereads page 1 from local storage,
     * falling back to the server on error.
     */
    private fun onPhoneSelected(phones: ArrayList<String>, adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        ViewUtils.show(binding.innerBinding.cargando)
        selectedLine = phones[position]
        scheduleLoad(true)
    }

    private fun setupPhoneSelector(phones: ArrayList<String>) {
        // Moves the current line to the front so it is the default shown. selectedLine is inserted
        // at index 0 whether or not it was in the list.
        if (phones.contains(selectedLine)) {
            phones.remove(selectedLine)
        }
        phones.add(0, selectedLine)
        // Numbers starting with "569" are shown as "+56 9 " plus the rest, e.g. "5691234" becomes
        // "+56 9 1234"; other numbers are shown unchanged.
        val formatted = phones.map { phone ->
            if (phone.startsWith("569")) "+56 9 " + phone.substring(3) else phone
        }
        val displayPhones = ArrayList<String>(formatted)
        val adapterPhones = StringArrayAdapter(requireContext(), displayPhones)
        binding.secondDropdown.setText(displayPhones[0])
        binding.secondDropdown.setAdapter(adapterPhones)
        // The count includes the inserted current line; with fewer than 6 entries the popup wraps
        // its content.
        if (phones.size < 6) {
            binding.secondDropdown.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.secondDropdown.setOnItemClickListener { parent, view, position, id ->
            onPhoneSelected(phones, parent, view, position, id)
        }
        // Re-reads the front entry, which is the line just inserted, before the server load.
        selectedLine = phones[0]
        loadFirstPage()
    }

    private fun updateRecords(records: List<RecordEvent>) {
        // Replaces the whole list and redraws every row.
        dataRecordAdapter.setRecords(records)
        dataRecordAdapter.notifyDataSetChanged()
    }

    private fun buildRecordsRequest(line: String?, page: Int): RecordsRequest {
        // The range runs from 30 days before today to today, both formatted as yyyy-MM-dd with the
        // default locale and time zone; page is passed through to the server request.
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val to = sdf.format(c.time)
        c.add(Calendar.DAY_OF_MONTH, -30)
        val from = sdf.format(c.time)
        return RecordsRequest(line, TrafficType.DATA.code, from, to, page)
    }

    private fun loadLines(rut: String) {
        // Returns when the view or context is gone, because observing needs viewLifecycleOwner.
        view ?: return
        val context = context ?: return
        viewModel.checkRut(context, rut).observe(viewLifecycleOwner, Observer { resource ->
            if (resource != null) {
                when (resource.state) {
                    ResultStatus.SUCCESS -> {
                        val phones = ArrayList<String>()
                        val data = resource.payload
                        // Collects every subscriber number across all accounts into one flat list.
                        data?.listaCuenta?.forEach { cuenta ->
                            cuenta.listaNumero.forEach { numero ->
                                phones.add(numero.numeroSuscriptor)
                            }
                        }
                        // Only two or more lines show the selector. Zero or one line hides it and
                        // loads records for selectedLine as it stands.
                        if (phones.isNotEmpty() && phones.size != 1) {
                            ViewUtils.show(binding.ivMultiline)
                            ViewUtils.show(binding.tvLine)
                            ViewUtils.show(binding.tilMultiline)
                            ViewUtils.show(binding.vFiller)
                            ViewUtils.show(binding.ivChevronMultiline)
                            setupPhoneSelector(phones)
                        } else {
                            loadFirstPage()
                            ViewUtils.hide(binding.ivMultiline)
                            ViewUtils.hide(binding.tvLine)
                            ViewUtils.hide(binding.tilMultiline)
                            ViewUtils.hide(binding.vFiller)
                            ViewUtils.hide(binding.ivChevronMultiline)
                        }
                    }

                    // A failed line lookup still loads records for the current line; loading
                    // states are ignored.
                    ResultStatus.ERROR -> loadFirstPage()
                    else -> {}
                }
            }
        })
    }

    /** Loads the first page of stored records after a 500 ms delay on the main looper. */
    private fun scheduleLoad(flag: Boolean) {
        Handler(Looper.getMainLooper()).postDelayed({ runScheduledLoad(flag) }, 500)
    }

    private fun runScheduledLoad(flag: Boolean) {
        // dataOrder is read when the delayed task runs, so an ordering change made during the 500
        // ms wait is used.
        fetchRecordPage(dataOrder, 1, flag)
    }

    private fun loadClientData() {
        val context = context
        // The block runs with the view model scope's context plus the IO dispatcher, and results
        // are observed on the view lifecycle.
        val clientLiveData = liveData(
            viewModel.viewModelScope.coroutineContext + Dispatchers.IO,
            block = { ClientFetchCoroutine(context)(this) }
        )
        clientLiveData.observe(viewLifecycleOwner, Observer { resource ->
            if (resource != null) {
                when (resource.state) {
                    ResultStatus.SUCCESS -> {
                        // The line comes from the client payload when it is present, otherwise
                        // from the cache. If the cache has no line either, selectedLine is kept.
                        val line = if (!resource.payload?.linea.isNullOrEmpty()) {
                            resource.payload?.linea!!
                        } else {
                            // No line in the client payload; fall back to the cached client data.
                            val cached = CacheWomUtil.getCachedData(this.context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
                            cached?.linea ?: selectedLine
                        }
                        selectedLine = line
                        // Only administrators with a full RUT get the multi-line lookup;
                        // non-administrators have the selector hidden and load their single line
                        // directly.
                        if (resource.payload?.isAdministrador == true) {
                            resource.payload?.rutCompleto?.let { rut -> loadLines(rut) }
                        } else {
                            ViewUtils.hide(binding.ivMultiline)
                            ViewUtils.hide(binding.tvLine)
                            ViewUtils.hide(binding.tilMultiline)
                            ViewUtils.hide(binding.ivChevronMultiline)
                            ViewUtils.hide(binding.vFiller)
                            loadFirstPage()
                        }
                    }

                    ResultStatus.ERROR -> {
                        // On error the request uses the cached line directly, and selectedLine is
                        // left unchanged.
                        val cached = CacheWomUtil.getCachedData(this.context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
                        loadRecords(buildRecordsRequest(cached?.linea, 1), 3)
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * retriesLeft counts the total attempts: starting at 3, errors retry with 2 and then 1, and
     * the third error shows the error card. Each attempt observes a fresh LiveData from
     * fetchHistory.
     */
    private fun loadRecords(request: RecordsRequest, retriesLeft: Int) {
        view ?: return
        val recordsLiveData = viewModel.fetchHistory(context, request)
        recordsLiveData.observe(viewLifecycleOwner, Observer { resource ->
            when (resource.state) {
                ResultStatus.SUCCESS -> {
                    run {
                        try {
                            val response = resource.payload
                            val hasTrafico = response?.detalleTrafico?.listaTrafico?.cantidadTotalDatos
                            // A null response, a missing detail or list, or a total that is
                            // missing or "0" counts as no data: it sends the no-data event and
                            // shows the empty state.
                            if (response == null || response.detalleTrafico == null || response.detalleTrafico?.listaTrafico == null || hasTrafico == null || hasTrafico == "0") {
                                MarcasUtil.sendEvent("HISTORIAL_DATOS_SIN_DATOS", context, false)
                                setEmptyState(true)
                                return@run
                            }
                            val records = response.detalleTrafico!!.listaTrafico!!.datos!!
                            prepareEvents(records, TrafficType.DATA)
                        } catch (e: Exception) {
                            setEmptyState(true)
                            e.printStackTrace()
                            return@run
                        }
                        try {
                            // A total that fails to parse as an Int is swallowed, leaving the
                            // pager unset; pages hold 20 results, matching fetchRecordPage.
                            val total = resource.payload!!.detalleTrafico!!.listaTrafico!!.cantidadTotalDatos!!.toInt()
                            binding.pvData.setResultsAndPageSize(total, 20)
                            binding.pvData.updateResultText(1)
                        } catch (ignored: Exception) {
                        }
                    }
                    // return@run only leaves the run block, so the data container is shown in the
                    // empty and failure cases too.
                    ViewUtils.show(binding.clData)
                }

                ResultStatus.ERROR -> {
                    if (retriesLeft > 1) {
                        loadRecords(request, retriesLeft - 1)
                    } else {
                        showRecordsError()
                    }
                }

                else -> {}
            }
        })
    }

    private fun loadFirstPage() {
        // Always requests page 1 for selectedLine with three attempts.
        loadRecords(buildRecordsRequest(selectedLine, 1), 3)
    }

    /**
     * Loads a page of the stored records. On error, when [retry] is true the first page is
     * requested again from the server; otherwise the empty state is shown.
     */
    private fun fetchRecordPage(order: SortOption, page: Int, retry: Boolean) {
        try {
            // viewLifecycleOwner throws when no view exists; the outer catch turns that into the
            // error card.
            val owner = viewLifecycleOwner ?: return
            // INITIALIZED is reached by every state except DESTROYED, so this skips only a
            // destroyed view lifecycle.
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                val phone = selectedLine
                val recordsLiveData = viewModel.loadNotifications(
                    context,
                    phone,
                    TrafficType.DATA.code,
                    order.column,
                    20,
                    (page - 1) * 20,
                    order.ascending
                )
                recordsLiveData.observe(owner, Observer { resource ->
                    if (resource != null) {
                        when (resource.state) {
                            ResultStatus.SUCCESS -> {
                                val records = resource.payload as List<RecordEvent>
                                updateRecords(records)
                                setEmptyState(false)
                            }

                            ResultStatus.ERROR -> {
                                if (!retry) {
                                    setEmptyState(true)
                                } else {
                                    // With retry true, as after a save or a line change, a failed
                                    // local read falls back to a fresh server request.
                                    loadFirstPage()
                                }
                            }

                            else -> {}
                        }
                    }
                })
            }
        } catch (e: Exception) {
            showRecordsError()
        }
    }

    private fun loadPage(page: Int) {
        fetchRecordPage(dataOrder, page, false)
        // Scrolls back to the top after loading the page.
        binding.scrollView.fullScroll(View.FOCUS_UP)
    }

    private fun prepareEvents(events: ArrayList<RecordEvent>, type: TrafficType) {
        val phone = selectedLine
        val mapped = events.map { event ->
            val rev = RecordEvent(event.evento, event.fechaInicio, event.duracionLlamada)
            var timestamp = 0L
            try {
                val cal = Calendar.getInstance()
                // Parses the start time with the English locale in the default time zone; a
                // missing or malformed date leaves the timestamp at 0.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                val date = sdf.parse(rev.fechaInicio)!!
                cal.time = date
                timestamp = cal.timeInMillis
            } catch (ignored: Exception) {
            }
            // The duration string is parsed as the localized amount and stored with selectedLine
            // and the traffic type code.
            rev.toEntityWithData(phone, parseLocalizedFloat(rev.duracionLlamada), type.code, timestamp)
        }
        val records = mapped.toList()
        viewModel.saveRecords(context, records)
        // After saving, page 1 is read back from storage 500 ms later, with retry set so that a
        // failed read triggers a server reload.
        scheduleLoad(true)
    }

    private fun setEmptyState(empty: Boolean) {
        if (empty) {
            ViewUtils.show(binding.llNoDataRecords)
            ViewUtils.hide(binding.pvData)
            ViewUtils.hide(binding.rvData)
            ViewUtils.hide(binding.tilDataOrdering)
            ViewUtils.hide(binding.ivChevron)
        } else {
            ViewUtils.hide(binding.llNoDataRecords)
            ViewUtils.show(binding.pvData)
            ViewUtils.show(binding.rvData)
            ViewUtils.show(binding.tilDataOrdering)
            ViewUtils.show(binding.ivChevron)
        }
        // Needs a looper on the calling thread; callers here run in LiveData observers on the main
        // thread. The loader is hidden 2 seconds after the state changes.
        Handler(Looper.myLooper()!!).postDelayed({
            hideLoading()
        }, 2000)
    }
}
