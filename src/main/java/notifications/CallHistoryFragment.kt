/*
 * Builds a voice list and an SMS list behind two tabs and requests both traffic types at once
 * through RecordsViewModel for the cached client's line. Each answer is reduced to that type's
 * event list and handed to a new ChannelResultHandler, which is given this fragment. The public
 * flags, historyItems and methods are open to that handler. Within this file, loadFinished is only
 * read and refreshPending is only set. The loading bar and retry button settle once both
 * loadFinished slots are true, and retry shows if either type failed.
 */
package notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing3.WomApiRepository
import app.common.ApiResponse
import app.consumo.options.TrafficType
import app.ui2.RecordEventAdapter
import app.ui2.RecordEventDurationAdapter
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.record.RecordEvent
import cl.wom.transformacion.model.record.RecordsRequest
import cl.wom.transformacion.model.record.RecordsResponse
import cl.wom.transformacion.viewmodel.RecordsViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import records.RecordEventEntity
import records.toEntityWithData
import records.toEntityWithDuration
import records.toRecordEvent
import app.remote2.SelfcareApiClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Mi Cuenta page HISTORIAL_LLAMADAS: the calls (voice) and SMS of the line in the last 30 days,
 * one tab each. Each traffic type is fetched once; ChannelResultHandler hands the result back.
 */
class CallHistoryFragment : WomBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CallHistoryFragment = CallHistoryFragment()
    }

    /** Slot 0 voice, slot 1 SMS: the first load of that type has ended. */
    val loadFinished = booleanArrayOf(false, false)

    /** Slot 0 voice, slot 1 SMS: a refresh of that type is running. */
    val refreshPending = booleanArrayOf(false, false)

    /** The events received so far, of both types. */
    val historyItems = mutableListOf<RecordEventEntity>()

    private lateinit var viewModel: RecordsViewModel
    private lateinit var voiceAdapter: RecordEventDurationAdapter
    private lateinit var smsAdapter: RecordEventAdapter
    private lateinit var voiceList: RecyclerView
    private lateinit var smsList: RecyclerView
    private lateinit var loading: ProgressBar
    private lateinit var emptyText: TextView
    private lateinit var retryButton: Button
    /**
     * Slot 0 is voice and slot 1 is SMS. A slot is true when the last answer of that type was an
     * error. refresh clears both slots and showTraffic sets them.
     */
    private val failed = booleanArrayOf(false, false)
    /**
     * The cached client's line, or "" when there is none. It is sent in every request and stored
     * in every entity.
     */
    private var selectedLine = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.call_history, container, false)
        // The view model is scoped to this fragment, so it survives the view being recreated.
        viewModel = ViewModelProvider(this, AppViewModelFactory(WomApiRepository(SelfcareApiClient.instance.service)))
            .get(RecordsViewModel::class.java)
        voiceList = root.findViewById(R.id.callHistoryVoiceList)
        smsList = root.findViewById(R.id.callHistorySmsList)
        loading = root.findViewById(R.id.callHistoryLoading)
        emptyText = root.findViewById(R.id.callHistoryEmptyText)
        retryButton = root.findViewById(R.id.callHistoryRetryButton)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The voice list uses the duration adapter and the SMS list uses the plain one.
        // refreshEmptyState reads their counts.
        voiceAdapter = RecordEventDurationAdapter(context, layoutInflater)
        smsAdapter = RecordEventAdapter(context, layoutInflater)
        voiceList.layoutManager = LinearLayoutManager(context)
        voiceList.adapter = voiceAdapter
        smsList.layoutManager = LinearLayoutManager(context)
        smsList.adapter = smsAdapter

        val tabs = view.findViewById<TabLayout>(R.id.callHistoryTabs)
        // Tab order matters, because showTab treats position 0 as voice and 1 as SMS.
        tabs.addTab(tabs.newTab().setText(R.string.call_history_tab_calls))
        tabs.addTab(tabs.newTab().setText(R.string.call_history_tab_sms))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // Retry fetches both types again, even one whose last load succeeded.
        retryButton.setOnClickListener { refresh() }

        // The remote configuration can switch the page off and point elsewhere instead.
        val config = try {
            // A missing or malformed configuration becomes null here, and the page then loads
            // normally.
            Gson().fromJson(PreferencesManager(context).getStringPreference("configuracion_app"), ConfiguracionApp::class.java)
                ?.historial_llamados
        } catch (e: Exception) {
            null
        }
        // This is false when config is null or the switch is null or true, so only an explicit
        // false replaces the page with the redirect text.
        if (config?.switch == false) {
            val redirect = view.findViewById<TextView>(R.id.callHistoryRedirectText)
            redirect.text = config.texto_redireccion
            redirect.visibility = View.VISIBLE
            tabs.visibility = View.GONE
            voiceList.visibility = View.GONE
            loading.visibility = View.GONE
            // Returning here means no history request is made while the page is switched off.
            return
        }

        val client = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        selectedLine = client?.linea.orEmpty()
        // Both types are requested at once as first loads (refresh false), so their answers can
        // arrive in either order.
        fetch(TrafficType.VOICE, false)
        fetch(TrafficType.SMS, false)
    }

    /** Requests the 30-day history of one traffic type; the result goes to ChannelResultHandler. */
    private fun fetch(type: TrafficType, refresh: Boolean) {
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val to = sdf.format(c.time)
        // The range ends today and starts 30 calendar days earlier. Both dates are formatted as
        // yyyy-MM-dd in the device's default time zone.
        c.add(Calendar.DAY_OF_MONTH, -30)
        val from = sdf.format(c.time)
        val request = RecordsRequest(selectedLine, type.code, from, to, 1)
        // A new handler is made for each call and carries the type and whether the call is a
        // refresh.
        val handler = ChannelResultHandler(type, refresh, this)
        // map wraps the view model's LiveData in a new one on each call. Its observer is tied to
        // the view lifecycle, so it stops when the view is destroyed.
        viewModel.fetchHistory(context, request).map { response ->
            val list = response.payload?.detalleTrafico?.listaTrafico?.let {
                // The answer holds both a voice list and an SMS list, and only the one for this
                // type is kept.
                if (type == TrafficType.VOICE) it.voz else it.sms
            }
            // A missing payload or list becomes an empty list. The handler therefore always gets a
            // non-null list, along with the original state and error text.
            ApiResponse<List<*>>(response.state, list ?: emptyList<RecordEvent>(), response.errorText)
        }.observe(viewLifecycleOwner, Observer { handler(it) })
    }

    /** Fetches both types again; the lists are rebuilt from historyItems when they answer. */
    private fun refresh() {
        retryButton.visibility = View.GONE
        loading.visibility = View.VISIBLE
        // Both failure marks are cleared and both refresh marks are set for the new round, while
        // loadFinished is left as it is.
        failed[0] = false
        failed[1] = false
        refreshPending[0] = true
        refreshPending[1] = true
        fetch(TrafficType.VOICE, true)
        fetch(TrafficType.SMS, true)
    }

    /** Keeps the received events of a type in historyItems, replacing that type's earlier ones. */
    fun saveTraffic(type: TrafficType, events: List<*>) {
        // Removing first means a repeated answer for the same type replaces its events rather than
        // duplicating them. The other type's events stay.
        historyItems.removeAll { it.eventType == type.code }
        events.filterIsInstance<RecordEvent>().forEach { event ->
            val time = try {
                // A missing or unparsable start time gives time 0, which puts the event last in
                // the newest-first order of buildItems.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(event.fechaInicio!!)!!.time
            } catch (e: Exception) {
                0L
            }
            historyItems.add(
                if (type == TrafficType.VOICE) {
                    try {
                        // Voice events go through the duration mapping. If that throws
                        // NumberFormatException, the event is kept with data 0 instead of being
                        // dropped.
                        event.toEntityWithDuration(selectedLine, type.code, time)
                    } catch (e: NumberFormatException) {
                        event.toEntityWithData(selectedLine, 0f, type.code, time)
                    }
                } else {
                    // SMS events keep the event's own data value.
                    event.toEntityWithData(selectedLine, event.data, type.code, time)
                }
            )
        }
    }

    /** The events of one type, newest first. */
    fun buildItems(items: List<RecordEventEntity>, type: TrafficType): List<RecordEvent> =
        items.filter { it.eventType == type.code }.sortedByDescending { it.time }.map { it.toRecordEvent() }

    /** Shows the stored events of a type once its load ended; error marks the type as failed. */
    fun showTraffic(type: TrafficType, error: Boolean) {
        // Index 0 is voice and any other type is SMS, matching the slots of the flag arrays.
        failed[if (type == TrafficType.VOICE) 0 else 1] = error
        if (type == TrafficType.VOICE) {
            // The list is rebuilt from whatever historyItems holds for this type, even when error
            // is true.
            updateVoiceList(buildItems(historyItems, type))
        } else {
            updateSmsList(buildItems(historyItems, type))
        }
        // For example, with voice failed and SMS succeeded, retry shows once both slots are true.
        // If both succeeded, retry hides. Until both slots are true, the retry button is left as
        // it was.
        if (loadFinished[0] && loadFinished[1]) {
            loading.visibility = View.GONE
            retryButton.visibility = if (failed[0] || failed[1]) View.VISIBLE else View.GONE
        }
    }

    fun updateVoiceList(items: List<RecordEvent>) {
        voiceAdapter.setRecords(items)
        voiceAdapter.notifyDataSetChanged()
        // The loading bar hides as soon as either list updates, even before the other type
        // answers.
        loading.visibility = View.GONE
        refreshEmptyState()
    }

    fun updateSmsList(items: List<RecordEvent>) {
        smsAdapter.setRecords(items)
        smsAdapter.notifyDataSetChanged()
        loading.visibility = View.GONE
        refreshEmptyState()
    }

    /**
     * Position 0 shows voice and 1 shows SMS, then the empty text is recomputed for the list now
     * visible.
     */
    private fun showTab(position: Int) {
        voiceList.visibility = if (position == 0) View.VISIBLE else View.GONE
        smsList.visibility = if (position == 1) View.VISIBLE else View.GONE
        refreshEmptyState()
    }

    private fun refreshEmptyState() {
        // Only the visible list decides the empty text. For example, the SMS tab with no SMS
        // events shows it even when voice has events.
        val list = if (voiceList.visibility == View.VISIBLE) voiceList else smsList
        emptyText.visibility = if ((list.adapter?.itemCount ?: 0) == 0) View.VISIBLE else View.GONE
    }
}
