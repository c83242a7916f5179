/*
 * Binds tracking records into RecyclerView rows. Each row shows an order number, a status label, a
 * creation date and a status icon. The label comes from the current status group together with the
 * record's shipping and delivery types. Binding also scans the record's whole status history for
 * delivery-attempt groups to decide whether the body section is shown. Tapping a row passes the
 * record and the rut to a detail fragment through the host activity, which must be a
 * TrackingActivity. Records, their status lists, current status, creation date and shipping and
 * delivery types are all required to be non-null.
 */
package tracking.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.binding.ProfileHeaderBinding
import app.resources4.DrawableIds
import resources.StringRes
import app.tracking.TrackingDetailFragment

import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.model.tracking.Record

import trackingstatus.AttemptStatusLabel
import trackingstatus.ShipmentStatus
import trackingstatus.DeliveryType

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class TrackingRecordsAdapter(
    private val context: Context,
    private val data: List<Record?>,
    private val rut: String,
    private val layoutInflater: LayoutInflater,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<TrackingRecordsAdapter.RecordViewHolder>() {

    /**
     * Holds the inflated binding so bindRecord can reach the row's views directly.
     */
    inner class RecordViewHolder(val binding: ProfileHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null entries are counted too, but binding one throws at the status check.
     */
    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = ProfileHeaderBinding.inflate(layoutInflater, parent, false)
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) = bindRecord(holder, position)

    private fun bindRecord(holder: RecordViewHolder, position: Int) {
        // A new formatter is made on each bind, giving day/month/two-digit-year text in US locale.
        val dateFormatter: DateFormat = SimpleDateFormat("dd/MM/yy", Locale.US)
        val record = data[position]
        // Becomes true if any history entry's group is one of the three attempt codes, and it
        // stays true once set.
        var foundNonConsideredStatus = false
        // Throws if the record, its status list or any entry's group is null.
        record?.status!!.forEach { status ->
            foundNonConsideredStatus = foundNonConsideredStatus || when(status.group!!) {
                ShipmentStatus.ATTEMPT_1.code, ShipmentStatus.ATTEMPT_2.code, ShipmentStatus.ATTEMPT_3.code -> true
                else -> false
            }
        }
        val currentStatus = record?.currentStatus!!
        var deliveredCase = currentStatus.group.equals(ShipmentStatus.DELIVERED1.code)

        holder.binding.labelSix.text = context.getString(StringRes.orderNumberFormat, data[position]?.salesChannelId)
        // The text is set only when the current group is non-null, and shippingType and
        // deliveryType must then be non-null.
        holder.binding.labelFour.text = record?.currentStatus?.group?.let { getStatusText( it, record.shippingType!!, record.deliveryType!! ) }
        holder.binding.labelTwo.text = dateFormatter.format(data[position]?.creationDate!!)
        holder.binding.rightIcon.setImageResource(getStatusIcon(record?.currentStatus?.group))
        holder.binding.root.setOnClickListener { openRecordDetail(record, it) }

        // Attempt statuses show the body layout, unless the order was already delivered
        if (foundNonConsideredStatus) holder.binding.bodyLayout.visibility = View.VISIBLE else holder.binding.bodyLayout.visibility = View.GONE
        // Runs after the attempt check, so a delivered record hides the body even when its history
        // has attempts.
        if (deliveredCase) holder.binding.bodyLayout.visibility = View.GONE
    }


    /**
     * A null or unmatched group falls back to the arrow icon, and canceled and refused share the
     * forwarding icon.
     */
    private fun getStatusIcon(status: String?): Int {
        return when (status) {
            ShipmentStatus.DELIVERED1.code -> DrawableIds.statusIconDelivered
            ShipmentStatus.CANCELED1.code -> DrawableIds.statusIconForwarding
            ShipmentStatus.REFUSED.code -> DrawableIds.statusIconForwarding
            else -> DrawableIds.rightArrowIcon
        }
    }

    /**
     * Attempt groups display the in-transit label. In-transit with store dispatch shows the
     * office-received label only for standard delivery and otherwise shows empty text. Unmatched
     * groups also yield an empty string.
     */
    private fun getStatusText(status: String, shippingType: String, deliveryType: String): String {
        return when (status) {
            ShipmentStatus.RESERVED.code -> ShipmentStatus.RESERVED.label
            ShipmentStatus.PENDING_PREPARATION_SHORT.code -> ShipmentStatus.PENDING_PREPARATION_SHORT.label
            ShipmentStatus.OFFICE_RECEIVED.code -> ShipmentStatus.OFFICE_RECEIVED.label
            ShipmentStatus.IN_TRANSIT.code -> {
                if (shippingType == DeliveryType.STORE_DISPATCH.code) {
                    if (deliveryType == DeliveryType.STANDAR.code && status == ShipmentStatus.IN_TRANSIT.code) ShipmentStatus.OFFICE_RECEIVED.label
                    else ""
                }
                else ShipmentStatus.IN_TRANSIT.label
            }
            ShipmentStatus.READY_FOR_PICKUP.code -> AttemptStatusLabel.READY_FOR_PICKUP.label
            ShipmentStatus.ATTEMPT_1.code -> ShipmentStatus.IN_TRANSIT.label
            ShipmentStatus.ATTEMPT_2.code -> ShipmentStatus.IN_TRANSIT.label
            ShipmentStatus.ATTEMPT_3.code -> ShipmentStatus.IN_TRANSIT.label
            ShipmentStatus.DELIVERED1_SHORT.code -> ShipmentStatus.DELIVERED1_SHORT.label
            ShipmentStatus.CANCELED1_SHORT.code -> ShipmentStatus.CANCELED1_SHORT.label
            ShipmentStatus.REFUSED_SHORT.code -> ShipmentStatus.REFUSED_SHORT.label
            else -> ""
        }
    }

    /**
     * The cast throws ClassCastException unless the adapter's activity is a TrackingActivity. The
     * fragment gets the record under the key "record" and the rut under "rut".
     */
    private fun openRecordDetail(record: Record?, view: View) {
        val hostActivity = activity as TrackingActivity
        val f = TrackingDetailFragment.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("record", record)
        bundle.putString("rut", rut)
        f.arguments = bundle
        hostActivity.showFragment(f)
    }
}
