/*
 * Collects three answers for a network-issue report and hands them to the next step: an hour range
 * from a dropdown list, one of two issue types from a pair of radio-style rows, and a date from a
 * picker limited to the past month. Each choice lands in one of three nullable fields. Every
 * handler then calls updateContinueButton, so the confirm button's look follows whether all three
 * are set. Continuing packs the three strings into the arguments of NetworkIssueFormFragment and
 * asks the host HelpSectionActivity to show it.
 */
package app.networkissue

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.analytics.MarcasUtil
import app.binding.CalendarFormBinding
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.ui.spinner.TextSpinnerAdapter
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.transformacion.helpers.AppLogger
import java.util.Calendar
import java.util.Locale

class NetIssuesStepOneFragment : BaseFragment() {
    private lateinit var binding: CalendarFormBinding

    /**
     * Each stays null until the user makes that choice. The hour and type hold the shown label
     * text, not an index or id.
     */
    private var selectedHour: String? = null
    private var selectedType: String? = null
    private var selectedDate: String? = null

    private fun onDateSelectorClick(v: View) {
        showDatePicker()
    }

    private fun onContinueClicked(v: View) {
        // Repeats the readiness test of updateContinueButton, so a tap before all three choices
        // are made does nothing.
        if (selectedHour != null && selectedType != null && selectedDate != null) {
            val data = Bundle().apply {
                putString("selectedHour", selectedHour)
                putString("selectedType", selectedType)
                putString("selectedDate", selectedDate)
            }
            val nextFragment = NetworkIssueFormFragment.newInstance()
            AppLogger.e("netissues", "bundle: $data")
            // The cast below throws ClassCastException if the fragment is hosted by any activity
            // other than HelpSectionActivity. STEP_TWO is the tag passed along with the new
            // fragment.
            nextFragment.arguments = data
            (activity as HelpSectionActivity).showFragment(
                nextFragment,
                "STEP_TWO"
            )
        }
    }

    private fun setupHourList() {
        val hoursList = arrayListOf(
            "Entre 00:00 y 05:59 hrs",
            "Entre 06:00 y 11:59 hrs",
            "Entre 12:00 y 17:59 hrs",
            "Entre 18:00 y 23:59 hrs"
        )
        val adapter = TextSpinnerAdapter(requireContext(), hoursList)
        // The hour list is attached to dateInput. On selection the label itself is kept, for
        // example the second entry for a report between 06:00 and 11:59.
        binding.dateInput.setAdapter(adapter)
        binding.dateInput.setOnItemClickListener(this::onHourSelected)
    }

    private fun onHourSelected(adapter: AdapterView<*>, v: View, pos: Int, id: Long) {
        selectedHour = adapter.getItemAtPosition(pos).toString()
        updateContinueButton()
    }

    private fun setupSelectors() {
        val slowSelector = binding.rangeStartLayout
        val sinkSelector = binding.rangeEndLayout

        val slowRB = binding.startIcon
        val sinkRB = binding.endIcon

        // Both rows start deselected with the unchecked icon, so neither shows a mark until one is
        // tapped.
        slowSelector.isSelected = false
        slowRB.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.radioUnchecked))
        sinkSelector.isSelected = false
        sinkRB.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.radioUnchecked))

        slowSelector.setOnClickListener { onSlowSelected(slowSelector, slowRB, sinkSelector, sinkRB, it) }
        sinkSelector.setOnClickListener { onSinkSelected(sinkSelector, sinkRB, slowSelector, slowRB, it) }
        updateContinueButton()
    }

    /**
     * Selects the slow row and clears the other, keeping the two rows mutually exclusive.
     * selectedType takes the localized resource string, so the next step receives display text.
     */
    private fun onSlowSelected(slowSelector: RelativeLayout, slowRB: ImageView, sinkSelector: RelativeLayout, sinkRB: ImageView, v: View) {
        slowSelector.isSelected = true
        slowRB.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.radioChecked))
        selectedType = getString(StringRes.typeSlow)

        sinkSelector.isSelected = false
        sinkRB.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.radioUnchecked))
        updateContinueButton()
    }

    /**
     * Mirror of onSlowSelected with the roles swapped, storing the sink string instead.
     */
    private fun onSinkSelected(sinkSelector: RelativeLayout, sinkRB: ImageView, slowSelector: RelativeLayout, slowRB: ImageView, v: View) {
        sinkSelector.isSelected = true
        sinkRB.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.radioChecked))
        selectedType = getString(StringRes.typeSink)

        slowSelector.isSelected = false
        slowRB.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.radioUnchecked))
        updateContinueButton()
    }

    private fun showDatePicker() {
        val today = Calendar.getInstance()
        // Year, month and day are read before the calendar is moved back, so the dialog opens on
        // today and maxDate is the current instant.
        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val day = today.get(Calendar.DAY_OF_MONTH)
        val maxDate = today.timeInMillis
        // Only dates from the last month up to today can be picked
        today.add(Calendar.MONTH, -1)
        // Calendar.add clamps the day, so on the 31st, when the previous month has 30 days, the
        // earliest pickable day is the 30th.
        val minDate = today.timeInMillis

        val picker = DatePickerDialog(this.requireContext(), this::onDateSet, year, month, day)

        picker.datePicker.minDate = minDate
        picker.datePicker.maxDate = maxDate
        picker.show()
    }

    private fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months are zero-based, hence month + 1, and year % 100 keeps two digits. Day
        // 5, month index 2 and year 2031 give 05/03/31.
        val formattedDate = String.format(Locale.ROOT, "%02d/%02d/%02d", day, month + 1, year % 100)
        binding.titleText.text = formattedDate
        selectedDate = formattedDate
        updateContinueButton()
    }

    private fun updateContinueButton() {
        if (selectedHour != null && selectedType != null && selectedDate != null) {
            // Only clickability and background change here; the button stays visible in both
            // states.
            binding.confirmButton.isClickable = true
            binding.confirmButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
        } else {
            binding.confirmButton.isClickable = false
            binding.confirmButton.setBackgroundResource(DrawableIds.buttonDisabledBackground)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every setup call below must run after this inflate.
        binding = CalendarFormBinding.inflate(inflater, container, false)
        MarcasUtil.sendEvent("FORMULARIO_RED_PASO_1 ", context, false)
        setupHourList()
        setupSelectors()
        binding.rangeLayout.setOnClickListener(this::onDateSelectorClick)
        binding.confirmButton.setOnClickListener(this::onContinueClicked)
        return binding.root
    }

    companion object Factory {
        /**
         * Creates the fragment with no arguments; this step reads none.
         */
        fun newInstance() = NetIssuesStepOneFragment()
    }
}
