package app.catalog.color

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTilesBinding
import app.detail.DetailNodes
import app.detail.DeviceDetailResponse
import cl.wom.transformacion.helpers.PreferencesManager

/**
 * The device detail's colour picker: one tile per variation node, each bound by
 * DeviceColorViewHolder, which arms the continue button for the colour picked.
 */
class DeviceDetailAdapter(
    private val nodes: List<DetailNodes>?,
    private val btnContinuar: View,
    private val adm: PreferencesManager,
    private val deviceDetail: DeviceDetailResponse,
) : RecyclerView.Adapter<DeviceColorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceColorViewHolder =
        DeviceColorViewHolder(
            CardTilesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            btnContinuar,
            adm,
            deviceDetail
        )

    override fun getItemCount(): Int = nodes?.size ?: 0

    override fun onBindViewHolder(holder: DeviceColorViewHolder, position: Int) {
        holder.bindItem(nodes?.get(position))
    }
}
