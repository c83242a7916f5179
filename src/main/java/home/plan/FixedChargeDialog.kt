/*
 * Shows a bottom sheet about the fixed plan charge, with part of its message in bold, one button
 * that goes to the bills section and an underlined close caption. onCreate sets the sheet style.
 * onCreateView fills the header binding and sends an analytics event each time the view is built.
 * The button handler closes the sheet before navigating with MI_CUENTA as the origin.
 */
package home.plan

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.analytics.MarcasUtil
import app.binding.HeaderBinding5
import app.resources4.DrawableIds
import app.resources4.ResourceIdsP
import app.resources4.StringRes
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FixedChargeDialog : BottomSheetDialogFragment() {

    lateinit var binding: HeaderBinding5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, app.resources4.R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HeaderBinding5.inflate(inflater, container, false)

        binding.captionText.setOnClickListener {
            dismiss()
        }

        binding.secondaryIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.fixedChargeIcon
            )
        )

        binding.subtitleText.text = getString(StringRes.fixedChargeSubtitle)

        // Bold the highlighted part inside the message
        val text = getString(StringRes.fixedChargeMessage)
        val spannedText = SpannableString(text)
        val indexFirst = text.indexOf(getString(StringRes.fixedChargeHighlight))
        // The bold span covers the first match of the highlight, and its end is exclusive. A match
        // at index 10 with length 5 bolds characters 10 to 14.
        val indexLast = indexFirst + getString(StringRes.fixedChargeHighlight).length
        spannedText.setSpan(StyleSpan(Typeface.BOLD), indexFirst, indexLast, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.titleText.text = spannedText

        binding.negativeButton.visibility = View.GONE
        binding.positiveButton.visibility = View.VISIBLE
        binding.positiveButton.text = getString(StringRes.goToBills)

        binding.positiveButton.setOnClickListener {
            onBoletasClick(it)
        }

        binding.captionText.visibility = View.VISIBLE
        binding.captionText.text = getString(StringRes.close)
        // This assignment replaces any existing paint flags with underline alone.
        binding.captionText.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        MarcasUtil.sendEvent("MI_PLAN_CARGO_FIJO", context, false)

        return binding.root
    }

    private fun onBoletasClick(view: View) {
        dismiss()
        HomeActivity.navigate(requireActivity(), "BOLETAS", "MI_CUENTA")
    }
}
