/*
 * Binds RecordEvent entries to summary rows showing the destination number trimmed to nine digits,
 * a dd/MM/yy date, a 24-hour time label and the call duration as hh:mm:ss. As with
 * RecordEventAdapter, setRecords and clear only change the backing list, so the caller must notify
 * the RecyclerView before rows change on screen.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSummaryRowBinding
import app.resources4.StringRes
import cl.wom.transformacion.model.record.RecordEvent
import java.text.SimpleDateFormat
import java.util.Locale

internal class RecordEventDurationAdapter(
    private val context: Context?,
    private val inflater: LayoutInflater,
) : RecyclerView.Adapter<RecordEventDurationAdapter.RecordDurationViewHolder>() {

    private val records = mutableListOf<RecordEvent>()

    fun clear() {
        records.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordDurationViewHolder {

        val binding = ItemSummaryRowBinding.inflate(inflater, parent, false)
        return RecordDurationViewHolder(binding)
    }

    fun setRecords(list: List<RecordEvent>) {
        records.clear()
        records.addAll(list)
    }

    override fun onBindViewHolder(holder: RecordDurationViewHolder, position: Int) {
        bindRecord(holder, position)
    }

    override fun getItemCount(): Int {
        return records.size
    }

    fun bindRecord(holder: RecordDurationViewHolder, position: Int) {
        val entry = records[position]
        var date: String = "-"
        var hour: String = "-"
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss")
            // A null or unparseable fechaInicio is caught, so date and hour both stay "-" instead
            // of failing the bind.
            val dateValue = dateFormat.parse(entry.fechaInicio!!)
            date = SimpleDateFormat("dd/MM/yy", Locale.US).format(dateValue)
        } catch (_: Exception) {
        }
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val dateValue = dateFormat.parse(entry.fechaInicio!!)
            // HH gives a 24-hour clock here, as in RecordEventAdapter.
            hour = SimpleDateFormat("HH:mm", Locale.US).format(dateValue)
        } catch (_: Exception) {
        }
        val duration = try {
            // The value is read as whole seconds: 3725 gives 1 hour, 2 minutes and 5 seconds,
            // formatted as 01:02:05, and a null duration gives 00:00:00.
            val durationMillis = entry.duracionLlamada?.toInt() ?: 0
            val hours = durationMillis / 3600
            val minutes = durationMillis % 3600 / 60
            val seconds = durationMillis % 60
            String.format(
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds,
            )
        } catch (_: Exception) {
            // If the conversion throws, the raw duracionLlamada is shown as it is.
            entry.duracionLlamada
        }

        // Keep only the last 9 digits of the destination number
        val numberTo = if (entry.numeroSuscriptorDestino?.length ?: 0 > 9) {
            // Same trimming as RecordEventAdapter: only values longer than nine characters are cut
            // to their last nine.
            entry.numeroSuscriptorDestino?.substring(entry.numeroSuscriptorDestino!!.length - 9, entry.numeroSuscriptorDestino!!.length)
        } else {
            entry.numeroSuscriptorDestino 
        }


        holder.binding.detailTwo.text = numberTo

        holder.binding.dateText.text = date

        // A null context leaves this label with null text.
        holder.binding.detailFour.text = context?.getString(StringRes.timeLabel, hour)

        // statusText carries the formatted duration, or the raw value when conversion failed.
        holder.binding.statusText.text = duration
    }

    inner class RecordDurationViewHolder(internal val binding: ItemSummaryRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
