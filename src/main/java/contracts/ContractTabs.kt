package contracts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing3.WomApiRepository
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.misequipos.model.MisEquiposModel
import cl.wom.transformacion.data.remote.model.misequipos.MisEquiposResponse
import cl.wom.transformacion.data.remote.model.multilinea.RespuestaMultilinea
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.viewmodel.MisEquiposViewModel
import device.list.DeviceListAdapter
import device.status.DeviceStatus

/**
 * "Mis equipos" page of Mi cuenta: the handset of each line of the client's account, one row per
 * line (DeviceListAdapter), shown ten at a time. The lines come from the account's multiline list;
 * a client whose list is empty or could not be read sees its own line.
 */
class ContractTabs : WomBaseFragment() {

    private lateinit var viewModel: MisEquiposViewModel
    private lateinit var adapter: DeviceListAdapter
    private lateinit var progress: ProgressBar
    private lateinit var emptyText: TextView
    private lateinit var moreButton: Button

    companion object {
        /** Lines asked for in the one page of the multiline list that is read. */
        private const val LINES_PER_PAGE = "50"
        /** Rows added by each "ver más". */
        private const val ROWS_PER_STEP = 10

        @JvmStatic
        fun newInstance(): ContractTabs = ContractTabs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_contract_tabs, container, false)
        progress = view.findViewById(R.id.progress)
        emptyText = view.findViewById(R.id.emptyText)
        moreButton = view.findViewById(R.id.moreButton)
        adapter = DeviceListAdapter(emptyList()) { device, _ -> onDeviceClick(device) }
        view.findViewById<RecyclerView>(R.id.deviceList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ContractTabs.adapter
        }
        moreButton.setOnClickListener {
            val devices = viewModel.liveResult.value ?: mutableListOf()
            adapter.updateDevices(devices, ROWS_PER_STEP)
            showMoreButton(devices.size)
        }
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(WomApiRepository(SelfcareApiClient.instance.service))
        )[MisEquiposViewModel::class.java]
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveResult.observe(viewLifecycleOwner) { devices ->
            adapter.updateDevices(devices, 0)
            if (devices.isNotEmpty()) {
                progress.visibility = View.GONE
                emptyText.visibility = View.GONE
            }
            showMoreButton(devices.size)
        }
        loadDevices()
    }

    /** Reads the account's lines, then the handset of each. */
    private fun loadDevices() {
        val client = CacheWomUtil.getCachedData(requireContext(), "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        if (client == null) {
            showEmpty()
            return
        }
        val rut = (client.rut ?: "") + (client.dv ?: "")
        viewModel.loadMultilineaPage(requireContext(), rut, "1", LINES_PER_PAGE).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                ResultStatus.LOADING -> progress.visibility = View.VISIBLE
                ResultStatus.SUCCESS -> loadPhones(linesOf(response.data, client))
                ResultStatus.ERROR -> loadPhones(linesOf(null, client))
            }
        }
    }

    /**
     * One model per line of the accounts, in their order; the client's own line is marked as its
     * device. Without lines, the client's own line alone.
     */
    private fun linesOf(response: RespuestaMultilinea?, client: WOMVDatosClienteTO): List<MisEquiposModel> {
        val own = client.linea
        val models = mutableListOf<MisEquiposModel>()
        response?.listaCuenta?.forEach { account ->
            account.listaNumero?.forEach { line ->
                if (line.numeroSuscriptor != null && models.none { it.phone == line.numeroSuscriptor }) {
                    models.add(
                        MisEquiposModel(
                            phone = line.numeroSuscriptor,
                            administrador = line.administrador ?: "N",
                            myDevice = if (line.numeroSuscriptor == own) "Y" else "N",
                            account = account.codigoCuenta
                        )
                    )
                }
            }
        }
        if (models.isEmpty() && own != null) {
            models.add(MisEquiposModel(own, if (client.isAdministrador) "Y" else "N", "Y", null))
        }
        return models
    }

    private fun loadPhones(models: List<MisEquiposModel>) {
        if (models.isEmpty()) {
            showEmpty()
            return
        }
        viewModel.loadPhoneList(requireContext(), models).observe(viewLifecycleOwner) { response ->
            // The handsets arrive through liveResult; a failed lookup with no row leaves the notice.
            if (response.status == ResultStatus.ERROR && viewModel.liveResult.value.isNullOrEmpty()) {
                showEmpty()
            }
        }
    }

    private fun showEmpty() {
        progress.visibility = View.GONE
        emptyText.visibility = View.VISIBLE
    }

    private fun showMoreButton(total: Int) {
        moreButton.visibility = if (adapter.visibleCount < total) View.VISIBLE else View.GONE
    }

    /**
     * The row's status message: the payment states open the bills page, the renewal states the
     * store's device renewal; the others only inform.
     */
    private fun onDeviceClick(device: MisEquiposResponse) {
        val home = activity as? HomeActivity ?: return
        when (device.code) {
            DeviceStatus.DEUDA_VENCIDA_RUT.code, DeviceStatus.CUOTAS_PENDINTES_DE_PAGO.code ->
                home.openHome("BOLETAS", "MI_CUENTA")
            DeviceStatus.POSEE_EQUIPO_CUMPLE.code, DeviceStatus.NO_POSEE_EQUIPO_CUMPLE.code ->
                home.openHome("RENOVACION_EQUIPO", "TIENDA")
        }
    }
}
