/*
 * Binds data-traffic records to rows. onBindViewHolder reads one record by position from the list
 * that setRecords fills, and writes that record's volume, start day and start hour into the row's
 * binding.
 */
package recordlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileItemBinding
import app.resources4.StringRes
import cl.wom.transformacion.model.record.RecordEvent
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows of the data-traffic history: the volume used by each session, with its day and hour.
 * Like the call and SMS adapters, setRecords does not notify; the caller does.
 */
class RecordsAdapter(
    private val context: Context?,
    private val inflater: LayoutInflater,
) : RecyclerView.Adapter<RecordsAdapter.RecordViewHolder>() {

    private val records = mutableListOf<RecordEvent>()

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the rows until setRecords is called again.
     */
    fun setRecords(list: List<RecordEvent>) {
        records.clear()
        records.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder =
        RecordViewHolder(ProfileItemBinding.inflate(inflater, parent, false))

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val entry = records[position]
        var date = "-"
        var hour = "-"
        try {
            // The start must be text in the yyyy-MM-ddTHH:mm:ss form. A null start, text that does
            // not parse or a null parse result all land in the empty catch, which leaves both date
            // and hour as "-".
            val start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(entry.fechaInicio!!)!!
            date = SimpleDateFormat("dd/MM/yy", Locale.US).format(start)
            hour = SimpleDateFormat("HH:mm", Locale.US).format(start)
        } catch (_: Exception) {
        }
        // The Chilean Spanish locale prints a comma as the decimal separator, so a data value of
        // 12.5 shows as "12,50 MB".
        holder.binding.status.text = String.format(Locale("es", "CL"), "%.2f MB", entry.data)
        holder.binding.subtitle.text = date
        // With a null context the label text is set to null, which shows as an empty label.
        holder.binding.label.text = context?.getString(StringRes.timeLabel, hour)
    }

    class RecordViewHolder(internal val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.root)
}
