/*
 * Shows device entries in a RecyclerView, but only up to a visible cap, so more rows can be
 * revealed later. Each row is inflated from the item layout and bound with the shared click
 * callback. updateDevices replaces the list and raises the cap.
 */
package device.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ViewIds
import cl.wom.transformacion.data.remote.model.misequipos.MisEquiposResponse

class DeviceListAdapter(listDevices: List<MisEquiposResponse>, private val clickListener: (MisEquiposResponse, Int) -> Unit) : RecyclerView.Adapter<DeviceViewHolder>() {
    private var devices: List<MisEquiposResponse> = listDevices
    var visibleCount = 10
        private set
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return DeviceViewHolder(inflater.inflate(ViewIds.itemDevice, parent, false))
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        holder.bind2(devices[position], clickListener)
    }

    override fun getItemCount(): Int {
        // Shows min(cap, list size): 25 devices with a cap of 10 give 10 rows, and 6 devices give
        // 6.
        return if(visibleCount < devices.size ) visibleCount else devices.size
    }

    fun updateDevices(deviceList: List<MisEquiposResponse>, count: Int) {
        devices = deviceList.toMutableList()
        // The cap only grows and may pass the list size.
        visibleCount += count
        notifyDataSetChanged()
    }

}
