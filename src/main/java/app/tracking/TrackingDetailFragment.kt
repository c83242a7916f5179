/*
 * Builds the order detail view once, from the Parcelable in the arguments. Every field is read
 * from a nullable record, so a missing record or field shows as empty text rather than throwing.
 * History rows are added in date order. The claim button is visible only when a record exists and
 * its group is neither delivered nor cancelled, and it passes the order id to the claim form.
 */
package app.tracking

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.model.tracking.Record
import trackingstatus.ShipmentStatus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Detail of one order from the tracking list: its number, dates, delivery address, items and the
 * status history. An order that is not delivered or cancelled offers the dispatch claim form for
 * its number. Reads the order under "record" and the customer's RUT under "rut".
 */
class TrackingDetailFragment : WomBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tracking_detail, container, false)
        // API 33 and up use the typed getParcelable; older levels use the untyped one, which is
        // deprecated there.
        val record: Record? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("record", Record::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("record")
        }
        // Locale.US keeps the digits fixed whatever the device locale; the pattern has no month
        // names.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        view.findViewById<TextView>(R.id.tvOrderNumber).text = record?.id.orEmpty()
        view.findViewById<TextView>(R.id.tvOrderStatus).text = labelOf(record?.currentStatus?.group)
        view.findViewById<TextView>(R.id.tvOrderDate).text = record?.creationDate?.let { dateFormat.format(it) }.orEmpty()
        view.findViewById<TextView>(R.id.tvEstimatedDate).text =
            record?.estimatedDeliveryDate?.let { dateFormat.format(it) }.orEmpty()
        // listOfNotNull drops an absent address or city, so no stray comma appears: with only a
        // city, the text is just the city.
        view.findViewById<TextView>(R.id.tvShippingAddress).text = listOfNotNull(
            record?.shippingAddress?.address, record?.shippingAddress?.city
        ).joinToString(", ")
        // A missing quantity counts as 1: an item named Chip with no quantity reads "1 x Chip".
        view.findViewById<TextView>(R.id.tvItems).text = record?.items.orEmpty()
            .joinToString("\n") { "${it.quantity ?: 1} x ${it.name.orEmpty()}" }

        val history = view.findViewById<LinearLayout>(R.id.llStatusHistory)
        // sortedBy places statuses with a null date first, since Kotlin orders null before any
        // value.
        record?.status.orEmpty().sortedBy { it.date }.forEach { status ->
            val row = TextView(requireContext())
            // A status without a date shows only its label.
            row.text = listOfNotNull(status.date?.let { dateFormat.format(it) }, labelOf(status.group))
                .joinToString("  ")
            history.addView(row)
        }

        val claimButton = view.findViewById<Button>(R.id.btnDispatchClaim)
        val group = record?.currentStatus?.group
        // Groups are compared as strings with the enum codes; a null group counts as open.
        val closed = group == ShipmentStatus.DELIVERED1.code || group == ShipmentStatus.CANCELED1.code
        // Without a record the button is hidden, since there is no order number to send.
        claimButton.visibility = if (record == null || closed) View.GONE else View.VISIBLE
        claimButton.setOnClickListener {
            startActivity(
                Intent(context, ReleaseClaimFormActivity::class.java).putExtra("TRACKING_NUMBER", record?.id)
            )
        }
        return view
    }

    /** The long label of a status group; an unknown group shows as it came. */
    private fun labelOf(group: String?): String =
        ShipmentStatus.values().firstOrNull { it.code == group }?.label ?: group.orEmpty()

    /**
     * The instance carries no arguments; the caller must attach "record" itself, or the detail
     * shows empty.
     */
    companion object {
        fun newInstance(): TrackingDetailFragment = TrackingDetailFragment()
    }
}
