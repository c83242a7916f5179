/*
 * Shows RecordEvent entries in RecyclerView rows, each with the last nine digits of the
 * destination number, a dd/MM/yy date and a 24-hour time label built from fechaInicio. Callers
 * fill or empty the backing list through setRecords and clear, then RecyclerView asks getItemCount
 * for the row count and fills each row through bindRecord.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileItemBinding
import app.resources4.StringRes
import cl.wom.transformacion.model.record.RecordEvent
import java.text.SimpleDateFormat
import java.util.Locale

internal class RecordEventAdapter(
    private val context: Context?,
    private val inflater: LayoutInflater,
) : RecyclerView.Adapter<RecordEventAdapter.RecordViewHolder>() {

    private val records = mutableListOf<RecordEvent>()

    fun clear() {
        records.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {

        val binding = ProfileItemBinding.inflate(inflater, parent, false)
        return RecordViewHolder(binding)
    }

    /**
     * Replaces the whole list but notifies nothing, so the caller must trigger a RecyclerView
     * refresh afterwards; the same holds for clear.
     */
    fun setRecords(list: List<RecordEvent>) {
        records.clear()
        records.addAll(list)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        bindRecord(holder, position)
    }

    override fun getItemCount(): Int {
        return records.size
    }

    fun bindRecord(holder: RecordViewHolder, position: Int) {
        val entry = records[position]
        var date: String = "-"
        var hour: String = "-"
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss")
            // A null fechaInicio throws here and an unparseable one fails in parse; either way the
            // catch leaves the date as "-".
            val dateValue = dateFormat.parse(entry.fechaInicio!!)
            date = SimpleDateFormat("dd/MM/yy", Locale.US).format(dateValue)
        } catch (_: Exception) {
        }
        // HH:mm is a 24-hour clock, so 14:05 is shown as 14:05.
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val dateValue = dateFormat.parse(entry.fechaInicio!!)
            hour = SimpleDateFormat("HH:mm", Locale.US).format(dateValue)
        } catch (_: Exception) {
        }

        // Keep only the last 9 digits of the destination number
        val numberTo = if (entry.numeroSuscriptorDestino?.length ?: 0 > 9) {
            // For example 12345678901 has length 11, so substring(2, 11) keeps 345678901; values
            // of nine characters or fewer, and null, pass through unchanged.
            entry.numeroSuscriptorDestino?.substring(entry.numeroSuscriptorDestino!!.length - 9, entry.numeroSuscriptorDestino!!.length)
        } else {
            entry.numeroSuscriptorDestino
        }

        holder.binding.status.text = numberTo

        holder.binding.subtitle.text = date

        // With a null context the label text becomes null.
        holder.binding.label.text = context?.getString(StringRes.timeLabel, hour)

    }

    inner class RecordViewHolder(internal val binding: ProfileItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
